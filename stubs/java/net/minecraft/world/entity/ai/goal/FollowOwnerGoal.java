// Part of the stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1); written from the mod's callers.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import javax.annotation.Nullable;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;

/** A tamed animal follows its owner beyond a start distance; farther than 12 blocks it teleports next to the owner. */
public class FollowOwnerGoal extends Goal {
	private final TamableAnimal tamable;
	@Nullable
	private LivingEntity owner;
	private final double speedModifier;
	private final float startDistance, stopDistance;
	private int timeToRecalcPath;

	public FollowOwnerGoal(TamableAnimal tamable, double speedModifier, float startDistance, float stopDistance) {
		this.tamable = tamable;
		this.speedModifier = speedModifier;
		this.startDistance = startDistance;
		this.stopDistance = stopDistance;
		setFlags(EnumSet.of(Flag.MOVE, Flag.LOOK));
	}

	@Override
	public boolean canUse() {
		LivingEntity o = tamable.getOwner();
		if (o == null || o.isSpectator() || tamable.unableToMoveToOwner() || tamable.distanceToSqr(o) < (double) startDistance * startDistance)
			return false;
		owner = o;
		return true;
	}

	@Override
	public boolean canContinueToUse() {
		return owner != null && !tamable.getNavigation().isDone() && !tamable.unableToMoveToOwner() && tamable.distanceToSqr(owner) > (double) stopDistance * stopDistance;
	}

	@Override
	public void start() {
		// Only the timer is reset here; Minecraft's goal also sets the mob's water pathfinding
		// malus to zero in start and restores it in stop.
		timeToRecalcPath = 0;
	}

	@Override
	public void stop() {
		owner = null;
		tamable.getNavigation().stop();
	}

	@Override
	public void tick() {
		if (owner == null)
			return;
		// This stub always turns toward the owner, while Minecraft skips looking on ticks when it
		// will teleport instead.
		tamable.getLookControl().setLookAt(owner, 10.0F, tamable.getMaxHeadXRot());
		if (--timeToRecalcPath <= 0) {
			timeToRecalcPath = adjustedTickDelay(10);
			if (tamable.shouldTryTeleportToOwner())
				tamable.tryToTeleportToOwner();
			else
				tamable.getNavigation().moveTo(owner, speedModifier);
		}
	}
}
