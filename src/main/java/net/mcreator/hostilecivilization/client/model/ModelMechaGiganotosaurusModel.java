/*
 * Builds and draws a large jointed model with a head and jaw, two arms, two legs and a
 * twelve-segment tail. createBodyLayer describes a tree of named parts. Each part is a pivot,
 * offset and rotated relative to its parent, plus a list of textured boxes. The tree is packed
 * with a 2048 by 1024 texture size into a LayerDefinition. The constructor expects the baked
 * ModelPart form of that tree and looks up every part by the same names, keeping each in a public
 * final field so other code can pose it. renderToBuffer draws from the child named root, and each
 * part's transform carries down to all of its descendants.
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
 * The class is generic over any Entity type because nothing here reads entity state. Geometry is
 * fixed in createBodyLayer, and renderToBuffer only draws. Part poses live inside the ModelPart
 * objects, so whoever holds this model can change them through the public fields.
 */
public class ModelMechaGiganotosaurusModel<T extends Entity> extends EntityModel<T> {

	/**
	 * This is the key for this layer: namespace hostile_civilization, path
	 * model_mecha_giganotosaurus_model, layer name main. The layer definition from createBodyLayer
	 * and the baked ModelPart handed to the constructor are paired through a location like this
	 * one. These strings must match the location used when the layer is registered and baked.
	 */
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(
			ResourceLocation.fromNamespaceAndPath("hostile_civilization", "model_mecha_giganotosaurus_model"), "main");

	/**
	 * This holds the child named root of the baked tree, not the tree passed to the constructor.
	 * It carries the 24-unit vertical offset and is the only part renderToBuffer draws directly;
	 * every other part is reached through it.
	 */
	public final ModelPart root;
	/**
	 * The torso part is pivoted 126 units above and 54 units behind the root pivot. Every other
	 * part descends from it, so a change to its offset or rotation moves the whole figure.
	 */
	public final ModelPart body;
	/**
	 * In the neck chain, neck holds only a pivot and neck_lower_mesh gives it geometry. neck_upper
	 * is a further empty pivot that carries its own skin mesh and the head.
	 */
	public final ModelPart neck;
	public final ModelPart neck_lower_mesh;
	public final ModelPart neck_upper;
	public final ModelPart neck_upper_skin_mesh;
	/**
	 * The head's own boxes form the skull and upper teeth. The brow, crest, jaw and cheek parts
	 * below are its direct children, so they follow any head rotation.
	 */
	public final ModelPart head;
	public final ModelPart brow_left;
	/**
	 * Each crest is split into a base and a tip that are siblings under head, not parent and
	 * child. Rotating a base leaves its tip where it was, so the two have to be posed together.
	 */
	public final ModelPart brow_crest_left0_base_mesh;
	public final ModelPart brow_crest_left0_tip_mesh;
	public final ModelPart brow_crest_left1_base_mesh;
	public final ModelPart brow_crest_left1_tip_mesh;
	public final ModelPart brow_crest_left2_base_mesh;
	public final ModelPart brow_crest_left2_tip_mesh;
	public final ModelPart brow_right;
	public final ModelPart brow_crest_right0_base_mesh;
	public final ModelPart brow_crest_right0_tip_mesh;
	public final ModelPart brow_crest_right1_base_mesh;
	public final ModelPart brow_crest_right1_tip_mesh;
	public final ModelPart brow_crest_right2_base_mesh;
	public final ModelPart brow_crest_right2_tip_mesh;
	/**
	 * The lower jaw is a direct child of head with its own pivot. Changing its xRot swings every
	 * lower tooth box with it about the hinge at (0, 11, -2) in head space.
	 */
	public final ModelPart jaw;
	public final ModelPart cheek_armor_left;
	public final ModelPart cheek_armor_right;
	/**
	 * There are eight dorsal scutes, each again a base and a tip attached straight to body rather
	 * than to one another.
	 */
	public final ModelPart dorsal_scute_0_base_mesh;
	public final ModelPart dorsal_scute_0_tip_mesh;
	public final ModelPart dorsal_scute_1_base_mesh;
	public final ModelPart dorsal_scute_1_tip_mesh;
	public final ModelPart dorsal_scute_2_base_mesh;
	public final ModelPart dorsal_scute_2_tip_mesh;
	public final ModelPart dorsal_scute_3_base_mesh;
	public final ModelPart dorsal_scute_3_tip_mesh;
	public final ModelPart dorsal_scute_4_base_mesh;
	public final ModelPart dorsal_scute_4_tip_mesh;
	public final ModelPart dorsal_scute_5_base_mesh;
	public final ModelPart dorsal_scute_5_tip_mesh;
	public final ModelPart dorsal_scute_6_base_mesh;
	public final ModelPart dorsal_scute_6_tip_mesh;
	public final ModelPart dorsal_scute_7_base_mesh;
	public final ModelPart dorsal_scute_7_tip_mesh;
	/**
	 * The left leg chain runs hip to toe: leg_left, knee_left, ankle_left and foot_left nest in
	 * that order. Each *_mesh part sits at its joint's pivot and only supplies the visible bone.
	 * The cylinder and piston meshes hang off the joint above the bone they run along.
	 */
	public final ModelPart leg_left;
	public final ModelPart thigh_left_mesh;
	public final ModelPart knee_left;
	public final ModelPart shin_left_mesh;
	public final ModelPart ankle_left;
	public final ModelPart metatarsus_left_mesh;
	public final ModelPart foot_left;
	public final ModelPart toe_left0_mesh;
	public final ModelPart toe_claw_left0_base_mesh;
	public final ModelPart toe_claw_left0_tip_mesh;
	public final ModelPart toe_left1_mesh;
	public final ModelPart toe_claw_left1_base_mesh;
	public final ModelPart toe_claw_left1_tip_mesh;
	public final ModelPart toe_left2_mesh;
	public final ModelPart toe_claw_left2_base_mesh;
	public final ModelPart toe_claw_left2_tip_mesh;
	public final ModelPart rear_claw_left_base_mesh;
	public final ModelPart rear_claw_left_tip_mesh;
	public final ModelPart shin_cylinder_left_mesh;
	public final ModelPart shin_piston_left_mesh;
	public final ModelPart thigh_cylinder_left_mesh;
	public final ModelPart thigh_piston_left_mesh;
	/**
	 * In the left arm chain, arm_left, elbow_left and hand_left nest in that order. The finger and
	 * claw meshes are siblings under hand_left, and the forearm hydraulic sits under elbow_left.
	 */
	public final ModelPart arm_left;
	public final ModelPart upper_arm_left_mesh;
	public final ModelPart elbow_left;
	public final ModelPart forearm_left_mesh;
	public final ModelPart hand_left;
	public final ModelPart finger_left0_mesh;
	public final ModelPart finger_claw_left0_base_mesh;
	public final ModelPart finger_claw_left0_tip_mesh;
	public final ModelPart finger_left1_mesh;
	public final ModelPart finger_claw_left1_base_mesh;
	public final ModelPart finger_claw_left1_tip_mesh;
	public final ModelPart finger_left2_mesh;
	public final ModelPart finger_claw_left2_base_mesh;
	public final ModelPart finger_claw_left2_tip_mesh;
	public final ModelPart forearm_hydraulic_left_mesh;
	/**
	 * The right leg mirrors the left leg's joints and bones: offsets have the opposite x sign, and
	 * the bone meshes the opposite z rotation. The toes are the exception and reuse the left
	 * foot's values.
	 */
	public final ModelPart leg_right;
	public final ModelPart thigh_right_mesh;
	public final ModelPart knee_right;
	public final ModelPart shin_right_mesh;
	public final ModelPart ankle_right;
	public final ModelPart metatarsus_right_mesh;
	public final ModelPart foot_right;
	public final ModelPart toe_right0_mesh;
	public final ModelPart toe_claw_right0_base_mesh;
	public final ModelPart toe_claw_right0_tip_mesh;
	public final ModelPart toe_right1_mesh;
	public final ModelPart toe_claw_right1_base_mesh;
	public final ModelPart toe_claw_right1_tip_mesh;
	public final ModelPart toe_right2_mesh;
	public final ModelPart toe_claw_right2_base_mesh;
	public final ModelPart toe_claw_right2_tip_mesh;
	public final ModelPart rear_claw_right_base_mesh;
	public final ModelPart rear_claw_right_tip_mesh;
	public final ModelPart shin_cylinder_right_mesh;
	public final ModelPart shin_piston_right_mesh;
	public final ModelPart thigh_cylinder_right_mesh;
	public final ModelPart thigh_piston_right_mesh;
	/**
	 * The right arm matches the left arm's structure. The outer shoulder boxes, the upper arm's z
	 * rotation, the elbow x offset and the hydraulic x offset change sign. Hand and finger poses
	 * are identical on both sides.
	 */
	public final ModelPart arm_right;
	public final ModelPart upper_arm_right_mesh;
	public final ModelPart elbow_right;
	public final ModelPart forearm_right_mesh;
	public final ModelPart hand_right;
	public final ModelPart finger_right0_mesh;
	public final ModelPart finger_claw_right0_base_mesh;
	public final ModelPart finger_claw_right0_tip_mesh;
	public final ModelPart finger_right1_mesh;
	public final ModelPart finger_claw_right1_base_mesh;
	public final ModelPart finger_claw_right1_tip_mesh;
	public final ModelPart finger_right2_mesh;
	public final ModelPart finger_claw_right2_base_mesh;
	public final ModelPart finger_claw_right2_tip_mesh;
	public final ModelPart forearm_hydraulic_right_mesh;
	/**
	 * The tail has twelve segments, each tail_N a pivot without rotation nested inside the
	 * previous one, so turning one segment swings all later ones. Each segment owns a skin mesh,
	 * and the first eight also own a scute base and tip.
	 */
	public final ModelPart tail_1;
	public final ModelPart tail_skin_1_mesh;
	public final ModelPart tail_scute_1_base_mesh;
	public final ModelPart tail_scute_1_tip_mesh;
	public final ModelPart tail_2;
	public final ModelPart tail_skin_2_mesh;
	public final ModelPart tail_scute_2_base_mesh;
	public final ModelPart tail_scute_2_tip_mesh;
	public final ModelPart tail_3;
	public final ModelPart tail_skin_3_mesh;
	public final ModelPart tail_scute_3_base_mesh;
	public final ModelPart tail_scute_3_tip_mesh;
	public final ModelPart tail_4;
	public final ModelPart tail_skin_4_mesh;
	public final ModelPart tail_scute_4_base_mesh;
	public final ModelPart tail_scute_4_tip_mesh;
	public final ModelPart tail_5;
	public final ModelPart tail_skin_5_mesh;
	public final ModelPart tail_scute_5_base_mesh;
	public final ModelPart tail_scute_5_tip_mesh;
	public final ModelPart tail_6;
	public final ModelPart tail_skin_6_mesh;
	public final ModelPart tail_scute_6_base_mesh;
	public final ModelPart tail_scute_6_tip_mesh;
	public final ModelPart tail_7;
	public final ModelPart tail_skin_7_mesh;
	public final ModelPart tail_scute_7_base_mesh;
	public final ModelPart tail_scute_7_tip_mesh;
	public final ModelPart tail_8;
	public final ModelPart tail_skin_8_mesh;
	public final ModelPart tail_scute_8_base_mesh;
	public final ModelPart tail_scute_8_tip_mesh;
	public final ModelPart tail_9;
	public final ModelPart tail_skin_9_mesh;
	public final ModelPart tail_10;
	public final ModelPart tail_skin_10_mesh;
	public final ModelPart tail_11;
	public final ModelPart tail_skin_11_mesh;
	public final ModelPart tail_12;
	public final ModelPart tail_skin_12_mesh;
	/**
	 * The side plating is fixed to body: three rib armour plates and one cooling pod per side,
	 * none of them with children.
	 */
	public final ModelPart rib_armor_left0;
	public final ModelPart rib_armor_left1;
	public final ModelPart rib_armor_left2;
	public final ModelPart cooling_pod_left;
	public final ModelPart rib_armor_right0;
	public final ModelPart rib_armor_right1;
	public final ModelPart rib_armor_right2;
	public final ModelPart cooling_pod_right;

