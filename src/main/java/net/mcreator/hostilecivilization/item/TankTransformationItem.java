package net.mcreator.hostilecivilization.item;

import net.minecraft.world.item.Item;

/**
 * Plain item, a reward of the wither raid; nothing uses it yet.
 */
public class TankTransformationItem extends Item {
	public TankTransformationItem() {
		super(new Item.Properties());
	}
}
