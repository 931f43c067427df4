package net.mcreator.hostilecivilization.world.inventory;

import net.mcreator.hostilecivilization.init.HostileCivilizationModMenus;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;

/**
 * The server and client side of the raid_gui_4 screen.
 */
public class RaidGui4Menu extends BlockPosMenu {
	public RaidGui4Menu(int id, Inventory inv, FriendlyByteBuf extraData) {
		super(HostileCivilizationModMenus.RAID_GUI_4.get(), id, inv, extraData);
	}
}
