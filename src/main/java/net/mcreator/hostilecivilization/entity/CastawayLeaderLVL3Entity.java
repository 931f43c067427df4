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
 * Castaway leader, lvl 3: a boss in full netherite with a netherite axe; the beacon and wither
 * raids spawn it for their last wave and replace its targets with the nearest player. It fights in
 * melee like the castaways it leads, never despawns and does not spawn naturally.
 */
public class CastawayLeaderLVL3Entity extends PathfinderMob {
	public CastawayLeaderLVL3Entity(EntityType<CastawayLeaderLVL3Entity> type, Level world) {
		super(type, world);
		setPersistenceRequired();
		Castaway1Entity.equip(this, Items.NETHERITE_AXE, Items.NETHERITE_HELMET, Items.NETHERITE_CHESTPLATE, Items.NETHERITE_LEGGINGS, Items.NETHERITE_BOOTS);
	}

	@Override
	protected void registerGoals() {
		Castaway1Entity.addCastawayGoals(this);
	}

	@Override
	protected SoundEvent getHurtSound(DamageSource ds) {
		return BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.fromNamespaceAndPath("hostile_civilization", "castaway13hurtsound"));
	}

	@Override
	protected SoundEvent getDeathSound() {
		return BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.fromNamespaceAndPath("hostile_civilization", "castaway13deathsound"));
	}

	public static AttributeSupplier.Builder createAttributes() {
		return Castaway1Entity.attributes(0.3, 260, 8, 11).add(Attributes.KNOCKBACK_RESISTANCE, 1.0);
	}

	public static void init(RegisterSpawnPlacementsEvent event) {
	}
}
