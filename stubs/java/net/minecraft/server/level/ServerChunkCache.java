// Part of the stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1); written from the mod's callers.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.function.BooleanSupplier;

import javax.annotation.Nullable;

import net.minecraft.network.protocol.Packet;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.chunk.ChunkAccess;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraft.world.level.chunk.status.ChunkStatus;

/**
 * The chunks of a server level. Asking for a chunk with load=true loads it (posting the load
 * events); a region ticket loads the chunks within its radius. Chunks are never unloaded on their
 * own (ServerLevel.unloadChunk does it). Packets handed to broadcast are kept in sentPackets.
 */
public class ServerChunkCache {
	private final ServerLevel level;
	private final ChunkGenerator generator = new ChunkGenerator();
	private final List<Packet<?>> sentPackets = new ArrayList<>();

	public ServerChunkCache(ServerLevel level) {
		this.level = level;
	}

	@Nullable
	public LevelChunk getChunkNow(int x, int z) {
		return level.loadedChunk(x, z);
	}

	@Nullable
	public LevelChunk getChunk(int x, int z, boolean load) {
		return load ? level.getChunk(x, z) : getChunkNow(x, z);
	}

	public CompletableFuture<ChunkResult<ChunkAccess>> getChunkFuture(int x, int z, ChunkStatus status, boolean load) {
		LevelChunk c = getChunk(x, z, load);
		return CompletableFuture.completedFuture(c == null ? ChunkResult.error("Chunk not loaded") : ChunkResult.of(c));
	}

	public boolean hasChunk(int x, int z) {
		return getChunkNow(x, z) != null;
	}

	public <T> void addRegionTicket(TicketType<T> type, ChunkPos pos, int radius, T value) {
		for (int dx = -radius; dx <= radius; dx++)
			for (int dz = -radius; dz <= radius; dz++)
				level.getChunk(pos.x + dx, pos.z + dz);
	}

	public <T> void removeRegionTicket(TicketType<T> type, ChunkPos pos, int radius, T value) {
	}

	public void tick(BooleanSupplier hasTimeLeft, boolean tickChunks) {
	}

	public ChunkGenerator getGenerator() {
		return generator;
	}

	public void broadcast(Entity entity, Packet<?> packet) {
		sentPackets.add(packet);
	}

	public void broadcastAndSend(Entity entity, Packet<?> packet) {
		sentPackets.add(packet);
	}

	/** The packets given to broadcast and broadcastAndSend, in order. */
	public List<Packet<?>> sentPackets() {
		return sentPackets;
	}
}
