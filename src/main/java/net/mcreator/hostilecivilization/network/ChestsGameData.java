package net.mcreator.hostilecivilization.network;

import java.util.UUID;

import net.minecraft.world.item.ItemStack;

/**
 * The state of one Chests of Secrets game: the server keeps a session per player, and the client
 * keeps a copy built from the response packets.
 */
public class ChestsGameData {
	/** One game: the opponent, the bet, the scores so far and, once over, its result. */
	public static class GameSession {
		public final UUID playerId;
		public String opponentMob;
		public int betAmount;
		public int playerScore;
		public int aiScore;
		public int currentRound;
		public RoundResult lastRoundResult;
		/** "win", "lose" or "draw" once the game is over. */
		public String gameResult;
		public int winnings;

		public GameSession(UUID playerId, String opponentMob, int betAmount) {
			this.playerId = playerId;
			this.opponentMob = opponentMob;
			this.betAmount = betAmount;
		}
	}

	/** The two chests opened in one round, what each held and who won it. */
	public static class RoundResult {
		public int playerChest;
		public ItemStack playerItem = ItemStack.EMPTY;
		public int playerTier;
		public int aiChest;
		public ItemStack aiItem = ItemStack.EMPTY;
		public int aiTier;
		/** "player", "ai", or anything else for a draw. */
		public String winner;
	}
}
