// Part of the stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1); written from the mod's callers.
package net.neoforged.neoforge.network.registration;

import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.neoforged.neoforge.network.handling.HandlerThread;
import net.neoforged.neoforge.network.handling.IPayloadHandler;

/** Registers payload kinds with their codec and handlers, under one version. */
public class PayloadRegistrar {
	private final String version;

	public PayloadRegistrar(String version) {
		this.version = version;
	}

	public <T extends CustomPacketPayload> PayloadRegistrar playToServer(CustomPacketPayload.Type<T> type, StreamCodec<? super net.minecraft.network.RegistryFriendlyByteBuf, T> codec,
			IPayloadHandler<T> handler) {
		NetworkRegistry.register(type, codec, handler, null);
		return this;
	}

	public <T extends CustomPacketPayload> PayloadRegistrar playToClient(CustomPacketPayload.Type<T> type, StreamCodec<? super net.minecraft.network.RegistryFriendlyByteBuf, T> codec,
			IPayloadHandler<T> handler) {
		NetworkRegistry.register(type, codec, null, handler);
		return this;
	}

	public <T extends CustomPacketPayload> PayloadRegistrar playBidirectional(CustomPacketPayload.Type<T> type, StreamCodec<? super net.minecraft.network.RegistryFriendlyByteBuf, T> codec,
			IPayloadHandler<T> handler) {
		NetworkRegistry.register(type, codec, handler, handler);
		return this;
	}

	public PayloadRegistrar versioned(String version) {
		return new PayloadRegistrar(version);
	}

	/**
	 * This and executesOn return the same registrar unchanged in this stub, while NeoForge returns
	 * a registrar whose later payloads are optional or run their handlers on the given thread.
	 */
	public PayloadRegistrar optional() {
		return this;
	}

	public PayloadRegistrar executesOn(HandlerThread thread) {
		return this;
	}

	public String version() {
		return version;
	}
}
