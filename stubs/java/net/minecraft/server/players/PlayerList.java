// Part of the stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1); written from the mod's callers.
package net.minecraft.server.players;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

/** The players on the server. */
public class PlayerList {
	private final MinecraftServer server;
	private final List<ServerPlayer> players = new ArrayList<>();

	public PlayerList(MinecraftServer server) {
		this.server = server;
	}

	public List<ServerPlayer> getPlayers() {
		return players;
	}

	@Nullable
	public ServerPlayer getPlayer(UUID id) {
		for (ServerPlayer p : players)
			if (p.getUUID().equals(id))
				return p;
		return null;
	}

	@Nullable
	public ServerPlayer getPlayerByName(String name) {
		for (ServerPlayer p : players)
			if (p.getScoreboardName().equalsIgnoreCase(name))
				return p;
		return null;
	}

	public int getPlayerCount() {
		return players.size();
	}

	/** Sends a message to every player (and the server log). */
	public void broadcastSystemMessage(Component message, boolean actionBar) {
		server.sendSystemMessage(message);
		for (ServerPlayer p : players)
			p.displayClientMessage(message, actionBar);
	}

	public void add(ServerPlayer player) {
		players.add(player);
	}

	public void remove(ServerPlayer player) {
		players.remove(player);
	}
}
