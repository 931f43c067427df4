/*
 * Drives the mod's GUI screens the way a player would. Using an item on the server opens a menu,
 * and its client screen appears after one tick. Buttons are pressed by their index in the open
 * screen's children to walk paths through the shop pages. buys and cannotBuy wrap a whole
 * purchase: clear the inventory, hand over currency, follow the path, then check the currency, the
 * goods and whether the screen closed. Every path is a list of child indexes, so a screen that
 * reorders or adds a widget ahead of a button shifts all paths through it. The alliance pact,
 * trade block, settings and elytra flashbang trap are driven the same way.
 */
package net.mcreator.hostilecivilization;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.mcreator.hostilecivilization.client.gui.*;
import net.mcreator.hostilecivilization.init.HostileCivilizationModBlocks;
import net.mcreator.hostilecivilization.init.HostileCivilizationModItems;
import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

/** The shop amulets, every shop page, the info pages, the alliance, the trade block, the settings and the flashbang. */
class ShopScreensTest extends ModTestBase {
	/**
	 * The basic currency.
	 */
	private static Item coin() {
		return HostileCivilizationModItems.COIN.get();
	}

	/**
	 * The second currency is the item form of the coin block.
	 */
	private static Item coinBlock() {
		return HostileCivilizationModBlocks.COIN_BLOCK.get().asItem();
	}

	private static Item amulet() {
		return HostileCivilizationModItems.SHOP_AMULET.get();
	}

	/**
	 * The client's open screen, or null when none is open.
	 */
	private static Screen screen() {
		return Minecraft.getInstance().screen;
	}

	/** The player uses the item from his off hand (server side, as the host runs a right click) and the client catches up. */
	private void use(Item item) {
		// A fresh single stack is made on each call, so an opener that gets used up never runs
		// out. The off hand is used so the main hand stays free.
		ItemStack stack = new ItemStack(item);
		player.setItemInHand(InteractionHand.OFF_HAND, stack);
		player.gameMode.useItem(player, level, stack, InteractionHand.OFF_HAND);
		// One tick lets the server's menu reach the client, so screen() shows the result.
		tick(1);
	}

	/** Presses the button with that id on the open screen (the screens add their buttons in id order). */
	private void press(int id) {
		((Button) screen().children().get(id)).onPress();
		// The tick lets the server answer, by closing the menu or opening another page, before the
		// next press reads screen(). An id past the last widget makes get throw.
		tick(1);
	}

	/** Uses the opener, then presses each button of the path. */
	private Screen open(Item opener, int... path) {
		// Returns whatever is open after the last press, which is null when the path ends in a
		// purchase or an exit button.
		use(opener);
		for (int id : path)
			press(id);
		return screen();
	}

	/**
	 * Hands the amount out in stacks of at most 64. For example, 150 gives 64, 64 and 22, and 0 or
	 * less gives nothing. The largest price used, 1700, needs 27 stacks, which fits the 36
	 * inventory slots.
	 */
	private void give(ItemLike item, int n) {
		for (; n > 0; n -= 64)
			player.getInventory().add(new ItemStack(item, Math.min(64, n)));
	}

	/**
	 * Counts across the whole player inventory.
	 */
	private int count(ItemLike item) {
		return player.getInventory().countItem(item.asItem());
	}

	/** A player holding exactly the price buys: all of it is taken, the goods are given and the shop closes. */
	private void buys(int price, ItemLike currency, ItemLike goods, int amount, Item opener, int... path) {
		// Clearing first means the counts below measure only this purchase. A currency count of 0
		// after giving exactly the price shows that the whole price was taken.
		player.getInventory().clearContent();
		give(currency, price);
		open(opener, path);
		assertEquals(0, count(currency), "price of " + goods);
		// With Items.AIR and amount 0, only the price and the closing are checked. This is used
		// for purchases that grant something other than an item, which the caller checks itself.
		assertEquals(amount, count(goods));
		assertNull(screen());
		// The server side is back on the inventory menu, so the menu was closed there and not only
		// on screen.
		assertSame(player.inventoryMenu, player.containerMenu);
	}

