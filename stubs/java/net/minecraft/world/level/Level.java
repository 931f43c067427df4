// Part of the stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1); written from the mod's callers.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.EntityJoinLevelEvent;
import net.neoforged.neoforge.event.level.ChunkDataEvent;
import net.neoforged.neoforge.event.level.ChunkEvent;

/**
 * A level: a map of block states (air where nothing was set) and block entities, a list of
 * entities, game and day time, the dimension key, random. Queries read that state.
 */
public abstract class Level implements LevelAccessor {
	public static final ResourceKey<Level> OVERWORLD = ResourceKey.create(Registries.DIMENSION, ResourceLocation.withDefaultNamespace("overworld"));
	public static final ResourceKey<Level> NETHER = ResourceKey.create(Registries.DIMENSION, ResourceLocation.withDefaultNamespace("the_nether"));
	public static final ResourceKey<Level> END = ResourceKey.create(Registries.DIMENSION, ResourceLocation.withDefaultNamespace("the_end"));

	public final boolean isClientSide;
	public final RandomSource random = RandomSource.create();
	private final ResourceKey<Level> dimension;
	private final Map<Long, BlockState> blocks = new HashMap<>();
	private final Map<Long, BlockEntity> blockEntities = new HashMap<>();
	private final java.util.Set<Long> randomTicking = new java.util.HashSet<>();
	private final Map<Long, LevelChunk> chunks = new HashMap<>();
	private final Map<Long, CompoundTag> savedChunkData = new HashMap<>();
	protected final Map<Integer, Entity> entities = new LinkedHashMap<>();
	private final DamageSources damageSources;
	private final int minBuildHeight, maxBuildHeight;
	protected long gameTime, dayTime;
	private boolean raining, thundering;
	private final GameRules gameRules;
	private final net.minecraft.world.level.border.WorldBorder worldBorder = new net.minecraft.world.level.border.WorldBorder();

	protected Level(ResourceKey<Level> dimension, boolean isClientSide, GameRules gameRules) {
		this.dimension = dimension;
		this.isClientSide = isClientSide;
		this.gameRules = gameRules;
		this.damageSources = new DamageSources(registryAccess());
		boolean overworld = dimension == OVERWORLD;
		this.minBuildHeight = overworld ? -64 : 0;
		this.maxBuildHeight = overworld ? 320 : 256;
	}

	public ResourceKey<Level> dimension() {
		return dimension;
	}

	@Override
	public boolean isClientSide() {
		return isClientSide;
	}

	@Override
	public RandomSource getRandom() {
		return random;
	}

	@Override
	public RegistryAccess registryAccess() {
		return RegistryAccess.EMPTY;
	}

	public DamageSources damageSources() {
		return damageSources;
	}

	public net.minecraft.world.level.border.WorldBorder getWorldBorder() {
		return worldBorder;
	}

	public GameRules getGameRules() {
		return gameRules;
	}

	@Override
	public int getMinBuildHeight() {
		return minBuildHeight;
	}

	@Override
	public int getMaxBuildHeight() {
		return maxBuildHeight;
	}

	// time and weather

	public long getGameTime() {
		return gameTime;
	}

	public long getDayTime() {
		return dayTime;
	}

	@Override
	public long dayTime() {
		return dayTime;
	}

	public void setDayTime(long time) {
		this.dayTime = time;
	}

	public void setGameTime(long time) {
		this.gameTime = time;
	}

	/**
	 * Decided from day time alone with fixed bounds, where the game uses sky darkness, which rain
	 * and thunder also raise. For example, dayTime 13000 gives t = 13000, which is not below 12542
	 * and not above 23460, so it is night.
	 */
	public boolean isDay() {
		long t = dayTime % 24000L;
		return dimension == OVERWORLD && (t < 12542L || t > 23460L);
	}

	public boolean isNight() {
		return dimension == OVERWORLD && !isDay();
	}

	public boolean isRaining() {
		return raining;
	}

	public boolean isThundering() {
		return thundering;
	}

	public void setWeather(boolean raining, boolean thundering) {
		this.raining = raining;
		this.thundering = thundering;
	}

	/**
	 * Ignores the biome and uses the column scan in canSeeSky, unlike the game, where snowy or dry
	 * biomes give false.
	 */
	public boolean isRainingAt(BlockPos pos) {
		return raining && canSeeSky(pos);
	}

