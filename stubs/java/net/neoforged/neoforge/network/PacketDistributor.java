// Part of the stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1); written from the mod's callers.
package net.neoforged.neoforge.network;

import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.neoforged.neoforge.network.registration.NetworkRegistry;
import net.neoforged.neoforge.server.ServerLifecycleHooks;

/** Sends payloads to the server or to players. */
public final class PacketDistributor {
	private PacketDistributor() {
	}

	public static void sendToServer(CustomPacketPayload payload, CustomPacketPayload... more) {
		NetworkRegistry.sendToServer(payload);
		for (CustomPacketPayload p : more)
			NetworkRegistry.sendToServer(p);
	}

	public static void sendToPlayer(ServerPlayer player, CustomPacketPayload payload, CustomPacketPayload... more) {
		NetworkRegistry.sendToPlayer(player, payload);
		for (CustomPacketPayload p : more)
			NetworkRegistry.sendToPlayer(player, p);
	}

	public static void sendToAllPlayers(CustomPacketPayload payload, CustomPacketPayload... more) {
		for (ServerPlayer p : ServerLifecycleHooks.getCurrentServer().getPlayerList().getPlayers())
			sendToPlayer(p, payload, more);
	}

	public static void sendToPlayersInDimension(ServerLevel level, CustomPacketPayload payload, CustomPacketPayload... more) {
		for (ServerPlayer p : level.players())
			sendToPlayer(p, payload, more);
	}

	public static void sendToPlayersNear(ServerLevel level, ServerPlayer excluded, double x, double y, double z, double radius, CustomPacketPayload payload, CustomPacketPayload... more) {
		for (ServerPlayer p : level.players())
			if (p != excluded && p.distanceToSqr(x, y, z) < radius * radius)
				sendToPlayer(p, payload, more);
	}

	/**
	 * In this stub every player in the entity's server level except the entity itself gets the
	 * payload, while NeoForge sends only to players whose clients are tracking that entity.
	 */
	public static void sendToPlayersTrackingEntity(Entity entity, CustomPacketPayload payload, CustomPacketPayload... more) {
		if (entity.level() instanceof ServerLevel level)
			for (ServerPlayer p : level.players())
				if (p != entity)
					sendToPlayer(p, payload, more);
	}

	public static void sendToPlayersTrackingEntityAndSelf(Entity entity, CustomPacketPayload payload, CustomPacketPayload... more) {
		sendToPlayersTrackingEntity(entity, payload, more);
		if (entity instanceof ServerPlayer p)
			sendToPlayer(p, payload, more);
	}
}
