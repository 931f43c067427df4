// Part of the stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1); written from the mod's callers.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.ChatFormatting;

/** A component that can be extended and styled in place. */
public class MutableComponent implements Component {
	private final String text;
	private final String key;
	private final Object[] args;
	private final List<Component> siblings = new ArrayList<>();
	private Style style = Style.EMPTY;

	MutableComponent(String text, String key, Object[] args) {
		this.text = text;
		this.key = key;
		this.args = args;
	}

	public MutableComponent append(Component c) {
		siblings.add(c);
		return this;
	}

	public MutableComponent append(String s) {
		return append(Component.literal(s));
	}

	public MutableComponent withStyle(ChatFormatting f) {
		style = style.applyFormat(f);
		return this;
	}

	public MutableComponent withStyle(ChatFormatting... fs) {
		for (ChatFormatting f : fs)
			withStyle(f);
		return this;
	}

	public MutableComponent withStyle(Style s) {
		// The whole style is replaced; the game merges, keeping current fields that the given
		// style leaves unset.
		style = s;
		return this;
	}

	public MutableComponent withStyle(java.util.function.UnaryOperator<Style> op) {
		style = op.apply(style);
		return this;
	}

	public MutableComponent setStyle(Style s) {
		style = s;
		return this;
	}

	public MutableComponent withColor(int rgb) {
		style = style.withColor(rgb);
		return this;
	}

	@Override
	public String getString() {
		StringBuilder sb = new StringBuilder(text != null ? text : key);
		siblings.forEach(s -> sb.append(s.getString()));
		return sb.toString();
	}

	@Override
	public Style getStyle() {
		return style;
	}

	@Override
	public List<Component> getSiblings() {
		return siblings;
	}

	@Override
	public String getContentsKey() {
		return key;
	}

	@Override
	public Object[] getArgs() {
		return args;
	}

	@Override
	public MutableComponent copy() {
		MutableComponent c = new MutableComponent(text, key, args);
		c.style = style;
		siblings.forEach(s -> c.siblings.add(s.copy()));
		return c;
	}

	@Override
	public boolean equals(Object o) {
		// Style is not compared; the game's equals also requires equal styles.
		return o instanceof MutableComponent m && java.util.Objects.equals(m.text, text) && java.util.Objects.equals(m.key, key) && java.util.Arrays.equals(m.args, args) && m.siblings.equals(siblings);
	}

	@Override
	public int hashCode() {
		return getString().hashCode();
	}

	@Override
	public String toString() {
		return getString();
	}
}
