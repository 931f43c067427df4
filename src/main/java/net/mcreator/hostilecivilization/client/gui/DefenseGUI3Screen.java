/*
 * Client-side container screen for a 350x225 panel that draws a background image with coin and
 * block icons, a set of translated text labels and seven buttons. The world, block position and
 * player come from the DefenseGUI3Menu when the screen is built. Each button sends a
 * DefenseGUI3ButtonMessage carrying its own index (0 to 6) and the stored x, y, z to the server,
 * then calls the same message's handleButtonAction on the client with the local player. Pressing
 * Escape closes the container at once.
 */
package net.mcreator.hostilecivilization.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import net.mcreator.hostilecivilization.init.HostileCivilizationModScreens;
import net.mcreator.hostilecivilization.network.DefenseGUI3ButtonMessage;
import net.mcreator.hostilecivilization.world.inventory.DefenseGUI3Menu;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.network.PacketDistributor;

/**
 * Implementing ScreenAccessor exposes updateMenuState so menu state can be pushed into this screen
 * by code holding the accessor.
 */
public class DefenseGUI3Screen extends AbstractContainerScreen<DefenseGUI3Menu> implements HostileCivilizationModScreens.ScreenAccessor {
	private final Level world;
	/**
	 * Block position taken from the menu; every button passes it unchanged to both the packet and
	 * the local handler.
	 */
	private final int x, y, z;
	/**
	 * Player taken from the menu and used as the target of every client-side handleButtonAction
	 * call.
	 */
	private final Player entity;
	/**
	 * Set to true only for the duration of updateMenuState.
	 */
	private boolean menuStateUpdateActive = false;

	/**
	 * Each button is kept in a field but is only created and registered inside init.
	 */
	private Button button_back;
	private Button button_exit;
	private Button button_buy3;
	private Button button_buy;
	private Button button_buy1;
	private Button button_buy2;
	private Button button_buy4;

	public DefenseGUI3Screen(DefenseGUI3Menu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// These must be set before init runs, because AbstractContainerScreen centres the panel
		// from them: on a 480-wide window leftPos becomes (480 - 350) / 2 = 65.
		this.imageWidth = 350;
		this.imageHeight = 225;
	}

	@Override
	public void updateMenuState(int elementType, String name, Object elementState) {
		// Nothing happens between setting and clearing the flag, so incoming menu state changes
		// nothing on this screen.
		menuStateUpdateActive = true;

		menuStateUpdateActive = false;
	}

	/**
	 * Parsed once per class load and reused for the background on every frame.
	 */
	private static final ResourceLocation texture = ResourceLocation.parse("hostile_civilization:textures/screens/defense_gui_3.png");