	/** One coin short: nothing is taken or given and the page stays open. */
	private void cannotBuy(int price, ItemLike currency, ItemLike goods, Item opener, int... path) {
		player.getInventory().clearContent();
		give(currency, price - 1);
		// Opens the path without its last step, keeps that page, then presses the last step. For
		// example, path {0, 9, 1, 1, 1, 2} opens {0, 9, 1, 1, 1} and presses 2. The path needs at
		// least one element.
		Screen page = open(opener, java.util.Arrays.copyOf(path, path.length - 1));
		press(path[path.length - 1]);
		assertEquals(price - 1, count(currency));
		assertEquals(0, count(goods));
		// The same Screen object must still be open, which rules out a closed and reopened page.
		assertSame(page, screen());
	}

	private void goesTo(Class<? extends Screen> page, Item opener, int... path) {
		assertInstanceOf(page, open(opener, path));
	}

	@Test
	void shopAmuletOpensTheHubWhoseButtonsOpenEachSectionAndExit() {
		// Each goesTo starts again from use(amulet()), so every path begins at this hub. The hub
		// has nine children, indexes 0 to 8, and 5 is the exit pressed at the end.
		use(amulet());
		assertInstanceOf(ShopGui1Screen.class, screen());
		assertEquals(9, screen().children().size());
		goesTo(DefenseGuiScreen.class, amulet(), 0);
		goesTo(RaidGuiScreen.class, amulet(), 1);
		goesTo(CombatguiScreen.class, amulet(), 2);
		goesTo(TrapsguiScreen.class, amulet(), 3);
		goesTo(AlchemyGuiScreen.class, amulet(), 4);
		goesTo(AboutcurrencyScreen.class, amulet(), 6);
		goesTo(Aboutshop1Screen.class, amulet(), 7);
		goesTo(ChestsOfSecretsGuiScreen.class, amulet(), 8);
		// From the chests of secrets page, button 1 returns to the hub.
		goesTo(ShopGui1Screen.class, amulet(), 8, 1);
		// While the hub is open, the server side holds the hub's menu.
		assertInstanceOf(net.mcreator.hostilecivilization.world.inventory.ShopGui1Menu.class, player.containerMenu);
		press(5);
		assertNull(screen());
		assertSame(player.inventoryMenu, player.containerMenu);
	}

	@Test
	void defenseShopPagesSellTheirGoods() {
		goesTo(ShopGui1Screen.class, amulet(), 0, 1);
		goesTo(DefenseGUI5Screen.class, amulet(), 0, 9, 1, 1, 1);
		goesTo(DefenseGUI4Screen.class, amulet(), 0, 9, 1, 1, 1, 0);
		goesTo(DefenseGUI3Screen.class, amulet(), 0, 9, 1, 1, 0);
		goesTo(DefenseGui2Screen.class, amulet(), 0, 9, 1, 0);
		goesTo(DefenseGuiScreen.class, amulet(), 0, 9, 0);
		// Buying cobblestone also grants two experience levels and sends a success message.
		int levels = player.experienceLevel;
		buys(35, coin(), Items.COBBLESTONE, 64, amulet(), 0, 0);
		assertEquals(levels + 2, player.experienceLevel);
		assertEquals("The operation was completed successfully. You received your items.", player.getReceivedMessages().getLast().getString());
		cannotBuy(35, coin(), Items.COBBLESTONE, amulet(), 0, 0);
		buys(40, coin(), Items.COBWEB, 32, amulet(), 0, 2);
		cannotBuy(40, coin(), Items.COBWEB, amulet(), 0, 2);
		buys(500, coin(), HostileCivilizationModItems.SMASHERAUS_FRAGMENT_5.get(), 1, amulet(), 0, 9, 1, 2);
		buys(750, coin(), HostileCivilizationModItems.CLEAR_POTION.get(), 1, amulet(), 0, 9, 1, 1, 3);
		buys(30, coin(), HostileCivilizationModBlocks.LAND_MINE.get(), 1, amulet(), 0, 9, 1, 1, 4);
		buys(800, coin(), HostileCivilizationModBlocks.IRON_GOLEM_UPGRADE.get(), 1, amulet(), 0, 9, 1, 1, 6);
		// 1500 coins buy no item. The purchase completes the stop_masked_raid_village advancement,
		// which is checked next.
		buys(1500, coin(), Items.AIR, 0, amulet(), 0, 9, 1, 1, 5);
		assertTrue(done("stop_masked_raid_village"));
		// This page charges coin blocks, not coins.
		buys(500, coinBlock(), HostileCivilizationModItems.ALLYS_UPGRADE.get(), 1, amulet(), 0, 9, 1, 1, 1, 2);
		cannotBuy(500, coinBlock(), HostileCivilizationModItems.ALLYS_UPGRADE.get(), amulet(), 0, 9, 1, 1, 1, 2);
		// cannotBuy leaves its page open, so button 1 on it can be tested as the close button.
		press(1);
		assertNull(screen());
	}

