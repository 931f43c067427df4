// Part of the stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1); written from the mod's callers.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.ItemInHandRenderer;
import net.minecraft.client.resources.model.ModelManager;
import net.minecraft.world.entity.Entity;

/** Makes the renderer of an entity type. */
@FunctionalInterface
public interface EntityRendererProvider<T extends Entity> {
	EntityRenderer<T> create(Context context);

	/** What a renderer is made with: the model layers (to bake its models) and shared helpers. */
	class Context {
		private final EntityModelSet models;
		private final ItemInHandRenderer itemInHandRenderer;
		private final ModelManager modelManager;

		public Context(EntityModelSet models, ItemInHandRenderer itemInHandRenderer, ModelManager modelManager) {
			this.models = models;
			this.itemInHandRenderer = itemInHandRenderer;
			this.modelManager = modelManager;
		}

		/** A fresh part tree of a registered layer; fails for an unregistered one. */
		public ModelPart bakeLayer(ModelLayerLocation location) {
			return models.bakeLayer(location);
		}

		public ItemInHandRenderer getItemInHandRenderer() {
			return itemInHandRenderer;
		}

		public ModelManager getModelManager() {
			return modelManager;
		}
	}
}
