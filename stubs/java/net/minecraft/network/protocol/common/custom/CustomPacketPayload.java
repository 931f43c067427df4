// Part of the stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1); written from the mod's callers.
package net.minecraft.network.protocol.common.custom;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.codec.StreamDecoder;
import net.minecraft.network.codec.StreamMemberEncoder;
import net.minecraft.resources.ResourceLocation;

/** A mod payload sent between client and server. */
public interface CustomPacketPayload {
	Type<? extends CustomPacketPayload> type();

	static <B extends FriendlyByteBuf, T extends CustomPacketPayload> StreamCodec<B, T> codec(StreamMemberEncoder<B, T> encoder, StreamDecoder<B, T> decoder) {
		return StreamCodec.ofMember(encoder, decoder);
	}

	/** The id of a payload kind. */
	record Type<T extends CustomPacketPayload>(ResourceLocation id) {
	}
}
