/*
 * Draws the first mutated villager from its own baked model and one fixed texture at the model's
 * natural size, with no extra layers or scaling.
 */
package net.mcreator.hostilecivilization.client.renderer;

import net.mcreator.hostilecivilization.client.model.ModelMutatedVillager1;
import net.mcreator.hostilecivilization.entity.MutatedVillager1Entity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class MutatedVillager1Renderer extends MobRenderer<MutatedVillager1Entity, ModelMutatedVillager1<MutatedVillager1Entity>> {
	public MutatedVillager1Renderer(EntityRendererProvider.Context context) {
		// Builds the model from its baked layer location; 0.5 is the shadow radius in blocks.
		super(context, new ModelMutatedVillager1(context.bakeLayer(ModelMutatedVillager1.LAYER_LOCATION)), 0.5f);
	}

	/**
	 * Same texture for every instance; the entity argument is not read.
	 */
	@Override
	public ResourceLocation getTextureLocation(MutatedVillager1Entity entity) {
		return ResourceLocation.fromNamespaceAndPath("hostile_civilization", "textures/entities/mutatedvillager1txt.png");
	}
}
