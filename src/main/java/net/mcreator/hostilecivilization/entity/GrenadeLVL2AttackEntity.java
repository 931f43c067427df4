package net.mcreator.hostilecivilization.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

/**
 * Level 2 grenade of the attacks: the same grenade under its own entity type.
 */
public class GrenadeLVL2AttackEntity extends GrenadeLVL2PROJECTILEEntity {
	public GrenadeLVL2AttackEntity(EntityType<? extends GrenadeLVL2AttackEntity> type, Level world) {
		super(type, world);
	}
}
