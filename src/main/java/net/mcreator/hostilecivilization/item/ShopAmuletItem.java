package net.mcreator.hostilecivilization.item;

import net.mcreator.hostilecivilization.world.inventory.ShopGui1Menu;

/**
 * Opens the shop_gui_1 screen when used.
 */
public class ShopAmuletItem extends MenuOpenerItem {
	public ShopAmuletItem() {
		super(ShopGui1Menu::new);
	}
}