	@Test
	void raidShopPagesSellCannonKitsAndFragments() {
		goesTo(RaidGui5Screen.class, amulet(), 1, 5, 0, 0, 0);
		goesTo(RaidGui4Screen.class, amulet(), 1, 5, 0, 0, 0, 1);
		goesTo(RaidGui3Screen.class, amulet(), 1, 5, 0, 0, 1);
		goesTo(RaidGui2Screen.class, amulet(), 1, 5, 0, 1);
		goesTo(RaidGuiScreen.class, amulet(), 1, 5, 1);
		goesTo(ShopGui1Screen.class, amulet(), 1, 2);
		buys(60, coin(), Items.TNT, 24, amulet(), 1, 1);
		cannotBuy(60, coin(), Items.TNT, amulet(), 1, 1);
		buys(540, coin(), Items.DISPENSER, 15, amulet(), 1, 5, 2);
		cannotBuy(540, coin(), Items.DISPENSER, amulet(), 1, 5, 2);
		buys(260, coin(), Items.SEA_PICKLE, 1, amulet(), 1, 5, 4);
		buys(800, coin(), Items.TNT, 45, amulet(), 1, 5, 0, 2);
		buys(1700, coin(), Items.OBSIDIAN, 100, amulet(), 1, 5, 0, 4);
		// This dispenser purchase grants no experience levels, unlike the cobblestone one.
		int levels = player.experienceLevel;
		buys(20, coin(), Items.DISPENSER, 1, amulet(), 1, 5, 0, 0, 2);
		assertEquals(levels, player.experienceLevel);
		buys(750, coin(), HostileCivilizationModItems.RAIDERAUS_FRAGMENT_1.get(), 1, amulet(), 1, 5, 0, 0, 6);
		buys(750, coin(), HostileCivilizationModItems.RAIDERAUS_FRAGMENT_2.get(), 1, amulet(), 1, 5, 0, 0, 7);
		buys(750, coin(), HostileCivilizationModItems.RAIDERAUS_FRAGMENT_3.get(), 1, amulet(), 1, 5, 0, 0, 8);
		buys(750, coin(), HostileCivilizationModItems.RAIDERAUS_FRAGMENT_4.get(), 1, amulet(), 1, 5, 0, 0, 9);
		buys(1250, coin(), HostileCivilizationModItems.RAIDERAUS_FRAGMENT_5.get(), 1, amulet(), 1, 5, 0, 0, 0, 2);
		buys(1250, coin(), HostileCivilizationModItems.RAIDERAUS_FRAGMENT_6.get(), 1, amulet(), 1, 5, 0, 0, 0, 3);
		cannotBuy(1250, coin(), HostileCivilizationModItems.RAIDERAUS_FRAGMENT_6.get(), amulet(), 1, 5, 0, 0, 0, 3);
		// The friendly tank egg is priced in coin blocks.
		buys(1000, coinBlock(), HostileCivilizationModItems.TANK_PAZERK_2_FRIENDLY_SPAWN_EGG.get(), 1, amulet(), 1, 5, 0, 0, 0, 4);
		// Button 0 on the fifth raid page closes the shop, so the path ends with nothing open.
		open(amulet(), 1, 5, 0, 0, 0, 0);
		assertNull(screen());
	}

