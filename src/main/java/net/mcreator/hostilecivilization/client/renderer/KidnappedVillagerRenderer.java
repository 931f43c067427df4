/*
 * Draws the kidnapped villager with the standard villager model layer and a custom texture, adds a
 * layer that shows its held item in crossed arms, and shrinks it slightly on every axis.
 */
package net.mcreator.hostilecivilization.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.mcreator.hostilecivilization.entity.KidnappedVillagerEntity;
import net.minecraft.client.model.VillagerModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.layers.CrossedArmsItemLayer;
import net.minecraft.resources.ResourceLocation;

public class KidnappedVillagerRenderer extends MobRenderer<KidnappedVillagerEntity, VillagerModel<KidnappedVillagerEntity>> {
	public KidnappedVillagerRenderer(EntityRendererProvider.Context context) {
		// Bakes the standard villager model layer rather than a mod model; shadow radius 0.5
		// blocks.
		super(context, new VillagerModel(context.bakeLayer(ModelLayers.VILLAGER)), 0.5f);
		// Must follow super because the layer takes this renderer as its parent; it uses the
		// context's item-in-hand renderer to draw the held item.
		addLayer(new CrossedArmsItemLayer(this, context.getItemInHandRenderer()));
	}

	/**
	 * 0.9375 is 15/16, so a 2-block tall model renders 1.875 blocks tall; entity and partial tick
	 * are ignored.
	 */
	@Override
	protected void scale(KidnappedVillagerEntity entity, PoseStack poseStack, float f) {
		poseStack.scale(0.9375f, 0.9375f, 0.9375f);
	}

	@Override
	public ResourceLocation getTextureLocation(KidnappedVillagerEntity entity) {
		return ResourceLocation.parse("hostile_civilization:textures/entities/villagertxt.png");
	}
}
