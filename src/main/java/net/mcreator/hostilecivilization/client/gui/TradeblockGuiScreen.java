/*
 * Draws the first 410 by 230 trade panel. Its top row shows two scheme images with a coin and an
 * exchange button, and below it are two item rows with coin icons and exchange buttons, plus exit
 * and next buttons at the bottom. Menu data is copied in the constructor, and init builds the
 * buttons once the superclass has centred the panel. Each click sends a TradeblockGuiButtonMessage
 * with the button id and block coordinates to the server, then runs handleButtonAction for the
 * client player.
 */
package net.mcreator.hostilecivilization.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import net.mcreator.hostilecivilization.init.HostileCivilizationModScreens;
import net.mcreator.hostilecivilization.network.TradeblockGuiButtonMessage;
import net.mcreator.hostilecivilization.world.inventory.TradeblockGuiMenu;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.network.PacketDistributor;

public class TradeblockGuiScreen extends AbstractContainerScreen<TradeblockGuiMenu> implements HostileCivilizationModScreens.ScreenAccessor {
	private final Level world;
	/**
	 * Block coordinates taken from the menu; every button action sends them along unchanged.
	 */
	private final int x, y, z;
	private final Player entity;
	private boolean menuStateUpdateActive = false;
	private Button button_exit;
	private Button button_exchange;
	private Button button_exchange1;
	private Button button_exchange2;
	private Button button_next;

	public TradeblockGuiScreen(TradeblockGuiMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// Centring matches the other trade panel: in a 480 by 270 scaled window, leftPos is 35 and
		// topPos is 20.
		this.imageWidth = 410;
		this.imageHeight = 230;
	}

	@Override
	public void updateMenuState(int elementType, String name, Object elementState) {
		menuStateUpdateActive = true;
		menuStateUpdateActive = false;
	}

	private static final ResourceLocation texture = ResourceLocation.parse("hostile_civilization:textures/screens/tradeblock_gui.png");

