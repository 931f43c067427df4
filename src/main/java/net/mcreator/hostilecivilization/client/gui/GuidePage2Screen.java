/*
 * Shows a guide page as a pause screen whose panel size is zero, so all art and text are placed by
 * offsets around the screen centre. renderBg blits a photo-style background and a heading strip.
 * renderLabels stacks 21 translated lines of text. Two plain-text buttons forward their index and
 * the stored block position both to the server and to a local handler, in the same way as the
 * other screen's buttons.
 */
package net.mcreator.hostilecivilization.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import net.mcreator.hostilecivilization.init.HostileCivilizationModScreens;
import net.mcreator.hostilecivilization.network.GuidePage2ButtonMessage;
import net.mcreator.hostilecivilization.world.inventory.GuidePage2Menu;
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

public class GuidePage2Screen extends AbstractContainerScreen<GuidePage2Menu> implements HostileCivilizationModScreens.ScreenAccessor {
	private final Level world;
	private final int x, y, z;
	private final Player entity;
	private boolean menuStateUpdateActive = false;
	private Button button_next_page;
	private Button button_back;

	public GuidePage2Screen(GuidePage2Menu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// With a zero panel size, the parent's centring gives leftPos = width / 2 and topPos =
		// height / 2. For example, an 854x480 window puts the origin at (427, 240), and every
		// offset below is measured from that point.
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

	private static final ResourceLocation texture = ResourceLocation.parse("hostile_civilization:textures/screens/guide_page_2.png");

	@Override
	public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		super.render(guiGraphics, mouseX, mouseY, partialTicks);
		this.renderTooltip(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void renderBg(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		// Same blend handling as the other screen: opaque white tint and alpha blending on while
		// drawing, then blending off afterwards.
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		guiGraphics.blit(texture, this.leftPos, this.topPos, 0, 0, this.imageWidth, this.imageHeight, this.imageWidth, this.imageHeight);

		// The 160x245 background spans x from -79 to +81 and y from -118 to +127 around the
		// centre, so it sits almost centred on screen.
		guiGraphics.blit(ResourceLocation.parse("hostile_civilization:textures/screens/gui_photo_old_1_optimized_1.png"), this.leftPos - 79, this.topPos - 118, 0, 0, 160, 245, 160, 245);

		// The heading strip, 130x16, is drawn just inside the top edge of the background, at y
		// -117.
		guiGraphics.blit(ResourceLocation.parse("hostile_civilization:textures/screens/bc514523313c8e80accde42ccb93cbb993163878da39a3ee5e6b4b0d3255bfef95601890afd80709da39a3ee5e6b4b0d3255bfef95601890afd807093dc01c056a1427e289011d693c7e2bd1.png"),
				this.leftPos - 63, this.topPos - 117, 0, 0, 130, 16, 130, 16);

		RenderSystem.disableBlend();
	}

	@Override
	public boolean keyPressed(int key, int b, int c) {
		// Escape, GLFW key 256, closes the container through the player. Returning true stops the
		// parent from also handling the key.
		if (key == 256) {
			this.minecraft.player.closeContainer();
			return true;
		}
		return super.keyPressed(key, b, c);
	}

	@Override
	protected void renderLabels(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// Label coordinates are relative to the same centre point. Lines step about 9–10 pixels
		// apart, from y -100 down to 86, which keeps them inside the background.
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.guide_page_2.label_graktesh_castaways"), -79, -100, -16777216, false);

		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.guide_page_2.label_grak_player"), -78, -91, -16777216, false);

		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.guide_page_2.label_ruktar_warehouse"), -78, -81, -16777216, false);

		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.guide_page_2.label_melok_leader"), -78, -71, -16777216, false);

		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.guide_page_2.label_shuh_follow"), -78, -61, -16777216, false);

		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.guide_page_2.label_deskaltoer_kill"), -78, -51, -16777216, false);

		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.guide_page_2.label_fifi_pomywate_greetings_my_fr"), -78, -41, -16777216, false);

		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.guide_page_2.label_pomywate_greetings"), -78, -31, -16777216, false);

		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.guide_page_2.label_zundak_ven_torro_the_sun_rose"), -78, -22, -16777216, false);

		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.guide_page_2.label_wreth_coal"), -77, -13, -16777216, false);

		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.guide_page_2.label_grak_someone"), -78, 14, -16777216, false);

		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.guide_page_2.label_worr_wreth_burn"), -77, 23, -16777216, false);

		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.guide_page_2.label_kreth_cave"), -77, 32, -16777216, false);

		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.guide_page_2.label_skarn_hunt"), -77, 41, -16777216, false);

		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.guide_page_2.label_witisi_visit"), -77, 50, -16777216, false);

		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.guide_page_2.label_brottu_dolma"), -77, 59, -16777216, false);

		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.guide_page_2.label_mahur_monster"), -77, 68, -16777216, false);

		// These two lines come later in the code but land between the lines at y -13 and 14 on
		// screen. Vertical order comes only from the y values, not from call order.
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.guide_page_2.label_ing_out"), -78, -4, -16777216, false);

		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.guide_page_2.label_shuhnor_gather"), -78, 5, -16777216, false);

		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.guide_page_2.label_smasheraus_protector"), -77, 77, -16777216, false);

		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.guide_page_2.label_sulk_call"), -77, 86, -16777216, false);
	}

	@Override
	public void init() {
		super.init();
		// PlainTextButton draws only its caption, with no frame. Its constructor takes x, y,
		// width, height, message, press action and font. Both buttons sit at y +106, below the
		// last label and inside the background: next on the right at x 30, back at the left edge
		// at x -79.
		button_next_page = new PlainTextButton(this.leftPos + 30, this.topPos + 106, 72, 20, Component.translatable("gui.hostile_civilization.guide_page_2.button_next_page"), e -> {
			int dx = x, dy = y;
			// Index 0 goes to both the server and the local handler with the same coordinates. The
			// back button below does the same with index 1, so the two indexes must stay distinct.
			PacketDistributor.sendToServer(new GuidePage2ButtonMessage(0, dx, dy, z));
			GuidePage2ButtonMessage.handleButtonAction(entity, 0, dx, dy, z);
		}, this.font);
		this.addRenderableWidget(button_next_page);
		button_back = new PlainTextButton(this.leftPos - 79, this.topPos + 106, 46, 20, Component.translatable("gui.hostile_civilization.guide_page_2.button_back"), e -> {
			int dx = x, dy = y;
			PacketDistributor.sendToServer(new GuidePage2ButtonMessage(1, dx, dy, z));
			GuidePage2ButtonMessage.handleButtonAction(entity, 1, dx, dy, z);
		}, this.font);
		this.addRenderableWidget(button_back);
	}
}
