/*
 * Draws the second-stage Drommer with the same model as the first stage but a separate texture, at
 * twice the first stage's scale.
 */
package net.mcreator.hostilecivilization.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.mcreator.hostilecivilization.client.model.ModelDrommer;
import net.mcreator.hostilecivilization.entity.DrommerStage2Entity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class DrommerStage2Renderer extends MobRenderer<DrommerStage2Entity, ModelDrommer<DrommerStage2Entity>> {
	public DrommerStage2Renderer(EntityRendererProvider.Context context) {
		// Reuses the first-stage Drommer layer and its 0.5-block shadow radius, so the shadow does
		// not grow with the larger scale below.
		super(context, new ModelDrommer(context.bakeLayer(ModelDrommer.LAYER_LOCATION)), 0.5f);
	}

	/**
	 * Six times every axis versus three for the first stage: a 1-block part shows as 6 blocks
	 * instead of 3.
	 */
	@Override
	protected void scale(DrommerStage2Entity entity, PoseStack poseStack, float f) {
		poseStack.scale(6f, 6f, 6f);
	}

	@Override
	public ResourceLocation getTextureLocation(DrommerStage2Entity entity) {
		return ResourceLocation.parse("hostile_civilization:textures/entities/drommerstage2.png");
	}
}
