/*
 * Draws a visual-effect entity as colored quads with no texture coordinates, pushed into the
 * lightning render type's buffer, in one of several modes: a charge orb, three recolored beams or
 * a reactor charge. Each frame, render reads age, progress, size, mode and end point from the
 * entity, combines an intro ramp and an outro ramp into one fade, and dispatches to a shape
 * builder. Every shape reduces to rings and segments, and each segment becomes two crossed quads
 * through quad and vertex. Every alpha passes through alpha, so the whole effect fades together,
 * and zero-alpha or zero-width pieces are skipped.
 */
package net.mcreator.hostilecivilization.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.mcreator.hostilecivilization.entity.MechaGiganotosaurusVFXEntity;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.culling.Frustum;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.phys.Vec3;

import org.joml.Matrix4f;

/**
 * Renders the effects as layered geometry built from explicit quads on the lightning
 * render type: rings, ribbons, rails and spiral energy strands.
 */
public class MechaGiganotosaurusVFXRenderer extends EntityRenderer<MechaGiganotosaurusVFXEntity> {

	/**
	 * Returned only by getTextureLocation; the quads drawn in render carry position and color
	 * only.
	 */
	private static final ResourceLocation TEXTURE =
			ResourceLocation.fromNamespaceAndPath("hostile_civilization",
					"textures/entities/mecha_giganotosaurus.png");

	public MechaGiganotosaurusVFXRenderer(EntityRendererProvider.Context context) {
		super(context);
	}

	@Override
	public ResourceLocation getTextureLocation(MechaGiganotosaurusVFXEntity entity) {
		return TEXTURE;
	}

	@Override
	public boolean shouldRender(MechaGiganotosaurusVFXEntity entity, Frustum frustum,
			double cameraX, double cameraY, double cameraZ) {
		// Ignores the frustum and culls by squared distance alone, so the effect draws within 320
		// blocks of the camera even when off-screen.
		return entity.distanceToSqr(cameraX, cameraY, cameraZ) < 320.0D * 320.0D;
	}

	@Override
	public void render(MechaGiganotosaurusVFXEntity entity, float entityYaw,
			float partialTick, PoseStack poseStack, MultiBufferSource buffers, int packedLight) {
		// The lightning render type takes position and color per vertex, which is exactly what
		// vertex supplies.
		VertexConsumer v = buffers.getBuffer(RenderType.lightning());
		Matrix4f m = poseStack.last().pose();

		float age = entity.age(partialTick);
		float progress = entity.progress(partialTick);
		float size = entity.size();
		// Reaches full strength once age is at least 1/0.55, about 1.82; at age 1 it is 0.55.
		float intro = Mth.clamp(age * 0.55f, 0f, 1f);
		// Stays at 1 until progress reaches 0.8, then drops linearly to 0 at progress 1. With age
		// 1 and progress 0.9, fade is 0.55 × 0.5 = 0.275, and alpha(220) gives 60.
		float outro = Mth.clamp((1f - progress) * 5f, 0f, 1f);
		float fade = intro * outro;

		// Beams start at Vec3.ZERO in pose space, so this end point is taken relative to the
		// entity's origin.
		Vec3 end = entity.endLocal();
		// Modes 4 and 5, and any other unlisted value, fall through to the default orb.
		switch (entity.mode()) {
			case 0 -> chargeOrb(v, m, Vec3.ZERO, size, fade, age, 45, 220, 255);
			case 1 -> beam(v, m, Vec3.ZERO, end, size, fade, age,
					35, 205, 255, 225, 252, 255);
			case 2 -> beam(v, m, Vec3.ZERO, end, size, fade, age,
					20, 190, 255, 210, 250, 255);
			case 3 -> beam(v, m, Vec3.ZERO, end, size, fade, age,
					255, 35, 205, 255, 215, 248);
			case 6 -> reactorCharge(v, m, Vec3.ZERO, size, fade, progress, age);
			default -> chargeOrb(v, m, Vec3.ZERO, size, fade, age, 45, 220, 255);
		}
		super.render(entity, entityYaw, partialTick, poseStack, buffers, packedLight);
	}

	private static void chargeOrb(VertexConsumer v, Matrix4f m, Vec3 center, float size,
			float fade, float age, int r, int g, int b) {
		// Pulse swings between 0.64 and 1.0, so the main ring radius ranges from about 0.24 to
		// 0.38 of size.
		float pulse = 0.82f + 0.18f * Mth.sin(age * 0.8f);
		float radius = size * 0.38f * pulse;
		ringXZ(v, m, center, radius, size * 0.028f, 32, r, g, b, alpha(220, fade));
		ringXY(v, m, center, radius * 0.88f, size * 0.020f, 30, 220, 250, 255, alpha(235, fade));
		ringYZ(v, m, center, radius * 0.74f, size * 0.014f, 28, r, g, b, alpha(200, fade));
		// Ten filaments run from a wobbling orbit into the center. Their angles are spaced π/5
		// apart, so together they cover a full circle.
		for (int i = 0; i < 10; i++) {
			double a = age * 0.22 + Math.PI * i / 5.0;
			Vec3 p = center.add(Math.cos(a) * radius * 1.55, Math.sin(a * 1.7) * radius * 0.75, Math.sin(a) * radius * 1.55);
			segment(v, m, p, center, size * 0.010f, r, g, b, alpha(155, fade));
		}
	}

