// Part of the stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1); written from the mod's callers.
package net.neoforged.neoforge.client.event;

import net.minecraft.client.Camera;
import net.neoforged.bus.api.Event;

/** Events of the view set up each frame, after the camera is placed. */
public abstract class ViewportEvent extends Event {
	private final Camera camera;

	protected ViewportEvent(Camera camera) {
		this.camera = camera;
	}

	public Camera getCamera() {
		return camera;
	}

	/** The field of view is being worked out. */
	public static class ComputeFov extends ViewportEvent {
		public ComputeFov(Camera camera) {
			super(camera);
		}
	}
}
