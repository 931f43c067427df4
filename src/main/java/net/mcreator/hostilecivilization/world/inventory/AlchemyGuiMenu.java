/*
 * Gives the ALCHEMY_GUI menu type its own class; the only constructor passes the window id, player
 * inventory and extra buffer unchanged to BlockPosMenu.
 */
package net.mcreator.hostilecivilization.world.inventory;

import net.mcreator.hostilecivilization.init.HostileCivilizationModMenus;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;

/**
 * The server and client side of the alchemy_gui screen.
 */
public class AlchemyGuiMenu extends BlockPosMenu {
	public AlchemyGuiMenu(int id, Inventory inv, FriendlyByteBuf extraData) {
		super(HostileCivilizationModMenus.ALCHEMY_GUI.get(), id, inv, extraData);
	}
}
