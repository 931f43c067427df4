/*
 * Pairs the flashbanggui menu type with BlockPosMenu's slotless menu, which stays valid for any
 * player.
 */
package net.mcreator.hostilecivilization.world.inventory;

import net.mcreator.hostilecivilization.init.HostileCivilizationModMenus;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;

/**
 * The server and client side of the flashbanggui screen.
 */
public class FlashbangguiMenu extends BlockPosMenu {
	/**
	 * A null extraData skips reading a position, so x, y and z stay at zero.
	 */
	public FlashbangguiMenu(int id, Inventory inv, FriendlyByteBuf extraData) {
		super(HostileCivilizationModMenus.FLASHBANGGUI.get(), id, inv, extraData);
	}
}
