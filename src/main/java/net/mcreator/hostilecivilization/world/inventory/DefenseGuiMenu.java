/*
 * Pairs the defense_gui menu type with BlockPosMenu's slotless menu, which stays valid for any
 * player.
 */
package net.mcreator.hostilecivilization.world.inventory;

import net.mcreator.hostilecivilization.init.HostileCivilizationModMenus;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;

/**
 * The server and client side of the defense_gui screen.
 */
public class DefenseGuiMenu extends BlockPosMenu {
	/**
	 * A null extraData skips reading a position, so x, y and z stay at zero.
	 */
	public DefenseGuiMenu(int id, Inventory inv, FriendlyByteBuf extraData) {
		super(HostileCivilizationModMenus.DEFENSE_GUI.get(), id, inv, extraData);
	}
}
