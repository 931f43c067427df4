/*
 * Mirrors guide page 1 for page 2: on the server, 0 closes the menu and 1 goes back to page 1 at
 * the position from the message, so the two pages link to each other.
 */
package net.mcreator.hostilecivilization.network;

import net.mcreator.hostilecivilization.world.inventory.BurrowerGuidePage1Menu;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.handling.IPayloadContext;

/**
 * The buttons of BurrowerGuidePage2Screen, burrower guide page 2.
 */
public record BurrowerGuidePage2ButtonMessage(int buttonID, int x, int y, int z) implements ButtonMessages.Payload {
	/**
	 * Becomes hostile_civilization:burrower_guide_page_2_buttons through the shared
	 * ButtonMessages.type helper.
	 */
	public static final Type<BurrowerGuidePage2ButtonMessage> TYPE = ButtonMessages.type("burrower_guide_page_2");
	public static final StreamCodec<FriendlyByteBuf, BurrowerGuidePage2ButtonMessage> STREAM_CODEC = ButtonMessages.codec(BurrowerGuidePage2ButtonMessage::new);

	@Override
	public Type<BurrowerGuidePage2ButtonMessage> type() {
		return TYPE;
	}

	public static void handleData(BurrowerGuidePage2ButtonMessage message, IPayloadContext context) {
		ButtonMessages.handle(message, context, BurrowerGuidePage2ButtonMessage::handleButtonAction);
	}

	/**
	 * entity is context.player(), the player who sent the packet, and x, y, z are used only to
	 * reopen page 1.
	 */
	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z) {
		if (entity.level().isClientSide())
			return;
		switch (buttonID) {
			case 0 -> entity.closeContainer();
			case 1 -> ButtonMessages.open(entity, x, y, z, BurrowerGuidePage1Menu::new);
		}
	}
}
