/*
 * Shows a 350×225 defence shop panel for a DefenseGui2Menu, with a background texture, coin and
 * block icons, translated text rows and ten buttons. The constructor copies the menu's world,
 * block position and player. init then builds buttons whose handlers capture that position. Each
 * click sends a DefenseGui2ButtonMessage with a fixed id from 0 to 9 to the server and also runs
 * DefenseGui2ButtonMessage.handleButtonAction on the client with the same arguments. Rendering
 * follows the AbstractContainerScreen order: renderBg draws the textures, renderLabels draws the
 * text, and render adds tooltips last.
 */
package net.mcreator.hostilecivilization.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import net.mcreator.hostilecivilization.init.HostileCivilizationModScreens;
import net.mcreator.hostilecivilization.network.DefenseGui2ButtonMessage;
import net.mcreator.hostilecivilization.world.inventory.DefenseGui2Menu;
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

/**
 * Every button handler reads the x, y, z and entity fields set in the constructor, so the screen
 * always acts on the position and player its menu was opened with.
 */
public class DefenseGui2Screen extends AbstractContainerScreen<DefenseGui2Menu> implements HostileCivilizationModScreens.ScreenAccessor {
	/**
	 * World, coordinates and player are copied once from the menu and are never reassigned,
	 * because they are final.
	 */
	private final Level world;
	private final int x, y, z;
	private final Player entity;
	/**
	 * Set to true only for the duration of an updateMenuState call and set back to false before
	 * that call returns.
	 */
	private boolean menuStateUpdateActive = false;
	private Button button_back;
	private Button button_exit;
	private Button button_buy;
	private Button button_buy1;
	private Button button_buy2;
	private Button button_buy3;
	private Button button_buy4;
	private Button button_buy5;
	private Button button_buy6;
	private Button button_what_is_this;

	/**
	 * The size is set here, before the base class's init runs, because that init centres the panel
	 * using imageWidth and imageHeight.
	 */
	public DefenseGui2Screen(DefenseGui2Menu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// 350×225 is also the size passed to blit for the background, so the texture is drawn at
		// 1:1 scale over the whole panel.
		this.imageWidth = 350;
		this.imageHeight = 225;
	}

	/**
	 * Takes an element type, name and state through the ScreenAccessor interface; it only raises
	 * and lowers the update flag and leaves every widget unchanged.
	 */
	@Override
	public void updateMenuState(int elementType, String name, Object elementState) {
		this.menuStateUpdateActive = true;

		this.menuStateUpdateActive = false;
	}

	/**
	 * Parsed once as a static constant, unlike the icon textures in renderBg, which are parsed
	 * again on every frame.
	 */
	private static final ResourceLocation texture = ResourceLocation.parse("hostile_civilization:textures/screens/defense_gui_2.png");

