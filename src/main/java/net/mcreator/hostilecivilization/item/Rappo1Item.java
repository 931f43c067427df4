package net.mcreator.hostilecivilization.item;

import net.mcreator.hostilecivilization.world.inventory.Rappo1PageMenu;

/**
 * Opens the rappo_1_page screen when used.
 */
public class Rappo1Item extends MenuOpenerItem {
	public Rappo1Item() {
		super(Rappo1PageMenu::new);
	}
}
