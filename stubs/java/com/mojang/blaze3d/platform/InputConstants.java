// Part of the stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1); written from the mod's callers.
package com.mojang.blaze3d.platform;

import org.lwjgl.glfw.GLFW;

/** Input kinds and key codes. */
public final class InputConstants {
	public static final int KEY_N = GLFW.GLFW_KEY_N;

	private InputConstants() {
	}

	/** Where a key code comes from. */
	public enum Type {
		KEYSYM, SCANCODE, MOUSE
	}
}
