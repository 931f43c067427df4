/*
 * Carries a button press from raid shop page 1, together with its x, y, z, and acts on it only on
 * the server. Buttons 0 and 3 open the Howtobuild2 and Howtobuild4 menus. Button 2 returns to the
 * ShopGui1 hub and button 5 moves on to RaidGui2Menu. Buttons 1 and 4 build their kit as item
 * stacks and pass it to ShopTradeProcedure.buyForCoins with a fixed number.
 */
package net.mcreator.hostilecivilization.network;

import net.mcreator.hostilecivilization.procedures.ShopTradeProcedure;
import net.mcreator.hostilecivilization.world.inventory.Howtobuild2Menu;
import net.mcreator.hostilecivilization.world.inventory.Howtobuild4Menu;
import net.mcreator.hostilecivilization.world.inventory.RaidGui2Menu;
import net.mcreator.hostilecivilization.world.inventory.ShopGui1Menu;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.neoforged.neoforge.network.handling.IPayloadContext;

/**
 * The buttons of RaidGuiScreen, raid shop page 1: two TNT cannon kits and their how-to pages.
 */
public record RaidGuiButtonMessage(int buttonID, int x, int y, int z) implements ButtonMessages.Payload {
	public static final Type<RaidGuiButtonMessage> TYPE = ButtonMessages.type("raid_gui");
	public static final StreamCodec<FriendlyByteBuf, RaidGuiButtonMessage> STREAM_CODEC = ButtonMessages.codec(RaidGuiButtonMessage::new);

	@Override
	public Type<RaidGuiButtonMessage> type() {
		return TYPE;
	}

	public static void handleData(RaidGuiButtonMessage message, IPayloadContext context) {
		ButtonMessages.handle(message, context, RaidGuiButtonMessage::handleButtonAction);
	}

	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z) {
		// Returning on the client keeps menu changes and purchases on the server.
		if (entity.level().isClientSide())
			return;
		// IDs other than 0 to 5 match no case and are ignored.
		switch (buttonID) {
			case 0 -> ButtonMessages.open(entity, x, y, z, Howtobuild2Menu::new);
			// buyForCoins takes the item stacks as a trailing list. Here it gets four stacks with
			// 60: 10 redstone, 24 TNT, 1 oak button and 64 obsidian.
			case 1 -> ShopTradeProcedure.buyForCoins(entity, 60, new ItemStack(Items.REDSTONE, 10), new ItemStack(Items.TNT, 24), new ItemStack(Items.OAK_BUTTON), new ItemStack(Items.OBSIDIAN, 64));
			case 2 -> ButtonMessages.open(entity, x, y, z, ShopGui1Menu::new);
			case 3 -> ButtonMessages.open(entity, x, y, z, Howtobuild4Menu::new);
			// This kit passes eight stacks with 260: one redstone, one oak button, 18 TNT, one
			// obsidian, 6 repeaters, 9 dispensers, one smooth stone slab and one water bucket.
			case 4 -> ShopTradeProcedure.buyForCoins(entity, 260, new ItemStack(Items.REDSTONE), new ItemStack(Items.OAK_BUTTON), new ItemStack(Items.TNT, 18), new ItemStack(Items.OBSIDIAN), new ItemStack(Items.REPEATER, 6), new ItemStack(Items.DISPENSER, 9), new ItemStack(Items.SMOOTH_STONE_SLAB), new ItemStack(Items.WATER_BUCKET));
			case 5 -> ButtonMessages.open(entity, x, y, z, RaidGui2Menu::new);
		}
	}
}
