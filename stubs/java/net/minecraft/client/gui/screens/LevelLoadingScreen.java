// Part of the stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1); written from the mod's callers.
package net.minecraft.client.gui.screens;

import net.minecraft.network.chat.Component;

/** The screen shown while a level loads. */
public class LevelLoadingScreen extends Screen {
	public LevelLoadingScreen() {
		super(Component.empty());
	}

	@Override
	public boolean shouldCloseOnEsc() {
		return false;
	}
}
