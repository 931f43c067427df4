/*
 * Binds the level 1 grenade to its item and to an explosion power of 2, leaving flight and impact
 * to GrenadeEntity. Its attack and mob subclasses inherit both unchanged.
 */
package net.mcreator.hostilecivilization.entity;

import net.mcreator.hostilecivilization.init.HostileCivilizationModItems;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;

/**
 * Thrown level 1 grenade: explodes on impact with power 2.
 */
public class GrenadeLVL1ProjectileEntity extends GrenadeEntity {
	public GrenadeLVL1ProjectileEntity(EntityType<? extends GrenadeLVL1ProjectileEntity> type, Level world) {
		super(type, world);
	}

	public GrenadeLVL1ProjectileEntity(EntityType<? extends GrenadeLVL1ProjectileEntity> type, LivingEntity shooter, Level world) {
		super(type, shooter, world);
	}

	@Override
	protected Item getDefaultItem() {
		return HostileCivilizationModItems.GRENADE_LVL_1.get();
	}

	@Override
	protected float power() {
		// Compared with 3 for the level 2 grenade, this is the weaker blast.
		return 2.0F;
	}
}
