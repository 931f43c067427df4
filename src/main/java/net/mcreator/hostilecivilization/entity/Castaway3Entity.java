/*
 * A wooden-axe castaway built from Castaway1Entity's helpers for gear, goals, stats and spawn
 * rule. Only its health, damage and sound ids set it apart.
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
 * Lvl-1 castaway with a wooden axe: less health than the others, harder hits. Like Castaway1 it
 * fights in melee, goes for players, villagers and iron golems, never despawns and spawns on open
 * ground.
 */
public class Castaway3Entity extends PathfinderMob {
	public Castaway3Entity(EntityType<Castaway3Entity> type, Level world) {
		super(type, world);
		setPersistenceRequired();
		// The axe goes in the main hand, the only slot a one-item equip call touches.
		Castaway1Entity.equip(this, Items.WOODEN_AXE);
	}

	@Override
	protected void registerGoals() {
		// Same goal set as every castaway: melee at priority 1, then nearest players, villagers
		// and iron golems at 4 to 6, chosen without needing sight.
		Castaway1Entity.addCastawayGoals(this);
	}

	@Override
	protected SoundEvent getHurtSound(DamageSource ds) {
		return BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.fromNamespaceAndPath("hostile_civilization", "castawaywomenhurt1"));
	}

	@Override
	protected SoundEvent getDeathSound() {
		return BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.fromNamespaceAndPath("hostile_civilization", "castawaywomendeathsound1"));
	}

	public static AttributeSupplier.Builder createAttributes() {
		// 15 health against the 20 of the other castaways, and 4 damage, twice Castaway1's 2.
		return Castaway1Entity.attributes(0.3, 15, 0, 4);
	}

	public static void init(RegisterSpawnPlacementsEvent event) {
		// Surface rule via Castaway1Entity: open sky, a VALID_SPAWN block below and the usual mob
		// checks, ANDed with any rule already registered.
		Castaway1Entity.spawnOnSurface(event, HostileCivilizationModEntities.CASTAWAY_3.get());
	}
}
