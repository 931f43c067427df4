package net.mcreator.hostilecivilization.item;

import net.mcreator.hostilecivilization.world.inventory.Rappo3TranslatedPageMenu;

/**
 * Opens the rappo_3_translated_page screen when used.
 */
public class Rappo3TranslatedItem extends MenuOpenerItem {
	public Rappo3TranslatedItem() {
		super(Rappo3TranslatedPageMenu::new);
	}
}
