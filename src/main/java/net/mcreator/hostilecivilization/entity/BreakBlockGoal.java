/*
 * A goal that scans a box 4 blocks out on x and z and from 1 below to 2 above the mob for a target
 * block. It picks the first one that a path ends beside, walks there, and destroys it without
 * drops once within 1.5 blocks. canUse sets targetPos, which start, tick and canContinueToUse read
 * and stop clears. The goal gives up when the block is gone, when the mob stays in one block for
 * 41 ticks, or when navigation ends more than 2 blocks away.
 */
package net.mcreator.hostilecivilization.entity;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.pathfinder.Path;

class BreakBlockGoal extends Goal {

	private final PathfinderMob mob;
	private final double speedModifier;
	private final List<Block> targets;

	private BlockPos targetPos;

	private int stuckTicks = 0;
	private BlockPos lastMobPos;

	public BreakBlockGoal(PathfinderMob mob, List<Block> targets, double speedModifier) {
		this.mob = mob;
		this.targets = targets;
		this.speedModifier = speedModifier;
	}

	@Override
	public boolean canUse() {

		Level level = mob.level();
		BlockPos mobPos = mob.blockPosition();

		// Covers 9 by 4 by 9, or 324 positions, with one path computed for each target block
		// found. The positions are mutable and reused, which is why immutable is called before
		// keeping one.
		for (BlockPos pos : BlockPos.betweenClosed(
				mobPos.offset(-4, -1, -4),
				mobPos.offset(4, 2, 4)
		)) {

			BlockState state = level.getBlockState(pos);

			if (!targets.contains(state.getBlock()))
				continue;

			// must be reachable
			Path path = mob.getNavigation().createPath(pos, 0);

			// A solid block cannot be stood in, so the path must end next to it, close enough for
			// tick() to break it; a null path or one that stops short means unreachable.
			if (path != null && path.getDistToTarget() < 1.5F) {
				targetPos = pos.immutable();
				return true;
			}
		}

		targetPos = null;
		return false;
	}

	@Override
	public void start() {

		this.stuckTicks = 0;
		this.lastMobPos = mob.blockPosition();

		if (targetPos != null)
			mob.getNavigation().moveTo(
					targetPos.getX() + 0.5,
					targetPos.getY(),
					targetPos.getZ() + 0.5,
					speedModifier
			);
	}

	@Override
	public void tick() {

		if (targetPos == null)
			return;

		Level level = mob.level();

		BlockState state = level.getBlockState(targetPos);

		if (!targets.contains(state.getBlock())) {
			stop();
			return;
		}

		// closerThan compares squared distance with 2.25, so a face-adjacent block (1) or an
		// in-plane diagonal (2) qualifies, but a full 3D diagonal (3) does not.
		if (mob.blockPosition().closerThan(targetPos, 1.5)) {

			level.destroyBlock(targetPos, false);
			stop();
			return;
		}

		// keep path updated
		mob.getNavigation().moveTo(
				targetPos.getX() + 0.5,
				targetPos.getY(),
				targetPos.getZ() + 0.5,
				speedModifier
		);

		// stuck detection
		if (mob.blockPosition().equals(lastMobPos))
			stuckTicks++;
		else
			stuckTicks = 0;

		lastMobPos = mob.blockPosition();

		// The position must stay in the same block on 41 ticks in a row.
		if (stuckTicks > 40) {
			stop();
			return;
		}
	}

	@Override
	public boolean canContinueToUse() {

		if (targetPos == null)
			return false;

		Level level = mob.level();

		BlockState state = level.getBlockState(targetPos);

		if (!targets.contains(state.getBlock()))
			return false;

		// closerThan here tests squared distance below 4, so a block exactly 2 away in a straight
		// line does not keep the goal running.
		return mob.getNavigation().isInProgress()
				|| mob.blockPosition().closerThan(targetPos, 2.0);
	}

	@Override
	public void stop() {

		// Clearing the target makes canContinueToUse return false, which ends the goal even when
		// stop was called from tick.
		targetPos = null;
		stuckTicks = 0;

		mob.getNavigation().stop();
	}
}
