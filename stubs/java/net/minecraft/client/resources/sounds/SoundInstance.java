// Part of the stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1); written from the mod's callers.
package net.minecraft.client.resources.sounds;

import net.minecraft.resources.ResourceLocation;

/** A sound being played by the client. */
public interface SoundInstance {
	ResourceLocation getLocation();

	/** How the sound fades with distance. */
	enum Attenuation {
		NONE, LINEAR
	}
}
