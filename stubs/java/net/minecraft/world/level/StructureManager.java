// Part of the stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1); written from the mod's callers.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import com.mojang.datafixers.util.Pair;

import it.unimi.dsi.fastutil.longs.LongOpenHashSet;
import it.unimi.dsi.fastutil.longs.LongSet;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.HolderSet;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.levelgen.structure.BoundingBox;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.StructurePiece;
import net.minecraft.world.level.levelgen.structure.StructureStart;

/**
 * The structure starts of one level. Nothing is generated: addStart (stand-in) places a start; it
 * is kept in the chunk of its box centre and referenced from every chunk its box covers.
 */
public class StructureManager {
	private final Map<Long, Map<Structure, StructureStart>> starts = new HashMap<>();
	private final Map<Long, Map<Structure, LongSet>> references = new HashMap<>();

	/** Stand-in: adds a start of the structure with that id (registered if new); no pieces means one piece covering the box. */
	public StructureStart addStart(ResourceLocation id, BoundingBox box, List<StructurePiece> pieces) {
		Registry<Structure> registry = BuiltInRegistries.lookup(Registries.STRUCTURE);
		Structure structure = registry.get(id);
		if (structure == null)
			structure = Registry.register(registry, id, new Structure());
		ChunkPos home = new ChunkPos(box.getCenter());
		StructureStart start = new StructureStart(structure, home, pieces.isEmpty() ? List.of(new StructurePiece(box)) : pieces);
		starts.computeIfAbsent(home.toLong(), k -> new LinkedHashMap<>()).put(structure, start);
		BoundingBox b = start.getBoundingBox();
		for (int cx = b.minX() >> 4; cx <= b.maxX() >> 4; cx++)
			for (int cz = b.minZ() >> 4; cz <= b.maxZ() >> 4; cz++)
				references.computeIfAbsent(ChunkPos.asLong(cx, cz), k -> new LinkedHashMap<>()).computeIfAbsent(structure, k -> new LongOpenHashSet()).add(home.toLong());
		return start;
	}

	public Map<Structure, StructureStart> startsIn(ChunkPos chunk) {
		return starts.getOrDefault(chunk.toLong(), Map.of());
	}

	public Map<Structure, LongSet> getAllStructuresAt(BlockPos pos) {
		return references.getOrDefault(new ChunkPos(pos).toLong(), Map.of());
	}

	@Nullable
	public StructureStart getStartForStructure(ChunkPos chunk, Structure structure) {
		return startsIn(chunk).get(structure);
	}

	private List<StructureStart> startsReaching(BlockPos pos, Structure structure) {
		List<StructureStart> out = new ArrayList<>();
		LongSet refs = getAllStructuresAt(pos).get(structure);
		if (refs != null)
			for (long ref : refs) {
				StructureStart s = getStartForStructure(new ChunkPos(ref), structure);
				if (s != null && s.isValid())
					out.add(s);
			}
		return out;
	}

	/** The start of that structure whose box holds the position, or INVALID_START. */
	public StructureStart getStructureAt(BlockPos pos, Structure structure) {
		for (StructureStart s : startsReaching(pos, structure))
			if (s.getBoundingBox().isInside(pos))
				return s;
		return StructureStart.INVALID_START;
	}

	/** The start of that structure with a piece whose box holds the position, or INVALID_START. */
	public StructureStart getStructureWithPieceAt(BlockPos pos, Structure structure) {
		for (StructureStart s : startsReaching(pos, structure))
			for (StructurePiece p : s.getPieces())
				if (p.getBoundingBox().isInside(pos))
					return s;
		return StructureStart.INVALID_START;
	}

	/** The nearest start of one of the structures within radius chunks: the middle of its chunk (y of its box bottom). */
	@Nullable
	public Pair<BlockPos, Holder<Structure>> findNearest(HolderSet<Structure> structures, BlockPos from, int radius) {
		ChunkPos c = new ChunkPos(from);
		Pair<BlockPos, Holder<Structure>> best = null;
		long bestD = Long.MAX_VALUE;
		for (Map.Entry<Long, Map<Structure, StructureStart>> e : starts.entrySet()) {
			ChunkPos at = new ChunkPos(e.getKey());
			int dx = at.x - c.x, dz = at.z - c.z;
			if (Math.abs(dx) > radius || Math.abs(dz) > radius)
				continue;
			for (Holder<Structure> h : structures) {
				StructureStart s = e.getValue().get(h.value());
				long d = (long) dx * dx + (long) dz * dz;
				if (s != null && s.isValid() && d < bestD) {
					bestD = d;
					best = Pair.of(at.getMiddleBlockPosition(s.getBoundingBox().minY()), h);
				}
			}
		}
		return best;
	}
}
