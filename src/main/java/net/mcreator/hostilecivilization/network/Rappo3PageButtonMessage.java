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
 * The buttons of Rappo3PageScreen, Rappo page 3: exit.
 */
public record Rappo3PageButtonMessage(int buttonID, int x, int y, int z) implements ButtonMessages.Payload {
	public static final Type<Rappo3PageButtonMessage> TYPE = ButtonMessages.type("rappo_3_page");
	public static final StreamCodec<FriendlyByteBuf, Rappo3PageButtonMessage> STREAM_CODEC = ButtonMessages.codec(Rappo3PageButtonMessage::new);

	@Override
	public Type<Rappo3PageButtonMessage> type() {
		return TYPE;
	}

	public static void handleData(Rappo3PageButtonMessage message, IPayloadContext context) {
		ButtonMessages.handle(message, context, Rappo3PageButtonMessage::handleButtonAction);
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
