/*
 * Handles presses on alliance shop page 2 on the server. STREAM_CODEC decodes four ints,
 * handleData queues them onto the game thread, and the button id picks a purchase procedure, an
 * enchanted-book trade or a page change. Page changes reuse the received x, y, z, so the new menu
 * opens at the same position as the old one.
 */
package net.mcreator.hostilecivilization.network;

import net.mcreator.hostilecivilization.procedures.BuyProcedure83Procedure;
import net.mcreator.hostilecivilization.procedures.BuyProcedure85Procedure;
import net.mcreator.hostilecivilization.procedures.BuyProcedure86Procedure;
import net.mcreator.hostilecivilization.procedures.ShopTradeProcedure;
import net.mcreator.hostilecivilization.world.inventory.AllianceShopGui3Menu;
import net.mcreator.hostilecivilization.world.inventory.AllianceShopGuiMenu;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.enchantment.Enchantments;
import net.neoforged.neoforge.network.handling.IPayloadContext;

/**
 * The buttons of AllianceShopGui2Screen, alliance shop page 2: enchanted books.
 */
public record AllianceShopGui2ButtonMessage(int buttonID, int x, int y, int z) implements ButtonMessages.Payload {
	public static final Type<AllianceShopGui2ButtonMessage> TYPE = ButtonMessages.type("alliance_shop_gui_2");
	public static final StreamCodec<FriendlyByteBuf, AllianceShopGui2ButtonMessage> STREAM_CODEC = ButtonMessages.codec(AllianceShopGui2ButtonMessage::new);

	@Override
	public Type<AllianceShopGui2ButtonMessage> type() {
		return TYPE;
	}

	public static void handleData(AllianceShopGui2ButtonMessage message, IPayloadContext context) {
		ButtonMessages.handle(message, context, AllianceShopGui2ButtonMessage::handleButtonAction);
	}

	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z) {
		// Returns on the client, so trades and menu opening happen only in the server world.
		if (entity.level().isClientSide())
			return;
		switch (buttonID) {
			case 0 -> BuyProcedure83Procedure.execute(entity.level(), entity);
			// Buttons 1 and 6 move to pages 1 and 3, and ButtonMessages.open does nothing unless
			// the player is a ServerPlayer.
			case 1 -> ButtonMessages.open(entity, x, y, z, AllianceShopGuiMenu::new);
			case 2 -> BuyProcedure85Procedure.execute(entity.level(), entity);
			case 3 -> BuyProcedure86Procedure.execute(entity.level(), entity);
			// Button 4 builds a book through ShopTradeProcedure.book with Unbreaking and 5 and
			// hands it to buyForCoins with 500; button 5 does the same with Sharpness, 7 and 950.
			case 4 -> ShopTradeProcedure.buyForCoins(entity, 500, ShopTradeProcedure.book(entity, Enchantments.UNBREAKING, 5));
			case 5 -> ShopTradeProcedure.buyForCoins(entity, 950, ShopTradeProcedure.book(entity, Enchantments.SHARPNESS, 7));
			case 6 -> ButtonMessages.open(entity, x, y, z, AllianceShopGui3Menu::new);
		}
	}
}
