/*
 * Button payload for a book screen whose one action is closing it: the server gets the ID and
 * coordinates, and handleButtonAction acts on ID 0 only.
 */
package net.mcreator.hostilecivilization.network;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.handling.IPayloadContext;

/**
 * The buttons of AgnarPage1Screen, the Agnar book: exit.
 */
public record AgnarPage1ButtonMessage(int buttonID, int x, int y, int z) implements ButtonMessages.Payload {
	public static final Type<AgnarPage1ButtonMessage> TYPE = ButtonMessages.type("agnar_page_1");
	public static final StreamCodec<FriendlyByteBuf, AgnarPage1ButtonMessage> STREAM_CODEC = ButtonMessages.codec(AgnarPage1ButtonMessage::new);

	@Override
	public Type<AgnarPage1ButtonMessage> type() {
		return TYPE;
	}

	public static void handleData(AgnarPage1ButtonMessage message, IPayloadContext context) {
		ButtonMessages.handle(message, context, AgnarPage1ButtonMessage::handleButtonAction);
	}

	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z) {
		// Client calls stop here; the close must come from the server.
		if (entity.level().isClientSide())
			return;
		// On the server, closeContainer ends the open menu and tells the client to shut the
		// screen; the coordinates go unused.
		if (buttonID == 0)
			entity.closeContainer();
	}
}
