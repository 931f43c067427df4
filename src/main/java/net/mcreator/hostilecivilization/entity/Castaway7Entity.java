/*
 * A stone-axe castaway that also runs a procedure on first spawn. Apart from that hook it uses
 * Castaway1Entity's helpers for gear, goals, stats and spawn rule. The constructor's axe is there
 * from creation, and the procedure adds to it once the base spawn setup is done.
 */
package net.mcreator.hostilecivilization.entity;

import javax.annotation.Nullable;

import net.mcreator.hostilecivilization.init.HostileCivilizationModEntities;
import net.mcreator.hostilecivilization.procedures.Castaway7OnInitialEntitySpawnProcedure;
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
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.neoforged.neoforge.event.entity.RegisterSpawnPlacementsEvent;

/**
 * Lvl-1 castaway with a stone axe; its spawn procedure dresses it in leather. Like Castaway1 it
 * fights in melee, goes for players, villagers and iron golems, never despawns and spawns on open
 * ground.
 */
public class Castaway7Entity extends PathfinderMob {
	public Castaway7Entity(EntityType<Castaway7Entity> type, Level world) {
		super(type, world);
		setPersistenceRequired();
		// The axe is set in the constructor, so it is in place before finalizeSpawn and its
		// procedure run.
		Castaway1Entity.equip(this, Items.STONE_AXE);
	}

	@Override
	protected void registerGoals() {
		// Shared castaway goals: melee at 1, strolling at 2, retaliation at 3, then players,
		// villagers and iron golems as targets at 4, 5 and 6.
		Castaway1Entity.addCastawayGoals(this);
	}

	@Override
	protected SoundEvent getHurtSound(DamageSource ds) {
		return BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.fromNamespaceAndPath("hostile_civilization", "hurtcasta7"));
	}

	@Override
	protected SoundEvent getDeathSound() {
		return BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.fromNamespaceAndPath("hostile_civilization", "hurtcasta7o"));
	}

	@Override
	public SpawnGroupData finalizeSpawn(ServerLevelAccessor world, DifficultyInstance difficulty, MobSpawnType reason, @Nullable SpawnGroupData livingdata) {
		// Super runs first and its group data passes through unchanged. The procedure runs
		// afterwards, so what it equips is applied over the base spawn setup and is not undone by
		// it.
		SpawnGroupData retval = super.finalizeSpawn(world, difficulty, reason, livingdata);
		Castaway7OnInitialEntitySpawnProcedure.execute(this);
		return retval;
	}

	public static AttributeSupplier.Builder createAttributes() {
		// 3 damage with a stone axe, against Castaway11's 6 with the same weapon. Speed and health
		// match the other castaways.
		return Castaway1Entity.attributes(0.3, 20, 0, 3);
	}

	public static void init(RegisterSpawnPlacementsEvent event) {
		// Registers the open-sky rule with a VALID_SPAWN block below, combined by AND with any
		// rule already there for the type.
		Castaway1Entity.spawnOnSurface(event, HostileCivilizationModEntities.CASTAWAY_7.get());
	}
}
