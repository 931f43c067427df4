/*
 * Client-side shop page built the same way as the second page: a 360x225 panel of item pictures,
 * names and prices, with seven numbered buttons. The menu hands over the world, block position and
 * player at construction, and every button press reuses the position and player. renderBg paints
 * the textures and coin icons, renderLabels writes the names and costs relative to the panel
 * corner, and the base render adds widgets and then the hovered tooltip. Each press sends a
 * ShopGui3ButtonMessage with its id and the position to the server and also calls
 * handleButtonAction on this client with the same values.
 */
package net.mcreator.hostilecivilization.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import net.mcreator.hostilecivilization.init.HostileCivilizationModScreens;
import net.mcreator.hostilecivilization.network.ShopGui3ButtonMessage;
import net.mcreator.hostilecivilization.world.inventory.ShopGui3Menu;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.network.PacketDistributor;

public class ShopGui3Screen extends AbstractContainerScreen<ShopGui3Menu> implements HostileCivilizationModScreens.ScreenAccessor {
	private final Level world;
	/**
	 * Block position copied from the menu and sent unchanged with every button message.
	 */
	private final int x, y, z;
	/**
	 * Player taken from the menu and handed to handleButtonAction on each press.
	 */
	private final Player entity;
	/**
	 * Set and cleared inside updateMenuState alone, so it is false at any other time.
	 */
	private boolean menuStateUpdateActive = false;
	private Button button_exit;
	private Button button_next;
	private Button button_buy;
	private Button button_buy1;
	private Button button_buy2;
	private Button button_buy3;
	private Button button_buy4;

	public ShopGui3Screen(ShopGui3Menu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// Set before init runs because the base init centres the panel from these sizes; a
		// 400-wide screen gives leftPos (400 - 360) / 2 = 20.
		this.imageWidth = 360;
		this.imageHeight = 225;
	}

	@Override
	public void updateMenuState(int elementType, String name, Object elementState) {
		menuStateUpdateActive = true;
		menuStateUpdateActive = false;
	}

	private static final ResourceLocation texture = ResourceLocation.parse("hostile_civilization:textures/screens/shop_gui_3.png");

