// Part of the stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1); written from the mod's callers.
package net.neoforged.neoforge.event.level;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.chunk.LevelChunk;
import net.neoforged.bus.api.Event;

/** A player's view of a chunk of a server level changed. */
public abstract class ChunkWatchEvent extends Event {
	private final ServerLevel level;

	protected ChunkWatchEvent(ServerLevel level) {
		this.level = level;
	}

	public ServerLevel getLevel() {
		return level;
	}

	/** A chunk came into a player's view (the stand-in's view is the chunks within 2 of the player). */
	public static class Watch extends ChunkWatchEvent {
		private final LevelChunk chunk;

		public Watch(LevelChunk chunk, ServerLevel level) {
			super(level);
			this.chunk = chunk;
		}

		public LevelChunk getChunk() {
			return chunk;
		}
	}
}
