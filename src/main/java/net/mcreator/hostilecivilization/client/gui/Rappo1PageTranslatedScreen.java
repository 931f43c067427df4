/*
 * Shows a read-only page: a background photo centred on the window, a column of localized text
 * lines drawn over it, and one exit button. The constructor copies the world, block coordinates
 * and player from the menu it opens with. Clicking the exit button sends those coordinates in a
 * button message to the server and also passes them to the same handler on the client. Escape
 * closes the container through the player, and the game pauses while the page is open.
 */
package net.mcreator.hostilecivilization.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import net.mcreator.hostilecivilization.init.HostileCivilizationModScreens;
import net.mcreator.hostilecivilization.network.Rappo1PageTranslatedButtonMessage;
import net.mcreator.hostilecivilization.world.inventory.Rappo1PageTranslatedMenu;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.network.PacketDistributor;

public class Rappo1PageTranslatedScreen extends AbstractContainerScreen<Rappo1PageTranslatedMenu> implements HostileCivilizationModScreens.ScreenAccessor {
	private final Level world;
	private final int x, y, z;
	private final Player entity;
	private boolean menuStateUpdateActive = false;
	private Button button_exit;

	public Rappo1PageTranslatedScreen(Rappo1PageTranslatedMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// With a zero image size, AbstractContainerScreen sets leftPos and topPos to half the
		// window size, so every offset below is measured from the screen centre; for a 480 by 270
		// scaled window, leftPos is 240 and topPos is 135.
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
		// Returning true lets a single-player game pause while this page is shown.
		return true;
	}

	private static final ResourceLocation texture = ResourceLocation.parse("hostile_civilization:textures/screens/rappo_1_page_translated.png");

	@Override
	public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		super.render(guiGraphics, mouseX, mouseY, partialTicks);
		this.renderTooltip(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void renderBg(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		// Resets the tint to opaque white so a colour left by earlier drawing does not tint the
		// page, then turns on alpha blending so transparent pixels of the photo show what lies
		// behind.
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();

		guiGraphics.blit(texture, this.leftPos, this.topPos, 0, 0, this.imageWidth, this.imageHeight, this.imageWidth, this.imageHeight);
		// The whole 160 by 245 photo is drawn 79 left of and 119 above the centre, so it covers x
		// from -79 to 81 and y from -119 to 126 around the centre, framing the labels and the
		// button.
		guiGraphics.blit(ResourceLocation.parse("hostile_civilization:textures/screens/gui_photo_old_1_optimized_1.png"), this.leftPos - 79, this.topPos - 119, 0, 0, 160, 245, 160, 245);

		RenderSystem.disableBlend();
	}

	@Override
	public boolean keyPressed(int key, int b, int c) {
		// 256 is the GLFW escape key code; closing through the player also tells the server the
		// container closed, and returning true stops the default escape handling, while other keys
		// fall through to the parent.
		if (key == 256) {
			this.minecraft.player.closeContainer();
			return true;
		}
		return super.keyPressed(key, b, c);
	}

	@Override
	protected void renderLabels(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// The parent translates to leftPos and topPos before calling this, so these positions are
		// centre-relative: -13, -117 sits just inside the photo's top edge at -119. Each text is
		// looked up by key in the language files and drawn in opaque black (0xFF000000) without a
		// shadow.
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.rappo_1_page_translated.label_rappo"), -13, -117, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.rappo_1_page_translated.label_48123498_53129_139_1359135_09135"), -76, -104, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.rappo_1_page_translated.label_it_appears_to_be_the_burrowers_f"), -78, -94, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.rappo_1_page_translated.label_faction_these_are_the_ones_who"), -77, -83, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.rappo_1_page_translated.label_who_left_us"), -76, -72, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.rappo_1_page_translated.label_underground"), -76, -61, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.rappo_1_page_translated.label_raiders_ordered_not_to_attack"), -76, -50, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.rappo_1_page_translated.label_this_needs_to_be_discussed"), -76, -40, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.rappo_1_page_translated.label_with_the_main_leader"), -76, -30, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.rappo_1_page_translated.label_we_probably_wont_fight_them"), -77, -19, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.rappo_1_page_translated.label_i_think_we_will_live_in_neutral"), -77, -7, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.rappo_1_page_translated.label_neutral_relations_just_like_wit"), -78, 4, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.rappo_1_page_translated.label_with_masked"), -77, 16, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.rappo_1_page_translated.label_burrowers_are_our_lost_brothers"), -77, 28, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.rappo_1_page_translated.label_brothers"), -77, 39, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.rappo_1_page_translated.label_still_exist_in_this_world"), -77, 49, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.rappo_1_page_translated.label_lets_not_get_in_their_way_and"), -77, 59, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.rappo_1_page_translated.label_hey_wont_get_in_our_way_either"), -77, 69, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.rappo_1_page_translated.label_either"), -77, 80, -16777216, false);
	}

	@Override
	public void init() {
		super.init();
		// Action id 0 and the menu's coordinates go to the server in a message, and the same
		// handler also runs at once on the client with the local player, so both sides react to
		// one click.
		button_exit = Button.builder(Component.translatable("gui.hostile_civilization.rappo_1_page_translated.button_exit"), e -> {
			int x = this.x;
			int y = this.y;
			PacketDistributor.sendToServer(new Rappo1PageTranslatedButtonMessage(0, x, y, z));
			Rappo1PageTranslatedButtonMessage.handleButtonAction(entity, 0, x, y, z);
		}).bounds(this.leftPos - 18, this.topPos + 98, 46, 20).build();
		this.addRenderableWidget(button_exit);
	}
}
