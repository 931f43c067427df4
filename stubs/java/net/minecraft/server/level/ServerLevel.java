// Part of the stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1); written from the mod's callers.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.StructureManager;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplateManager;
import net.minecraft.world.entity.ai.village.poi.PoiManager;
import net.neoforged.neoforge.event.level.BlockEvent;
import net.neoforged.neoforge.event.level.ChunkWatchEvent;
import net.minecraft.world.level.storage.DimensionDataStorage;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.EntityTickEvent;
import net.neoforged.neoforge.event.tick.LevelTickEvent;

/**
 * A level of the server: it ticks its time, the chunks within 2 of each player (loaded then, and
 * ChunkWatchEvent.Watch posted as each comes into the player's view), the
 * random block ticks and its entities, posting the tick events.
 */
public class ServerLevel extends Level implements ServerLevelAccessor {
	private final MinecraftServer server;
	private final DimensionDataStorage dataStorage = new DimensionDataStorage();
	private final ServerChunkCache chunkSource = new ServerChunkCache(this);
	private final StructureManager structureManager = new StructureManager();
	private final PoiManager poiManager = new PoiManager(this);
	private BlockPos sharedSpawnPos = new BlockPos(0, 64, 0);
	private Map<ServerPlayer, Set<LevelChunk>> watchedChunks = new HashMap<>();

