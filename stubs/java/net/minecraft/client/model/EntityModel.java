// Part of the stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1); written from the mod's callers.
package net.minecraft.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.world.entity.Entity;

/** A model of an entity: poses its parts from the entity each frame (setupAnim), then draws them. */
public abstract class EntityModel<T extends Entity> {
	public boolean riding, young;

	protected EntityModel() {
	}

	public abstract void setupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch);

	public abstract void renderToBuffer(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay, int color);
}
