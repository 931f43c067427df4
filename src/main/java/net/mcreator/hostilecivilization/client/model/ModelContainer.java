/*
 * Defines a single-part entity model. createBodyLayer builds one part, bone, on a 256×256 texture;
 * the constructor fetches it by that name, and renderToBuffer draws it in the pose set at build
 * time.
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
import net.minecraft.world.entity.Entity;

public class ModelContainer<T extends Entity> extends EntityModel<T> {
    /**
     * Names this layer as namespace hostile_civilization, path model_container, layer main.
     */
    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("hostile_civilization", "model_container"), "main");
    public final ModelPart bone;

    /**
     * The string has to match the part name in createBodyLayer, or getChild fails when the model
     * is built.
     */
    public ModelContainer(ModelPart root) {
        this.bone = root.getChild("bone");
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.getRoot();

        // The main box spans x -11 to 11, y -23 to 0 and z -28 to 31 and unwraps to 2·(22+59)=162
        // by 59+23=82 texels from (0,0). The rails at x 11 and x -12 lie just outside its sides,
        // and the pillars fill y -22 to -1 between the rail rows.
        partdefinition.addOrReplaceChild("bone", CubeListBuilder.create()
            .texOffs(0, 0) // Texture Offset: (0,0)
            .addBox(-11.0F, -23.0F, -28.0F, 22.0F, 23.0F, 59.0F, new CubeDeformation(0.0F)) // Main box: 22x23x59
            .texOffs(68, 150) // Texture Offset: (68,150)
            .addBox(11.0F, -23.0F, -28.0F, 1.0F, 1.0F, 59.0F, new CubeDeformation(0.0F)) // Top edge: 1x1x59
            .texOffs(68, 150)
            .addBox(-12.0F, -23.0F, -28.0F, 1.0F, 1.0F, 59.0F, new CubeDeformation(0.0F)) // Top edge: 1x1x59
            .texOffs(68, 150)
            .addBox(11.0F, -1.0F, -28.0F, 1.0F, 1.0F, 59.0F, new CubeDeformation(0.0F)) // Bottom edge: 1x1x59
            .texOffs(68, 150)
            .addBox(-12.0F, -1.0F, -28.0F, 1.0F, 1.0F, 59.0F, new CubeDeformation(0.0F)) // Bottom edge: 1x1x59
            .texOffs(178, 149) // Texture Offset: (178,149)
            .addBox(11.0F, -22.0F, -28.0F, 1.0F, 21.0F, 1.0F, new CubeDeformation(0.0F)) // Front pillar: 1x21x1
            .texOffs(178, 149)
            .addBox(-12.0F, -22.0F, -28.0F, 1.0F, 21.0F, 1.0F, new CubeDeformation(0.0F)) // Front pillar: 1x21x1
            .texOffs(178, 149)
            .addBox(11.0F, -22.0F, 30.0F, 1.0F, 21.0F, 1.0F, new CubeDeformation(0.0F)) // Back pillar: 1x21x1
            .texOffs(178, 149)
            .addBox(-12.0F, -22.0F, 30.0F, 1.0F, 21.0F, 1.0F, new CubeDeformation(0.0F)), // Back pillar: 1x21x1
            PartPose.offset(0.0F, 24.0F, 0.0F));

        return LayerDefinition.create(meshdefinition, 256, 256);
    }

    @Override
    public void renderToBuffer(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, int rgb) {
        // The pose stack, light, overlay and colour go unchanged to the single part, which applies
        // its (0, 24, 0) offset before drawing.
        bone.render(poseStack, vertexConsumer, packedLight, packedOverlay, rgb);
    }

    @Override
    public void setupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
    }
}
