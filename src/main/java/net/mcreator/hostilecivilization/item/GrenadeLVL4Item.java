package net.mcreator.hostilecivilization.item;

import net.mcreator.hostilecivilization.entity.GrenadeLVL4ProjectileEntity;
import net.mcreator.hostilecivilization.init.HostileCivilizationModEntities;

/**
 * Level 4 grenade, thrown when used; it explodes where it lands.
 */
public class GrenadeLVL4Item extends ThrowableItem {
	public GrenadeLVL4Item() {
		super((level, player) -> shoot(new GrenadeLVL4ProjectileEntity(HostileCivilizationModEntities.GRENADE_LVL_4_PROJECTILE.get(), player, level), player));
	}
}
