/*
 * Client screen for Trapsgui2Menu that draws a 350×225 background image with item and coin icons,
 * writes translated labels at fixed offsets, and adds six buttons. The constructor copies the
 * block position and player from the menu, and every button later reuses them. Each button sends a
 * Trapsgui2ButtonMessage with its index and that position to the server, then runs
 * Trapsgui2ButtonMessage.handleButtonAction locally with the same values. Escape closes the
 * container instead of just the screen.
 */
package net.mcreator.hostilecivilization.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import net.mcreator.hostilecivilization.init.HostileCivilizationModScreens;
import net.mcreator.hostilecivilization.network.Trapsgui2ButtonMessage;
import net.mcreator.hostilecivilization.world.inventory.Trapsgui2Menu;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.network.PacketDistributor;

/**
 * Implementing ScreenAccessor lets code holding only that interface reach updateMenuState on this
 * screen.
 */
public class Trapsgui2Screen extends AbstractContainerScreen<Trapsgui2Menu> implements HostileCivilizationModScreens.ScreenAccessor {
	private final Level world;
	/**
	 * Position taken from the menu; it is passed unchanged to every button message and to the
	 * local handleButtonAction call.
	 */
	private final int x, y, z;
	/**
	 * Player the menu was opened for, handed to handleButtonAction when a button is clicked on the
	 * client.
	 */
	private final Player entity;
	private boolean menuStateUpdateActive = false;
	private Button button_back;
	private Button button_buy;
	private Button button_how_to_build;
	private Button button_back1;
	private Button button_buy1;
	private Button button_buy2;

	/**
	 * The panel size must be set here, before init runs, because the base class centres the panel
	 * from imageWidth and imageHeight. For example, a scaled width of 480 gives leftPos = (480 -
	 * 350) / 2 = 65; set later, the centring would use the base class's default size.
	 */
	public Trapsgui2Screen(Trapsgui2Menu container, Inventory inventory, Component text) {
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
		this.menuStateUpdateActive = true;
		this.menuStateUpdateActive = false;
	}

	/**
	 * Full background image for the panel, drawn at its whole 350×225 size in renderBg.
	 */
	private static final ResourceLocation texture = ResourceLocation.parse("hostile_civilization:textures/screens/trapsgui_2.png");

