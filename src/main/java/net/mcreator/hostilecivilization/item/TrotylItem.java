/*
 * Defines a plain item built from default item properties, with no overrides.
 */
package net.mcreator.hostilecivilization.item;

import net.minecraft.world.item.Item;

public class TrotylItem extends Item {
	public TrotylItem() {
		super(new Item.Properties());
	}
}
