/*
 * Server-side handling of a how-to page's one button. The message goes through handleData into
 * ButtonMessages.handle along with handleButtonAction, which opens RaidGui3Menu at the received
 * block position for button id 0 and ignores every other id.
 */
package net.mcreator.hostilecivilization.network;

import net.mcreator.hostilecivilization.world.inventory.RaidGui3Menu;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.handling.IPayloadContext;

/**
 * The buttons of GuiHowtobuild6Screen, a how-to page of the third raid page.
 */
public record GuiHowtobuild6ButtonMessage(int buttonID, int x, int y, int z) implements ButtonMessages.Payload {
	/**
	 * Payload id given to ButtonMessages.type, registered with STREAM_CODEC and handleData in
	 * HostileCivilizationModPackets.
	 */
	public static final Type<GuiHowtobuild6ButtonMessage> TYPE = ButtonMessages.type("gui_howtobuild_6");
	public static final StreamCodec<FriendlyByteBuf, GuiHowtobuild6ButtonMessage> STREAM_CODEC = ButtonMessages.codec(GuiHowtobuild6ButtonMessage::new);

	@Override
	public Type<GuiHowtobuild6ButtonMessage> type() {
		return TYPE;
	}

	public static void handleData(GuiHowtobuild6ButtonMessage message, IPayloadContext context) {
		ButtonMessages.handle(message, context, GuiHowtobuild6ButtonMessage::handleButtonAction);
	}

	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z) {
		// Returns on a client-side player, so the menu opens only on the server.
		if (entity.level().isClientSide())
			return;
		if (buttonID == 0)
			ButtonMessages.open(entity, x, y, z, RaidGui3Menu::new);
	}
}
