/*
 * Draws the Arexor mob with its own model and one fixed texture, enlarged to three times its
 * modelled size on every axis.
 */
package net.mcreator.hostilecivilization.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.mcreator.hostilecivilization.client.model.ModelArexor;
import net.mcreator.hostilecivilization.entity.ArexorEntity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class ArexorRenderer extends MobRenderer<ArexorEntity, ModelArexor<ArexorEntity>> {
	public ArexorRenderer(EntityRendererProvider.Context context) {
		// The 0.5 shadow radius set here is not touched by scale(), which only changes the pose
		// stack.
		super(context, new ModelArexor(context.bakeLayer(ModelArexor.LAYER_LOCATION)), 0.5f);
	}

	/**
	 * Runs on each render before the model is drawn; the entity and partial tick f are ignored, so
	 * a part modelled one block long shows as three.
	 */
	@Override
	protected void scale(ArexorEntity entity, PoseStack poseStack, float f) {
		poseStack.scale(3f, 3f, 3f);
	}

	/**
	 * parse splits namespace from path at the colon, giving the same location fromNamespaceAndPath
	 * would build.
	 */
	@Override
	public ResourceLocation getTextureLocation(ArexorEntity entity) {
		return ResourceLocation.parse("hostile_civilization:textures/entities/texturearexor.png");
	}
}
