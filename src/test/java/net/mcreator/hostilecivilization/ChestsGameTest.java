/*
 * Drives the Chests of Secrets minigame end to end against the test host. A right click opens the
 * bet screen, and a bet button starts a session that the server procedure holds. Each round is a
 * chest click followed by waiting ticks, and a final click closes both the screen and the session.
 * The helpers share the inherited player, level and tick clock, so startGame only works after
 * useGame, and playRound only works after startGame. Tests read and rewrite server state through
 * the procedure's session accessor, and through reflection on its private static maps, which
 * outlive a test and so are restored in finally blocks.
 */
package net.mcreator.hostilecivilization;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.junit.jupiter.api.Test;

import net.mcreator.hostilecivilization.client.ChestsClientSession;
import net.mcreator.hostilecivilization.client.gui.ChestsGameScreen;
import net.mcreator.hostilecivilization.init.HostileCivilizationModItems;
import net.mcreator.hostilecivilization.network.ChestsGameData;
import net.mcreator.hostilecivilization.network.ChestsGamePacket;
import net.mcreator.hostilecivilization.procedures.ChestsOfSecretsGameRightclickedProcedure;
import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.neoforged.neoforge.network.PacketDistributor;

/** The Chests of Secrets minigame: the item, the bet screen, the rounds on the server and their outcome. */
class ChestsGameTest extends ModTestBase {
	private static Screen screen() {
		return Minecraft.getInstance().screen;
	}

	private static String frame() {
		return String.join("\n", Minecraft.getInstance().renderFrame(0).drawnText());
	}

	/**
	 * Counts coins across the whole inventory of the server-side player, so bets and payouts show
	 * up here as the server applies them.
	 */
	private int coins() {
		return player.getInventory().countItem(HostileCivilizationModItems.COIN.get());
	}

	private void giveCoins(int n) {
		player.getInventory().add(new ItemStack(HostileCivilizationModItems.COIN.get(), n));
		tick(1);
	}

	private ChestsGameData.GameSession serverGame() {
		return ChestsOfSecretsGameRightclickedProcedure.getGameSession(player.getUUID());
	}

	/**
	 * Reads a private static field of the procedure by name; get(null) only works because the
	 * field is static. The cast is unchecked, so a wrong type argument fails later, where the
	 * value is used, rather than here.
	 */
	@SuppressWarnings("unchecked")
	private static <T> T field(String name) throws ReflectiveOperationException {
		Field f = ChestsOfSecretsGameRightclickedProcedure.class.getDeclaredField(name);
		f.setAccessible(true);
		return (T) f.get(null);
	}

	/** A right click with the game item: the client's use first, then the server's, as the host runs them. */
	private void useGame() {
		tick(20);
		ItemStack stack = new ItemStack(HostileCivilizationModItems.CHESTS_OF_SECRETS_GAME.get());
		player.setItemInHand(InteractionHand.OFF_HAND, stack);
		Minecraft mc = Minecraft.getInstance();
		// The client gets its own copy, so the two sides never hold the same stack instance.
		mc.player.setItemInHand(InteractionHand.OFF_HAND, stack.copy());
		mc.player.getOffhandItem().use(mc.level, mc.player, InteractionHand.OFF_HAND);
		player.gameMode.useItem(player, level, stack, InteractionHand.OFF_HAND);
		tick(1);
	}

	private List<String> labels() {
		return screen().children().stream().map(w -> w.getMessage().getString()).toList();
	}

	/**
	 * The button is found by the position of its label among the screen's children. An unknown
	 * label gives index -1 and an IndexOutOfBoundsException, and a child that is not a Button
	 * gives a ClassCastException.
	 */
	private void press(String label) {
		((Button) screen().children().get(labels().indexOf(label))).onPress();
		tick(1);
	}

	/** Bets, then waits out the opponent search: after 140 ticks the next frame switches to the game. */
	private void startGame(String bet) {
		press(bet);
		assertTrue(frame().contains("Searching for opponent"));
		tick(140);
		// This frame is thrown away: the switch to the game shows only on the frame after it.
		frame();
		assertTrue(frame().contains("=== ROUND 1/5 ==="));
	}

