// Part of the stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1); written from the mod's callers.
package com.mojang.blaze3d.platform;

/** The stand-in window: a handle for the keyboard and a fixed 854x480 size at GUI scale 2. */
public final class Window {
	private static long nextHandle = 1;
	private final long handle = nextHandle++;
	private final int width = 854, height = 480, guiScale = 2;

	public long getWindow() {
		return handle;
	}

	public int getScreenWidth() {
		return width;
	}

	public int getScreenHeight() {
		return height;
	}

	public int getGuiScaledWidth() {
		return width / guiScale;
	}

	public int getGuiScaledHeight() {
		return height / guiScale;
	}
}
