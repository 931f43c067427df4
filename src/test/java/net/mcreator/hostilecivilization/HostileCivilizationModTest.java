/*
 * Checks that the mod loads through the loader with its sound register filled, and tests
 * queueServerWork, which runs tasks a set number of server ticks later. A delay of 0 runs on the
 * next tick. A task may queue another that runs one tick after it. Work queued from a thread other
 * than the server's never runs.
 */
package net.mcreator.hostilecivilization;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import net.mcreator.hostilecivilization.init.HostileCivilizationModSounds;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.neoforged.fml.ModList;
import net.neoforged.fml.ModLoader;

/** The mod's start as the loader drives it, and its server work queue. */
class HostileCivilizationModTest {
	/**
	 * Each test instance gets the server that the loader starts with the mod loaded.
	 */
	private final MinecraftServer server = ModLoader.launch();

	@Test
	void loaderBuildsTheModAndFillsItsRegisters() {
		assertTrue(ModList.get().isLoaded("hostile_civilization"));
		assertInstanceOf(HostileCivilizationMod.class, ModLoader.container().getMod());
		assertEquals(ResourceLocation.fromNamespaceAndPath("hostile_civilization", "castawayhurt1"), BuiltInRegistries.SOUND_EVENT.getKey(HostileCivilizationModSounds.CASTAWAYHURT1.get()));
		// The number of sound ids in the mod namespace equals the register's entry count, so no
		// sound is missing or extra.
		assertEquals(HostileCivilizationModSounds.REGISTRY.getEntries().size(),
				BuiltInRegistries.SOUND_EVENT.keySet().stream().filter(id -> id.getNamespace().equals("hostile_civilization")).count());
	}

	@Test
	void queuedWorkRunsAfterItsTicksAndNotBefore() {
		List<String> ran = new ArrayList<>();
		HostileCivilizationMod.queueServerWork(3, () -> ran.add("three"));
		HostileCivilizationMod.queueServerWork(0, () -> ran.add("zero"));
		// One tick runs only the zero-delay task.
		server.tickServer();
		assertEquals(List.of("zero"), ran);
		// After two ticks the 3-tick task is still pending; it runs on the third.
		server.tickServer(1);
		assertEquals(List.of("zero"), ran);
		server.tickServer();
		assertEquals(List.of("zero", "three"), ran);
	}

	@Test
	void aRunningTaskMayQueueTheNextOne() {
		List<Integer> ticks = new ArrayList<>();
		// The inner task is queued while the outer one runs, and must land exactly one tick later.
		HostileCivilizationMod.queueServerWork(1, () -> {
			ticks.add(server.getTickCount());
			HostileCivilizationMod.queueServerWork(1, () -> ticks.add(server.getTickCount()));
		});
		server.tickServer(2);
		assertEquals(2, ticks.size());
		assertEquals(ticks.get(0) + 1, ticks.get(1));
	}

	@Test
	void workQueuedOffTheServerThreadIsIgnored() throws InterruptedException {
		List<String> ran = new ArrayList<>();
		// The thread queues and finishes before any server tick, so the empty list after two ticks
		// means the work was dropped.
		Thread client = new Thread(() -> HostileCivilizationMod.queueServerWork(0, () -> ran.add("client")));
		client.start();
		client.join();
		server.tickServer(2);
		assertTrue(ran.isEmpty());
	}
}
