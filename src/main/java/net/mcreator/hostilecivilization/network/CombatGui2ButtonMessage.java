/*
 * Server handler for combat shop page 2. Ids 0 and 1 change to page 1 or 3 at the same position,
 * id 3 delegates to BuyProcedure25Procedure, and the rest call ShopTradeProcedure.buyForCoins with
 * an amount and the stacks to hand over. Each packet triggers at most one action, chosen by the
 * switch, and unknown ids fall through without effect.
 */
package net.mcreator.hostilecivilization.network;

import net.mcreator.hostilecivilization.init.HostileCivilizationModItems;
import net.mcreator.hostilecivilization.procedures.BuyProcedure25Procedure;
import net.mcreator.hostilecivilization.procedures.ShopTradeProcedure;
import net.mcreator.hostilecivilization.world.inventory.CombatGui3Menu;
import net.mcreator.hostilecivilization.world.inventory.CombatguiMenu;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.neoforged.neoforge.network.handling.IPayloadContext;

/**
 * The buttons of CombatGui2Screen, combat shop page 2: grenade 3, obsidian destructor, netherite
 * armour, molotov, totem, bedrock destructor.
 */
public record CombatGui2ButtonMessage(int buttonID, int x, int y, int z) implements ButtonMessages.Payload {
	public static final Type<CombatGui2ButtonMessage> TYPE = ButtonMessages.type("combat_gui_2");
	public static final StreamCodec<FriendlyByteBuf, CombatGui2ButtonMessage> STREAM_CODEC = ButtonMessages.codec(CombatGui2ButtonMessage::new);

	@Override
	public Type<CombatGui2ButtonMessage> type() {
		return TYPE;
	}

	public static void handleData(CombatGui2ButtonMessage message, IPayloadContext context) {
		ButtonMessages.handle(message, context, CombatGui2ButtonMessage::handleButtonAction);
	}

	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z) {
		// Returns on the client, so only the server world runs trades and opens menus.
		if (entity.level().isClientSide())
			return;
		switch (buttonID) {
			case 0 -> ButtonMessages.open(entity, x, y, z, CombatguiMenu::new);
			case 1 -> ButtonMessages.open(entity, x, y, z, CombatGui3Menu::new);
			// Each ItemStack here has a count of one because no count is passed.
			case 2 -> ShopTradeProcedure.buyForCoins(entity, 120, new ItemStack(HostileCivilizationModItems.GRENADE_LVL_3.get()));
			// Button 3 is the only goods button on this page that goes through its own procedure
			// instead of buyForCoins.
			case 3 -> BuyProcedure25Procedure.execute(entity.level(), entity);
			// Bundles all four netherite pieces into one varargs buyForCoins call with 1300, so
			// they go through as one trade rather than four.
			case 4 -> ShopTradeProcedure.buyForCoins(entity, 1300, new ItemStack(Items.NETHERITE_HELMET), new ItemStack(Items.NETHERITE_CHESTPLATE), new ItemStack(Items.NETHERITE_LEGGINGS), new ItemStack(Items.NETHERITE_BOOTS));
			case 5 -> ShopTradeProcedure.buyForCoins(entity, 50, new ItemStack(HostileCivilizationModItems.MOLOTOV.get()));
			case 6 -> ShopTradeProcedure.buyForCoins(entity, 80, new ItemStack(Items.TOTEM_OF_UNDYING));
			case 7 -> ShopTradeProcedure.buyForCoins(entity, 1000, new ItemStack(HostileCivilizationModItems.BEDROCK_DESTRUCTOR.get()));
		}
	}
}
