/*
 * Carries a button press from the first translated burrowers page, together with its x, y, z. On
 * the server, button 0 closes the container and button 1 opens RappoBurrowerTranslated2Menu at the
 * same position. The translated pages link only to each other, not to the untranslated pair.
 */
package net.mcreator.hostilecivilization.network;

import net.mcreator.hostilecivilization.world.inventory.RappoBurrowerTranslated2Menu;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.handling.IPayloadContext;

/**
 * The buttons of RappoBurrowerTranslatedScreen, the translated burrowers book, page 1.
 */
public record RappoBurrowerTranslatedButtonMessage(int buttonID, int x, int y, int z) implements ButtonMessages.Payload {
	public static final Type<RappoBurrowerTranslatedButtonMessage> TYPE = ButtonMessages.type("rappo_burrower_translated");
	public static final StreamCodec<FriendlyByteBuf, RappoBurrowerTranslatedButtonMessage> STREAM_CODEC = ButtonMessages.codec(RappoBurrowerTranslatedButtonMessage::new);

	@Override
	public Type<RappoBurrowerTranslatedButtonMessage> type() {
		return TYPE;
	}

	public static void handleData(RappoBurrowerTranslatedButtonMessage message, IPayloadContext context) {
		ButtonMessages.handle(message, context, RappoBurrowerTranslatedButtonMessage::handleButtonAction);
	}

	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z) {
		// Returning on the client means the close or page change happens only on the server.
		if (entity.level().isClientSide())
			return;
		// IDs other than 0 and 1 match no case and leave the page open.
		switch (buttonID) {
			case 0 -> entity.closeContainer();
			case 1 -> ButtonMessages.open(entity, x, y, z, RappoBurrowerTranslated2Menu::new);
		}
	}
}
