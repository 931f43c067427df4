/*
 * Acts on the server for an info screen's one button: ID 0 opens DefenseGui2Menu at the message's
 * x, y, z, and any other ID does nothing.
 */
package net.mcreator.hostilecivilization.network;

import net.mcreator.hostilecivilization.world.inventory.DefenseGui2Menu;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.handling.IPayloadContext;

/**
 * The buttons of WhatisSmasherausScreen, the Smasheraus page.
 */
public record WhatisSmasherausButtonMessage(int buttonID, int x, int y, int z) implements ButtonMessages.Payload {
	public static final Type<WhatisSmasherausButtonMessage> TYPE = ButtonMessages.type("whatis_smasheraus");
	public static final StreamCodec<FriendlyByteBuf, WhatisSmasherausButtonMessage> STREAM_CODEC = ButtonMessages.codec(WhatisSmasherausButtonMessage::new);

	@Override
	public Type<WhatisSmasherausButtonMessage> type() {
		return TYPE;
	}

	public static void handleData(WhatisSmasherausButtonMessage message, IPayloadContext context) {
		ButtonMessages.handle(message, context, WhatisSmasherausButtonMessage::handleButtonAction);
	}

	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z) {
		// On the client this returns at once, because menus are opened only by the server.
		if (entity.level().isClientSide())
			return;
		// The menu is opened at the coordinates the message carries, not at the player's own
		// position.
		if (buttonID == 0)
			ButtonMessages.open(entity, x, y, z, DefenseGui2Menu::new);
	}
}
