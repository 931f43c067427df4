// Part of the stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1); written from the mod's callers.
package net.minecraft.core;

import java.util.Optional;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;

/** Access to every registry, built-in and data-driven. */
public interface RegistryAccess extends HolderLookup.Provider {
	Frozen EMPTY = new Frozen() {
	};

	default <E> Registry<E> registryOrThrow(ResourceKey<? extends Registry<? extends E>> key) {
		@SuppressWarnings("unchecked")
		ResourceKey<? extends Registry<E>> k = (ResourceKey<? extends Registry<E>>) key;
		return BuiltInRegistries.lookup(k);
	}

	default <E> Optional<Registry<E>> registry(ResourceKey<? extends Registry<? extends E>> key) {
		return Optional.of(registryOrThrow(key));
	}

	interface Frozen extends RegistryAccess {
	}
}
