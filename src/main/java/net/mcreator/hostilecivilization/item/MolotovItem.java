package net.mcreator.hostilecivilization.item;

import net.mcreator.hostilecivilization.entity.MolotovProjectileEntity;

/**
 * Molotov cocktail, thrown when used the way the masked throw theirs; it sets what it hits on fire.
 */
public class MolotovItem extends ThrowableItem {
	public MolotovItem() {
		super((level, player) -> MolotovProjectileEntity.shoot(level, player, level.getRandom(), 1.0F));
	}
}
