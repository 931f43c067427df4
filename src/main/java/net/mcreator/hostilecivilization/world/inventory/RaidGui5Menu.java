package net.mcreator.hostilecivilization.world.inventory;

import net.mcreator.hostilecivilization.init.HostileCivilizationModMenus;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;

/**
 * The server and client side of the raid_gui_5 screen.
 */
public class RaidGui5Menu extends BlockPosMenu {
	public RaidGui5Menu(int id, Inventory inv, FriendlyByteBuf extraData) {
		super(HostileCivilizationModMenus.RAID_GUI_5.get(), id, inv, extraData);
	}
}
