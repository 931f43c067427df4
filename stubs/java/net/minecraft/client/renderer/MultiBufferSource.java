// Part of the stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1); written from the mod's callers.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.VertexConsumer;

/** Gives the vertex consumer for a render type. */
public interface MultiBufferSource {
	/** The stand-in's source: every render type gets a consumer that drops what it is given. */
	MultiBufferSource NONE = type -> VertexConsumer.NONE;

	VertexConsumer getBuffer(RenderType type);

	/** A source whose batches can be ended; the stand-in keeps the colour of each vertex given, by render type, for the frame. */
	class BufferSource implements MultiBufferSource {
		private final java.util.Map<RenderType, java.util.List<Integer>> colours = new java.util.HashMap<>();

		@Override
		public VertexConsumer getBuffer(RenderType type) {
			java.util.List<Integer> list = colours.computeIfAbsent(type, t -> new java.util.ArrayList<>());
			return new VertexConsumer() {
				@Override
				public VertexConsumer setColor(int r, int g, int b, int a) {
					list.add(a << 24 | r << 16 | g << 8 | b);
					return this;
				}
			};
		}

		/** Stand-in only: the ARGB colour of each vertex given for that render type since the frame began. */
		public java.util.List<Integer> coloursThisFrame(RenderType type) {
			return colours.getOrDefault(type, java.util.List.of());
		}

		/** Stand-in only: called when a frame begins. */
		public void beginFrame() {
			colours.clear();
		}

		public void endBatch(RenderType type) {
		}

		public void endBatch() {
		}
	}
}
