/*
 * Carries a button press from raid shop page 4, together with its x, y, z, and acts on it only on
 * the server. Buttons 0 and 1 move forward to RaidGui5Menu and back to RaidGui3Menu, and button 5
 * opens WhatisRaiderausMenu. Purchases go two ways. Buttons 2 and 6 to 9 each run their own
 * numbered buy procedure with the level and the player. Buttons 3 and 4 instead call
 * ShopTradeProcedure.buyForCoins directly, with a number and freshly built item stacks.
 */
package net.mcreator.hostilecivilization.network;

import net.mcreator.hostilecivilization.procedures.BuyProcedure29Procedure;
import net.mcreator.hostilecivilization.procedures.BuyProcedure67Procedure;
import net.mcreator.hostilecivilization.procedures.BuyProcedure68Procedure;
import net.mcreator.hostilecivilization.procedures.BuyProcedure69Procedure;
import net.mcreator.hostilecivilization.procedures.BuyProcedure70Procedure;
import net.mcreator.hostilecivilization.procedures.ShopTradeProcedure;
import net.mcreator.hostilecivilization.world.inventory.RaidGui3Menu;
import net.mcreator.hostilecivilization.world.inventory.RaidGui5Menu;
import net.mcreator.hostilecivilization.world.inventory.WhatisRaiderausMenu;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.neoforged.neoforge.network.handling.IPayloadContext;

/**
 * The buttons of RaidGui4Screen, raid shop page 4: dispenser, redstone, repeater, Raideraus
 * fragments I-IV.
 */
public record RaidGui4ButtonMessage(int buttonID, int x, int y, int z) implements ButtonMessages.Payload {
	public static final Type<RaidGui4ButtonMessage> TYPE = ButtonMessages.type("raid_gui_4");
	public static final StreamCodec<FriendlyByteBuf, RaidGui4ButtonMessage> STREAM_CODEC = ButtonMessages.codec(RaidGui4ButtonMessage::new);

	@Override
	public Type<RaidGui4ButtonMessage> type() {
		return TYPE;
	}

	public static void handleData(RaidGui4ButtonMessage message, IPayloadContext context) {
		ButtonMessages.handle(message, context, RaidGui4ButtonMessage::handleButtonAction);
	}

	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z) {
		// Returning on the client keeps every menu change and purchase on the server side.
		if (entity.level().isClientSide())
			return;
		// IDs above 9 or below 0 match no case and do nothing.
		switch (buttonID) {
			case 0 -> ButtonMessages.open(entity, x, y, z, RaidGui5Menu::new);
			case 1 -> ButtonMessages.open(entity, x, y, z, RaidGui3Menu::new);
			case 2 -> BuyProcedure29Procedure.execute(entity.level(), entity);
			// A new ItemStack is built on each press, so no stack object is shared between
			// purchases. Button 3 passes 5 with a stack of two redstone, and button 4 passes 15
			// with a single repeater.
			case 3 -> ShopTradeProcedure.buyForCoins(entity, 5, new ItemStack(Items.REDSTONE, 2));
			case 4 -> ShopTradeProcedure.buyForCoins(entity, 15, new ItemStack(Items.REPEATER));
			case 5 -> ButtonMessages.open(entity, x, y, z, WhatisRaiderausMenu::new);
			// Buttons 6 to 9 do not go through buyForCoins. Each one calls a separate procedure,
			// and only the level and the player are passed in.
			case 6 -> BuyProcedure67Procedure.execute(entity.level(), entity);
			case 7 -> BuyProcedure68Procedure.execute(entity.level(), entity);
			case 8 -> BuyProcedure69Procedure.execute(entity.level(), entity);
			case 9 -> BuyProcedure70Procedure.execute(entity.level(), entity);
		}
	}
}
