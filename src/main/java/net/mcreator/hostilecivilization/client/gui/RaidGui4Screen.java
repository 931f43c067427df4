/*
 * Client-side container screen that draws a fixed 350x225 panel of textures, translated text
 * labels and ten buttons for a RaidGui4Menu. The world, block position and player are copied from
 * the menu once, in the constructor. Each button does the same two things with its own index: it
 * sends a RaidGui4ButtonMessage to the server and calls RaidGui4ButtonMessage.handleButtonAction
 * on the client with the same arguments. Escape closes the container through the player. All other
 * input and rendering go to AbstractContainerScreen.
 */
package net.mcreator.hostilecivilization.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import net.mcreator.hostilecivilization.init.HostileCivilizationModScreens;
import net.mcreator.hostilecivilization.network.RaidGui4ButtonMessage;
import net.mcreator.hostilecivilization.world.inventory.RaidGui4Menu;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.network.PacketDistributor;

public class RaidGui4Screen extends AbstractContainerScreen<RaidGui4Menu> implements HostileCivilizationModScreens.ScreenAccessor {
	/**
	 * Copied from the menu so that every button callback can send the same position without going
	 * back to the menu.
	 */
	private final Level world;
	private final int x, y, z;
	private final Player entity;
	/**
	 * Set to true and then false inside updateMenuState, with nothing between the two assignments.
	 */
	private boolean menuStateUpdateActive = false;

	/**
	 * Each field is replaced by a new Button every time init runs, for example after a window
	 * resize, so the fields always point at the current widgets.
	 */
	private Button button_exit;
	private Button button_back;
	private Button button_buy;
	private Button button_buy1;
	private Button button_buy2;
	private Button button_what_is_this;
	private Button button_buy3;
	private Button button_buy4;
	private Button button_buy5;
	private Button button_buy6;

	public RaidGui4Screen(RaidGui4Menu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// These must be set before init runs, because AbstractContainerScreen.init centres the
		// panel with leftPos = (width - imageWidth) / 2. For example, a 427-pixel-wide window
		// gives leftPos (427 - 350) / 2 = 38.
		this.imageWidth = 350;
		this.imageHeight = 225;
	}

	@Override
	public void updateMenuState(int elementType, String name, Object elementState) {
		menuStateUpdateActive = true;
		menuStateUpdateActive = false;
	}

	/**
	 * Parsed once and shared by all instances. The icon textures in renderBg are parsed again on
	 * every frame.
	 */
	private static final ResourceLocation texture = ResourceLocation.parse("hostile_civilization:textures/screens/raid_gui_4.png");

