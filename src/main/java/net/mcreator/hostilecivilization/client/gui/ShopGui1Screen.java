/*
 * Draws a 350 by 225 shop panel with a header image, two coin icons and nine buttons, each
 * reporting its own id from 0 to 8 to a ShopGui1ButtonMessage. A click sends that id and the
 * menu's x, y, z to the server, then runs the same handler on the client with the local player.
 * What a button does is therefore decided by the handler's id, not here. Escape closes the
 * player's container, and no text labels are drawn.
 */
package net.mcreator.hostilecivilization.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import net.mcreator.hostilecivilization.init.HostileCivilizationModScreens;
import net.mcreator.hostilecivilization.network.ShopGui1ButtonMessage;
import net.mcreator.hostilecivilization.world.inventory.ShopGui1Menu;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.network.PacketDistributor;

public class ShopGui1Screen extends AbstractContainerScreen<ShopGui1Menu> implements HostileCivilizationModScreens.ScreenAccessor {
	private final Level world;
	private final int x, y, z;
	private final Player entity;
	private boolean menuStateUpdateActive = false;
	private Button button_defense;
	private Button button_attack;
	private Button button_combat;
	private Button button_traps;
	private Button button_alchemy;
	private Button button_exit;
	private Button button_about_currency;
	private Button button_about_shop;
	private Button button_chests_of_secrets;

	/**
	 * Copies position and player from the menu for the button lambdas. The base class centres the
	 * panel with (width - 350) / 2 and (height - 225) / 2, so a 480 by 270 window gives leftPos 65
	 * and topPos 22 after integer division.
	 */
	public ShopGui1Screen(ShopGui1Menu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		this.imageWidth = 350;
		this.imageHeight = 225;
	}

	@Override
	public void updateMenuState(int elementType, String name, Object elementState) {
		menuStateUpdateActive = true;
		menuStateUpdateActive = false;
	}

	private static final ResourceLocation texture = ResourceLocation.parse("hostile_civilization:textures/screens/shop_gui_1.png");

