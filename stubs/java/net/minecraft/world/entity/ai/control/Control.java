// Part of the stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1); written from the mod's callers.
package net.minecraft.world.entity.ai.control;

/** A per-tick controller of a mob. */
public interface Control {
}
