// Part of the stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1); written from the mod's callers.
package net.minecraft.client.resources.model;

/** A block or item model ready to draw; the stand-in has no model files, so every block gets the missing model. */
public interface BakedModel {
	BakedModel MISSING = new BakedModel() {
	};
}
