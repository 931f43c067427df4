/*
 * Server-side handling of the buttons on the first defense shop page. handleData hands the
 * message, its context and handleButtonAction to ButtonMessages.handle, and handleButtonAction
 * maps the button id to one action. Ids 1, 5 and 9 open another menu at the received block
 * position, and id 0 runs BuyProcedure7Procedure. The remaining ids call
 * ShopTradeProcedure.buyForCoins with a fixed price and stack.
 */
package net.mcreator.hostilecivilization.network;

import net.mcreator.hostilecivilization.init.HostileCivilizationModItems;
import net.mcreator.hostilecivilization.procedures.BuyProcedure7Procedure;
import net.mcreator.hostilecivilization.procedures.ShopTradeProcedure;
import net.mcreator.hostilecivilization.world.inventory.DefenseGui2Menu;
import net.mcreator.hostilecivilization.world.inventory.ShopGui1Menu;
import net.mcreator.hostilecivilization.world.inventory.WhatisblockremoverMenu;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.neoforged.neoforge.network.handling.IPayloadContext;

/**
 * The buttons of DefenseGuiScreen, defense shop page 1: cobblestone, cobwebs, buckets, block
 * remover, cactus, obsidian.
 */
public record DefenseGuiButtonMessage(int buttonID, int x, int y, int z) implements ButtonMessages.Payload {
	public static final Type<DefenseGuiButtonMessage> TYPE = ButtonMessages.type("defense_gui");
	public static final StreamCodec<FriendlyByteBuf, DefenseGuiButtonMessage> STREAM_CODEC = ButtonMessages.codec(DefenseGuiButtonMessage::new);

	@Override
	public Type<DefenseGuiButtonMessage> type() {
		return TYPE;
	}

	public static void handleData(DefenseGuiButtonMessage message, IPayloadContext context) {
		ButtonMessages.handle(message, context, DefenseGuiButtonMessage::handleButtonAction);
	}

	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z) {
		// Stops for a client-side player, so menus and purchases change only the server's world.
		if (entity.level().isClientSide())
			return;
		switch (buttonID) {
			// No price or item is passed here. Whatever this button does is decided inside
			// BuyProcedure7Procedure, from the level and the player alone.
			case 0 -> BuyProcedure7Procedure.execute(entity.level(), entity);
			case 1 -> ButtonMessages.open(entity, x, y, z, ShopGui1Menu::new);
			// Prices cover the whole stack, so 40 for 32 cobwebs is 1.25 each, and 70 for 64
			// cactus at id 7 is about 1.1 each.
			case 2 -> ShopTradeProcedure.buyForCoins(entity, 40, new ItemStack(Items.COBWEB, 32));
			case 3 -> ShopTradeProcedure.buyForCoins(entity, 20, new ItemStack(Items.LAVA_BUCKET));
			case 4 -> ShopTradeProcedure.buyForCoins(entity, 16, new ItemStack(Items.WATER_BUCKET));
			case 5 -> ButtonMessages.open(entity, x, y, z, WhatisblockremoverMenu::new);
			case 6 -> ShopTradeProcedure.buyForCoins(entity, 20, new ItemStack(HostileCivilizationModItems.BLOCK_REMOVER.get()));
			case 7 -> ShopTradeProcedure.buyForCoins(entity, 70, new ItemStack(Items.CACTUS, 64));
			case 8 -> ShopTradeProcedure.buyForCoins(entity, 16, new ItemStack(Items.OBSIDIAN));
			case 9 -> ButtonMessages.open(entity, x, y, z, DefenseGui2Menu::new);
		}
	}
}
