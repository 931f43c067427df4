/*
 * Draws a 360x225 defense panel with one purchase button plus back and exit, following the same
 * pattern as the other defense screens. The constructor copies the world, position and player from
 * the menu and sets the size. init places the buttons from leftPos and topPos. Each press sends a
 * DefenseGUI5ButtonMessage with its number to the server and also runs the handler on the client.
 */
package net.mcreator.hostilecivilization.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import net.mcreator.hostilecivilization.init.HostileCivilizationModScreens;
import net.mcreator.hostilecivilization.network.DefenseGUI5ButtonMessage;
import net.mcreator.hostilecivilization.world.inventory.DefenseGUI5Menu;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.network.PacketDistributor;

public class DefenseGUI5Screen extends AbstractContainerScreen<DefenseGUI5Menu> implements HostileCivilizationModScreens.ScreenAccessor {
	private final Level world;
	private final int x, y, z;
	private final Player entity;
	/**
	 * True only while updateMenuState is running; false at every other time.
	 */
	private boolean menuStateUpdateActive = false;
	/**
	 * Button numbers follow their order in init: back 0, exit 1, buy3 2.
	 */
	private Button button_back;
	private Button button_exit;
	private Button button_buy3;

	public DefenseGUI5Screen(DefenseGUI5Menu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// This must be set before init centres the panel; a screen 480 wide gives leftPos (480 -
		// 360) / 2 = 60.
		this.imageWidth = 360;
		this.imageHeight = 225;
	}

	@Override
	public void updateMenuState(int elementType, String name, Object elementState) {
		menuStateUpdateActive = true;

		menuStateUpdateActive = false;
	}

	private static final ResourceLocation texture = ResourceLocation.parse("hostile_civilization:textures/screens/defense_gui_5.png");

	@Override
	public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		super.render(guiGraphics, mouseX, mouseY, partialTicks);
		this.renderTooltip(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void renderBg(GuiGraphics guiGraphics, float partialTicks, int mouseX, int mouseY) {
		// Opaque white shader colour prevents tinting, and blending lets transparent pixels in the
		// images show through.
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		// The texture size matches the drawn size, so the whole background is drawn at 1:1.
		guiGraphics.blit(texture, this.leftPos, this.topPos, 0, 0, this.imageWidth, this.imageHeight, this.imageWidth, this.imageHeight);
		guiGraphics.blit(ResourceLocation.parse("hostile_civilization:textures/screens/coin.png"), this.leftPos + 131, this.topPos + 1, 0, 0, 16, 16, 16, 16);
		guiGraphics.blit(ResourceLocation.parse("hostile_civilization:textures/screens/coin.png"), this.leftPos + 204, this.topPos + 2, 0, 0, 16, 16, 16, 16);
		guiGraphics.blit(ResourceLocation.parse("hostile_civilization:textures/screens/coinblock.png"), this.leftPos + 114, this.topPos + 21, 0, 0, 16, 16, 16, 16);
		guiGraphics.blit(ResourceLocation.parse("hostile_civilization:textures/screens/allysupgrade.png"), this.leftPos + 14, this.topPos + 11, 0, 0, 32, 32, 32, 32);
		RenderSystem.disableBlend();
	}

	@Override
	public boolean keyPressed(int key, int b, int c) {
		// 256 is GLFW's escape key; closing through the player ends the menu, and returning true
		// stops the base handling.
		if (key == 256) {
			this.minecraft.player.closeContainer();
			return true;
		}
		return super.keyPressed(key, b, c);
	}

	@Override
	protected void renderLabels(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// Coordinates are relative to the panel's corner, so the x of -8 two lines down places
		// text just left of its edge. Colours are ARGB ints with a full alpha byte, which makes
		// them negative.
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.defense_gui_5.label_defense"), 157, 5, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.defense_gui_5.label_cost3"), 54, 24, -16724992, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.defense_gui_5.label_500"), -8, 23, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.defense_gui_5.label_5001"), 89, 24, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.defense_gui_5.label_coins_blocks"), 138, 24, -3368704, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.defense_gui_5.label_good_luck"), 156, 121, -10066432, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.defense_gui_5.label_ally_upgrade"), 6, 45, -6750208, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.defense_gui_5.label_gives_all_your_ally_within_100"), 93, 45, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.defense_gui_5.label_and_10_armor"), 9, 58, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.defense_gui_5.label_activate_it"), 10, 69, -16777216, false);
	}

	@Override
	public void init() {
		// This must run first because it computes leftPos and topPos, which the bounds below rely
		// on.
		super.init();
		// Pressing sends the number and position to the server, then runs the same handler locally
		// with the same arguments.
		this.button_back = Button.builder(Component.translatable("gui.hostile_civilization.defense_gui_5.button_back"), e -> {
			if (true) {
				int x = this.x;
				int y = this.y;
				PacketDistributor.sendToServer(new DefenseGUI5ButtonMessage(0, x, y, z));
				DefenseGUI5ButtonMessage.handleButtonAction(entity, 0, x, y, z);
			}
		}).bounds(this.leftPos + 6, this.topPos + 199, 46, 20).build();
		this.addRenderableWidget(this.button_back);
		this.button_exit = Button.builder(Component.translatable("gui.hostile_civilization.defense_gui_5.button_exit"), e -> {
			if (true) {
				int x = this.x;
				int y = this.y;
				PacketDistributor.sendToServer(new DefenseGUI5ButtonMessage(1, x, y, z));
				DefenseGUI5ButtonMessage.handleButtonAction(entity, 1, x, y, z);
			}
		}).bounds(this.leftPos + 308, this.topPos + 200, 46, 20).build();
		this.addRenderableWidget(this.button_exit);
		// This button sends 2 despite the 3 in its name.
		this.button_buy3 = Button.builder(Component.translatable("gui.hostile_civilization.defense_gui_5.button_buy3"), e -> {
			if (true) {
				int x = this.x;
				int y = this.y;
				PacketDistributor.sendToServer(new DefenseGUI5ButtonMessage(2, x, y, z));
				DefenseGUI5ButtonMessage.handleButtonAction(entity, 2, x, y, z);
			}
		}).bounds(this.leftPos + 221, this.topPos + 19, 46, 20).build();
		this.addRenderableWidget(this.button_buy3);
	}
}
