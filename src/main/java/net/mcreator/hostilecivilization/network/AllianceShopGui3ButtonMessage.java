/*
 * Dispatches alliance shop page 3 presses on the server after ButtonMessages.handle queues them.
 * Button 0 trades through buyForCoinBlocks for one Harko stage 2 spawn egg, button 2 reopens page
 * 2 at the same position, and any other id does nothing.
 */
package net.mcreator.hostilecivilization.network;

import net.mcreator.hostilecivilization.init.HostileCivilizationModItems;
import net.mcreator.hostilecivilization.procedures.ShopTradeProcedure;
import net.mcreator.hostilecivilization.world.inventory.AllianceShopGui2Menu;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.neoforged.neoforge.network.handling.IPayloadContext;

/**
 * The buttons of AllianceShopGui3Screen, alliance shop page 3: the Harko stage 2 egg (next leads
 * nowhere).
 */
public record AllianceShopGui3ButtonMessage(int buttonID, int x, int y, int z) implements ButtonMessages.Payload {
	/**
	 * The payload id resolves to hostile_civilization:alliance_shop_gui_3_buttons, and it must
	 * differ from the other pages' ids so each packet reaches its own handler.
	 */
	public static final Type<AllianceShopGui3ButtonMessage> TYPE = ButtonMessages.type("alliance_shop_gui_3");
	public static final StreamCodec<FriendlyByteBuf, AllianceShopGui3ButtonMessage> STREAM_CODEC = ButtonMessages.codec(AllianceShopGui3ButtonMessage::new);

	@Override
	public Type<AllianceShopGui3ButtonMessage> type() {
		return TYPE;
	}

	public static void handleData(AllianceShopGui3ButtonMessage message, IPayloadContext context) {
		ButtonMessages.handle(message, context, AllianceShopGui3ButtonMessage::handleButtonAction);
	}

	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z) {
		if (entity.level().isClientSide())
			return;
		switch (buttonID) {
			// This case uses buyForCoinBlocks, not buyForCoins, with 7 as its amount; the stack
			// has the default count of one.
			case 0 -> ShopTradeProcedure.buyForCoinBlocks(entity, 7, new ItemStack(HostileCivilizationModItems.HARKO_STAGE_2_SPAWN_EGG.get()));
			case 2 -> ButtonMessages.open(entity, x, y, z, AllianceShopGui2Menu::new);
		}
	}
}
