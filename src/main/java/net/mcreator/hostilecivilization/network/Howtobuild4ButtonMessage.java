/*
 * Server-side handling of a how-to page's one button, reached through handleData and
 * ButtonMessages.handle. Button id 0 opens RaidGuiMenu, the same menu Howtobuild2ButtonMessage
 * leads to, at the received block position.
 */
package net.mcreator.hostilecivilization.network;

import net.mcreator.hostilecivilization.world.inventory.RaidGuiMenu;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.handling.IPayloadContext;

/**
 * The buttons of Howtobuild4Screen, a how-to page of the first raid page.
 */
public record Howtobuild4ButtonMessage(int buttonID, int x, int y, int z) implements ButtonMessages.Payload {
	/**
	 * Payload id passed to ButtonMessages.type, registered with STREAM_CODEC and handleData in
	 * HostileCivilizationModPackets.
	 */
	public static final Type<Howtobuild4ButtonMessage> TYPE = ButtonMessages.type("howtobuild_4");
	public static final StreamCodec<FriendlyByteBuf, Howtobuild4ButtonMessage> STREAM_CODEC = ButtonMessages.codec(Howtobuild4ButtonMessage::new);

	@Override
	public Type<Howtobuild4ButtonMessage> type() {
		return TYPE;
	}

	public static void handleData(Howtobuild4ButtonMessage message, IPayloadContext context) {
		ButtonMessages.handle(message, context, Howtobuild4ButtonMessage::handleButtonAction);
	}

	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z) {
		// Returns for a client-side player, so the menu opens on the server only.
		if (entity.level().isClientSide())
			return;
		// Ids other than 0 are ignored, and x, y and z go unchanged to the menu being opened.
		if (buttonID == 0)
			ButtonMessages.open(entity, x, y, z, RaidGuiMenu::new);
	}
}
