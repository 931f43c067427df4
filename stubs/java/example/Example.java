// Part of the stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1): the host's part of a start.
package example;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import net.mcreator.hostilecivilization.HostileCivilizationMod;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.MinecraftServer;
import net.neoforged.fml.ModLoader;

/**
 * Boots the loader with the mod, starts the server, lets one player join, runs 200 ticks and
 * prints what the mod registered (per registry) and the queued tasks that ran.
 */
public class Example {
	public static void main(String[] args) {
		MinecraftServer server = ModLoader.launch();
		List<String> ran = new ArrayList<>();
		for (int delay : new int[] {0, 20, 100, 250})
			HostileCivilizationMod.queueServerWork(delay, () -> ran.add("task queued with delay " + delay + " ran at tick " + server.getTickCount()));
		server.tickServer(200);
		Map<String, Integer> counts = new TreeMap<>();
		for (Registry<?> registry : BuiltInRegistries.all()) {
			int n = (int) registry.keySet().stream().filter(id -> id.getNamespace().equals("hostile_civilization") || id.getNamespace().equals("hostilecivilization")).count();
			if (n > 0)
				counts.put(registry.key().location().toString(), n);
		}
		System.out.println("Registered by the mod:");
		counts.forEach((registry, n) -> System.out.println("  " + registry + ": " + n));
		System.out.println("Players: " + server.getPlayerList().getPlayers().size() + ", ticks run: " + server.getTickCount());
		ran.forEach(line -> System.out.println("  " + line));
		server.stop();
	}
}
