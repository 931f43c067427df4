package net.mcreator.hostilecivilization.item;

import net.mcreator.hostilecivilization.world.inventory.ShopGui2Menu;

/**
 * Opens the shop_gui_2 screen when used.
 */
public class EndShopAmuletItem extends MenuOpenerItem {
	public EndShopAmuletItem() {
		super(ShopGui2Menu::new);
	}
}
