// Part of the stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1); written from the mod's callers.
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.world.phys.AABB;

/** Draws the level; the stand-in keeps the outline boxes drawn in the current frame so they can be read back. */
public class LevelRenderer {
	private static final List<AABB> LINE_BOXES = new ArrayList<>();

	public static void renderLineBox(PoseStack pose, VertexConsumer consumer, AABB box, float red, float green, float blue, float alpha) {
		LINE_BOXES.add(box);
	}

	/** The outline boxes drawn since the frame began (stand-in only). */
	public static List<AABB> lineBoxesThisFrame() {
		return LINE_BOXES;
	}

	/** Called when a frame begins. */
	public static void beginFrame() {
		LINE_BOXES.clear();
	}
}
