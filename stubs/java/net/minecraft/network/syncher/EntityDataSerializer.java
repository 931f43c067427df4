// Part of the stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1); written from the mod's callers.
package net.minecraft.network.syncher;

/** The type of a synced entity value; the stand-in keeps values in memory and copies none. */
public interface EntityDataSerializer<T> {
	default EntityDataAccessor<T> createAccessor(int id) {
		return new EntityDataAccessor<>(id, this);
	}

	static <T> EntityDataSerializer<T> simple() {
		return new EntityDataSerializer<>() {
		};
	}
}
