/*
 * Client-side screen for a 350 by 225 shop panel with seven rows, each made of an item icon, a
 * coin icon, translated labels and a buy button, plus back and next buttons along the bottom.
 * renderBg layers the panel texture and the icons, renderLabels writes the text in rows that line
 * up with those icons, and init places the nine buttons. Every button sends an
 * AlchemyGuiButtonMessage with its numeric id and the menu's block position to the server. It also
 * calls handleButtonAction on the client with the local player, so each action runs on both sides.
 * The level, position and player come from the AlchemyGuiMenu passed to the constructor.
 */
package net.mcreator.hostilecivilization.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import net.mcreator.hostilecivilization.init.HostileCivilizationModScreens;
import net.mcreator.hostilecivilization.network.AlchemyGuiButtonMessage;
import net.mcreator.hostilecivilization.world.inventory.AlchemyGuiMenu;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.network.PacketDistributor;

public class AlchemyGuiScreen extends AbstractContainerScreen<AlchemyGuiMenu> implements HostileCivilizationModScreens.ScreenAccessor {
	/**
	 * Copied from the menu once; each button click forwards x, y, z and entity unchanged.
	 */
	private final Level world;
	private final int x, y, z;
	private final Player entity;
	private boolean menuStateUpdateActive = false;
	/**
	 * Assigned in init, which also registers each one with addRenderableWidget so it is drawn and
	 * receives clicks.
	 */
	private Button button_buy;
	private Button button_back;
	private Button button_buy1;
	private Button button_buy2;
	private Button button_buy3;
	private Button button_buy4;
	private Button button_buy5;
	private Button button_buy6;
	private Button button_next;

	public AlchemyGuiScreen(AlchemyGuiMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// Must be set before init, which centres the panel from these sizes; in a 400-pixel-high
		// window topPos becomes (400 - 225) / 2 = 87 after integer division.
		this.imageWidth = 350;
		this.imageHeight = 225;
	}

	@Override
	public void updateMenuState(int elementType, String name, Object elementState) {
		menuStateUpdateActive = true;
		menuStateUpdateActive = false;
	}

	/**
	 * Parsed once when the class loads and used as the full-panel background each frame.
	 */
	private static final ResourceLocation texture = ResourceLocation.parse("hostile_civilization:textures/screens/alchemy_gui.png");

