/*
 * Pairs the gui_howtobuild_8 menu type with BlockPosMenu's slotless menu, which stays valid for
 * any player.
 */
package net.mcreator.hostilecivilization.world.inventory;

import net.mcreator.hostilecivilization.init.HostileCivilizationModMenus;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;

/**
 * The server and client side of the gui_howtobuild_8 screen.
 */
public class GuiHowtobuild8Menu extends BlockPosMenu {
	/**
	 * A null extraData skips reading a position, so x, y and z stay at zero.
	 */
	public GuiHowtobuild8Menu(int id, Inventory inv, FriendlyByteBuf extraData) {
		super(HostileCivilizationModMenus.GUI_HOWTOBUILD_8.get(), id, inv, extraData);
	}
}