	/** Clicks the chest, waits for the opening to end, reads the result and clicks on. */
	private String playRound(int chest) {
		Screen s = screen();
		// Chests are numbered 1 to 3 and sit 75 pixels apart, so x is width/2 - 87 for chest 1,
		// width/2 - 12 for chest 2 and width/2 + 63 for chest 3, all at y 190.
		s.mouseClicked(s.width / 2 - 97 + (chest - 1) * 75 + 10, 190, 0);
		tick(130);
		String result = frame();
		// The result is read after 130 ticks; the 61 further ticks come before the click that
		// moves on to the next round.
		tick(61);
		s.mouseClicked(0, 0, 0);
		return result;
	}

	private String finish() {
		String end = frame();
		screen().mouseClicked(0, 0, 0);
		tick(1);
		assertNull(screen());
		assertNull(serverGame());
		return end;
	}

	@Test
	void betScreenPlaysFiveRoundsAndAWinPaysDouble() throws ReflectiveOperationException {
		giveCoins(100);
		// Sets the stored win count to 4 before the game, so the win in this game is what the
		// advancement and the unlock message asserted at the end rely on.
		this.<Map<UUID, Integer>>field("PLAYER_WINS").put(player.getUUID(), 4);
		useGame();
		assertInstanceOf(ChestsGameScreen.class, screen());
		assertEquals(List.of("20 Coins", "50 Coins", "100 Coins", "Cancel"), labels());
		startGame("20 Coins");
		assertEquals(80, coins());
		assertEquals(20, serverGame().betAmount);
		for (int round = 1; round <= 5; round++) {
			if (round == 5)
				serverGame().playerScore = serverGame().aiScore + 2;
			// round % 3 + 1 visits the chests in the order 2, 3, 1, 2, 3.
			String result = playRound(round % 3 + 1);
			assertTrue(result.contains("THIS ROUND!") || result.contains("DRAW!"), result);
			assertEquals(round, serverGame().currentRound);
			assertEquals(round, ChestsClientSession.getSession().currentRound);
			assertEquals(round % 3 + 1, ChestsClientSession.getSession().lastRoundResult.playerChest);
			if (round < 5)
				assertTrue(frame().contains("=== ROUND " + (round + 1) + "/5 ==="));
		}
		String end = finish();
		assertTrue(end.contains("YOU WIN!") && end.contains("Reward: +40 Coins"), end);
		// The stake is taken at the start (100 - 20 = 80) and the win adds twice the bet: 80 + 40
		// = 120.
		assertEquals(120, coins());
		AdvancementHolder expert = server.getAdvancements().get(ResourceLocation.parse("hostile_civilization:casinoexpert"));
		assertTrue(player.getAdvancements().getOrStartProgress(expert).isDone());
		assertTrue(player.getReceivedMessages().stream().anyMatch(m -> m.getString().contains("Legendary bets unlocked!")));
	}

	@Test
	void aChestChoiceAfterTheFifthRoundPaysNoSecondTime() {
		giveCoins(20);
		useGame();
		startGame("20 Coins");
		// Jumping to round 4 with a score of 3 to the AI's 0 means one round ends the game in a
		// win: 0 coins after the bet, 40 after the payout.
		serverGame().currentRound = 4;
		serverGame().playerScore = 3;
		playRound(1);
		assertEquals(40, coins());
		// Two identical chest choices after the game has ended must leave the balance at 40.
		PacketDistributor.sendToServer(new ChestsGamePacket(ChestsGamePacket.Action.CHOOSE_CHEST, 0, 2));
		PacketDistributor.sendToServer(new ChestsGamePacket(ChestsGamePacket.Action.CHOOSE_CHEST, 0, 2));
		tick(1);
		assertEquals(40, coins());
	}

