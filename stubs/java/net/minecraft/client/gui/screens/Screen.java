// Part of the stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1); written from the mod's callers.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.network.chat.Component;

/** A screen: init() builds its widgets when it is opened (or resized); keys and clicks go to it while it is open. */
public abstract class Screen {
	protected final Component title;
	public int width, height;
	protected Minecraft minecraft;
	protected Font font;
	private final List<AbstractWidget> widgets = new ArrayList<>();

	protected Screen(Component title) {
		this.title = title;
	}

	public Component getTitle() {
		return title;
	}

	/** Opens the screen at a size: keeps the client and clears and rebuilds the widgets. */
	public final void init(Minecraft minecraft, int width, int height) {
		this.minecraft = minecraft;
		this.font = minecraft.font;
		this.width = width;
		this.height = height;
		clearWidgets();
		init();
	}

	protected void init() {
	}

	protected <T extends AbstractWidget> T addRenderableWidget(T widget) {
		widgets.add(widget);
		return widget;
	}

	protected void clearWidgets() {
		widgets.clear();
	}

	/** The widgets, in the order they were added. */
	public List<AbstractWidget> children() {
		return Collections.unmodifiableList(widgets);
	}

	public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
		for (AbstractWidget widget : List.copyOf(widgets))
			widget.render(graphics, mouseX, mouseY, partialTick);
	}

	/** Escape (256) closes the screen. */
	public boolean keyPressed(int key, int scanCode, int modifiers) {
		if (key == 256 && shouldCloseOnEsc()) {
			onClose();
			return true;
		}
		return false;
	}

	/** A click goes to the first widget under it. */
	public boolean mouseClicked(double mouseX, double mouseY, int button) {
		for (AbstractWidget widget : List.copyOf(widgets))
			if (widget.mouseClicked(mouseX, mouseY, button))
				return true;
		return false;
	}

	public boolean shouldCloseOnEsc() {
		return true;
	}

	public boolean isPauseScreen() {
		return true;
	}

	public void tick() {
	}

	public void onClose() {
		minecraft.setScreen(null);
	}

	/** Called when the screen stops being the open one. */
	public void removed() {
	}
}
