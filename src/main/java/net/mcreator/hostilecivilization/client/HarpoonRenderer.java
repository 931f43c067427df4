package net.mcreator.hostilecivilization.client;

import net.mcreator.hostilecivilization.entity.HarpoonEntity;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

/**
 * Only supplies a texture. No model or render override is defined here.
 */
public class HarpoonRenderer extends EntityRenderer<HarpoonEntity> {

	public HarpoonRenderer(EntityRendererProvider.Context context) {
		super(context);
	}

	@Override
	public ResourceLocation getTextureLocation(HarpoonEntity entity) {
		// Reuses the vanilla arrow texture from the minecraft namespace.
		return ResourceLocation.withDefaultNamespace("textures/entity/projectiles/arrow.png");
	}

}
