/*
 * Defines a five-part jointed entity model. createBodyLayer builds root parts bone, lewareka,
 * prawareka, prawanoga and lewanoga on a 256×256 texture, and the constructor looks up those same
 * parts by name from the baked root. setupAnim writes xRot on the four parts other than bone from
 * the limb-swing inputs, and renderToBuffer then draws all five, each carrying its children. The
 * only state the two calls share is the rotation fields of those ModelPart objects, so setupAnim
 * has to run before renderToBuffer for the drawn pose to match the current swing.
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

public class ModelCalderax<T extends Entity> extends EntityModel<T> {
	/**
	 * Names this layer as namespace hostile_civilization, path model_calderax, layer main. The
	 * root given to the constructor has to come from createBodyLayer's mesh for the getChild
	 * lookups to find their parts.
	 */
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("hostile_civilization", "model_calderax"), "main");
	/**
	 * The five root parts are kept so that renderToBuffer can draw them and setupAnim can rotate
	 * the four besides bone.
	 */
	public final ModelPart bone;
	public final ModelPart lewareka;
	public final ModelPart prawareka;
	public final ModelPart prawanoga;

	public final ModelPart lewanoga;
	
	/**
	 * Each lookup uses the exact string given in createBodyLayer, so renaming a part in only one
	 * of the two places makes getChild fail when the model is built.
	 */
	public ModelCalderax(ModelPart root) {
		this.bone = root.getChild("bone");
		this.lewareka = root.getChild("lewareka");
		this.prawareka = root.getChild("prawareka");
		this.prawanoga = root.getChild("prawanoga");
		this.lewanoga = root.getChild("lewanoga");
	}

/**
 * Builds the mesh in Minecraft model space, where y grows downward, so the mostly negative box y
 * values extend upward from each pivot. Box UV unwrapping takes 2·(width+depth) by depth+height
 * texels per box, counted from its texOffs corner.
 */
