/*
 * Client-side shop screen for CombatguiMenu: a 350 by 225 panel that draws a background, item and
 * coin icons, and price labels, with nine buttons. Each button press sends a
 * CombatguiButtonMessage carrying its numeric id and the menu's x, y, z to the server, and also
 * runs CombatguiButtonMessage.handleButtonAction on the client with the same arguments. The
 * constructor must set the panel size before init runs, because init centres the panel and places
 * every button relative to it. Escape closes the container through the player rather than only
 * hiding the screen.
 */
package net.mcreator.hostilecivilization.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import net.mcreator.hostilecivilization.init.HostileCivilizationModScreens;
import net.mcreator.hostilecivilization.network.CombatguiButtonMessage;
import net.mcreator.hostilecivilization.world.inventory.CombatguiMenu;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.network.PacketDistributor;

public class CombatguiScreen extends AbstractContainerScreen<CombatguiMenu> implements HostileCivilizationModScreens.ScreenAccessor {
	/**
	 * World, coordinates and player are copied once from the menu in the constructor and never
	 * change afterwards.
	 */
	private final Level world;
	/**
	 * These coordinates are passed unchanged in every button message, so the handler learns which
	 * position the menu was opened for.
	 */
	private final int x, y, z;
	/**
	 * The player given to handleButtonAction when a button's action runs on the client.
	 */
	private final Player entity;
	/**
	 * Set true on entry to updateMenuState and back to false before it returns, so it reads false
	 * at any other time.
	 */
	private boolean menuStateUpdateActive = false;

	private Button button_buy;
	private Button button_exit;
	private Button button_buy1;
	private Button button_buy2;
	private Button button_buy3;
	private Button button_buy4;
	private Button button_buy5;
	private Button button_next_page;
	private Button button_buy6;

	public CombatguiScreen(CombatguiMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// The size must be set here, before init, because the parent's init centres the panel with
		// it: a 480-wide window gives leftPos = (480 - 350) / 2 = 65.
		this.imageWidth = 350;
		this.imageHeight = 225;
	}

	@Override
	public void updateMenuState(int elementType, String name, Object elementState) {
		// Nothing runs between raising and lowering the flag, so this method currently leaves no
		// visible state change.
		menuStateUpdateActive = true;

		menuStateUpdateActive = false;
	}

	/**
	 * Parsed once for the class; the icon textures in renderBg are instead parsed again on every
	 * frame.
	 */
	private static final ResourceLocation texture = ResourceLocation.parse("hostile_civilization:textures/screens/combatgui.png");

