// Part of the stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1); written from the mod's callers.
package net.minecraft.client;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.client.event.CalculateDetachedCameraDistanceEvent;
import net.neoforged.neoforge.common.NeoForge;

/** The eye the frame is seen from: at an entity's eyes, or behind (or in front of) it in third person. */
public class Camera {
	private Entity entity;
	private boolean detached;
	private Vec3 position = Vec3.ZERO;
	private float xRot, yRot;

	/** Places the camera for a frame; a detached camera moves back by the distance the detached-distance event settles on. */
	public void setup(Entity entity, boolean detached, boolean mirrored, float partialTick) {
		this.entity = entity;
		this.detached = detached;
		this.yRot = entity.getYRot() + (mirrored ? 180.0F : 0.0F);
		this.xRot = mirrored ? -entity.getXRot() : entity.getXRot();
		setPosition(entity.getEyePosition(partialTick));
		if (detached) {
			float scale = entity instanceof LivingEntity living ? living.getScale() : 1.0F;
			CalculateDetachedCameraDistanceEvent event = NeoForge.EVENT_BUS.post(new CalculateDetachedCameraDistanceEvent(this, mirrored, scale, 4.0F));
			setPosition(position.subtract(Vec3.directionFromRotation(xRot, yRot).scale(event.getDistance() * scale)));
		}
	}

	protected void setPosition(Vec3 position) {
		this.position = position;
	}

	protected void setPosition(double x, double y, double z) {
		setPosition(new Vec3(x, y, z));
	}

	public Entity getEntity() {
		return entity;
	}

	public boolean isDetached() {
		return detached;
	}

	public Vec3 getPosition() {
		return position;
	}

	public float getXRot() {
		return xRot;
	}

	public float getYRot() {
		return yRot;
	}
}
