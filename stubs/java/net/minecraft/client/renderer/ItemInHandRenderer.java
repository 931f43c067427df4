// Part of the stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1); written from the mod's callers.
package net.minecraft.client.renderer;

/** Draws items held in hands; the stand-in draws nothing. */
public class ItemInHandRenderer {
}
