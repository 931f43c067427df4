/*
 * Acts on the server for an info screen's one button: ID 0 opens RaidGui4Menu at the message's x,
 * y, z, and every other ID is ignored.
 */
package net.mcreator.hostilecivilization.network;

import net.mcreator.hostilecivilization.world.inventory.RaidGui4Menu;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.handling.IPayloadContext;

/**
 * The buttons of WhatisRaiderausScreen, the Raideraus page.
 */
public record WhatisRaiderausButtonMessage(int buttonID, int x, int y, int z) implements ButtonMessages.Payload {
	public static final Type<WhatisRaiderausButtonMessage> TYPE = ButtonMessages.type("whatis_raideraus");
	public static final StreamCodec<FriendlyByteBuf, WhatisRaiderausButtonMessage> STREAM_CODEC = ButtonMessages.codec(WhatisRaiderausButtonMessage::new);

	@Override
	public Type<WhatisRaiderausButtonMessage> type() {
		return TYPE;
	}

	public static void handleData(WhatisRaiderausButtonMessage message, IPayloadContext context) {
		ButtonMessages.handle(message, context, WhatisRaiderausButtonMessage::handleButtonAction);
	}

	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z) {
		// A client-side call does nothing, because opening menus is left to the server.
		if (entity.level().isClientSide())
			return;
		// The menu is opened at the coordinates the message carries, not at the player's own
		// position.
		if (buttonID == 0)
			ButtonMessages.open(entity, x, y, z, RaidGui4Menu::new);
	}
}
