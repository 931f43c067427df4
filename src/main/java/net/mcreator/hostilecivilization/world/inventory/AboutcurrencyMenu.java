/*
 * Gives the ABOUTCURRENCY menu type its own class; the only constructor passes the window id,
 * player inventory and extra buffer unchanged to BlockPosMenu.
 */
package net.mcreator.hostilecivilization.world.inventory;

import net.mcreator.hostilecivilization.init.HostileCivilizationModMenus;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;

/**
 * The server and client side of the aboutcurrency screen.
 */
public class AboutcurrencyMenu extends BlockPosMenu {
	public AboutcurrencyMenu(int id, Inventory inv, FriendlyByteBuf extraData) {
		super(HostileCivilizationModMenus.ABOUTCURRENCY.get(), id, inv, extraData);
	}
}
