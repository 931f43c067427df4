package net.mcreator.hostilecivilization.entity;

import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.mcreator.hostilecivilization.init.HostileCivilizationModEntities;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.SpawnPlacementTypes;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.levelgen.Heightmap;
import net.neoforged.neoforge.event.entity.RegisterSpawnPlacementsEvent;

/**
 * The plainest lvl-1 castaway: a melee pathfinder with a wooden sword that goes for players,
 * villagers and iron golems and never despawns. Its static helpers hold what the castaways, the
 * Masked and the Burrowers share (goals, gear, attributes, the surface spawn rule); no faction mob
 * extends another, since the mod tells them apart with instanceof chains (MobStatHandler, raids).
 */
public class Castaway1Entity extends PathfinderMob {
	public Castaway1Entity(EntityType<Castaway1Entity> type, Level world) {
		super(type, world);
		setPersistenceRequired();
		equip(this, Items.WOODEN_SWORD);
	}

	@Override
	protected void registerGoals() {
		addCastawayGoals(this);
	}

	@Override
	protected SoundEvent getHurtSound(DamageSource ds) {
		return BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.fromNamespaceAndPath("hostile_civilization", "castawayhurt1"));
	}

	@Override
	protected SoundEvent getDeathSound() {
		return BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.fromNamespaceAndPath("hostile_civilization", "castawaydie1"));
	}

	public static AttributeSupplier.Builder createAttributes() {
		return attributes(0.3, 20, 0, 2);
	}

	public static void init(RegisterSpawnPlacementsEvent event) {
		spawnOnSurface(event, HostileCivilizationModEntities.CASTAWAY_1.get());
	}

	/**
	 * The castaways' goals: players, villagers and iron golems as targets, seen or not.
	 */
	static void addCastawayGoals(PathfinderMob mob) {
		addTroopGoals(mob, false, null, Player.class, Villager.class, IronGolem.class);
	}

	/**
	 * Melee, wandering and retaliation, then one nearest-target goal per type in the order given
	 * (filter, when not null, rules targets out), then looking around and swimming.
	 */
	@SafeVarargs
	static void addTroopGoals(PathfinderMob mob, boolean mustSee, @Nullable Predicate<LivingEntity> filter, Class<? extends LivingEntity>... targets) {
		mob.goalSelector.addGoal(1, new MeleeAttackGoal(mob, 1.2, false));
		mob.goalSelector.addGoal(2, new RandomStrollGoal(mob, 1));
		mob.targetSelector.addGoal(3, new HurtByTargetGoal(mob));
		int priority = 4;
		for (Class<? extends LivingEntity> target : targets)
			mob.targetSelector.addGoal(priority++, new NearestAttackableTargetGoal<>(mob, target, 10, mustSee, false, filter));
		mob.goalSelector.addGoal(16, new RandomLookAroundGoal(mob));
		mob.goalSelector.addGoal(17, new FloatGoal(mob));
	}

	/**
	 * Fills the main hand, head, chest, legs, feet and off hand in that order; a null or missing
	 * item leaves its slot as it is.
	 */
	static void equip(Mob mob, Item... items) {
		EquipmentSlot[] slots = {EquipmentSlot.MAINHAND, EquipmentSlot.HEAD, EquipmentSlot.CHEST, EquipmentSlot.LEGS, EquipmentSlot.FEET, EquipmentSlot.OFFHAND};
		for (int i = 0; i < items.length; i++)
			if (items[i] != null)
				mob.setItemSlot(slots[i], new ItemStack(items[i]));
	}

	/**
	 * The troops' attributes; health and damage are the MobConfigHandler defaults for each mob.
	 */
	static AttributeSupplier.Builder attributes(double speed, double health, double armor, double damage) {
		return Mob.createMobAttributes().add(Attributes.MOVEMENT_SPEED, speed).add(Attributes.MAX_HEALTH, health).add(Attributes.ARMOR, armor)
				.add(Attributes.ATTACK_DAMAGE, damage).add(Attributes.FOLLOW_RANGE, 32).add(Attributes.STEP_HEIGHT, 0.6);
	}

	/**
	 * Castaway2's rule: the mob rules, open sky and a VALID_SPAWN block below.
	 */
	static <T extends Mob> void spawnOnSurface(RegisterSpawnPlacementsEvent event, EntityType<T> type) {
		spawnOnSurface(event, type, world -> true);
	}

	/**
	 * The surface rule with one more test on the level, combined by AND with any rule already there.
	 */
	static <T extends Mob> void spawnOnSurface(RegisterSpawnPlacementsEvent event, EntityType<T> type, Predicate<ServerLevelAccessor> also) {
		event.register(type, SpawnPlacementTypes.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
				(entityType, world, reason, pos, random) -> checkMobSpawnRules(entityType, world, reason, pos, random) && world.canSeeSky(pos)
						&& world.getBlockState(pos.below()).is(BlockTags.VALID_SPAWN) && also.test(world),
				RegisterSpawnPlacementsEvent.Operation.AND);
	}
}
