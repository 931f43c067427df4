/*
 * Shows one page as a photo centred on the screen, with a column of text lines looked up by
 * language key and an exit button underneath. The menu passed to the constructor supplies the
 * world, coordinates and player. Clicking the exit button sends action 0 with those coordinates to
 * the server and runs the matching handler on the client too. The escape key closes the container
 * through the player, and the page pauses single-player play while open.
 */
package net.mcreator.hostilecivilization.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import net.mcreator.hostilecivilization.init.HostileCivilizationModScreens;
import net.mcreator.hostilecivilization.network.Rappo2PageButtonMessage;
import net.mcreator.hostilecivilization.world.inventory.Rappo2PageMenu;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.network.PacketDistributor;

public class Rappo2PageScreen extends AbstractContainerScreen<Rappo2PageMenu> implements HostileCivilizationModScreens.ScreenAccessor {
	private final Level world;
	private final int x, y, z;
	private final Player entity;
	private boolean menuStateUpdateActive = false;
	private Button button_exit;

	/**
	 * The menu must already carry its world, coordinates and player, because they are read once
	 * here and kept in final fields.
	 */
	public Rappo2PageScreen(Rappo2PageMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// A zero image size makes the parent centre leftPos and topPos in the window, which all
		// later offsets build on.
		this.imageWidth = 0;
		this.imageHeight = 0;
	}

	@Override
	public void updateMenuState(int elementType, String name, Object elementState) {
		menuStateUpdateActive = true;

		menuStateUpdateActive = false;
	}

	@Override
	public boolean isPauseScreen() {
		return true;
	}

	private static final ResourceLocation texture = ResourceLocation.parse("hostile_civilization:textures/screens/rappo_2_page.png");

	@Override
	public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		// The super call draws the background, the widgets and the labels in that order; the
		// tooltip pass comes last so it appears above them.
		super.render(guiGraphics, mouseX, mouseY, partialTicks);
		this.renderTooltip(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void renderBg(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		RenderSystem.setShaderColor(1, 1, 1, 1);
		// Blending is enabled so the photo's alpha channel is respected; it is switched off again
		// after drawing so later rendering does not inherit it.
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();

		guiGraphics.blit(texture, this.leftPos, this.topPos, 0, 0, this.imageWidth, this.imageHeight, this.imageWidth, this.imageHeight);
		// The photo's 160 by 245 pixels are copied one to one, its top-left corner placed at -79,
		// -119 from the centre.
		guiGraphics.blit(ResourceLocation.parse("hostile_civilization:textures/screens/gui_photo_old_1_optimized_1.png"), this.leftPos - 79, this.topPos - 119, 0, 0, 160, 245, 160, 245);

		RenderSystem.disableBlend();
	}

	@Override
	public boolean keyPressed(int key, int b, int c) {
		if (key == 256) {
			// Escape (GLFW key 256) closes the container through the player, so the server learns
			// of the close as well; true marks the key as handled.
			this.minecraft.player.closeContainer();
			return true;
		}
		return super.keyPressed(key, b, c);
	}

	@Override
	protected void renderLabels(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// Coordinates here are relative to leftPos and topPos, since the parent translates before
		// calling this; the colour 0xFF000000 is opaque black and false turns off the drop shadow.
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.rappo_2_page.label_rappo"), -13, -117, -16777216, false);
		// Unlike a left-aligned column, the x offsets vary from -30 to -76, so each line starts at
		// its own indent; a line at -30 begins 46 pixels right of one at -76, while rows still
		// step about 10 to 13 pixels downward.
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.rappo_2_page.label_456674_67845678_342_56"), -55, -104, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.rappo_2_page.label_456_5786_56784_23456_2463_987_5"), -64, -93, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.rappo_2_page.label_8_7_56_23_899_55_234_756"), -59, -82, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.rappo_2_page.label_4_314_5_6574_76_8"), -40, -71, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.rappo_2_page.label_234_56_675_89_6_234_6567"), -62, -60, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.rappo_2_page.label_342_67_785_987_59_84"), -47, -49, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.rappo_2_page.label_1234_234_564578978"), -41, -36, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.rappo_2_page.label_34_65_78546675_34_6787"), -75, -25, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.rappo_2_page.label_124_995_948_592173548_453"), -62, -15, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.rappo_2_page.label_45_65_783_5_567689_567_5234"), -69, -4, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.rappo_2_page.label_134_134_3124_111_95_93458_9315"), -76, 7, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.rappo_2_page.label_234_56785978_56_345_143"), -57, 17, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.rappo_2_page.label_1234_349_4589_23459_078_756_3214"), -72, 29, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.rappo_2_page.label_4398_13489_7_345_876"), -48, 39, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.rappo_2_page.label_134_675_867_98_67_324"), -49, 48, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.rappo_2_page.label_5_675_78_89_5_3245_9785634"), -65, 59, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.rappo_2_page.label_345_678_97_564_234_12345774"), -69, 70, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.rappo_2_page.label_13_3465567785"), -30, 81, -16777216, false);
	}

	@Override
	public void init() {
		super.init();
		// The click handler sends id 0 and the menu's coordinates in a button message to the
		// server, then calls the same handler locally with the client's player.
		button_exit = Button.builder(Component.translatable("gui.hostile_civilization.rappo_2_page.button_exit"), e -> {
			int x = this.x;
			int y = this.y;
			PacketDistributor.sendToServer(new Rappo2PageButtonMessage(0, x, y, z));
			Rappo2PageButtonMessage.handleButtonAction(entity, 0, x, y, z);
		}).bounds(this.leftPos - 18, this.topPos + 98, 46, 20).build();
		// init runs again on each resize, and leftPos and topPos are recomputed first, so the
		// button is rebuilt at the new centre.
		this.addRenderableWidget(button_exit);
	}
}
