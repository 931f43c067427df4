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
	private boolean canFloat, canOpenDoors, canPassDoors;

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

	public void tick() {
		if (path != null && mob.blockPosition().distManhattan(path.getTarget()) <= 1)
			path.advance();
	}

	public void setSpeedModifier(double speed) {
		this.speedModifier = speed;
	}

	public void setCanFloat(boolean canFloat) {
		this.canFloat = canFloat;
	}

	public boolean canFloat() {
		return canFloat;
	}

	public void setCanOpenDoors(boolean v) {
		this.canOpenDoors = v;
	}

	public void setCanPassDoors(boolean v) {
		this.canPassDoors = v;
	}

	public boolean isStableDestination(BlockPos pos) {
		return level.getBlockState(pos.below()).isSolid();
	}

	public void recomputePath() {
	}
}
