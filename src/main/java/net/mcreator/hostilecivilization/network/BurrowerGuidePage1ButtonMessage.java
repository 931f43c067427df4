/*
 * Handles the two buttons of guide page 1 on the server: 0 closes the menu and 1 opens page 2 at
 * the same x, y, z. Any other id is ignored.
 */
package net.mcreator.hostilecivilization.network;

import net.mcreator.hostilecivilization.world.inventory.BurrowerGuidePage2Menu;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.handling.IPayloadContext;

/**
 * The buttons of BurrowerGuidePage1Screen, burrower guide page 1.
 */
public record BurrowerGuidePage1ButtonMessage(int buttonID, int x, int y, int z) implements ButtonMessages.Payload {
	public static final Type<BurrowerGuidePage1ButtonMessage> TYPE = ButtonMessages.type("burrower_guide_page_1");
	/**
	 * The wire format is four ints written in the order buttonID, x, y, z, then read back in the
	 * same order into the record constructor.
	 */
	public static final StreamCodec<FriendlyByteBuf, BurrowerGuidePage1ButtonMessage> STREAM_CODEC = ButtonMessages.codec(BurrowerGuidePage1ButtonMessage::new);

	@Override
	public Type<BurrowerGuidePage1ButtonMessage> type() {
		return TYPE;
	}

	public static void handleData(BurrowerGuidePage1ButtonMessage message, IPayloadContext context) {
		// enqueueWork runs the action later on the game thread with the sending player, not on the
		// network thread.
		ButtonMessages.handle(message, context, BurrowerGuidePage1ButtonMessage::handleButtonAction);
	}

	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z) {
		if (entity.level().isClientSide())
			return;
		switch (buttonID) {
			case 0 -> entity.closeContainer();
			case 1 -> ButtonMessages.open(entity, x, y, z, BurrowerGuidePage2Menu::new);
		}
	}
}
