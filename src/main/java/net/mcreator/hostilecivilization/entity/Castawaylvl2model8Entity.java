package net.mcreator.hostilecivilization.entity;

import javax.annotation.Nullable;

import net.mcreator.hostilecivilization.init.HostileCivilizationModEntities;
import net.mcreator.hostilecivilization.procedures.Onspawncastawaylvl2model8Procedure;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.goal.RangedAttackGoal;
import net.minecraft.world.entity.monster.RangedAttackMob;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.neoforged.fml.ModList;
import net.neoforged.neoforge.event.entity.RegisterSpawnPlacementsEvent;

/**
 * Lvl-2 grenadier: it lobs a grenade (GrenadeLVL1MOBPROJECTILEEntity) at its target every 5
 * seconds from up to 14 blocks and is otherwise a melee castaway. Its spawn procedure removes
 * about 65% of spawns and gives the rest iron and chainmail armour. Like the other castaways it
 * goes for players, villagers and iron golems, never despawns and spawns on open ground.
 */
public class Castawaylvl2model8Entity extends PathfinderMob implements RangedAttackMob {
	public Castawaylvl2model8Entity(EntityType<Castawaylvl2model8Entity> type, Level world) {
		super(type, world);
		setPersistenceRequired();
	}

	@Override
	protected void registerGoals() {
		Castaway1Entity.addCastawayGoals(this);
		// With Epic Fight loaded, EpicFightCustom throws this mob's grenades (every 100 ticks) instead.
		if (!ModList.get().isLoaded("epicfight"))
			this.goalSelector.addGoal(0, new RangedAttackGoal(this, 1.0, 100, 14.0F));
	}

	@Override
	public void performRangedAttack(LivingEntity target, float velocity) {
		GrenadeLVL1MOBPROJECTILEEntity.shoot(this, target);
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
		Onspawncastawaylvl2model8Procedure.execute(this);
		return retval;
	}

	public static AttributeSupplier.Builder createAttributes() {
		return Castaway1Entity.attributes(0.3, 35, 2, 4);
	}

	public static void init(RegisterSpawnPlacementsEvent event) {
		Castaway1Entity.spawnOnSurface(event, HostileCivilizationModEntities.CASTAWAYLVL_2MODEL_8.get());
	}
}
