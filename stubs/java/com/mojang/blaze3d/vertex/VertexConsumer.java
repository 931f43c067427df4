// Part of the stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1); written from the mod's callers.
package com.mojang.blaze3d.vertex;

import org.joml.Matrix4f;

/** Takes vertices for drawing; the stand-in draws nothing, so every call just returns this consumer. */
public interface VertexConsumer {
	/** A consumer that drops everything. */
	VertexConsumer NONE = new VertexConsumer() {
	};

	default VertexConsumer addVertex(Matrix4f pose, float x, float y, float z) {
		return this;
	}

	default VertexConsumer setColor(int r, int g, int b, int a) {
		return this;
	}
}
