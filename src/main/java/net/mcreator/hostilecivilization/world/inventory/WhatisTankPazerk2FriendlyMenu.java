/*
 * Binds the WHATIS_TANK_PAZERK_2_FRIENDLY menu type from the mod's menu registry to the shared
 * block-position menu base, handing the window id, player inventory and opening buffer straight on
 * to it.
 */
package net.mcreator.hostilecivilization.world.inventory;

import net.mcreator.hostilecivilization.init.HostileCivilizationModMenus;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;

/**
 * The server and client side of the whatis_tank_pazerk_2_friendly screen.
 */
public class WhatisTankPazerk2FriendlyMenu extends BlockPosMenu {
	public WhatisTankPazerk2FriendlyMenu(int id, Inventory inv, FriendlyByteBuf extraData) {
		super(HostileCivilizationModMenus.WHATIS_TANK_PAZERK_2_FRIENDLY.get(), id, inv, extraData);
	}
}
