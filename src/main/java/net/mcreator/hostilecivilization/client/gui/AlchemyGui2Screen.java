/*
 * Client-side shop screen drawn on a 350 by 225 panel: renderBg paints the panel texture with coin
 * and potion icons, renderLabels writes translated text beside them, and init adds five buttons.
 * Each button sends an AlchemyGui2ButtonMessage with its numeric id and the block position to the
 * server. It also calls that message's handleButtonAction directly on the client with the local
 * player. The position, level and player are copied from the AlchemyGui2Menu given to the
 * constructor, so the menu must carry them before the screen opens.
 */
package net.mcreator.hostilecivilization.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import net.mcreator.hostilecivilization.init.HostileCivilizationModScreens;
import net.mcreator.hostilecivilization.network.AlchemyGui2ButtonMessage;
import net.mcreator.hostilecivilization.world.inventory.AlchemyGui2Menu;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.network.PacketDistributor;

public class AlchemyGui2Screen extends AbstractContainerScreen<AlchemyGui2Menu> implements HostileCivilizationModScreens.ScreenAccessor {
	/**
	 * Copied from the menu once at construction; the button handlers forward x, y, z and entity
	 * unchanged on every click.
	 */
	private final Level world;
	private final int x, y, z;
	private final Player entity;
	private boolean menuStateUpdateActive = false;
	private Button button_back;
	private Button button_next;
	private Button button_buy;
	private Button button_buy1;
	private Button button_buy2;

	public AlchemyGui2Screen(AlchemyGui2Menu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// Set before init runs because the base class centres the panel from these sizes; in a
		// 480-pixel-wide window leftPos becomes (480 - 350) / 2 = 65.
		this.imageWidth = 350;
		this.imageHeight = 225;
	}

	@Override
	public void updateMenuState(int elementType, String name, Object elementState) {
		menuStateUpdateActive = true;
		menuStateUpdateActive = false;
	}

	/**
	 * Parsed once when the class loads and reused by every frame's background draw.
	 */
	private static final ResourceLocation texture = ResourceLocation.parse("hostile_civilization:textures/screens/alchemy_gui_2.png");

