package net.mcreator.hostilecivilization.item;

import net.mcreator.hostilecivilization.world.inventory.AgnarPage1transMenu;

/**
 * Opens the agnar_page_1trans screen when used.
 */
public class AgnarBookTranslatedItem extends MenuOpenerItem {
	public AgnarBookTranslatedItem() {
		super(AgnarPage1transMenu::new);
	}
}
