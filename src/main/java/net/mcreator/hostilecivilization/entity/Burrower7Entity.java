package net.mcreator.hostilecivilization.entity;

import javax.annotation.Nullable;

import net.mcreator.hostilecivilization.procedures.Burrower7OnInitialSpawnProcedure;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.neoforged.neoforge.event.entity.RegisterSpawnPlacementsEvent;

/**
 * The toughest cave burrower, armed by its spawn procedure (mossarite sword and pickaxe, diamond
 * and iron armour). Like Burrower4 it never targets nor is hurt by a burrower, goes for players,
 * villagers, golems and the Smasheraus, never despawns and does not spawn naturally (burrowers
 * live in their structures).
 */
public class Burrower7Entity extends Monster {
	public Burrower7Entity(EntityType<Burrower7Entity> type, Level world) {
		super(type, world);
		xpReward = 0;
		setPersistenceRequired();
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
		return BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.fromNamespaceAndPath("hostile_civilization", "burrower7hurtsound"));
	}

	@Override
	protected SoundEvent getDeathSound() {
		return BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.fromNamespaceAndPath("hostile_civilization", "burrower7deathsound"));
	}

	@Override
	public SpawnGroupData finalizeSpawn(ServerLevelAccessor world, DifficultyInstance difficulty, MobSpawnType reason, @Nullable SpawnGroupData livingdata) {
		SpawnGroupData retval = super.finalizeSpawn(world, difficulty, reason, livingdata);
		Burrower7OnInitialSpawnProcedure.execute(this);
		return retval;
	}

	public static AttributeSupplier.Builder createAttributes() {
		return Castaway1Entity.attributes(0.3, 65, 0, 10);
	}

	public static void init(RegisterSpawnPlacementsEvent event) {
	}
}
