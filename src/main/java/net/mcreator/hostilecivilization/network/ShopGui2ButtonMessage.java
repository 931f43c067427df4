package net.mcreator.hostilecivilization.network;

import net.mcreator.hostilecivilization.init.HostileCivilizationModItems;
import net.mcreator.hostilecivilization.procedures.ShopTradeProcedure;
import net.mcreator.hostilecivilization.world.inventory.ShopGui3Menu;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.neoforged.neoforge.network.handling.IPayloadContext;

/**
 * The buttons of ShopGui2Screen, coin block shop page 1: TNTX 50 and 100. Button 3's pack is shown
 * only by a hashed icon whose goods nothing in the code names, so it has no case and sells nothing.
 */
public record ShopGui2ButtonMessage(int buttonID, int x, int y, int z) implements ButtonMessages.Payload {
	public static final Type<ShopGui2ButtonMessage> TYPE = ButtonMessages.type("shop_gui_2");
	public static final StreamCodec<FriendlyByteBuf, ShopGui2ButtonMessage> STREAM_CODEC = ButtonMessages.codec(ShopGui2ButtonMessage::new);

	@Override
	public Type<ShopGui2ButtonMessage> type() {
		return TYPE;
	}

	public static void handleData(ShopGui2ButtonMessage message, IPayloadContext context) {
		ButtonMessages.handle(message, context, ShopGui2ButtonMessage::handleButtonAction);
	}

	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z) {
		if (entity.level().isClientSide())
			return;
		switch (buttonID) {
			case 0 -> entity.closeContainer();
			case 1 -> ShopTradeProcedure.buyForCoinBlocks(entity, 170, new ItemStack(HostileCivilizationModItems.TNTX_50.get()));
			case 2 -> ShopTradeProcedure.buyForCoinBlocks(entity, 350, new ItemStack(HostileCivilizationModItems.TNTX_100.get()));
			case 4 -> ButtonMessages.open(entity, x, y, z, ShopGui3Menu::new);
		}
	}
}
