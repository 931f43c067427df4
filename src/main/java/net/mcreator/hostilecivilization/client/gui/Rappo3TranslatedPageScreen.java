/*
 * Draws twenty-one translatable text lines over a 160 by 245 photo centred on the screen, plus one
 * exit button. Position and player are copied from a Rappo3TranslatedPageMenu. Pressing the button
 * sends id 0 and those coordinates to the server in a Rappo3TranslatedPageButtonMessage and also
 * runs that message's handler on the client. Escape closes the player's container, and
 * isPauseScreen reports true. render lets the base class call renderBg and renderLabels, then adds
 * tooltips on top.
 */
package net.mcreator.hostilecivilization.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import net.mcreator.hostilecivilization.init.HostileCivilizationModScreens;
import net.mcreator.hostilecivilization.network.Rappo3TranslatedPageButtonMessage;
import net.mcreator.hostilecivilization.world.inventory.Rappo3TranslatedPageMenu;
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

public class Rappo3TranslatedPageScreen extends AbstractContainerScreen<Rappo3TranslatedPageMenu> implements HostileCivilizationModScreens.ScreenAccessor {
	private final Level world;
	private final int x, y, z;
	private final Player entity;
	private boolean menuStateUpdateActive = false;
	private Button button_exit;

	/**
	 * Copies position and player from the menu so the button lambda can read them later. With
	 * imageWidth and imageHeight at 0, the base class's (width - imageWidth) / 2 puts leftPos and
	 * topPos at the screen centre; for example, a 320 by 240 window gives 160 and 120.
	 */
	public Rappo3TranslatedPageScreen(Rappo3TranslatedPageMenu container, Inventory inventory, Component text) {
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

	private static final ResourceLocation texture = ResourceLocation.parse("hostile_civilization:textures/screens/rappo_3_translated_page.png");

	/**
	 * Tooltips are drawn after super.render so they appear over the page and its labels.
	 */
	@Override
	public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		super.render(guiGraphics, mouseX, mouseY, partialTicks);
		this.renderTooltip(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void renderBg(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		// Colour is reset to opaque white so earlier tinting does not carry over. Blending is
		// enabled for the photo's transparency and disabled afterwards so later drawing is not
		// blended.
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		guiGraphics.blit(texture, this.leftPos, this.topPos, 0, 0, this.imageWidth, this.imageHeight, this.imageWidth, this.imageHeight);
		// The photo's corner is at leftPos - 79 and topPos - 119, so at 160 by 245 it spans from
		// 79 left to 81 right of centre and from 119 above to 126 below; the screen's own texture
		// above uses the 0 by 0 image size.
		guiGraphics.blit(ResourceLocation.parse("hostile_civilization:textures/screens/gui_photo_old_1_optimized_1.png"),
				this.leftPos - 79 + 0, this.topPos - 119 + 0, 0, 0, 160, 245, 160, 245);
		RenderSystem.disableBlend();
	}

	@Override
	public boolean keyPressed(int key, int b, int c) {
		// 256 is GLFW's Escape key code. Closing through the player closes the menu rather than
		// only this screen, and returning true keeps the base class from also acting on the key.
		if (key == 256) {
			this.minecraft.player.closeContainer();
			return true;
		}
		return super.keyPressed(key, b, c);
	}

	/**
	 * Coordinates are offsets from the centre because the base class translates drawing to leftPos
	 * and topPos. Rows run from y = -117 to 108, about 11 pixels apart, staying above the photo's
	 * bottom edge at 126. -16777216 is 0xFF000000, opaque black, and false turns off the drop
	 * shadow. With this override the base class's title and inventory labels are not drawn.
	 */
	@Override
	protected void renderLabels(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.rappo_3_translated_page.label_rappo"), -13, -117, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.rappo_3_translated_page.label_99999999999999999999999999999999"), -78, -102, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.rappo_3_translated_page.label_mutating_him"), -77, -91, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.rappo_3_translated_page.label_to_unknown_planets_to_mine_legen"), -79, -80, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.rappo_3_translated_page.label_legendary_resources_until_he_die"), -77, -69, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.rappo_3_translated_page.label_dies_repeat"), -82, -58, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.rappo_3_translated_page.label_we_found_a_place_with_amazing_or"), -77, -46, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.rappo_3_translated_page.label_ores_that_we_will_use_to_produce"), -78, -35, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.rappo_3_translated_page.label_produce_new_weapons_and_drones"), -78, -25, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.rappo_3_translated_page.label_there_are_strange_ships_on_this"), -77, -13, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.rappo_3_translated_page.label_this_planet_its_unclear_where"), -78, -1, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.rappo_3_translated_page.label_where_they_came_from"), -77, 10, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.rappo_3_translated_page.label_unknown_faction_wee_need_to_c"), -78, 22, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.rappo_3_translated_page.label_check_this"), -77, 33, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.rappo_3_translated_page.label_we_will_also_mutate_the"), -76, 44, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.rappo_3_translated_page.label_villagers_to_attack_the_castaway"), -77, 56, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.rappo_3_translated_page.label_castaways"), -83, 66, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.rappo_3_translated_page.label_this_faction_the_mutants_will_b"), -79, 78, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.rappo_3_translated_page.label_be_the_key_here"), -78, 88, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.rappo_3_translated_page.label_not_tomorrow_but_that_time_will"), -77, 98, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.rappo_3_translated_page.label_that_time_will_come"), -78, 108, -16777216, false);
	}

	@Override
	public void init() {
		// Runs before the button is built because it sets leftPos and topPos; init runs again on
		// resize, so the button is recreated at the new centre.
		super.init();
		// The 46 by 20 button spans from 34 to 80 pixels right of centre and from 100 to 120 below
		// it, inside the photo's right edge at 81.
		button_exit = Button.builder(Component.translatable("gui.hostile_civilization.rappo_3_translated_page.button_exit"), e -> {
			if (true) {
				int x = Rappo3TranslatedPageScreen.this.x;
				int y = Rappo3TranslatedPageScreen.this.y;
				int z = Rappo3TranslatedPageScreen.this.z;
				// Sends id 0 and the coordinates to the server, then calls the handler locally
				// with this client's player, so both sides react to one click.
				PacketDistributor.sendToServer(new Rappo3TranslatedPageButtonMessage(0, x, y, z), new CustomPacketPayload[0]);
				Rappo3TranslatedPageButtonMessage.handleButtonAction(entity, 0, x, y, z);
			}
		}).bounds(this.leftPos + 34, this.topPos + 100, 46, 20).build();
		this.addRenderableWidget(button_exit);
	}
}
