/*
 * Server-side handling of guide page 2's buttons, reached through handleData and
 * ButtonMessages.handle. Id 0 opens GuidePage3Menu and id 1 opens Guidepage1Menu, both at the
 * block position the client sent, which moves the player forward or back through the guide.
 */
package net.mcreator.hostilecivilization.network;

import net.mcreator.hostilecivilization.world.inventory.GuidePage3Menu;
import net.mcreator.hostilecivilization.world.inventory.Guidepage1Menu;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.handling.IPayloadContext;

/**
 * The buttons of GuidePage2Screen, guide page 2.
 */
public record GuidePage2ButtonMessage(int buttonID, int x, int y, int z) implements ButtonMessages.Payload {
	public static final Type<GuidePage2ButtonMessage> TYPE = ButtonMessages.type("guide_page_2");
	public static final StreamCodec<FriendlyByteBuf, GuidePage2ButtonMessage> STREAM_CODEC = ButtonMessages.codec(GuidePage2ButtonMessage::new);

	@Override
	public Type<GuidePage2ButtonMessage> type() {
		return TYPE;
	}

	public static void handleData(GuidePage2ButtonMessage message, IPayloadContext context) {
		ButtonMessages.handle(message, context, GuidePage2ButtonMessage::handleButtonAction);
	}

	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z) {
		// Client-side calls stop here, so only the server switches menus.
		if (entity.level().isClientSide())
			return;
		// There is no default branch, so an id other than 0 or 1 is ignored.
		switch (buttonID) {
			case 0 -> ButtonMessages.open(entity, x, y, z, GuidePage3Menu::new);
			case 1 -> ButtonMessages.open(entity, x, y, z, Guidepage1Menu::new);
		}
	}
}
