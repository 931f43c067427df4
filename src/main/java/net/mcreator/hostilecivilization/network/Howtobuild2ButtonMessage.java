/*
 * Server-side handling of a how-to page's single button. handleData hands the message, its context
 * and handleButtonAction to ButtonMessages.handle, and button id 0 then opens RaidGuiMenu at the
 * block position the client sent; other ids do nothing.
 */
package net.mcreator.hostilecivilization.network;

import net.mcreator.hostilecivilization.world.inventory.RaidGuiMenu;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.handling.IPayloadContext;

/**
 * The buttons of Howtobuild2Screen, a how-to page of the first raid page.
 */
public record Howtobuild2ButtonMessage(int buttonID, int x, int y, int z) implements ButtonMessages.Payload {
	/**
	 * Id string for ButtonMessages.type, under which HostileCivilizationModPackets registers this
	 * payload with STREAM_CODEC.
	 */
	public static final Type<Howtobuild2ButtonMessage> TYPE = ButtonMessages.type("howtobuild_2");
	public static final StreamCodec<FriendlyByteBuf, Howtobuild2ButtonMessage> STREAM_CODEC = ButtonMessages.codec(Howtobuild2ButtonMessage::new);

	@Override
	public Type<Howtobuild2ButtonMessage> type() {
		return TYPE;
	}

	public static void handleData(Howtobuild2ButtonMessage message, IPayloadContext context) {
		ButtonMessages.handle(message, context, Howtobuild2ButtonMessage::handleButtonAction);
	}

	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z) {
		// Returns on a client-side player, so only the server changes the open menu.
		if (entity.level().isClientSide())
			return;
		if (buttonID == 0)
			ButtonMessages.open(entity, x, y, z, RaidGuiMenu::new);
	}
}
