// Part of the stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1); written from the mod's callers.
package net.minecraft.world.level.levelgen.structure;

import net.minecraft.world.level.block.Rotation;

/** One part of a structure start: its box and rotation. */
public class StructurePiece {
	protected BoundingBox boundingBox;
	protected Rotation rotation;

	public StructurePiece(BoundingBox boundingBox, Rotation rotation) {
		this.boundingBox = boundingBox;
		this.rotation = rotation;
	}

	public StructurePiece(BoundingBox boundingBox) {
		this(boundingBox, Rotation.NONE);
	}

	public BoundingBox getBoundingBox() {
		return boundingBox;
	}

	public Rotation getRotation() {
		return rotation;
	}
}