	@Test
	void combatShopPagesSellWeaponsAndTools() {
		goesTo(CombatGui4Screen.class, amulet(), 2, 7, 1, 1);
		goesTo(CombatGui3Screen.class, amulet(), 2, 7, 1, 1, 0);
		goesTo(CombatGui2Screen.class, amulet(), 2, 7, 1, 0);
		goesTo(CombatguiScreen.class, amulet(), 2, 7, 0);
		buys(13, coin(), HostileCivilizationModItems.TNTX_3.get(), 2, amulet(), 2, 2);
		cannotBuy(13, coin(), HostileCivilizationModItems.TNTX_3.get(), amulet(), 2, 2);
		// Button 3 on the combat hub refuses a holder of 999 coins and keeps the page open. No
		// item is checked, only that the coins stay.
		cannotBuy(1000, coin(), Items.AIR, amulet(), 2, 3);
		// The boots purchase also hands over a netherite helmet.
		buys(1300, coin(), Items.NETHERITE_BOOTS, 1, amulet(), 2, 7, 4);
		assertEquals(1, count(Items.NETHERITE_HELMET));
		buys(500, coin(), HostileCivilizationModBlocks.TNT_OBSIDIAN_DESTRUCTOR.get(), 1, amulet(), 2, 7, 3);
		cannotBuy(500, coin(), HostileCivilizationModBlocks.TNT_OBSIDIAN_DESTRUCTOR.get(), amulet(), 2, 7, 3);
		buys(200, coin(), HostileCivilizationModItems.MACHETE.get(), 1, amulet(), 2, 7, 1, 2);
		buys(400, coin(), HostileCivilizationModBlocks.TRADEBLOCK.get(), 1, amulet(), 2, 7, 1, 3);
		buys(300, coin(), HostileCivilizationModItems.RADAR.get(), 1, amulet(), 2, 7, 1, 4);
		buys(200, coin(), HostileCivilizationModItems.BOLA.get(), 1, amulet(), 2, 7, 1, 5);
		buys(1000, coin(), HostileCivilizationModItems.COIN_BOOSTER.get(), 1, amulet(), 2, 7, 1, 1, 2);
		buys(800, coin(), HostileCivilizationModItems.CONTAINER_SPAWN_EGG.get(), 1, amulet(), 2, 7, 1, 1, 4);
		// Two exit paths: button 1 on the fourth combat page and button 1 on the combat hub.
		open(amulet(), 2, 7, 1, 1, 1);
		assertNull(screen());
		open(amulet(), 2, 1);
		assertNull(screen());
	}

