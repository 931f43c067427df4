package net.mcreator.hostilecivilization.item;

import net.mcreator.hostilecivilization.entity.FlashbangProjectileEntity;
import net.mcreator.hostilecivilization.init.HostileCivilizationModEntities;

/**
 * Flashbang, thrown when used; it blinds the players near where it lands.
 */
public class FlashbangItem extends ThrowableItem {
	public FlashbangItem() {
		super((level, player) -> shoot(new FlashbangProjectileEntity(HostileCivilizationModEntities.FLASHBANG_PROJECTILE.get(), player, level), player));
	}
}
