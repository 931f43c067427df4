/*
 * Carries a button press from the first burrowers page, together with its x, y, z. On the server,
 * button 0 closes the container and button 1 opens RappoBurrower2Menu at the same position. Page
 * 2's own button 1 opens this page again.
 */
package net.mcreator.hostilecivilization.network;

import net.mcreator.hostilecivilization.world.inventory.RappoBurrower2Menu;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.handling.IPayloadContext;

/**
 * The buttons of RappoBurrowerScreen, the burrowers book, page 1.
 */
public record RappoBurrowerButtonMessage(int buttonID, int x, int y, int z) implements ButtonMessages.Payload {
	public static final Type<RappoBurrowerButtonMessage> TYPE = ButtonMessages.type("rappo_burrower");
	public static final StreamCodec<FriendlyByteBuf, RappoBurrowerButtonMessage> STREAM_CODEC = ButtonMessages.codec(RappoBurrowerButtonMessage::new);

	@Override
	public Type<RappoBurrowerButtonMessage> type() {
		return TYPE;
	}

	public static void handleData(RappoBurrowerButtonMessage message, IPayloadContext context) {
		ButtonMessages.handle(message, context, RappoBurrowerButtonMessage::handleButtonAction);
	}

	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z) {
		// Returning on the client means the close or page change happens only on the server.
		if (entity.level().isClientSide())
			return;
		// IDs other than 0 and 1 match no case and leave the page open.
		switch (buttonID) {
			case 0 -> entity.closeContainer();
			case 1 -> ButtonMessages.open(entity, x, y, z, RappoBurrower2Menu::new);
		}
	}
}
