// Part of the stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1); written from the mod's callers.
package net.minecraft.network.chat;

import java.util.List;

/** A piece of chat text: literal or a translation key with arguments, plus siblings and a style. */
public interface Component {
	static MutableComponent literal(String text) {
		return new MutableComponent(text, null, new Object[0]);
	}

	static MutableComponent translatable(String key) {
		return new MutableComponent(null, key, new Object[0]);
	}

	static MutableComponent translatable(String key, Object... args) {
		return new MutableComponent(null, key, args);
	}

	static MutableComponent translatableWithFallback(String key, String fallback, Object... args) {
		return new MutableComponent(null, key, args);
	}

	static MutableComponent empty() {
		return literal("");
	}

	static Component nullToEmpty(String text) {
		return text == null ? empty() : literal(text);
	}

	/** The text: a literal's text, or the key of a translation (the stand-in has no language files). */
	String getString();

	Style getStyle();

	List<Component> getSiblings();

	MutableComponent copy();

	default MutableComponent plainCopy() {
		return copy();
	}

	default String getContentsKey() {
		return null;
	}

	default Object[] getArgs() {
		return new Object[0];
	}

	default net.minecraft.util.FormattedCharSequence getVisualOrderText() {
		return net.minecraft.util.FormattedCharSequence.forward(getString());
	}
}
