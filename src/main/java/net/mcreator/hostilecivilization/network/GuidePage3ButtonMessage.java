/*
 * Server-side handling of guide page 3's buttons, reached through handleData and
 * ButtonMessages.handle. Button id 1 reopens GuidePage2Menu at the received block position, and
 * any other id does nothing.
 */
package net.mcreator.hostilecivilization.network;

import net.mcreator.hostilecivilization.world.inventory.GuidePage2Menu;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.handling.IPayloadContext;

/**
 * The buttons of GuidePage3Screen, guide page 3 (next leads nowhere).
 */
public record GuidePage3ButtonMessage(int buttonID, int x, int y, int z) implements ButtonMessages.Payload {
	public static final Type<GuidePage3ButtonMessage> TYPE = ButtonMessages.type("guide_page_3");
	public static final StreamCodec<FriendlyByteBuf, GuidePage3ButtonMessage> STREAM_CODEC = ButtonMessages.codec(GuidePage3ButtonMessage::new);

	@Override
	public Type<GuidePage3ButtonMessage> type() {
		return TYPE;
	}

	public static void handleData(GuidePage3ButtonMessage message, IPayloadContext context) {
		ButtonMessages.handle(message, context, GuidePage3ButtonMessage::handleButtonAction);
	}

	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z) {
		// Returns for a client-side player, so the menu changes only on the server.
		if (entity.level().isClientSide())
			return;
		// Only id 1 is checked. The message still carries x, y and z, so the previous page opens
		// at the same position.
		if (buttonID == 1)
			ButtonMessages.open(entity, x, y, z, GuidePage2Menu::new);
	}
}
