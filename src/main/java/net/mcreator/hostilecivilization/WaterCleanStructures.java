/*
 * Drains water that has flowed into the blocks of this mod's generated structures. Server chunks
 * are queued as they load, and a tick handler works through the queue on a budget. It finds
 * structure starts in the mod namespace that touch a chunk, maps each template block to its world
 * position inside that chunk, and removes water there unless the template itself holds water or
 * structure void at that spot. Chunks with a mod structure get three passes ten ticks apart.
 * Finished chunks go into a shared set and are flagged in saved chunk data so later loads skip
 * them, and all shared state is cleared when the server stops.
 */
package net.mcreator.hostilecivilization;

import com.mojang.serialization.DataResult;

import it.unimi.dsi.fastutil.longs.LongSet;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.NbtOps;
import net.minecraft.nbt.NbtUtils;
import net.minecraft.nbt.Tag;
import net.minecraft.resources.RegistryOps;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.FluidTags;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraft.world.level.levelgen.structure.BoundingBox;
import net.minecraft.world.level.levelgen.structure.PoolElementStructurePiece;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.StructurePiece;
import net.minecraft.world.level.levelgen.structure.StructureStart;
import net.minecraft.world.level.levelgen.structure.TemplateStructurePiece;
import net.minecraft.world.level.levelgen.structure.pools.StructurePoolElement;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructurePlaceSettings;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.level.ChunkDataEvent;
import net.neoforged.neoforge.event.level.ChunkEvent;
import net.neoforged.neoforge.event.server.ServerStoppedEvent;
import net.neoforged.neoforge.event.tick.ServerTickEvent;

@EventBusSubscriber(modid = "hostile_civilization")
public final class WaterCleanStructures {
	private static final String MOD_ID = "hostile_civilization";
	/**
	 * Boolean key written into a chunk's saved data once the chunk is finished; finding it on load
	 * marks the chunk as done without scanning.
	 */
	private static final String CLEANED_TAG = "HostileCivilizationWaterCleanV1";
	/**
	 * With three passes ten ticks apart, a chunk queued at tick t is scanned at t+1, t+11 and
	 * t+21.
	 */
	private static final int CLEANUP_PASSES = 3;
	private static final int PASS_DELAY_TICKS = 10;
	/**
	 * Two budgets per tick: at most 32 chunks scanned, and at most 2 of those may contain a mod
	 * structure.
	 */
	private static final int MAX_TASKS_PER_TICK = 32;
	private static final int MAX_STRUCTURE_CHUNKS_PER_TICK = 2;
	/**
	 * Holds dimension and chunk pairs already finished in this server run; it only grows until the
	 * server stops.
	 */
	private static final Set<ChunkKey> CLEANED_CHUNKS = ConcurrentHashMap.newKeySet();
	private static final Map<ChunkKey, CleanupTask> PENDING_CLEANUPS = new ConcurrentHashMap<>();
	/**
	 * Weak keys let templates that are no longer referenced elsewhere drop out of the cache, and
	 * getTemplateSnapshot also locks the map so each snapshot is built once.
	 */
	private static final Map<StructureTemplate, TemplateSnapshot> TEMPLATE_CACHE = Collections.synchronizedMap(new WeakHashMap<>());

	private WaterCleanStructures() {
	}

	@SubscribeEvent
	public static void onChunkDataLoad(ChunkDataEvent.Load event) {
		if (!(event.getLevel() instanceof ServerLevel level) || !(event.getChunk() instanceof LevelChunk chunk)) {
			return;
		}

		ChunkKey key = ChunkKey.of(level, chunk.getPos());
		// Because enqueueCleanup checks CLEANED_CHUNKS, later load events for this key add
		// nothing, and any task queued earlier is dropped here.
		if (event.getData().getBoolean(CLEANED_TAG)) {
			CLEANED_CHUNKS.add(key);
			PENDING_CLEANUPS.remove(key);
			return;
		}

		enqueueCleanup(level, chunk.getPos());
	}

