// Part of the stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1); written from the mod's callers.
package net.minecraft.client.resources.model;

/** Holds the baked block and item models; the stand-in has none. */
public class ModelManager {
}
