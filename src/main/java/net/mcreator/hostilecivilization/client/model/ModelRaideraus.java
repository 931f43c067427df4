/*
 * Defines a humanoid entity model whose parts form a tree. An empty waist holds the body and both
 * legs, and the body holds the head, both arms and two shoulder cannons. createBodyLayer builds
 * that tree, and the constructor walks it to keep references to each part. setupAnim sets head and
 * limb rotations, and renderToBuffer draws the whole tree from the waist. Children inherit their
 * parent's pose, so any pose applied to body also moves the head, arms and cannons.
 */
package net.mcreator.hostilecivilization.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;

public class ModelRaideraus<T extends Entity> extends EntityModel<T> {
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(
			ResourceLocation.fromNamespaceAndPath("hostile_civilization", "model_raideraus"), "main");
	public final ModelPart waist;
	public final ModelPart body;
	public final ModelPart head;
	public final ModelPart rightarm;
	public final ModelPart leftarm;
	public final ModelPart shouldercannonleft;
	public final ModelPart shouldercannonright;
	public final ModelPart rightleg;
	public final ModelPart leftleg;

	/**
	 * Lookups follow the tree built in createBodyLayer. Body must be fetched from waist before the
	 * head, arms and cannons can be fetched from body. Asking root directly for a nested part
	 * would fail.
	 */
	public ModelRaideraus(ModelPart root) {
		this.waist = root.getChild("waist");
		this.body = waist.getChild("body");
		this.head = body.getChild("head");
		this.rightarm = body.getChild("rightarm");
		this.leftarm = body.getChild("leftarm");
		this.shouldercannonleft = body.getChild("shouldercannonleft");
		this.shouldercannonright = body.getChild("shouldercannonright");
		this.rightleg = waist.getChild("rightleg");
		this.leftleg = waist.getChild("leftleg");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.getRoot();

		// The waist has no boxes of its own; it only supplies the shared pivot at Y 24 that the
		// body and legs hang from.
		PartDefinition waist = partdefinition.addOrReplaceChild("waist", CubeListBuilder.create(),
				PartPose.offset(0.0F, 24.0F, 0.0F));

		// The fractional offsets cancel out in the children. For example, the head's x offset of
		// 0.1429 plus the body's -0.1429 puts the head pivot at x 0 in waist space.
		PartDefinition body = waist.addOrReplaceChild("body",
				CubeListBuilder.create().texOffs(0, 0)
						.addBox(-16.8571F, -28.1429F, -1.7857F, 34.0F, 23.0F, 11.0F, new CubeDeformation(0.0F))
						.texOffs(82, 34)
						.addBox(-6.8571F, -5.1429F, -0.7857F, 14.0F, 11.0F, 9.0F, new CubeDeformation(0.0F)),
				PartPose.offset(-0.1429F, -22.8571F, -10.2143F));

		body.addOrReplaceChild("head",
				CubeListBuilder.create().texOffs(0, 76)
						.addBox(-8.0F, -14.0F, -13.5F, 16.0F, 16.0F, 17.0F, new CubeDeformation(0.0F)),
				PartPose.offset(0.1429F, -26.1429F, 1.7143F));

		// mirror() flips the texture of boxes added while it is on, and mirror(false) turns it off
		// so later boxes are not flipped. Paired parts on each side share texOffs, with or without
		// the flip.
		body.addOrReplaceChild("rightarm",
				CubeListBuilder.create().texOffs(0, 34)
						.addBox(-12.25F, 12.0F, -15.75F, 13.0F, 14.0F, 28.0F, new CubeDeformation(0.0F)).texOffs(0, 109)
						.mirror().addBox(-9.25F, -2.0F, -3.75F, 10.0F, 14.0F, 11.0F, new CubeDeformation(0.0F))
						.mirror(false),
				PartPose.offset(-17.6071F, -25.1429F, 1.9643F));

		body.addOrReplaceChild("leftarm",
				CubeListBuilder.create().texOffs(0, 34).mirror().addBox(-0.75F, 12.0F, -15.75F, 13.0F, 14.0F, 28.0F,
						new CubeDeformation(0.0F)).mirror(false).texOffs(0, 109).addBox(-0.75F, -2.0F, -3.75F, 10.0F,
								14.0F, 11.0F, new CubeDeformation(0.0F)),
				PartPose.offset(17.8929F, -25.1429F, 1.9643F));

		body.addOrReplaceChild("shouldercannonleft",
				CubeListBuilder.create().texOffs(0, 140).mirror()
						.addBox(-5.0F, -5.0F, -7.5F, 10.0F, 10.0F, 15.0F, new CubeDeformation(0.0F)).mirror(false),
				PartPose.offset(17.1429F, -30.1429F, -4.2857F));

		body.addOrReplaceChild("shouldercannonright",
				CubeListBuilder.create().texOffs(0, 140).addBox(-5.0F, -5.0F, -7.5F, 10.0F, 10.0F, 15.0F,
						new CubeDeformation(0.0F)),
				PartPose.offset(-16.8571F, -30.1429F, -4.2857F));

		waist.addOrReplaceChild("rightleg",
				CubeListBuilder.create().texOffs(66, 76)
						.addBox(-6.5F, -5.0F, -8.75F, 7.0F, 14.0F, 14.0F, new CubeDeformation(0.0F)).texOffs(82, 54)
						.addBox(-5.5F, 9.0F, -0.75F, 5.0F, 14.0F, 5.0F, new CubeDeformation(0.0F)),
				PartPose.offset(-7.5F, -23.0F, -5.25F));

		waist.addOrReplaceChild("leftleg",
				CubeListBuilder.create().texOffs(66, 76).mirror()
						.addBox(-0.5F, -5.0F, -8.75F, 7.0F, 14.0F, 14.0F, new CubeDeformation(0.0F)).mirror(false)
						.texOffs(82, 54).mirror()
						.addBox(0.5F, 9.0F, -0.75F, 5.0F, 14.0F, 5.0F, new CubeDeformation(0.0F)).mirror(false),
				PartPose.offset(7.5F, -23.0F, -5.25F));
		return LayerDefinition.create(meshdefinition, 256, 256);
	}

	@Override
	public void renderToBuffer(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay, int rgb) {
		// Drawing waist draws every part, because each child is drawn together with its parent.
		waist.render(poseStack, buffer, packedLight, packedOverlay, rgb);
	}

	@Override
	public void setupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw,
			float headPitch) {
		// Dividing by 180/PI converts degrees to radians, so a netHeadYaw of 90 gives about
		// 1.5708. The head turns on its own pivot inside body.
		this.head.yRot = netHeadYaw / (180F / (float) Math.PI);
		this.head.xRot = headPitch / (180F / (float) Math.PI);
		// The legs swing at frequency 1 in opposite phase, and the arms swing at 0.6662, also
		// opposed to each other. At limbSwing 0 and amount 0.5, rightleg is 0.5, leftleg -0.5,
		// rightarm -0.5 and leftarm 0.5. Because the two frequencies differ, the arm and leg
		// swings drift apart as limbSwing grows.
		this.rightleg.xRot = Mth.cos(limbSwing * 1) * 1 * limbSwingAmount;
		this.rightarm.xRot = Mth.cos(limbSwing * 0.6662F + (float) Math.PI) * limbSwingAmount;
		this.leftleg.xRot = Mth.cos(limbSwing * 1) * -1 * limbSwingAmount;
		this.leftarm.xRot = Mth.cos(limbSwing * 0.6662F) * limbSwingAmount;
	}
}
