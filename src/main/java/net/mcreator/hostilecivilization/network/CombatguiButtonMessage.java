/*
 * Server dispatcher for combat shop page 1. Button 1 closes the menu, button 7 opens page 2 at the
 * same position, and the rest pass an amount and a stack to ShopTradeProcedure.buyForCoins.
 */
package net.mcreator.hostilecivilization.network;

import net.mcreator.hostilecivilization.init.HostileCivilizationModItems;
import net.mcreator.hostilecivilization.procedures.ShopTradeProcedure;
import net.mcreator.hostilecivilization.world.inventory.CombatGui2Menu;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.neoforged.neoforge.network.handling.IPayloadContext;

/**
 * The buttons of CombatguiScreen, combat shop page 1: TNT, TNTX, golden apple, grenades. Button 3's
 * goods are shown only by a hashed icon that nothing in the code names, so it has no case and sells
 * nothing.
 */
public record CombatguiButtonMessage(int buttonID, int x, int y, int z) implements ButtonMessages.Payload {
	public static final Type<CombatguiButtonMessage> TYPE = ButtonMessages.type("combatgui");
	public static final StreamCodec<FriendlyByteBuf, CombatguiButtonMessage> STREAM_CODEC = ButtonMessages.codec(CombatguiButtonMessage::new);

	@Override
	public Type<CombatguiButtonMessage> type() {
		return TYPE;
	}

	public static void handleData(CombatguiButtonMessage message, IPayloadContext context) {
		ButtonMessages.handle(message, context, CombatguiButtonMessage::handleButtonAction);
	}

	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z) {
		// Returns on the client; handleData has already supplied the sender from the payload
		// context.
		if (entity.level().isClientSide())
			return;
		switch (buttonID) {
			case 0 -> ShopTradeProcedure.buyForCoins(entity, 7, new ItemStack(Items.TNT));
			case 1 -> entity.closeContainer();
			// Builds a stack of two TNTX 3 items, so one call with 13 covers both.
			case 2 -> ShopTradeProcedure.buyForCoins(entity, 13, new ItemStack(HostileCivilizationModItems.TNTX_3.get(), 2));
			case 4 -> ShopTradeProcedure.buyForCoins(entity, 80, new ItemStack(HostileCivilizationModItems.TNTX_8.get()));
			// Buttons 5 and 6 share the amount 18 but pass different stacks.
			case 5 -> ShopTradeProcedure.buyForCoins(entity, 18, new ItemStack(Items.GOLDEN_APPLE));
			case 6 -> ShopTradeProcedure.buyForCoins(entity, 18, new ItemStack(HostileCivilizationModItems.GRENADE_LVL_1.get()));
			case 7 -> ButtonMessages.open(entity, x, y, z, CombatGui2Menu::new);
			// Grenade level 2 sits on button 8, after page button 7, so ids are not grouped by
			// kind.
			case 8 -> ShopTradeProcedure.buyForCoins(entity, 70, new ItemStack(HostileCivilizationModItems.GRENADE_LVL_2.get()));
		}
	}
}
