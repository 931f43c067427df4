/*
 * Carries a button press from raid shop page 5, together with its x, y, z, and acts on it only on
 * the server. Button 1 goes back to RaidGui4Menu and button 5 opens WhatisTankPazerk2FriendlyMenu,
 * both at the message's position. Buttons 2 and 3 run BuyProcedure71 and BuyProcedure72. Button 4
 * calls ShopTradeProcedure.buyForCoinBlocks with a number and one spawn egg.
 */
package net.mcreator.hostilecivilization.network;

import net.mcreator.hostilecivilization.init.HostileCivilizationModItems;
import net.mcreator.hostilecivilization.procedures.BuyProcedure71Procedure;
import net.mcreator.hostilecivilization.procedures.BuyProcedure72Procedure;
import net.mcreator.hostilecivilization.procedures.ShopTradeProcedure;
import net.mcreator.hostilecivilization.world.inventory.RaidGui4Menu;
import net.mcreator.hostilecivilization.world.inventory.WhatisTankPazerk2FriendlyMenu;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.neoforged.neoforge.network.handling.IPayloadContext;

/**
 * The buttons of RaidGui5Screen, raid shop page 5: Raideraus fragments V-VI, the friendly Tank
 * Pazerk 2.
 */
public record RaidGui5ButtonMessage(int buttonID, int x, int y, int z) implements ButtonMessages.Payload {
	public static final Type<RaidGui5ButtonMessage> TYPE = ButtonMessages.type("raid_gui_5");
	public static final StreamCodec<FriendlyByteBuf, RaidGui5ButtonMessage> STREAM_CODEC = ButtonMessages.codec(RaidGui5ButtonMessage::new);

	@Override
	public Type<RaidGui5ButtonMessage> type() {
		return TYPE;
	}

	public static void handleData(RaidGui5ButtonMessage message, IPayloadContext context) {
		ButtonMessages.handle(message, context, RaidGui5ButtonMessage::handleButtonAction);
	}

	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z) {
		// The client-side check returns early, so nothing below runs on the client.
		if (entity.level().isClientSide())
			return;
		switch (buttonID) {
			// Button 0 closes the player's container rather than opening a next page. No case here
			// opens a page beyond this one.
			case 0 -> entity.closeContainer();
			case 1 -> ButtonMessages.open(entity, x, y, z, RaidGui4Menu::new);
			case 2 -> BuyProcedure71Procedure.execute(entity.level(), entity);
			case 3 -> BuyProcedure72Procedure.execute(entity.level(), entity);
			// The spawn egg's registry entry is read with get() at press time, and one egg is
			// passed along with 1000 to buyForCoinBlocks.
			case 4 -> ShopTradeProcedure.buyForCoinBlocks(entity, 1000, new ItemStack(HostileCivilizationModItems.TANK_PAZERK_2_FRIENDLY_SPAWN_EGG.get()));
			case 5 -> ButtonMessages.open(entity, x, y, z, WhatisTankPazerk2FriendlyMenu::new);
		}
	}
}
