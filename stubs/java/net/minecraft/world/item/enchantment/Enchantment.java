// Part of the stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1); written from the mod's callers.
package net.minecraft.world.item.enchantment;

import java.util.function.Predicate;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

/** An enchantment of the data-driven registry: its name, highest level and the items it goes on. */
public record Enchantment(Component description, int maxLevel, Predicate<ItemStack> supportedItems) {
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
