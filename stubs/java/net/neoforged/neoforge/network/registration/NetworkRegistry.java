// Part of the stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1); written from the mod's callers.
package net.neoforged.neoforge.network.registration;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

import io.netty.buffer.Unpooled;
import net.minecraft.core.RegistryAccess;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.neoforged.neoforge.network.handling.IPayloadHandler;

/**
 * The stand-in's network: the registered payload kinds, and in-process delivery. A payload is
 * written with its codec and read back on the other side, then handed to that side's handler.
 */
public final class NetworkRegistry {
	private static final Map<ResourceLocation, Entry<?>> PAYLOADS = new HashMap<>();
	/** The client player that stands for a server player; set by the stand-in client. */
	private static Function<ServerPlayer, Player> clientPlayerFor = p -> null;
	/** The server player that stands for the client's player; set by the stand-in client. */
	private static java.util.function.Supplier<ServerPlayer> clientConnection = () -> null;

	private NetworkRegistry() {
	}

	/** Which way a payload travels. */
	public enum Flow {
		SERVERBOUND, CLIENTBOUND
	}

	private record Entry<T extends CustomPacketPayload>(CustomPacketPayload.Type<T> type, StreamCodec<? super RegistryFriendlyByteBuf, T> codec, IPayloadHandler<T> serverHandler,
			IPayloadHandler<T> clientHandler) {
	}

	static synchronized <T extends CustomPacketPayload> void register(CustomPacketPayload.Type<T> type, StreamCodec<? super RegistryFriendlyByteBuf, T> codec, IPayloadHandler<T> server,
			IPayloadHandler<T> client) {
		if (PAYLOADS.containsKey(type.id()))
			throw new IllegalStateException("Payload " + type.id() + " is already registered");
		PAYLOADS.put(type.id(), new Entry<>(type, codec, server, client));
	}

	public static boolean isRegistered(ResourceLocation id) {
		return PAYLOADS.containsKey(id);
	}

	public static void linkClient(java.util.function.Supplier<ServerPlayer> connection, Function<ServerPlayer, Player> clientPlayer) {
		clientConnection = connection;
		clientPlayerFor = clientPlayer;
	}

	@SuppressWarnings("unchecked")
	private static <T extends CustomPacketPayload> Entry<T> entry(T payload) {
		Entry<T> e = (Entry<T>) PAYLOADS.get(payload.type().id());
		if (e == null)
			throw new IllegalStateException("Payload " + payload.type().id() + " was sent but never registered");
		return e;
	}

	private static <T extends CustomPacketPayload> T roundTrip(Entry<T> e, T payload) {
		RegistryFriendlyByteBuf buf = new RegistryFriendlyByteBuf(Unpooled.buffer(), RegistryAccess.EMPTY);
		e.codec().encode(buf, payload);
		return e.codec().decode(buf);
	}

	/** A payload from the client to the server, handled with the sending server player. */
	public static <T extends CustomPacketPayload> void sendToServer(T payload) {
		Entry<T> e = entry(payload);
		if (e.serverHandler() == null)
			throw new IllegalStateException("Payload " + payload.type().id() + " may not be sent to the server");
		ServerPlayer sender = clientConnection.get();
		if (sender == null)
			return;
		e.serverHandler().handle(roundTrip(e, payload), context(sender, Flow.SERVERBOUND));
	}

	/** A payload from the server to one player's client. */
	public static <T extends CustomPacketPayload> void sendToPlayer(ServerPlayer player, T payload) {
		Entry<T> e = entry(payload);
		if (e.clientHandler() == null)
			throw new IllegalStateException("Payload " + payload.type().id() + " may not be sent to a client");
		Player client = clientPlayerFor.apply(player);
		if (client == null)
			return;
		e.clientHandler().handle(roundTrip(e, payload), context(client, Flow.CLIENTBOUND));
	}

	public static void reply(IPayloadContext context, CustomPacketPayload payload) {
		if (context.flow() == Flow.SERVERBOUND)
			sendToPlayer((ServerPlayer) context.player(), payload);
		else
			sendToServer(payload);
	}

	private static IPayloadContext context(Player player, Flow flow) {
		return new IPayloadContext() {
			@Override
			public Player player() {
				return player;
			}

			@Override
			public Flow flow() {
				return flow;
			}
		};
	}
}
