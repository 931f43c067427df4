/*
 * Draws the first tank mob four times its modelled size and drives its wheel animation from how
 * far it moved in the last tick. A moving tank gets a time-based wheel angle and a stationary one
 * gets zero. The angle is stored on the one model this renderer owns, so it is set again for each
 * tank just before that tank is drawn.
 */
package net.mcreator.hostilecivilization.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.mcreator.hostilecivilization.client.model.ModelTANK_PAZERK1;
import net.mcreator.hostilecivilization.entity.TankPazerk1Entity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class TankPazerk1Renderer extends MobRenderer<TankPazerk1Entity, ModelTANK_PAZERK1<TankPazerk1Entity>> {
	public TankPazerk1Renderer(EntityRendererProvider.Context context) {
		super(context, new ModelTANK_PAZERK1<>(context.bakeLayer(ModelTANK_PAZERK1.LAYER_LOCATION)), 1.5f);
	}

	@Override
	protected void scale(TankPazerk1Entity entity, PoseStack poseStack, float partialTickTime) {
		// Spin the wheels only while the tank is moving horizontally
		double entityX = entity.getX();
        double entityZ = entity.getZ();
        double prevX = entity.xOld;
        double prevZ = entity.zOld;
        double dx = entityX - prevX;
        double dz = entityZ - prevZ;
        // This is the distance covered since the previous tick: for example, dx 0.3 and dz 0.4
        // give 0.5 blocks.
        float horizontalSpeed = (float) Math.sqrt(dx * dx + dz * dz);

        // Movement of 0.001 or less, such as dx 0.0006 with dz 0.0008 (exactly 0.001), counts as
        // stopped.
        if (horizontalSpeed > 0.001f) {
            float time = entity.tickCount + partialTickTime;
            // The angle grows with elapsed ticks, not distance, so a slow tank spins its wheels as
            // fast as a quick one: tick 100 plus a partial of 0.5 gives 30.15.
            float wheelRotation = time * 0.3f;

            ModelTANK_PAZERK1<TankPazerk1Entity> model = this.getModel();
            
                model.animateWheels(wheelRotation);
            
        }else {
            ModelTANK_PAZERK1<TankPazerk1Entity> model = this.getModel();
            
            // Resetting to zero is needed because the model is shared, so a parked tank would
            // otherwise show the angle last passed for another tank.
            model.animateWheels(0.0f);
        }

		// The scale is applied after the wheel angle is set, and the 4x factor is four times wider
		// than the 1.5f shadow radius.
		poseStack.scale(4.0F, 4.0F, 4.0F);
	}

	@Override
	public ResourceLocation getTextureLocation(TankPazerk1Entity entity) {
		return ResourceLocation.parse("hostile_civilization:textures/entities/texturetankpazerk1.png");
	}
}
