/*
 * Server-side dispatcher for the chests of secrets page. Button 0 runs BuyProcedure78Procedure
 * with the player's level and the player, button 1 returns to shop page 1 at the same position,
 * and other ids do nothing.
 */
package net.mcreator.hostilecivilization.network;

import net.mcreator.hostilecivilization.procedures.BuyProcedure78Procedure;
import net.mcreator.hostilecivilization.world.inventory.ShopGui1Menu;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.handling.IPayloadContext;

/**
 * The buttons of ChestsOfSecretsGuiScreen, the chests of secrets page: buys the game.
 */
public record ChestsOfSecretsGuiButtonMessage(int buttonID, int x, int y, int z) implements ButtonMessages.Payload {
	/**
	 * The id is hostile_civilization:chests_of_secrets_gui_buttons.
	 */
	public static final Type<ChestsOfSecretsGuiButtonMessage> TYPE = ButtonMessages.type("chests_of_secrets_gui");
	public static final StreamCodec<FriendlyByteBuf, ChestsOfSecretsGuiButtonMessage> STREAM_CODEC = ButtonMessages.codec(ChestsOfSecretsGuiButtonMessage::new);

	@Override
	public Type<ChestsOfSecretsGuiButtonMessage> type() {
		return TYPE;
	}

	/**
	 * Called by the network layer when the payload arrives, and queues handleButtonAction instead
	 * of running it right away.
	 */
	public static void handleData(ChestsOfSecretsGuiButtonMessage message, IPayloadContext context) {
		ButtonMessages.handle(message, context, ChestsOfSecretsGuiButtonMessage::handleButtonAction);
	}

	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z) {
		if (entity.level().isClientSide())
			return;
		switch (buttonID) {
			case 0 -> BuyProcedure78Procedure.execute(entity.level(), entity);
			// ShopGui1Menu is built from the BlockPos that ButtonMessages.open writes into a fresh
			// buffer.
			case 1 -> ButtonMessages.open(entity, x, y, z, ShopGui1Menu::new);
		}
	}
}
