/*
 * Draws the Gunneraus mob from its own model and one fixed texture, enlarged by half again on
 * every axis with a one-block shadow.
 */
package net.mcreator.hostilecivilization.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.mcreator.hostilecivilization.client.model.ModelGunneraus;
import net.mcreator.hostilecivilization.entity.GunnerausEntity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class GunnerausRenderer extends MobRenderer<GunnerausEntity, ModelGunneraus<GunnerausEntity>> {
	public GunnerausRenderer(EntityRendererProvider.Context context) {
		// Shadow radius of 1 block; the 1.5 pose scale below does not alter it.
		super(context, new ModelGunneraus(context.bakeLayer(ModelGunneraus.LAYER_LOCATION)), 1f);
	}

	/**
	 * Constant 1.5 factor on each axis: a 2-block model part renders 3 blocks long, ignoring
	 * entity and partial tick.
	 */
	@Override
	protected void scale(GunnerausEntity entity, PoseStack poseStack, float f) {
		poseStack.scale(1.5f, 1.5f, 1.5f);
	}

	@Override
	public ResourceLocation getTextureLocation(GunnerausEntity entity) {
		return ResourceLocation.parse("hostile_civilization:textures/entities/texturegunneraus.png");
	}
}
