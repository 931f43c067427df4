// Part of the stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1); written from the mod's callers.
package net.minecraft.util;

import java.util.Random;

/** A random number source. */
public interface RandomSource {
	static RandomSource create() {
		return new Source(new Random());
	}

	static RandomSource create(long seed) {
		return new Source(new Random(seed));
	}

	int nextInt();

	int nextInt(int bound);

	default int nextIntBetweenInclusive(int min, int max) {
		return nextInt(max - min + 1) + min;
	}

	default int nextInt(int min, int max) {
		if (min >= max)
			throw new IllegalArgumentException("bound - origin is non positive");
		return min + nextInt(max - min);
	}

	long nextLong();

	boolean nextBoolean();

	float nextFloat();

	double nextDouble();

	double nextGaussian();

	default double triangle(double center, double spread) {
		return center + spread * (nextDouble() - nextDouble());
	}

	/**
	 * Ignores the seed by default here, unlike Minecraft, where setSeed is abstract; only Source
	 * overrides it.
	 */
	default void setSeed(long seed) {
	}

	default RandomSource fork() {
		return create(nextLong());
	}

	/** A source backed by java.util.Random. */
	record Source(Random random) implements RandomSource {
		@Override
		public int nextInt() {
			return random.nextInt();
		}

		@Override
		public int nextInt(int bound) {
			return random.nextInt(bound);
		}

		@Override
		public long nextLong() {
			return random.nextLong();
		}

		@Override
		public boolean nextBoolean() {
			return random.nextBoolean();
		}

		@Override
		public float nextFloat() {
			return random.nextFloat();
		}

		@Override
		public double nextDouble() {
			return random.nextDouble();
		}

		@Override
		public double nextGaussian() {
			return random.nextGaussian();
		}

		@Override
		public void setSeed(long seed) {
			random.setSeed(seed);
		}
	}
}
