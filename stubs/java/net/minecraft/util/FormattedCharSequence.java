// Part of the stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1); written from the mod's callers.
package net.minecraft.util;

/** Text laid out for drawing; here it keeps the plain string. */
public interface FormattedCharSequence {
	String text();

	static FormattedCharSequence forward(String text) {
		return () -> text;
	}
}
