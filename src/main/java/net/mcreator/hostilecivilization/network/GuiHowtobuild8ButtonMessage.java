/*
 * Server-side handling of a how-to page's one button. handleData hands the message, its context
 * and handleButtonAction to ButtonMessages.handle, and button id 0 then opens Trapsgui2Menu at the
 * received block position, while other ids have no effect.
 */
package net.mcreator.hostilecivilization.network;

import net.mcreator.hostilecivilization.world.inventory.Trapsgui2Menu;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.handling.IPayloadContext;

/**
 * The buttons of GuiHowtobuild8Screen, the how-to page of the second traps page.
 */
public record GuiHowtobuild8ButtonMessage(int buttonID, int x, int y, int z) implements ButtonMessages.Payload {
	/**
	 * Payload id for ButtonMessages.type, which HostileCivilizationModPackets registers together
	 * with STREAM_CODEC and handleData.
	 */
	public static final Type<GuiHowtobuild8ButtonMessage> TYPE = ButtonMessages.type("gui_howtobuild_8");
	public static final StreamCodec<FriendlyByteBuf, GuiHowtobuild8ButtonMessage> STREAM_CODEC = ButtonMessages.codec(GuiHowtobuild8ButtonMessage::new);

	@Override
	public Type<GuiHowtobuild8ButtonMessage> type() {
		return TYPE;
	}

	public static void handleData(GuiHowtobuild8ButtonMessage message, IPayloadContext context) {
		ButtonMessages.handle(message, context, GuiHowtobuild8ButtonMessage::handleButtonAction);
	}

	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z) {
		// Returns for a client-side player, so the menu switch is done by the server alone.
		if (entity.level().isClientSide())
			return;
		if (buttonID == 0)
			ButtonMessages.open(entity, x, y, z, Trapsgui2Menu::new);
	}
}
