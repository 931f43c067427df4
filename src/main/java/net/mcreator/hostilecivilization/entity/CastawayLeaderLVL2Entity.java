/*
 * Defines the second-tier castaway leader: a persistent PathfinderMob that gets full gear in its
 * constructor and Castaway1Entity's shared goals. Its attributes come from the shared builder with
 * its own numbers. Knockback resistance is then added on top, and init registers no spawn
 * placement.
 */
package net.mcreator.hostilecivilization.entity;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.event.entity.RegisterSpawnPlacementsEvent;

/**
 * Castaway leader, lvl 2: a boss in full diamond with a diamond sword. It fights in melee like the
 * castaways it leads, never despawns and does not spawn naturally.
 */
public class CastawayLeaderLVL2Entity extends PathfinderMob {
	public CastawayLeaderLVL2Entity(EntityType<CastawayLeaderLVL2Entity> type, Level world) {
		super(type, world);
		setPersistenceRequired();
		// Equipment is applied at construction, so even instances made directly by code start
		// armed. The item order is hand, head, chest, legs, feet.
		Castaway1Entity.equip(this, Items.DIAMOND_SWORD, Items.DIAMOND_HELMET, Items.DIAMOND_CHESTPLATE, Items.DIAMOND_LEGGINGS, Items.DIAMOND_BOOTS);
	}

	@Override
	protected void registerGoals() {
		Castaway1Entity.addCastawayGoals(this);
	}

	@Override
	protected SoundEvent getHurtSound(DamageSource ds) {
		// Uses the same casta14 hurt and death sounds as Castawaylvl2Entity.
		return BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.fromNamespaceAndPath("hostile_civilization", "casta14hurt"));
	}

	@Override
	protected SoundEvent getDeathSound() {
		return BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.fromNamespaceAndPath("hostile_civilization", "casta14death"));
	}

	public static AttributeSupplier.Builder createAttributes() {
		// The shared builder gets higher numbers than lvl 1's 120, 4 and 6. The added knockback
		// resistance of 0.8 cancels 80% of knockback, against 0.6 for lvl 1.
		return Castaway1Entity.attributes(0.3, 200, 6, 8).add(Attributes.KNOCKBACK_RESISTANCE, 0.8);
	}

	/**
	 * Registering nothing leaves this type with no natural spawn rule.
	 */
	public static void init(RegisterSpawnPlacementsEvent event) {
	}
}
