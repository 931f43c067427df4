// Part of the stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1); written from the mod's callers.
package net.minecraft.client.renderer.block;

import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.world.level.block.state.BlockState;

/** Finds block models and their renderer. */
public class BlockRenderDispatcher {
	private final ModelBlockRenderer modelRenderer = new ModelBlockRenderer();

	public BakedModel getBlockModel(BlockState state) {
		return BakedModel.MISSING;
	}

	public ModelBlockRenderer getModelRenderer() {
		return modelRenderer;
	}
}
