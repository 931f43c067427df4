// Part of the stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1); written from the mod's callers.
package net.minecraft.core;

import java.util.Optional;
import java.util.stream.Stream;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;

/** A value in a registry, or a direct value with no registry behind it. */
public interface Holder<T> {
	T value();

	default boolean isBound() {
		return true;
	}

	Optional<ResourceKey<T>> unwrapKey();

	default boolean is(ResourceLocation id) {
		return unwrapKey().map(k -> k.location().equals(id)).orElse(false);
	}

	default boolean is(ResourceKey<T> key) {
		return unwrapKey().map(k -> k == key).orElse(false);
	}

	default boolean is(TagKey<T> tag) {
		// Tag membership is looked up in the registry on every call; in Minecraft a reference
		// answers from the tag set bound to it when tags load.
		return unwrapKey().map(k -> BuiltInRegistries.lookup(tag.registry()).isInTag(tag, k.location())).orElse(false);
	}

	default boolean is(Holder<T> other) {
		return value() == other.value();
	}

	default Stream<TagKey<T>> tags() {
		return unwrapKey().map(k -> BuiltInRegistries.<T>lookup(ResourceKey.createRegistryKey(k.registry())).tagsOf(k.location())).orElse(Stream.empty());
	}

	default String getRegisteredName() {
		return unwrapKey().map(k -> k.location().toString()).orElse("[unregistered]");
	}

	static <T> Holder<T> direct(T value) {
		return new Direct<>(value);
	}

	record Direct<T>(T value) implements Holder<T> {
		@Override
		public Optional<ResourceKey<T>> unwrapKey() {
			return Optional.empty();
		}
	}

	/** A holder bound to one key of a registry. */
	class Reference<T> implements Holder<T> {
		private final ResourceKey<T> key;
		private T value;

		public Reference(ResourceKey<T> key, T value) {
			this.key = key;
			this.value = value;
		}

		public ResourceKey<T> key() {
			return key;
		}

		void bind(T value) {
			this.value = value;
		}

		@Override
		public T value() {
			if (value == null)
				throw new IllegalStateException("Trying to access unbound value '" + key + "' from registry");
			return value;
		}

		@Override
		public boolean isBound() {
			return value != null;
		}

		@Override
		public Optional<ResourceKey<T>> unwrapKey() {
			return Optional.of(key);
		}

		@Override
		public String toString() {
			return "Reference{" + key + "=" + value + "}";
		}
	}
}
