package net.mcreator.hostilecivilization.item;

import net.mcreator.hostilecivilization.world.inventory.AllianceGuiMenu;

/**
 * Opens the alliance_gui screen when used.
 */
public class AlliancePactItem extends MenuOpenerItem {
	public AlliancePactItem() {
		super(AllianceGuiMenu::new);
	}
}
