// Part of the stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1); written from the mod's callers.
package net.neoforged.neoforge.event.level;

import net.minecraft.world.level.chunk.ChunkAccess;
import net.minecraft.world.level.chunk.LevelChunk;

/** An event about a chunk of a level. */
public abstract class ChunkEvent extends LevelEvent {
	private final ChunkAccess chunk;

	protected ChunkEvent(LevelChunk chunk) {
		super(chunk.getLevel());
		this.chunk = chunk;
	}

	public ChunkAccess getChunk() {
		return chunk;
	}

	/** A chunk was loaded. */
	public static class Load extends ChunkEvent {
		private final boolean newChunk;

		public Load(LevelChunk chunk, boolean newChunk) {
			super(chunk);
			this.newChunk = newChunk;
		}

		public boolean isNewChunk() {
			return newChunk;
		}
	}

	/** A chunk is being unloaded. */
	public static class Unload extends ChunkEvent {
		public Unload(LevelChunk chunk) {
			super(chunk);
		}
	}
}
