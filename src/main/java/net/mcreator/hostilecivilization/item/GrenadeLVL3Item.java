package net.mcreator.hostilecivilization.item;

import net.mcreator.hostilecivilization.entity.GrenadeLVL3ProjectileEntity;
import net.mcreator.hostilecivilization.init.HostileCivilizationModEntities;

/**
 * Level 3 grenade, thrown when used; it explodes where it lands.
 */
public class GrenadeLVL3Item extends ThrowableItem {
	public GrenadeLVL3Item() {
		super((level, player) -> shoot(new GrenadeLVL3ProjectileEntity(HostileCivilizationModEntities.GRENADE_LVL_3_PROJECTILE.get(), player, level), player));
	}
}