	@SubscribeEvent
	public static void onChunkLoad(ChunkEvent.Load event) {
		if (!(event.getLevel() instanceof ServerLevel level) || !(event.getChunk() instanceof LevelChunk chunk)) {
			return;
		}

		// A chunk that is already queued keeps its existing task, since enqueueCleanup uses
		// putIfAbsent.
		enqueueCleanup(level, chunk.getPos());
	}

	@SubscribeEvent
	public static void onChunkDataSave(ChunkDataEvent.Save event) {
		if (!(event.getLevel() instanceof ServerLevel level)) {
			return;
		}

		ChunkKey key = ChunkKey.of(level, event.getChunk().getPos());
		// Chunks still pending get no flag, so they are queued again the next time they load.
		if (CLEANED_CHUNKS.contains(key)) {
			event.getData().putBoolean(CLEANED_TAG, true);
		}
	}

	@SubscribeEvent
	public static void onChunkUnload(ChunkEvent.Unload event) {
		if (!(event.getLevel() instanceof ServerLevel level)) {
			return;
		}

		ChunkKey key = ChunkKey.of(level, event.getChunk().getPos());
		// The key is not added to CLEANED_CHUNKS here, so an unloaded chunk with unfinished passes
		// starts over on its next load.
		PENDING_CLEANUPS.remove(key);
	}

	@SubscribeEvent
	public static void onServerTick(ServerTickEvent.Post event) {
		MinecraftServer server = event.getServer();
		int currentTick = server.getTickCount();
		int checked = 0;
		int processedStructures = 0;

		// Removing entries while iterating is allowed because ConcurrentHashMap iterators are
		// weakly consistent.
		for (Map.Entry<ChunkKey, CleanupTask> entry : PENDING_CLEANUPS.entrySet()) {
			if (checked >= MAX_TASKS_PER_TICK || processedStructures >= MAX_STRUCTURE_CHUNKS_PER_TICK) {
				break;
			}

			ChunkKey key = entry.getKey();
			CleanupTask task = entry.getValue();
			// Tasks that are not yet due are skipped and do not count against either budget.
			if (task.nextRunTick > currentTick) {
				continue;
			}

			ServerLevel level = server.getLevel(key.dimension);
			if (level == null) {
				// The two-argument remove only deletes the entry while the map still holds this
				// same task object.
				PENDING_CLEANUPS.remove(key, task);
				continue;
			}

			ChunkPos chunkPos = new ChunkPos(key.chunkPos);
			// getChunkNow returns only a chunk that is already loaded, so a chunk no longer in
			// memory is dropped instead of being loaded again.
			LevelChunk chunk = level.getChunkSource().getChunkNow(chunkPos.x, chunkPos.z);
			if (chunk == null) {
				PENDING_CLEANUPS.remove(key, task);
				continue;
			}

			CleanupResult result = cleanWaterInChunkStructures(level, chunk);
			checked++;
			// A chunk with no mod structure is finished after a single scan.
			if (!result.foundModStructure()) {
				CLEANED_CHUNKS.add(key);
				PENDING_CLEANUPS.remove(key, task);
				continue;
			}

			processedStructures++;
			// Changes add up across passes, so a chunk that changed only on its first pass is
			// still marked unsaved at the end.
			task.madeChanges |= result.changedBlocks() > 0;
			task.passesRemaining--;
			// For example, a new task with 3 passes drops to 2, then 1, then 0, and is finished
			// after its third scan.
			if (task.passesRemaining <= 0) {
				CLEANED_CHUNKS.add(key);
				if (task.madeChanges) {
					// Marking the chunk unsaved makes it be written, so the block changes and the
					// flag added in onChunkDataSave reach disk.
					chunk.setUnsaved(true);
				}
				PENDING_CLEANUPS.remove(key, task);
			} else {
				task.nextRunTick = currentTick + PASS_DELAY_TICKS;
			}
		}
	}

