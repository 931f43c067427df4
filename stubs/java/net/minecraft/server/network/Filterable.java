// Part of the stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1); written from the mod's callers.
package net.minecraft.server.network;

import java.util.Optional;

/** A text with an optional filtered version (chat filtering is not there, so usually none). */
public record Filterable<T>(T raw, Optional<T> filtered) {
	public static <T> Filterable<T> passThrough(T value) {
		return new Filterable<>(value, Optional.empty());
	}

	public T get(boolean useFiltered) {
		return useFiltered ? filtered.orElse(raw) : raw;
	}
}
