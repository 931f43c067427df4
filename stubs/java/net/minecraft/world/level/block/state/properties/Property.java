// Part of the stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1); written from the mod's callers.
package net.minecraft.world.level.block.state.properties;

import java.util.Collection;
import java.util.List;
import java.util.Optional;

/** A named block state property with its possible values. */
public abstract class Property<T extends Comparable<T>> {
	private final String name;
	private final Class<T> clazz;

	protected Property(String name, Class<T> clazz) {
		this.name = name;
		this.clazz = clazz;
	}

	public String getName() {
		return name;
	}

	public Class<T> getValueClass() {
		return clazz;
	}

	public abstract Collection<T> getPossibleValues();

	public abstract String getName(T value);

	public Optional<T> getValue(String name) {
		for (T v : getPossibleValues())
			if (getName(v).equals(name))
				return Optional.of(v);
		return Optional.empty();
	}

	@Override
	public String toString() {
		return name;
	}

	/** A property of true/false. */
	public static class Bool extends Property<Boolean> {
		protected Bool(String name) {
			super(name, Boolean.class);
		}

		@Override
		public Collection<Boolean> getPossibleValues() {
			return List.of(true, false);
		}

		@Override
		public String getName(Boolean value) {
			return value.toString();
		}
	}
}
