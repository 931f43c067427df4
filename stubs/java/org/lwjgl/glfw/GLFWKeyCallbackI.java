// Part of the stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1); written from the mod's callers.
package org.lwjgl.glfw;

/** Told of each key press and release of a window. */
@FunctionalInterface
public interface GLFWKeyCallbackI {
	void invoke(long window, int key, int scancode, int action, int mods);
}
