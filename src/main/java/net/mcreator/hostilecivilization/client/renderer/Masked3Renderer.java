/*
 * Draws the masked mob as a humanoid using the player body model and a fixed texture, adds an
 * armor layer built from the player inner and outer armor models, and shrinks everything to 0.85
 * of its size.
 */
package net.mcreator.hostilecivilization.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.mcreator.hostilecivilization.entity.Masked3Entity;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.client.renderer.entity.layers.HumanoidArmorLayer;
import net.minecraft.resources.ResourceLocation;

public class Masked3Renderer extends HumanoidMobRenderer<Masked3Entity, HumanoidModel<Masked3Entity>> {
	public Masked3Renderer(EntityRendererProvider.Context context) {
		// Bakes the standard player layer for the body; shadow radius 0.5 blocks.
		super(context, new HumanoidModel(context.bakeLayer(ModelLayers.PLAYER)), 0.5f);
		// Added after super since the layer needs this renderer; inner and outer armor models are
		// separate so worn armor sits at two depths over the body, with the model manager passed
		// through to the layer.
		addLayer(new HumanoidArmorLayer(this, new HumanoidModel(context.bakeLayer(ModelLayers.PLAYER_INNER_ARMOR)), new HumanoidModel(context.bakeLayer(ModelLayers.PLAYER_OUTER_ARMOR)), context.getModelManager()));
	}

	/**
	 * 0.85 on every axis, applied to the pose stack before the body and its layers draw, so a
	 * 2-block tall figure renders 1.7 blocks tall.
	 */
	@Override
	protected void scale(Masked3Entity entity, PoseStack poseStack, float f) {
		poseStack.scale(0.85f, 0.85f, 0.85f);
	}

	@Override
	public ResourceLocation getTextureLocation(Masked3Entity entity) {
		return ResourceLocation.parse("hostile_civilization:textures/entities/masked3.png");
	}
}
