// Part of the stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1); written from the mod's callers.
package net.minecraft.world.entity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.levelgen.Heightmap;

/** Where and when each mob type may spawn naturally, from RegisterSpawnPlacementsEvent. */
public class SpawnPlacements {
	private static final Map<EntityType<?>, Data> DATA = new HashMap<>();

	/** A type's placement, heightmap and predicate. */
	public record Data(SpawnPlacementType placement, Heightmap.Types heightmap, SpawnPredicate<?> predicate) {
	}

	public static <T extends Entity> void register(EntityType<T> type, SpawnPlacementType placement, Heightmap.Types heightmap, SpawnPredicate<T> predicate) {
		DATA.put(type, new Data(placement, heightmap, predicate));
	}

	public static boolean hasPlacement(EntityType<?> type) {
		return DATA.containsKey(type);
	}

	public static Data get(EntityType<?> type) {
		return DATA.get(type);
	}

	/** Whether the type's spawn rules allow a spawn here. */
	@SuppressWarnings("unchecked")
	public static <T extends Entity> boolean checkSpawnRules(EntityType<T> type, ServerLevelAccessor level, MobSpawnType reason, BlockPos pos, RandomSource random) {
		Data d = DATA.get(type);
		return d == null || ((SpawnPredicate<T>) d.predicate()).test(type, level, reason, pos, random);
	}

	public static boolean isSpawnPositionOk(EntityType<?> type, net.minecraft.world.level.LevelAccessor level, BlockPos pos) {
		Data d = DATA.get(type);
		return d == null || d.placement().isSpawnPositionOk(level, pos, type);
	}

	/** A spawn rule. */
	@FunctionalInterface
	public interface SpawnPredicate<T extends Entity> {
		boolean test(EntityType<T> type, ServerLevelAccessor level, MobSpawnType reason, BlockPos pos, RandomSource random);
	}
}
