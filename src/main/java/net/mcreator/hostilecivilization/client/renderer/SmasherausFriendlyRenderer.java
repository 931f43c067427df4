/*
 * Renders the friendly smasher variant with the shared Modelsmasheraus geometry at 1.5x size and a
 * 1.5f shadow. It uses the same texture as the hostile and stage-two smasher renderers, so only
 * the entity's behaviour can tell them apart.
 */
package net.mcreator.hostilecivilization.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.mcreator.hostilecivilization.client.model.Modelsmasheraus;
import net.mcreator.hostilecivilization.entity.SmasherausFriendlyEntity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class SmasherausFriendlyRenderer extends MobRenderer<SmasherausFriendlyEntity, Modelsmasheraus<SmasherausFriendlyEntity>> {
	public SmasherausFriendlyRenderer(EntityRendererProvider.Context context) {
		// A shadow radius of 1.5 blocks, matching the drawn scale factor.
		super(context, new Modelsmasheraus<>(context.bakeLayer(Modelsmasheraus.LAYER_LOCATION)), 1.5f);
	}

	@Override
	protected void scale(SmasherausFriendlyEntity entity, PoseStack poseStack, float partialTickTime) {
		// Uniform 1.5x scaling, so proportions match the hostile smasher.
		poseStack.scale(1.5f, 1.5f, 1.5f);
	}

	@Override
	public ResourceLocation getTextureLocation(SmasherausFriendlyEntity entity) {
		// This is the same texture path as the other three smasher renderers.
		return ResourceLocation.parse("hostile_civilization:textures/entities/smasheraus_texture.png");
	}
}
