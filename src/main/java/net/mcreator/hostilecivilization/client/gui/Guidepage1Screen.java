/*
 * Shows the first guide page as a client screen that pauses the game. It uses the same layout
 * scheme as the other guide pages, with an exit button in place of a back button. The constructor
 * takes the world, position and player from Guidepage1Menu and uses a zero image size, so all
 * drawing is offset from the screen centre. renderBg stacks the backdrop and the header strip, and
 * renderLabels writes 19 translated rows. The two buttons send Guidepage1ButtonMessage ids 0 and 1
 * to the server and apply the same id locally through handleButtonAction.
 */
package net.mcreator.hostilecivilization.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import net.mcreator.hostilecivilization.init.HostileCivilizationModScreens;
import net.mcreator.hostilecivilization.network.Guidepage1ButtonMessage;
import net.mcreator.hostilecivilization.world.inventory.Guidepage1Menu;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.PlainTextButton;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.network.PacketDistributor;

public class Guidepage1Screen extends AbstractContainerScreen<Guidepage1Menu> implements HostileCivilizationModScreens.ScreenAccessor {
	private final Level world;
	private final int x, y, z;
	private final Player entity;
	private boolean menuStateUpdateActive = false;
	private Button button_next_page;
	private Button button_exit;

	public Guidepage1Screen(Guidepage1Menu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// Because the image size is zero, init puts leftPos and topPos at half the window size.
		// For example, a 320 by 180 scaled window gives 160 and 90.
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
		// The single-player game stays paused for as long as this screen is shown.
		return true;
	}

	private static final ResourceLocation texture = ResourceLocation.parse("hostile_civilization:textures/screens/guidepage_1.png");

	@Override
	public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		super.render(guiGraphics, mouseX, mouseY, partialTicks);
		this.renderTooltip(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void renderBg(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		// Untinted colour and standard alpha blending apply only to the blits between here and
		// disableBlend.
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		guiGraphics.blit(texture, this.leftPos, this.topPos, 0, 0, this.imageWidth, this.imageHeight, this.imageWidth, this.imageHeight);
		// The backdrop covers x -79 to 81 and y -118 to 127 around the centre, and every label and
		// button offset is chosen to fall on it.
		guiGraphics.blit(ResourceLocation.parse("hostile_civilization:textures/screens/gui_photo_old_1_optimized_1.png"), this.leftPos - 79, this.topPos - 118, 0, 0, 160, 245, 160, 245);
		guiGraphics.blit(ResourceLocation.parse("hostile_civilization:textures/screens/bc514523313c8e80accde42ccb93cbb993163878da39a3ee5e6b4b0d3255bfef95601890afd80709da39a3ee5e6b4b0d3255bfef95601890afd807093dc01c056a1427e289011d693c7e2bd1.png"), this.leftPos - 63, this.topPos - 117, 0, 0, 130, 16, 130, 16);
		RenderSystem.disableBlend();
	}

	@Override
	public boolean keyPressed(int key, int b, int c) {
		// The GLFW Escape code closes the container instead of passing the key on, and true marks
		// the key as consumed.
		if (key == 256) {
			this.minecraft.player.closeContainer();
			return true;
		}
		return super.keyPressed(key, b, c);
	}

	@Override
	protected void renderLabels(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// The base class translates to leftPos, topPos before calling this method, so these
		// coordinates are centre-relative. Each colour value of -16777216 is ARGB 0xFF000000,
		// full-alpha black, drawn without a shadow.
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.guidepage_1.label_graktesh_castaways"), -78, -100, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.guidepage_1.label_grak_player"), -78, -91, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.guidepage_1.label_ruktar_warehouse"), -78, -81, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.guidepage_1.label_melok_leader"), -78, -71, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.guidepage_1.label_shuh_follow"), -78, -61, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.guidepage_1.label_deskaltoer_kill"), -78, -51, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.guidepage_1.label_fifi_pomywate_greetings_my_fr"), -78, -41, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.guidepage_1.label_pomywate_greetings"), -78, -31, -16777216, false);
		// The gaps widen here: -31 to -19 is 12, and later rows step by 10 or 11. As a result the
		// 19 rows run from -100 to 88 while x drifts from -78 to -76.
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.guidepage_1.label_zundak_ven_torro_the_sun_rose"), -78, -19, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.guidepage_1.label_wreth_coal"), -77, -8, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.guidepage_1.label_grak_someone"), -77, 3, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.guidepage_1.label_worr_wreth_burn"), -77, 13, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.guidepage_1.label_kreth_cave"), -77, 24, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.guidepage_1.label_skarn_hunt"), -77, 35, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.guidepage_1.label_witisi_visit"), -76, 46, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.guidepage_1.label_brottu_dolma"), -76, 57, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.guidepage_1.label_mahur_monster"), -76, 67, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.guidepage_1.label_forvet_before"), -76, 78, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.guidepage_1.label_etrushutu_together"), -76, 88, -16777216, false);
	}

	@Override
	public void init() {
		super.init();
		// The next-page button is at centre x +26, y +106 and sends action id 0.
		button_next_page = new PlainTextButton(this.leftPos + 26, this.topPos + 106, 72, 20, Component.translatable("gui.hostile_civilization.guidepage_1.button_next_page"), e -> {
			int x = Guidepage1Screen.this.x;
			int y = Guidepage1Screen.this.y;
			int z = Guidepage1Screen.this.z;
			// The server receives the id and position, and the client runs the same handler at
			// once with its own player.
			PacketDistributor.sendToServer(new Guidepage1ButtonMessage(0, x, y, z));
			Guidepage1ButtonMessage.handleButtonAction(Guidepage1Screen.this.entity, 0, x, y, z);
		}, this.font);
		this.addRenderableWidget(button_next_page);
		// The exit button sends id 1. What id 1 does is decided by
		// Guidepage1ButtonMessage.handleButtonAction, not by this screen.
		button_exit = new PlainTextButton(this.leftPos - 76, this.topPos + 105, 46, 20, Component.translatable("gui.hostile_civilization.guidepage_1.button_exit"), e -> {
			int x = Guidepage1Screen.this.x;
			int y = Guidepage1Screen.this.y;
			int z = Guidepage1Screen.this.z;
			PacketDistributor.sendToServer(new Guidepage1ButtonMessage(1, x, y, z));
			Guidepage1ButtonMessage.handleButtonAction(Guidepage1Screen.this.entity, 1, x, y, z);
		}, this.font);
		this.addRenderableWidget(button_exit);
	}
}
