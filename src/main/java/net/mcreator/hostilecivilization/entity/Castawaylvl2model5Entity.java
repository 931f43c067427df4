/*
 * Defines a persistent melee PathfinderMob equipped at construction with an iron axe and chainmail
 * and iron armour. It relies on Castaway1Entity for its goals, attribute builder and surface spawn
 * rule. Its own parts are the equipment choice, a numbered pair of sound ids and the attribute
 * numbers.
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
 * Lvl-2 castaway with an iron axe and chainmail and iron armour. Like the lvl-1 castaways it
 * fights in melee, goes for players, villagers and iron golems, never despawns and spawns on open
 * ground.
 */
public class Castawaylvl2model5Entity extends PathfinderMob {
	public Castawaylvl2model5Entity(EntityType<Castawaylvl2model5Entity> type, Level world) {
		super(type, world);
		setPersistenceRequired();
		// Chainmail fills head and chest, and iron fills legs and feet, by the
		// weapon-then-head-to-feet argument order.
		Castaway1Entity.equip(this, Items.IRON_AXE, Items.CHAINMAIL_HELMET, Items.CHAINMAIL_CHESTPLATE, Items.IRON_LEGGINGS, Items.IRON_BOOTS);
	}

	@Override
	protected void registerGoals() {
		Castaway1Entity.addCastawayGoals(this);
	}

	@Override
	protected SoundEvent getHurtSound(DamageSource ds) {
		// The hurt id is castawayhurt2 while the death id adds "sound", so the two ids do not
		// follow one naming pattern.
		return BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.fromNamespaceAndPath("hostile_civilization", "castawayhurt2"));
	}

	@Override
	protected SoundEvent getDeathSound() {
		return BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.fromNamespaceAndPath("hostile_civilization", "castawaydeathsound2"));
	}

	public static AttributeSupplier.Builder createAttributes() {
		// Same numbers as Castawaylvl2Entity, so these two differ only in gear and sounds.
		return Castaway1Entity.attributes(0.3, 35, 2, 7);
	}

	public static void init(RegisterSpawnPlacementsEvent event) {
		// The spawn rule is registered for CASTAWAYLVL_2MODEL_5 through the shared surface helper.
		Castaway1Entity.spawnOnSurface(event, HostileCivilizationModEntities.CASTAWAYLVL_2MODEL_5.get());
	}
}