public static LayerDefinition createBodyLayer() {
    MeshDefinition meshdefinition = new MeshDefinition();
    PartDefinition partdefinition = meshdefinition.getRoot();

    // bone's own small boxes sit on its pivot at (-5, 24, 3), and every cube_rN child added below
    // is placed relative to that pivot, so changing this offset moves the whole group.
    PartDefinition bone = partdefinition.addOrReplaceChild("bone", CubeListBuilder.create()
        .texOffs(76, 95)
        .addBox(8.0F, -65.0F, 4.0F, 1.0F, 2.0F, 2.0F, new CubeDeformation(0.0F))
        .texOffs(76, 95)
        .addBox(18.0F, -65.0F, 4.0F, 1.0F, 2.0F, 2.0F, new CubeDeformation(0.0F))
        .texOffs(76, 95)
        .addBox(8.0F, -65.0F, 0.0F, 1.0F, 2.0F, 2.0F, new CubeDeformation(0.0F))
        .texOffs(76, 95)
        .addBox(18.0F, -65.0F, 0.0F, 1.0F, 2.0F, 2.0F, new CubeDeformation(0.0F))
        .texOffs(108, 56)
        .addBox(10.0F, -57.0F, -17.0F, 2.0F, 3.0F, 1.0F, new CubeDeformation(0.0F))
        .texOffs(48, 118)
        .addBox(-1.0F, -57.0F, -14.0F, 1.0F, 3.0F, 2.0F, new CubeDeformation(0.0F))
        .texOffs(48, 118)
        .addBox(11.0F, -57.0F, -14.0F, 1.0F, 3.0F, 2.0F, new CubeDeformation(0.0F))
        .texOffs(48, 118)
        .addBox(-1.0F, -57.0F, -10.0F, 1.0F, 2.0F, 2.0F, new CubeDeformation(0.0F))
        .texOffs(48, 118)
        .addBox(11.0F, -57.0F, -10.0F, 1.0F, 2.0F, 2.0F, new CubeDeformation(0.0F))
        .texOffs(114, 56)
        .addBox(5.0F, -57.0F, -17.0F, 2.0F, 3.0F, 1.0F, new CubeDeformation(0.0F))
        .texOffs(36, 118)
        .addBox(-1.0F, -57.0F, -17.0F, 2.0F, 3.0F, 1.0F, new CubeDeformation(0.0F))
        .texOffs(88, 99)
        .addBox(-1.0F, -57.0F, -6.0F, 2.0F, 2.0F, 1.0F, new CubeDeformation(0.0F))
        .texOffs(88, 99)
        .addBox(5.0F, -57.0F, -6.0F, 2.0F, 2.0F, 1.0F, new CubeDeformation(0.0F))
        .texOffs(88, 99)
        .addBox(10.0F, -57.0F, -6.0F, 2.0F, 2.0F, 1.0F, new CubeDeformation(0.0F)),
        PartPose.offset(-5.0F, 24.0F, 3.0F));

    // cube_r1 and cube_r2 reuse one 1×2×2 box turned -1.5708 rad (-90°) about y; only their x
    // offsets, 13 and 10, differ, which sets the two copies 3 units apart.
    bone.addOrReplaceChild("cube_r1", CubeListBuilder.create()
        .texOffs(76, 95)
        .addBox(13.0F, -6.0F, -3.0F, 1.0F, 2.0F, 2.0F, new CubeDeformation(0.0F)),
        PartPose.offsetAndRotation(13.0F, -59.0F, -15.0F, 0.0F, -1.5708F, 0.0F));

    bone.addOrReplaceChild("cube_r2", CubeListBuilder.create()
        .texOffs(76, 95)
        .addBox(13.0F, -6.0F, -3.0F, 1.0F, 2.0F, 2.0F, new CubeDeformation(0.0F)),
        PartPose.offsetAndRotation(10.0F, -59.0F, -15.0F, 0.0F, -1.5708F, 0.0F));

    // cube_r3 is a flat 9×1×8 slab tilted -0.6981 rad (about -40°) about x around its own pivot.
    bone.addOrReplaceChild("cube_r3", CubeListBuilder.create()
        .texOffs(0, 82)
        .addBox(6.0F, -5.0F, -9.0F, 9.0F, 1.0F, 8.0F, new CubeDeformation(0.0F)),
        PartPose.offsetAndRotation(3.0F, -60.0F, 5.0F, -0.6981F, 0.0F, 0.0F));

    // The 0.0873 rad (about 5°) tilt about x recurs on cube_r4 through cube_r12, so these pieces
    // lean together. cube_r4's texture starts at v 44, right below the 84×44 texel block that
    // cube_r12's 27×29×15 box takes at (0,0): 2·(27+15)=84 and 15+29=44.
    bone.addOrReplaceChild("cube_r4", CubeListBuilder.create()
        .texOffs(0, 44)
        .addBox(6.0F, -34.0F, -6.0F, 9.0F, 30.0F, 8.0F, new CubeDeformation(0.0F)),
        PartPose.offsetAndRotation(3.0F, -30.0F, 8.0F, 0.0873F, 0.0F, 0.0F));

    // cube_r5 to cube_r9 repeat one 2×11×1 box at different x and z offsets, all from texture
    // (6,117), so they show the same texels; cube_r9 sits at y -43, one unit lower than the others
    // at y -44.
    bone.addOrReplaceChild("cube_r5", CubeListBuilder.create()
        .texOffs(6, 117)
        .addBox(-4.0F, -11.0F, -5.0F, 2.0F, 11.0F, 1.0F, new CubeDeformation(0.0F))
        .texOffs(6, 117)
        .addBox(7.0F, -11.0F, -5.0F, 2.0F, 11.0F, 1.0F, new CubeDeformation(0.0F)),
        PartPose.offsetAndRotation(3.0F, -44.0F, -2.0F, 0.0873F, 0.0F, 0.0F));

    bone.addOrReplaceChild("cube_r6", CubeListBuilder.create()
        .texOffs(6, 117)
        .addBox(-4.0F, -11.0F, -5.0F, 2.0F, 11.0F, 1.0F, new CubeDeformation(0.0F))
        .texOffs(6, 117)
        .addBox(7.0F, -11.0F, -5.0F, 2.0F, 11.0F, 1.0F, new CubeDeformation(0.0F)),
        PartPose.offsetAndRotation(3.0F, -44.0F, -5.0F, 0.0873F, 0.0F, 0.0F));

    bone.addOrReplaceChild("cube_r7", CubeListBuilder.create()
        .texOffs(6, 117)
        .addBox(-4.0F, -11.0F, -5.0F, 2.0F, 11.0F, 1.0F, new CubeDeformation(0.0F))
        .texOffs(6, 117)
        .addBox(-15.0F, -11.0F, -5.0F, 2.0F, 11.0F, 1.0F, new CubeDeformation(0.0F)),
        PartPose.offsetAndRotation(14.0F, -44.0F, -8.0F, 0.0873F, 0.0F, 0.0F));

    bone.addOrReplaceChild("cube_r8", CubeListBuilder.create()
        .texOffs(6, 117)
        .addBox(-4.0F, -11.0F, -5.0F, 2.0F, 11.0F, 1.0F, new CubeDeformation(0.0F))
        .texOffs(6, 117)
        .addBox(0.0F, -11.0F, -5.0F, 2.0F, 11.0F, 1.0F, new CubeDeformation(0.0F))
        .texOffs(6, 117)
        .addBox(3.0F, -11.0F, -5.0F, 2.0F, 11.0F, 1.0F, new CubeDeformation(0.0F))
        .texOffs(6, 117)
        .addBox(7.0F, -11.0F, -5.0F, 2.0F, 11.0F, 1.0F, new CubeDeformation(0.0F)),
        PartPose.offsetAndRotation(3.0F, -44.0F, 0.0F, 0.0873F, 0.0F, 0.0F));

    bone.addOrReplaceChild("cube_r9", CubeListBuilder.create()
        .texOffs(6, 117)
        .addBox(-4.0F, -11.0F, -5.0F, 2.0F, 11.0F, 1.0F, new CubeDeformation(0.0F))
        .texOffs(6, 117)
        .addBox(-8.0F, -11.0F, -5.0F, 2.0F, 11.0F, 1.0F, new CubeDeformation(0.0F))
        .texOffs(6, 117)
        .addBox(-12.0F, -11.0F, -5.0F, 2.0F, 11.0F, 1.0F, new CubeDeformation(0.0F))
        .texOffs(6, 117)
        .addBox(-15.0F, -11.0F, -5.0F, 2.0F, 11.0F, 1.0F, new CubeDeformation(0.0F)),
        PartPose.offsetAndRotation(14.0F, -43.0F, -11.0F, 0.0873F, 0.0F, 0.0F));

    // cube_r10 and cube_r11 are the same 13×1×12 slab 11 units apart in y (-34 and -45). Each
    // takes 2·(13+12)=50 by 12+1=13 texels, so texture v 44 and v 57 stack them without overlap.
    bone.addOrReplaceChild("cube_r10", CubeListBuilder.create()
        .texOffs(34, 57)
        .addBox(-4.0F, -11.0F, -16.0F, 13.0F, 1.0F, 12.0F, new CubeDeformation(0.0F)),
        PartPose.offsetAndRotation(3.0F, -34.0F, 1.0F, 0.0873F, 0.0F, 0.0F));

    bone.addOrReplaceChild("cube_r11", CubeListBuilder.create()
        .texOffs(34, 44)
        .addBox(-4.0F, -11.0F, -16.0F, 13.0F, 1.0F, 12.0F, new CubeDeformation(0.0F)),
        PartPose.offsetAndRotation(3.0F, -45.0F, 0.0F, 0.0873F, 0.0F, 0.0F));

    bone.addOrReplaceChild("cube_r12", CubeListBuilder.create()
        .texOffs(0, 0)
        .addBox(-11.0F, -29.0F, -11.0F, 27.0F, 29.0F, 15.0F, new CubeDeformation(0.0F)),
        PartPose.offsetAndRotation(3.0F, -15.0F, 0.0F, 0.0873F, 0.0F, 0.0F));

    // lewareka has no cubes of its own; it is an empty pivot at (14, -16, -3), so setupAnim's xRot
    // on it swings all three children around that point together.
    PartDefinition lewareka = partdefinition.addOrReplaceChild("lewareka", CubeListBuilder.create(),
        PartPose.offset(14.0F, -16.0F, -3.0F));
    // cube_r13 to cube_r15 are each rolled -0.6981 rad about z, and their offsets of 21 to 33 in x
    // place the geometry well out toward +x from the pivot.
    lewareka.addOrReplaceChild("cube_r13", CubeListBuilder.create()
        .texOffs(108, 53)
        .addBox(-11.0F, -29.0F, -8.0F, 9.0F, 2.0F, 1.0F, new CubeDeformation(0.0F))
        .texOffs(108, 53)
        .addBox(-11.0F, -29.0F, -11.0F, 9.0F, 2.0F, 1.0F, new CubeDeformation(0.0F))
        .texOffs(108, 53)
        .addBox(-11.0F, -29.0F, -14.0F, 9.0F, 2.0F, 1.0F, new CubeDeformation(0.0F))
        .texOffs(108, 53)
        .addBox(-11.0F, -29.0F, -17.0F, 9.0F, 2.0F, 1.0F, new CubeDeformation(0.0F)),
        PartPose.offsetAndRotation(33.0F, 38.0F, 12.0F, 0.0F, 0.0F, -0.6981F));

    lewareka.addOrReplaceChild("cube_r14", CubeListBuilder.create()
        .texOffs(84, 16)
        .addBox(-11.0F, -29.0F, -8.0F, 9.0F, 6.0F, 10.0F, new CubeDeformation(0.0F)),
        PartPose.offsetAndRotation(32.0F, 31.0F, 3.0F, 0.0F, 0.0F, -0.6981F));

    lewareka.addOrReplaceChild("cube_r15", CubeListBuilder.create()
        .texOffs(64, 70)
        .addBox(-10.0F, -29.0F, -7.0F, 7.0F, 17.0F, 8.0F, new CubeDeformation(0.0F)),
        PartPose.offsetAndRotation(21.0F, 18.0F, 3.0F, 0.0F, 0.0F, -0.6981F));

    // prawareka repeats lewareka's three children with identical boxes and poses. The 3.1416 rad
    // (180°) yaw on its pivot at x -13 turns their +33 x offset into -33 in the parent frame,
    // which puts the copy on the opposite side.
    PartDefinition prawareka = partdefinition.addOrReplaceChild("prawareka", CubeListBuilder.create(),
        PartPose.offsetAndRotation(-13.0F, -16.0F, -3.0F, 0.0F, 3.1416F, 0.0F));
    prawareka.addOrReplaceChild("cube_r16", CubeListBuilder.create()
        .texOffs(108, 53)
        .addBox(-11.0F, -29.0F, -8.0F, 9.0F, 2.0F, 1.0F, new CubeDeformation(0.0F))
        .texOffs(108, 53)
        .addBox(-11.0F, -29.0F, -11.0F, 9.0F, 2.0F, 1.0F, new CubeDeformation(0.0F))
        .texOffs(108, 53)
        .addBox(-11.0F, -29.0F, -14.0F, 9.0F, 2.0F, 1.0F, new CubeDeformation(0.0F))
        .texOffs(108, 53)
        .addBox(-11.0F, -29.0F, -17.0F, 9.0F, 2.0F, 1.0F, new CubeDeformation(0.0F)),
        PartPose.offsetAndRotation(33.0F, 38.0F, 12.0F, 0.0F, 0.0F, -0.6981F));

    prawareka.addOrReplaceChild("cube_r17", CubeListBuilder.create()
        .texOffs(84, 16)
        .addBox(-11.0F, -29.0F, -8.0F, 9.0F, 6.0F, 10.0F, new CubeDeformation(0.0F)),
        PartPose.offsetAndRotation(32.0F, 31.0F, 3.0F, 0.0F, 0.0F, -0.6981F));

    prawareka.addOrReplaceChild("cube_r18", CubeListBuilder.create()
        .texOffs(64, 70)
        .addBox(-10.0F, -29.0F, -7.0F, 7.0F, 17.0F, 8.0F, new CubeDeformation(0.0F)),
        PartPose.offsetAndRotation(21.0F, 18.0F, 3.0F, 0.0F, 0.0F, -0.6981F));

    // Both leg parts pivot at y 9 and their boxes run from y 0 down to y 15, so an xRot turns each
    // part about its top. The pivots sit at x -8 and x 10.
    partdefinition.addOrReplaceChild("prawanoga", CubeListBuilder.create()
        .texOffs(84, 32)
        .addBox(1.0F, 11.0F, -6.0F, 2.0F, 4.0F, 10.0F, new CubeDeformation(0.0F))
        .texOffs(98, 102)
        .addBox(-4.0F, 0.0F, -3.0F, 6.0F, 7.0F, 5.0F, new CubeDeformation(0.0F))
        .texOffs(24, 95)
        .addBox(-4.0F, 7.0F, -4.0F, 6.0F, 4.0F, 7.0F, new CubeDeformation(0.0F))
        .texOffs(86, 34)
        .addBox(0.0F, 11.0F, -4.0F, 1.0F, 4.0F, 8.0F, new CubeDeformation(0.0F))
        .texOffs(84, 32)
        .addBox(-5.0F, 11.0F, -6.0F, 2.0F, 4.0F, 10.0F, new CubeDeformation(0.0F))
        .texOffs(84, 32)
        .addBox(-2.0F, 11.0F, -6.0F, 2.0F, 4.0F, 10.0F, new CubeDeformation(0.0F))
        .texOffs(86, 34)
        .addBox(-3.0F, 11.0F, -4.0F, 1.0F, 4.0F, 8.0F, new CubeDeformation(0.0F)),
        PartPose.offset(-8.0F, 9.0F, 0.0F));

    // lewanoga's boxes are prawanoga's shifted one unit toward +x and listed in a different order,
    // with the same texture offsets.
    partdefinition.addOrReplaceChild("lewanoga", CubeListBuilder.create()
        .texOffs(86, 34)
        .addBox(1.0F, 11.0F, -4.0F, 1.0F, 4.0F, 8.0F, new CubeDeformation(0.0F))
        .texOffs(98, 102)
        .addBox(-3.0F, 0.0F, -3.0F, 6.0F, 7.0F, 5.0F, new CubeDeformation(0.0F))
        .texOffs(84, 32)
        .addBox(2.0F, 11.0F, -6.0F, 2.0F, 4.0F, 10.0F, new CubeDeformation(0.0F))
        .texOffs(84, 32)
        .addBox(-4.0F, 11.0F, -6.0F, 2.0F, 4.0F, 10.0F, new CubeDeformation(0.0F))
        .texOffs(84, 32)
        .addBox(-1.0F, 11.0F, -6.0F, 2.0F, 4.0F, 10.0F, new CubeDeformation(0.0F))
        .texOffs(24, 95)
        .addBox(-3.0F, 7.0F, -4.0F, 6.0F, 4.0F, 7.0F, new CubeDeformation(0.0F))
        .texOffs(86, 34)
        .addBox(-2.0F, 11.0F, -4.0F, 1.0F, 4.0F, 8.0F, new CubeDeformation(0.0F)),
        PartPose.offset(10.0F, 9.0F, 0.0F));

    // 256, 256 is the texture size in texels against which every texOffs and unwrapped box size
    // above is measured.
    return LayerDefinition.create(meshdefinition, 256, 256);
}

