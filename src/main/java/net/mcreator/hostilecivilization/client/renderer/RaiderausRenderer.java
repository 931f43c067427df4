/*
 * Draws the hostile raider mob with ModelRaideraus, enlarged by half on every axis and skinned
 * with the raideraus texture. The friendly and stage-two renderers repeat these values, so each
 * copy must be edited to keep them matching.
 */
package net.mcreator.hostilecivilization.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.mcreator.hostilecivilization.client.model.ModelRaideraus;
import net.mcreator.hostilecivilization.entity.RaiderausEntity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class RaiderausRenderer extends MobRenderer<RaiderausEntity, ModelRaideraus<RaiderausEntity>> {
	public RaiderausRenderer(EntityRendererProvider.Context context) {
		// A 2f shadow radius, the same as the friendly variant's.
		super(context, new ModelRaideraus<>(context.bakeLayer(ModelRaideraus.LAYER_LOCATION)), 2f);
	}

	@Override
	protected void scale(RaiderausEntity entity, PoseStack poseStack, float partialTickTime) {
		// Scaling happens on the pose stack, so only the drawing grows while the hitbox keeps its
		// own dimensions.
		poseStack.scale(1.5f, 1.5f, 1.5f);
	}

	@Override
	public ResourceLocation getTextureLocation(RaiderausEntity entity) {
		// This is the same texture path the friendly renderers use.
		return ResourceLocation.parse("hostile_civilization:textures/entities/raideraus.png");
	}
}
