/*
 * Routes each button of the shop hub to a menu on the server. Buttons 0 to 4 open the DefenseGui,
 * RaidGui, Combatgui, Trapsgui and AlchemyGui menus, and button 5 closes the container. Buttons 6
 * to 8 open the Aboutcurrency, Aboutshop1 and ChestsOfSecretsGui menus. Each menu is opened
 * through ButtonMessages.open with the x, y, z carried in the message. No case here buys anything;
 * purchases happen in the section pages' own handlers.
 */
package net.mcreator.hostilecivilization.network;

import net.mcreator.hostilecivilization.world.inventory.AboutcurrencyMenu;
import net.mcreator.hostilecivilization.world.inventory.Aboutshop1Menu;
import net.mcreator.hostilecivilization.world.inventory.AlchemyGuiMenu;
import net.mcreator.hostilecivilization.world.inventory.ChestsOfSecretsGuiMenu;
import net.mcreator.hostilecivilization.world.inventory.CombatguiMenu;
import net.mcreator.hostilecivilization.world.inventory.DefenseGuiMenu;
import net.mcreator.hostilecivilization.world.inventory.RaidGuiMenu;
import net.mcreator.hostilecivilization.world.inventory.TrapsguiMenu;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.handling.IPayloadContext;

/**
 * The buttons of ShopGui1Screen, the shop hub: the five shop sections, exit, the currency and shop
 * pages, the chests of secrets.
 */
public record ShopGui1ButtonMessage(int buttonID, int x, int y, int z) implements ButtonMessages.Payload {
	public static final Type<ShopGui1ButtonMessage> TYPE = ButtonMessages.type("shop_gui_1");
	public static final StreamCodec<FriendlyByteBuf, ShopGui1ButtonMessage> STREAM_CODEC = ButtonMessages.codec(ShopGui1ButtonMessage::new);

	@Override
	public Type<ShopGui1ButtonMessage> type() {
		return TYPE;
	}

	public static void handleData(ShopGui1ButtonMessage message, IPayloadContext context) {
		ButtonMessages.handle(message, context, ShopGui1ButtonMessage::handleButtonAction);
	}

	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z) {
		// Returning on the client means the hub only switches or closes menus on the server.
		if (entity.level().isClientSide())
			return;
		// IDs outside 0 to 8 match no case and leave the hub open. A new button added to the
		// screen needs its own case here.
		switch (buttonID) {
			// Every open passes the message's x, y, z on, so the section menus get the same
			// position the hub was opened with.
			case 0 -> ButtonMessages.open(entity, x, y, z, DefenseGuiMenu::new);
			case 1 -> ButtonMessages.open(entity, x, y, z, RaidGuiMenu::new);
			case 2 -> ButtonMessages.open(entity, x, y, z, CombatguiMenu::new);
			case 3 -> ButtonMessages.open(entity, x, y, z, TrapsguiMenu::new);
			case 4 -> ButtonMessages.open(entity, x, y, z, AlchemyGuiMenu::new);
			case 5 -> entity.closeContainer();
			case 6 -> ButtonMessages.open(entity, x, y, z, AboutcurrencyMenu::new);
			case 7 -> ButtonMessages.open(entity, x, y, z, Aboutshop1Menu::new);
			case 8 -> ButtonMessages.open(entity, x, y, z, ChestsOfSecretsGuiMenu::new);
		}
	}
}
