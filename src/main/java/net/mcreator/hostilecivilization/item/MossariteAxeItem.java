package net.mcreator.hostilecivilization.item;

import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.Item;

/**
 * Axe of the mossarite tier (MossariteSwordItem.TIER), with a netherite axe's damage and speed.
 */
public class MossariteAxeItem extends AxeItem {
	public MossariteAxeItem() {
		super(MossariteSwordItem.TIER, new Item.Properties().attributes(AxeItem.createAttributes(MossariteSwordItem.TIER, 5f, -3f)));
	}
}
