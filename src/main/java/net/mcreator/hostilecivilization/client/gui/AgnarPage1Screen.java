/*
 * Shows a text page over fixed background images as a pausing container screen with one exit
 * button. The menu given to the constructor supplies the world, the block coordinates and the
 * player. init builds the button, renderBg draws the images and renderLabels draws twelve
 * translated lines. The exit button sends action 0 with the coordinates to the server and also
 * runs the same handler locally, while Escape closes the container directly.
 */
package net.mcreator.hostilecivilization.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import net.mcreator.hostilecivilization.init.HostileCivilizationModScreens;
import net.mcreator.hostilecivilization.network.AgnarPage1ButtonMessage;
import net.mcreator.hostilecivilization.world.inventory.AgnarPage1Menu;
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

public class AgnarPage1Screen extends AbstractContainerScreen<AgnarPage1Menu> implements HostileCivilizationModScreens.ScreenAccessor {
	private final Level world;
	/**
	 * Copied from the menu so the exit button can send them back with its action.
	 */
	private final int x, y, z;
	private final Player entity;
	private boolean menuStateUpdateActive = false;
	private Button button_exit;

	public AgnarPage1Screen(AgnarPage1Menu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// With zero width and height, AbstractContainerScreen places leftPos and topPos at the
		// screen centre, so every offset below is measured from the centre.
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
		// Returning true pauses a single-player game while the page is open.
		return true;
	}

	private static final ResourceLocation texture = ResourceLocation.parse("hostile_civilization:textures/screens/agnar_page_1.png");

	@Override
	public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		// super.render draws the background, widgets and labels, and the tooltip pass runs
		// afterwards so tooltips appear on top.
		super.render(guiGraphics, mouseX, mouseY, partialTicks);
		this.renderTooltip(guiGraphics, mouseX, mouseY);
	}

	@SuppressWarnings("resource")
	@Override
	protected void renderBg(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		// This blit covers a zero-sized area while imageWidth and imageHeight stay 0.
		guiGraphics.blit(texture, this.leftPos, this.topPos, 0, 0, this.imageWidth, this.imageHeight, this.imageWidth, this.imageHeight);
		// The 160 by 245 picture starts 79 left of and 119 above the centre, so it spans x from
		// -79 to 81 and y from -119 to 126.
		guiGraphics.blit(ResourceLocation.parse("hostile_civilization:textures/screens/gui_photo_old_1_optimized_1.png"), this.leftPos + -79, this.topPos + -119, 0, 0, 160, 245, 160, 245);
		// A 126 by 29 image laid along the top of the picture, from x -62 to 64.
		guiGraphics.blit(ResourceLocation.parse("hostile_civilization:textures/screens/7f89e6e48060abdc1fbca97284106374199ef64dda39a3ee5e6b4b0d3255bfef95601890afd80709da39a3ee5e6b4b0d3255bfef95601890afd807099359c3fe2bac0f01acd90b56d97c2be3.png"), this.leftPos + -62, this.topPos + -118, 0, 0, 126, 29, 126, 29);
		RenderSystem.disableBlend();
	}

	@Override
	public boolean keyPressed(int key, int b, int c) {
		// 256 is the GLFW key code for Escape, and closing the container ends the menu rather than
		// only removing the screen.
		if (key == 256) {
			this.minecraft.player.closeContainer();
			return true;
		}
		return super.keyPressed(key, b, c);
	}

	@Override
	protected void renderLabels(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// Label positions are relative to leftPos and topPos, so x -77 sits just inside the
		// picture's left edge at -79. The colour -16777216 is 0xFF000000, opaque black, and false
		// turns off the text shadow.
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.agnar_page_1.label_lnhare_kuhres_agnar_jykawu"), -77, -86, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.agnar_page_1.label_jykawu_lhfgdihuj"), -77, -75, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.agnar_page_1.label_agmegaweqi_mvbanweru"), -77, -64, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.agnar_page_1.label_mufgawet_poqwebkawekel_maru"), -77, -54, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.agnar_page_1.label_kajwembaeri_poawekguqwevnck_ssa"), -77, -44, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.agnar_page_1.label_ssaeriego_laweibafkawe"), -81, -34, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.agnar_page_1.label_mawelraewoe_nawekie_de_agnar"), -77, -25, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.agnar_page_1.label_klasse_kgaweibp_guiawerji_lpekr"), -77, -15, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.agnar_page_1.label_lpekrepher_akreilewuqu"), -76, -4, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.agnar_page_1.label_tfu_kaere_malgiehietr"), -77, 6, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.agnar_page_1.label_manewbu_kaslerotp"), -76, 16, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.agnar_page_1.label_iioptooaptoatogaklhio"), -77, 27, -16777216, false);
	}

	@Override
	public void init() {
		super.init();
		// Built again on every init, including after a window resize, so the button follows the
		// new centre.
		button_exit = Button.builder(Component.translatable("gui.hostile_civilization.agnar_page_1.button_exit"), e -> {
			int x = this.x;
			int y = this.y;
			PacketDistributor.sendToServer(new AgnarPage1ButtonMessage(0, x, y, z), new CustomPacketPayload[0]);
			// Runs the same action 0 on the client with the local player, alongside the copy sent
			// to the server.
			AgnarPage1ButtonMessage.handleButtonAction(entity, 0, x, y, z);
		}).bounds(this.leftPos + -18, this.topPos + 98, 46, 20).build();
		this.addRenderableWidget(button_exit);
	}
}
