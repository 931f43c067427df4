/*
 * Client-side shop screen for a container menu that draws a 375x225 panel with a coin booster
 * picture, coin icons and translated labels, and adds back and exit buttons, two buy buttons and
 * two help buttons. The constructor copies the block position and player from the menu and sets
 * the panel size before the base screen centers it in init. Every button press sends its index
 * with the stored position to the server and runs the same action on the client right away. Escape
 * closes the container directly.
 */
package net.mcreator.hostilecivilization.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import net.mcreator.hostilecivilization.init.HostileCivilizationModScreens;
import net.mcreator.hostilecivilization.network.CombatGui4ButtonMessage;
import net.mcreator.hostilecivilization.world.inventory.CombatGui4Menu;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.network.PacketDistributor;

public class CombatGui4Screen extends AbstractContainerScreen<CombatGui4Menu> implements HostileCivilizationModScreens.ScreenAccessor {
	private final Level world;
	/**
	 * Block position from the menu; it is only forwarded with button messages, never used for
	 * drawing.
	 */
	private final int x, y, z;
	/**
	 * Player passed to the client-side handleButtonAction call.
	 */
	private final Player entity;
	private boolean menuStateUpdateActive = false;
	private Button button_back;
	private Button button_exit;
	private Button button_buy;
	private Button button_what_is_this;
	private Button button_buy1;
	private Button button_what_is_that;

	public CombatGui4Screen(CombatGui4Menu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// Must be set before init centers the panel: in a 480-wide window leftPos = (480 - 375) /
		// 2 = 52, as integer division drops the half.
		this.imageWidth = 375;
		this.imageHeight = 225;
	}

	@Override
	public void updateMenuState(int elementType, String name, Object elementState) {
		this.menuStateUpdateActive = true;
		this.menuStateUpdateActive = false;
	}

	private static final ResourceLocation texture = ResourceLocation.parse("hostile_civilization:textures/screens/combat_gui_4.png");

