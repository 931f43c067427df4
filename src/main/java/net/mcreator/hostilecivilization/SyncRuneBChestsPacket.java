package net.mcreator.hostilecivilization;

import java.util.List;

import net.mcreator.hostilecivilization.client.RuneBClientChests;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.network.handling.IPayloadContext;

/**
 * Server to client: the containers a Rune B use found around the player, to be outlined on that
 * player's screen. An empty list clears the outlines.
 */
public record SyncRuneBChestsPacket(List<BlockPos> positions) implements CustomPacketPayload {
	public static final Type<SyncRuneBChestsPacket> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath("hostile_civilization", "sync_rune_b_chests"));
	// The count, then each position packed into one long.
	public static final StreamCodec<FriendlyByteBuf, SyncRuneBChestsPacket> STREAM_CODEC = StreamCodec.of(
			(buf, packet) -> buf.writeCollection(packet.positions(), FriendlyByteBuf::writeBlockPos),
			buf -> new SyncRuneBChestsPacket(buf.readList(FriendlyByteBuf::readBlockPos)));

	@Override
	public Type<SyncRuneBChestsPacket> type() {
		return TYPE;
	}

	/**
	 * Runs on the receiving client; the store is filled on the client main thread, where the glow
	 * renderer reads it.
	 */
	public static void handle(SyncRuneBChestsPacket packet, IPayloadContext context) {
		context.enqueueWork(() -> RuneBClientChests.receiveChests(packet.positions()));
	}
}
