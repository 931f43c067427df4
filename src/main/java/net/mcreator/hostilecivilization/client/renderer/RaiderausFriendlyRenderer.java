/*
 * Renders the friendly raider variant with the shared ModelRaideraus geometry, drawn one and a
 * half times its modelled size. It uses the same raideraus texture as the hostile and stage-two
 * renderers, so these variants look alike on screen.
 */
package net.mcreator.hostilecivilization.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.mcreator.hostilecivilization.client.model.ModelRaideraus;
import net.mcreator.hostilecivilization.entity.RaiderausFriendlyEntity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class RaiderausFriendlyRenderer extends MobRenderer<RaiderausFriendlyEntity, ModelRaideraus<RaiderausFriendlyEntity>> {
	public RaiderausFriendlyRenderer(EntityRendererProvider.Context context) {
		// The 2f shadow radius is separate from the pose-stack scaling done in scale().
		super(context, new ModelRaideraus<>(context.bakeLayer(ModelRaideraus.LAYER_LOCATION)), 2f);
	}

	@Override
	protected void scale(RaiderausFriendlyEntity entity, PoseStack poseStack, float partialTickTime) {
		// Uniform scaling keeps the proportions: a part one block tall in the model is drawn 1.5
		// blocks tall.
		poseStack.scale(1.5f, 1.5f, 1.5f);
	}

	@Override
	public ResourceLocation getTextureLocation(RaiderausFriendlyEntity entity) {
		// parse splits at the colon into the namespace hostile_civilization and the texture path.
		return ResourceLocation.parse("hostile_civilization:textures/entities/raideraus.png");
	}
}
