/*
 * Shows a 358 by 225 text panel for the player's open WhatisRaiderausMenu, with a single back
 * button. The constructor copies the world, player and block position from the menu. Each frame
 * draws the backdrop, two corner icons and translated lines of text placed relative to the panel.
 * Pressing the button sends a WhatisRaiderausButtonMessage with index 0 and the stored position to
 * the server, and also calls handleButtonAction locally with the same values.
 */
package net.mcreator.hostilecivilization.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import net.mcreator.hostilecivilization.init.HostileCivilizationModScreens;
import net.mcreator.hostilecivilization.network.WhatisRaiderausButtonMessage;
import net.mcreator.hostilecivilization.world.inventory.WhatisRaiderausMenu;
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
 * ScreenAccessor requires the updateMenuState hook implemented below.
 */
public class WhatisRaiderausScreen extends AbstractContainerScreen<WhatisRaiderausMenu> implements HostileCivilizationModScreens.ScreenAccessor {
	private final Level world;
	/**
	 * Block position copied from the menu; every click sends it unchanged.
	 */
	private final int x, y, z;
	private final Player entity;
	private boolean menuStateUpdateActive = false;

	private Button button_back;

	public WhatisRaiderausScreen(WhatisRaiderausMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// These are set before init so that the base init centres this wider panel. For example, a
		// screen width of 430 gives leftPos = (430 - 358) / 2 = 36.
		this.imageWidth = 358;
		this.imageHeight = 225;
	}

	@Override
	public void updateMenuState(int elementType, String name, Object elementState) {
		// The flag is false again before the method returns, and the arguments are not kept.
		menuStateUpdateActive = true;
		menuStateUpdateActive = false;
	}

	private static final ResourceLocation texture = ResourceLocation.parse("hostile_civilization:textures/screens/whatis_raideraus.png");

	@Override
	public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		super.render(guiGraphics, mouseX, mouseY, partialTicks);
		this.renderTooltip(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void renderBg(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		// A white shader colour plus blending lets transparent icon pixels show the backdrop; the
		// blending is turned off at the end.
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		// The drawn region equals the texture size, so the whole backdrop is copied unscaled.
		guiGraphics.blit(texture, this.leftPos, this.topPos, 0, 0, this.imageWidth, this.imageHeight, this.imageWidth, this.imageHeight);

		// The same 16-pixel icon is drawn in both top corners. The right copy at 337 ends at 353,
		// leaving a 5-pixel margin inside the 358 width, matching the left copy at 4.
		guiGraphics.blit(ResourceLocation.parse("hostile_civilization:textures/screens/raiderausfragmenti.png"),
				this.leftPos + 4, this.topPos + 4, 0, 0, 16, 16, 16, 16);

		guiGraphics.blit(
				ResourceLocation.parse("hostile_civilization:textures/screens/raiderausfragmenti.png"),
				this.leftPos + 337, this.topPos + 4, 0, 0, 16, 16, 16, 16);

		RenderSystem.disableBlend();
	}

	@Override
	public boolean keyPressed(int key, int b, int c) {
		// Key code 256 closes the menu through the local player and reports the key as handled.
		// Other keys go to the default handling.
		if (key == 256) {
			this.minecraft.player.closeContainer();
			return true;
		}
		return super.keyPressed(key, b, c);
	}

	@Override
	protected void renderLabels(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// Coordinates are relative to the panel because the base class translates before this
		// call. The headings use a different colour value from the body lines.
		guiGraphics.drawString(this.font,
				Component.translatable("gui.hostile_civilization.whatis_raideraus.label_block_remover"), 144, 5,
				-16777012, false);
		guiGraphics.drawString(this.font,
				Component.translatable(
						"gui.hostile_civilization.whatis_raideraus.label_invent_some_new_attack_technolog"), 137,
				88, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.whatis_raideraus.label_empty"), 23, 33,
				-16777216, false);
		guiGraphics.drawString(this.font,
				Component.translatable(
						"gui.hostile_civilization.whatis_raideraus.label_smashers_are_bodyguards_that_can"),
				4, 20, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable(
				"gui.hostile_civilization.whatis_raideraus.label_its_perfect_for_defending_your"), 5, 135,
				-16777216, false);
		guiGraphics.drawString(this.font, Component.translatable(
				"gui.hostile_civilization.whatis_raideraus.label_before_they_get_close_to_you"), 0, 43,
				-16777216, false);
		guiGraphics.drawString(this.font, Component.translatable(
				"gui.hostile_civilization.whatis_raideraus.label_as_follow_me_or_stay_in_place_j"), 4, 54,
				-16777216, false);
		guiGraphics.drawString(this.font,
				Component.translatable("gui.hostile_civilization.whatis_raideraus.label_anything"), 5, 64,
				-16777216, false);
		guiGraphics.drawString(this.font,
				Component.translatable("gui.hostile_civilization.whatis_raideraus.label_damage"), 4, 76,
				-16777216, false);
		guiGraphics.drawString(this.font,
				Component.translatable("gui.hostile_civilization.whatis_raideraus.label_smasheraus_stage_2"),
				128, 81, -16777012, false);
		guiGraphics.drawString(this.font, Component.translatable(
				"gui.hostile_civilization.whatis_raideraus.label_stage_2_is_a_more_powerful_versi"), 3, 96,
				-16777216, false);
		guiGraphics.drawString(this.font,
				Component.translatable(
						"gui.hostile_civilization.whatis_raideraus.label_can_also_heal_allies_20second"),
				5, 107, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable(
				"gui.hostile_civilization.whatis_raideraus.label_get_closer_than_50_squares_to_yo"), 5, 118,
				-16777216, false);
		guiGraphics.drawString(this.font, Component.translatable(
				"gui.hostile_civilization.whatis_raideraus.label_you_think_this_is_salvation_sou"), 4, 121,
				-16777216, false);
		guiGraphics.drawString(this.font, Component.translatable(
				"gui.hostile_civilization.whatis_raideraus.label_but_remember_that_castaways_migh"), 4, 148,
				-16777216, false);
		guiGraphics.drawString(this.font, Component.translatable(
				"gui.hostile_civilization.whatis_raideraus.label_meeting_an_enemy_smasher_is_not"), 5, 161,
				-16777216, false);
		guiGraphics.drawString(this.font, Component.translatable(
				"gui.hostile_civilization.whatis_raideraus.label_get_the_haunted_status_meeti"), 0, 161,
				-16777216, false);
	}

	@Override
	public void init() {
		// This has to run first so that leftPos and topPos are set before the button bounds use
		// them.
		super.init();
		// The only button, index 0. It sits at panel x 303 to 349 and y 201 to 221, inside the 358
		// by 225 panel. It sends the message to the server and also runs handleButtonAction
		// locally with the same index and position.
		button_back = Button
				.builder(Component.translatable("gui.hostile_civilization.whatis_raideraus.button_back"),
						e -> {
							int x = this.x;
							int y = this.y;
							int z = this.z;
							PacketDistributor.sendToServer(new WhatisRaiderausButtonMessage(0, x, y, z));
							WhatisRaiderausButtonMessage.handleButtonAction(entity, 0, x, y, z);
						})
				.bounds(this.leftPos + 303, this.topPos + 201, 46, 20).build();
		this.addRenderableWidget(button_back);
	}
}
