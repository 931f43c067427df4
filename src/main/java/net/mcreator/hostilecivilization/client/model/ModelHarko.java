/*
 * Builds a quadruped mesh on a 64 by 64 texture from six root parts: a long body, a head at its
 * front and four legs hung from hip pivots under it. Every part is a direct root child, so
 * renderToBuffer must draw each one, and setupAnim can rotate the head and legs independently. The
 * head follows the look angles, and the legs swing in diagonal pairs driven by the limb-swing
 * inputs.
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
 * Placeholder body for both Harko stages: a four-legged beast whose legs swing while it walks and
 * whose head follows the look.
 */
public class ModelHarko<T extends Entity> extends EntityModel<T> {
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("hostile_civilization", "model_harko"), "main");
	public final ModelPart body;
	public final ModelPart head;
	public final ModelPart leg_front_right;
	public final ModelPart leg_front_left;
	public final ModelPart leg_back_right;
	public final ModelPart leg_back_left;

	/**
	 * Each name must match a part added in createBodyLayer, because getChild throws if a name is
	 * missing.
	 */
	public ModelHarko(ModelPart root) {
		this.body = root.getChild("body");
		this.head = root.getChild("head");
		this.leg_front_right = root.getChild("leg_front_right");
		this.leg_front_left = root.getChild("leg_front_left");
		this.leg_back_right = root.getChild("leg_back_right");
		this.leg_back_left = root.getChild("leg_back_left");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.getRoot();

		// Offset 12 makes the body span y 6 to 16 and z -10 to 10, so its underside at 16 meets
		// the hip pivots.
		partdefinition.addOrReplaceChild("body", CubeListBuilder.create().texOffs(0, 0).addBox(-6.0F, -6.0F, -10.0F, 12.0F, 10.0F, 20.0F), PartPose.offset(0.0F, 12.0F, 0.0F));
		// The pivot at z -10 is the front face of the body, and the box reaches 8 further forward,
		// so the head turns about the point where it joins the body.
		partdefinition.addOrReplaceChild("head", CubeListBuilder.create().texOffs(0, 30).addBox(-4.0F, -4.0F, -8.0F, 8.0F, 8.0F, 8.0F), PartPose.offset(0.0F, 8.0F, -10.0F));
		// Each leg hangs 8 units from its hip pivot down to the ground at y 24.
		partdefinition.addOrReplaceChild("leg_front_right", CubeListBuilder.create().texOffs(44, 0).addBox(-2.0F, 0.0F, -2.0F, 4.0F, 8.0F, 4.0F), PartPose.offset(-4.0F, 16.0F, -7.0F));
		partdefinition.addOrReplaceChild("leg_front_left", CubeListBuilder.create().texOffs(44, 0).addBox(-2.0F, 0.0F, -2.0F, 4.0F, 8.0F, 4.0F), PartPose.offset(4.0F, 16.0F, -7.0F));
		partdefinition.addOrReplaceChild("leg_back_right", CubeListBuilder.create().texOffs(44, 0).addBox(-2.0F, 0.0F, -2.0F, 4.0F, 8.0F, 4.0F), PartPose.offset(-4.0F, 16.0F, 7.0F));
		partdefinition.addOrReplaceChild("leg_back_left", CubeListBuilder.create().texOffs(44, 0).addBox(-2.0F, 0.0F, -2.0F, 4.0F, 8.0F, 4.0F), PartPose.offset(4.0F, 16.0F, 7.0F));
		return LayerDefinition.create(meshdefinition, 64, 64);
	}

	@Override
	public void renderToBuffer(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, int rgb) {
		body.render(poseStack, vertexConsumer, packedLight, packedOverlay, rgb);
		head.render(poseStack, vertexConsumer, packedLight, packedOverlay, rgb);
		leg_front_right.render(poseStack, vertexConsumer, packedLight, packedOverlay, rgb);
		leg_front_left.render(poseStack, vertexConsumer, packedLight, packedOverlay, rgb);
		leg_back_right.render(poseStack, vertexConsumer, packedLight, packedOverlay, rgb);
		leg_back_left.render(poseStack, vertexConsumer, packedLight, packedOverlay, rgb);
	}

	/**
	 * The leg swing is cos(limbSwing × 0.6662) × 1.4 × limbSwingAmount. It repeats every 2π /
	 * 0.6662, about 9.43 units of limbSwing. When limbSwingAmount is 0 the swing is 0, so the legs
	 * hang straight.
	 */
	@Override
	public void setupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// Degrees to radians, so the head follows where the mob looks.
		this.head.yRot = netHeadYaw / (180F / (float) Math.PI);
		this.head.xRot = headPitch / (180F / (float) Math.PI);
		// Diagonal legs move together: right front with left back, left front with right back.
		float swing = (float) Math.cos(limbSwing * 0.6662F) * 1.4F * limbSwingAmount;
		// For example, limbSwing 0 and limbSwingAmount 0.5 give swing = 1 × 1.4 × 0.5 = 0.7 rad.
		// The front-right and back-left legs take 0.7, and the other two take -0.7.
		this.leg_front_right.xRot = swing;
		this.leg_back_left.xRot = swing;
		this.leg_front_left.xRot = -swing;
		this.leg_back_right.xRot = -swing;
	}
}
