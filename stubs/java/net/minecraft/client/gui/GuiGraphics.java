// Part of the stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1); written from the mod's callers.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.FormattedCharSequence;
import net.minecraft.world.item.ItemStack;

/** Draws GUI elements; nothing is drawn, but the text drawn in it is kept so it can be read back. */
public class GuiGraphics {
	private final List<String> drawnText = new ArrayList<>();
	private final List<int[]> drawnAt = new ArrayList<>();

	/** Stand-in only: the strings drawn so far, in order. */
	public List<String> drawnText() {
		return drawnText;
	}

	/** Stand-in only: where each string of drawnText() was drawn, as {x, y}. */
	public List<int[]> drawnAt() {
		return drawnAt;
	}

	public int drawString(Font font, String text, int x, int y, int color) {
		return drawString(font, text, x, y, color, true);
	}

	/** Returns the x just after the text. */
	public int drawString(Font font, String text, int x, int y, int color, boolean shadow) {
		drawnText.add(text);
		drawnAt.add(new int[] { x, y });
		return x + font.width(text) + (shadow ? 1 : 0);
	}

	public int drawString(Font font, Component text, int x, int y, int color, boolean shadow) {
		return drawString(font, text.getString(), x, y, color, shadow);
	}

	public int drawString(Font font, FormattedCharSequence text, int x, int y, int color, boolean shadow) {
		return drawString(font, text.text(), x, y, color, shadow);
	}

	public void blit(ResourceLocation texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
	}

	public void fill(int x1, int y1, int x2, int y2, int color) {
	}

	public void renderItem(ItemStack stack, int x, int y) {
	}
}
