/*
 * Acts on the server for an info screen's one button: ID 0 opens DefenseGuiMenu at the x, y, z the
 * message carries, and any other ID does nothing.
 */
package net.mcreator.hostilecivilization.network;

import net.mcreator.hostilecivilization.world.inventory.DefenseGuiMenu;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.handling.IPayloadContext;

/**
 * The buttons of WhatisblockremoverScreen, the block remover page.
 */
public record WhatisblockremoverButtonMessage(int buttonID, int x, int y, int z) implements ButtonMessages.Payload {
	public static final Type<WhatisblockremoverButtonMessage> TYPE = ButtonMessages.type("whatisblockremover");
	public static final StreamCodec<FriendlyByteBuf, WhatisblockremoverButtonMessage> STREAM_CODEC = ButtonMessages.codec(WhatisblockremoverButtonMessage::new);

	@Override
	public Type<WhatisblockremoverButtonMessage> type() {
		return TYPE;
	}

	public static void handleData(WhatisblockremoverButtonMessage message, IPayloadContext context) {
		ButtonMessages.handle(message, context, WhatisblockremoverButtonMessage::handleButtonAction);
	}

	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z) {
		// On the client this returns immediately, because menus are opened only by the server.
		if (entity.level().isClientSide())
			return;
		// The menu is opened at the coordinates the message carries, not at the player's own
		// position, even if the player has moved.
		if (buttonID == 0)
			ButtonMessages.open(entity, x, y, z, DefenseGuiMenu::new);
	}
}