	@Test
	void trapsAndAlchemyShopsSellKitsAndPotions() {
		goesTo(Trapsgui3Screen.class, amulet(), 3, 5, 0);
		goesTo(Trapsgui2Screen.class, amulet(), 3, 5, 0, 3);
		goesTo(TrapsguiScreen.class, amulet(), 3, 5, 3);
		goesTo(ShopGui1Screen.class, amulet(), 3, 0);
		// The soul sand purchase also hands over one enchanted book.
		buys(40, coin(), Items.SOUL_SAND, 9, amulet(), 3, 1);
		assertEquals(1, count(Items.ENCHANTED_BOOK));
		buys(190, coin(), Items.TARGET, 1, amulet(), 3, 4);
		buys(25, coin(), Items.STICKY_PISTON, 1, amulet(), 3, 5, 4);
		buys(110, coin(), HostileCivilizationModBlocks.TRAP_LEAVES.get(), 6, amulet(), 3, 5, 0, 1);
		cannotBuy(110, coin(), HostileCivilizationModBlocks.TRAP_LEAVES.get(), amulet(), 3, 5, 0, 1);
		// Button 0 on the third traps page closes the shop.
		open(amulet(), 3, 5, 0, 0);
		assertNull(screen());
		goesTo(AlchemyGui2Screen.class, amulet(), 4, 8);
		goesTo(AlchemyGuiScreen.class, amulet(), 4, 8, 0);
		goesTo(ShopGui1Screen.class, amulet(), 4, 1);
		buys(25, coin(), Items.BREWING_STAND, 1, amulet(), 4, 0);
		cannotBuy(25, coin(), Items.BREWING_STAND, amulet(), 4, 0);
		buys(20, coin(), Items.SPLASH_POTION, 1, amulet(), 4, 3);
		buys(100, coin(), Items.POTION, 1, amulet(), 4, 8, 4);
		cannotBuy(100, coin(), Items.POTION, amulet(), 4, 8, 4);
		cannotBuy(1000, coin(), Items.AIR, amulet(), 4, 8, 1);
	}

	@Test
	void endShopAmuletOpensTheCoinBlockShop() {
		Item end = HostileCivilizationModItems.END_SHOP_AMULET.get();
		// The end amulet opens a different hub, ShopGui2, whose pages are priced mostly in coin
		// blocks.
		goesTo(ShopGui2Screen.class, end);
		goesTo(ShopGui4Screen.class, end, 4, 1);
		goesTo(ShopGui3Screen.class, end, 4, 1, 1);
		buys(170, coinBlock(), HostileCivilizationModItems.TNTX_50.get(), 1, end, 1);
		cannotBuy(170, coinBlock(), HostileCivilizationModItems.TNTX_50.get(), end, 1);
		cannotBuy(1000, coinBlock(), Items.AIR, end, 3);
		buys(100, coinBlock(), HostileCivilizationModItems.TROTYL.get(), 1, end, 4, 2);
		// 700 coin blocks buy no item but complete the stop_attack advancement.
		buys(700, coinBlock(), Items.AIR, 0, end, 4, 4);
		assertTrue(done("stop_attack"));
		buys(250, coinBlock(), Items.WITHER_SKELETON_SKULL, 1, end, 4, 1, 2);
		cannotBuy(250, coinBlock(), Items.WITHER_SKELETON_SKULL, end, 4, 1, 2);
		// Arrows on this page cost coins, not coin blocks.
		buys(200, coin(), Items.ARROW, 64, end, 4, 1, 3);
		// Each of these paths ends on an exit button, one for each page level.
		for (int[] exit : new int[][] { { 0 }, { 4, 0 }, { 4, 1, 0 } }) {
			open(end, exit);
			assertNull(screen());
		}
	}

