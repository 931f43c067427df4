/*
 * Draws the hostile smasher mob with Modelsmasheraus baked from its layer, enlarged by half, with
 * a 1.5f shadow and the smasheraus texture. The other smasher renderers repeat these exact values,
 * so a change here should be copied to them.
 */
package net.mcreator.hostilecivilization.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.mcreator.hostilecivilization.client.model.Modelsmasheraus;
import net.mcreator.hostilecivilization.entity.SmasherausEntity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class SmasherausRenderer extends MobRenderer<SmasherausEntity, Modelsmasheraus<SmasherausEntity>> {
	public SmasherausRenderer(EntityRendererProvider.Context context) {
		// The model comes from the shared Modelsmasheraus layer location.
		super(context, new Modelsmasheraus<>(context.bakeLayer(Modelsmasheraus.LAYER_LOCATION)), 1.5f);
	}

	@Override
	protected void scale(SmasherausEntity entity, PoseStack poseStack, float partialTickTime) {
		// Each axis is multiplied by 1.5, so a two-block model part draws three blocks tall.
		poseStack.scale(1.5f, 1.5f, 1.5f);
	}

	@Override
	public ResourceLocation getTextureLocation(SmasherausEntity entity) {
		// The entity is ignored, so every smasher shows this one skin.
		return ResourceLocation.parse("hostile_civilization:textures/entities/smasheraus_texture.png");
	}
}
