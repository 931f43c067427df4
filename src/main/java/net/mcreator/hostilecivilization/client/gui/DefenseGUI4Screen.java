/*
 * Draws a fixed-size defense shop panel and turns each button press into a numbered action. The
 * constructor copies the world, block position and player from the menu and fixes the panel size.
 * init then places eight buttons relative to leftPos and topPos, renderBg paints the background
 * and icon images, and renderLabels writes translated text over them. Every button sends a
 * DefenseGUI4ButtonMessage carrying its number and the stored position to the server, then runs
 * the same handler directly on the client.
 */
package net.mcreator.hostilecivilization.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import net.mcreator.hostilecivilization.init.HostileCivilizationModScreens;
import net.mcreator.hostilecivilization.network.DefenseGUI4ButtonMessage;
import net.mcreator.hostilecivilization.world.inventory.DefenseGUI4Menu;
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
 * Implementing ScreenAccessor is what requires the updateMenuState override below.
 */
public class DefenseGUI4Screen extends AbstractContainerScreen<DefenseGUI4Menu> implements HostileCivilizationModScreens.ScreenAccessor {
	private final Level world;
	/**
	 * Block position copied from the menu; it is passed unchanged in every button message, so the
	 * handler gets the same position the menu holds.
	 */
	private final int x, y, z;
	private final Player entity;
	/**
	 * True only while updateMenuState is running; false at every other time.
	 */
	private boolean menuStateUpdateActive = false;
	/**
	 * The number a button sends comes from its order in init, not its name: back 0, exit 1, buy3
	 * 2, buy 3, buy1 4, buy2 5, buy4 6, buy5 7.
	 */
	private Button button_back;
	private Button button_exit;
	private Button button_buy3;
	private Button button_buy;
	private Button button_buy1;
	private Button button_buy2;
	private Button button_buy4;
	private Button button_buy5;

	public DefenseGUI4Screen(DefenseGUI4Menu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// The size must be set here, before init, because the base init centres the panel from
		// imageWidth and imageHeight to get leftPos and topPos; a screen 480 wide gives leftPos
		// (480 - 350) / 2 = 65.
		this.imageWidth = 350;
		this.imageHeight = 225;
	}

	@Override
	public void updateMenuState(int elementType, String name, Object elementState) {
		menuStateUpdateActive = true;

		menuStateUpdateActive = false;
	}

	private static final ResourceLocation texture = ResourceLocation.parse("hostile_civilization:textures/screens/defense_gui_4.png");

