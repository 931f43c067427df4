// Part of the stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1); written from the mod's callers.
package net.minecraft.world.item.enchantment;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import it.unimi.dsi.fastutil.objects.Object2IntMap;
import it.unimi.dsi.fastutil.objects.Object2IntOpenHashMap;
import net.minecraft.core.Holder;

/** Enchantments with their levels, as a stack carries them. */
public class ItemEnchantments {
	public static final ItemEnchantments EMPTY = new ItemEnchantments(new Object2IntOpenHashMap<>());
	private final Object2IntOpenHashMap<Holder<Enchantment>> enchantments;

	ItemEnchantments(Object2IntOpenHashMap<Holder<Enchantment>> enchantments) {
		this.enchantments = enchantments;
	}

	/**
	 * Matches by comparing each stored holder's value by identity, so another holder of the same
	 * enchantment still finds the level; the game instead looks the holder up directly as a map
	 * key.
	 */
	public int getLevel(Holder<Enchantment> enchantment) {
		for (Object2IntMap.Entry<Holder<Enchantment>> e : enchantments.object2IntEntrySet())
			if (e.getKey().value() == enchantment.value())
				return e.getIntValue();
		return 0;
	}

	public Set<Holder<Enchantment>> keySet() {
		return enchantments.keySet();
	}

	public Set<Object2IntMap.Entry<Holder<Enchantment>>> entrySet() {
		return enchantments.object2IntEntrySet();
	}

	public int size() {
		return enchantments.size();
	}

	public boolean isEmpty() {
		return enchantments.isEmpty();
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof ItemEnchantments e && e.enchantments.equals(enchantments);
	}

	@Override
	public int hashCode() {
		return enchantments.hashCode();
	}

	/** A changeable copy. */
	public static class Mutable {
		private final Object2IntOpenHashMap<Holder<Enchantment>> enchantments = new Object2IntOpenHashMap<>();

		public Mutable(ItemEnchantments from) {
			enchantments.putAll(from.enchantments);
		}

		/**
		 * Uses the same identity match as getLevel above, so set() and upgrade() overwrite the
		 * stored holder rather than adding a second key for the same enchantment.
		 */
		private Holder<Enchantment> find(Holder<Enchantment> e) {
			for (Holder<Enchantment> k : enchantments.keySet())
				if (k.value() == e.value())
					return k;
			return e;
		}

		public void set(Holder<Enchantment> enchantment, int level) {
			Holder<Enchantment> k = find(enchantment);
			if (level <= 0)
				enchantments.removeInt(k);
			else
				enchantments.put(k, Math.min(level, 255));
		}

		public void upgrade(Holder<Enchantment> enchantment, int level) {
			if (level > 0)
				set(enchantment, Math.max(getLevel(enchantment), level));
		}

		public int getLevel(Holder<Enchantment> enchantment) {
			return enchantments.getInt(find(enchantment));
		}

		public Set<Holder<Enchantment>> keySet() {
			return enchantments.keySet();
		}

		public ItemEnchantments toImmutable() {
			return new ItemEnchantments(new Object2IntOpenHashMap<>(enchantments));
		}
	}
}
