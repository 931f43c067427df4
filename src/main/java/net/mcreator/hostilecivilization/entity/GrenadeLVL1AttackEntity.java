package net.mcreator.hostilecivilization.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

/**
 * Level 1 grenade of the attacks: the same grenade under its own entity type.
 */
public class GrenadeLVL1AttackEntity extends GrenadeLVL1ProjectileEntity {
	public GrenadeLVL1AttackEntity(EntityType<? extends GrenadeLVL1AttackEntity> type, Level world) {
		super(type, world);
	}
}
