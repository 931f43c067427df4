/*
 * Server handler for defense shop page 4. Buttons 0 and 1 open pages 3 and 5, button 2 sends
 * bedrock to buyForCoinBlocks, buyForCoins covers the clear potion and the allies ball, and two
 * BuyProcedures run on their own. Button 5 makes a coin trade with no items, followed by
 * ShopTradeProcedure.award. Each press runs one branch only.
 */
package net.mcreator.hostilecivilization.network;

import net.mcreator.hostilecivilization.init.HostileCivilizationModItems;
import net.mcreator.hostilecivilization.procedures.BuyProcedure74Procedure;
import net.mcreator.hostilecivilization.procedures.BuyProcedure81Procedure;
import net.mcreator.hostilecivilization.procedures.ShopTradeProcedure;
import net.mcreator.hostilecivilization.world.inventory.DefenseGUI3Menu;
import net.mcreator.hostilecivilization.world.inventory.DefenseGUI5Menu;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.neoforged.neoforge.network.handling.IPayloadContext;

/**
 * The buttons of DefenseGUI4Screen, defense shop page 4: bedrock (its icon), clear potion, land
 * mine, no village raids, golem upgrade, allies ball.
 */
public record DefenseGUI4ButtonMessage(int buttonID, int x, int y, int z) implements ButtonMessages.Payload {
	public static final Type<DefenseGUI4ButtonMessage> TYPE = ButtonMessages.type("defense_gui_4");
	public static final StreamCodec<FriendlyByteBuf, DefenseGUI4ButtonMessage> STREAM_CODEC = ButtonMessages.codec(DefenseGUI4ButtonMessage::new);

	@Override
	public Type<DefenseGUI4ButtonMessage> type() {
		return TYPE;
	}

	public static void handleData(DefenseGUI4ButtonMessage message, IPayloadContext context) {
		ButtonMessages.handle(message, context, DefenseGUI4ButtonMessage::handleButtonAction);
	}

	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z) {
		if (entity.level().isClientSide())
			return;
		switch (buttonID) {
			case 0 -> ButtonMessages.open(entity, x, y, z, DefenseGUI3Menu::new);
			case 1 -> ButtonMessages.open(entity, x, y, z, DefenseGUI5Menu::new);
			// Bedrock goes through buyForCoinBlocks with 500, unlike the coin trades below it.
			case 2 -> ShopTradeProcedure.buyForCoinBlocks(entity, 500, new ItemStack(Items.BEDROCK));
			case 3 -> ShopTradeProcedure.buyForCoins(entity, 750, new ItemStack(HostileCivilizationModItems.CLEAR_POTION.get()));
			case 4 -> BuyProcedure74Procedure.execute(entity.level(), entity);
			case 5 -> {
				// The two-argument buyForCoins passes no items and returns a boolean. The award
				// with key "stop_masked_raid_village" is given only when it returns true, so a
				// false result leaves the player without it.
				if (ShopTradeProcedure.buyForCoins(entity, 1500))
					ShopTradeProcedure.award(entity, "stop_masked_raid_village");
			}
			// Like case 4, button 6 passes the world and the player to its own procedure.
			case 6 -> BuyProcedure81Procedure.execute(entity.level(), entity);
			case 7 -> ShopTradeProcedure.buyForCoins(entity, 1000, new ItemStack(HostileCivilizationModItems.ALLIES_BALL.get()));
		}
	}
}
