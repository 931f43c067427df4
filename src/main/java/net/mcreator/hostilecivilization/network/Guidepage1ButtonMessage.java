/*
 * Server-side handling of guide page 1's buttons. Id 0 opens GuidePage2Menu at the block position
 * the client sent, and id 1 closes the player's open container instead of opening another menu;
 * other ids do nothing.
 */
package net.mcreator.hostilecivilization.network;

import net.mcreator.hostilecivilization.world.inventory.GuidePage2Menu;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.handling.IPayloadContext;

/**
 * The buttons of Guidepage1Screen, guide page 1.
 */
public record Guidepage1ButtonMessage(int buttonID, int x, int y, int z) implements ButtonMessages.Payload {
	public static final Type<Guidepage1ButtonMessage> TYPE = ButtonMessages.type("guidepage_1");
	public static final StreamCodec<FriendlyByteBuf, Guidepage1ButtonMessage> STREAM_CODEC = ButtonMessages.codec(Guidepage1ButtonMessage::new);

	@Override
	public Type<Guidepage1ButtonMessage> type() {
		return TYPE;
	}

	public static void handleData(Guidepage1ButtonMessage message, IPayloadContext context) {
		ButtonMessages.handle(message, context, Guidepage1ButtonMessage::handleButtonAction);
	}

	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z) {
		// Returns on the client, so opening and closing menus happen on the server only.
		if (entity.level().isClientSide())
			return;
		switch (buttonID) {
			case 0 -> ButtonMessages.open(entity, x, y, z, GuidePage2Menu::new);
			// Closes the menu on the server without opening a replacement, which leaves the guide.
			case 1 -> entity.closeContainer();
		}
	}
}
