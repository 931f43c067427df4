// Part of the stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1); written from the mod's callers.
package net.neoforged.fml.config;

/** A config spec the loader can load and unload. */
public interface IConfigSpec {
	boolean isLoaded();

	/** Loads the spec with its default values. */
	void load();

	void unload();
}
