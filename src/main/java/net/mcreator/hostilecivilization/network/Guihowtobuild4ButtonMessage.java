/*
 * Server-side handling of a how-to page's single button. handleData hands the message, its context
 * and handleButtonAction to ButtonMessages.handle, and button id 0 then opens RaidGui2Menu at the
 * block position the client sent. Every other id is ignored.
 */
package net.mcreator.hostilecivilization.network;

import net.mcreator.hostilecivilization.world.inventory.RaidGui2Menu;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.handling.IPayloadContext;

/**
 * The buttons of Guihowtobuild4Screen, a how-to page of the second raid page.
 */
public record Guihowtobuild4ButtonMessage(int buttonID, int x, int y, int z) implements ButtonMessages.Payload {
	/**
	 * Payload id given to ButtonMessages.type; its spelling differs from the GuiHowtobuild ids and
	 * must match the registration in HostileCivilizationModPackets.
	 */
	public static final Type<Guihowtobuild4ButtonMessage> TYPE = ButtonMessages.type("guihowtobuild_4");
	public static final StreamCodec<FriendlyByteBuf, Guihowtobuild4ButtonMessage> STREAM_CODEC = ButtonMessages.codec(Guihowtobuild4ButtonMessage::new);

	@Override
	public Type<Guihowtobuild4ButtonMessage> type() {
		return TYPE;
	}

	public static void handleData(Guihowtobuild4ButtonMessage message, IPayloadContext context) {
		ButtonMessages.handle(message, context, Guihowtobuild4ButtonMessage::handleButtonAction);
	}

	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z) {
		// Returns for a client-side player, so only the server opens the raid menu.
		if (entity.level().isClientSide())
			return;
		if (buttonID == 0)
			ButtonMessages.open(entity, x, y, z, RaidGui2Menu::new);
	}
}
