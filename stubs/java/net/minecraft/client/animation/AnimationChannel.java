// Part of the stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1); written from the mod's callers.
package net.minecraft.client.animation;

import org.joml.Vector3f;

import net.minecraft.client.model.geom.ModelPart;

/** The keyframes of one property (position, rotation or scale) of one bone. */
public record AnimationChannel(Target target, Keyframe... keyframes) {
	/** What a channel moves on a part. */
	public interface Target {
		void apply(ModelPart part, Vector3f value);
	}

	/** How a value is found between two keyframes. */
	public interface Interpolation {
		Vector3f apply(Vector3f dest, float progress, Keyframe[] keyframes, int from, int to, float scale);
	}

	/** The three properties. */
	public static final class Targets {
		public static final Target POSITION = ModelPart::offsetPos;
		public static final Target ROTATION = ModelPart::offsetRotation;
		public static final Target SCALE = ModelPart::offsetScale;

		private Targets() {
		}
	}

	/** Straight-line and smooth (Catmull-Rom) blending. */
	public static final class Interpolations {
		public static final Interpolation LINEAR = (dest, t, k, from, to, scale) -> {
			Vector3f a = k[from].target(), b = k[to].target();
			return a.lerp(b, t, dest).mul(scale);
		};
		public static final Interpolation CATMULLROM = (dest, t, k, from, to, scale) -> {
			Vector3f p0 = k[Math.max(0, from - 1)].target(), p1 = k[from].target(), p2 = k[to].target(), p3 = k[Math.min(k.length - 1, to + 1)].target();
			return dest.set(cr(t, p0.x(), p1.x(), p2.x(), p3.x()), cr(t, p0.y(), p1.y(), p2.y(), p3.y()), cr(t, p0.z(), p1.z(), p2.z(), p3.z())).mul(scale);
		};

		private Interpolations() {
		}

		private static float cr(float t, float p0, float p1, float p2, float p3) {
			return 0.5F * (2 * p1 + (p2 - p0) * t + (2 * p0 - 5 * p1 + 4 * p2 - p3) * t * t + (3 * p1 - p0 - 3 * p2 + p3) * t * t * t);
		}
	}
}
