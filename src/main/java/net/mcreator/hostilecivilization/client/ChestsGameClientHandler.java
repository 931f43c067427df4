/*
 * Opens the Chests screen in its bet-selection mode on the client, in place of whatever screen is
 * shown.
 */
package net.mcreator.hostilecivilization.client;

import net.mcreator.hostilecivilization.client.gui.ChestsGameScreen;
import net.minecraft.client.Minecraft;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

/**
 * Client-side handler for Chests minigame.
 * Opens the bet selection GUI.
 */
@OnlyIn(Dist.CLIENT)
public class ChestsGameClientHandler {

	@OnlyIn(Dist.CLIENT)
	public static void openBetScreen() {
		// setScreen replaces and closes the current screen.
		Minecraft.getInstance().setScreen(
				new ChestsGameScreen(
						ChestsGameScreen.ScreenType.BET_SELECTION));
	}
}
