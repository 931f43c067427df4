/*
 * An unarmed castaway. Its constructor calls no equip, so it fights bare-handed with the shared
 * castaway goals and stats helper, and spawns by the shared surface rule.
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
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.event.entity.RegisterSpawnPlacementsEvent;

/**
 * Unarmed lvl-1 castaway, the weakest hitter of the troop. Like Castaway1 it fights in melee, goes
 * for players, villagers and iron golems, never despawns and spawns on open ground.
 */
public class Castaway4Entity extends PathfinderMob {
	public Castaway4Entity(EntityType<Castaway4Entity> type, Level world) {
		super(type, world);
		// Because equip is never called, all six equipment slots start empty.
		setPersistenceRequired();
	}

	@Override
	protected void registerGoals() {
		// The melee goal at priority 1 is its only attack. Targets come from the retaliation goal
		// and from the player, villager and iron golem goals, none needing sight.
		Castaway1Entity.addCastawayGoals(this);
	}

	@Override
	protected SoundEvent getHurtSound(DamageSource ds) {
		return BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.fromNamespaceAndPath("hostile_civilization", "castawayhurt2"));
	}

	@Override
	protected SoundEvent getDeathSound() {
		return BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.fromNamespaceAndPath("hostile_civilization", "castawaydeathsound2"));
	}

	public static AttributeSupplier.Builder createAttributes() {
		// 1 attack damage, the lowest among these castaways, and no weapon adds to it.
		return Castaway1Entity.attributes(0.3, 20, 0, 1);
	}

	public static void init(RegisterSpawnPlacementsEvent event) {
		// Registers the shared open-ground rule through the two-argument spawnOnSurface, with an
		// always-true extra test.
		Castaway1Entity.spawnOnSurface(event, HostileCivilizationModEntities.CASTAWAY_4.get());
	}
}