	@Override
	public Difficulty getDifficulty() {
		MinecraftServer server = getServer();
		return server == null ? Difficulty.NORMAL : server.getWorldData().getDifficulty();
	}

	@Override
	public DifficultyInstance getCurrentDifficultyAt(BlockPos pos) {
		// Passes 0 for the chunk's inhabited time and moon brightness, which the game reads from
		// the chunk and moon phase, so the local difficulty here depends on difficulty and day
		// time only.
		return new DifficultyInstance(getDifficulty(), dayTime, 0, 0);
	}

	// blocks

	@Override
	public BlockState getBlockState(BlockPos pos) {
		// Block reads and writes use the position map directly, so they neither need nor load a
		// chunk, unlike the game, where getBlockState loads the chunk.
		if (isOutsideBuildHeight(pos))
			return Blocks.VOID_AIR.defaultBlockState();
		return blocks.getOrDefault(pos.asLong(), Blocks.AIR.defaultBlockState());
	}

	/** The positions that hold something other than air. */
	public List<BlockPos> getSetBlockPositions() {
		List<BlockPos> out = new ArrayList<>();
		for (Long key : blocks.keySet())
			out.add(BlockPos.of(key));
		return out;
	}

	@Override
	public boolean setBlock(BlockPos pos, BlockState state, int flags) {
		if (isOutsideBuildHeight(pos))
			return false;
		pos = pos.immutable();
		BlockState old = getBlockState(pos);
		if (old == state)
			return false;
		if (state.isAir())
			blocks.remove(pos.asLong());
		else
			blocks.put(pos.asLong(), state);
		if (state.isRandomlyTicking())
			randomTicking.add(pos.asLong());
		else
			randomTicking.remove(pos.asLong());
		if (old.getBlock() != state.getBlock()) {
			old.onRemove(this, pos, state, (flags & 64) != 0);
			blockEntities.remove(pos.asLong());
			if (state.getBlock() instanceof EntityBlock eb) {
				BlockEntity be = eb.newBlockEntity(pos, state);
				if (be != null) {
					be.setLevel(this);
					blockEntities.put(pos.asLong(), be);
				}
			}
			state.onPlace(this, pos, old, (flags & 64) != 0);
		}
		// Only neighbor-changed calls are made; neighbors' shapes are never updated here, unlike
		// the game, which updates them unless flag 16 is set.
		if ((flags & Block.UPDATE_NEIGHBORS) != 0)
			updateNeighborsAt(pos, state.getBlock());
		return true;
	}

	public boolean setBlockAndUpdate(BlockPos pos, BlockState state) {
		return setBlock(pos, state, Block.UPDATE_ALL);
	}

	public void updateNeighborsAt(BlockPos pos, Block block) {
		for (Direction d : Direction.values()) {
			BlockPos n = pos.relative(d);
			getBlockState(n).handleNeighborChanged(this, n, block, pos, false);
		}
	}

	public void blockUpdated(BlockPos pos, Block block) {
		updateNeighborsAt(pos, block);
	}

	public void sendBlockUpdated(BlockPos pos, BlockState old, BlockState now, int flags) {
	}

	@Override
	public boolean removeBlock(BlockPos pos, boolean isMoving) {
		return setBlock(pos, getFluidState(pos).createLegacyBlock(), Block.UPDATE_ALL | (isMoving ? 64 : 0));
	}

	@Override
	public boolean destroyBlock(BlockPos pos, boolean drop, @Nullable Entity entity) {
		BlockState state = getBlockState(pos);
		if (state.isAir())
			return false;
		if (drop && !isClientSide)
			Block.dropResources(state, this, pos, getBlockEntity(pos), entity, net.minecraft.world.item.ItemStack.EMPTY);
		return setBlock(pos, getFluidState(pos).createLegacyBlock(), Block.UPDATE_ALL);
	}

	@Nullable
	@Override
	public BlockEntity getBlockEntity(BlockPos pos) {
		return blockEntities.get(pos.asLong());
	}

	public void setBlockEntity(BlockEntity be) {
		be.setLevel(this);
		blockEntities.put(be.getBlockPos().asLong(), be);
	}

	public void removeBlockEntity(BlockPos pos) {
		blockEntities.remove(pos.asLong());
	}

	public List<BlockEntity> getBlockEntities() {
		return new ArrayList<>(blockEntities.values());
	}

