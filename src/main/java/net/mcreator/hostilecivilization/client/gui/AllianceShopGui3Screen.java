/*
 * Draws a shop page as a fixed 365 by 225 panel. The panel has a background texture, coin,
 * portrait and coin-block images, translated description and cost text, and buy, next page and
 * previous page buttons. The constructor copies the world, block position and player from the
 * menu, and init places the buttons once the panel has been positioned. Each click sends an
 * AllianceShopGui3ButtonMessage to the server with a button number and the position, then runs the
 * same handler on the client. Escape closes the container.
 */
package net.mcreator.hostilecivilization.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import net.mcreator.hostilecivilization.init.HostileCivilizationModScreens;
import net.mcreator.hostilecivilization.network.AllianceShopGui3ButtonMessage;
import net.mcreator.hostilecivilization.world.inventory.AllianceShopGui3Menu;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.network.PacketDistributor;

public class AllianceShopGui3Screen extends AbstractContainerScreen<AllianceShopGui3Menu> implements HostileCivilizationModScreens.ScreenAccessor {
	private final Level world;
	/**
	 * Block position taken from the menu; it is sent unchanged with every button message so the
	 * handler knows which block the shop belongs to.
	 */
	private final int x, y, z;
	private final Player entity;
	private boolean menuStateUpdateActive = false;
	private Button button_buy;
	private Button button_next_page;
	private Button button_previous_page;

	public AllianceShopGui3Screen(AllianceShopGui3Menu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// Panel size must be set before init, because AbstractContainerScreen.init centers the
		// panel from these values, e.g. a 427-wide window gives leftPos = (427 - 365) / 2 = 31.
		this.imageWidth = 365;
		this.imageHeight = 225;
	}

	@Override
	public void updateMenuState(int elementType, String name, Object elementState) {
		menuStateUpdateActive = true;
		menuStateUpdateActive = false;
	}

	/**
	 * Background sized exactly to the panel, so renderBg can draw it 1:1 without scaling.
	 */
	private static final ResourceLocation texture = ResourceLocation.parse("hostile_civilization:textures/screens/alliance_shop_gui_3.png");

