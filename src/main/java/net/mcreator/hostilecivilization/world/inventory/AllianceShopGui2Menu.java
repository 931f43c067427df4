/*
 * Pairs the alliance_shop_gui_2 menu type with BlockPosMenu's slotless menu, which stays valid for
 * any player.
 */
package net.mcreator.hostilecivilization.world.inventory;

import net.mcreator.hostilecivilization.init.HostileCivilizationModMenus;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;

/**
 * The server and client side of the alliance_shop_gui_2 screen.
 */
public class AllianceShopGui2Menu extends BlockPosMenu {
	/**
	 * A null extraData skips reading a position, so x, y and z stay at zero.
	 */
	public AllianceShopGui2Menu(int id, Inventory inv, FriendlyByteBuf extraData) {
		super(HostileCivilizationModMenus.ALLIANCE_SHOP_GUI_2.get(), id, inv, extraData);
	}
}
