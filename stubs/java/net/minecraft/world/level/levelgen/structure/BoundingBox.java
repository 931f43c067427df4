// Part of the stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1); written from the mod's callers.
package net.minecraft.world.level.levelgen.structure;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Vec3i;

/** A box of blocks; both corners are inside. */
public record BoundingBox(int minX, int minY, int minZ, int maxX, int maxY, int maxZ) {
	/**
	 * Inverted corners throw; Minecraft's constructor logs and swaps them.
	 */
	public BoundingBox {
		if (maxX < minX || maxY < minY || maxZ < minZ)
			throw new IllegalArgumentException("Invalid bounding box " + minX + "," + minY + "," + minZ + " to " + maxX + "," + maxY + "," + maxZ);
	}

	public static BoundingBox fromCorners(Vec3i a, Vec3i b) {
		return new BoundingBox(Math.min(a.getX(), b.getX()), Math.min(a.getY(), b.getY()), Math.min(a.getZ(), b.getZ()), Math.max(a.getX(), b.getX()), Math.max(a.getY(), b.getY()),
				Math.max(a.getZ(), b.getZ()));
	}

	public boolean isInside(Vec3i p) {
		return isInside(p.getX(), p.getY(), p.getZ());
	}

	public boolean isInside(int x, int y, int z) {
		return x >= minX && x <= maxX && y >= minY && y <= maxY && z >= minZ && z <= maxZ;
	}

	public boolean intersects(BoundingBox o) {
		return maxX >= o.minX && minX <= o.maxX && maxY >= o.minY && minY <= o.maxY && maxZ >= o.minZ && minZ <= o.maxZ;
	}

	/**
	 * Returns a new box, leaving this one unchanged; Minecraft's widens itself in place.
	 */
	public BoundingBox encapsulate(BoundingBox o) {
		return new BoundingBox(Math.min(minX, o.minX), Math.min(minY, o.minY), Math.min(minZ, o.minZ), Math.max(maxX, o.maxX), Math.max(maxY, o.maxY), Math.max(maxZ, o.maxZ));
	}

	public BlockPos getCenter() {
		return new BlockPos(minX + (maxX - minX + 1) / 2, minY + (maxY - minY + 1) / 2, minZ + (maxZ - minZ + 1) / 2);
	}

	public int getXSpan() {
		return maxX - minX + 1;
	}

	public int getYSpan() {
		return maxY - minY + 1;
	}

	public int getZSpan() {
		return maxZ - minZ + 1;
	}
}
