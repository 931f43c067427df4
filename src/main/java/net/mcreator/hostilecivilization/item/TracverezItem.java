/*
 * Defines an item with epic rarity and otherwise default properties, including stack size.
 */
package net.mcreator.hostilecivilization.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class TracverezItem extends Item {
	public TracverezItem() {
		super(new Item.Properties().rarity(Rarity.EPIC));
	}
}