	@Override
	public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		// The parent draws the background, widgets and labels; tooltips come after so they sit on
		// top of everything else.
		super.render(guiGraphics, mouseX, mouseY, partialTicks);
		this.renderTooltip(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void renderBg(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		// Resets any tint left by earlier rendering and turns on alpha blending so transparent
		// pixels in the images show what is behind them.
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		// The drawn area equals the full texture size, so the background image is drawn once at
		// 1:1 scale from the panel's top-left corner.
		guiGraphics.blit(texture, this.leftPos, this.topPos, 0, 0, this.imageWidth, this.imageHeight, this.imageWidth, this.imageHeight);
		// Coin icons are 16x16 images placed at offsets from the panel corner; each call parses
		// its resource location again on every frame.
		guiGraphics.blit(ResourceLocation.parse("hostile_civilization:textures/screens/coin.png"), this.leftPos + 126, this.topPos + 1, 0, 0, 16, 16, 16, 16);
		guiGraphics.blit(ResourceLocation.parse("hostile_civilization:textures/screens/coin.png"), this.leftPos + 199, this.topPos + 2, 0, 0, 16, 16, 16, 16);
		guiGraphics.blit(ResourceLocation.parse("hostile_civilization:textures/screens/coin.png"), this.leftPos + 173, this.topPos + 20, 0, 0, 16, 16, 16, 16);
		guiGraphics.blit(ResourceLocation.parse("hostile_civilization:textures/screens/coin.png"), this.leftPos + 293, this.topPos + 55, 0, 0, 16, 16, 16, 16);
		guiGraphics.blit(ResourceLocation.parse("hostile_civilization:textures/screens/coin.png"), this.leftPos + 182, this.topPos + 68, 0, 0, 16, 16, 16, 16);
		guiGraphics.blit(ResourceLocation.parse("hostile_civilization:textures/screens/coin.png"), this.leftPos + 183, this.topPos + 88, 0, 0, 16, 16, 16, 16);
		guiGraphics.blit(ResourceLocation.parse("hostile_civilization:textures/screens/coin.png"), this.leftPos + 183, this.topPos + 110, 0, 0, 16, 16, 16, 16);
		// The block image is drawn at 32x32, twice the size of the coins, beside the row of labels
		// that starts at y 162.
		guiGraphics.blit(ResourceLocation.parse("hostile_civilization:textures/screens/reinforcedomegacobblestone.png"), this.leftPos + 19, this.topPos + 150, 0, 0, 32, 32, 32, 32);
		guiGraphics.blit(ResourceLocation.parse("hostile_civilization:textures/screens/coin.png"), this.leftPos + 282, this.topPos + 161, 0, 0, 16, 16, 16, 16);
		// Restores the default non-blended state so later rendering is not drawn translucent.
		RenderSystem.disableBlend();
	}

	@Override
	public boolean keyPressed(int key, int b, int c) {
		// 256 is the Escape key
		if (key == 256) {
			// Closing through the player ends the container on both sides; returning true stops
			// the key from reaching the parent.
			this.minecraft.player.closeContainer();
			return true;
		}
		// All other keys keep the parent's behaviour.
		return super.keyPressed(key, b, c);
	}

	@Override
	protected void renderLabels(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// Label positions are relative to the panel corner because the parent offsets the drawing
		// before calling this method; the colour -16777216 is ARGB 0xFF000000, opaque black, and
		// false turns off the text shadow.
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.defense_gui_3.label_defense"), 152, 5, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.defense_gui_3.label_empty"), 2, 142, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.defense_gui_3.label_smasheraus_fragment_i"), 4, 22, -16777216, false);
		// -16724992 is ARGB 0xFF00CC00, an opaque green used for every cost label.
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.defense_gui_3.label_cost3"), 125, 22, -16724992, false);
		// An x of -13 puts this label 13 pixels to the left of the panel's edge.
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.defense_gui_3.label_500"), -13, 23, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.defense_gui_3.label_5001"), 155, 22, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.defense_gui_3.label_want_better_version"), 99, 43, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.defense_gui_3.label_build_smasheraus_stage_2"), 5, 57, -16777216, false);
		// -3407872 is ARGB 0xFFCC0000, an opaque red, also used for the blast resistance label.
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.defense_gui_3.label_extra_fragments"), 143, 57, -3407872, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.defense_gui_3.label_cost"), 238, 58, -16724992, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.defense_gui_3.label_1500"), 271, 58, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.defense_gui_3.label_smasheraus_fragment_vi"), 4, 71, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.defense_gui_3.label_smasheraus_fragment_vii"), 4, 89, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.defense_gui_3.label_smasheraus_fragment_viii"), 3, 111, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.defense_gui_3.label_cost1"), 130, 71, -16724992, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.defense_gui_3.label_5002"), 163, 71, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.defense_gui_3.label_cost2"), 132, 89, -16724992, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.defense_gui_3.label_5003"), 164, 89, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.defense_gui_3.label_cost4"), 135, 111, -16724992, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.defense_gui_3.label_5004"), 165, 112, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.defense_gui_3.label_1"), 7, 162, -16777216, false);
		// -10066330 is ARGB 0xFF666666, an opaque grey.
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.defense_gui_3.label_rainforced_omega_cobblestone"), 51, 164, -10066330, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.defense_gui_3.label_blast_resistance_170"), 68, 175, -3407872, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.defense_gui_3.label_cost5"), 224, 164, -16724992, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.defense_gui_3.label_1250"), 257, 164, -16777216, false);
		
	}

	@Override
	public void init() {
		// The parent call must come first, since it computes leftPos and topPos that all button
		// bounds below depend on.
		super.init();
		// Index 0; each handler reads the screen's fields when it is clicked, not when it is
		// built.
		button_back = Button.builder(Component.translatable("gui.hostile_civilization.defense_gui_3.button_back"), e -> {
			int x = DefenseGUI3Screen.this.x;
			int y = DefenseGUI3Screen.this.y;
			int z = DefenseGUI3Screen.this.z;
			// The packet goes to the server first, then the same action runs right away on the
			// client, so one click runs the handler once on each side.
			PacketDistributor.sendToServer(new DefenseGUI3ButtonMessage(0, x, y, z));
			DefenseGUI3ButtonMessage.handleButtonAction(entity, 0, x, y, z);
		}).bounds(this.leftPos + 5, this.topPos + 198, 46, 20).build();
		this.addRenderableWidget(button_back);
		button_exit = Button.builder(Component.translatable("gui.hostile_civilization.defense_gui_3.button_exit"), e -> {
			int x = DefenseGUI3Screen.this.x;
			int y = DefenseGUI3Screen.this.y;
			int z = DefenseGUI3Screen.this.z;
			PacketDistributor.sendToServer(new DefenseGUI3ButtonMessage(1, x, y, z));
			DefenseGUI3ButtonMessage.handleButtonAction(entity, 1, x, y, z);
		}).bounds(this.leftPos + 297, this.topPos + 200, 46, 20).build();
		this.addRenderableWidget(button_exit);
		// Indices follow the order the buttons are built, not the number in their names: buy3
		// sends 2, buy sends 3, buy1 sends 4, buy2 sends 5 and buy4 sends 6.
		button_buy3 = Button.builder(Component.translatable("gui.hostile_civilization.defense_gui_3.button_buy3"), e -> {
			int x = DefenseGUI3Screen.this.x;
			int y = DefenseGUI3Screen.this.y;
			int z = DefenseGUI3Screen.this.z;
			PacketDistributor.sendToServer(new DefenseGUI3ButtonMessage(2, x, y, z));
			DefenseGUI3ButtonMessage.handleButtonAction(entity, 2, x, y, z);
		}).bounds(this.leftPos + 191, this.topPos + 19, 46, 20).build();
		this.addRenderableWidget(button_buy3);
		button_buy = Button.builder(Component.translatable("gui.hostile_civilization.defense_gui_3.button_buy"), e -> {
			int x = DefenseGUI3Screen.this.x;
			int y = DefenseGUI3Screen.this.y;
			int z = DefenseGUI3Screen.this.z;
			PacketDistributor.sendToServer(new DefenseGUI3ButtonMessage(3, x, y, z));
			DefenseGUI3ButtonMessage.handleButtonAction(entity, 3, x, y, z);
		}).bounds(this.leftPos + 199, this.topPos + 69, 46, 20).build();
		this.addRenderableWidget(button_buy);
		button_buy1 = Button.builder(Component.translatable("gui.hostile_civilization.defense_gui_3.button_buy1"), e -> {
			int x = DefenseGUI3Screen.this.x;
			int y = DefenseGUI3Screen.this.y;
			int z = DefenseGUI3Screen.this.z;
			PacketDistributor.sendToServer(new DefenseGUI3ButtonMessage(4, x, y, z));
			DefenseGUI3ButtonMessage.handleButtonAction(entity, 4, x, y, z);
		}).bounds(this.leftPos + 199, this.topPos + 90, 46, 20).build();
		this.addRenderableWidget(button_buy1);
		button_buy2 = Button.builder(Component.translatable("gui.hostile_civilization.defense_gui_3.button_buy2"), e -> {
			int x = DefenseGUI3Screen.this.x;
			int y = DefenseGUI3Screen.this.y;
			int z = DefenseGUI3Screen.this.z;
			PacketDistributor.sendToServer(new DefenseGUI3ButtonMessage(5, x, y, z));
			DefenseGUI3ButtonMessage.handleButtonAction(entity, 5, x, y, z);
		}).bounds(this.leftPos + 198, this.topPos + 112, 46, 20).build();
		this.addRenderableWidget(button_buy2);
		// Index 6, placed at y 158 on the same row as the block image and its cost label.
		button_buy4 = Button.builder(Component.translatable("gui.hostile_civilization.defense_gui_3.button_buy4"), e -> {
			int x = DefenseGUI3Screen.this.x;
			int y = DefenseGUI3Screen.this.y;
			int z = DefenseGUI3Screen.this.z;
			PacketDistributor.sendToServer(new DefenseGUI3ButtonMessage(6, x, y, z));
			DefenseGUI3ButtonMessage.handleButtonAction(entity, 6, x, y, z);
		}).bounds(this.leftPos + 297, this.topPos + 158, 46, 20).build();
		this.addRenderableWidget(button_buy4);
	}
}
