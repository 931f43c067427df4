// Part of the stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1); written from the mod's callers.
package net.minecraft.world.level.levelgen.structure;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.world.level.ChunkPos;

/** A structure placed in a level: its pieces, its box (all pieces together) and the chunk it starts in. */
public class StructureStart {
	public static final StructureStart INVALID_START = new StructureStart(null, new ChunkPos(0, 0), List.of());
	@Nullable
	private final Structure structure;
	private final ChunkPos chunkPos;
	private final List<StructurePiece> pieces;
	@Nullable
	private final BoundingBox box;

	public StructureStart(@Nullable Structure structure, ChunkPos chunkPos, List<StructurePiece> pieces) {
		this.structure = structure;
		this.chunkPos = chunkPos;
		this.pieces = List.copyOf(pieces);
		BoundingBox b = null;
		for (StructurePiece p : pieces)
			b = b == null ? p.getBoundingBox() : b.encapsulate(p.getBoundingBox());
		this.box = b;
	}

	public boolean isValid() {
		return !pieces.isEmpty();
	}

	public BoundingBox getBoundingBox() {
		if (box == null)
			throw new IllegalStateException("Unable to calculate boundingbox without pieces");
		return box;
	}

	public List<StructurePiece> getPieces() {
		return pieces;
	}

	public Structure getStructure() {
		return structure;
	}

	public ChunkPos getChunkPos() {
		return chunkPos;
	}
}
