/*
 * Carries a button press from the second burrowers page, together with its x, y, z. On the server,
 * button 0 closes the container and button 1 opens RappoBurrowerMenu at the same position. This
 * forms a two-page loop with page 1, whose button 1 opens this page.
 */
package net.mcreator.hostilecivilization.network;

import net.mcreator.hostilecivilization.world.inventory.RappoBurrowerMenu;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.handling.IPayloadContext;

/**
 * The buttons of RappoBurrower2Screen, the burrowers book, page 2.
 */
public record RappoBurrower2ButtonMessage(int buttonID, int x, int y, int z) implements ButtonMessages.Payload {
	public static final Type<RappoBurrower2ButtonMessage> TYPE = ButtonMessages.type("rappo_burrower_2");
	public static final StreamCodec<FriendlyByteBuf, RappoBurrower2ButtonMessage> STREAM_CODEC = ButtonMessages.codec(RappoBurrower2ButtonMessage::new);

	@Override
	public Type<RappoBurrower2ButtonMessage> type() {
		return TYPE;
	}

	public static void handleData(RappoBurrower2ButtonMessage message, IPayloadContext context) {
		ButtonMessages.handle(message, context, RappoBurrower2ButtonMessage::handleButtonAction);
	}

	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z) {
		// Returning on the client means the close or page change happens only on the server.
		if (entity.level().isClientSide())
			return;
		// IDs other than 0 and 1 match no case and leave the page open.
		switch (buttonID) {
			case 0 -> entity.closeContainer();
			case 1 -> ButtonMessages.open(entity, x, y, z, RappoBurrowerMenu::new);
		}
	}
}
