/*
 * Builds and poses a pillar-shaped model of two root parts. createBodyLayer defines a body, with
 * its two side arms, and a separate head on a 64 by 64 texture, and the constructor looks both up
 * by name. setupAnim turns only the head, and renderToBuffer draws the body, then the head.
 * Because the head is a sibling of the body rather than its child, moving the body would not carry
 * the head along.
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
 * Placeholder body for the Construct Overseer, drawn twice as large by its renderer: a tall
 * pillar-like construct with a head that follows the look.
 */
public class ModelOverseer<T extends Entity> extends EntityModel<T> {
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("hostile_civilization", "model_overseer"), "main");
	public final ModelPart body;
	public final ModelPart head;

	public ModelOverseer(ModelPart root) {
		this.body = root.getChild("body");
		this.head = root.getChild("head");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.getRoot();

		// The offset of 24 puts the body's pivot on the ground, so the 32-tall main box spans
		// model y -8 to 24. Both arm boxes use the same texture patch at 40, 0 and hang from y -6
		// to 14, one on each side of the 12-wide trunk.
		partdefinition.addOrReplaceChild("body", CubeListBuilder.create().texOffs(0, 0).addBox(-6.0F, -32.0F, -4.0F, 12.0F, 32.0F, 8.0F).texOffs(40, 0).addBox(-10.0F, -30.0F, -2.0F, 4.0F, 20.0F, 4.0F)
				.texOffs(40, 0).addBox(6.0F, -30.0F, -2.0F, 4.0F, 20.0F, 4.0F), PartPose.offset(0.0F, 24.0F, 0.0F));
		// The head's pivot at y -8 is the top of the trunk, so the head turns about its base while
		// its box rises to y -16.
		partdefinition.addOrReplaceChild("head", CubeListBuilder.create().texOffs(0, 40).addBox(-4.0F, -8.0F, -4.0F, 8.0F, 8.0F, 8.0F), PartPose.offset(0.0F, -8.0F, 0.0F));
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
		this.head.xRot = headPitch / (180F / (float) Math.PI);
	}
}
