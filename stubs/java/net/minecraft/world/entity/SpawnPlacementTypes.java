// Part of the stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1); written from the mod's callers.
package net.minecraft.world.entity;

/** The spawn placement kinds. */
public interface SpawnPlacementTypes {
	SpawnPlacementType NO_RESTRICTIONS = (level, pos, type) -> true;
	SpawnPlacementType IN_WATER = (level, pos, type) -> level.isWaterAt(pos);
	SpawnPlacementType IN_LAVA = (level, pos, type) -> level.getFluidState(pos).is(net.minecraft.tags.FluidTags.LAVA);
	SpawnPlacementType ON_GROUND = (level, pos, type) -> level.getBlockState(pos.below()).blocksMotion() && !level.getBlockState(pos).blocksMotion()
			&& !level.getBlockState(pos.above()).blocksMotion();
}
