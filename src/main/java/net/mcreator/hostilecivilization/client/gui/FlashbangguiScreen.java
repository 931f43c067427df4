/*
 * Covers the entire window in a flat colour with no widgets, labels or tooltip. Only the
 * background pass draws anything, and keys get the base class's default handling.
 */
package net.mcreator.hostilecivilization.client.gui;

import net.mcreator.hostilecivilization.init.HostileCivilizationModScreens;
import net.mcreator.hostilecivilization.world.inventory.FlashbangguiMenu;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;

/**
 * The flashbang trap of the End raid: the whole screen is white, with no buttons. RaidEnd closes it
 * after 100 ticks.
 */
public class FlashbangguiScreen extends AbstractContainerScreen<FlashbangguiMenu> implements HostileCivilizationModScreens.ScreenAccessor {
	public FlashbangguiScreen(FlashbangguiMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		// Zero sizes leave no panel to position, since the fill below ignores leftPos and topPos.
		this.imageWidth = 0;
		this.imageHeight = 0;
	}

	@Override
	public void updateMenuState(int elementType, String name, Object elementState) {
	}

	@Override
	protected void renderBg(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		// -1 is 0xFFFFFFFF, opaque white, filled from the window origin to its full width and
		// height.
		guiGraphics.fill(0, 0, this.width, this.height, -1);
	}

	/**
	 * Left empty so the base class draws no title or inventory labels.
	 */
	@Override
	protected void renderLabels(GuiGraphics guiGraphics, int mouseX, int mouseY) {
	}
}
