/*
 * Builds a two-part humanoid mesh on a 64 by 64 texture: one body part whose boxes form torso,
 * arms and legs, and a separate head part. Both parts pivot at the neck. setupAnim turns only the
 * head to the look, and renderToBuffer draws the body and then the head.
 */
package net.mcreator.hostilecivilization.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

/**
 * Placeholder body for Daxeras: a broad, stocky fighter with a head that follows the look.
 */
public class ModelDaxeras<T extends Entity> extends EntityModel<T> {
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("hostile_civilization", "model_daxeras"), "main");
	public final ModelPart body;
	public final ModelPart head;

	public ModelDaxeras(ModelPart root) {
		this.body = root.getChild("body");
		this.head = root.getChild("head");
	}

	/**
	 * The arms are 14 tall against the 12-unit torso, so they hang down to y 14. The 10 by 12 by 5
	 * leg block fills y 12 to 24, down to the ground. Arms and legs are boxes of the body part, so
	 * they never swing.
	 */
	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.getRoot();

		// Model y grows downward and y 24 is the ground, so the neck pivot at y 0 stands 1.5
		// blocks up.
		partdefinition.addOrReplaceChild("body", CubeListBuilder.create().texOffs(0, 16).addBox(-6.0F, 0.0F, -3.0F, 12.0F, 12.0F, 6.0F).texOffs(36, 16).addBox(-10.0F, 0.0F, -2.0F, 4.0F, 14.0F, 4.0F)
				.texOffs(36, 16).addBox(6.0F, 0.0F, -2.0F, 4.0F, 14.0F, 4.0F).texOffs(0, 34).addBox(-5.0F, 12.0F, -2.5F, 10.0F, 12.0F, 5.0F), PartPose.ZERO);
		// The head box runs from y -8 to 0 above the shared neck pivot, so the top of the head is
		// 32 units, two blocks, above the ground.
		partdefinition.addOrReplaceChild("head", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, -8.0F, -4.0F, 8.0F, 8.0F, 8.0F), PartPose.ZERO);
		return LayerDefinition.create(meshdefinition, 64, 64);
	}

	@Override
	public void renderToBuffer(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, int rgb) {
		body.render(poseStack, vertexConsumer, packedLight, packedOverlay, rgb);
		head.render(poseStack, vertexConsumer, packedLight, packedOverlay, rgb);
	}

	@Override
	public void setupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// Degrees to radians, so the head follows where the mob looks.
		this.head.yRot = netHeadYaw / (180F / (float) Math.PI);
		// For example, a pitch of 45 degrees becomes 45 / 57.3, about 0.785 radians.
		this.head.xRot = headPitch / (180F / (float) Math.PI);
	}
}
