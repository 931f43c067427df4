package net.mcreator.hostilecivilization.item;

import net.mcreator.hostilecivilization.world.inventory.RappoBurrowerMenu;

/**
 * Opens the rappo_burrower screen when used.
 */
public class RappoBurrowersItem extends MenuOpenerItem {
	public RappoBurrowersItem() {
		super(RappoBurrowerMenu::new);
	}
}
