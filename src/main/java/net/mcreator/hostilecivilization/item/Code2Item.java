package net.mcreator.hostilecivilization.item;

import net.minecraft.world.item.Item;

/**
 * Plain item, a safe code; no safe reads it yet.
 */
public class Code2Item extends Item {
	public Code2Item() {
		super(new Item.Properties());
	}
}
