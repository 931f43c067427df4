// Part of the stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1); written from the mod's callers.
package net.minecraft.world.entity.ai.control;

import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.phys.Vec3;

/** Turns a mob's head toward a wanted point. */
public class LookControl implements Control {
	protected final Mob mob;
	protected double wantedX, wantedY, wantedZ;
	protected int lookAtCooldown;

	public LookControl(Mob mob) {
		this.mob = mob;
	}

	public void setLookAt(Vec3 v) {
		setLookAt(v.x, v.y, v.z);
	}

	public void setLookAt(Entity e) {
		setLookAt(e.getX(), e.getEyeY(), e.getZ());
	}

	public void setLookAt(Entity e, float yMax, float xMax) {
		setLookAt(e.getX(), e.getEyeY(), e.getZ(), yMax, xMax);
	}

	public void setLookAt(double x, double y, double z) {
		setLookAt(x, y, z, mob.getHeadRotSpeed(), mob.getMaxHeadXRot());
	}

	/**
	 * yMax and xMax are ignored here, unlike Minecraft, which keeps them as the most the head may
	 * turn each tick.
	 */
	public void setLookAt(double x, double y, double z, float yMax, float xMax) {
		this.wantedX = x;
		this.wantedY = y;
		this.wantedZ = z;
		this.lookAtCooldown = 2;
	}

	public boolean isLookingAtTarget() {
		return lookAtCooldown > 0;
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

	public void tick() {
		if (lookAtCooldown > 0) {
			lookAtCooldown--;
			double dx = wantedX - mob.getX(), dz = wantedZ - mob.getZ(), dy = wantedY - mob.getEyeY();
			// The head snaps to the wanted angles in one tick, unlike Minecraft, which turns it
			// gradually within the stored limits.
			mob.setYHeadRot((float) (Mth.atan2(dz, dx) * Mth.RAD_TO_DEG) - 90.0F);
			mob.setXRot((float) -(Mth.atan2(dy, Math.sqrt(dx * dx + dz * dz)) * Mth.RAD_TO_DEG));
		}
	}
}
