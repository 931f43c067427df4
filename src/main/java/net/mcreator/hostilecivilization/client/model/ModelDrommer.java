/*
 * Builds a hull part with a rotor nested inside it, on a 32 by 32 texture. setupAnim spins only
 * the rotor. renderToBuffer draws just the hull, and the hull's render also draws its child rotor
 * with the hull's transform.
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
 * Placeholder body for both Drommer stages, drawn three and six times larger by their renderers: a
 * small flying hull with a rotor on top that spins with age.
 */
public class ModelDrommer<T extends Entity> extends EntityModel<T> {
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("hostile_civilization", "model_drommer"), "main");
	public final ModelPart body;
	public final ModelPart rotor;

	public ModelDrommer(ModelPart root) {
		this.body = root.getChild("body");
		// The rotor is looked up under body, not under the root, because it was added as a child
		// of the hull.
		this.rotor = this.body.getChild("rotor");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.getRoot();

		// Offset 22 puts the 4-unit hull at y 18 to 22, two units above the ground at 24.
		PartDefinition body = partdefinition.addOrReplaceChild("body", CubeListBuilder.create().texOffs(0, 0).addBox(-3.0F, -4.0F, -3.0F, 6.0F, 4.0F, 6.0F), PartPose.offset(0.0F, 22.0F, 0.0F));
		// The rotor pivot is -5 from the hull pivot, which is y 17. Its two 10-long bars cross
		// there, half a unit above the hull top at 18.
		body.addOrReplaceChild("rotor", CubeListBuilder.create().texOffs(0, 10).addBox(-5.0F, -0.5F, -0.5F, 10.0F, 1.0F, 1.0F).texOffs(0, 12).addBox(-0.5F, -0.5F, -5.0F, 1.0F, 1.0F, 10.0F),
				PartPose.offset(0.0F, -5.0F, 0.0F));
		return LayerDefinition.create(meshdefinition, 32, 32);
	}

	@Override
	public void renderToBuffer(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, int rgb) {
		body.render(poseStack, vertexConsumer, packedLight, packedOverlay, rgb);
	}

	/**
	 * For example, after 20 ticks yRot is 20 × 0.8 = 16 rad, about two and a half turns.
	 */
	@Override
	public void setupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// ageInTicks grows by one per tick, so the rotor turns about 0.8 rad each tick.
		this.rotor.yRot = ageInTicks * 0.8F;
	}
}
