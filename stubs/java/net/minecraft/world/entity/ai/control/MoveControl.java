// Part of the stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1); written from the mod's callers.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Mob;

/** Records where a mob wants to go; the stand-in has no pathfinding, so nothing walks there. */
public class MoveControl implements Control {
	protected final Mob mob;
	protected double wantedX, wantedY, wantedZ, speedModifier;
	protected Operation operation = Operation.WAIT;

	public MoveControl(Mob mob) {
		this.mob = mob;
	}

	public void setWantedPosition(double x, double y, double z, double speed) {
		this.wantedX = x;
		this.wantedY = y;
		this.wantedZ = z;
		this.speedModifier = speed;
		this.operation = Operation.MOVE_TO;
	}

	public boolean hasWanted() {
		return operation == Operation.MOVE_TO;
	}

	public double getSpeedModifier() {
		return speedModifier;
	}

	public double getWantedX() {
		return wantedX;
	}

	public double getWantedY() {
		return wantedY;
	}

	public double getWantedZ() {
		return wantedZ;
	}

	public void strafe(float forward, float right) {
		this.operation = Operation.STRAFE;
	}

	public void tick() {
	}

	protected enum Operation {
		WAIT, MOVE_TO, STRAFE, JUMPING
	}
}
