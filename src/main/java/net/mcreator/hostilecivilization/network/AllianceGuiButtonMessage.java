/*
 * Turns a press on the alliance screen into a server-side call. The client sends the button id and
 * position, STREAM_CODEC carries them, and handleData defers to the game thread through
 * ButtonMessages.handle. handleButtonAction then runs AllianceProcedureProcedure for button 0.
 */
package net.mcreator.hostilecivilization.network;

import net.mcreator.hostilecivilization.procedures.AllianceProcedureProcedure;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.handling.IPayloadContext;

/**
 * The buttons of AllianceGuiScreen, the alliance pact.
 */
public record AllianceGuiButtonMessage(int buttonID, int x, int y, int z) implements ButtonMessages.Payload {
	/**
	 * The registered id becomes hostile_civilization:alliance_gui_buttons, since
	 * ButtonMessages.type appends "_buttons".
	 */
	public static final Type<AllianceGuiButtonMessage> TYPE = ButtonMessages.type("alliance_gui");
	public static final StreamCodec<FriendlyByteBuf, AllianceGuiButtonMessage> STREAM_CODEC = ButtonMessages.codec(AllianceGuiButtonMessage::new);

	@Override
	public Type<AllianceGuiButtonMessage> type() {
		return TYPE;
	}

	public static void handleData(AllianceGuiButtonMessage message, IPayloadContext context) {
		ButtonMessages.handle(message, context, AllianceGuiButtonMessage::handleButtonAction);
	}

	/**
	 * Any button id other than 0 is ignored, and x, y and z go unused here.
	 */
	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z) {
		if (entity.level().isClientSide())
			return;
		if (buttonID == 0)
			AllianceProcedureProcedure.execute(entity.level(), entity);
	}
}
