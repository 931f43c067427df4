/*
 * Gives the AGNAR_PAGE_1TRANS menu type its own class; the only constructor passes the window id,
 * player inventory and extra buffer unchanged to BlockPosMenu.
 */
package net.mcreator.hostilecivilization.world.inventory;

import net.mcreator.hostilecivilization.init.HostileCivilizationModMenus;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;

/**
 * The server and client side of the agnar_page_1trans screen.
 */
public class AgnarPage1transMenu extends BlockPosMenu {
	public AgnarPage1transMenu(int id, Inventory inv, FriendlyByteBuf extraData) {
		super(HostileCivilizationModMenus.AGNAR_PAGE_1TRANS.get(), id, inv, extraData);
	}
}
