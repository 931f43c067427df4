/*
 * Acts on the server for an info screen's one button: ID 0 opens RaidGui5Menu at the x, y, z the
 * message carries, and any other ID does nothing.
 */
package net.mcreator.hostilecivilization.network;

import net.mcreator.hostilecivilization.world.inventory.RaidGui5Menu;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.handling.IPayloadContext;

/**
 * The buttons of WhatisTankPazerk2FriendlyScreen, the friendly Tank Pazerk 2 page.
 */
public record WhatisTankPazerk2FriendlyButtonMessage(int buttonID, int x, int y, int z) implements ButtonMessages.Payload {
	public static final Type<WhatisTankPazerk2FriendlyButtonMessage> TYPE = ButtonMessages.type("whatis_tank_pazerk_2_friendly");
	public static final StreamCodec<FriendlyByteBuf, WhatisTankPazerk2FriendlyButtonMessage> STREAM_CODEC = ButtonMessages.codec(WhatisTankPazerk2FriendlyButtonMessage::new);

	@Override
	public Type<WhatisTankPazerk2FriendlyButtonMessage> type() {
		return TYPE;
	}

	public static void handleData(WhatisTankPazerk2FriendlyButtonMessage message, IPayloadContext context) {
		ButtonMessages.handle(message, context, WhatisTankPazerk2FriendlyButtonMessage::handleButtonAction);
	}

	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z) {
		// On the client this returns immediately, because only the server opens menus.
		if (entity.level().isClientSide())
			return;
		// The menu is opened at the coordinates the message carries, not at the player's own
		// position, even when the player has moved.
		if (buttonID == 0)
			ButtonMessages.open(entity, x, y, z, RaidGui5Menu::new);
	}
}
