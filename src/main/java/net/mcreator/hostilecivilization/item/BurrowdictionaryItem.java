package net.mcreator.hostilecivilization.item;

import net.mcreator.hostilecivilization.world.inventory.BurrowerGuidePage1Menu;

/**
 * Opens the burrower_guide_page_1 screen when used.
 */
public class BurrowdictionaryItem extends MenuOpenerItem {
	public BurrowdictionaryItem() {
		super(BurrowerGuidePage1Menu::new);
	}
}
