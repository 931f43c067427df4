/*
 * Client-side shop page that draws a fixed 360x225 panel of item pictures, names and prices over
 * its menu, and turns each of its five buttons into a numbered action. The menu supplies the
 * world, block position and player when the screen is built, and every button reuses that position
 * and player. Drawing follows the container-screen order: renderBg paints the textures,
 * renderLabels writes text relative to the panel corner, then widgets and the hovered tooltip are
 * drawn. A press sends a ShopGui2ButtonMessage with the button's id and the position to the
 * server, and also runs the same id through handleButtonAction on this client.
 */
package net.mcreator.hostilecivilization.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import net.mcreator.hostilecivilization.init.HostileCivilizationModScreens;
import net.mcreator.hostilecivilization.network.ShopGui2ButtonMessage;
import net.mcreator.hostilecivilization.world.inventory.ShopGui2Menu;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.network.PacketDistributor;

public class ShopGui2Screen extends AbstractContainerScreen<ShopGui2Menu> implements HostileCivilizationModScreens.ScreenAccessor {
	private final Level world;
	/**
	 * Block position copied from the menu and sent unchanged with every button message.
	 */
	private final int x, y, z;
	/**
	 * Player taken from the menu and passed to handleButtonAction when a button is pressed.
	 */
	private final Player entity;
	/**
	 * Set and cleared inside updateMenuState alone, so it reads false at any other time.
	 */
	private boolean menuStateUpdateActive = false;
	private Button button_exit;
	private Button button_buy;
	private Button button_buy1;
	private Button button_buy2;
	private Button button_next;

	public ShopGui2Screen(ShopGui2Menu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// These sizes must be set before init runs, because the base init centres the panel from
		// them: leftPos = (screen width - 360) / 2, so a 480-wide screen gives leftPos 60.
		this.imageWidth = 360;
		this.imageHeight = 225;
	}

	@Override
	public void updateMenuState(int elementType, String name, Object elementState) {
		menuStateUpdateActive = true;
		menuStateUpdateActive = false;
	}

	private static final ResourceLocation texture = ResourceLocation.parse("hostile_civilization:textures/screens/shop_gui_2.png");

