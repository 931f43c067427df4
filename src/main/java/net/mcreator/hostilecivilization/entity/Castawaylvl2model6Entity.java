/*
 * Defines a persistent melee PathfinderMob in full chainmail with a stone sword, all set in its
 * constructor. Its goals, attribute builder and surface spawn rule are the shared Castaway1Entity
 * ones. It differs from its siblings in its gear, its sound ids and its attribute numbers.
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
 * Lvl-2 castaway with a stone sword and full chainmail. Like the lvl-1 castaways it fights in
 * melee, goes for players, villagers and iron golems, never despawns and spawns on open ground.
 */
public class Castawaylvl2model6Entity extends PathfinderMob {
	public Castawaylvl2model6Entity(EntityType<Castawaylvl2model6Entity> type, Level world) {
		super(type, world);
		setPersistenceRequired();
		// Every armour argument is chainmail, so the only mixed item is the stone weapon in the
		// first position.
		Castaway1Entity.equip(this, Items.STONE_SWORD, Items.CHAINMAIL_HELMET, Items.CHAINMAIL_CHESTPLATE, Items.CHAINMAIL_LEGGINGS, Items.CHAINMAIL_BOOTS);
	}

	@Override
	protected void registerGoals() {
		Castaway1Entity.addCastawayGoals(this);
	}

	@Override
	protected SoundEvent getHurtSound(DamageSource ds) {
		// These ids belong to a separate womenhurt and womendeath sound set not used by the other
		// castaways in this package.
		return BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.fromNamespaceAndPath("hostile_civilization", "castawaywomenhurt1"));
	}

	@Override
	protected SoundEvent getDeathSound() {
		return BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.fromNamespaceAndPath("hostile_civilization", "castawaywomendeathsound1"));
	}

	public static AttributeSupplier.Builder createAttributes() {
		// Uses the same numbers as model2 and model3, 0.3, 35, 2 and 4.
		return Castaway1Entity.attributes(0.3, 35, 2, 4);
	}

	public static void init(RegisterSpawnPlacementsEvent event) {
		Castaway1Entity.spawnOnSurface(event, HostileCivilizationModEntities.CASTAWAYLVL_2MODEL_6.get());
	}
}
