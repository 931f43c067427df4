/*
 * Holds the client's copy of one Chests game in a single static session that server messages fill
 * in. A start message creates it, each round result stores the latest round and the scores, and
 * the end message records the result and winnings. Screens read it through getSession, and clear
 * drops it.
 */
package net.mcreator.hostilecivilization.client;

import net.mcreator.hostilecivilization.network.ChestsGameData;
import net.minecraft.world.item.ItemStack;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

/**
 * Client-side session manager for Chests minigame.
 * Stores game state received from the server.
 */
@OnlyIn(Dist.CLIENT)
public class ChestsClientSession {
	/**
	 * Null until a start, round or end message arrives, and null again after clear.
	 */
	private static ChestsGameData.GameSession clientSession = null;

	public static void receiveGameStarted(String opponentMob, int betAmount) {
		clientSession = new ChestsGameData.GameSession(null, opponentMob, betAmount);
	}

	public static void receiveRoundResult(int playerChest, ItemStack playerItem, int playerTier, int aiChest,
			ItemStack aiItem, int aiTier, String roundWinner, int playerScore, int aiScore, int currentRound,
			String opponentMob) {
		// A round result that arrives with no session creates one with a zero bet, and a later end
		// message overwrites that bet.
		if (clientSession == null) {
			clientSession = new ChestsGameData.GameSession(null, opponentMob, 0);
		}

		ChestsGameData.RoundResult result = new ChestsGameData.RoundResult();
		result.playerChest = playerChest;
		result.playerItem = playerItem;
		result.playerTier = playerTier;
		result.aiChest = aiChest;
		result.aiItem = aiItem;
		result.aiTier = aiTier;
		result.winner = roundWinner;

		clientSession.lastRoundResult = result;
		clientSession.playerScore = playerScore;
		clientSession.aiScore = aiScore;
		clientSession.currentRound = currentRound;
		clientSession.opponentMob = opponentMob;
	}

	public static void receiveGameEnd(String gameResult, int winnings, int betAmount, int playerScore, int aiScore,
			String opponentMob) {
		if (clientSession == null) {
			clientSession = new ChestsGameData.GameSession(null, opponentMob, betAmount);
		}
		clientSession.gameResult = gameResult;
		clientSession.winnings = winnings;
		clientSession.betAmount = betAmount;
		clientSession.playerScore = playerScore;
		clientSession.aiScore = aiScore;
		// Set to 5 whatever round the last result reported.
		clientSession.currentRound = 5; // Game finished
	}

	/**
	 * May return null, so callers must check before reading fields.
	 */
	public static ChestsGameData.GameSession getSession() {
		return clientSession;
	}

	public static void clear() {
		clientSession = null;
	}
}
