/*
 * Builds a four-part tank model: createBodyLayer defines a hull, a turret and two wheel rows on a
 * 64 by 64 texture, and the constructor looks each part up by name. setupAnim leaves every part
 * untouched, so the only motion is the wheel angle set through animateWheels, which stays on the
 * parts until the next call. The turret never turns. renderToBuffer draws the hull, the turret,
 * then the left and right wheel rows.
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
 * Placeholder body for Tank Pazerk 1, drawn four times larger by its renderer: a hull on two wheel
 * rows, with a turret. The renderer turns the wheels through animateWheels.
 */
public class ModelTANK_PAZERK1<T extends Entity> extends EntityModel<T> {
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("hostile_civilization", "model_tank_pazerk_1"), "main");
	public final ModelPart hull;
	public final ModelPart turret;
	public final ModelPart wheels_left;
	public final ModelPart wheels_right;

	public ModelTANK_PAZERK1(ModelPart root) {
		this.hull = root.getChild("hull");
		this.turret = root.getChild("turret");
		this.wheels_left = root.getChild("wheels_left");
		this.wheels_right = root.getChild("wheels_right");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.getRoot();

		// The hull spans model y 17 to 21, 10 wide and 14 long, and rests on the wheel axles
		// rather than on the ground.
		partdefinition.addOrReplaceChild("hull", CubeListBuilder.create().texOffs(0, 0).addBox(-5.0F, -4.0F, -7.0F, 10.0F, 4.0F, 14.0F), PartPose.offset(0.0F, 21.0F, 0.0F));
		// The turret pivot at y 17 is the hull top, and its 7-long barrel runs from the turret
		// front at z -3 out to z -10.
		partdefinition.addOrReplaceChild("turret", CubeListBuilder.create().texOffs(0, 18).addBox(-3.0F, -3.0F, -3.0F, 6.0F, 3.0F, 6.0F).texOffs(24, 18).addBox(-0.5F, -2.0F, -10.0F, 1.0F, 1.0F, 7.0F),
				PartPose.offset(0.0F, 17.0F, 0.0F));
		// Each wheel row turns about its own axle at y 21, 3 units above the ground.
		partdefinition.addOrReplaceChild("wheels_left", CubeListBuilder.create().texOffs(0, 28).addBox(-1.0F, -3.0F, -6.0F, 2.0F, 6.0F, 12.0F), PartPose.offset(6.0F, 21.0F, 0.0F));
		// Both rows share the texture patch at 0, 28. At x ±6 the 2-wide boxes cover 5 to 7 and -7
		// to -5, just outside the hull edges at ±5, and being 6 tall around the axle they reach
		// down to y 24, the ground.
		partdefinition.addOrReplaceChild("wheels_right", CubeListBuilder.create().texOffs(0, 28).addBox(-1.0F, -3.0F, -6.0F, 2.0F, 6.0F, 12.0F), PartPose.offset(-6.0F, 21.0F, 0.0F));
		return LayerDefinition.create(meshdefinition, 64, 64);
	}

	/**
	 * Sets both wheel rows to the given angle in radians; 0 is the rest pose.
	 */
	public void animateWheels(float rotation) {
		// Rotating about x spins each row about its own axle without moving the pivot; for
		// example, π / 2 gives a quarter turn.
		this.wheels_left.xRot = rotation;
		this.wheels_right.xRot = rotation;
	}

	@Override
	public void renderToBuffer(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, int rgb) {
		hull.render(poseStack, vertexConsumer, packedLight, packedOverlay, rgb);
		turret.render(poseStack, vertexConsumer, packedLight, packedOverlay, rgb);
		wheels_left.render(poseStack, vertexConsumer, packedLight, packedOverlay, rgb);
		wheels_right.render(poseStack, vertexConsumer, packedLight, packedOverlay, rgb);
	}

	/**
	 * Takes nothing from the look or the limb swing, so wheel angles set by animateWheels are not
	 * reset here.
	 */
	@Override
	public void setupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
	}
}
