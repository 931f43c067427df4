/*
 * Draws the second mutated villager from its own baked model and one fixed texture at the model's
 * natural size, with no extra layers or scaling.
 */
package net.mcreator.hostilecivilization.client.renderer;

import net.mcreator.hostilecivilization.client.model.ModelMutantVillager2;
import net.mcreator.hostilecivilization.entity.MutatedVillager2Entity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class MutatedVillager2Renderer extends MobRenderer<MutatedVillager2Entity, ModelMutantVillager2<MutatedVillager2Entity>> {
	public MutatedVillager2Renderer(EntityRendererProvider.Context context) {
		// Builds the model from its baked layer location; 0.5 is the shadow radius in blocks.
		super(context, new ModelMutantVillager2(context.bakeLayer(ModelMutantVillager2.LAYER_LOCATION)), 0.5f);
	}

	/**
	 * Same texture for every instance; the entity argument is not read.
	 */
	@Override
	public ResourceLocation getTextureLocation(MutatedVillager2Entity entity) {
		return ResourceLocation.fromNamespaceAndPath("hostile_civilization", "textures/entities/villagermutant2txt.png");
	}
}
