/*
 * Payload for the first alchemy page: on the server, button 0 runs BuyProcedure6Procedure, buttons
 * 1 and 8 move to another menu at the sent position, and buttons 2 to 7 each pass a coin price and
 * a new stack to ShopTradeProcedure.buyForCoins.
 */
package net.mcreator.hostilecivilization.network;

import net.mcreator.hostilecivilization.procedures.BuyProcedure6Procedure;
import net.mcreator.hostilecivilization.procedures.ShopTradeProcedure;
import net.mcreator.hostilecivilization.world.inventory.AlchemyGui2Menu;
import net.mcreator.hostilecivilization.world.inventory.ShopGui1Menu;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.PotionContents;
import net.minecraft.world.item.alchemy.Potions;
import net.neoforged.neoforge.network.handling.IPayloadContext;

/**
 * The buttons of AlchemyGuiScreen, alchemy shop page 1: brewing stand, bottles, potions.
 */
public record AlchemyGuiButtonMessage(int buttonID, int x, int y, int z) implements ButtonMessages.Payload {
	public static final Type<AlchemyGuiButtonMessage> TYPE = ButtonMessages.type("alchemy_gui");
	public static final StreamCodec<FriendlyByteBuf, AlchemyGuiButtonMessage> STREAM_CODEC = ButtonMessages.codec(AlchemyGuiButtonMessage::new);

	@Override
	public Type<AlchemyGuiButtonMessage> type() {
		return TYPE;
	}

	public static void handleData(AlchemyGuiButtonMessage message, IPayloadContext context) {
		ButtonMessages.handle(message, context, AlchemyGuiButtonMessage::handleButtonAction);
	}

	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z) {
		// Client-side calls return at once; every purchase and menu switch is left to the server.
		if (entity.level().isClientSide())
			return;
		switch (buttonID) {
			// Unlike the other purchase buttons, this one hands the level and player to its own
			// procedure instead of a price and stack.
			case 0 -> BuyProcedure6Procedure.execute(entity.level(), entity);
			case 1 -> ButtonMessages.open(entity, x, y, z, ShopGui1Menu::new);
			// One click asks 18 coins for a full stack of 64 glass bottles; the stack is built
			// anew per click.
			case 2 -> ShopTradeProcedure.buyForCoins(entity, 18, new ItemStack(Items.GLASS_BOTTLE, 64));
			// Cases 3 to 5 sell single splash potions made by createItemStack on
			// Items.SPLASH_POTION, while 6 and 7 use Items.POTION for drinkable ones.
			case 3 -> ShopTradeProcedure.buyForCoins(entity, 20, PotionContents.createItemStack(Items.SPLASH_POTION, Potions.POISON));
			case 4 -> ShopTradeProcedure.buyForCoins(entity, 18, PotionContents.createItemStack(Items.SPLASH_POTION, Potions.SLOWNESS));
			case 5 -> ShopTradeProcedure.buyForCoins(entity, 21, PotionContents.createItemStack(Items.SPLASH_POTION, Potions.WEAKNESS));
			case 6 -> ShopTradeProcedure.buyForCoins(entity, 60, PotionContents.createItemStack(Items.POTION, Potions.STRENGTH));
			case 7 -> ShopTradeProcedure.buyForCoins(entity, 40, PotionContents.createItemStack(Items.POTION, Potions.FIRE_RESISTANCE));
			case 8 -> ButtonMessages.open(entity, x, y, z, AlchemyGui2Menu::new);
		}
	}
}
