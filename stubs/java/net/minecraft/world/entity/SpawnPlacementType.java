// Part of the stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1); written from the mod's callers.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.LevelAccessor;

/** Where a mob type may stand to spawn. */
@FunctionalInterface
public interface SpawnPlacementType {
	boolean isSpawnPositionOk(LevelAccessor level, BlockPos pos, EntityType<?> type);
}
