/*
 * Renders the friendly stage-two smasher with the Modelsmasheraus layer, 1.5x scale, 1.5f shadow
 * and the common smasheraus texture. It is identical to the other three smasher renderers, so a
 * visual change to one variant must be made in each file to keep them matching.
 */
package net.mcreator.hostilecivilization.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.mcreator.hostilecivilization.client.model.Modelsmasheraus;
import net.mcreator.hostilecivilization.entity.SmasherausStage2FriendlyEntity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class SmasherausStage2FriendlyRenderer extends MobRenderer<SmasherausStage2FriendlyEntity, Modelsmasheraus<SmasherausStage2FriendlyEntity>> {
	public SmasherausStage2FriendlyRenderer(EntityRendererProvider.Context context) {
		// Builds the model from the shared layer with a 1.5-block shadow radius.
		super(context, new Modelsmasheraus<>(context.bakeLayer(Modelsmasheraus.LAYER_LOCATION)), 1.5f);
	}

	@Override
	protected void scale(SmasherausStage2FriendlyEntity entity, PoseStack poseStack, float partialTickTime) {
		// Matching the other smasher renderers, the pose stack is scaled by half again before the
		// model is drawn.
		poseStack.scale(1.5f, 1.5f, 1.5f);
	}

	@Override
	public ResourceLocation getTextureLocation(SmasherausStage2FriendlyEntity entity) {
		// The shared smasher texture; the entity argument plays no part.
		return ResourceLocation.parse("hostile_civilization:textures/entities/smasheraus_texture.png");
	}
}
