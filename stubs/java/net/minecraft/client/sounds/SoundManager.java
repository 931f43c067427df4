// Part of the stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1); written from the mod's callers.
package net.minecraft.client.sounds;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.resources.sounds.SoundInstance;

/** The client's playing sounds: play adds one, stop removes it (nothing is heard). */
public class SoundManager {
	private final List<SoundInstance> playing = new ArrayList<>();

	public synchronized void play(SoundInstance sound) {
		playing.add(sound);
	}

	public synchronized void stop(SoundInstance sound) {
		playing.remove(sound);
	}

	public synchronized boolean isActive(SoundInstance sound) {
		return playing.contains(sound);
	}
}
