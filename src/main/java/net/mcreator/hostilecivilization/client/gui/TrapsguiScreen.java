/*
 * Shows a fixed 350 by 225 panel over the player's open TrapsguiMenu and lets the player press six
 * buttons on it. The constructor copies the world, player and block position from the menu once.
 * init builds the buttons against the panel origin that super.init computes. Each frame, renderBg
 * draws the backdrop and icon images, and renderLabels writes translated text at panel-relative
 * points. A click sends a TrapsguiButtonMessage with the button's index (0 to 5) and the stored x,
 * y, z to the server, and passes the same values to handleButtonAction on the client.
 */
package net.mcreator.hostilecivilization.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import net.mcreator.hostilecivilization.init.HostileCivilizationModScreens;
import net.mcreator.hostilecivilization.network.TrapsguiButtonMessage;
import net.mcreator.hostilecivilization.world.inventory.TrapsguiMenu;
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
 * ScreenAccessor is the interface whose updateMenuState hook this class has to supply.
 */
public class TrapsguiScreen extends AbstractContainerScreen<TrapsguiMenu> implements HostileCivilizationModScreens.ScreenAccessor {
	private final Level world;
	/**
	 * This block position comes from the menu and never changes. Every button click sends it
	 * unchanged.
	 */
	private final int x, y, z;
	/**
	 * The player from the menu is passed to handleButtonAction on each click.
	 */
	private final Player entity;
	private boolean menuStateUpdateActive = false;

	private Button button_back;
	private Button button_buy;
	private Button button_how_to_build;
	private Button button_how_to_build1;
	private Button button_buy1;
	private Button button_next;

	public TrapsguiScreen(TrapsguiMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// These sizes replace the base class defaults and must be set before init runs, because
		// the base init centres the panel from them. For example, a scaled screen width of 430
		// gives leftPos = (430 - 350) / 2 = 40.
		this.imageWidth = 350;
		this.imageHeight = 225;
	}

	@Override
	public void updateMenuState(int elementType, String name, Object elementState) {
		// The flag ends up false on every return, and the method keeps none of its three
		// arguments.
		menuStateUpdateActive = true;
		menuStateUpdateActive = false;
	}

	/**
	 * One shared location, parsed once, for the panel backdrop. The icon paths in renderBg are
	 * parsed anew on every call.
	 */
	private static final ResourceLocation texture = ResourceLocation.parse("hostile_civilization:textures/screens/trapsgui.png");