	/**
	 * super.render draws the background, widgets and labels; renderTooltip runs afterwards so item
	 * tooltips are drawn on top of them.
	 */
	@Override
	public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		super.render(guiGraphics, mouseX, mouseY, partialTicks);
		this.renderTooltip(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void renderBg(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		// Resets the shader tint to opaque white so that no colour left over from earlier drawing
		// tints the textures.
		RenderSystem.setShaderColor(1, 1, 1, 1);
		// Blending is turned on so the transparent pixels in the icons let the panel show through,
		// and it is turned off again at the end of the method.
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		// In blit, the region size and the texture size are the same, so the whole image is drawn
		// unscaled; positions are offset by leftPos and topPos because this method draws in screen
		// coordinates.
		guiGraphics.blit(texture, this.leftPos, this.topPos, 0, 0, this.imageWidth, this.imageHeight, this.imageWidth, this.imageHeight);
		// The coin icons are 16×16 and sit beside the price labels; for example, the coin at +90,
		// +21 lines up with the first Buy button at +106, +19.
		guiGraphics.blit(ResourceLocation.parse("hostile_civilization:textures/screens/coin.png"), this.leftPos + 126, this.topPos + 1, 0, 0, 16, 16, 16, 16);
		guiGraphics.blit(ResourceLocation.parse("hostile_civilization:textures/screens/coin.png"), this.leftPos + 199, this.topPos + 2, 0, 0, 16, 16, 16, 16);
		guiGraphics.blit(ResourceLocation.parse("hostile_civilization:textures/screens/end_stone_je3_be2_1_optimized.png"), this.leftPos + 21, this.topPos + 18, 0, 0, 19, 19, 19, 19);
		guiGraphics.blit(ResourceLocation.parse("hostile_civilization:textures/screens/coin.png"), this.leftPos + 90, this.topPos + 21, 0, 0, 16, 16, 16, 16);
		guiGraphics.blit(ResourceLocation.parse("hostile_civilization:textures/screens/nether_bricks_be3_optimized.png"), this.leftPos + 22, this.topPos + 41, 0, 0, 19, 19, 19, 19);
		guiGraphics.blit(ResourceLocation.parse("hostile_civilization:textures/screens/coin.png"), this.leftPos + 90, this.topPos + 45, 0, 0, 16, 16, 16, 16);
		// This block icon is 32×32, while the two block icons above it are 19×19, so it takes up
		// more of the third row.
		guiGraphics.blit(ResourceLocation.parse("hostile_civilization:textures/screens/reinforcednetherbrick.png"), this.leftPos + 18, this.topPos + 62, 0, 0, 32, 32, 32, 32);
		guiGraphics.blit(ResourceLocation.parse("hostile_civilization:textures/screens/coin.png"), this.leftPos + 238, this.topPos + 71, 0, 0, 16, 16, 16, 16);
		guiGraphics.blit(ResourceLocation.parse("hostile_civilization:textures/screens/coin.png"), this.leftPos + 156, this.topPos + 110, 0, 0, 16, 16, 16, 16);
		guiGraphics.blit(ResourceLocation.parse("hostile_civilization:textures/screens/coin.png"), this.leftPos + 182, this.topPos + 127, 0, 0, 16, 16, 16, 16);
		guiGraphics.blit(ResourceLocation.parse("hostile_civilization:textures/screens/coin.png"), this.leftPos + 183, this.topPos + 145, 0, 0, 16, 16, 16, 16);
		guiGraphics.blit(ResourceLocation.parse("hostile_civilization:textures/screens/coin.png"), this.leftPos + 183, this.topPos + 163, 0, 0, 16, 16, 16, 16);
		guiGraphics.blit(ResourceLocation.parse("hostile_civilization:textures/screens/coin.png"), this.leftPos + 183, this.topPos + 182, 0, 0, 16, 16, 16, 16);

		// Turning blending off restores the default state for whatever is drawn after the
		// background.
		RenderSystem.disableBlend();
	}

	@Override
	public boolean keyPressed(int key, int b, int c) {
		// 256 is GLFW's key code for Escape; the screen closes the container through the player
		// and returns true so the base class does not handle the key a second time.
		if (key == 256) {
			this.minecraft.player.closeContainer();
			return true;
		}
		// Every other key goes to the default container handling.
		return super.keyPressed(key, b, c);
	}

	/**
	 * The label coordinates are relative to the panel's top-left corner, because the base class
	 * shifts the drawing origin to leftPos and topPos before calling this method.
	 */
	@Override
	protected void renderLabels(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// The last argument of drawString turns off the text shadow; the colours are packed ARGB
		// ints, so -16777216 is 0xFF000000, opaque black.
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.defense_gui_2.label_defense"), 152, 5, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.defense_gui_2.label_1"), 5, 23, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.defense_gui_2.label_65"), 77, 23, -16777216, false);
		// -16724992 is 0xFF00CC00, a green used for each "cost" label, and the black price label
		// usually sits just to its right.
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.defense_gui_2.label_cost"), 46, 23, -16724992, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.defense_gui_2.label_64"), 6, 46, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.defense_gui_2.label_cost1"), 45, 47, -16724992, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.defense_gui_2.label_250"), 74, 48, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.defense_gui_2.label_32"), 6, 75, -16777216, false);
		// -10092544 is 0xFF660000, a dark red that sets this item name apart from the black row
		// text.
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.defense_gui_2.label_rainforced_nether_brick"), 51, 73, -10092544, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.defense_gui_2.label_cost2"), 189, 73, -16724992, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.defense_gui_2.label_800"), 219, 73, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.defense_gui_2.label_want_your_own_protector"), 101, 100, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.defense_gui_2.label_empty"), 1, 90, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.defense_gui_2.label_build_smasheraus"), 5, 111, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.defense_gui_2.label_cost_2500"), 100, 112, -16724992, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.defense_gui_2.label_2500"), 132, 112, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.defense_gui_2.label_smasheraus_fragment_i"), 4, 131, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.defense_gui_2.label_cost3"), 127, 131, -16724992, false);
		// This label is drawn at x = -13, which places it 13 pixels to the left of the panel's
		// left edge.
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.defense_gui_2.label_500"), -13, 23, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.defense_gui_2.label_5001"), 165, 131, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.defense_gui_2.label_smasheraus_fragment_ii"), 3, 148, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.defense_gui_2.label_cost4"), 129, 148, -16724992, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.defense_gui_2.label_5002"), 165, 148, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.defense_gui_2.label_smasheraus_fragment_iii"), 4, 165, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.defense_gui_2.label_cost5"), 132, 166, -16724992, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.defense_gui_2.label_5003"), 166, 166, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.defense_gui_2.label_smasheraus_fragment_iv"), 4, 182, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.defense_gui_2.label_cost6"), 132, 184, -16724992, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.defense_gui_2.label_5004"), 166, 184, -16777216, false);
		// -3407872 is 0xFFCC0000, a bright red for the blast-resistance note below the reinforced
		// nether brick row.
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.defense_gui_2.label_blast_resistance_60"), 69, 84, -3407872, false);
	}

	@Override
	public void init() {
		// super.init must run first because it computes leftPos and topPos, and every button bound
		// below depends on them; for example, a screen 450 pixels wide gives leftPos = (450 − 350)
		// / 2 = 50.
		super.init();
		// The base class calls init again when the window is resized, so the buttons are rebuilt
		// at the new centred position each time.
		this.button_back = Button.builder(Component.translatable("gui.hostile_civilization.defense_gui_2.button_back"), e -> {
			int x = this.x;
			int y = this.y;
			// Id 0 tells the handler that Back was pressed; the ids run from 0 to 9 in the order
			// the buttons are built here.
			PacketDistributor.sendToServer(new DefenseGui2ButtonMessage(0, x, y, z), new CustomPacketPayload[0]);
			// The same action also runs on the client right away with the local player, in
			// addition to the server-side handling of the packet.
			DefenseGui2ButtonMessage.handleButtonAction(entity, 0, x, y, z);
		}).bounds(this.leftPos + 5, this.topPos + 198, 46, 20).build();
		this.addRenderableWidget(this.button_back);
		this.button_exit = Button.builder(Component.translatable("gui.hostile_civilization.defense_gui_2.button_exit"), e -> {
			int x = this.x;
			int y = this.y;
			PacketDistributor.sendToServer(new DefenseGui2ButtonMessage(1, x, y, z), new CustomPacketPayload[0]);
			DefenseGui2ButtonMessage.handleButtonAction(entity, 1, x, y, z);
		}).bounds(this.leftPos + 297, this.topPos + 200, 46, 20).build();
		this.addRenderableWidget(this.button_exit);
		// The seven Buy buttons use ids 2 to 8 and are placed beside the price rows, from the top
		// of the panel to the bottom.
		this.button_buy = Button.builder(Component.translatable("gui.hostile_civilization.defense_gui_2.button_buy"), e -> {
			int x = this.x;
			int y = this.y;
			PacketDistributor.sendToServer(new DefenseGui2ButtonMessage(2, x, y, z), new CustomPacketPayload[0]);
			DefenseGui2ButtonMessage.handleButtonAction(entity, 2, x, y, z);
		}).bounds(this.leftPos + 106, this.topPos + 19, 46, 20).build();
		this.addRenderableWidget(this.button_buy);
		this.button_buy1 = Button.builder(Component.translatable("gui.hostile_civilization.defense_gui_2.button_buy1"), e -> {
			int x = this.x;
			int y = this.y;
			PacketDistributor.sendToServer(new DefenseGui2ButtonMessage(3, x, y, z), new CustomPacketPayload[0]);
			DefenseGui2ButtonMessage.handleButtonAction(entity, 3, x, y, z);
		}).bounds(this.leftPos + 106, this.topPos + 43, 46, 20).build();
		this.addRenderableWidget(this.button_buy1);
		this.button_buy2 = Button.builder(Component.translatable("gui.hostile_civilization.defense_gui_2.button_buy2"), e -> {
			int x = this.x;
			int y = this.y;
			PacketDistributor.sendToServer(new DefenseGui2ButtonMessage(4, x, y, z), new CustomPacketPayload[0]);
			DefenseGui2ButtonMessage.handleButtonAction(entity, 4, x, y, z);
		}).bounds(this.leftPos + 254, this.topPos + 68, 46, 20).build();
		this.addRenderableWidget(this.button_buy2);
		this.button_buy3 = Button.builder(Component.translatable("gui.hostile_civilization.defense_gui_2.button_buy3"), e -> {
			int x = this.x;
			int y = this.y;
			PacketDistributor.sendToServer(new DefenseGui2ButtonMessage(5, x, y, z), new CustomPacketPayload[0]);
			DefenseGui2ButtonMessage.handleButtonAction(entity, 5, x, y, z);
		}).bounds(this.leftPos + 197, this.topPos + 119, 46, 20).build();
		this.addRenderableWidget(this.button_buy3);
		this.button_buy4 = Button.builder(Component.translatable("gui.hostile_civilization.defense_gui_2.button_buy4"), e -> {
			int x = this.x;
			int y = this.y;
			PacketDistributor.sendToServer(new DefenseGui2ButtonMessage(6, x, y, z), new CustomPacketPayload[0]);
			DefenseGui2ButtonMessage.handleButtonAction(entity, 6, x, y, z);
		}).bounds(this.leftPos + 197, this.topPos + 140, 46, 20).build();
		this.addRenderableWidget(this.button_buy4);
		this.button_buy5 = Button.builder(Component.translatable("gui.hostile_civilization.defense_gui_2.button_buy5"), e -> {
			int x = this.x;
			int y = this.y;
			PacketDistributor.sendToServer(new DefenseGui2ButtonMessage(7, x, y, z), new CustomPacketPayload[0]);
			DefenseGui2ButtonMessage.handleButtonAction(entity, 7, x, y, z);
		}).bounds(this.leftPos + 197, this.topPos + 161, 46, 20).build();
		this.addRenderableWidget(this.button_buy5);
		this.button_buy6 = Button.builder(Component.translatable("gui.hostile_civilization.defense_gui_2.button_buy6"), e -> {
			int x = this.x;
			int y = this.y;
			PacketDistributor.sendToServer(new DefenseGui2ButtonMessage(8, x, y, z), new CustomPacketPayload[0]);
			DefenseGui2ButtonMessage.handleButtonAction(entity, 8, x, y, z);
		}).bounds(this.leftPos + 197, this.topPos + 182, 46, 20).build();
		this.addRenderableWidget(this.button_buy6);
		// The "what is this" button uses id 9 and is 92 pixels wide, twice the width of the other
		// buttons.
		this.button_what_is_this = Button.builder(Component.translatable("gui.hostile_civilization.defense_gui_2.button_what_is_this"), e -> {
			int x = this.x;
			int y = this.y;
			PacketDistributor.sendToServer(new DefenseGui2ButtonMessage(9, x, y, z), new CustomPacketPayload[0]);
			// As with every other button, the click is sent to the server and also handled locally
			// with the same id and coordinates.
			DefenseGui2ButtonMessage.handleButtonAction(entity, 9, x, y, z);
		}).bounds(this.leftPos + 255, this.topPos + 98, 92, 20).build();
		this.addRenderableWidget(this.button_what_is_this);
	}
}
