/*
 * Record payload of a button ID plus the x, y, z the screen sends; its type and codec come from
 * ButtonMessages helpers, and handleData passes handleButtonAction to ButtonMessages.handle.
 */
package net.mcreator.hostilecivilization.network;

import net.mcreator.hostilecivilization.world.inventory.ShopGui1Menu;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.handling.IPayloadContext;

/**
 * The buttons of AboutcurrencyScreen, the currency page.
 */
public record AboutcurrencyButtonMessage(int buttonID, int x, int y, int z) implements ButtonMessages.Payload {
	public static final Type<AboutcurrencyButtonMessage> TYPE = ButtonMessages.type("aboutcurrency");
	public static final StreamCodec<FriendlyByteBuf, AboutcurrencyButtonMessage> STREAM_CODEC = ButtonMessages.codec(AboutcurrencyButtonMessage::new);

	@Override
	public Type<AboutcurrencyButtonMessage> type() {
		return TYPE;
	}

	public static void handleData(AboutcurrencyButtonMessage message, IPayloadContext context) {
		ButtonMessages.handle(message, context, AboutcurrencyButtonMessage::handleButtonAction);
	}

	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z) {
		// Nothing happens on the client; menus are only opened from the server.
		if (entity.level().isClientSide())
			return;
		// Button 0 opens ShopGui1Menu at the sent position; every other ID is ignored.
		if (buttonID == 0)
			ButtonMessages.open(entity, x, y, z, ShopGui1Menu::new);
	}
}
