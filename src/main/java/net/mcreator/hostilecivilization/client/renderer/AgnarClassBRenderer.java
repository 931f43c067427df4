/*
 * Draws the Agnar class B mob on the client with its own baked model and one fixed texture, at the
 * model's natural size because scale is not overridden.
 */
package net.mcreator.hostilecivilization.client.renderer;

import net.mcreator.hostilecivilization.client.model.ModelAGNARCLASSB;
import net.mcreator.hostilecivilization.entity.AgnarClassBEntity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class AgnarClassBRenderer extends MobRenderer<AgnarClassBEntity, ModelAGNARCLASSB<AgnarClassBEntity>> {
	public AgnarClassBRenderer(EntityRendererProvider.Context context) {
		// Builds the model from the layer baked under its own location; 0.5 is the shadow radius
		// in blocks.
		super(context, new ModelAGNARCLASSB(context.bakeLayer(ModelAGNARCLASSB.LAYER_LOCATION)), 0.5f);
	}

	/**
	 * The entity argument is ignored, so every class B instance shows the same texture.
	 */
	@Override
	public ResourceLocation getTextureLocation(AgnarClassBEntity entity) {
		return ResourceLocation.fromNamespaceAndPath("hostile_civilization", "textures/entities/textureagnar_classb.png");
	}
}
