/*
 * Sends a list of block positions with a timestamp from server to client and hands both to the
 * client-side glowing-chest store. The wire form is a long timestamp, an int count, then one
 * packed long per position via BlockPos.asLong.
 */
package net.mcreator.hostilecivilization.network;

import java.util.ArrayList;
import java.util.List;

import net.mcreator.hostilecivilization.client.HarkoClientChests;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.network.handling.IPayloadContext;

/**
 * Pakiet synchronizujący glowing chesty z serwera do klienta
 */
public record SyncGlowingChestsPacket(List<BlockPos> positions, long timestamp) implements CustomPacketPayload {
    
    public static final Type<SyncGlowingChestsPacket> TYPE = 
            new Type<>(ResourceLocation.fromNamespaceAndPath("hostilecivilization", "sync_glowing_chests"));
    
    public static final StreamCodec<FriendlyByteBuf, SyncGlowingChestsPacket> STREAM_CODEC = StreamCodec.of(
        (buf, packet) -> {
            buf.writeLong(packet.timestamp());
            // The count goes before the entries so the reader knows how many longs to pull.
            buf.writeInt(packet.positions().size());
            for (BlockPos pos : packet.positions()) {
                buf.writeLong(pos.asLong());
            }
        },
        buf -> {
            long timestamp = buf.readLong();
            int size = buf.readInt();
            // Capacity is capped at readable bytes divided by 8, so an oversized count cannot
            // pre-allocate a huge list: count 1000 with 80 bytes left reserves 10 slots, and a
            // negative count reserves 0 and the loop adds nothing. The loop still reads count
            // longs, so a buffer that is too short fails when the reads run out.
            List<BlockPos> positions = new ArrayList<>(Math.max(0, Math.min(size, buf.readableBytes() / Long.BYTES)));
            for (int i = 0; i < size; i++) {
                positions.add(BlockPos.of(buf.readLong()));
            }
            return new SyncGlowingChestsPacket(positions, timestamp);
        }
    );
    
    @Override
    public Type<SyncGlowingChestsPacket> type() {
        return TYPE;
    }
    
    public static void handle(final SyncGlowingChestsPacket packet, final IPayloadContext context) {
        // Queued so the client store is updated on the main thread rather than the network thread.
        context.enqueueWork(() -> {
            // Przekaż listę do klienta
            HarkoClientChests.receiveGlowingChests(
                    packet.positions(), 
                    packet.timestamp()
            );
        });
    }
}
