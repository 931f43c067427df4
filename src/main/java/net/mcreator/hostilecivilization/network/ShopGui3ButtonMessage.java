/*
 * Turns button presses from a coin block shop screen into server actions. The record is the
 * payload, carrying a button ID and a block position. handleData passes the message and its
 * context to ButtonMessages.handle along with handleButtonAction. handleButtonAction picks the
 * action by ID: close the screen, open ShopGui4Menu at the same x, y, z, or spend coin blocks
 * through ShopTradeProcedure, which checks for the full price before taking anything.
 */
package net.mcreator.hostilecivilization.network;

import net.mcreator.hostilecivilization.init.HostileCivilizationModItems;
import net.mcreator.hostilecivilization.procedures.ShopTradeProcedure;
import net.mcreator.hostilecivilization.world.inventory.ShopGui4Menu;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.neoforged.neoforge.network.handling.IPayloadContext;

/**
 * The buttons of ShopGui3Screen, coin block shop page 2: trotyl, grenade 4, no castaway attacks,
 * atomic bomb, beacon.
 */
public record ShopGui3ButtonMessage(int buttonID, int x, int y, int z) implements ButtonMessages.Payload {
	public static final Type<ShopGui3ButtonMessage> TYPE = ButtonMessages.type("shop_gui_3");
	public static final StreamCodec<FriendlyByteBuf, ShopGui3ButtonMessage> STREAM_CODEC = ButtonMessages.codec(ShopGui3ButtonMessage::new);

	@Override
	public Type<ShopGui3ButtonMessage> type() {
		return TYPE;
	}

	public static void handleData(ShopGui3ButtonMessage message, IPayloadContext context) {
		ButtonMessages.handle(message, context, ShopGui3ButtonMessage::handleButtonAction);
	}

	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z) {
		// Trades and menus belong to the server, so on the client this returns at once.
		if (entity.level().isClientSide())
			return;
		// An ID with no case, such as 7 or a negative number, is ignored.
		switch (buttonID) {
			case 0 -> entity.closeContainer();
			case 1 -> ButtonMessages.open(entity, x, y, z, ShopGui4Menu::new);
			case 2 -> ShopTradeProcedure.buyForCoinBlocks(entity, 100, new ItemStack(HostileCivilizationModItems.TROTYL.get()));
			case 3 -> ShopTradeProcedure.buyForCoinBlocks(entity, 70, new ItemStack(HostileCivilizationModItems.GRENADE_LVL_4.get()));
			// buyForCoinBlocks with no goods still takes 700 coin blocks, adds 2 levels and closes
			// the screen. It returns true only when the player held all 700, and only then is
			// every remaining criterion of hostile_civilization:stop_attack awarded.
			case 4 -> {
				if (ShopTradeProcedure.buyForCoinBlocks(entity, 700))
					ShopTradeProcedure.award(entity, "stop_attack");
			}
			case 5 -> ShopTradeProcedure.buyForCoinBlocks(entity, 10000, new ItemStack(HostileCivilizationModItems.ATOMIC_BOMB_SPAWN_EGG.get()));
			case 6 -> ShopTradeProcedure.buyForCoinBlocks(entity, 600, new ItemStack(Items.BEACON));
		}
	}
}
