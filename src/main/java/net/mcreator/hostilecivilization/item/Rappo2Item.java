package net.mcreator.hostilecivilization.item;

import net.mcreator.hostilecivilization.world.inventory.Rappo2PageMenu;

/**
 * Opens the rappo_2_page screen when used.
 */
public class Rappo2Item extends MenuOpenerItem {
	public Rappo2Item() {
		super(Rappo2PageMenu::new);
	}
}
