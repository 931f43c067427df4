package net.mcreator.hostilecivilization.item;

import net.mcreator.hostilecivilization.entity.GrenadeLVL2PROJECTILEEntity;
import net.mcreator.hostilecivilization.init.HostileCivilizationModEntities;

/**
 * Level 2 grenade, thrown when used; it explodes where it lands.
 */
public class GrenadeLVL2Item extends ThrowableItem {
	public GrenadeLVL2Item() {
		super((level, player) -> shoot(new GrenadeLVL2PROJECTILEEntity(HostileCivilizationModEntities.GRENADE_LVL_2_PROJECTILE.get(), player, level), player));
	}
}
