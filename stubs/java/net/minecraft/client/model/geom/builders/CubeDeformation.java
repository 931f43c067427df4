// Part of the stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1); written from the mod's callers.
package net.minecraft.client.model.geom.builders;

/** How much a box grows on each axis beyond its size (used for armour layers). */
public class CubeDeformation {
	public static final CubeDeformation NONE = new CubeDeformation(0.0F);
	final float growX, growY, growZ;

	public CubeDeformation(float growX, float growY, float growZ) {
		this.growX = growX;
		this.growY = growY;
		this.growZ = growZ;
	}

	public CubeDeformation(float grow) {
		this(grow, grow, grow);
	}

	public CubeDeformation extend(float grow) {
		return new CubeDeformation(growX + grow, growY + grow, growZ + grow);
	}
}
