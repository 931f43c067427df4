/*
 * Carries a button press from raid shop page 3, together with the x, y, z it was opened at. On the
 * server, handleButtonAction maps the button ID either to opening another menu or to running a buy
 * procedure. Menus are opened through ButtonMessages.open, which is given the same x, y, z.
 * Buttons 0 and 1 move to RaidGui4Menu and back to RaidGui2Menu. Buttons 2 and 4 run
 * BuyProcedure27 and BuyProcedure28, and buttons 3 and 5 open the GuiHowtobuild6 and
 * GuiHowtobuild7 menus.
 */
package net.mcreator.hostilecivilization.network;

import net.mcreator.hostilecivilization.procedures.BuyProcedure27Procedure;
import net.mcreator.hostilecivilization.procedures.BuyProcedure28Procedure;
import net.mcreator.hostilecivilization.world.inventory.GuiHowtobuild6Menu;
import net.mcreator.hostilecivilization.world.inventory.GuiHowtobuild7Menu;
import net.mcreator.hostilecivilization.world.inventory.RaidGui2Menu;
import net.mcreator.hostilecivilization.world.inventory.RaidGui4Menu;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.handling.IPayloadContext;

/**
 * The buttons of RaidGui3Screen, raid shop page 3: two cannon kits and their how-to pages.
 */
public record RaidGui3ButtonMessage(int buttonID, int x, int y, int z) implements ButtonMessages.Payload {
	public static final Type<RaidGui3ButtonMessage> TYPE = ButtonMessages.type("raid_gui_3");
	public static final StreamCodec<FriendlyByteBuf, RaidGui3ButtonMessage> STREAM_CODEC = ButtonMessages.codec(RaidGui3ButtonMessage::new);

	@Override
	public Type<RaidGui3ButtonMessage> type() {
		return TYPE;
	}

	public static void handleData(RaidGui3ButtonMessage message, IPayloadContext context) {
		ButtonMessages.handle(message, context, RaidGui3ButtonMessage::handleButtonAction);
	}

	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z) {
		// On the client the method returns before the switch, so menus open and purchases run only
		// on the server.
		if (entity.level().isClientSide())
			return;
		// Any ID outside 0 to 5 matches no case and is silently ignored. The open menu stays as it
		// is.
		switch (buttonID) {
			case 0 -> ButtonMessages.open(entity, x, y, z, RaidGui4Menu::new);
			case 1 -> ButtonMessages.open(entity, x, y, z, RaidGui2Menu::new);
			case 2 -> BuyProcedure27Procedure.execute(entity.level(), entity);
			case 3 -> ButtonMessages.open(entity, x, y, z, GuiHowtobuild6Menu::new);
			case 4 -> BuyProcedure28Procedure.execute(entity.level(), entity);
			case 5 -> ButtonMessages.open(entity, x, y, z, GuiHowtobuild7Menu::new);
		}
	}
}
