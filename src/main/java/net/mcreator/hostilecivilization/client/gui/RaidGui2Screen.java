/*
 * Builds the client screen for the second raid menu: a 350 by 225 panel showing one background
 * texture, a set of item icons, translated text labels and six buttons. The constructor copies the
 * block position, world and player from the RaidGui2Menu. Each frame, render runs the inherited
 * pipeline, which calls renderBg for the textures and renderLabels for the text, and then draws
 * tooltips. init, which runs after the panel is centred, places every button relative to that
 * panel. Each button click sends a RaidGui2ButtonMessage carrying its index and position to the
 * server and also runs the same handler on the client.
 */
package net.mcreator.hostilecivilization.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import net.mcreator.hostilecivilization.init.HostileCivilizationModScreens;
import net.mcreator.hostilecivilization.network.RaidGui2ButtonMessage;
import net.mcreator.hostilecivilization.world.inventory.RaidGui2Menu;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.network.PacketDistributor;

public class RaidGui2Screen extends AbstractContainerScreen<RaidGui2Menu> implements HostileCivilizationModScreens.ScreenAccessor {
	private final Level world;
	/**
	 * Block coordinates copied from the menu; every button message carries them so the receiving
	 * side knows which position the screen was opened for.
	 */
	private final int x, y, z;
	private final Player entity;
	/**
	 * Set to true only for the span of updateMenuState and reset before that method returns.
	 */
	private boolean menuStateUpdateActive = false;
	private Button button_exit;
	private Button button_back;
	private Button button_buy;
	private Button button_how_to_build;
	private Button button_buy1;
	private Button button_how_to_build1;

	/**
	 * Gets its world, position and player from the container rather than from the inventory
	 * argument, so the menu has to have filled those fields before the screen is built.
	 */
	public RaidGui2Screen(RaidGui2Menu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// Setting the panel size here, before init runs, lets the inherited init use it to centre
		// the panel: on a 480-wide screen leftPos becomes (480 - 350) / 2 = 65.
		this.imageWidth = 350;
		this.imageHeight = 225;
	}

	@Override
	public void updateMenuState(int elementType, String name, Object elementState) {
		// The flag is raised and cleared with no work in between, so it stays false outside this
		// call and the arguments are ignored.
		menuStateUpdateActive = true;
		menuStateUpdateActive = false;
	}

	/**
	 * Parsed once and shared by all instances; it is drawn as the full-size panel background.
	 */
	private static final ResourceLocation texture = ResourceLocation.parse("hostile_civilization:textures/screens/raid_gui_2.png");

