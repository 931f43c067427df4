/*
 * Level 4 grenade projectile that only supplies GrenadeEntity with its default item and a blast
 * power of 6; flight and impact come from the parent.
 */
package net.mcreator.hostilecivilization.entity;

import net.mcreator.hostilecivilization.init.HostileCivilizationModItems;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;

/**
 * Thrown level 4 grenade: explodes on impact with power 6.
 */
public class GrenadeLVL4ProjectileEntity extends GrenadeEntity {
	public GrenadeLVL4ProjectileEntity(EntityType<? extends GrenadeLVL4ProjectileEntity> type, Level world) {
		super(type, world);
	}

	/**
	 * Takes the thrower, so the parent constructor can start the grenade from it and record it as
	 * owner.
	 */
	public GrenadeLVL4ProjectileEntity(EntityType<? extends GrenadeLVL4ProjectileEntity> type, LivingEntity shooter, Level world) {
		super(type, shooter, world);
	}

	@Override
	protected Item getDefaultItem() {
		return HostileCivilizationModItems.GRENADE_LVL_4.get();
	}

	@Override
	protected float power() {
		// Against 4 for the level 3 grenade, the same power as TNT.
		return 6.0F;
	}
}
