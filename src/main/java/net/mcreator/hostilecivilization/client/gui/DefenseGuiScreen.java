/*
 * Draws a 350x225 container panel with rows of item icons, coin icons, translated text and buy
 * buttons over a background texture, plus back, next and a help button, ten buttons in all. The
 * constructor copies the block position and player from the menu, and every button callback reuses
 * them, so each click carries the coordinates the menu was opened with. Rendering follows the
 * container-screen cycle: render hands off to the parent, which calls renderBg for textures and
 * renderLabels for text, then tooltips are drawn on top. init creates the buttons after the parent
 * has placed the panel.
 */
package net.mcreator.hostilecivilization.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import net.mcreator.hostilecivilization.init.HostileCivilizationModScreens;
import net.mcreator.hostilecivilization.network.DefenseGuiButtonMessage;
import net.mcreator.hostilecivilization.world.inventory.DefenseGuiMenu;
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
 * The generic parameter ties the screen to its menu type, so the constructor receives the matching
 * menu and can read its public fields directly.
 */
public class DefenseGuiScreen extends AbstractContainerScreen<DefenseGuiMenu> implements HostileCivilizationModScreens.ScreenAccessor {
	private final Level world;
	/**
	 * Position taken from the menu and passed unchanged into every button message.
	 */
	private final int x, y, z;
	/**
	 * Player taken from the menu and handed to the client-side button handler on each click.
	 */
	private final Player entity;
	private boolean menuStateUpdateActive = false;
	private Button button_buy;
	private Button button_back;
	private Button button_buy1;
	private Button button_buy2;
	private Button button_buy3;
	private Button button_what_is_this;
	private Button button_buy4;
	private Button button_buy5;
	private Button button_buy6;
	private Button button_next;

	public DefenseGuiScreen(DefenseGuiMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// These sizes must be set before the parent's init, which centres the panel from them: on
		// an 854-wide window leftPos becomes (854 - 350) / 2 = 252.
		this.imageWidth = 350;
		this.imageHeight = 225;
	}

	@Override
	public void updateMenuState(int elementType, String name, Object elementState) {
		menuStateUpdateActive = true;
		menuStateUpdateActive = false;
	}

	/**
	 * The background's drawn size matches imageWidth and imageHeight, so it fills the panel
	 * exactly without stretching.
	 */
	private static final ResourceLocation texture = ResourceLocation.parse("hostile_civilization:textures/screens/defense_gui.png");

