// Part of the stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1); written from the mod's callers.
package net.minecraft.client;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.platform.InputConstants;

/** A named, rebindable key: whether it is held down, and the presses not yet consumed. */
public class KeyMapping {
	private static final List<KeyMapping> ALL = new ArrayList<>();
	private final String name, category;
	private final InputConstants.Type type;
	private final int key;
	private boolean down;
	private int clickCount;

	public KeyMapping(String name, InputConstants.Type type, int key, String category) {
		this.name = name;
		this.type = type;
		this.key = key;
		this.category = category;
		synchronized (ALL) {
			ALL.add(this);
		}
	}

	/** Sets the state of every mapping bound to that key (as the keyboard does). */
	static void set(int key, boolean down) {
		List<KeyMapping> all;
		synchronized (ALL) {
			all = List.copyOf(ALL);
		}
		for (KeyMapping m : all)
			if (m.type == InputConstants.Type.KEYSYM && m.key == key)
				m.setDown(down);
	}

	public String getName() {
		return name;
	}

	public int getKey() {
		return key;
	}

	public boolean isDown() {
		return down;
	}

	/** Holds or releases the key; going down counts one press. */
	public void setDown(boolean down) {
		if (down && !this.down)
			clickCount++;
		this.down = down;
	}

	/** Takes one press not yet consumed; false when there is none. */
	public boolean consumeClick() {
		if (clickCount == 0)
			return false;
		clickCount--;
		return true;
	}
}