	@Override
	public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		// The tooltip is drawn after super.render so it stays above the widgets and labels.
		super.render(guiGraphics, mouseX, mouseY, partialTicks);
		this.renderTooltip(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void renderBg(GuiGraphics guiGraphics, float partialTicks, int mouseX, int mouseY) {
		// Reset tint and enable alpha blending so transparent parts of each PNG let the panel show
		// through.
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		// Draw and texture sizes match in every blit, so each image is drawn whole at 1:1 from its
		// offset off the panel corner.
		guiGraphics.blit(texture, this.leftPos, this.topPos, 0, 0, this.imageWidth, this.imageHeight, this.imageWidth, this.imageHeight);
		guiGraphics.blit(ResourceLocation.parse("hostile_civilization:textures/screens/f6562bb59716e07be7f3864b63cfd01c730dfc50da39a3ee5e6b4b0d3255bfef95601890afd80709da39a3ee5e6b4b0d3255bfef95601890afd80709d40eb4ffd19a4a4ffe5e82d4f112ce0d.png"), this.leftPos + 76, this.topPos + 5, 0, 0, 207, 39, 207, 39);
		guiGraphics.blit(ResourceLocation.parse("hostile_civilization:textures/screens/coinblock.png"), this.leftPos + 301, this.topPos + 9, 0, 0, 32, 32, 32, 32);
		guiGraphics.blit(ResourceLocation.parse("hostile_civilization:textures/screens/coinblock.png"), this.leftPos + 22, this.topPos + 6, 0, 0, 32, 32, 32, 32);
		// The 16x16 item pictures sit at the left of the row whose name renderLabels writes beside
		// them.
		guiGraphics.blit(ResourceLocation.parse("hostile_civilization:textures/screens/trotyl.png"), this.leftPos + 21, this.topPos + 49, 0, 0, 16, 16, 16, 16);
		guiGraphics.blit(ResourceLocation.parse("hostile_civilization:textures/screens/coinblock.png"), this.leftPos + 142, this.topPos + 51, 0, 0, 16, 16, 16, 16);
		guiGraphics.blit(ResourceLocation.parse("hostile_civilization:textures/screens/grenadelvl4.png"), this.leftPos + 19, this.topPos + 69, 0, 0, 16, 16, 16, 16);
		guiGraphics.blit(ResourceLocation.parse("hostile_civilization:textures/screens/coinblock.png"), this.leftPos + 169, this.topPos + 72, 0, 0, 16, 16, 16, 16);
		guiGraphics.blit(ResourceLocation.parse("hostile_civilization:textures/screens/coinblock.png"), this.leftPos + 239, this.topPos + 96, 0, 0, 16, 16, 16, 16);
		// This picture is 25x38 rather than square; its width and height are each passed twice, so
		// it still draws unscaled.
		guiGraphics.blit(ResourceLocation.parse("hostile_civilization:textures/screens/atomic_bomb_schemat_1_optimized.png"), this.leftPos + 24, this.topPos + 147, 0, 0, 25, 38, 25, 38);
		guiGraphics.blit(ResourceLocation.parse("hostile_civilization:textures/screens/coinblock.png"), this.leftPos + 187, this.topPos + 163, 0, 0, 16, 16, 16, 16);
		// An 18x18 picture for the row at y 125, whose cost is written at y 126.
		guiGraphics.blit(ResourceLocation.parse("hostile_civilization:textures/screens/beacon_je5_12.png"), this.leftPos + 23, this.topPos + 120, 0, 0, 18, 18, 18, 18);
		guiGraphics.blit(ResourceLocation.parse("hostile_civilization:textures/screens/coinblock.png"), this.leftPos + 105, this.topPos + 122, 0, 0, 16, 16, 16, 16);
		// Blending is switched off again so it does not leak into drawing after this method.
		RenderSystem.disableBlend();
	}

	@Override
	public boolean keyPressed(int key, int b, int c) {
		// 256 is GLFW's Escape code; the container is closed through the player and the key
		// consumed, while all other keys fall through to the base screen.
		if (key == 256) {
			this.minecraft.player.closeContainer();
			return true;
		}
		return super.keyPressed(key, b, c);
	}

	@Override
	protected void renderLabels(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// Positions are relative to the panel corner because the base screen translates before
		// calling this; -16777216 is opaque black (0xFF000000) and false disables the text shadow.
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.shop_gui_3.label_1"), 6, 52, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.shop_gui_3.label_trotyl"), 40, 53, -16777216, false);
		// -16724992 is opaque green (0xFF00CC00), the colour of every cost caption.
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.shop_gui_3.label_cost"), 88, 54, -16724992, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.shop_gui_3.label_100"), 120, 54, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.shop_gui_3.label_11"), 10, 73, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.shop_gui_3.label_grenade_lvl_4"), 38, 74, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.shop_gui_3.label_cost1"), 122, 74, -16724992, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.shop_gui_3.label_70"), 152, 74, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.shop_gui_3.label_stop_castaways_attack_use_if_y"), 8, 99, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.shop_gui_3.label_dont_play_on_lite_version"), 4, 105, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.shop_gui_3.label_cost2"), 185, 99, -16724992, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.shop_gui_3.label_700"), 217, 99, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.shop_gui_3.label_12"), 10, 125, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.shop_gui_3.label_13"), 12, 161, -16777216, false);
		// -6750208 is opaque dark red (0xFF990000), marking this one item name apart from the
		// black text.
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.shop_gui_3.label_atomic_bomb"), 53, 165, -6750208, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.shop_gui_3.label_cost3"), 128, 165, -16724992, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.shop_gui_3.label_10000"), 160, 166, -16777216, false);
		// Written last but placed at y 126, in the row between the 700 and 10000 rows, next to the
		// 18x18 picture.
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.shop_gui_3.label_cost4"), 49, 126, -16724992, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.shop_gui_3.label_600"), 82, 126, -16777216, false);
	}

	@Override
	public void init() {
		// super.init sets leftPos and topPos, which every button bound below depends on, so it
		// must run first.
		super.init();
		button_exit = Button.builder(Component.translatable("gui.hostile_civilization.shop_gui_3.button_exit"), e -> {
			// Locals shadow the fields with equal values; z comes straight from the field.
			int x = this.x;
			int y = this.y;
			// Here 0 is exit and 1 is next, then 2 to 6 are the buy buttons, unlike the second
			// page where next is 4; the handler must follow this numbering. The message goes to
			// the server and handleButtonAction also runs locally with the same arguments.
			PacketDistributor.sendToServer(new ShopGui3ButtonMessage(0, x, y, z));
			ShopGui3ButtonMessage.handleButtonAction(entity, 0, x, y, z);
		}).bounds(this.leftPos + 4, this.topPos + 200, 46, 20).build();
		this.addRenderableWidget(button_exit);
		button_next = Button.builder(Component.translatable("gui.hostile_civilization.shop_gui_3.button_next"), e -> {
			int x = this.x;
			int y = this.y;
			PacketDistributor.sendToServer(new ShopGui3ButtonMessage(1, x, y, z));
			ShopGui3ButtonMessage.handleButtonAction(entity, 1, x, y, z);
		}).bounds(this.leftPos + 309, this.topPos + 200, 46, 20).build();
		this.addRenderableWidget(button_next);
		// Ids do not follow the rows from top to bottom: id 5 sits at y 161 and id 6 at y 120.
		button_buy = Button.builder(Component.translatable("gui.hostile_civilization.shop_gui_3.button_buy"), e -> {
			int x = this.x;
			int y = this.y;
			PacketDistributor.sendToServer(new ShopGui3ButtonMessage(2, x, y, z));
			ShopGui3ButtonMessage.handleButtonAction(entity, 2, x, y, z);
		}).bounds(this.leftPos + 167, this.topPos + 48, 46, 20).build();
		this.addRenderableWidget(button_buy);
		button_buy1 = Button.builder(Component.translatable("gui.hostile_civilization.shop_gui_3.button_buy1"), e -> {
			int x = this.x;
			int y = this.y;
			PacketDistributor.sendToServer(new ShopGui3ButtonMessage(3, x, y, z));
			ShopGui3ButtonMessage.handleButtonAction(entity, 3, x, y, z);
		}).bounds(this.leftPos + 190, this.topPos + 71, 46, 20).build();
		this.addRenderableWidget(button_buy1);
		button_buy2 = Button.builder(Component.translatable("gui.hostile_civilization.shop_gui_3.button_buy2"), e -> {
			int x = this.x;
			int y = this.y;
			PacketDistributor.sendToServer(new ShopGui3ButtonMessage(4, x, y, z));
			ShopGui3ButtonMessage.handleButtonAction(entity, 4, x, y, z);
		}).bounds(this.leftPos + 262, this.topPos + 95, 46, 20).build();
		this.addRenderableWidget(button_buy2);
		button_buy3 = Button.builder(Component.translatable("gui.hostile_civilization.shop_gui_3.button_buy3"), e -> {
			int x = this.x;
			int y = this.y;
			PacketDistributor.sendToServer(new ShopGui3ButtonMessage(5, x, y, z));
			ShopGui3ButtonMessage.handleButtonAction(entity, 5, x, y, z);
		}).bounds(this.leftPos + 211, this.topPos + 161, 46, 20).build();
		this.addRenderableWidget(button_buy3);
		button_buy4 = Button.builder(Component.translatable("gui.hostile_civilization.shop_gui_3.button_buy4"), e -> {
			int x = this.x;
			int y = this.y;
			PacketDistributor.sendToServer(new ShopGui3ButtonMessage(6, x, y, z));
			ShopGui3ButtonMessage.handleButtonAction(entity, 6, x, y, z);
		}).bounds(this.leftPos + 129, this.topPos + 120, 46, 20).build();
		this.addRenderableWidget(button_buy4);
	}
}
