/*
 * Pairs the burrower_guide_page_2 menu type with BlockPosMenu's slotless menu, which stays valid
 * for any player.
 */
package net.mcreator.hostilecivilization.world.inventory;

import net.mcreator.hostilecivilization.init.HostileCivilizationModMenus;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;

/**
 * The server and client side of the burrower_guide_page_2 screen.
 */
public class BurrowerGuidePage2Menu extends BlockPosMenu {
	/**
	 * A null extraData skips reading a position, so x, y and z stay at zero.
	 */
	public BurrowerGuidePage2Menu(int id, Inventory inv, FriendlyByteBuf extraData) {
		super(HostileCivilizationModMenus.BURROWER_GUIDE_PAGE_2.get(), id, inv, extraData);
	}
}
