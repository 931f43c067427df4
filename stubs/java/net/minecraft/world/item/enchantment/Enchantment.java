// Part of the stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1); written from the mod's callers.
package net.minecraft.world.item.enchantment;

import java.util.function.Predicate;

import net.minecraft.core.Holder;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

/**
 * An enchantment of the data-driven registry: its name, highest level, the items it goes on and the
 * exclusive set it belongs to (null for none; two of one set cannot stand on one item).
 */
public record Enchantment(Component description, int maxLevel, Predicate<ItemStack> supportedItems, String exclusiveSet) {
	public static boolean areCompatible(Holder<Enchantment> a, Holder<Enchantment> b) {
		return !a.equals(b) && (a.value().exclusiveSet() == null || !a.value().exclusiveSet().equals(b.value().exclusiveSet()));
	}

	public int getMaxLevel() {
		return maxLevel;
	}

	public int getMinLevel() {
		return 1;
	}

	public boolean canEnchant(ItemStack stack) {
		return supportedItems.test(stack);
	}
}