	@Override
	public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		super.render(guiGraphics, mouseX, mouseY, partialTicks);
		// Tooltip is drawn after super.render so it covers widgets and labels.
		this.renderTooltip(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void renderBg(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		// Opaque white tint keeps image colors unchanged, and blending lets transparent pixels
		// show the panel beneath.
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		// Source region equals texture size, so the background is drawn once at 1:1 across the
		// whole 375x225 panel.
		guiGraphics.blit(texture, this.leftPos, this.topPos, 0, 0, this.imageWidth, this.imageHeight, this.imageWidth, this.imageHeight);

		guiGraphics.blit(ResourceLocation.parse("hostile_civilization:textures/screens/coin.png"), this.leftPos + 148, this.topPos + 2, 0, 0, 16, 16, 16, 16);

		guiGraphics.blit(ResourceLocation.parse("hostile_civilization:textures/screens/coin.png"), this.leftPos + 207, this.topPos + 3, 0, 0, 16, 16, 16, 16);

		guiGraphics.blit(ResourceLocation.parse("hostile_civilization:textures/screens/coin.png"), this.leftPos + 199, this.topPos + 25, 0, 0, 16, 16, 16, 16);

		guiGraphics.blit(ResourceLocation.parse("hostile_civilization:textures/screens/coinbooster.png"), this.leftPos + 20, this.topPos + 15, 0, 0, 32, 32, 32, 32);

		// Negative x offset: this 166x94 image starts 26 pixels left of the panel edge and reaches
		// leftPos + 140, so part of it is drawn outside the background.
		guiGraphics.blit(ResourceLocation.parse("hostile_civilization:textures/screens/2026-03-23_17.19.57-removebg-preview_1.png"), this.leftPos - 26, this.topPos + 17, 0, 0, 166, 94, 166, 94);

		guiGraphics.blit(ResourceLocation.parse("hostile_civilization:textures/screens/coin.png"), this.leftPos + 207, this.topPos + 61, 0, 0, 16, 16, 16, 16);

		// Blending is turned off so later drawing does not keep the state set above.
		RenderSystem.disableBlend();
	}

	@Override
	public boolean keyPressed(int key, int b, int c) {
		// 256 is the GLFW Escape key; returning true after closing stops the base class from
		// handling it again.
		if (key == 256) {
			this.minecraft.player.closeContainer();
			return true;
		}
		return super.keyPressed(key, b, c);
	}

	@Override
	protected void renderLabels(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// Replaces the base title and inventory labels; positions are relative to the panel corner
		// and colors are ARGB ints with full alpha, hence negative.
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.combat_gui_4.label_combat"), 170, 6, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.combat_gui_4.label_1"), 16, 26, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.combat_gui_4.label_cost"), 140, 28, -16724992, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.combat_gui_4.label_120"), 172, 28, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.combat_gui_4.label_empty"), 22, 73, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.combat_gui_4.label_good_luck"), 162, 199, -10066432, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.combat_gui_4.label_coin_booster"), 59, 27, -16776961, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.combat_gui_4.label_11"), 15, 63, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.combat_gui_4.label_container"), 84, 64, -6750208, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.combat_gui_4.label_cost1"), 149, 64, -16724992, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.combat_gui_4.label_800"), 183, 64, -16777216, false);
	}

	@Override
	public void init() {
		// super.init sets leftPos and topPos first, and runs again on resize, so the bounds below
		// always follow the centered panel.
		super.init();
		// Index 0 goes to the server with the stored position, then the same index runs on the
		// client with the local player, so one press acts on both sides.
		button_back = Button.builder(Component.translatable("gui.hostile_civilization.combat_gui_4.button_back"), e -> {
			if (true) {
				int x = this.x;
				int y = this.y;
				PacketDistributor.sendToServer(new CombatGui4ButtonMessage(0, x, y, z));
				CombatGui4ButtonMessage.handleButtonAction(entity, 0, x, y, z);
			}
		}).bounds(this.leftPos + 17, this.topPos + 200, 46, 20).build();
		this.addRenderableWidget(button_back);
		button_exit = Button.builder(Component.translatable("gui.hostile_civilization.combat_gui_4.button_exit"), e -> {
			if (true) {
				int x = this.x;
				int y = this.y;
				PacketDistributor.sendToServer(new CombatGui4ButtonMessage(1, x, y, z));
				CombatGui4ButtonMessage.handleButtonAction(entity, 1, x, y, z);
			}
		}).bounds(this.leftPos + 312, this.topPos + 200, 46, 20).build();
		this.addRenderableWidget(button_exit);
		button_buy = Button.builder(Component.translatable("gui.hostile_civilization.combat_gui_4.button_buy"), e -> {
			if (true) {
				int x = this.x;
				int y = this.y;
				PacketDistributor.sendToServer(new CombatGui4ButtonMessage(2, x, y, z));
				CombatGui4ButtonMessage.handleButtonAction(entity, 2, x, y, z);
			}
		}).bounds(this.leftPos + 220, this.topPos + 24, 46, 20).build();
		this.addRenderableWidget(button_buy);
		// Help button, 92 wide, twice a buy button, with index 3 between buy indices 2 and 4; 274
		// + 92 = 366 fits inside the 375-wide panel.
		button_what_is_this = Button.builder(Component.translatable("gui.hostile_civilization.combat_gui_4.button_what_is_this"), e -> {
			if (true) {
				int x = this.x;
				int y = this.y;
				PacketDistributor.sendToServer(new CombatGui4ButtonMessage(3, x, y, z));
				CombatGui4ButtonMessage.handleButtonAction(entity, 3, x, y, z);
			}
		}).bounds(this.leftPos + 274, this.topPos + 24, 92, 20).build();
		this.addRenderableWidget(button_what_is_this);
		// Index 4; this buy sits on the second price row drawn in renderLabels.
		button_buy1 = Button.builder(Component.translatable("gui.hostile_civilization.combat_gui_4.button_buy1"), e -> {
			if (true) {
				int x = this.x;
				int y = this.y;
				PacketDistributor.sendToServer(new CombatGui4ButtonMessage(4, x, y, z));
				CombatGui4ButtonMessage.handleButtonAction(entity, 4, x, y, z);
			}
		}).bounds(this.leftPos + 226, this.topPos + 58, 46, 20).build();
		this.addRenderableWidget(button_buy1);
		// Index 5; 278 + 92 = 370 leaves five pixels before the right edge.
		button_what_is_that = Button.builder(Component.translatable("gui.hostile_civilization.combat_gui_4.button_what_is_that"), e -> {
			if (true) {
				int x = this.x;
				int y = this.y;
				PacketDistributor.sendToServer(new CombatGui4ButtonMessage(5, x, y, z));
				CombatGui4ButtonMessage.handleButtonAction(entity, 5, x, y, z);
			}
		}).bounds(this.leftPos + 278, this.topPos + 58, 92, 20).build();
		this.addRenderableWidget(button_what_is_that);
	}
}
