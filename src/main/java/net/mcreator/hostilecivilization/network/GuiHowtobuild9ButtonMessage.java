/*
 * Server-side handling of a how-to page's single button, reached through handleData and
 * ButtonMessages.handle. Button id 0 opens Trapsgui3Menu at the block position the client sent,
 * and any other id is ignored.
 */
package net.mcreator.hostilecivilization.network;

import net.mcreator.hostilecivilization.world.inventory.Trapsgui3Menu;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.handling.IPayloadContext;

/**
 * The buttons of GuiHowtobuild9Screen, the how-to page of the third traps page.
 */
public record GuiHowtobuild9ButtonMessage(int buttonID, int x, int y, int z) implements ButtonMessages.Payload {
	/**
	 * Id string given to ButtonMessages.type, registered with STREAM_CODEC and handleData in
	 * HostileCivilizationModPackets.
	 */
	public static final Type<GuiHowtobuild9ButtonMessage> TYPE = ButtonMessages.type("gui_howtobuild_9");
	public static final StreamCodec<FriendlyByteBuf, GuiHowtobuild9ButtonMessage> STREAM_CODEC = ButtonMessages.codec(GuiHowtobuild9ButtonMessage::new);

	@Override
	public Type<GuiHowtobuild9ButtonMessage> type() {
		return TYPE;
	}

	public static void handleData(GuiHowtobuild9ButtonMessage message, IPayloadContext context) {
		ButtonMessages.handle(message, context, GuiHowtobuild9ButtonMessage::handleButtonAction);
	}

	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z) {
		// Returns on the client, so only the server opens the traps menu.
		if (entity.level().isClientSide())
			return;
		// The received x, y and z are passed on unchanged to the menu being opened.
		if (buttonID == 0)
			ButtonMessages.open(entity, x, y, z, Trapsgui3Menu::new);
	}
}
