/*
 * Defines a persistent hostile melee mob that hunts farm animals, fish, villagers, wolves, polar
 * bears, zombies and skeletons, and clears loose items around it. registerGoals sets up one melee
 * goal and target goals for those types. The server-side part of aiStep runs after the base logic
 * on each tick: it asks findItemNearby for one eligible item and asks wantsToPickUp whether to
 * keep it. Spawn placement requires the normal mob spawn rules, open sky and a valid spawn block
 * underneath.
 */
package net.mcreator.hostilecivilization.entity;

import java.util.List;

import javax.annotation.Nullable;

import net.mcreator.hostilecivilization.init.HostileCivilizationModEntities;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.SpawnPlacementTypes;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.animal.Chicken;
import net.minecraft.world.entity.animal.Cod;
import net.minecraft.world.entity.animal.Cow;
import net.minecraft.world.entity.animal.Pig;
import net.minecraft.world.entity.animal.PolarBear;
import net.minecraft.world.entity.animal.Rabbit;
import net.minecraft.world.entity.animal.Sheep;
import net.minecraft.world.entity.animal.TropicalFish;
import net.minecraft.world.entity.animal.Wolf;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Skeleton;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.levelgen.Heightmap;
import net.neoforged.neoforge.event.entity.RegisterSpawnPlacementsEvent;

