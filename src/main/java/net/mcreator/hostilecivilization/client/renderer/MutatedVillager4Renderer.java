/*
 * Renders the fourth mutated villager mob at its modelled size with a ModelMutatedVillager4 built
 * from its registered layer. Every instance gets the one texture returned below.
 */
package net.mcreator.hostilecivilization.client.renderer;

import net.mcreator.hostilecivilization.client.model.ModelMutatedVillager4;
import net.mcreator.hostilecivilization.entity.MutatedVillager4Entity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class MutatedVillager4Renderer extends MobRenderer<MutatedVillager4Entity, ModelMutatedVillager4<MutatedVillager4Entity>> {
	public MutatedVillager4Renderer(EntityRendererProvider.Context context) {
		// The last argument sets a shadow radius of half a block.
		super(context, new ModelMutatedVillager4<>(context.bakeLayer(ModelMutatedVillager4.LAYER_LOCATION)), 0.5f);
	}

	@Override
	public ResourceLocation getTextureLocation(MutatedVillager4Entity entity) {
		// The namespace and path are passed separately, so no colon-delimited string needs to be
		// parsed.
		return ResourceLocation.fromNamespaceAndPath("hostile_civilization", "textures/entities/mutatedvillager4txt.png");
	}
}
