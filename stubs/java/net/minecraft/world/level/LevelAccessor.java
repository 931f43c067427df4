// Part of the stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1); written from the mod's callers.
package net.minecraft.world.level;

import java.util.List;
import java.util.UUID;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.RegistryAccess;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.AABB;

/** Read and write access to a level, as procedures receive it. */
public interface LevelAccessor extends BlockGetter {
	boolean isClientSide();

	@Nullable
	MinecraftServer getServer();

	RandomSource getRandom();

	RegistryAccess registryAccess();

	long dayTime();

	Difficulty getDifficulty();

	DifficultyInstance getCurrentDifficultyAt(BlockPos pos);

	boolean setBlock(BlockPos pos, BlockState state, int flags);

	boolean removeBlock(BlockPos pos, boolean isMoving);

	boolean destroyBlock(BlockPos pos, boolean drop, @Nullable Entity entity);

	default boolean destroyBlock(BlockPos pos, boolean drop) {
		return destroyBlock(pos, drop, null);
	}

	boolean addFreshEntity(Entity entity);

	<T extends Entity> List<T> getEntitiesOfClass(Class<T> clazz, AABB box, Predicate<? super T> filter);

	default <T extends Entity> List<T> getEntitiesOfClass(Class<T> clazz, AABB box) {
		return getEntitiesOfClass(clazz, box, e -> !e.isSpectator());
	}

	List<Entity> getEntities(@Nullable Entity except, AABB box, Predicate<? super Entity> filter);

	default List<Entity> getEntities(@Nullable Entity except, AABB box) {
		return getEntities(except, box, e -> !e.isSpectator());
	}

	List<? extends Player> players();

	@Nullable
	default Player getNearestPlayer(double x, double y, double z, double distance, @Nullable Predicate<Entity> filter) {
		Player best = null;
		double bestD = -1;
		for (Player p : players()) {
			if (filter != null && !filter.test(p))
				continue;
			double d = p.distanceToSqr(x, y, z);
			if ((distance < 0 || d < distance * distance) && (bestD < 0 || d < bestD)) {
				best = p;
				bestD = d;
			}
		}
		return best;
	}

	@Nullable
	default Player getNearestPlayer(Entity entity, double distance) {
		return getNearestPlayer(entity.getX(), entity.getY(), entity.getZ(), distance, e -> !e.isSpectator());
	}

	@Nullable
	default Player getNearestPlayer(double x, double y, double z, double distance, boolean creativePlayers) {
		return getNearestPlayer(x, y, z, distance, e -> !e.isSpectator() && (creativePlayers || !((Player) e).isCreative()));
	}

	@Nullable
	default Player getPlayerByUUID(UUID id) {
		for (Player p : players())
			if (p.getUUID().equals(id))
				return p;
		return null;
	}

	default boolean hasNearbyAlivePlayer(double x, double y, double z, double distance) {
		return getNearestPlayer(x, y, z, distance, e -> e.isAlive() && !e.isSpectator()) != null;
	}

	void playSound(@Nullable Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch);

	void levelEvent(@Nullable Player player, int type, BlockPos pos, int data);

	default void levelEvent(int type, BlockPos pos, int data) {
		levelEvent(null, type, pos, data);
	}

	default boolean isEmptyBlock(BlockPos pos) {
		return getBlockState(pos).isAir();
	}

	boolean canSeeSky(BlockPos pos);

	int getHeight(Heightmap.Types type, int x, int z);

	default BlockPos getHeightmapPos(Heightmap.Types type, BlockPos pos) {
		return new BlockPos(pos.getX(), getHeight(type, pos.getX(), pos.getZ()), pos.getZ());
	}

	Holder<Biome> getBiome(BlockPos pos);

	/**
	 * Every position and chunk counts as loaded in this stub, here and in the two checks below;
	 * Minecraft answers these from the chunks actually loaded.
	 */
	default boolean isLoaded(BlockPos pos) {
		return true;
	}

	default boolean hasChunkAt(BlockPos pos) {
		return true;
	}

	default boolean hasChunk(int x, int z) {
		return true;
	}

	/**
	 * Only blocks whose state blocks motion are tested, each as a full cell. Minecraft tests the
	 * blocks' collision shapes and colliding entities, and the world border too when an entity is
	 * given.
	 */
	default boolean noCollision(AABB box) {
		for (BlockPos p : BlockPos.betweenClosed(BlockPos.containing(box.minX, box.minY, box.minZ), BlockPos.containing(box.maxX - 1.0E-7, box.maxY - 1.0E-7, box.maxZ - 1.0E-7)))
			if (getBlockState(p).blocksMotion())
				return false;
		return true;
	}

	/**
	 * The entity is ignored here, so the result is the same as for the box alone.
	 */
	default boolean noCollision(Entity entity, AABB box) {
		return noCollision(box);
	}

	default boolean noCollision(Entity entity) {
		return noCollision(entity.getBoundingBox());
	}

	default boolean isWaterAt(BlockPos pos) {
		return getFluidState(pos).is(net.minecraft.tags.FluidTags.WATER);
	}
}
