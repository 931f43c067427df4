/*
 * Server-side handling of a how-to page's single button. handleData passes the message, its
 * context and handleButtonAction to ButtonMessages.handle, and button id 0 then opens RaidGui2Menu
 * at the block position the client sent. Any other id is dropped.
 */
package net.mcreator.hostilecivilization.network;

import net.mcreator.hostilecivilization.world.inventory.RaidGui2Menu;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.handling.IPayloadContext;

/**
 * The buttons of GuiHowtobuild5Screen, a how-to page of the second raid page.
 */
public record GuiHowtobuild5ButtonMessage(int buttonID, int x, int y, int z) implements ButtonMessages.Payload {
	/**
	 * Id string for ButtonMessages.type, used when HostileCivilizationModPackets registers this
	 * payload with STREAM_CODEC.
	 */
	public static final Type<GuiHowtobuild5ButtonMessage> TYPE = ButtonMessages.type("gui_howtobuild_5");
	public static final StreamCodec<FriendlyByteBuf, GuiHowtobuild5ButtonMessage> STREAM_CODEC = ButtonMessages.codec(GuiHowtobuild5ButtonMessage::new);

	@Override
	public Type<GuiHowtobuild5ButtonMessage> type() {
		return TYPE;
	}

	public static void handleData(GuiHowtobuild5ButtonMessage message, IPayloadContext context) {
		ButtonMessages.handle(message, context, GuiHowtobuild5ButtonMessage::handleButtonAction);
	}

	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z) {
		// Returns for a client-side player, so only the server changes the open menu.
		if (entity.level().isClientSide())
			return;
		if (buttonID == 0)
			ButtonMessages.open(entity, x, y, z, RaidGui2Menu::new);
	}
}
