/*
 * Shows a pausing page laid over an old photo image with a heading, an exit button and a back
 * button, all offset from the screen centre. The menu hands over its block position and player
 * when the screen is built. A click sends the button's id with that position to the server and
 * runs the same handler on the client straight away, id 0 for exit and id 1 for back. Escape
 * closes the menu without sending any id.
 */
package net.mcreator.hostilecivilization.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import net.mcreator.hostilecivilization.init.HostileCivilizationModScreens;
import net.mcreator.hostilecivilization.network.RappoBurrowerTranslated2ButtonMessage;
import net.mcreator.hostilecivilization.world.inventory.RappoBurrowerTranslated2Menu;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.PacketDistributor;

/**
 * Second page of the translated burrowers book; back returns to the first.
 */
public class RappoBurrowerTranslated2Screen extends AbstractContainerScreen<RappoBurrowerTranslated2Menu> implements HostileCivilizationModScreens.ScreenAccessor {
	private static final ResourceLocation texture = ResourceLocation.parse("hostile_civilization:textures/screens/rappo_burrower_translated_2.png");
	/**
	 * Block position from the menu, included in every button message.
	 */
	private final int x, y, z;
	/**
	 * Player from the menu, passed to the client-side handler call.
	 */
	private final Player entity;

	public RappoBurrowerTranslated2Screen(RappoBurrowerTranslated2Menu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		this.imageWidth = 0;
		// Zero sizes centre leftPos and topPos on the window itself: a 427 by 240 scaled window
		// gives 213 and 120.
		this.imageHeight = 0;
	}

	@Override
	public void updateMenuState(int elementType, String name, Object elementState) {
	}

	/**
	 * True pauses a singleplayer game while open.
	 */
	@Override
	public boolean isPauseScreen() {
		return true;
	}

	@Override
	public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		super.render(guiGraphics, mouseX, mouseY, partialTicks);
		this.renderTooltip(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void renderBg(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		guiGraphics.blit(texture, this.leftPos, this.topPos, 0, 0, this.imageWidth, this.imageHeight, this.imageWidth, this.imageHeight);
		// The photo is 160 by 245, drawn 79 left of and 119 above the centre, so it spans centre -
		// 79 to centre + 81 across.
		guiGraphics.blit(ResourceLocation.parse("hostile_civilization:textures/screens/gui_photo_old_1_optimized_1.png"), this.leftPos - 79, this.topPos - 119, 0, 0, 160, 245, 160, 245);
		RenderSystem.disableBlend();
	}

	@Override
	public boolean keyPressed(int key, int b, int c) {
		// 256 is the GLFW Escape key; returning true ends key handling here.
		if (key == 256) {
			this.minecraft.player.closeContainer();
			return true;
		}
		return super.keyPressed(key, b, c);
	}

	@Override
	protected void renderLabels(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// Placed at (-13, -117) from the centre, just under the photo's top edge.
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.rappo_burrower_translated_2.label_rappo"), -13, -117, -16777216, false);
	}

	@Override
	public void init() {
		super.init();
		// Exit, id 0, spans 76 to 30 pixels left of centre at 106 below it.
		this.addRenderableWidget(Button.builder(Component.translatable("gui.hostile_civilization.rappo_burrower_translated_2.button_exit"), e -> {
			PacketDistributor.sendToServer(new RappoBurrowerTranslated2ButtonMessage(0, x, y, z));
			RappoBurrowerTranslated2ButtonMessage.handleButtonAction(entity, 0, x, y, z);
		}).bounds(this.leftPos - 76, this.topPos + 106, 46, 20).build());
		// Back, id 1, spans 28 to 100 pixels right of centre on the same row.
		this.addRenderableWidget(Button.builder(Component.translatable("gui.hostile_civilization.rappo_burrower_translated_2.button_back"), e -> {
			PacketDistributor.sendToServer(new RappoBurrowerTranslated2ButtonMessage(1, x, y, z));
			RappoBurrowerTranslated2ButtonMessage.handleButtonAction(entity, 1, x, y, z);
		}).bounds(this.leftPos + 28, this.topPos + 106, 72, 20).build());
	}
}
