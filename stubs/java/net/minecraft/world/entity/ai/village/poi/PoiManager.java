// Part of the stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1); written from the mod's callers.
package net.minecraft.world.entity.ai.village.poi;

import java.util.Optional;
import java.util.function.Predicate;
import java.util.stream.Stream;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.world.level.Level;

/**
 * The points of interest of a level, read from its blocks (a bed is a home, a job block a
 * workplace...). No villager claims them here, so every one is free.
 */
public class PoiManager {
	private final Level level;

	public PoiManager(Level level) {
		this.level = level;
	}

	public Optional<Holder<PoiType>> getType(BlockPos pos) {
		return PoiTypes.forState(level.getBlockState(pos));
	}

	/** The positions within radius of center whose point of interest passes both tests and the occupancy. */
	public Stream<BlockPos> findAll(Predicate<Holder<PoiType>> type, Predicate<BlockPos> pos, BlockPos center, int radius, Occupancy occupancy) {
		double r2 = (double) radius * radius;
		return level.getSetBlockPositions().stream().filter(p -> p.distSqr(center) <= r2).filter(p -> {
			Optional<Holder<PoiType>> t = getType(p);
			return t.isPresent() && type.test(t.get()) && occupancy.test.test(t.get().value()) && pos.test(p);
		});
	}

	public long getCountInRange(Predicate<Holder<PoiType>> type, BlockPos center, int radius, Occupancy occupancy) {
		return findAll(type, p -> true, center, radius, occupancy).count();
	}

	/** Which points count by how they are claimed (nothing is claimed in the stand-in). */
	public enum Occupancy {
		HAS_SPACE(t -> true), IS_OCCUPIED(t -> false), ANY(t -> true);

		final Predicate<PoiType> test;

		Occupancy(Predicate<PoiType> test) {
			this.test = test;
		}
	}
}
