/*
 * Draws a fixed-size 350 by 225 container screen on the client and turns each of its six button
 * clicks into an indexed action. The constructor copies the world, position and player from the
 * menu and sets the panel size. The base init then centres the panel, and this class's init places
 * the buttons relative to that corner. Each frame the base render calls renderBg, draws the
 * widgets and calls renderLabels, and the hovered-slot tooltip is drawn last. A click sends a
 * RaidGui5ButtonMessage with the button index and position to the server and runs the same handler
 * on the client.
 */
package net.mcreator.hostilecivilization.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import net.mcreator.hostilecivilization.init.HostileCivilizationModScreens;
import net.mcreator.hostilecivilization.network.RaidGui5ButtonMessage;
import net.mcreator.hostilecivilization.world.inventory.RaidGui5Menu;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.network.PacketDistributor;

public class RaidGui5Screen extends AbstractContainerScreen<RaidGui5Menu> implements HostileCivilizationModScreens.ScreenAccessor {
	/**
	 * Copied from the menu once in the constructor; the position fields and the player are what
	 * every button click passes on.
	 */
	private final Level world;
	private final int x, y, z;
	private final Player entity;
	/**
	 * Raised only while updateMenuState runs, so it reads false everywhere else.
	 */
	private boolean menuStateUpdateActive = false;
	private Button button_exit;
	private Button button_back;
	private Button button_buy;
	private Button button_buy1;
	private Button button_buy2;
	private Button button_what_is_this;

	public RaidGui5Screen(RaidGui5Menu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// These must be set before init, because the base init centres the panel with them: on a
		// 480-wide window leftPos becomes (480 - 350) / 2 = 65.
		this.imageWidth = 350;
		this.imageHeight = 225;
	}

	@Override
	public void updateMenuState(int elementType, String name, Object elementState) {
		menuStateUpdateActive = true;

		menuStateUpdateActive = false;
	}

	private static final ResourceLocation texture = ResourceLocation.parse("hostile_civilization:textures/screens/raid_gui_5.png");

