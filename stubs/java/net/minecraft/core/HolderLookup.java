// Part of the stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1); written from the mod's callers.
package net.minecraft.core;

import java.util.Optional;
import java.util.stream.Stream;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;

/** Read access to registries by key. */
public interface HolderLookup<T> {
	Optional<Holder.Reference<T>> get(ResourceKey<T> key);

	default Holder.Reference<T> getOrThrow(ResourceKey<T> key) {
		return get(key).orElseThrow(() -> new IllegalStateException("Missing element " + key));
	}

	Optional<HolderSet.Named<T>> get(TagKey<T> tag);

	Stream<Holder.Reference<T>> listElements();

	/** The lookup of one registry. */
	interface RegistryLookup<T> extends HolderLookup<T> {
		ResourceKey<? extends Registry<? extends T>> key();
	}

	/** Lookups of all registries. */
	interface Provider {
		default <T> RegistryLookup<T> lookupOrThrow(ResourceKey<? extends Registry<? extends T>> key) {
			@SuppressWarnings("unchecked")
			Registry<T> registry = BuiltInRegistries.lookup((ResourceKey<? extends Registry<T>>) key);
			return new RegistryLookup<>() {
				@Override
				public ResourceKey<? extends Registry<? extends T>> key() {
					return registry.key();
				}

				@Override
				public Optional<Holder.Reference<T>> get(ResourceKey<T> k) {
					return registry.getHolder(k);
				}

				@Override
				public Optional<HolderSet.Named<T>> get(TagKey<T> tag) {
					return registry.getTag(tag);
				}

				@Override
				public Stream<Holder.Reference<T>> listElements() {
					return registry.holders();
				}
			};
		}

		default <T> Optional<RegistryLookup<T>> lookup(ResourceKey<? extends Registry<? extends T>> key) {
			// Never empty in this stub, whose providers all read the built-in registries; a game
			// provider gives empty for a registry it lacks.
			return Optional.of(lookupOrThrow(key));
		}
	}
}
