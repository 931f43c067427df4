/*
 * Acts on the server for a trade block screen's buttons: button 0 closes the screen, 4 opens
 * TradeblockGui2Menu at the message's x, y, z, and 1 to 3 sell one item for coins through
 * ShopTradeProcedure.sell. The scheme sale uses isScheme as its test, so any of the eight scheme
 * items fetches the same 30 coins.
 */
package net.mcreator.hostilecivilization.network;

import java.util.stream.Stream;

import net.mcreator.hostilecivilization.init.HostileCivilizationModItems;
import net.mcreator.hostilecivilization.procedures.ShopTradeProcedure;
import net.mcreator.hostilecivilization.world.inventory.TradeblockGui2Menu;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.neoforged.neoforge.network.handling.IPayloadContext;

/**
 * The buttons of TradeblockGuiScreen, trade block page 1: sells a scheme, the dictionary or a
 * flashbang for coins.
 */
public record TradeblockGuiButtonMessage(int buttonID, int x, int y, int z) implements ButtonMessages.Payload {
	public static final Type<TradeblockGuiButtonMessage> TYPE = ButtonMessages.type("tradeblock_gui");
	public static final StreamCodec<FriendlyByteBuf, TradeblockGuiButtonMessage> STREAM_CODEC = ButtonMessages.codec(TradeblockGuiButtonMessage::new);

	@Override
	public Type<TradeblockGuiButtonMessage> type() {
		return TYPE;
	}

	public static void handleData(TradeblockGuiButtonMessage message, IPayloadContext context) {
		ButtonMessages.handle(message, context, TradeblockGuiButtonMessage::handleButtonAction);
	}

	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z) {
		// Trades run only on the server; on the client nothing happens.
		if (entity.level().isClientSide())
			return;
		switch (buttonID) {
			case 0 -> entity.closeContainer();
			// Only one matching item is taken per press, whichever scheme the inventory search
			// meets first, even when several kinds are held.
			case 1 -> ShopTradeProcedure.sell(entity, TradeblockGuiButtonMessage::isScheme, 30);
			case 2 -> ShopTradeProcedure.sell(entity, HostileCivilizationModItems.GRAKTESHDICTIONARY.get(), 15);
			case 3 -> ShopTradeProcedure.sell(entity, HostileCivilizationModItems.FLASHBANG.get(), 20);
			case 4 -> ButtonMessages.open(entity, x, y, z, TradeblockGui2Menu::new);
		}
	}

	/**
	 * Streams the eight scheme suppliers and stops at the first one whose item the stack is. A
	 * SCHEME_3 stack matches on the third; an empty or unrelated stack checks all eight and gives
	 * false.
	 */
	private static boolean isScheme(ItemStack stack) {
		return Stream.of(HostileCivilizationModItems.SCHEMAT_1, HostileCivilizationModItems.SCHEME_2, HostileCivilizationModItems.SCHEME_3, HostileCivilizationModItems.SCHEME_4,
				HostileCivilizationModItems.SCHEME_5, HostileCivilizationModItems.SCHEME_6, HostileCivilizationModItems.SCHEME_7, HostileCivilizationModItems.SCHEME_8).anyMatch(scheme -> stack.is(scheme.get()));
	}
}
