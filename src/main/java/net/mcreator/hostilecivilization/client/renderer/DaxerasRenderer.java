/*
 * Draws the Daxeras mob from its own model and one fixed texture at the model's natural size,
 * since scale is not overridden.
 */
package net.mcreator.hostilecivilization.client.renderer;

import net.mcreator.hostilecivilization.client.model.ModelDaxeras;
import net.mcreator.hostilecivilization.entity.DaxerasEntity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class DaxerasRenderer extends MobRenderer<DaxerasEntity, ModelDaxeras<DaxerasEntity>> {
	public DaxerasRenderer(EntityRendererProvider.Context context) {
		// Builds the model from its baked layer; 0.5 is the shadow radius in blocks.
		super(context, new ModelDaxeras(context.bakeLayer(ModelDaxeras.LAYER_LOCATION)), 0.5f);
	}

	/**
	 * Every instance gets this texture; entity state is not consulted.
	 */
	@Override
	public ResourceLocation getTextureLocation(DaxerasEntity entity) {
		return ResourceLocation.parse("hostile_civilization:textures/entities/texturedaxeras.png");
	}
}
