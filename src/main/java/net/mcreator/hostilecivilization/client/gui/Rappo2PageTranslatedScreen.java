/*
 * Draws a page of localized text over a photo centred on the screen, with an exit button below the
 * text. The constructor copies the world, block coordinates and player from the menu, and the exit
 * button forwards those coordinates as action 0, both in a message to the server and to a direct
 * handler call on the client. Escape closes the container through the player instead of using the
 * default path. Single-player play pauses while the page is shown.
 */
package net.mcreator.hostilecivilization.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import net.mcreator.hostilecivilization.init.HostileCivilizationModScreens;
import net.mcreator.hostilecivilization.network.Rappo2PageTranslatedButtonMessage;
import net.mcreator.hostilecivilization.world.inventory.Rappo2PageTranslatedMenu;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.network.PacketDistributor;

public class Rappo2PageTranslatedScreen extends AbstractContainerScreen<Rappo2PageTranslatedMenu> implements HostileCivilizationModScreens.ScreenAccessor {
	private final Level world;
	/**
	 * These coordinates come from the menu and are only read by the exit button's handler, which
	 * forwards them unchanged.
	 */
	private final int x, y, z;
	private final Player entity;
	private boolean menuStateUpdateActive = false;
	private Button button_exit;

	public Rappo2PageTranslatedScreen(Rappo2PageTranslatedMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// AbstractContainerScreen computes leftPos as (width - imageWidth) / 2, so with zero width
		// and height the origin is the window centre; a 427 by 240 scaled window gives 213 and
		// 120.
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
		// True makes the game pause in single-player while this screen is open.
		return true;
	}

	private static final ResourceLocation texture = ResourceLocation.parse("hostile_civilization:textures/screens/rappo_2_page_translated.png");

	@Override
	public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		super.render(guiGraphics, mouseX, mouseY, partialTicks);
		// Tooltips are drawn after super.render has finished the background, widgets and labels,
		// so they stay on top.
		this.renderTooltip(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void renderBg(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		// The shader colour is reset to opaque white so the photo is not tinted by colour state
		// left from earlier drawing.
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();

		guiGraphics.blit(texture, this.leftPos, this.topPos, 0, 0, this.imageWidth, this.imageHeight, this.imageWidth, this.imageHeight);
		// The 160 by 245 photo is drawn whole with its corner at -79, -119, covering -79 to 81
		// across and -119 to 126 down from the centre.
		guiGraphics.blit(ResourceLocation.parse("hostile_civilization:textures/screens/gui_photo_old_1_optimized_1.png"), this.leftPos - 79, this.topPos - 119, 0, 0, 160, 245, 160, 245);

		// Blending is turned off again so this state does not leak into later drawing.
		RenderSystem.disableBlend();
	}

	@Override
	public boolean keyPressed(int key, int b, int c) {
		// Key code 256 is GLFW escape; the player's closeContainer notifies the server and closes
		// the screen, and returning true consumes the key.
		if (key == 256) {
			this.minecraft.player.closeContainer();
			return true;
		}
		return super.keyPressed(key, b, c);
	}

	@Override
	protected void renderLabels(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// The pose is already translated to leftPos and topPos, so these coordinates are
		// centre-relative; every string is fetched by its language key and drawn in opaque black
		// (0xFF000000) without a shadow.
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.rappo_2_page_translated.label_rappo"), -13, -117, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.rappo_2_page_translated.label_456674_67845678_342_56"), -58, -107, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.rappo_2_page_translated.label_long_ago_our_brothers_set_out_fo"), -70, -98, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.rappo_2_page_translated.label_out_for_the_end"), -71, -89, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.rappo_2_page_translated.label_they_took_smasheraus_raideraus"), -73, -80, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.rappo_2_page_translated.label_raideraus_2_leaders_and_40_warr"), -75, -70, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.rappo_2_page_translated.label_warriors"), -75, -61, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.rappo_2_page_translated.label_when_they_defeated_the_dragon_an"), -75, -52, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.rappo_2_page_translated.label_and_wanted_to_go_deeper"), -75, -42, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.rappo_2_page_translated.label_unfortunately_some_strong_and_p"), -78, -31, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.rappo_2_page_translated.label_powerful_force_killed_them"), -77, -21, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.rappo_2_page_translated.label_no_bodies_no_signs_we_found_no"), -78, -11, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.rappo_2_page_translated.label_nothing_they_disappeared"), -77, 0, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.rappo_2_page_translated.label_since_then_we_have_not_entered_t"), -79, 11, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.rappo_2_page_translated.label_the_end_dimension_anymore"), -74, 21, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.rappo_2_page_translated.label_we_also_noticed_that_masked_are"), -76, 32, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.rappo_2_page_translated.label_are_there"), -77, 43, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.rappo_2_page_translated.label_they_have_their_own_bases"), -78, 53, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.rappo_2_page_translated.label_why_did_something_attack_us"), -77, 64, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.rappo_2_page_translated.label_but_not_them"), -76, 74, -16777216, false);
		// The last row starts at y 84; with the font's 9-pixel line height it ends at about 93,
		// clear of the exit button's top edge at 98.
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.rappo_2_page_translated.label_help_but_they_didnt_agree"), -76, 84, -16777216, false);
	}

	@Override
	public void init() {
		super.init();
		// A click sends action 0 with the menu's coordinates to the server and also calls the same
		// handler on the client with the local player.
		button_exit = Button.builder(Component.translatable("gui.hostile_civilization.rappo_2_page_translated.button_exit"), e -> {
			int x = this.x;
			int y = this.y;
			PacketDistributor.sendToServer(new Rappo2PageTranslatedButtonMessage(0, x, y, z));
			Rappo2PageTranslatedButtonMessage.handleButtonAction(entity, 0, x, y, z);
		}).bounds(this.leftPos - 18, this.topPos + 98, 46, 20).build();
		this.addRenderableWidget(button_exit);
	}
}
