/*
 * Ties the WHATISBLOCKREMOVER registered menu type to the shared block-position menu base; the
 * window id, inventory and opening buffer pass through unchanged.
 */
package net.mcreator.hostilecivilization.world.inventory;

import net.mcreator.hostilecivilization.init.HostileCivilizationModMenus;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;

/**
 * The server and client side of the whatisblockremover screen.
 */
public class WhatisblockremoverMenu extends BlockPosMenu {
	public WhatisblockremoverMenu(int id, Inventory inv, FriendlyByteBuf extraData) {
		super(HostileCivilizationModMenus.WHATISBLOCKREMOVER.get(), id, inv, extraData);
	}
}
