/*
 * Builds a fixed tree of textured, posed boxes for an entity model: a body carrying a neck and
 * head with a separate jaw, two leg chains, two arm chains, spikes, armour plates, a twelve-joint
 * tail and a saddle with a seat. createBodyLayer describes the whole tree once as part definitions
 * on a 2048 by 1024 texture. A ModelPart baked from that definition is handed to the constructor
 * and kept as the only state. renderToBuffer draws it, and through it every descendant, using the
 * pose stack, light, overlay and colour the caller supplies. Joints are empty parts that carry a
 * pivot. Their shapes hang off them as zero-offset children, so turning a joint moves everything
 * after it in the chain.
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

/**
 * The type parameter only narrows the entity type the EntityModel callbacks accept; the box
 * geometry built below is the same for any entity.
 */
public class ModelFriendlyMechaGiganotosaurusModel<T extends Entity> extends EntityModel<T> {
	/**
	 * Key under which this model's layer is registered and looked up: the resource location
	 * hostile_civilization:model_friendly_mecha_giganotosaurus_model together with the layer name
	 * main. The code that registers createBodyLayer and the code that fetches the baked part for
	 * the constructor must use this same key, or the two will not meet.
	 */
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("hostile_civilization", "model_friendly_mecha_giganotosaurus_model"), "main");
	/**
	 * Top of the part tree that renderToBuffer draws. When the constructor gets the bake of
	 * createBodyLayer, this part's single child is the one named root, and every other part hangs
	 * beneath that child. The field is final, so the tree object is never swapped, but its parts
	 * can still be posed through it.
	 */
	public final ModelPart root;

	/**
	 * Stores the given part as it is, with no check; a null is accepted here and only fails when
	 * renderToBuffer calls render on it.
	 */
	public ModelFriendlyMechaGiganotosaurusModel(ModelPart root) {
		this.root = root;
	}

	/**
	 * Returns the exact part object held in the field, so pose changes made through it show up in
	 * the next renderToBuffer call.
	 */
	public ModelPart root() {
		return this.root;
	}

	/**
	 * Creates the complete definition in one pass. addOrReplaceChild takes a name, a box list and
	 * a pose relative to the parent's pivot, and a second child with the same name under one
	 * parent replaces the first, so names must stay unique per parent. addBox takes the minimum
	 * corner relative to the pivot, then width, height and depth. texOffs sets the texture corner
	 * for the boxes that follow it. Parents are created before their children, which is why the
	 * joint locals are declared top-down.
	 */
	public static LayerDefinition createBodyLayer() {
		// The mesh starts with an unposed top part; everything below is attached to it through the
		// single child named root.
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.getRoot();

		// root has no boxes and only moves the pivot to y = 24. Positive Y points down in model
		// space, so negative child offsets go upward from here. For example, body's -126 puts its
		// pivot at 24 - 126 = -102.
		PartDefinition root = partdefinition.addOrReplaceChild("root", CubeListBuilder.create(), PartPose.offset(0.0F, 24.0F, 0.0F));

		// Body pivot is at (0, -126, 54) from root. The first five boxes stack down one texture
		// column at u = 1. A w×h×d box covers 2(w+d) by d+h texels, so the 62×48×91 box at v = 1
		// ends at v = 140 and the next starts at 142, the 70×32×73 box ends at 247 and the next
		// starts at 249. From x = -43.5 on, the boxes come as left/right twins: the 9-wide box at
		// -43.5 spans -43.5 to -34.5, and its twin at 34.5 spans 34.5 to 43.5.
		PartDefinition body = root.addOrReplaceChild("body", CubeListBuilder.create().texOffs(1, 1).addBox(-31.0F, -27.0F, -68.0F, 62.0F, 48.0F, 91.0F, new CubeDeformation(0.0F))
		.texOffs(1, 142).addBox(-35.0F, -19.0F, -62.0F, 70.0F, 32.0F, 73.0F, new CubeDeformation(0.0F))
		.texOffs(1, 249).addBox(-23.0F, -35.0F, -66.0F, 46.0F, 13.0F, 94.0F, new CubeDeformation(0.0F))
		.texOffs(1, 358).addBox(-25.0F, 15.0F, -60.0F, 50.0F, 13.0F, 75.0F, new CubeDeformation(0.0F))
		.texOffs(1, 448).addBox(-27.0F, -29.0F, -98.0F, 54.0F, 47.0F, 51.0F, new CubeDeformation(0.0F))
		.texOffs(131, 964).addBox(-20.0F, 11.0F, -93.0F, 40.0F, 11.0F, 47.0F, new CubeDeformation(0.0F))
		.texOffs(1, 548).addBox(-30.0F, -28.0F, 13.0F, 60.0F, 50.0F, 36.0F, new CubeDeformation(0.0F))
		.texOffs(527, 459).addBox(-21.0F, -32.0F, 13.0F, 42.0F, 4.0F, 36.0F, new CubeDeformation(0.0F))
		.texOffs(613, 794).addBox(-43.5F, -22.5F, -46.5F, 9.0F, 31.0F, 33.0F, new CubeDeformation(0.0F))
		.texOffs(839, 941).addBox(-45.0F, -19.0F, -43.0F, 2.0F, 24.0F, 26.0F, new CubeDeformation(0.0F))
		.texOffs(605, 713).addBox(-46.0F, -17.5F, -40.0F, 1.0F, 3.0F, 20.0F, new CubeDeformation(0.0F))
		.texOffs(605, 713).addBox(-46.0F, 0.5F, -40.0F, 1.0F, 3.0F, 20.0F, new CubeDeformation(0.0F))
		.texOffs(635, 370).addBox(-46.0F, -14.5F, -22.5F, 1.0F, 15.0F, 3.0F, new CubeDeformation(0.0F))
		.texOffs(635, 370).addBox(-46.0F, -14.5F, -40.5F, 1.0F, 15.0F, 3.0F, new CubeDeformation(0.0F))
		.texOffs(969, 991).addBox(-47.5F, -11.5F, -34.5F, 3.0F, 9.0F, 9.0F, new CubeDeformation(0.0F))
		.texOffs(613, 794).addBox(34.5F, -22.5F, -46.5F, 9.0F, 31.0F, 33.0F, new CubeDeformation(0.0F))
		.texOffs(839, 941).addBox(43.0F, -19.0F, -43.0F, 2.0F, 24.0F, 26.0F, new CubeDeformation(0.0F))
		.texOffs(605, 713).addBox(45.0F, -17.5F, -40.0F, 1.0F, 3.0F, 20.0F, new CubeDeformation(0.0F))
		.texOffs(605, 713).addBox(45.0F, 0.5F, -40.0F, 1.0F, 3.0F, 20.0F, new CubeDeformation(0.0F))
		.texOffs(635, 370).addBox(45.0F, -14.5F, -22.5F, 1.0F, 15.0F, 3.0F, new CubeDeformation(0.0F))
		.texOffs(635, 370).addBox(45.0F, -14.5F, -40.5F, 1.0F, 15.0F, 3.0F, new CubeDeformation(0.0F))
		.texOffs(969, 991).addBox(44.5F, -11.5F, -34.5F, 3.0F, 9.0F, 9.0F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, -126.0F, 54.0F));

		// Empty joint at (0, -14, -89) from body. That is toward -Z, the end opposite tail_1's
		// +42. The lower neck mesh and neck_upper hang from it, so rotating this part swings the
		// neck, head, jaw and crests together.
		PartDefinition neck = body.addOrReplaceChild("neck", CubeListBuilder.create(), PartPose.offset(0.0F, -14.0F, -89.0F));

		// A zero offset puts this mesh's pivot on the neck joint. Its pitch of 1.1071488 rad
		// (about 63.4°) tilts only these three boxes and not neck_upper, which is a sibling.
		// Keeping the shape in its own child leaves the joint's rotation free to be posed without
		// losing the built-in slant.
		neck.addOrReplaceChild("neck_lower_mesh", CubeListBuilder.create().texOffs(283, 249).addBox(-19.0F, -34.0F, -19.5F, 38.0F, 37.0F, 39.0F, new CubeDeformation(0.0F))
		.texOffs(363, 519).addBox(-22.0F, -33.5F, -16.5F, 44.0F, 36.0F, 33.0F, new CubeDeformation(0.0F))
		.texOffs(779, 902).addBox(-20.0F, -33.0F, -20.5F, 40.0F, 35.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 0.0F, 0.0F, 1.1071488F, 0.0F, 0.0F));

		// Second neck joint, 13 up and 26 toward -Z from the first. As a child of neck, it and the
		// head move with any rotation given to neck.
		PartDefinition neck_upper = neck.addOrReplaceChild("neck_upper", CubeListBuilder.create(), PartPose.offset(0.0F, -13.0F, -26.0F));

		// Same zero-offset scheme as the lower neck, tilted 1.2220253 rad (about 70°). The 2-deep
		// box starting at z = -18 overlaps the front face of the 34-deep block, whose front is at
		// z = -17.
		neck_upper.addOrReplaceChild("neck_upper_skin_mesh", CubeListBuilder.create().texOffs(375, 590).addBox(-17.0F, -28.0F, -17.0F, 34.0F, 31.0F, 34.0F, new CubeDeformation(0.0F))
		.texOffs(325, 896).addBox(-20.0F, -27.5F, -14.0F, 40.0F, 30.0F, 28.0F, new CubeDeformation(0.0F))
		.texOffs(435, 392).addBox(-18.0F, -27.0F, -18.0F, 36.0F, 29.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 0.0F, 0.0F, 1.2220253F, 0.0F, 0.0F));

		// With every ancestor unrotated, the head pivot is the sum of the root, body, neck,
		// neck_upper and head offsets: y = 24 - 126 - 14 - 13 - 11 = -140 and z = 0 + 54 - 89 - 26
		// - 19 = -80. Its 0.10471976 rad (6°) pitch applies to all these boxes and to every child
		// added to head below. Side boxes are mirrored across x = 0, e.g. 14 wide at -30 (-30 to
		// -16) against 16 (16 to 30). The downward 4×h×4 rows at x = -20 and 16 step 8 in Z from
		// -65 to -33, then one more at -17.
		PartDefinition head = neck_upper.addOrReplaceChild("head", CubeListBuilder.create().texOffs(435, 327).addBox(-23.0F, -18.0F, -28.0F, 46.0F, 32.0F, 31.0F, new CubeDeformation(0.0F))
		.texOffs(213, 448).addBox(-19.0F, -12.0F, -70.0F, 38.0F, 20.0F, 49.0F, new CubeDeformation(0.0F))
		.texOffs(375, 659).addBox(-18.0F, -8.0F, -88.0F, 36.0F, 19.0F, 25.0F, new CubeDeformation(0.0F))
		.texOffs(563, 885).addBox(-12.0F, -17.0F, -66.0F, 24.0F, 8.0F, 41.0F, new CubeDeformation(0.0F))
		.texOffs(467, 838).addBox(-18.0F, -22.0F, -34.0F, 36.0F, 9.0F, 36.0F, new CubeDeformation(0.0F))
		.texOffs(131, 896).addBox(-17.0F, 8.0F, -81.0F, 34.0F, 4.0F, 62.0F, new CubeDeformation(0.0F))
		.texOffs(185, 705).addBox(-14.0F, 10.0F, -77.0F, 28.0F, 3.0F, 63.0F, new CubeDeformation(0.0F))
		.texOffs(699, 778).addBox(-30.0F, -10.0F, -21.5F, 14.0F, 30.0F, 27.0F, new CubeDeformation(0.0F))
		.texOffs(563, 936).addBox(-27.0F, -17.5F, -31.0F, 4.0F, 11.0F, 16.0F, new CubeDeformation(0.0F))
		.texOffs(671, 778).addBox(-29.0F, -13.0F, -29.0F, 2.0F, 4.0F, 10.0F, new CubeDeformation(0.0F))
		.texOffs(933, 902).addBox(-30.0F, -13.0F, -25.0F, 1.0F, 4.0F, 2.0F, new CubeDeformation(0.0F))
		.texOffs(841, 736).addBox(-30.5F, -12.5F, -28.0F, 1.0F, 1.0F, 2.0F, new CubeDeformation(0.0F))
		.texOffs(663, 1012).addBox(-19.0F, -1.5F, -83.0F, 2.0F, 3.0F, 8.0F, new CubeDeformation(0.0F))
		.texOffs(717, 837).addBox(-17.0F, 12.0F, -81.0F, 4.0F, 13.0F, 4.0F, new CubeDeformation(0.0F))
		.texOffs(717, 837).addBox(-10.0F, 12.0F, -81.0F, 4.0F, 13.0F, 4.0F, new CubeDeformation(0.0F))
		.texOffs(717, 837).addBox(-2.0F, 12.0F, -81.0F, 4.0F, 13.0F, 4.0F, new CubeDeformation(0.0F))
		.texOffs(717, 837).addBox(6.0F, 12.0F, -81.0F, 4.0F, 13.0F, 4.0F, new CubeDeformation(0.0F))
		.texOffs(887, 932).addBox(-16.0F, 21.0F, -80.0F, 2.0F, 5.0F, 2.0F, new CubeDeformation(0.0F))
		.texOffs(617, 370).addBox(-17.0F, 12.0F, -73.0F, 4.0F, 15.0F, 4.0F, new CubeDeformation(0.0F))
		.texOffs(923, 902).addBox(-16.0F, 25.0F, -72.0F, 2.0F, 4.0F, 2.0F, new CubeDeformation(0.0F))
		.texOffs(717, 837).addBox(-20.0F, 10.0F, -65.0F, 4.0F, 13.0F, 4.0F, new CubeDeformation(0.0F))
		.texOffs(887, 932).addBox(-19.0F, 23.0F, -64.0F, 2.0F, 5.0F, 2.0F, new CubeDeformation(0.0F))
		.texOffs(649, 713).addBox(-20.0F, 9.0F, -57.0F, 4.0F, 19.0F, 4.0F, new CubeDeformation(0.0F))
		.texOffs(887, 932).addBox(-19.0F, 27.0F, -56.0F, 2.0F, 5.0F, 2.0F, new CubeDeformation(0.0F))
		.texOffs(341, 425).addBox(-20.0F, 9.0F, -49.0F, 4.0F, 17.0F, 4.0F, new CubeDeformation(0.0F))
		.texOffs(887, 932).addBox(-19.0F, 25.0F, -48.0F, 2.0F, 5.0F, 2.0F, new CubeDeformation(0.0F))
		.texOffs(699, 837).addBox(-20.0F, 9.0F, -41.0F, 4.0F, 14.0F, 4.0F, new CubeDeformation(0.0F))
		.texOffs(887, 932).addBox(-19.0F, 22.0F, -40.0F, 2.0F, 5.0F, 2.0F, new CubeDeformation(0.0F))
		.texOffs(717, 837).addBox(-20.0F, 9.0F, -33.0F, 4.0F, 13.0F, 4.0F, new CubeDeformation(0.0F))
		.texOffs(887, 932).addBox(-19.0F, 21.0F, -32.0F, 2.0F, 5.0F, 2.0F, new CubeDeformation(0.0F))
		.texOffs(805, 941).addBox(-20.0F, 9.0F, -17.0F, 4.0F, 9.0F, 4.0F, new CubeDeformation(0.0F))
		.texOffs(887, 932).addBox(-19.0F, 17.0F, -16.0F, 2.0F, 5.0F, 2.0F, new CubeDeformation(0.0F))
		.texOffs(699, 778).addBox(16.0F, -10.0F, -21.5F, 14.0F, 30.0F, 27.0F, new CubeDeformation(0.0F))
		.texOffs(563, 936).addBox(23.0F, -17.5F, -31.0F, 4.0F, 11.0F, 16.0F, new CubeDeformation(0.0F))
		.texOffs(671, 778).addBox(27.0F, -13.0F, -29.0F, 2.0F, 4.0F, 10.0F, new CubeDeformation(0.0F))
		.texOffs(933, 902).addBox(29.0F, -13.0F, -25.0F, 1.0F, 4.0F, 2.0F, new CubeDeformation(0.0F))
		.texOffs(841, 736).addBox(29.5F, -12.5F, -28.0F, 1.0F, 1.0F, 2.0F, new CubeDeformation(0.0F))
		.texOffs(663, 1012).addBox(17.0F, -1.5F, -83.0F, 2.0F, 3.0F, 8.0F, new CubeDeformation(0.0F))
		.texOffs(717, 837).addBox(13.0F, 12.0F, -81.0F, 4.0F, 13.0F, 4.0F, new CubeDeformation(0.0F))
		.texOffs(887, 932).addBox(14.0F, 21.0F, -80.0F, 2.0F, 5.0F, 2.0F, new CubeDeformation(0.0F))
		.texOffs(617, 370).addBox(14.0F, 12.0F, -73.0F, 4.0F, 15.0F, 4.0F, new CubeDeformation(0.0F))
		.texOffs(923, 902).addBox(14.0F, 25.0F, -72.0F, 2.0F, 4.0F, 2.0F, new CubeDeformation(0.0F))
		.texOffs(617, 370).addBox(16.0F, 9.0F, -65.0F, 4.0F, 15.0F, 4.0F, new CubeDeformation(0.0F))
		.texOffs(887, 932).addBox(17.0F, 23.0F, -64.0F, 2.0F, 5.0F, 2.0F, new CubeDeformation(0.0F))
		.texOffs(649, 713).addBox(16.0F, 9.0F, -57.0F, 4.0F, 19.0F, 4.0F, new CubeDeformation(0.0F))
		.texOffs(887, 932).addBox(17.0F, 27.0F, -56.0F, 2.0F, 5.0F, 2.0F, new CubeDeformation(0.0F))
		.texOffs(341, 425).addBox(16.0F, 9.0F, -49.0F, 4.0F, 17.0F, 4.0F, new CubeDeformation(0.0F))
		.texOffs(887, 932).addBox(17.0F, 25.0F, -48.0F, 2.0F, 5.0F, 2.0F, new CubeDeformation(0.0F))
		.texOffs(699, 837).addBox(16.0F, 9.0F, -41.0F, 4.0F, 14.0F, 4.0F, new CubeDeformation(0.0F))
		.texOffs(887, 932).addBox(17.0F, 22.0F, -40.0F, 2.0F, 5.0F, 2.0F, new CubeDeformation(0.0F))
		.texOffs(717, 837).addBox(16.0F, 9.0F, -33.0F, 4.0F, 13.0F, 4.0F, new CubeDeformation(0.0F))
		.texOffs(887, 932).addBox(17.0F, 21.0F, -32.0F, 2.0F, 5.0F, 2.0F, new CubeDeformation(0.0F))
		.texOffs(805, 941).addBox(16.0F, 9.0F, -17.0F, 4.0F, 9.0F, 4.0F, new CubeDeformation(0.0F))
		.texOffs(887, 932).addBox(17.0F, 17.0F, -16.0F, 2.0F, 5.0F, 2.0F, new CubeDeformation(0.0F))
		.texOffs(695, 860).addBox(-15.5F, -27.0F, -36.0F, 31.0F, 6.0F, 34.0F, new CubeDeformation(0.0F))
		.texOffs(715, 650).addBox(-6.0F, -19.5F, -76.0F, 12.0F, 5.0F, 38.0F, new CubeDeformation(0.0F))
		.texOffs(253, 425).addBox(-18.5F, -4.5F, -93.0F, 37.0F, 15.0F, 6.0F, new CubeDeformation(0.0F))
		.texOffs(325, 956).addBox(-7.5F, -1.5F, -95.0F, 15.0F, 3.0F, 2.0F, new CubeDeformation(0.0F))
		.texOffs(897, 953).addBox(-37.0F, 7.5F, -12.5F, 8.0F, 17.0F, 19.0F, new CubeDeformation(0.0F))
		.texOffs(527, 738).addBox(-39.5F, 10.5F, -9.5F, 3.0F, 11.0F, 13.0F, new CubeDeformation(0.0F))
		.texOffs(547, 578).addBox(-40.5F, 13.5F, -5.5F, 1.0F, 5.0F, 5.0F, new CubeDeformation(0.0F))
		.texOffs(897, 953).addBox(29.0F, 7.5F, -12.5F, 8.0F, 17.0F, 19.0F, new CubeDeformation(0.0F))
		.texOffs(527, 738).addBox(36.5F, 10.5F, -9.5F, 3.0F, 11.0F, 13.0F, new CubeDeformation(0.0F))
		.texOffs(547, 578).addBox(39.5F, 13.5F, -5.5F, 1.0F, 5.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, -11.0F, -19.0F, 0.10471976F, 0.0F, 0.0F));

		// Left brow plate at x = -25 with pitch 0.31415927 rad (18°) and roll -0.13962634 rad
		// (-8°). Its box is centred on the pivot (-5 to 5), so brow_right reuses the same box list
		// unchanged and only flips the sign of the X offset and the roll.
		head.addOrReplaceChild("brow_left", CubeListBuilder.create().texOffs(875, 822).addBox(-5.0F, -5.0F, -12.5F, 10.0F, 7.0F, 25.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-25.0F, -17.0F, -22.0F, 0.31415927F, 0.0F, -0.13962634F));

		// Each crest spike is a base part plus a separate tip part. Both are direct children of
		// head rather than the tip nested under the base, so the tip's offset is in head space.
		// Here the base is at (-20, -20, -32) and the tip at (-21, -27, -28), which is 7 higher
		// and 4 further back. Moving a base without its tip pulls the two apart.
		head.addOrReplaceChild("brow_crest_left0_base_mesh", CubeListBuilder.create().texOffs(773, 1008).addBox(-3.0F, -8.5F, -3.0F, 6.0F, 9.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-20.0F, -20.0F, -32.0F, -0.514806F, 0.0F, -0.14189701F));

		// The tip's pitch of -0.86639714 rad (about -49.6°) is steeper than the base's -0.514806
		// rad (about -29.5°), bending the spike back along its length. Crests 0 and 2 share these
		// exact angles and box sizes.
		head.addOrReplaceChild("brow_crest_left0_tip_mesh", CubeListBuilder.create().texOffs(681, 998).addBox(-1.5F, -8.5F, -1.5F, 3.0F, 9.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-21.0F, -27.0F, -28.0F, -0.86639714F, 0.0F, -0.19739552F));

		// The middle crest uses the taller 6×11×6 box at texture corner (591, 370) and a flatter
		// pitch of -0.4159521 rad (about -23.8°).
		head.addOrReplaceChild("brow_crest_left1_base_mesh", CubeListBuilder.create().texOffs(591, 370).addBox(-3.0F, -10.5F, -3.0F, 6.0F, 11.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-20.0F, -20.0F, -20.0F, -0.4159521F, 0.0F, -0.11065719F));

		// This tip sits 9 above its base's y (-29 against -20), against 7 for the outer crests,
		// which fits the base box being 2 taller.
		head.addOrReplaceChild("brow_crest_left1_tip_mesh", CubeListBuilder.create().texOffs(681, 998).addBox(-1.5F, -8.5F, -1.5F, 3.0F, 9.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-21.0F, -29.0F, -16.0F, -0.86639714F, 0.0F, -0.19739552F));

		// Crest bases step 12 along Z (-32, -20, -8), and each tip stays 4 further in +Z than its
		// base (-28, -16, -4).
		head.addOrReplaceChild("brow_crest_left2_base_mesh", CubeListBuilder.create().texOffs(773, 1008).addBox(-3.0F, -8.5F, -3.0F, 6.0F, 9.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-20.0F, -20.0F, -8.0F, -0.514806F, 0.0F, -0.14189701F));

		head.addOrReplaceChild("brow_crest_left2_tip_mesh", CubeListBuilder.create().texOffs(681, 998).addBox(-1.5F, -8.5F, -1.5F, 3.0F, 9.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-21.0F, -27.0F, -4.0F, -0.86639714F, 0.0F, -0.19739552F));

		// Right brow mirrors the left: same box list, x offset +25 instead of -25, roll
		// +0.13962634 instead of -0.13962634, pitch unchanged.
		head.addOrReplaceChild("brow_right", CubeListBuilder.create().texOffs(875, 822).addBox(-5.0F, -5.0F, -12.5F, 10.0F, 7.0F, 25.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(25.0F, -17.0F, -22.0F, 0.31415927F, 0.0F, 0.13962634F));

		// Right crests copy the left ones with X offset and roll negated and pitch kept, e.g. (20,
		// -20, -32) with roll +0.14189701. Mirroring across the YZ plane flips the sign of
		// rotations about Y and Z but leaves rotations about X unchanged.
		head.addOrReplaceChild("brow_crest_right0_base_mesh", CubeListBuilder.create().texOffs(773, 1008).addBox(-3.0F, -8.5F, -3.0F, 6.0F, 9.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(20.0F, -20.0F, -32.0F, -0.514806F, 0.0F, 0.14189701F));

		head.addOrReplaceChild("brow_crest_right0_tip_mesh", CubeListBuilder.create().texOffs(681, 998).addBox(-1.5F, -8.5F, -1.5F, 3.0F, 9.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(21.0F, -27.0F, -28.0F, -0.86639714F, 0.0F, 0.19739552F));

		// Same taller 11-high box and -0.4159521 rad pitch as the left middle crest, with roll
		// +0.11065719 to mirror it.
		head.addOrReplaceChild("brow_crest_right1_base_mesh", CubeListBuilder.create().texOffs(591, 370).addBox(-3.0F, -10.5F, -3.0F, 6.0F, 11.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(20.0F, -20.0F, -20.0F, -0.4159521F, 0.0F, 0.11065719F));

		head.addOrReplaceChild("brow_crest_right1_tip_mesh", CubeListBuilder.create().texOffs(681, 998).addBox(-1.5F, -8.5F, -1.5F, 3.0F, 9.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(21.0F, -29.0F, -16.0F, -0.86639714F, 0.0F, 0.19739552F));

		head.addOrReplaceChild("brow_crest_right2_base_mesh", CubeListBuilder.create().texOffs(773, 1008).addBox(-3.0F, -8.5F, -3.0F, 6.0F, 9.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(20.0F, -20.0F, -8.0F, -0.514806F, 0.0F, 0.14189701F));

		head.addOrReplaceChild("brow_crest_right2_tip_mesh", CubeListBuilder.create().texOffs(681, 998).addBox(-1.5F, -8.5F, -1.5F, 3.0F, 9.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(21.0F, -27.0F, -4.0F, -0.86639714F, 0.0F, 0.19739552F));

		// The jaw is its own child of head, pivoting at (0, 11, -2) with a 16° (0.27925268 rad)
		// pitch, so it can be rotated about that point apart from the upper head boxes. Side teeth
		// at x = -17.5 and 14.5 are mirrors, since -17.5 + 3 = -14.5, and they step 9 in Z from
		// -74.5 to -29.5. The six 3×8×3 boxes at (703, 1012) share texels, which lines up only
		// because their sizes match. Their footprint is 12 by 11 and ends at v = 1023, the last
		// row of the 1024-tall texture.
		head.addOrReplaceChild("jaw", CubeListBuilder.create().texOffs(463, 965).addBox(-21.0F, 0.0F, -24.0F, 42.0F, 16.0F, 29.0F, new CubeDeformation(0.0F))
		.texOffs(253, 358).addBox(-19.0F, 9.0F, -69.0F, 38.0F, 13.0F, 52.0F, new CubeDeformation(0.0F))
		.texOffs(641, 553).addBox(-18.0F, 7.0F, -84.0F, 36.0F, 13.0F, 24.0F, new CubeDeformation(0.0F))
		.texOffs(369, 705).addBox(-13.0F, 20.0F, -73.0F, 26.0F, 5.0F, 52.0F, new CubeDeformation(0.0F))
		.texOffs(185, 636).addBox(-15.0F, 6.0F, -77.0F, 30.0F, 3.0F, 64.0F, new CubeDeformation(0.0F))
		.texOffs(319, 838).addBox(-10.0F, 4.0F, -70.0F, 20.0F, 3.0F, 53.0F, new CubeDeformation(0.0F))
		.texOffs(703, 1012).addBox(-17.5F, -1.0F, -74.5F, 3.0F, 8.0F, 3.0F, new CubeDeformation(0.0F))
		.texOffs(703, 1012).addBox(-10.5F, -1.0F, -76.5F, 3.0F, 8.0F, 3.0F, new CubeDeformation(0.0F))
		.texOffs(703, 1012).addBox(-1.5F, -1.0F, -76.5F, 3.0F, 8.0F, 3.0F, new CubeDeformation(0.0F))
		.texOffs(703, 1012).addBox(6.5F, -1.0F, -76.5F, 3.0F, 8.0F, 3.0F, new CubeDeformation(0.0F))
		.texOffs(823, 941).addBox(-17.5F, -3.0F, -65.5F, 3.0F, 10.0F, 3.0F, new CubeDeformation(0.0F))
		.texOffs(825, 1008).addBox(-17.5F, -5.0F, -56.5F, 3.0F, 12.0F, 3.0F, new CubeDeformation(0.0F))
		.texOffs(703, 1012).addBox(-17.5F, -1.0F, -47.5F, 3.0F, 8.0F, 3.0F, new CubeDeformation(0.0F))
		.texOffs(823, 941).addBox(-17.5F, -3.0F, -38.5F, 3.0F, 10.0F, 3.0F, new CubeDeformation(0.0F))
		.texOffs(825, 1008).addBox(-17.5F, -5.0F, -29.5F, 3.0F, 12.0F, 3.0F, new CubeDeformation(0.0F))
		.texOffs(703, 1012).addBox(14.5F, -1.0F, -74.5F, 3.0F, 8.0F, 3.0F, new CubeDeformation(0.0F))
		.texOffs(823, 941).addBox(14.5F, -3.0F, -65.5F, 3.0F, 10.0F, 3.0F, new CubeDeformation(0.0F))
		.texOffs(825, 1008).addBox(14.5F, -5.0F, -56.5F, 3.0F, 12.0F, 3.0F, new CubeDeformation(0.0F))
		.texOffs(703, 1012).addBox(14.5F, -1.0F, -47.5F, 3.0F, 8.0F, 3.0F, new CubeDeformation(0.0F))
		.texOffs(823, 941).addBox(14.5F, -3.0F, -38.5F, 3.0F, 10.0F, 3.0F, new CubeDeformation(0.0F))
		.texOffs(825, 1008).addBox(14.5F, -5.0F, -29.5F, 3.0F, 12.0F, 3.0F, new CubeDeformation(0.0F))
		.texOffs(307, 964).addBox(-12.0F, 21.5F, -74.5F, 24.0F, 5.0F, 53.0F, new CubeDeformation(0.0F))
		.texOffs(513, 590).addBox(-23.5F, 10.5F, -74.0F, 5.0F, 9.0F, 58.0F, new CubeDeformation(0.0F))
		.texOffs(563, 738).addBox(-25.0F, 12.5F, -71.5F, 2.0F, 3.0F, 51.0F, new CubeDeformation(0.0F))
		.texOffs(513, 590).addBox(18.5F, 10.5F, -74.0F, 5.0F, 9.0F, 58.0F, new CubeDeformation(0.0F))
		.texOffs(563, 738).addBox(23.0F, 12.5F, -71.5F, 2.0F, 3.0F, 51.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 11.0F, -2.0F, 0.27925268F, 0.0F, 0.0F));

		// Cheek plates sit 31 units to each side of the head centre at y = 3, z = -8, both pitched
		// 0.20943952 rad (12°). Unlike the brows, these boxes are off-centre about their pivot.
		// The left main box spans x -4 to 2 and the right one -2 to 4, so each side needs its own
		// mirrored box list as well as the negated offset.
		head.addOrReplaceChild("cheek_armor_left", CubeListBuilder.create().texOffs(707, 902).addBox(-4.0F, -12.5F, -15.5F, 6.0F, 23.0F, 29.0F, new CubeDeformation(0.0F))
		.texOffs(289, 217).addBox(-5.0F, -6.5F, -10.5F, 1.0F, 11.0F, 19.0F, new CubeDeformation(0.0F))
		.texOffs(687, 860).addBox(-6.0F, -5.0F, -9.0F, 1.0F, 8.0F, 2.0F, new CubeDeformation(0.0F))
		.texOffs(687, 860).addBox(-6.0F, -5.0F, -2.0F, 1.0F, 8.0F, 2.0F, new CubeDeformation(0.0F))
		.texOffs(687, 860).addBox(-6.0F, -5.0F, 5.0F, 1.0F, 8.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-31.0F, 3.0F, -8.0F, 0.20943952F, 0.0F, 0.0F));

		// Pitch keeps the same sign as on the left because it turns about the X axis, which
		// mirroring across x = 0 leaves unchanged. The three 1×8×2 ribs move from x = -6 to x = 5,
		// so each still spans one unit on the outer face.
		head.addOrReplaceChild("cheek_armor_right", CubeListBuilder.create().texOffs(707, 902).addBox(-2.0F, -12.5F, -15.5F, 6.0F, 23.0F, 29.0F, new CubeDeformation(0.0F))
		.texOffs(289, 217).addBox(4.0F, -6.5F, -10.5F, 1.0F, 11.0F, 19.0F, new CubeDeformation(0.0F))
		.texOffs(687, 860).addBox(5.0F, -5.0F, -9.0F, 1.0F, 8.0F, 2.0F, new CubeDeformation(0.0F))
		.texOffs(687, 860).addBox(5.0F, -5.0F, -2.0F, 1.0F, 8.0F, 2.0F, new CubeDeformation(0.0F))
		.texOffs(687, 860).addBox(5.0F, -5.0F, 5.0F, 1.0F, 8.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(31.0F, 3.0F, -8.0F, 0.20943952F, 0.0F, 0.0F));

		// Dorsal spikes run along body's top from z = -93 to 37, each as base and tip siblings
		// under body with separate offsets. Every tip sits exactly 3 further in +Z than its base,
		// e.g. -93 and -90 here, and is pitched harder: -0.9600704 against -0.35072792 rad.
		body.addOrReplaceChild("dorsal_scute_0_base_mesh", CubeListBuilder.create().texOffs(715, 695).addBox(-3.0F, -9.5F, -3.0F, 6.0F, 10.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, -33.0F, -93.0F, -0.35072792F, 0.0F, 0.0F));

		// The tip rises 8.2 above its base (y -41.2 against -33). Across the eight spikes this
		// rise runs from 7.6 (spike 7) to 12.8 (spike 1).
		body.addOrReplaceChild("dorsal_scute_0_tip_mesh", CubeListBuilder.create().texOffs(499, 694).addBox(-1.5F, -5.5F, -1.5F, 3.0F, 6.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, -41.2F, -90.0F, -0.9600704F, 0.0F, 0.0F));

		// Base y values are -33 for spikes 0, 2, 3, 4 and 5, -30 for spikes 1 and 6, and -29 for
		// spike 7. Base and tip pitches vary together, so changing one height usually means
		// adjusting the matching tip as well.
		body.addOrReplaceChild("dorsal_scute_1_base_mesh", CubeListBuilder.create().texOffs(715, 695).addBox(-3.0F, -9.5F, -3.0F, 6.0F, 10.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, -30.0F, -77.0F, -0.32855317F, 0.0F, 0.0F));

		body.addOrReplaceChild("dorsal_scute_1_tip_mesh", CubeListBuilder.create().texOffs(499, 694).addBox(-1.5F, -2.5F, 1.5F, 3.0F, 6.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, -42.8F, -74.0F, -0.89605534F, 0.0F, 0.0F));

		// Spike 2 repeats spike 1's pitches (-0.32855317 and -0.89605534 rad) but sits back at y =
		// -33, so its tip sits at -41.8.
		body.addOrReplaceChild("dorsal_scute_2_base_mesh", CubeListBuilder.create().texOffs(715, 695).addBox(-3.0F, -9.5F, -3.0F, 6.0F, 10.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, -33.0F, -59.0F, -0.32855317F, 0.0F, 0.0F));

		body.addOrReplaceChild("dorsal_scute_2_tip_mesh", CubeListBuilder.create().texOffs(499, 694).addBox(-1.5F, -5.5F, -1.5F, 3.0F, 6.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, -41.8F, -56.0F, -0.89605534F, 0.0F, 0.0F));

		// Spike 3 uses the 6×11×6 box at (591, 370), the same box and texture corner as the middle
		// brow crests, so those parts show identical texels.
		body.addOrReplaceChild("dorsal_scute_3_base_mesh", CubeListBuilder.create().texOffs(591, 370).addBox(-3.0F, -10.5F, -3.0F, 6.0F, 11.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, -33.0F, -40.0F, -0.30893078F, 0.0F, 0.0F));

		body.addOrReplaceChild("dorsal_scute_3_tip_mesh", CubeListBuilder.create().texOffs(499, 694).addBox(-1.5F, -5.5F, -1.5F, 3.0F, 6.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, -42.4F, -37.0F, -0.8379813F, 0.0F, 0.0F));

		// Spike 4 is 20 units behind spike 3, with the same angles as spikes 1 and 2.
		body.addOrReplaceChild("dorsal_scute_4_base_mesh", CubeListBuilder.create().texOffs(715, 695).addBox(-3.0F, -9.5F, -3.0F, 6.0F, 10.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, -33.0F, -20.0F, -0.32855317F, 0.0F, 0.0F));

		body.addOrReplaceChild("dorsal_scute_4_tip_mesh", CubeListBuilder.create().texOffs(499, 694).addBox(-1.5F, -5.5F, -1.5F, 3.0F, 6.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, -41.8F, -17.0F, -0.89605534F, 0.0F, 0.0F));

		// Spike 5 brings back spike 0's angles (-0.35072792 and -0.9600704 rad) and height, about
		// 92 units further along +Z.
		body.addOrReplaceChild("dorsal_scute_5_base_mesh", CubeListBuilder.create().texOffs(715, 695).addBox(-3.0F, -9.5F, -3.0F, 6.0F, 10.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, -33.0F, -1.0F, -0.35072792F, 0.0F, 0.0F));

		body.addOrReplaceChild("dorsal_scute_5_tip_mesh", CubeListBuilder.create().texOffs(499, 694).addBox(-1.5F, -5.5F, -1.5F, 3.0F, 6.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, -41.2F, 2.0F, -0.9600704F, 0.0F, 0.0F));

		// Spike 6 drops to y = -30 like spike 1, so its tip lands at -38.2.
		body.addOrReplaceChild("dorsal_scute_6_base_mesh", CubeListBuilder.create().texOffs(715, 695).addBox(-3.0F, -9.5F, -3.0F, 6.0F, 10.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, -30.0F, 19.0F, -0.35072792F, 0.0F, 0.0F));

		body.addOrReplaceChild("dorsal_scute_6_tip_mesh", CubeListBuilder.create().texOffs(499, 694).addBox(-1.5F, -5.5F, -1.5F, 3.0F, 6.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, -38.2F, 22.0F, -0.9600704F, 0.0F, 0.0F));

		// Last spike uses the shorter 6×9×6 box at (773, 1008). Its 24 by 15 footprint ends at v =
		// 1023, right at the bottom edge of the texture.
		body.addOrReplaceChild("dorsal_scute_7_base_mesh", CubeListBuilder.create().texOffs(773, 1008).addBox(-3.0F, -8.5F, -3.0F, 6.0F, 9.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, -29.0F, 37.0F, -0.37596104F, 0.0F, 0.0F));

		// The steepest tip pitch, -1.0303768 rad (about -59°), sits on the spike furthest toward
		// +Z.
		body.addOrReplaceChild("dorsal_scute_7_tip_mesh", CubeListBuilder.create().texOffs(499, 694).addBox(-1.5F, -5.5F, -1.5F, 3.0F, 6.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, -36.6F, 40.0F, -1.0303768F, 0.0F, 0.0F));

		// Left hip joint at (-26, -3.94921, 18) from body. The nested chain is leg_left,
		// knee_left, ankle_left, foot_left, so a rotation at any joint moves everything after it.
		// With nothing rotated, the foot pivot lands at x = -26 - 14 - 3 - 1 = -44, y = 24 - 126 -
		// 3.94921 + 58 + 42 + 19 = 13.05079, and z = 54 + 18 - 37 + 35 - 26 = 44.
		PartDefinition leg_left = body.addOrReplaceChild("leg_left", CubeListBuilder.create().texOffs(1, 803).addBox(-23.5F, -15.0F, -28.5F, 35.0F, 48.0F, 43.0F, new CubeDeformation(0.0F))
		.texOffs(469, 764).addBox(-32.5F, -10.5F, -22.5F, 11.0F, 35.0F, 35.0F, new CubeDeformation(0.0F))
		.texOffs(707, 956).addBox(-36.5F, -6.5F, -18.5F, 5.0F, 27.0F, 27.0F, new CubeDeformation(0.0F))
		.texOffs(213, 519).addBox(-38.5F, 0.5F, -11.5F, 3.0F, 13.0F, 13.0F, new CubeDeformation(0.0F))
		.texOffs(547, 578).addBox(-39.5F, 4.5F, -7.5F, 1.0F, 5.0F, 5.0F, new CubeDeformation(0.0F))
		.texOffs(841, 770).addBox(-38.0F, 15.5F, -16.5F, 2.0F, 3.0F, 3.0F, new CubeDeformation(0.0F))
		.texOffs(841, 770).addBox(-38.0F, 15.5F, 3.5F, 2.0F, 3.0F, 3.0F, new CubeDeformation(0.0F))
		.texOffs(841, 770).addBox(-38.0F, -4.5F, -16.5F, 2.0F, 3.0F, 3.0F, new CubeDeformation(0.0F))
		.texOffs(841, 770).addBox(-38.0F, -4.5F, 3.5F, 2.0F, 3.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.offset(-26.0F, -3.94921F, 18.0F));

		// The thigh mesh sits on the hip pivot with zero offset. Its roll of -2.904744 rad (about
		// -166.4°) is close to a half turn about Z, which carries a box built along -Y (from y 0.5
		// up to -70.5) over toward +Y, where knee_left lies 58 below.
		leg_left.addOrReplaceChild("thigh_left_mesh", CubeListBuilder.create().texOffs(1, 896).addBox(-14.5F, -70.5F, -17.5F, 29.0F, 71.0F, 35.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 0.0F, 0.0F, 0.55508345F, 0.0F, -2.904744F));

		// Knee joint 58 down and 37 toward -Z from the hip. The shin mesh, the ankle and the shin
		// cylinder and piston all hang here, so they follow the knee's rotation.
		PartDefinition knee_left = leg_left.addOrReplaceChild("knee_left", CubeListBuilder.create().texOffs(605, 659).addBox(-13.0F, -12.0F, -14.0F, 26.0F, 24.0F, 28.0F, new CubeDeformation(0.0F))
		.texOffs(185, 773).addBox(-15.5F, -11.5F, -19.5F, 31.0F, 21.0F, 7.0F, new CubeDeformation(0.0F))
		.texOffs(645, 447).addBox(-8.5F, -3.5F, -21.5F, 17.0F, 3.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.offset(-14.0F, 58.0F, -37.0F));

		// Roll -3.070285 rad (about -175.9°) again turns the 56-tall box from -Y toward +Y. Its
		// pitch of -0.6934872 rad has the opposite sign to the thigh's +0.55508345, in line with
		// the ankle sitting 35 toward +Z from the knee.
		knee_left.addOrReplaceChild("shin_left_mesh", CubeListBuilder.create().texOffs(527, 659).addBox(-8.5F, -55.5F, -10.5F, 17.0F, 56.0F, 21.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 0.0F, 0.0F, -0.6934872F, 0.0F, -3.070285F));

		// Ankle joint at (-3, 42, 35) from the knee. The metatarsus mesh, the foot and the rear
		// claw pieces are its children.
		PartDefinition ankle_left = knee_left.addOrReplaceChild("ankle_left", CubeListBuilder.create().texOffs(685, 462).addBox(-8.0F, -9.5F, -8.5F, 16.0F, 19.0F, 17.0F, new CubeDeformation(0.0F))
		.texOffs(783, 822).addBox(-11.0F, -6.5F, -11.5F, 22.0F, 11.0F, 23.0F, new CubeDeformation(0.0F)), PartPose.offset(-3.0F, 42.0F, 35.0F));

		// A near half-turn roll of -3.0890095 rad and a 0.939058 rad (about 53.8°) pitch point
		// this 33-tall box downward and toward -Z, the side where foot_left sits (z offset -26).
		ankle_left.addOrReplaceChild("metatarsus_left_mesh", CubeListBuilder.create().texOffs(853, 691).addBox(-6.5F, -32.5F, -7.5F, 13.0F, 33.0F, 15.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 0.0F, 0.0F, 0.939058F, 0.0F, -3.0890095F));

		// Foot joint 19 below and 26 toward -Z from the ankle. All three toes and their claws are
		// its children, so rotating the foot tilts them together while the rear claw stays with
		// the ankle.
		PartDefinition foot_left = ankle_left.addOrReplaceChild("foot_left", CubeListBuilder.create().texOffs(723, 592).addBox(-14.5F, -4.0F, -21.0F, 29.0F, 12.0F, 26.0F, new CubeDeformation(0.0F)), PartPose.offset(-1.0F, 19.0F, -26.0F));

		// The three toes sit at y = 2, z = -10 with x = 8, 0 and -8. The outer two are splayed by
		// rolls of +2.3561945 and -2.3561945 rad (±135°) against π for the middle toe. The foot
		// internals are identical on both legs, with toe 0 at x = +8 on each.
		foot_left.addOrReplaceChild("toe_left0_mesh", CubeListBuilder.create().texOffs(331, 217).addBox(-4.0F, -20.5F, -4.5F, 8.0F, 21.0F, 9.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(8.0F, 2.0F, -10.0F, 1.361763F, 0.0F, 2.3561945F));

		// Claw base 0 at (11, 4, -27) and its tip at (11, 6, -35), 2 lower and 8 further toward
		// -Z. Both are siblings under foot, and the tip's pitch of 1.0303768 rad is shallower than
		// the base's 1.3258177 rad.
		foot_left.addOrReplaceChild("toe_claw_left0_base_mesh", CubeListBuilder.create().texOffs(799, 1008).addBox(-3.0F, -8.5F, -3.0F, 6.0F, 9.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(11.0F, 4.0F, -27.0F, 1.3258177F, 0.0F, 3.1415927F));

		foot_left.addOrReplaceChild("toe_claw_left0_tip_mesh", CubeListBuilder.create().texOffs(519, 578).addBox(-1.5F, -6.5F, -1.5F, 3.0F, 7.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(11.0F, 6.0F, -35.0F, 1.0303768F, 0.0F, 3.1415927F));

		// The middle toe uses the longer 8×25×9 box (outer toes are 21 tall). Its claw base and
		// tip sit 4 further toward -Z, at -31 and -39 instead of -27 and -35.
		foot_left.addOrReplaceChild("toe_left1_mesh", CubeListBuilder.create().texOffs(995, 983).addBox(-4.0F, -24.5F, -4.5F, 8.0F, 25.0F, 9.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 2.0F, -10.0F, 1.4464413F, 0.0F, 3.1415927F));

		foot_left.addOrReplaceChild("toe_claw_left1_base_mesh", CubeListBuilder.create().texOffs(799, 1008).addBox(-3.0F, -8.5F, -3.0F, 6.0F, 9.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 4.0F, -31.0F, 1.3258177F, 0.0F, 3.1415927F));

		foot_left.addOrReplaceChild("toe_claw_left1_tip_mesh", CubeListBuilder.create().texOffs(519, 578).addBox(-1.5F, -6.5F, -1.5F, 3.0F, 7.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 6.0F, -39.0F, 1.0303768F, 0.0F, 3.1415927F));

		// Mirror of toe 0 across the foot's centre: x -8 instead of 8 and roll -2.3561945 instead
		// of +2.3561945, with the same pitch.
		foot_left.addOrReplaceChild("toe_left2_mesh", CubeListBuilder.create().texOffs(331, 217).addBox(-4.0F, -20.5F, -4.5F, 8.0F, 21.0F, 9.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-8.0F, 2.0F, -10.0F, 1.361763F, 0.0F, -2.3561945F));

		// Outer claw bases and tips keep roll π on both sides. A half turn and its negative give
		// the same orientation, so there is no sign to flip.
		foot_left.addOrReplaceChild("toe_claw_left2_base_mesh", CubeListBuilder.create().texOffs(799, 1008).addBox(-3.0F, -8.5F, -3.0F, 6.0F, 9.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-11.0F, 4.0F, -27.0F, 1.3258177F, 0.0F, 3.1415927F));

		foot_left.addOrReplaceChild("toe_claw_left2_tip_mesh", CubeListBuilder.create().texOffs(519, 578).addBox(-1.5F, -6.5F, -1.5F, 3.0F, 7.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-11.0F, 6.0F, -35.0F, 1.0303768F, 0.0F, 3.1415927F));

		// The rear claw hangs from the ankle, not the foot, so posing the foot leaves it in place.
		// Base at (-2, 9, -8) with roll -2.3561945 rad. The tip, a separate sibling, is at (-8,
		// 15, -4) with roll -2.6779451 rad.
		ankle_left.addOrReplaceChild("rear_claw_left_base_mesh", CubeListBuilder.create().texOffs(723, 632).addBox(-2.0F, -9.5F, -2.0F, 4.0F, 10.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-2.0F, 9.0F, -8.0F, -0.44051063F, 0.0F, -2.3561945F));

		ankle_left.addOrReplaceChild("rear_claw_left_tip_mesh", CubeListBuilder.create().texOffs(887, 910).addBox(-1.0F, -7.5F, -1.0F, 2.0F, 8.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-8.0F, 15.0F, -4.0F, 0.84106874F, 0.0F, -2.6779451F));

		// Shin cylinder and piston are both children of knee_left, on its -X side at x = -13: the
		// cylinder at (-13, 3, 2) and the piston at (-13, 25, 21). Because neither hangs from the
		// ankle, ankle rotations leave both where they are.
		knee_left.addOrReplaceChild("shin_cylinder_left_mesh", CubeListBuilder.create().texOffs(1011, 862).addBox(-3.5F, -29.5F, -3.5F, 7.0F, 30.0F, 7.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-13.0F, 3.0F, 2.0F, -0.7123575F, 0.0F, 3.1415927F));

		// The piston's roll of 3.0172377 rad (about 172.9°) differs from the cylinder's π, so the
		// two rods are not exactly parallel at rest.
		knee_left.addOrReplaceChild("shin_piston_left_mesh", CubeListBuilder.create().texOffs(607, 998).addBox(-1.5F, -21.5F, -1.5F, 3.0F, 22.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-13.0F, 25.0F, 21.0F, -0.67852575F, 0.0F, 3.0172377F));

		// Thigh cylinder and piston hang from the hip joint at x = -30, on the leg's outer side.
		// The cylinder pivots at (-30, 12, -13) and the piston 24 lower and 15 further toward -Z,
		// at (-30, 36, -28).
		leg_left.addOrReplaceChild("thigh_cylinder_left_mesh", CubeListBuilder.create().texOffs(973, 862).addBox(-4.5F, -28.5F, -4.5F, 9.0F, 29.0F, 9.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-30.0F, 12.0F, -13.0F, 0.55859923F, 0.0F, 3.1415927F));

		leg_left.addOrReplaceChild("thigh_piston_left_mesh", CubeListBuilder.create().texOffs(841, 741).addBox(-2.0F, -22.5F, -2.0F, 4.0F, 23.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-30.0F, 36.0F, -28.0F, 0.41870606F, 0.0F, 2.9927027F));

		// Left shoulder joint at (-25, -9, -85) from body, close to the neck joint's -89 in Z. The
		// chain runs arm_left, elbow_left, hand_left. The upper-arm and forearm shapes are
		// zero-offset children of the shoulder and elbow joints.
		PartDefinition arm_left = body.addOrReplaceChild("arm_left", CubeListBuilder.create().texOffs(859, 741).addBox(-7.5F, -9.0F, -9.5F, 15.0F, 18.0F, 19.0F, new CubeDeformation(0.0F))
		.texOffs(859, 780).addBox(-14.0F, -8.5F, -10.5F, 10.0F, 19.0F, 21.0F, new CubeDeformation(0.0F))
		.texOffs(283, 327).addBox(-16.5F, -5.5F, -7.5F, 3.0F, 13.0F, 15.0F, new CubeDeformation(0.0F))
		.texOffs(663, 998).addBox(-17.5F, -1.5F, -3.5F, 1.0F, 5.0F, 7.0F, new CubeDeformation(0.0F)), PartPose.offset(-25.0F, -9.0F, -85.0F));

		// Roll -2.7367008 rad (about -156.8°) turns the 29-tall box from -Y toward +Y, where the
		// elbow sits 21 below, and the 0.6396949 rad pitch leans it toward -Z with the elbow's
		// -17.
		arm_left.addOrReplaceChild("upper_arm_left_mesh", CubeListBuilder.create().texOffs(563, 794).addBox(-5.0F, -28.5F, -6.0F, 10.0F, 29.0F, 12.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 0.0F, 0.0F, 0.6396949F, 0.0F, -2.7367008F));

		// Elbow joint 21 down and 17 toward -Z from the shoulder. The forearm, its hydraulic rod
		// and the hand follow any rotation here.
		PartDefinition elbow_left = arm_left.addOrReplaceChild("elbow_left", CubeListBuilder.create().texOffs(613, 860).addBox(-5.0F, -5.5F, -5.5F, 10.0F, 11.0F, 11.0F, new CubeDeformation(0.0F)), PartPose.offset(-9.0F, 21.0F, -17.0F));

		// Roll π flips the 22-tall box to run along +Y, and a 1.2341214 rad (about 70.7°) pitch
		// swings it toward -Z, matching the hand's -20 Z offset.
		elbow_left.addOrReplaceChild("forearm_left_mesh", CubeListBuilder.create().texOffs(897, 991).addBox(-3.5F, -21.5F, -4.5F, 7.0F, 22.0F, 9.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 0.0F, 0.0F, 1.2341214F, 0.0F, 3.1415927F));

		// Hand joint 7 below and 20 toward -Z from the elbow. It holds three fingers and three
		// claw base/tip pairs, all as direct siblings with hand-space offsets.
		PartDefinition hand_left = elbow_left.addOrReplaceChild("hand_left", CubeListBuilder.create().texOffs(51, 1004).addBox(-5.5F, -1.0F, -7.5F, 11.0F, 8.0F, 11.0F, new CubeDeformation(0.0F))
		.texOffs(1, 1004).addBox(-6.5F, -5.5F, -1.5F, 13.0F, 7.0F, 11.0F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, 7.0F, -20.0F));

		// Fingers sit at x = 4, 0 and -4, all at (y 4, z -5). Their offsets are identical on both
		// hands, so only the shoulder and elbow offsets mirror the arms.
		hand_left.addOrReplaceChild("finger_left0_mesh", CubeListBuilder.create().texOffs(759, 632).addBox(-1.5F, -10.5F, -2.0F, 3.0F, 11.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(4.0F, 4.0F, -5.0F, 0.50709844F, 0.0F, 3.1415927F));

		// Claw base pivots sit 8 below and 4 further toward -Z than their finger pivots (y 12, z
		// -9 against y 4, z -5), with a roll of π and a 1.0303768 rad pitch.
		hand_left.addOrReplaceChild("finger_claw_left0_base_mesh", CubeListBuilder.create().texOffs(519, 578).addBox(-1.5F, -6.5F, -1.5F, 3.0F, 7.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(4.0F, 12.0F, -9.0F, 1.0303768F, 0.0F, 3.1415927F));

		// Tips carry no Z roll, unlike the bases' π, so this 1×6×1 box keeps its -Y direction. Its
		// pivot is 3 lower and 5 further toward -Z than the base's, and its pitch is 0.9272952
		// rad.
		hand_left.addOrReplaceChild("finger_claw_left0_tip_mesh", CubeListBuilder.create().texOffs(641, 650).addBox(-0.5F, -5.5F, -0.5F, 1.0F, 6.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(4.0F, 15.0F, -14.0F, 0.9272952F, 0.0F, 0.0F));

		// The middle finger is the longer 3×13×4 box with a flatter 0.4266274 rad pitch, against
		// 11 tall and 0.50709844 rad for the outer fingers.
		hand_left.addOrReplaceChild("finger_left1_mesh", CubeListBuilder.create().texOffs(735, 837).addBox(-1.5F, -12.5F, -2.0F, 3.0F, 13.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 4.0F, -5.0F, 0.4266274F, 0.0F, 3.1415927F));

		hand_left.addOrReplaceChild("finger_claw_left1_base_mesh", CubeListBuilder.create().texOffs(519, 578).addBox(-1.5F, -6.5F, -1.5F, 3.0F, 7.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 12.0F, -9.0F, 1.0303768F, 0.0F, 3.1415927F));

		hand_left.addOrReplaceChild("finger_claw_left1_tip_mesh", CubeListBuilder.create().texOffs(641, 650).addBox(-0.5F, -5.5F, -0.5F, 1.0F, 6.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 15.0F, -14.0F, 0.9272952F, 0.0F, 0.0F));

		hand_left.addOrReplaceChild("finger_left2_mesh", CubeListBuilder.create().texOffs(759, 632).addBox(-1.5F, -10.5F, -2.0F, 3.0F, 11.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-4.0F, 4.0F, -5.0F, 0.50709844F, 0.0F, 3.1415927F));

		hand_left.addOrReplaceChild("finger_claw_left2_base_mesh", CubeListBuilder.create().texOffs(519, 578).addBox(-1.5F, -6.5F, -1.5F, 3.0F, 7.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-4.0F, 12.0F, -9.0F, 1.0303768F, 0.0F, 3.1415927F));

		hand_left.addOrReplaceChild("finger_claw_left2_tip_mesh", CubeListBuilder.create().texOffs(641, 650).addBox(-0.5F, -5.5F, -0.5F, 1.0F, 6.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-4.0F, 15.0F, -14.0F, 0.9272952F, 0.0F, 0.0F));

		// The forearm rod sits beside the forearm at x = -6 on the elbow, with a pitch of
		// 1.2490457 rad against the forearm's 1.2341214, so the two run almost parallel.
		elbow_left.addOrReplaceChild("forearm_hydraulic_left_mesh", CubeListBuilder.create().texOffs(673, 860).addBox(-1.5F, -19.5F, -1.5F, 3.0F, 20.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-6.0F, 0.0F, 0.0F, 1.2490457F, 0.0F, 3.1415927F));

		// Right hip at (26, -3.94921, 18), the left hip's offset with X negated. The hip box list
		// is mirrored too: the 35-wide box starts at -11.5 here (spanning -11.5 to 23.5) against
		// -23.5 on the left (-23.5 to 11.5), and the outer boxes move from -32.5 to 21.5.
		PartDefinition leg_right = body.addOrReplaceChild("leg_right", CubeListBuilder.create().texOffs(1, 803).addBox(-11.5F, -15.0F, -28.5F, 35.0F, 48.0F, 43.0F, new CubeDeformation(0.0F))
		.texOffs(469, 764).addBox(21.5F, -10.5F, -22.5F, 11.0F, 35.0F, 35.0F, new CubeDeformation(0.0F))
		.texOffs(707, 956).addBox(31.5F, -6.5F, -18.5F, 5.0F, 27.0F, 27.0F, new CubeDeformation(0.0F))
		.texOffs(213, 519).addBox(35.5F, 0.5F, -11.5F, 3.0F, 13.0F, 13.0F, new CubeDeformation(0.0F))
		.texOffs(547, 578).addBox(38.5F, 4.5F, -7.5F, 1.0F, 5.0F, 5.0F, new CubeDeformation(0.0F))
		.texOffs(841, 770).addBox(36.0F, 15.5F, -16.5F, 2.0F, 3.0F, 3.0F, new CubeDeformation(0.0F))
		.texOffs(841, 770).addBox(36.0F, 15.5F, 3.5F, 2.0F, 3.0F, 3.0F, new CubeDeformation(0.0F))
		.texOffs(841, 770).addBox(36.0F, -4.5F, -16.5F, 2.0F, 3.0F, 3.0F, new CubeDeformation(0.0F))
		.texOffs(841, 770).addBox(36.0F, -4.5F, 3.5F, 2.0F, 3.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.offset(26.0F, -3.94921F, 18.0F));

		// Same thigh box as the left, with the roll negated to +2.904744 rad and the pitch kept,
		// as mirroring across x = 0 requires.
		leg_right.addOrReplaceChild("thigh_right_mesh", CubeListBuilder.create().texOffs(1, 896).addBox(-14.5F, -70.5F, -17.5F, 29.0F, 71.0F, 35.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 0.0F, 0.0F, 0.55508345F, 0.0F, 2.904744F));

		// Knee boxes are centred on their pivot (the main box runs -13 to 13), so both knees use
		// one list unchanged and only the offset's X changes sign, from -14 to 14.
		PartDefinition knee_right = leg_right.addOrReplaceChild("knee_right", CubeListBuilder.create().texOffs(605, 659).addBox(-13.0F, -12.0F, -14.0F, 26.0F, 24.0F, 28.0F, new CubeDeformation(0.0F))
		.texOffs(185, 773).addBox(-15.5F, -11.5F, -19.5F, 31.0F, 21.0F, 7.0F, new CubeDeformation(0.0F))
		.texOffs(645, 447).addBox(-8.5F, -3.5F, -21.5F, 17.0F, 3.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.offset(14.0F, 58.0F, -37.0F));

		// Shin mirror of the left: roll +3.070285 rad, pitch unchanged at -0.6934872.
		knee_right.addOrReplaceChild("shin_right_mesh", CubeListBuilder.create().texOffs(527, 659).addBox(-8.5F, -55.5F, -10.5F, 17.0F, 56.0F, 21.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 0.0F, 0.0F, -0.6934872F, 0.0F, 3.070285F));

		// Ankle offset (3, 42, 35) mirrors the left's (-3, 42, 35). The ankle boxes are centred
		// and shared as they are.
		PartDefinition ankle_right = knee_right.addOrReplaceChild("ankle_right", CubeListBuilder.create().texOffs(685, 462).addBox(-8.0F, -9.5F, -8.5F, 16.0F, 19.0F, 17.0F, new CubeDeformation(0.0F))
		.texOffs(783, 822).addBox(-11.0F, -6.5F, -11.5F, 22.0F, 11.0F, 23.0F, new CubeDeformation(0.0F)), PartPose.offset(3.0F, 42.0F, 35.0F));

		// Metatarsus roll +3.0890095 rad mirrors the left's -3.0890095.
		ankle_right.addOrReplaceChild("metatarsus_right_mesh", CubeListBuilder.create().texOffs(853, 691).addBox(-6.5F, -32.5F, -7.5F, 13.0F, 33.0F, 15.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 0.0F, 0.0F, 0.939058F, 0.0F, 3.0890095F));

		// Foot offset x = 1 mirrors the left's -1. The toes and claws below copy the left foot's
		// exact offsets and angles, so toe 0 is at x = +8 on both feet.
		PartDefinition foot_right = ankle_right.addOrReplaceChild("foot_right", CubeListBuilder.create().texOffs(723, 592).addBox(-14.5F, -4.0F, -21.0F, 29.0F, 12.0F, 26.0F, new CubeDeformation(0.0F)), PartPose.offset(1.0F, 19.0F, -26.0F));

		foot_right.addOrReplaceChild("toe_right0_mesh", CubeListBuilder.create().texOffs(331, 217).addBox(-4.0F, -20.5F, -4.5F, 8.0F, 21.0F, 9.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(8.0F, 2.0F, -10.0F, 1.361763F, 0.0F, 2.3561945F));

		foot_right.addOrReplaceChild("toe_claw_right0_base_mesh", CubeListBuilder.create().texOffs(799, 1008).addBox(-3.0F, -8.5F, -3.0F, 6.0F, 9.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(11.0F, 4.0F, -27.0F, 1.3258177F, 0.0F, 3.1415927F));

		foot_right.addOrReplaceChild("toe_claw_right0_tip_mesh", CubeListBuilder.create().texOffs(519, 578).addBox(-1.5F, -6.5F, -1.5F, 3.0F, 7.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(11.0F, 6.0F, -35.0F, 1.0303768F, 0.0F, 3.1415927F));

		foot_right.addOrReplaceChild("toe_right1_mesh", CubeListBuilder.create().texOffs(995, 983).addBox(-4.0F, -24.5F, -4.5F, 8.0F, 25.0F, 9.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 2.0F, -10.0F, 1.4464413F, 0.0F, 3.1415927F));

		foot_right.addOrReplaceChild("toe_claw_right1_base_mesh", CubeListBuilder.create().texOffs(799, 1008).addBox(-3.0F, -8.5F, -3.0F, 6.0F, 9.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 4.0F, -31.0F, 1.3258177F, 0.0F, 3.1415927F));

		foot_right.addOrReplaceChild("toe_claw_right1_tip_mesh", CubeListBuilder.create().texOffs(519, 578).addBox(-1.5F, -6.5F, -1.5F, 3.0F, 7.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 6.0F, -39.0F, 1.0303768F, 0.0F, 3.1415927F));

		foot_right.addOrReplaceChild("toe_right2_mesh", CubeListBuilder.create().texOffs(331, 217).addBox(-4.0F, -20.5F, -4.5F, 8.0F, 21.0F, 9.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-8.0F, 2.0F, -10.0F, 1.361763F, 0.0F, -2.3561945F));

		foot_right.addOrReplaceChild("toe_claw_right2_base_mesh", CubeListBuilder.create().texOffs(799, 1008).addBox(-3.0F, -8.5F, -3.0F, 6.0F, 9.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-11.0F, 4.0F, -27.0F, 1.3258177F, 0.0F, 3.1415927F));

		foot_right.addOrReplaceChild("toe_claw_right2_tip_mesh", CubeListBuilder.create().texOffs(519, 578).addBox(-1.5F, -6.5F, -1.5F, 3.0F, 7.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-11.0F, 6.0F, -35.0F, 1.0303768F, 0.0F, 3.1415927F));

		// The rear claw mirrors the left one: offsets (2, 9, -8) and (8, 15, -4), with rolls
		// +2.3561945 and +2.6779451 rad.
		ankle_right.addOrReplaceChild("rear_claw_right_base_mesh", CubeListBuilder.create().texOffs(723, 632).addBox(-2.0F, -9.5F, -2.0F, 4.0F, 10.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(2.0F, 9.0F, -8.0F, -0.44051063F, 0.0F, 2.3561945F));

		ankle_right.addOrReplaceChild("rear_claw_right_tip_mesh", CubeListBuilder.create().texOffs(887, 910).addBox(-1.0F, -7.5F, -1.0F, 2.0F, 8.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(8.0F, 15.0F, -4.0F, 0.84106874F, 0.0F, 2.6779451F));

		// The cylinder moves to x = +13 on the knee's +X side. Its roll stays π, the same
		// orientation as -π.
		knee_right.addOrReplaceChild("shin_cylinder_right_mesh", CubeListBuilder.create().texOffs(1011, 862).addBox(-3.5F, -29.5F, -3.5F, 7.0F, 30.0F, 7.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(13.0F, 3.0F, 2.0F, -0.7123575F, 0.0F, 3.1415927F));

		// Piston roll is -3.0172377 rad here against +3.0172377 on the left, the mirrored sign.
		knee_right.addOrReplaceChild("shin_piston_right_mesh", CubeListBuilder.create().texOffs(607, 998).addBox(-1.5F, -21.5F, -1.5F, 3.0F, 22.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(13.0F, 25.0F, 21.0F, -0.67852575F, 0.0F, -3.0172377F));

		// The thigh cylinder mirrors to x = 30 and keeps roll π. The piston below takes the
		// negated roll, -2.9927027 rad.
		leg_right.addOrReplaceChild("thigh_cylinder_right_mesh", CubeListBuilder.create().texOffs(973, 862).addBox(-4.5F, -28.5F, -4.5F, 9.0F, 29.0F, 9.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(30.0F, 12.0F, -13.0F, 0.55859923F, 0.0F, 3.1415927F));

		leg_right.addOrReplaceChild("thigh_piston_right_mesh", CubeListBuilder.create().texOffs(841, 741).addBox(-2.0F, -22.5F, -2.0F, 4.0F, 23.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(30.0F, 36.0F, -28.0F, 0.41870606F, 0.0F, -2.9927027F));

		// Right shoulder at (25, -9, -85). The side boxes flip from -14..-4 to 4..14 and from
		// -16.5 to 13.5 so they stay on the arm's outer face.
		PartDefinition arm_right = body.addOrReplaceChild("arm_right", CubeListBuilder.create().texOffs(859, 741).addBox(-7.5F, -9.0F, -9.5F, 15.0F, 18.0F, 19.0F, new CubeDeformation(0.0F))
		.texOffs(859, 780).addBox(4.0F, -8.5F, -10.5F, 10.0F, 19.0F, 21.0F, new CubeDeformation(0.0F))
		.texOffs(283, 327).addBox(13.5F, -5.5F, -7.5F, 3.0F, 13.0F, 15.0F, new CubeDeformation(0.0F))
		.texOffs(663, 998).addBox(16.5F, -1.5F, -3.5F, 1.0F, 5.0F, 7.0F, new CubeDeformation(0.0F)), PartPose.offset(25.0F, -9.0F, -85.0F));

		// The upper arm mirrors the left with roll +2.7367008 rad.
		arm_right.addOrReplaceChild("upper_arm_right_mesh", CubeListBuilder.create().texOffs(563, 794).addBox(-5.0F, -28.5F, -6.0F, 10.0F, 29.0F, 12.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 0.0F, 0.0F, 0.6396949F, 0.0F, 2.7367008F));

		// Elbow offset x = 9 mirrors the left's -9. The hand, fingers and claws keep the left
		// side's offsets exactly.
		PartDefinition elbow_right = arm_right.addOrReplaceChild("elbow_right", CubeListBuilder.create().texOffs(613, 860).addBox(-5.0F, -5.5F, -5.5F, 10.0F, 11.0F, 11.0F, new CubeDeformation(0.0F)), PartPose.offset(9.0F, 21.0F, -17.0F));

		elbow_right.addOrReplaceChild("forearm_right_mesh", CubeListBuilder.create().texOffs(897, 991).addBox(-3.5F, -21.5F, -4.5F, 7.0F, 22.0F, 9.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 0.0F, 0.0F, 1.2341214F, 0.0F, 3.1415927F));

		PartDefinition hand_right = elbow_right.addOrReplaceChild("hand_right", CubeListBuilder.create().texOffs(51, 1004).addBox(-5.5F, -1.0F, -7.5F, 11.0F, 8.0F, 11.0F, new CubeDeformation(0.0F))
		.texOffs(1, 1004).addBox(-6.5F, -5.5F, -1.5F, 13.0F, 7.0F, 11.0F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, 7.0F, -20.0F));

		hand_right.addOrReplaceChild("finger_right0_mesh", CubeListBuilder.create().texOffs(759, 632).addBox(-1.5F, -10.5F, -2.0F, 3.0F, 11.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(4.0F, 4.0F, -5.0F, 0.50709844F, 0.0F, 3.1415927F));

		hand_right.addOrReplaceChild("finger_claw_right0_base_mesh", CubeListBuilder.create().texOffs(519, 578).addBox(-1.5F, -6.5F, -1.5F, 3.0F, 7.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(4.0F, 12.0F, -9.0F, 1.0303768F, 0.0F, 3.1415927F));

		hand_right.addOrReplaceChild("finger_claw_right0_tip_mesh", CubeListBuilder.create().texOffs(641, 650).addBox(-0.5F, -5.5F, -0.5F, 1.0F, 6.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(4.0F, 15.0F, -14.0F, 0.9272952F, 0.0F, 0.0F));

		hand_right.addOrReplaceChild("finger_right1_mesh", CubeListBuilder.create().texOffs(735, 837).addBox(-1.5F, -12.5F, -2.0F, 3.0F, 13.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 4.0F, -5.0F, 0.4266274F, 0.0F, 3.1415927F));

		hand_right.addOrReplaceChild("finger_claw_right1_base_mesh", CubeListBuilder.create().texOffs(519, 578).addBox(-1.5F, -6.5F, -1.5F, 3.0F, 7.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 12.0F, -9.0F, 1.0303768F, 0.0F, 3.1415927F));

		hand_right.addOrReplaceChild("finger_claw_right1_tip_mesh", CubeListBuilder.create().texOffs(641, 650).addBox(-0.5F, -5.5F, -0.5F, 1.0F, 6.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 15.0F, -14.0F, 0.9272952F, 0.0F, 0.0F));

		hand_right.addOrReplaceChild("finger_right2_mesh", CubeListBuilder.create().texOffs(759, 632).addBox(-1.5F, -10.5F, -2.0F, 3.0F, 11.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-4.0F, 4.0F, -5.0F, 0.50709844F, 0.0F, 3.1415927F));

		hand_right.addOrReplaceChild("finger_claw_right2_base_mesh", CubeListBuilder.create().texOffs(519, 578).addBox(-1.5F, -6.5F, -1.5F, 3.0F, 7.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-4.0F, 12.0F, -9.0F, 1.0303768F, 0.0F, 3.1415927F));

		hand_right.addOrReplaceChild("finger_claw_right2_tip_mesh", CubeListBuilder.create().texOffs(641, 650).addBox(-0.5F, -5.5F, -0.5F, 1.0F, 6.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-4.0F, 15.0F, -14.0F, 0.9272952F, 0.0F, 0.0F));

		// The forearm rod sits at x = +6, the left rod's -6 mirrored. Its roll stays π.
		elbow_right.addOrReplaceChild("forearm_hydraulic_right_mesh", CubeListBuilder.create().texOffs(673, 860).addBox(-1.5F, -19.5F, -1.5F, 3.0F, 20.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(6.0F, 0.0F, 0.0F, 1.2490457F, 0.0F, 3.1415927F));

		// Tail root joint at (0, -1, 42) from body. tail_1 to tail_12 form one nested chain, so
		// rotating a segment swings it and every later one. None of these joints is rotated at
		// rest, so summing the offsets after tail_1 places tail_12 at x -93, y -11, z +296 from
		// tail_1, a curve toward -X.
		PartDefinition tail_1 = body.addOrReplaceChild("tail_1", CubeListBuilder.create(), PartPose.offset(0.0F, -1.0F, 42.0F));

		// Each segment's shape is a zero-offset child of its joint, turned -1.5707964 rad (-90°)
		// about X with a π roll. From tail_3 on, a yaw is added that grows with the chain's turn
		// toward -X, from 0.02940321 rad here up to 0.7853982 rad (45°) at tail_12. The 1-deep box
		// at z 26 is the thin strip on the rear plate.
		tail_1.addOrReplaceChild("tail_skin_1_mesh", CubeListBuilder.create().texOffs(1, 636).addBox(-22.5F, -36.0F, -23.0F, 45.0F, 39.0F, 46.0F, new CubeDeformation(0.0F))
		.texOffs(1, 723).addBox(-25.5F, -35.5F, -20.0F, 51.0F, 38.0F, 40.0F, new CubeDeformation(0.0F))
		.texOffs(753, 695).addBox(-23.5F, -35.0F, -24.0F, 47.0F, 37.0F, 2.0F, new CubeDeformation(0.0F))
		.texOffs(439, 289).addBox(-20.5F, -31.5F, 22.0F, 41.0F, 30.0F, 4.0F, new CubeDeformation(0.0F))
		.texOffs(635, 998).addBox(-2.5F, -28.0F, 26.0F, 5.0F, 23.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 0.0F, 0.0F, -1.5707964F, 0.0F, 3.1415927F));

		// Tail spikes are base/tip siblings, like the dorsal ones. In all eight pairs the tip sits
		// 5 above and 3 further in +Z than its base, here (0, -22, 5) and (0, -27, 8). Only tail_1
		// to tail_8 carry them.
		tail_1.addOrReplaceChild("tail_scute_1_base_mesh", CubeListBuilder.create().texOffs(779, 941).addBox(-3.0F, -6.5F, -3.0F, 6.0F, 7.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, -22.0F, 5.0F, -0.5404196F, 0.0F, 0.0F));

		// Tip pitch is -0.9272952 rad against the base's -0.5404196 rad. All eight tail spikes
		// keep these two angles and change only height and box size.
		tail_1.addOrReplaceChild("tail_scute_1_tip_mesh", CubeListBuilder.create().texOffs(499, 694).addBox(-1.5F, -5.5F, -1.5F, 3.0F, 6.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, -27.0F, 8.0F, -0.9272952F, 0.0F, 0.0F));

		// Second joint, 31 along +Z from tail_1 with no side shift. Like every tail joint, it has
		// no boxes of its own.
		PartDefinition tail_2 = tail_1.addOrReplaceChild("tail_2", CubeListBuilder.create(), PartPose.offset(0.0F, 0.0F, 31.0F));

		// The main box narrows from 45 wide in segment 1 to 39 here. Its X pitch is -1.5083776 rad
		// instead of the first segment's -1.5707964, and there is still no yaw.
		tail_2.addOrReplaceChild("tail_skin_2_mesh", CubeListBuilder.create().texOffs(159, 803).addBox(-19.5F, -37.0F, -20.0F, 39.0F, 40.0F, 40.0F, new CubeDeformation(0.0F))
		.texOffs(289, 142).addBox(-22.5F, -36.5F, -17.0F, 45.0F, 39.0F, 34.0F, new CubeDeformation(0.0F))
		.texOffs(753, 736).addBox(-20.5F, -36.0F, -21.0F, 41.0F, 38.0F, 2.0F, new CubeDeformation(0.0F))
		.texOffs(531, 289).addBox(-17.5F, -32.5F, 19.0F, 35.0F, 31.0F, 4.0F, new CubeDeformation(0.0F))
		.texOffs(621, 998).addBox(-2.5F, -29.0F, 23.0F, 5.0F, 24.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 0.0F, 0.0F, -1.5083776F, 0.0F, 3.1415927F));

		// The base box shrinks from 6×7×6 to 5×7×5, and its pivot height drops from -22 to -19.
		tail_2.addOrReplaceChild("tail_scute_2_base_mesh", CubeListBuilder.create().texOffs(969, 1011).addBox(-2.5F, -6.5F, -2.5F, 5.0F, 7.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, -19.0F, 5.0F, -0.5404196F, 0.0F, 0.0F));

		tail_2.addOrReplaceChild("tail_scute_2_tip_mesh", CubeListBuilder.create().texOffs(887, 922).addBox(-1.0F, -5.5F, -1.0F, 2.0F, 6.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, -24.0F, 8.0F, -0.9272952F, 0.0F, 0.0F));

		// Third joint, 32 along +Z and 2 lower (+Y). From here the shape meshes start to yaw.
		PartDefinition tail_3 = tail_2.addOrReplaceChild("tail_3", CubeListBuilder.create(), PartPose.offset(0.0F, 2.0F, 32.0F));

		// First yaw, 0.02940321 rad (about 1.7°), for the segment just before the chain starts
		// shifting toward -X at tail_4.
		tail_3.addOrReplaceChild("tail_skin_3_mesh", CubeListBuilder.create().texOffs(389, 425).addBox(-16.5F, -39.0F, -17.5F, 33.0F, 42.0F, 35.0F, new CubeDeformation(0.0F))
		.texOffs(439, 217).addBox(-19.5F, -38.5F, -14.5F, 39.0F, 41.0F, 29.0F, new CubeDeformation(0.0F))
		.texOffs(783, 778).addBox(-17.5F, -38.0F, -18.5F, 35.0F, 40.0F, 2.0F, new CubeDeformation(0.0F))
		.texOffs(645, 370).addBox(-14.5F, -34.5F, 16.5F, 29.0F, 33.0F, 4.0F, new CubeDeformation(0.0F))
		.texOffs(513, 392).addBox(-2.5F, -31.0F, 20.5F, 5.0F, 26.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 0.0F, 0.0F, -1.4537377F, 0.02940321F, 3.1415927F));

		// Spike base height -16.5. The bases step down by 3, 2.5, 2.5, 2, 2, 2 and 2 from -22 to
		// -6 across the eight segments.
		tail_3.addOrReplaceChild("tail_scute_3_base_mesh", CubeListBuilder.create().texOffs(969, 1011).addBox(-2.5F, -6.5F, -2.5F, 5.0F, 7.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, -16.5F, 5.0F, -0.5404196F, 0.0F, 0.0F));

		tail_3.addOrReplaceChild("tail_scute_3_tip_mesh", CubeListBuilder.create().texOffs(887, 922).addBox(-1.0F, -5.5F, -1.0F, 2.0F, 6.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, -21.5F, 8.0F, -0.9272952F, 0.0F, 0.0F));

		// First sideways shift in the chain: x -1, y +4, z +34 from tail_3.
		PartDefinition tail_4 = tail_3.addOrReplaceChild("tail_4", CubeListBuilder.create(), PartPose.offset(-1.0F, 4.0F, 34.0F));

		// A roll of -3.1415927 (-π) gives the same orientation as the other segments' +π. The yaw
		// grows to 0.09065991 rad (about 5.2°).
		tail_4.addOrReplaceChild("tail_skin_4_mesh", CubeListBuilder.create().texOffs(519, 504).addBox(-14.0F, -39.0F, -15.0F, 28.0F, 42.0F, 30.0F, new CubeDeformation(0.0F))
		.texOffs(527, 392).addBox(-17.0F, -38.5F, -12.0F, 34.0F, 41.0F, 24.0F, new CubeDeformation(0.0F))
		.texOffs(591, 326).addBox(-15.0F, -38.0F, -16.0F, 30.0F, 40.0F, 2.0F, new CubeDeformation(0.0F))
		.texOffs(923, 780).addBox(-12.0F, -34.5F, 14.0F, 24.0F, 33.0F, 4.0F, new CubeDeformation(0.0F))
		.texOffs(513, 392).addBox(-2.5F, -31.0F, 18.0F, 5.0F, 26.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 0.0F, 0.0F, -1.4210333F, 0.09065991F, -3.1415927F));

		// The base box shrinks to 4×7×4 and uses the texture corner (685, 1012). Its 16 by 11
		// footprint ends at v = 1023.
		tail_4.addOrReplaceChild("tail_scute_4_base_mesh", CubeListBuilder.create().texOffs(685, 1012).addBox(-2.0F, -6.5F, -2.0F, 4.0F, 7.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, -14.0F, 5.0F, -0.5404196F, 0.0F, 0.0F));

		tail_4.addOrReplaceChild("tail_scute_4_tip_mesh", CubeListBuilder.create().texOffs(887, 922).addBox(-1.0F, -5.5F, -1.0F, 2.0F, 6.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, -19.0F, 8.0F, -0.9272952F, 0.0F, 0.0F));

		// The shift toward -X grows to 3 units. Over tail_4 to tail_12 the X offsets are -1, -3,
		// -6, -10, -13, -16, -16, -15 and -13.
		PartDefinition tail_5 = tail_4.addOrReplaceChild("tail_5", CubeListBuilder.create(), PartPose.offset(-3.0F, 5.0F, 33.0F));

		// Yaw 0.18534803 rad (about 10.6°). The main box is 23 wide, down from 28 in segment 4.
		tail_5.addOrReplaceChild("tail_skin_5_mesh", CubeListBuilder.create().texOffs(463, 896).addBox(-11.5F, -38.0F, -13.0F, 23.0F, 41.0F, 26.0F, new CubeDeformation(0.0F))
		.texOffs(607, 936).addBox(-14.5F, -37.5F, -10.0F, 29.0F, 40.0F, 20.0F, new CubeDeformation(0.0F))
		.texOffs(897, 910).addBox(-12.5F, -37.0F, -14.0F, 25.0F, 39.0F, 2.0F, new CubeDeformation(0.0F))
		.texOffs(995, 945).addBox(-9.5F, -33.5F, 12.0F, 19.0F, 32.0F, 4.0F, new CubeDeformation(0.0F))
		.texOffs(263, 519).addBox(-2.5F, -30.0F, 16.0F, 5.0F, 25.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 0.0F, 0.0F, -1.44855F, 0.18534803F, -3.1415927F));

		tail_5.addOrReplaceChild("tail_scute_5_base_mesh", CubeListBuilder.create().texOffs(685, 1012).addBox(-2.0F, -6.5F, -2.0F, 4.0F, 7.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, -12.0F, 5.0F, -0.5404196F, 0.0F, 0.0F));

		tail_5.addOrReplaceChild("tail_scute_5_tip_mesh", CubeListBuilder.create().texOffs(887, 922).addBox(-1.0F, -5.5F, -1.0F, 2.0F, 6.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, -17.0F, 8.0F, -0.9272952F, 0.0F, 0.0F));

		// Shift of 6 toward -X and 32 along +Z. The Y offset starts to shrink here (5 at tail_5, 4
		// here) and turns negative at tail_8.
		PartDefinition tail_6 = tail_5.addOrReplaceChild("tail_6", CubeListBuilder.create(), PartPose.offset(-6.0F, 4.0F, 32.0F));

		// Yaw 0.31204218 rad (about 17.9°). The X pitch moves back past -1.5707964 to -1.5401057,
		// and the later segments pitch further, down to -1.9220031.
		tail_6.addOrReplaceChild("tail_skin_6_mesh", CubeListBuilder.create().texOffs(671, 713).addBox(-9.0F, -38.0F, -11.0F, 18.0F, 41.0F, 22.0F, new CubeDeformation(0.0F))
		.texOffs(641, 592).addBox(-12.0F, -37.5F, -8.0F, 24.0F, 40.0F, 16.0F, new CubeDeformation(0.0F))
		.texOffs(953, 902).addBox(-10.0F, -37.0F, -12.0F, 20.0F, 39.0F, 2.0F, new CubeDeformation(0.0F))
		.texOffs(645, 409).addBox(-7.0F, -33.5F, 10.0F, 14.0F, 32.0F, 4.0F, new CubeDeformation(0.0F))
		.texOffs(263, 519).addBox(-2.5F, -30.0F, 14.0F, 5.0F, 25.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 0.0F, 0.0F, -1.5401057F, 0.31204218F, 3.1415927F));

		// From here the spikes use the 3×7×3 base at (533, 578) and the 1×6×1 tip at (647, 650),
		// which segments 6 to 8 share.
		tail_6.addOrReplaceChild("tail_scute_6_base_mesh", CubeListBuilder.create().texOffs(533, 578).addBox(-1.5F, -6.5F, -1.5F, 3.0F, 7.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, -10.0F, 5.0F, -0.5404196F, 0.0F, 0.0F));

		tail_6.addOrReplaceChild("tail_scute_6_tip_mesh", CubeListBuilder.create().texOffs(647, 650).addBox(-0.5F, -5.5F, -0.5F, 1.0F, 6.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, -15.0F, 8.0F, -0.9272952F, 0.0F, 0.0F));

		// Shift of 10 toward -X with only 1 unit of +Y. From tail_8 on, the Y offsets are
		// negative.
		PartDefinition tail_7 = tail_6.addOrReplaceChild("tail_7", CubeListBuilder.create(), PartPose.offset(-10.0F, 1.0F, 31.0F));

		// Yaw 0.43467024 rad (about 24.9°). The rear plate's texture corner starts at u = 1043,
		// and its 10×30×4 box needs 28 texels across, ending at 1071.
		tail_7.addOrReplaceChild("tail_skin_7_mesh", CubeListBuilder.create().texOffs(817, 632).addBox(-7.0F, -36.0F, -9.0F, 14.0F, 39.0F, 18.0F, new CubeDeformation(0.0F))
		.texOffs(773, 956).addBox(-10.0F, -35.5F, -6.0F, 20.0F, 38.0F, 12.0F, new CubeDeformation(0.0F))
		.texOffs(827, 858).addBox(-8.0F, -35.0F, -10.0F, 16.0F, 37.0F, 2.0F, new CubeDeformation(0.0F))
		.texOffs(1043, 939).addBox(-5.0F, -31.5F, 8.0F, 10.0F, 30.0F, 4.0F, new CubeDeformation(0.0F))
		.texOffs(635, 998).addBox(-2.5F, -28.0F, 12.0F, 5.0F, 23.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 0.0F, 0.0F, -1.6354922F, 0.43467024F, 3.1415927F));

		tail_7.addOrReplaceChild("tail_scute_7_base_mesh", CubeListBuilder.create().texOffs(533, 578).addBox(-1.5F, -6.5F, -1.5F, 3.0F, 7.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, -8.0F, 5.0F, -0.5404196F, 0.0F, 0.0F));

		tail_7.addOrReplaceChild("tail_scute_7_tip_mesh", CubeListBuilder.create().texOffs(647, 650).addBox(-0.5F, -5.5F, -0.5F, 1.0F, 6.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, -13.0F, 8.0F, -0.9272952F, 0.0F, 0.0F));

		// The Y offset turns negative (-2). The remaining joints continue upward: -5, -6, -7, -7.
		PartDefinition tail_8 = tail_7.addOrReplaceChild("tail_8", CubeListBuilder.create(), PartPose.offset(-13.0F, -2.0F, 28.0F));

		// Yaw 0.5880026 rad (about 33.7°). The segment's main box is only 10 wide.
		tail_8.addOrReplaceChild("tail_skin_8_mesh", CubeListBuilder.create().texOffs(685, 409).addBox(-5.0F, -34.0F, -7.0F, 10.0F, 37.0F, 14.0F, new CubeDeformation(0.0F))
		.texOffs(923, 856).addBox(-8.0F, -33.5F, -4.0F, 16.0F, 36.0F, 8.0F, new CubeDeformation(0.0F))
		.texOffs(999, 902).addBox(-6.0F, -33.0F, -8.0F, 12.0F, 35.0F, 2.0F, new CubeDeformation(0.0F))
		.texOffs(931, 991).addBox(-3.0F, -29.5F, 6.0F, 6.0F, 28.0F, 4.0F, new CubeDeformation(0.0F))
		.texOffs(649, 998).addBox(-2.5F, -26.0F, 10.0F, 5.0F, 21.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 0.0F, 0.0F, -1.7424346F, 0.5880026F, 3.1415927F));

		// The last and smallest spike, a 2×7×2 base at -6 and a 1×6×1 tip at -11. tail_9 to
		// tail_12 have no spikes.
		tail_8.addOrReplaceChild("tail_scute_8_base_mesh", CubeListBuilder.create().texOffs(309, 792).addBox(-1.0F, -6.5F, -1.0F, 2.0F, 7.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, -6.0F, 5.0F, -0.5404196F, 0.0F, 0.0F));

		tail_8.addOrReplaceChild("tail_scute_8_tip_mesh", CubeListBuilder.create().texOffs(647, 650).addBox(-0.5F, -5.5F, -0.5F, 1.0F, 6.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, -11.0F, 8.0F, -0.9272952F, 0.0F, 0.0F));

		// Largest sideways step, 16 toward -X, which tail_10 repeats.
		PartDefinition tail_9 = tail_8.addOrReplaceChild("tail_9", CubeListBuilder.create(), PartPose.offset(-16.0F, -5.0F, 24.0F));

		// Yaw 0.67474097 rad (about 38.7°), with only the shape mesh added to this joint.
		tail_9.addOrReplaceChild("tail_skin_9_mesh", CubeListBuilder.create().texOffs(953, 945).addBox(-5.0F, -31.0F, -5.0F, 10.0F, 34.0F, 10.0F, new CubeDeformation(0.0F))
		.texOffs(973, 819).addBox(-6.0F, -30.5F, -4.0F, 12.0F, 33.0F, 8.0F, new CubeDeformation(0.0F))
		.texOffs(947, 819).addBox(-4.0F, -30.0F, -6.0F, 8.0F, 32.0F, 2.0F, new CubeDeformation(0.0F))
		.texOffs(865, 910).addBox(-3.0F, -26.5F, 4.0F, 6.0F, 25.0F, 4.0F, new CubeDeformation(0.0F))
		.texOffs(375, 425).addBox(-2.5F, -23.0F, 8.0F, 5.0F, 18.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 0.0F, 0.0F, -1.8009075F, 0.67474097F, 3.1415927F));

		// Same 16 toward -X as tail_9, but 6 up and only 20 along +Z. The Z steps shrink from 31
		// at tail_2 to 14 at tail_12.
		PartDefinition tail_10 = tail_9.addOrReplaceChild("tail_10", CubeListBuilder.create(), PartPose.offset(-16.0F, -6.0F, 20.0F));

		// Yaw 0.7229794 rad (about 41.4°). The main box narrows to 7×32×7.
		tail_10.addOrReplaceChild("tail_skin_10_mesh", CubeListBuilder.create().texOffs(1031, 983).addBox(-3.5F, -29.0F, -3.5F, 7.0F, 32.0F, 7.0F, new CubeDeformation(0.0F))
		.texOffs(1029, 901).addBox(-4.5F, -28.5F, -2.5F, 9.0F, 31.0F, 5.0F, new CubeDeformation(0.0F))
		.texOffs(953, 991).addBox(-2.5F, -28.0F, -4.5F, 5.0F, 30.0F, 2.0F, new CubeDeformation(0.0F))
		.texOffs(247, 519).addBox(-1.5F, -24.5F, 2.5F, 3.0F, 23.0F, 4.0F, new CubeDeformation(0.0F))
		.texOffs(309, 773).addBox(-1.5F, -21.0F, 6.5F, 3.0F, 16.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 0.0F, 0.0F, -1.8702674F, 0.7229794F, 3.1415927F));

		// Shift of 15 toward -X, 7 up and 17 along +Z, one unit less to the side than tail_10.
		PartDefinition tail_11 = tail_10.addOrReplaceChild("tail_11", CubeListBuilder.create(), PartPose.offset(-15.0F, -7.0F, 17.0F));

		// This mesh has four boxes instead of five. The narrowest is the 1×12×1 strip at z 5.5.
		tail_11.addOrReplaceChild("tail_skin_11_mesh", CubeListBuilder.create().texOffs(499, 659).addBox(-2.0F, -25.0F, -2.5F, 4.0F, 28.0F, 5.0F, new CubeDeformation(0.0F))
		.texOffs(839, 993).addBox(-3.0F, -24.5F, -1.5F, 6.0F, 27.0F, 3.0F, new CubeDeformation(0.0F))
		.texOffs(657, 860).addBox(-1.5F, -20.5F, 1.5F, 3.0F, 19.0F, 4.0F, new CubeDeformation(0.0F))
		.texOffs(389, 504).addBox(-0.5F, -17.0F, 5.5F, 1.0F, 12.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 0.0F, 0.0F, -1.9220031F, 0.748378F, 3.1415927F));

		// Last joint, 13 toward -X, 7 up and 14 along +Z. It has no children other than its mesh.
		PartDefinition tail_12 = tail_11.addOrReplaceChild("tail_12", CubeListBuilder.create(), PartPose.offset(-13.0F, -7.0F, 14.0F));

		// The final yaw is exactly 0.7853982 rad (45°), the largest in the chain, on a mesh of
		// three thin boxes.
		tail_12.addOrReplaceChild("tail_skin_12_mesh", CubeListBuilder.create().texOffs(695, 902).addBox(-1.5F, -23.0F, -1.0F, 3.0F, 26.0F, 2.0F, new CubeDeformation(0.0F))
		.texOffs(359, 425).addBox(-1.5F, -18.5F, 0.0F, 3.0F, 17.0F, 4.0F, new CubeDeformation(0.0F))
		.texOffs(687, 872).addBox(-0.5F, -15.0F, 4.0F, 1.0F, 10.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 0.0F, 0.0F, -1.9106332F, 0.7853982F, 3.1415927F));

		// Three rib plates per side sit at z = -67, 8 and 37, all at y = -17 and x = -33 here,
		// rolled 0.20943952 rad (12°). The box spans x -5 to 3 about the pivot, so the right
		// plates use -3 to 5 and a negated roll.
		body.addOrReplaceChild("rib_armor_left0", CubeListBuilder.create().texOffs(865, 858).addBox(-5.0F, -11.0F, -10.0F, 8.0F, 30.0F, 20.0F, new CubeDeformation(0.0F))
		.texOffs(263, 773).addBox(-7.5F, -9.5F, -9.5F, 3.0F, 9.0F, 19.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-33.0F, -17.0F, -67.0F, 0.0F, 0.0F, 0.20943952F));

		body.addOrReplaceChild("rib_armor_left1", CubeListBuilder.create().texOffs(865, 858).addBox(-5.0F, -11.0F, -10.0F, 8.0F, 30.0F, 20.0F, new CubeDeformation(0.0F))
		.texOffs(263, 773).addBox(-7.5F, -9.5F, -9.5F, 3.0F, 9.0F, 19.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-33.0F, -17.0F, 8.0F, 0.0F, 0.0F, 0.20943952F));

		body.addOrReplaceChild("rib_armor_left2", CubeListBuilder.create().texOffs(865, 858).addBox(-5.0F, -11.0F, -10.0F, 8.0F, 30.0F, 20.0F, new CubeDeformation(0.0F))
		.texOffs(263, 773).addBox(-7.5F, -9.5F, -9.5F, 3.0F, 9.0F, 19.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-33.0F, -17.0F, 37.0F, 0.0F, 0.0F, 0.20943952F));

		// Cooling pod at (-24, -31, -32) from body, with no rotation. Its five 3×9×5 fins at x =
		// -13.5 step 10 in Z from -20.5 to 19.5 and share texture corner (741, 632). The right pod
		// puts them at 10.5, and since 10.5 + 3 = 13.5 they mirror exactly.
		body.addOrReplaceChild("cooling_pod_left", CubeListBuilder.create().texOffs(195, 548).addBox(-10.5F, -16.0F, -28.0F, 21.0F, 14.0F, 62.0F, new CubeDeformation(0.0F))
		.texOffs(319, 773).addBox(-11.0F, -23.5F, -24.0F, 20.0F, 9.0F, 54.0F, new CubeDeformation(0.0F))
		.texOffs(637, 501).addBox(-7.5F, -25.5F, -20.5F, 13.0F, 3.0F, 47.0F, new CubeDeformation(0.0F))
		.texOffs(741, 632).addBox(-13.5F, -16.5F, -20.5F, 3.0F, 9.0F, 5.0F, new CubeDeformation(0.0F))
		.texOffs(741, 632).addBox(-13.5F, -16.5F, -10.5F, 3.0F, 9.0F, 5.0F, new CubeDeformation(0.0F))
		.texOffs(741, 632).addBox(-13.5F, -16.5F, -0.5F, 3.0F, 9.0F, 5.0F, new CubeDeformation(0.0F))
		.texOffs(741, 632).addBox(-13.5F, -16.5F, 9.5F, 3.0F, 9.0F, 5.0F, new CubeDeformation(0.0F))
		.texOffs(741, 632).addBox(-13.5F, -16.5F, 19.5F, 3.0F, 9.0F, 5.0F, new CubeDeformation(0.0F))
		.texOffs(97, 1004).addBox(-6.5F, -17.0F, 34.5F, 13.0F, 10.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.offset(-24.0F, -31.0F, -32.0F));

		// Right rib plates mirror the left ones: x offset 33, roll -0.20943952, and boxes shifted
		// to -3..5 and 4.5..7.5 against -5..3 and -7.5..-4.5.
		body.addOrReplaceChild("rib_armor_right0", CubeListBuilder.create().texOffs(865, 858).addBox(-3.0F, -11.0F, -10.0F, 8.0F, 30.0F, 20.0F, new CubeDeformation(0.0F))
		.texOffs(263, 773).addBox(4.5F, -9.5F, -9.5F, 3.0F, 9.0F, 19.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(33.0F, -17.0F, -67.0F, 0.0F, 0.0F, -0.20943952F));

		body.addOrReplaceChild("rib_armor_right1", CubeListBuilder.create().texOffs(865, 858).addBox(-3.0F, -11.0F, -10.0F, 8.0F, 30.0F, 20.0F, new CubeDeformation(0.0F))
		.texOffs(263, 773).addBox(4.5F, -9.5F, -9.5F, 3.0F, 9.0F, 19.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(33.0F, -17.0F, 8.0F, 0.0F, 0.0F, -0.20943952F));

		body.addOrReplaceChild("rib_armor_right2", CubeListBuilder.create().texOffs(865, 858).addBox(-3.0F, -11.0F, -10.0F, 8.0F, 30.0F, 20.0F, new CubeDeformation(0.0F))
		.texOffs(263, 773).addBox(4.5F, -9.5F, -9.5F, 3.0F, 9.0F, 19.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(33.0F, -17.0F, 37.0F, 0.0F, 0.0F, -0.20943952F));

		// The two upper boxes shift +2 in X against the left pod (-9 and -5.5 instead of -11 and
		// -7.5) to mirror them about the pod's centre. The centred 13×10×3 box at z 34.5 is the
		// same on both pods.
		body.addOrReplaceChild("cooling_pod_right", CubeListBuilder.create().texOffs(195, 548).addBox(-10.5F, -16.0F, -28.0F, 21.0F, 14.0F, 62.0F, new CubeDeformation(0.0F))
		.texOffs(319, 773).addBox(-9.0F, -23.5F, -24.0F, 20.0F, 9.0F, 54.0F, new CubeDeformation(0.0F))
		.texOffs(637, 501).addBox(-5.5F, -25.5F, -20.5F, 13.0F, 3.0F, 47.0F, new CubeDeformation(0.0F))
		.texOffs(741, 632).addBox(10.5F, -16.5F, -20.5F, 3.0F, 9.0F, 5.0F, new CubeDeformation(0.0F))
		.texOffs(741, 632).addBox(10.5F, -16.5F, -10.5F, 3.0F, 9.0F, 5.0F, new CubeDeformation(0.0F))
		.texOffs(741, 632).addBox(10.5F, -16.5F, -0.5F, 3.0F, 9.0F, 5.0F, new CubeDeformation(0.0F))
		.texOffs(741, 632).addBox(10.5F, -16.5F, 9.5F, 3.0F, 9.0F, 5.0F, new CubeDeformation(0.0F))
		.texOffs(741, 632).addBox(10.5F, -16.5F, 19.5F, 3.0F, 9.0F, 5.0F, new CubeDeformation(0.0F))
		.texOffs(97, 1004).addBox(-6.5F, -17.0F, 34.5F, 13.0F, 10.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.offset(24.0F, -31.0F, -32.0F));

		// Saddle at (0, -58, -24) from body, so its pivot is at y 24 - 126 - 58 = -160 and z 54 -
		// 24 = 30 with nothing above rotated. Its boxes take texture u from 1088 upward, e.g. the
		// 80×4×88 box at (1416, 0) needs 2(80 + 88) = 336 texels, ending at 1752 just before the
		// next one at 1754. Seven 10×3×17 slabs stepping 11 in Y from 2.5 to 68.5 sit between two
		// 76-tall posts, only on the -X side.
		PartDefinition saddle = body.addOrReplaceChild("saddle", CubeListBuilder.create().texOffs(1088, 0).addBox(6.0F, 0.0F, -37.0F, 6.0F, 24.0F, 74.0F, new CubeDeformation(0.0F))
		.texOffs(1250, 0).addBox(4.0F, 18.0F, -36.0F, 10.0F, 6.0F, 72.0F, new CubeDeformation(0.0F))
		.texOffs(1088, 0).addBox(-12.0F, 0.0F, -37.0F, 6.0F, 24.0F, 74.0F, new CubeDeformation(0.0F))
		.texOffs(1250, 0).addBox(-14.0F, 18.0F, -36.0F, 10.0F, 6.0F, 72.0F, new CubeDeformation(0.0F))
		.texOffs(1416, 0).addBox(-40.0F, -3.0F, -44.0F, 80.0F, 4.0F, 88.0F, new CubeDeformation(0.0F))
		.texOffs(1754, 0).addBox(-24.0F, -4.0F, -36.0F, 48.0F, 1.0F, 60.0F, new CubeDeformation(0.0F))
		.texOffs(1088, 100).addBox(-41.0F, -8.0F, -47.0F, 82.0F, 8.0F, 6.0F, new CubeDeformation(0.0F))
		.texOffs(1088, 100).addBox(-41.0F, -8.0F, 41.0F, 82.0F, 8.0F, 6.0F, new CubeDeformation(0.0F))
		.texOffs(1266, 100).addBox(38.0F, -7.0F, -40.0F, 4.0F, 8.0F, 80.0F, new CubeDeformation(0.0F))
		.texOffs(1436, 100).addBox(7.0F, -7.0F, -20.0F, 4.0F, 4.0F, 30.0F, new CubeDeformation(0.0F))
		.texOffs(1266, 100).addBox(-42.0F, -7.0F, -40.0F, 4.0F, 8.0F, 80.0F, new CubeDeformation(0.0F))
		.texOffs(1436, 100).addBox(-11.0F, -7.0F, -20.0F, 4.0F, 4.0F, 30.0F, new CubeDeformation(0.0F))
		.texOffs(1506, 100).addBox(-14.0F, -8.0F, -22.0F, 28.0F, 4.0F, 32.0F, new CubeDeformation(0.0F))
		.texOffs(1722, 100).addBox(-14.0F, -24.0F, 5.5F, 28.0F, 18.0F, 5.0F, new CubeDeformation(0.0F))
		.texOffs(1790, 100).addBox(-11.0F, -21.0F, 3.5F, 22.0F, 12.0F, 2.0F, new CubeDeformation(0.0F))
		.texOffs(1840, 100).addBox(-9.0F, -26.0F, 5.0F, 18.0F, 4.0F, 6.0F, new CubeDeformation(0.0F))
		.texOffs(1890, 100).addBox(14.5F, -16.0F, -6.0F, 3.0F, 12.0F, 4.0F, new CubeDeformation(0.0F))
		.texOffs(1906, 100).addBox(13.5F, -17.5F, -16.0F, 5.0F, 3.0F, 20.0F, new CubeDeformation(0.0F))
		.texOffs(1958, 100).addBox(14.5F, -18.5F, -18.0F, 3.0F, 3.0F, 6.0F, new CubeDeformation(0.0F))
		.texOffs(1978, 100).addBox(4.0F, -2.5F, -34.0F, 8.0F, 3.0F, 14.0F, new CubeDeformation(0.0F))
		.texOffs(2024, 100).addBox(7.5F, -13.0F, -36.5F, 3.0F, 10.0F, 3.0F, new CubeDeformation(0.0F))
		.texOffs(1890, 100).addBox(-17.5F, -16.0F, -6.0F, 3.0F, 12.0F, 4.0F, new CubeDeformation(0.0F))
		.texOffs(1906, 100).addBox(-18.5F, -17.5F, -16.0F, 5.0F, 3.0F, 20.0F, new CubeDeformation(0.0F))
		.texOffs(1958, 100).addBox(-17.5F, -18.5F, -18.0F, 3.0F, 3.0F, 6.0F, new CubeDeformation(0.0F))
		.texOffs(1978, 100).addBox(-12.0F, -2.5F, -34.0F, 8.0F, 3.0F, 14.0F, new CubeDeformation(0.0F))
		.texOffs(2024, 100).addBox(-10.5F, -13.0F, -36.5F, 3.0F, 10.0F, 3.0F, new CubeDeformation(0.0F))
		.texOffs(1088, 190).addBox(-14.0F, -16.0F, -40.0F, 28.0F, 4.0F, 10.0F, new CubeDeformation(0.0F))
		.texOffs(1166, 190).addBox(-7.0F, -17.0F, -38.0F, 14.0F, 1.0F, 6.0F, new CubeDeformation(0.0F))
		.texOffs(1208, 190).addBox(9.0F, -17.0F, -36.0F, 2.0F, 1.0F, 2.0F, new CubeDeformation(0.0F))
		.texOffs(1208, 190).addBox(6.0F, -17.0F, -36.0F, 2.0F, 1.0F, 2.0F, new CubeDeformation(0.0F))
		.texOffs(1208, 190).addBox(3.0F, -17.0F, -36.0F, 2.0F, 1.0F, 2.0F, new CubeDeformation(0.0F))
		.texOffs(1218, 190).addBox(33.5F, -17.0F, -26.5F, 3.0F, 14.0F, 3.0F, new CubeDeformation(0.0F))
		.texOffs(1218, 190).addBox(33.5F, -17.0F, 26.5F, 3.0F, 14.0F, 3.0F, new CubeDeformation(0.0F))
		.texOffs(1232, 190).addBox(33.5F, -18.5F, -26.5F, 3.0F, 3.0F, 56.0F, new CubeDeformation(0.0F))
		.texOffs(1352, 190).addBox(21.0F, -15.0F, 23.0F, 16.0F, 12.0F, 18.0F, new CubeDeformation(0.0F))
		.texOffs(1422, 190).addBox(20.0F, -17.0F, 22.0F, 18.0F, 2.0F, 20.0F, new CubeDeformation(0.0F))
		.texOffs(1500, 190).addBox(27.0F, -12.0F, 20.0F, 4.0F, 4.0F, 3.0F, new CubeDeformation(0.0F))
		.texOffs(1218, 190).addBox(-36.5F, -17.0F, -26.5F, 3.0F, 14.0F, 3.0F, new CubeDeformation(0.0F))
		.texOffs(1218, 190).addBox(-36.5F, -17.0F, 26.5F, 3.0F, 14.0F, 3.0F, new CubeDeformation(0.0F))
		.texOffs(1232, 190).addBox(-36.5F, -18.5F, -26.5F, 3.0F, 3.0F, 56.0F, new CubeDeformation(0.0F))
		.texOffs(1352, 190).addBox(-37.0F, -15.0F, 23.0F, 16.0F, 12.0F, 18.0F, new CubeDeformation(0.0F))
		.texOffs(1422, 190).addBox(-38.0F, -17.0F, 22.0F, 18.0F, 2.0F, 20.0F, new CubeDeformation(0.0F))
		.texOffs(1500, 190).addBox(-31.0F, -12.0F, 20.0F, 4.0F, 4.0F, 3.0F, new CubeDeformation(0.0F))
		.texOffs(1516, 190).addBox(-50.5F, -2.0F, -39.5F, 3.0F, 76.0F, 3.0F, new CubeDeformation(0.0F))
		.texOffs(1516, 190).addBox(-50.5F, -2.0F, -25.5F, 3.0F, 76.0F, 3.0F, new CubeDeformation(0.0F))
		.texOffs(1530, 190).addBox(-54.0F, 68.5F, -39.5F, 10.0F, 3.0F, 17.0F, new CubeDeformation(0.0F))
		.texOffs(1530, 190).addBox(-54.0F, 57.5F, -39.5F, 10.0F, 3.0F, 17.0F, new CubeDeformation(0.0F))
		.texOffs(1530, 190).addBox(-54.0F, 46.5F, -39.5F, 10.0F, 3.0F, 17.0F, new CubeDeformation(0.0F))
		.texOffs(1530, 190).addBox(-54.0F, 35.5F, -39.5F, 10.0F, 3.0F, 17.0F, new CubeDeformation(0.0F))
		.texOffs(1530, 190).addBox(-54.0F, 24.5F, -39.5F, 10.0F, 3.0F, 17.0F, new CubeDeformation(0.0F))
		.texOffs(1530, 190).addBox(-54.0F, 13.5F, -39.5F, 10.0F, 3.0F, 17.0F, new CubeDeformation(0.0F))
		.texOffs(1530, 190).addBox(-54.0F, 2.5F, -39.5F, 10.0F, 3.0F, 17.0F, new CubeDeformation(0.0F))
		.texOffs(1586, 190).addBox(-50.0F, 1.0F, -41.0F, 12.0F, 4.0F, 20.0F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, -58.0F, -24.0F));

		// The seat is the saddle's only child, 10 above and 8 toward -Z, which puts its pivot at
		// (0, -170, 22) at rest. It moves with any pose given to the saddle.
		saddle.addOrReplaceChild("rider_seat", CubeListBuilder.create().texOffs(1628, 100).addBox(-11.0F, 0.0F, -12.0F, 22.0F, 2.0F, 24.0F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, -10.0F, -8.0F));

		// The texture size has to cover every corner plus footprint used above. The lowest
		// footprints end at v = 1023, e.g. 6×9×6 at (773, 1008) is 15 tall, and the saddle's reach
		// u = 2036 (3×10×3 at 2024 needs 12). A smaller size would map those boxes past the image
		// edge.
		return LayerDefinition.create(meshdefinition, 2048, 1024);
	}

	@Override
	public void setupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {

	}

	/**
	 * Draws the model by rendering the stored part, which renders its children recursively and
	 * applies each part's pose to poseStack on the way down. Packed light, overlay and the packed
	 * colour go unchanged to every box. Any posing of parts has to happen before this call to show
	 * in the frame.
	 */
	@Override
	public void renderToBuffer(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, int color) {
		root.render(poseStack, vertexConsumer, packedLight, packedOverlay, color);
	}
}
