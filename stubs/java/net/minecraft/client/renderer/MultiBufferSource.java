// Part of the stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1); written from the mod's callers.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.VertexConsumer;

/** Gives the vertex consumer for a render type. */
public interface MultiBufferSource {
	/** The stand-in's source: every render type gets a consumer that drops what it is given. */
	MultiBufferSource NONE = type -> VertexConsumer.NONE;

	VertexConsumer getBuffer(RenderType type);

	/** A source whose batches can be ended; the stand-in keeps nothing to flush. */
	class BufferSource implements MultiBufferSource {
		@Override
		public VertexConsumer getBuffer(RenderType type) {
			return VertexConsumer.NONE;
		}

		public void endBatch(RenderType type) {
		}

		public void endBatch() {
		}
	}
}
