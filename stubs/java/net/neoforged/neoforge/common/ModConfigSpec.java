// Part of the stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1); written from the mod's callers.
package net.neoforged.neoforge.common;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import org.apache.commons.lang3.tuple.Pair;

import net.neoforged.fml.config.IConfigSpec;

/** A mod's config: values by dotted path, holding their defaults until set; readable once loaded. */
public class ModConfigSpec implements IConfigSpec {
	private final Map<String, ConfigValue<?>> values;
	private boolean loaded;

	private ModConfigSpec(Map<String, ConfigValue<?>> values) {
		this.values = values;
		values.values().forEach(v -> v.spec = this);
	}

	@Override
	public boolean isLoaded() {
		return loaded;
	}

	@Override
	public void load() {
		loaded = true;
	}

	@Override
	public void unload() {
		loaded = false;
	}

	/** The values by dotted path (e.g. mob_stats.ai_settings.enable_complex_ai). */
	public Map<String, ConfigValue<?>> getValues() {
		return values;
	}

	/** Builds a spec: push/pop give the path, comment applies to the next define. */
	public static class Builder {
		private final List<String> path = new ArrayList<>();
		private final Map<String, ConfigValue<?>> values = new LinkedHashMap<>();
		private String[] comment = new String[0];

		public Builder push(String name) {
			path.addAll(Arrays.asList(name.split("\\.")));
			return this;
		}

		public Builder pop() {
			return pop(1);
		}

		public Builder pop(int count) {
			if (count > path.size())
				throw new IllegalArgumentException("Attempted to pop " + count + " elements when we only had: " + path);
			for (int i = 0; i < count; i++)
				path.remove(path.size() - 1);
			return this;
		}

		public Builder comment(String... lines) {
			this.comment = lines;
			return this;
		}

		private <V extends ConfigValue<?>> V add(String name, V value) {
			List<String> full = new ArrayList<>(path);
			full.addAll(Arrays.asList(name.split("\\.")));
			String key = String.join(".", full);
			if (values.containsKey(key))
				throw new IllegalStateException("Can not define " + key + " twice");
			value.path = full;
			value.comment = comment;
			comment = new String[0];
			values.put(key, value);
			return value;
		}

		public <T> ConfigValue<T> define(String name, T defaultValue) {
			return add(name, new ConfigValue<>(defaultValue));
		}

		public BooleanValue define(String name, boolean defaultValue) {
			return add(name, new BooleanValue(defaultValue));
		}

		public DoubleValue defineInRange(String name, double defaultValue, double min, double max) {
			checkRange(name, defaultValue, min, max);
			return add(name, new DoubleValue(defaultValue));
		}

		public IntValue defineInRange(String name, int defaultValue, int min, int max) {
			checkRange(name, defaultValue, min, max);
			return add(name, new IntValue(defaultValue));
		}

		private static void checkRange(String name, double value, double min, double max) {
			if (min > max || value < min || value > max)
				throw new IllegalArgumentException("Default of " + name + " (" + value + ") is outside " + min + ".." + max);
		}

		public ModConfigSpec build() {
			if (!path.isEmpty())
				throw new IllegalStateException("Config spec has unpopped sections: " + path);
			return new ModConfigSpec(new LinkedHashMap<>(values));
		}

		public <T> Pair<T, ModConfigSpec> configure(Function<Builder, T> consumer) {
			T o = consumer.apply(this);
			return Pair.of(o, build());
		}
	}

	/** One config value: its default, its current value (set), readable once the spec is loaded. */
	public static class ConfigValue<T> implements java.util.function.Supplier<T> {
		private final T defaultValue;
		private T value;
		List<String> path = List.of();
		String[] comment = new String[0];
		ModConfigSpec spec;

		ConfigValue(T defaultValue) {
			this.defaultValue = defaultValue;
			this.value = defaultValue;
		}

		@Override
		public T get() {
			// Gives the value last passed to set, or the default, and never reads from a file; in
			// NeoForge, the value comes from the loaded config.
			if (spec == null || !spec.isLoaded())
				throw new IllegalStateException("Cannot get config value before config is loaded.");
			return value;
		}

		public T getDefault() {
			return defaultValue;
		}

		public List<String> getPath() {
			return path;
		}

		/**
		 * Only keeps the value in this object and does not check that the spec is loaded, so
		 * nothing reaches a config file; in NeoForge, set writes the value into the loaded config.
		 */
		public void set(T value) {
			this.value = value;
		}
	}

	/** A true/false value. */
	public static class BooleanValue extends ConfigValue<Boolean> {
		BooleanValue(boolean defaultValue) {
			super(defaultValue);
		}

		public boolean getAsBoolean() {
			return get();
		}
	}

	/** A whole number (its range is checked when defined). */
	public static class IntValue extends ConfigValue<Integer> {
		IntValue(int defaultValue) {
			super(defaultValue);
		}

		public int getAsInt() {
			return get();
		}
	}

	/** A number (its range is checked when defined). */
	public static class DoubleValue extends ConfigValue<Double> {
		DoubleValue(double defaultValue) {
			super(defaultValue);
		}

		public double getAsDouble() {
			return get();
		}
	}
}