	@Test
	void tooFewCoinsStartNothingALossPaysNothingAndADrawRefunds() throws ReflectiveOperationException {
		giveCoins(50);
		useGame();
		press("100 Coins");
		assertNull(screen());
		assertTrue(Minecraft.getInstance().player.getReceivedMessages().getLast().getString().contains("Not enough Coins! You need 100, but you only have 50."));
		// This sends the start packet directly, past the screen, to check that the server refuses
		// the bet on its own as well.
		PacketDistributor.sendToServer(new ChestsGamePacket(ChestsGamePacket.Action.START_GAME, 100, 0));
		assertTrue(player.getReceivedMessages().getLast().getString().contains("Not enough Coins!"));
		assertNull(serverGame());
		assertEquals(50, coins());
		useGame();
		press("Cancel");
		assertNull(screen());
		useGame();
		startGame("20 Coins");
		serverGame().currentRound = 4;
		// A 0 to 2 score going into the last round can at best become 1 to 2, so the game is a
		// loss: 50 - 20 = 30, with nothing paid back.
		serverGame().aiScore = 2;
		playRound(2);
		assertTrue(finish().contains("Loss: -20 Coins"));
		assertEquals(30, coins());
		Map<ItemStack, Integer> pool = field("ITEM_TIERS");
		Map<ItemStack, Integer> all = new HashMap<>(pool);
		try {
			pool.clear();
			// With one dirt stack at tier 1 as the only prize, both sides draw the same tier, so
			// every round is a draw. The stake takes 30 down to 10, and the refund of 20 brings it
			// back to 30.
			pool.put(new ItemStack(Items.DIRT, 32), 1);
			useGame();
			startGame("20 Coins");
			assertEquals(10, coins());
			serverGame().currentRound = 4;
			assertTrue(playRound(1).contains("DRAW!"));
			String end = finish();
			assertTrue(end.contains("DRAW!") && end.contains("Refund: 20 Coins"), end);
			assertEquals(30, coins());
		} finally {
			pool.clear();
			pool.putAll(all);
		}
	}

	@Test
	void aCasinoExpertSeesTheLegendaryBetsOnHisClient() {
		AdvancementHolder expert = server.getAdvancements().get(ResourceLocation.parse("hostile_civilization:casinoexpert"));
		// Awards the first criterion the advancement still lacks, which is enough for the client
		// to list the extra bets.
		player.getAdvancements().award(expert, player.getAdvancements().getOrStartProgress(expert).getRemainingCriteria().iterator().next());
		giveCoins(37);
		useGame();
		assertEquals(List.of("20 Coins", "50 Coins", "100 Coins", "§6250 Coins", "§6500 Coins", "§c§lALL-IN!", "Cancel"), labels());
		// The all-in bet stakes every coin held, 37 here, not a fixed amount.
		press("§c§lALL-IN!");
		assertEquals(0, coins());
		assertEquals(37, serverGame().betAmount);
		// Closing ends the session on the server without playing the rounds.
		PacketDistributor.sendToServer(new ChestsGamePacket(ChestsGamePacket.Action.CLOSE_GAME, 0, 0));
		assertNull(serverGame());
	}

	@Test
	void theTwoGoldenAppleStacksScoreTheirOwnTiers() throws ReflectiveOperationException {
		Map<ItemStack, Integer> pool = field("ITEM_TIERS");
		Map<ItemStack, Integer> all = new HashMap<>(pool);
		try {
			// Only the two enchanted golden apple stacks stay in the pool; a stack of count 4 must
			// score tier 5, and the other must score tier 4.
			pool.keySet().removeIf(stack -> !stack.is(Items.ENCHANTED_GOLDEN_APPLE));
			assertEquals(2, pool.size());
			giveCoins(20);
			useGame();
			startGame("20 Coins");
			for (int round = 1; round <= 5; round++) {
				playRound(1);
				ChestsGameData.RoundResult r = ChestsClientSession.getSession().lastRoundResult;
				assertEquals(r.playerItem.getCount() == 4 ? 5 : 4, r.playerTier);
				assertEquals(r.aiItem.getCount() == 4 ? 5 : 4, r.aiTier);
			}
		} finally {
			pool.clear();
			pool.putAll(all);
		}
	}
}
