/*
 * Shows the third guide page as a client screen that pauses the game, built on a container menu.
 * The constructor copies the world, the x, y, z position and the player from the GuidePage3Menu,
 * and sets a zero image size so leftPos and topPos land on the screen centre. Each frame, render
 * runs the inherited pass, which calls renderBg for the images and renderLabels for the 21
 * translated text rows, and then draws tooltips. init adds two plain-text buttons. Each button
 * sends a GuidePage3ButtonMessage with id 0 or 1 to the server and also runs the same action on
 * the client.
 */
package net.mcreator.hostilecivilization.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import net.mcreator.hostilecivilization.init.HostileCivilizationModScreens;
import net.mcreator.hostilecivilization.network.GuidePage3ButtonMessage;
import net.mcreator.hostilecivilization.world.inventory.GuidePage3Menu;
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

public class GuidePage3Screen extends AbstractContainerScreen<GuidePage3Menu> implements HostileCivilizationModScreens.ScreenAccessor {
	private final Level world;
	/**
	 * The position is copied from the menu once, at construction, and is passed unchanged in both
	 * button messages alongside the action id.
	 */
	private final int x, y, z;
	private final Player entity;
	private boolean menuStateUpdateActive = false;
	private Button button_next_page;
	private Button button_back;

	public GuidePage3Screen(GuidePage3Menu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// With a zero image size, AbstractContainerScreen.init computes leftPos = (width - 0) / 2.
		// On a 480 by 270 scaled window that gives leftPos 240 and topPos 135, so every offset in
		// this class is measured from the screen centre.
		this.imageWidth = 0;
		this.imageHeight = 0;
	}

	@Override
	public void updateMenuState(int elementType, String name, Object elementState) {
		// The flag is true only between these two assignments, and none of the three arguments is
		// read.
		menuStateUpdateActive = true;
		menuStateUpdateActive = false;
	}

	@Override
	public boolean isPauseScreen() {
		return true;
	}

	private static final ResourceLocation texture = ResourceLocation.parse("hostile_civilization:textures/screens/guide_page_3.png");

	@Override
	public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		// The inherited render draws the background through renderBg, then the widgets, then the
		// labels. Tooltips are drawn afterwards so they sit on top of all of them.
		super.render(guiGraphics, mouseX, mouseY, partialTicks);
		this.renderTooltip(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void renderBg(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		// A white shader colour keeps the textures untinted, and blending lets the transparent PNG
		// pixels show what is behind them. Blending is switched off again at the end so later GUI
		// draws are unaffected.
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		guiGraphics.blit(texture, this.leftPos, this.topPos, 0, 0, this.imageWidth, this.imageHeight, this.imageWidth, this.imageHeight);
		// The 160 by 245 backdrop starts 79 pixels left of and 118 pixels above the centre. It
		// therefore spans x -79 to 81 and y -118 to 127, which encloses the label column and the
		// button row at y 105 to 126.
		guiGraphics.blit(ResourceLocation.parse("hostile_civilization:textures/screens/gui_photo_old_1_optimized_1.png"), this.leftPos - 79, this.topPos - 118, 0, 0, 160, 245, 160, 245);
		// This is a 130 by 16 strip near the top of the backdrop, from x -63 to 67 and starting
		// one pixel below the backdrop's top edge.
		guiGraphics.blit(ResourceLocation.parse("hostile_civilization:textures/screens/bc514523313c8e80accde42ccb93cbb993163878da39a3ee5e6b4b0d3255bfef95601890afd80709da39a3ee5e6b4b0d3255bfef95601890afd807093dc01c056a1427e289011d693c7e2bd1.png"), this.leftPos - 63, this.topPos - 117, 0, 0, 130, 16, 130, 16);
		RenderSystem.disableBlend();
	}

	@Override
	public boolean keyPressed(int key, int b, int c) {
		// 256 is the GLFW code for Escape. It closes the player's container, and returning true
		// keeps the base class from handling the key a second time.
		if (key == 256) {
			this.minecraft.player.closeContainer();
			return true;
		}
		return super.keyPressed(key, b, c);
	}

	@Override
	protected void renderLabels(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// These coordinates are relative to leftPos/topPos, so negative values lie left of and
		// above centre. -16777216 is 0xFF000000, opaque black, and the final false turns off the
		// drop shadow. Rows step 9 to 10 pixels, about one font line plus a small gap.
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.guide_page_3.label_graktesh_castaways"), -78, -100, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.guide_page_3.label_grak_player"), -78, -91, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.guide_page_3.label_ruktar_warehouse"), -78, -81, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.guide_page_3.label_melok_leader"), -78, -71, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.guide_page_3.label_shuh_follow"), -78, -61, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.guide_page_3.label_deskaltoer_kill"), -78, -51, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.guide_page_3.label_fifi_pomywate_greetings_my_fr"), -78, -41, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.guide_page_3.label_pomywate_greetings"), -78, -31, -16777216, false);
		// From here the rows step by 9 and the x moves to -77. The last row, at y 86, plus one
		// font line still ends above the buttons at y 105.
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.guide_page_3.label_zundak_ven_torro_the_sun_rose"), -78, -22, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.guide_page_3.label_wreth_coal"), -77, -13, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.guide_page_3.label_ing_out"), -78, -4, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.guide_page_3.label_evaruztu_eavesdrop"), -78, 5, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.guide_page_3.label_plasher_plantation"), -77, 14, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.guide_page_3.label_rappo_report"), -77, 23, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.guide_page_3.label_kosse_container"), -77, 32, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.guide_page_3.label_harbc_hard"), -77, 41, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.guide_page_3.label_maszin"), -77, 50, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.guide_page_3.label_assareget_another"), -77, 59, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.guide_page_3.label_dobtrsz_good"), -77, 68, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.guide_page_3.label_koaer_what"), -77, 77, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.guide_page_3.label_fmviargwe_congratulations"), -77, 86, -16777216, false);
	}

	@Override
	public void init() {
		super.init();
		// The next-page button sits at centre x +49, y +105 and sends action id 0. Its text comes
		// from the language file key.
		button_next_page = new PlainTextButton(this.leftPos + 49, this.topPos + 105, 72, 20, Component.translatable("gui.hostile_civilization.guide_page_3.button_next_page"), e -> {
			int x = GuidePage3Screen.this.x;
			int y = GuidePage3Screen.this.y;
			int z = GuidePage3Screen.this.z;
			// The message goes to the server, and handleButtonAction then runs immediately on the
			// client with the same player, id and position, so both sides act on one click.
			PacketDistributor.sendToServer(new GuidePage3ButtonMessage(0, x, y, z));
			GuidePage3ButtonMessage.handleButtonAction(GuidePage3Screen.this.entity, 0, x, y, z);
		}, this.font);
		this.addRenderableWidget(button_next_page);
		// The back button sends action id 1. Its x of -79 lines it up with the backdrop's left
		// edge.
		button_back = new PlainTextButton(this.leftPos - 79, this.topPos + 106, 46, 20, Component.translatable("gui.hostile_civilization.guide_page_3.button_back"), e -> {
			int x = GuidePage3Screen.this.x;
			int y = GuidePage3Screen.this.y;
			int z = GuidePage3Screen.this.z;
			PacketDistributor.sendToServer(new GuidePage3ButtonMessage(1, x, y, z));
			GuidePage3ButtonMessage.handleButtonAction(GuidePage3Screen.this.entity, 1, x, y, z);
		}, this.font);
		this.addRenderableWidget(button_back);
	}
}
