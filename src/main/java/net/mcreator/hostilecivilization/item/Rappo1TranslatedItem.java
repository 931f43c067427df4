package net.mcreator.hostilecivilization.item;

import net.mcreator.hostilecivilization.world.inventory.Rappo1PageTranslatedMenu;

/**
 * Opens the rappo_1_page_translated screen when used.
 */
public class Rappo1TranslatedItem extends MenuOpenerItem {
	public Rappo1TranslatedItem() {
		super(Rappo1PageTranslatedMenu::new);
	}
}
