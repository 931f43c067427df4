/*
 * Shows a fixed 358 by 225 information page inside the container-screen frame: a background
 * texture, two labels and a back button. The block position and player come from the menu at
 * construction and are used only when back is pressed. Back sends button id 0 to the server and
 * also calls the same handler on the client with the local player. Escape closes the container
 * instead of going back.
 */
package net.mcreator.hostilecivilization.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import net.mcreator.hostilecivilization.init.HostileCivilizationModScreens;
import net.mcreator.hostilecivilization.network.WhatisSmasherausButtonMessage;
import net.mcreator.hostilecivilization.world.inventory.WhatisSmasherausMenu;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.PacketDistributor;

/**
 * Text page about the Smasheraus; back returns to the second defense page.
 */
public class WhatisSmasherausScreen extends AbstractContainerScreen<WhatisSmasherausMenu> implements HostileCivilizationModScreens.ScreenAccessor {
	private static final ResourceLocation texture = ResourceLocation.parse("hostile_civilization:textures/screens/whatis_smasheraus.png");
	private final int x, y, z;
	private final Player entity;

	public WhatisSmasherausScreen(WhatisSmasherausMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		this.imageWidth = 358;
		this.imageHeight = 225;
	}

	@Override
	public void updateMenuState(int elementType, String name, Object elementState) {
	}

	@Override
	public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		super.render(guiGraphics, mouseX, mouseY, partialTicks);
		this.renderTooltip(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void renderBg(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		// The tint is reset to opaque white and blending is enabled so the texture's transparent
		// pixels show what lies behind it. Blending is switched off again after the blit.
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		// The source size equals the texture size, so the whole image is drawn once at 1:1 from
		// its top-left corner.
		guiGraphics.blit(texture, this.leftPos, this.topPos, 0, 0, this.imageWidth, this.imageHeight, this.imageWidth, this.imageHeight);
		RenderSystem.disableBlend();
	}

	@Override
	public boolean keyPressed(int key, int b, int c) {
		if (key == 256) {
			this.minecraft.player.closeContainer();
			return true;
		}
		return super.keyPressed(key, b, c);
	}

	@Override
	protected void renderLabels(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.whatis_smasheraus.label_smasheraus"), 150, 5, -16777012, false);
		// The second label sits 81 pixels down, below the first at y 5. Both use opaque blue, ARGB
		// 0xFF0000CC (-16777012), with no shadow.
		guiGraphics.drawString(this.font, Component.translatable("gui.hostile_civilization.whatis_smasheraus.label_smasheraus_stage_2"), 128, 81, -16777012, false);
	}

	@Override
	public void init() {
		// This is called before the button is built because it computes leftPos and topPos from
		// imageWidth and imageHeight.
		super.init();
		this.addRenderableWidget(Button.builder(Component.translatable("gui.hostile_civilization.whatis_smasheraus.button_back"), e -> {
			PacketDistributor.sendToServer(new WhatisSmasherausButtonMessage(0, x, y, z));
			WhatisSmasherausButtonMessage.handleButtonAction(entity, 0, x, y, z);
		}).bounds(this.leftPos + 4, this.topPos + 200, 46, 20).build());
	}
}