	/**
	 * Receives the root of a baked tree whose names must match those added in createBodyLayer. A
	 * missing name makes getChild throw, so a renamed part fails here on construction rather than
	 * at render time. Each lookup starts from a field already set above it, so these assignments
	 * must follow the tree from the top down.
	 */
	public ModelMechaGiganotosaurusModel(ModelPart root) {
		// The parameter and the field are both called root but differ. The parameter is the top
		// node of the mesh; the field is that node's only child, the part named root.
		this.root = root.getChild("root");
		// Body and every part after it resolve through the stored fields. Moving a line above its
		// parent's lookup would read a field that is still null and throw a NullPointerException.
		this.body = this.root.getChild("body");
		this.neck = this.body.getChild("neck");
		this.neck_lower_mesh = this.neck.getChild("neck_lower_mesh");
		this.neck_upper = this.neck.getChild("neck_upper");
		this.neck_upper_skin_mesh = this.neck_upper.getChild("neck_upper_skin_mesh");
		// head is looked up under neck_upper, not neck, matching where createBodyLayer attaches
		// it.
		this.head = this.neck_upper.getChild("head");
		this.brow_left = this.head.getChild("brow_left");
		this.brow_crest_left0_base_mesh = this.head.getChild("brow_crest_left0_base_mesh");
		this.brow_crest_left0_tip_mesh = this.head.getChild("brow_crest_left0_tip_mesh");
		this.brow_crest_left1_base_mesh = this.head.getChild("brow_crest_left1_base_mesh");
		this.brow_crest_left1_tip_mesh = this.head.getChild("brow_crest_left1_tip_mesh");
		this.brow_crest_left2_base_mesh = this.head.getChild("brow_crest_left2_base_mesh");
		this.brow_crest_left2_tip_mesh = this.head.getChild("brow_crest_left2_tip_mesh");
		this.brow_right = this.head.getChild("brow_right");
		this.brow_crest_right0_base_mesh = this.head.getChild("brow_crest_right0_base_mesh");
		this.brow_crest_right0_tip_mesh = this.head.getChild("brow_crest_right0_tip_mesh");
		this.brow_crest_right1_base_mesh = this.head.getChild("brow_crest_right1_base_mesh");
		this.brow_crest_right1_tip_mesh = this.head.getChild("brow_crest_right1_tip_mesh");
		this.brow_crest_right2_base_mesh = this.head.getChild("brow_crest_right2_base_mesh");
		this.brow_crest_right2_tip_mesh = this.head.getChild("brow_crest_right2_tip_mesh");
		this.jaw = this.head.getChild("jaw");
		this.cheek_armor_left = this.head.getChild("cheek_armor_left");
		this.cheek_armor_right = this.head.getChild("cheek_armor_right");
		// The scutes, limbs, tail and side armour all resolve directly from body, so none of them
		// follow neck or head motion.
		this.dorsal_scute_0_base_mesh = this.body.getChild("dorsal_scute_0_base_mesh");
		this.dorsal_scute_0_tip_mesh = this.body.getChild("dorsal_scute_0_tip_mesh");
		this.dorsal_scute_1_base_mesh = this.body.getChild("dorsal_scute_1_base_mesh");
		this.dorsal_scute_1_tip_mesh = this.body.getChild("dorsal_scute_1_tip_mesh");
		this.dorsal_scute_2_base_mesh = this.body.getChild("dorsal_scute_2_base_mesh");
		this.dorsal_scute_2_tip_mesh = this.body.getChild("dorsal_scute_2_tip_mesh");
		this.dorsal_scute_3_base_mesh = this.body.getChild("dorsal_scute_3_base_mesh");
		this.dorsal_scute_3_tip_mesh = this.body.getChild("dorsal_scute_3_tip_mesh");
		this.dorsal_scute_4_base_mesh = this.body.getChild("dorsal_scute_4_base_mesh");
		this.dorsal_scute_4_tip_mesh = this.body.getChild("dorsal_scute_4_tip_mesh");
		this.dorsal_scute_5_base_mesh = this.body.getChild("dorsal_scute_5_base_mesh");
		this.dorsal_scute_5_tip_mesh = this.body.getChild("dorsal_scute_5_tip_mesh");
		this.dorsal_scute_6_base_mesh = this.body.getChild("dorsal_scute_6_base_mesh");
		this.dorsal_scute_6_tip_mesh = this.body.getChild("dorsal_scute_6_tip_mesh");
		this.dorsal_scute_7_base_mesh = this.body.getChild("dorsal_scute_7_base_mesh");
		this.dorsal_scute_7_tip_mesh = this.body.getChild("dorsal_scute_7_tip_mesh");
		// Leg joints resolve one level at a time: hip, then knee, then ankle, then foot. Each
		// field below depends on the joint above it already being set.
		this.leg_left = this.body.getChild("leg_left");
		this.thigh_left_mesh = this.leg_left.getChild("thigh_left_mesh");
		this.knee_left = this.leg_left.getChild("knee_left");
		this.shin_left_mesh = this.knee_left.getChild("shin_left_mesh");
		this.ankle_left = this.knee_left.getChild("ankle_left");
		this.metatarsus_left_mesh = this.ankle_left.getChild("metatarsus_left_mesh");
		this.foot_left = this.ankle_left.getChild("foot_left");
		this.toe_left0_mesh = this.foot_left.getChild("toe_left0_mesh");
		this.toe_claw_left0_base_mesh = this.foot_left.getChild("toe_claw_left0_base_mesh");
		this.toe_claw_left0_tip_mesh = this.foot_left.getChild("toe_claw_left0_tip_mesh");
		this.toe_left1_mesh = this.foot_left.getChild("toe_left1_mesh");
		this.toe_claw_left1_base_mesh = this.foot_left.getChild("toe_claw_left1_base_mesh");
		this.toe_claw_left1_tip_mesh = this.foot_left.getChild("toe_claw_left1_tip_mesh");
		this.toe_left2_mesh = this.foot_left.getChild("toe_left2_mesh");
		this.toe_claw_left2_base_mesh = this.foot_left.getChild("toe_claw_left2_base_mesh");
		this.toe_claw_left2_tip_mesh = this.foot_left.getChild("toe_claw_left2_tip_mesh");
		// The rear claw hangs from the ankle, not the foot, so it follows ankle rotation but
		// ignores foot rotation.
		this.rear_claw_left_base_mesh = this.ankle_left.getChild("rear_claw_left_base_mesh");
		this.rear_claw_left_tip_mesh = this.ankle_left.getChild("rear_claw_left_tip_mesh");
		// The hydraulic cylinders and pistons attach to the joint above the bone they sit along:
		// the shin pair to knee_left and the thigh pair to leg_left.
		this.shin_cylinder_left_mesh = this.knee_left.getChild("shin_cylinder_left_mesh");
		this.shin_piston_left_mesh = this.knee_left.getChild("shin_piston_left_mesh");
		this.thigh_cylinder_left_mesh = this.leg_left.getChild("thigh_cylinder_left_mesh");
		this.thigh_piston_left_mesh = this.leg_left.getChild("thigh_piston_left_mesh");
		// Arm lookups follow the same top-down order as the leg: arm, then elbow, then hand.
		this.arm_left = this.body.getChild("arm_left");
		this.upper_arm_left_mesh = this.arm_left.getChild("upper_arm_left_mesh");
		this.elbow_left = this.arm_left.getChild("elbow_left");
		this.forearm_left_mesh = this.elbow_left.getChild("forearm_left_mesh");
		this.hand_left = this.elbow_left.getChild("hand_left");
		this.finger_left0_mesh = this.hand_left.getChild("finger_left0_mesh");
		this.finger_claw_left0_base_mesh = this.hand_left.getChild("finger_claw_left0_base_mesh");
		this.finger_claw_left0_tip_mesh = this.hand_left.getChild("finger_claw_left0_tip_mesh");
		this.finger_left1_mesh = this.hand_left.getChild("finger_left1_mesh");
		this.finger_claw_left1_base_mesh = this.hand_left.getChild("finger_claw_left1_base_mesh");
		this.finger_claw_left1_tip_mesh = this.hand_left.getChild("finger_claw_left1_tip_mesh");
		this.finger_left2_mesh = this.hand_left.getChild("finger_left2_mesh");
		this.finger_claw_left2_base_mesh = this.hand_left.getChild("finger_claw_left2_base_mesh");
		this.finger_claw_left2_tip_mesh = this.hand_left.getChild("finger_claw_left2_tip_mesh");
		this.forearm_hydraulic_left_mesh = this.elbow_left.getChild("forearm_hydraulic_left_mesh");
		this.leg_right = this.body.getChild("leg_right");
		this.thigh_right_mesh = this.leg_right.getChild("thigh_right_mesh");
		this.knee_right = this.leg_right.getChild("knee_right");
		this.shin_right_mesh = this.knee_right.getChild("shin_right_mesh");
		this.ankle_right = this.knee_right.getChild("ankle_right");
		this.metatarsus_right_mesh = this.ankle_right.getChild("metatarsus_right_mesh");
		this.foot_right = this.ankle_right.getChild("foot_right");
		this.toe_right0_mesh = this.foot_right.getChild("toe_right0_mesh");
		this.toe_claw_right0_base_mesh = this.foot_right.getChild("toe_claw_right0_base_mesh");
		this.toe_claw_right0_tip_mesh = this.foot_right.getChild("toe_claw_right0_tip_mesh");
		this.toe_right1_mesh = this.foot_right.getChild("toe_right1_mesh");
		this.toe_claw_right1_base_mesh = this.foot_right.getChild("toe_claw_right1_base_mesh");
		this.toe_claw_right1_tip_mesh = this.foot_right.getChild("toe_claw_right1_tip_mesh");
		this.toe_right2_mesh = this.foot_right.getChild("toe_right2_mesh");
		this.toe_claw_right2_base_mesh = this.foot_right.getChild("toe_claw_right2_base_mesh");
		this.toe_claw_right2_tip_mesh = this.foot_right.getChild("toe_claw_right2_tip_mesh");
		this.rear_claw_right_base_mesh = this.ankle_right.getChild("rear_claw_right_base_mesh");
		this.rear_claw_right_tip_mesh = this.ankle_right.getChild("rear_claw_right_tip_mesh");
		this.shin_cylinder_right_mesh = this.knee_right.getChild("shin_cylinder_right_mesh");
		this.shin_piston_right_mesh = this.knee_right.getChild("shin_piston_right_mesh");
		this.thigh_cylinder_right_mesh = this.leg_right.getChild("thigh_cylinder_right_mesh");
		this.thigh_piston_right_mesh = this.leg_right.getChild("thigh_piston_right_mesh");
		this.arm_right = this.body.getChild("arm_right");
		this.upper_arm_right_mesh = this.arm_right.getChild("upper_arm_right_mesh");
		this.elbow_right = this.arm_right.getChild("elbow_right");
		this.forearm_right_mesh = this.elbow_right.getChild("forearm_right_mesh");
		this.hand_right = this.elbow_right.getChild("hand_right");
		this.finger_right0_mesh = this.hand_right.getChild("finger_right0_mesh");
		this.finger_claw_right0_base_mesh = this.hand_right.getChild("finger_claw_right0_base_mesh");
		this.finger_claw_right0_tip_mesh = this.hand_right.getChild("finger_claw_right0_tip_mesh");
		this.finger_right1_mesh = this.hand_right.getChild("finger_right1_mesh");
		this.finger_claw_right1_base_mesh = this.hand_right.getChild("finger_claw_right1_base_mesh");
		this.finger_claw_right1_tip_mesh = this.hand_right.getChild("finger_claw_right1_tip_mesh");
		this.finger_right2_mesh = this.hand_right.getChild("finger_right2_mesh");
		this.finger_claw_right2_base_mesh = this.hand_right.getChild("finger_claw_right2_base_mesh");
		this.finger_claw_right2_tip_mesh = this.hand_right.getChild("finger_claw_right2_tip_mesh");
		this.forearm_hydraulic_right_mesh = this.elbow_right.getChild("forearm_hydraulic_right_mesh");
		// Each tail segment is fetched from the previous one, twelve levels deep, while skins and
		// scutes come from the segment that owns them.
		this.tail_1 = this.body.getChild("tail_1");
		this.tail_skin_1_mesh = this.tail_1.getChild("tail_skin_1_mesh");
		this.tail_scute_1_base_mesh = this.tail_1.getChild("tail_scute_1_base_mesh");
		this.tail_scute_1_tip_mesh = this.tail_1.getChild("tail_scute_1_tip_mesh");
		this.tail_2 = this.tail_1.getChild("tail_2");
		this.tail_skin_2_mesh = this.tail_2.getChild("tail_skin_2_mesh");
		this.tail_scute_2_base_mesh = this.tail_2.getChild("tail_scute_2_base_mesh");
		this.tail_scute_2_tip_mesh = this.tail_2.getChild("tail_scute_2_tip_mesh");
		this.tail_3 = this.tail_2.getChild("tail_3");
		this.tail_skin_3_mesh = this.tail_3.getChild("tail_skin_3_mesh");
		this.tail_scute_3_base_mesh = this.tail_3.getChild("tail_scute_3_base_mesh");
		this.tail_scute_3_tip_mesh = this.tail_3.getChild("tail_scute_3_tip_mesh");
		this.tail_4 = this.tail_3.getChild("tail_4");
		this.tail_skin_4_mesh = this.tail_4.getChild("tail_skin_4_mesh");
		this.tail_scute_4_base_mesh = this.tail_4.getChild("tail_scute_4_base_mesh");
		this.tail_scute_4_tip_mesh = this.tail_4.getChild("tail_scute_4_tip_mesh");
		this.tail_5 = this.tail_4.getChild("tail_5");
		this.tail_skin_5_mesh = this.tail_5.getChild("tail_skin_5_mesh");
		this.tail_scute_5_base_mesh = this.tail_5.getChild("tail_scute_5_base_mesh");
		this.tail_scute_5_tip_mesh = this.tail_5.getChild("tail_scute_5_tip_mesh");
		this.tail_6 = this.tail_5.getChild("tail_6");
		this.tail_skin_6_mesh = this.tail_6.getChild("tail_skin_6_mesh");
		this.tail_scute_6_base_mesh = this.tail_6.getChild("tail_scute_6_base_mesh");
		this.tail_scute_6_tip_mesh = this.tail_6.getChild("tail_scute_6_tip_mesh");
		this.tail_7 = this.tail_6.getChild("tail_7");
		this.tail_skin_7_mesh = this.tail_7.getChild("tail_skin_7_mesh");
		this.tail_scute_7_base_mesh = this.tail_7.getChild("tail_scute_7_base_mesh");
		this.tail_scute_7_tip_mesh = this.tail_7.getChild("tail_scute_7_tip_mesh");
		this.tail_8 = this.tail_7.getChild("tail_8");
		this.tail_skin_8_mesh = this.tail_8.getChild("tail_skin_8_mesh");
		this.tail_scute_8_base_mesh = this.tail_8.getChild("tail_scute_8_base_mesh");
		this.tail_scute_8_tip_mesh = this.tail_8.getChild("tail_scute_8_tip_mesh");
		// From tail_9 on, segments carry only a skin mesh, because createBodyLayer adds no scutes
		// to them.
		this.tail_9 = this.tail_8.getChild("tail_9");
		this.tail_skin_9_mesh = this.tail_9.getChild("tail_skin_9_mesh");
		this.tail_10 = this.tail_9.getChild("tail_10");
		this.tail_skin_10_mesh = this.tail_10.getChild("tail_skin_10_mesh");
		this.tail_11 = this.tail_10.getChild("tail_11");
		this.tail_skin_11_mesh = this.tail_11.getChild("tail_skin_11_mesh");
		this.tail_12 = this.tail_11.getChild("tail_12");
		this.tail_skin_12_mesh = this.tail_12.getChild("tail_skin_12_mesh");
		// The rib plates and cooling pods are leaves under body, with no children of their own to
		// look up.
		this.rib_armor_left0 = this.body.getChild("rib_armor_left0");
		this.rib_armor_left1 = this.body.getChild("rib_armor_left1");
		this.rib_armor_left2 = this.body.getChild("rib_armor_left2");
		this.cooling_pod_left = this.body.getChild("cooling_pod_left");
		this.rib_armor_right0 = this.body.getChild("rib_armor_right0");
		this.rib_armor_right1 = this.body.getChild("rib_armor_right1");
		this.rib_armor_right2 = this.body.getChild("rib_armor_right2");
		this.cooling_pod_right = this.body.getChild("cooling_pod_right");
	}

