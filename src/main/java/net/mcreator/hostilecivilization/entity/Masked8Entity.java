package net.mcreator.hostilecivilization.entity;

import net.mcreator.hostilecivilization.init.HostileCivilizationModEntities;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.event.entity.RegisterSpawnPlacementsEvent;

/**
 * The toughest Masked raider, with an iron axe, iron armour and a diamond chestplate. Like Masked2
 * it is named "Masked", never attacks nor is hurt by another Masked, takes no fire, fall or
 * explosion damage, goes for players, villagers, golems and the player's allies, never despawns
 * and spawns on open ground.
 */
public class Masked8Entity extends Monster {
	public Masked8Entity(EntityType<Masked8Entity> type, Level world) {
		super(type, world);
		xpReward = 0;
		Masked1Entity.setUpMasked(this);
		Castaway1Entity.equip(this, Items.IRON_AXE, Items.IRON_HELMET, Items.DIAMOND_CHESTPLATE, Items.IRON_LEGGINGS, Items.IRON_BOOTS);
	}

	@Override
	protected void registerGoals() {
		Masked1Entity.addMaskedGoals(this);
	}

	@Override
	public boolean hurt(DamageSource damagesource, float amount) {
		return !Masked1Entity.refuses(damagesource) && super.hurt(damagesource, amount);
	}

	@Override
	protected SoundEvent getHurtSound(DamageSource ds) {
		return BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.fromNamespaceAndPath("hostile_civilization", "hurtsoundmen"));
	}

	@Override
	protected SoundEvent getDeathSound() {
		return BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.fromNamespaceAndPath("hostile_civilization", "deathsoundmen"));
	}

	public static AttributeSupplier.Builder createAttributes() {
		return Castaway1Entity.attributes(0.3, 75, 3, 7).add(Attributes.FOLLOW_RANGE, 64);
	}

	public static void init(RegisterSpawnPlacementsEvent event) {
		Castaway1Entity.spawnOnSurface(event, HostileCivilizationModEntities.MASKED_8.get());
	}
}
