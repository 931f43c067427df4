// Part of the stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1); written from the mod's callers.
package net.minecraft.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import javax.annotation.Nullable;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.Difficulty;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplateManager;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.ModLoader;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.level.LevelEvent;
import net.neoforged.neoforge.event.server.ServerAboutToStartEvent;
import net.neoforged.neoforge.event.server.ServerStartedEvent;
import net.neoforged.neoforge.event.server.ServerStartingEvent;
import net.neoforged.neoforge.event.server.ServerStoppedEvent;
import net.neoforged.neoforge.event.server.ServerStoppingEvent;
import net.neoforged.neoforge.event.tick.ServerTickEvent;
import net.neoforged.neoforge.server.ServerLifecycleHooks;

/**
 * The server: the overworld, the nether and the end, the player list, and a tick that posts
 * ServerTickEvent around the ticks of every level. Its thread is the one that started it.
 */
public class MinecraftServer {
	private static final Logger LOGGER = LogManager.getLogger("Server");
	private final Map<ResourceKey<Level>, ServerLevel> levels = new LinkedHashMap<>();
	private final GameRules gameRules = new GameRules();
	private final WorldData worldData = new WorldData();
	private final PlayerList playerList = new PlayerList(this);
	private final ServerAdvancementManager advancements = new ServerAdvancementManager();
	private final StructureTemplateManager structureTemplates = new StructureTemplateManager(RegistryAccess.EMPTY.lookupOrThrow(Registries.BLOCK));
	private final Queue<Runnable> pendingTasks = new ConcurrentLinkedQueue<>();
	private final List<Component> log = new ArrayList<>();
	private Thread serverThread;
	private int tickCount;
	private boolean running;

	public MinecraftServer() {
		// Only these three levels exist and none is loaded from a save, unlike Minecraft, which
		// creates a level for each dimension in its registries.
		for (ResourceKey<Level> key : List.of(Level.OVERWORLD, Level.NETHER, Level.END))
			levels.put(key, new ServerLevel(this, key));
	}

	/** Starts the server on the calling thread: server configs, then the lifecycle events. */
	public void start() {
		// No thread or tick loop is started here, so ticks happen only when tickServer is called,
		// unlike Minecraft, whose server runs its own thread and ticks about twenty times a
		// second.
		this.serverThread = Thread.currentThread();
		ServerLifecycleHooks.setCurrentServer(this);
		ModContainer mod = ModLoader.container();
		if (mod != null)
			ModLoader.loadConfigs(mod, true);
		NeoForge.EVENT_BUS.post(new ServerAboutToStartEvent(this));
		for (ServerLevel level : levels.values())
			NeoForge.EVENT_BUS.post(new LevelEvent.Load(level));
		this.running = true;
		NeoForge.EVENT_BUS.post(new ServerStartingEvent(this));
		NeoForge.EVENT_BUS.post(new ServerStartedEvent(this));
	}

	public void stop() {
		// Nothing is saved while stopping here, unlike Minecraft, which saves players and levels
		// as it shuts down.
		NeoForge.EVENT_BUS.post(new ServerStoppingEvent(this));
		for (ServerPlayer p : new ArrayList<>(playerList.getPlayers()))
			disconnect(p);
		for (ServerLevel level : levels.values())
			NeoForge.EVENT_BUS.post(new LevelEvent.Unload(level));
		this.running = false;
		NeoForge.EVENT_BUS.post(new ServerStoppedEvent(this));
		ModContainer mod = ModLoader.container();
		if (mod != null)
			ModLoader.unloadServerConfigs(mod);
		ServerLifecycleHooks.setCurrentServer(null);
	}

	/** A player joins: it is added to the player list and the overworld, then logged in. */
	public ServerPlayer joinPlayer(String name) {
		ServerPlayer player = new ServerPlayer(this, overworld(), name);
		playerList.add(player);
		player.serverLevel().addNewPlayer(player);
		NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
		return player;
	}

	public void disconnect(ServerPlayer player) {
		NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedOutEvent(player));
		playerList.remove(player);
		player.remove(net.minecraft.world.entity.Entity.RemovalReason.UNLOADED_WITH_PLAYER);
		player.level().removeEntityFromLevel(player);
	}

	/** One server tick. */
	public void tickServer() {
		tickServer(() -> true);
	}

	public void tickServer(java.util.function.BooleanSupplier hasTimeLeft) {
		tickCount++;
		NeoForge.EVENT_BUS.post(new ServerTickEvent.Pre(hasTimeLeft, this));
		runPendingTasks();
		for (ServerLevel level : new ArrayList<>(levels.values()))
			level.tick(hasTimeLeft);
		NeoForge.EVENT_BUS.post(new ServerTickEvent.Post(hasTimeLeft, this));
	}

	public void tickServer(int ticks) {
		for (int i = 0; i < ticks; i++)
			tickServer();
	}

	private void runPendingTasks() {
		Runnable r;
		while ((r = pendingTasks.poll()) != null)
			r.run();
	}

	/** Runs the task now on the server thread, else on the next tick. */
	public void execute(Runnable task) {
		if (isSameThread())
			task.run();
		else
			pendingTasks.add(task);
	}

	public boolean isSameThread() {
		return Thread.currentThread() == serverThread;
	}

	public Thread getRunningThread() {
		return serverThread;
	}

	public boolean isRunning() {
		return running;
	}

	public int getTickCount() {
		return tickCount;
	}

	public ServerLevel overworld() {
		return levels.get(Level.OVERWORLD);
	}

	@Nullable
	public ServerLevel getLevel(ResourceKey<Level> key) {
		return levels.get(key);
	}

	public Iterable<ServerLevel> getAllLevels() {
		return levels.values();
	}

	public java.util.Set<ResourceKey<Level>> levelKeys() {
		return levels.keySet();
	}

	public PlayerList getPlayerList() {
		return playerList;
	}

	public ServerAdvancementManager getAdvancements() {
		return advancements;
	}

	/** The structure templates (the stand-in's are registered in code, none are read from files). */
	public StructureTemplateManager getStructureManager() {
		return structureTemplates;
	}

	public GameRules getGameRules() {
		return gameRules;
	}

	public WorldData getWorldData() {
		return worldData;
	}

	public RegistryAccess.Frozen registryAccess() {
		// Always the empty registry access here, unlike Minecraft, where it holds the registries
		// loaded at start, including data-pack ones such as biomes and damage types.
		return RegistryAccess.EMPTY;
	}

	public void sendSystemMessage(Component message) {
		log.add(message);
		LOGGER.info(message.getString());
	}

	/** The messages the server logged (its console). */
	public List<Component> getLoggedMessages() {
		return log;
	}

	public boolean isDedicatedServer() {
		return net.neoforged.fml.loading.FMLEnvironment.dist.isDedicatedServer();
	}

	/** The saved world settings: the difficulty. */
	public static class WorldData {
		private Difficulty difficulty = Difficulty.NORMAL;

		public Difficulty getDifficulty() {
			return difficulty;
		}

		public void setDifficulty(Difficulty difficulty) {
			this.difficulty = difficulty;
		}
	}
}
