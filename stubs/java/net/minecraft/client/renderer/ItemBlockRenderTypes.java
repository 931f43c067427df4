// Part of the stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1); written from the mod's callers.
package net.minecraft.client.renderer;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.level.material.Fluid;

/** The render type each fluid is drawn with (solid unless set). */
public final class ItemBlockRenderTypes {
	private static final Map<Fluid, RenderType> FLUIDS = new HashMap<>();

	private ItemBlockRenderTypes() {
	}

	public static synchronized void setRenderLayer(Fluid fluid, RenderType type) {
		FLUIDS.put(fluid, type);
	}

	public static synchronized RenderType getRenderLayer(Fluid fluid) {
		return FLUIDS.getOrDefault(fluid, RenderType.solid());
	}
}
