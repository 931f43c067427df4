/*
 * Client-side container screen for the menu opened through CombatGui2Menu. It draws a 350x225
 * background with icons and translatable labels in rows, and adds eight buttons. Each button sends
 * a CombatGui2ButtonMessage to the server carrying its index (0 to 7) and the block position x, y,
 * z taken from the menu. It then calls the message's static handler on the client with the same
 * values. Escape closes the container, and other keys go to the parent screen.
 */
package net.mcreator.hostilecivilization.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import net.mcreator.hostilecivilization.init.HostileCivilizationModScreens;
import net.mcreator.hostilecivilization.network.CombatGui2ButtonMessage;
import net.mcreator.hostilecivilization.world.inventory.CombatGui2Menu;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.network.PacketDistributor;

public class CombatGui2Screen extends AbstractContainerScreen<CombatGui2Menu> implements HostileCivilizationModScreens.ScreenAccessor {
	/**
	 * World, position and player are copied once from the menu in the constructor, and only the
	 * button callbacks read them after that.
	 */
	private final Level world;
	private final int x, y, z;
	private final Player entity;
	private boolean menuStateUpdateActive = false;
	private Button button_back;
	private Button button_exit;
	private Button button_buy;
	private Button button_buy1;
	private Button button_buy2;
	private Button button_buy3;
	private Button button_buy4;
	private Button button_buy5;

	/**
	 * Sets imageWidth and imageHeight before the parent's init runs, because init centres the
	 * panel using them. For example, on a GUI 480 wide, leftPos = (480 - 350) / 2 = 65.
	 */
	public CombatGui2Screen(CombatGui2Menu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		this.imageWidth = 350;
		this.imageHeight = 225;
	}

	@Override
	public void updateMenuState(int elementType, String name, Object elementState) {
		this.menuStateUpdateActive = true;
		this.menuStateUpdateActive = false;
	}

	/**
	 * One shared background path for all instances. The icon paths in renderBg are parsed again on
	 * every frame.
	 */
	private static final ResourceLocation texture = ResourceLocation.parse("hostile_civilization:textures/screens/combat_gui_2.png");

