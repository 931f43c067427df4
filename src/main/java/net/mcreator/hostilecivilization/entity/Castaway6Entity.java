/*
 * A wooden-sword castaway whose item and attribute values are the same as Castaway1's. Only its
 * sound ids differ, and it uses Castaway1Entity's helpers throughout.
 */
package net.mcreator.hostilecivilization.entity;

import net.mcreator.hostilecivilization.init.HostileCivilizationModEntities;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.event.entity.RegisterSpawnPlacementsEvent;

/**
 * Lvl-1 castaway with a wooden sword. Like Castaway1 it fights in melee, goes for players,
 * villagers and iron golems, never despawns and spawns on open ground.
 */
public class Castaway6Entity extends PathfinderMob {
	public Castaway6Entity(EntityType<Castaway6Entity> type, Level world) {
		super(type, world);
		setPersistenceRequired();
		// Wooden sword in the main hand, like Castaway1; no armour is set.
		Castaway1Entity.equip(this, Items.WOODEN_SWORD);
	}

	@Override
	protected void registerGoals() {
		Castaway1Entity.addCastawayGoals(this);
	}

	@Override
	protected SoundEvent getHurtSound(DamageSource ds) {
		// The sound registry is searched for this id in the hostile_civilization namespace
		// whenever the mob is hurt.
		return BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.fromNamespaceAndPath("hostile_civilization", "womenhurtsound"));
	}

	@Override
	protected SoundEvent getDeathSound() {
		return BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.fromNamespaceAndPath("hostile_civilization", "womendeathsound"));
	}

	public static AttributeSupplier.Builder createAttributes() {
		// Speed 0.3, 20 health, no armour and 2 damage, exactly Castaway1's arguments.
		return Castaway1Entity.attributes(0.3, 20, 0, 2);
	}

	public static void init(RegisterSpawnPlacementsEvent event) {
		// The two-argument spawnOnSurface passes an always-true level test, so only the mob
		// checks, open sky and VALID_SPAWN apply.
		Castaway1Entity.spawnOnSurface(event, HostileCivilizationModEntities.CASTAWAY_6.get());
	}
}
