/*
 * Pairs the alliance_shop_gui_3 menu type with BlockPosMenu's slotless menu, which stays valid for
 * any player.
 */
package net.mcreator.hostilecivilization.world.inventory;

import net.mcreator.hostilecivilization.init.HostileCivilizationModMenus;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;

/**
 * The server and client side of the alliance_shop_gui_3 screen.
 */
public class AllianceShopGui3Menu extends BlockPosMenu {
	/**
	 * A null extraData skips reading a position, so x, y and z stay at zero.
	 */
	public AllianceShopGui3Menu(int id, Inventory inv, FriendlyByteBuf extraData) {
		super(HostileCivilizationModMenus.ALLIANCE_SHOP_GUI_3.get(), id, inv, extraData);
	}
}
