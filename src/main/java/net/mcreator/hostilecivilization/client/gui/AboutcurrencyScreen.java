/*
 * Client screen for AboutcurrencyMenu. It draws a background texture with coin and coin block
 * icons, plus three translated labels. Its single button sends an AboutcurrencyButtonMessage with
 * id 0 and the menu's position to the server, and runs the same action locally. Escape closes the
 * container rather than only the screen.
 */
package net.mcreator.hostilecivilization.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import net.mcreator.hostilecivilization.init.HostileCivilizationModScreens;
import net.mcreator.hostilecivilization.network.AboutcurrencyButtonMessage;
import net.mcreator.hostilecivilization.world.inventory.AboutcurrencyMenu;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.PacketDistributor;

/**
 * Text page about the shop currency, coins and coin blocks; back returns to the shop hub.
 */
public class AboutcurrencyScreen extends AbstractContainerScreen<AboutcurrencyMenu> implements HostileCivilizationModScreens.ScreenAccessor {
	private static final ResourceLocation texture = ResourceLocation.parse("hostile_civilization:textures/screens/aboutcurrency.png");
	/**
	 * Copied from the menu, so button messages carry the position the screen was opened for.
	 */
	private final int x, y, z;
	private final Player entity;

	public AboutcurrencyScreen(AboutcurrencyMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// The size of the background texture. AbstractContainerScreen centres the screen from
		// these in init, so leftPos and topPos are only right if they are set before it.
		this.imageWidth = 358;
		this.imageHeight = 225;
	}

	/**
	 * Left empty: nothing on this page reacts to element updates.
	 */
	@Override
	public void updateMenuState(int elementType, String name, Object elementState) {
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
		// Source size equals drawn size, so the 358 by 225 texture is drawn one to one.
		guiGraphics.blit(texture, this.leftPos, this.topPos, 0, 0, this.imageWidth, this.imageHeight, this.imageWidth, this.imageHeight);
		guiGraphics.blit(ResourceLocation.parse("hostile_civilization:textures/screens/coin.png"), this.leftPos + 4, this.topPos + 18, 0, 0, 16, 16, 16, 16);
		guiGraphics.blit(ResourceLocation.parse("hostile_civilization:textures/screens/coinblock.png"), this.leftPos + 4, this.topPos + 56, 0, 0, 16, 16, 16, 16);
		RenderSystem.disableBlend();
	}

	@Override
	public boolean keyPressed(int key, int b, int c) {
		// 256 is the GLFW Escape key. Closing through the player also tells the server the
		// container closed, instead of leaving the menu open there.
		if (key == 256) {
			this.minecraft.player.closeContainer();
			return true;
		}
		return super.keyPressed(key, b, c);
	}

	@Override
	protected void renderLabels(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// Positions here are relative to leftPos and topPos. The colours are ARGB ints, with
		// -16777216 being opaque black.
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.aboutcurrency.label_currency"), 150, 5, -16777012, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.aboutcurrency.label_coins"), 5, 22, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.aboutcurrency.label_coin_blocks"), 5, 60, -16777216, false);
	}

	@Override
	public void init() {
		super.init();
		this.addRenderableWidget(Button.builder(Component.translatable("gui.hostile_civilization.aboutcurrency.button_back"), e -> {
			// Sent to the server and also handled here, so button 0 takes effect on both sides.
			PacketDistributor.sendToServer(new AboutcurrencyButtonMessage(0, x, y, z));
			AboutcurrencyButtonMessage.handleButtonAction(entity, 0, x, y, z);
		}).bounds(this.leftPos + 4, this.topPos + 200, 46, 20).build());
	}
}
