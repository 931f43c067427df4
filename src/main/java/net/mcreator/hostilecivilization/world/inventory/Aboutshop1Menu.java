/*
 * Gives the ABOUTSHOP_1 menu type its own class; the only constructor passes the window id, player
 * inventory and extra buffer unchanged to BlockPosMenu.
 */
package net.mcreator.hostilecivilization.world.inventory;

import net.mcreator.hostilecivilization.init.HostileCivilizationModMenus;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;

/**
 * The server and client side of the aboutshop_1 screen.
 */
public class Aboutshop1Menu extends BlockPosMenu {
	public Aboutshop1Menu(int id, Inventory inv, FriendlyByteBuf extraData) {
		super(HostileCivilizationModMenus.ABOUTSHOP_1.get(), id, inv, extraData);
	}
}
