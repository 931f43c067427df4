/*
 * Shows a 405 by 225 panel centered on screen with coin and chest icons, a title, a colored cost
 * line, a block of translated text, and Buy and Back buttons. The constructor copies the block
 * position and player from the menu and sets the panel size, which the inherited layout uses to
 * center leftPos and topPos. renderBg draws the images, and renderLabels draws the text in
 * panel-local coordinates. init adds the buttons: each sends a ChestsOfSecretsGuiButtonMessage
 * with its index and the position to the server, and also runs that message's handleButtonAction
 * on the client.
 */
package net.mcreator.hostilecivilization.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import net.mcreator.hostilecivilization.init.HostileCivilizationModScreens;
import net.mcreator.hostilecivilization.network.ChestsOfSecretsGuiButtonMessage;
import net.mcreator.hostilecivilization.world.inventory.ChestsOfSecretsGuiMenu;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.network.PacketDistributor;

public class ChestsOfSecretsGuiScreen extends AbstractContainerScreen<ChestsOfSecretsGuiMenu> implements HostileCivilizationModScreens.ScreenAccessor {
	private final Level world;
	/**
	 * Block position copied from the menu and sent unchanged with each button press.
	 */
	private final int x, y, z;
	private final Player entity;
	private boolean menuStateUpdateActive = false;
	private Button button_buy;
	private Button button_back;

	public ChestsOfSecretsGuiScreen(ChestsOfSecretsGuiMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// With width 405 and height 225, a 480 by 270 window gives leftPos (480 - 405) / 2 = 37
		// and topPos (270 - 225) / 2 = 22; every offset below is measured from that corner.
		this.imageWidth = 405;
		this.imageHeight = 225;
	}

	@Override
	public void updateMenuState(int elementType, String name, Object elementState) {
		menuStateUpdateActive = true;
		menuStateUpdateActive = false;
	}

	private static final ResourceLocation texture = ResourceLocation.parse("hostile_civilization:textures/screens/chests_of_secrets_gui.png");

