// Part of the stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1); written from the mod's callers.
package net.minecraft.core.component;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import javax.annotation.Nullable;

/** A set of item data by component type. */
public class DataComponentMap {
	public static final DataComponentMap EMPTY = new DataComponentMap(Map.of());
	private final Map<DataComponentType<?>, Object> values;

	public DataComponentMap(Map<DataComponentType<?>, Object> values) {
		this.values = new HashMap<>(values);
	}

	@Nullable
	@SuppressWarnings("unchecked")
	public <T> T get(DataComponentType<? extends T> type) {
		return (T) values.get(type);
	}

	public <T> T getOrDefault(DataComponentType<? extends T> type, T fallback) {
		T v = get(type);
		return v != null ? v : fallback;
	}

	public boolean has(DataComponentType<?> type) {
		return values.containsKey(type);
	}

	public Set<DataComponentType<?>> keySet() {
		return values.keySet();
	}

	public int size() {
		return values.size();
	}

	Map<DataComponentType<?>, Object> values() {
		return values;
	}

	public static Builder builder() {
		return new Builder();
	}

	/** Builds a component map. */
	public static class Builder {
		private final Map<DataComponentType<?>, Object> values = new HashMap<>();

		public <T> Builder set(DataComponentType<T> type, @Nullable T value) {
			if (value == null)
				values.remove(type);
			else
				values.put(type, value);
			return this;
		}

		public Builder addAll(DataComponentMap other) {
			values.putAll(other.values);
			return this;
		}

		public DataComponentMap build() {
			return new DataComponentMap(values);
		}
	}
}
