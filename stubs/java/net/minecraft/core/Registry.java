// Part of the stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1); written from the mod's callers.
package net.minecraft.core;

import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Stream;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;

/** A map from ids to values, both ways. */
public interface Registry<T> extends Iterable<T> {
	ResourceKey<? extends Registry<T>> key();

	T get(ResourceLocation id);

	T get(ResourceKey<T> key);

	ResourceLocation getKey(T value);

	Optional<ResourceKey<T>> getResourceKey(T value);

	boolean containsKey(ResourceLocation id);

	default boolean containsKey(ResourceKey<T> key) {
		return containsKey(key.location());
	}

	Optional<Holder.Reference<T>> getHolder(ResourceKey<T> key);

	default Optional<Holder.Reference<T>> getHolder(ResourceLocation id) {
		return getHolder(ResourceKey.create(key(), id));
	}

	default Holder.Reference<T> getHolderOrThrow(ResourceKey<T> key) {
		return getHolder(key).orElseThrow(() -> new IllegalStateException("Missing key in " + key() + ": " + key));
	}

	default Optional<T> getOptional(ResourceLocation id) {
		return Optional.ofNullable(get(id));
	}

	default Optional<T> getOptional(ResourceKey<T> key) {
		return Optional.ofNullable(get(key));
	}

	Holder<T> wrapAsHolder(T value);

	Set<ResourceLocation> keySet();

	Set<Map.Entry<ResourceKey<T>, T>> entrySet();

	Stream<T> stream();

	default Stream<Holder.Reference<T>> holders() {
		return keySet().stream().map(id -> getHolder(id).orElseThrow());
	}

	int size();

	boolean isInTag(TagKey<T> tag, ResourceLocation id);

	Stream<TagKey<T>> tagsOf(ResourceLocation id);

	Optional<HolderSet.Named<T>> getTag(TagKey<T> tag);

	default Iterable<Holder<T>> getTagOrEmpty(TagKey<T> tag) {
		return getTag(tag).<Iterable<Holder<T>>>map(s -> s).orElse(java.util.List.of());
	}

	/** Adds ids to a tag (the stand-in's replacement for tag data files). */
	void addToTag(TagKey<T> tag, ResourceLocation... ids);

	/**
	 * In this stub, writing sits on Registry itself. In the game, Registry is read-only, and
	 * Registry.register writes through WritableRegistry.
	 */
	Holder.Reference<T> registerEntry(ResourceLocation id, T value);

	static <V, T extends V> T register(Registry<V> registry, ResourceLocation id, T value) {
		registry.registerEntry(id, value);
		return value;
	}

	static <V, T extends V> T register(Registry<V> registry, String id, T value) {
		return register(registry, ResourceLocation.parse(id), value);
	}

	static <V, T extends V> T register(Registry<V> registry, ResourceKey<V> key, T value) {
		return register(registry, key.location(), value);
	}

	static <T> Holder.Reference<T> registerForHolder(Registry<T> registry, ResourceLocation id, T value) {
		return registry.registerEntry(id, value);
	}
}
