/*
 * Client-side container screen for one page of an alliance shop. It draws a 365x225 panel, seven
 * coin icons, item names with their costs, and seven buttons. Each button sends an
 * AllianceShopGui2ButtonMessage to the server, carrying its own id and the menu's block position,
 * and then runs that message's handler on the client with the same values. The ids 0 to 6 follow
 * the order in which init builds the buttons, not their place on screen: the five buy buttons are
 * 0 and 2 through 5, previous page is 1 and next page is 6. Escape closes the container through
 * the player.
 */
package net.mcreator.hostilecivilization.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import net.mcreator.hostilecivilization.init.HostileCivilizationModScreens;
import net.mcreator.hostilecivilization.network.AllianceShopGui2ButtonMessage;
import net.mcreator.hostilecivilization.world.inventory.AllianceShopGui2Menu;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.network.PacketDistributor;

public class AllianceShopGui2Screen extends AbstractContainerScreen<AllianceShopGui2Menu> implements HostileCivilizationModScreens.ScreenAccessor {
	private final Level world;
	/**
	 * Block position copied from the menu once; every button sends these exact values.
	 */
	private final int x, y, z;
	/**
	 * Player passed to the client-side handler for each button press.
	 */
	private final Player entity;
	private boolean menuStateUpdateActive = false;
	/**
	 * One field per widget; each is assigned in init and replaced whenever init runs again.
	 */
	private Button button_buy;
	private Button button_previous_page;
	private Button button_buy1;
	private Button button_buy2;
	private Button button_buy3;
	private Button button_buy4;
	private Button button_next_page;

	public AllianceShopGui2Screen(AllianceShopGui2Menu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// Set before init because the base class centres the panel from these sizes: on a
		// 400-pixel-wide window leftPos is (400 - 365) / 2 = 17.
		this.imageWidth = 365;
		this.imageHeight = 225;
	}

	@Override
	public void updateMenuState(int elementType, String name, Object elementState) {
		menuStateUpdateActive = true;
		menuStateUpdateActive = false;
	}

	private static final ResourceLocation texture = ResourceLocation.parse("hostile_civilization:textures/screens/alliance_shop_gui_2.png");

