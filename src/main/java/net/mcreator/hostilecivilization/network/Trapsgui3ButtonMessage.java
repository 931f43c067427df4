/*
 * Acts on the server for a traps shop screen: button 0 closes the screen, 2 and 3 open
 * GuiHowtobuild9Menu and Trapsgui2Menu at the message's x, y, z, and 1 runs
 * BuyProcedure73Procedure with the player's level and the player.
 */
package net.mcreator.hostilecivilization.network;

import net.mcreator.hostilecivilization.procedures.BuyProcedure73Procedure;
import net.mcreator.hostilecivilization.world.inventory.GuiHowtobuild9Menu;
import net.mcreator.hostilecivilization.world.inventory.Trapsgui2Menu;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.handling.IPayloadContext;

/**
 * The buttons of Trapsgui3Screen, traps shop page 3: a trap kit and its how-to page.
 */
public record Trapsgui3ButtonMessage(int buttonID, int x, int y, int z) implements ButtonMessages.Payload {
	public static final Type<Trapsgui3ButtonMessage> TYPE = ButtonMessages.type("trapsgui_3");
	public static final StreamCodec<FriendlyByteBuf, Trapsgui3ButtonMessage> STREAM_CODEC = ButtonMessages.codec(Trapsgui3ButtonMessage::new);

	@Override
	public Type<Trapsgui3ButtonMessage> type() {
		return TYPE;
	}

	public static void handleData(Trapsgui3ButtonMessage message, IPayloadContext context) {
		ButtonMessages.handle(message, context, Trapsgui3ButtonMessage::handleButtonAction);
	}

	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z) {
		// A client-side call returns without acting.
		if (entity.level().isClientSide())
			return;
		// IDs above 3 or below 0 have no case and are ignored.
		switch (buttonID) {
			case 0 -> entity.closeContainer();
			// The price and the goods of this purchase are left entirely to
			// BuyProcedure73Procedure.
			case 1 -> BuyProcedure73Procedure.execute(entity.level(), entity);
			case 2 -> ButtonMessages.open(entity, x, y, z, GuiHowtobuild9Menu::new);
			case 3 -> ButtonMessages.open(entity, x, y, z, Trapsgui2Menu::new);
		}
	}
}
