// Part of the stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1); written from the mod's callers.
package net.minecraft.core;

import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;

/** The registry kept in memory: insertion order, lookups both ways, tags. */
public class MappedRegistry<T> implements Registry<T> {
	private final ResourceKey<? extends Registry<T>> key;
	private final Map<ResourceLocation, Holder.Reference<T>> byId = new LinkedHashMap<>();
	private final Map<T, Holder.Reference<T>> byValue = new IdentityHashMap<>();
	private final Map<ResourceLocation, Set<ResourceLocation>> tags = new HashMap<>();

	public MappedRegistry(ResourceKey<? extends Registry<T>> key) {
		this.key = key;
	}

	@Override
	public ResourceKey<? extends Registry<T>> key() {
		return key;
	}

	@Override
	public synchronized Holder.Reference<T> registerEntry(ResourceLocation id, T value) {
		Holder.Reference<T> existing = byId.get(id);
		if (existing != null && existing.isBound())
			throw new IllegalStateException("Duplicate registration of " + id + " in " + key.location());
		if (byValue.containsKey(value))
			throw new IllegalStateException("Value registered twice in " + key.location() + ": " + id);
		Holder.Reference<T> ref = existing != null ? existing : new Holder.Reference<>(ResourceKey.create(key, id), null);
		ref.bind(value);
		byId.put(id, ref);
		byValue.put(value, ref);
		return ref;
	}

	@Override
	public T get(ResourceLocation id) {
		Holder.Reference<T> ref = id == null ? null : byId.get(id);
		return ref == null || !ref.isBound() ? null : ref.value();
	}

	@Override
	public T get(ResourceKey<T> key) {
		// Here, as in getHolder, only the key's location is looked up, so a key naming another
		// registry still matches. The game keys this lookup by the whole ResourceKey and finds
		// nothing for such a key.
		return key == null ? null : get(key.location());
	}

	@Override
	public ResourceLocation getKey(T value) {
		Holder.Reference<T> ref = byValue.get(value);
		return ref == null ? null : ref.key().location();
	}

	@Override
	public Optional<ResourceKey<T>> getResourceKey(T value) {
		return Optional.ofNullable(byValue.get(value)).map(Holder.Reference::key);
	}

	@Override
	public boolean containsKey(ResourceLocation id) {
		Holder.Reference<T> ref = byId.get(id);
		return ref != null && ref.isBound();
	}

	@Override
	public Optional<Holder.Reference<T>> getHolder(ResourceKey<T> key) {
		return Optional.ofNullable(byId.get(key.location())).filter(Holder.Reference::isBound);
	}

	@Override
	public Holder<T> wrapAsHolder(T value) {
		Holder.Reference<T> ref = byValue.get(value);
		return ref != null ? ref : Holder.direct(value);
	}

	@Override
	public Set<ResourceLocation> keySet() {
		return byId.entrySet().stream().filter(e -> e.getValue().isBound()).map(Map.Entry::getKey).collect(Collectors.toCollection(LinkedHashSet::new));
	}

	@Override
	public Set<Map.Entry<ResourceKey<T>, T>> entrySet() {
		Map<ResourceKey<T>, T> out = new LinkedHashMap<>();
		byId.values().stream().filter(Holder.Reference::isBound).forEach(r -> out.put(r.key(), r.value()));
		return Collections.unmodifiableSet(out.entrySet());
	}

	@Override
	public Stream<T> stream() {
		return byId.values().stream().filter(Holder.Reference::isBound).map(Holder.Reference::value);
	}

	@Override
	public Iterator<T> iterator() {
		return stream().iterator();
	}

	@Override
	public int size() {
		return (int) byId.values().stream().filter(Holder.Reference::isBound).count();
	}

	@Override
	public boolean isInTag(TagKey<T> tag, ResourceLocation id) {
		return tags.getOrDefault(tag.location(), Set.of()).contains(id);
	}

	@Override
	public Stream<TagKey<T>> tagsOf(ResourceLocation id) {
		return tags.entrySet().stream().filter(e -> e.getValue().contains(id)).map(e -> TagKey.create(key, e.getKey()));
	}

	@Override
	public Optional<HolderSet.Named<T>> getTag(TagKey<T> tag) {
		return tags.containsKey(tag.location()) ? Optional.of(new HolderSet.Named<>(this, tag)) : Optional.empty();
	}

	@Override
	public void addToTag(TagKey<T> tag, ResourceLocation... ids) {
		Set<ResourceLocation> set = tags.computeIfAbsent(tag.location(), k -> new LinkedHashSet<>());
		for (ResourceLocation id : ids)
			set.add(id);
	}

	@Override
	public String toString() {
		return "Registry[" + key.location() + "]";
	}
}
