// Part of the stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1); written from the mod's callers.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.util.FormattedCharSequence;

/** The stand-in's text metrics: every visible character is 6 pixels wide, lines are 9 high; § codes take no room. */
public class Font {
	public final int lineHeight = 9;

	public int width(String text) {
		int w = 0;
		for (int i = 0; i < text.length(); i++) {
			if (text.charAt(i) == '\u00a7') {
				i++;
				continue;
			}
			w += 6;
		}
		return w;
	}

	public int width(FormattedCharSequence text) {
		return width(text.text());
	}

	/** Breaks the text into lines no wider than maxWidth, at spaces where it can. */
	public List<FormattedCharSequence> split(Component text, int maxWidth) {
		List<FormattedCharSequence> lines = new ArrayList<>();
		StringBuilder line = new StringBuilder();
		for (String word : text.getString().split(" ", -1)) {
			String next = line.isEmpty() ? word : line + " " + word;
			if (width(next) <= maxWidth || line.isEmpty()) {
				line = new StringBuilder(next);
			} else {
				lines.add(FormattedCharSequence.forward(line.toString()));
				line = new StringBuilder(word);
			}
		}
		lines.add(FormattedCharSequence.forward(line.toString()));
		return lines;
	}
}
