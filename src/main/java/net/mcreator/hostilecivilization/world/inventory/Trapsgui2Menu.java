package net.mcreator.hostilecivilization.world.inventory;

import net.mcreator.hostilecivilization.init.HostileCivilizationModMenus;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;

/**
 * The server and client side of the trapsgui_2 screen.
 */
public class Trapsgui2Menu extends BlockPosMenu {
	public Trapsgui2Menu(int id, Inventory inv, FriendlyByteBuf extraData) {
		super(HostileCivilizationModMenus.TRAPSGUI_2.get(), id, inv, extraData);
	}
}
