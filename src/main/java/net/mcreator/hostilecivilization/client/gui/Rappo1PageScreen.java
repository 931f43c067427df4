/*
 * Shows a pausing page made of an old photo image, a heading near its top and one exit button. The
 * panel size is zero, so the base screen places leftPos and topPos at the screen centre, and every
 * drawing and button offset is measured from there. The exit button sends id 0 with the menu's
 * block position to the server and runs the same handler locally; Escape closes the menu directly.
 */
package net.mcreator.hostilecivilization.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import net.mcreator.hostilecivilization.init.HostileCivilizationModScreens;
import net.mcreator.hostilecivilization.network.Rappo1PageButtonMessage;
import net.mcreator.hostilecivilization.world.inventory.Rappo1PageMenu;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.PacketDistributor;

/**
 * A pausing screen that shows the first Rappo page over a fixed background image and closes through
 * a single exit button.
 */
public class Rappo1PageScreen extends AbstractContainerScreen<Rappo1PageMenu> implements HostileCivilizationModScreens.ScreenAccessor {
	private static final ResourceLocation texture = ResourceLocation.parse("hostile_civilization:textures/screens/rappo_1_page.png");
	private final int x, y, z;
	private final Player entity;

	public Rappo1PageScreen(Rappo1PageMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// With both sizes zero, a 427 by 240 scaled window gives leftPos 213 and topPos 120, so
		// the photo below starts at (134, 1).
		this.imageWidth = 0;
		this.imageHeight = 0;
	}

	@Override
	public void updateMenuState(int elementType, String name, Object elementState) {
	}

	/**
	 * Returning true pauses a singleplayer game while this page is open.
	 */
	@Override
	public boolean isPauseScreen() {
		return true;
	}

	@Override
	public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		super.render(guiGraphics, mouseX, mouseY, partialTicks);
		this.renderTooltip(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void renderBg(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		guiGraphics.blit(texture, this.leftPos, this.topPos, 0, 0, this.imageWidth, this.imageHeight, this.imageWidth, this.imageHeight);
		// The 160 by 245 photo is drawn at full scale from 79 left of and 119 above the centre,
		// spanning centre - 79 to centre + 81 across.
		guiGraphics.blit(ResourceLocation.parse("hostile_civilization:textures/screens/gui_photo_old_1_optimized_1.png"), this.leftPos - 79, this.topPos - 119, 0, 0, 160, 245, 160, 245);
		RenderSystem.disableBlend();
	}

	@Override
	public boolean keyPressed(int key, int b, int c) {
		// 256 is the GLFW Escape key; the menu is closed through the player and true is returned
		// so nothing else handles the key.
		if (key == 256) {
			this.minecraft.player.closeContainer();
			return true;
		}
		return super.keyPressed(key, b, c);
	}

	@Override
	protected void renderLabels(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// Offsets are from the screen centre here; y -117 puts the heading 2 pixels below the
		// photo's top edge at -119.
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.rappo_1_page.label_rappo"), -13, -117, -16777216, false);
	}

	@Override
	public void init() {
		super.init();
		// The 46 pixel wide exit button spans from 18 left of centre to 28 right of it, 98 below
		// centre.
		this.addRenderableWidget(Button.builder(Component.translatable("gui.hostile_civilization.rappo_1_page.button_exit"), e -> {
			PacketDistributor.sendToServer(new Rappo1PageButtonMessage(0, x, y, z));
			Rappo1PageButtonMessage.handleButtonAction(entity, 0, x, y, z);
		}).bounds(this.leftPos - 18, this.topPos + 98, 46, 20).build());
	}
}
