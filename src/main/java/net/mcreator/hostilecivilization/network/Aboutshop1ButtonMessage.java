/*
 * Carries the pressed button's ID and the sent x, y, z; TYPE and STREAM_CODEC are made by
 * ButtonMessages, and handleData routes the message through ButtonMessages.handle to
 * handleButtonAction.
 */
package net.mcreator.hostilecivilization.network;

import net.mcreator.hostilecivilization.world.inventory.ShopGui1Menu;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.handling.IPayloadContext;

/**
 * The buttons of Aboutshop1Screen, the shop page.
 */
public record Aboutshop1ButtonMessage(int buttonID, int x, int y, int z) implements ButtonMessages.Payload {
	public static final Type<Aboutshop1ButtonMessage> TYPE = ButtonMessages.type("aboutshop_1");
	public static final StreamCodec<FriendlyByteBuf, Aboutshop1ButtonMessage> STREAM_CODEC = ButtonMessages.codec(Aboutshop1ButtonMessage::new);

	@Override
	public Type<Aboutshop1ButtonMessage> type() {
		return TYPE;
	}

	public static void handleData(Aboutshop1ButtonMessage message, IPayloadContext context) {
		ButtonMessages.handle(message, context, Aboutshop1ButtonMessage::handleButtonAction);
	}

	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z) {
		// Only the server acts, so a call on the client side returns at once.
		if (entity.level().isClientSide())
			return;
		// ID 0 leads back to ShopGui1Menu, opened at the message's coordinates; other IDs do
		// nothing.
		if (buttonID == 0)
			ButtonMessages.open(entity, x, y, z, ShopGui1Menu::new);
	}
}
