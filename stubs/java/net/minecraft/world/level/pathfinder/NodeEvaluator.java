// Part of the stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1); written from the mod's callers.
package net.minecraft.world.level.pathfinder;

/** What a path planner may go through (the stand-in plans no paths; the settings are kept). */
public class NodeEvaluator {
	private boolean canOpenDoors, canPassDoors, canFloat;

	public void setCanOpenDoors(boolean v) {
		this.canOpenDoors = v;
	}

	public void setCanPassDoors(boolean v) {
		this.canPassDoors = v;
	}

	public void setCanFloat(boolean v) {
		this.canFloat = v;
	}

	public boolean canOpenDoors() {
		return canOpenDoors;
	}

	public boolean canPassDoors() {
		return canPassDoors;
	}

	public boolean canFloat() {
		return canFloat;
	}
}
