/*
 * Draws the atomic bomb as a mob with its own model and one fixed texture, enlarged fourfold on
 * every axis so its on-screen size comes from this renderer rather than the model.
 */
package net.mcreator.hostilecivilization.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.mcreator.hostilecivilization.client.model.ModelAtomicBomb;
import net.mcreator.hostilecivilization.entity.AtomicBombEntity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class AtomicBombRenderer extends MobRenderer<AtomicBombEntity, ModelAtomicBomb<AtomicBombEntity>> {
	public AtomicBombRenderer(EntityRendererProvider.Context context) {
		// Shadow radius stays 0.5 blocks; the fourfold scale below does not widen it.
		super(context, new ModelAtomicBomb(context.bakeLayer(ModelAtomicBomb.LAYER_LOCATION)), 0.5f);
	}

	/**
	 * Applied to the pose stack on every render, ignoring entity and partial tick: a one-block
	 * model part becomes four blocks in each direction.
	 */
	@Override
	protected void scale(AtomicBombEntity entity, PoseStack poseStack, float f) {
		poseStack.scale(4f, 4f, 4f);
	}

	@Override
	public ResourceLocation getTextureLocation(AtomicBombEntity entity) {
		return ResourceLocation.fromNamespaceAndPath("hostile_civilization", "textures/entities/textureatomicbomb.png");
	}
}