	@SubscribeEvent
	public static void onServerStopped(ServerStoppedEvent event) {
		// Clearing here keeps keys and templates from one server run out of the next run in the
		// same process.
		CLEANED_CHUNKS.clear();
		PENDING_CLEANUPS.clear();
		TEMPLATE_CACHE.clear();
	}

	private static void enqueueCleanup(ServerLevel level, ChunkPos chunkPos) {
		ChunkKey key = ChunkKey.of(level, chunkPos);
		if (CLEANED_CHUNKS.contains(key)) {
			return;
		}

		// The first pass runs on the next server tick.
		PENDING_CLEANUPS.putIfAbsent(key,
				new CleanupTask(level.getServer().getTickCount() + 1, CLEANUP_PASSES));
	}

	/**
	 * Pieces that do not overlap the chunk are skipped, and piece types other than the two handled
	 * here are ignored.
	 */
	private static CleanupResult cleanWaterInChunkStructures(ServerLevel level, LevelChunk chunk) {
		ChunkPos targetChunk = chunk.getPos();
		Set<StructureStart> starts = findModStructureStarts(level, chunk);
		int changedBlocks = 0;

		for (StructureStart start : starts) {
			if (start == null || !start.isValid()) {
				continue;
			}

			for (StructurePiece piece : start.getPieces()) {
				if (!intersectsChunk(piece.getBoundingBox(), targetChunk)) {
					continue;
				}

				if (piece instanceof TemplateStructurePiece templatePiece) {
					changedBlocks += cleanTemplatePiece(level, targetChunk, templatePiece.template(),
							templatePiece.templatePosition(), templatePiece.placeSettings());
				} else if (piece instanceof PoolElementStructurePiece poolPiece) {
					changedBlocks += cleanPoolPiece(level, targetChunk, poolPiece);
				}
			}
		}

		// The structure counts as found even if none of its pieces touched the chunk or nothing
		// changed, so the chunk still gets all its passes.
		return new CleanupResult(!starts.isEmpty(), changedBlocks);
	}

	/**
	 * Collects starts owned by this chunk plus starts owned by other chunks that reference it, and
	 * the set removes duplicates.
	 */
	private static Set<StructureStart> findModStructureStarts(ServerLevel level, LevelChunk chunk) {
		Set<StructureStart> starts = new HashSet<>();

		for (Map.Entry<Structure, StructureStart> entry : chunk.getAllStarts().entrySet()) {
			if (isModStructure(level, entry.getKey())) {
				starts.add(entry.getValue());
			}
		}

		for (Map.Entry<Structure, LongSet> entry : chunk.getAllReferences().entrySet()) {
			Structure structure = entry.getKey();
			if (!isModStructure(level, structure)) {
				continue;
			}

			for (long reference : entry.getValue()) {
				// Each reference is the packed position of the chunk that owns the start, and that
				// chunk is fetched to read it.
				ChunkPos startPos = new ChunkPos(reference);
				LevelChunk startChunk = level.getChunk(startPos.x, startPos.z);
				StructureStart start = startChunk.getStartForStructure(structure);
				if (start != null && start.isValid()) {
					starts.add(start);
				}
			}
		}

		return starts;
	}

	private static boolean isModStructure(ServerLevel level, Structure structure) {
		Registry<Structure> registry = level.registryAccess().registryOrThrow(Registries.STRUCTURE);
		ResourceLocation id = registry.getKey(structure);
		// A structure with no registry key yields null and is treated as not belonging to the mod.
		return id != null && MOD_ID.equals(id.getNamespace());
	}

	private static boolean intersectsChunk(BoundingBox box, ChunkPos chunkPos) {
		int minX = chunkPos.getMinBlockX();
		int minZ = chunkPos.getMinBlockZ();
		int maxX = chunkPos.getMaxBlockX();
		int maxZ = chunkPos.getMaxBlockZ();
		// Both ranges are inclusive: chunk x 1 spans blocks 16 to 31, so a box from x 10 to x 16
		// overlaps it.
		return box.maxX() >= minX && box.minX() <= maxX && box.maxZ() >= minZ && box.minZ() <= maxZ;
	}

