/*
 * Payload for the second alchemy page: the server maps button 0 back to the first page and buttons
 * 2 to 4 to potion purchases, each a coin price and a stack passed to
 * ShopTradeProcedure.buyForCoins.
 */
package net.mcreator.hostilecivilization.network;

import net.mcreator.hostilecivilization.procedures.ShopTradeProcedure;
import net.mcreator.hostilecivilization.world.inventory.AlchemyGuiMenu;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.PotionContents;
import net.minecraft.world.item.alchemy.Potions;
import net.neoforged.neoforge.network.handling.IPayloadContext;

/**
 * The buttons of AlchemyGui2Screen, alchemy shop page 2: potions (next leads nowhere).
 */
public record AlchemyGui2ButtonMessage(int buttonID, int x, int y, int z) implements ButtonMessages.Payload {
	public static final Type<AlchemyGui2ButtonMessage> TYPE = ButtonMessages.type("alchemy_gui_2");
	public static final StreamCodec<FriendlyByteBuf, AlchemyGui2ButtonMessage> STREAM_CODEC = ButtonMessages.codec(AlchemyGui2ButtonMessage::new);

	@Override
	public Type<AlchemyGui2ButtonMessage> type() {
		return TYPE;
	}

	public static void handleData(AlchemyGui2ButtonMessage message, IPayloadContext context) {
		ButtonMessages.handle(message, context, AlchemyGui2ButtonMessage::handleButtonAction);
	}

	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z) {
		// Returns on the client so trades and menu changes happen only on the server.
		if (entity.level().isClientSide())
			return;
		// IDs without a case fall through the switch and change nothing.
		switch (buttonID) {
			case 0 -> ButtonMessages.open(entity, x, y, z, AlchemyGuiMenu::new);
			// createItemStack makes a fresh one-item POTION stack holding the given potion, so
			// case 2 offers one swiftness potion for 35 coins; cases 3 and 4 do the same at 70 and
			// 100.
			case 2 -> ShopTradeProcedure.buyForCoins(entity, 35, PotionContents.createItemStack(Items.POTION, Potions.SWIFTNESS));
			case 3 -> ShopTradeProcedure.buyForCoins(entity, 70, PotionContents.createItemStack(Items.POTION, Potions.REGENERATION));
			case 4 -> ShopTradeProcedure.buyForCoins(entity, 100, PotionContents.createItemStack(Items.POTION, Potions.NIGHT_VISION));
		}
	}
}
