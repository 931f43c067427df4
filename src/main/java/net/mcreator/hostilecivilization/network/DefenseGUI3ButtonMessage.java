/*
 * Server handler for defense shop page 3. Buttons 0 and 1 switch to pages 2 and 4 at the packet's
 * position, and buttons 2 to 6 each call ShopTradeProcedure.buyForCoins with an amount and one
 * item. The four fragment buttons differ only in the item they pass, and each uses 500.
 */
package net.mcreator.hostilecivilization.network;

import net.mcreator.hostilecivilization.init.HostileCivilizationModItems;
import net.mcreator.hostilecivilization.procedures.ShopTradeProcedure;
import net.mcreator.hostilecivilization.world.inventory.DefenseGUI4Menu;
import net.mcreator.hostilecivilization.world.inventory.DefenseGui2Menu;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.neoforged.neoforge.network.handling.IPayloadContext;

/**
 * The buttons of DefenseGUI3Screen, defense shop page 3: Smasheraus fragments V-VIII, reinforced
 * omega cobblestone.
 */
public record DefenseGUI3ButtonMessage(int buttonID, int x, int y, int z) implements ButtonMessages.Payload {
	/**
	 * The id is hostile_civilization:defense_gui_3_buttons. DefenseGui2Menu and DefenseGUI4Menu
	 * keep their own casing, so references must match exactly.
	 */
	public static final Type<DefenseGUI3ButtonMessage> TYPE = ButtonMessages.type("defense_gui_3");
	public static final StreamCodec<FriendlyByteBuf, DefenseGUI3ButtonMessage> STREAM_CODEC = ButtonMessages.codec(DefenseGUI3ButtonMessage::new);

	@Override
	public Type<DefenseGUI3ButtonMessage> type() {
		return TYPE;
	}

	public static void handleData(DefenseGUI3ButtonMessage message, IPayloadContext context) {
		ButtonMessages.handle(message, context, DefenseGUI3ButtonMessage::handleButtonAction);
	}

	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z) {
		// Runs only on the server; on the client the method returns before any menu or trade.
		if (entity.level().isClientSide())
			return;
		switch (buttonID) {
			case 0 -> ButtonMessages.open(entity, x, y, z, DefenseGui2Menu::new);
			case 1 -> ButtonMessages.open(entity, x, y, z, DefenseGUI4Menu::new);
			// Each press handles one fragment, and pressing again calls buyForCoins again with the
			// same 500.
			case 2 -> ShopTradeProcedure.buyForCoins(entity, 500, new ItemStack(HostileCivilizationModItems.SMASHERAUS_FRAGMENT_5.get()));
			case 3 -> ShopTradeProcedure.buyForCoins(entity, 500, new ItemStack(HostileCivilizationModItems.SMASHERAUS_FRAGMENT_6.get()));
			case 4 -> ShopTradeProcedure.buyForCoins(entity, 500, new ItemStack(HostileCivilizationModItems.SMASHERAUS_FRAGMENT_7.get()));
			case 5 -> ShopTradeProcedure.buyForCoins(entity, 500, new ItemStack(HostileCivilizationModItems.SMASHERAUS_FRAGMENT_8.get()));
			// Button 6 passes 1250 for one block item, the largest amount on this page.
			case 6 -> ShopTradeProcedure.buyForCoins(entity, 1250, new ItemStack(HostileCivilizationModItems.REINFORCED_OMEGA_COBBLESTONE.get()));
		}
	}
}
