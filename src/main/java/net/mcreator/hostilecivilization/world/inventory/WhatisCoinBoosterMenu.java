/*
 * Pairs the whatis_coin_booster menu type with BlockPosMenu's slotless menu, which stays valid for
 * any player.
 */
package net.mcreator.hostilecivilization.world.inventory;

import net.mcreator.hostilecivilization.init.HostileCivilizationModMenus;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;

/**
 * The server and client side of the whatis_coin_booster screen.
 */
public class WhatisCoinBoosterMenu extends BlockPosMenu {
	/**
	 * A null extraData skips reading a position, so x, y and z stay at zero.
	 */
	public WhatisCoinBoosterMenu(int id, Inventory inv, FriendlyByteBuf extraData) {
		super(HostileCivilizationModMenus.WHATIS_COIN_BOOSTER.get(), id, inv, extraData);
	}
}
