package net.mcreator.hostilecivilization.item;

import net.mcreator.hostilecivilization.world.inventory.LiteOrNormalMenu;

/**
 * Opens the lite_or_normal screen when used.
 */
public class ChangeSettingsItem extends MenuOpenerItem {
	public ChangeSettingsItem() {
		super(LiteOrNormalMenu::new);
	}
}
