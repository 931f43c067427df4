/*
 * Renders the friendly stage-two raider with the same ModelRaideraus layer, 1.5x scale, 2f shadow
 * and raideraus texture as the other raider renderers. Nothing here tells the stage-two entity
 * apart visually from the first stage.
 */
package net.mcreator.hostilecivilization.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.mcreator.hostilecivilization.client.model.ModelRaideraus;
import net.mcreator.hostilecivilization.entity.RiaderausStage2FriendlyEntity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class RiaderausStage2FriendlyRenderer extends MobRenderer<RiaderausStage2FriendlyEntity, ModelRaideraus<RiaderausStage2FriendlyEntity>> {
	public RiaderausStage2FriendlyRenderer(EntityRendererProvider.Context context) {
		// The model is baked from the shared ModelRaideraus layer location, so edits to that layer
		// change every raider renderer.
		super(context, new ModelRaideraus<>(context.bakeLayer(ModelRaideraus.LAYER_LOCATION)), 2f);
	}

	@Override
	protected void scale(RiaderausStage2FriendlyEntity entity, PoseStack poseStack, float partialTickTime) {
		// A 1.5 factor on x, y and z, matching the other raider renderers.
		poseStack.scale(1.5f, 1.5f, 1.5f);
	}

	@Override
	public ResourceLocation getTextureLocation(RiaderausStage2FriendlyEntity entity) {
		// The texture is shared with the other raider renderers rather than being a stage-two
		// skin.
		return ResourceLocation.parse("hostile_civilization:textures/entities/raideraus.png");
	}
}
