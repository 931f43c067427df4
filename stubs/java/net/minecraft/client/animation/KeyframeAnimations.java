// Part of the stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1); written from the mod's callers.
package net.minecraft.client.animation;

import org.joml.Vector3f;

import net.minecraft.client.model.HierarchicalModel;

/** Keyframe values (positions, degrees, scales) and the applying of a clip to a model's parts at a time. */
public final class KeyframeAnimations {
	private KeyframeAnimations() {
	}

	/** Adds the clip's values at that time (ms since the start) to the parts of the model; bones the model lacks are skipped. */
	public static void animate(HierarchicalModel<?> model, AnimationDefinition clip, long elapsedMillis, float scale, Vector3f cache) {
		float t = elapsedMillis / 1000.0F;
		if (clip.looping() && clip.lengthInSeconds() > 0)
			t %= clip.lengthInSeconds();
		float time = t;
		clip.boneAnimations().forEach((bone, channels) -> model.getAnyDescendantWithName(bone).ifPresent(part -> {
			for (AnimationChannel channel : channels) {
				Keyframe[] k = channel.keyframes();
				if (k.length == 0)
					continue;
				int from = 0;
				while (from + 1 < k.length && k[from + 1].timestamp() <= time)
					from++;
				int to = Math.min(k.length - 1, from + 1);
				float span = k[to].timestamp() - k[from].timestamp();
				float progress = span > 0 ? Math.min(1.0F, Math.max(0.0F, (time - k[from].timestamp()) / span)) : 0.0F;
				k[to].interpolation().apply(cache, progress, k, from, to, scale);
				channel.target().apply(part, cache);
			}
		}));
	}

	/** A position; model y grows downward, so y is turned over. */
	public static Vector3f posVec(float x, float y, float z) {
		return new Vector3f(x, -y, z);
	}

	public static Vector3f degreeVec(float x, float y, float z) {
		return new Vector3f((float) Math.toRadians(x), (float) Math.toRadians(y), (float) Math.toRadians(z));
	}

	/** A scale, kept as the difference from 1 that is added to a part's scale. */
	public static Vector3f scaleVec(double x, double y, double z) {
		return new Vector3f((float) (x - 1.0), (float) (y - 1.0), (float) (z - 1.0));
	}
}
