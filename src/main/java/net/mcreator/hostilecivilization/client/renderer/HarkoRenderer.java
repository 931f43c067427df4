/*
 * Draws the first-stage Harko mob from its own model and one fixed texture, enlarged 1.2 times,
 * with the widest shadow radius among these renderers.
 */
package net.mcreator.hostilecivilization.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.mcreator.hostilecivilization.client.model.ModelHarko;
import net.mcreator.hostilecivilization.entity.HarkoEntity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class HarkoRenderer extends MobRenderer<HarkoEntity, ModelHarko<HarkoEntity>> {
	public HarkoRenderer(EntityRendererProvider.Context context) {
		// Shadow radius 1.5 blocks, set apart from the pose scale applied below.
		super(context, new ModelHarko(context.bakeLayer(ModelHarko.LAYER_LOCATION)), 1.5f);
	}

	/**
	 * Each axis times 1.2 on every render, so a 1-block model part shows as 1.2 blocks.
	 */
	@Override
	protected void scale(HarkoEntity entity, PoseStack poseStack, float f) {
		poseStack.scale(1.2f, 1.2f, 1.2f);
	}

	@Override
	public ResourceLocation getTextureLocation(HarkoEntity entity) {
		return ResourceLocation.parse("hostile_civilization:textures/entities/textureharko.png");
	}
}
