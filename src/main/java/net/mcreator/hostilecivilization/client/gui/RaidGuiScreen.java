/*
 * Draws a 350 by 225 container screen on the client that shows item icons with translated labels
 * and offers six buttons, each turned into an indexed action. The constructor takes the world,
 * position and player from the menu and sets the panel size, which the base init uses to centre
 * the panel before the buttons are placed relative to it. Each frame renderBg paints the panel and
 * its icons, the base class draws the widgets and calls renderLabels, and the hovered-slot tooltip
 * is drawn last. A click sends a RaidGuiButtonMessage with the button's index and position to the
 * server and runs the same handler on the client.
 */
package net.mcreator.hostilecivilization.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import net.mcreator.hostilecivilization.init.HostileCivilizationModScreens;
import net.mcreator.hostilecivilization.network.RaidGuiButtonMessage;
import net.mcreator.hostilecivilization.world.inventory.RaidGuiMenu;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.network.PacketDistributor;

public class RaidGuiScreen extends AbstractContainerScreen<RaidGuiMenu> implements HostileCivilizationModScreens.ScreenAccessor {
	/**
	 * Read from the menu once; the position and the player go out with every button click.
	 */
	private final Level world;
	private final int x, y, z;
	private final Player entity;
	/**
	 * Set true on entry to updateMenuState and false before it returns, so any other reader sees
	 * false.
	 */
	private boolean menuStateUpdateActive = false;
	private Button button_how_to_build;
	private Button button_buy;
	private Button button_back;
	private Button button_how_to_build1;
	private Button button_buy1;
	private Button button_next;

	public RaidGuiScreen(RaidGuiMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// These must be set before init, where the base class computes leftPos as (width -
		// imageWidth) / 2. On a 430-wide window that gives (430 - 350) / 2 = 40, and topPos
		// follows the same rule using the height.
		this.imageWidth = 350;
		this.imageHeight = 225;
	}

	@Override
	public void updateMenuState(int elementType, String name, Object elementState) {
		menuStateUpdateActive = true;

		menuStateUpdateActive = false;
	}

	private static final ResourceLocation texture = ResourceLocation.parse("hostile_civilization:textures/screens/raid_gui.png");

