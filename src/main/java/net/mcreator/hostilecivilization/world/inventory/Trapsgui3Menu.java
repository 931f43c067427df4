package net.mcreator.hostilecivilization.world.inventory;

import net.mcreator.hostilecivilization.init.HostileCivilizationModMenus;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;

/**
 * The server and client side of the trapsgui_3 screen.
 */
public class Trapsgui3Menu extends BlockPosMenu {
	public Trapsgui3Menu(int id, Inventory inv, FriendlyByteBuf extraData) {
		super(HostileCivilizationModMenus.TRAPSGUI_3.get(), id, inv, extraData);
	}
}
