/*
 * Gives the AGNAR_PAGE_1 menu type its own class; the only constructor passes the window id,
 * player inventory and extra buffer unchanged to BlockPosMenu.
 */
package net.mcreator.hostilecivilization.world.inventory;

import net.mcreator.hostilecivilization.init.HostileCivilizationModMenus;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;

/**
 * The server and client side of the agnar_page_1 screen.
 */
public class AgnarPage1Menu extends BlockPosMenu {
	public AgnarPage1Menu(int id, Inventory inv, FriendlyByteBuf extraData) {
		super(HostileCivilizationModMenus.AGNAR_PAGE_1.get(), id, inv, extraData);
	}
}
