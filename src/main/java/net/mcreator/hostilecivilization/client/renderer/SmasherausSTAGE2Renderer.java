/*
 * Renders the stage-two smasher exactly like the base smasher: same Modelsmasheraus layer, 1.5x
 * scale, 1.5f shadow and texture. Nothing in this renderer changes the second stage's appearance,
 * so any visual difference would have to come from the model or entity.
 */
package net.mcreator.hostilecivilization.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.mcreator.hostilecivilization.client.model.Modelsmasheraus;
import net.mcreator.hostilecivilization.entity.SmasherausSTAGE2Entity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class SmasherausSTAGE2Renderer extends MobRenderer<SmasherausSTAGE2Entity, Modelsmasheraus<SmasherausSTAGE2Entity>> {
	public SmasherausSTAGE2Renderer(EntityRendererProvider.Context context) {
		// Shares the baked layer and the 1.5f shadow radius with the first-stage smasher.
		super(context, new Modelsmasheraus<>(context.bakeLayer(Modelsmasheraus.LAYER_LOCATION)), 1.5f);
	}

	@Override
	protected void scale(SmasherausSTAGE2Entity entity, PoseStack poseStack, float partialTickTime) {
		// The same 1.5 scale as the first stage, so both stages draw at the same size.
		poseStack.scale(1.5f, 1.5f, 1.5f);
	}

	@Override
	public ResourceLocation getTextureLocation(SmasherausSTAGE2Entity entity) {
		// This texture is reused from the base smasher; no stage-specific file is referenced.
		return ResourceLocation.parse("hostile_civilization:textures/entities/smasheraus_texture.png");
	}
}
