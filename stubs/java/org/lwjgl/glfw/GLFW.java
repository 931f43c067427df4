// Part of the stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1); written from the mod's callers.
package org.lwjgl.glfw;

import java.util.HashMap;
import java.util.Map;

/** The keyboard of the stand-in window: key codes, key states and the key callback (no native window). */
public final class GLFW {
	public static final int GLFW_RELEASE = 0, GLFW_PRESS = 1;
	public static final int GLFW_KEY_B = 66, GLFW_KEY_G = 71, GLFW_KEY_H = 72, GLFW_KEY_N = 78, GLFW_KEY_V = 86, GLFW_KEY_X = 88;
	public static final int GLFW_KEY_ESCAPE = 256, GLFW_KEY_RIGHT = 262, GLFW_KEY_LEFT = 263, GLFW_KEY_DOWN = 264, GLFW_KEY_UP = 265;
	private static final Map<Long, Map<Integer, Integer>> STATES = new HashMap<>();
	private static final Map<Long, GLFWKeyCallbackI> CALLBACKS = new HashMap<>();

	private GLFW() {
	}

	/** The last state (GLFW_PRESS or GLFW_RELEASE) of a key in a window. */
	public static synchronized int glfwGetKey(long window, int key) {
		return STATES.getOrDefault(window, Map.of()).getOrDefault(key, GLFW_RELEASE);
	}

	public static synchronized GLFWKeyCallbackI glfwSetKeyCallback(long window, GLFWKeyCallbackI callback) {
		return CALLBACKS.put(window, callback);
	}

	/** Stand-in only: presses or releases a key of a window, as the keyboard would, and tells the window's key callback. */
	public static void setKeyState(long window, int key, boolean pressed) {
		GLFWKeyCallbackI cb;
		synchronized (GLFW.class) {
			STATES.computeIfAbsent(window, w -> new HashMap<>()).put(key, pressed ? GLFW_PRESS : GLFW_RELEASE);
			cb = CALLBACKS.get(window);
		}
		if (cb != null)
			cb.invoke(window, key, 0, pressed ? GLFW_PRESS : GLFW_RELEASE, 0);
	}
}
