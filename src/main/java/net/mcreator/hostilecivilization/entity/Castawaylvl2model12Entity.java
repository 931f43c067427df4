package net.mcreator.hostilecivilization.entity;

import net.mcreator.hostilecivilization.init.HostileCivilizationModEntities;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.event.entity.RegisterSpawnPlacementsEvent;

/**
 * Lvl-2 raid troop of the beacon and wither raids: diamond axe, iron and diamond armour, and like
 * the lvl-3 castaways it chases any survival player within 64 blocks (ForceAttackPlayerGoalLvl3)
 * on top of the castaways' targets. It never despawns and spawns on open ground.
 */
public class Castawaylvl2model12Entity extends PathfinderMob {
	public Castawaylvl2model12Entity(EntityType<Castawaylvl2model12Entity> type, Level world) {
		super(type, world);
		setPersistenceRequired();
		Castaway1Entity.equip(this, Items.DIAMOND_AXE, Items.IRON_HELMET, Items.DIAMOND_CHESTPLATE, Items.IRON_LEGGINGS, Items.DIAMOND_BOOTS);
	}

	@Override
	protected void registerGoals() {
		Castaway1Entity.addCastawayGoals(this);
		this.goalSelector.addGoal(2, new ForceAttackPlayerGoalLvl3(this, 1.2));
	}

	@Override
	protected SoundEvent getHurtSound(DamageSource ds) {
		return BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.fromNamespaceAndPath("hostile_civilization", "castawayhurtsound"));
	}

	@Override
	protected SoundEvent getDeathSound() {
		return BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.fromNamespaceAndPath("hostile_civilization", "castalevel2model12death"));
	}

	public static AttributeSupplier.Builder createAttributes() {
		return Castaway1Entity.attributes(0.3, 55, 2, 7);
	}

	public static void init(RegisterSpawnPlacementsEvent event) {
		Castaway1Entity.spawnOnSurface(event, HostileCivilizationModEntities.CASTAWAYLVL_2MODEL_12.get());
	}
}
