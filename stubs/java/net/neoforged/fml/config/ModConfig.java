// Part of the stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1); written from the mod's callers.
package net.neoforged.fml.config;

import net.neoforged.fml.ModContainer;

/** A config file of a mod: its spec, type and file name. */
public class ModConfig {
	private final Type type;
	private final IConfigSpec spec;
	private final ModContainer container;
	private final String fileName;

	public ModConfig(Type type, IConfigSpec spec, ModContainer container, String fileName) {
		this.type = type;
		this.spec = spec;
		this.container = container;
		this.fileName = fileName;
	}

	public Type getType() {
		return type;
	}

	public IConfigSpec getSpec() {
		return spec;
	}

	public String getFileName() {
		return fileName;
	}

	public String getModId() {
		return container.getModId();
	}

	public enum Type {
		COMMON, CLIENT, SERVER, STARTUP
	}
}
