/*
 * Maps button presses from a coin block shop screen to server actions: button 0 closes the screen,
 * 1 opens ShopGui3Menu at the message's x, y, z, and 2 and 3 each run a buy procedure, which is
 * given the player's level and the player.
 */
package net.mcreator.hostilecivilization.network;

import net.mcreator.hostilecivilization.procedures.BuyProcedure95Procedure;
import net.mcreator.hostilecivilization.procedures.BuyProcedure96Procedure;
import net.mcreator.hostilecivilization.world.inventory.ShopGui3Menu;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.handling.IPayloadContext;

/**
 * The buttons of ShopGui4Screen, coin block shop page 3: wither skeleton skull, arrows.
 */
public record ShopGui4ButtonMessage(int buttonID, int x, int y, int z) implements ButtonMessages.Payload {
	public static final Type<ShopGui4ButtonMessage> TYPE = ButtonMessages.type("shop_gui_4");
	public static final StreamCodec<FriendlyByteBuf, ShopGui4ButtonMessage> STREAM_CODEC = ButtonMessages.codec(ShopGui4ButtonMessage::new);

	@Override
	public Type<ShopGui4ButtonMessage> type() {
		return TYPE;
	}

	public static void handleData(ShopGui4ButtonMessage message, IPayloadContext context) {
		ButtonMessages.handle(message, context, ShopGui4ButtonMessage::handleButtonAction);
	}

	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z) {
		// Only the server acts; a client-side call returns without doing anything.
		if (entity.level().isClientSide())
			return;
		// A button ID outside 0 to 3 matches no case and is ignored.
		switch (buttonID) {
			case 0 -> entity.closeContainer();
			case 1 -> ButtonMessages.open(entity, x, y, z, ShopGui3Menu::new);
			case 2 -> BuyProcedure95Procedure.execute(entity.level(), entity);
			case 3 -> BuyProcedure96Procedure.execute(entity.level(), entity);
		}
	}
}
