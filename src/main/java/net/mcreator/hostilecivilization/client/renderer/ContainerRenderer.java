/*
 * Draws the container mob from its own model and one fixed texture, doubled in size on every axis
 * with a one-block shadow.
 */
package net.mcreator.hostilecivilization.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.mcreator.hostilecivilization.client.model.ModelContainer;
import net.mcreator.hostilecivilization.entity.ContainerEntity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class ContainerRenderer extends MobRenderer<ContainerEntity, ModelContainer<ContainerEntity>> {
	public ContainerRenderer(EntityRendererProvider.Context context) {
		// Shadow radius of 1 block, independent of the pose scale applied below.
		super(context, new ModelContainer(context.bakeLayer(ModelContainer.LAYER_LOCATION)), 1f);
	}

	/**
	 * Constant doubling of every axis: a 1-block model part renders as 2 blocks, whatever the
	 * entity state or partial tick.
	 */
	@Override
	protected void scale(ContainerEntity entity, PoseStack poseStack, float f) {
		poseStack.scale(2f, 2f, 2f);
	}

	@Override
	public ResourceLocation getTextureLocation(ContainerEntity entity) {
		return ResourceLocation.parse("hostile_civilization:textures/entities/texturecontainer.png");
	}
}
