/*
 * Client-side screen for a raid purchase page, built on the RaidGui3Menu passed to the
 * constructor, from which it copies the world, the player and an x, y, z position. Rendering runs
 * through super.render, which draws renderBg (a 350x225 background plus item and coin icons) and
 * then renderLabels (translatable text), after which tooltips are drawn. init places six buttons.
 * Each click sends a RaidGui3ButtonMessage with its own id (0 to 5) and the stored position to the
 * server, and also calls RaidGui3ButtonMessage.handleButtonAction locally with the same arguments.
 */
package net.mcreator.hostilecivilization.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import net.mcreator.hostilecivilization.init.HostileCivilizationModScreens;
import net.mcreator.hostilecivilization.network.RaidGui3ButtonMessage;
import net.mcreator.hostilecivilization.world.inventory.RaidGui3Menu;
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
 * Implements ScreenAccessor so that outside code can push element state into the screen through
 * updateMenuState.
 */
public class RaidGui3Screen extends AbstractContainerScreen<RaidGui3Menu> implements HostileCivilizationModScreens.ScreenAccessor {
	private final Level world;
	/**
	 * Copied from the menu once at construction and passed unchanged to every button message and
	 * every local handler call.
	 */
	private final int x, y, z;
	private final Player entity;
	/**
	 * Set to true and then back to false within each updateMenuState call, so it holds true only
	 * during that call.
	 */
	private boolean menuStateUpdateActive = false;

	private Button button_exit;
	private Button button_back;
	private Button button_buy;
	private Button button_how_to_build;
	private Button button_buy1;
	private Button button_how_to_build1;

	public RaidGui3Screen(RaidGui3Menu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// The size must be set here, before init runs, because AbstractContainerScreen centres the
		// panel from it: on a 480-wide screen, leftPos becomes (480 - 350) / 2 = 65.
		this.imageWidth = 350;
		this.imageHeight = 225;
	}

	@Override
	public void updateMenuState(int elementType, String name, Object elementState) {
		menuStateUpdateActive = true;
		menuStateUpdateActive = false;
	}

	private static final ResourceLocation texture = ResourceLocation.parse("hostile_civilization:textures/screens/raid_gui_3.png");

