/*
 * Shows the first page of a guide as a pause screen. It draws a backdrop photo, a header image, a
 * column of translated text lines, and Exit and Next Page text buttons. Its image size is zero, so
 * the inherited layout puts leftPos and topPos at the screen center, and every drawing offset here
 * is measured from that point. The constructor copies the block position and player from the menu.
 * init builds the buttons: each sends a BurrowerGuidePage1ButtonMessage with its index and that
 * position to the server, and also runs the same message's handleButtonAction on the client.
 */
package net.mcreator.hostilecivilization.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import net.mcreator.hostilecivilization.init.HostileCivilizationModScreens;
import net.mcreator.hostilecivilization.network.BurrowerGuidePage1ButtonMessage;
import net.mcreator.hostilecivilization.world.inventory.BurrowerGuidePage1Menu;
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

public class BurrowerGuidePage1Screen extends AbstractContainerScreen<BurrowerGuidePage1Menu> implements HostileCivilizationModScreens.ScreenAccessor {
	private final Level world;
	/**
	 * Block position copied from the menu and passed unchanged in every button message and local
	 * button action.
	 */
	private final int x, y, z;
	private final Player entity;
	private boolean menuStateUpdateActive = false;
	private Button button_exit;
	private Button button_next_page;

	/**
	 * Zero width and height make the inherited init center the screen origin, for example (480 -
	 * 0) / 2 = 240 on a 480-wide window, and make the main texture blit in renderBg cover a
	 * zero-sized area.
	 */
	public BurrowerGuidePage1Screen(BurrowerGuidePage1Menu container, Inventory inventory, Component text) {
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

	private static final ResourceLocation texture = ResourceLocation.parse("hostile_civilization:textures/screens/burrower_guide_page_1.png");

	@Override
	public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		super.render(guiGraphics, mouseX, mouseY, partialTicks);
		// Tooltips are drawn after super.render so they appear on top of the widgets and labels.
		this.renderTooltip(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void renderBg(GuiGraphics guiGraphics, float partialTicks, int mouseX, int mouseY) {
		// Resets the tint to opaque white and turns on standard alpha blending so transparent
		// image pixels blend over what is behind; blending is switched off at the end so later
		// drawing is not affected.
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		guiGraphics.blit(texture, this.leftPos, this.topPos, 0, 0, this.imageWidth, this.imageHeight, this.imageWidth, this.imageHeight);
		// The 160 by 245 photo starts 79 left of and 118 above the center, so it spans from
		// center-79 to center+81 horizontally and forms the backdrop for the labels and buttons.
		guiGraphics.blit(ResourceLocation.parse("hostile_civilization:textures/screens/gui_photo_old_1_optimized_1.png"), this.leftPos - 79, this.topPos - 118, 0, 0, 160, 245, 160, 245);

		// A 120 by 15 header image starting 60 left of center, so it is horizontally centered,
		// placed just inside the top of the photo.
		guiGraphics.blit(ResourceLocation.parse("hostile_civilization:textures/screens/579e86520dadae3dd52bf0f31c00ca5605d509a0da39a3ee5e6b4b0d3255bfef95601890afd80709da39a3ee5e6b4b0d3255bfef95601890afd807090867e187567f965b1a3985dde46e8119.png"), this.leftPos - 60, this.topPos - 115, 0, 0, 120, 15, 120, 15);
		RenderSystem.disableBlend();
	}

	@Override
	public boolean keyPressed(int key, int b, int c) {
		// Key code 256 is the GLFW Escape key; closing through the player ends the container, and
		// returning true stops the default key handling.
		if (key == 256) {
			this.minecraft.player.closeContainer();
			return true;
		}
		return super.keyPressed(key, b, c);
	}

	@Override
	protected void renderLabels(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// Labels are drawn relative to leftPos and topPos, so x -78 lies left of the center. The
		// color -16777216 is 0xFF000000, opaque black, and false turns the text shadow off. The
		// rows step down about 10 pixels each, from y -100 to y 89.
		guiGraphics.drawString(font, Component.translatable("gui.hostile_civilization.burrower_guide_page_1.label_graktesh_castaways"), -78, -100, -16777216, false);
		guiGraphics.drawString(font, Component.translatable("gui.hostile_civilization.burrower_guide_page_1.label_grak_player"), -78, -91, -16777216, false);
		guiGraphics.drawString(font, Component.translatable("gui.hostile_civilization.burrower_guide_page_1.label_ruktar_warehouse"), -78, -81, -16777216, false);
		guiGraphics.drawString(font, Component.translatable("gui.hostile_civilization.burrower_guide_page_1.label_melok_leader"), -78, -71, -16777216, false);
		guiGraphics.drawString(font, Component.translatable("gui.hostile_civilization.burrower_guide_page_1.label_shuh_follow"), -78, -61, -16777216, false);
		guiGraphics.drawString(font, Component.translatable("gui.hostile_civilization.burrower_guide_page_1.label_deskaltoer_kill"), -78, -51, -16777216, false);
		guiGraphics.drawString(font, Component.translatable("gui.hostile_civilization.burrower_guide_page_1.label_fifi_pomywate_greetings_my_fr"), -78, -41, -16777216, false);
		guiGraphics.drawString(font, Component.translatable("gui.hostile_civilization.burrower_guide_page_1.label_pomywate_greetings"), -78, -31, -16777216, false);
		guiGraphics.drawString(font, Component.translatable("gui.hostile_civilization.burrower_guide_page_1.label_zundak_ven_torro_the_sun_rose"), -78, -20, -16777216, false);
		guiGraphics.drawString(font, Component.translatable("gui.hostile_civilization.burrower_guide_page_1.label_wreth_coal"), -77, -8, -16777216, false);
		guiGraphics.drawString(font, Component.translatable("gui.hostile_civilization.burrower_guide_page_1.label_rog_report"), -77, 2, -16777216, false);
		guiGraphics.drawString(font, Component.translatable("gui.hostile_civilization.burrower_guide_page_1.label_whkuyrhwqw"), -77, 12, -16777216, false);
		guiGraphics.drawString(font, Component.translatable("gui.hostile_civilization.burrower_guide_page_1.label_erythtweqgfewqwrfgh_damaged"), -78, 23, -16777216, false);
		guiGraphics.drawString(font, Component.translatable("gui.hostile_civilization.burrower_guide_page_1.label_zbvhlqwtgsdas_we_found"), -77, 34, -16777216, false);
		guiGraphics.drawString(font, Component.translatable("gui.hostile_civilization.burrower_guide_page_1.label_mhgfnbcc_special"), -77, 45, -16777216, false);
		guiGraphics.drawString(font, Component.translatable("gui.hostile_civilization.burrower_guide_page_1.label_uwernfgqw_ore"), -77, 56, -16777216, false);
		guiGraphics.drawString(font, Component.translatable("gui.hostile_civilization.burrower_guide_page_1.label_mbfhfjerete_we_will"), -77, 67, -16777216, false);
		guiGraphics.drawString(font, Component.translatable("gui.hostile_civilization.burrower_guide_page_1.label_sdfhesr_craft"), -77, 78, -16777216, false);
		guiGraphics.drawString(font, Component.translatable("gui.hostile_civilization.burrower_guide_page_1.label_zxcfghwet_armors"), -76, 89, -16777216, false);
	}

	@Override
	public void init() {
		super.init();
		// Exit sits at center-76, 106 below the center. Its handler sends index 0 with the menu
		// position to the server and runs the same action locally, so both sides process the
		// press.
		button_exit = new PlainTextButton(this.leftPos + -76, this.topPos + 106, 46, 20, Component.translatable("gui.hostile_civilization.burrower_guide_page_1.button_exit"), e -> {
			PacketDistributor.sendToServer(new BurrowerGuidePage1ButtonMessage(0, x, y, z));
			BurrowerGuidePage1ButtonMessage.handleButtonAction(entity, 0, x, y, z);
		}, font);
		this.addRenderableWidget(button_exit);
		// Next Page uses index 1; the index, not the label, selects which action
		// handleButtonAction performs on either side.
		button_next_page = new PlainTextButton(this.leftPos + 28, this.topPos + 106, 72, 20, Component.translatable("gui.hostile_civilization.burrower_guide_page_1.button_next_page"), e -> {
			PacketDistributor.sendToServer(new BurrowerGuidePage1ButtonMessage(1, x, y, z));
			BurrowerGuidePage1ButtonMessage.handleButtonAction(entity, 1, x, y, z);
		}, font);
		this.addRenderableWidget(button_next_page);
	}
}
