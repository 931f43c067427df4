/*
 * Draws the Agnar class D mob with the class C model geometry and a texture of its own, so only
 * the texture sets it apart from class C on screen.
 */
package net.mcreator.hostilecivilization.client.renderer;

import net.mcreator.hostilecivilization.client.model.ModelAGNARCLASSC;
import net.mcreator.hostilecivilization.entity.AgnarClassDEntity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class AgnarClassDRenderer extends MobRenderer<AgnarClassDEntity, ModelAGNARCLASSC<AgnarClassDEntity>> {
	public AgnarClassDRenderer(EntityRendererProvider.Context context) {
		// Bakes the class C layer, so any change to that model also changes how class D looks;
		// shadow radius 0.5 blocks.
		super(context, new ModelAGNARCLASSC(context.bakeLayer(ModelAGNARCLASSC.LAYER_LOCATION)), 0.5f);
	}

	/**
	 * Fixed for every instance; this is the one place class D differs from class C.
	 */
	@Override
	public ResourceLocation getTextureLocation(AgnarClassDEntity entity) {
		return ResourceLocation.fromNamespaceAndPath("hostile_civilization", "textures/entities/textureagnar_classd.png");
	}
}
