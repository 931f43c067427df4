// Part of the stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1); written from the mod's callers.
package net.minecraft.world.item.component;

import it.unimi.dsi.fastutil.ints.IntList;

/** One burst of a firework: shape, colours, fade colours, trail and twinkle. */
public record FireworkExplosion(Shape shape, IntList colors, IntList fadeColors, boolean hasTrail, boolean hasTwinkle) {
	/** The burst shapes. */
	public enum Shape {
		SMALL_BALL, LARGE_BALL, STAR, CREEPER, BURST
	}
}
