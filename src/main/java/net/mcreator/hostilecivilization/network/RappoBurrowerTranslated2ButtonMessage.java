/*
 * Carries a button press from the second translated burrowers page, together with its x, y, z. On
 * the server, button 0 closes the container and button 1 opens RappoBurrowerTranslatedMenu at the
 * same position. The translated pages link only to each other, not to the untranslated pair.
 */
package net.mcreator.hostilecivilization.network;

import net.mcreator.hostilecivilization.world.inventory.RappoBurrowerTranslatedMenu;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.handling.IPayloadContext;

/**
 * The buttons of RappoBurrowerTranslated2Screen, the translated burrowers book, page 2.
 */
public record RappoBurrowerTranslated2ButtonMessage(int buttonID, int x, int y, int z) implements ButtonMessages.Payload {
	public static final Type<RappoBurrowerTranslated2ButtonMessage> TYPE = ButtonMessages.type("rappo_burrower_translated_2");
	public static final StreamCodec<FriendlyByteBuf, RappoBurrowerTranslated2ButtonMessage> STREAM_CODEC = ButtonMessages.codec(RappoBurrowerTranslated2ButtonMessage::new);

	@Override
	public Type<RappoBurrowerTranslated2ButtonMessage> type() {
		return TYPE;
	}

	public static void handleData(RappoBurrowerTranslated2ButtonMessage message, IPayloadContext context) {
		ButtonMessages.handle(message, context, RappoBurrowerTranslated2ButtonMessage::handleButtonAction);
	}

	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z) {
		// Returning on the client means the close or page change happens only on the server.
		if (entity.level().isClientSide())
			return;
		// IDs other than 0 and 1 match no case and leave the page open.
		switch (buttonID) {
			case 0 -> entity.closeContainer();
			case 1 -> ButtonMessages.open(entity, x, y, z, RappoBurrowerTranslatedMenu::new);
		}
	}
}
