/*
 * Renders the friendly second tank with ModelTankPazerk2Model at four times its size, with a 2f
 * shadow and the same texture as the hostile tank. Unlike the first tank, this renderer sets no
 * wheel animation, so any motion comes only from the model itself.
 */
package net.mcreator.hostilecivilization.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.mcreator.hostilecivilization.client.model.ModelTankPazerk2Model;
import net.mcreator.hostilecivilization.entity.TankPazerk2FriendlyEntity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class TankPazerk2FriendlyRenderer extends MobRenderer<TankPazerk2FriendlyEntity, ModelTankPazerk2Model<TankPazerk2FriendlyEntity>> {
	public TankPazerk2FriendlyRenderer(EntityRendererProvider.Context context) {
		// The 2f shadow radius is not affected by the 4x scale below.
		super(context, new ModelTankPazerk2Model<>(context.bakeLayer(ModelTankPazerk2Model.LAYER_LOCATION)), 2f);
	}

	@Override
	protected void scale(TankPazerk2FriendlyEntity entity, PoseStack poseStack, float partialTickTime) {
		// With a factor of 4, a half-block model part is drawn two blocks across.
		poseStack.scale(4.0F, 4.0F, 4.0F);
	}

	@Override
	public ResourceLocation getTextureLocation(TankPazerk2FriendlyEntity entity) {
		// This is the same texture path as the hostile second tank.
		return ResourceLocation.parse("hostile_civilization:textures/entities/texturetankpazerk2.png");
	}
}
