/*
 * Draws the Agnar class E mob with the class C model geometry and a texture of its own, so only
 * the texture sets it apart from classes C and D.
 */
package net.mcreator.hostilecivilization.client.renderer;

import net.mcreator.hostilecivilization.client.model.ModelAGNARCLASSC;
import net.mcreator.hostilecivilization.entity.AgnarClassEEntity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class AgnarClassERenderer extends MobRenderer<AgnarClassEEntity, ModelAGNARCLASSC<AgnarClassEEntity>> {
	public AgnarClassERenderer(EntityRendererProvider.Context context) {
		// Bakes the class C layer, so edits to that model reshape class E too; shadow radius 0.5
		// blocks.
		super(context, new ModelAGNARCLASSC(context.bakeLayer(ModelAGNARCLASSC.LAYER_LOCATION)), 0.5f);
	}

	/**
	 * Fixed for every instance regardless of entity state.
	 */
	@Override
	public ResourceLocation getTextureLocation(AgnarClassEEntity entity) {
		return ResourceLocation.fromNamespaceAndPath("hostile_civilization", "textures/entities/textureagnar_classe.png");
	}
}
