// Part of the stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1); written from the mod's callers.
package net.neoforged.fml;

import java.util.ArrayList;
import java.util.List;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.config.IConfigSpec;
import net.neoforged.fml.config.ModConfig;

/** One loaded mod: its id, its bus, its configs and its built @Mod instance. */
public class ModContainer {
	private final String modId;
	private final IEventBus eventBus;
	private final List<ModConfig> configs = new ArrayList<>();
	private Object instance;

	public ModContainer(String modId, IEventBus eventBus) {
		this.modId = modId;
		this.eventBus = eventBus;
	}

	public String getModId() {
		return modId;
	}

	public IEventBus getEventBus() {
		return eventBus;
	}

	public Object getMod() {
		return instance;
	}

	void setMod(Object instance) {
		this.instance = instance;
	}

	public void registerConfig(ModConfig.Type type, IConfigSpec spec) {
		registerConfig(type, spec, modId + "-" + type.name().toLowerCase() + ".toml");
	}

	public void registerConfig(ModConfig.Type type, IConfigSpec spec, String fileName) {
		for (ModConfig c : configs)
			if (c.getFileName().equals(fileName))
				throw new IllegalStateException("Config " + fileName + " is already registered");
		configs.add(new ModConfig(type, spec, this, fileName));
	}

	public List<ModConfig> getConfigs() {
		return List.copyOf(configs);
	}
}
