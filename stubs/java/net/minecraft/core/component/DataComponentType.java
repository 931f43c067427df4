// Part of the stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1); written from the mod's callers.
package net.minecraft.core.component;

/** The key of one kind of item data. */
public class DataComponentType<T> {
	private final String name;

	public DataComponentType(String name) {
		this.name = name;
	}

	public static <T> Builder<T> builder() {
		return new Builder<>();
	}

	@Override
	public String toString() {
		return "DataComponentType[" + name + "]";
	}

	/** Builds a component type. */
	public static class Builder<T> {
		public Builder<T> persistent(Object codec) {
			return this;
		}

		public Builder<T> networkSynchronized(Object codec) {
			return this;
		}

		public DataComponentType<T> build() {
			return new DataComponentType<>("custom");
		}
	}
}