public class Castaway2Entity extends PathfinderMob {
	public Castaway2Entity(EntityType<Castaway2Entity> type, Level world) {
		super(type, world);
		// No experience drops on death, and persistence together with removeWhenFarAway keeps the
		// mob from despawning.
		xpReward = 0;
		setNoAi(false);
		setPersistenceRequired();
		setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Items.STONE_SWORD));
	}

	@Override
	protected void defineSynchedData(SynchedEntityData.Builder builder) {
		super.defineSynchedData(builder);
	}

	@Override
	protected void registerGoals() {
		super.registerGoals();
		this.goalSelector.addGoal(1, new MeleeAttackGoal(this, 1.2, false) {
			// This uses the same reach rule: the mob's own width squared plus the target's width,
			// so two mobs 0.6 wide give 0.96.
			protected double getAttackReachSqr(LivingEntity entity) {
				return (double) (this.mob.getBbWidth() * this.mob.getBbWidth() + entity.getBbWidth());
			}
		});
		this.goalSelector.addGoal(2, new RandomStrollGoal(this, 1));
		// Retaliation ranks above all hunting targets, so any mob that hits it is chased first.
		this.targetSelector.addGoal(3, new HurtByTargetGoal(this));
		// The nearest-target goals need neither line of sight nor a reachable path, and lower
		// numbers win when several target types are in range.
		this.targetSelector.addGoal(4, new NearestAttackableTargetGoal<>(this, Sheep.class, false, false));
		this.targetSelector.addGoal(5, new NearestAttackableTargetGoal<>(this, Cow.class, false, false));
		this.targetSelector.addGoal(6, new NearestAttackableTargetGoal<>(this, Chicken.class, false, false));
		this.targetSelector.addGoal(7, new NearestAttackableTargetGoal<>(this, Rabbit.class, false, false));
		this.targetSelector.addGoal(8, new NearestAttackableTargetGoal<>(this, Villager.class, false, false));
		this.targetSelector.addGoal(9, new NearestAttackableTargetGoal<>(this, Wolf.class, false, false));
		this.targetSelector.addGoal(11, new NearestAttackableTargetGoal<>(this, PolarBear.class, false, false));
		this.targetSelector.addGoal(12, new NearestAttackableTargetGoal<>(this, TropicalFish.class, false, false));
		this.targetSelector.addGoal(13, new NearestAttackableTargetGoal<>(this, Zombie.class, false, false));
		this.targetSelector.addGoal(14, new NearestAttackableTargetGoal<>(this, Skeleton.class, false, false));
		this.targetSelector.addGoal(15, new NearestAttackableTargetGoal<>(this, Pig.class, false, false));
		this.targetSelector.addGoal(16, new NearestAttackableTargetGoal<>(this, Cod.class, false, false));
		// The goal selector and the target selector are separate, so reusing priority 16 here does
		// not clash with the Cod target goal.
		this.goalSelector.addGoal(16, new RandomLookAroundGoal(this));
		this.goalSelector.addGoal(17, new FloatGoal(this));
	}

	/**
	 * The mob counts as a monster for spawn classification, even though it extends PathfinderMob
	 * rather than Monster.
	 */
	public MobCategory getClassification(boolean forSpawnCount) {
		return MobCategory.MONSTER;
	}

	@Override
	public boolean removeWhenFarAway(double distanceToClosestPlayer) {
		return false;
	}

	public double getMyRidingOffset() {
		return -0.35D;
	}

	@Override
	protected SoundEvent getHurtSound(DamageSource ds) {
		return (SoundEvent) BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.fromNamespaceAndPath("hostile_civilization", "castawayhurt1"));
	}

	@Override
	protected SoundEvent getDeathSound() {
		return (SoundEvent) BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.fromNamespaceAndPath("hostile_civilization", "castawaydie1"));
	}

	@Override
	public SpawnGroupData finalizeSpawn(ServerLevelAccessor world, DifficultyInstance difficulty, MobSpawnType reason, @Nullable SpawnGroupData livingdata) {
		// Spawn setup passes straight to the parent, and its group data is returned unchanged.
		SpawnGroupData retval = super.finalizeSpawn(world, difficulty, reason, livingdata);


		return retval;
	}

	public static AttributeSupplier.Builder createAttributes() {
		AttributeSupplier.Builder builder = Mob.createMobAttributes();
		builder = builder.add(Attributes.MOVEMENT_SPEED, 0.3);
		builder = builder.add(Attributes.MAX_HEALTH, 20);
		builder = builder.add(Attributes.ARMOR, 0);
		builder = builder.add(Attributes.ATTACK_DAMAGE, 5);
		builder = builder.add(Attributes.FOLLOW_RANGE, 32);
		builder = builder.add(Attributes.STEP_HEIGHT, 0.6);
		return builder;
	}

	public static void init(RegisterSpawnPlacementsEvent event) {
		// A spawn needs all three conditions: the vanilla mob spawn rules pass, the sky is visible
		// from the position, and the block below is tagged as a valid spawn surface.
		event.register(HostileCivilizationModEntities.CASTAWAY_2.get(), SpawnPlacementTypes.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
				(entityType, world, reason, pos, random) -> (checkMobSpawnRules(entityType, world, reason, pos, random) && world.canSeeSky(pos)
						&& world.getBlockState(pos.below()).is(BlockTags.VALID_SPAWN)),
				RegisterSpawnPlacementsEvent.Operation.AND);
	}

	// Handles the first nearby item: wanted ones count as picked up, unwanted ones are removed.
	@Override
	public void aiStep() {
		super.aiStep();
		// Items are handled only on the server side, so the client side never picks up or deletes
		// anything here.
		if (!this.getCommandSenderWorld().isClientSide) {
			// At most one item is handled per tick.
			ItemEntity itemEntity = findItemNearby();
			if (itemEntity != null) {
				if (wantsToPickUp(itemEntity.getItem())) {
					onItemPickup(itemEntity);
				}
				// A wanted item is taken up and one rejected by wantsToPickUp is deleted, not left
				// lying; either way it leaves the world, so the next tick can handle another item.
				itemEntity.discard();
			}
		}

	}

	private ItemEntity findItemNearby() {
		// The search box grows by 5 blocks on every side, so it reaches 5 blocks past the mob's
		// own bounds.
		double radius = 5.0;
		List<ItemEntity> items = this.getCommandSenderWorld().getEntitiesOfClass(ItemEntity.class, this.getBoundingBox().inflate(radius));
		for (ItemEntity item : items) {
			// Items still under a pickup delay are skipped until the delay runs out. The first
			// eligible item in list order is returned, or null if there is none.
			if (item.isAlive() && !item.hasPickUpDelay()) {
				return item;
			}
		}
		return null;
	}

	public boolean wantsToPickUp(ItemStack stack) {
		// Returns true for any stack that is not one of the 15 listed items. Matching is by exact
		// item, so cooked beef or coloured wool other than white counts as wanted.
		return !stack.is(Items.BEEF) && !stack.is(Items.LEATHER) && !stack.is(Items.PORKCHOP) && !stack.is(Items.CHICKEN)
				&& !stack.is(Items.FEATHER) && !stack.is(Items.RABBIT) && !stack.is(Items.RABBIT_HIDE) && !stack.is(Items.RABBIT_FOOT)
				&& !stack.is(Items.MUTTON) && !stack.is(Items.WHITE_WOOL) && !stack.is(Items.SALMON) && !stack.is(Items.COD)
				&& !stack.is(Items.TROPICAL_FISH) && !stack.is(Items.BONE) && !stack.is(Items.ARROW);
	}
}
