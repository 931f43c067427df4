package net.mcreator.hostilecivilization.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

/**
 * Bola thrown by mobs: the same bola under its own entity type.
 */
public class BolaProjectileMobEntity extends BolaProjectileEntity {
	public BolaProjectileMobEntity(EntityType<? extends BolaProjectileMobEntity> type, Level world) {
		super(type, world);
	}
}
