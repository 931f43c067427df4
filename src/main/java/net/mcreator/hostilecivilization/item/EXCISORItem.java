package net.mcreator.hostilecivilization.item;

import net.minecraft.world.item.Item;

/**
 * Plain item; nothing uses it yet.
 */
public class EXCISORItem extends Item {
	public EXCISORItem() {
		super(new Item.Properties());
	}
}
