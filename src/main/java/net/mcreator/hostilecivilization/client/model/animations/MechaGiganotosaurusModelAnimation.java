package net.mcreator.hostilecivilization.client.model.animations;

import net.minecraft.client.animation.AnimationChannel;
import net.minecraft.client.animation.AnimationDefinition;
import net.minecraft.client.animation.Keyframe;
import net.minecraft.client.animation.KeyframeAnimations;

/**
 * Keyframe clips of the mecha giganotosaurus, one per action, on the bones of
 * ModelMechaGiganotosaurusModel. Lengths follow the action lengths in MechaAction (20 ticks a
 * second); idle_machine and walk_heavy loop, the rest play once. Rotations are in degrees.
 */
public class MechaGiganotosaurusModelAnimation {
	public static final AnimationDefinition idle_machine = AnimationDefinition.Builder.withLength(3.0F).looping()
			.addAnimation("body", position(0, 0, 0, 0, 1.5F, 0, -1, 0, 3, 0, 0, 0))
			.addAnimation("neck", rotation(0, 0, 0, 0, 1.5F, -3, 0, 0, 3, 0, 0, 0))
			.addAnimation("tail_1", rotation(0, 0, -4, 0, 1.5F, 0, 4, 0, 3, 0, -4, 0)).build();
	public static final AnimationDefinition walk_heavy = AnimationDefinition.Builder.withLength(1.6F).looping()
			.addAnimation("leg_left", rotation(0, 0, 0, 0, 0.4F, 25, 0, 0, 0.8F, 0, 0, 0, 1.2F, -25, 0, 0, 1.6F, 0, 0, 0))
			.addAnimation("leg_right", rotation(0, 0, 0, 0, 0.4F, -25, 0, 0, 0.8F, 0, 0, 0, 1.2F, 25, 0, 0, 1.6F, 0, 0, 0))
			.addAnimation("body", position(0, 0, 0, 0, 0.4F, 0, -2, 0, 0.8F, 0, 0, 0, 1.2F, 0, -2, 0, 1.6F, 0, 0, 0))
			.addAnimation("tail_1", rotation(0, 0, 6, 0, 0.8F, 0, -6, 0, 1.6F, 0, 6, 0)).build();
	// The bite lands at tick 9 (0.45 s): the neck lunges as the jaw snaps shut.
	public static final AnimationDefinition bite = AnimationDefinition.Builder.withLength(0.9F)
			.addAnimation("neck", rotation(0, 0, 0, 0, 0.3F, -10, 0, 0, 0.45F, 15, 0, 0, 0.9F, 0, 0, 0))
			.addAnimation("jaw", rotation(0, 0, 0, 0, 0.3F, 30, 0, 0, 0.45F, 0, 0, 0)).build();
	// The sound plays at tick 4 (0.2 s) with the jaw wide open; the head stays raised until 2 s.
	public static final AnimationDefinition roar = AnimationDefinition.Builder.withLength(2.6F)
			.addAnimation("neck", rotation(0, 0, 0, 0, 0.5F, -25, 0, 0, 2.0F, -25, 0, 0, 2.6F, 0, 0, 0))
			.addAnimation("jaw", rotation(0, 0, 0, 0, 0.2F, 40, 0, 0, 2.0F, 40, 0, 0, 2.6F, 0, 0, 0)).build();
	public static final AnimationDefinition hurt = AnimationDefinition.Builder.withLength(0.6F)
			.addAnimation("body", rotation(0, 0, 0, 0, 0.15F, 0, 0, -6, 0.6F, 0, 0, 0))
			.addAnimation("neck", rotation(0, 0, 0, 0, 0.15F, 10, 0, 0, 0.6F, 0, 0, 0)).build();
	// Topples onto its side by 2.4 s and stays down until the entity is removed at tick 96.
	public static final AnimationDefinition death = AnimationDefinition.Builder.withLength(4.8F)
			.addAnimation("body", rotation(0, 0, 0, 0, 2.4F, 0, 0, 85, 4.8F, 0, 0, 85))
			.addAnimation("body", position(0, 0, 0, 0, 2.4F, 0, -60, 0, 4.8F, 0, -60, 0))
			.addAnimation("neck", rotation(0, 0, 0, 0, 2.4F, 30, 0, 0, 4.8F, 30, 0, 0))
			.addAnimation("jaw", rotation(0, 0, 0, 0, 1.0F, 25, 0, 0, 4.8F, 20, 0, 0)).build();
	// The beam pulses from tick 29 to 44 (1.45 to 2.2 s) out of the open jaw.
	public static final AnimationDefinition omega_maw_cannon = AnimationDefinition.Builder.withLength(3.0F)
			.addAnimation("neck", rotation(0, 0, 0, 0, 1.2F, -8, 0, 0, 2.4F, -8, 0, 0, 3.0F, 0, 0, 0))
			.addAnimation("jaw", rotation(0, 0, 0, 0, 1.2F, 35, 0, 0, 2.4F, 35, 0, 0, 3.0F, 0, 0, 0)).build();
	// The reactor pods open from tick 8 to 58 (0.4 to 2.9 s) while the body sweeps the beams
	// across from tick 21 to 54 (1.05 to 2.7 s).
	public static final AnimationDefinition twin_reactor_sweep = AnimationDefinition.Builder.withLength(3.4F)
			.addAnimation("cooling_pod_left", rotation(0, 0, 0, 0, 0.4F, 0, 0, -35, 2.9F, 0, 0, -35, 3.4F, 0, 0, 0))
			.addAnimation("cooling_pod_right", rotation(0, 0, 0, 0, 0.4F, 0, 0, 35, 2.9F, 0, 0, 35, 3.4F, 0, 0, 0))
			.addAnimation("body", rotation(0, 0, 0, 0, 1.05F, 0, -20, 0, 2.7F, 0, 20, 0, 3.4F, 0, 0, 0)).build();
	// Left and right stomps land at ticks 31 and 44 (1.55 and 2.2 s), the central blast at tick 53
	// (2.65 s).
	public static final AnimationDefinition extinction_protocol = AnimationDefinition.Builder.withLength(4.6F)
			.addAnimation("leg_left", rotation(0, 0, 0, 0, 1.2F, -30, 0, 0, 1.55F, 0, 0, 0))
			.addAnimation("leg_right", rotation(0, 0, 0, 0, 1.85F, -30, 0, 0, 2.2F, 0, 0, 0))
			.addAnimation("neck", rotation(0, 0, 0, 0, 2.4F, -30, 0, 0, 2.65F, 10, 0, 0, 4.6F, 0, 0, 0))
			.addAnimation("jaw", rotation(0, 0, 0, 0, 2.4F, 35, 0, 0, 3.4F, 35, 0, 0, 4.6F, 0, 0, 0))
			.addAnimation("cooling_pod_left", rotation(0, 0, 0, 0, 1.0F, 0, 0, -35, 3.6F, 0, 0, -35, 4.6F, 0, 0, 0))
			.addAnimation("cooling_pod_right", rotation(0, 0, 0, 0, 1.0F, 0, 0, 35, 3.6F, 0, 0, 35, 4.6F, 0, 0, 0)).build();

	/**
	 * Frames come in fours: the time in seconds, then the x, y and z angles in degrees.
	 */
	private static AnimationChannel rotation(float... frames) {
		return channel(AnimationChannel.Targets.ROTATION, true, frames);
	}

	/**
	 * Frames come in fours: the time in seconds, then the x, y and z offsets in pixels.
	 */
	private static AnimationChannel position(float... frames) {
		return channel(AnimationChannel.Targets.POSITION, false, frames);
	}

	private static AnimationChannel channel(AnimationChannel.Target target, boolean degrees, float[] frames) {
		Keyframe[] keyframes = new Keyframe[frames.length / 4];
		for (int i = 0; i < keyframes.length; i++) {
			float x = frames[i * 4 + 1], y = frames[i * 4 + 2], z = frames[i * 4 + 3];
			keyframes[i] = new Keyframe(frames[i * 4], degrees ? KeyframeAnimations.degreeVec(x, y, z) : KeyframeAnimations.posVec(x, y, z),
					AnimationChannel.Interpolations.LINEAR);
		}
		return new AnimationChannel(target, keyframes);
	}
}