	@Override
	public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		// The base render draws the background, widgets and labels; the tooltip is drawn
		// afterwards so it lands on top of them.
		super.render(guiGraphics, mouseX, mouseY, partialTicks);
		this.renderTooltip(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void renderBg(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		// Reset to opaque white so the images are not tinted by a colour left from earlier
		// drawing, and enable blending so transparent pixels in the PNGs show the panel beneath.
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		// The panel is drawn first so the icons after it layer on top; the texture size equals the
		// drawn size, so each image is drawn whole and unscaled, offset from leftPos and topPos so
		// it moves with the centred panel.
		guiGraphics.blit(texture, this.leftPos, this.topPos, 0, 0, this.imageWidth, this.imageHeight, this.imageWidth, this.imageHeight);
		guiGraphics.blit(ResourceLocation.parse("hostile_civilization:textures/screens/coin.png"), this.leftPos + 128, this.topPos + 1, 0, 0, 16, 16, 16, 16);
		guiGraphics.blit(ResourceLocation.parse("hostile_civilization:textures/screens/coin.png"), this.leftPos + 192, this.topPos + 1, 0, 0, 16, 16, 16, 16);
		guiGraphics.blit(ResourceLocation.parse("hostile_civilization:textures/screens/coin.png"), this.leftPos + 133, this.topPos + 22, 0, 0, 16, 16, 16, 16);
		guiGraphics.blit(ResourceLocation.parse("hostile_civilization:textures/screens/potion_of_swiftness_je3_optimized.png"), this.leftPos + 58, this.topPos + 16,
				0, 0, 23, 23, 23, 23);
		guiGraphics.blit(ResourceLocation.parse("hostile_civilization:textures/screens/potion_of_regeneration_1_optimized.png"), this.leftPos + 61, this.topPos + 42,
				0, 0, 20, 20, 20, 20);
		guiGraphics.blit(ResourceLocation.parse("hostile_civilization:textures/screens/coin.png"), this.leftPos + 133, this.topPos + 48, 0, 0, 16, 16, 16, 16);
		guiGraphics.blit(ResourceLocation.parse("hostile_civilization:textures/screens/potion_of_night_vision_je3_1_optimized.png"), this.leftPos + 60,
				this.topPos + 65, 0, 0, 21, 21, 21, 21);
		guiGraphics.blit(ResourceLocation.parse("hostile_civilization:textures/screens/coin.png"), this.leftPos + 132, this.topPos + 71, 0, 0, 16, 16, 16, 16);
		// Blending is turned off again so later drawing starts from the default state.
		RenderSystem.disableBlend();
	}

	@Override
	public boolean keyPressed(int key, int b, int c) {
		// 256 is the GLFW key code for Escape; returning true marks the key as handled so the base
		// class does not also process it.
		if (key == 256) {
			this.minecraft.player.closeContainer();
			return true;
		}
		return super.keyPressed(key, b, c);
	}

	@Override
	protected void renderLabels(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// Label positions are relative to the panel's top-left corner, while button bounds are
		// absolute; colours are ARGB ints, where -16777216 is opaque black (0xFF000000).
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.alchemy_gui_2.label_alchemy"), 151, 4, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.alchemy_gui_2.label_11"), 5, 23, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.alchemy_gui_2.label_cost2"), 87, 25, -16724992, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.alchemy_gui_2.label_35"), 119, 25, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.alchemy_gui_2.label_1_130_i2"), 6, 46, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.alchemy_gui_2.label_cost"), 87, 49, -16724992, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.alchemy_gui_2.label_70"), 119, 49, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.alchemy_gui_2.label_1_130_i3"), 6, 71, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.alchemy_gui_2.label_cost1"), 86, 73, -16724992, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.alchemy_gui_2.label_100"), 117, 73, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.alchemy_gui_2.label_good_luck"), 147, 149, -10066432, false);
	}

	@Override
	public void init() {
		// super.init must run first because it computes leftPos and topPos, which every button's
		// bounds below are built from.
		super.init();
		// Ids are 0 for back, 1 for next and 2 to 4 for the three buy buttons; the id is the only
		// thing the message carries to say which button was pressed, so changing an id changes
		// which action runs.
		button_back = Button.builder(Component.translatable("gui.hostile_civilization.alchemy_gui_2.button_back"), e -> {
			// These locals shadow the fields with the same values; z is read straight from the
			// field.
			int x = AlchemyGui2Screen.this.x;
			int y = AlchemyGui2Screen.this.y;
			// The packet lets the server act on the click, and the direct call runs the same
			// handler on the client with the client's player, so the action runs on both sides.
			PacketDistributor.sendToServer(new AlchemyGui2ButtonMessage(0, x, y, z));
			AlchemyGui2ButtonMessage.handleButtonAction(entity, 0, x, y, z);
		}).bounds(this.leftPos + 3, this.topPos + 200, 46, 20).build();
		this.addRenderableWidget(button_back);
		button_next = Button.builder(Component.translatable("gui.hostile_civilization.alchemy_gui_2.button_next"), e -> {
			int x = AlchemyGui2Screen.this.x;
			int y = AlchemyGui2Screen.this.y;
			PacketDistributor.sendToServer(new AlchemyGui2ButtonMessage(1, x, y, z));
			AlchemyGui2ButtonMessage.handleButtonAction(entity, 1, x, y, z);
		}).bounds(this.leftPos + 299, this.topPos + 199, 46, 20).build();
		this.addRenderableWidget(button_next);
		button_buy = Button.builder(Component.translatable("gui.hostile_civilization.alchemy_gui_2.button_buy"), e -> {
			int x = AlchemyGui2Screen.this.x;
			int y = AlchemyGui2Screen.this.y;
			PacketDistributor.sendToServer(new AlchemyGui2ButtonMessage(2, x, y, z));
			AlchemyGui2ButtonMessage.handleButtonAction(entity, 2, x, y, z);
		}).bounds(this.leftPos + 148, this.topPos + 20, 46, 20).build();
		this.addRenderableWidget(button_buy);
		button_buy1 = Button.builder(Component.translatable("gui.hostile_civilization.alchemy_gui_2.button_buy1"), e -> {
			int x = AlchemyGui2Screen.this.x;
			int y = AlchemyGui2Screen.this.y;
			PacketDistributor.sendToServer(new AlchemyGui2ButtonMessage(3, x, y, z));
			AlchemyGui2ButtonMessage.handleButtonAction(entity, 3, x, y, z);
		}).bounds(this.leftPos + 148, this.topPos + 47, 46, 20).build();
		this.addRenderableWidget(button_buy1);
		button_buy2 = Button.builder(Component.translatable("gui.hostile_civilization.alchemy_gui_2.button_buy2"), e -> {
			int x = AlchemyGui2Screen.this.x;
			int y = AlchemyGui2Screen.this.y;
			PacketDistributor.sendToServer(new AlchemyGui2ButtonMessage(4, x, y, z));
			AlchemyGui2ButtonMessage.handleButtonAction(entity, 4, x, y, z);
		}).bounds(this.leftPos + 151, this.topPos + 70, 40, 20).build();
		this.addRenderableWidget(button_buy2);
	}
}
