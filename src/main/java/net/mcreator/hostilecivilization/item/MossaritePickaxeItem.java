package net.mcreator.hostilecivilization.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.PickaxeItem;

/**
 * Pickaxe of the mossarite tier (MossariteSwordItem.TIER), with a netherite
 * pickaxe's damage and speed.
 */
public class MossaritePickaxeItem extends PickaxeItem {
	public MossaritePickaxeItem() {
		super(MossariteSwordItem.TIER, new Item.Properties().attributes(PickaxeItem.createAttributes(MossariteSwordItem.TIER, 1f, -2.8f)));
	}
}
