// Part of the stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1); written from the mod's callers.
package net.minecraft.world.entity.ai.goal.target;

import javax.annotation.Nullable;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;

/** A goal that picks the mob's target; keeps it while it is alive, in follow range and (if asked) seen. */
public abstract class TargetGoal extends Goal {
	protected final Mob mob;
	protected final boolean mustSee;
	private final boolean mustReach;
	@Nullable
	protected LivingEntity targetMob;
	protected int unseenMemoryTicks = 60;
	private int unseenTicks;

	public TargetGoal(Mob mob, boolean mustSee) {
		this(mob, mustSee, false);
	}

	public TargetGoal(Mob mob, boolean mustSee, boolean mustReach) {
		this.mob = mob;
		this.mustSee = mustSee;
		this.mustReach = mustReach;
	}

	@Override
	public boolean canContinueToUse() {
		LivingEntity target = mob.getTarget();
		if (target == null)
			target = targetMob;
		if (target == null || !mob.canAttack(target) || mob.isAlliedTo(target))
			return false;
		double d = getFollowDistance();
		if (mob.distanceToSqr(target) > d * d)
			return false;
		if (mustSee) {
			if (mob.getSensing().hasLineOfSight(target))
				unseenTicks = 0;
			else if (++unseenTicks > reducedTickDelay(unseenMemoryTicks))
				return false;
		}
		mob.setTarget(target);
		return true;
	}

	protected double getFollowDistance() {
		return mob.getAttributes().hasAttribute(Attributes.FOLLOW_RANGE) ? mob.getAttributeValue(Attributes.FOLLOW_RANGE) : 16.0;
	}

	@Override
	public void start() {
		unseenTicks = 0;
	}

	@Override
	public void stop() {
		mob.setTarget(null);
		targetMob = null;
	}

	/** No pathfinding here, so mustReach does not narrow the choice. */
	protected boolean canAttack(@Nullable LivingEntity target, TargetingConditions conditions) {
		return target != null && conditions.test(mob, target);
	}
}