	/**
	 * Builds the part tree in model units of 1/16 block, with y growing downward and the head end
	 * toward negative z. Each call adds one named child to a parent already built above it. A
	 * PartPose offsets a part's pivot from its parent's pivot and rotates it about that pivot in
	 * radians. addBox(x, y, z, width, height, depth) places a box relative to the pivot, and
	 * texOffs(u, v) picks the texture corner for the boxes that follow.
	 */
	public static LayerDefinition createBodyLayer() {
		// The mesh is filled by every addOrReplaceChild call below. A repeated name under the same
		// parent would replace the earlier part rather than add a second one.
		MeshDefinition meshdefinition = new MeshDefinition();
		// This is the mesh's top node. Only one child, root, is added to it, and everything else
		// hangs below that child.
		PartDefinition partdefinition = meshdefinition.getRoot();

		// The root part has no boxes and only shifts its subtree by 24 units. That is the usual
		// entity-model offset lining y = 24 up with the entity's feet, so every position below is
		// measured from it.
		PartDefinition root = partdefinition.addOrReplaceChild("root", CubeListBuilder.create(), PartPose.offset(0.0F, 24.0F, 0.0F));

		// The torso boxes are relative to the body pivot, which sits at y = 24 - 126 = -102 and z
		// = 54 from the model origin. The first box spans z from -68 to 23 around that pivot, so
		// from -14 to 77 in model space. The side housings and their smaller stacked plates come
		// in mirrored pairs, spanning x -47.5 to -34.5 on one side and 34.5 to 47.5 on the other.
		PartDefinition body = root.addOrReplaceChild("body",
				CubeListBuilder.create()
						.texOffs(1, 1).addBox(-31.0F, -27.0F, -68.0F, 62.0F, 48.0F, 91.0F, new CubeDeformation(0.0F))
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
						.texOffs(969, 991).addBox(44.5F, -11.5F, -34.5F, 3.0F, 9.0F, 9.0F, new CubeDeformation(0.0F)),
				PartPose.offset(0.0F, -126.0F, 54.0F));

		// The neck pivot carries no boxes. Body is unrotated, so the neck lands at (0, -116, -35)
		// in model space, and rotating it bends everything from the lower neck skin to the jaw.
		PartDefinition neck = body.addOrReplaceChild("neck", CubeListBuilder.create(), PartPose.offset(0.0F, -14.0F, -89.0F));

		// The lower neck skin sits at the neck pivot. Turning its upward-built boxes 1.1071 rad
		// about x points them up and toward -z, along the line to neck_upper's pivot at (0, -13,
		// -26). This holds because cos 1.1071 is about 0.447 = 13/29 and sin 1.1071 is about 0.894
		// = 26/29.
		neck.addOrReplaceChild("neck_lower_mesh",
				CubeListBuilder.create()
						.texOffs(283, 249).addBox(-19.0F, -34.0F, -19.5F, 38.0F, 37.0F, 39.0F, new CubeDeformation(0.0F))
						.texOffs(363, 519).addBox(-22.0F, -33.5F, -16.5F, 44.0F, 36.0F, 33.0F, new CubeDeformation(0.0F))
						.texOffs(779, 902).addBox(-20.0F, -33.0F, -20.5F, 40.0F, 35.0F, 2.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(0.0F, 0.0F, 0.0F, 1.1071F, 0.0F, 0.0F));

		// The second neck joint sits 13 units up and 26 forward of neck. The head is attached
		// here, so posing neck_upper turns only the upper neck skin and the head group.
		PartDefinition neck_upper = neck.addOrReplaceChild("neck_upper", CubeListBuilder.create(), PartPose.offset(0.0F, -13.0F, -26.0F));

		// The upper neck skin is tilted 1.222 rad about x at the neck_upper pivot. It is a
		// separate mesh child, so its geometry can change without moving the head.
		neck_upper.addOrReplaceChild("neck_upper_skin_mesh",
				CubeListBuilder.create()
						.texOffs(375, 590).addBox(-17.0F, -28.0F, -17.0F, 34.0F, 31.0F, 34.0F, new CubeDeformation(0.0F))
						.texOffs(325, 896).addBox(-20.0F, -27.5F, -14.0F, 40.0F, 30.0F, 28.0F, new CubeDeformation(0.0F))
						.texOffs(435, 392).addBox(-18.0F, -27.0F, -18.0F, 36.0F, 29.0F, 2.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(0.0F, 0.0F, 0.0F, 1.222F, 0.0F, 0.0F));

		// The skull, snout and upper teeth form one part, pivoted at (0, -11, -19) from
		// neck_upper, which is (0, -140, -80) in model space, and tilted 0.1047 rad (6 degrees)
		// about x. Boxes that repeat a texOffs and size draw the same texture region, such as the
		// 4 by 13 by 4 teeth at 717, 837. Editing that region changes all of them.
		PartDefinition head = neck_upper.addOrReplaceChild("head",
				CubeListBuilder.create()
						.texOffs(435, 327).addBox(-23.0F, -18.0F, -28.0F, 46.0F, 32.0F, 31.0F, new CubeDeformation(0.0F))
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
						.texOffs(547, 578).addBox(39.5F, 13.5F, -5.5F, 1.0F, 5.0F, 5.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(0.0F, -11.0F, -19.0F, 0.1047F, 0.0F, 0.0F));

		// The left brow ridge is a single box centred on a pivot at x = -25. brow_right below uses
		// x = 25 and the opposite z rotation, 0.1396 against -0.1396, so the pair stays mirror
		// images.
		head.addOrReplaceChild("brow_left",
				CubeListBuilder.create()
						.texOffs(875, 822).addBox(-5.0F, -5.0F, -12.5F, 10.0F, 7.0F, 25.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(-25.0F, -17.0F, -22.0F, 0.3142F, 0.0F, -0.1396F));

		// The three left crests sit at z = -32, -20 and -8 along the top of the skull, each base
		// pivoted at y = -20. Each tip pivot is placed separately, 7 to 9 units higher and 4 units
		// further back. The tip therefore reads as a continuation of its base only while both keep
		// these poses.
		head.addOrReplaceChild("brow_crest_left0_base_mesh",
				CubeListBuilder.create()
						.texOffs(773, 1008).addBox(-3.0F, -8.5F, -3.0F, 6.0F, 9.0F, 6.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(-20.0F, -20.0F, -32.0F, -0.5148F, 0.0F, -0.1419F));

		head.addOrReplaceChild("brow_crest_left0_tip_mesh",
				CubeListBuilder.create()
						.texOffs(681, 998).addBox(-1.5F, -8.5F, -1.5F, 3.0F, 9.0F, 3.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(-21.0F, -27.0F, -28.0F, -0.8664F, 0.0F, -0.1974F));

		// The middle crest base is taller, 11 units against 9, and its tip pivot sits 2 units
		// higher to match.
		head.addOrReplaceChild("brow_crest_left1_base_mesh",
				CubeListBuilder.create()
						.texOffs(591, 370).addBox(-3.0F, -10.5F, -3.0F, 6.0F, 11.0F, 6.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(-20.0F, -20.0F, -20.0F, -0.416F, 0.0F, -0.1107F));

		head.addOrReplaceChild("brow_crest_left1_tip_mesh",
				CubeListBuilder.create()
						.texOffs(681, 998).addBox(-1.5F, -8.5F, -1.5F, 3.0F, 9.0F, 3.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(-21.0F, -29.0F, -16.0F, -0.8664F, 0.0F, -0.1974F));

		head.addOrReplaceChild("brow_crest_left2_base_mesh",
				CubeListBuilder.create()
						.texOffs(773, 1008).addBox(-3.0F, -8.5F, -3.0F, 6.0F, 9.0F, 6.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(-20.0F, -20.0F, -8.0F, -0.5148F, 0.0F, -0.1419F));

		head.addOrReplaceChild("brow_crest_left2_tip_mesh",
				CubeListBuilder.create()
						.texOffs(681, 998).addBox(-1.5F, -8.5F, -1.5F, 3.0F, 9.0F, 3.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(-21.0F, -27.0F, -4.0F, -0.8664F, 0.0F, -0.1974F));

		// The right brow and right crests copy the left ones with x offsets negated and z
		// rotations negated. Keeping this pattern when editing one side keeps the head
		// symmetrical.
		head.addOrReplaceChild("brow_right",
				CubeListBuilder.create()
						.texOffs(875, 822).addBox(-5.0F, -5.0F, -12.5F, 10.0F, 7.0F, 25.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(25.0F, -17.0F, -22.0F, 0.3142F, 0.0F, 0.1396F));

		head.addOrReplaceChild("brow_crest_right0_base_mesh",
				CubeListBuilder.create()
						.texOffs(773, 1008).addBox(-3.0F, -8.5F, -3.0F, 6.0F, 9.0F, 6.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(20.0F, -20.0F, -32.0F, -0.5148F, 0.0F, 0.1419F));

		head.addOrReplaceChild("brow_crest_right0_tip_mesh",
				CubeListBuilder.create()
						.texOffs(681, 998).addBox(-1.5F, -8.5F, -1.5F, 3.0F, 9.0F, 3.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(21.0F, -27.0F, -28.0F, -0.8664F, 0.0F, 0.1974F));

		head.addOrReplaceChild("brow_crest_right1_base_mesh",
				CubeListBuilder.create()
						.texOffs(591, 370).addBox(-3.0F, -10.5F, -3.0F, 6.0F, 11.0F, 6.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(20.0F, -20.0F, -20.0F, -0.416F, 0.0F, 0.1107F));

		head.addOrReplaceChild("brow_crest_right1_tip_mesh",
				CubeListBuilder.create()
						.texOffs(681, 998).addBox(-1.5F, -8.5F, -1.5F, 3.0F, 9.0F, 3.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(21.0F, -29.0F, -16.0F, -0.8664F, 0.0F, 0.1974F));

		head.addOrReplaceChild("brow_crest_right2_base_mesh",
				CubeListBuilder.create()
						.texOffs(773, 1008).addBox(-3.0F, -8.5F, -3.0F, 6.0F, 9.0F, 6.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(20.0F, -20.0F, -8.0F, -0.5148F, 0.0F, 0.1419F));

		head.addOrReplaceChild("brow_crest_right2_tip_mesh",
				CubeListBuilder.create()
						.texOffs(681, 998).addBox(-1.5F, -8.5F, -1.5F, 3.0F, 9.0F, 3.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(21.0F, -27.0F, -4.0F, -0.8664F, 0.0F, 0.1974F));

		// The lower jaw is hinged at (0, 11, -2) in head space and tilted 0.2793 rad (about 16
		// degrees) about x by default. Its boxes run forward to z = -84. Mirrored side rails at x
		// -25 to -18.5 and 18.5 to 25 frame the lower teeth, and all of them move with any change
		// to the jaw's rotation.
		head.addOrReplaceChild("jaw",
				CubeListBuilder.create()
						.texOffs(463, 965).addBox(-21.0F, 0.0F, -24.0F, 42.0F, 16.0F, 29.0F, new CubeDeformation(0.0F))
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
						.texOffs(563, 738).addBox(23.0F, 12.5F, -71.5F, 2.0F, 3.0F, 51.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(0.0F, 11.0F, -2.0F, 0.2793F, 0.0F, 0.0F));

		// The left cheek plate is pivoted at x = -31 beside the skull, with boxes spanning -6 to 2
		// in x. cheek_armor_right reverses that to -2 to 6 at x = 31, so the plates bulge outward
		// on both sides.
		head.addOrReplaceChild("cheek_armor_left",
				CubeListBuilder.create()
						.texOffs(707, 902).addBox(-4.0F, -12.5F, -15.5F, 6.0F, 23.0F, 29.0F, new CubeDeformation(0.0F))
						.texOffs(289, 217).addBox(-5.0F, -6.5F, -10.5F, 1.0F, 11.0F, 19.0F, new CubeDeformation(0.0F))
						.texOffs(687, 860).addBox(-6.0F, -5.0F, -9.0F, 1.0F, 8.0F, 2.0F, new CubeDeformation(0.0F))
						.texOffs(687, 860).addBox(-6.0F, -5.0F, -2.0F, 1.0F, 8.0F, 2.0F, new CubeDeformation(0.0F))
						.texOffs(687, 860).addBox(-6.0F, -5.0F, 5.0F, 1.0F, 8.0F, 2.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(-31.0F, 3.0F, -8.0F, 0.2094F, 0.0F, 0.0F));

		head.addOrReplaceChild("cheek_armor_right",
				CubeListBuilder.create()
						.texOffs(707, 902).addBox(-2.0F, -12.5F, -15.5F, 6.0F, 23.0F, 29.0F, new CubeDeformation(0.0F))
						.texOffs(289, 217).addBox(4.0F, -6.5F, -10.5F, 1.0F, 11.0F, 19.0F, new CubeDeformation(0.0F))
						.texOffs(687, 860).addBox(5.0F, -5.0F, -9.0F, 1.0F, 8.0F, 2.0F, new CubeDeformation(0.0F))
						.texOffs(687, 860).addBox(5.0F, -5.0F, -2.0F, 1.0F, 8.0F, 2.0F, new CubeDeformation(0.0F))
						.texOffs(687, 860).addBox(5.0F, -5.0F, 5.0F, 1.0F, 8.0F, 2.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(31.0F, 3.0F, -8.0F, 0.2094F, 0.0F, 0.0F));

		// The dorsal scute bases run down the back from z = -93 to 37 in body space. A small
		// negative x rotation tips each one backward toward +z. Each matching tip is a separate
		// sibling, pivoted 8 to 13 units higher and 3 units further back, with a steeper tilt.
		body.addOrReplaceChild("dorsal_scute_0_base_mesh",
				CubeListBuilder.create()
						.texOffs(715, 695).addBox(-3.0F, -9.5F, -3.0F, 6.0F, 10.0F, 6.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(0.0F, -33.0F, -93.0F, -0.3507F, 0.0F, 0.0F));

		body.addOrReplaceChild("dorsal_scute_0_tip_mesh",
				CubeListBuilder.create()
						.texOffs(499, 694).addBox(-1.5F, -5.5F, -1.5F, 3.0F, 6.0F, 3.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(0.0F, -41.2F, -90.0F, -0.9601F, 0.0F, 0.0F));

		body.addOrReplaceChild("dorsal_scute_1_base_mesh",
				CubeListBuilder.create()
						.texOffs(715, 695).addBox(-3.0F, -9.5F, -3.0F, 6.0F, 10.0F, 6.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(0.0F, -30.0F, -77.0F, -0.3286F, 0.0F, 0.0F));

		body.addOrReplaceChild("dorsal_scute_1_tip_mesh",
				CubeListBuilder.create()
						.texOffs(499, 694).addBox(-1.5F, -2.5F, 1.5F, 3.0F, 6.0F, 3.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(0.0F, -42.8F, -74.0F, -0.8961F, 0.0F, 0.0F));

		body.addOrReplaceChild("dorsal_scute_2_base_mesh",
				CubeListBuilder.create()
						.texOffs(715, 695).addBox(-3.0F, -9.5F, -3.0F, 6.0F, 10.0F, 6.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(0.0F, -33.0F, -59.0F, -0.3286F, 0.0F, 0.0F));

		body.addOrReplaceChild("dorsal_scute_2_tip_mesh",
				CubeListBuilder.create()
						.texOffs(499, 694).addBox(-1.5F, -5.5F, -1.5F, 3.0F, 6.0F, 3.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(0.0F, -41.8F, -56.0F, -0.8961F, 0.0F, 0.0F));

		body.addOrReplaceChild("dorsal_scute_3_base_mesh",
				CubeListBuilder.create()
						.texOffs(591, 370).addBox(-3.0F, -10.5F, -3.0F, 6.0F, 11.0F, 6.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(0.0F, -33.0F, -40.0F, -0.3089F, 0.0F, 0.0F));

		body.addOrReplaceChild("dorsal_scute_3_tip_mesh",
				CubeListBuilder.create()
						.texOffs(499, 694).addBox(-1.5F, -5.5F, -1.5F, 3.0F, 6.0F, 3.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(0.0F, -42.4F, -37.0F, -0.838F, 0.0F, 0.0F));

		body.addOrReplaceChild("dorsal_scute_4_base_mesh",
				CubeListBuilder.create()
						.texOffs(715, 695).addBox(-3.0F, -9.5F, -3.0F, 6.0F, 10.0F, 6.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(0.0F, -33.0F, -20.0F, -0.3286F, 0.0F, 0.0F));

		body.addOrReplaceChild("dorsal_scute_4_tip_mesh",
				CubeListBuilder.create()
						.texOffs(499, 694).addBox(-1.5F, -5.5F, -1.5F, 3.0F, 6.0F, 3.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(0.0F, -41.8F, -17.0F, -0.8961F, 0.0F, 0.0F));

		body.addOrReplaceChild("dorsal_scute_5_base_mesh",
				CubeListBuilder.create()
						.texOffs(715, 695).addBox(-3.0F, -9.5F, -3.0F, 6.0F, 10.0F, 6.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(0.0F, -33.0F, -1.0F, -0.3507F, 0.0F, 0.0F));

		body.addOrReplaceChild("dorsal_scute_5_tip_mesh",
				CubeListBuilder.create()
						.texOffs(499, 694).addBox(-1.5F, -5.5F, -1.5F, 3.0F, 6.0F, 3.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(0.0F, -41.2F, 2.0F, -0.9601F, 0.0F, 0.0F));

		body.addOrReplaceChild("dorsal_scute_6_base_mesh",
				CubeListBuilder.create()
						.texOffs(715, 695).addBox(-3.0F, -9.5F, -3.0F, 6.0F, 10.0F, 6.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(0.0F, -30.0F, 19.0F, -0.3507F, 0.0F, 0.0F));

		body.addOrReplaceChild("dorsal_scute_6_tip_mesh",
				CubeListBuilder.create()
						.texOffs(499, 694).addBox(-1.5F, -5.5F, -1.5F, 3.0F, 6.0F, 3.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(0.0F, -38.2F, 22.0F, -0.9601F, 0.0F, 0.0F));

		// The last scute base reuses the 9-unit box and texture corner of the brow crest bases
		// rather than the 10-unit dorsal box.
		body.addOrReplaceChild("dorsal_scute_7_base_mesh",
				CubeListBuilder.create()
						.texOffs(773, 1008).addBox(-3.0F, -8.5F, -3.0F, 6.0F, 9.0F, 6.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(0.0F, -29.0F, 37.0F, -0.376F, 0.0F, 0.0F));

		body.addOrReplaceChild("dorsal_scute_7_tip_mesh",
				CubeListBuilder.create()
						.texOffs(499, 694).addBox(-1.5F, -5.5F, -1.5F, 3.0F, 6.0F, 3.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(0.0F, -36.6F, 40.0F, -1.0304F, 0.0F, 0.0F));

		// The hip joint is pivoted 26 units left of centre, at (-26, -105.9492, 72) in model
		// space. Its boxes form the hip housing, with nested discs stepping outward to x = -39.5.
		// Four small bolts sit at the corners of a 20 by 20 square in y and z.
		PartDefinition leg_left = body.addOrReplaceChild("leg_left",
				CubeListBuilder.create()
						.texOffs(1, 803).addBox(-23.5F, -15.0F, -28.5F, 35.0F, 48.0F, 43.0F, new CubeDeformation(0.0F))
						.texOffs(469, 764).addBox(-32.5F, -10.5F, -22.5F, 11.0F, 35.0F, 35.0F, new CubeDeformation(0.0F))
						.texOffs(707, 956).addBox(-36.5F, -6.5F, -18.5F, 5.0F, 27.0F, 27.0F, new CubeDeformation(0.0F))
						.texOffs(213, 519).addBox(-38.5F, 0.5F, -11.5F, 3.0F, 13.0F, 13.0F, new CubeDeformation(0.0F))
						.texOffs(547, 578).addBox(-39.5F, 4.5F, -7.5F, 1.0F, 5.0F, 5.0F, new CubeDeformation(0.0F))
						.texOffs(841, 770).addBox(-38.0F, 15.5F, -16.5F, 2.0F, 3.0F, 3.0F, new CubeDeformation(0.0F))
						.texOffs(841, 770).addBox(-38.0F, 15.5F, 3.5F, 2.0F, 3.0F, 3.0F, new CubeDeformation(0.0F))
						.texOffs(841, 770).addBox(-38.0F, -4.5F, -16.5F, 2.0F, 3.0F, 3.0F, new CubeDeformation(0.0F))
						.texOffs(841, 770).addBox(-38.0F, -4.5F, 3.5F, 2.0F, 3.0F, 3.0F, new CubeDeformation(0.0F)),
				PartPose.offset(-26.0F, -3.9492F, 18.0F));

		// The thigh bone is built 70.5 units long up the -y axis at the hip pivot. The pose
		// applies its x turn to vertices before its z turn, so 0.5551 about x then -2.9047 about z
		// point it to about (-0.20, 0.83, -0.53). Along 70.5 units that reaches about (-14, 58,
		// -37), where knee_left is pivoted, so the bone spans hip to knee. Moving the knee offset
		// without recomputing these angles leaves a gap or overlap.
		leg_left.addOrReplaceChild("thigh_left_mesh",
				CubeListBuilder.create()
						.texOffs(1, 896).addBox(-14.5F, -70.5F, -17.5F, 29.0F, 71.0F, 35.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(0.0F, 0.0F, 0.0F, 0.5551F, 0.0F, -2.9047F));

		// The knee joint sits at (-14, 58, -37) from the hip, (-40, -47.9492, 35) in model space.
		// The shin, ankle, foot and the shin hydraulics all inherit its pose.
		PartDefinition knee_left = leg_left.addOrReplaceChild("knee_left",
				CubeListBuilder.create()
						.texOffs(605, 659).addBox(-13.0F, -12.0F, -14.0F, 26.0F, 24.0F, 28.0F, new CubeDeformation(0.0F))
						.texOffs(185, 773).addBox(-15.5F, -11.5F, -19.5F, 31.0F, 21.0F, 7.0F, new CubeDeformation(0.0F))
						.texOffs(645, 447).addBox(-8.5F, -3.5F, -21.5F, 17.0F, 3.0F, 2.0F, new CubeDeformation(0.0F)),
				PartPose.offset(-14.0F, 58.0F, -37.0F));

		// The shin bone is aimed like the thigh. -0.6935 about x and -3.0703 about z turn its
		// 55.5-unit length to about (-0.05, 0.77, 0.64). That reaches (-3, 42.6, 35.5), next to
		// the ankle pivot at (-3, 42, 35), so the leg bends back at the knee.
		knee_left.addOrReplaceChild("shin_left_mesh",
				CubeListBuilder.create()
						.texOffs(527, 659).addBox(-8.5F, -55.5F, -10.5F, 17.0F, 56.0F, 21.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(0.0F, 0.0F, 0.0F, -0.6935F, 0.0F, -3.0703F));

		// The ankle joint sits at (-3, 42, 35) from the knee, (-43, -5.9492, 70) in model space.
		// It carries the metatarsus, the foot and the rear claw.
		PartDefinition ankle_left = knee_left.addOrReplaceChild("ankle_left",
				CubeListBuilder.create()
						.texOffs(685, 462).addBox(-8.0F, -9.5F, -8.5F, 16.0F, 19.0F, 17.0F, new CubeDeformation(0.0F))
						.texOffs(783, 822).addBox(-11.0F, -6.5F, -11.5F, 22.0F, 11.0F, 23.0F, new CubeDeformation(0.0F)),
				PartPose.offset(-3.0F, 42.0F, 35.0F));

		// The metatarsus is aimed the same way. 0.9391 about x then -3.089 about z give about
		// (-0.03, 0.59, -0.81), and 32.5 units along that ends near (-1, 19, -26), the foot pivot.
		ankle_left.addOrReplaceChild("metatarsus_left_mesh",
				CubeListBuilder.create()
						.texOffs(853, 691).addBox(-6.5F, -32.5F, -7.5F, 13.0F, 33.0F, 15.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(0.0F, 0.0F, 0.0F, 0.9391F, 0.0F, -3.089F));

		// The foot joint sits at (-1, 19, -26) from the ankle. Rotating it moves the three toes
		// and their claws, but not the rear claw, which belongs to the ankle.
		PartDefinition foot_left = ankle_left.addOrReplaceChild("foot_left",
				CubeListBuilder.create()
						.texOffs(723, 592).addBox(-14.5F, -4.0F, -21.0F, 29.0F, 12.0F, 26.0F, new CubeDeformation(0.0F)),
				PartPose.offset(-1.0F, 19.0F, -26.0F));

		// The outer toe at x = 8 is splayed 2.3562 rad (135 degrees) about z. toe_left2 at x = -8
		// uses -2.3562 and the middle toe uses 3.1416, so the three spread symmetrically about the
		// foot's centre. The right foot can therefore reuse these exact values.
		foot_left.addOrReplaceChild("toe_left0_mesh",
				CubeListBuilder.create()
						.texOffs(331, 217).addBox(-4.0F, -20.5F, -4.5F, 8.0F, 21.0F, 9.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(8.0F, 2.0F, -10.0F, 1.3618F, 0.0F, 2.3562F));

		// Toe claws are siblings of the toes under foot_left, not their children, so bending a toe
		// mesh leaves its claw in place. Each base and tip pair shares x and sits 8 units apart in
		// z, with the tip 2 units lower.
		foot_left.addOrReplaceChild("toe_claw_left0_base_mesh",
				CubeListBuilder.create()
						.texOffs(799, 1008).addBox(-3.0F, -8.5F, -3.0F, 6.0F, 9.0F, 6.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(11.0F, 4.0F, -27.0F, 1.3258F, 0.0F, 3.1416F));

		foot_left.addOrReplaceChild("toe_claw_left0_tip_mesh",
				CubeListBuilder.create()
						.texOffs(519, 578).addBox(-1.5F, -6.5F, -1.5F, 3.0F, 7.0F, 3.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(11.0F, 6.0F, -35.0F, 1.0304F, 0.0F, 3.1416F));

		// The middle toe is longer, 25 units against 21, and its claw pair sits 4 units further
		// forward, at z = -31 and -39.
		foot_left.addOrReplaceChild("toe_left1_mesh",
				CubeListBuilder.create()
						.texOffs(995, 983).addBox(-4.0F, -24.5F, -4.5F, 8.0F, 25.0F, 9.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(0.0F, 2.0F, -10.0F, 1.4464F, 0.0F, 3.1416F));

		foot_left.addOrReplaceChild("toe_claw_left1_base_mesh",
				CubeListBuilder.create()
						.texOffs(799, 1008).addBox(-3.0F, -8.5F, -3.0F, 6.0F, 9.0F, 6.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(0.0F, 4.0F, -31.0F, 1.3258F, 0.0F, 3.1416F));

		foot_left.addOrReplaceChild("toe_claw_left1_tip_mesh",
				CubeListBuilder.create()
						.texOffs(519, 578).addBox(-1.5F, -6.5F, -1.5F, 3.0F, 7.0F, 3.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(0.0F, 6.0F, -39.0F, 1.0304F, 0.0F, 3.1416F));

		foot_left.addOrReplaceChild("toe_left2_mesh",
				CubeListBuilder.create()
						.texOffs(331, 217).addBox(-4.0F, -20.5F, -4.5F, 8.0F, 21.0F, 9.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(-8.0F, 2.0F, -10.0F, 1.3618F, 0.0F, -2.3562F));

		foot_left.addOrReplaceChild("toe_claw_left2_base_mesh",
				CubeListBuilder.create()
						.texOffs(799, 1008).addBox(-3.0F, -8.5F, -3.0F, 6.0F, 9.0F, 6.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(-11.0F, 4.0F, -27.0F, 1.3258F, 0.0F, 3.1416F));

		foot_left.addOrReplaceChild("toe_claw_left2_tip_mesh",
				CubeListBuilder.create()
						.texOffs(519, 578).addBox(-1.5F, -6.5F, -1.5F, 3.0F, 7.0F, 3.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(-11.0F, 6.0F, -35.0F, 1.0304F, 0.0F, 3.1416F));

		// The rear claw base sits on the ankle at (-2, 9, -8), with its tip a separate sibling at
		// (-8, 15, -4). The right ankle uses x = 2 and 8 with the z rotations negated.
		ankle_left.addOrReplaceChild("rear_claw_left_base_mesh",
				CubeListBuilder.create()
						.texOffs(723, 632).addBox(-2.0F, -9.5F, -2.0F, 4.0F, 10.0F, 4.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(-2.0F, 9.0F, -8.0F, -0.4405F, 0.0F, -2.3562F));

		ankle_left.addOrReplaceChild("rear_claw_left_tip_mesh",
				CubeListBuilder.create()
						.texOffs(887, 910).addBox(-1.0F, -7.5F, -1.0F, 2.0F, 8.0F, 2.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(-8.0F, 15.0F, -4.0F, 0.8411F, 0.0F, -2.6779F));

		// The shin hydraulic cylinder sits on the knee at (-13, 3, 2), with the piston a separate
		// sibling pivoted further down at (-13, 25, 21). They are not linked, so animating the
		// knee moves both, while sliding the piston along the cylinder means posing the piston
		// itself.
		knee_left.addOrReplaceChild("shin_cylinder_left_mesh",
				CubeListBuilder.create()
						.texOffs(1011, 862).addBox(-3.5F, -29.5F, -3.5F, 7.0F, 30.0F, 7.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(-13.0F, 3.0F, 2.0F, -0.7124F, 0.0F, 3.1416F));

		knee_left.addOrReplaceChild("shin_piston_left_mesh",
				CubeListBuilder.create()
						.texOffs(607, 998).addBox(-1.5F, -21.5F, -1.5F, 3.0F, 22.0F, 3.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(-13.0F, 25.0F, 21.0F, -0.6785F, 0.0F, 3.0172F));

		// The thigh hydraulic pair sits on the hip joint at x = -30, with the cylinder pivot at y
		// = 12 and the piston pivot at y = 36. Both follow leg_left's rotation.
		leg_left.addOrReplaceChild("thigh_cylinder_left_mesh",
				CubeListBuilder.create()
						.texOffs(973, 862).addBox(-4.5F, -28.5F, -4.5F, 9.0F, 29.0F, 9.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(-30.0F, 12.0F, -13.0F, 0.5586F, 0.0F, 3.1416F));

		leg_left.addOrReplaceChild("thigh_piston_left_mesh",
				CubeListBuilder.create()
						.texOffs(841, 741).addBox(-2.0F, -22.5F, -2.0F, 4.0F, 23.0F, 4.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(-30.0F, 36.0F, -28.0F, 0.4187F, 0.0F, 2.9927F));

		// The shoulder joint sits at (-25, -9, -85) from the body, (-25, -111, -31) in model
		// space. It has a housing box and outer discs stepping out to x = -17.5.
		PartDefinition arm_left = body.addOrReplaceChild("arm_left",
				CubeListBuilder.create()
						.texOffs(859, 741).addBox(-7.5F, -9.0F, -9.5F, 15.0F, 18.0F, 19.0F, new CubeDeformation(0.0F))
						.texOffs(859, 780).addBox(-14.0F, -8.5F, -10.5F, 10.0F, 19.0F, 21.0F, new CubeDeformation(0.0F))
						.texOffs(283, 327).addBox(-16.5F, -5.5F, -7.5F, 3.0F, 13.0F, 15.0F, new CubeDeformation(0.0F))
						.texOffs(663, 998).addBox(-17.5F, -1.5F, -3.5F, 1.0F, 5.0F, 7.0F, new CubeDeformation(0.0F)),
				PartPose.offset(-25.0F, -9.0F, -85.0F));

		// The upper arm is aimed at the elbow. 0.6397 about x then -2.7367 about z give about
		// (-0.32, 0.74, -0.60), and 28.5 units along that is about (-9, 21, -17), the elbow pivot.
		arm_left.addOrReplaceChild("upper_arm_left_mesh",
				CubeListBuilder.create()
						.texOffs(563, 794).addBox(-5.0F, -28.5F, -6.0F, 10.0F, 29.0F, 12.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(0.0F, 0.0F, 0.0F, 0.6397F, 0.0F, -2.7367F));

		// The elbow joint sits at (-9, 21, -17) from the shoulder, (-34, -90, -48) in model space.
		// The forearm, hand and hydraulic follow it.
		PartDefinition elbow_left = arm_left.addOrReplaceChild("elbow_left",
				CubeListBuilder.create()
						.texOffs(613, 860).addBox(-5.0F, -5.5F, -5.5F, 10.0F, 11.0F, 11.0F, new CubeDeformation(0.0F)),
				PartPose.offset(-9.0F, 21.0F, -17.0F));

		// The forearm is aimed at the hand. 1.2341 about x then a half turn about z send its
		// 21.5-unit length to about (0, 7.1, -20.3), next to the hand pivot at (0, 7, -20).
		elbow_left.addOrReplaceChild("forearm_left_mesh",
				CubeListBuilder.create()
						.texOffs(897, 991).addBox(-3.5F, -21.5F, -4.5F, 7.0F, 22.0F, 9.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(0.0F, 0.0F, 0.0F, 1.2341F, 0.0F, 3.1416F));

		// The hand joint sits at (0, 7, -20) from the elbow. Its two boxes form the palm, and the
		// nine finger and claw parts below hang directly from it.
		PartDefinition hand_left = elbow_left.addOrReplaceChild("hand_left",
				CubeListBuilder.create()
						.texOffs(51, 1004).addBox(-5.5F, -1.0F, -7.5F, 11.0F, 8.0F, 11.0F, new CubeDeformation(0.0F))
						.texOffs(1, 1004).addBox(-6.5F, -5.5F, -1.5F, 13.0F, 7.0F, 11.0F, new CubeDeformation(0.0F)),
				PartPose.offset(0.0F, 7.0F, -20.0F));

		// There are three fingers, at x = 4, 0 and -4. Each is followed by a claw base 8 units
		// lower and 4 forward, then a claw tip a further 3 lower and 5 forward, all siblings under
		// the hand. The middle finger is longer, 13 units against 11, and tilted less, 0.4266
		// against 0.5071.
		hand_left.addOrReplaceChild("finger_left0_mesh",
				CubeListBuilder.create()
						.texOffs(759, 632).addBox(-1.5F, -10.5F, -2.0F, 3.0F, 11.0F, 4.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(4.0F, 4.0F, -5.0F, 0.5071F, 0.0F, 3.1416F));

		hand_left.addOrReplaceChild("finger_claw_left0_base_mesh",
				CubeListBuilder.create()
						.texOffs(519, 578).addBox(-1.5F, -6.5F, -1.5F, 3.0F, 7.0F, 3.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(4.0F, 12.0F, -9.0F, 1.0304F, 0.0F, 3.1416F));

		hand_left.addOrReplaceChild("finger_claw_left0_tip_mesh",
				CubeListBuilder.create()
						.texOffs(641, 650).addBox(-0.5F, -5.5F, -0.5F, 1.0F, 6.0F, 1.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(4.0F, 15.0F, -14.0F, 0.9273F, 0.0F, 0.0F));

		hand_left.addOrReplaceChild("finger_left1_mesh",
				CubeListBuilder.create()
						.texOffs(735, 837).addBox(-1.5F, -12.5F, -2.0F, 3.0F, 13.0F, 4.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(0.0F, 4.0F, -5.0F, 0.4266F, 0.0F, 3.1416F));

		hand_left.addOrReplaceChild("finger_claw_left1_base_mesh",
				CubeListBuilder.create()
						.texOffs(519, 578).addBox(-1.5F, -6.5F, -1.5F, 3.0F, 7.0F, 3.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(0.0F, 12.0F, -9.0F, 1.0304F, 0.0F, 3.1416F));

		hand_left.addOrReplaceChild("finger_claw_left1_tip_mesh",
				CubeListBuilder.create()
						.texOffs(641, 650).addBox(-0.5F, -5.5F, -0.5F, 1.0F, 6.0F, 1.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(0.0F, 15.0F, -14.0F, 0.9273F, 0.0F, 0.0F));

		hand_left.addOrReplaceChild("finger_left2_mesh",
				CubeListBuilder.create()
						.texOffs(759, 632).addBox(-1.5F, -10.5F, -2.0F, 3.0F, 11.0F, 4.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(-4.0F, 4.0F, -5.0F, 0.5071F, 0.0F, 3.1416F));

		hand_left.addOrReplaceChild("finger_claw_left2_base_mesh",
				CubeListBuilder.create()
						.texOffs(519, 578).addBox(-1.5F, -6.5F, -1.5F, 3.0F, 7.0F, 3.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(-4.0F, 12.0F, -9.0F, 1.0304F, 0.0F, 3.1416F));

		hand_left.addOrReplaceChild("finger_claw_left2_tip_mesh",
				CubeListBuilder.create()
						.texOffs(641, 650).addBox(-0.5F, -5.5F, -0.5F, 1.0F, 6.0F, 1.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(-4.0F, 15.0F, -14.0F, 0.9273F, 0.0F, 0.0F));

		// The forearm hydraulic sits on the elbow at x = -6. Its tilt is close to the forearm's,
		// 1.249 against 1.2341 about x with the same half turn about z, so it runs alongside the
		// forearm. The right arm places it at x = 6.
		elbow_left.addOrReplaceChild("forearm_hydraulic_left_mesh",
				CubeListBuilder.create()
						.texOffs(673, 860).addBox(-1.5F, -19.5F, -1.5F, 3.0F, 20.0F, 3.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(-6.0F, 0.0F, 0.0F, 1.249F, 0.0F, 3.1416F));

		// The right hip sits at x = 26. Each housing box is the left one reflected about the
		// pivot: -23.5 to 11.5 on the left becomes -11.5 to 23.5 here. The discs and bolts step
		// out toward positive x.
		PartDefinition leg_right = body.addOrReplaceChild("leg_right",
				CubeListBuilder.create()
						.texOffs(1, 803).addBox(-11.5F, -15.0F, -28.5F, 35.0F, 48.0F, 43.0F, new CubeDeformation(0.0F))
						.texOffs(469, 764).addBox(21.5F, -10.5F, -22.5F, 11.0F, 35.0F, 35.0F, new CubeDeformation(0.0F))
						.texOffs(707, 956).addBox(31.5F, -6.5F, -18.5F, 5.0F, 27.0F, 27.0F, new CubeDeformation(0.0F))
						.texOffs(213, 519).addBox(35.5F, 0.5F, -11.5F, 3.0F, 13.0F, 13.0F, new CubeDeformation(0.0F))
						.texOffs(547, 578).addBox(38.5F, 4.5F, -7.5F, 1.0F, 5.0F, 5.0F, new CubeDeformation(0.0F))
						.texOffs(841, 770).addBox(36.0F, 15.5F, -16.5F, 2.0F, 3.0F, 3.0F, new CubeDeformation(0.0F))
						.texOffs(841, 770).addBox(36.0F, 15.5F, 3.5F, 2.0F, 3.0F, 3.0F, new CubeDeformation(0.0F))
						.texOffs(841, 770).addBox(36.0F, -4.5F, -16.5F, 2.0F, 3.0F, 3.0F, new CubeDeformation(0.0F))
						.texOffs(841, 770).addBox(36.0F, -4.5F, 3.5F, 2.0F, 3.0F, 3.0F, new CubeDeformation(0.0F)),
				PartPose.offset(26.0F, -3.9492F, 18.0F));

		// The right thigh uses z rotation 2.9047, the negation of the left's. This reflects its
		// direction to about (0.20, 0.83, -0.53), so it reaches knee_right at (14, 58, -37).
		leg_right.addOrReplaceChild("thigh_right_mesh",
				CubeListBuilder.create()
						.texOffs(1, 896).addBox(-14.5F, -70.5F, -17.5F, 29.0F, 71.0F, 35.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(0.0F, 0.0F, 0.0F, 0.5551F, 0.0F, 2.9047F));

		// The right knee sits at (14, 58, -37) from its hip, the left knee's offset with x
		// negated.
		PartDefinition knee_right = leg_right.addOrReplaceChild("knee_right",
				CubeListBuilder.create()
						.texOffs(605, 659).addBox(-13.0F, -12.0F, -14.0F, 26.0F, 24.0F, 28.0F, new CubeDeformation(0.0F))
						.texOffs(185, 773).addBox(-15.5F, -11.5F, -19.5F, 31.0F, 21.0F, 7.0F, new CubeDeformation(0.0F))
						.texOffs(645, 447).addBox(-8.5F, -3.5F, -21.5F, 17.0F, 3.0F, 2.0F, new CubeDeformation(0.0F)),
				PartPose.offset(14.0F, 58.0F, -37.0F));

		// The right shin's z rotation of 3.0703 mirrors the left, ending near ankle_right at (3,
		// 42, 35).
		knee_right.addOrReplaceChild("shin_right_mesh",
				CubeListBuilder.create()
						.texOffs(527, 659).addBox(-8.5F, -55.5F, -10.5F, 17.0F, 56.0F, 21.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(0.0F, 0.0F, 0.0F, -0.6935F, 0.0F, 3.0703F));

		// The right ankle sits at (3, 42, 35), again the left value reflected in x.
		PartDefinition ankle_right = knee_right.addOrReplaceChild("ankle_right",
				CubeListBuilder.create()
						.texOffs(685, 462).addBox(-8.0F, -9.5F, -8.5F, 16.0F, 19.0F, 17.0F, new CubeDeformation(0.0F))
						.texOffs(783, 822).addBox(-11.0F, -6.5F, -11.5F, 22.0F, 11.0F, 23.0F, new CubeDeformation(0.0F)),
				PartPose.offset(3.0F, 42.0F, 35.0F));

		// The right metatarsus's z rotation of 3.089 ends the bone near foot_right at (1, 19,
		// -26).
		ankle_right.addOrReplaceChild("metatarsus_right_mesh",
				CubeListBuilder.create()
						.texOffs(853, 691).addBox(-6.5F, -32.5F, -7.5F, 13.0F, 33.0F, 15.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(0.0F, 0.0F, 0.0F, 0.9391F, 0.0F, 3.089F));

		// The right foot is offset 1 unit toward +x where the left uses -1. Its toes below reuse
		// the left foot's offsets and rotations unchanged, since that set is already symmetric
		// about x = 0.
		PartDefinition foot_right = ankle_right.addOrReplaceChild("foot_right",
				CubeListBuilder.create()
						.texOffs(723, 592).addBox(-14.5F, -4.0F, -21.0F, 29.0F, 12.0F, 26.0F, new CubeDeformation(0.0F)),
				PartPose.offset(1.0F, 19.0F, -26.0F));

		foot_right.addOrReplaceChild("toe_right0_mesh",
				CubeListBuilder.create()
						.texOffs(331, 217).addBox(-4.0F, -20.5F, -4.5F, 8.0F, 21.0F, 9.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(8.0F, 2.0F, -10.0F, 1.3618F, 0.0F, 2.3562F));

		foot_right.addOrReplaceChild("toe_claw_right0_base_mesh",
				CubeListBuilder.create()
						.texOffs(799, 1008).addBox(-3.0F, -8.5F, -3.0F, 6.0F, 9.0F, 6.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(11.0F, 4.0F, -27.0F, 1.3258F, 0.0F, 3.1416F));

		foot_right.addOrReplaceChild("toe_claw_right0_tip_mesh",
				CubeListBuilder.create()
						.texOffs(519, 578).addBox(-1.5F, -6.5F, -1.5F, 3.0F, 7.0F, 3.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(11.0F, 6.0F, -35.0F, 1.0304F, 0.0F, 3.1416F));

		foot_right.addOrReplaceChild("toe_right1_mesh",
				CubeListBuilder.create()
						.texOffs(995, 983).addBox(-4.0F, -24.5F, -4.5F, 8.0F, 25.0F, 9.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(0.0F, 2.0F, -10.0F, 1.4464F, 0.0F, 3.1416F));

		foot_right.addOrReplaceChild("toe_claw_right1_base_mesh",
				CubeListBuilder.create()
						.texOffs(799, 1008).addBox(-3.0F, -8.5F, -3.0F, 6.0F, 9.0F, 6.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(0.0F, 4.0F, -31.0F, 1.3258F, 0.0F, 3.1416F));

		foot_right.addOrReplaceChild("toe_claw_right1_tip_mesh",
				CubeListBuilder.create()
						.texOffs(519, 578).addBox(-1.5F, -6.5F, -1.5F, 3.0F, 7.0F, 3.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(0.0F, 6.0F, -39.0F, 1.0304F, 0.0F, 3.1416F));

		foot_right.addOrReplaceChild("toe_right2_mesh",
				CubeListBuilder.create()
						.texOffs(331, 217).addBox(-4.0F, -20.5F, -4.5F, 8.0F, 21.0F, 9.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(-8.0F, 2.0F, -10.0F, 1.3618F, 0.0F, -2.3562F));

		foot_right.addOrReplaceChild("toe_claw_right2_base_mesh",
				CubeListBuilder.create()
						.texOffs(799, 1008).addBox(-3.0F, -8.5F, -3.0F, 6.0F, 9.0F, 6.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(-11.0F, 4.0F, -27.0F, 1.3258F, 0.0F, 3.1416F));

		foot_right.addOrReplaceChild("toe_claw_right2_tip_mesh",
				CubeListBuilder.create()
						.texOffs(519, 578).addBox(-1.5F, -6.5F, -1.5F, 3.0F, 7.0F, 3.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(-11.0F, 6.0F, -35.0F, 1.0304F, 0.0F, 3.1416F));

		ankle_right.addOrReplaceChild("rear_claw_right_base_mesh",
				CubeListBuilder.create()
						.texOffs(723, 632).addBox(-2.0F, -9.5F, -2.0F, 4.0F, 10.0F, 4.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(2.0F, 9.0F, -8.0F, -0.4405F, 0.0F, 2.3562F));

		ankle_right.addOrReplaceChild("rear_claw_right_tip_mesh",
				CubeListBuilder.create()
						.texOffs(887, 910).addBox(-1.0F, -7.5F, -1.0F, 2.0F, 8.0F, 2.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(8.0F, 15.0F, -4.0F, 0.8411F, 0.0F, 2.6779F));

		// The right shin hydraulics sit at x = 13. The piston's z rotation is -3.0172 where the
		// left uses 3.0172. The cylinder keeps the half turn, which is its own mirror because
		// -3.1416 and 3.1416 give the same turn.
		knee_right.addOrReplaceChild("shin_cylinder_right_mesh",
				CubeListBuilder.create()
						.texOffs(1011, 862).addBox(-3.5F, -29.5F, -3.5F, 7.0F, 30.0F, 7.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(13.0F, 3.0F, 2.0F, -0.7124F, 0.0F, 3.1416F));

		knee_right.addOrReplaceChild("shin_piston_right_mesh",
				CubeListBuilder.create()
						.texOffs(607, 998).addBox(-1.5F, -21.5F, -1.5F, 3.0F, 22.0F, 3.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(13.0F, 25.0F, 21.0F, -0.6785F, 0.0F, -3.0172F));

		leg_right.addOrReplaceChild("thigh_cylinder_right_mesh",
				CubeListBuilder.create()
						.texOffs(973, 862).addBox(-4.5F, -28.5F, -4.5F, 9.0F, 29.0F, 9.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(30.0F, 12.0F, -13.0F, 0.5586F, 0.0F, 3.1416F));

		// The right thigh piston mirrors the left with z rotation -2.9927, while the cylinder
		// keeps the half turn.
		leg_right.addOrReplaceChild("thigh_piston_right_mesh",
				CubeListBuilder.create()
						.texOffs(841, 741).addBox(-2.0F, -22.5F, -2.0F, 4.0F, 23.0F, 4.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(30.0F, 36.0F, -28.0F, 0.4187F, 0.0F, -2.9927F));

		// The right shoulder sits at x = 25. The first box is centred on the pivot, so it is
		// shared unchanged, and the outer discs step out to x = 17.5 instead of -17.5.
		PartDefinition arm_right = body.addOrReplaceChild("arm_right",
				CubeListBuilder.create()
						.texOffs(859, 741).addBox(-7.5F, -9.0F, -9.5F, 15.0F, 18.0F, 19.0F, new CubeDeformation(0.0F))
						.texOffs(859, 780).addBox(4.0F, -8.5F, -10.5F, 10.0F, 19.0F, 21.0F, new CubeDeformation(0.0F))
						.texOffs(283, 327).addBox(13.5F, -5.5F, -7.5F, 3.0F, 13.0F, 15.0F, new CubeDeformation(0.0F))
						.texOffs(663, 998).addBox(16.5F, -1.5F, -3.5F, 1.0F, 5.0F, 7.0F, new CubeDeformation(0.0F)),
				PartPose.offset(25.0F, -9.0F, -85.0F));

		// The right upper arm uses z rotation 2.7367, reflecting the left bone so it reaches
		// elbow_right at (9, 21, -17).
		arm_right.addOrReplaceChild("upper_arm_right_mesh",
				CubeListBuilder.create()
						.texOffs(563, 794).addBox(-5.0F, -28.5F, -6.0F, 10.0F, 29.0F, 12.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(0.0F, 0.0F, 0.0F, 0.6397F, 0.0F, 2.7367F));

		// The right elbow sits at (9, 21, -17), reflecting the left elbow across the centre line.
		PartDefinition elbow_right = arm_right.addOrReplaceChild("elbow_right",
				CubeListBuilder.create()
						.texOffs(613, 860).addBox(-5.0F, -5.5F, -5.5F, 10.0F, 11.0F, 11.0F, new CubeDeformation(0.0F)),
				PartPose.offset(9.0F, 21.0F, -17.0F));

		// A half turn about z is symmetric in x, so the right forearm copies the left's pose and
		// still meets hand_right at (0, 7, -20).
		elbow_right.addOrReplaceChild("forearm_right_mesh",
				CubeListBuilder.create()
						.texOffs(897, 991).addBox(-3.5F, -21.5F, -4.5F, 7.0F, 22.0F, 9.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(0.0F, 0.0F, 0.0F, 1.2341F, 0.0F, 3.1416F));

		// The right hand uses the same (0, 7, -20) offset as the left, matching the shared forearm
		// pose it must meet.
		PartDefinition hand_right = elbow_right.addOrReplaceChild("hand_right",
				CubeListBuilder.create()
						.texOffs(51, 1004).addBox(-5.5F, -1.0F, -7.5F, 11.0F, 8.0F, 11.0F, new CubeDeformation(0.0F))
						.texOffs(1, 1004).addBox(-6.5F, -5.5F, -1.5F, 13.0F, 7.0F, 11.0F, new CubeDeformation(0.0F)),
				PartPose.offset(0.0F, 7.0F, -20.0F));

		// The right fingers and claws reuse the left hand's values exactly. The set at x = 4, 0
		// and -4 with half turns about z is already symmetric, so no sign changes are needed.
		hand_right.addOrReplaceChild("finger_right0_mesh",
				CubeListBuilder.create()
						.texOffs(759, 632).addBox(-1.5F, -10.5F, -2.0F, 3.0F, 11.0F, 4.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(4.0F, 4.0F, -5.0F, 0.5071F, 0.0F, 3.1416F));

		hand_right.addOrReplaceChild("finger_claw_right0_base_mesh",
				CubeListBuilder.create()
						.texOffs(519, 578).addBox(-1.5F, -6.5F, -1.5F, 3.0F, 7.0F, 3.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(4.0F, 12.0F, -9.0F, 1.0304F, 0.0F, 3.1416F));

		hand_right.addOrReplaceChild("finger_claw_right0_tip_mesh",
				CubeListBuilder.create()
						.texOffs(641, 650).addBox(-0.5F, -5.5F, -0.5F, 1.0F, 6.0F, 1.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(4.0F, 15.0F, -14.0F, 0.9273F, 0.0F, 0.0F));

		hand_right.addOrReplaceChild("finger_right1_mesh",
				CubeListBuilder.create()
						.texOffs(735, 837).addBox(-1.5F, -12.5F, -2.0F, 3.0F, 13.0F, 4.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(0.0F, 4.0F, -5.0F, 0.4266F, 0.0F, 3.1416F));

		hand_right.addOrReplaceChild("finger_claw_right1_base_mesh",
				CubeListBuilder.create()
						.texOffs(519, 578).addBox(-1.5F, -6.5F, -1.5F, 3.0F, 7.0F, 3.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(0.0F, 12.0F, -9.0F, 1.0304F, 0.0F, 3.1416F));

		hand_right.addOrReplaceChild("finger_claw_right1_tip_mesh",
				CubeListBuilder.create()
						.texOffs(641, 650).addBox(-0.5F, -5.5F, -0.5F, 1.0F, 6.0F, 1.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(0.0F, 15.0F, -14.0F, 0.9273F, 0.0F, 0.0F));

		hand_right.addOrReplaceChild("finger_right2_mesh",
				CubeListBuilder.create()
						.texOffs(759, 632).addBox(-1.5F, -10.5F, -2.0F, 3.0F, 11.0F, 4.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(-4.0F, 4.0F, -5.0F, 0.5071F, 0.0F, 3.1416F));

		hand_right.addOrReplaceChild("finger_claw_right2_base_mesh",
				CubeListBuilder.create()
						.texOffs(519, 578).addBox(-1.5F, -6.5F, -1.5F, 3.0F, 7.0F, 3.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(-4.0F, 12.0F, -9.0F, 1.0304F, 0.0F, 3.1416F));

		hand_right.addOrReplaceChild("finger_claw_right2_tip_mesh",
				CubeListBuilder.create()
						.texOffs(641, 650).addBox(-0.5F, -5.5F, -0.5F, 1.0F, 6.0F, 1.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(-4.0F, 15.0F, -14.0F, 0.9273F, 0.0F, 0.0F));

		// The right forearm hydraulic sits at x = 6 and is otherwise posed like the left.
		elbow_right.addOrReplaceChild("forearm_hydraulic_right_mesh",
				CubeListBuilder.create()
						.texOffs(673, 860).addBox(-1.5F, -19.5F, -1.5F, 3.0F, 20.0F, 3.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(6.0F, 0.0F, 0.0F, 1.249F, 0.0F, 3.1416F));

		// The first tail segment is an empty pivot at (0, -1, 42) from body, (0, -103, 96) in
		// model space. Segment pivots carry no rotation, so their offsets simply add. Summing them
		// puts tail_12 at (-93, -114, 392), the tail drifting 93 units toward -x as it runs back.
		PartDefinition tail_1 = body.addOrReplaceChild("tail_1", CubeListBuilder.create(), PartPose.offset(0.0F, -1.0F, 42.0F));

		// Tail skin boxes are built standing up the -y axis. The x turn of -1.5708 (a quarter
		// turn) swings that length to point along +z, and the half turn about z, applied
		// afterward, leaves it there. The 36-unit skin therefore runs back across the 31 units to
		// tail_2's pivot.
		tail_1.addOrReplaceChild("tail_skin_1_mesh",
				CubeListBuilder.create()
						.texOffs(1, 636).addBox(-22.5F, -36.0F, -23.0F, 45.0F, 39.0F, 46.0F, new CubeDeformation(0.0F))
						.texOffs(1, 723).addBox(-25.5F, -35.5F, -20.0F, 51.0F, 38.0F, 40.0F, new CubeDeformation(0.0F))
						.texOffs(753, 695).addBox(-23.5F, -35.0F, -24.0F, 47.0F, 37.0F, 2.0F, new CubeDeformation(0.0F))
						.texOffs(439, 289).addBox(-20.5F, -31.5F, 22.0F, 41.0F, 30.0F, 4.0F, new CubeDeformation(0.0F))
						.texOffs(635, 998).addBox(-2.5F, -28.0F, 26.0F, 5.0F, 23.0F, 1.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(0.0F, 0.0F, 0.0F, -1.5708F, 0.0F, 3.1416F));

		// Tail scutes sit on their segment's pivot and follow it. Base and tip are siblings again,
		// with the tip 5 units higher and 3 further back. The base heights step from y = -22 at
		// tail_1 to -6 at tail_8.
		tail_1.addOrReplaceChild("tail_scute_1_base_mesh",
				CubeListBuilder.create()
						.texOffs(779, 941).addBox(-3.0F, -6.5F, -3.0F, 6.0F, 7.0F, 6.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(0.0F, -22.0F, 5.0F, -0.5404F, 0.0F, 0.0F));

		tail_1.addOrReplaceChild("tail_scute_1_tip_mesh",
				CubeListBuilder.create()
						.texOffs(499, 694).addBox(-1.5F, -5.5F, -1.5F, 3.0F, 6.0F, 3.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(0.0F, -27.0F, 8.0F, -0.9273F, 0.0F, 0.0F));

		// The second segment sits 31 units behind tail_1. As a child of tail_1, it and every later
		// segment turn with any rotation given to tail_1.
		PartDefinition tail_2 = tail_1.addOrReplaceChild("tail_2", CubeListBuilder.create(), PartPose.offset(0.0F, 0.0F, 31.0F));

		// From here each skin's rotation aims it at the next segment's pivot. xRot is -1.5708 plus
		// the pitch toward the next offset, here (0, 2, 32): -1.5708 + atan(2/32) = -1.5708 +
		// 0.0624 = -1.5084. Changing a segment's offset therefore means recomputing the previous
		// skin's angles.
		tail_2.addOrReplaceChild("tail_skin_2_mesh",
				CubeListBuilder.create()
						.texOffs(159, 803).addBox(-19.5F, -37.0F, -20.0F, 39.0F, 40.0F, 40.0F, new CubeDeformation(0.0F))
						.texOffs(289, 142).addBox(-22.5F, -36.5F, -17.0F, 45.0F, 39.0F, 34.0F, new CubeDeformation(0.0F))
						.texOffs(753, 736).addBox(-20.5F, -36.0F, -21.0F, 41.0F, 38.0F, 2.0F, new CubeDeformation(0.0F))
						.texOffs(531, 289).addBox(-17.5F, -32.5F, 19.0F, 35.0F, 31.0F, 4.0F, new CubeDeformation(0.0F))
						.texOffs(621, 998).addBox(-2.5F, -29.0F, 23.0F, 5.0F, 24.0F, 1.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(0.0F, 0.0F, 0.0F, -1.5084F, 0.0F, 3.1416F));

		tail_2.addOrReplaceChild("tail_scute_2_base_mesh",
				CubeListBuilder.create()
						.texOffs(969, 1011).addBox(-2.5F, -6.5F, -2.5F, 5.0F, 7.0F, 5.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(0.0F, -19.0F, 5.0F, -0.5404F, 0.0F, 0.0F));

		tail_2.addOrReplaceChild("tail_scute_2_tip_mesh",
				CubeListBuilder.create()
						.texOffs(887, 922).addBox(-1.0F, -5.5F, -1.0F, 2.0F, 6.0F, 2.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(0.0F, -24.0F, 8.0F, -0.9273F, 0.0F, 0.0F));

		// tail_3 sits at (0, 2, 32) from tail_2, still straight in x.
		PartDefinition tail_3 = tail_2.addOrReplaceChild("tail_3", CubeListBuilder.create(), PartPose.offset(0.0F, 2.0F, 32.0F));

		// This skin is aimed at tail_4's offset (-1, 4, 34). yRot is atan(1/34) = 0.0294 for the
		// sideways drift, and xRot is -1.5708 + atan(4/34.01) = -1.4537 for the drop.
		tail_3.addOrReplaceChild("tail_skin_3_mesh",
				CubeListBuilder.create()
						.texOffs(389, 425).addBox(-16.5F, -39.0F, -17.5F, 33.0F, 42.0F, 35.0F, new CubeDeformation(0.0F))
						.texOffs(439, 217).addBox(-19.5F, -38.5F, -14.5F, 39.0F, 41.0F, 29.0F, new CubeDeformation(0.0F))
						.texOffs(783, 778).addBox(-17.5F, -38.0F, -18.5F, 35.0F, 40.0F, 2.0F, new CubeDeformation(0.0F))
						.texOffs(645, 370).addBox(-14.5F, -34.5F, 16.5F, 29.0F, 33.0F, 4.0F, new CubeDeformation(0.0F))
						.texOffs(513, 392).addBox(-2.5F, -31.0F, 20.5F, 5.0F, 26.0F, 1.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(0.0F, 0.0F, 0.0F, -1.4537F, 0.0294F, 3.1416F));

		tail_3.addOrReplaceChild("tail_scute_3_base_mesh",
				CubeListBuilder.create()
						.texOffs(969, 1011).addBox(-2.5F, -6.5F, -2.5F, 5.0F, 7.0F, 5.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(0.0F, -16.5F, 5.0F, -0.5404F, 0.0F, 0.0F));

		tail_3.addOrReplaceChild("tail_scute_3_tip_mesh",
				CubeListBuilder.create()
						.texOffs(887, 922).addBox(-1.0F, -5.5F, -1.0F, 2.0F, 6.0F, 2.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(0.0F, -21.5F, 8.0F, -0.9273F, 0.0F, 0.0F));

		// tail_4 begins the sideways curve, 1 unit toward -x. The x offsets grow to -16 at tail_9
		// and tail_10, then ease back to -13.
		PartDefinition tail_4 = tail_3.addOrReplaceChild("tail_4", CubeListBuilder.create(), PartPose.offset(-1.0F, 4.0F, 34.0F));

		// This skin is aimed at tail_5's offset (-3, 5, 33): yRot = atan(3/33) = 0.0907 and xRot =
		// -1.5708 + atan(5/33.14) = -1.421. A zRot of -3.1416 is the same half turn as 3.1416.
		tail_4.addOrReplaceChild("tail_skin_4_mesh",
				CubeListBuilder.create()
						.texOffs(519, 504).addBox(-14.0F, -39.0F, -15.0F, 28.0F, 42.0F, 30.0F, new CubeDeformation(0.0F))
						.texOffs(527, 392).addBox(-17.0F, -38.5F, -12.0F, 34.0F, 41.0F, 24.0F, new CubeDeformation(0.0F))
						.texOffs(591, 326).addBox(-15.0F, -38.0F, -16.0F, 30.0F, 40.0F, 2.0F, new CubeDeformation(0.0F))
						.texOffs(923, 780).addBox(-12.0F, -34.5F, 14.0F, 24.0F, 33.0F, 4.0F, new CubeDeformation(0.0F))
						.texOffs(513, 392).addBox(-2.5F, -31.0F, 18.0F, 5.0F, 26.0F, 1.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(0.0F, 0.0F, 0.0F, -1.421F, 0.0907F, -3.1416F));

		tail_4.addOrReplaceChild("tail_scute_4_base_mesh",
				CubeListBuilder.create()
						.texOffs(685, 1012).addBox(-2.0F, -6.5F, -2.0F, 4.0F, 7.0F, 4.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(0.0F, -14.0F, 5.0F, -0.5404F, 0.0F, 0.0F));

		tail_4.addOrReplaceChild("tail_scute_4_tip_mesh",
				CubeListBuilder.create()
						.texOffs(887, 922).addBox(-1.0F, -5.5F, -1.0F, 2.0F, 6.0F, 2.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(0.0F, -19.0F, 8.0F, -0.9273F, 0.0F, 0.0F));

		// tail_5 sits at (-3, 5, 33) from tail_4.
		PartDefinition tail_5 = tail_4.addOrReplaceChild("tail_5", CubeListBuilder.create(), PartPose.offset(-3.0F, 5.0F, 33.0F));

		// This skin is aimed at tail_6's offset (-6, 4, 32): yRot = atan(6/32) = 0.1853 and xRot =
		// -1.5708 + atan(4/32.56) = -1.4485.
		tail_5.addOrReplaceChild("tail_skin_5_mesh",
				CubeListBuilder.create()
						.texOffs(463, 896).addBox(-11.5F, -38.0F, -13.0F, 23.0F, 41.0F, 26.0F, new CubeDeformation(0.0F))
						.texOffs(607, 936).addBox(-14.5F, -37.5F, -10.0F, 29.0F, 40.0F, 20.0F, new CubeDeformation(0.0F))
						.texOffs(897, 910).addBox(-12.5F, -37.0F, -14.0F, 25.0F, 39.0F, 2.0F, new CubeDeformation(0.0F))
						.texOffs(995, 945).addBox(-9.5F, -33.5F, 12.0F, 19.0F, 32.0F, 4.0F, new CubeDeformation(0.0F))
						.texOffs(263, 519).addBox(-2.5F, -30.0F, 16.0F, 5.0F, 25.0F, 1.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(0.0F, 0.0F, 0.0F, -1.4485F, 0.1853F, -3.1416F));

		tail_5.addOrReplaceChild("tail_scute_5_base_mesh",
				CubeListBuilder.create()
						.texOffs(685, 1012).addBox(-2.0F, -6.5F, -2.0F, 4.0F, 7.0F, 4.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(0.0F, -12.0F, 5.0F, -0.5404F, 0.0F, 0.0F));

		tail_5.addOrReplaceChild("tail_scute_5_tip_mesh",
				CubeListBuilder.create()
						.texOffs(887, 922).addBox(-1.0F, -5.5F, -1.0F, 2.0F, 6.0F, 2.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(0.0F, -17.0F, 8.0F, -0.9273F, 0.0F, 0.0F));

		// tail_6 sits at (-6, 4, 32) from tail_5.
		PartDefinition tail_6 = tail_5.addOrReplaceChild("tail_6", CubeListBuilder.create(), PartPose.offset(-6.0F, 4.0F, 32.0F));

		// This skin is aimed at tail_7's offset (-10, 1, 31): yRot = atan(10/31) = 0.312 and xRot
		// = -1.5708 + atan(1/32.57) = -1.5401.
		tail_6.addOrReplaceChild("tail_skin_6_mesh",
				CubeListBuilder.create()
						.texOffs(671, 713).addBox(-9.0F, -38.0F, -11.0F, 18.0F, 41.0F, 22.0F, new CubeDeformation(0.0F))
						.texOffs(641, 592).addBox(-12.0F, -37.5F, -8.0F, 24.0F, 40.0F, 16.0F, new CubeDeformation(0.0F))
						.texOffs(953, 902).addBox(-10.0F, -37.0F, -12.0F, 20.0F, 39.0F, 2.0F, new CubeDeformation(0.0F))
						.texOffs(645, 409).addBox(-7.0F, -33.5F, 10.0F, 14.0F, 32.0F, 4.0F, new CubeDeformation(0.0F))
						.texOffs(263, 519).addBox(-2.5F, -30.0F, 14.0F, 5.0F, 25.0F, 1.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(0.0F, 0.0F, 0.0F, -1.5401F, 0.312F, 3.1416F));

		tail_6.addOrReplaceChild("tail_scute_6_base_mesh",
				CubeListBuilder.create()
						.texOffs(533, 578).addBox(-1.5F, -6.5F, -1.5F, 3.0F, 7.0F, 3.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(0.0F, -10.0F, 5.0F, -0.5404F, 0.0F, 0.0F));

		tail_6.addOrReplaceChild("tail_scute_6_tip_mesh",
				CubeListBuilder.create()
						.texOffs(647, 650).addBox(-0.5F, -5.5F, -0.5F, 1.0F, 6.0F, 1.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(0.0F, -15.0F, 8.0F, -0.9273F, 0.0F, 0.0F));

		// tail_7 sits at (-10, 1, 31) from tail_6.
		PartDefinition tail_7 = tail_6.addOrReplaceChild("tail_7", CubeListBuilder.create(), PartPose.offset(-10.0F, 1.0F, 31.0F));

		// This skin is aimed at tail_8's offset (-13, -2, 28), so yRot = atan(13/28) = 0.4347. The
		// upward step makes the pitch negative: xRot = -1.5708 - atan(2/30.87) = -1.6355.
		tail_7.addOrReplaceChild("tail_skin_7_mesh",
				CubeListBuilder.create()
						.texOffs(817, 632).addBox(-7.0F, -36.0F, -9.0F, 14.0F, 39.0F, 18.0F, new CubeDeformation(0.0F))
						.texOffs(773, 956).addBox(-10.0F, -35.5F, -6.0F, 20.0F, 38.0F, 12.0F, new CubeDeformation(0.0F))
						.texOffs(827, 858).addBox(-8.0F, -35.0F, -10.0F, 16.0F, 37.0F, 2.0F, new CubeDeformation(0.0F))
						.texOffs(1043, 939).addBox(-5.0F, -31.5F, 8.0F, 10.0F, 30.0F, 4.0F, new CubeDeformation(0.0F))
						.texOffs(635, 998).addBox(-2.5F, -28.0F, 12.0F, 5.0F, 23.0F, 1.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(0.0F, 0.0F, 0.0F, -1.6355F, 0.4347F, 3.1416F));

		tail_7.addOrReplaceChild("tail_scute_7_base_mesh",
				CubeListBuilder.create()
						.texOffs(533, 578).addBox(-1.5F, -6.5F, -1.5F, 3.0F, 7.0F, 3.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(0.0F, -8.0F, 5.0F, -0.5404F, 0.0F, 0.0F));

		tail_7.addOrReplaceChild("tail_scute_7_tip_mesh",
				CubeListBuilder.create()
						.texOffs(647, 650).addBox(-0.5F, -5.5F, -0.5F, 1.0F, 6.0F, 1.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(0.0F, -13.0F, 8.0F, -0.9273F, 0.0F, 0.0F));

		// From tail_8 on, the segments rise as they go, with y offsets -2, -5, -6, -7 and -7
		// lifting the tail's end.
		PartDefinition tail_8 = tail_7.addOrReplaceChild("tail_8", CubeListBuilder.create(), PartPose.offset(-13.0F, -2.0F, 28.0F));

		// This skin is aimed at tail_9's offset (-16, -5, 24): yRot = atan(16/24) = 0.588 and xRot
		// = -1.5708 - atan(5/28.84) = -1.7424.
		tail_8.addOrReplaceChild("tail_skin_8_mesh",
				CubeListBuilder.create()
						.texOffs(685, 409).addBox(-5.0F, -34.0F, -7.0F, 10.0F, 37.0F, 14.0F, new CubeDeformation(0.0F))
						.texOffs(923, 856).addBox(-8.0F, -33.5F, -4.0F, 16.0F, 36.0F, 8.0F, new CubeDeformation(0.0F))
						.texOffs(999, 902).addBox(-6.0F, -33.0F, -8.0F, 12.0F, 35.0F, 2.0F, new CubeDeformation(0.0F))
						.texOffs(931, 991).addBox(-3.0F, -29.5F, 6.0F, 6.0F, 28.0F, 4.0F, new CubeDeformation(0.0F))
						.texOffs(649, 998).addBox(-2.5F, -26.0F, 10.0F, 5.0F, 21.0F, 1.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(0.0F, 0.0F, 0.0F, -1.7424F, 0.588F, 3.1416F));

		tail_8.addOrReplaceChild("tail_scute_8_base_mesh",
				CubeListBuilder.create()
						.texOffs(309, 792).addBox(-1.0F, -6.5F, -1.0F, 2.0F, 7.0F, 2.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(0.0F, -6.0F, 5.0F, -0.5404F, 0.0F, 0.0F));

		tail_8.addOrReplaceChild("tail_scute_8_tip_mesh",
				CubeListBuilder.create()
						.texOffs(647, 650).addBox(-0.5F, -5.5F, -0.5F, 1.0F, 6.0F, 1.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(0.0F, -11.0F, 8.0F, -0.9273F, 0.0F, 0.0F));

		// tail_9 sits at (-16, -5, 24) from tail_8. From here on, segments carry a skin and no
		// scutes.
		PartDefinition tail_9 = tail_8.addOrReplaceChild("tail_9", CubeListBuilder.create(), PartPose.offset(-16.0F, -5.0F, 24.0F));

		// This skin is aimed at tail_10's offset (-16, -6, 20): yRot = atan(16/20) = 0.6747 and
		// xRot = -1.5708 - atan(6/25.61) = -1.8009.
		tail_9.addOrReplaceChild("tail_skin_9_mesh",
				CubeListBuilder.create()
						.texOffs(953, 945).addBox(-5.0F, -31.0F, -5.0F, 10.0F, 34.0F, 10.0F, new CubeDeformation(0.0F))
						.texOffs(973, 819).addBox(-6.0F, -30.5F, -4.0F, 12.0F, 33.0F, 8.0F, new CubeDeformation(0.0F))
						.texOffs(947, 819).addBox(-4.0F, -30.0F, -6.0F, 8.0F, 32.0F, 2.0F, new CubeDeformation(0.0F))
						.texOffs(865, 910).addBox(-3.0F, -26.5F, 4.0F, 6.0F, 25.0F, 4.0F, new CubeDeformation(0.0F))
						.texOffs(375, 425).addBox(-2.5F, -23.0F, 8.0F, 5.0F, 18.0F, 1.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(0.0F, 0.0F, 0.0F, -1.8009F, 0.6747F, 3.1416F));

		// tail_10 sits at (-16, -6, 20) from tail_9.
		PartDefinition tail_10 = tail_9.addOrReplaceChild("tail_10", CubeListBuilder.create(), PartPose.offset(-16.0F, -6.0F, 20.0F));

		// This skin is aimed at tail_11's offset (-15, -7, 17): yRot = atan(15/17) = 0.723 and
		// xRot = -1.5708 - atan(7/22.67) = -1.8703.
		tail_10.addOrReplaceChild("tail_skin_10_mesh",
				CubeListBuilder.create()
						.texOffs(1031, 983).addBox(-3.5F, -29.0F, -3.5F, 7.0F, 32.0F, 7.0F, new CubeDeformation(0.0F))
						.texOffs(1029, 901).addBox(-4.5F, -28.5F, -2.5F, 9.0F, 31.0F, 5.0F, new CubeDeformation(0.0F))
						.texOffs(953, 991).addBox(-2.5F, -28.0F, -4.5F, 5.0F, 30.0F, 2.0F, new CubeDeformation(0.0F))
						.texOffs(247, 519).addBox(-1.5F, -24.5F, 2.5F, 3.0F, 23.0F, 4.0F, new CubeDeformation(0.0F))
						.texOffs(309, 773).addBox(-1.5F, -21.0F, 6.5F, 3.0F, 16.0F, 1.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(0.0F, 0.0F, 0.0F, -1.8703F, 0.723F, 3.1416F));

		// tail_11 sits at (-15, -7, 17) from tail_10.
		PartDefinition tail_11 = tail_10.addOrReplaceChild("tail_11", CubeListBuilder.create(), PartPose.offset(-15.0F, -7.0F, 17.0F));

		// This skin is aimed at tail_12's offset (-13, -7, 14): yRot = atan(13/14) = 0.7484 and
		// xRot = -1.5708 - atan(7/19.10) = -1.922.
		tail_11.addOrReplaceChild("tail_skin_11_mesh",
				CubeListBuilder.create()
						.texOffs(499, 659).addBox(-2.0F, -25.0F, -2.5F, 4.0F, 28.0F, 5.0F, new CubeDeformation(0.0F))
						.texOffs(839, 993).addBox(-3.0F, -24.5F, -1.5F, 6.0F, 27.0F, 3.0F, new CubeDeformation(0.0F))
						.texOffs(657, 860).addBox(-1.5F, -20.5F, 1.5F, 3.0F, 19.0F, 4.0F, new CubeDeformation(0.0F))
						.texOffs(389, 504).addBox(-0.5F, -17.0F, 5.5F, 1.0F, 12.0F, 1.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(0.0F, 0.0F, 0.0F, -1.922F, 0.7484F, 3.1416F));

		// tail_12 is the last segment, at (-13, -7, 14) from tail_11, with nothing nested under it
		// but its skin.
		PartDefinition tail_12 = tail_11.addOrReplaceChild("tail_12", CubeListBuilder.create(), PartPose.offset(-13.0F, -7.0F, 14.0F));

		// The last skin has no following pivot to aim at and carries on the curve with yRot 0.7854
		// (45 degrees) and xRot -1.9106.
		tail_12.addOrReplaceChild("tail_skin_12_mesh",
				CubeListBuilder.create()
						.texOffs(695, 902).addBox(-1.5F, -23.0F, -1.0F, 3.0F, 26.0F, 2.0F, new CubeDeformation(0.0F))
						.texOffs(359, 425).addBox(-1.5F, -18.5F, 0.0F, 3.0F, 17.0F, 4.0F, new CubeDeformation(0.0F))
						.texOffs(687, 872).addBox(-0.5F, -15.0F, 4.0F, 1.0F, 10.0F, 1.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(0.0F, 0.0F, 0.0F, -1.9106F, 0.7854F, 3.1416F));

		// The three left rib plates sit at z = -67, 8 and 37 along the body, each pivoted at x =
		// -33 and tilted 0.2094 rad (12 degrees) about z. The right plates use x = 33, -0.2094,
		// and boxes spanning -3 to 5 instead of -5 to 3, so each pair reflects across the centre.
		body.addOrReplaceChild("rib_armor_left0",
				CubeListBuilder.create()
						.texOffs(865, 858).addBox(-5.0F, -11.0F, -10.0F, 8.0F, 30.0F, 20.0F, new CubeDeformation(0.0F))
						.texOffs(263, 773).addBox(-7.5F, -9.5F, -9.5F, 3.0F, 9.0F, 19.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(-33.0F, -17.0F, -67.0F, 0.0F, 0.0F, 0.2094F));

		body.addOrReplaceChild("rib_armor_left1",
				CubeListBuilder.create()
						.texOffs(865, 858).addBox(-5.0F, -11.0F, -10.0F, 8.0F, 30.0F, 20.0F, new CubeDeformation(0.0F))
						.texOffs(263, 773).addBox(-7.5F, -9.5F, -9.5F, 3.0F, 9.0F, 19.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(-33.0F, -17.0F, 8.0F, 0.0F, 0.0F, 0.2094F));

		body.addOrReplaceChild("rib_armor_left2",
				CubeListBuilder.create()
						.texOffs(865, 858).addBox(-5.0F, -11.0F, -10.0F, 8.0F, 30.0F, 20.0F, new CubeDeformation(0.0F))
						.texOffs(263, 773).addBox(-7.5F, -9.5F, -9.5F, 3.0F, 9.0F, 19.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(-33.0F, -17.0F, 37.0F, 0.0F, 0.0F, 0.2094F));

		// The left cooling pod is a part with boxes only, pivoted at (-24, -31, -32) on body. Five
		// side vents, spaced 10 units apart from z = -20.5 to 19.5, sit on its outer face at x =
		// -13.5, with a rear plate at z = 34.5.
		body.addOrReplaceChild("cooling_pod_left",
				CubeListBuilder.create()
						.texOffs(195, 548).addBox(-10.5F, -16.0F, -28.0F, 21.0F, 14.0F, 62.0F, new CubeDeformation(0.0F))
						.texOffs(319, 773).addBox(-11.0F, -23.5F, -24.0F, 20.0F, 9.0F, 54.0F, new CubeDeformation(0.0F))
						.texOffs(637, 501).addBox(-7.5F, -25.5F, -20.5F, 13.0F, 3.0F, 47.0F, new CubeDeformation(0.0F))
						.texOffs(741, 632).addBox(-13.5F, -16.5F, -20.5F, 3.0F, 9.0F, 5.0F, new CubeDeformation(0.0F))
						.texOffs(741, 632).addBox(-13.5F, -16.5F, -10.5F, 3.0F, 9.0F, 5.0F, new CubeDeformation(0.0F))
						.texOffs(741, 632).addBox(-13.5F, -16.5F, -0.5F, 3.0F, 9.0F, 5.0F, new CubeDeformation(0.0F))
						.texOffs(741, 632).addBox(-13.5F, -16.5F, 9.5F, 3.0F, 9.0F, 5.0F, new CubeDeformation(0.0F))
						.texOffs(741, 632).addBox(-13.5F, -16.5F, 19.5F, 3.0F, 9.0F, 5.0F, new CubeDeformation(0.0F))
						.texOffs(97, 1004).addBox(-6.5F, -17.0F, 34.5F, 13.0F, 10.0F, 3.0F, new CubeDeformation(0.0F)),
				PartPose.offset(-24.0F, -31.0F, -32.0F));

		// The right rib plates use the same z positions as the left ones, so the three pairs line
		// up across the body.
		body.addOrReplaceChild("rib_armor_right0",
				CubeListBuilder.create()
						.texOffs(865, 858).addBox(-3.0F, -11.0F, -10.0F, 8.0F, 30.0F, 20.0F, new CubeDeformation(0.0F))
						.texOffs(263, 773).addBox(4.5F, -9.5F, -9.5F, 3.0F, 9.0F, 19.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(33.0F, -17.0F, -67.0F, 0.0F, 0.0F, -0.2094F));

		body.addOrReplaceChild("rib_armor_right1",
				CubeListBuilder.create()
						.texOffs(865, 858).addBox(-3.0F, -11.0F, -10.0F, 8.0F, 30.0F, 20.0F, new CubeDeformation(0.0F))
						.texOffs(263, 773).addBox(4.5F, -9.5F, -9.5F, 3.0F, 9.0F, 19.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(33.0F, -17.0F, 8.0F, 0.0F, 0.0F, -0.2094F));

		body.addOrReplaceChild("rib_armor_right2",
				CubeListBuilder.create()
						.texOffs(865, 858).addBox(-3.0F, -11.0F, -10.0F, 8.0F, 30.0F, 20.0F, new CubeDeformation(0.0F))
						.texOffs(263, 773).addBox(4.5F, -9.5F, -9.5F, 3.0F, 9.0F, 19.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(33.0F, -17.0F, 37.0F, 0.0F, 0.0F, -0.2094F));

		// The right pod at x = 24 mirrors the left: the stacked boxes shift by the reflected
		// amounts, and the vents sit at x = 10.5 to 13.5.
		body.addOrReplaceChild("cooling_pod_right",
				CubeListBuilder.create()
						.texOffs(195, 548).addBox(-10.5F, -16.0F, -28.0F, 21.0F, 14.0F, 62.0F, new CubeDeformation(0.0F))
						.texOffs(319, 773).addBox(-9.0F, -23.5F, -24.0F, 20.0F, 9.0F, 54.0F, new CubeDeformation(0.0F))
						.texOffs(637, 501).addBox(-5.5F, -25.5F, -20.5F, 13.0F, 3.0F, 47.0F, new CubeDeformation(0.0F))
						.texOffs(741, 632).addBox(10.5F, -16.5F, -20.5F, 3.0F, 9.0F, 5.0F, new CubeDeformation(0.0F))
						.texOffs(741, 632).addBox(10.5F, -16.5F, -10.5F, 3.0F, 9.0F, 5.0F, new CubeDeformation(0.0F))
						.texOffs(741, 632).addBox(10.5F, -16.5F, -0.5F, 3.0F, 9.0F, 5.0F, new CubeDeformation(0.0F))
						.texOffs(741, 632).addBox(10.5F, -16.5F, 9.5F, 3.0F, 9.0F, 5.0F, new CubeDeformation(0.0F))
						.texOffs(741, 632).addBox(10.5F, -16.5F, 19.5F, 3.0F, 9.0F, 5.0F, new CubeDeformation(0.0F))
						.texOffs(97, 1004).addBox(-6.5F, -17.0F, 34.5F, 13.0F, 10.0F, 3.0F, new CubeDeformation(0.0F)),
				PartPose.offset(24.0F, -31.0F, -32.0F));

		// Packs the mesh with a 2048 by 1024 texture size, the space in which every texOffs corner
		// above is measured. A texture drawn with this model needs the same 2:1 proportions, or
		// every box samples the wrong region.
		return LayerDefinition.create(meshdefinition, 2048, 1024);
	}

	/**
	 * Draws the whole model by rendering the root part, which recurses through every descendant.
	 * Each part's offset and rotation are pushed onto the pose stack before its boxes and children
	 * are drawn, then popped. Light, overlay and colour reach every box unchanged, and a part
	 * whose visible flag is false is skipped along with all of its children.
	 */
	@Override
	public void renderToBuffer(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay, int color) {
		root.render(poseStack, buffer, packedLight, packedOverlay, color);
	}

	@Override
	public void setupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
	}
}
