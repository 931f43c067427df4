/*
 * Pairs the rappo_1_page_translated menu type with BlockPosMenu's slotless menu, which stays valid
 * for any player and moves nothing on shift-click.
 */
package net.mcreator.hostilecivilization.world.inventory;

import net.mcreator.hostilecivilization.init.HostileCivilizationModMenus;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;

/**
 * The server and client side of the rappo_1_page_translated screen.
 */
public class Rappo1PageTranslatedMenu extends BlockPosMenu {
	/**
	 * A null extraData skips reading a position, so x, y and z stay at zero.
	 */
	public Rappo1PageTranslatedMenu(int id, Inventory inv, FriendlyByteBuf extraData) {
		super(HostileCivilizationModMenus.RAPPO_1_PAGE_TRANSLATED.get(), id, inv, extraData);
	}
}
