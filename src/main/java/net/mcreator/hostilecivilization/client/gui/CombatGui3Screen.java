/*
 * Client-side shop screen for a container menu that draws a 350x225 panel with item pictures, coin
 * icons and translated name, price and description labels, and adds back, exit and four buy
 * buttons. The constructor copies the block position and player from the menu and sets the panel
 * size, so the base screen can center the panel before init places the buttons relative to it.
 * Each button press sends its index and the stored position to the server and also runs the same
 * action on the client at once. Escape closes the container directly.
 */
package net.mcreator.hostilecivilization.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import net.mcreator.hostilecivilization.init.HostileCivilizationModScreens;
import net.mcreator.hostilecivilization.network.CombatGui3ButtonMessage;
import net.mcreator.hostilecivilization.world.inventory.CombatGui3Menu;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.network.PacketDistributor;

public class CombatGui3Screen extends AbstractContainerScreen<CombatGui3Menu> implements HostileCivilizationModScreens.ScreenAccessor {
	private final Level world;
	/**
	 * Block position copied from the menu; nothing draws with it, it is only forwarded unchanged
	 * with every button message.
	 */
	private final int x, y, z;
	/**
	 * Player handed to the client-side handleButtonAction call, so the local copy of each action
	 * runs for this player.
	 */
	private final Player entity;
	private boolean menuStateUpdateActive = false;
	private Button button_back;
	private Button button_exit;
	private Button button_buy;
	private Button button_buy1;
	private Button button_buy2;
	private Button button_buy3;

	public CombatGui3Screen(CombatGui3Menu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// Set in the constructor, before init, because the base screen centers the panel from
		// these sizes: in a 480-wide window leftPos = (480 - 350) / 2 = 65.
		this.imageWidth = 350;
		this.imageHeight = 225;
	}

	@Override
	public void updateMenuState(int elementType, String name, Object elementState) {
		this.menuStateUpdateActive = true;
		this.menuStateUpdateActive = false;
	}

	private static final ResourceLocation texture = ResourceLocation.parse("hostile_civilization:textures/screens/combat_gui_3.png");