	@Override
	public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		// The parent draws the background, widgets, slots and labels. The tooltip is drawn last so
		// it appears on top of all of them.
		super.render(guiGraphics, mouseX, mouseY, partialTicks);
		this.renderTooltip(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void renderBg(GuiGraphics guiGraphics, float partialTicks, int mouseX, int mouseY) {
		// Resets the shader colour to opaque white so an earlier tint does not colour the
		// textures. Blending lets transparent pixels in the icon images show the background
		// beneath.
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		// Passing the texture size equal to the drawn region copies the whole image at 1:1 with no
		// tiling or scaling.
		guiGraphics.blit(texture, this.leftPos, this.topPos, 0, 0, this.imageWidth, this.imageHeight, this.imageWidth, this.imageHeight);
		// Every icon is placed relative to leftPos and topPos, so all of them move with the
		// centred panel. Most icons are 16x16, drawn at native size.
		guiGraphics.blit(ResourceLocation.parse("hostile_civilization:textures/screens/coin.png"), this.leftPos + 135, this.topPos + 2, 0, 0, 16, 16, 16, 16);
		guiGraphics.blit(ResourceLocation.parse("hostile_civilization:textures/screens/coin.png"), this.leftPos + 194, this.topPos + 3, 0, 0, 16, 16, 16, 16);
		guiGraphics.blit(ResourceLocation.parse("hostile_civilization:textures/screens/grenadelvl3.png"), this.leftPos + 13, this.topPos + 18, 0, 0, 16, 16, 16, 16);
		guiGraphics.blit(ResourceLocation.parse("hostile_civilization:textures/screens/coin.png"), this.leftPos + 158, this.topPos + 21, 0, 0, 16, 16, 16, 16);
		// This icon is 32x32, taller than its row, which is why the next row starts lower at
		// offset 72.
		guiGraphics.blit(ResourceLocation.parse("hostile_civilization:textures/screens/tntobsidiandestructor.png"), this.leftPos + 13, this.topPos + 37, 0, 0, 32, 32, 32, 32);
		guiGraphics.blit(ResourceLocation.parse("hostile_civilization:textures/screens/coin.png"), this.leftPos + 230, this.topPos + 47, 0, 0, 16, 16, 16, 16);
		// Drawn at its native 25x46 size, so this row takes more vertical space than the others.
		guiGraphics.blit(ResourceLocation.parse("hostile_civilization:textures/screens/netherite_armor__28entity_29_optimized.png"), this.leftPos + 16, this.topPos + 72, 0, 0, 25, 46, 25, 46);
		guiGraphics.blit(ResourceLocation.parse("hostile_civilization:textures/screens/coin.png"), this.leftPos + 193, this.topPos + 92, 0, 0, 16, 16, 16, 16);
		guiGraphics.blit(ResourceLocation.parse("hostile_civilization:textures/screens/molotov.png"), this.leftPos + 21, this.topPos + 124, 0, 0, 16, 16, 16, 16);
		guiGraphics.blit(ResourceLocation.parse("hostile_civilization:textures/screens/coin.png"), this.leftPos + 141, this.topPos + 128, 0, 0, 16, 16, 16, 16);
		guiGraphics.blit(ResourceLocation.parse("hostile_civilization:textures/screens/totem_of_undying_je2_be2_1_optimized.png"), this.leftPos + 17, this.topPos + 147, 0, 0, 23, 23, 23, 23);
		guiGraphics.blit(ResourceLocation.parse("hostile_civilization:textures/screens/coin.png"), this.leftPos + 87, this.topPos + 153, 0, 0, 16, 16, 16, 16);
		guiGraphics.blit(ResourceLocation.parse("hostile_civilization:textures/screens/bedrockdestructor.png"), this.leftPos + 20, this.topPos + 173, 0, 0, 16, 16, 16, 16);
		guiGraphics.blit(ResourceLocation.parse("hostile_civilization:textures/screens/coin.png"), this.leftPos + 207, this.topPos + 173, 0, 0, 16, 16, 16, 16);
		// Turns blending off again so rendering after the background is not affected by the state
		// set above.
		RenderSystem.disableBlend();
	}

	@Override
	public boolean keyPressed(int key, int b, int c) {
		// 256 is the GLFW key code for Escape. The player's container is closed directly, and
		// returning true stops the key from reaching the parent.
		if (key == 256) {
			this.minecraft.player.closeContainer();
			return true;
		}
		// All other keys, including the inventory key, keep the parent's default handling.
		return super.keyPressed(key, b, c);
	}

	@Override
	protected void renderLabels(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// Label coordinates are relative to the panel, because the parent translates the pose to
		// leftPos and topPos before calling renderLabels. Colours are ARGB ints: -16777216 is
		// 0xFF000000, opaque black.
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.combat_gui_2.label_combat"), 157, 6, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.combat_gui_2.label_1"), 5, 22, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.combat_gui_2.label_grenade_lvl_3"), 31, 23, -16777216, false);
		// -16724992 is 0xFF00CC00, opaque green. It is used for every cost label in this method.
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.combat_gui_2.label_cost"), 112, 24, -16724992, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.combat_gui_2.label_120"), 141, 24, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.combat_gui_2.label_11"), 6, 50, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.combat_gui_2.label_tnt_obsidian_destructor"), 46, 49, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.combat_gui_2.label_cost1"), 186, 50, -16724992, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.combat_gui_2.label_500"), 214, 50, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.combat_gui_2.label_empty"), 9, 73, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.combat_gui_2.label_12"), 8, 92, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.combat_gui_2.label_netherite_armor"), 44, 95, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.combat_gui_2.label_cost2"), 141, 95, -16724992, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.combat_gui_2.label_1300"), 171, 95, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.combat_gui_2.label_13"), 9, 128, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.combat_gui_2.label_molotov"), 43, 130, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.combat_gui_2.label_cost3"), 95, 131, -16724992, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.combat_gui_2.label_50"), 127, 131, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.combat_gui_2.label_14"), 9, 155, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.combat_gui_2.label_cost4"), 43, 156, -16724992, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.combat_gui_2.label_80"), 73, 155, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.combat_gui_2.label_15"), 8, 175, -16777216, false);
		// -6750055 is 0xFF990099, an opaque purple that sets this row's name apart from the black
		// names above.
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.combat_gui_2.label_bedrock_destructor"), 41, 176, -6750055, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.combat_gui_2.label_cost5"), 156, 176, -16724992, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.combat_gui_2.label_1000"), 188, 176, -16777216, false);
	}

	@Override
	public void init() {
		// The parent's init must run first, because it computes leftPos and topPos, which every
		// button bound below depends on.
		super.init();
		// The callback reads the enclosing screen's position fields at click time. It sends
		// message index 0 to the server first, then runs the same handler locally with the client
		// player, so both sides act on one click.
		button_back = Button.builder(Component.translatable("gui.hostile_civilization.combat_gui_2.button_back"), e -> {
			int x = CombatGui2Screen.this.x;
			int y = CombatGui2Screen.this.y;
			int z = CombatGui2Screen.this.z;
			PacketDistributor.sendToServer(new CombatGui2ButtonMessage(0, x, y, z));
			CombatGui2ButtonMessage.handleButtonAction(entity, 0, x, y, z);
		}).bounds(this.leftPos + 4, this.topPos + 200, 46, 20).build();
		this.addRenderableWidget(button_back);
		// Index 1 follows the same send-then-handle-locally pattern as the others; only the index
		// and position differ.
		button_exit = Button.builder(Component.translatable("gui.hostile_civilization.combat_gui_2.button_exit"), e -> {
			int x = CombatGui2Screen.this.x;
			int y = CombatGui2Screen.this.y;
			int z = CombatGui2Screen.this.z;
			PacketDistributor.sendToServer(new CombatGui2ButtonMessage(1, x, y, z));
			CombatGui2ButtonMessage.handleButtonAction(entity, 1, x, y, z);
		}).bounds(this.leftPos + 299, this.topPos + 200, 46, 20).build();
		this.addRenderableWidget(button_exit);
		// Indices 2 through 7 go to the six content rows from top to bottom. Each button sits just
		// right of its row's coin icon, for example at 173, 19 after the coin at 158, 21.
		button_buy = Button.builder(Component.translatable("gui.hostile_civilization.combat_gui_2.button_buy"), e -> {
			int x = CombatGui2Screen.this.x;
			int y = CombatGui2Screen.this.y;
			int z = CombatGui2Screen.this.z;
			PacketDistributor.sendToServer(new CombatGui2ButtonMessage(2, x, y, z));
			CombatGui2ButtonMessage.handleButtonAction(entity, 2, x, y, z);
		}).bounds(this.leftPos + 173, this.topPos + 19, 46, 20).build();
		this.addRenderableWidget(button_buy);
		// Index 3 belongs to the second row; its button at 247, 46 follows that row's coin icon at
		// 230, 47.
		button_buy1 = Button.builder(Component.translatable("gui.hostile_civilization.combat_gui_2.button_buy1"), e -> {
			int x = CombatGui2Screen.this.x;
			int y = CombatGui2Screen.this.y;
			int z = CombatGui2Screen.this.z;
			PacketDistributor.sendToServer(new CombatGui2ButtonMessage(3, x, y, z));
			CombatGui2ButtonMessage.handleButtonAction(entity, 3, x, y, z);
		}).bounds(this.leftPos + 247, this.topPos + 46, 46, 20).build();
		this.addRenderableWidget(button_buy1);
		// Index 4 belongs to the third row, placed at 210, 90 after the coin drawn at 193, 92.
		button_buy2 = Button.builder(Component.translatable("gui.hostile_civilization.combat_gui_2.button_buy2"), e -> {
			int x = CombatGui2Screen.this.x;
			int y = CombatGui2Screen.this.y;
			int z = CombatGui2Screen.this.z;
			PacketDistributor.sendToServer(new CombatGui2ButtonMessage(4, x, y, z));
			CombatGui2ButtonMessage.handleButtonAction(entity, 4, x, y, z);
		}).bounds(this.leftPos + 210, this.topPos + 90, 46, 20).build();
		this.addRenderableWidget(button_buy2);
		// Index 5 belongs to the fourth row, placed at 159, 126 after the coin drawn at 141, 128.
		button_buy3 = Button.builder(Component.translatable("gui.hostile_civilization.combat_gui_2.button_buy3"), e -> {
			int x = CombatGui2Screen.this.x;
			int y = CombatGui2Screen.this.y;
			int z = CombatGui2Screen.this.z;
			PacketDistributor.sendToServer(new CombatGui2ButtonMessage(5, x, y, z));
			CombatGui2ButtonMessage.handleButtonAction(entity, 5, x, y, z);
		}).bounds(this.leftPos + 159, this.topPos + 126, 46, 20).build();
		this.addRenderableWidget(button_buy3);
		// Index 6 belongs to the fifth row, placed at 104, 151 after the coin drawn at 87, 153.
		button_buy4 = Button.builder(Component.translatable("gui.hostile_civilization.combat_gui_2.button_buy4"), e -> {
			int x = CombatGui2Screen.this.x;
			int y = CombatGui2Screen.this.y;
			int z = CombatGui2Screen.this.z;
			PacketDistributor.sendToServer(new CombatGui2ButtonMessage(6, x, y, z));
			CombatGui2ButtonMessage.handleButtonAction(entity, 6, x, y, z);
		}).bounds(this.leftPos + 104, this.topPos + 151, 46, 20).build();
		this.addRenderableWidget(button_buy4);
		// Index 7 belongs to the last row, placed at 224, 171 after the coin drawn at 207, 173.
		button_buy5 = Button.builder(Component.translatable("gui.hostile_civilization.combat_gui_2.button_buy5"), e -> {
			int x = CombatGui2Screen.this.x;
			int y = CombatGui2Screen.this.y;
			int z = CombatGui2Screen.this.z;
			PacketDistributor.sendToServer(new CombatGui2ButtonMessage(7, x, y, z));
			CombatGui2ButtonMessage.handleButtonAction(entity, 7, x, y, z);
		}).bounds(this.leftPos + 224, this.topPos + 171, 46, 20).build();
		// Adding the button as a renderable widget both draws it and routes clicks to it. A button
		// built but not added would not appear.
		this.addRenderableWidget(button_buy5);
	}
}