	@Override
	public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		super.render(guiGraphics, mouseX, mouseY, partialTicks);
		this.renderTooltip(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void renderBg(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		// Colour is reset to opaque white so earlier tinting does not carry over. Blending is on
		// only while these four blits run, so transparent pixels in the header and coins show
		// through.
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		guiGraphics.blit(texture, this.leftPos, this.topPos, 0, 0, this.imageWidth, this.imageHeight, this.imageWidth, this.imageHeight);
		// The 216 by 32 header spans x 67 to 283 of the panel with its top at 5. The two 16 by 16
		// coins sit at x 311 and 30, one pixel apart vertically at 14 and 13.
		guiGraphics.blit(ResourceLocation.parse("hostile_civilization:textures/screens/87ee2e1408608290f33a683fddbf2a3546c89f60da39a3ee5e6b4b0d3255bfef95601890afd80709da39a3ee5e6b4b0d3255bfef95601890afd8070996eb58b7002033d6fd18c5f39c6dfcf8.png"),
				this.leftPos + 67 + 0, this.topPos + 5 + 0, 0, 0, 216, 32, 216, 32);
		guiGraphics.blit(ResourceLocation.parse("hostile_civilization:textures/screens/coin.png"), this.leftPos + 311 + 0, this.topPos + 14 + 0, 0, 0, 16, 16, 16, 16);
		guiGraphics.blit(ResourceLocation.parse("hostile_civilization:textures/screens/coin.png"), this.leftPos + 30 + 0, this.topPos + 13 + 0, 0, 0, 16, 16, 16, 16);
		RenderSystem.disableBlend();
	}

	@Override
	public boolean keyPressed(int key, int b, int c) {
		// 256 is GLFW's Escape key. The container is closed through the player, and returning true
		// stops the base class from handling the key again.
		if (key == 256) {
			this.minecraft.player.closeContainer();
			return true;
		}
		return super.keyPressed(key, b, c);
	}

	/**
	 * Left empty so the base class's title and player-inventory labels are not drawn over the
	 * panel.
	 */
	@Override
	protected void renderLabels(GuiGraphics guiGraphics, int mouseX, int mouseY) {
	}

	@Override
	public void init() {
		// Must precede the buttons because it computes leftPos and topPos; init reruns on resize,
		// rebuilding all nine buttons at the new position.
		super.init();
		// Ids follow creation order and are all the handler gets to tell buttons apart, so two
		// buttons given one id would act alike. The left column at x 10 stacks defense, attack,
		// combat, traps, alchemy and chests of secrets with tops at 53, 78, 102, 126, 150 and 174,
		// about 24 apart, which leaves roughly a 4-pixel gap between 20-pixel buttons.
		button_defense = Button.builder(Component.translatable("gui.hostile_civilization.shop_gui_1.button_defense"), e -> {
			if (true) {
				int x = ShopGui1Screen.this.x;
				int y = ShopGui1Screen.this.y;
				int z = ShopGui1Screen.this.z;
				// The id, here 0, and the coordinates go to the server first, then the same
				// handler runs on the client with the local player.
				PacketDistributor.sendToServer(new ShopGui1ButtonMessage(0, x, y, z), new CustomPacketPayload[0]);
				ShopGui1ButtonMessage.handleButtonAction(entity, 0, x, y, z);
			}
		}).bounds(this.leftPos + 10, this.topPos + 53, 61, 20).build();
		this.addRenderableWidget(button_defense);
		button_attack = Button.builder(Component.translatable("gui.hostile_civilization.shop_gui_1.button_attack"), e -> {
			if (true) {
				int x = ShopGui1Screen.this.x;
				int y = ShopGui1Screen.this.y;
				int z = ShopGui1Screen.this.z;
				PacketDistributor.sendToServer(new ShopGui1ButtonMessage(1, x, y, z), new CustomPacketPayload[0]);
				ShopGui1ButtonMessage.handleButtonAction(entity, 1, x, y, z);
			}
		}).bounds(this.leftPos + 10, this.topPos + 78, 56, 20).build();
		this.addRenderableWidget(button_attack);
		button_combat = Button.builder(Component.translatable("gui.hostile_civilization.shop_gui_1.button_combat"), e -> {
			if (true) {
				int x = ShopGui1Screen.this.x;
				int y = ShopGui1Screen.this.y;
				int z = ShopGui1Screen.this.z;
				PacketDistributor.sendToServer(new ShopGui1ButtonMessage(2, x, y, z), new CustomPacketPayload[0]);
				ShopGui1ButtonMessage.handleButtonAction(entity, 2, x, y, z);
			}
		}).bounds(this.leftPos + 10, this.topPos + 102, 56, 20).build();
		this.addRenderableWidget(button_combat);
		button_traps = Button.builder(Component.translatable("gui.hostile_civilization.shop_gui_1.button_traps"), e -> {
			if (true) {
				int x = ShopGui1Screen.this.x;
				int y = ShopGui1Screen.this.y;
				int z = ShopGui1Screen.this.z;
				PacketDistributor.sendToServer(new ShopGui1ButtonMessage(3, x, y, z), new CustomPacketPayload[0]);
				ShopGui1ButtonMessage.handleButtonAction(entity, 3, x, y, z);
			}
		}).bounds(this.leftPos + 10, this.topPos + 126, 51, 20).build();
		this.addRenderableWidget(button_traps);
		button_alchemy = Button.builder(Component.translatable("gui.hostile_civilization.shop_gui_1.button_alchemy"), e -> {
			if (true) {
				int x = ShopGui1Screen.this.x;
				int y = ShopGui1Screen.this.y;
				int z = ShopGui1Screen.this.z;
				PacketDistributor.sendToServer(new ShopGui1ButtonMessage(4, x, y, z), new CustomPacketPayload[0]);
				ShopGui1ButtonMessage.handleButtonAction(entity, 4, x, y, z);
			}
		}).bounds(this.leftPos + 10, this.topPos + 150, 61, 20).build();
		this.addRenderableWidget(button_alchemy);
		// Exit is anchored bottom right: 294 + 46 = 340 and 199 + 20 = 219, leaving 10 and 6
		// pixels to the panel's 350 by 225 edges.
		button_exit = Button.builder(Component.translatable("gui.hostile_civilization.shop_gui_1.button_exit"), e -> {
			if (true) {
				int x = ShopGui1Screen.this.x;
				int y = ShopGui1Screen.this.y;
				int z = ShopGui1Screen.this.z;
				PacketDistributor.sendToServer(new ShopGui1ButtonMessage(5, x, y, z), new CustomPacketPayload[0]);
				ShopGui1ButtonMessage.handleButtonAction(entity, 5, x, y, z);
			}
		}).bounds(this.leftPos + 294, this.topPos + 199, 46, 20).build();
		this.addRenderableWidget(button_exit);
		// The right-column buttons end near the panel's right edge: 241 + 98 = 339 here and 261 +
		// 77 = 338 for about shop.
		button_about_currency = Button.builder(Component.translatable("gui.hostile_civilization.shop_gui_1.button_about_currency"), e -> {
			if (true) {
				int x = ShopGui1Screen.this.x;
				int y = ShopGui1Screen.this.y;
				int z = ShopGui1Screen.this.z;
				PacketDistributor.sendToServer(new ShopGui1ButtonMessage(6, x, y, z), new CustomPacketPayload[0]);
				ShopGui1ButtonMessage.handleButtonAction(entity, 6, x, y, z);
			}
		}).bounds(this.leftPos + 241, this.topPos + 174, 98, 20).build();
		this.addRenderableWidget(button_about_currency);
		button_about_shop = Button.builder(Component.translatable("gui.hostile_civilization.shop_gui_1.button_about_shop"), e -> {
			if (true) {
				int x = ShopGui1Screen.this.x;
				int y = ShopGui1Screen.this.y;
				int z = ShopGui1Screen.this.z;
				PacketDistributor.sendToServer(new ShopGui1ButtonMessage(7, x, y, z), new CustomPacketPayload[0]);
				ShopGui1ButtonMessage.handleButtonAction(entity, 7, x, y, z);
			}
		}).bounds(this.leftPos + 261, this.topPos + 149, 77, 20).build();
		this.addRenderableWidget(button_about_shop);
		// Shares row 174 with about currency; at 113 pixels wide it ends at x 123, well left of
		// that button's start at 241.
		button_chests_of_secrets = Button.builder(Component.translatable("gui.hostile_civilization.shop_gui_1.button_chests_of_secrets"), e -> {
			if (true) {
				int x = ShopGui1Screen.this.x;
				int y = ShopGui1Screen.this.y;
				int z = ShopGui1Screen.this.z;
				PacketDistributor.sendToServer(new ShopGui1ButtonMessage(8, x, y, z), new CustomPacketPayload[0]);
				ShopGui1ButtonMessage.handleButtonAction(entity, 8, x, y, z);
			}
		}).bounds(this.leftPos + 10, this.topPos + 174, 113, 20).build();
		this.addRenderableWidget(button_chests_of_secrets);
	}
}
