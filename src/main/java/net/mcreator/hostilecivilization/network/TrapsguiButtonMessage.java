/*
 * Acts on the server for a traps shop screen. Buttons 0, 2, 3 and 5 open ShopGui1Menu, two how-to
 * menus and Trapsgui2Menu at the message's x, y, z. Buttons 1 and 4 buy trap kits for coins. Each
 * kit is a list of item stacks handed to buyForCoins, which checks the full price before taking
 * coins and then gives every stack.
 */
package net.mcreator.hostilecivilization.network;

import net.mcreator.hostilecivilization.procedures.ShopTradeProcedure;
import net.mcreator.hostilecivilization.world.inventory.GuiHowtobuild1Menu;
import net.mcreator.hostilecivilization.world.inventory.GuiHowtobuild3Menu;
import net.mcreator.hostilecivilization.world.inventory.ShopGui1Menu;
import net.mcreator.hostilecivilization.world.inventory.Trapsgui2Menu;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.PotionContents;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraft.world.item.enchantment.Enchantments;
import net.neoforged.neoforge.network.handling.IPayloadContext;

/**
 * The buttons of TrapsguiScreen, traps shop page 1: two trap kits and their how-to pages.
 */
public record TrapsguiButtonMessage(int buttonID, int x, int y, int z) implements ButtonMessages.Payload {
	public static final Type<TrapsguiButtonMessage> TYPE = ButtonMessages.type("trapsgui");
	public static final StreamCodec<FriendlyByteBuf, TrapsguiButtonMessage> STREAM_CODEC = ButtonMessages.codec(TrapsguiButtonMessage::new);

	@Override
	public Type<TrapsguiButtonMessage> type() {
		return TYPE;
	}

	public static void handleData(TrapsguiButtonMessage message, IPayloadContext context) {
		ButtonMessages.handle(message, context, TrapsguiButtonMessage::handleButtonAction);
	}

	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z) {
		// Only the server buys or opens menus; the client returns here.
		if (entity.level().isClientSide())
			return;
		switch (buttonID) {
			case 0 -> ButtonMessages.open(entity, x, y, z, ShopGui1Menu::new);
			case 1 -> ShopTradeProcedure.buyForCoins(entity, 40, new ItemStack(Items.REDSTONE), new ItemStack(Items.STICKY_PISTON, 9), new ItemStack(Items.SOUL_SAND, 9), ShopTradeProcedure.book(entity, Enchantments.SOUL_SPEED, 1), new ItemStack(Items.LEVER), new ItemStack(Items.COBBLESTONE, 128), new ItemStack(Items.LAVA_BUCKET, 2));
			case 2 -> ButtonMessages.open(entity, x, y, z, GuiHowtobuild1Menu::new);
			case 3 -> ButtonMessages.open(entity, x, y, z, GuiHowtobuild3Menu::new);
			// Costs 190 coins. The slowness potions are one stack of 8, but give splits stacks by
			// the item's maximum size, which is 1 for splash potions, so they arrive as eight
			// single potions.
			case 4 -> ShopTradeProcedure.buyForCoins(entity, 190, new ItemStack(Items.REDSTONE, 8), new ItemStack(Items.DISPENSER, 4), new ItemStack(Items.TARGET), new ItemStack(Items.BOW), new ItemStack(Items.ARROW), PotionContents.createItemStack(Items.SPLASH_POTION, Potions.POISON), PotionContents.createItemStack(Items.SPLASH_POTION, Potions.SLOWNESS).copyWithCount(8));
			case 5 -> ButtonMessages.open(entity, x, y, z, Trapsgui2Menu::new);
		}
	}
}
