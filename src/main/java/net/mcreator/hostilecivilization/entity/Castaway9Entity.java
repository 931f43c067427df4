/*
 * Builds a persistent melee PathfinderMob that starts with no gear and is equipped by
 * Castaway9spawnProcedure inside finalizeSpawn. It has the same structure as Castaway8:
 * Castaway1Entity supplies its goals, its attribute builder and its surface spawn rule. Only its
 * sound ids, its spawn procedure and the last attribute argument differ from Castaway8.
 */
package net.mcreator.hostilecivilization.entity;

import javax.annotation.Nullable;

import net.mcreator.hostilecivilization.init.HostileCivilizationModEntities;
import net.mcreator.hostilecivilization.procedures.Castaway9spawnProcedure;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.neoforged.neoforge.event.entity.RegisterSpawnPlacementsEvent;

/**
 * Lvl-1 castaway armed by its spawn procedure (iron sword, each armour piece iron or leather at
 * random). Like Castaway1 it fights in melee, goes for players, villagers and iron golems, never
 * despawns and spawns on open ground.
 */
public class Castaway9Entity extends PathfinderMob {
	public Castaway9Entity(EntityType<Castaway9Entity> type, Level world) {
		super(type, world);
		// Persistence is set here rather than at spawn, so it also holds for instances that are
		// created without going through finalizeSpawn.
		setPersistenceRequired();
	}

	@Override
	protected void registerGoals() {
		Castaway1Entity.addCastawayGoals(this);
	}

	@Override
	protected SoundEvent getHurtSound(DamageSource ds) {
		// This hurt id and the death id below are the same pair Castawaylvl2model10 uses.
		return BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.fromNamespaceAndPath("hostile_civilization", "castawayhurtsound5"));
	}

	@Override
	protected SoundEvent getDeathSound() {
		return BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.fromNamespaceAndPath("hostile_civilization", "castawaydeathsound5"));
	}

	@Override
	public SpawnGroupData finalizeSpawn(ServerLevelAccessor world, DifficultyInstance difficulty, MobSpawnType reason, @Nullable SpawnGroupData livingdata) {
		// The superclass result is kept and returned after the procedure, so callers get the
		// vanilla spawn group data whatever the procedure does.
		SpawnGroupData retval = super.finalizeSpawn(world, difficulty, reason, livingdata);
		// The procedure only runs on a finalized spawn, not on reload from a save, so any random
		// gear choice it makes is rolled once per mob.
		Castaway9spawnProcedure.execute(this);
		return retval;
	}

	public static AttributeSupplier.Builder createAttributes() {
		// Same first three arguments as Castaway8; only the final value is raised, from 1 to 4.
		return Castaway1Entity.attributes(0.3, 20, 0, 4);
	}

	public static void init(RegisterSpawnPlacementsEvent event) {
		// Passes the registered CASTAWAY_9 type, so that holder's value must already be set up
		// when the placement event fires.
		Castaway1Entity.spawnOnSurface(event, HostileCivilizationModEntities.CASTAWAY_9.get());
	}
}
