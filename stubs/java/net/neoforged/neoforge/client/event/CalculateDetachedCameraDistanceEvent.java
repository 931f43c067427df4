// Part of the stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1); written from the mod's callers.
package net.neoforged.neoforge.client.event;

import net.minecraft.client.Camera;
import net.neoforged.bus.api.Event;

/** How far a third-person camera sits from its entity; listeners may change the distance. */
public class CalculateDetachedCameraDistanceEvent extends Event {
	private final Camera camera;
	private final boolean cameraFlipped;
	private final float entityScalingFactor;
	private float distance;

	public CalculateDetachedCameraDistanceEvent(Camera camera, boolean cameraFlipped, float entityScalingFactor, float distance) {
		this.camera = camera;
		this.cameraFlipped = cameraFlipped;
		this.entityScalingFactor = entityScalingFactor;
		this.distance = distance;
	}

	public Camera getCamera() {
		return camera;
	}

	public boolean isCameraFlipped() {
		return cameraFlipped;
	}

	public float getEntityScalingFactor() {
		return entityScalingFactor;
	}

	public float getDistance() {
		return distance;
	}

	public void setDistance(float distance) {
		this.distance = distance;
	}
}
