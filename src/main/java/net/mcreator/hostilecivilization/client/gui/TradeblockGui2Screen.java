/*
 * Draws a 410 by 230 trade panel with four rows, each pairing an item icon and text labels with a
 * coin icon and an exchange button, plus next and back buttons along the bottom edge. The
 * constructor copies the world, block coordinates and player from the menu. init builds the
 * buttons after the superclass has centred the panel. Each click sends a
 * TradeblockGui2ButtonMessage with the button's id and those coordinates to the server, then runs
 * that message's handleButtonAction for the client player. The inherited render calls renderBg and
 * renderLabels on every frame.
 */
package net.mcreator.hostilecivilization.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import net.mcreator.hostilecivilization.init.HostileCivilizationModScreens;
import net.mcreator.hostilecivilization.network.TradeblockGui2ButtonMessage;
import net.mcreator.hostilecivilization.world.inventory.TradeblockGui2Menu;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.network.PacketDistributor;

public class TradeblockGui2Screen extends AbstractContainerScreen<TradeblockGui2Menu> implements HostileCivilizationModScreens.ScreenAccessor {
	private final Level world;
	/**
	 * Block coordinates taken from the menu; every button packet and local handler call passes
	 * them on unchanged.
	 */
	private final int x, y, z;
	private final Player entity;
	private boolean menuStateUpdateActive = false;
	private Button button_exchange;
	private Button button_next;
	private Button button_exchange1;
	private Button button_back;
	private Button button_exchange2;
	private Button button_exchange3;

	public TradeblockGui2Screen(TradeblockGui2Menu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// Panel size in GUI pixels. The inherited init centres the panel from these values, so a
		// 480 by 270 scaled window gives leftPos (480 - 410) / 2 = 35 and topPos (270 - 230) / 2 =
		// 20.
		this.imageWidth = 410;
		this.imageHeight = 230;
	}

	@Override
	public void updateMenuState(int elementType, String name, Object elementState) {
		menuStateUpdateActive = true;
		menuStateUpdateActive = false;
	}

	private static final ResourceLocation texture = ResourceLocation.parse("hostile_civilization:textures/screens/tradeblock_gui_2.png");

