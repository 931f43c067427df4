// Part of the stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1); written from the mod's callers.
package net.neoforged.fml.event.lifecycle;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

/** Client setup, after common setup; work queued here runs once every listener is done. */
public class FMLClientSetupEvent extends Event implements IModBusEvent {
	private final List<Runnable> work = new ArrayList<>();

	public CompletableFuture<Void> enqueueWork(Runnable task) {
		work.add(task);
		return CompletableFuture.completedFuture(null);
	}

	/** Runs the queued work; called by the loader. */
	public void runQueuedWork() {
		work.forEach(Runnable::run);
		work.clear();
	}
}
