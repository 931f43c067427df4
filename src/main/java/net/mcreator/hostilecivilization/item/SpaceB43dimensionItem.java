package net.mcreator.hostilecivilization.item;

import net.minecraft.world.item.Item;

/**
 * Plain item; nothing uses it yet.
 */
public class SpaceB43dimensionItem extends Item {
	public SpaceB43dimensionItem() {
		super(new Item.Properties());
	}
}
