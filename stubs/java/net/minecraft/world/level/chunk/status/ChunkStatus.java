// Part of the stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1); written from the mod's callers.
package net.minecraft.world.level.chunk.status;

/** A stage of chunk loading; the stand-in's chunks are FULL as soon as they exist. */
public final class ChunkStatus {
	public static final ChunkStatus EMPTY = new ChunkStatus("empty");
	public static final ChunkStatus FULL = new ChunkStatus("full");
	private final String name;

	private ChunkStatus(String name) {
		this.name = name;
	}

	@Override
	public String toString() {
		return name;
	}
}