	@Override
	public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		// super.render draws the background, widgets and labels; the hovered-item tooltip is drawn
		// afterwards so it sits on top of them.
		super.render(guiGraphics, mouseX, mouseY, partialTicks);
		this.renderTooltip(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void renderBg(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		// The tint is reset to white and default alpha blending is turned on so the PNGs'
		// transparent pixels let the background show through; blending is turned off again at the
		// end so later drawing does not inherit it.
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		// Arguments are screen x, y, texture u, v, drawn width and height, then the full texture
		// size; since drawn size equals texture size, each image is copied whole at 1:1, e.g. the
		// lever icon at 30×30.
		guiGraphics.blit(texture, this.leftPos, this.topPos, 0, 0, this.imageWidth, this.imageHeight, this.imageWidth, this.imageHeight);
		// Icon positions are offsets from leftPos and topPos, so they move with the centred panel
		// when the window is resized.
		guiGraphics.blit(ResourceLocation.parse("hostile_civilization:textures/screens/coin.png"), this.leftPos + 133, this.topPos + 1, 0, 0, 16, 16, 16, 16);
		guiGraphics.blit(ResourceLocation.parse("hostile_civilization:textures/screens/coin.png"), this.leftPos + 200, this.topPos + 2, 0, 0, 16, 16, 16, 16);
		guiGraphics.blit(ResourceLocation.parse("hostile_civilization:textures/screens/redstone_dust_je2_be2_1_optimized.png"), this.leftPos + 78, this.topPos + 34, 0, 0, 16, 16, 16, 16);
		guiGraphics.blit(ResourceLocation.parse("hostile_civilization:textures/screens/wall_lever__28s_29_je5-l3_optimized.png"), this.leftPos + 67, this.topPos + 62, 0, 0, 30, 30, 30, 30);
		guiGraphics.blit(ResourceLocation.parse("hostile_civilization:textures/screens/coin.png"), this.leftPos + 326, this.topPos + 52, 0, 0, 16, 16, 16, 16);
		guiGraphics.blit(ResourceLocation.parse("hostile_civilization:textures/screens/cobblestone_je5_be3_optimized.png"), this.leftPos + 141, this.topPos + 32, 0, 0, 24, 24, 24, 24);
		guiGraphics.blit(ResourceLocation.parse("hostile_civilization:textures/screens/dispenser__s__je3_optimized.png"), this.leftPos + 145, this.topPos + 63, 0, 0, 22, 22, 22, 22);
		guiGraphics.blit(ResourceLocation.parse("hostile_civilization:textures/screens/fire_charge_je2_be2_18.png"), this.leftPos + 192, this.topPos + 28, 0, 0, 32, 32, 32, 32);
		guiGraphics.blit(ResourceLocation.parse("hostile_civilization:textures/screens/stickypistonnew_20_optimized_1_optimized.png"), this.leftPos + 14, this.topPos + 125, 0, 0, 18, 18, 18, 18);
		guiGraphics.blit(ResourceLocation.parse("hostile_civilization:textures/screens/coin.png"), this.leftPos + 84, this.topPos + 128, 0, 0, 16, 16, 16, 16);
		guiGraphics.blit(ResourceLocation.parse("hostile_civilization:textures/screens/piston_28u29_je3_20_optimized_1_optimized.png"), this.leftPos + 13, this.topPos + 145, 0, 0, 22, 22, 22, 22);
		guiGraphics.blit(ResourceLocation.parse("hostile_civilization:textures/screens/coin.png"), this.leftPos + 85, this.topPos + 151, 0, 0, 16, 16, 16, 16);
		RenderSystem.disableBlend();
	}

	@Override
	public boolean keyPressed(int key, int b, int c) {
		// 256 is GLFW's Escape key code. Closing through the player closes the open menu as well
		// as the screen, and returning true stops the key from reaching the base class.
		if (key == 256) {
			this.minecraft.player.closeContainer();
			return true;
		}
		return super.keyPressed(key, b, c);
	}

	@Override
	protected void renderLabels(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// Label coordinates are relative to the panel's top-left corner because the base class
		// translates by leftPos and topPos before calling renderLabels, whereas button bounds add
		// leftPos and topPos explicitly. The final false disables the text shadow, and the cost
		// labels use a different colour constant from the others.
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.trapsgui_2.label_traps"), 161, 4, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.trapsgui_2.label_1_trap_kit"), 4, 24, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.trapsgui_2.label_13"), 65, 38, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.trapsgui_2.label_kit"), 67, 24, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.trapsgui_2.label_9"), 131, 71, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.trapsgui_2.label_11"), 69, 69, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.trapsgui_2.label_128"), 130, 39, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.trapsgui_2.label_cost"), 284, 55, -16724992, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.trapsgui_2.label_40"), 311, 55, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.trapsgui_2.label_empty"), 2, 106, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.trapsgui_2.label_24"), 179, 40, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.trapsgui_2.label_build_your_custom_trap"), 5, 115, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.trapsgui_2.label_1"), 7, 129, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.trapsgui_2.label_cost1"), 36, 131, -16724992, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.trapsgui_2.label_25"), 70, 131, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.trapsgui_2.label_12"), 7, 151, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.trapsgui_2.label_cost2"), 38, 152, -16724992, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.trapsgui_2.label_20"), 70, 153, -16777216, false);
	}

	@Override
	public void init() {
		// super.init must run first because it computes the leftPos and topPos used in every
		// bounds call below. Since init runs again on resize, the buttons are rebuilt at the new
		// positions.
		super.init();
		// Every handler follows the same order: send the message with the button's index, then run
		// the same action on the client. The index (0 to 5 here) is the only value that tells the
		// buttons apart, so changing one means changing the receiving side's handling too.
		button_back = Button.builder(Component.translatable("gui.hostile_civilization.trapsgui_2.button_back"), e -> {
			if (true) {
				PacketDistributor.sendToServer(new Trapsgui2ButtonMessage(0, x, y, z));
				Trapsgui2ButtonMessage.handleButtonAction(entity, 0, x, y, z);
			}
		}).bounds(this.leftPos + 299, this.topPos + 200, 46, 20).build();
		this.addRenderableWidget(button_back);
		button_buy = Button.builder(Component.translatable("gui.hostile_civilization.trapsgui_2.button_buy"), e -> {
			if (true) {
				PacketDistributor.sendToServer(new Trapsgui2ButtonMessage(1, x, y, z));
				Trapsgui2ButtonMessage.handleButtonAction(entity, 1, x, y, z);
			}
		}).bounds(this.leftPos + 285, this.topPos + 33, 46, 20).build();
		this.addRenderableWidget(button_buy);
		// This button is 92 pixels wide, twice the 46 of the others, at the same 20-pixel height.
		button_how_to_build = Button.builder(Component.translatable("gui.hostile_civilization.trapsgui_2.button_how_to_build"), e -> {
			if (true) {
				PacketDistributor.sendToServer(new Trapsgui2ButtonMessage(2, x, y, z));
				Trapsgui2ButtonMessage.handleButtonAction(entity, 2, x, y, z);
			}
		}).bounds(this.leftPos + 250, this.topPos + 86, 92, 20).build();
		this.addRenderableWidget(button_how_to_build);
		button_back1 = Button.builder(Component.translatable("gui.hostile_civilization.trapsgui_2.button_back1"), e -> {
			if (true) {
				PacketDistributor.sendToServer(new Trapsgui2ButtonMessage(3, x, y, z));
				Trapsgui2ButtonMessage.handleButtonAction(entity, 3, x, y, z);
			}
		}).bounds(this.leftPos + 4, this.topPos + 200, 46, 20).build();
		this.addRenderableWidget(button_back1);
		// Indices 4 and 5 belong to the two lower rows. Their y offsets of 126 and 149 line up
		// with the cost labels drawn at y 131 and 153.
		button_buy1 = Button.builder(Component.translatable("gui.hostile_civilization.trapsgui_2.button_buy1"), e -> {
			if (true) {
				PacketDistributor.sendToServer(new Trapsgui2ButtonMessage(4, x, y, z));
				Trapsgui2ButtonMessage.handleButtonAction(entity, 4, x, y, z);
			}
		}).bounds(this.leftPos + 103, this.topPos + 126, 46, 20).build();
		this.addRenderableWidget(button_buy1);
		button_buy2 = Button.builder(Component.translatable("gui.hostile_civilization.trapsgui_2.button_buy2"), e -> {
			if (true) {
				PacketDistributor.sendToServer(new Trapsgui2ButtonMessage(5, x, y, z));
				Trapsgui2ButtonMessage.handleButtonAction(entity, 5, x, y, z);
			}
		}).bounds(this.leftPos + 104, this.topPos + 149, 46, 20).build();
		this.addRenderableWidget(button_buy2);
	}
}
