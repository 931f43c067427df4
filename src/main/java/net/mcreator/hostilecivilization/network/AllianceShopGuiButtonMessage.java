/*
 * Server handler for alliance shop page 1. The decoded button id selects BuyProcedure84Procedure,
 * closing the menu, or opening page 2 at the position carried in the message.
 */
package net.mcreator.hostilecivilization.network;

import net.mcreator.hostilecivilization.procedures.BuyProcedure84Procedure;
import net.mcreator.hostilecivilization.world.inventory.AllianceShopGui2Menu;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.handling.IPayloadContext;

/**
 * The buttons of AllianceShopGuiScreen, alliance shop page 1: the Harko egg.
 */
public record AllianceShopGuiButtonMessage(int buttonID, int x, int y, int z) implements ButtonMessages.Payload {
	public static final Type<AllianceShopGuiButtonMessage> TYPE = ButtonMessages.type("alliance_shop_gui");
	public static final StreamCodec<FriendlyByteBuf, AllianceShopGuiButtonMessage> STREAM_CODEC = ButtonMessages.codec(AllianceShopGuiButtonMessage::new);

	@Override
	public Type<AllianceShopGuiButtonMessage> type() {
		return TYPE;
	}

	public static void handleData(AllianceShopGuiButtonMessage message, IPayloadContext context) {
		ButtonMessages.handle(message, context, AllianceShopGuiButtonMessage::handleButtonAction);
	}

	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z) {
		// Keeps client-side calls from touching inventories or menus.
		if (entity.level().isClientSide())
			return;
		switch (buttonID) {
			case 0 -> BuyProcedure84Procedure.execute(entity.level(), entity);
			// Closes the player's current menu without opening another.
			case 1 -> entity.closeContainer();
			// Page 2 reuses x, y, z from the packet, and both sides of the menu read that position
			// from the written BlockPos.
			case 2 -> ButtonMessages.open(entity, x, y, z, AllianceShopGui2Menu::new);
		}
	}
}
