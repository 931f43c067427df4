/*
 * Builds a bola item whose throw action creates a bola projectile owned by the player and passes
 * it to the inherited shoot helper.
 */
package net.mcreator.hostilecivilization.item;

import net.mcreator.hostilecivilization.entity.BolaProjectileEntity;
import net.mcreator.hostilecivilization.init.HostileCivilizationModEntities;

/**
 * Bola, thrown when used.
 */
public class BolaItem extends ThrowableItem {
	public BolaItem() {
		// BOLA_PROJECTILE.get() runs inside the lambda, so the registered entity type is read on
		// each throw rather than when the item is constructed.
		super((level, player) -> shoot(new BolaProjectileEntity(HostileCivilizationModEntities.BOLA_PROJECTILE.get(), player, level), player));
	}
}
