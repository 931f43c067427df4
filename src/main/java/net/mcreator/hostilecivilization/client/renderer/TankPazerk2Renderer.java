/*
 * Draws the hostile second tank with its baked ModelTankPazerk2Model, enlarged fourfold, with a 2f
 * shadow and the texturetankpazerk2 skin. The values match the friendly renderer exactly, so the
 * two variants look alike.
 */
package net.mcreator.hostilecivilization.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.mcreator.hostilecivilization.client.model.ModelTankPazerk2Model;
import net.mcreator.hostilecivilization.entity.TankPazerk2Entity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class TankPazerk2Renderer extends MobRenderer<TankPazerk2Entity, ModelTankPazerk2Model<TankPazerk2Entity>> {
	public TankPazerk2Renderer(EntityRendererProvider.Context context) {
		// A shadow radius of two blocks, the same as the friendly tank's.
		super(context, new ModelTankPazerk2Model<>(context.bakeLayer(ModelTankPazerk2Model.LAYER_LOCATION)), 2f);
	}

	@Override
	protected void scale(TankPazerk2Entity entity, PoseStack poseStack, float partialTickTime) {
		// Scaling by 4 on all axes makes this one of the largest mobs drawn among these renderers.
		poseStack.scale(4.0F, 4.0F, 4.0F);
	}

	@Override
	public ResourceLocation getTextureLocation(TankPazerk2Entity entity) {
		// The entity argument is unused, so every instance gets the same skin.
		return ResourceLocation.parse("hostile_civilization:textures/entities/texturetankpazerk2.png");
	}
}
