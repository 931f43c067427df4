/*
 * Builds one part from four boxes on a 32 by 32 texture. renderToBuffer draws only that part.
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
 * Placeholder body for the planted atomic bomb, drawn four times larger by its renderer: an
 * upright casing with a nose cone and tail fins; it never moves.
 */
public class ModelAtomicBomb<T extends Entity> extends EntityModel<T> {
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("hostile_civilization", "model_atomic_bomb"), "main");
	public final ModelPart bomb;

	public ModelAtomicBomb(ModelPart root) {
		this.bomb = root.getChild("bomb");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.getRoot();

		// The pivot is at the ground (y 24). The 4 by 6 by 4 casing spans y 17 to 23, and the 2 by
		// 1 by 2 cap tops it at y 16 to 17. Two crossing 6-long fin bars lie flat at y 23 to 24,
		// so the bomb rests on them.
		partdefinition.addOrReplaceChild("bomb", CubeListBuilder.create().texOffs(0, 0).addBox(-2.0F, -7.0F, -2.0F, 4.0F, 6.0F, 4.0F).texOffs(16, 0).addBox(-1.0F, -8.0F, -1.0F, 2.0F, 1.0F, 2.0F)
				.texOffs(0, 10).addBox(-3.0F, -1.0F, -0.5F, 6.0F, 1.0F, 1.0F).texOffs(0, 12).addBox(-0.5F, -1.0F, -3.0F, 1.0F, 1.0F, 6.0F), PartPose.offset(0.0F, 24.0F, 0.0F));
		return LayerDefinition.create(meshdefinition, 32, 32);
	}

	@Override
	public void renderToBuffer(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, int rgb) {
		bomb.render(poseStack, vertexConsumer, packedLight, packedOverlay, rgb);
	}

	/**
	 * No rotation is ever written here, so the part keeps the zero rotation it was baked with.
	 */
	@Override
	public void setupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
	}
}
