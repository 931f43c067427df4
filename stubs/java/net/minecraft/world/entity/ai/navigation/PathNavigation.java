// Part of the stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1); written from the mod's callers.
package net.minecraft.world.entity.ai.navigation;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.pathfinder.Path;

/**
 * Records the goal a mob is sent to. The stand-in has no pathfinding: a path is the straight
 * target, and the mob does not walk it.
 */
public abstract class PathNavigation {
	protected final Mob mob;
	protected final Level level;
	@Nullable
	protected Path path;
	protected double speedModifier;
	protected final net.minecraft.world.level.pathfinder.NodeEvaluator nodeEvaluator = new net.minecraft.world.level.pathfinder.NodeEvaluator();
	private net.minecraft.world.phys.Vec3 lastStuckCheckPos = net.minecraft.world.phys.Vec3.ZERO;
	private int tick, lastStuckCheck;
	private boolean isStuck;

	protected PathNavigation(Mob mob, Level level) {
		this.mob = mob;
		this.level = level;
	}

	@Nullable
	public Path createPath(BlockPos pos, int accuracy) {
		return new Path(pos, mob.blockPosition().distManhattan(pos) <= accuracy);
	}

	@Nullable
	public Path createPath(double x, double y, double z, int accuracy) {
		return createPath(BlockPos.containing(x, y, z), accuracy);
	}

	@Nullable
	public Path createPath(Entity e, int accuracy) {
		return createPath(e.blockPosition(), accuracy);
	}

	public boolean moveTo(double x, double y, double z, double speed) {
		return moveTo(createPath(x, y, z, 1), speed);
	}

	public boolean moveTo(Entity e, double speed) {
		return moveTo(createPath(e, 1), speed);
	}

	public boolean moveTo(@Nullable Path path, double speed) {
		if (path != this.path) {
			isStuck = false;
			lastStuckCheck = tick;
			lastStuckCheckPos = mob.position();
		}
		this.path = path;
		this.speedModifier = speed;
		if (path != null)
			mob.getMoveControl().setWantedPosition(path.getTarget().getX() + 0.5, path.getTarget().getY(), path.getTarget().getZ() + 0.5, speed);
		return path != null;
	}

	@Nullable
	public Path getPath() {
		return path;
	}

	@Nullable
	public BlockPos getTargetPos() {
		return path == null ? null : path.getTarget();
	}

	public boolean isDone() {
		return path == null || path.isDone();
	}

	public boolean isInProgress() {
		return !isDone();
	}

	public void stop() {
		path = null;
	}

	/** Marks the path done when the mob is next to its target; a mob that has not moved 1 block in 100 ticks on a path is stuck. */
	public void tick() {
		tick++;
		if (path != null && mob.blockPosition().distManhattan(path.getTarget()) <= 1)
			path.advance();
		if (isDone()) {
			isStuck = false;
		} else if (tick - lastStuckCheck >= 100) {
			isStuck = mob.position().distanceToSqr(lastStuckCheckPos) < 1.0;
			lastStuckCheck = tick;
			lastStuckCheckPos = mob.position();
		}
	}

	public boolean isStuck() {
		return isStuck;
	}

	public net.minecraft.world.level.pathfinder.NodeEvaluator getNodeEvaluator() {
		return nodeEvaluator;
	}

	public void setSpeedModifier(double speed) {
		this.speedModifier = speed;
	}

	public void setCanFloat(boolean canFloat) {
		nodeEvaluator.setCanFloat(canFloat);
	}

	public boolean canFloat() {
		return nodeEvaluator.canFloat();
	}

	public void setCanOpenDoors(boolean v) {
		nodeEvaluator.setCanOpenDoors(v);
	}

	public void setCanPassDoors(boolean v) {
		nodeEvaluator.setCanPassDoors(v);
	}

	public boolean isStableDestination(BlockPos pos) {
		return level.getBlockState(pos.below()).isSolid();
	}

	public void recomputePath() {
	}
}
