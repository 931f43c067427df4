package net.mcreator.hostilecivilization.entity;

import javax.annotation.Nullable;

import net.mcreator.hostilecivilization.procedures.Burrower1OnInitialEntitySpawnProcedure;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.animal.SnowGolem;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.neoforged.neoforge.event.entity.RegisterSpawnPlacementsEvent;

/**
 * Cave burrower armed by its spawn procedure (stone sword, torch, leather chestplate). Its static
 * helpers hold what the burrowers share. Like Burrower4 it never targets nor is hurt by a
 * burrower, goes for players, villagers, golems and the Smasheraus, never despawns and does not
 * spawn naturally (burrowers live in their structures).
 */
public class Burrower1Entity extends Monster {
	public Burrower1Entity(EntityType<Burrower1Entity> type, Level world) {
		super(type, world);
		xpReward = 0;
		setPersistenceRequired();
	}

	@Override
	protected void registerGoals() {
		addBurrowerGoals(this);
	}

	@Override
	public boolean hurt(DamageSource damagesource, float amount) {
		return !refuses(damagesource) && super.hurt(damagesource, amount);
	}

	@Override
	protected SoundEvent getHurtSound(DamageSource ds) {
		return BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.fromNamespaceAndPath("hostile_civilization", "burrowerhurt1"));
	}

	@Override
	protected SoundEvent getDeathSound() {
		return BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.fromNamespaceAndPath("hostile_civilization", "burrowerdeaths1"));
	}

	@Override
	public SpawnGroupData finalizeSpawn(ServerLevelAccessor world, DifficultyInstance difficulty, MobSpawnType reason, @Nullable SpawnGroupData livingdata) {
		SpawnGroupData retval = super.finalizeSpawn(world, difficulty, reason, livingdata);
		Burrower1OnInitialEntitySpawnProcedure.execute(this);
		return retval;
	}

	public static AttributeSupplier.Builder createAttributes() {
		return Castaway1Entity.attributes(0.3, 25, 0, 6);
	}

	public static void init(RegisterSpawnPlacementsEvent event) {
	}

	/**
	 * A burrower by entity type id or custom name, as Burrower4 tells its kind apart.
	 */
	static boolean isBurrower(@Nullable LivingEntity entity) {
		return entity != null && (BuiltInRegistries.ENTITY_TYPE.getKey(entity.getType()).toString().contains("burrower")
				|| entity.hasCustomName() && entity.getCustomName().getString().toLowerCase().contains("burrower"));
	}

	/**
	 * Burrower4's targets, each only when it is not a burrower, seen or not: players, villagers,
	 * golems and every Smasheraus.
	 */
	static void addBurrowerGoals(Monster mob) {
		Castaway1Entity.addTroopGoals(mob, false, target -> !isBurrower(target), Player.class, Villager.class, IronGolem.class, SnowGolem.class,
				SmasherausEntity.class, SmasherausFriendlyEntity.class, SmasherausSTAGE2Entity.class, SmasherausStage2FriendlyEntity.class);
	}

	/**
	 * Hits from a burrower are refused, its arrows included (their damage source names the
	 * shooter).
	 */
	static boolean refuses(DamageSource source) {
		return source.getEntity() instanceof LivingEntity attacker && isBurrower(attacker);
	}
}
