// Part of the stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1); written from the mod's callers.
package net.neoforged.fml;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

/** The mods the loader has loaded. */
public class ModList {
	private static final ModList INSTANCE = new ModList();
	private final Map<String, ModContainer> mods = new LinkedHashMap<>();
	private final Set<String> others = new HashSet<>();

	public static ModList get() {
		return INSTANCE;
	}

	public boolean isLoaded(String modId) {
		return mods.containsKey(modId) || others.contains(modId);
	}

	/** Stand-in only, for tests: makes a mod id that has no container here count as loaded or not. */
	public void setLoaded(String modId, boolean loaded) {
		if (loaded)
			others.add(modId);
		else
			others.remove(modId);
	}

	public Optional<? extends ModContainer> getModContainerById(String modId) {
		return Optional.ofNullable(mods.get(modId));
	}

	public int size() {
		return mods.size();
	}

	void add(ModContainer container) {
		mods.put(container.getModId(), container);
	}
}
