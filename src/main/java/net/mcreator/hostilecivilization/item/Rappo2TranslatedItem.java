package net.mcreator.hostilecivilization.item;

import net.mcreator.hostilecivilization.world.inventory.Rappo2PageTranslatedMenu;

/**
 * Opens the rappo_2_page_translated screen when used.
 */
public class Rappo2TranslatedItem extends MenuOpenerItem {
	public Rappo2TranslatedItem() {
		super(Rappo2PageTranslatedMenu::new);
	}
}
