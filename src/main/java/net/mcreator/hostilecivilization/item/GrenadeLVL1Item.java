package net.mcreator.hostilecivilization.item;

import net.mcreator.hostilecivilization.entity.GrenadeLVL1ProjectileEntity;
import net.mcreator.hostilecivilization.init.HostileCivilizationModEntities;

/**
 * Level 1 grenade, thrown when used; it explodes where it lands.
 */
public class GrenadeLVL1Item extends ThrowableItem {
	public GrenadeLVL1Item() {
		super((level, player) -> shoot(new GrenadeLVL1ProjectileEntity(HostileCivilizationModEntities.GRENADE_LVL_1_PROJECTILE.get(), player, level), player));
	}
}