	@Override
	public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		// The superclass draws the background, widgets, slots and labels. The tooltip is drawn
		// afterwards so that it lies on top of all of them.
		super.render(guiGraphics, mouseX, mouseY, partialTicks);
		this.renderTooltip(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void renderBg(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		// Resets the tint to opaque white so that a colour left by earlier drawing does not tint
		// the panel. Blending lets the transparent pixels of the icons show the panel underneath.
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		// The region size and the texture size both equal imageWidth by imageHeight, so the whole
		// panel image is drawn at 1:1 scale.
		guiGraphics.blit(texture, this.leftPos, this.topPos, 0, 0, this.imageWidth, this.imageHeight, this.imageWidth, this.imageHeight);
		// Icon positions are offsets from leftPos/topPos, so the icons move with the centred
		// panel. The coin icons in the x 85 to 86 column sit just left of the exchange buttons at
		// x 104 to 105.
		guiGraphics.blit(ResourceLocation.parse("hostile_civilization:textures/screens/coin.png"), this.leftPos + 85, this.topPos + 26, 0, 0, 16, 16, 16, 16);
		guiGraphics.blit(ResourceLocation.parse("hostile_civilization:textures/screens/molotov.png"), this.leftPos + 28, this.topPos + 24, 0, 0, 16, 16, 16, 16);
		guiGraphics.blit(ResourceLocation.parse("hostile_civilization:textures/screens/agnarbook.png"), this.leftPos + 29, this.topPos + 50, 0, 0, 16, 16, 16, 16);
		guiGraphics.blit(ResourceLocation.parse("hostile_civilization:textures/screens/coin.png"), this.leftPos + 86, this.topPos + 51, 0, 0, 16, 16, 16, 16);
		// This icon is drawn at 32 by 32, while every other icon here is 16 by 16.
		guiGraphics.blit(ResourceLocation.parse("hostile_civilization:textures/screens/machete.png"), this.leftPos + 21, this.topPos + 66, 0, 0, 32, 32, 32, 32);
		guiGraphics.blit(ResourceLocation.parse("hostile_civilization:textures/screens/coin.png"), this.leftPos + 86, this.topPos + 76, 0, 0, 16, 16, 16, 16);
		guiGraphics.blit(ResourceLocation.parse("hostile_civilization:textures/screens/burrowerbook.png"), this.leftPos + 25, this.topPos + 102, 0, 0, 16, 16, 16, 16);
		guiGraphics.blit(ResourceLocation.parse("hostile_civilization:textures/screens/coin.png"), this.leftPos + 86, this.topPos + 103, 0, 0, 16, 16, 16, 16);
		// Turning blending off again keeps later drawing from being blended.
		RenderSystem.disableBlend();
	}

	@Override
	public boolean keyPressed(int key, int b, int c) {
		// Key code 256 closes the container through the client player and consumes the key. Every
		// other key falls through to the superclass handling.
		if (key == 256) {
			this.minecraft.player.closeContainer();
			return true;
		}
		return super.keyPressed(key, b, c);
	}

	@Override
	protected void renderLabels(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// Label coordinates are relative to the panel's top-left corner, because the inherited
		// render translates by leftPos/topPos before it calls renderLabels. The colour -16777216
		// is 0xFF000000, which is opaque black, and false turns off the drop shadow.
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.tradeblock_gui_2.label_trade_block"), 172, 7, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.tradeblock_gui_2.label_1"), 13, 29, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.tradeblock_gui_2.label_empty"), 54, 29, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.tradeblock_gui_2.label_30"), 68, 29, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.tradeblock_gui_2.label_11"), 14, 54, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.tradeblock_gui_2.label_empty1"), 54, 54, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.tradeblock_gui_2.label_20"), 70, 54, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.tradeblock_gui_2.label_12"), 14, 77, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.tradeblock_gui_2.label_empty2"), 54, 78, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.tradeblock_gui_2.label_301"), 69, 79, -16777216, false);
		// The colour -10066432 is 0xFF666600, so this line stands out from the black row labels.
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.tradeblock_gui_2.label_good_luck"), 168, 131, -10066432, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.tradeblock_gui_2.label_13"), 14, 106, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.tradeblock_gui_2.label_empty3"), 53, 106, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.tradeblock_gui_2.label_40"), 69, 106, -16777216, false);
	}

	@Override
	public void init() {
		// This must run first because it sets leftPos and topPos, which every bounds call below
		// uses. When the window is resized, init runs again and the buttons are rebuilt at the new
		// centred position.
		super.init();
		// Each click sends the packet with its button id and the coordinates, then calls
		// handleButtonAction locally with the client player. Both sides therefore get the same id,
		// and that id is all that tells the buttons apart. The ids follow creation order: 0
		// exchange, 1 next, 2 exchange1, 3 back, 4 exchange2, 5 exchange3.
		button_exchange = Button.builder(Component.translatable("gui.hostile_civilization.tradeblock_gui_2.button_exchange"), e -> {
			if (true) {
				int x = TradeblockGui2Screen.this.x;
				int y = TradeblockGui2Screen.this.y;
				PacketDistributor.sendToServer(new TradeblockGui2ButtonMessage(0, x, y, z));
				TradeblockGui2ButtonMessage.handleButtonAction(entity, 0, x, y, z);
			}
		}).bounds(this.leftPos + 104, this.topPos + 24, 67, 20).build();
		this.addRenderableWidget(button_exchange);
		button_next = Button.builder(Component.translatable("gui.hostile_civilization.tradeblock_gui_2.button_next"), e -> {
			if (true) {
				int x = TradeblockGui2Screen.this.x;
				int y = TradeblockGui2Screen.this.y;
				PacketDistributor.sendToServer(new TradeblockGui2ButtonMessage(1, x, y, z));
				TradeblockGui2ButtonMessage.handleButtonAction(entity, 1, x, y, z);
			}
		}).bounds(this.leftPos + 358, this.topPos + 203, 46, 20).build();
		this.addRenderableWidget(button_next);
		button_exchange1 = Button.builder(Component.translatable("gui.hostile_civilization.tradeblock_gui_2.button_exchange1"), e -> {
			if (true) {
				int x = TradeblockGui2Screen.this.x;
				int y = TradeblockGui2Screen.this.y;
				PacketDistributor.sendToServer(new TradeblockGui2ButtonMessage(2, x, y, z));
				TradeblockGui2ButtonMessage.handleButtonAction(entity, 2, x, y, z);
			}
		}).bounds(this.leftPos + 104, this.topPos + 49, 67, 20).build();
		this.addRenderableWidget(button_exchange1);
		button_back = Button.builder(Component.translatable("gui.hostile_civilization.tradeblock_gui_2.button_back"), e -> {
			if (true) {
				int x = TradeblockGui2Screen.this.x;
				int y = TradeblockGui2Screen.this.y;
				PacketDistributor.sendToServer(new TradeblockGui2ButtonMessage(3, x, y, z));
				TradeblockGui2ButtonMessage.handleButtonAction(entity, 3, x, y, z);
			}
		}).bounds(this.leftPos + 5, this.topPos + 204, 46, 20).build();
		this.addRenderableWidget(button_back);
		button_exchange2 = Button.builder(Component.translatable("gui.hostile_civilization.tradeblock_gui_2.button_exchange2"), e -> {
			if (true) {
				int x = TradeblockGui2Screen.this.x;
				int y = TradeblockGui2Screen.this.y;
				PacketDistributor.sendToServer(new TradeblockGui2ButtonMessage(4, x, y, z));
				TradeblockGui2ButtonMessage.handleButtonAction(entity, 4, x, y, z);
			}
		}).bounds(this.leftPos + 105, this.topPos + 75, 67, 20).build();
		this.addRenderableWidget(button_exchange2);
		button_exchange3 = Button.builder(Component.translatable("gui.hostile_civilization.tradeblock_gui_2.button_exchange3"), e -> {
			if (true) {
				int x = TradeblockGui2Screen.this.x;
				int y = TradeblockGui2Screen.this.y;
				PacketDistributor.sendToServer(new TradeblockGui2ButtonMessage(5, x, y, z));
				TradeblockGui2ButtonMessage.handleButtonAction(entity, 5, x, y, z);
			}
		}).bounds(this.leftPos + 105, this.topPos + 100, 67, 20).build();
		this.addRenderableWidget(button_exchange3);
	}
}
