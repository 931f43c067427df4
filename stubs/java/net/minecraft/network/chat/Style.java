// Part of the stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1); written from the mod's callers.
package net.minecraft.network.chat;

import java.util.EnumSet;
import java.util.Set;

import net.minecraft.ChatFormatting;

/** The formatting of a component. */
public record Style(Integer color, Set<ChatFormatting> formats) {
	public static final Style EMPTY = new Style(null, Set.of());

	public Style applyFormat(ChatFormatting f) {
		if (f.isColor())
			return new Style(f.getColor(), formats);
		// RESET is simply added to the set here; the game's applyFormat returns the empty style
		// for it.
		Set<ChatFormatting> s = formats.isEmpty() ? EnumSet.noneOf(ChatFormatting.class) : EnumSet.copyOf(formats);
		s.add(f);
		return new Style(color, s);
	}

	public Style withColor(int rgb) {
		return new Style(rgb, formats);
	}

	public Style withColor(ChatFormatting f) {
		return applyFormat(f);
	}

	public Style withBold(Boolean bold) {
		return bold ? applyFormat(ChatFormatting.BOLD) : this;
	}

	public Style withItalic(Boolean italic) {
		return italic ? applyFormat(ChatFormatting.ITALIC) : this;
	}

	public boolean isBold() {
		return formats.contains(ChatFormatting.BOLD);
	}

	public boolean isItalic() {
		return formats.contains(ChatFormatting.ITALIC);
	}
}
