/*
 * Draws a shop page as a fixed 365 by 225 panel. The panel has a background texture, coin,
 * portrait and coin-block images, a longer block of translated description text, a cost line, and
 * buy, exit and next page buttons. The constructor copies the world, block position and player
 * from the menu, and init places the buttons after the panel has been positioned. Each click sends
 * an AllianceShopGuiButtonMessage to the server with a button number and the position, then calls
 * the same handler on the client. Escape closes the container instead of going to default key
 * handling.
 */
package net.mcreator.hostilecivilization.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import net.mcreator.hostilecivilization.init.HostileCivilizationModScreens;
import net.mcreator.hostilecivilization.network.AllianceShopGuiButtonMessage;
import net.mcreator.hostilecivilization.world.inventory.AllianceShopGuiMenu;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.network.PacketDistributor;

public class AllianceShopGuiScreen extends AbstractContainerScreen<AllianceShopGuiMenu> implements HostileCivilizationModScreens.ScreenAccessor {
	private final Level world;
	/**
	 * Block position from the menu; every button message carries it so the handler can act on the
	 * block that opened the shop.
	 */
	private final int x, y, z;
	private final Player entity;
	private boolean menuStateUpdateActive = false;
	private Button button_buy;
	private Button button_exit;
	private Button button_next_page;

	public AllianceShopGuiScreen(AllianceShopGuiMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// Must be set in the constructor: super.init centers the panel using these values, e.g. a
		// 427 by 240 window gives leftPos 31 and topPos (240 - 225) / 2 = 7.
		this.imageWidth = 365;
		this.imageHeight = 225;
	}

	@Override
	public void updateMenuState(int elementType, String name, Object elementState) {
		menuStateUpdateActive = true;
		menuStateUpdateActive = false;
	}

	/**
	 * Panel background whose file size matches imageWidth by imageHeight, so it is drawn unscaled.
	 */
	private static final ResourceLocation texture = ResourceLocation.parse("hostile_civilization:textures/screens/alliance_shop_gui.png");

