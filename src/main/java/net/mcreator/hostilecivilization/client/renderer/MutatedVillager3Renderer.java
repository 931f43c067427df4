/*
 * Draws the third mutated villager mob with a ModelMutatedVillager3 baked from its registered
 * layer and gives every instance the same fixed texture. There is no scale override, so the model
 * is drawn at its modelled size.
 */
package net.mcreator.hostilecivilization.client.renderer;

import net.mcreator.hostilecivilization.client.model.ModelMutatedVillager3;
import net.mcreator.hostilecivilization.entity.MutatedVillager3Entity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class MutatedVillager3Renderer extends MobRenderer<MutatedVillager3Entity, ModelMutatedVillager3<MutatedVillager3Entity>> {
	public MutatedVillager3Renderer(EntityRendererProvider.Context context) {
		// The 0.5f is the shadow radius in blocks.
		super(context, new ModelMutatedVillager3<>(context.bakeLayer(ModelMutatedVillager3.LAYER_LOCATION)), 0.5f);
	}

	@Override
	public ResourceLocation getTextureLocation(MutatedVillager3Entity entity) {
		// The entity argument is unused, so every instance gets the same skin whatever its state.
		return ResourceLocation.fromNamespaceAndPath("hostile_civilization", "textures/entities/mutatedvillager3txt.png");
	}
}
