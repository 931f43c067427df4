/*
 * Acts on the server for an info screen's one button: ID 0 opens CombatGui4Menu at the message's
 * x, y, z, and every other ID is ignored.
 */
package net.mcreator.hostilecivilization.network;

import net.mcreator.hostilecivilization.world.inventory.CombatGui4Menu;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.handling.IPayloadContext;

/**
 * The buttons of WhatisContainerScreen, the container page.
 */
public record WhatisContainerButtonMessage(int buttonID, int x, int y, int z) implements ButtonMessages.Payload {
	public static final Type<WhatisContainerButtonMessage> TYPE = ButtonMessages.type("whatis_container");
	public static final StreamCodec<FriendlyByteBuf, WhatisContainerButtonMessage> STREAM_CODEC = ButtonMessages.codec(WhatisContainerButtonMessage::new);

	@Override
	public Type<WhatisContainerButtonMessage> type() {
		return TYPE;
	}

	public static void handleData(WhatisContainerButtonMessage message, IPayloadContext context) {
		ButtonMessages.handle(message, context, WhatisContainerButtonMessage::handleButtonAction);
	}

	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z) {
		// A call on the client side returns before anything is opened.
		if (entity.level().isClientSide())
			return;
		// The menu is opened at the coordinates the message carries, not at the player's own
		// position.
		if (buttonID == 0)
			ButtonMessages.open(entity, x, y, z, CombatGui4Menu::new);
	}
}