	@Test
	void infoAndHowToPagesLeadBackToTheirShopPage() {
		// Button 0 on the chests of secrets page sells the game for 350 coins.
		buys(350, coin(), HostileCivilizationModItems.CHESTS_OF_SECRETS_GAME.get(), 1, amulet(), 8, 0);
		// Each row holds the info screen, the page its back button must lead to, and the path from
		// the hub to the info screen.
		Object[][] pages = { { AboutcurrencyScreen.class, ShopGui1Screen.class, new int[] { 6 } }, { Aboutshop1Screen.class, ShopGui1Screen.class, new int[] { 7 } },
				{ WhatisblockremoverScreen.class, DefenseGuiScreen.class, new int[] { 0, 5 } }, { WhatisSmasherausScreen.class, DefenseGui2Screen.class, new int[] { 0, 9, 9 } },
				{ WhatisRaiderausScreen.class, RaidGui4Screen.class, new int[] { 1, 5, 0, 0, 5 } }, { WhatisTankPazerk2FriendlyScreen.class, RaidGui5Screen.class, new int[] { 1, 5, 0, 0, 0, 5 } },
				{ WhatisCoinBoosterScreen.class, CombatGui4Screen.class, new int[] { 2, 7, 1, 1, 3 } }, { WhatisContainerScreen.class, CombatGui4Screen.class, new int[] { 2, 7, 1, 1, 5 } },
				{ Howtobuild2Screen.class, RaidGuiScreen.class, new int[] { 1, 0 } }, { Howtobuild4Screen.class, RaidGuiScreen.class, new int[] { 1, 3 } },
				{ Guihowtobuild4Screen.class, RaidGui2Screen.class, new int[] { 1, 5, 3 } }, { GuiHowtobuild5Screen.class, RaidGui2Screen.class, new int[] { 1, 5, 5 } },
				{ GuiHowtobuild6Screen.class, RaidGui3Screen.class, new int[] { 1, 5, 0, 3 } }, { GuiHowtobuild7Screen.class, RaidGui3Screen.class, new int[] { 1, 5, 0, 5 } },
				{ GuiHowtobuild1Screen.class, TrapsguiScreen.class, new int[] { 3, 2 } }, { GuiHowtobuild3Screen.class, TrapsguiScreen.class, new int[] { 3, 3 } },
				{ GuiHowtobuild8Screen.class, Trapsgui2Screen.class, new int[] { 3, 5, 2 } }, { GuiHowtobuild9Screen.class, Trapsgui3Screen.class, new int[] { 3, 5, 0, 2 } } };
		for (Object[] page : pages) {
			goesTo((Class<? extends Screen>) page[0], amulet(), (int[]) page[2]);
			// Button 0 on every info page is the back button.
			press(0);
			assertInstanceOf((Class<?>) page[1], screen(), page[0] + " back");
		}
	}

	@Test
	void alliancePactNeedsTradeGolemUpgradeAndEmeralds() {
		Item pact = HostileCivilizationModItems.ALLIANCE_PACT.get();
		Item upgrade = HostileCivilizationModBlocks.IRON_GOLEM_UPGRADE.get().asItem();
		// The first try lacks the vanilla adventure/trade advancement. The screen closes, all 64
		// emeralds are kept, and a red-coded refusal arrives.
		give(Items.EMERALD, 64);
		give(upgrade, 1);
		goesTo(AllianceGuiScreen.class, pact);
		press(0);
		assertNull(screen());
		assertEquals(64, count(Items.EMERALD));
		assertEquals("§cYou do not meet the requirements for an alliance!", player.getReceivedMessages().getLast().getString());
		award("minecraft", "adventure/trade");
		int levels = player.experienceLevel;
		// With the advancement, the pact takes all 64 emeralds and the golem upgrade. It gives the
		// alliance shop item, 64 bread and two levels, and completes two mod advancements.
		open(pact, 0);
		assertNull(screen());
		assertEquals(0, count(Items.EMERALD));
		assertEquals(0, count(upgrade));
		assertEquals(1, count(HostileCivilizationModItems.ALLIANCE_SHOP.get()));
		assertEquals(64, count(Items.BREAD));
		assertEquals(levels + 2, player.experienceLevel);
		assertTrue(done("stop_masked_raid_village"));
		assertTrue(done("alliance_advancement"));
		// A second pact is refused with the goods in hand, and the emeralds stay.
		give(Items.EMERALD, 64);
		give(upgrade, 1);
		open(pact, 0);
		assertEquals(64, count(Items.EMERALD));
		assertEquals("§cYou have already formed an alliance!", player.getReceivedMessages().getLast().getString());
	}