	@Override
	public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		// The base render draws the background, widgets and labels first, so the tooltip drawn
		// after it appears above everything else.
		super.render(guiGraphics, mouseX, mouseY, partialTicks);
		this.renderTooltip(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void renderBg(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		// Reset the shader colour to opaque white so nothing is tinted, and enable standard alpha
		// blending so transparent areas of the icon PNGs show the panel behind them.
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		// The panel must be drawn first so the icons after it sit on top; every blit passes a
		// texture size equal to its drawn size, so each image is drawn whole at one texel per
		// pixel.
		guiGraphics.blit(texture, this.leftPos, this.topPos, 0, 0, this.imageWidth, this.imageHeight, this.imageWidth, this.imageHeight);
		// These two coins, at x 128 and 192, sit on either side of the title that renderLabels
		// draws at x 151, y 4.
		guiGraphics.blit(ResourceLocation.parse("hostile_civilization:textures/screens/coin.png"), this.leftPos + 128, this.topPos + 1, 0, 0, 16, 16, 16, 16);
		guiGraphics.blit(ResourceLocation.parse("hostile_civilization:textures/screens/coin.png"), this.leftPos + 192, this.topPos + 1, 0, 0, 16, 16, 16, 16);
		// From here the icons come in row pairs, an item image on the left and a coin beside that
		// row's text, with y offsets matching the label rows in renderLabels and the button rows
		// in init.
		guiGraphics.blit(ResourceLocation.parse("hostile_civilization:textures/screens/statyw_alchemiczny_optimized.png"), this.leftPos + 13, this.topPos + 16, 0, 0,
				30, 30, 30, 30);
		// Example of row alignment: this coin at y 27 sits beside the first row's labels at y 28
		// to 30 and the first buy button spanning y 25 to 45.
		guiGraphics.blit(ResourceLocation.parse("hostile_civilization:textures/screens/coin.png"), this.leftPos + 81, this.topPos + 27, 0, 0, 16, 16, 16, 16);
		guiGraphics.blit(ResourceLocation.parse("hostile_civilization:textures/screens/glass_bottle_optimized.png"), this.leftPos + 15, this.topPos + 47, 0, 0,
				27, 27, 27, 27);
		guiGraphics.blit(ResourceLocation.parse("hostile_civilization:textures/screens/coin.png"), this.leftPos + 79, this.topPos + 56, 0, 0, 16, 16, 16, 16);
		guiGraphics.blit(
				ResourceLocation
						.parse("hostile_civilization:textures/screens/splash_potion_of_poison_je2_be2_2_optimized.png"),
				this.leftPos + 52, this.topPos + 78, 0, 0, 24, 24, 24, 24);
		guiGraphics.blit(ResourceLocation.parse("hostile_civilization:textures/screens/coin.png"), this.leftPos + 115, this.topPos + 85, 0, 0, 16, 16, 16, 16);
		guiGraphics.blit(
				ResourceLocation.parse("hostile_civilization:textures/screens/splash_potion_of_slowness_je3_1_optimized.png"), this.leftPos + 52, this.topPos + 102,
				0, 0, 27, 27, 27, 27);
		guiGraphics.blit(ResourceLocation.parse("hostile_civilization:textures/screens/coin.png"), this.leftPos + 116, this.topPos + 111, 0, 0, 16, 16, 16, 16);
		guiGraphics.blit(
				ResourceLocation
						.parse("hostile_civilization:textures/screens/splash_potion_of_weakness_je2_be2_1_optimized.png"),
				this.leftPos + 54, this.topPos + 127, 0, 0, 25, 25, 25, 25);
		guiGraphics.blit(ResourceLocation.parse("hostile_civilization:textures/screens/coin.png"), this.leftPos + 117, this.topPos + 135, 0, 0, 16, 16, 16, 16);
		guiGraphics.blit(ResourceLocation.parse("hostile_civilization:textures/screens/potion_of_strength_je3_2_optimized.png"), this.leftPos + 54,
				this.topPos + 153, 0, 0, 23, 23, 23, 23);
		guiGraphics.blit(ResourceLocation.parse("hostile_civilization:textures/screens/coin.png"), this.leftPos + 121, this.topPos + 159, 0, 0, 16, 16, 16, 16);
		guiGraphics.blit(
				ResourceLocation.parse("hostile_civilization:textures/screens/potion_of_fire_resistance_je3_optimized.png"),
				this.leftPos + 55, this.topPos + 176, 0, 0, 23, 23, 23, 23);
		guiGraphics.blit(ResourceLocation.parse("hostile_civilization:textures/screens/coin.png"), this.leftPos + 122, this.topPos + 181, 0, 0, 16, 16, 16, 16);
		// Blending is switched back off so later drawing is not affected by the state enabled
		// above.
		RenderSystem.disableBlend();
	}

	@Override
	public boolean keyPressed(int key, int b, int c) {
		// 256 is the GLFW key code for Escape; it closes the container through the player and
		// returns true so the base handler does not also act on the key.
		if (key == 256) {
			this.minecraft.player.closeContainer();
			return true;
		}
		return super.keyPressed(key, b, c);
	}

	@Override
	protected void renderLabels(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// Coordinates are relative to the panel's top-left corner; colours are ARGB ints,
		// -16777216 being opaque black, while every cost label uses a separate colour, -16724992.
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.alchemy_gui.label_alchemy"), 151, 4, -16777216, false);
		// Each of the seven rows writes three labels left to right: one near the left edge, a cost
		// label, then a second value just right of it, all within a few pixels of the row's coin
		// and button.
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.alchemy_gui.label_1"), 6, 28, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.alchemy_gui.label_cost"), 40, 30, -16724992, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.alchemy_gui.label_25"), 69, 30, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.alchemy_gui.label_64"), 6, 59, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.alchemy_gui.label_cost1"), 41, 59, -16724992, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.alchemy_gui.label_18"), 68, 59, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.alchemy_gui.label_11"), 4, 86, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.alchemy_gui.label_cost2"), 75, 88, -16724992, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.alchemy_gui.label_20"), 102, 88, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.alchemy_gui.label_12"), 4, 112, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.alchemy_gui.label_cost3"), 76, 113, -16724992, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.alchemy_gui.label_181"), 105, 113, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.alchemy_gui.label_1_130_i"), 5, 137, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.alchemy_gui.label_cost4"), 78, 138, -16724992, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.alchemy_gui.label_21"), 108, 138, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.alchemy_gui.label_13"), 4, 162, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.alchemy_gui.label_cost5"), 80, 163, -16724992, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.alchemy_gui.label_60"), 109, 163, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.alchemy_gui.label_1_130_i1"), 5, 184, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.alchemy_gui.label_cost6"), 81, 185, -16724992, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.alchemy_gui.label_40"), 111, 184, -16777216, false);
	}

	@Override
	public void init() {
		// super.init has to run first because it sets leftPos and topPos, and every button bound
		// below is computed from them.
		super.init();
		// Ids do not follow screen order: 0 is the first buy button, 1 is back, 2 to 7 are buy1 to
		// buy6 and 8 is next; the id is all the message carries to identify the button, so
		// renumbering changes which action runs.
		button_buy = Button.builder(Component.translatable("gui.hostile_civilization.alchemy_gui.button_buy"), e -> {
			// Locals shadow the fields with identical values; z is read straight from the field.
			int x = AlchemyGuiScreen.this.x;
			int y = AlchemyGuiScreen.this.y;
			// The packet makes the server handle the click, and the direct call runs the same
			// handler on the client with the client's player.
			PacketDistributor.sendToServer(new AlchemyGuiButtonMessage(0, x, y, z));
			AlchemyGuiButtonMessage.handleButtonAction(entity, 0, x, y, z);
		}).bounds(this.leftPos + 97, this.topPos + 25, 46, 20).build();
		this.addRenderableWidget(button_buy);
		button_back = Button.builder(Component.translatable("gui.hostile_civilization.alchemy_gui.button_back"), e -> {
			int x = AlchemyGuiScreen.this.x;
			int y = AlchemyGuiScreen.this.y;
			PacketDistributor.sendToServer(new AlchemyGuiButtonMessage(1, x, y, z));
			AlchemyGuiButtonMessage.handleButtonAction(entity, 1, x, y, z);
		}).bounds(this.leftPos + 3, this.topPos + 200, 46, 20).build();
		this.addRenderableWidget(button_back);
		// Each buy button starts about 16 pixels right of its row's coin icon, just past the
		// coin's 16-pixel width, so the buttons step right as the rows go down.
		button_buy1 = Button.builder(Component.translatable("gui.hostile_civilization.alchemy_gui.button_buy1"), e -> {
			int x = AlchemyGuiScreen.this.x;
			int y = AlchemyGuiScreen.this.y;
			PacketDistributor.sendToServer(new AlchemyGuiButtonMessage(2, x, y, z));
			AlchemyGuiButtonMessage.handleButtonAction(entity, 2, x, y, z);
		}).bounds(this.leftPos + 96, this.topPos + 54, 46, 20).build();
		this.addRenderableWidget(button_buy1);
		button_buy2 = Button.builder(Component.translatable("gui.hostile_civilization.alchemy_gui.button_buy2"), e -> {
			int x = AlchemyGuiScreen.this.x;
			int y = AlchemyGuiScreen.this.y;
			PacketDistributor.sendToServer(new AlchemyGuiButtonMessage(3, x, y, z));
			AlchemyGuiButtonMessage.handleButtonAction(entity, 3, x, y, z);
		}).bounds(this.leftPos + 132, this.topPos + 83, 46, 20).build();
		this.addRenderableWidget(button_buy2);
		button_buy3 = Button.builder(Component.translatable("gui.hostile_civilization.alchemy_gui.button_buy3"), e -> {
			int x = AlchemyGuiScreen.this.x;
			int y = AlchemyGuiScreen.this.y;
			PacketDistributor.sendToServer(new AlchemyGuiButtonMessage(4, x, y, z));
			AlchemyGuiButtonMessage.handleButtonAction(entity, 4, x, y, z);
		}).bounds(this.leftPos + 133, this.topPos + 108, 46, 20).build();
		this.addRenderableWidget(button_buy3);
		button_buy4 = Button.builder(Component.translatable("gui.hostile_civilization.alchemy_gui.button_buy4"), e -> {
			int x = AlchemyGuiScreen.this.x;
			int y = AlchemyGuiScreen.this.y;
			PacketDistributor.sendToServer(new AlchemyGuiButtonMessage(5, x, y, z));
			AlchemyGuiButtonMessage.handleButtonAction(entity, 5, x, y, z);
		}).bounds(this.leftPos + 134, this.topPos + 134, 46, 20).build();
		this.addRenderableWidget(button_buy4);
		button_buy5 = Button.builder(Component.translatable("gui.hostile_civilization.alchemy_gui.button_buy5"), e -> {
			int x = AlchemyGuiScreen.this.x;
			int y = AlchemyGuiScreen.this.y;
			PacketDistributor.sendToServer(new AlchemyGuiButtonMessage(6, x, y, z));
			AlchemyGuiButtonMessage.handleButtonAction(entity, 6, x, y, z);
		}).bounds(this.leftPos + 136, this.topPos + 157, 46, 20).build();
		this.addRenderableWidget(button_buy5);
		button_buy6 = Button.builder(Component.translatable("gui.hostile_civilization.alchemy_gui.button_buy6"), e -> {
			int x = AlchemyGuiScreen.this.x;
			int y = AlchemyGuiScreen.this.y;
			PacketDistributor.sendToServer(new AlchemyGuiButtonMessage(7, x, y, z));
			AlchemyGuiButtonMessage.handleButtonAction(entity, 7, x, y, z);
		}).bounds(this.leftPos + 137, this.topPos + 179, 46, 20).build();
		this.addRenderableWidget(button_buy6);
		button_next = Button.builder(Component.translatable("gui.hostile_civilization.alchemy_gui.button_next"), e -> {
			int x = AlchemyGuiScreen.this.x;
			int y = AlchemyGuiScreen.this.y;
			// Id 8 is the highest on this screen and belongs to next rather than to a buy row.
			PacketDistributor.sendToServer(new AlchemyGuiButtonMessage(8, x, y, z));
			AlchemyGuiButtonMessage.handleButtonAction(entity, 8, x, y, z);
		}).bounds(this.leftPos + 299, this.topPos + 199, 46, 20).build();
		this.addRenderableWidget(button_next);
	}
}
