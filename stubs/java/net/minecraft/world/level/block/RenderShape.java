// Part of the stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1); written from the mod's callers.
package net.minecraft.world.level.block;

/** How a block is drawn. */
public enum RenderShape {
	INVISIBLE, ENTITYBLOCK_ANIMATED, MODEL
}
