/*
 * Shows a 360 by 225 shop page with two offer rows. Each row is made of a quantity label, an item
 * name, a cost caption and amount, a small icon and a buy button. Rows share a y band: the first
 * sits near y 48 to 54 and the second near y 78 to 84, so a further row would follow the 30 pixel
 * step. Button ids 0 to 3 are exit, back, first buy and second buy, and each click sends its id
 * with the menu's block position to the server and also runs the same handler on the client.
 */
package net.mcreator.hostilecivilization.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import net.mcreator.hostilecivilization.init.HostileCivilizationModScreens;
import net.mcreator.hostilecivilization.network.ShopGui4ButtonMessage;
import net.mcreator.hostilecivilization.world.inventory.ShopGui4Menu;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.PacketDistributor;

/**
 * Third coin block shop page: a wither skeleton skull (BuyProcedure95) and arrows (BuyProcedure96);
 * back returns to the second coin block page.
 */
public class ShopGui4Screen extends AbstractContainerScreen<ShopGui4Menu> implements HostileCivilizationModScreens.ScreenAccessor {
	private static final ResourceLocation texture = ResourceLocation.parse("hostile_civilization:textures/screens/shop_gui_4.png");
	/**
	 * Block position from the menu, sent with all four button ids.
	 */
	private final int x, y, z;
	/**
	 * Player from the menu, passed to the client-side handler call.
	 */
	private final Player entity;

	public ShopGui4Screen(ShopGui4Menu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// Width 360 makes the centred leftPos (width - 360) / 2, so a 427 pixel wide window gives
		// 33; height 225 on a 240 tall window gives topPos 7.
		this.imageWidth = 360;
		this.imageHeight = 225;
	}

	@Override
	public void updateMenuState(int elementType, String name, Object elementState) {
	}

	@Override
	public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		// The base render draws the background, labels and widgets; the slot tooltip comes after
		// so it lands on top.
		super.render(guiGraphics, mouseX, mouseY, partialTicks);
		this.renderTooltip(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void renderBg(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		// The background goes first so the two 16 by 16 icons drawn next cover it.
		guiGraphics.blit(texture, this.leftPos, this.topPos, 0, 0, this.imageWidth, this.imageHeight, this.imageWidth, this.imageHeight);
		// The first row's icon is at x 210, just left of the buy buttons at 230, and its y 50
		// lines up with that row.
		guiGraphics.blit(ResourceLocation.parse("hostile_civilization:textures/screens/coinblock.png"), this.leftPos + 210, this.topPos + 50, 0, 0, 16, 16, 16, 16);
		// The second row's icon is 30 pixels below the first, matching the row step.
		guiGraphics.blit(ResourceLocation.parse("hostile_civilization:textures/screens/coin.png"), this.leftPos + 210, this.topPos + 80, 0, 0, 16, 16, 16, 16);
		RenderSystem.disableBlend();
	}

	@Override
	public boolean keyPressed(int key, int b, int c) {
		// 256 is the GLFW Escape key; true stops the default key handling.
		if (key == 256) {
			this.minecraft.player.closeContainer();
			return true;
		}
		return super.keyPressed(key, b, c);
	}

	@Override
	protected void renderLabels(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// Coordinates are relative to the panel. In each row the quantity starts at x 6, the name
		// at 40, the cost caption at 150 and its amount at 182.
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.shop_gui_4.label_1"), 6, 52, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.shop_gui_4.label_wither_skeleton_skull"), 40, 53, -16777216, false);
		// Cost captions use a different colour value from the item and amount text.
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.shop_gui_4.label_cost"), 150, 54, -16724992, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.shop_gui_4.label_250"), 182, 54, -16777216, false);
		// The second row repeats the first row's columns 30 pixels lower.
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.shop_gui_4.label_64"), 6, 82, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.shop_gui_4.label_arrows"), 40, 83, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.shop_gui_4.label_cost1"), 150, 84, -16724992, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.shop_gui_4.label_200"), 182, 84, -16777216, false);
	}

	@Override
	public void init() {
		super.init();
		// Exit, id 0, sits in the bottom-right corner: 309 plus its 46 pixel width ends at 355,
		// inside the 360 wide panel.
		this.addRenderableWidget(Button.builder(Component.translatable("gui.hostile_civilization.shop_gui_4.button_exit"), e -> {
			PacketDistributor.sendToServer(new ShopGui4ButtonMessage(0, x, y, z));
			ShopGui4ButtonMessage.handleButtonAction(entity, 0, x, y, z);
		}).bounds(this.leftPos + 309, this.topPos + 200, 46, 20).build());
		// Back, id 1, mirrors exit in the bottom-left corner at x 4.
		this.addRenderableWidget(Button.builder(Component.translatable("gui.hostile_civilization.shop_gui_4.button_back"), e -> {
			PacketDistributor.sendToServer(new ShopGui4ButtonMessage(1, x, y, z));
			ShopGui4ButtonMessage.handleButtonAction(entity, 1, x, y, z);
		}).bounds(this.leftPos + 4, this.topPos + 200, 46, 20).build());
		// Buy, id 2, starts 2 pixels above the first icon and is 20 tall, so it spans y 48 to 68
		// around the icon's 50 to 66.
		this.addRenderableWidget(Button.builder(Component.translatable("gui.hostile_civilization.shop_gui_4.button_buy"), e -> {
			PacketDistributor.sendToServer(new ShopGui4ButtonMessage(2, x, y, z));
			ShopGui4ButtonMessage.handleButtonAction(entity, 2, x, y, z);
		}).bounds(this.leftPos + 230, this.topPos + 48, 46, 20).build());
		// The second buy, id 3, repeats the first at the second row's y 78 and sends the same
		// paired server packet and client call.
		this.addRenderableWidget(Button.builder(Component.translatable("gui.hostile_civilization.shop_gui_4.button_buy1"), e -> {
			PacketDistributor.sendToServer(new ShopGui4ButtonMessage(3, x, y, z));
			ShopGui4ButtonMessage.handleButtonAction(entity, 3, x, y, z);
		}).bounds(this.leftPos + 230, this.topPos + 78, 46, 20).build());
	}
}
