/*
 * Server-side handling of a how-to page's one button, reached through handleData and
 * ButtonMessages.handle. Button id 0 reopens TrapsguiMenu at the received block position, and
 * other ids are ignored.
 */
package net.mcreator.hostilecivilization.network;

import net.mcreator.hostilecivilization.world.inventory.TrapsguiMenu;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.handling.IPayloadContext;

/**
 * The buttons of GuiHowtobuild3Screen, a how-to page of the first traps page.
 */
public record GuiHowtobuild3ButtonMessage(int buttonID, int x, int y, int z) implements ButtonMessages.Payload {
	/**
	 * Payload id for ButtonMessages.type, paired with STREAM_CODEC and handleData in
	 * HostileCivilizationModPackets.
	 */
	public static final Type<GuiHowtobuild3ButtonMessage> TYPE = ButtonMessages.type("gui_howtobuild_3");
	public static final StreamCodec<FriendlyByteBuf, GuiHowtobuild3ButtonMessage> STREAM_CODEC = ButtonMessages.codec(GuiHowtobuild3ButtonMessage::new);

	@Override
	public Type<GuiHowtobuild3ButtonMessage> type() {
		return TYPE;
	}

	public static void handleData(GuiHowtobuild3ButtonMessage message, IPayloadContext context) {
		ButtonMessages.handle(message, context, GuiHowtobuild3ButtonMessage::handleButtonAction);
	}

	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z) {
		// Returns on the client, so the menu switch happens on the server only.
		if (entity.level().isClientSide())
			return;
		// The x, y and z sent by the client are forwarded unchanged, so the traps menu opens at
		// the same block position.
		if (buttonID == 0)
			ButtonMessages.open(entity, x, y, z, TrapsguiMenu::new);
	}
}
