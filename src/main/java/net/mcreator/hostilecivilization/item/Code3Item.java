package net.mcreator.hostilecivilization.item;

import net.minecraft.world.item.Item;

/**
 * Plain item, a safe code dropped by the Slammer; no safe reads it yet.
 */
public class Code3Item extends Item {
	public Code3Item() {
		super(new Item.Properties());
	}
}
