/*
 * Carries a button press from raid shop page 2, together with the x, y, z it was opened at. On the
 * server, handleButtonAction maps the button ID either to opening another menu or to running a buy
 * procedure. Menus are opened through ButtonMessages.open, which is given the same x, y, z.
 * Buttons 0 and 1 step to RaidGui3Menu and RaidGuiMenu. Buttons 2 and 4 run BuyProcedure24 and
 * BuyProcedure26, and buttons 3 and 5 open the Guihowtobuild4 and GuiHowtobuild5 menus.
 */
package net.mcreator.hostilecivilization.network;

import net.mcreator.hostilecivilization.procedures.BuyProcedure24Procedure;
import net.mcreator.hostilecivilization.procedures.BuyProcedure26Procedure;
import net.mcreator.hostilecivilization.world.inventory.GuiHowtobuild5Menu;
import net.mcreator.hostilecivilization.world.inventory.Guihowtobuild4Menu;
import net.mcreator.hostilecivilization.world.inventory.RaidGui3Menu;
import net.mcreator.hostilecivilization.world.inventory.RaidGuiMenu;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.handling.IPayloadContext;

/**
 * The buttons of RaidGui2Screen, raid shop page 2: two cannon kits and their how-to pages.
 */
public record RaidGui2ButtonMessage(int buttonID, int x, int y, int z) implements ButtonMessages.Payload {
	public static final Type<RaidGui2ButtonMessage> TYPE = ButtonMessages.type("raid_gui_2");
	public static final StreamCodec<FriendlyByteBuf, RaidGui2ButtonMessage> STREAM_CODEC = ButtonMessages.codec(RaidGui2ButtonMessage::new);

	@Override
	public Type<RaidGui2ButtonMessage> type() {
		return TYPE;
	}

	public static void handleData(RaidGui2ButtonMessage message, IPayloadContext context) {
		ButtonMessages.handle(message, context, RaidGui2ButtonMessage::handleButtonAction);
	}

	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z) {
		// On the client the method returns before the switch, so menus open and purchases run only
		// on the server.
		if (entity.level().isClientSide())
			return;
		// Any ID outside 0 to 5 matches no case and is silently ignored. The open menu stays as it
		// is.
		switch (buttonID) {
			case 0 -> ButtonMessages.open(entity, x, y, z, RaidGui3Menu::new);
			case 1 -> ButtonMessages.open(entity, x, y, z, RaidGuiMenu::new);
			case 2 -> BuyProcedure24Procedure.execute(entity.level(), entity);
			case 3 -> ButtonMessages.open(entity, x, y, z, Guihowtobuild4Menu::new);
			case 4 -> BuyProcedure26Procedure.execute(entity.level(), entity);
			case 5 -> ButtonMessages.open(entity, x, y, z, GuiHowtobuild5Menu::new);
		}
	}
}
