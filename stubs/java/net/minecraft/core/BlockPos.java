// Part of the stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1); written from the mod's callers.
package net.minecraft.core;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.phys.Vec3;

/** A block position; immutable unless it is a MutableBlockPos. */
public class BlockPos extends Vec3i {
	public static final BlockPos ZERO = new BlockPos(0, 0, 0);

	public BlockPos(int x, int y, int z) {
		super(x, y, z);
	}

	public BlockPos(Vec3i v) {
		this(v.getX(), v.getY(), v.getZ());
	}

	public static BlockPos containing(double x, double y, double z) {
		return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
	}

	public static BlockPos containing(Vec3 v) {
		return containing(v.x, v.y, v.z);
	}

	public static long asLong(int x, int y, int z) {
		return ((long) x & 0x3FFFFFFL) << 38 | ((long) z & 0x3FFFFFFL) << 12 | ((long) y & 0xFFFL);
	}

	public long asLong() {
		return asLong(getX(), getY(), getZ());
	}

	public static BlockPos of(long packed) {
		int x = (int) (packed >> 38);
		int y = (int) (packed << 52 >> 52);
		int z = (int) (packed << 26 >> 38);
		return new BlockPos(x, y, z);
	}

	public BlockPos offset(int dx, int dy, int dz) {
		return dx == 0 && dy == 0 && dz == 0 ? this : new BlockPos(getX() + dx, getY() + dy, getZ() + dz);
	}

	public BlockPos offset(Vec3i v) {
		return offset(v.getX(), v.getY(), v.getZ());
	}

	public BlockPos subtract(Vec3i v) {
		return offset(-v.getX(), -v.getY(), -v.getZ());
	}

	public BlockPos multiply(int factor) {
		return new BlockPos(getX() * factor, getY() * factor, getZ() * factor);
	}

	public BlockPos above() {
		return above(1);
	}

	public BlockPos above(int n) {
		return offset(0, n, 0);
	}

	public BlockPos below() {
		return below(1);
	}

	public BlockPos below(int n) {
		return offset(0, -n, 0);
	}

	public BlockPos north() {
		return north(1);
	}

	public BlockPos north(int n) {
		return offset(0, 0, -n);
	}

	public BlockPos south() {
		return south(1);
	}

	public BlockPos south(int n) {
		return offset(0, 0, n);
	}

	public BlockPos west() {
		return west(1);
	}

	public BlockPos west(int n) {
		return offset(-n, 0, 0);
	}

	public BlockPos east() {
		return east(1);
	}

	public BlockPos east(int n) {
		return offset(n, 0, 0);
	}

	public BlockPos relative(Direction d) {
		return relative(d, 1);
	}

	public BlockPos relative(Direction d, int n) {
		return offset(d.getStepX() * n, d.getStepY() * n, d.getStepZ() * n);
	}

	public BlockPos atY(int y) {
		return new BlockPos(getX(), y, getZ());
	}

	public BlockPos immutable() {
		return this;
	}

	public MutableBlockPos mutable() {
		return new MutableBlockPos(getX(), getY(), getZ());
	}

	public Vec3 getCenter() {
		return Vec3.atCenterOf(this);
	}

	public String toShortString() {
		return getX() + ", " + getY() + ", " + getZ();
	}

	/** Every position in the box between two corners, both included. */
	public static Iterable<BlockPos> betweenClosed(BlockPos a, BlockPos b) {
		return betweenClosed(Math.min(a.getX(), b.getX()), Math.min(a.getY(), b.getY()), Math.min(a.getZ(), b.getZ()), Math.max(a.getX(), b.getX()), Math.max(a.getY(), b.getY()),
				Math.max(a.getZ(), b.getZ()));
	}

	/**
	 * Unlike the game, which hands out one mutable position moved in place and walks x, then y,
	 * then z, this stub fills a list with separate immutable positions in the order x, then z,
	 * then y.
	 */
	public static Iterable<BlockPos> betweenClosed(int x1, int y1, int z1, int x2, int y2, int z2) {
		List<BlockPos> out = new ArrayList<>();
		for (int y = y1; y <= y2; y++)
			for (int z = z1; z <= z2; z++)
				for (int x = x1; x <= x2; x++)
					out.add(new BlockPos(x, y, z));
		return out;
	}

	/**
	 * Built eagerly here; the game's stream is lazy and reuses one mutable position.
	 */
	public static java.util.stream.Stream<BlockPos> betweenClosedStream(BlockPos a, BlockPos b) {
		List<BlockPos> out = new ArrayList<>();
		betweenClosed(a, b).forEach(out::add);
		return out.stream();
	}

	/** A position that can be moved in place. */
	public static class MutableBlockPos extends BlockPos {
		public MutableBlockPos() {
			this(0, 0, 0);
		}

		public MutableBlockPos(int x, int y, int z) {
			super(x, y, z);
		}

		public MutableBlockPos(double x, double y, double z) {
			this((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
		}

		public MutableBlockPos set(int x, int y, int z) {
			this.x = x;
			this.y = y;
			this.z = z;
			return this;
		}

		public MutableBlockPos set(double x, double y, double z) {
			return set((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
		}

		public MutableBlockPos set(Vec3i v) {
			return set(v.getX(), v.getY(), v.getZ());
		}

		public MutableBlockPos setWithOffset(Vec3i v, int dx, int dy, int dz) {
			return set(v.getX() + dx, v.getY() + dy, v.getZ() + dz);
		}

		public MutableBlockPos setWithOffset(Vec3i v, Direction d) {
			return setWithOffset(v, d.getStepX(), d.getStepY(), d.getStepZ());
		}

		public MutableBlockPos move(Direction d) {
			return move(d.getStepX(), d.getStepY(), d.getStepZ());
		}

		public MutableBlockPos move(int dx, int dy, int dz) {
			return set(x + dx, y + dy, z + dz);
		}

		public MutableBlockPos setX(int x) {
			this.x = x;
			return this;
		}

		public MutableBlockPos setY(int y) {
			this.y = y;
			return this;
		}

		public MutableBlockPos setZ(int z) {
			this.z = z;
			return this;
		}

		@Override
		public BlockPos immutable() {
			return new BlockPos(x, y, z);
		}
	}
}