	@Override
	public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		// super.render draws the background, widgets and labels; the tooltip comes after so it
		// sits on top of them.
		super.render(guiGraphics, mouseX, mouseY, partialTicks);
		this.renderTooltip(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void renderBg(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		// Reset the tint so textures keep their own colours, and enable blending so transparent
		// pixels in the PNGs let the background show through.
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		// Texture size equals draw size in each blit here, so every image is drawn whole at native
		// resolution, at positions relative to the panel's top-left corner.
		guiGraphics.blit(texture, this.leftPos, this.topPos, 0, 0, this.imageWidth, this.imageHeight, this.imageWidth, this.imageHeight);
		guiGraphics.blit(ResourceLocation.parse("hostile_civilization:textures/screens/coin.png"), this.leftPos + 136, this.topPos + 1, 0, 0, 16, 16, 16, 16);
		guiGraphics.blit(ResourceLocation.parse("hostile_civilization:textures/screens/coin.png"), this.leftPos + 206, this.topPos + 2, 0, 0, 16, 16, 16, 16);
		// Portrait image (129 by 141) covering the right side of the panel above the cost line.
		guiGraphics.blit(ResourceLocation.parse("hostile_civilization:textures/screens/2026-02-02_18.07.33_1.png"), this.leftPos + 236, this.topPos + 10, 0, 0, 129, 141, 129, 141);
		guiGraphics.blit(ResourceLocation.parse("hostile_civilization:textures/screens/coinblock.png"), this.leftPos + 291, this.topPos + 150, 0, 0, 16, 16, 16, 16);
		// Turn blending back off so rendering after the background is not blended.
		RenderSystem.disableBlend();
	}

	@Override
	public boolean keyPressed(int key, int b, int c) {
		// 256 is the GLFW Escape key code; closing through the player also tells the server the
		// container is closed, and returning true stops further handling of the key.
		if (key == 256) {
			this.minecraft.player.closeContainer();
			return true;
		}
		return super.keyPressed(key, b, c);
	}

	@Override
	protected void renderLabels(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// Label coordinates are relative to the panel corner because renderLabels runs with
		// leftPos/topPos already applied. Colours are ARGB with full alpha: -16777216 is
		// 0xFF000000 (black), -16724992 is 0xFF00CC00 (green) and -3381760 is 0xFFCC6600 (orange).
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.alliance_shop_gui_3.label_combat"), 160, 4, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.alliance_shop_gui_3.label_cost"), 240, 153, -16724992, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.alliance_shop_gui_3.label_7"), 267, 153, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.alliance_shop_gui_3.label_harko"), 272, 5, -3381760, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.alliance_shop_gui_3.label_harko_is_a_support_robot"), 4, 18, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.alliance_shop_gui_3.label_robots_in_battle_he_provides_a"), 3, 29, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.alliance_shop_gui_3.label_players_within_35_squares_of_har"), 4, 40, -16777216, false);
		// An x of -1 puts this line one pixel left of the panel edge.
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.alliance_shop_gui_3.label_additional_health_and_robots_re"), -1, 51, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.alliance_shop_gui_3.label_reduction_from_faction_members"), 4, 61, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.alliance_shop_gui_3.label_he_can_also_heal_players_and_all"), 4, 72, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.alliance_shop_gui_3.label_hes_very_slow_has_20_attack_da"), 5, 83, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.alliance_shop_gui_3.label_damage_and_750_health_he_doesn"), -1, 93, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.alliance_shop_gui_3.label_ability_to_highlight_chests_like"), 5, 104, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.alliance_shop_gui_3.label_version_because_hes_too_lazy_to"), 5, 114, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.alliance_shop_gui_3.label_much_effort_for_the_team"), 5, 124, -16777216, false);
	}

	@Override
	public void init() {
		// super.init must run first because it computes leftPos and topPos, which the button
		// bounds below depend on.
		super.init();
		// Button numbers for AllianceShopGui3ButtonMessage: 0 buy, 1 next page, 2 previous page.
		// The handler chooses its action from this number.
		button_buy = Button.builder(Component.translatable("gui.hostile_civilization.alliance_shop_gui_3.button_buy"), e -> {
			int x = AllianceShopGui3Screen.this.x;
			int y = AllianceShopGui3Screen.this.y;
			// The message is sent to the server first, then the same handler runs locally, so the
			// action happens on both sides with identical arguments.
			PacketDistributor.sendToServer(new AllianceShopGui3ButtonMessage(0, x, y, z));
			AllianceShopGui3ButtonMessage.handleButtonAction(entity, 0, x, y, z);
		}).bounds(this.leftPos + 312, this.topPos + 148, 46, 20).build();
		this.addRenderableWidget(button_buy);
		button_next_page = Button.builder(Component.translatable("gui.hostile_civilization.alliance_shop_gui_3.button_next_page"), e -> {
			int x = AllianceShopGui3Screen.this.x;
			int y = AllianceShopGui3Screen.this.y;
			PacketDistributor.sendToServer(new AllianceShopGui3ButtonMessage(1, x, y, z));
			AllianceShopGui3ButtonMessage.handleButtonAction(entity, 1, x, y, z);
		}).bounds(this.leftPos + 287, this.topPos + 200, 72, 20).build();
		this.addRenderableWidget(button_next_page);
		// Previous page is in the bottom-left corner, one pixel higher than next page on the
		// opposite side.
		button_previous_page = Button.builder(Component.translatable("gui.hostile_civilization.alliance_shop_gui_3.button_previous_page"), e -> {
			int x = AllianceShopGui3Screen.this.x;
			int y = AllianceShopGui3Screen.this.y;
			PacketDistributor.sendToServer(new AllianceShopGui3ButtonMessage(2, x, y, z));
			AllianceShopGui3ButtonMessage.handleButtonAction(entity, 2, x, y, z);
		}).bounds(this.leftPos + 6, this.topPos + 199, 93, 20).build();
		this.addRenderableWidget(button_previous_page);
	}
}
