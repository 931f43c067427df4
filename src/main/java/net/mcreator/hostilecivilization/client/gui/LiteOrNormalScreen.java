/*
 * Shows a 400 by 220 screen that pauses the game and offers four version buttons under a title and
 * explanatory text. The constructor copies the world, position and player from LiteOrNormalMenu.
 * renderBg draws the one background texture at leftPos and topPos, and renderLabels writes
 * coloured and black text over it. Pressing a button sends a LiteOrNormalButtonMessage to the
 * server carrying that button's id, 0 to 3, and the position. The same handler then runs on the
 * client for the local player.
 */
package net.mcreator.hostilecivilization.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import net.mcreator.hostilecivilization.init.HostileCivilizationModScreens;
import net.mcreator.hostilecivilization.network.LiteOrNormalButtonMessage;
import net.mcreator.hostilecivilization.world.inventory.LiteOrNormalMenu;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.network.PacketDistributor;

public class LiteOrNormalScreen extends AbstractContainerScreen<LiteOrNormalMenu> implements HostileCivilizationModScreens.ScreenAccessor {
	private final Level world;
	private final int x, y, z;
	private final Player entity;
	private boolean menuStateUpdateActive = false;
	private Button button_lite_version;
	private Button button_normal_version;
	private Button button_terror_version;
	private Button button_easy_version;

	public LiteOrNormalScreen(LiteOrNormalMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// init centres the image. On a 480 by 270 scaled window, leftPos = (480 - 400) / 2 = 40
		// and topPos = (270 - 220) / 2 = 25. If the window is narrower than 400, leftPos goes
		// negative and the edges are cut off.
		this.imageWidth = 400;
		this.imageHeight = 220;
	}

	@Override
	public void updateMenuState(int elementType, String name, Object elementState) {
		menuStateUpdateActive = true;
		menuStateUpdateActive = false;
	}

	@Override
	public boolean isPauseScreen() {
		// The single-player game pauses while the choice is on screen.
		return true;
	}

	private static final ResourceLocation texture = ResourceLocation.parse("hostile_civilization:textures/screens/lite_or_normal.png");

	@Override
	public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		super.render(guiGraphics, mouseX, mouseY, partialTicks);
		this.renderTooltip(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void renderBg(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		// The whole 400 by 220 texture is drawn at its real size from u, v = 0, 0, so its pixels
		// line up one to one with the label and button offsets.
		guiGraphics.blit(texture, this.leftPos, this.topPos, 0, 0, this.imageWidth, this.imageHeight, this.imageWidth, this.imageHeight);
		RenderSystem.disableBlend();
	}

	@Override
	public boolean keyPressed(int key, int b, int c) {
		// Escape (GLFW 256) closes the container and consumes the key.
		if (key == 256) {
			this.minecraft.player.closeContainer();
			return true;
		}
		return super.keyPressed(key, b, c);
	}

	@Override
	protected void renderLabels(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// -3407872 is ARGB 0xFFCC0000, an opaque red, which sets the title apart from the black
		// rows. The x of 118 is measured from leftPos, not from the window edge.
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.lite_or_normal.label_welcome_to_hostile_civilization"), 118, 5, -3407872, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.lite_or_normal.label_before_starting_the_game_please"), 12, 27, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.lite_or_normal.label_the_lite_version_was_added_at_pl"), 9, 63, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.lite_or_normal.label_what_does_it_do_it_blocks_attac"), 8, 74, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.lite_or_normal.label_attack_everyone_but_no_one_will"), 7, 85, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.lite_or_normal.label_the_normal_version_adds_the_abil"), 6, 127, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.lite_or_normal.label_the_mods_full_potential_impro"), 3, 137, -16777216, false);
		// -6750208 is ARGB 0xFF990000, a darker red. The black string drawn next shares row 158
		// and starts at x 90.
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.lite_or_normal.label_terror_version_not_available_yet"), 6, 158, -6750208, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.lite_or_normal.label_you_dont_have_the_balls_to_tu"), 90, 158, -16777216, false);
		// This row is drawn last but placed at y 105, between the rows ending at 85 and the rows
		// starting at 127. Draw order does not affect the layout.
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.lite_or_normal.label_easy_version_adds_possible_basi"), 1, 105, -16777216, false);
	}

	@Override
	public void init() {
		super.init();
		// Button ids follow creation order, not screen order. From left to right the buttons are
		// lite, id 0, at x 4 to 91; easy, id 3, at 95 to 182; normal, id 1, at 188 to 286; and
		// terror, id 2, at 291 to 394. All four fit inside the 400-wide image.
		button_lite_version = Button.builder(Component.translatable("gui.hostile_civilization.lite_or_normal.button_lite_version"), e -> {
			int x = LiteOrNormalScreen.this.x;
			int y = LiteOrNormalScreen.this.y;
			int z = LiteOrNormalScreen.this.z;
			// The choice goes to the server and is also applied on the client at once, using the
			// same id and position.
			PacketDistributor.sendToServer(new LiteOrNormalButtonMessage(0, x, y, z));
			LiteOrNormalButtonMessage.handleButtonAction(LiteOrNormalScreen.this.entity, 0, x, y, z);
		}).bounds(this.leftPos + 4, this.topPos + 42, 87, 20).build();
		this.addRenderableWidget(button_lite_version);
		button_normal_version = Button.builder(Component.translatable("gui.hostile_civilization.lite_or_normal.button_normal_version"), e -> {
			int x = LiteOrNormalScreen.this.x;
			int y = LiteOrNormalScreen.this.y;
			int z = LiteOrNormalScreen.this.z;
			PacketDistributor.sendToServer(new LiteOrNormalButtonMessage(1, x, y, z));
			LiteOrNormalButtonMessage.handleButtonAction(LiteOrNormalScreen.this.entity, 1, x, y, z);
		}).bounds(this.leftPos + 188, this.topPos + 41, 98, 20).build();
		this.addRenderableWidget(button_normal_version);
		// Terror sends id 2 in the same way as the other buttons. What that id does depends only
		// on LiteOrNormalButtonMessage.handleButtonAction.
		button_terror_version = Button.builder(Component.translatable("gui.hostile_civilization.lite_or_normal.button_terror_version"), e -> {
			int x = LiteOrNormalScreen.this.x;
			int y = LiteOrNormalScreen.this.y;
			int z = LiteOrNormalScreen.this.z;
			PacketDistributor.sendToServer(new LiteOrNormalButtonMessage(2, x, y, z));
			LiteOrNormalButtonMessage.handleButtonAction(LiteOrNormalScreen.this.entity, 2, x, y, z);
		}).bounds(this.leftPos + 291, this.topPos + 41, 103, 20).build();
		this.addRenderableWidget(button_terror_version);
		button_easy_version = Button.builder(Component.translatable("gui.hostile_civilization.lite_or_normal.button_easy_version"), e -> {
			int x = LiteOrNormalScreen.this.x;
			int y = LiteOrNormalScreen.this.y;
			int z = LiteOrNormalScreen.this.z;
			PacketDistributor.sendToServer(new LiteOrNormalButtonMessage(3, x, y, z));
			LiteOrNormalButtonMessage.handleButtonAction(LiteOrNormalScreen.this.entity, 3, x, y, z);
		}).bounds(this.leftPos + 95, this.topPos + 41, 87, 20).build();
		this.addRenderableWidget(button_easy_version);
	}
}
