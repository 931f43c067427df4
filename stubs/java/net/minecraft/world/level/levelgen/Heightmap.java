// Part of the stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1); written from the mod's callers.
package net.minecraft.world.level.levelgen;

import java.util.function.Predicate;

import net.minecraft.tags.BlockTags;
import net.minecraft.world.level.block.state.BlockState;

/** The kinds of column heights a level can be asked for. */
public class Heightmap {
	public enum Types {
		WORLD_SURFACE_WG(s -> !s.isAir()), WORLD_SURFACE(s -> !s.isAir()), OCEAN_FLOOR_WG(BlockState::blocksMotion), OCEAN_FLOOR(BlockState::blocksMotion),
		MOTION_BLOCKING(s -> s.blocksMotion() || !s.getFluidState().isEmpty()), MOTION_BLOCKING_NO_LEAVES(s -> (s.blocksMotion() || !s.getFluidState().isEmpty()) && !s.is(BlockTags.LEAVES));

		private final Predicate<BlockState> opaque;

		Types(Predicate<BlockState> opaque) {
			this.opaque = opaque;
		}

		public Predicate<BlockState> isOpaque() {
			return opaque;
		}
	}
}
