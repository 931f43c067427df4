// Part of the stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1); written from the mod's callers.
package net.minecraft.world.level.levelgen.structure;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.levelgen.structure.pools.StructurePoolElement;

/** A piece placed from a pool element at a position with a rotation. */
public class PoolElementStructurePiece extends StructurePiece {
	private final StructurePoolElement element;
	private final BlockPos position;

	public PoolElementStructurePiece(StructurePoolElement element, BlockPos position, Rotation rotation, BoundingBox box) {
		super(box, rotation);
		this.element = element;
		this.position = position.immutable();
	}

	public StructurePoolElement getElement() {
		return element;
	}

	public BlockPos getPosition() {
		return position;
	}
}
