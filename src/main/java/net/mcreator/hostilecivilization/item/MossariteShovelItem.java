package net.mcreator.hostilecivilization.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ShovelItem;

/**
 * Shovel of the mossarite tier (MossariteSwordItem.TIER), with a netherite
 * shovel's damage and speed.
 */
public class MossariteShovelItem extends ShovelItem {
	public MossariteShovelItem() {
		super(MossariteSwordItem.TIER, new Item.Properties().attributes(ShovelItem.createAttributes(MossariteSwordItem.TIER, 1.5f, -3f)));
	}
}
