// Part of the stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1); written from the mod's callers.
package net.minecraft.client;

/** The client's settings the mod reads: whether the HUD is hidden, the point of view, and the key mappings. */
public class Options {
	public boolean hideGui;
	public KeyMapping[] keyMappings = new KeyMapping[0];
	private CameraType cameraType = CameraType.FIRST_PERSON;

	public CameraType getCameraType() {
		return cameraType;
	}

	public void setCameraType(CameraType cameraType) {
		this.cameraType = cameraType;
	}
}
