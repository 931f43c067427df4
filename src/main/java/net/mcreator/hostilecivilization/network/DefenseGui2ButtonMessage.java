/*
 * Server-side handling of the buttons on the second defense shop page. A client sends a button id
 * with a block position, and handleData hands the message, its context and handleButtonAction to
 * ButtonMessages.handle. handleButtonAction then turns the id into one action: ids 0, 1 and 9 open
 * another menu at that same position, and ids 2 to 8 call ShopTradeProcedure.buyForCoins with a
 * fixed price and item stack.
 */
package net.mcreator.hostilecivilization.network;

import net.mcreator.hostilecivilization.init.HostileCivilizationModItems;
import net.mcreator.hostilecivilization.procedures.ShopTradeProcedure;
import net.mcreator.hostilecivilization.world.inventory.DefenseGUI3Menu;
import net.mcreator.hostilecivilization.world.inventory.DefenseGuiMenu;
import net.mcreator.hostilecivilization.world.inventory.WhatisSmasherausMenu;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.neoforged.neoforge.network.handling.IPayloadContext;

/**
 * The buttons of DefenseGui2Screen, defense shop page 2: end stone, nether bricks, reinforced nether
 * brick, Smasheraus fragments I-IV.
 */
public record DefenseGui2ButtonMessage(int buttonID, int x, int y, int z) implements ButtonMessages.Payload {
	public static final Type<DefenseGui2ButtonMessage> TYPE = ButtonMessages.type("defense_gui_2");
	public static final StreamCodec<FriendlyByteBuf, DefenseGui2ButtonMessage> STREAM_CODEC = ButtonMessages.codec(DefenseGui2ButtonMessage::new);

	@Override
	public Type<DefenseGui2ButtonMessage> type() {
		return TYPE;
	}

	public static void handleData(DefenseGui2ButtonMessage message, IPayloadContext context) {
		ButtonMessages.handle(message, context, DefenseGui2ButtonMessage::handleButtonAction);
	}

	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z) {
		// Returns at once for a client-side player, so purchases and menu changes act only on the
		// server's world. Ids outside 0 to 9 fall through the switch and do nothing.
		if (entity.level().isClientSide())
			return;
		switch (buttonID) {
			case 0 -> ButtonMessages.open(entity, x, y, z, DefenseGuiMenu::new);
			case 1 -> ButtonMessages.open(entity, x, y, z, DefenseGUI3Menu::new);
			case 2 -> ShopTradeProcedure.buyForCoins(entity, 65, new ItemStack(Items.END_STONE));
			// Each price buys the whole stack, so 250 for 64 nether bricks is about 3.9 per brick,
			// while 65 buys a single end stone.
			case 3 -> ShopTradeProcedure.buyForCoins(entity, 250, new ItemStack(Items.NETHER_BRICKS, 64));
			// 800 for 32 reinforced nether bricks comes to 25 per brick.
			case 4 -> ShopTradeProcedure.buyForCoins(entity, 800, new ItemStack(HostileCivilizationModItems.REINFORCED_NETHER_BRICK.get(), 32));
			// The four fragment buttons, ids 5 to 8, share one price of 500 and each gives a
			// single item.
			case 5 -> ShopTradeProcedure.buyForCoins(entity, 500, new ItemStack(HostileCivilizationModItems.SMASHERAUS_FRAGMENT_1.get()));
			case 6 -> ShopTradeProcedure.buyForCoins(entity, 500, new ItemStack(HostileCivilizationModItems.SMASHERAUS_FRAGMENT_2.get()));
			case 7 -> ShopTradeProcedure.buyForCoins(entity, 500, new ItemStack(HostileCivilizationModItems.SMASHERAUS_FRAGMENT_3.get()));
			case 8 -> ShopTradeProcedure.buyForCoins(entity, 500, new ItemStack(HostileCivilizationModItems.SMASHERAUS_FRAGMENT_4.get()));
			case 9 -> ButtonMessages.open(entity, x, y, z, WhatisSmasherausMenu::new);
		}
	}
}
