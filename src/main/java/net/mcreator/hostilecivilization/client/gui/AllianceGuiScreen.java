/*
 * Client-side container screen for an alliance offer. It draws a fixed 385x240 panel with two
 * overlay images, a column of translated text lines and one sign button. The menu passes in the
 * world, the block position and the player when the screen is built. When pressed, the button
 * sends that position with button id 0 to the server in an AllianceGuiButtonMessage and then runs
 * the same message's handler on the client. Escape closes the container through the player.
 */
package net.mcreator.hostilecivilization.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import net.mcreator.hostilecivilization.init.HostileCivilizationModScreens;
import net.mcreator.hostilecivilization.network.AllianceGuiButtonMessage;
import net.mcreator.hostilecivilization.world.inventory.AllianceGuiMenu;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.network.PacketDistributor;

public class AllianceGuiScreen extends AbstractContainerScreen<AllianceGuiMenu> implements HostileCivilizationModScreens.ScreenAccessor {
	private final Level world;
	/**
	 * Block position copied from the menu at construction; it is sent unchanged with every button
	 * press and never updated afterwards.
	 */
	private final int x, y, z;
	/**
	 * Player handed to the client-side button handler, so the local action runs for the same
	 * player the menu was opened for.
	 */
	private final Player entity;
	private boolean menuStateUpdateActive = false;
	private Button button_sign;

	public AllianceGuiScreen(AllianceGuiMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// The panel size must be set here, before init runs, because AbstractContainerScreen.init
		// centres the panel from it: on a 427-pixel-wide window leftPos becomes (427 - 385) / 2 =
		// 21.
		this.imageWidth = 385;
		this.imageHeight = 240;
	}

	@Override
	public void updateMenuState(int elementType, String name, Object elementState) {
		menuStateUpdateActive = true;
		menuStateUpdateActive = false;
	}

	private static final ResourceLocation texture = ResourceLocation.parse("hostile_civilization:textures/screens/alliance_gui.png");

	@Override
	public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		// super.render draws the background, labels and widgets, so the hovered-slot tooltip is
		// drawn afterwards to sit on top of them.
		super.render(guiGraphics, mouseX, mouseY, partialTicks);
		this.renderTooltip(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void renderBg(GuiGraphics guiGraphics, float partialTicks, int mouseX, int mouseY) {
		// Reset the tint to opaque white and turn on blending so transparent pixels in the images
		// let the panel show through; blending is turned off again at the end so drawing that
		// follows is not blended.
		RenderSystem.setShaderColor(1F, 1F, 1F, 1F);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		// Because the region size equals the texture size, each image is drawn whole at 1:1 scale.
		guiGraphics.blit(texture, this.leftPos, this.topPos, 0, 0, this.imageWidth, this.imageHeight, this.imageWidth, this.imageHeight);
		// The -17 offset lets this image rise 17 pixels above the panel top, and 233 + 152 = 385
		// puts its right edge exactly on the panel's right edge.
		guiGraphics.blit(ResourceLocation.parse("hostile_civilization:textures/screens/playervillager-removebg-preview.png"), this.leftPos + 233, this.topPos + -17, 0, 0, 152, 154, 152, 154);
		guiGraphics.blit(ResourceLocation.parse("hostile_civilization:textures/screens/009e075363ee897a1fe13fb4a195d5374abe18b9da39a3ee5e6b4b0d3255bfef95601890afd80709da39a3ee5e6b4b0d3255bfef95601890afd80709dab39e439ca1ef2b1211e802629e5fc8.png"), this.leftPos + 22, this.topPos + 9, 0, 0, 189, 21, 189, 21);
		RenderSystem.disableBlend();
	}

	@Override
	public boolean keyPressed(int key, int b, int c) {
		// 256 is GLFW's Escape key code; returning true stops the key from reaching the base class
		// handling.
		if (key == 256) {
			this.minecraft.player.closeContainer();
			return true;
		}
		return super.keyPressed(key, b, c);
	}

	@Override
	protected void renderLabels(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// Label positions are relative to the panel's top-left corner, and the final false turns
		// off the text shadow.
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.alliance_gui.label_two_hands_are_better_than_one"), 13, 35, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.alliance_gui.label_the_villagers_are_the_only_facti"), 12, 47, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.alliance_gui.label_can_get_along_with_you"), 9, 59, -16777216, false);
		// Headings and profit lines use different colour values from the repeated body-text
		// colour, so changing one group means editing every line of that group.
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.alliance_gui.label_requirements"), 6, 75, -3407872, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.alliance_gui.label_mmake_a_successful_trade_with_a"), 6, 88, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.alliance_gui.label_at_least_once"), 15, 99, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.alliance_gui.label_collect_64_emeralds_to_your_in"), 6, 111, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.alliance_gui.label_collect_at_least_one_iron_gol"), 6, 122, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.alliance_gui.label_you_can_find_it_in_the_amulet_sh"), 13, 132, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.alliance_gui.label_structures"), 13, 143, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.alliance_gui.label_profits"), 8, 154, -16738048, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.alliance_gui.label_the_villager_blacksmith_will_mee"), 8, 166, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.alliance_gui.label_youll_have_the_opportunity_to_c"), 6, 178, -16738048, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.alliance_gui.label_there_will_be_offers_of_super"), 6, 189, -16738048, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.alliance_gui.label_protection_vi_unbreaking_vii_s"), 14, 201, -16738048, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.alliance_gui.label_youll_receive_a_free_supply_of"), 6, 213, -16738048, false);
	}

	@Override
	public void init() {
		super.init();
		// init runs again after a window resize, so the button is rebuilt each time and its bounds
		// follow the recomputed leftPos and topPos.
		button_sign = Button.builder(Component.translatable("gui.hostile_civilization.alliance_gui.button_sign"), e -> {
			// These locals only copy the fields; z is read straight from the field.
			int x = AllianceGuiScreen.this.x;
			int y = AllianceGuiScreen.this.y;
			// The packet is sent first, then the same handler runs locally with the same id and
			// position; 0 is the only button id this screen sends.
			PacketDistributor.sendToServer(new AllianceGuiButtonMessage(0, x, y, z));
			AllianceGuiButtonMessage.handleButtonAction(entity, 0, x, y, z);
		}).bounds(this.leftPos + 291, this.topPos + 131, 51, 20).build();
		addRenderableWidget(button_sign);
	}
}
