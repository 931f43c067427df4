// Part of the stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1); written from the mod's callers.
package net.minecraft.world.level.chunk;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

import it.unimi.dsi.fastutil.longs.LongSet;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.StructureStart;

/** A loaded 16x16 column of a level: a view of the level's blocks, block entities and structure starts there. */
public class LevelChunk extends ChunkAccess {
	private final Level level;

	public LevelChunk(Level level, ChunkPos pos) {
		super(pos);
		this.level = level;
	}

	public Level getLevel() {
		return level;
	}

	public BlockState getBlockState(BlockPos pos) {
		return level.getBlockState(pos);
	}

	public Map<BlockPos, BlockEntity> getBlockEntities() {
		Map<BlockPos, BlockEntity> out = new HashMap<>();
		for (BlockEntity be : level.getBlockEntities())
			if (be.getBlockPos().getX() >> 4 == chunkPos.x && be.getBlockPos().getZ() >> 4 == chunkPos.z)
				out.put(be.getBlockPos(), be);
		return out;
	}

	public Map<Structure, StructureStart> getAllStarts() {
		return level instanceof ServerLevel s ? s.structureManager().startsIn(chunkPos) : Map.of();
	}

	public Map<Structure, LongSet> getAllReferences() {
		return level instanceof ServerLevel s ? s.structureManager().getAllStructuresAt(chunkPos.getWorldPosition()) : Map.of();
	}

	@Nullable
	public StructureStart getStartForStructure(Structure structure) {
		return getAllStarts().get(structure);
	}
}
