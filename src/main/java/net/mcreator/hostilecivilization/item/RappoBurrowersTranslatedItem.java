/*
 * Hands RappoBurrowerTranslatedMenu::new to MenuOpenerItem, so using the item opens that menu on
 * the server.
 */
package net.mcreator.hostilecivilization.item;

import net.mcreator.hostilecivilization.world.inventory.RappoBurrowerTranslatedMenu;

/**
 * Opens the rappo_burrower_translated screen when used.
 */
public class RappoBurrowersTranslatedItem extends MenuOpenerItem {
	public RappoBurrowersTranslatedItem() {
		super(RappoBurrowerTranslatedMenu::new);
	}
}
