// Part of the stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1); written from the mod's callers.
package net.minecraft.world.level;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.util.Mth;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

/** Read access to blocks. */
public interface BlockGetter {
	BlockState getBlockState(BlockPos pos);

	@Nullable
	BlockEntity getBlockEntity(BlockPos pos);

	default FluidState getFluidState(BlockPos pos) {
		return getBlockState(pos).getFluidState();
	}

	/**
	 * Fixed here for every getter, unlike the game, where each level takes its height from its
	 * dimension; Level overrides both.
	 */
	default int getMinBuildHeight() {
		return -64;
	}

	default int getMaxBuildHeight() {
		return 320;
	}

	default int getHeight() {
		return getMaxBuildHeight() - getMinBuildHeight();
	}

	default boolean isOutsideBuildHeight(BlockPos pos) {
		return pos.getY() < getMinBuildHeight() || pos.getY() >= getMaxBuildHeight();
	}

	default int getLightEmission(BlockPos pos) {
		return getBlockState(pos).getLightEmission();
	}

	/** Walks the ray in small steps and stops at the first block or fluid the context stops at. */
	default BlockHitResult clip(ClipContext ctx) {
		Vec3 from = ctx.getFrom(), to = ctx.getTo();
		double len = from.distanceTo(to);
		// Samples the ray every 0.05 blocks instead of tracing each block it crosses and testing
		// block shapes, so a corner crossed between two samples can be missed.
		int steps = Math.max(1, Mth.ceil(len / 0.05));
		BlockPos last = null;
		for (int i = 0; i <= steps; i++) {
			Vec3 p = from.lerp(to, (double) i / steps);
			BlockPos pos = BlockPos.containing(p);
			if (pos.equals(last))
				continue;
			last = pos;
			BlockState state = getBlockState(pos);
			if (ctx.stopsAt(state, getFluidState(pos))) {
				Vec3 d = to.subtract(from);
				// The face comes only from the ray's main axis, not from the face the ray actually
				// entered: a ray moving mostly toward +x always reports WEST.
				Direction face = Math.abs(d.x) >= Math.abs(d.y) && Math.abs(d.x) >= Math.abs(d.z) ? (d.x > 0 ? Direction.WEST : Direction.EAST)
						: Math.abs(d.y) >= Math.abs(d.z) ? (d.y > 0 ? Direction.DOWN : Direction.UP) : (d.z > 0 ? Direction.NORTH : Direction.SOUTH);
				return new BlockHitResult(p, face, pos, false);
			}
		}
		Vec3 d = from.subtract(to);
		return BlockHitResult.miss(to, Direction.getNearest(d.x, d.y, d.z), BlockPos.containing(to));
	}
}
