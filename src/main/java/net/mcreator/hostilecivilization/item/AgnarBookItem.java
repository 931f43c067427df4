package net.mcreator.hostilecivilization.item;

import net.mcreator.hostilecivilization.world.inventory.AgnarPage1Menu;

/**
 * Opens the agnar_page_1 screen when used.
 */
public class AgnarBookItem extends MenuOpenerItem {
	public AgnarBookItem() {
		super(AgnarPage1Menu::new);
	}
}
