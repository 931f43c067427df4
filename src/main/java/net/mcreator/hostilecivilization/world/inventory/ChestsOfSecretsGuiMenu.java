/*
 * Pairs the chests_of_secrets_gui menu type with BlockPosMenu's slotless menu, which stays valid
 * for any player.
 */
package net.mcreator.hostilecivilization.world.inventory;

import net.mcreator.hostilecivilization.init.HostileCivilizationModMenus;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;

/**
 * The server and client side of the chests_of_secrets_gui screen.
 */
public class ChestsOfSecretsGuiMenu extends BlockPosMenu {
	/**
	 * A null extraData skips reading a position, so x, y and z stay at zero.
	 */
	public ChestsOfSecretsGuiMenu(int id, Inventory inv, FriendlyByteBuf extraData) {
		super(HostileCivilizationModMenus.CHESTS_OF_SECRETS_GUI.get(), id, inv, extraData);
	}
}
