package net.mcreator.hostilecivilization.client.model.animations;

import net.minecraft.client.animation.AnimationDefinition;

/**
 * Keyframe clips of the friendly mecha giganotosaurus. ModelFriendlyMechaGiganotosaurusModel has
 * every bone the hostile clips move (plus the saddle and rider seat, which ride along on the
 * body), and FriendlyAction has the same lengths, so the clips are the hostile ones.
 */
public class FriendlyMechaGiganotosaurusModelAnimation {
	public static final AnimationDefinition idle_machine = MechaGiganotosaurusModelAnimation.idle_machine;
	public static final AnimationDefinition walk_heavy = MechaGiganotosaurusModelAnimation.walk_heavy;
	public static final AnimationDefinition bite = MechaGiganotosaurusModelAnimation.bite;
	public static final AnimationDefinition roar = MechaGiganotosaurusModelAnimation.roar;
	public static final AnimationDefinition hurt = MechaGiganotosaurusModelAnimation.hurt;
	public static final AnimationDefinition death = MechaGiganotosaurusModelAnimation.death;
	public static final AnimationDefinition omega_maw_cannon = MechaGiganotosaurusModelAnimation.omega_maw_cannon;
	public static final AnimationDefinition twin_reactor_sweep = MechaGiganotosaurusModelAnimation.twin_reactor_sweep;
	public static final AnimationDefinition extinction_protocol = MechaGiganotosaurusModelAnimation.extinction_protocol;
}