	public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension) {
		super(dimension, false, server.getGameRules());
		this.server = server;
	}

	@Override
	public MinecraftServer getServer() {
		return server;
	}

	@Override
	public ServerLevel getLevel() {
		return this;
	}

	@Override
	public RegistryAccess registryAccess() {
		// Always the empty registry access in this stub, whereas the game's server level gives the
		// registries of its server.
		return RegistryAccess.EMPTY;
	}

	public DimensionDataStorage getDataStorage() {
		return dataStorage;
	}

	public ServerChunkCache getChunkSource() {
		return chunkSource;
	}

	/** The structure starts of this level (StructureManager.addStart gives it one). */
	public StructureManager structureManager() {
		return structureManager;
	}

	/** The server's structure templates. */
	public StructureTemplateManager getStructureManager() {
		return server.getStructureManager();
	}

	public PoiManager getPoiManager() {
		return poiManager;
	}

	/**
	 * Stand-in for the host's player block breaking: posts BlockEvent.BreakEvent first; unless it is
	 * cancelled the block is removed and, for a player not in creative, drops its items.
	 */
	public boolean playerBreakBlock(ServerPlayer player, BlockPos pos) {
		BlockState state = getBlockState(pos);
		if (state.isAir() || NeoForge.EVENT_BUS.post(new BlockEvent.BreakEvent(this, pos, state, player)).isCanceled())
			return false;
		BlockEntity be = getBlockEntity(pos);
		state = state.getBlock().playerWillDestroy(this, pos, state, player);
		boolean removed = removeBlock(pos, false);
		if (removed && !player.isCreative())
			state.getBlock().playerDestroy(this, player, pos, state, be, player.getMainHandItem().copy());
		return removed;
	}

	public BlockPos getSharedSpawnPos() {
		return sharedSpawnPos;
	}

	public void setDefaultSpawnPos(BlockPos pos, float angle) {
		// The angle is ignored here, whereas the game stores it with the spawn position.
		this.sharedSpawnPos = pos;
	}

	@Override
	@SuppressWarnings("unchecked")
	public List<ServerPlayer> players() {
		return (List<ServerPlayer>) super.players();
	}

	public List<ServerPlayer> getPlayers(Predicate<? super ServerPlayer> filter) {
		List<ServerPlayer> out = new ArrayList<>();
		for (ServerPlayer p : players())
			if (filter.test(p))
				out.add(p);
		return out;
	}

	@Nullable
	public ServerPlayer getRandomPlayer() {
		List<ServerPlayer> ps = players();
		return ps.isEmpty() ? null : ps.get(random.nextInt(ps.size()));
	}

	public <T extends Entity> List<? extends T> getEntities(EntityType<T> type, Predicate<? super T> filter) {
		List<T> out = new ArrayList<>();
		for (Entity e : getAllEntitiesList())
			if (e.getType() == type) {
				@SuppressWarnings("unchecked")
				T t = (T) e;
				if (filter.test(t))
					out.add(t);
			}
		return out;
	}

	/** Adds a player that arrives in this level (a join or a dimension change). */
	public void addNewPlayer(ServerPlayer player) {
		addFreshEntity(player);
	}

	/** Nothing is drawn; returns how many particles the call stands for. */
	public <T extends ParticleOptions> int sendParticles(T particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
		// Nothing is sent and the requested count is returned, whereas the game sends the
		// particles to the level's players and returns how many players got them.
		return count;
	}

	public <T extends ParticleOptions> boolean sendParticles(ServerPlayer player, T particle, boolean force, double x, double y, double z, int count, double dx, double dy, double dz,
			double speed) {
		// Always true here, whereas the game returns true only when the player is within range (a
		// larger range with force) and the particles are sent.
		return true;
	}

	/** One tick: time, then every entity (riders through their vehicle), with the tick events. */
	@Override
	public void tick(BooleanSupplier hasTimeLeft) {
		NeoForge.EVENT_BUS.post(new LevelTickEvent.Pre(hasTimeLeft, this));
		gameTime++;
		if (getGameRules().getBoolean(GameRules.RULE_DAYLIGHT))
			dayTime++;
		Map<ServerPlayer, Set<LevelChunk>> nowWatched = new HashMap<>();
		for (ServerPlayer p : players()) {
			Set<LevelChunk> inView = new HashSet<>();
			// A fixed 5 by 5 square of chunks around each player is loaded and watched, whereas
			// the game's area around a player follows the view distance.
			for (int dx = -2; dx <= 2; dx++)
				for (int dz = -2; dz <= 2; dz++)
					inView.add(getChunk((p.blockPosition().getX() >> 4) + dx, (p.blockPosition().getZ() >> 4) + dz));
			Set<LevelChunk> before = watchedChunks.getOrDefault(p, Set.of());
			for (LevelChunk c : inView)
				if (!before.contains(c))
					NeoForge.EVENT_BUS.post(new ChunkWatchEvent.Watch(c, this));
			nowWatched.put(p, inView);
		}
		watchedChunks = nowWatched;
		tickBlocks();
		net.minecraft.world.level.NaturalSpawner.spawnAroundPlayers(this);
		for (Entity e : new ArrayList<>(entities.values())) {
			if (e.isRemoved() || e.isPassenger())
				continue;
			tickNonPassenger(e);
		}
		entities.values().removeIf(e -> {
			if (e.isRemoved()) {
				e.onRemovedFromLevel();
				return true;
			}
			return false;
		});
		NeoForge.EVENT_BUS.post(new LevelTickEvent.Post(hasTimeLeft, this));
	}

	private void tickNonPassenger(Entity e) {
		if (!NeoForge.EVENT_BUS.post(new EntityTickEvent.Pre(e)).isCanceled()) {
			e.tick();
			NeoForge.EVENT_BUS.post(new EntityTickEvent.Post(e));
		}
		for (Entity p : e.getPassengers())
			tickPassenger(e, p);
	}

	private void tickPassenger(Entity vehicle, Entity passenger) {
		if (passenger.isRemoved() || passenger.getVehicle() != vehicle)
			return;
		if (!NeoForge.EVENT_BUS.post(new EntityTickEvent.Pre(passenger)).isCanceled()) {
			passenger.rideTick();
			NeoForge.EVENT_BUS.post(new EntityTickEvent.Post(passenger));
		}
		for (Entity p : passenger.getPassengers())
			tickPassenger(passenger, p);
	}

	@Override
	public String toString() {
		return "ServerLevel[" + dimension().location() + "]";
	}
}
