// Part of the stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1); written from the mod's callers.
package net.minecraft.world.level.block.state.properties;

/** The upper or lower half of a two-block block. */
public enum DoubleBlockHalf {
	UPPER, LOWER
}
