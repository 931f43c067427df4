package net.mcreator.hostilecivilization.entity;

import javax.annotation.Nullable;

import net.mcreator.hostilecivilization.init.HostileCivilizationModEntities;
import net.mcreator.hostilecivilization.procedures.Castawaylvl3model2spawnProcedure;
import net.mcreator.hostilecivilization.procedures.Castwaylvl3naturalspawnProcedure;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.neoforged.neoforge.event.entity.RegisterSpawnPlacementsEvent;

/**
 * Lvl-3 castaway whose spawn procedure gives it full netherite armour and no weapon, so it fights
 * with its fists. Like models 5 and 7 it never despawns, shrugs off explosions and, besides the
 * castaways' targets, chases any survival player within 64 blocks (ForceAttackPlayerGoalLvl3); it
 * spawns naturally only on open ground while a player at Y 50 or above has the lvl_3 advancement.
 */
public class Castawaylvl3model2Entity extends PathfinderMob {
	public Castawaylvl3model2Entity(EntityType<Castawaylvl3model2Entity> type, Level world) {
		super(type, world);
		setPersistenceRequired();
	}

	@Override
	protected void registerGoals() {
		Castaway1Entity.addCastawayGoals(this);
		this.goalSelector.addGoal(2, new ForceAttackPlayerGoalLvl3(this, 1.2));
	}

	@Override
	public boolean hurt(DamageSource damagesource, float amount) {
		// Explosions are refused outright, as models 5 and 7 do; grenades of its own side included.
		return !damagesource.is(DamageTypes.EXPLOSION) && !damagesource.is(DamageTypes.PLAYER_EXPLOSION) && super.hurt(damagesource, amount);
	}

	@Override
	protected SoundEvent getHurtSound(DamageSource ds) {
		return BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.fromNamespaceAndPath("hostile_civilization", "castaway6hurtsound"));
	}

	@Override
	protected SoundEvent getDeathSound() {
		return BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.fromNamespaceAndPath("hostile_civilization", "castaway6deathsound"));
	}

	@Override
	public SpawnGroupData finalizeSpawn(ServerLevelAccessor world, DifficultyInstance difficulty, MobSpawnType reason, @Nullable SpawnGroupData livingdata) {
		SpawnGroupData retval = super.finalizeSpawn(world, difficulty, reason, livingdata);
		Castawaylvl3model2spawnProcedure.execute(this);
		return retval;
	}

	public static AttributeSupplier.Builder createAttributes() {
		return Castaway1Entity.attributes(0.35, 35, 2, 5).add(Attributes.KNOCKBACK_RESISTANCE, 0.5);
	}

	public static void init(RegisterSpawnPlacementsEvent event) {
		Castaway1Entity.spawnOnSurface(event, HostileCivilizationModEntities.CASTAWAYLVL_3MODEL_2.get(), Castwaylvl3naturalspawnProcedure::execute);
	}
}
