// Part of the stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1); written from the mod's callers.
package net.minecraft.world.level.border;

import net.minecraft.core.BlockPos;

/** The square edge of a level around its centre. */
public class WorldBorder {
	private double centerX, centerZ;
	private double size = 5.9999968E7;

	public boolean isWithinBounds(BlockPos pos) {
		double h = size / 2;
		return pos.getX() + 1 > centerX - h && pos.getX() < centerX + h && pos.getZ() + 1 > centerZ - h && pos.getZ() < centerZ + h;
	}

	public void setCenter(double x, double z) {
		this.centerX = x;
		this.centerZ = z;
	}

	public void setSize(double size) {
		this.size = size;
	}

	public double getSize() {
		return size;
	}
}