	@Override
	public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		super.render(guiGraphics, mouseX, mouseY, partialTicks);
		// Tooltips are drawn last so they sit above the panel, icons and buttons.
		this.renderTooltip(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void renderBg(GuiGraphics guiGraphics, float partialTicks, int mouseX, int mouseY) {
		// Resets the tint to opaque white and enables standard alpha blending so the icons'
		// transparent pixels show the panel underneath; blending is disabled again at the end.
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		// The panel texture is drawn at 405 by 225 with matching texture dimensions, so it maps
		// one to one without scaling.
		guiGraphics.blit(texture, this.leftPos, this.topPos, 0, 0, this.imageWidth, this.imageHeight, this.imageWidth, this.imageHeight);
		// Three 16 by 16 coin icons sit at panel offsets (128, 1), (251, 2) and (240, 35), near
		// the top text and in the cost row beside the Buy button.
		guiGraphics.blit(ResourceLocation.parse("hostile_civilization:textures/screens/coin.png"), this.leftPos + 128, this.topPos + 1, 0, 0, 16, 16, 16, 16);

		guiGraphics.blit(ResourceLocation.parse("hostile_civilization:textures/screens/coin.png"), this.leftPos + 251, this.topPos + 2, 0, 0, 16, 16, 16, 16);

		guiGraphics.blit(ResourceLocation.parse("hostile_civilization:textures/screens/coin.png"), this.leftPos + 240, this.topPos + 35, 0, 0, 16, 16, 16, 16);

		// A 32 by 32 chest image at (40, 23), just left of the purple title label at (77, 38).
		guiGraphics.blit(ResourceLocation.parse("hostile_civilization:textures/screens/chestsofsecrets.png"), this.leftPos + 40, this.topPos + 23, 0, 0, 32, 32, 32, 32);
		RenderSystem.disableBlend();
	}

	@Override
	public boolean keyPressed(int key, int b, int c) {
		// Key code 256 is the GLFW Escape key; the container is closed through the player, and
		// true marks the key as handled.
		if (key == 256) {
			this.minecraft.player.closeContainer();
			return true;
		}
		return super.keyPressed(key, b, c);
	}

	@Override
	protected void renderLabels(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// Coordinates are relative to the panel corner; -16777216 is 0xFF000000, opaque black, and
		// false disables the text shadow.
		guiGraphics.drawString(font, Component.translatable("gui.hostile_civilization.chests_of_secrets_gui.label_raid"), 155, 5, -16777216, false);
		// -16724992 is 0xFF00CC00, a green tone that sets the cost text apart from the black
		// lines.
		guiGraphics.drawString(font, Component.translatable("gui.hostile_civilization.chests_of_secrets_gui.label_cost_65"), 187, 38, -16724992, false);
		guiGraphics.drawString(font, Component.translatable("gui.hostile_civilization.chests_of_secrets_gui.label_60"), 218, 38, -16777216, false);
		guiGraphics.drawString(font, Component.translatable("gui.hostile_civilization.chests_of_secrets_gui.label_1"), 35, 37, -16777216, false);
		// -6750055 is 0xFF990099, a purple tone used only for this title label.
		guiGraphics.drawString(font, Component.translatable("gui.hostile_civilization.chests_of_secrets_gui.label_chests_of_secrets"), 77, 38, -6750055, false);
		// The body text runs in rows about 10 to 11 pixels apart, from y 60 to y 197, with small
		// per-row x shifts between 1 and 10.
		guiGraphics.drawString(font, Component.translatable("gui.hostile_civilization.chests_of_secrets_gui.label_chests_of_secrets_is_an_ancient"), 8, 60, -16777216, false);
		guiGraphics.drawString(font, Component.translatable("gui.hostile_civilization.chests_of_secrets_gui.label_compete_for_coins"), 8, 71, -16777216, false);
		guiGraphics.drawString(font, Component.translatable("gui.hostile_civilization.chests_of_secrets_gui.label_example_you_bet_20_coins_if_you"), 8, 81, -16777216, false);
		guiGraphics.drawString(font, Component.translatable("gui.hostile_civilization.chests_of_secrets_gui.label_coins_and_a_loss_forfeits_you"), 1, 91, -16777216, false);
		guiGraphics.drawString(font, Component.translatable("gui.hostile_civilization.chests_of_secrets_gui.label_opponent_choose_a_chest_and_open"), 8, 102, -16777216, false);
		guiGraphics.drawString(font, Component.translatable("gui.hostile_civilization.chests_of_secrets_gui.label_your_opponent_items_there_are_5"), 8, 113, -16777216, false);
		guiGraphics.drawString(font, Component.translatable("gui.hostile_civilization.chests_of_secrets_gui.label_dirt_or_sand_tier_2_contains_i"), 7, 124, -16777216, false);
		guiGraphics.drawString(font, Component.translatable("gui.hostile_civilization.chests_of_secrets_gui.label_tier_3_contains_items_like_diamo"), 7, 135, -16777216, false);
		guiGraphics.drawString(font, Component.translatable("gui.hostile_civilization.chests_of_secrets_gui.label_tier_4_contains_items_like_obsid"), 6, 145, -16777216, false);
		guiGraphics.drawString(font, Component.translatable("gui.hostile_civilization.chests_of_secrets_gui.label_tier_5_contains_items_like_neth"), 2, 155, -16777216, false);
		guiGraphics.drawString(font, Component.translatable("gui.hostile_civilization.chests_of_secrets_gui.label_the_player_who_receives_an_item"), 3, 166, -16777216, false);
		guiGraphics.drawString(font, Component.translatable("gui.hostile_civilization.chests_of_secrets_gui.label_opponent_wins"), 7, 176, -16777216, false);
		guiGraphics.drawString(font, Component.translatable("gui.hostile_civilization.chests_of_secrets_gui.label_chests_of_secrets_you_will_rec"), 7, 186, -16777216, false);
		guiGraphics.drawString(font, Component.translatable("gui.hostile_civilization.chests_of_secrets_gui.label_available_bets_intended_for_tru"), 10, 197, -16777216, false);
	}

	@Override
	public void init() {
		super.init();
		// Buy, index 0, is placed at (262, 33) at the end of the cost row. Its handler sends the
		// index and position to the server and runs the same action locally, so both sides react
		// to the press.
		button_buy = Button.builder(Component.translatable("gui.hostile_civilization.chests_of_secrets_gui.button_buy"), e -> {
			PacketDistributor.sendToServer(new ChestsOfSecretsGuiButtonMessage(0, x, y, z));
			ChestsOfSecretsGuiButtonMessage.handleButtonAction(entity, 0, x, y, z);
		}).bounds(this.leftPos + 262, this.topPos + 33, 46, 20).build();
		this.addRenderableWidget(button_buy);
		// Back, index 1, sits near the bottom-right corner: x 351 + 46 = 397 and y 198 + 20 = 218
		// keep it inside the 405 by 225 panel.
		button_back = Button.builder(Component.translatable("gui.hostile_civilization.chests_of_secrets_gui.button_back"), e -> {
			PacketDistributor.sendToServer(new ChestsOfSecretsGuiButtonMessage(1, x, y, z));
			ChestsOfSecretsGuiButtonMessage.handleButtonAction(entity, 1, x, y, z);
		}).bounds(this.leftPos + 351, this.topPos + 198, 46, 20).build();
		this.addRenderableWidget(button_back);
	}
}
