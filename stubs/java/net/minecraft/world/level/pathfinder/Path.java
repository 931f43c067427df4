// Part of the stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1); written from the mod's callers.
package net.minecraft.world.level.pathfinder;

import net.minecraft.core.BlockPos;

/** A path to one target; with no pathfinding it is the target itself. */
public class Path {
	private final BlockPos target;
	private final boolean reached;
	private boolean done;

	public Path(BlockPos target, boolean reached) {
		this.target = target;
		this.reached = reached;
	}

	public BlockPos getTarget() {
		return target;
	}

	public boolean canReach() {
		return true;
	}

	/** How far the path's end lies from its target; the stand-in's paths end on it. */
	public float getDistToTarget() {
		return 0.0F;
	}

	public boolean isDone() {
		return done;
	}

	public void advance() {
		done = true;
	}

	public BlockPos getEndNode() {
		return target;
	}

	public int getNodeCount() {
		return 1;
	}
}
