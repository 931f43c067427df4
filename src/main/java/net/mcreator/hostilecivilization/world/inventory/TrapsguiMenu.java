package net.mcreator.hostilecivilization.world.inventory;

import net.mcreator.hostilecivilization.init.HostileCivilizationModMenus;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;

/**
 * The server and client side of the trapsgui screen.
 */
public class TrapsguiMenu extends BlockPosMenu {
	public TrapsguiMenu(int id, Inventory inv, FriendlyByteBuf extraData) {
		super(HostileCivilizationModMenus.TRAPSGUI.get(), id, inv, extraData);
	}
}
