// Part of the stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1); written from the mod's callers.
package net.minecraft.world.item;

import net.minecraft.ChatFormatting;

/** How rare an item is; colours its name. */
public enum Rarity {
	COMMON(ChatFormatting.WHITE), UNCOMMON(ChatFormatting.YELLOW), RARE(ChatFormatting.AQUA), EPIC(ChatFormatting.LIGHT_PURPLE);

	private final ChatFormatting color;

	Rarity(ChatFormatting color) {
		this.color = color;
	}

	public ChatFormatting color() {
		return color;
	}
}
