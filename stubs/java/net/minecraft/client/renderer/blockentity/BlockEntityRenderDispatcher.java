// Part of the stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1); written from the mod's callers.
package net.minecraft.client.renderer.blockentity;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;

/** The renderer factory of each block entity type, and the renderers made from them (on first use). */
public class BlockEntityRenderDispatcher {
	private final Map<BlockEntityType<?>, BlockEntityRendererProvider<?>> providers = new HashMap<>();
	private final Map<BlockEntityType<?>, BlockEntityRenderer<?>> renderers = new HashMap<>();

	public <T extends BlockEntity> void register(BlockEntityType<? extends T> type, BlockEntityRendererProvider<T> provider) {
		providers.put(type, provider);
		renderers.remove(type);
	}

	/** The renderer of the block entity's type, made on first use; null for a type without one. */
	@Nullable
	@SuppressWarnings("unchecked")
	public <T extends BlockEntity> BlockEntityRenderer<T> getRenderer(T blockEntity) {
		BlockEntityRendererProvider<?> provider = providers.get(blockEntity.getType());
		if (provider == null)
			return null;
		return (BlockEntityRenderer<T>) renderers.computeIfAbsent(blockEntity.getType(), t -> provider.create(new BlockEntityRendererProvider.Context()));
	}
}
