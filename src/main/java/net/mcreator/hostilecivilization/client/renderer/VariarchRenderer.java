/*
 * Renders the variarch mob with ModelVariarch baked from its layer, enlarged by half, with a 0.6f
 * shadow and one fixed texture. scale() is applied to the pose stack on each render before the
 * model is drawn.
 */
package net.mcreator.hostilecivilization.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.mcreator.hostilecivilization.client.model.ModelVariarch;
import net.mcreator.hostilecivilization.entity.VariarchEntity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class VariarchRenderer extends MobRenderer<VariarchEntity, ModelVariarch<VariarchEntity>> {
	public VariarchRenderer(EntityRendererProvider.Context context) {
		// The shadow radius is 0.6f, slightly wider than the 0.5f used for the villager-sized
		// mobs.
		super(context, new ModelVariarch<>(context.bakeLayer(ModelVariarch.LAYER_LOCATION)), 0.6f);
	}

	@Override
	protected void scale(VariarchEntity entity, PoseStack poseStack, float partialTickTime) {
		// Uniform 1.5x scaling: a model one block tall is drawn 1.5 blocks tall.
		poseStack.scale(1.5f, 1.5f, 1.5f);
	}

	@Override
	public ResourceLocation getTextureLocation(VariarchEntity entity) {
		// Parsing the namespaced string gives namespace hostile_civilization and path
		// textures/entities/texturevariarch.png.
		return ResourceLocation.parse("hostile_civilization:textures/entities/texturevariarch.png");
	}
}