	public boolean hasNeighborSignal(BlockPos pos) {
		for (Direction d : Direction.values())
			if (getSignal(pos.relative(d), d) > 0)
				return true;
		return false;
	}

	public int getSignal(BlockPos pos, Direction direction) {
		return getBlockState(pos).getSignal(this, pos, direction);
	}

	public int getBestNeighborSignal(BlockPos pos) {
		int best = 0;
		for (Direction d : Direction.values())
			best = Math.max(best, getSignal(pos.relative(d), d));
		return best;
	}

	@Override
	public boolean canSeeSky(BlockPos pos) {
		for (int y = pos.getY() + 1; y < getMaxBuildHeight(); y++) {
			BlockState s = getBlockState(new BlockPos(pos.getX(), y, pos.getZ()));
			if (!s.isAir() && s.canOcclude())
				return false;
		}
		return true;
	}

	/** The first free y above the highest block that the heightmap counts, or the bottom. */
	@Override
	public int getHeight(Heightmap.Types type, int x, int z) {
		for (int y = getMaxBuildHeight() - 1; y >= getMinBuildHeight(); y--) {
			BlockState s = blocks.get(BlockPos.asLong(x, y, z));
			if (s != null && type.isOpaque().test(s))
				return y + 1;
		}
		return getMinBuildHeight();
	}

	@Override
	public Holder<Biome> getBiome(BlockPos pos) {
		Registry<Biome> biomes = registryAccess().registryOrThrow(Registries.BIOME);
		return biomes.getHolderOrThrow(Biome.defaultFor(dimension));
	}

	/** Stand-in: the random tick (growth) of the blocks that take them, each with a chance of 3 in 4096 per tick. */
	protected void tickBlocks() {
		if (!(this instanceof net.minecraft.server.level.ServerLevel server))
			return;
		// Each randomly ticking block rolls its own 3 in 4096 chance, which matches the game's
		// average only at the default randomTickSpeed of 3; that rule is not read here. The copy
		// lets a tick change the set.
		for (Long key : new ArrayList<>(randomTicking))
			if (random.nextInt(4096) < 3) {
				BlockPos p = BlockPos.of(key);
				BlockState s = getBlockState(p);
				if (s.isRandomlyTicking())
					s.randomTick(server, p, random);
			}
	}

	// chunks: views of the block map; a chunk loads when first asked for, posting the load events

	/** The chunk, loaded now if it was not (posting ChunkDataEvent.Load when it was saved before, then ChunkEvent.Load). */
	public LevelChunk getChunk(int x, int z) {
		long key = ChunkPos.asLong(x, z);
		LevelChunk c = chunks.get(key);
		if (c != null)
			return c;
		c = new LevelChunk(this, new ChunkPos(x, z));
		chunks.put(key, c);
		CompoundTag saved = savedChunkData.get(key);
		if (saved != null)
			NeoForge.EVENT_BUS.post(new ChunkDataEvent.Load(c, saved));
		// The second argument is true when no saved data exists for this chunk.
		NeoForge.EVENT_BUS.post(new ChunkEvent.Load(c, saved == null));
		return c;
	}

	public LevelChunk getChunkAt(BlockPos pos) {
		return getChunk(pos.getX() >> 4, pos.getZ() >> 4);
	}

	/** The chunk if loaded, else null. */
	@Nullable
	public LevelChunk loadedChunk(int x, int z) {
		return chunks.get(ChunkPos.asLong(x, z));
	}

	@Override
	public boolean isLoaded(BlockPos pos) {
		return hasChunkAt(pos);
	}

	@Override
	public boolean hasChunkAt(BlockPos pos) {
		return hasChunk(pos.getX() >> 4, pos.getZ() >> 4);
	}

	@Override
	public boolean hasChunk(int x, int z) {
		return chunks.containsKey(ChunkPos.asLong(x, z));
	}

	/** Stand-in: unloads a chunk (its blocks stay): posts ChunkDataEvent.Save, keeps that data for the next load, then ChunkEvent.Unload. */
	public void unloadChunk(int x, int z) {
		LevelChunk c = chunks.get(ChunkPos.asLong(x, z));
		if (c == null)
			return;
		CompoundTag data = new CompoundTag();
		NeoForge.EVENT_BUS.post(new ChunkDataEvent.Save(c, data));
		savedChunkData.put(c.getPos().toLong(), data);
		c.setUnsaved(false);
		NeoForge.EVENT_BUS.post(new ChunkEvent.Unload(c));
		chunks.remove(c.getPos().toLong());
	}