	@Override
	public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		// super.render draws the background, widgets and labels; the tooltip is drawn last so it
		// sits on top of all of them.
		super.render(guiGraphics, mouseX, mouseY, partialTicks);
		this.renderTooltip(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void renderBg(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		// Resets the tint to opaque white so each PNG keeps its own colors, and enables blending
		// so transparent pixels let the panel show through.
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		// Region size equals texture size in every blit here, so each image is drawn once at 1:1;
		// the background spans leftPos to leftPos + 350 and topPos to topPos + 225.
		guiGraphics.blit(texture, this.leftPos, this.topPos, 0, 0, this.imageWidth, this.imageHeight, this.imageWidth, this.imageHeight);

		// Offsets are relative to the panel's top-left corner, so this coin stays at 135,2 inside
		// the panel whatever the window size.
		guiGraphics.blit(ResourceLocation.parse("hostile_civilization:textures/screens/coin.png"), this.leftPos + 135, this.topPos + 2, 0, 0, 16, 16, 16, 16);

		guiGraphics.blit(ResourceLocation.parse("hostile_civilization:textures/screens/coin.png"), this.leftPos + 194, this.topPos + 3, 0, 0, 16, 16, 16, 16);

		guiGraphics.blit(ResourceLocation.parse("hostile_civilization:textures/screens/coin.png"), this.leftPos + 159, this.topPos + 25, 0, 0, 16, 16, 16, 16);

		guiGraphics.blit(ResourceLocation.parse("hostile_civilization:textures/screens/machete.png"), this.leftPos + 19, this.topPos + 16, 0, 0, 32, 32, 32, 32);

		guiGraphics.blit(ResourceLocation.parse("hostile_civilization:textures/screens/2025-09-25_18.06.54-removebg-preview_20.png"), this.leftPos + 15, this.topPos + 49, 0, 0, 51, 49, 51, 49);

		guiGraphics.blit(ResourceLocation.parse("hostile_civilization:textures/screens/coin.png"), this.leftPos + 197, this.topPos + 67, 0, 0, 16, 16, 16, 16);

		guiGraphics.blit(ResourceLocation.parse("hostile_civilization:textures/screens/radar.png"), this.leftPos + 21, this.topPos + 114, 0, 0, 32, 32, 32, 32);

		guiGraphics.blit(ResourceLocation.parse("hostile_civilization:textures/screens/coin.png"), this.leftPos + 151, this.topPos + 123, 0, 0, 16, 16, 16, 16);

		guiGraphics.blit(ResourceLocation.parse("hostile_civilization:textures/screens/bola.png"), this.leftPos + 19, this.topPos + 162, 0, 0, 32, 32, 32, 32);

		guiGraphics.blit(ResourceLocation.parse("hostile_civilization:textures/screens/coin.png"), this.leftPos + 153, this.topPos + 171, 0, 0, 16, 16, 16, 16);

		// Blending is turned off again so drawing after the background does not inherit the state
		// set above.
		RenderSystem.disableBlend();
	}

	@Override
	public boolean keyPressed(int key, int b, int c) {
		// 256 is the GLFW Escape key; closing through the player and returning true keeps the base
		// class from handling the key a second time.
		if (key == 256) {
			this.minecraft.player.closeContainer();
			return true;
		}
		return super.keyPressed(key, b, c);
	}

	@Override
	protected void renderLabels(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// Overriding renderLabels replaces the base title and inventory labels; positions here are
		// already relative to leftPos and topPos, and colors are packed ARGB ints whose full alpha
		// byte makes them negative.
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.combat_gui_3.label_combat"), 157, 6, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.combat_gui_3.label_1"), 7, 26, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.combat_gui_3.label_cost"), 109, 28, -16724992, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.combat_gui_3.label_120"), 140, 28, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.combat_gui_3.label_empty"), 9, 73, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.combat_gui_3.label_machete"), 56, 28, -3381760, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.combat_gui_3.label_11"), 7, 67, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.combat_gui_3.label_trade_block"), 67, 70, -10053121, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.combat_gui_3.label_exchange_duplicates_unnecessar"), 7, 97, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.combat_gui_3.label_cost1"), 143, 70, -16724992, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.combat_gui_3.label_400"), 175, 70, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.combat_gui_3.label_12"), 9, 124, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.combat_gui_3.label_radar"), 57, 126, -16738048, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.combat_gui_3.label_it_will_help_you_locate_undergr"), 6, 148, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.combat_gui_3.label_cost2"), 99, 126, -16724992, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.combat_gui_3.label_300"), 130, 126, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.combat_gui_3.label_13"), 11, 171, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.combat_gui_3.label_bola"), 57, 174, -6724096, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.combat_gui_3.label_cost3"), 96, 174, -16724992, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.combat_gui_3.label_200"), 131, 174, -16777216, false);
	}

	@Override
	public void init() {
		// super.init computes leftPos and topPos first, so every bounds call below follows the
		// centered panel; init runs again when the window is resized, rebuilding the buttons at
		// the new position.
		super.init();
		// Index 0: the message carries the index and stored position to the server, then
		// handleButtonAction runs the same index on the client with the local player, so one press
		// acts on both sides.
		button_back = Button.builder(Component.translatable("gui.hostile_civilization.combat_gui_3.button_back"), e -> {
			if (true) {
				int x = this.x;
				int y = this.y;
				PacketDistributor.sendToServer(new CombatGui3ButtonMessage(0, x, y, z));
				CombatGui3ButtonMessage.handleButtonAction(entity, 0, x, y, z);
			}
		}).bounds(this.leftPos + 4, this.topPos + 200, 46, 20).build();
		this.addRenderableWidget(button_back);
		// Index 1; 299 + 46 = 345 keeps exit inside the 350-wide panel.
		button_exit = Button.builder(Component.translatable("gui.hostile_civilization.combat_gui_3.button_exit"), e -> {
			if (true) {
				int x = this.x;
				int y = this.y;
				PacketDistributor.sendToServer(new CombatGui3ButtonMessage(1, x, y, z));
				CombatGui3ButtonMessage.handleButtonAction(entity, 1, x, y, z);
			}
		}).bounds(this.leftPos + 299, this.topPos + 200, 46, 20).build();
		this.addRenderableWidget(button_exit);
		// Buy buttons take indices 2 to 5 from top to bottom, each beside a price row drawn in
		// renderLabels; besides the position, the index is the only value the message gets to tell
		// the buttons apart.
		button_buy = Button.builder(Component.translatable("gui.hostile_civilization.combat_gui_3.button_buy"), e -> {
			if (true) {
				int x = this.x;
				int y = this.y;
				PacketDistributor.sendToServer(new CombatGui3ButtonMessage(2, x, y, z));
				CombatGui3ButtonMessage.handleButtonAction(entity, 2, x, y, z);
			}
		}).bounds(this.leftPos + 177, this.topPos + 23, 46, 20).build();
		this.addRenderableWidget(button_buy);
		button_buy1 = Button.builder(Component.translatable("gui.hostile_civilization.combat_gui_3.button_buy1"), e -> {
			if (true) {
				int x = this.x;
				int y = this.y;
				PacketDistributor.sendToServer(new CombatGui3ButtonMessage(3, x, y, z));
				CombatGui3ButtonMessage.handleButtonAction(entity, 3, x, y, z);
			}
		}).bounds(this.leftPos + 219, this.topPos + 65, 46, 20).build();
		this.addRenderableWidget(button_buy1);
		button_buy2 = Button.builder(Component.translatable("gui.hostile_civilization.combat_gui_3.button_buy2"), e -> {
			if (true) {
				int x = this.x;
				int y = this.y;
				PacketDistributor.sendToServer(new CombatGui3ButtonMessage(4, x, y, z));
				CombatGui3ButtonMessage.handleButtonAction(entity, 4, x, y, z);
			}
		}).bounds(this.leftPos + 175, this.topPos + 120, 46, 20).build();
		this.addRenderableWidget(button_buy2);
		button_buy3 = Button.builder(Component.translatable("gui.hostile_civilization.combat_gui_3.button_buy3"), e -> {
			if (true) {
				int x = this.x;
				int y = this.y;
				PacketDistributor.sendToServer(new CombatGui3ButtonMessage(5, x, y, z));
				CombatGui3ButtonMessage.handleButtonAction(entity, 5, x, y, z);
			}
		}).bounds(this.leftPos + 176, this.topPos + 168, 46, 20).build();
		this.addRenderableWidget(button_buy3);
	}
}
