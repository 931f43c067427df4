package net.mcreator.hostilecivilization.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

/**
 * A hostile mob that goes for players in melee and strikes back at whatever hurts it, with the
 * troops' goals and attributes (Castaway1Entity's helpers). The Agnar classes, the mutated
 * villagers, Daxeras and Gunneraus are built on it; faction fights come from the faction handlers.
 */
public abstract class MeleeMonsterEntity extends Monster {
	protected MeleeMonsterEntity(EntityType<? extends MeleeMonsterEntity> type, Level world) {
		super(type, world);
	}

	@Override
	protected void registerGoals() {
		Castaway1Entity.addTroopGoals(this, false, null, Player.class);
	}

	/** No armour; the config handler resets health and damage on join. */
	protected static AttributeSupplier.Builder attributes(double health, double damage, double speed) {
		return Castaway1Entity.attributes(speed, health, 0, damage);
	}
}
