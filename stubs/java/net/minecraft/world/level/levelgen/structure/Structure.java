// Part of the stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1); written from the mod's callers.
package net.minecraft.world.level.levelgen.structure;

/** A kind of structure; the stand-in generates none but keeps their ids. */
public class Structure {
}