	@Override
	public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		// super.render draws the background, widgets and labels. The tooltip is drawn afterwards
		// so that it sits on top of them.
		super.render(guiGraphics, mouseX, mouseY, partialTicks);
		this.renderTooltip(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void renderBg(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		// A white shader colour leaves the texture colours unchanged. Blending lets the
		// transparent pixels of the icons show the backdrop behind them.
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		// Source offset 0,0 with a region equal to the texture size copies the whole image
		// unscaled to the panel's top-left corner.
		guiGraphics.blit(texture, this.leftPos, this.topPos, 0, 0, this.imageWidth, this.imageHeight, this.imageWidth, this.imageHeight);

		// Every icon offset is added to leftPos and topPos, so the icons move with the centred
		// panel. The last four numbers give a drawn size equal to the texture size, so each image
		// appears whole at 16, 18, 21 pixels and so on.
		guiGraphics.blit(ResourceLocation.parse("hostile_civilization:textures/screens/coin.png"), this.leftPos + 133, this.topPos + 1, 0, 0, 16, 16, 16, 16);

		guiGraphics.blit(ResourceLocation.parse("hostile_civilization:textures/screens/coin.png"), this.leftPos + 200, this.topPos + 2, 0, 0, 16, 16, 16, 16);

		guiGraphics.blit(
				ResourceLocation.parse("hostile_civilization:textures/screens/redstone_dust_je2_be2_1_optimized.png"),
				this.leftPos + 78, this.topPos + 34, 0, 0, 16, 16, 16, 16);

		guiGraphics.blit(ResourceLocation
				.parse("hostile_civilization:textures/screens/stickypistonnew_20_optimized_1_optimized.png"),
				this.leftPos + 78, this.topPos + 53, 0, 0, 18, 18, 18, 18);

		guiGraphics.blit(ResourceLocation.parse("hostile_civilization:textures/screens/soul_sand_je2_be2_optimized_1_optimized.png"),
				this.leftPos + 140, this.topPos + 31, 0, 0, 21, 21, 21, 21);

		guiGraphics.blit(ResourceLocation
				.parse("hostile_civilization:textures/screens/book_optimized1_1_optimized_1_optimized.png"),
				this.leftPos + 135, this.topPos + 53, 0, 0, 33, 23, 33, 23);

		guiGraphics.blit(ResourceLocation.parse("hostile_civilization:textures/screens/wall_lever__28s_29_je5-l3_optimized.png"),
				this.leftPos + 67, this.topPos + 70, 0, 0, 30, 30, 30, 30);

		guiGraphics.blit(ResourceLocation.parse("hostile_civilization:textures/screens/coin.png"), this.leftPos + 326, this.topPos + 52, 0, 0, 16, 16, 16, 16);

		guiGraphics.blit(ResourceLocation.parse("hostile_civilization:textures/screens/cobblestone_je5_be3_optimized.png"),
				this.leftPos + 141, this.topPos + 76, 0, 0, 24, 24, 24, 24);

		guiGraphics.blit(ResourceLocation
				.parse("hostile_civilization:textures/screens/lava_bucket_je2_be2_1_optimized.png"),
				this.leftPos + 196, this.topPos + 30, 0, 0, 20, 20, 20, 20);

		guiGraphics.blit(
				ResourceLocation.parse("hostile_civilization:textures/screens/redstone_dust_je2_be2_1_optimized.png"),
				this.leftPos + 78, this.topPos + 136, 0, 0, 16, 16, 16, 16);

		guiGraphics.blit(ResourceLocation.parse("hostile_civilization:textures/screens/dispenser__s__je3_optimized.png"),
				this.leftPos + 80, this.topPos + 153, 0, 0, 22, 22, 22, 22);

		guiGraphics.blit(ResourceLocation.parse("hostile_civilization:textures/screens/target_je1_be1_1_optimized.png"),
				this.leftPos + 81, this.topPos + 174, 0, 0, 22, 22, 22, 22);

		guiGraphics.blit(ResourceLocation.parse("hostile_civilization:textures/screens/bow_je2_be1_optimized.png"),
				this.leftPos + 134, this.topPos + 125, 0, 0, 27, 27, 27, 27);

		guiGraphics.blit(ResourceLocation.parse("hostile_civilization:textures/screens/arrow_optimized.png"), this.leftPos + 132, this.topPos + 147, 0, 0,
				27, 27, 27, 27);

		guiGraphics.blit(ResourceLocation.parse("hostile_civilization:textures/screens/splash_potion_of_poison_je2_be2_2_optimized.png"),
				this.leftPos + 169, this.topPos + 175, 0, 0, 24, 24, 24, 24);

		guiGraphics.blit(ResourceLocation.parse("hostile_civilization:textures/screens/splash_potion_of_slowness_je3_1_optimized.png"),
				this.leftPos + 181, this.topPos + 115, 0, 0, 27, 27, 27, 27);

		guiGraphics.blit(ResourceLocation.parse("hostile_civilization:textures/screens/coin.png"), this.leftPos + 325, this.topPos + 152, 0, 0, 16, 16, 16, 16);

		// Blending is switched back off so that drawing after the background is not blended by
		// accident.
		RenderSystem.disableBlend();
	}

	@Override
	public boolean keyPressed(int key, int b, int c) {
		// Key code 256 closes the menu through the local player. Returning true stops super from
		// handling the key again. Every other key falls through to the default handling.
		if (key == 256) {
			this.minecraft.player.closeContainer();
			return true;
		}
		return super.keyPressed(key, b, c);
	}

	@Override
	protected void renderLabels(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// The base class translates by leftPos and topPos before calling this method, so these
		// coordinates are relative to the panel. Overriding the method replaces the default title
		// and inventory captions. The final false draws the text without a shadow.
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.trapsgui.label_traps"), 161, 4, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.trapsgui.label_1_trap_kit"), 4, 24, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.trapsgui.label_13"), 65, 38, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.trapsgui.label_kit"), 67, 24, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.trapsgui.label_9"), 68, 57, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.trapsgui.label_91"), 131, 36, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.trapsgui.label_1"), 131, 59, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.trapsgui.label_soul_speed_i1"), 165, 59, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.trapsgui.label_11"), 68, 77, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.trapsgui.label_128"), 123, 81, -16777216, false);
		// The two cost captions use a different colour value from the other labels.
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.trapsgui.label_cost"), 284, 55, -16724992, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.trapsgui.label_40"), 311, 55, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.trapsgui.label_empty"), 2, 106, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.trapsgui.label_2_trap"), 4, 115, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.trapsgui.label_2"), 187, 35, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.trapsgui.label_kit1"), 66, 124, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.trapsgui.label_8"), 65, 140, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.trapsgui.label_4"), 66, 159, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.trapsgui.label_12"), 67, 180, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.trapsgui.label_14"), 124, 136, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.trapsgui.label_16"), 120, 160, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.trapsgui.label_15"), 116, 183, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.trapsgui.label_8_slowness"), 210, 125, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.trapsgui.label_cost1"), 282, 155, -16724992, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.trapsgui.label_190"), 308, 155, -16777216, false);
	}

	@Override
	public void init() {
		// super.init has to run first, because it computes the leftPos and topPos that every
		// button bound below reads. init runs again when the screen is re-initialised, and the
		// buttons are rebuilt then.
		super.init();
		// Index 0. Each lambda copies the stored position into locals, sends the message to the
		// server, and then runs handleButtonAction on this side with the same index. The index is
		// all that tells the handler which button was pressed.
		button_back = Button
				.builder(Component.translatable("gui.hostile_civilization.trapsgui.button_back"), e -> {
					int x = this.x;
					int y = this.y;
					int z = this.z;
					PacketDistributor.sendToServer(new TrapsguiButtonMessage(0, x, y, z));
					TrapsguiButtonMessage.handleButtonAction(entity, 0, x, y, z);
				}).bounds(this.leftPos + 4, this.topPos + 201, 46, 20).build();
		this.addRenderableWidget(button_back);
		// Index 1, placed beside the first cost row at panel x 285 to 331.
		button_buy = Button
				.builder(Component.translatable("gui.hostile_civilization.trapsgui.button_buy"), e -> {
					int x = this.x;
					int y = this.y;
					int z = this.z;
					PacketDistributor.sendToServer(new TrapsguiButtonMessage(1, x, y, z));
					TrapsguiButtonMessage.handleButtonAction(entity, 1, x, y, z);
				}).bounds(this.leftPos + 285, this.topPos + 33, 46, 20).build();
		this.addRenderableWidget(button_buy);
		// Index 2. This button is twice as wide (92) as the others, so its panel x runs 250 to
		// 342, inside the 350 width.
		button_how_to_build = Button
				.builder(Component.translatable("gui.hostile_civilization.trapsgui.button_how_to_build"), e -> {
					int x = this.x;
					int y = this.y;
					int z = this.z;
					PacketDistributor.sendToServer(new TrapsguiButtonMessage(2, x, y, z));
					TrapsguiButtonMessage.handleButtonAction(entity, 2, x, y, z);
				}).bounds(this.leftPos + 250, this.topPos + 86, 92, 20).build();
		this.addRenderableWidget(button_how_to_build);
		// Index 3. It spans panel x 253 to 345, which still fits the 350 width.
		button_how_to_build1 = Button
				.builder(Component.translatable("gui.hostile_civilization.trapsgui.button_how_to_build1"), e -> {
					int x = this.x;
					int y = this.y;
					int z = this.z;
					PacketDistributor.sendToServer(new TrapsguiButtonMessage(3, x, y, z));
					TrapsguiButtonMessage.handleButtonAction(entity, 3, x, y, z);
				}).bounds(this.leftPos + 253, this.topPos + 178, 92, 20).build();
		this.addRenderableWidget(button_how_to_build1);
		// Index 4, beside the second cost row.
		button_buy1 = Button
				.builder(Component.translatable("gui.hostile_civilization.trapsgui.button_buy1"), e -> {
					int x = this.x;
					int y = this.y;
					int z = this.z;
					PacketDistributor.sendToServer(new TrapsguiButtonMessage(4, x, y, z));
					TrapsguiButtonMessage.handleButtonAction(entity, 4, x, y, z);
				}).bounds(this.leftPos + 288, this.topPos + 131, 46, 20).build();
		this.addRenderableWidget(button_buy1);
		// Index 5, in the bottom-right corner: x 299 + 46 = 345 and y 200 + 20 = 220, both inside
		// the 350 by 225 panel.
		button_next = Button
				.builder(Component.translatable("gui.hostile_civilization.trapsgui.button_next"), e -> {
					int x = this.x;
					int y = this.y;
					int z = this.z;
					PacketDistributor.sendToServer(new TrapsguiButtonMessage(5, x, y, z));
					TrapsguiButtonMessage.handleButtonAction(entity, 5, x, y, z);
				}).bounds(this.leftPos + 299, this.topPos + 200, 46, 20).build();
		this.addRenderableWidget(button_next);
	}
}