	// entities

	@Override
	public boolean addFreshEntity(Entity entity) {
		if (entity.isRemoved() || entities.containsKey(entity.getId()))
			return false;
		if (entity.level() != this)
			entity.setLevel(this);
		if (NeoForge.EVENT_BUS.post(new EntityJoinLevelEvent(entity, this, false)).isCanceled())
			return false;
		entities.put(entity.getId(), entity);
		entity.onAddedToLevel();
		return true;
	}

	/** Takes an entity out of this level's list (it moved away or was removed). */
	public void removeEntityFromLevel(Entity entity) {
		if (entities.remove(entity.getId()) != null)
			entity.onRemovedFromLevel();
	}

	/** Every entity in the level, removed ones excluded. */
	public List<Entity> getAllEntitiesList() {
		List<Entity> out = new ArrayList<>();
		for (Entity e : entities.values())
			if (!e.isRemoved())
				out.add(e);
		return out;
	}

	public Iterable<Entity> getAllEntities() {
		return getAllEntitiesList();
	}

	/** The entity with that id, or a part of a multipart entity with it. */
	@Nullable
	public Entity getEntity(int id) {
		Entity e = entities.get(id);
		if (e != null)
			return e.isRemoved() ? null : e;
		for (Entity x : withParts())
			if (x.getId() == id)
				return x;
		return null;
	}

	/** The live entities followed by the parts of the multipart ones (parts are never in the list themselves). */
	private List<Entity> withParts() {
		List<Entity> out = new ArrayList<>();
		for (Entity e : entities.values()) {
			if (e.isRemoved())
				continue;
			out.add(e);
			if (e.isMultipartEntity() && e.getParts() != null)
				out.addAll(java.util.Arrays.asList(e.getParts()));
		}
		return out;
	}

	@Nullable
	public Entity getEntity(UUID id) {
		for (Entity e : entities.values())
			if (!e.isRemoved() && e.getUUID().equals(id))
				return e;
		return null;
	}

	@Override
	public <T extends Entity> List<T> getEntitiesOfClass(Class<T> clazz, AABB box, Predicate<? super T> filter) {
		List<T> out = new ArrayList<>();
		for (Entity e : withParts())
			if (clazz.isInstance(e) && e.getBoundingBox().intersects(box) && filter.test(clazz.cast(e)))
				out.add(clazz.cast(e));
		return out;
	}

	@Override
	public List<Entity> getEntities(@Nullable Entity except, AABB box, Predicate<? super Entity> filter) {
		List<Entity> out = new ArrayList<>();
		for (Entity e : withParts())
			if (e != except && e.getBoundingBox().intersects(box) && filter.test(e))
				out.add(e);
		return out;
	}

	@Override
	public List<? extends Player> players() {
		List<Player> out = new ArrayList<>();
		for (Entity e : entities.values())
			if (e instanceof Player p && !e.isRemoved())
				out.add(p);
		return out;
	}

	public void broadcastEntityEvent(Entity entity, byte event) {
		// Runs the handler on this same entity, as if a watching client had received the event;
		// the game's server level sends it to watching clients instead.
		entity.handleEntityEvent(event);
	}

	// sounds and effects: nothing is heard or seen; the last sounds played are kept

	/** A sound played in this level and where. */
	public record PlayedSound(SoundEvent sound, Vec3 pos) {
	}

	private final java.util.ArrayDeque<PlayedSound> playedSounds = new java.util.ArrayDeque<>();

	/** The last 256 sounds played here, oldest first (the record itself, so it can be cleared). */
	public java.util.Deque<PlayedSound> playedSounds() {
		return playedSounds;
	}

	@Override
	public void playSound(@Nullable Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
		playSound(player, pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5, sound, source, volume, pitch);
	}

	public void playSound(@Nullable Player player, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
		// Keeps at most 256 entries: the 257th sound pushes out the oldest.
		if (playedSounds.size() == 256)
			playedSounds.removeFirst();
		playedSounds.addLast(new PlayedSound(sound, new Vec3(x, y, z)));
	}

	public void playSound(@Nullable Player player, double x, double y, double z, Holder<SoundEvent> sound, SoundSource source, float volume, float pitch) {
		playSound(player, x, y, z, sound.value(), source, volume, pitch);
	}

