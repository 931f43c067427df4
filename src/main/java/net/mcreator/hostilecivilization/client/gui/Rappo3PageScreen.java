/*
 * Shows a fixed page of translatable text lines over a photo texture centred on the screen, with
 * one exit button. Position and player are copied from the menu when the screen is built. The
 * button sends them with id 0 to the server in a Rappo3PageButtonMessage and also runs that
 * message's handler on the client. Escape closes the player's container, and the screen reports
 * itself as a pause screen.
 */
package net.mcreator.hostilecivilization.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import net.mcreator.hostilecivilization.init.HostileCivilizationModScreens;
import net.mcreator.hostilecivilization.network.Rappo3PageButtonMessage;
import net.mcreator.hostilecivilization.world.inventory.Rappo3PageMenu;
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

public class Rappo3PageScreen extends AbstractContainerScreen<Rappo3PageMenu> implements HostileCivilizationModScreens.ScreenAccessor {
	private final Level world;
	private final int x, y, z;
	private final Player entity;
	private boolean menuStateUpdateActive = false;
	private Button button_exit;

	/**
	 * Zero image size makes the base class put leftPos and topPos at the screen centre, since it
	 * computes (width - imageWidth) / 2. Every offset below is therefore relative to the centre;
	 * for example, a 400-pixel-wide window gives leftPos 200.
	 */
	public Rappo3PageScreen(Rappo3PageMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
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

	private static final ResourceLocation texture = ResourceLocation.parse("hostile_civilization:textures/screens/rappo_3_page.png");

	@Override
	public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		super.render(guiGraphics, mouseX, mouseY, partialTicks);
		this.renderTooltip(guiGraphics, mouseX, mouseY);
	}

	/**
	 * The photo is 160 by 245 pixels with its corner at leftPos - 81 and topPos - 120, so it spans
	 * from 81 left to 79 right of centre and from 120 above to 125 below. Shader colour is reset
	 * to opaque white so earlier tinting does not carry over, and blending is on only while these
	 * blits run.
	 */
	@Override
	protected void renderBg(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		guiGraphics.blit(texture, this.leftPos, this.topPos, 0, 0, this.imageWidth, this.imageHeight, this.imageWidth, this.imageHeight);
		guiGraphics.blit(ResourceLocation.parse("hostile_civilization:textures/screens/gui_photo_old_1_optimized_1.png"),
				this.leftPos - 81 + 0, this.topPos - 120 + 0, 0, 0, 160, 245, 160, 245);
		RenderSystem.disableBlend();
	}

	@Override
	public boolean keyPressed(int key, int b, int c) {
		// Key code 256 is GLFW's Escape key; returning true keeps the base class from handling the
		// same key again.
		if (key == 256) {
			this.minecraft.player.closeContainer();
			return true;
		}
		return super.keyPressed(key, b, c);
	}

	/**
	 * Positions are offsets from the centre, so rows from y = -117 to 24 sit inside the photo.
	 * -16777216 is 0xFF000000, opaque black, and false turns off the shadow. Overriding this
	 * method means the base class's title and inventory labels are not drawn.
	 */
	@Override
	protected void renderLabels(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.rappo_3_page.label_rappo"), -13, -117, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.rappo_3_page.label_99999999999999999999999999999999"), -69, -102, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.rappo_3_page.label_0000000000000000000000"), -58, -92, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.rappo_3_page.label_88888888888888888888888"), -60, -82, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.rappo_3_page.label_9999999999999999999999999999"), -71, -72, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.rappo_3_page.label_00000000000000000000000000000000"), -68, -62, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.rappo_3_page.label_77777777777777777"), -40, -52, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.rappo_3_page.label_222222222222222222222222222"), -65, -41, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.rappo_3_page.label_5555555555555555555555"), -55, -29, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.rappo_3_page.label_12345123451234512345123451234512"), -64, -18, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.rappo_3_page.label_1344444444444444444"), -46, -6, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.rappo_3_page.label_899999999999999999"), -42, 4, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.rappo_3_page.label_89999999999908"), -31, 14, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.rappo_3_page.label_00000000000000000000"), -44, 24, -16777216, false);
	}

	@Override
	public void init() {
		// This must run first because it sets the leftPos and topPos that the button bounds use;
		// init runs again on resize, which rebuilds the button at the new centre.
		super.init();
		button_exit = Button.builder(Component.translatable("gui.hostile_civilization.rappo_3_page.button_exit"), e -> {
			if (true) {
				int x = Rappo3PageScreen.this.x;
				int y = Rappo3PageScreen.this.y;
				int z = Rappo3PageScreen.this.z;
				// Sends button id 0 and the coordinates to the server, then calls the same handler
				// locally with the client's player.
				PacketDistributor.sendToServer(new Rappo3PageButtonMessage(0, x, y, z), new CustomPacketPayload[0]);
				Rappo3PageButtonMessage.handleButtonAction(entity, 0, x, y, z);
			}
		}).bounds(this.leftPos + -18, this.topPos + 98, 46, 20).build();
		this.addRenderableWidget(button_exit);
	}
}