	private static void beam(VertexConsumer v, Matrix4f m, Vec3 start, Vec3 end, float size,
			float fade, float age, int outerR, int outerG, int outerB,
			int coreR, int coreG, int coreB) {
		Vec3 delta = end.subtract(start);
		// Stops before normalize can divide a near-zero vector.
		if (delta.lengthSqr() < 0.00001) {
			return;
		}
		Vec3 axis = delta.normalize();
		Vec3 side = perpendicular(axis);
		// Together with side, this gives an orthonormal frame around the beam axis, which the
		// rails, spirals and end spikes use.
		Vec3 up = axis.cross(side).normalize();
		float pulse = 0.88f + 0.12f * Mth.sin(age * 2.15f);
		float auraWidth = size * 0.62f * pulse;
		float plasmaWidth = size * 0.39f * pulse;
		float coreWidth = size * 0.155f;

		// The three layers are nested: the widest and faintest goes first, and the narrow opaque
		// core goes last.
		segment(v, m, start, end, auraWidth, outerR, outerG, outerB, alpha(75, fade));
		segment(v, m, start, end, plasmaWidth, outerR, outerG, outerB, alpha(190, fade));
		segment(v, m, start, end, coreWidth, coreR, coreG, coreB, alpha(255, fade));

		// Each rail sits this far to one side of the axis, between 0.125 and 0.195 of size as the
		// sine moves.
		double railOffset = size * (0.16 + 0.035 * Mth.sin(age * 1.35f));
		segment(v, m, start.add(side.scale(railOffset)), end.add(side.scale(railOffset)),
				size * 0.095f, coreR, coreG, coreB, alpha(205, fade));
		segment(v, m, start.add(side.scale(-railOffset)), end.add(side.scale(-railOffset)),
				size * 0.095f, outerR, outerG, outerB, alpha(185, fade));

		int steps = 24;
		// Holds each strand's previous point. Every strand starts at start, so its first piece
		// grows out of the beam origin.
		Vec3[] last = new Vec3[]{start, start, start, start};
		for (int i = 1; i <= steps; i++) {
			double t = i / (double) steps;
			// The taper is zero at both ends and 1 at the midpoint, so the spirals pinch in to the
			// start and the end.
			double taper = Math.sin(t * Math.PI);
			Vec3 base = start.add(delta.scale(t));
			for (int strand = 0; strand < 4; strand++) {
				double phase = strand * Math.PI * 0.5;
				// Strand 0 sweeps 6.5π over the length, about 3.25 turns, and each later strand
				// adds 0.35π. The phase offsets the four strands by a quarter turn each.
				double angle = t * Math.PI * (6.5 + strand * 0.35) + age * (0.72 + strand * 0.06) + phase;
				double radius = size * (0.22 + strand * 0.018) * taper;
				Vec3 p = base.add(side.scale(Math.cos(angle) * radius))
						.add(up.scale(Math.sin(angle) * radius));
				// Strands 0 and 1 are drawn thicker and more opaque. Even-numbered strands take
				// the core color and odd-numbered ones the outer color.
				segment(v, m, last[strand], p, size * (strand < 2 ? 0.048f : 0.034f),
						(strand % 2 == 0) ? coreR : outerR,
						(strand % 2 == 0) ? coreG : outerG,
						(strand % 2 == 0) ? coreB : outerB,
						alpha(strand < 2 ? 230 : 185, fade));
				last[strand] = p;
			}
		}

		// Eight spikes fan out radially from the end point to 1.25 × size, rotating slowly with
		// age.
		for (int i = 0; i < 8; i++) {
			double a = Math.PI * 2.0 * i / 8.0 + age * 0.08;
			Vec3 spikeEnd = end.add(side.scale(Math.cos(a) * size * 1.25))
					.add(up.scale(Math.sin(a) * size * 1.25));
			segment(v, m, end, spikeEnd, size * 0.025f, coreR, coreG, coreB, alpha(190, fade));
		}
	}

	private static void reactorCharge(VertexConsumer v, Matrix4f m, Vec3 center, float size,
			float fade, float progress, float age) {
		float pulse = 0.78f + 0.22f * Mth.sin(age * 0.9f);
		// Four rings stack upward by 0.035 × size each. Their radius widens from 0.12 to 0.39 of
		// size, their width thins, their color alternates, and their alpha falls as 220, 196, 172,
		// 148.
		for (int i = 0; i < 4; i++) {
			float radius = size * (0.12f + i * 0.09f) * pulse;
			ringXZ(v, m, center.add(0, i * size * 0.035, 0), radius, size * (0.018f - i * 0.002f), 32,
					i % 2 == 0 ? 40 : 230,
					i % 2 == 0 ? 205 : 60,
					255,
					alpha(220 - i * 24, fade));
		}
		int spokes = 8;
		for (int i = 0; i < spokes; i++) {
			double a = Math.PI * 2.0 * i / spokes + age * 0.11;
			// Progress raises the spoke tips from 0.10 to 0.28 of size above the center.
			Vec3 p = center.add(Math.cos(a) * size * 0.55, size * (0.10 + progress * 0.18), Math.sin(a) * size * 0.55);
			segment(v, m, center, p, size * 0.012f, 140, 100, 255, alpha(155, fade));
		}
	}

