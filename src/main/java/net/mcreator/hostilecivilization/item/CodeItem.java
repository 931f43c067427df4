package net.mcreator.hostilecivilization.item;

import net.minecraft.world.item.Item;

/**
 * Plain item, a safe code; no safe reads it yet.
 */
public class CodeItem extends Item {
	public CodeItem() {
		super(new Item.Properties());
	}
}
