// Part of the stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1); written from the mod's callers.
package net.minecraft.world.level.levelgen.structure.placement;

/** How a structure set is spread over the world (the stand-in generates nothing; the values are kept). */
public abstract class StructurePlacement {
}
