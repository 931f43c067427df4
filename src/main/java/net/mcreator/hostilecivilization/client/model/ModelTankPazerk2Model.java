/*
 * Builds a two-part tank model. createBodyLayer defines a hull and a turret on a 64 by 64 texture,
 * and the constructor looks both up by name. setupAnim turns the turret sideways to follow the
 * look, and renderToBuffer draws the hull, then the turret. The two are sibling root parts, so
 * turning the turret leaves the hull in place.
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
 * Placeholder body for Tank Pazerk 2 and its friendly twin, drawn four times larger by their
 * renderers: a tracked hull with a turret that follows the look.
 */
public class ModelTankPazerk2Model<T extends Entity> extends EntityModel<T> {
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("hostile_civilization", "model_tank_pazerk_2_model"), "main");
	public final ModelPart hull;
	public final ModelPart turret;

	public ModelTankPazerk2Model(ModelPart root) {
		this.hull = root.getChild("hull");
		this.turret = root.getChild("turret");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.getRoot();

		// With the pivot on the ground at y 24, the 12-wide upper hull spans y 19 to 24. The
		// 14-wide lower box spans y 21 to 24 and sticks out one unit on each side as tracks.
		partdefinition.addOrReplaceChild("hull", CubeListBuilder.create().texOffs(0, 0).addBox(-6.0F, -5.0F, -8.0F, 12.0F, 5.0F, 16.0F).texOffs(0, 21).addBox(-7.0F, -3.0F, -8.0F, 14.0F, 3.0F, 16.0F),
				PartPose.offset(0.0F, 24.0F, 0.0F));
		// The turret pivot at y 19 is both the hull top and the turret's centre, so yaw spins the
		// turret in place. The 9-long barrel runs from the turret front at z -4 to z -13.
		partdefinition.addOrReplaceChild("turret", CubeListBuilder.create().texOffs(0, 40).addBox(-4.0F, -4.0F, -4.0F, 8.0F, 4.0F, 8.0F).texOffs(32, 40).addBox(-1.0F, -3.0F, -13.0F, 2.0F, 2.0F, 9.0F),
				PartPose.offset(0.0F, 19.0F, 0.0F));
		return LayerDefinition.create(meshdefinition, 64, 64);
	}

	@Override
	public void renderToBuffer(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, int rgb) {
		hull.render(poseStack, vertexConsumer, packedLight, packedOverlay, rgb);
		turret.render(poseStack, vertexConsumer, packedLight, packedOverlay, rgb);
	}

	/**
	 * Only yaw is applied, so the turret never pitches and the barrel stays level; for example, a
	 * 45 degree look gives 45 / 57.3 ≈ 0.785 radians.
	 */
	@Override
	public void setupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// The turret turns with the look; the hull keeps the body's facing.
		this.turret.yRot = netHeadYaw / (180F / (float) Math.PI);
	}
}
