// Part of the stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1); written from the mod's callers.
package net.minecraft.world.level.chunk;

import net.minecraft.world.level.ChunkPos;

/** A chunk at some stage of loading. */
public abstract class ChunkAccess {
	protected final ChunkPos chunkPos;
	private boolean unsaved;

	protected ChunkAccess(ChunkPos chunkPos) {
		this.chunkPos = chunkPos;
	}

	public ChunkPos getPos() {
		return chunkPos;
	}

	public void setUnsaved(boolean unsaved) {
		this.unsaved = unsaved;
	}

	public boolean isUnsaved() {
		return unsaved;
	}
}
