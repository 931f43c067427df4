/*
 * Draws the first-stage Drommer mob with its own model and one fixed texture, tripled in size on
 * every axis; the second-stage renderer reuses the same model at a larger scale.
 */
package net.mcreator.hostilecivilization.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.mcreator.hostilecivilization.client.model.ModelDrommer;
import net.mcreator.hostilecivilization.entity.DrommerEntity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class DrommerRenderer extends MobRenderer<DrommerEntity, ModelDrommer<DrommerEntity>> {
	public DrommerRenderer(EntityRendererProvider.Context context) {
		// Shadow radius of 0.5 blocks, not affected by the threefold pose scale.
		super(context, new ModelDrommer(context.bakeLayer(ModelDrommer.LAYER_LOCATION)), 0.5f);
	}

	/**
	 * Tripling every axis on each render means a 1-block model part shows as 3 blocks; entity and
	 * partial tick are ignored.
	 */
	@Override
	protected void scale(DrommerEntity entity, PoseStack poseStack, float f) {
		poseStack.scale(3f, 3f, 3f);
	}

	@Override
	public ResourceLocation getTextureLocation(DrommerEntity entity) {
		return ResourceLocation.parse("hostile_civilization:textures/entities/texturedrommer.png");
	}
}
