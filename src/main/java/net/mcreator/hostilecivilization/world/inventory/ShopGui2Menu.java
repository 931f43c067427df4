package net.mcreator.hostilecivilization.world.inventory;

import net.mcreator.hostilecivilization.init.HostileCivilizationModMenus;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;

/**
 * The server and client side of the shop_gui_2 screen.
 */
public class ShopGui2Menu extends BlockPosMenu {
	public ShopGui2Menu(int id, Inventory inv, FriendlyByteBuf extraData) {
		super(HostileCivilizationModMenus.SHOP_GUI_2.get(), id, inv, extraData);
	}
}
