package net.mcreator.hostilecivilization.item;

import net.mcreator.hostilecivilization.world.inventory.AllianceShopGuiMenu;

/**
 * Opens the alliance_shop_gui screen when used.
 */
public class AllianceShopItem extends MenuOpenerItem {
	public AllianceShopItem() {
		super(AllianceShopGuiMenu::new);
	}
}
