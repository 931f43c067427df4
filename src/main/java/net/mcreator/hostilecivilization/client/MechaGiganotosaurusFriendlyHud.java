/*
 * Draws one line of text near the bottom centre of the screen while the player rides the friendly
 * mecha and the GUI is not hidden. The line shows either the rage percentage or the overdrive
 * countdown.
 */
package net.mcreator.hostilecivilization.client;

import net.mcreator.hostilecivilization.entity.MechaGiganotosaurusFriendlyEntity;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RenderGuiEvent;

/** Small centered cockpit status: rage percentage or remaining overdrive time. */
@EventBusSubscriber(modid = "hostile_civilization", value = Dist.CLIENT, bus = EventBusSubscriber.Bus.GAME)
public final class MechaGiganotosaurusFriendlyHud {

	private MechaGiganotosaurusFriendlyHud() {
	}

	@SubscribeEvent
	public static void renderHud(RenderGuiEvent.Post event) {
		Minecraft minecraft = Minecraft.getInstance();
		if (minecraft.player == null) return;
		if (minecraft.options.hideGui) return;
		if (!(minecraft.player.getVehicle() instanceof MechaGiganotosaurusFriendlyEntity mount)) return;
		GuiGraphics graphics = event.getGuiGraphics();
		int width = minecraft.getWindow().getGuiScaledWidth();
		int height = minecraft.getWindow().getGuiScaledHeight();
		String rage;
		if (mount.isRaging()) {
			// Ticks are turned into whole seconds rounded up at 20 per second, so 21 ticks
			// remaining shows 2s.
			int seconds = (int) Math.ceil(mount.getRageTicksRemaining() / 20.0);
			rage = "OVERDRIVE  DMG x3.5  " + seconds + "s";
		} else {
			rage = "RAGE " + Math.round(mount.getRage()) + "%";
		}
		// Placed 24 scaled pixels above the bottom edge, bright red during overdrive and pale red
		// otherwise.
		drawCentered(graphics, minecraft, rage, width / 2, height - 24, mount.isRaging() ? 0xFFFF3030 : 0xFFFF8080);
	}

	private static void drawCentered(GuiGraphics graphics, Minecraft minecraft, String text, int centerX, int y, int color) {
		// Shifts left by half the rendered text width so the string is centred on centerX.
		int x = centerX - minecraft.font.width(text) / 2;
		graphics.drawString(minecraft.font, text, x, y, color, true);
	}
}
