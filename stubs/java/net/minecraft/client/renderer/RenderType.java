// Part of the stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1); written from the mod's callers.
package net.minecraft.client.renderer;

import net.minecraft.resources.ResourceLocation;

/** A way of drawing (which shader, blending, texture); the stand-in keeps only its name and texture. */
public final class RenderType {
	private static final RenderType SOLID = new RenderType("solid", null), TRANSLUCENT = new RenderType("translucent", null), LIGHTNING = new RenderType("lightning", null), LINES = new RenderType("lines", null);
	private final String name;
	private final ResourceLocation texture;

	private RenderType(String name, ResourceLocation texture) {
		this.name = name;
		this.texture = texture;
	}

	public static RenderType solid() {
		return SOLID;
	}

	public static RenderType translucent() {
		return TRANSLUCENT;
	}

	public static RenderType lines() {
		return LINES;
	}

	public static RenderType lightning() {
		return LIGHTNING;
	}

	public static RenderType entityCutoutNoCull(ResourceLocation texture) {
		return new RenderType("entity_cutout_no_cull", texture);
	}

	@Override
	public String toString() {
		return texture == null ? name : name + "[" + texture + "]";
	}
}