	@Override
	public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		// The parent draws the background, widgets, slots and labels in its own order; the tooltip
		// is drawn afterwards so it sits on top of them.
		super.render(guiGraphics, mouseX, mouseY, partialTicks);
		this.renderTooltip(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void renderBg(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		// Resets any tint left by earlier drawing so the textures appear in their own colours.
		RenderSystem.setShaderColor(1, 1, 1, 1);
		// Blending lets the transparent pixels of the icon PNGs show the background beneath them
		// instead of drawing as solid blocks.
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		// Passing the texture size equal to the drawn size maps the whole image at 1:1, so
		// combatgui.png is expected to be exactly 350 by 225.
		guiGraphics.blit(texture, this.leftPos, this.topPos, 0, 0, this.imageWidth, this.imageHeight, this.imageWidth, this.imageHeight);
		// Icon positions are offsets from the panel's top-left corner, so they move with it when
		// the window is resized; each coin is drawn 16 by 16 from a 16 by 16 image.
		guiGraphics.blit(ResourceLocation.parse("hostile_civilization:textures/screens/coin.png"), this.leftPos + 128, this.topPos + 1, 0, 0, 16, 16, 16, 16);
		guiGraphics.blit(ResourceLocation.parse("hostile_civilization:textures/screens/coin.png"), this.leftPos + 189, this.topPos + 2, 0, 0, 16, 16, 16, 16);
		guiGraphics.blit(ResourceLocation.parse("hostile_civilization:textures/screens/tnt_2_optimized.png"), this.leftPos + 12, this.topPos + 17, 0, 0, 22, 22, 22, 22);
		guiGraphics.blit(ResourceLocation.parse("hostile_civilization:textures/screens/coin.png"), this.leftPos + 72, this.topPos + 21, 0, 0, 16, 16, 16, 16);
		guiGraphics.blit(ResourceLocation.parse("hostile_civilization:textures/screens/tntx3.png"), this.leftPos + 12, this.topPos + 43, 0, 0, 32, 32, 32, 32);
		guiGraphics.blit(ResourceLocation.parse("hostile_civilization:textures/screens/coin.png"), this.leftPos + 129, this.topPos + 55, 0, 0, 16, 16, 16, 16);
		guiGraphics.blit(ResourceLocation.parse("hostile_civilization:textures/screens/3b1b5187b48c49b3d91a084c801305a56xxs3bxvkwn3s7js-823_optimized_1_optimized.png"), this.leftPos + 15, this.topPos + 76, 0, 0, 25, 25, 25, 25);
		guiGraphics.blit(ResourceLocation.parse("hostile_civilization:textures/screens/coin.png"), this.leftPos + 85, this.topPos + 82, 0, 0, 16, 16, 16, 16);
		guiGraphics.blit(ResourceLocation.parse("hostile_civilization:textures/screens/coin.png"), this.leftPos + 139, this.topPos + 109, 0, 0, 16, 16, 16, 16);
		guiGraphics.blit(ResourceLocation.parse("hostile_civilization:textures/screens/tntx8.png"), this.leftPos + 14, this.topPos + 101, 0, 0, 32, 32, 32, 32);
		guiGraphics.blit(ResourceLocation.parse("hostile_civilization:textures/screens/golden_apple_je2_be2_5_optimized.png"), this.leftPos + 17, this.topPos + 134, 0, 0, 28, 28, 28, 28);
		guiGraphics.blit(ResourceLocation.parse("hostile_civilization:textures/screens/coin.png"), this.leftPos + 85, this.topPos + 142, 0, 0, 16, 16, 16, 16);
		guiGraphics.blit(ResourceLocation.parse("hostile_civilization:textures/screens/grenadelvl1.png"), this.leftPos + 17, this.topPos + 164, 0, 0, 16, 16, 16, 16);
		guiGraphics.blit(ResourceLocation.parse("hostile_civilization:textures/screens/coin.png"), this.leftPos + 158, this.topPos + 167, 0, 0, 16, 16, 16, 16);
		guiGraphics.blit(ResourceLocation.parse("hostile_civilization:textures/screens/grenadelvl2.png"), this.leftPos + 17, this.topPos + 183, 0, 0, 16, 16, 16, 16);
		guiGraphics.blit(ResourceLocation.parse("hostile_civilization:textures/screens/coin.png"), this.leftPos + 163, this.topPos + 187, 0, 0, 16, 16, 16, 16);

		// Blending is switched off again so it does not carry over into the drawing that follows
		// in the same frame.
		RenderSystem.disableBlend();
	}

	@Override
	public boolean keyPressed(int key, int b, int c) {
		// 256 is the GLFW key code for Escape; closing through the player also closes the
		// container, and returning true stops the parent from handling the key again.
		if (key == 256) {
			this.minecraft.player.closeContainer();
			return true;
		}
		// Every other key, including the inventory key, gets the parent's handling.
		return super.keyPressed(key, b, c);
	}

	@Override
	protected void renderLabels(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// Label coordinates are relative to the panel, since the parent draws labels after
		// shifting to leftPos and topPos; -16777216 is 0xFF000000, opaque black, and false turns
		// off the text shadow.
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.combatgui.label_combat"), 152, 4, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.combatgui.label_1"), 4, 24, -16777216, false);
		// -16724992 is 0xFF00CC00, opaque green, which sets the cost labels apart from the black
		// text around them.
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.combatgui.label_cost"), 39, 24, -16724992, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.combatgui.label_7"), 66, 24, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.combatgui.label_2"), 5, 55, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.combatgui.label_tnt_x3"), 46, 57, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.combatgui.label_cost1"), 90, 58, -16724992, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.combatgui.label_13"), 117, 58, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.combatgui.label_11"), 6, 83, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.combatgui.label_cost2"), 42, 85, -16724992, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.combatgui.label_35"), 70, 85, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.combatgui.label_12"), 8, 111, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.combatgui.label_tnt_x8"), 52, 111, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.combatgui.label_cost3"), 96, 112, -16724992, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.combatgui.label_80"), 124, 112, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.combatgui.label_14"), 9, 144, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.combatgui.label_cost4"), 45, 145, -16724992, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.combatgui.label_18"), 73, 145, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.combatgui.label_15"), 11, 169, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.combatgui.label_grenade_lvl_1"), 34, 169, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.combatgui.label_cost5"), 118, 170, -16724992, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.combatgui.label_181"), 147, 170, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.combatgui.label_16"), 11, 188, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.combatgui.label_grenade_lvl_2"), 33, 189, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.combatgui.label_cost6"), 118, 190, -16724992, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.combatgui.label_70"), 148, 190, -16777216, false);
	}

	@Override
	public void init() {
		// The parent's init computes leftPos and topPos, so it must run before any button bounds
		// are built from them.
		super.init();
		// Button ids follow creation order, not name suffixes: buy sends 0, exit 1, buy1 to buy5
		// send 2 to 6, next_page 7 and buy6 8.
		button_buy = Button.builder(Component.translatable("gui.hostile_civilization.combatgui.button_buy"), e -> {
			if (true) {
				// These locals shadow the fields with the same values; z has no local and is read
				// directly from the field.
				int x = CombatguiScreen.this.x;
				int y = CombatguiScreen.this.y;
	
				 // The message goes to the server first, and the same action then also runs
				 // locally on the client's copy of the player.
				 PacketDistributor.sendToServer(new CombatguiButtonMessage(0, x, y, z));

				 CombatguiButtonMessage.handleButtonAction(entity, 0, x, y, z);
			}
		}).bounds(this.leftPos + 86, this.topPos + 19, 46, 20).build();
		// Registering the widget both draws it and routes clicks to it; a button that is built but
		// never added stays invisible and inert.
		addRenderableWidget(button_buy);
		button_exit = Button.builder(Component.translatable("gui.hostile_civilization.combatgui.button_exit"), e -> {
			if (true) {
				int x = CombatguiScreen.this.x;
				int y = CombatguiScreen.this.y;
	
				 PacketDistributor.sendToServer(new CombatguiButtonMessage(1, x, y, z));

				 CombatguiButtonMessage.handleButtonAction(entity, 1, x, y, z);
			}
		}).bounds(this.leftPos + 3, this.topPos + 201, 46, 20).build();
		addRenderableWidget(button_exit);
		button_buy1 = Button.builder(Component.translatable("gui.hostile_civilization.combatgui.button_buy1"), e -> {
			if (true) {
				int x = CombatguiScreen.this.x;
				int y = CombatguiScreen.this.y;
	
				 // Id 2 goes with the TNT x3 row, matching the icon at topPos+43 and the labels at
				 // y 57 and 58.
				 PacketDistributor.sendToServer(new CombatguiButtonMessage(2, x, y, z));

				 CombatguiButtonMessage.handleButtonAction(entity, 2, x, y, z);
			}
		}).bounds(this.leftPos + 144, this.topPos + 52, 46, 20).build();
		addRenderableWidget(button_buy1);
		button_buy2 = Button.builder(Component.translatable("gui.hostile_civilization.combatgui.button_buy2"), e -> {
			if (true) {
				int x = CombatguiScreen.this.x;
				int y = CombatguiScreen.this.y;
	
				 PacketDistributor.sendToServer(new CombatguiButtonMessage(3, x, y, z));

				 CombatguiButtonMessage.handleButtonAction(entity, 3, x, y, z);
			}
		}).bounds(this.leftPos + 101, this.topPos + 79, 46, 20).build();
		addRenderableWidget(button_buy2);
		button_buy3 = Button.builder(Component.translatable("gui.hostile_civilization.combatgui.button_buy3"), e -> {
			if (true) {
				int x = CombatguiScreen.this.x;
				int y = CombatguiScreen.this.y;
	
				 PacketDistributor.sendToServer(new CombatguiButtonMessage(4, x, y, z));

				 CombatguiButtonMessage.handleButtonAction(entity, 4, x, y, z);
			}
		}).bounds(this.leftPos + 153, this.topPos + 107, 46, 20).build();
		addRenderableWidget(button_buy3);
		button_buy4 = Button.builder(Component.translatable("gui.hostile_civilization.combatgui.button_buy4"), e -> {
			if (true) {
				int x = CombatguiScreen.this.x;
				int y = CombatguiScreen.this.y;
	
				 PacketDistributor.sendToServer(new CombatguiButtonMessage(5, x, y, z));

				 CombatguiButtonMessage.handleButtonAction(entity, 5, x, y, z);
			}
		}).bounds(this.leftPos + 101, this.topPos + 139, 46, 20).build();
		addRenderableWidget(button_buy4);
		button_buy5 = Button.builder(Component.translatable("gui.hostile_civilization.combatgui.button_buy5"), e -> {
			if (true) {
				int x = CombatguiScreen.this.x;
				int y = CombatguiScreen.this.y;
	
				 PacketDistributor.sendToServer(new CombatguiButtonMessage(6, x, y, z));

				 CombatguiButtonMessage.handleButtonAction(entity, 6, x, y, z);
			}
		}).bounds(this.leftPos + 175, this.topPos + 162, 46, 20).build();
		addRenderableWidget(button_buy5);
		// Wider than the buy buttons at 72 pixels, likely to fit a longer label, and placed at the
		// bottom-right corner: leftPos+273 plus 72 ends at leftPos+345, inside the 350-wide panel.
		button_next_page = Button.builder(Component.translatable("gui.hostile_civilization.combatgui.button_next_page"), e -> {
			if (true) {
				int x = CombatguiScreen.this.x;
				int y = CombatguiScreen.this.y;
	
				 PacketDistributor.sendToServer(new CombatguiButtonMessage(7, x, y, z));

				 CombatguiButtonMessage.handleButtonAction(entity, 7, x, y, z);
			}
		}).bounds(this.leftPos + 273, this.topPos + 200, 72, 20).build();
		addRenderableWidget(button_next_page);
		// Created after next_page, so it carries id 8 even though it belongs to the last item row
		// at topPos+185, next to the grenade level 2 icon.
		button_buy6 = Button.builder(Component.translatable("gui.hostile_civilization.combatgui.button_buy6"), e -> {
			if (true) {
				int x = CombatguiScreen.this.x;
				int y = CombatguiScreen.this.y;
	
				 PacketDistributor.sendToServer(new CombatguiButtonMessage(8, x, y, z));

				 CombatguiButtonMessage.handleButtonAction(entity, 8, x, y, z);
			}
		}).bounds(this.leftPos + 178, this.topPos + 185, 46, 20).build();
		addRenderableWidget(button_buy6);
	}
}
