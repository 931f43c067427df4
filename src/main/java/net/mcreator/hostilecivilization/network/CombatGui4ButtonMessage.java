/*
 * Server handler for combat shop page 4. It covers going back to page 3, closing the menu,
 * BuyProcedure82Procedure, a container spawn egg through buyForCoins, and two other menus,
 * WhatisCoinBoosterMenu and WhatisContainerMenu, each opened at the position in the message.
 */
package net.mcreator.hostilecivilization.network;

import net.mcreator.hostilecivilization.init.HostileCivilizationModItems;
import net.mcreator.hostilecivilization.procedures.BuyProcedure82Procedure;
import net.mcreator.hostilecivilization.procedures.ShopTradeProcedure;
import net.mcreator.hostilecivilization.world.inventory.CombatGui3Menu;
import net.mcreator.hostilecivilization.world.inventory.WhatisCoinBoosterMenu;
import net.mcreator.hostilecivilization.world.inventory.WhatisContainerMenu;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.neoforged.neoforge.network.handling.IPayloadContext;

/**
 * The buttons of CombatGui4Screen, combat shop page 4: coin booster, container and their pages.
 */
public record CombatGui4ButtonMessage(int buttonID, int x, int y, int z) implements ButtonMessages.Payload {
	public static final Type<CombatGui4ButtonMessage> TYPE = ButtonMessages.type("combat_gui_4");
	public static final StreamCodec<FriendlyByteBuf, CombatGui4ButtonMessage> STREAM_CODEC = ButtonMessages.codec(CombatGui4ButtonMessage::new);

	@Override
	public Type<CombatGui4ButtonMessage> type() {
		return TYPE;
	}

	public static void handleData(CombatGui4ButtonMessage message, IPayloadContext context) {
		ButtonMessages.handle(message, context, CombatGui4ButtonMessage::handleButtonAction);
	}

	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z) {
		// Client calls stop here, so only the server opens menus and runs trades.
		if (entity.level().isClientSide())
			return;
		switch (buttonID) {
			case 0 -> ButtonMessages.open(entity, x, y, z, CombatGui3Menu::new);
			// closeContainer ends this player's menu without opening another.
			case 1 -> entity.closeContainer();
			case 2 -> BuyProcedure82Procedure.execute(entity.level(), entity);
			// Buttons 3 and 5 open other menus instead of trading, and they keep the same x, y, z
			// so those menus see the same BlockPos.
			case 3 -> ButtonMessages.open(entity, x, y, z, WhatisCoinBoosterMenu::new);
			// Passes 800 with a single container spawn egg.
			case 4 -> ShopTradeProcedure.buyForCoins(entity, 800, new ItemStack(HostileCivilizationModItems.CONTAINER_SPAWN_EGG.get()));
			case 5 -> ButtonMessages.open(entity, x, y, z, WhatisContainerMenu::new);
		}
	}
}
