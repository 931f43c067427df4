/*
 * Takes a button press from the lite-or-normal settings screen and, on the server, turns it into
 * an advancement award, a chat line or nothing. After that it always closes the screen. handleData
 * passes the decoded message to ButtonMessages.handle, with handleButtonAction as the action to
 * run.
 */
package net.mcreator.hostilecivilization.network;

import net.mcreator.hostilecivilization.procedures.ShopTradeProcedure;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.handling.IPayloadContext;

/**
 * The buttons of LiteOrNormalScreen, the settings: lite and easy are kept as advancements the
 * attacks read; terror is not there yet.
 */
public record LiteOrNormalButtonMessage(int buttonID, int x, int y, int z) implements ButtonMessages.Payload {
	public static final Type<LiteOrNormalButtonMessage> TYPE = ButtonMessages.type("lite_or_normal");
	public static final StreamCodec<FriendlyByteBuf, LiteOrNormalButtonMessage> STREAM_CODEC = ButtonMessages.codec(LiteOrNormalButtonMessage::new);

	@Override
	public Type<LiteOrNormalButtonMessage> type() {
		return TYPE;
	}

	public static void handleData(LiteOrNormalButtonMessage message, IPayloadContext context) {
		ButtonMessages.handle(message, context, LiteOrNormalButtonMessage::handleButtonAction);
	}

	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z) {
		// The early return means that on the client nothing is awarded and the container is not
		// closed. Every effect below happens only on the server.
		if (entity.level().isClientSide())
			return;
		// Button 1, and any other ID not listed, matches no case. For those IDs the method goes
		// straight to closing the container.
		switch (buttonID) {
			case 0 -> ShopTradeProcedure.award(entity, "lite_version");
			case 2 -> entity.displayClientMessage(Component.translatable("gui.hostile_civilization.lite_or_normal.label_terror_version_not_available_yet"), false);
			case 3 -> ShopTradeProcedure.award(entity, "easy_click");
		}
		// This sits outside the switch, so every press that reaches the server closes the screen,
		// whether or not its ID matched a case.
		entity.closeContainer();
	}
}