	@Override
	public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		// Tooltip is drawn last so it overlays the panel, widgets and text drawn by super.render.
		super.render(guiGraphics, mouseX, mouseY, partialTicks);
		this.renderTooltip(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void renderBg(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		// Clear any leftover tint and turn on standard alpha blending so the transparent parts of
		// the images blend over the background.
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		// Each blit passes the texture's full size as both draw size and texture size, which draws
		// the whole image 1:1 at an offset from the panel corner.
		guiGraphics.blit(texture, this.leftPos, this.topPos, 0, 0, this.imageWidth, this.imageHeight, this.imageWidth, this.imageHeight);
		guiGraphics.blit(ResourceLocation.parse("hostile_civilization:textures/screens/coin.png"), this.leftPos + 136, this.topPos + 1, 0, 0, 16, 16, 16, 16);
		guiGraphics.blit(ResourceLocation.parse("hostile_civilization:textures/screens/coin.png"), this.leftPos + 206, this.topPos + 2, 0, 0, 16, 16, 16, 16);
		// 129 by 141 portrait on the right half, ending just above the coin-block image at y 150.
		guiGraphics.blit(ResourceLocation.parse("hostile_civilization:textures/screens/2026-02-02_18.07.33_1.png"), this.leftPos + 236, this.topPos + 10, 0, 0, 129, 141, 129, 141);
		guiGraphics.blit(ResourceLocation.parse("hostile_civilization:textures/screens/coinblock.png"), this.leftPos + 291, this.topPos + 150, 0, 0, 16, 16, 16, 16);
		// Disable blending again so later drawing is not affected by this state.
		RenderSystem.disableBlend();
	}

	@Override
	public boolean keyPressed(int key, int b, int c) {
		// 256 is GLFW's Escape key; closeContainer also informs the server, and returning true
		// consumes the key so super.keyPressed never sees it.
		if (key == 256) {
			this.minecraft.player.closeContainer();
			return true;
		}
		return super.keyPressed(key, b, c);
	}

	@Override
	protected void renderLabels(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// Positions are relative to the panel because renderLabels runs with the panel offset
		// applied. -16777216 is opaque black (0xFF000000), -16724992 opaque green (0xFF00CC00),
		// -3381760 opaque orange (0xFFCC6600).
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.alliance_shop_gui.label_combat"), 160, 4, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.alliance_shop_gui.label_cost"), 240, 153, -16724992, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.alliance_shop_gui.label_7"), 270, 153, -16777216, false);
		// The heading sits at x 293, over the portrait that starts at x 236.
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.alliance_shop_gui.label_harko"), 293, 5, -3381760, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.alliance_shop_gui.label_harko_is_a_support_robot"), 4, 18, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.alliance_shop_gui.label_robots_in_battle_he_provides_a"), 3, 29, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.alliance_shop_gui.label_players_within_35_squares_of_har"), 4, 40, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.alliance_shop_gui.label_additional_health_and_robots_re"), 4, 51, -16777216, false);
		// Description lines are spaced about 10 to 11 pixels apart, with larger gaps of about 15
		// pixels where a new paragraph starts, here and at y 133.
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.alliance_shop_gui.label_if_you_hold_down_shift_and_right"), 5, 66, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.alliance_shop_gui.label_he_will_activate_a_special_abil"), 1, 77, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.alliance_shop_gui.label_highlights_all_boxes_within_a_70"), 5, 88, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.alliance_shop_gui.label_radius_harko_is_slow_and_quite"), 4, 99, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.alliance_shop_gui.label_so_you_have_to_be_patient_with"), 0, 109, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.alliance_shop_gui.label_hes_more_suited_to_exploration"), 1, 119, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.alliance_shop_gui.label_but_hes_also_capable_of_some_co"), 7, 133, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.alliance_shop_gui.label_harko_has_400_hp_and_deals_10_da"), 7, 143, -16777216, false);
		// At y 153 this line shares its row with the cost text at x 240 and 270, so a long
		// translation can run into them.
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.alliance_shop_gui.label_he_has_no_special_combat_attacks"), 7, 153, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.alliance_shop_gui.label_it_is_resistant_to_fire_and_arro"), 7, 163, -16777216, false);
	}

	@Override
	public void init() {
		// Runs first so leftPos and topPos are set before the button bounds are computed from
		// them.
		super.init();
		// Button numbers for AllianceShopGuiButtonMessage: 0 buy, 1 exit, 2 next page. They differ
		// from the other shop screen's numbering, so each number only has meaning for its own
		// message class.
		button_buy = Button.builder(Component.translatable("gui.hostile_civilization.alliance_shop_gui.button_buy"), e -> {
			int x = AllianceShopGuiScreen.this.x;
			int y = AllianceShopGuiScreen.this.y;
			// Sending to the server and then calling the handler directly makes the action run on
			// both sides with the same button number and position.
			PacketDistributor.sendToServer(new AllianceShopGuiButtonMessage(0, x, y, z));
			AllianceShopGuiButtonMessage.handleButtonAction(entity, 0, x, y, z);
		}).bounds(this.leftPos + 312, this.topPos + 148, 46, 20).build();
		this.addRenderableWidget(button_buy);
		button_exit = Button.builder(Component.translatable("gui.hostile_civilization.alliance_shop_gui.button_exit"), e -> {
			int x = AllianceShopGuiScreen.this.x;
			int y = AllianceShopGuiScreen.this.y;
			PacketDistributor.sendToServer(new AllianceShopGuiButtonMessage(1, x, y, z));
			AllianceShopGuiButtonMessage.handleButtonAction(entity, 1, x, y, z);
		}).bounds(this.leftPos + 6, this.topPos + 199, 46, 20).build();
		this.addRenderableWidget(button_exit);
		button_next_page = Button.builder(Component.translatable("gui.hostile_civilization.alliance_shop_gui.button_next_page"), e -> {
			int x = AllianceShopGuiScreen.this.x;
			int y = AllianceShopGuiScreen.this.y;
			PacketDistributor.sendToServer(new AllianceShopGuiButtonMessage(2, x, y, z));
			AllianceShopGuiButtonMessage.handleButtonAction(entity, 2, x, y, z);
		}).bounds(this.leftPos + 287, this.topPos + 199, 72, 20).build();
		this.addRenderableWidget(button_next_page);
	}
}
