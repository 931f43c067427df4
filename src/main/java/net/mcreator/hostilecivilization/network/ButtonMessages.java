package net.mcreator.hostilecivilization.network;

import io.netty.buffer.Unpooled;
import net.mcreator.hostilecivilization.item.MenuOpenerItem;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.handling.IPayloadContext;

/**
 * What the screens' button messages share: the payload shape (button id and the menu's position),
 * its id and codec, the server handler, and opening another page at the same position.
 */
public final class ButtonMessages {
	private ButtonMessages() {
	}

	/** A button press on a screen; a record of (buttonID, x, y, z) implements it. */
	public interface Payload extends CustomPacketPayload {
		int buttonID();

		int x();

		int y();

		int z();
	}

	/** The record's constructor. */
	public interface Factory<T> {
		T create(int buttonID, int x, int y, int z);
	}

	public interface Action {
		void run(Player entity, int buttonID, int x, int y, int z);
	}

	public static <T extends Payload> CustomPacketPayload.Type<T> type(String name) {
		return new CustomPacketPayload.Type<>(ResourceLocation.fromNamespaceAndPath("hostile_civilization", name + "_buttons"));
	}

	public static <T extends Payload> StreamCodec<FriendlyByteBuf, T> codec(Factory<T> message) {
		return StreamCodec.of((buffer, m) -> {
			buffer.writeInt(m.buttonID());
			buffer.writeInt(m.x());
			buffer.writeInt(m.y());
			buffer.writeInt(m.z());
		}, buffer -> message.create(buffer.readInt(), buffer.readInt(), buffer.readInt(), buffer.readInt()));
	}

	/** Runs the button's action for the sending player on the server thread. */
	public static void handle(Payload message, IPayloadContext context, Action action) {
		context.enqueueWork(() -> action.run(context.player(), message.buttonID(), message.x(), message.y(), message.z()));
	}

	/** Opens the given page for the player at (x, y, z); both sides of the menu read that position. */
	public static void open(Player entity, int x, int y, int z, MenuOpenerItem.MenuFactory menu) {
		if (entity instanceof ServerPlayer player) {
			BlockPos pos = new BlockPos(x, y, z);
			player.openMenu(new SimpleMenuProvider((id, inventory, p) -> menu.create(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).writeBlockPos(pos)), Component.empty()), pos);
		}
	}
}