	@Test
	void allianceShopSellsHarkoEggsAndBooks() {
		Item shop = HostileCivilizationModItems.ALLIANCE_SHOP.get();
		goesTo(AllianceShopGui3Screen.class, shop, 2, 6);
		goesTo(AllianceShopGui2Screen.class, shop, 2, 6, 2);
		goesTo(AllianceShopGuiScreen.class, shop, 2, 1);
		buys(389, coinBlock(), HostileCivilizationModItems.HARKO_SPAWN_EGG.get(), 1, shop, 0);
		cannotBuy(389, coinBlock(), HostileCivilizationModItems.HARKO_SPAWN_EGG.get(), shop, 0);
		// Rows hold the price in coins, the button on alliance page 2, the enchantment and the
		// expected level. For example, 500 coins and button 2 give Protection 6, above the vanilla
		// maximum of 4.
		Object[][] books = { { 400, 0, Enchantments.PROTECTION, 5 }, { 500, 2, Enchantments.PROTECTION, 6 }, { 650, 3, Enchantments.MENDING, 1 },
				{ 500, 4, Enchantments.UNBREAKING, 5 }, { 950, 5, Enchantments.SHARPNESS, 7 } };
		for (Object[] b : books) {
			buys((int) b[0], coin(), Items.ENCHANTED_BOOK, 1, shop, 2, (int) b[1]);
			// buys cleared the inventory first, so the first enchanted book found is the one just
			// bought.
			ItemStack book = player.getInventory().items.stream().filter(stack -> stack.is(Items.ENCHANTED_BOOK)).findFirst().orElseThrow();
			@SuppressWarnings("unchecked")
			ResourceKey<Enchantment> key = (ResourceKey<Enchantment>) b[2];
			// The level is read from the book's stored enchantments through the enchantment
			// registry's holder for the key.
			assertEquals((int) b[3], book.get(DataComponents.STORED_ENCHANTMENTS).getLevel(level.registryAccess().registryOrThrow(Registries.ENCHANTMENT).getHolderOrThrow(key)));
		}
		cannotBuy(400, coin(), Items.ENCHANTED_BOOK, shop, 2, 0);
		// The stage 2 egg costs only 7 coin blocks.
		buys(7, coinBlock(), HostileCivilizationModItems.HARKO_STAGE_2_SPAWN_EGG.get(), 1, shop, 2, 6, 0);
		cannotBuy(1000, coinBlock(), Items.AIR, shop, 2, 6, 1);
		open(shop, 1);
		assertNull(screen());
	}

	@Test
	void tradeBlockBuysGoodsForCoins() {
		BlockPos pos = new BlockPos(2, 64, 0);
		// Flag 3 on setBlock both notifies neighbours and updates clients.
		level.setBlock(pos, HostileCivilizationModBlocks.TRADEBLOCK.get().defaultBlockState(), 3);
		Runnable useBlock = () -> {
			// Right-clicks the top face with an empty main hand, as a player opening the block
			// would.
			player.gameMode.useItemOn(player, level, ItemStack.EMPTY, InteractionHand.MAIN_HAND, new BlockHitResult(Vec3.atCenterOf(pos), Direction.UP, pos, false));
			tick(1);
		};
		useBlock.run();
		assertInstanceOf(TradeblockGuiScreen.class, screen());
		// Rows hold the goods sold, the coins paid for one, and the button path from the trade
		// block's first screen.
		Object[][] sales = { { HostileCivilizationModItems.SCHEME_3.get(), 30, new int[] { 1 } }, { HostileCivilizationModItems.GRAKTESHDICTIONARY.get(), 15, new int[] { 2 } },
				{ HostileCivilizationModItems.FLASHBANG.get(), 20, new int[] { 3 } }, { HostileCivilizationModItems.MOLOTOV.get(), 30, new int[] { 4, 0 } },
				{ HostileCivilizationModItems.AGNAR_BOOK.get(), 20, new int[] { 4, 2 } }, { HostileCivilizationModItems.MACHETE.get(), 30, new int[] { 4, 4 } },
				{ HostileCivilizationModItems.RAPPO_BURROWERS.get(), 40, new int[] { 4, 5 } } };
		for (Object[] sale : sales) {
			Item goods = (Item) sale[0];
			int[] path = (int[]) sale[2];
			player.getInventory().clearContent();
			useBlock.run();
			// Presses every step but the last, which is the sell button, so the page it sits on
			// can be kept.
			for (int i = 0; i < path.length - 1; i++)
				press(path[i]);
			Screen page = screen();
			// Selling with none of the goods keeps the page open and pays nothing.
			press(path[path.length - 1]);
			assertSame(page, screen(), "nothing to sell");
			assertEquals(0, count(coin()));
			// The player holds two and one is sold. For the first row, one scheme is left, 30
			// coins are paid and the screen closes.
			give(goods, 2);
			press(path[path.length - 1]);
			assertEquals(1, count(goods));
			assertEquals((int) sale[1], count(coin()), "price of " + goods);
			assertNull(screen());
		}
		useBlock.run();
		// Button 4 opens the second page, its button 3 returns to the first page, and button 0
		// there closes.
		press(4);
		press(3);
		assertInstanceOf(TradeblockGuiScreen.class, screen());
		press(0);
		assertNull(screen());
	}

