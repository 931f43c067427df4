package net.mcreator.hostilecivilization.item;

import net.minecraft.world.item.Item;

/**
 * Plain item; nothing uses it yet.
 */
public class BedrockDestructorItem extends Item {
	public BedrockDestructorItem() {
		super(new Item.Properties());
	}
}