	@Override
	public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		// The tooltip is drawn after everything the superclass draws, so it stays on top.
		super.render(guiGraphics, mouseX, mouseY, partialTicks);
		this.renderTooltip(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void renderBg(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		// The tint is reset and blending is enabled so that the icons' transparent pixels show the
		// panel. Blending is turned off again at the end of the method.
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		// The region size and the texture size are equal, so the panel image is drawn unscaled.
		guiGraphics.blit(texture, this.leftPos, this.topPos, 0, 0, this.imageWidth, this.imageHeight, this.imageWidth, this.imageHeight);
		// The two scheme images are each 41 by 61 and sit side by side at x 8 and x 49, so the
		// second one starts where the first ends.
		guiGraphics.blit(ResourceLocation.parse("hostile_civilization:textures/screens/scheme3of_8.png"), this.leftPos + 8, this.topPos + 51, 0, 0, 41, 61, 41, 61);
		guiGraphics.blit(ResourceLocation.parse("hostile_civilization:textures/screens/scheme2_protector_8.png"), this.leftPos + 49, this.topPos + 51, 0, 0, 41, 61, 41, 61);
		// This coin sits at x 199, just left of the first exchange button at x 221 on the same
		// row.
		guiGraphics.blit(ResourceLocation.parse("hostile_civilization:textures/screens/coin.png"), this.leftPos + 199, this.topPos + 72, 0, 0, 16, 16, 16, 16);
		guiGraphics.blit(ResourceLocation.parse("hostile_civilization:textures/screens/grakteshdictionary.png"), this.leftPos + 26, this.topPos + 129, 0, 0, 16, 16, 16, 16);
		guiGraphics.blit(ResourceLocation.parse("hostile_civilization:textures/screens/coin.png"), this.leftPos + 81, this.topPos + 129, 0, 0, 16, 16, 16, 16);
		guiGraphics.blit(ResourceLocation.parse("hostile_civilization:textures/screens/flashbang.png"), this.leftPos + 25, this.topPos + 162, 0, 0, 16, 16, 16, 16);
		guiGraphics.blit(ResourceLocation.parse("hostile_civilization:textures/screens/coin.png"), this.leftPos + 82, this.topPos + 164, 0, 0, 16, 16, 16, 16);
		RenderSystem.disableBlend();
	}

	@Override
	public boolean keyPressed(int key, int b, int c) {
		// Key code 256 closes the container through the client player and reports the key as
		// handled. Other keys go to the superclass.
		if (key == 256) {
			this.minecraft.player.closeContainer();
			return true;
		}
		return super.keyPressed(key, b, c);
	}

	@Override
	protected void renderLabels(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// Coordinates are panel-relative, because renderLabels runs after the inherited render
		// translates to leftPos/topPos. The colour -16777216 is opaque black (0xFF000000), drawn
		// without a shadow.
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.tradeblock_gui.label_trade_block"), 172, 7, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.tradeblock_gui.label_exchange_unnecessary_items_for_c"), 5, 20, -16777216, false);
		// The colour -39424 is 0xFFFF6600. It is used here and on the scheme label to set those
		// two labels apart from the black text.
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.tradeblock_gui.label_any_scheme"), 23, 38, -39424, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.tradeblock_gui.label_1"), 108, 75, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.tradeblock_gui.label_scheme"), 120, 75, -39424, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.tradeblock_gui.label_empty"), 166, 75, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.tradeblock_gui.label_30"), 182, 75, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.tradeblock_gui.label_11"), 15, 132, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.tradeblock_gui.label_empty1"), 51, 133, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.tradeblock_gui.label_15"), 64, 133, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.tradeblock_gui.label_12"), 17, 167, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.tradeblock_gui.label_empty2"), 51, 167, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.tradeblock_gui.label_20"), 65, 167, -16777216, false);
	}

	@Override
	public void init() {
		// This must run first so that leftPos and topPos are set before the bounds below read
		// them. On a resize, init runs again and rebuilds the buttons.
		super.init();
		// The exit button does not close anything itself. It only sends id 0 with the coordinates
		// to the server and passes the same values to the local handleButtonAction, leaving what
		// happens next to that handler. The ids here are 0 exit, 1 exchange, 2 exchange1, 3
		// exchange2, 4 next.
		button_exit = Button.builder(Component.translatable("gui.hostile_civilization.tradeblock_gui.button_exit"), e -> {
			if (true) {
				int x = TradeblockGuiScreen.this.x;
				int y = TradeblockGuiScreen.this.y;
				PacketDistributor.sendToServer(new TradeblockGuiButtonMessage(0, x, y, z));
				TradeblockGuiButtonMessage.handleButtonAction(entity, 0, x, y, z);
			}
		}).bounds(this.leftPos + 7, this.topPos + 203, 46, 20).build();
		this.addRenderableWidget(button_exit);
		button_exchange = Button.builder(Component.translatable("gui.hostile_civilization.tradeblock_gui.button_exchange"), e -> {
			if (true) {
				int x = TradeblockGuiScreen.this.x;
				int y = TradeblockGuiScreen.this.y;
				PacketDistributor.sendToServer(new TradeblockGuiButtonMessage(1, x, y, z));
				TradeblockGuiButtonMessage.handleButtonAction(entity, 1, x, y, z);
			}
		}).bounds(this.leftPos + 221, this.topPos + 71, 67, 20).build();
		this.addRenderableWidget(button_exchange);
		button_exchange1 = Button.builder(Component.translatable("gui.hostile_civilization.tradeblock_gui.button_exchange1"), e -> {
			if (true) {
				int x = TradeblockGuiScreen.this.x;
				int y = TradeblockGuiScreen.this.y;
				PacketDistributor.sendToServer(new TradeblockGuiButtonMessage(2, x, y, z));
				TradeblockGuiButtonMessage.handleButtonAction(entity, 2, x, y, z);
			}
		}).bounds(this.leftPos + 102, this.topPos + 127, 67, 20).build();
		this.addRenderableWidget(button_exchange1);
		button_exchange2 = Button.builder(Component.translatable("gui.hostile_civilization.tradeblock_gui.button_exchange2"), e -> {
			if (true) {
				int x = TradeblockGuiScreen.this.x;
				int y = TradeblockGuiScreen.this.y;
				PacketDistributor.sendToServer(new TradeblockGuiButtonMessage(3, x, y, z));
				TradeblockGuiButtonMessage.handleButtonAction(entity, 3, x, y, z);
			}
		}).bounds(this.leftPos + 102, this.topPos + 160, 67, 20).build();
		this.addRenderableWidget(button_exchange2);
		button_next = Button.builder(Component.translatable("gui.hostile_civilization.tradeblock_gui.button_next"), e -> {
			if (true) {
				int x = TradeblockGuiScreen.this.x;
				int y = TradeblockGuiScreen.this.y;
				PacketDistributor.sendToServer(new TradeblockGuiButtonMessage(4, x, y, z));
				TradeblockGuiButtonMessage.handleButtonAction(entity, 4, x, y, z);
			}
		}).bounds(this.leftPos + 358, this.topPos + 203, 46, 20).build();
		this.addRenderableWidget(button_next);
	}
}