	@Test
	void settingsScreenRecordsTheChosenVersion() {
		Item settings = HostileCivilizationModItems.CHANGE_SETTINGS.get();
		goesTo(LiteOrNormalScreen.class, settings);
		// The settings screen has four buttons. Button 1 closes it without recording any choice.
		assertEquals(4, screen().children().size());
		press(1);
		assertNull(screen());
		assertTrue(!done("lite_version") && !done("easy_click"));
		// Button 2 closes the screen with a message, which arrives as the raw translation key.
		open(settings, 2);
		assertNull(screen());
		assertEquals("gui.hostile_civilization.lite_or_normal.label_terror_version_not_available_yet", player.getReceivedMessages().getLast().getString());
		// Button 0 records the lite_version advancement alone. Button 3 then records easy_click as
		// well.
		open(settings, 0);
		assertTrue(done("lite_version") && !done("easy_click"));
		open(settings, 3);
		assertTrue(done("easy_click"));
		assertNull(screen());
	}

	@Test
	void elytraTrapBlindsWithTheFlashbangScreenFor100Ticks() {
		ServerLevel end = server.getLevel(Level.END);
		// The trap is tested in the End, so the player is moved there first and given a tick to
		// settle.
		player.teleportTo(end, 0.5, 64, 0.5, 0, 0);
		tick(1);
		ItemEntity elytra = new ItemEntity(end, 0.5, 64, 0.5, new ItemStack(Items.ELYTRA));
		end.addFreshEntity(elytra);
		// Touching the elytra item entity triggers the trap. The elytra is taken, blindness is
		// applied, and a screen with no widgets opens.
		elytra.playerTouch(player);
		tick(1);
		assertInstanceOf(FlashbangguiScreen.class, screen());
		assertTrue(screen().children().isEmpty());
		assertTrue(player.hasEffect(MobEffects.BLINDNESS));
		assertEquals(0, count(Items.ELYTRA));
		// One tick plus 97 ticks after pickup, the screen is still open. Two more ticks, 100 in
		// total, and it is gone, with the server back on the inventory menu.
		tick(97);
		assertInstanceOf(FlashbangguiScreen.class, screen());
		tick(2);
		assertNull(screen());
		assertSame(player.inventoryMenu, player.containerMenu);
	}

	private boolean done(String id) {
		// Looks the advancement up in the mod's namespace and reports whether the player's
		// progress on it is complete.
		return player.getAdvancements().getOrStartProgress(server.getAdvancements().get(ResourceLocation.fromNamespaceAndPath("hostile_civilization", id))).isDone();
	}

	private void award(String namespace, String id) {
		AdvancementHolder holder = server.getAdvancements().get(ResourceLocation.fromNamespaceAndPath(namespace, id));
		// Grants every remaining criterion, so the advancement ends up complete whatever it
		// requires.
		for (String criterion : player.getAdvancements().getOrStartProgress(holder).getRemainingCriteria())
			player.getAdvancements().award(holder, criterion);
	}
}
