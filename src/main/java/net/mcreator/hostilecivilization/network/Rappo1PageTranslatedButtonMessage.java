/*
 * Carries a button press from the translated page, together with its x, y, z. On the server,
 * button 0 closes the player's container and any other ID does nothing.
 */
package net.mcreator.hostilecivilization.network;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.handling.IPayloadContext;

/**
 * The buttons of Rappo1PageTranslatedScreen, translated Rappo page 1: exit.
 */
public record Rappo1PageTranslatedButtonMessage(int buttonID, int x, int y, int z) implements ButtonMessages.Payload {
	public static final Type<Rappo1PageTranslatedButtonMessage> TYPE = ButtonMessages.type("rappo_1_page_translated");
	public static final StreamCodec<FriendlyByteBuf, Rappo1PageTranslatedButtonMessage> STREAM_CODEC = ButtonMessages.codec(Rappo1PageTranslatedButtonMessage::new);

	@Override
	public Type<Rappo1PageTranslatedButtonMessage> type() {
		return TYPE;
	}

	public static void handleData(Rappo1PageTranslatedButtonMessage message, IPayloadContext context) {
		ButtonMessages.handle(message, context, Rappo1PageTranslatedButtonMessage::handleButtonAction);
	}

	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z) {
		// The early return means the close happens only on the server, not on the client.
		if (entity.level().isClientSide())
			return;
		// Only ID 0 is acted on. The x, y, z values come with every message but this handler never
		// reads them.
		if (buttonID == 0)
			entity.closeContainer();
	}
}
