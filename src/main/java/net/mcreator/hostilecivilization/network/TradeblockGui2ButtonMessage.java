/*
 * Turns button presses from a trade block screen into sales. Four buttons each sell one item for a
 * fixed number of coins through ShopTradeProcedure.sell. Button 3 opens TradeblockGuiMenu at the
 * message's x, y, z.
 */
package net.mcreator.hostilecivilization.network;

import net.mcreator.hostilecivilization.init.HostileCivilizationModItems;
import net.mcreator.hostilecivilization.procedures.ShopTradeProcedure;
import net.mcreator.hostilecivilization.world.inventory.TradeblockGuiMenu;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Items;
import net.neoforged.neoforge.network.handling.IPayloadContext;

/**
 * The buttons of TradeblockGui2Screen, trade block page 2: sells a molotov, the Agnar book, a
 * machete or the burrowers book (next leads nowhere).
 */
public record TradeblockGui2ButtonMessage(int buttonID, int x, int y, int z) implements ButtonMessages.Payload {
	public static final Type<TradeblockGui2ButtonMessage> TYPE = ButtonMessages.type("tradeblock_gui_2");
	public static final StreamCodec<FriendlyByteBuf, TradeblockGui2ButtonMessage> STREAM_CODEC = ButtonMessages.codec(TradeblockGui2ButtonMessage::new);

	@Override
	public Type<TradeblockGui2ButtonMessage> type() {
		return TYPE;
	}

	public static void handleData(TradeblockGui2ButtonMessage message, IPayloadContext context) {
		ButtonMessages.handle(message, context, TradeblockGui2ButtonMessage::handleButtonAction);
	}

	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z) {
		// On the client this returns at once; coins are only moved on the server.
		if (entity.level().isClientSide())
			return;
		// No case handles button 1, so pressing it, or any other unlisted ID, changes nothing.
		switch (buttonID) {
			// sell takes one molotov from the inventory or the crafting grid and pays 30 coins. If
			// the player has none, nothing happens and the screen stays open.
			case 0 -> ShopTradeProcedure.sell(entity, HostileCivilizationModItems.MOLOTOV.get(), 30);
			case 2 -> ShopTradeProcedure.sell(entity, HostileCivilizationModItems.AGNAR_BOOK.get(), 20);
			case 3 -> ButtonMessages.open(entity, x, y, z, TradeblockGuiMenu::new);
			case 4 -> ShopTradeProcedure.sell(entity, HostileCivilizationModItems.MACHETE.get(), 30);
			case 5 -> ShopTradeProcedure.sell(entity, HostileCivilizationModItems.RAPPO_BURROWERS.get(), 40);
		}
	}
}
