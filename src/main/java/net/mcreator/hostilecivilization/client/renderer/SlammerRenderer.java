/*
 * Draws the slammer mob with its ModelSlammer at double size and one fixed texture. scale() runs
 * on each render, so the doubling applies every frame.
 */
package net.mcreator.hostilecivilization.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.mcreator.hostilecivilization.client.model.ModelSlammer;
import net.mcreator.hostilecivilization.entity.SlammerEntity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class SlammerRenderer extends MobRenderer<SlammerEntity, ModelSlammer<SlammerEntity>> {
	public SlammerRenderer(EntityRendererProvider.Context context) {
		// The shadow radius stays at 0.5f even though the model is drawn twice as large, so the
		// shadow looks small next to the body.
		super(context, new ModelSlammer<>(context.bakeLayer(ModelSlammer.LAYER_LOCATION)), 0.5f);
	}

	@Override
	protected void scale(SlammerEntity entity, PoseStack poseStack, float partialTickTime) {
		// With a factor of 2, a model one block wide is drawn two blocks wide.
		poseStack.scale(2f, 2f, 2f);
	}

	@Override
	public ResourceLocation getTextureLocation(SlammerEntity entity) {
		// The texture file name ends in textureslammernew.png, which this path must match exactly.
		return ResourceLocation.parse("hostile_civilization:textures/entities/textureslammernew.png");
	}
}
