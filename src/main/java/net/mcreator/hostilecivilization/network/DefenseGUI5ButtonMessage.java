/*
 * Server handler for defense shop page 5. Button 0 goes back to page 4 at the same position,
 * button 1 closes the menu, and button 2 sends 500 and one ally upgrade item to buyForCoinBlocks.
 * Other ids are ignored.
 */
package net.mcreator.hostilecivilization.network;

import net.mcreator.hostilecivilization.init.HostileCivilizationModItems;
import net.mcreator.hostilecivilization.procedures.ShopTradeProcedure;
import net.mcreator.hostilecivilization.world.inventory.DefenseGUI4Menu;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.neoforged.neoforge.network.handling.IPayloadContext;

/**
 * The buttons of DefenseGUI5Screen, defense shop page 5: the ally upgrade.
 */
public record DefenseGUI5ButtonMessage(int buttonID, int x, int y, int z) implements ButtonMessages.Payload {
	/**
	 * The id is hostile_civilization:defense_gui_5_buttons, encoded and decoded as four ints by
	 * the shared codec.
	 */
	public static final Type<DefenseGUI5ButtonMessage> TYPE = ButtonMessages.type("defense_gui_5");
	public static final StreamCodec<FriendlyByteBuf, DefenseGUI5ButtonMessage> STREAM_CODEC = ButtonMessages.codec(DefenseGUI5ButtonMessage::new);

	@Override
	public Type<DefenseGUI5ButtonMessage> type() {
		return TYPE;
	}

	public static void handleData(DefenseGUI5ButtonMessage message, IPayloadContext context) {
		ButtonMessages.handle(message, context, DefenseGUI5ButtonMessage::handleButtonAction);
	}

	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z) {
		// Keeps client calls from opening menus or trading.
		if (entity.level().isClientSide())
			return;
		switch (buttonID) {
			case 0 -> ButtonMessages.open(entity, x, y, z, DefenseGUI4Menu::new);
			case 1 -> entity.closeContainer();
			// Uses buyForCoinBlocks, as bedrock does on page 4, not buyForCoins.
			case 2 -> ShopTradeProcedure.buyForCoinBlocks(entity, 500, new ItemStack(HostileCivilizationModItems.ALLYS_UPGRADE.get()));
		}
	}
}
