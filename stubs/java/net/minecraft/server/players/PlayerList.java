// Part of the stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1); written from the mod's callers.
package net.minecraft.server.players;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;

/** The players on the server. */
public class PlayerList {
	private final MinecraftServer server;
	private final List<ServerPlayer> players = new ArrayList<>();
	private final java.util.Map<UUID, net.minecraft.server.PlayerAdvancements> advancements = new java.util.HashMap<>();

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

	/** A player's advancement progress, kept by UUID so it outlives respawns. */
	public net.minecraft.server.PlayerAdvancements getPlayerAdvancements(ServerPlayer player) {
		net.minecraft.server.PlayerAdvancements a = advancements.computeIfAbsent(player.getUUID(), id -> new net.minecraft.server.PlayerAdvancements(player));
		a.setPlayer(player);
		return a;
	}

	/**
	 * Respawns a player (after death, or keepInventory when coming back from the end): a new
	 * ServerPlayer takes the old one's place at its respawn point (or the world spawn), after
	 * PlayerEvent.Clone; then PlayerEvent.PlayerRespawnEvent. Returns the new player.
	 */
	public ServerPlayer respawn(ServerPlayer player, boolean keepInventory, net.minecraft.world.entity.Entity.RemovalReason reason) {
		players.remove(player);
		player.remove(reason);
		player.level().removeEntityFromLevel(player);
		ServerLevel level = server.getLevel(player.getRespawnDimension());
		if (level == null || player.getRespawnPosition() == null)
			level = server.overworld();
		ServerPlayer fresh = new ServerPlayer(server, level, player.getScoreboardName());
		fresh.restoreFrom(player, keepInventory);
		net.neoforged.neoforge.common.NeoForge.EVENT_BUS.post(new net.neoforged.neoforge.event.entity.player.PlayerEvent.Clone(fresh, player, !keepInventory));
		net.minecraft.core.BlockPos pos = level == server.overworld() && player.getRespawnPosition() == null ? level.getSharedSpawnPos() : player.getRespawnPosition();
		fresh.moveTo(pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5, 0.0F, 0.0F);
		players.add(fresh);
		level.addNewPlayer(fresh);
		net.neoforged.neoforge.common.NeoForge.EVENT_BUS.post(new net.neoforged.neoforge.event.entity.player.PlayerEvent.PlayerRespawnEvent(fresh, keepInventory));
		return fresh;
	}

	public void add(ServerPlayer player) {
		players.add(player);
	}

	public void remove(ServerPlayer player) {
		players.remove(player);
	}
}
