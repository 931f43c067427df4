// Part of the stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1); written from the mod's callers.
package net.minecraft.world.entity;

/** How far and fast a living entity's legs swing; read by models. */
public class WalkAnimationState {
	private float speed, position;

	public void setSpeed(float speed) {
		this.speed = speed;
	}

	public void update(float target, float factor) {
		speed += (target - speed) * factor;
		position += speed;
	}

	public float speed() {
		return speed;
	}

	public float speed(float partialTick) {
		return speed;
	}

	public float position() {
		return position;
	}

	public float position(float partialTick) {
		return position;
	}

	public boolean isMoving() {
		return speed > 1.0E-5F;
	}
}
