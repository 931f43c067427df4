package net.mcreator.hostilecivilization.entity;

import net.mcreator.hostilecivilization.init.HostileCivilizationModEntities;
import net.mcreator.hostilecivilization.procedures.Masked4EntityDiesProcedure;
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
 * Masked raider with a stone sword that drops two coins when it dies. Like Masked2 it is named
 * "Masked", never attacks nor is hurt by another Masked, takes no fire, fall or explosion damage,
 * goes for players, villagers, golems and the player's allies, never despawns and spawns on open
 * ground.
 */
public class Masked4Entity extends Monster {
	public Masked4Entity(EntityType<Masked4Entity> type, Level world) {
		super(type, world);
		xpReward = 0;
		Masked1Entity.setUpMasked(this);
		Castaway1Entity.equip(this, Items.STONE_SWORD);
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
	public void die(DamageSource source) {
		super.die(source);
		Masked4EntityDiesProcedure.execute(this.level(), this.getX(), this.getY(), this.getZ(), this);
	}

	@Override
	protected SoundEvent getHurtSound(DamageSource ds) {
		return BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.fromNamespaceAndPath("hostile_civilization", "menhurtsound2"));
	}

	@Override
	protected SoundEvent getDeathSound() {
		return BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.fromNamespaceAndPath("hostile_civilization", "castawaydeathsound5"));
	}

	public static AttributeSupplier.Builder createAttributes() {
		return Castaway1Entity.attributes(0.3, 25, 3, 5).add(Attributes.FOLLOW_RANGE, 64);
	}

	public static void init(RegisterSpawnPlacementsEvent event) {
		Castaway1Entity.spawnOnSurface(event, HostileCivilizationModEntities.MASKED_4.get());
	}
}
