// Part of the stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1); written from the mod's callers.
package net.minecraft.server.level;

import net.minecraft.world.level.GameType;

/** A server player's game mode. */
public class ServerPlayerGameMode {
	private final ServerPlayer player;
	private GameType mode = GameType.SURVIVAL;

	public ServerPlayerGameMode(ServerPlayer player) {
		this.player = player;
	}

	public GameType getGameModeForPlayer() {
		return mode;
	}

	public boolean changeGameModeForPlayer(GameType mode) {
		if (this.mode == mode)
			return false;
		this.mode = mode;
		mode.updatePlayerAbilities(player.getAbilities());
		return true;
	}

	public boolean isSurvival() {
		return mode.isSurvival();
	}

	public boolean isCreative() {
		return mode == GameType.CREATIVE;
	}
}