	private static void ringXZ(VertexConsumer v, Matrix4f m, Vec3 center, float radius,
			float width, int steps, int r, int g, int b, int alpha) {
		ringPlane(v, m, center, new Vec3(1, 0, 0), new Vec3(0, 0, 1), radius, width, steps, r, g, b, alpha);
	}

	private static void ringXY(VertexConsumer v, Matrix4f m, Vec3 center, float radius,
			float width, int steps, int r, int g, int b, int alpha) {
		ringPlane(v, m, center, new Vec3(1, 0, 0), new Vec3(0, 1, 0), radius, width, steps, r, g, b, alpha);
	}

	private static void ringYZ(VertexConsumer v, Matrix4f m, Vec3 center, float radius,
			float width, int steps, int r, int g, int b, int alpha) {
		ringPlane(v, m, center, new Vec3(0, 1, 0), new Vec3(0, 0, 1), radius, width, steps, r, g, b, alpha);
	}

	private static void ringPlane(VertexConsumer v, Matrix4f m, Vec3 center,
			Vec3 axisA, Vec3 axisB, float radius, float width, int steps,
			int r, int g, int b, int alpha) {
		// A zero radius would collapse every chord into a point, so the ring is skipped.
		if (radius <= 0.0f || alpha <= 0) {
			return;
		}
		for (int i = 0; i < steps; i++) {
			double a = Math.PI * 2.0 * i / steps;
			// Chord i ends at the angle where chord i+1 begins, and the last chord ends at 2π,
			// which closes the ring.
			double b2 = Math.PI * 2.0 * (i + 1) / steps;
			Vec3 p = center.add(axisA.scale(Math.cos(a) * radius)).add(axisB.scale(Math.sin(a) * radius));
			Vec3 q = center.add(axisA.scale(Math.cos(b2) * radius)).add(axisB.scale(Math.sin(b2) * radius));
			segment(v, m, p, q, width, r, g, b, alpha);
		}
	}

	private static Vec3 perpendicular(Vec3 axis) {
		// Crosses with world up. When the axis is nearly vertical, the squared length falls below
		// 0.01 (sine of the angle under 0.1), and world X is used instead.
		Vec3 side = axis.cross(new Vec3(0, 1, 0));
		if (side.lengthSqr() < 0.01) {
			side = axis.cross(new Vec3(1, 0, 0));
		}
		return side.normalize();
	}

	/**
	 * Draws a segment as two crossed rectangular ribbons whose half-width is {@code width}.
	 */
	private static void segment(VertexConsumer v, Matrix4f m, Vec3 a, Vec3 b, float width,
			int r, int g, int blue, int alpha) {
		if (alpha <= 0 || width <= 0.0f) {
			return;
		}
		Vec3 delta = b.subtract(a);
		// A near-zero length would make normalize unusable, so coincident endpoints draw nothing.
		if (delta.lengthSqr() < 0.000001) {
			return;
		}
		Vec3 direction = delta.normalize();
		Vec3 side = perpendicular(direction).scale(width);
		// Up is perpendicular to both the direction and side. The second ribbon therefore crosses
		// the first at a right angle, so a thin segment stays visible from most viewing angles.
		Vec3 up = direction.cross(side).normalize().scale(width);
		quad(v, m,
				a.subtract(side), a.add(side), b.add(side), b.subtract(side), r, g, blue, alpha);
		quad(v, m,
				a.subtract(up), a.add(up), b.add(up), b.subtract(up), r, g, blue, alpha);
	}

	private static void quad(VertexConsumer v, Matrix4f m, Vec3 a, Vec3 b, Vec3 c, Vec3 d,
			int r, int g, int blue, int alpha) {
		// The four vertices are emitted in perimeter order a, b, c, d, which the quad-based buffer
		// needs to form one rectangle.
		vertex(v, m, a, r, g, blue, alpha);
		vertex(v, m, b, r, g, blue, alpha);
		vertex(v, m, c, r, g, blue, alpha);
		vertex(v, m, d, r, g, blue, alpha);
	}

	private static void vertex(VertexConsumer v, Matrix4f m, Vec3 p, int r, int g, int blue, int alpha) {
		v.addVertex(m, (float) p.x, (float) p.y, (float) p.z).setColor(r, g, blue, alpha);
	}

	private static int alpha(int base, float fade) {
		// The clamp keeps the byte range even if a base or fade outside the normal range pushes
		// the product past it.
		return Mth.clamp((int) (base * fade), 0, 255);
	}
}
