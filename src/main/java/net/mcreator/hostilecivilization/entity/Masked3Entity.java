package net.mcreator.hostilecivilization.entity;

import javax.annotation.Nullable;

import net.mcreator.hostilecivilization.init.HostileCivilizationModEntities;
import net.mcreator.hostilecivilization.procedures.Masked3spawnProcedure;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.neoforged.neoforge.event.entity.RegisterSpawnPlacementsEvent;

/**
 * Masked raider armed by its spawn procedure (iron and leather armour, a cobblestone block in
 * hand); it is drawn as a humanoid with armour. Like Masked2 it is named "Masked", never attacks
 * nor is hurt by another Masked, takes no fire, fall or explosion damage, goes for players,
 * villagers, golems and the player's allies, never despawns and spawns on open ground.
 */
public class Masked3Entity extends Monster {
	public Masked3Entity(EntityType<Masked3Entity> type, Level world) {
		super(type, world);
		xpReward = 0;
		Masked1Entity.setUpMasked(this);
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

	@Override
	public SpawnGroupData finalizeSpawn(ServerLevelAccessor world, DifficultyInstance difficulty, MobSpawnType reason, @Nullable SpawnGroupData livingdata) {
		SpawnGroupData retval = super.finalizeSpawn(world, difficulty, reason, livingdata);
		Masked3spawnProcedure.execute(this);
		return retval;
	}

	public static AttributeSupplier.Builder createAttributes() {
		return Castaway1Entity.attributes(0.3, 25, 3, 5).add(Attributes.FOLLOW_RANGE, 64);
	}

	public static void init(RegisterSpawnPlacementsEvent event) {
		Castaway1Entity.spawnOnSurface(event, HostileCivilizationModEntities.MASKED_3.get());
	}
}
