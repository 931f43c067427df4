package net.mcreator.hostilecivilization.entity;

import net.mcreator.hostilecivilization.init.HostileCivilizationModEntities;
import net.mcreator.hostilecivilization.procedures.Castwaylvl3naturalspawnProcedure;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.event.entity.RegisterSpawnPlacementsEvent;

/**
 * Lvl-3 castaway of the wither raid with a netherite sword and netherite and diamond armour. Like
 * models 5 and 7 it never despawns, shrugs off explosions and, besides the castaways' targets,
 * chases any survival player within 64 blocks (ForceAttackPlayerGoalLvl3); it spawns naturally
 * only on open ground while a player at Y 50 or above has the lvl_3 advancement.
 */
public class Castawaylvl3Model6Entity extends PathfinderMob {
	public Castawaylvl3Model6Entity(EntityType<Castawaylvl3Model6Entity> type, Level world) {
		super(type, world);
		setPersistenceRequired();
		Castaway1Entity.equip(this, Items.NETHERITE_SWORD, Items.DIAMOND_HELMET, Items.NETHERITE_CHESTPLATE, Items.DIAMOND_LEGGINGS, Items.DIAMOND_BOOTS);
	}

	@Override
	protected void registerGoals() {
		Castaway1Entity.addCastawayGoals(this);
		this.goalSelector.addGoal(2, new ForceAttackPlayerGoalLvl3(this, 1.2));
	}

	@Override
	public boolean hurt(DamageSource damagesource, float amount) {
		// Explosions are refused outright, as models 5 and 7 do; grenades of its own side included.
		return !damagesource.is(DamageTypes.EXPLOSION) && !damagesource.is(DamageTypes.PLAYER_EXPLOSION) && super.hurt(damagesource, amount);
	}

	@Override
	protected SoundEvent getHurtSound(DamageSource ds) {
		return BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.fromNamespaceAndPath("hostile_civilization", "castawayhurtsound5"));
	}

	@Override
	protected SoundEvent getDeathSound() {
		return BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.fromNamespaceAndPath("hostile_civilization", "castawaydeathsound5"));
	}

	public static AttributeSupplier.Builder createAttributes() {
		return Castaway1Entity.attributes(0.35, 35, 2, 6).add(Attributes.KNOCKBACK_RESISTANCE, 0.5);
	}

	public static void init(RegisterSpawnPlacementsEvent event) {
		Castaway1Entity.spawnOnSurface(event, HostileCivilizationModEntities.CASTAWAYLVL_3_MODEL_6.get(), Castwaylvl3naturalspawnProcedure::execute);
	}
}
