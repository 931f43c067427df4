// Part of the stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1); written from the mod's callers.
package net.minecraft.core;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.stream.Stream;

import net.minecraft.tags.TagKey;

/** A list of holders: given directly or named by a tag. */
public interface HolderSet<T> extends Iterable<Holder<T>> {
	List<Holder<T>> contents();

	default Stream<Holder<T>> stream() {
		return contents().stream();
	}

	default int size() {
		return contents().size();
	}

	default boolean contains(Holder<T> holder) {
		return contents().stream().anyMatch(h -> h.value() == holder.value());
	}

	@Override
	default Iterator<Holder<T>> iterator() {
		return contents().iterator();
	}

	@SafeVarargs
	static <T> HolderSet<T> direct(Holder<T>... holders) {
		List<Holder<T>> list = List.of(holders);
		return () -> list;
	}

	static <T> HolderSet<T> direct(List<? extends Holder<T>> holders) {
		List<Holder<T>> list = new ArrayList<>(holders);
		return () -> list;
	}

	/** The members of a tag, read from its registry when asked. */
	record Named<T>(Registry<T> registry, TagKey<T> key) implements HolderSet<T> {
		@Override
		public List<Holder<T>> contents() {
			List<Holder<T>> out = new ArrayList<>();
			registry.holders().filter(h -> registry.isInTag(key, h.key().location())).forEach(out::add);
			return out;
		}
	}
}
