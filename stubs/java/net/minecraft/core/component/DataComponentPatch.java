// Part of the stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1); written from the mod's callers.
package net.minecraft.core.component;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

/** The differences of a stack's data from its item's defaults. */
public class DataComponentPatch {
	public static final DataComponentPatch EMPTY = new DataComponentPatch(Map.of());
	private final Map<DataComponentType<?>, Optional<?>> changes;

	DataComponentPatch(Map<DataComponentType<?>, Optional<?>> changes) {
		this.changes = Map.copyOf(changes);
	}

	public boolean isEmpty() {
		return changes.isEmpty();
	}

	public int size() {
		return changes.size();
	}

	public Map<DataComponentType<?>, Optional<?>> entries() {
		return changes;
	}

	public static Builder builder() {
		return new Builder();
	}

	/** Builds a patch. */
	public static class Builder {
		private final Map<DataComponentType<?>, Optional<?>> changes = new HashMap<>();

		public <T> Builder set(DataComponentType<T> type, T value) {
			changes.put(type, Optional.of(value));
			return this;
		}

		public <T> Builder remove(DataComponentType<T> type) {
			changes.put(type, Optional.empty());
			return this;
		}

		public DataComponentPatch build() {
			return new DataComponentPatch(changes);
		}
	}
}