	@Override
	public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		// The inherited render draws the background, the labels and the buttons in that order.
		super.render(guiGraphics, mouseX, mouseY, partialTicks);
		// Tooltips are drawn last so they appear above every widget and label.
		this.renderTooltip(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void renderBg(GuiGraphics guiGraphics, float partialTicks, int mouseX, int mouseY) {
		// Resets any colour tint left by earlier drawing to opaque white, so the textures are
		// drawn with their own colours.
		RenderSystem.setShaderColor(1, 1, 1, 1);
		// Blending lets transparent pixels in the icons show the panel beneath them instead of
		// drawing as solid.
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		// Arguments are target x and y, source u and v, drawn width and height, then the texture's
		// full size; because the drawn size equals the texture size, the whole image is copied
		// once without scaling.
		guiGraphics.blit(texture, this.leftPos, this.topPos, 0, 0, this.imageWidth, this.imageHeight, this.imageWidth, this.imageHeight);

		// Icons are placed in screen space by adding fixed offsets to the panel origin; this coin
		// covers leftPos+128 to leftPos+144 across and topPos+1 to topPos+17 down.
		guiGraphics.blit(ResourceLocation.parse("hostile_civilization:textures/screens/coin.png"), this.leftPos + 128, this.topPos + 1, 0, 0, 16, 16, 16, 16);

		guiGraphics.blit(ResourceLocation.parse("hostile_civilization:textures/screens/coin.png"), this.leftPos + 204, this.topPos + 2, 0, 0, 16, 16, 16, 16);

		guiGraphics.blit(ResourceLocation.parse("hostile_civilization:textures/screens/redstone_dust_je2_be2_1_optimized.png"), this.leftPos + 117, this.topPos + 33, 0, 0, 16, 16, 16, 16);

		guiGraphics.blit(ResourceLocation.parse("hostile_civilization:textures/screens/oak_button__28s_29_je4_optimized.png"), this.leftPos + 116, this.topPos + 47, 0, 0, 24, 20, 24, 20);

		guiGraphics.blit(ResourceLocation.parse("hostile_civilization:textures/screens/dispenser__s__je3_optimized.png"), this.leftPos + 121, this.topPos + 68, 0, 0, 22, 22, 22, 22);

		guiGraphics.blit(ResourceLocation.parse("hostile_civilization:textures/screens/tnt_2_optimized.png"), this.leftPos + 180, this.topPos + 24, 0, 0, 22, 22, 22, 22);

		guiGraphics.blit(ResourceLocation.parse("hostile_civilization:textures/screens/coin.png"), this.leftPos + 332, this.topPos + 49, 0, 0, 16, 16, 16, 16);

		guiGraphics.blit(ResourceLocation.parse("hostile_civilization:textures/screens/smooth_stone_slab_je2_be2_optimized_1.png"), this.leftPos + 183, this.topPos + 43, 0, 0, 21, 21, 21, 21);

		guiGraphics.blit(ResourceLocation.parse("hostile_civilization:textures/screens/obsidian_je3_be2_optimized_1_optimized_1_optimized.png"), this.leftPos + 186, this.topPos + 70, 0, 0, 15, 15, 15, 15);

		guiGraphics.blit(ResourceLocation.parse("hostile_civilization:textures/screens/redstone_repeater_optimized.png"), this.leftPos + 224, this.topPos + 7, 0, 0, 36, 36, 36, 36);

		guiGraphics.blit(ResourceLocation.parse("hostile_civilization:textures/screens/water_bucket_je2_be2_optimized_1_optimized.png"), this.leftPos + 230, this.topPos + 46, 0, 0, 22, 22, 22, 22);

		guiGraphics.blit(ResourceLocation.parse("hostile_civilization:textures/screens/dispenser__s__je3_optimized.png"), this.leftPos + 126, this.topPos + 134, 0, 0, 22, 22, 22, 22);

		guiGraphics.blit(ResourceLocation.parse("hostile_civilization:textures/screens/water_bucket_je2_be2_optimized_1_optimized.png"), this.leftPos + 128, this.topPos + 159, 0, 0, 22, 22, 22, 22);

		guiGraphics.blit(ResourceLocation.parse("hostile_civilization:textures/screens/sea_pickle_1_je1_be1_optimized.png"), this.leftPos + 195, this.topPos + 126, 0, 0, 36, 36, 36, 36);

		guiGraphics.blit(ResourceLocation.parse("hostile_civilization:textures/screens/redstone_dust_je2_be2_1_optimized.png"), this.leftPos + 132, this.topPos + 185, 0, 0, 16, 16, 16, 16);

		guiGraphics.blit(ResourceLocation.parse("hostile_civilization:textures/screens/oak_button__28s_29_je4_optimized.png"), this.leftPos + 202, this.topPos + 156, 0, 0, 24, 20, 24, 20);

		guiGraphics.blit(ResourceLocation.parse("hostile_civilization:textures/screens/redstone_torch_je4_optimized.png"), this.leftPos + 205, this.topPos + 179, 0, 0, 22, 22, 22, 22);

		guiGraphics.blit(ResourceLocation.parse("hostile_civilization:textures/screens/tnt_2_optimized.png"), this.leftPos + 256, this.topPos + 131, 0, 0, 22, 22, 22, 22);

		guiGraphics.blit(ResourceLocation.parse("hostile_civilization:textures/screens/coin.png"), this.leftPos + 331, this.topPos + 147, 0, 0, 16, 16, 16, 16);
		// Turns blending off again so the drawing that follows this method is not blended by
		// accident.
		RenderSystem.disableBlend();
	}

	@Override
	public boolean keyPressed(int key, int b, int c) {
		// Escape closes the container
		if (key == 256) {
			// Closing through the player rather than only dismissing the screen also shuts the
			// container menu.
			this.minecraft.player.closeContainer();
			// Returning true consumes the key, so the inherited handler never sees Escape.
			return true;
		}
		// Every other key falls through to the default container handling.
		return super.keyPressed(key, b, c);
	}

	@Override
	protected void renderLabels(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// Label positions are relative to the panel's top-left corner, not the window. -16777216
		// is ARGB 0xFF000000, opaque black, and false turns off the text shadow.
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.raid_gui_2.label_raid"), 161, 4, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.raid_gui_2.label_3"), 6, 19, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.raid_gui_2.label_kit"), 103, 24, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.raid_gui_2.label_31"), 105, 36, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.raid_gui_2.label_empty"), 2, 107, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.raid_gui_2.label_1"), 111, 51, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.raid_gui_2.label_15"), 108, 73, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.raid_gui_2.label_30"), 166, 30, -16777216, false);
		// -16724992 is ARGB 0xFF00CC00, an opaque green that sets the cost labels apart from the
		// black text.
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.raid_gui_2.label_cost"), 288, 52, -16724992, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.raid_gui_2.label_460"), 315, 52, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.raid_gui_2.label_11"), 170, 49, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.raid_gui_2.label_301"), 169, 73, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.raid_gui_2.label_6"), 214, 28, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.raid_gui_2.label_12"), 218, 52, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.raid_gui_2.label_4_canoon_s1500"), 4, 117, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.raid_gui_2.label_kit1"), 105, 122, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.raid_gui_2.label_5"), 115, 140, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.raid_gui_2.label_13"), 116, 164, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.raid_gui_2.label_14"), 195, 140, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.raid_gui_2.label_32"), 118, 187, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.raid_gui_2.label_16"), 196, 163, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.raid_gui_2.label_17"), 197, 186, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.raid_gui_2.label_20"), 241, 138, -16777216, false);
		// -16711936 is ARGB 0xFF00FF00, fully bright opaque green.
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.raid_gui_2.label_empty1"), 311, 126, -16711936, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.raid_gui_2.label_cost1"), 287, 150, -16724992, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.raid_gui_2.label_260"), 315, 150, -16777216, false);
	}

	@Override
	public void init() {
		// The inherited init computes leftPos and topPos, so it has to run before any bounds below
		// that depend on them.
		super.init();
		// The six buttons are given indices 0 to 5 in the order they are built here; each index is
		// the only thing telling the message handler which button was pressed.
		button_exit = Button.builder(Component.translatable("gui.hostile_civilization.raid_gui_2.button_exit"), e -> {
			// Copies the fields into locals for the message; z is read from the field directly.
			int x = this.x, y = this.y;
			// Sends the index and position to the server so the action runs on the server side.
			PacketDistributor.sendToServer(new RaidGui2ButtonMessage(0, x, y, z));
			// Runs the same handler at once on the client with the client's player, so the two
			// sides follow the same code path for the button.
			RaidGui2ButtonMessage.handleButtonAction(entity, 0, x, y, z);
		}).bounds(this.leftPos + 299, this.topPos + 200, 46, 20).build();
		// Registering the widget both draws it and routes mouse input to it; a button that is
		// built but not added would never show or respond.
		this.addRenderableWidget(this.button_exit);
		button_back = Button.builder(Component.translatable("gui.hostile_civilization.raid_gui_2.button_back"), e -> {
			int x = this.x, y = this.y;
			PacketDistributor.sendToServer(new RaidGui2ButtonMessage(1, x, y, z));
			RaidGui2ButtonMessage.handleButtonAction(entity, 1, x, y, z);
		}).bounds(this.leftPos + 4, this.topPos + 201, 46, 20).build();
		this.addRenderableWidget(this.button_back);
		button_buy = Button.builder(Component.translatable("gui.hostile_civilization.raid_gui_2.button_buy"), e -> {
			int x = this.x, y = this.y;
			PacketDistributor.sendToServer(new RaidGui2ButtonMessage(2, x, y, z));
			RaidGui2ButtonMessage.handleButtonAction(entity, 2, x, y, z);
		}).bounds(this.leftPos + 293, this.topPos + 29, 46, 20).build();
		this.addRenderableWidget(this.button_buy);
		button_how_to_build = Button.builder(Component.translatable("gui.hostile_civilization.raid_gui_2.button_how_to_build"), e -> {
			int x = this.x, y = this.y;
			PacketDistributor.sendToServer(new RaidGui2ButtonMessage(3, x, y, z));
			RaidGui2ButtonMessage.handleButtonAction(entity, 3, x, y, z);
		}).bounds(this.leftPos + 254, this.topPos + 85, 92, 20).build();
		this.addRenderableWidget(this.button_how_to_build);
		// Index 4 is the second purchase button, for the lower row whose cost labels are at y 150.
		button_buy1 = Button.builder(Component.translatable("gui.hostile_civilization.raid_gui_2.button_buy1"), e -> {
			int x = this.x, y = this.y;
			PacketDistributor.sendToServer(new RaidGui2ButtonMessage(4, x, y, z));
			RaidGui2ButtonMessage.handleButtonAction(entity, 4, x, y, z);
		}).bounds(this.leftPos + 294, this.topPos + 128, 46, 20).build();
		this.addRenderableWidget(this.button_buy1);
		// Index 5 is the lower row's wider 92-pixel guide button, matching index 3 in the upper
		// row.
		button_how_to_build1 = Button.builder(Component.translatable("gui.hostile_civilization.raid_gui_2.button_how_to_build1"), e -> {
			int x = this.x, y = this.y;
			PacketDistributor.sendToServer(new RaidGui2ButtonMessage(5, x, y, z));
			RaidGui2ButtonMessage.handleButtonAction(entity, 5, x, y, z);
		}).bounds(this.leftPos + 252, this.topPos + 177, 92, 20).build();
		this.addRenderableWidget(this.button_how_to_build1);
	}
}