	@Override
	public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		// The tooltip comes after the base render so it is drawn over the panel, the buttons and
		// the labels.
		super.render(guiGraphics, mouseX, mouseY, partialTicks);
		renderTooltip(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void renderBg(GuiGraphics guiGraphics, float partialTicks, int mouseX, int mouseY) {
		// Opaque white lets textures draw in their own colours, and blending is needed for the
		// icons' transparent pixels.
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		// The drawn size matches the texture size, so the panel image fills exactly imageWidth by
		// imageHeight from the corner without scaling.
		guiGraphics.blit(texture, this.leftPos, this.topPos, 0, 0, this.imageWidth, this.imageHeight, this.imageWidth, this.imageHeight);
		guiGraphics.blit(ResourceLocation.parse("hostile_civilization:textures/screens/coin.png"), this.leftPos + 127, this.topPos + 1, 0, 0, 16, 16, 16, 16);
		guiGraphics.blit(ResourceLocation.parse("hostile_civilization:textures/screens/coin.png"), this.leftPos + 204, this.topPos + 2, 0, 0, 16, 16, 16, 16);
		guiGraphics.blit(ResourceLocation.parse("hostile_civilization:textures/screens/coin.png"), this.leftPos + 326, this.topPos + 60, 0, 0, 16, 16, 16, 16);
		guiGraphics.blit(ResourceLocation.parse("hostile_civilization:textures/screens/redstone_dust_je2_be2_1_optimized.png"), this.leftPos + 139, this.topPos + 38, 0, 0, 16, 16, 16, 16);
		// Icons differ in size, 24 by 20 here. The last two arguments must give the image's full
		// size for the whole picture to be drawn at 1:1.
		guiGraphics.blit(ResourceLocation.parse("hostile_civilization:textures/screens/oak_button__28s_29_je4_optimized.png"), this.leftPos + 138, this.topPos + 56, 0, 0, 24, 20, 24, 20);
		guiGraphics.blit(ResourceLocation.parse("hostile_civilization:textures/screens/obsidian_je3_be2_optimized_1_optimized_1_optimized.png"), this.leftPos + 142, this.topPos + 79, 0, 0, 15, 15, 15, 15);
		guiGraphics.blit(ResourceLocation.parse("hostile_civilization:textures/screens/tnt_2_optimized.png"), this.leftPos + 189, this.topPos + 35, 0, 0, 22, 22, 22, 22);
		guiGraphics.blit(ResourceLocation.parse("hostile_civilization:textures/screens/redstone_dust_je2_be2_1_optimized.png"), this.leftPos + 123, this.topPos + 139, 0, 0, 16, 16, 16, 16);
		guiGraphics.blit(ResourceLocation.parse("hostile_civilization:textures/screens/oak_button__28s_29_je4_optimized.png"), this.leftPos + 121, this.topPos + 152, 0, 0, 24, 20, 24, 20);
		guiGraphics.blit(ResourceLocation.parse("hostile_civilization:textures/screens/tnt_2_optimized.png"), this.leftPos + 123, this.topPos + 172, 0, 0, 22, 22, 22, 22);
		guiGraphics.blit(ResourceLocation.parse("hostile_civilization:textures/screens/obsidian_je3_be2_optimized_1_optimized_1_optimized.png"), this.leftPos + 189, this.topPos + 136, 0, 0, 15, 15, 15, 15);
		// At 36 by 36 this is the largest icon. Drawn from +183, +140 on a panel at 40, 10, it
		// covers 223 to 259 across and 150 to 186 down.
		guiGraphics.blit(ResourceLocation.parse("hostile_civilization:textures/screens/redstone_repeater_optimized.png"), this.leftPos + 183, this.topPos + 140, 0, 0, 36, 36, 36, 36);
		guiGraphics.blit(ResourceLocation.parse("hostile_civilization:textures/screens/dispenser__s__je3_optimized.png"), this.leftPos + 191, this.topPos + 178, 0, 0, 22, 22, 22, 22);
		guiGraphics.blit(ResourceLocation.parse("hostile_civilization:textures/screens/smooth_stone_slab_je2_be2_optimized_1.png"), this.leftPos + 125, this.topPos + 191, 0, 0, 21, 21, 21, 21);
		guiGraphics.blit(ResourceLocation.parse("hostile_civilization:textures/screens/water_bucket_je2_be2_optimized_1_optimized.png"), this.leftPos + 232, this.topPos + 132, 0, 0, 22, 22, 22, 22);
		guiGraphics.blit(ResourceLocation.parse("hostile_civilization:textures/screens/coin.png"), this.leftPos + 332, this.topPos + 149, 0, 0, 16, 16, 16, 16);
		// Blending is switched off after the last icon, so later drawing starts without it.
		RenderSystem.disableBlend();
	}

	@Override
	public boolean keyPressed(int key, int b, int c) {
		// Escape closes the container
		if (key == 256) {
			// Key code 256 is Escape; the press is consumed here once the container is closed, so
			// the base class never sees it.
			this.minecraft.player.closeContainer();
			return true;
		}
		// Every other key, including the inventory key, is left to the base class.
		return super.keyPressed(key, b, c);
	}

	@Override
	protected void renderLabels(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// Positions are offsets within the panel, because drawing is already shifted to leftPos
		// and topPos. -16777216 is the ARGB value 0xFF000000, opaque black, and false drops the
		// shadow.
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.raid_gui.label_raid"), 160, 4, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.raid_gui.label_1_mini_tnt_cannon"), 4, 26, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.raid_gui.label_kit"), 129, 27, -16777216, false);
		// -16724992 is 0xFF00CC00, the opaque green given to both cost labels on this screen.
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.raid_gui.label_cost_65"), 286, 62, -16724992, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.raid_gui.label_60"), 312, 62, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.raid_gui.label_10"), 128, 41, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.raid_gui.label_1"), 130, 61, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.raid_gui.label_64"), 129, 82, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.raid_gui.label_24"), 174, 42, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.raid_gui.label_empty"), 2, 117, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.raid_gui.label_2"), 4, 125, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.raid_gui.label_cannon_r1000_with_water"), 16, 125, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.raid_gui.label_kit1"), 107, 127, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.raid_gui.label_13"), 110, 143, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.raid_gui.label_11"), 115, 157, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.raid_gui.label_18"), 110, 177, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.raid_gui.label_12"), 170, 140, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.raid_gui.label_6"), 176, 161, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.raid_gui.label_9"), 177, 184, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.raid_gui.label_14"), 115, 197, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.raid_gui.label_15"), 223, 139, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.raid_gui.label_cost"), 288, 152, -16724992, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.raid_gui.label_260"), 317, 152, -16777216, false);
	}

	@Override
	public void init() {
		// This is called first so that leftPos and topPos are current. Init runs again whenever
		// the window is resized, rebuilding each button at the new corner.
		super.init();
		button_how_to_build = Button.builder(Component.translatable("gui.hostile_civilization.raid_gui.button_how_to_build"), e -> {
			// The locals x and y shadow the fields with the same values, while z comes straight
			// from the field.
			int x = RaidGuiScreen.this.x;
			int y = RaidGuiScreen.this.y;
			// The first argument, 0 here, is all that tells this button apart in the message. The
			// same index and position also go to handleButtonAction on the client, so any
			// renumbering must keep both ends in step.
			PacketDistributor.sendToServer(new RaidGuiButtonMessage(0, x, y, z));
			RaidGuiButtonMessage.handleButtonAction(entity, 0, x, y, z);
		}).bounds(this.leftPos + 251, this.topPos + 92, 92, 20).build();
		addRenderableWidget(button_how_to_build);
		button_buy = Button.builder(Component.translatable("gui.hostile_civilization.raid_gui.button_buy"), e -> {
			int x = RaidGuiScreen.this.x;
			int y = RaidGuiScreen.this.y;
			PacketDistributor.sendToServer(new RaidGuiButtonMessage(1, x, y, z));
			RaidGuiButtonMessage.handleButtonAction(entity, 1, x, y, z);
		}).bounds(this.leftPos + 287, this.topPos + 39, 46, 20).build();
		addRenderableWidget(button_buy);
		button_back = Button.builder(Component.translatable("gui.hostile_civilization.raid_gui.button_back"), e -> {
			int x = RaidGuiScreen.this.x;
			int y = RaidGuiScreen.this.y;
			PacketDistributor.sendToServer(new RaidGuiButtonMessage(2, x, y, z));
			RaidGuiButtonMessage.handleButtonAction(entity, 2, x, y, z);
		}).bounds(this.leftPos + 3, this.topPos + 201, 46, 20).build();
		addRenderableWidget(button_back);
		button_how_to_build1 = Button.builder(Component.translatable("gui.hostile_civilization.raid_gui.button_how_to_build1"), e -> {
			int x = RaidGuiScreen.this.x;
			int y = RaidGuiScreen.this.y;
			PacketDistributor.sendToServer(new RaidGuiButtonMessage(3, x, y, z));
			RaidGuiButtonMessage.handleButtonAction(entity, 3, x, y, z);
		}).bounds(this.leftPos + 252, this.topPos + 176, 92, 20).build();
		addRenderableWidget(button_how_to_build1);
		button_buy1 = Button.builder(Component.translatable("gui.hostile_civilization.raid_gui.button_buy1"), e -> {
			int x = RaidGuiScreen.this.x;
			int y = RaidGuiScreen.this.y;
			PacketDistributor.sendToServer(new RaidGuiButtonMessage(4, x, y, z));
			RaidGuiButtonMessage.handleButtonAction(entity, 4, x, y, z);
		}).bounds(this.leftPos + 289, this.topPos + 130, 46, 20).build();
		addRenderableWidget(button_buy1);
		button_next = Button.builder(Component.translatable("gui.hostile_civilization.raid_gui.button_next"), e -> {
			int x = RaidGuiScreen.this.x;
			int y = RaidGuiScreen.this.y;
			PacketDistributor.sendToServer(new RaidGuiButtonMessage(5, x, y, z));
			RaidGuiButtonMessage.handleButtonAction(entity, 5, x, y, z);
		}).bounds(this.leftPos + 299, this.topPos + 200, 46, 20).build();
		addRenderableWidget(button_next);
	}
}
