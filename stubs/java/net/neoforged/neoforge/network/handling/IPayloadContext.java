// Part of the stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1); written from the mod's callers.
package net.neoforged.neoforge.network.handling;

import java.util.concurrent.CompletableFuture;

import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.registration.NetworkRegistry;

/** Where a payload came from: the receiving side's player, and the way to run work there. */
public interface IPayloadContext {
	Player player();

	NetworkRegistry.Flow flow();

	/** Runs the task on the receiving side's main thread; in the stand-in, right away. */
	default CompletableFuture<Void> enqueueWork(Runnable task) {
		task.run();
		return CompletableFuture.completedFuture(null);
	}

	default void reply(CustomPacketPayload payload) {
		NetworkRegistry.reply(this, payload);
	}

	default void disconnect(net.minecraft.network.chat.Component reason) {
	}
}
