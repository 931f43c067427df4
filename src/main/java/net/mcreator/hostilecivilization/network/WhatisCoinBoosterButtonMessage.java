/*
 * Acts on the server for the single button of an info screen: button 0 opens CombatGui4Menu at the
 * x, y, z the message carries, and any other ID does nothing.
 */
package net.mcreator.hostilecivilization.network;

import net.mcreator.hostilecivilization.world.inventory.CombatGui4Menu;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.handling.IPayloadContext;

/**
 * The buttons of WhatisCoinBoosterScreen, the coin booster page.
 */
public record WhatisCoinBoosterButtonMessage(int buttonID, int x, int y, int z) implements ButtonMessages.Payload {
	public static final Type<WhatisCoinBoosterButtonMessage> TYPE = ButtonMessages.type("whatis_coin_booster");
	public static final StreamCodec<FriendlyByteBuf, WhatisCoinBoosterButtonMessage> STREAM_CODEC = ButtonMessages.codec(WhatisCoinBoosterButtonMessage::new);

	@Override
	public Type<WhatisCoinBoosterButtonMessage> type() {
		return TYPE;
	}

	public static void handleData(WhatisCoinBoosterButtonMessage message, IPayloadContext context) {
		ButtonMessages.handle(message, context, WhatisCoinBoosterButtonMessage::handleButtonAction);
	}

	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z) {
		// Menus are opened from the server, so a client-side call returns at once.
		if (entity.level().isClientSide())
			return;
		// The new menu gets the position from this message, not from the player's current
		// location.
		if (buttonID == 0)
			ButtonMessages.open(entity, x, y, z, CombatGui4Menu::new);
	}
}