	/**
	 * Pool pieces store an element, not a template, so the template is found by its id and placed
	 * with no mirror and a zero pivot.
	 */
	private static int cleanPoolPiece(ServerLevel level, ChunkPos targetChunk, PoolElementStructurePiece piece) {
		ResourceLocation templateId = findTemplateId(level, piece.getElement());
		if (templateId == null) {
			return 0;
		}

		StructureTemplate template = level.getStructureManager().getOrCreate(templateId);
		StructurePlaceSettings settings = new StructurePlaceSettings()
				.setMirror(Mirror.NONE)
				.setRotation(piece.getRotation())
				.setRotationPivot(BlockPos.ZERO);
		return cleanTemplatePiece(level, targetChunk, template, piece.getPosition(), settings);
	}

	/**
	 * Encodes the element with its codec into NBT and reads the string tag "location" (NBT type
	 * 8); an element whose encoding has no such string yields null and its piece is skipped.
	 */
	private static ResourceLocation findTemplateId(ServerLevel level, StructurePoolElement element) {
		DataResult<Tag> encoded = StructurePoolElement.CODEC.encodeStart(
				RegistryOps.create(NbtOps.INSTANCE, level.registryAccess()), element);
		Tag encodedTag = encoded.result().orElse(null);
		if (encodedTag instanceof CompoundTag compound) {
			if (!compound.contains("location", 8)) {
				return null;
			}
			return ResourceLocation.tryParse(compound.getString("location"));
		}
		return null;
	}

	/**
	 * Returns how many world blocks were actually changed for one placed template within the
	 * target chunk.
	 */
	private static int cleanTemplatePiece(ServerLevel level, ChunkPos targetChunk, StructureTemplate template,
			BlockPos origin, StructurePlaceSettings settings) {
		TemplateSnapshot snapshot = getTemplateSnapshot(level, template);
		int changedBlocks = 0;

		for (TemplateBlock templateBlock : snapshot.blocks) {
			// Water that the template itself contains is left in place
			if (templateBlock.preserveWater || templateBlock.structureVoid) {
				continue;
			}

			// Applies the piece's mirror, rotation and pivot to the local position, then shifts it
			// by the piece origin.
			BlockPos transformed = StructureTemplate.transform(templateBlock.localPos, settings.getMirror(),
					settings.getRotation(), settings.getRotationPivot());
			BlockPos worldPos = transformed.offset(origin);
			// Shifting right by 4 divides by 16 and rounds down, so block x -1 falls in chunk -1.
			if (worldPos.getX() >> 4 != targetChunk.x || worldPos.getZ() >> 4 != targetChunk.z
					|| level.isOutsideBuildHeight(worldPos)) {
				continue;
			}

			BlockState worldState = level.getBlockState(worldPos);
			// Only water is removed; other fluids and dry blocks stay as they are.
			if (!worldState.getFluidState().is(FluidTags.WATER)) {
				continue;
			}

			BlockState dryState;
			// Waterlogged blocks keep their block and lose only the water; any other block whose
			// fluid is water becomes air.
			if (worldState.hasProperty(BlockStateProperties.WATERLOGGED)
					&& worldState.getValue(BlockStateProperties.WATERLOGGED)) {
				dryState = worldState.setValue(BlockStateProperties.WATERLOGGED, false);
			} else {
				dryState = Blocks.AIR.defaultBlockState();
			}

			// Flag 2 sends the change to clients without neighbour updates, and a call that
			// changes nothing returns false and is not counted.
			if (level.setBlock(worldPos, dryState, 2)) {
				changedBlocks++;
			}
		}

		return changedBlocks;
	}

	private static TemplateSnapshot getTemplateSnapshot(ServerLevel level, StructureTemplate template) {
		synchronized (TEMPLATE_CACHE) {
			TemplateSnapshot cached = TEMPLATE_CACHE.get(template);
			if (cached != null) {
				return cached;
			}

			TemplateSnapshot snapshot = readTemplateSnapshot(level, template);
			TEMPLATE_CACHE.put(template, snapshot);
			return snapshot;
		}
	}

