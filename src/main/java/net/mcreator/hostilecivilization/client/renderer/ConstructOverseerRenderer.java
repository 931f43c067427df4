/*
 * Draws the construct overseer mob from its model and one fixed texture, doubled in size on every
 * axis; the game builds it from the provider context and queries the texture each frame.
 */
package net.mcreator.hostilecivilization.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.mcreator.hostilecivilization.client.model.ModelOverseer;
import net.mcreator.hostilecivilization.entity.ConstructOverseerEntity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class ConstructOverseerRenderer extends MobRenderer<ConstructOverseerEntity, ModelOverseer<ConstructOverseerEntity>> {
	public ConstructOverseerRenderer(EntityRendererProvider.Context context) {
		// Shadow radius of 1 block; the pose scale below does not change it.
		super(context, new ModelOverseer(context.bakeLayer(ModelOverseer.LAYER_LOCATION)), 1f);
	}

	/**
	 * Doubles every axis on each render, ignoring entity and partial tick, so a 1.5-block model
	 * part shows as 3 blocks.
	 */
	@Override
	protected void scale(ConstructOverseerEntity entity, PoseStack poseStack, float f) {
		poseStack.scale(2f, 2f, 2f);
	}

	@Override
	public ResourceLocation getTextureLocation(ConstructOverseerEntity entity) {
		return ResourceLocation.parse("hostile_civilization:textures/entities/textureoverseer.png");
	}
}
