/*
 * Draws the Agnar class A mob on the client with its own baked model and one fixed texture, at the
 * model's natural size because scale is not overridden.
 */
package net.mcreator.hostilecivilization.client.renderer;

import net.mcreator.hostilecivilization.client.model.ModelAGNARCLASSA;
import net.mcreator.hostilecivilization.entity.AgnarClassAEntity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class AgnarClassARenderer extends MobRenderer<AgnarClassAEntity, ModelAGNARCLASSA<AgnarClassAEntity>> {
	public AgnarClassARenderer(EntityRendererProvider.Context context) {
		// Builds the model from the layer baked under its own location; 0.5 is the shadow radius
		// in blocks.
		super(context, new ModelAGNARCLASSA(context.bakeLayer(ModelAGNARCLASSA.LAYER_LOCATION)), 0.5f);
	}

	/**
	 * The entity argument is ignored, so every class A instance shows the same texture.
	 */
	@Override
	public ResourceLocation getTextureLocation(AgnarClassAEntity entity) {
		return ResourceLocation.fromNamespaceAndPath("hostile_civilization", "textures/entities/textureagnar_classa.png");
	}
}
