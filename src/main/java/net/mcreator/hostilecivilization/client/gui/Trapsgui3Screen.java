/*
 * Client screen for Trapsgui3Menu with the same layout rules as the other traps screen: a 350×225
 * centred panel with icons, translated labels at panel-relative offsets, and four buttons. The
 * block position and player come from the menu at construction. Each button sends a
 * Trapsgui3ButtonMessage with its index 0 to 3 and that position to the server, then calls
 * Trapsgui3ButtonMessage.handleButtonAction locally with the same values.
 */
package net.mcreator.hostilecivilization.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import net.mcreator.hostilecivilization.init.HostileCivilizationModScreens;
import net.mcreator.hostilecivilization.network.Trapsgui3ButtonMessage;
import net.mcreator.hostilecivilization.world.inventory.Trapsgui3Menu;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.network.PacketDistributor;

public class Trapsgui3Screen extends AbstractContainerScreen<Trapsgui3Menu> implements HostileCivilizationModScreens.ScreenAccessor {
	private final Level world;
	/**
	 * Position copied from the menu and passed with every button action, both in the packet and in
	 * the local call.
	 */
	private final int x, y, z;
	private final Player entity;
	private boolean menuStateUpdateActive = false;
	private Button button_back;
	private Button button_buy;
	private Button button_how_to_build;
	private Button button_back1;

	/**
	 * imageWidth and imageHeight are set before init so the base class centres the 350×225 panel
	 * correctly. For a scaled height of 300, topPos = (300 - 225) / 2 = 37 by integer division.
	 */
	public Trapsgui3Screen(Trapsgui3Menu container, Inventory inventory, Component text) {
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

	private static final ResourceLocation texture = ResourceLocation.parse("hostile_civilization:textures/screens/trapsgui_3.png");

	@Override
	public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		// Tooltips are drawn last so they cover the widgets and labels that super.render has
		// already drawn.
		super.render(guiGraphics, mouseX, mouseY, partialTicks);
		this.renderTooltip(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void renderBg(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		// Blending is enabled only for these blits so transparent icon pixels show the background,
		// and it is disabled again before returning.
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		// Drawn size equals the texture size passed in, so the whole background and each icon are
		// copied without scaling, e.g. the lava bucket at 20×20.
		guiGraphics.blit(texture, this.leftPos, this.topPos, 0, 0, this.imageWidth, this.imageHeight, this.imageWidth, this.imageHeight);
		guiGraphics.blit(ResourceLocation.parse("hostile_civilization:textures/screens/coin.png"), this.leftPos + 133, this.topPos + 1, 0, 0, 16, 16, 16, 16);
		guiGraphics.blit(ResourceLocation.parse("hostile_civilization:textures/screens/coin.png"), this.leftPos + 200, this.topPos + 2, 0, 0, 16, 16, 16, 16);
		guiGraphics.blit(ResourceLocation.parse("hostile_civilization:textures/screens/coin.png"), this.leftPos + 326, this.topPos + 52, 0, 0, 16, 16, 16, 16);
		guiGraphics.blit(ResourceLocation.parse("hostile_civilization:textures/screens/cobblestone_je5_be3_optimized.png"), this.leftPos + 147, this.topPos + 32, 0, 0, 24, 24, 24, 24);
		guiGraphics.blit(ResourceLocation.parse("hostile_civilization:textures/screens/trapleaves.png"), this.leftPos + 76, this.topPos + 34, 0, 0, 16, 16, 16, 16);
		guiGraphics.blit(ResourceLocation.parse("hostile_civilization:textures/screens/lava_bucket_je2_be2_1_optimized.png"), this.leftPos + 77, this.topPos + 63, 0, 0, 20, 20, 20, 20);
		RenderSystem.disableBlend();
	}

	@Override
	public boolean keyPressed(int key, int b, int c) {
		// GLFW Escape (256) closes the player's container so the menu closes too; any other key
		// goes on to the base class.
		if (key == 256) {
			this.minecraft.player.closeContainer();
			return true;
		}
		return super.keyPressed(key, b, c);
	}

	@Override
	protected void renderLabels(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// These positions are relative to the panel's corner because the base class translates
		// before renderLabels. The last argument turns off the text shadow.
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.trapsgui_3.label_traps"), 161, 4, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.trapsgui_3.label_1_trap_kit"), 4, 24, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.trapsgui_3.label_13"), 65, 38, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.trapsgui_3.label_kit"), 67, 24, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.trapsgui_3.label_11"), 66, 69, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.trapsgui_3.label_128"), 130, 39, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.trapsgui_3.label_cost"), 284, 55, -16724992, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.trapsgui_3.label_40"), 311, 55, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.trapsgui_3.label_empty"), 2, 106, -16777216, false);
		// This label uses a third colour constant, distinct from both the plain labels and the
		// cost label.
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.trapsgui_3.label_good_luck"), 141, 124, -10066432, false);
	}

	@Override
	public void init() {
		// The base init has to run before the buttons are built, since it sets the leftPos and
		// topPos their bounds depend on.
		super.init();
		// Each handler sends the packet first and then performs the same action on the client.
		// Indices 0 to 3 match the button order here, and nothing else in the message tells the
		// buttons apart.
		button_back = Button.builder(Component.translatable("gui.hostile_civilization.trapsgui_3.button_back"), e -> {
			if (true) {
				PacketDistributor.sendToServer(new Trapsgui3ButtonMessage(0, x, y, z));
				Trapsgui3ButtonMessage.handleButtonAction(entity, 0, x, y, z);
			}
		}).bounds(this.leftPos + 299, this.topPos + 200, 46, 20).build();
		this.addRenderableWidget(button_back);
		button_buy = Button.builder(Component.translatable("gui.hostile_civilization.trapsgui_3.button_buy"), e -> {
			if (true) {
				PacketDistributor.sendToServer(new Trapsgui3ButtonMessage(1, x, y, z));
				Trapsgui3ButtonMessage.handleButtonAction(entity, 1, x, y, z);
			}
		}).bounds(this.leftPos + 285, this.topPos + 33, 46, 20).build();
		this.addRenderableWidget(button_buy);
		button_how_to_build = Button.builder(Component.translatable("gui.hostile_civilization.trapsgui_3.button_how_to_build"), e -> {
			if (true) {
				PacketDistributor.sendToServer(new Trapsgui3ButtonMessage(2, x, y, z));
				Trapsgui3ButtonMessage.handleButtonAction(entity, 2, x, y, z);
			}
		}).bounds(this.leftPos + 250, this.topPos + 86, 92, 20).build();
		this.addRenderableWidget(button_how_to_build);
		button_back1 = Button.builder(Component.translatable("gui.hostile_civilization.trapsgui_3.button_back1"), e -> {
			if (true) {
				PacketDistributor.sendToServer(new Trapsgui3ButtonMessage(3, x, y, z));
				Trapsgui3ButtonMessage.handleButtonAction(entity, 3, x, y, z);
			}
		}).bounds(this.leftPos + 4, this.topPos + 200, 46, 20).build();
		this.addRenderableWidget(button_back1);
	}
}
