/*
 * Builds and animates a client-side entity model made of three root parts: bone, prawareka and
 * lewareka. createBodyLayer describes the boxes, offsets and rotations on a 128 by 128 texture.
 * The constructor then takes a root baked from that mesh and looks up parts by the names used
 * there, so names must match on both sides. Each frame, setupAnim swings bone2, prawareka and
 * lewareka about x. renderToBuffer then draws the three roots, and each root carries its children
 * with it.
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

public class ModelSlammer<T extends Entity> extends EntityModel<T> {
	/**
	 * The namespace and path plus the "main" layer name together form the key under which this
	 * model's mesh is registered and later looked up.
	 */
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("hostile_civilization", "model_slammer"), "main");
	public final ModelPart bone;
	public final ModelPart bone2;
	public final ModelPart prawareka;
	public final ModelPart lewareka;

	/**
	 * The root must come from the mesh built in createBodyLayer; bone2 is fetched from bone rather
	 * than root because it was added as bone's child.
	 */
	public ModelSlammer(ModelPart root) {
		this.bone = root.getChild("bone");
		this.bone2 = this.bone.getChild("bone2");
		this.prawareka = root.getChild("prawareka");
		this.lewareka = root.getChild("lewareka");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.getRoot();

		// bone holds no cubes and only positions bone2, 24 units down in y and 25 back in z.
		PartDefinition bone = partdefinition.addOrReplaceChild("bone", CubeListBuilder.create(), PartPose.offset(0.0F, 24.0F, -25.0F));

		// bone2 holds a zero-depth 29 by 25 plane and a 29 by 25 by 29 block; its offset is
		// relative to bone, so against the root it sits at 39, 24, 30.
		PartDefinition bone2 = bone.addOrReplaceChild("bone2", CubeListBuilder.create().texOffs(20, 94).addBox(-53.0F, -25.0F, -17.0F, 29.0F, 25.0F, 0.0F, new CubeDeformation(0.0F))
				.texOffs(0, 0).addBox(-53.0F, -25.0F, -46.0F, 29.0F, 25.0F, 29.0F, new CubeDeformation(0.0F)), PartPose.offset(39.0F, 0.0F, 55.0F));

		// cube_r1 and cube_r2 reuse the plane texture at 20, 94, turned a quarter turn (1.5708
		// radians) about y, and differ only in x offset, 30 versus 1.
		bone2.addOrReplaceChild("cube_r1", CubeListBuilder.create().texOffs(20, 94).addBox(-14.0F, -25.0F, -54.0F, 29.0F, 25.0F, 0.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(30.0F, 0.0F, -31.0F, 0.0F, 1.5708F, 0.0F));

		bone2.addOrReplaceChild("cube_r2", CubeListBuilder.create().texOffs(20, 94).addBox(-14.0F, -25.0F, -54.0F, 29.0F, 25.0F, 0.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(1.0F, 0.0F, -31.0F, 0.0F, 1.5708F, 0.0F));

		// prawareka draws two 7 by 3 by 3 bars of its own, 36 units apart on x, both sampling
		// texture at 89, 55, besides its rotated children.
		PartDefinition prawareka = partdefinition.addOrReplaceChild("prawareka", CubeListBuilder.create().texOffs(89, 55).addBox(0.0F, 0.0F, 0.0F, 7.0F, 3.0F, 3.0F, new CubeDeformation(0.0F))
				.texOffs(89, 55).addBox(-36.0F, 0.0F, 0.0F, 7.0F, 3.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.offset(15.0F, 1.0F, -2.0F));

		prawareka.addOrReplaceChild("cube_r3", CubeListBuilder.create().texOffs(60, 66).addBox(-15.0F, -25.0F, -15.0F, 2.0F, 3.0F, 5.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(-21.0F, 7.0F, -43.0F, 2.9068F, 0.7279F, -1.7286F));

		prawareka.addOrReplaceChild("cube_r4", CubeListBuilder.create().texOffs(60, 66).addBox(-15.0F, -24.0F, -14.0F, 2.0F, 3.0F, 5.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(-17.0F, 22.0F, -28.0F, 0.2553F, 0.8126F, 1.7581F));

		prawareka.addOrReplaceChild("cube_r5", CubeListBuilder.create().texOffs(100, 55).addBox(-13.0F, -24.0F, -12.0F, 6.0F, 3.0F, 3.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(31.0F, 12.0F, 9.0F, 0.0F, -1.2217F, -1.5708F));

		prawareka.addOrReplaceChild("cube_r6", CubeListBuilder.create().texOffs(99, 55).addBox(-14.0F, -24.0F, -12.0F, 4.0F, 3.0F, 3.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(31.0F, 17.0F, 3.0F, 0.0F, -1.5708F, -1.5708F));

		// mirror() flips the texture mapping of this one box, and mirror(false) resets the builder
		// so any box added after it is not flipped.
		prawareka.addOrReplaceChild("cube_r7",
				CubeListBuilder.create().texOffs(86, 55).mirror().addBox(-14.0F, -24.0F, -12.0F, 17.0F, 3.0F, 3.0F, new CubeDeformation(0.0F)).mirror(false),
				PartPose.offsetAndRotation(-16.0F, 17.0F, -21.0F, 1.5708F, 1.3963F, -3.1416F));

		prawareka.addOrReplaceChild("cube_r8", CubeListBuilder.create().texOffs(98, 55).addBox(-14.0F, -24.0F, -6.0F, 5.0F, 3.0F, 3.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(-6.0F, 25.0F, -2.0F, 0.0F, 0.5236F, 1.0472F));

		// lewareka has no cubes of its own, so everything it shows comes from its rotated
		// children.
		PartDefinition lewareka = partdefinition.addOrReplaceChild("lewareka", CubeListBuilder.create(), PartPose.offset(-14.0F, 1.0F, -1.0F));

		lewareka.addOrReplaceChild("cube_r9", CubeListBuilder.create().texOffs(60, 66).addBox(-15.0F, -25.0F, -15.0F, 2.0F, 3.0F, 5.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(12.0F, 33.0F, -33.0F, -2.8972F, -0.7156F, 1.7279F));

		lewareka.addOrReplaceChild("cube_r10", CubeListBuilder.create().texOffs(60, 66).addBox(-15.0F, -24.0F, -14.0F, 2.0F, 3.0F, 5.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(-26.0F, 21.0F, -28.0F, 0.2553F, 0.8126F, 1.7581F));

		lewareka.addOrReplaceChild("cube_r11", CubeListBuilder.create().texOffs(40, 54).addBox(-14.0F, -24.0F, -12.0F, 17.0F, 3.0F, 3.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(-28.0F, -4.0F, -19.0F, -1.5708F, -1.3963F, -3.1416F));

		lewareka.addOrReplaceChild("cube_r12", CubeListBuilder.create().texOffs(99, 55).addBox(-14.0F, -24.0F, -12.0F, 4.0F, 3.0F, 3.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(16.0F, 17.0F, 2.0F, 0.0F, -1.5708F, -1.5708F));

		lewareka.addOrReplaceChild("cube_r13", CubeListBuilder.create().texOffs(100, 55).addBox(-13.0F, -24.0F, -12.0F, 6.0F, 3.0F, 3.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(16.0F, 12.0F, 8.0F, 0.0F, -1.2217F, -1.5708F));

		lewareka.addOrReplaceChild("cube_r14", CubeListBuilder.create().texOffs(98, 55).addBox(-14.0F, -24.0F, -6.0F, 5.0F, 3.0F, 3.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(-30.0F, 12.0F, -2.0F, 0.0519F, 0.4906F, 1.7375F));
		// Every texOffs above is read against this 128 by 128 texture size, so changing it shifts
		// all UVs.
		return LayerDefinition.create(meshdefinition, 128, 128);
	}

	@Override
	public void setupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// Walking swing: for limbSwing 0 and limbSwingAmount 1, bone2 tilts 1 radian; with
		// limbSwingAmount 0 the entity stands still and every rotation returns to 0.
		this.bone2.xRot = Mth.cos(limbSwing * 0.6662F) * limbSwingAmount;
		// Adding pi puts prawareka in opposite phase: at the same input it gets cos(pi) = -1 while
		// bone2 and lewareka get 1.
		this.prawareka.xRot = Mth.cos(limbSwing * 0.6662F + (float) Math.PI) * limbSwingAmount;
		this.lewareka.xRot = Mth.cos(limbSwing * 0.6662F) * limbSwingAmount;
	}

	@Override
	public void renderToBuffer(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, int color) {
		// Only the three roots are drawn; bone2 and every cube_r child render through their
		// parents with the parents' rotations applied.
		bone.render(poseStack, vertexConsumer, packedLight, packedOverlay, color);
		prawareka.render(poseStack, vertexConsumer, packedLight, packedOverlay, color);
		lewareka.render(poseStack, vertexConsumer, packedLight, packedOverlay, color);
	}
}