	private static TemplateSnapshot readTemplateSnapshot(ServerLevel level, StructureTemplate template) {
		// The template is saved to NBT: "blocks" is a list of compounds (type 10), each with an
		// int list "pos" (type 3) and a palette index "state".
		CompoundTag templateTag = template.save(new CompoundTag());
		List<ListTag> palettes = readPalettes(templateTag);
		ListTag blockTags = templateTag.getList("blocks", 10);
		HolderLookup.RegistryLookup lookup = level.registryAccess().lookupOrThrow(Registries.BLOCK);
		List<TemplateBlock> blocks = new ArrayList<>(blockTags.size());

		for (int index = 0; index < blockTags.size(); index++) {
			CompoundTag blockTag = blockTags.getCompound(index);
			ListTag posTag = blockTag.getList("pos", 3);
			int stateIndex = blockTag.getInt("state");
			// Entries without three coordinates are skipped, and so is every entry when the
			// template has no palette.
			if (posTag.size() != 3 || palettes.isEmpty()) {
				continue;
			}

			boolean validState = false;
			boolean preserveWater = false;
			boolean structureVoid = false;

			// A block counts as water or structure void if any palette has that at its index, so
			// it is skipped whichever palette was placed.
			for (ListTag palette : palettes) {
				if (stateIndex < 0 || stateIndex >= palette.size()) {
					continue;
				}

				BlockState state = NbtUtils.readBlockState(lookup, palette.getCompound(stateIndex));
				validState = true;
				preserveWater |= state.getFluidState().is(FluidTags.WATER);
				structureVoid |= state.is(Blocks.STRUCTURE_VOID);
			}

			// An index out of range in every palette leaves the block out of the snapshot.
			if (!validState) {
				continue;
			}

			BlockPos localPos = new BlockPos(posTag.getInt(0), posTag.getInt(1), posTag.getInt(2));
			blocks.add(new TemplateBlock(localPos, preserveWater, structureVoid));
		}

		return new TemplateSnapshot(List.copyOf(blocks));
	}

	private static List<ListTag> readPalettes(CompoundTag templateTag) {
		List<ListTag> palettes = new ArrayList<>();
		// A "palettes" list of lists (type 9) is read first; otherwise a single "palette" list of
		// compounds is used.
		if (templateTag.contains("palettes", 9)) {
			ListTag paletteTags = templateTag.getList("palettes", 9);
			for (int index = 0; index < paletteTags.size(); index++) {
				Tag palette = paletteTags.get(index);
				if (palette instanceof ListTag listTag) {
					palettes.add(listTag);
				}
			}
		} else if (templateTag.contains("palette", 9)) {
			palettes.add(templateTag.getList("palette", 10));
		}
		return palettes;
	}

	/**
	 * Record equality on dimension and packed position lets equal keys built on different calls
	 * find the same entries.
	 */
	private record ChunkKey(ResourceKey<Level> dimension, long chunkPos) {
		private static ChunkKey of(ServerLevel level, ChunkPos chunkPos) {
			return new ChunkKey(level.dimension(), chunkPos.toLong());
		}
	}

	/**
	 * Mutable pass state for one queued chunk, updated by the tick handler between passes.
	 */
	private static final class CleanupTask {
		private int nextRunTick;
		private int passesRemaining;
		private boolean madeChanges;

		private CleanupTask(int nextRunTick, int passesRemaining) {
			this.nextRunTick = nextRunTick;
			this.passesRemaining = passesRemaining;
		}
	}

	private record CleanupResult(boolean foundModStructure, int changedBlocks) {
	}

	/**
	 * preserveWater and structureVoid mark local positions that cleaning must leave alone.
	 */
	private record TemplateBlock(BlockPos localPos, boolean preserveWater, boolean structureVoid) {
	}

	private record TemplateSnapshot(List<TemplateBlock> blocks) {
	}
}
