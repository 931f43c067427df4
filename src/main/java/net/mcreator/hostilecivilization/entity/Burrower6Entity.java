package net.mcreator.hostilecivilization.entity;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.event.entity.RegisterSpawnPlacementsEvent;

/**
 * Cave burrower with an iron axe, a torch and mostly iron armour. Like Burrower4 it never targets
 * nor is hurt by a burrower, goes for players, villagers, golems and the Smasheraus, never
 * despawns and does not spawn naturally (burrowers live in their structures).
 */
public class Burrower6Entity extends Monster {
	public Burrower6Entity(EntityType<Burrower6Entity> type, Level world) {
		super(type, world);
		xpReward = 0;
		setPersistenceRequired();
		Castaway1Entity.equip(this, Items.IRON_AXE, Items.IRON_HELMET, Items.IRON_CHESTPLATE, Items.LEATHER_LEGGINGS, Items.IRON_BOOTS, Items.TORCH);
	}

	@Override
	protected void registerGoals() {
		Burrower1Entity.addBurrowerGoals(this);
	}

	@Override
	public boolean hurt(DamageSource damagesource, float amount) {
		return !Burrower1Entity.refuses(damagesource) && super.hurt(damagesource, amount);
	}

	@Override
	protected SoundEvent getHurtSound(DamageSource ds) {
		return BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.fromNamespaceAndPath("hostile_civilization", "burrower2hurts"));
	}

	@Override
	protected SoundEvent getDeathSound() {
		return BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.fromNamespaceAndPath("hostile_civilization", "burrower2deaths"));
	}

	public static AttributeSupplier.Builder createAttributes() {
		return Castaway1Entity.attributes(0.3, 50, 0, 8);
	}

	public static void init(RegisterSpawnPlacementsEvent event) {
	}
}