	@Override
	public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		// The parent draws background, widgets and labels. Tooltips are drawn last so they appear
		// above all of them.
		super.render(guiGraphics, mouseX, mouseY, partialTicks);
		this.renderTooltip(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void renderBg(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		// Reset the tint to opaque white and turn on standard alpha blending, so transparent
		// pixels in the icons let the background show through.
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		// blit takes texture, screen x, screen y, u, v, drawn width, drawn height, texture width
		// and texture height. Equal drawn and texture sizes mean each image is shown whole and
		// unscaled.
		guiGraphics.blit(texture, this.leftPos, this.topPos, 0, 0, this.imageWidth, this.imageHeight, this.imageWidth, this.imageHeight);

		// Icons are placed at fixed offsets from the panel corner. The two coins at y 1–2 sit in
		// the title row. Each row below pairs an item picture near x 16–28 with a coin further
		// right, at the same height as that row's labels and buy button; for example, the first
		// row has its icon at y 24, labels at y 31 and its button at y 26.
		guiGraphics.blit(ResourceLocation.parse("hostile_civilization:textures/screens/coin.png"), this.leftPos + 126, this.topPos + 1, 0, 0, 16, 16, 16, 16);

		guiGraphics.blit(ResourceLocation.parse("hostile_civilization:textures/screens/coin.png"), this.leftPos + 199, this.topPos + 2, 0, 0, 16, 16, 16, 16);

		guiGraphics.blit(ResourceLocation.parse("hostile_civilization:textures/screens/cobblestone_je5_be3_optimized.png"), this.leftPos + 19, this.topPos + 24, 0, 0, 24, 24, 24, 24);

		guiGraphics.blit(ResourceLocation.parse("hostile_civilization:textures/screens/coin.png"), this.leftPos + 86, this.topPos + 28, 0, 0, 16, 16, 16, 16);

		guiGraphics.blit(ResourceLocation.parse("hostile_civilization:textures/screens/cobweb_je5_optimized.png"), this.leftPos + 16, this.topPos + 49, 0, 0, 30, 30, 30, 30);

		guiGraphics.blit(ResourceLocation.parse("hostile_civilization:textures/screens/coin.png"), this.leftPos + 81, this.topPos + 56, 0, 0, 16, 16, 16, 16);

		guiGraphics.blit(ResourceLocation.parse("hostile_civilization:textures/screens/lava_bucket_je2_be2_1_optimized.png"), this.leftPos + 21, this.topPos + 78, 0, 0, 20, 20, 20, 20);

		guiGraphics.blit(ResourceLocation.parse("hostile_civilization:textures/screens/coin.png"), this.leftPos + 81, this.topPos + 81, 0, 0, 16, 16, 16, 16);

		guiGraphics.blit(ResourceLocation.parse("hostile_civilization:textures/screens/water_bucket_je2_be2_optimized_1_optimized.png"), this.leftPos + 21, this.topPos + 101, 0, 0, 22, 22, 22, 22);

		guiGraphics.blit(ResourceLocation.parse("hostile_civilization:textures/screens/coin.png"), this.leftPos + 82, this.topPos + 104, 0, 0, 16, 16, 16, 16);

		guiGraphics.blit(ResourceLocation.parse("hostile_civilization:textures/screens/blockremover.png"), this.leftPos + 25, this.topPos + 127, 0, 0, 16, 16, 16, 16);

		// The coin in this row sits further right, at x 165, because the row carries an extra
		// label. Its buy button moves to x 180 to match.
		guiGraphics.blit(ResourceLocation.parse("hostile_civilization:textures/screens/coin.png"), this.leftPos + 165, this.topPos + 127, 0, 0, 16, 16, 16, 16);

		guiGraphics.blit(ResourceLocation.parse("hostile_civilization:textures/screens/cactus_je4_optimized_1_optimized.png"), this.leftPos + 22, this.topPos + 146, 0, 0, 25, 25, 25, 25);

		guiGraphics.blit(ResourceLocation.parse("hostile_civilization:textures/screens/coin.png"), this.leftPos + 90, this.topPos + 151, 0, 0, 16, 16, 16, 16);

		guiGraphics.blit(ResourceLocation.parse("hostile_civilization:textures/screens/obsidian_je3_be2_optimized_1_optimized_1_optimized.png"), this.leftPos + 28, this.topPos + 174, 0, 0, 15, 15, 15, 15);

		guiGraphics.blit(ResourceLocation.parse("hostile_civilization:textures/screens/coin.png"), this.leftPos + 91, this.topPos + 176, 0, 0, 16, 16, 16, 16);

		// Blending is switched off again so later drawing does not inherit this state.
		RenderSystem.disableBlend();
	}

	@Override
	public boolean keyPressed(int key, int b, int c) {
		// 256 is the GLFW key code for Escape. The container is closed through the player, and
		// returning true marks the key as handled so the parent does not process it again.
		if (key == 256) {
			this.minecraft.player.closeContainer();
			return true;
		}
		return super.keyPressed(key, b, c);
	}

	@Override
	protected void renderLabels(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// Coordinates are relative to the panel corner, because the parent draws labels after
		// translating to leftPos/topPos. -16777216 is 0xFF000000, opaque black. The final false
		// turns off the text shadow.
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.defense_gui.label_defense"), 152, 5, -16777216, false);

		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.defense_gui.label_64"), 6, 31, -16777216, false);

		// -16724992 is 0xFF00CC00, an opaque green, which sets the cost labels apart from the
		// black text around them.
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.defense_gui.label_cost"), 46, 31, -16724992, false);

		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.defense_gui.label_22"), 74, 31, -16777216, false);

		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.defense_gui.label_32"), 7, 59, -16777216, false);

		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.defense_gui.label_cost1"), 43, 58, -16724992, false);

		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.defense_gui.label_40"), 70, 58, -16777216, false);

		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.defense_gui.label_1"), 12, 82, -16777216, false);

		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.defense_gui.label_cost2"), 44, 83, -16724992, false);

		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.defense_gui.label_20"), 72, 83, -16777216, false);

		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.defense_gui.label_11"), 13, 107, -16777216, false);

		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.defense_gui.label_cost3"), 44, 106, -16724992, false);

		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.defense_gui.label_16"), 72, 107, -16777216, false);

		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.defense_gui.label_12"), 14, 130, -16777216, false);

		// This row has four labels instead of three, which pushes its cost label out to x 129.
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.defense_gui.label_block_remover"), 43, 130, -16777216, false);

		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.defense_gui.label_cost4"), 129, 130, -16724992, false);

		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.defense_gui.label_201"), 155, 130, -16777216, false);

		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.defense_gui.label_641"), 10, 153, -16777216, false);

		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.defense_gui.label_cost5"), 49, 154, -16724992, false);

		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.defense_gui.label_70"), 78, 154, -16777216, false);

		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.defense_gui.label_13"), 16, 177, -16777216, false);

		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.defense_gui.label_cost6"), 49, 178, -16724992, false);

		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.defense_gui.label_161"), 79, 178, -16777216, false);
	}

	@Override
	public void init() {
		// The parent computes leftPos and topPos here, so every bounds call below must come after
		// it or the buttons would be placed from stale values.
		super.init();
		// Each button sends its index with the menu coordinates to the server and also runs the
		// same handler on the client for the local player. The index is the only value that tells
		// the buttons apart; 0 to 9 are each used once, and both calls in a callback must use the
		// same one.
		button_buy = Button.builder(Component.translatable("gui.hostile_civilization.defense_gui.button_buy"), e -> {
			int dx = x, dy = y;
			PacketDistributor.sendToServer(new DefenseGuiButtonMessage(0, dx, dy, z));
			DefenseGuiButtonMessage.handleButtonAction(entity, 0, dx, dy, z);
		}).bounds(this.leftPos + 100, this.topPos + 26, 46, 20).build();
		this.addRenderableWidget(button_buy);

		button_back = Button.builder(Component.translatable("gui.hostile_civilization.defense_gui.button_back"), e -> {
			int dx = x, dy = y;
			PacketDistributor.sendToServer(new DefenseGuiButtonMessage(1, dx, dy, z));
			DefenseGuiButtonMessage.handleButtonAction(entity, 1, dx, dy, z);
		}).bounds(this.leftPos + 4, this.topPos + 199, 46, 20).build();
		this.addRenderableWidget(button_back);

		button_buy1 = Button.builder(Component.translatable("gui.hostile_civilization.defense_gui.button_buy1"), e -> {
			int dx = x, dy = y;
			PacketDistributor.sendToServer(new DefenseGuiButtonMessage(2, dx, dy, z));
			DefenseGuiButtonMessage.handleButtonAction(entity, 2, dx, dy, z);
		}).bounds(this.leftPos + 100, this.topPos + 54, 40, 20).build();
		this.addRenderableWidget(button_buy1);

		button_buy2 = Button.builder(Component.translatable("gui.hostile_civilization.defense_gui.button_buy2"), e -> {
			int dx = x, dy = y;
			PacketDistributor.sendToServer(new DefenseGuiButtonMessage(3, dx, dy, z));
			DefenseGuiButtonMessage.handleButtonAction(entity, 3, dx, dy, z);
		}).bounds(this.leftPos + 99, this.topPos + 77, 46, 20).build();
		this.addRenderableWidget(button_buy2);

		button_buy3 = Button.builder(Component.translatable("gui.hostile_civilization.defense_gui.button_buy3"), e -> {
			int dx = x, dy = y;
			PacketDistributor.sendToServer(new DefenseGuiButtonMessage(4, dx, dy, z));
			DefenseGuiButtonMessage.handleButtonAction(entity, 4, dx, dy, z);
		}).bounds(this.leftPos + 99, this.topPos + 101, 40, 20).build();
		this.addRenderableWidget(button_buy3);

		button_what_is_this = Button.builder(Component.translatable("gui.hostile_civilization.defense_gui.button_what_is_this"), e -> {
			int dx = x, dy = y;
			PacketDistributor.sendToServer(new DefenseGuiButtonMessage(5, dx, dy, z));
			DefenseGuiButtonMessage.handleButtonAction(entity, 5, dx, dy, z);
		}).bounds(this.leftPos + 230, this.topPos + 125, 92, 20).build();
		// Index 5 shares the y 125 row with the button below and sits to its right, at x 230
		// against x 180.
		this.addRenderableWidget(button_what_is_this);

		button_buy4 = Button.builder(Component.translatable("gui.hostile_civilization.defense_gui.button_buy4"), e -> {
			int dx = x, dy = y;
			PacketDistributor.sendToServer(new DefenseGuiButtonMessage(6, dx, dy, z));
			DefenseGuiButtonMessage.handleButtonAction(entity, 6, dx, dy, z);
		}).bounds(this.leftPos + 180, this.topPos + 125, 46, 20).build();
		this.addRenderableWidget(button_buy4);

		button_buy5 = Button.builder(Component.translatable("gui.hostile_civilization.defense_gui.button_buy5"), e -> {
			int dx = x, dy = y;
			PacketDistributor.sendToServer(new DefenseGuiButtonMessage(7, dx, dy, z));
			DefenseGuiButtonMessage.handleButtonAction(entity, 7, dx, dy, z);
		}).bounds(this.leftPos + 105, this.topPos + 148, 46, 20).build();
		this.addRenderableWidget(button_buy5);

		button_buy6 = Button.builder(Component.translatable("gui.hostile_civilization.defense_gui.button_buy6"), e -> {
			int dx = x, dy = y;
			PacketDistributor.sendToServer(new DefenseGuiButtonMessage(8, dx, dy, z));
			DefenseGuiButtonMessage.handleButtonAction(entity, 8, dx, dy, z);
		}).bounds(this.leftPos + 106, this.topPos + 172, 46, 20).build();
		this.addRenderableWidget(button_buy6);

		button_next = Button.builder(Component.translatable("gui.hostile_civilization.defense_gui.button_next"), e -> {
			int dx = x, dy = y;
			PacketDistributor.sendToServer(new DefenseGuiButtonMessage(9, dx, dy, z));
			DefenseGuiButtonMessage.handleButtonAction(entity, 9, dx, dy, z);
		}).bounds(this.leftPos + 299, this.topPos + 199, 46, 20).build();
		this.addRenderableWidget(button_next);
	}
}
