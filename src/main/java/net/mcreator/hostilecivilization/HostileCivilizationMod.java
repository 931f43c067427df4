package net.mcreator.hostilecivilization;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import net.mcreator.hostilecivilization.block.HeartBlockBlock;
import net.mcreator.hostilecivilization.init.HarpoonEntities;
import net.mcreator.hostilecivilization.init.HostileCivilizationModArmorMaterials;
import net.mcreator.hostilecivilization.init.HostileCivilizationModBlockEntities;
import net.mcreator.hostilecivilization.init.HostileCivilizationModBlocks;
import net.mcreator.hostilecivilization.init.HostileCivilizationModEntities;
import net.mcreator.hostilecivilization.init.HostileCivilizationModFluidTypes;
import net.mcreator.hostilecivilization.init.HostileCivilizationModFluids;
import net.mcreator.hostilecivilization.init.HostileCivilizationModItems;
import net.mcreator.hostilecivilization.init.HostileCivilizationModMenus;
import net.mcreator.hostilecivilization.init.HostileCivilizationModMobEffects;
import net.mcreator.hostilecivilization.init.HostileCivilizationModSounds;
import net.mcreator.hostilecivilization.init.HostileCivilizationModTabs;
import net.minecraft.server.MinecraftServer;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.server.ServerStoppedEvent;
import net.neoforged.neoforge.event.tick.ServerTickEvent;
import net.neoforged.neoforge.server.ServerLifecycleHooks;

/**
 * The mod's entry point: the loader builds it with the mod bus, and it attaches every register of
 * the mod to that bus. It also keeps the queue of server work that procedures schedule.
 */
@Mod("hostile_civilization")
public class HostileCivilizationMod {
	public static final Logger LOGGER = LogManager.getLogger(HostileCivilizationMod.class);
	/** Each task with the server ticks left before it runs. */
	private static final Collection<AbstractMap.SimpleEntry<Runnable, Integer>> workQueue = new ConcurrentLinkedQueue<>();

	public HostileCivilizationMod(IEventBus modEventBus, ModContainer modContainer) {
		// The config allows health above the vanilla cap of max health, so the cap goes first.
		HpFixer.unlock();
		HostileCivilizationModSounds.REGISTRY.register(modEventBus);
		HostileCivilizationModBlocks.REGISTRY.register(modEventBus);
		HostileCivilizationModBlockEntities.register(modEventBus);
		HeartBlockBlock.BLOCK_ENTITIES.register(modEventBus);
		HostileCivilizationModArmorMaterials.REGISTRY.register(modEventBus);
		HostileCivilizationModItems.REGISTRY.register(modEventBus);
		HostileCivilizationModEntities.REGISTRY.register(modEventBus);
		HarpoonEntities.REGISTRY.register(modEventBus);
		HostileCivilizationModTabs.REGISTRY.register(modEventBus);
		HostileCivilizationModMobEffects.REGISTRY.register(modEventBus);
		HostileCivilizationModMenus.REGISTRY.register(modEventBus);
		HostileCivilizationModFluids.REGISTRY.register(modEventBus);
		HostileCivilizationModFluidTypes.REGISTRY.register(modEventBus);
		new StopAttacking(modEventBus);
		NeoForge.EVENT_BUS.addListener(this::tick);
		NeoForge.EVENT_BUS.addListener(this::serverStopped);
	}

	/**
	 * Runs the action on the server thread once that many server ticks have ended; a delay of 0
	 * runs at the end of the next tick. Calls made off the server thread are ignored.
	 */
	public static void queueServerWork(int tick, Runnable action) {
		MinecraftServer server = ServerLifecycleHooks.getCurrentServer();
		if (server != null && server.isSameThread())
			workQueue.add(new AbstractMap.SimpleEntry<>(action, tick));
	}

	/** Counts every queued task down; the ones due are taken out before they run, so they may queue more. */
	private void tick(ServerTickEvent.Post event) {
		List<AbstractMap.SimpleEntry<Runnable, Integer>> actions = new ArrayList<>();
		for (AbstractMap.SimpleEntry<Runnable, Integer> work : List.copyOf(workQueue)) {
			work.setValue(work.getValue() - 1);
			if (work.getValue() <= 0)
				actions.add(work);
		}
		workQueue.removeAll(actions);
		actions.forEach(e -> e.getKey().run());
	}

	/** Queued tasks hold levels and entities of the stopped server. */
	private void serverStopped(ServerStoppedEvent event) {
		workQueue.clear();
	}
}