	@Override
	public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		// The base render draws the background, widgets and labels; the tooltip is drawn after
		// them so it lies on top.
		super.render(guiGraphics, mouseX, mouseY, partialTicks);
		this.renderTooltip(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void renderBg(GuiGraphics guiGraphics, float partialTicks, int mouseX, int mouseY) {
		// Resetting the shader colour to opaque white keeps the images from being tinted by
		// earlier drawing, and blending lets transparent pixels in the PNGs show what is
		// underneath.
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		// The texture size passed equals the drawn region, so each image is drawn whole at 1:1
		// scale; a 16x16 coin fills exactly 16x16 pixels.
		guiGraphics.blit(texture, this.leftPos, this.topPos, 0, 0, this.imageWidth, this.imageHeight, this.imageWidth, this.imageHeight);
		// Icon positions are offsets from the panel's top-left corner, so the icons move with the
		// panel when leftPos and topPos change.
		guiGraphics.blit(ResourceLocation.parse("hostile_civilization:textures/screens/coin.png"), this.leftPos + 126, this.topPos + 1, 0, 0, 16, 16, 16, 16);
		guiGraphics.blit(ResourceLocation.parse("hostile_civilization:textures/screens/coin.png"), this.leftPos + 199, this.topPos + 2, 0, 0, 16, 16, 16, 16);
		guiGraphics.blit(ResourceLocation.parse("hostile_civilization:textures/screens/bedrock_je2_be2_1_optimized_1_optimized.png"), this.leftPos + 17, this.topPos + 15, 0, 0, 24, 24, 24, 24);
		guiGraphics.blit(ResourceLocation.parse("hostile_civilization:textures/screens/coinblock.png"), this.leftPos + 109, this.topPos + 21, 0, 0, 16, 16, 16, 16);
		guiGraphics.blit(ResourceLocation.parse("hostile_civilization:textures/screens/clearpotion.png"), this.leftPos + 20, this.topPos + 46, 0, 0, 16, 16, 16, 16);
		guiGraphics.blit(ResourceLocation.parse("hostile_civilization:textures/screens/coin.png"), this.leftPos + 175, this.topPos + 48, 0, 0, 16, 16, 16, 16);
		guiGraphics.blit(ResourceLocation.parse("hostile_civilization:textures/screens/2025-09-24_20.54.23_1_optimized.png"), this.leftPos + 21, this.topPos + 81, 0, 0, 42, 27, 42, 27);
		guiGraphics.blit(ResourceLocation.parse("hostile_civilization:textures/screens/coin.png"), this.leftPos + 181, this.topPos + 86, 0, 0, 16, 16, 16, 16);
		guiGraphics.blit(ResourceLocation.parse("hostile_civilization:textures/screens/coin.png"), this.leftPos + 274, this.topPos + 111, 0, 0, 16, 16, 16, 16);
		guiGraphics.blit(ResourceLocation.parse("hostile_civilization:textures/screens/irongolemupgrade.png"), this.leftPos + 22, this.topPos + 127, 0, 0, 32, 32, 32, 32);
		guiGraphics.blit(ResourceLocation.parse("hostile_civilization:textures/screens/coin.png"), this.leftPos + 224, this.topPos + 138, 0, 0, 16, 16, 16, 16);
		guiGraphics.blit(ResourceLocation.parse("hostile_civilization:textures/screens/alliesball.png"), this.leftPos + 23, this.topPos + 163, 0, 0, 32, 32, 32, 32);
		guiGraphics.blit(ResourceLocation.parse("hostile_civilization:textures/screens/coin.png"), this.leftPos + 196, this.topPos + 170, 0, 0, 16, 16, 16, 16);
		// Blending is switched off again so that later drawing is not blended.
		RenderSystem.disableBlend();
	}

	@Override
	public boolean keyPressed(int key, int b, int c) {
		// 256 is the GLFW code for the escape key. Closing through the player ends the menu, not
		// only the screen, and returning true keeps the base class from handling the same key.
		if (key == 256) {
			this.minecraft.player.closeContainer();
			return true;
		}
		// Every other key goes to the base container screen.
		return super.keyPressed(key, b, c);
	}

	@Override
	protected void renderLabels(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// Label coordinates are relative to the panel's top-left corner, because the base class
		// shifts drawing by leftPos and topPos before calling renderLabels; an x of -13 therefore
		// places text left of the panel edge. Colours are packed ARGB ints that come out negative
		// because the alpha byte is full. The final false turns off the shadow.
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.defense_gui_4.label_defense"), 152, 5, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.defense_gui_4.label_smasheraus_fragment_i"), 5, 22, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.defense_gui_4.label_cost3"), 49, 24, -16724992, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.defense_gui_4.label_500"), -13, 23, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.defense_gui_4.label_5001"), 84, 24, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.defense_gui_4.label_coins_blocks"), 133, 24, -3368704, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.defense_gui_4.label_1"), 10, 49, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.defense_gui_4.label_clear_potion"), 38, 50, -3407668, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.defense_gui_4.label_cost"), 120, 51, -16724992, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.defense_gui_4.label_750"), 153, 51, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.defense_gui_4.label_removes_all_effects_including_th"), 4, 69, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.defense_gui_4.label_11"), 10, 89, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.defense_gui_4.label_land_mine"), 67, 89, -3407872, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.defense_gui_4.label_cost1"), 132, 89, -16724992, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.defense_gui_4.label_30"), 166, 89, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.defense_gui_4.label_stop_villagers_raid_by_faction"), 5, 114, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.defense_gui_4.label_cost2"), 219, 114, -16724992, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.defense_gui_4.label_1500"), 250, 114, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.defense_gui_4.label_12"), 11, 141, -16777216, false);
		// A colour of -1 sets all four bytes to full, so this label is opaque white.
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.defense_gui_4.label_iron_golem_upgrade"), 60, 141, -1, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.defense_gui_4.label_cost4"), 170, 141, -16724992, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.defense_gui_4.label_1200"), 201, 141, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.defense_gui_4.label_13"), 13, 174, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.defense_gui_4.label_allies_ball"), 59, 173, -16737895, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.defense_gui_4.label_cost5"), 142, 173, -16724992, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.defense_gui_4.label_1000"), 172, 173, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.defense_gui_4.label_you_can_store_your_allies_in_i"), 60, 190, -16777216, false);
	}

	@Override
	public void init() {
		// super.init must come first because it sets leftPos and topPos, which every bounds call
		// below reads; init runs again on a resize, so the buttons are rebuilt at the new
		// positions.
		super.init();
		// Pressing sends the button number and position to the server, then calls the same static
		// handler locally with identical arguments, so the action runs on both client and server.
		this.button_back = Button.builder(Component.translatable("gui.hostile_civilization.defense_gui_4.button_back"), e -> {
			if (true) {
				int x = this.x;
				int y = this.y;
				PacketDistributor.sendToServer(new DefenseGUI4ButtonMessage(0, x, y, z));
				DefenseGUI4ButtonMessage.handleButtonAction(entity, 0, x, y, z);
			}
		}).bounds(this.leftPos + 5, this.topPos + 198, 46, 20).build();
		this.addRenderableWidget(this.button_back);
		this.button_exit = Button.builder(Component.translatable("gui.hostile_civilization.defense_gui_4.button_exit"), e -> {
			if (true) {
				int x = this.x;
				int y = this.y;
				PacketDistributor.sendToServer(new DefenseGUI4ButtonMessage(1, x, y, z));
				DefenseGUI4ButtonMessage.handleButtonAction(entity, 1, x, y, z);
			}
		}).bounds(this.leftPos + 297, this.topPos + 200, 46, 20).build();
		this.addRenderableWidget(this.button_exit);
		// This button sends 2 even though its name ends in 3; the handler sees only the number.
		this.button_buy3 = Button.builder(Component.translatable("gui.hostile_civilization.defense_gui_4.button_buy3"), e -> {
			if (true) {
				int x = this.x;
				int y = this.y;
				PacketDistributor.sendToServer(new DefenseGUI4ButtonMessage(2, x, y, z));
				DefenseGUI4ButtonMessage.handleButtonAction(entity, 2, x, y, z);
			}
		}).bounds(this.leftPos + 216, this.topPos + 19, 46, 20).build();
		this.addRenderableWidget(this.button_buy3);
		this.button_buy = Button.builder(Component.translatable("gui.hostile_civilization.defense_gui_4.button_buy"), e -> {
			if (true) {
				int x = this.x;
				int y = this.y;
				PacketDistributor.sendToServer(new DefenseGUI4ButtonMessage(3, x, y, z));
				DefenseGUI4ButtonMessage.handleButtonAction(entity, 3, x, y, z);
			}
		}).bounds(this.leftPos + 197, this.topPos + 45, 46, 20).build();
		this.addRenderableWidget(this.button_buy);
		this.button_buy1 = Button.builder(Component.translatable("gui.hostile_civilization.defense_gui_4.button_buy1"), e -> {
			if (true) {
				int x = this.x;
				int y = this.y;
				PacketDistributor.sendToServer(new DefenseGUI4ButtonMessage(4, x, y, z));
				DefenseGUI4ButtonMessage.handleButtonAction(entity, 4, x, y, z);
			}
		}).bounds(this.leftPos + 203, this.topPos + 83, 46, 20).build();
		this.addRenderableWidget(this.button_buy1);
		this.button_buy2 = Button.builder(Component.translatable("gui.hostile_civilization.defense_gui_4.button_buy2"), e -> {
			if (true) {
				int x = this.x;
				int y = this.y;
				PacketDistributor.sendToServer(new DefenseGUI4ButtonMessage(5, x, y, z));
				DefenseGUI4ButtonMessage.handleButtonAction(entity, 5, x, y, z);
			}
		}).bounds(this.leftPos + 294, this.topPos + 109, 46, 20).build();
		this.addRenderableWidget(this.button_buy2);
		this.button_buy4 = Button.builder(Component.translatable("gui.hostile_civilization.defense_gui_4.button_buy4"), e -> {
			if (true) {
				int x = this.x;
				int y = this.y;
				PacketDistributor.sendToServer(new DefenseGUI4ButtonMessage(6, x, y, z));
				DefenseGUI4ButtonMessage.handleButtonAction(entity, 6, x, y, z);
			}
		}).bounds(this.leftPos + 245, this.topPos + 136, 46, 20).build();
		this.addRenderableWidget(this.button_buy4);
		this.button_buy5 = Button.builder(Component.translatable("gui.hostile_civilization.defense_gui_4.button_buy5"), e -> {
			if (true) {
				int x = this.x;
				int y = this.y;
				PacketDistributor.sendToServer(new DefenseGUI4ButtonMessage(7, x, y, z));
				DefenseGUI4ButtonMessage.handleButtonAction(entity, 7, x, y, z);
			}
		}).bounds(this.leftPos + 212, this.topPos + 168, 46, 20).build();
		this.addRenderableWidget(this.button_buy5);
	}
}
