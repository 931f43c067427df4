/*
 * Carries a button press from this page, together with its x, y, z. On the server, button 0 closes
 * the player's container and any other ID does nothing.
 */
package net.mcreator.hostilecivilization.network;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.handling.IPayloadContext;

/**
 * The buttons of Rappo1PageScreen, Rappo page 1: exit.
 */
public record Rappo1PageButtonMessage(int buttonID, int x, int y, int z) implements ButtonMessages.Payload {
	public static final Type<Rappo1PageButtonMessage> TYPE = ButtonMessages.type("rappo_1_page");
	public static final StreamCodec<FriendlyByteBuf, Rappo1PageButtonMessage> STREAM_CODEC = ButtonMessages.codec(Rappo1PageButtonMessage::new);

	@Override
	public Type<Rappo1PageButtonMessage> type() {
		return TYPE;
	}

	public static void handleData(Rappo1PageButtonMessage message, IPayloadContext context) {
		ButtonMessages.handle(message, context, Rappo1PageButtonMessage::handleButtonAction);
	}

	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z) {
		// The early return means the close happens only on the server, not on the client.
		if (entity.level().isClientSide())
			return;
		// Only ID 0 is acted on. The x, y, z values arrive in the message but are not used by this
		// page.
		if (buttonID == 0)
			entity.closeContainer();
	}
}
