// Part of the stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1); written from the mod's callers.
package net.minecraft.client.renderer.entity;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;

/** The renderer factory of each entity type, and the renderers made from them (on first use). */
public class EntityRenderDispatcher {
	private final Map<EntityType<?>, EntityRendererProvider<?>> providers = new HashMap<>();
	private final Map<EntityType<?>, EntityRenderer<?>> renderers = new HashMap<>();
	private final EntityRendererProvider.Context context;

	public EntityRenderDispatcher(EntityRendererProvider.Context context) {
		this.context = context;
	}

	public <T extends Entity> void register(EntityType<? extends T> type, EntityRendererProvider<T> provider) {
		providers.put(type, provider);
		renderers.remove(type);
	}

	@Nullable
	public EntityRendererProvider<?> getProvider(EntityType<?> type) {
		return providers.get(type);
	}

	/** The renderer of the entity's type, made on first use; null for a type without one. */
	@Nullable
	@SuppressWarnings("unchecked")
	public <T extends Entity> EntityRenderer<? super T> getRenderer(T entity) {
		EntityRendererProvider<?> provider = providers.get(entity.getType());
		if (provider == null)
			return null;
		return (EntityRenderer<? super T>) renderers.computeIfAbsent(entity.getType(), t -> provider.create(context));
	}

	/** Draws an entity at a position relative to the camera. */
	public <E extends Entity> void render(E entity, double x, double y, double z, float yaw, float partialTick, PoseStack poseStack, MultiBufferSource buffers, int packedLight) {
		EntityRenderer<? super E> renderer = getRenderer(entity);
		if (renderer == null)
			throw new IllegalStateException("No renderer for entity type " + EntityType.getKey(entity.getType()));
		poseStack.pushPose();
		poseStack.translate(x, y, z);
		renderer.render(entity, yaw, partialTick, poseStack, buffers, packedLight);
		poseStack.popPose();
	}
}
