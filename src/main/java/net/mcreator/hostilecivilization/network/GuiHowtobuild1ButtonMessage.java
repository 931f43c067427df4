/*
 * Server-side handling of a how-to page's single button. handleData hands the message, its context
 * and handleButtonAction to ButtonMessages.handle. Button id 0 then opens TrapsguiMenu at the
 * block position the client sent, and any other id does nothing.
 */
package net.mcreator.hostilecivilization.network;

import net.mcreator.hostilecivilization.world.inventory.TrapsguiMenu;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.handling.IPayloadContext;

/**
 * The buttons of GuiHowtobuild1Screen, a how-to page of the first traps page.
 */
public record GuiHowtobuild1ButtonMessage(int buttonID, int x, int y, int z) implements ButtonMessages.Payload {
	/**
	 * Id string under which HostileCivilizationModPackets registers this payload, together with
	 * STREAM_CODEC and handleData.
	 */
	public static final Type<GuiHowtobuild1ButtonMessage> TYPE = ButtonMessages.type("gui_howtobuild_1");
	public static final StreamCodec<FriendlyByteBuf, GuiHowtobuild1ButtonMessage> STREAM_CODEC = ButtonMessages.codec(GuiHowtobuild1ButtonMessage::new);

	@Override
	public Type<GuiHowtobuild1ButtonMessage> type() {
		return TYPE;
	}

	public static void handleData(GuiHowtobuild1ButtonMessage message, IPayloadContext context) {
		ButtonMessages.handle(message, context, GuiHowtobuild1ButtonMessage::handleButtonAction);
	}

	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z) {
		// Returns for a client-side player, so only the server opens the menu.
		if (entity.level().isClientSide())
			return;
		if (buttonID == 0)
			ButtonMessages.open(entity, x, y, z, TrapsguiMenu::new);
	}
}
