/*
 * Renders the harpoon entity with the vanilla arrow renderer, giving it the arrow texture.
 */
package net.mcreator.hostilecivilization.client;

import net.mcreator.hostilecivilization.entity.HarpoonEntity;
import net.minecraft.client.renderer.entity.ArrowRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

/**
 * Draws the harpoon as an arrow; only the texture is chosen here.
 */
public class HarpoonRenderer extends ArrowRenderer<HarpoonEntity> {

	public HarpoonRenderer(EntityRendererProvider.Context context) {
		super(context);
	}

	@Override
	public ResourceLocation getTextureLocation(HarpoonEntity entity) {
		// withDefaultNamespace resolves to the built-in minecraft namespace, so the harpoon uses
		// the plain arrow image.
		return ResourceLocation.withDefaultNamespace("textures/entity/projectiles/arrow.png");
	}

}
