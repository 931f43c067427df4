/*
 * Acts on the server for a traps shop screen. Buttons 0, 2 and 3 open Trapsgui3Menu,
 * GuiHowtobuild8Menu or TrapsguiMenu at the message's x, y, z. Buttons 1, 4 and 5 buy goods for
 * coins through buyForCoins, which takes the price only when the player holds all of it.
 */
package net.mcreator.hostilecivilization.network;

import net.mcreator.hostilecivilization.procedures.ShopTradeProcedure;
import net.mcreator.hostilecivilization.world.inventory.GuiHowtobuild8Menu;
import net.mcreator.hostilecivilization.world.inventory.Trapsgui3Menu;
import net.mcreator.hostilecivilization.world.inventory.TrapsguiMenu;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.neoforged.neoforge.network.handling.IPayloadContext;

/**
 * The buttons of Trapsgui2Screen, traps shop page 2: a trap kit, its how-to page, pistons.
 */
public record Trapsgui2ButtonMessage(int buttonID, int x, int y, int z) implements ButtonMessages.Payload {
	public static final Type<Trapsgui2ButtonMessage> TYPE = ButtonMessages.type("trapsgui_2");
	public static final StreamCodec<FriendlyByteBuf, Trapsgui2ButtonMessage> STREAM_CODEC = ButtonMessages.codec(Trapsgui2ButtonMessage::new);

	@Override
	public Type<Trapsgui2ButtonMessage> type() {
		return TYPE;
	}

	public static void handleData(Trapsgui2ButtonMessage message, IPayloadContext context) {
		ButtonMessages.handle(message, context, Trapsgui2ButtonMessage::handleButtonAction);
	}

	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z) {
		// On the client the method returns at once; nothing is bought there.
		if (entity.level().isClientSide())
			return;
		switch (buttonID) {
			case 0 -> ButtonMessages.open(entity, x, y, z, Trapsgui3Menu::new);
			// For 40 coins the kit arrives in stacks no larger than each item's maximum. The 128
			// cobblestone come as two stacks of 64, and the 9 dispensers and the 24 fire charges
			// come as one stack each.
			case 1 -> ShopTradeProcedure.buyForCoins(entity, 40, new ItemStack(Items.REDSTONE), new ItemStack(Items.LEVER), new ItemStack(Items.COBBLESTONE, 128), new ItemStack(Items.DISPENSER, 9), new ItemStack(Items.FIRE_CHARGE, 24));
			case 2 -> ButtonMessages.open(entity, x, y, z, GuiHowtobuild8Menu::new);
			case 3 -> ButtonMessages.open(entity, x, y, z, TrapsguiMenu::new);
			case 4 -> ShopTradeProcedure.buyForCoins(entity, 25, new ItemStack(Items.STICKY_PISTON));
			case 5 -> ShopTradeProcedure.buyForCoins(entity, 20, new ItemStack(Items.PISTON));
		}
	}
}