	@Override
	public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		// Tooltips are drawn after the superclass pass so they appear above the background, labels
		// and buttons.
		super.render(guiGraphics, mouseX, mouseY, partialTicks);
		this.renderTooltip(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void renderBg(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		// Resets the shader colour so the blits are not tinted, and enables default blending so
		// transparent pixels in the PNGs show what lies beneath.
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		// With u and v at 0 and the texture size equal to the drawn size, the whole 350x225 image
		// is drawn at 1:1 from the panel's top-left corner.
		guiGraphics.blit(texture, this.leftPos, this.topPos, 0, 0, this.imageWidth, this.imageHeight, this.imageWidth, this.imageHeight);
		// Icons are placed relative to leftPos and topPos, and each blit draws its whole texture
		// at its native size. The 16x16 coins at x 332 and y 49 or 149 sit beside the cost labels
		// that renderLabels draws at y 52 and 152.
		guiGraphics.blit(ResourceLocation.parse("hostile_civilization:textures/screens/coin.png"), this.leftPos + 128, this.topPos + 1, 0, 0, 16, 16, 16, 16);
		guiGraphics.blit(ResourceLocation.parse("hostile_civilization:textures/screens/coin.png"), this.leftPos + 204, this.topPos + 2, 0, 0, 16, 16, 16, 16);
		guiGraphics.blit(ResourceLocation.parse("hostile_civilization:textures/screens/coin.png"), this.leftPos + 332, this.topPos + 49, 0, 0, 16, 16, 16, 16);
		guiGraphics.blit(ResourceLocation.parse("hostile_civilization:textures/screens/coin.png"), this.leftPos + 332, this.topPos + 149, 0, 0, 16, 16, 16, 16);
		guiGraphics.blit(ResourceLocation.parse("hostile_civilization:textures/screens/dispenser__s__je3_optimized.png"), this.leftPos + 118, this.topPos + 46, 0, 0, 22, 22, 22, 22);
		guiGraphics.blit(ResourceLocation.parse("hostile_civilization:textures/screens/water_bucket_je2_be2_optimized_1_optimized.png"), this.leftPos + 119, this.topPos + 71, 0, 0, 22, 22, 22, 22);
		guiGraphics.blit(ResourceLocation.parse("hostile_civilization:textures/screens/redstone_repeater_optimized.png"), this.leftPos + 165, this.topPos + 32, 0, 0, 36, 36, 36, 36);
		guiGraphics.blit(ResourceLocation.parse("hostile_civilization:textures/screens/redstone_dust_je2_be2_1_optimized.png"), this.leftPos + 176, this.topPos + 76, 0, 0, 16, 16, 16, 16);
		guiGraphics.blit(ResourceLocation.parse("hostile_civilization:textures/screens/redstone_torch_je4_optimized.png"), this.leftPos + 218, this.topPos + 44, 0, 0, 22, 22, 22, 22);
		guiGraphics.blit(ResourceLocation.parse("hostile_civilization:textures/screens/obsidian_je3_be2_optimized_1_optimized_1_optimized.png"), this.leftPos + 226, this.topPos + 77, 0, 0, 15, 15, 15, 15);
		// The icons fall into two groups: the first kit fills roughly y 32 to 98 and the second
		// roughly y 141 to 186, matching the two Buy and How to build button pairs.
		guiGraphics.blit(ResourceLocation.parse("hostile_civilization:textures/screens/tnt_2_optimized.png"), this.leftPos + 80, this.topPos + 46, 0, 0, 22, 22, 22, 22);
		guiGraphics.blit(ResourceLocation.parse("hostile_civilization:textures/screens/tnt_2_optimized.png"), this.leftPos + 103, this.topPos + 141, 0, 0, 22, 22, 22, 22);
		guiGraphics.blit(ResourceLocation.parse("hostile_civilization:textures/screens/oak_button__28s_29_je4_optimized.png"), this.leftPos + 104, this.topPos + 166, 0, 0, 24, 20, 24, 20);
		guiGraphics.blit(ResourceLocation.parse("hostile_civilization:textures/screens/obsidian_je3_be2_optimized_1_optimized_1_optimized.png"), this.leftPos + 171, this.topPos + 142, 0, 0, 15, 15, 15, 15);
		guiGraphics.blit(ResourceLocation.parse("hostile_civilization:textures/screens/redstone_dust_je2_be2_1_optimized.png"), this.leftPos + 173, this.topPos + 168, 0, 0, 16, 16, 16, 16);
		// Blending is switched back off so that later drawing in the frame is not blended.
		RenderSystem.disableBlend();
	}

	@Override
	public boolean keyPressed(int key, int b, int c) {
		// 256 is the GLFW code for Escape. The container is closed through the player and true is
		// returned, so the key is consumed here; every other key goes to the default handling.
		if (key == 256) {
			this.minecraft.player.closeContainer();
			return true;
		}
		return super.keyPressed(key, b, c);
	}

	@Override
	protected void renderLabels(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// Label coordinates are relative to the panel origin, because the superclass offsets
		// renderLabels by leftPos and topPos. The int argument is an ARGB colour, and false turns
		// off the text shadow.
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.raid_gui_3.label_raid"), 161, 4, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.raid_gui_3.label_3"), 6, 19, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.raid_gui_3.label_kit"), 81, 32, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.raid_gui_3.label_empty"), 2, 107, -16777216, false);
		// The cost labels use a different colour from the black text. Each is paired with a number
		// label to its right, at x 316 and x 310, and with a coin icon at x 332.
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.raid_gui_3.label_cost"), 288, 52, -16724992, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.raid_gui_3.label_4_canoon_s1500"), 4, 117, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.raid_gui_3.label_kit1"), 99, 130, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.raid_gui_3.label_cost1"), 282, 152, -16724992, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.raid_gui_3.label_9"), 108, 50, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.raid_gui_3.label_destructive"), 88, 18, -3407872, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.raid_gui_3.label_1"), 108, 78, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.raid_gui_3.label_2"), 157, 53, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.raid_gui_3.label_24"), 156, 80, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.raid_gui_3.label_11"), 211, 52, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.raid_gui_3.label_45"), 210, 80, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.raid_gui_3.label_451"), 64, 52, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.raid_gui_3.label_800"), 316, 52, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.raid_gui_3.label_70"), 88, 146, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.raid_gui_3.label_12"), 93, 171, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.raid_gui_3.label_100"), 151, 145, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.raid_gui_3.label_20"), 157, 172, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.raid_gui_3.label_1700"), 310, 152, -16777216, false);
	}

	@Override
	public void init() {
		// super.init must run first, because it computes leftPos and topPos, which every button
		// position below depends on.
		super.init();
		// The lambda copies x and y into locals but reads z from the field; all three equal the
		// menu's values. The id is the only thing that tells the buttons apart, so the id each
		// button sends must match the action that handleButtonAction and the server assign to it.
		button_exit = Button.builder(Component.translatable("gui.hostile_civilization.raid_gui_3.button_exit"), e -> {
			int x = this.x;
			int y = this.y;
			PacketDistributor.sendToServer(new RaidGui3ButtonMessage(0, x, y, z));
			RaidGui3ButtonMessage.handleButtonAction(entity, 0, x, y, z);
		}).bounds(this.leftPos + 299, this.topPos + 200, 46, 20).build();
		this.addRenderableWidget(button_exit);
		button_back = Button.builder(Component.translatable("gui.hostile_civilization.raid_gui_3.button_back"), e -> {
			int x = this.x;
			int y = this.y;
			PacketDistributor.sendToServer(new RaidGui3ButtonMessage(1, x, y, z));
			RaidGui3ButtonMessage.handleButtonAction(entity, 1, x, y, z);
		}).bounds(this.leftPos + 4, this.topPos + 201, 46, 20).build();
		this.addRenderableWidget(button_back);
		// Each Buy button sits above its cost label row: this one ends at y 49, just above the
		// label at y 52.
		button_buy = Button.builder(Component.translatable("gui.hostile_civilization.raid_gui_3.button_buy"), e -> {
			int x = this.x;
			int y = this.y;
			PacketDistributor.sendToServer(new RaidGui3ButtonMessage(2, x, y, z));
			RaidGui3ButtonMessage.handleButtonAction(entity, 2, x, y, z);
		}).bounds(this.leftPos + 293, this.topPos + 29, 46, 20).build();
		this.addRenderableWidget(button_buy);
		button_how_to_build = Button.builder(Component.translatable("gui.hostile_civilization.raid_gui_3.button_how_to_build"), e -> {
			int x = this.x;
			int y = this.y;
			PacketDistributor.sendToServer(new RaidGui3ButtonMessage(3, x, y, z));
			RaidGui3ButtonMessage.handleButtonAction(entity, 3, x, y, z);
		}).bounds(this.leftPos + 254, this.topPos + 85, 92, 20).build();
		this.addRenderableWidget(button_how_to_build);
		button_buy1 = Button.builder(Component.translatable("gui.hostile_civilization.raid_gui_3.button_buy1"), e -> {
			int x = this.x;
			int y = this.y;
			PacketDistributor.sendToServer(new RaidGui3ButtonMessage(4, x, y, z));
			RaidGui3ButtonMessage.handleButtonAction(entity, 4, x, y, z);
		}).bounds(this.leftPos + 294, this.topPos + 128, 46, 20).build();
		this.addRenderableWidget(button_buy1);
		button_how_to_build1 = Button.builder(Component.translatable("gui.hostile_civilization.raid_gui_3.button_how_to_build1"), e -> {
			int x = this.x;
			int y = this.y;
			PacketDistributor.sendToServer(new RaidGui3ButtonMessage(5, x, y, z));
			RaidGui3ButtonMessage.handleButtonAction(entity, 5, x, y, z);
		}).bounds(this.leftPos + 252, this.topPos + 178, 92, 20).build();
		// addRenderableWidget registers the button both for drawing and for mouse input. Because
		// init runs again whenever the screen is rebuilt, the button fields are reassigned each
		// time.
		this.addRenderableWidget(button_how_to_build1);
	}
}
