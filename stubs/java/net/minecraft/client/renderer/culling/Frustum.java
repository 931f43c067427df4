// Part of the stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1); written from the mod's callers.
package net.minecraft.client.renderer.culling;

/** The visible volume of a frame; the stand-in does no culling with it. */
public class Frustum {
}
