/*
 * A stone-sword castaway built entirely from Castaway1Entity's static helpers. The constructor
 * uses them for gear, registerGoals for the castaway goal set, createAttributes for the stats and
 * init for the surface spawn rule.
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
 * Lvl-1 castaway with a stone sword. Like Castaway1 it fights in melee, goes for players,
 * villagers and iron golems, never despawns and spawns on open ground.
 */
public class Castaway10Entity extends PathfinderMob {
	public Castaway10Entity(EntityType<Castaway10Entity> type, Level world) {
		super(type, world);
		setPersistenceRequired();
		// With a single item, equip fills only its first slot, the main hand. The five other slots
		// stay empty.
		Castaway1Entity.equip(this, Items.STONE_SWORD);
	}

	@Override
	protected void registerGoals() {
		// Adds melee at priority 1, strolling at 2 and retaliation at 3. It then targets Player,
		// Villager and IronGolem at 4, 5 and 6, and none of them needs line of sight.
		Castaway1Entity.addCastawayGoals(this);
	}

	@Override
	protected SoundEvent getHurtSound(DamageSource ds) {
		return BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.fromNamespaceAndPath("hostile_civilization", "castahurt10"));
	}

	@Override
	protected SoundEvent getDeathSound() {
		return BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.fromNamespaceAndPath("hostile_civilization", "castahurt10e"));
	}

	public static AttributeSupplier.Builder createAttributes() {
		// Speed 0.3, 20 health, no armour and 4 damage, twice Castaway1's 2.
		return Castaway1Entity.attributes(0.3, 20, 0, 4);
	}

	public static void init(RegisterSpawnPlacementsEvent event) {
		Castaway1Entity.spawnOnSurface(event, HostileCivilizationModEntities.CASTAWAY_10.get());
	}
}
