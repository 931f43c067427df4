package net.mcreator.hostilecivilization.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tiers;

/**
 * Machete: an iron-tier sword that hits like an iron sword but swings faster.
 */
public class MacheteItem extends SwordItem {
	public MacheteItem() {
		super(Tiers.IRON, new Item.Properties().attributes(SwordItem.createAttributes(Tiers.IRON, 3, -2.0f)));
	}
}