	@Override
	public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		// super.render draws the background, widgets and labels; the tooltip comes afterwards so
		// it sits on top of all of them.
		super.render(guiGraphics, mouseX, mouseY, partialTicks);
		this.renderTooltip(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void renderBg(GuiGraphics guiGraphics, float partialTicks, int mouseX, int mouseY) {
		// Reset any leftover tint and turn on alpha blending so transparent pixels in the PNGs let
		// the panel show through.
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		// Each blit passes the same numbers as draw size and texture size, so every picture is
		// drawn whole at 1:1; here the 360x225 background fills the panel from its top-left
		// corner.
		guiGraphics.blit(texture, this.leftPos, this.topPos, 0, 0, this.imageWidth, this.imageHeight, this.imageWidth, this.imageHeight);
		// Offsets are from the panel corner; this 207x39 image starts 76 px right and 5 px down,
		// so with leftPos 60 it lands at screen x 136.
		guiGraphics.blit(ResourceLocation.parse("hostile_civilization:textures/screens/f6562bb59716e07be7f3864b63cfd01c730dfc50da39a3ee5e6b4b0d3255bfef95601890afd80709da39a3ee5e6b4b0d3255bfef95601890afd80709d40eb4ffd19a4a4ffe5e82d4f112ce0d.png"), this.leftPos + 76, this.topPos + 5, 0, 0, 207, 39, 207, 39);
		guiGraphics.blit(ResourceLocation.parse("hostile_civilization:textures/screens/coinblock.png"), this.leftPos + 301, this.topPos + 9, 0, 0, 32, 32, 32, 32);
		guiGraphics.blit(ResourceLocation.parse("hostile_civilization:textures/screens/coinblock.png"), this.leftPos + 22, this.topPos + 6, 0, 0, 32, 32, 32, 32);
		guiGraphics.blit(ResourceLocation.parse("hostile_civilization:textures/screens/tntx50.png"), this.leftPos + 10, this.topPos + 83, 0, 0, 32, 32, 32, 32);
		// The 16x16 coin icons sit in the price rows whose text renderLabels writes.
		guiGraphics.blit(ResourceLocation.parse("hostile_civilization:textures/screens/coinblock.png"), this.leftPos + 144, this.topPos + 94, 0, 0, 16, 16, 16, 16);
		guiGraphics.blit(ResourceLocation.parse("hostile_civilization:textures/screens/tntx100.png"), this.leftPos + 12, this.topPos + 117, 0, 0, 32, 32, 32, 32);
		guiGraphics.blit(ResourceLocation.parse("hostile_civilization:textures/screens/coinblock.png"), this.leftPos + 152, this.topPos + 125, 0, 0, 16, 16, 16, 16);
		guiGraphics.blit(ResourceLocation.parse("hostile_civilization:textures/screens/7f89e6e48060abdc1fbca97284106374199ef64dda39a3ee5e6b4b0d3255bfef95601890afd80709da39a3ee5e6b4b0d3255bfef95601890afd807099359c3fe2bac0f01acd90b56d97c2be3.png"), this.leftPos + 0, this.topPos + 156, 0, 0, 126, 29, 126, 29);
		guiGraphics.blit(ResourceLocation.parse("hostile_civilization:textures/screens/coinblock.png"), this.leftPos + 211, this.topPos + 163, 0, 0, 16, 16, 16, 16);
		// Turn blending back off so drawing after this method is not affected.
		RenderSystem.disableBlend();
	}

	@Override
	public boolean keyPressed(int key, int b, int c) {
		// 256 is GLFW's Escape key code; the container is closed through the player and the key is
		// consumed, while every other key goes to the base handling.
		if (key == 256) {
			this.minecraft.player.closeContainer();
			return true;
		}
		return super.keyPressed(key, b, c);
	}

	@Override
	protected void renderLabels(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// Coordinates here are relative to the panel corner, since the base screen translates to
		// leftPos/topPos before calling this; -16777216 is opaque black (0xFF000000) and the final
		// false turns off the text shadow.
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.shop_gui_2.label_if_youve_reached_this_point_yo"), 5, 52, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.shop_gui_2.label_for_the_best_legendary_items_you"), 5, 62, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.shop_gui_2.label_into_the_ground_forever"), 6, 72, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.shop_gui_2.label_tnt_x50"), 44, 97, -16777216, false);
		// -16724992 is opaque green (0xFF00CC00), used for every cost caption on this page.
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.shop_gui_2.label_cost"), 95, 97, -16724992, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.shop_gui_2.label_1"), 4, 95, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.shop_gui_2.label_170"), 124, 97, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.shop_gui_2.label_11"), 5, 129, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.shop_gui_2.label_tnt_x100"), 46, 128, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.shop_gui_2.label_cost1"), 102, 129, -16724992, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.shop_gui_2.label_350"), 133, 129, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.shop_gui_2.label_pack"), 129, 166, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.shop_gui_2.label_cost2"), 160, 166, -16724992, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.shop_gui_2.label_500"), 191, 166, -16777216, false);
	}

	@Override
	public void init() {
		// super.init computes leftPos and topPos, and every button bound below is built from them,
		// so this call has to come first.
		super.init();
		button_exit = Button.builder(Component.translatable("gui.hostile_civilization.shop_gui_2.button_exit"), e -> {
			// These locals shadow the fields with the same values; z is read straight from the
			// field.
			int x = this.x;
			int y = this.y;
			// The id tells the receiver which button was pressed: here 0 is exit, 1 to 3 are the
			// buy buttons from top to bottom, 4 is next, and the handler must use the same
			// numbering. The message goes to the server and handleButtonAction also runs locally
			// with the same arguments.
			PacketDistributor.sendToServer(new ShopGui2ButtonMessage(0, x, y, z));
			ShopGui2ButtonMessage.handleButtonAction(entity, 0, x, y, z);
		}).bounds(this.leftPos + 5, this.topPos + 200, 46, 20).build();
		this.addRenderableWidget(button_exit);
		button_buy = Button.builder(Component.translatable("gui.hostile_civilization.shop_gui_2.button_buy"), e -> {
			int x = this.x;
			int y = this.y;
			PacketDistributor.sendToServer(new ShopGui2ButtonMessage(1, x, y, z));
			ShopGui2ButtonMessage.handleButtonAction(entity, 1, x, y, z);
		}).bounds(this.leftPos + 164, this.topPos + 92, 46, 20).build();
		this.addRenderableWidget(button_buy);
		button_buy1 = Button.builder(Component.translatable("gui.hostile_civilization.shop_gui_2.button_buy1"), e -> {
			int x = this.x;
			int y = this.y;
			PacketDistributor.sendToServer(new ShopGui2ButtonMessage(2, x, y, z));
			ShopGui2ButtonMessage.handleButtonAction(entity, 2, x, y, z);
		}).bounds(this.leftPos + 171, this.topPos + 122, 46, 20).build();
		this.addRenderableWidget(button_buy1);
		button_buy2 = Button.builder(Component.translatable("gui.hostile_civilization.shop_gui_2.button_buy2"), e -> {
			int x = this.x;
			int y = this.y;
			PacketDistributor.sendToServer(new ShopGui2ButtonMessage(3, x, y, z));
			ShopGui2ButtonMessage.handleButtonAction(entity, 3, x, y, z);
		}).bounds(this.leftPos + 231, this.topPos + 160, 46, 20).build();
		this.addRenderableWidget(button_buy2);
		button_next = Button.builder(Component.translatable("gui.hostile_civilization.shop_gui_2.button_next"), e -> {
			int x = this.x;
			int y = this.y;
			PacketDistributor.sendToServer(new ShopGui2ButtonMessage(4, x, y, z));
			ShopGui2ButtonMessage.handleButtonAction(entity, 4, x, y, z);
		}).bounds(this.leftPos + 309, this.topPos + 200, 46, 20).build();
		this.addRenderableWidget(button_next);
	}
}
