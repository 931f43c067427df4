/*
 * Builds and animates a humanoid client-side entity model whose parts all hang from a single waist
 * root. createBodyLayer nests body, head, arms, antenna and legs on a 200 by 200 texture. The
 * constructor walks that same tree by name to keep references to the animated parts. Each frame,
 * setupAnim turns the head toward the look direction and swings the legs in opposite phase.
 * renderToBuffer draws only waist, which carries every other part.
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

public class Modelsmasheraus<T extends Entity> extends EntityModel<T> {
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("hostile_civilization", "modelsmasheraus"), "main");
	public final ModelPart waist;
	public final ModelPart body;
	public final ModelPart head;
	public final ModelPart rightarm;
	public final ModelPart leftarm;
	public final ModelPart antenna;
	public final ModelPart rightleg;
	public final ModelPart leftleg;

	/**
	 * Each lookup follows the parent chain from createBodyLayer, so antenna is reached through
	 * body and leftarm and the legs through waist.
	 */
	public Modelsmasheraus(ModelPart root) {
		this.waist = root.getChild("waist");
		this.body = this.waist.getChild("body");
		this.head = this.body.getChild("head");
		this.rightarm = this.body.getChild("rightarm");
		this.leftarm = this.body.getChild("leftarm");
		this.antenna = this.leftarm.getChild("antenna");
		this.rightleg = this.waist.getChild("rightleg");
		this.leftleg = this.waist.getChild("leftleg");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.getRoot();

		PartDefinition waist = partdefinition.addOrReplaceChild("waist", CubeListBuilder.create(), PartPose.offset(0.0F, 24.0F, 0.0F));

		// body's offset is fractional relative to waist; children that need whole-number placement
		// offset it back.
		PartDefinition body = waist.addOrReplaceChild("body", CubeListBuilder.create().texOffs(0, 0).addBox(-14.8571F, -40.1429F, -1.7857F, 30.0F, 35.0F, 11.0F, new CubeDeformation(0.0F))
				.texOffs(82, 0).addBox(-6.8571F, -5.1429F, -0.7857F, 14.0F, 7.0F, 9.0F, new CubeDeformation(0.0F)), PartPose.offset(-0.1429F, -22.8571F, -10.2143F));

		// The head's x offset of 0.1429 cancels body's -0.1429, centring the head on the waist at
		// x 0.
		body.addOrReplaceChild("head", CubeListBuilder.create().texOffs(0, 46).addBox(-7.0F, -14.0F, -13.5F, 14.0F, 19.0F, 17.0F, new CubeDeformation(0.0F)),
				PartPose.offset(0.1429F, -34.1429F, 1.7143F));

		// The arm is tilted -1.5708 radians (a quarter turn) about x, and its cube_r1 child is
		// turned +1.5708 back, so that cube keeps its unrotated orientation.
		PartDefinition rightarm = body.addOrReplaceChild("rightarm", CubeListBuilder.create().texOffs(62, 46).addBox(-10.25F, -4.0F, -0.75F, 10.0F, 18.0F, 11.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(-14.6071F, -28.1429F, 2.9643F, -1.5708F, 0.0F, 0.0F));

		rightarm.addOrReplaceChild("cube_r1", CubeListBuilder.create().texOffs(94, 31).addBox(6.0F, -9.0F, -4.0F, 13.0F, 10.0F, 14.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(-17.75F, 19.0F, 5.25F, 1.5708F, 0.0F, 0.0F));

		// The left arm mirrors the texture of the right one, but its box is 19 tall starting at -5
		// rather than 18 from -4, so the two arms are not exact copies.
		PartDefinition leftarm = body.addOrReplaceChild("leftarm", CubeListBuilder.create().texOffs(62, 46).mirror().addBox(0.25F, -5.0F, -0.75F, 10.0F, 19.0F, 11.0F, new CubeDeformation(0.0F))
				.mirror(false), PartPose.offsetAndRotation(14.8929F, -28.1429F, 2.9643F, -1.5708F, 0.0F, 0.0F));

		// antenna is a child of leftarm, so it follows the arm; its half turn about z (3.1416
		// radians) flips its three stacked boxes upside down.
		leftarm
				.addOrReplaceChild("antenna",
						CubeListBuilder.create().texOffs(100, 107).addBox(-3.5F, -10.5F, -3.5F, 7.0F, 7.0F, 7.0F, new CubeDeformation(0.0F)).texOffs(62, 11)
								.addBox(-1.5F, -3.5F, -1.5F, 3.0F, 14.0F, 3.0F, new CubeDeformation(0.0F)).texOffs(47, 99).addBox(-4.5F, -6.5F, -4.5F, 9.0F, 20.0F, 9.0F, new CubeDeformation(0.0F)),
						PartPose.offsetAndRotation(5.25F, 22.5F, 4.75F, 0.0F, 0.0F, -3.1416F));

		waist.addOrReplaceChild("rightleg", CubeListBuilder.create().texOffs(0, 82).addBox(-6.5F, -5.0F, -7.75F, 7.0F, 19.0F, 15.0F, new CubeDeformation(0.0F))
				.texOffs(82, 16).addBox(-5.5F, 14.0F, -0.75F, 5.0F, 9.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.offset(-7.5F, -23.0F, -5.25F));

		// leftleg mirrors rightleg: x ranges swap sign (-0.5 to 6.5 versus -6.5 to 0.5) and the
		// offsets sit at plus and minus 7.5.
		waist.addOrReplaceChild("leftleg",
				CubeListBuilder.create().texOffs(0, 82).mirror().addBox(-0.5F, -5.0F, -7.75F, 7.0F, 19.0F, 15.0F, new CubeDeformation(0.0F)).mirror(false).texOffs(82, 16).mirror()
						.addBox(0.5F, 14.0F, -0.75F, 5.0F, 9.0F, 5.0F, new CubeDeformation(0.0F)).mirror(false),
				PartPose.offset(7.5F, -23.0F, -5.25F));
		// All texOffs in this layer are read against a 200 by 200 texture.
		return LayerDefinition.create(meshdefinition, 200, 200);
	}

	@Override
	public void setupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// Head angles arrive in degrees and are divided by 180 over pi to get radians; for
		// example, a yaw of 90 becomes about 1.5708.
		this.head.yRot = netHeadYaw / (180F / (float) Math.PI);
		this.head.xRot = headPitch / (180F / (float) Math.PI);
		// The two legs get equal and opposite tilts that repeat every 2 pi of limbSwing; with
		// limbSwing 0 and limbSwingAmount 0.5, the right leg gets 0.5 and the left leg -0.5.
		this.rightleg.xRot = Mth.cos(limbSwing * 1) * 1 * limbSwingAmount;
		this.leftleg.xRot = Mth.cos(limbSwing * 1) * -1 * limbSwingAmount;
	}

	@Override
	public void renderToBuffer(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, int color) {
		// Rendering waist alone draws the whole tree, including the head and legs rotated in
		// setupAnim.
		waist.render(poseStack, vertexConsumer, packedLight, packedOverlay, color);
	}
}
