/*
 * Draws the second-stage Harko with the same model and the same texture as the first stage, so the
 * only visible difference is the larger 1.7 scale.
 */
package net.mcreator.hostilecivilization.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.mcreator.hostilecivilization.client.model.ModelHarko;
import net.mcreator.hostilecivilization.entity.HarkoStage2Entity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class HarkoStage2Renderer extends MobRenderer<HarkoStage2Entity, ModelHarko<HarkoStage2Entity>> {
	public HarkoStage2Renderer(EntityRendererProvider.Context context) {
		// Same Harko layer and 1.5-block shadow radius as the first stage.
		super(context, new ModelHarko(context.bakeLayer(ModelHarko.LAYER_LOCATION)), 1.5f);
	}

	/**
	 * 1.7 per axis versus 1.2 for the first stage: a 1-block part grows from 1.2 to 1.7 blocks.
	 */
	@Override
	protected void scale(HarkoStage2Entity entity, PoseStack poseStack, float f) {
		poseStack.scale(1.7f, 1.7f, 1.7f);
	}

	/**
	 * Same texture file as the first-stage Harko renderer, so both stages look alike apart from
	 * size.
	 */
	@Override
	public ResourceLocation getTextureLocation(HarkoStage2Entity entity) {
		return ResourceLocation.parse("hostile_civilization:textures/entities/textureharko.png");
	}
}