@Override
public void renderToBuffer(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, int rgb) {
    // Passes the caller's light, overlay and packed colour unchanged to each root part. Each part
    // applies its own offset and rotation, including the xRot set by setupAnim, before drawing its
    // cubes and children.
    bone.render(poseStack, vertexConsumer, packedLight, packedOverlay, rgb);
    lewareka.render(poseStack, vertexConsumer, packedLight, packedOverlay, rgb);
    prawareka.render(poseStack, vertexConsumer, packedLight, packedOverlay, rgb);
    prawanoga.render(poseStack, vertexConsumer, packedLight, packedOverlay, rgb);
    lewanoga.render(poseStack, vertexConsumer, packedLight, packedOverlay, rgb);
}

@Override
public void setupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
	// The legs use the same cosine with opposite signs, so one swings forward while the other
	// swings back. For example, limbSwing 0 with limbSwingAmount 0.5 gives lewanoga -0.5 rad and
	// prawanoga +0.5 rad, and limbSwingAmount 0 leaves every limb at its built pose.
	this.lewanoga.xRot = Mth.cos(limbSwing * 1.0F) * -1.0F * limbSwingAmount;
	this.prawanoga.xRot = Mth.cos(limbSwing * 1.0F) * 1.0F * limbSwingAmount;
	// The arm cosine uses frequency 0.6662, a period of 2π/0.6662 ≈ 9.43 limbSwing units against
	// 2π ≈ 6.28 for the legs, so arms and legs drift in and out of phase. Only xRot is written, so
	// prawareka keeps the yaw it was given in createBodyLayer.
	this.lewareka.xRot = Mth.cos(limbSwing * 0.6662F) * limbSwingAmount;
	// prawareka's 180° yaw from createBodyLayer reverses its xRot in the world, so the same
	// cosine as lewareka's makes the two arms swing opposite ways.
	this.prawareka.xRot = Mth.cos(limbSwing * 0.6662F) * limbSwingAmount;
}

}