	@Override
	public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		// The background, widgets and labels are drawn first, so the tooltip from the next call
		// lands on top of them.
		super.render(guiGraphics, mouseX, mouseY, partialTicks);
		renderTooltip(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void renderBg(GuiGraphics guiGraphics, float partialTicks, int mouseX, int mouseY) {
		// Opaque white keeps the textures untinted, and blending lets the transparent parts of the
		// icons show the panel beneath.
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		// The drawn size equals the texture size, so the whole image is copied unscaled with its
		// top-left at the panel corner.
		guiGraphics.blit(texture, this.leftPos, this.topPos, 0, 0, this.imageWidth, this.imageHeight, this.imageWidth, this.imageHeight);
		// Each icon sits at a fixed offset from the panel corner, so it moves with the panel on
		// resize; this coin, on a panel at 65, 40, lands at 193, 41.
		guiGraphics.blit(ResourceLocation.parse("hostile_civilization:textures/screens/coin.png"), this.leftPos + 128, this.topPos + 1, 0, 0, 16, 16, 16, 16);
		guiGraphics.blit(ResourceLocation.parse("hostile_civilization:textures/screens/coin.png"), this.leftPos + 204, this.topPos + 2, 0, 0, 16, 16, 16, 16);
		guiGraphics.blit(ResourceLocation.parse("hostile_civilization:textures/screens/coin.png"), this.leftPos + 302, this.topPos + 41, 0, 0, 16, 16, 16, 16);
		guiGraphics.blit(ResourceLocation.parse("hostile_civilization:textures/screens/coin.png"), this.leftPos + 196, this.topPos + 57, 0, 0, 16, 16, 16, 16);
		guiGraphics.blit(ResourceLocation.parse("hostile_civilization:textures/screens/coin.png"), this.leftPos + 196, this.topPos + 76, 0, 0, 16, 16, 16, 16);
		guiGraphics.blit(ResourceLocation.parse("hostile_civilization:textures/screens/coinblock.png"), this.leftPos + 173, this.topPos + 109, 0, 0, 16, 16, 16, 16);
		guiGraphics.blit(ResourceLocation.parse("hostile_civilization:textures/screens/coin.png"), this.leftPos + 230, this.topPos + 109, 0, 0, 16, 16, 16, 16);
		RenderSystem.disableBlend();
	}

	@Override
	public boolean keyPressed(int key, int b, int c) {
		// Escape closes the container
		if (key == 256) {
			// Key code 256 is Escape; returning true after closing keeps the base class from also
			// handling this press.
			this.minecraft.player.closeContainer();
			return true;
		}
		// Any other key, including the inventory key, takes the base class path.
		return super.keyPressed(key, b, c);
	}

	@Override
	protected void renderLabels(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// Positions are relative to the panel, because the base class has already shifted drawing
		// by leftPos and topPos. The colour is ARGB, so -16777216 is 0xFF000000, opaque black, and
		// false turns off the text shadow.
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.raid_gui_5.label_raid"), 161, 4, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.raid_gui_5.label_want_better_version"), 124, 23, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.raid_gui_5.label_build_raideraus_stage_2"), 6, 44, -16777216, false);
		// -16777012 is 0xFF0000CC, an opaque blue, which sets this label apart from the black text
		// around it.
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.raid_gui_5.label_extra_fragments"), 141, 43, -16777012, false);
		// -16724992 is 0xFF00CC00, the opaque green used for every cost label on this screen.
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.raid_gui_5.label_cost"), 243, 43, -16724992, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.raid_gui_5.label_2500"), 275, 43, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.raid_gui_5.label_raideraus_fragment_v"), 8, 60, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.raid_gui_5.label_raideraus_fragment_vi"), 8, 78, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.raid_gui_5.label_cost1"), 130, 60, -16724992, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.raid_gui_5.label_cost2"), 131, 79, -16724992, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.raid_gui_5.label_1250"), 166, 60, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.raid_gui_5.label_12501"), 168, 79, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.raid_gui_5.label_empty"), 4, 100, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.raid_gui_5.label_good_luck"), 152, 192, -10066432, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.raid_gui_5.label_tank_pazerk2"), 6, 112, -16751002, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.raid_gui_5.label_cost3"), 113, 112, -16724992, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.raid_gui_5.label_1000"), 146, 112, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.raid_gui_5.label_empty1"), 198, 112, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.raid_gui_5.label_empty2"), 246, 112, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.raid_gui_5.label_empty3"), 4, 162, -16777216, false);
	}

	@Override
	public void init() {
		// The base init must run first, because it sets leftPos and topPos, which every button
		// below is measured from. Init also runs again on resize, rebuilding the buttons at the
		// new corner.
		super.init();
		button_exit = Button.builder(Component.translatable("gui.hostile_civilization.raid_gui_5.button_exit"), e -> {
			// The locals x and y shadow the fields with the same values, while z is read from the
			// field directly.
			int x = RaidGui5Screen.this.x;
			int y = RaidGui5Screen.this.y;
			// Index 0 is all that identifies this button in the message. The server and the local
			// handleButtonAction call get the same index and position, so indices 0 to 5 must stay
			// matched to the handler if buttons are reordered.
			PacketDistributor.sendToServer(new RaidGui5ButtonMessage(0, x, y, z));
			RaidGui5ButtonMessage.handleButtonAction(entity, 0, x, y, z);
		}).bounds(this.leftPos + 299, this.topPos + 200, 46, 20).build();
		addRenderableWidget(button_exit);
		button_back = Button.builder(Component.translatable("gui.hostile_civilization.raid_gui_5.button_back"), e -> {
			int x = RaidGui5Screen.this.x;
			int y = RaidGui5Screen.this.y;
			PacketDistributor.sendToServer(new RaidGui5ButtonMessage(1, x, y, z));
			RaidGui5ButtonMessage.handleButtonAction(entity, 1, x, y, z);
		}).bounds(this.leftPos + 4, this.topPos + 201, 46, 20).build();
		addRenderableWidget(button_back);
		button_buy = Button.builder(Component.translatable("gui.hostile_civilization.raid_gui_5.button_buy"), e -> {
			int x = RaidGui5Screen.this.x;
			int y = RaidGui5Screen.this.y;
			PacketDistributor.sendToServer(new RaidGui5ButtonMessage(2, x, y, z));
			RaidGui5ButtonMessage.handleButtonAction(entity, 2, x, y, z);
		}).bounds(this.leftPos + 215, this.topPos + 55, 46, 20).build();
		addRenderableWidget(button_buy);
		button_buy1 = Button.builder(Component.translatable("gui.hostile_civilization.raid_gui_5.button_buy1"), e -> {
			int x = RaidGui5Screen.this.x;
			int y = RaidGui5Screen.this.y;
			PacketDistributor.sendToServer(new RaidGui5ButtonMessage(3, x, y, z));
			RaidGui5ButtonMessage.handleButtonAction(entity, 3, x, y, z);
		}).bounds(this.leftPos + 215, this.topPos + 78, 46, 20).build();
		addRenderableWidget(button_buy1);
		button_buy2 = Button.builder(Component.translatable("gui.hostile_civilization.raid_gui_5.button_buy2"), e -> {
			int x = RaidGui5Screen.this.x;
			int y = RaidGui5Screen.this.y;
			PacketDistributor.sendToServer(new RaidGui5ButtonMessage(4, x, y, z));
			RaidGui5ButtonMessage.handleButtonAction(entity, 4, x, y, z);
		}).bounds(this.leftPos + 260, this.topPos + 108, 40, 20).build();
		addRenderableWidget(button_buy2);
		button_what_is_this = Button.builder(Component.translatable("gui.hostile_civilization.raid_gui_5.button_what_is_this"), e -> {
			int x = RaidGui5Screen.this.x;
			int y = RaidGui5Screen.this.y;
			PacketDistributor.sendToServer(new RaidGui5ButtonMessage(5, x, y, z));
			RaidGui5ButtonMessage.handleButtonAction(entity, 5, x, y, z);
		}).bounds(this.leftPos + 9, this.topPos + 131, 92, 20).build();
		addRenderableWidget(button_what_is_this);
	}
}
