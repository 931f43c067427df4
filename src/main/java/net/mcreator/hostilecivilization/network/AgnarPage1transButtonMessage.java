/*
 * Payload for the translated book's buttons, built with the ButtonMessages helpers; the
 * server-side handler ignores the coordinates and only closes the menu for button 0.
 */
package net.mcreator.hostilecivilization.network;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.handling.IPayloadContext;

/**
 * The buttons of AgnarPage1transScreen, the translated Agnar book: exit.
 */
public record AgnarPage1transButtonMessage(int buttonID, int x, int y, int z) implements ButtonMessages.Payload {
	public static final Type<AgnarPage1transButtonMessage> TYPE = ButtonMessages.type("agnar_page_1trans");
	public static final StreamCodec<FriendlyByteBuf, AgnarPage1transButtonMessage> STREAM_CODEC = ButtonMessages.codec(AgnarPage1transButtonMessage::new);

	@Override
	public Type<AgnarPage1transButtonMessage> type() {
		return TYPE;
	}

	public static void handleData(AgnarPage1transButtonMessage message, IPayloadContext context) {
		ButtonMessages.handle(message, context, AgnarPage1transButtonMessage::handleButtonAction);
	}

	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z) {
		// Returns on the client, leaving the close to the server side.
		if (entity.level().isClientSide())
			return;
		// Player.closeContainer on a server player drops the current menu and sends the close to
		// the client, so the screen shuts.
		if (buttonID == 0)
			entity.closeContainer();
	}
}