	public void playSound(@Nullable Player player, Entity entity, SoundEvent sound, SoundSource source, float volume, float pitch) {
		playSound(player, entity.getX(), entity.getY(), entity.getZ(), sound, source, volume, pitch);
	}

	public void playSound(@Nullable Player player, BlockPos pos, SoundEvent sound, SoundSource source) {
		playSound(player, pos, sound, source, 1.0F, 1.0F);
	}

	/**
	 * Does nothing here, so local sounds are not recorded in playedSounds.
	 */
	public void playLocalSound(double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch, boolean distanceDelay) {
	}

	public void playLocalSound(BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch, boolean distanceDelay) {
	}

	/**
	 * Does nothing here, where the game sends the event to nearby players.
	 */
	@Override
	public void levelEvent(@Nullable Player player, int type, BlockPos pos, int data) {
	}

	public void addParticle(net.minecraft.core.particles.ParticleOptions particle, double x, double y, double z, double dx, double dy, double dz) {
	}

	public void addAlwaysVisibleParticle(net.minecraft.core.particles.ParticleOptions particle, double x, double y, double z, double dx, double dy, double dz) {
	}

	// explosions

	public Explosion explode(@Nullable Entity source, double x, double y, double z, float radius, ExplosionInteraction interaction) {
		return explode(source, null, null, x, y, z, radius, false, interaction);
	}

	public Explosion explode(@Nullable Entity source, double x, double y, double z, float radius, boolean fire, ExplosionInteraction interaction) {
		return explode(source, null, null, x, y, z, radius, fire, interaction);
	}

	public Explosion explode(@Nullable Entity source, @Nullable DamageSource damageSource, @Nullable ExplosionDamageCalculator calculator, double x, double y, double z, float radius, boolean fire,
			ExplosionInteraction interaction) {
		Explosion.BlockInteraction blocks = switch (interaction) {
			case NONE -> Explosion.BlockInteraction.KEEP;
			// BLOW destroys blocks here, unlike the game, which maps it to TRIGGER_BLOCK; the game
			// rules that pick between DESTROY and DESTROY_WITH_DECAY are not read either.
			case BLOCK, TNT, BLOW -> Explosion.BlockInteraction.DESTROY_WITH_DECAY;
			case MOB -> net.neoforged.neoforge.event.EventHooks.canEntityGrief(this, source) ? Explosion.BlockInteraction.DESTROY_WITH_DECAY : Explosion.BlockInteraction.KEEP;
		};
		Explosion explosion = new Explosion(this, source, damageSource, calculator, x, y, z, radius, fire, blocks);
		// A cancelled start returns the explosion with no blocks or entities touched.
		if (net.neoforged.neoforge.event.EventHooks.onExplosionStart(this, explosion))
			return explosion;
		explosion.explode();
		explosion.finalizeExplosion(true);
		return explosion;
	}

	/** The blocks an explosion at a point reaches: every set block close enough that its resistance gives way. */
	List<BlockPos> blocksInBlast(Vec3 center, float radius, @Nullable Entity source, Explosion explosion) {
		List<BlockPos> out = new ArrayList<>();
		// Every placed block in reach is tested on its own instead of casting rays, so blocks in
		// front never shelter blocks behind them. Radius 4 with a block of resistance 6.0 at
		// distance 3 compares 5.2 - 3 = 2.2 with 6.3 * 0.3 * 1.75 ≈ 3.31, so that block stays.
		double reach = radius * 1.3;
		for (Long key : new ArrayList<>(blocks.keySet())) {
			BlockPos p = BlockPos.of(key);
			double d = Vec3.atCenterOf(p).distanceTo(center);
			if (d > reach)
				continue;
			BlockState s = blocks.get(key);
			float resistance = s.getExplosionResistance(this, p, explosion);
			if ((radius * 1.3 - d) > (resistance + 0.3F) * 0.3F * (1 + d / Math.max(radius, 1)))
				out.add(p);
		}
		return out;
	}

	@Nullable
	public abstract MinecraftServer getServer();

	public abstract void tick(java.util.function.BooleanSupplier hasTimeLeft);

	/** How an explosion treats blocks. */
	public enum ExplosionInteraction {
		NONE, BLOCK, MOB, TNT, BLOW
	}
}
