/*
 * Defines the shape, texture layout and walk animation of a six-part entity model for the client
 * renderer. createBodyLayer builds the mesh, and the baked root part goes to the constructor,
 * which keeps direct references to the six top-level parts. setupAnim writes the swing angles of
 * the four limb parts, and renderToBuffer then draws every part with the most recently written
 * angles. The bone and gun parts are never rotated here, so they stay fixed relative to the
 * entity.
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

public class ModelGunneraus<T extends Entity> extends EntityModel<T> {
	/**
	 * Key for the baked layer this model reads; the root passed to the constructor must come from
	 * the layer built by createBodyLayer under this key.
	 */
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(
			ResourceLocation.fromNamespaceAndPath("hostile_civilization", "model_gunneraus"), "main");
	public final ModelPart bone;
	public final ModelPart gun;
	public final ModelPart lewareka;
	public final ModelPart rekaprawa;
	public final ModelPart prawanoga;
	public final ModelPart lewanoga;

	/**
	 * Each lookup uses the exact name given in createBodyLayer, so renaming a part in only one
	 * place makes the lookup fail when the model is built.
	 */
	public ModelGunneraus(ModelPart root) {
		this.bone = root.getChild("bone");
		this.gun = root.getChild("gun");
		this.lewareka = root.getChild("lewareka");
		this.rekaprawa = root.getChild("rekaprawa");
		this.prawanoga = root.getChild("prawanoga");
		this.lewanoga = root.getChild("lewanoga");
	}

	/**
	 * Model Y points down, so the body boxes at negative Y rise above the pivot at Y 24. Bone and
	 * gun share the pivot (0, 24, 5), so their boxes stay aligned. Each texOffs sets where the
	 * boxes after it read from the texture sheet.
	 */
	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.getRoot();

		partdefinition.addOrReplaceChild("bone",
				CubeListBuilder.create().texOffs(60, 33)
						.addBox(-8.0F, -24.0F, -4.0F, 17.0F, 6.0F, 7.0F, new CubeDeformation(0.0F)).texOffs(0, 33)
						.addBox(-10.0F, -32.0F, -5.0F, 21.0F, 8.0F, 9.0F, new CubeDeformation(0.0F)).texOffs(0, 0)
						.addBox(-12.0F, -54.0F, -6.0F, 25.0F, 22.0F, 11.0F, new CubeDeformation(0.0F)).texOffs(0, 50)
						.addBox(-6.0F, -64.0F, -9.0F, 12.0F, 10.0F, 11.0F, new CubeDeformation(0.0F)),
				PartPose.offset(0.0F, 24.0F, 5.0F));

		partdefinition.addOrReplaceChild("gun",
				CubeListBuilder.create().texOffs(72, 0)
						.addBox(-6.0F, -49.0F, -13.0F, 12.0F, 11.0F, 7.0F, new CubeDeformation(0.0F)).texOffs(46, 50)
						.addBox(-6.0F, -49.0F, -25.0F, 12.0F, 7.0F, 12.0F, new CubeDeformation(0.0F)).texOffs(40, 71)
						.addBox(-4.0F, -51.0F, -20.0F, 1.0F, 2.0F, 2.0F, new CubeDeformation(0.0F)).texOffs(40, 71)
						.addBox(0.0F, -51.0F, -20.0F, 1.0F, 2.0F, 2.0F, new CubeDeformation(0.0F)).texOffs(40, 71)
						.addBox(4.0F, -51.0F, -20.0F, 1.0F, 2.0F, 2.0F, new CubeDeformation(0.0F)).texOffs(66, 103)
						.addBox(-5.0F, -48.0F, -38.0F, 2.0F, 4.0F, 13.0F, new CubeDeformation(0.0F)).texOffs(66, 103)
						.addBox(-1.0F, -48.0F, -38.0F, 2.0F, 4.0F, 13.0F, new CubeDeformation(0.0F)).texOffs(66, 103)
						.addBox(3.0F, -48.0F, -38.0F, 2.0F, 4.0F, 13.0F, new CubeDeformation(0.0F)),
				PartPose.offset(0.0F, 24.0F, 5.0F));

		// A yaw of 3.1416 rad is a half turn, so the left arm reuses the right arm's box
		// coordinates turned around onto the other side. setupAnim only writes xRot, so this yaw
		// is kept.
		PartDefinition lewareka = partdefinition.addOrReplaceChild("lewareka",
				CubeListBuilder.create().texOffs(40, 88)
						.addBox(6.0F, 3.0F, -3.0F, 6.0F, 14.0F, 7.0F, new CubeDeformation(0.0F)).texOffs(0, 71)
						.addBox(5.0F, 17.0F, -5.0F, 8.0F, 7.0F, 12.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(-12.0F, -28.0F, 5.0F, 0.0F, 3.1416F, 0.0F));

		// The cube_r children carry a fixed roll and move with their parent limb, because a
		// child's pose is applied on top of its parent's. 0.2618 rad is about 15 degrees, 0.1745
		// about 10 and 0.0873 about 5.
		lewareka.addOrReplaceChild("cube_r1",
				CubeListBuilder.create().texOffs(0, 90).addBox(-12.0F, -21.0F, -4.0F, 9.0F, 8.0F, 7.0F,
						new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(6.0F, 23.0F, 1.0F, 0.0F, 0.0F, 0.2618F));

		PartDefinition rekaprawa = partdefinition.addOrReplaceChild("rekaprawa",
				CubeListBuilder.create().texOffs(40, 88)
						.addBox(6.0F, 3.0F, -4.0F, 6.0F, 14.0F, 7.0F, new CubeDeformation(0.0F)).texOffs(0, 71)
						.addBox(5.0F, 17.0F, -6.0F, 8.0F, 7.0F, 12.0F, new CubeDeformation(0.0F)),
				PartPose.offset(13.0F, -28.0F, 5.0F));

		rekaprawa.addOrReplaceChild("cube_r2",
				CubeListBuilder.create().texOffs(0, 90).addBox(-12.0F, -21.0F, -4.0F, 9.0F, 8.0F, 7.0F,
						new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(6.0F, 23.0F, 0.0F, 0.0F, 0.0F, 0.2618F));

		PartDefinition prawanoga = partdefinition.addOrReplaceChild("prawanoga",
				CubeListBuilder.create().texOffs(86, 69)
						.addBox(-1.0F, 12.0F, -3.0F, 6.0F, 6.0F, 11.0F, new CubeDeformation(0.0F)),
				PartPose.offset(6.0F, 6.0F, 2.0F));

		prawanoga.addOrReplaceChild("cube_r3",
				CubeListBuilder.create().texOffs(120, 34).addBox(-8.0F, -7.0F, -4.0F, 6.0F, 7.0F, 7.0F,
						new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(6.0F, 5.0F, 3.0F, 0.0F, 0.0F, -0.1745F));

		prawanoga.addOrReplaceChild("cube_r4",
				CubeListBuilder.create().texOffs(108, 18).addBox(-8.0F, -7.0F, -5.0F, 6.0F, 7.0F, 9.0F,
						new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(7.0F, 12.0F, 3.0F, 0.0F, 0.0F, -0.0873F));

		PartDefinition lewanoga = partdefinition.addOrReplaceChild("lewanoga",
				CubeListBuilder.create().texOffs(86, 69)
						.addBox(-5.0F, 12.0F, -3.0F, 6.0F, 6.0F, 11.0F, new CubeDeformation(0.0F)),
				PartPose.offset(-5.0F, 6.0F, 2.0F));

		lewanoga.addOrReplaceChild("cube_r5",
				CubeListBuilder.create().texOffs(120, 34).addBox(-8.0F, -7.0F, -4.0F, 6.0F, 7.0F, 7.0F,
						new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(4.0F, 7.0F, 3.0F, 0.0F, 0.0F, 0.1745F));

		lewanoga.addOrReplaceChild("cube_r6",
				CubeListBuilder.create().texOffs(108, 18).addBox(-8.0F, -7.0F, -5.0F, 6.0F, 7.0F, 9.0F,
						new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(3.0F, 13.0F, 3.0F, 0.0F, 0.0F, 0.0873F));
		return LayerDefinition.create(meshdefinition, 256, 256);
	}

	@Override
	public void renderToBuffer(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay, int rgb) {
		bone.render(poseStack, buffer, packedLight, packedOverlay, rgb);
		gun.render(poseStack, buffer, packedLight, packedOverlay, rgb);
		lewareka.render(poseStack, buffer, packedLight, packedOverlay, rgb);
		rekaprawa.render(poseStack, buffer, packedLight, packedOverlay, rgb);
		prawanoga.render(poseStack, buffer, packedLight, packedOverlay, rgb);
		lewanoga.render(poseStack, buffer, packedLight, packedOverlay, rgb);
	}

	@Override
	public void setupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw,
			float headPitch) {
		// Both arms use the same formula, so they swing together, and cos(x * 0.6662 + PI) equals
		// -cos(x * 0.6662). With limbSwing 0 and limbSwingAmount 0.8, each arm gets xRot -0.8.
		// When limbSwingAmount is 0, every limb's xRot is 0.
		this.rekaprawa.xRot = Mth.cos(limbSwing * 0.6662F + (float) Math.PI) * limbSwingAmount;
		// The legs swing at frequency 1 in opposite phase. At limbSwing 0 and amount 0.8, lewanoga
		// gets -0.8 and prawanoga 0.8, and at limbSwing PI the signs swap.
		this.lewanoga.xRot = Mth.cos(limbSwing * 1) * -1 * limbSwingAmount;
		this.prawanoga.xRot = Mth.cos(limbSwing * 1) * 1 * limbSwingAmount;
		this.lewareka.xRot = Mth.cos(limbSwing * 0.6662F + (float) Math.PI) * limbSwingAmount;
	}
}
