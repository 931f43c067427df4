// Part of the stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1); written from the mod's callers.
package net.minecraft.world.level.block;

/** A mirroring of a structure: none, or flipped across x (LEFT_RIGHT flips z) or z (FRONT_BACK flips x). */
public enum Mirror {
	NONE, LEFT_RIGHT, FRONT_BACK
}
