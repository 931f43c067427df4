// Part of the stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1); written from the mod's callers.
package net.neoforged.neoforge.event.level;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.chunk.LevelChunk;

/** A chunk's saved data is read (Load, before ChunkEvent.Load) or written (Save). */
public abstract class ChunkDataEvent extends ChunkEvent {
	private final CompoundTag data;

	protected ChunkDataEvent(LevelChunk chunk, CompoundTag data) {
		super(chunk);
		this.data = data;
	}

	public CompoundTag getData() {
		return data;
	}

	/** The saved data of a chunk being loaded. */
	public static class Load extends ChunkDataEvent {
		public Load(LevelChunk chunk, CompoundTag data) {
			super(chunk, data);
		}
	}

	/** The data being saved for a chunk; listeners may add to it. */
	public static class Save extends ChunkDataEvent {
		public Save(LevelChunk chunk, CompoundTag data) {
			super(chunk, data);
		}
	}
}
