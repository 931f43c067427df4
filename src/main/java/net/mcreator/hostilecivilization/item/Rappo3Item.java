package net.mcreator.hostilecivilization.item;

import net.mcreator.hostilecivilization.world.inventory.Rappo3PageMenu;

/**
 * Opens the rappo_3_page screen when used.
 */
public class Rappo3Item extends MenuOpenerItem {
	public Rappo3Item() {
		super(Rappo3PageMenu::new);
	}
}