	@Override
	public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		// The superclass draws the background, the widgets and the slots. The tooltip is drawn
		// afterwards so that it appears on top of them.
		super.render(guiGraphics, mouseX, mouseY, partialTicks);
		renderTooltip(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void renderBg(GuiGraphics guiGraphics, float partialTicks, int mouseX, int mouseY) {
		// Resets the tint to opaque white and turns on standard alpha blending so that transparent
		// pixels in the PNG icons show the panel underneath.
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		// The texture size passed equals the drawn size, so the whole background image maps one to
		// one onto the 350x225 panel.
		guiGraphics.blit(texture, this.leftPos, this.topPos, 0, 0, this.imageWidth, this.imageHeight, this.imageWidth, this.imageHeight);
		// Coin icons are 16x16 and drawn whole at offsets from the panel corner, so they move with
		// the panel when the window is resized.
		guiGraphics.blit(ResourceLocation.parse("hostile_civilization:textures/screens/coin.png"), this.leftPos + 128, this.topPos + 1, 0, 0, 16, 16, 16, 16);
		guiGraphics.blit(ResourceLocation.parse("hostile_civilization:textures/screens/coin.png"), this.leftPos + 204, this.topPos + 2, 0, 0, 16, 16, 16, 16);
		guiGraphics.blit(ResourceLocation.parse("hostile_civilization:textures/screens/dispenser__s__je3_optimized.png"), this.leftPos + 15, this.topPos + 35, 0, 0, 22, 22, 22, 22);
		guiGraphics.blit(ResourceLocation.parse("hostile_civilization:textures/screens/coin.png"), this.leftPos + 82, this.topPos + 39, 0, 0, 16, 16, 16, 16);
		guiGraphics.blit(ResourceLocation.parse("hostile_civilization:textures/screens/redstone_dust_je2_be2_1_optimized.png"), this.leftPos + 18, this.topPos + 62, 0, 0, 16, 16, 16, 16);
		guiGraphics.blit(ResourceLocation.parse("hostile_civilization:textures/screens/coin.png"), this.leftPos + 82, this.topPos + 62, 0, 0, 16, 16, 16, 16);
		// The 36x36 repeater at (10,64) overlaps the redstone icon at (18,62). It is drawn later,
		// so it covers that icon where the two overlap.
		guiGraphics.blit(ResourceLocation.parse("hostile_civilization:textures/screens/redstone_repeater_optimized.png"), this.leftPos + 10, this.topPos + 64, 0, 0, 36, 36, 36, 36);
		guiGraphics.blit(ResourceLocation.parse("hostile_civilization:textures/screens/coin.png"), this.leftPos + 90, this.topPos + 85, 0, 0, 16, 16, 16, 16);
		guiGraphics.blit(ResourceLocation.parse("hostile_civilization:textures/screens/coin.png"), this.leftPos + 157, this.topPos + 119, 0, 0, 16, 16, 16, 16);
		guiGraphics.blit(ResourceLocation.parse("hostile_civilization:textures/screens/coin.png"), this.leftPos + 169, this.topPos + 133, 0, 0, 16, 16, 16, 16);
		guiGraphics.blit(ResourceLocation.parse("hostile_civilization:textures/screens/coin.png"), this.leftPos + 170, this.topPos + 151, 0, 0, 16, 16, 16, 16);
		guiGraphics.blit(ResourceLocation.parse("hostile_civilization:textures/screens/coin.png"), this.leftPos + 178, this.topPos + 167, 0, 0, 16, 16, 16, 16);
		guiGraphics.blit(ResourceLocation.parse("hostile_civilization:textures/screens/coin.png"), this.leftPos + 179, this.topPos + 183, 0, 0, 16, 16, 16, 16);
		// Blending is turned off again so that later rendering in the frame is not affected by the
		// state set above.
		RenderSystem.disableBlend();
	}

	@Override
	public boolean keyPressed(int key, int b, int c) {
		// 256 is the GLFW key code for Escape. Closing through the player closes the container on
		// the client and tells the server. Returning true stops the superclass from handling the
		// key as well.
		if (key == 256) {
			this.minecraft.player.closeContainer();
			return true;
		}
		// All other keys, including the inventory key, get the default container-screen handling.
		return super.keyPressed(key, b, c);
	}

	@Override
	protected void renderLabels(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// Vanilla shifts the pose to the panel corner before calling renderLabels, so these
		// coordinates are relative to leftPos and topPos. -16777216 is 0xFF000000 (opaque black),
		// and -16724992 is 0xFF00CC00 (opaque green), used here for the cost labels. The final
		// false turns off the text shadow.
		guiGraphics.drawString(font, Component.translatable("gui.hostile_civilization.raid_gui_4.label_raid"), 161, 4, -16777216, false);
		guiGraphics.drawString(font, Component.translatable("gui.hostile_civilization.raid_gui_4.label_build_your_custom_cannon"), 4, 23, -16777216, false);
		guiGraphics.drawString(font, Component.translatable("gui.hostile_civilization.raid_gui_4.label_1"), 5, 41, -16777216, false);
		guiGraphics.drawString(font, Component.translatable("gui.hostile_civilization.raid_gui_4.label_cost"), 41, 42, -16724992, false);
		guiGraphics.drawString(font, Component.translatable("gui.hostile_civilization.raid_gui_4.label_25"), 69, 42, -16777216, false);
		guiGraphics.drawString(font, Component.translatable("gui.hostile_civilization.raid_gui_4.label_2"), 5, 66, -16777216, false);
		guiGraphics.drawString(font, Component.translatable("gui.hostile_civilization.raid_gui_4.label_cost1"), 40, 66, -16724992, false);
		guiGraphics.drawString(font, Component.translatable("gui.hostile_civilization.raid_gui_4.label_5"), 68, 65, -16777216, false);
		guiGraphics.drawString(font, Component.translatable("gui.hostile_civilization.raid_gui_4.label_11"), 5, 85, -16777216, false);
		guiGraphics.drawString(font, Component.translatable("gui.hostile_civilization.raid_gui_4.label_cost2"), 48, 87, -16724992, false);
		guiGraphics.drawString(font, Component.translatable("gui.hostile_civilization.raid_gui_4.label_15"), 77, 87, -16777216, false);
		guiGraphics.drawString(font, Component.translatable("gui.hostile_civilization.raid_gui_4.label_want_a_friend_who_will_help_you"), 36, 109, -16777216, false);
		guiGraphics.drawString(font, Component.translatable("gui.hostile_civilization.raid_gui_4.label_build_raideraus"), 4, 122, -16777216, false);
		guiGraphics.drawString(font, Component.translatable("gui.hostile_civilization.raid_gui_4.label_cost3"), 95, 122, -16724992, false);
		guiGraphics.drawString(font, Component.translatable("gui.hostile_civilization.raid_gui_4.label_2500"), 130, 123, -16777216, false);
		// Drawn out of vertical order at y=100. Draw order only matters where labels overlap.
		guiGraphics.drawString(font, Component.translatable("gui.hostile_civilization.raid_gui_4.label_empty"), 2, 100, -16777216, false);
		guiGraphics.drawString(font, Component.translatable("gui.hostile_civilization.raid_gui_4.label_raideraus_fragment_i"), 4, 137, -16777216, false);
		guiGraphics.drawString(font, Component.translatable("gui.hostile_civilization.raid_gui_4.label_raideraus_fragment_ii"), 4, 154, -16777216, false);
		guiGraphics.drawString(font, Component.translatable("gui.hostile_civilization.raid_gui_4.label_raideraus_fragment_iii"), 4, 170, -16777216, false);
		guiGraphics.drawString(font, Component.translatable("gui.hostile_civilization.raid_gui_4.label_raideraus_fragment_iv"), 4, 185, -16777216, false);
		guiGraphics.drawString(font, Component.translatable("gui.hostile_civilization.raid_gui_4.label_cost4"), 117, 136, -16724992, false);
		guiGraphics.drawString(font, Component.translatable("gui.hostile_civilization.raid_gui_4.label_750"), 150, 136, -16777216, false);
		guiGraphics.drawString(font, Component.translatable("gui.hostile_civilization.raid_gui_4.label_cost5"), 120, 154, -16724992, false);
		guiGraphics.drawString(font, Component.translatable("gui.hostile_civilization.raid_gui_4.label_7501"), 151, 153, -16777216, false);
		guiGraphics.drawString(font, Component.translatable("gui.hostile_civilization.raid_gui_4.label_cost6"), 127, 170, -16724992, false);
		guiGraphics.drawString(font, Component.translatable("gui.hostile_civilization.raid_gui_4.label_cost7"), 125, 185, -16724992, false);
		guiGraphics.drawString(font, Component.translatable("gui.hostile_civilization.raid_gui_4.label_7502"), 158, 170, -16777216, false);
		guiGraphics.drawString(font, Component.translatable("gui.hostile_civilization.raid_gui_4.label_7503"), 159, 185, -16777216, false);
	}

	@Override
	public void init() {
		// This must run first, because super.init sets leftPos and topPos, which every button
		// position below depends on.
		super.init();
		button_exit = Button.builder(Component.translatable("gui.hostile_civilization.raid_gui_4.button_exit"), e -> {
			// These locals hide the fields of the same name but hold the same values. z is read
			// straight from the field.
			int x = this.x;
			int y = this.y;
			// The server receives button index 0 together with the menu's position.
			// handleButtonAction is then called with the same values on the client, so both sides
			// process the click.
			PacketDistributor.sendToServer(new RaidGui4ButtonMessage(0, x, y, z));
			RaidGui4ButtonMessage.handleButtonAction(entity, 0, x, y, z);
		}).bounds(this.leftPos + 299, this.topPos + 200, 46, 20).build();
		this.addRenderableWidget(button_exit);
		button_back = Button.builder(Component.translatable("gui.hostile_civilization.raid_gui_4.button_back"), e -> {
			int x = this.x;
			int y = this.y;
			// Index 1. The index order is exit 0, back 1, the first three buy buttons 2 to 4, the
			// "what is this" button 5, and buy3 to buy6 as 6 to 9. Any server handler that
			// switches on these numbers must keep this mapping.
			PacketDistributor.sendToServer(new RaidGui4ButtonMessage(1, x, y, z));
			RaidGui4ButtonMessage.handleButtonAction(entity, 1, x, y, z);
		}).bounds(this.leftPos + 4, this.topPos + 201, 46, 20).build();
		this.addRenderableWidget(button_back);
		button_buy = Button.builder(Component.translatable("gui.hostile_civilization.raid_gui_4.button_buy"), e -> {
			int x = this.x;
			int y = this.y;
			// Index 2 is the buy button beside the cost row at y=42, level with the dispenser icon
			// drawn at y=35.
			PacketDistributor.sendToServer(new RaidGui4ButtonMessage(2, x, y, z));
			RaidGui4ButtonMessage.handleButtonAction(entity, 2, x, y, z);
		}).bounds(this.leftPos + 103, this.topPos + 36, 46, 20).build();
		this.addRenderableWidget(button_buy);
		button_buy1 = Button.builder(Component.translatable("gui.hostile_civilization.raid_gui_4.button_buy1"), e -> {
			int x = this.x;
			int y = this.y;
			PacketDistributor.sendToServer(new RaidGui4ButtonMessage(3, x, y, z));
			RaidGui4ButtonMessage.handleButtonAction(entity, 3, x, y, z);
		}).bounds(this.leftPos + 103, this.topPos + 61, 46, 20).build();
		this.addRenderableWidget(button_buy1);
		button_buy2 = Button.builder(Component.translatable("gui.hostile_civilization.raid_gui_4.button_buy2"), e -> {
			int x = this.x;
			int y = this.y;
			PacketDistributor.sendToServer(new RaidGui4ButtonMessage(4, x, y, z));
			// Index 4. This button sits one pixel to the right of the two buy buttons above it
			// (104 instead of 103).
			RaidGui4ButtonMessage.handleButtonAction(entity, 4, x, y, z);
		}).bounds(this.leftPos + 104, this.topPos + 84, 46, 20).build();
		this.addRenderableWidget(button_buy2);
		button_what_is_this = Button.builder(Component.translatable("gui.hostile_civilization.raid_gui_4.button_what_is_this"), e -> {
			int x = this.x;
			int y = this.y;
			PacketDistributor.sendToServer(new RaidGui4ButtonMessage(5, x, y, z));
			// Index 5. This button is 92 pixels wide, twice the width of the others, and starts at
			// x=254, so it ends at 346, inside the 350-pixel panel.
			RaidGui4ButtonMessage.handleButtonAction(entity, 5, x, y, z);
		}).bounds(this.leftPos + 254, this.topPos + 108, 92, 20).build();
		this.addRenderableWidget(button_what_is_this);
		// buy3 to buy6 share column x=203 and step down the panel. Their rows line up roughly with
		// the cost labels at y=122, 136, 154, 170 and 185.
		button_buy3 = Button.builder(Component.translatable("gui.hostile_civilization.raid_gui_4.button_buy3"), e -> {
			int x = this.x;
			int y = this.y;
			PacketDistributor.sendToServer(new RaidGui4ButtonMessage(6, x, y, z));
			RaidGui4ButtonMessage.handleButtonAction(entity, 6, x, y, z);
		}).bounds(this.leftPos + 203, this.topPos + 122, 46, 20).build();
		this.addRenderableWidget(button_buy3);
		button_buy4 = Button.builder(Component.translatable("gui.hostile_civilization.raid_gui_4.button_buy4"), e -> {
			int x = this.x;
			int y = this.y;
			PacketDistributor.sendToServer(new RaidGui4ButtonMessage(7, x, y, z));
			RaidGui4ButtonMessage.handleButtonAction(entity, 7, x, y, z);
		}).bounds(this.leftPos + 203, this.topPos + 144, 46, 20).build();
		this.addRenderableWidget(button_buy4);
		button_buy5 = Button.builder(Component.translatable("gui.hostile_civilization.raid_gui_4.button_buy5"), e -> {
			int x = this.x;
			int y = this.y;
			PacketDistributor.sendToServer(new RaidGui4ButtonMessage(8, x, y, z));
			RaidGui4ButtonMessage.handleButtonAction(entity, 8, x, y, z);
		}).bounds(this.leftPos + 203, this.topPos + 167, 46, 20).build();
		this.addRenderableWidget(button_buy5);
		button_buy6 = Button.builder(Component.translatable("gui.hostile_civilization.raid_gui_4.button_buy6"), e -> {
			int x = this.x;
			int y = this.y;
			PacketDistributor.sendToServer(new RaidGui4ButtonMessage(9, x, y, z));
			// The last button, index 9, is placed at y=189 with height 20, so it reaches y=209,
			// below the 200 where the exit button starts.
			RaidGui4ButtonMessage.handleButtonAction(entity, 9, x, y, z);
		}).bounds(this.leftPos + 203, this.topPos + 189, 46, 20).build();
		this.addRenderableWidget(button_buy6);
	}
}
