package net.mcreator.hostilecivilization.item;

import net.mcreator.hostilecivilization.world.inventory.Guidepage1Menu;

/**
 * Opens the guidepage_1 screen when used.
 */
public class GrakteshdictionaryItem extends MenuOpenerItem {
	public GrakteshdictionaryItem() {
		super(Guidepage1Menu::new);
	}
}
