/*
 * Builds a persistent boss-tier PathfinderMob that is fully equipped in its constructor. It reuses
 * Castaway1Entity's goals and attribute builder. It then adds knockback resistance to that
 * builder, and its init registers no spawn placement.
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
 * Castaway leader, lvl 1: a boss in full iron with an iron axe. It fights in melee like the
 * castaways it leads, never despawns and does not spawn naturally.
 */
public class CastawayLeaderLVL1Entity extends PathfinderMob {
	public CastawayLeaderLVL1Entity(EntityType<CastawayLeaderLVL1Entity> type, Level world) {
		super(type, world);
		// Persistence matters most here, because no spawn rule would ever bring the leader back
		// once it despawned.
		setPersistenceRequired();
		// Runs on every construction, whatever spawned the mob. The arguments go weapon first,
		// then helmet, chestplate, leggings and boots.
		Castaway1Entity.equip(this, Items.IRON_AXE, Items.IRON_HELMET, Items.IRON_CHESTPLATE, Items.IRON_LEGGINGS, Items.IRON_BOOTS);
	}

	@Override
	protected void registerGoals() {
		Castaway1Entity.addCastawayGoals(this);
	}

	@Override
	protected SoundEvent getHurtSound(DamageSource ds) {
		// The id is resolved through the sound registry each time the mob is hurt.
		return BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.fromNamespaceAndPath("hostile_civilization", "castawayhurtsound"));
	}

	@Override
	protected SoundEvent getDeathSound() {
		return BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.fromNamespaceAndPath("hostile_civilization", "castawaydeathsound"));
	}

	public static AttributeSupplier.Builder createAttributes() {
		// Chains an extra attribute onto the shared builder. Knockback resistance runs from 0 to
		// 1, so 0.6 cancels 60% of the knockback this mob takes.
		return Castaway1Entity.attributes(0.3, 120, 4, 6).add(Attributes.KNOCKBACK_RESISTANCE, 0.6);
	}

	/**
	 * The body is empty, so this type gets no placement rule from the event and other code has to
	 * spawn it.
	 */
	public static void init(RegisterSpawnPlacementsEvent event) {
	}
}
