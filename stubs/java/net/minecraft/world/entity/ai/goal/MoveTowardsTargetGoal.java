// Part of the stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1); written from the mod's callers.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import javax.annotation.Nullable;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;

/** Sends the mob toward its target while the target is within a distance. */
public class MoveTowardsTargetGoal extends Goal {
	private final PathfinderMob mob;
	@Nullable
	private LivingEntity target;
	private double wantedX, wantedY, wantedZ;
	private final double speedModifier;
	private final float within;

	public MoveTowardsTargetGoal(PathfinderMob mob, double speedModifier, float within) {
		this.mob = mob;
		this.speedModifier = speedModifier;
		this.within = within;
		setFlags(EnumSet.of(Flag.MOVE));
	}

	@Override
	public boolean canUse() {
		target = mob.getTarget();
		if (target == null || target.distanceToSqr(mob) > (double) within * within)
			return false;
		wantedX = target.getX();
		wantedY = target.getY();
		wantedZ = target.getZ();
		return true;
	}

	@Override
	public boolean canContinueToUse() {
		return !mob.getNavigation().isDone() && target != null && target.isAlive() && target.distanceToSqr(mob) < (double) within * within;
	}

	@Override
	public void stop() {
		target = null;
	}

	@Override
	public void start() {
		mob.getNavigation().moveTo(wantedX, wantedY, wantedZ, speedModifier);
	}
}
