/*
 * Draws the Calderax mob with its own model and one fixed texture, tripled in size on every axis,
 * with a wider shadow than most mobs here.
 */
package net.mcreator.hostilecivilization.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.mcreator.hostilecivilization.client.model.ModelCalderax;
import net.mcreator.hostilecivilization.entity.CalderaxEntity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class CalderaxRenderer extends MobRenderer<CalderaxEntity, ModelCalderax<CalderaxEntity>> {
	public CalderaxRenderer(EntityRendererProvider.Context context) {
		// Shadow radius of 1 block, set independently of the pose scale applied below.
		super(context, new ModelCalderax(context.bakeLayer(ModelCalderax.LAYER_LOCATION)), 1f);
	}

	/**
	 * Constant threefold scale, so a half-block model part renders 1.5 blocks long regardless of
	 * entity state or partial tick.
	 */
	@Override
	protected void scale(CalderaxEntity entity, PoseStack poseStack, float f) {
		poseStack.scale(3f, 3f, 3f);
	}

	@Override
	public ResourceLocation getTextureLocation(CalderaxEntity entity) {
		return ResourceLocation.parse("hostile_civilization:textures/entities/texturecalderax.png");
	}
}
