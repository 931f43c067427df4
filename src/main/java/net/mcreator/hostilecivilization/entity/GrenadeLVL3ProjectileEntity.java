package net.mcreator.hostilecivilization.entity;

import net.mcreator.hostilecivilization.init.HostileCivilizationModItems;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;

/**
 * Thrown level 3 grenade: explodes on impact with power 4, as TNT. The wither raid also rains these
 * down.
 */
public class GrenadeLVL3ProjectileEntity extends GrenadeEntity {
	public GrenadeLVL3ProjectileEntity(EntityType<? extends GrenadeLVL3ProjectileEntity> type, Level world) {
		super(type, world);
	}

	public GrenadeLVL3ProjectileEntity(EntityType<? extends GrenadeLVL3ProjectileEntity> type, LivingEntity shooter, Level world) {
		super(type, shooter, world);
	}

	@Override
	protected Item getDefaultItem() {
		return HostileCivilizationModItems.GRENADE_LVL_3.get();
	}

	@Override
	protected float power() {
		return 4.0F;
	}
}
