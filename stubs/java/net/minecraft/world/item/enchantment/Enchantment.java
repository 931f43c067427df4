// Part of the stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1); written from the mod's callers.
package net.minecraft.world.item.enchantment;

import net.minecraft.network.chat.Component;

/** An enchantment of the data-driven registry: its name and highest level. */
public record Enchantment(Component description, int maxLevel) {
	public int getMaxLevel() {
		return maxLevel;
	}

	public int getMinLevel() {
		return 1;
	}
}