	@Override
	public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		// The tooltip is drawn after super.render so it appears above the widgets and labels.
		super.render(guiGraphics, mouseX, mouseY, partialTicks);
		this.renderTooltip(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void renderBg(GuiGraphics guiGraphics, float partialTicks, int mouseX, int mouseY) {
		// White tint and blending let the coin PNGs' transparent edges show the panel; blending is
		// switched off afterwards so it does not leak into later drawing.
		RenderSystem.setShaderColor(1F, 1F, 1F, 1F);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		guiGraphics.blit(texture, this.leftPos, this.topPos, 0, 0, this.imageWidth, this.imageHeight, this.imageWidth, this.imageHeight);
		// Each coin is a 16x16 texture drawn whole. The seven are placed by hand in panel
		// coordinates: two beside the heading row and five whose tops sit 2 or 3 pixels above a
		// cost row's text (20 against 23, 41 against 44, and so on), so moving a cost label means
		// moving its coin by hand too.
		guiGraphics.blit(ResourceLocation.parse("hostile_civilization:textures/screens/coin.png"), this.leftPos + 136, this.topPos + 1, 0, 0, 16, 16, 16, 16);
		guiGraphics.blit(ResourceLocation.parse("hostile_civilization:textures/screens/coin.png"), this.leftPos + 206, this.topPos + 2, 0, 0, 16, 16, 16, 16);
		guiGraphics.blit(ResourceLocation.parse("hostile_civilization:textures/screens/coin.png"), this.leftPos + 130, this.topPos + 20, 0, 0, 16, 16, 16, 16);
		guiGraphics.blit(ResourceLocation.parse("hostile_civilization:textures/screens/coin.png"), this.leftPos + 129, this.topPos + 41, 0, 0, 16, 16, 16, 16);
		guiGraphics.blit(ResourceLocation.parse("hostile_civilization:textures/screens/coin.png"), this.leftPos + 98, this.topPos + 64, 0, 0, 16, 16, 16, 16);
		guiGraphics.blit(ResourceLocation.parse("hostile_civilization:textures/screens/coin.png"), this.leftPos + 126, this.topPos + 90, 0, 0, 16, 16, 16, 16);
		guiGraphics.blit(ResourceLocation.parse("hostile_civilization:textures/screens/coin.png"), this.leftPos + 127, this.topPos + 115, 0, 0, 16, 16, 16, 16);
		RenderSystem.disableBlend();
	}

	@Override
	public boolean keyPressed(int key, int b, int c) {
		// 256 is GLFW's Escape key code; the key is consumed here instead of going to the base
		// class.
		if (key == 256) {
			this.minecraft.player.closeContainer();
			return true;
		}
		return super.keyPressed(key, b, c);
	}

	@Override
	protected void renderLabels(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// Coordinates are relative to the panel's top-left corner, and the last argument turns the
		// text shadow off.
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.alliance_shop_gui_2.label_combat"), 160, 4, -16777216, false);
		// Each shop row is a name, a cost word and an amount on the same y. For example, the first
		// row is at y 23 with the name at x 8, the cost at x 79 and the amount at x 111, and its
		// buy button at topPos + 18 with height 20 covers y 18 to 38 around it.
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.alliance_shop_gui_2.label_cost"), 79, 23, -16724992, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.alliance_shop_gui_2.label_7"), 111, 23, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.alliance_shop_gui_2.label_protection_iii"), 8, 23, -6750055, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.alliance_shop_gui_2.label_protection_vi"), 6, 44, -6750055, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.alliance_shop_gui_2.label_cost1"), 82, 44, -16724992, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.alliance_shop_gui_2.label_500"), 111, 44, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.alliance_shop_gui_2.label_mending"), 7, 66, -16751002, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.alliance_shop_gui_2.label_cost2"), 50, 66, -16724992, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.alliance_shop_gui_2.label_600"), 81, 66, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.alliance_shop_gui_2.label_unbreaking_v"), 6, 92, -6750208, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.alliance_shop_gui_2.label_cost3"), 78, 92, -16724992, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.alliance_shop_gui_2.label_5001"), 110, 92, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.alliance_shop_gui_2.label_sharpness_vii"), 6, 117, -6711040, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.alliance_shop_gui_2.label_cost4"), 80, 117, -16724992, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.alliance_shop_gui_2.label_950"), 110, 117, -16777216, false);
	}

	@Override
	public void init() {
		super.init();
		// Buy buttons are 46 wide and 20 tall, and each one's x is set by hand to clear the end of
		// its row's text.
		button_buy = Button.builder(Component.translatable("gui.hostile_civilization.alliance_shop_gui_2.button_buy"), e -> {
			// Copies of the fields for the packet; z is read from the field directly.
			int x = AllianceShopGui2Screen.this.x;
			int y = AllianceShopGui2Screen.this.y;
			// The server packet goes out before the local handler runs, and both receive the same
			// id and position.
			PacketDistributor.sendToServer(new AllianceShopGui2ButtonMessage(0, x, y, z));
			AllianceShopGui2ButtonMessage.handleButtonAction(entity, 0, x, y, z);
		}).bounds(this.leftPos + 148, this.topPos + 18, 46, 20).build();
		addRenderableWidget(button_buy);
		// Previous page takes id 1, between the first two buy buttons in numbering, although it
		// sits at the panel's bottom left (y 199 to 219).
		button_previous_page = Button.builder(Component.translatable("gui.hostile_civilization.alliance_shop_gui_2.button_previous_page"), e -> {
			int x = AllianceShopGui2Screen.this.x;
			int y = AllianceShopGui2Screen.this.y;
			PacketDistributor.sendToServer(new AllianceShopGui2ButtonMessage(1, x, y, z));
			AllianceShopGui2ButtonMessage.handleButtonAction(entity, 1, x, y, z);
		}).bounds(this.leftPos + 6, this.topPos + 199, 93, 20).build();
		addRenderableWidget(button_previous_page);
		// Id 2 belongs to the second row (y 40 to 60, around the label at y 44), so a buy button's
		// id is one more than its row index from the second row onward.
		button_buy1 = Button.builder(Component.translatable("gui.hostile_civilization.alliance_shop_gui_2.button_buy1"), e -> {
			int x = AllianceShopGui2Screen.this.x;
			int y = AllianceShopGui2Screen.this.y;
			PacketDistributor.sendToServer(new AllianceShopGui2ButtonMessage(2, x, y, z));
			AllianceShopGui2ButtonMessage.handleButtonAction(entity, 2, x, y, z);
		}).bounds(this.leftPos + 148, this.topPos + 40, 46, 20).build();
		addRenderableWidget(button_buy1);
		button_buy2 = Button.builder(Component.translatable("gui.hostile_civilization.alliance_shop_gui_2.button_buy2"), e -> {
			int x = AllianceShopGui2Screen.this.x;
			int y = AllianceShopGui2Screen.this.y;
			PacketDistributor.sendToServer(new AllianceShopGui2ButtonMessage(3, x, y, z));
			AllianceShopGui2ButtonMessage.handleButtonAction(entity, 3, x, y, z);
		}).bounds(this.leftPos + 114, this.topPos + 62, 46, 20).build();
		addRenderableWidget(button_buy2);
		button_buy3 = Button.builder(Component.translatable("gui.hostile_civilization.alliance_shop_gui_2.button_buy3"), e -> {
			int x = AllianceShopGui2Screen.this.x;
			int y = AllianceShopGui2Screen.this.y;
			PacketDistributor.sendToServer(new AllianceShopGui2ButtonMessage(4, x, y, z));
			AllianceShopGui2ButtonMessage.handleButtonAction(entity, 4, x, y, z);
		}).bounds(this.leftPos + 143, this.topPos + 87, 46, 20).build();
		addRenderableWidget(button_buy3);
		button_buy4 = Button.builder(Component.translatable("gui.hostile_civilization.alliance_shop_gui_2.button_buy4"), e -> {
			int x = AllianceShopGui2Screen.this.x;
			int y = AllianceShopGui2Screen.this.y;
			PacketDistributor.sendToServer(new AllianceShopGui2ButtonMessage(5, x, y, z));
			AllianceShopGui2ButtonMessage.handleButtonAction(entity, 5, x, y, z);
		}).bounds(this.leftPos + 143, this.topPos + 113, 46, 20).build();
		addRenderableWidget(button_buy4);
		// Id 6 is the last and highest id; the right edge lands at 288 + 72 = 360, 5 pixels inside
		// the 365-wide panel.
		button_next_page = Button.builder(Component.translatable("gui.hostile_civilization.alliance_shop_gui_2.button_next_page"), e -> {
			int x = AllianceShopGui2Screen.this.x;
			int y = AllianceShopGui2Screen.this.y;
			PacketDistributor.sendToServer(new AllianceShopGui2ButtonMessage(6, x, y, z));
			AllianceShopGui2ButtonMessage.handleButtonAction(entity, 6, x, y, z);
		}).bounds(this.leftPos + 288, this.topPos + 200, 72, 20).build();
		addRenderableWidget(button_next_page);
	}
}
