// Part of the stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1); written from the mod's callers.
package net.minecraft.world.entity;

/** The width and height of an entity. */
public record EntityDimensions(float width, float height, float eyeHeight, boolean fixed) {
	public static EntityDimensions scalable(float width, float height) {
		return new EntityDimensions(width, height, height * 0.85F, false);
	}

	public static EntityDimensions fixed(float width, float height) {
		return new EntityDimensions(width, height, height * 0.85F, true);
	}

	public EntityDimensions scale(float factor) {
		return fixed ? this : new EntityDimensions(width * factor, height * factor, eyeHeight * factor, false);
	}

	public EntityDimensions scale(float w, float h) {
		return fixed ? this : new EntityDimensions(width * w, height * h, eyeHeight * h, false);
	}

	public EntityDimensions withEyeHeight(float eyeHeight) {
		return new EntityDimensions(width, height, eyeHeight, fixed);
	}
}
