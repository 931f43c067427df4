/*
 * Runs a saved world event around the burrowers. While a player lacks the burrowers_chapter
 * advancement, each player tick has a small chance of placing a tracked iron block far from them
 * and then awarding that advancement. Breaking a tracked iron block starts the event: it hands out
 * items and a written book, and twelve cave structures are placed one per queued call. A shared
 * BurrowerState, saved in the overworld, holds the trigger flag, the structure and iron positions,
 * the visits and the night-hold counters. Overworld level ticks then mark structures visited
 * within 30 blocks and refresh the book, hold time at late night for longer each night, and draw
 * particle columns at unvisited sites; waking from a bed sends time back to late night until every
 * site is visited.
 */
package net.mcreator.hostilecivilization.procedures;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Optional;
import java.util.Random;
import java.util.Set;

import javax.annotation.Nullable;

import net.mcreator.hostilecivilization.HostileCivilizationMod;
import net.mcreator.hostilecivilization.config.MobConfigHandler;
import net.mcreator.hostilecivilization.init.HostileCivilizationModItems;
import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.advancements.AdvancementProgress;
import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.Vec3i;
import net.minecraft.core.component.DataComponentPatch;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.network.Filterable;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.item.component.WrittenBookContent;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructurePlaceSettings;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate;
import net.minecraft.world.level.saveddata.SavedData;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.player.PlayerWakeUpEvent;
import net.neoforged.neoforge.event.level.BlockEvent;
import net.neoforged.neoforge.event.tick.EntityTickEvent;
import net.neoforged.neoforge.event.tick.LevelTickEvent;
import net.neoforged.neoforge.items.ItemHandlerHelper;

@EventBusSubscriber(modid = "hostile_civilization")
public class DaeleryxEventProcedure {

	/**
	 * Boolean key written into a book's custom data; updateBookInInventory looks for it to tell
	 * the sites book apart from other written books.
	 */
	private static final String BOOK_TAG = "BurrowerSitesBook";
	/**
	 * Squared horizontal visit radius (900), compared against dx*dx+dz*dz so no square root is
	 * needed; height is not part of the test.
	 */
	private static final int VISIT_RADIUS_SQ = 30 * 30;
	private static final long TICKS_PER_DAY = 24000L;
	/**
	 * Time-of-day bounds for the night logic: the hold branch acts only from 22000 to 23999, while
	 * the particle branch treats 13000 and later, or before 1000, as night.
	 */
	private static final long NIGHT_START = 13000L;
	private static final long NIGHT_END = 22000L;
	/**
	 * 1200 ticks, one minute at 20 ticks per second; each night since the trigger adds this much
	 * hold time.
	 */
	private static final long TICKS_PER_EXTRA_NIGHT_MINUTE = 20L * 60L;

	/**
	 * Counters that throttle the proximity check and the particle columns to once per 20 overworld
	 * ticks; they are static, shared and not saved, so after a restart the count simply begins
	 * again.
	 */
	private static int proximityTick = 0;
	private static int laserTick = 0;

	/**
	 * Saved world data that holds everything the event needs across restarts; callers change the
	 * public fields directly and must call setDirty so the change gets written.
	 */
	public static class BurrowerState extends SavedData {
		private static final String NAME = "burrower_event_state";

		public boolean eventTriggered = false;
		/**
		 * Stays -1 until the event triggers; after that it is the day time of the first trigger,
		 * used to count nights for the hold length.
		 */
		public long eventTriggerGameTime = -1L;
		/**
		 * Day number whose late night is being held, or -1 when no night is anchored;
		 * frozenTicksElapsed counts held ticks up to frozenTicksTarget.
		 */
		public long frozenNightDay = -1L;
		public long frozenTicksElapsed = 0L;
		public long frozenTicksTarget = 0L;

		/**
		 * Site positions carrying their surface Y; membership tests here and in visitedStructures
		 * compare the full x, y and z, so a site counts as visited only under exactly the same
		 * position.
		 */
		public final List<BlockPos> activeCaveStructures = new ArrayList<>();
		public final Set<BlockPos> visitedStructures = new HashSet<>();
		// The burrowers' iron blocks not broken yet, saved so a restart keeps them.
		public final Set<BlockPos> ironBlocks = new HashSet<>();

		/**
		 * Rebuilds state from NBT; keys that are missing read as false or 0 rather than the field
		 * defaults, and list type 10 selects compound entries, each holding x, y and z ints.
		 */
		public static BurrowerState load(CompoundTag tag, HolderLookup.Provider provider) {
			BurrowerState s = new BurrowerState();
			s.eventTriggered = tag.getBoolean("eventTriggered");
			s.eventTriggerGameTime = tag.getLong("eventTriggerGameTime");
			s.frozenNightDay = tag.getLong("frozenNightDay");
			s.frozenTicksElapsed = tag.getLong("frozenTicksElapsed");
			s.frozenTicksTarget = tag.getLong("frozenTicksTarget");

			ListTag structs = tag.getList("activeStructures", 10);
			for (int i = 0; i < structs.size(); i++) {
				CompoundTag c = structs.getCompound(i);
				s.activeCaveStructures.add(new BlockPos(c.getInt("x"), c.getInt("y"), c.getInt("z")));
			}

			ListTag visited = tag.getList("visitedStructures", 10);
			for (int i = 0; i < visited.size(); i++) {
				CompoundTag c = visited.getCompound(i);
				s.visitedStructures.add(new BlockPos(c.getInt("x"), c.getInt("y"), c.getInt("z")));
			}
			// Iron positions are stored as packed longs from BlockPos.asLong and unpacked again
			// with BlockPos.of.
			for (long p : tag.getLongArray("ironBlocks"))
				s.ironBlocks.add(BlockPos.of(p));

			return s;
		}

		/**
		 * Writes the same keys that load reads; sites and visited sites go out as lists of x/y/z
		 * compounds, the visited set in its iteration order.
		 */
		@Override
		public CompoundTag save(CompoundTag tag, HolderLookup.Provider provider) {
			tag.putBoolean("eventTriggered", eventTriggered);
			tag.putLong("eventTriggerGameTime", eventTriggerGameTime);
			tag.putLong("frozenNightDay", frozenNightDay);
			tag.putLong("frozenTicksElapsed", frozenTicksElapsed);
			tag.putLong("frozenTicksTarget", frozenTicksTarget);

			ListTag structs = new ListTag();
			for (BlockPos p : activeCaveStructures) {
				CompoundTag c = new CompoundTag();
				c.putInt("x", p.getX());
				c.putInt("y", p.getY());
				c.putInt("z", p.getZ());
				structs.add(c);
			}
			tag.put("activeStructures", structs);

			ListTag visited = new ListTag();
			for (BlockPos p : visitedStructures) {
				CompoundTag c = new CompoundTag();
				c.putInt("x", p.getX());
				c.putInt("y", p.getY());
				c.putInt("z", p.getZ());
				visited.add(c);
			}
			tag.put("visitedStructures", visited);
			tag.putLongArray("ironBlocks", ironBlocks.stream().mapToLong(BlockPos::asLong).toArray());
			return tag;
		}

		// State is always stored in the overworld's data storage
		public static BurrowerState get(ServerLevel level) {
			// Any ServerLevel resolves to the same instance, which is created empty on first use;
			// the null argument passes no data fixer type.
			return level.getServer().overworld().getDataStorage()
					.computeIfAbsent(new SavedData.Factory<>(
									BurrowerState::new,
									BurrowerState::load,
									null
							),
							NAME
					);
		}
	}

	/**
	 * Fires after every entity's tick; execute drops everything but players, so the chance roll
	 * happens once per player per tick.
	 */
	@SubscribeEvent
	public static void onEntityTick(EntityTickEvent.Post event) {
		if (!MobConfigHandler.isBurrowerEventEnabled()) return;
		execute(event, event.getEntity().level(),
				event.getEntity().getX(), event.getEntity().getY(), event.getEntity().getZ(),
				event.getEntity());
	}

	/**
	 * Only a player breaking a position listed in ironBlocks gets past the early returns; any
	 * other block break leaves the state untouched.
	 */
	@SubscribeEvent
	public static void onBlockBreak(BlockEvent.BreakEvent event) {
		if (!MobConfigHandler.isBurrowerEventEnabled()) return;
		if (event.getLevel().isClientSide()) return;
		if (!(event.getLevel() instanceof ServerLevel serverLevel)) return;
		if (!(event.getPlayer() instanceof ServerPlayer serverPlayer)) return;

		BlockPos pos = event.getPos();

		BurrowerState state = BurrowerState.get(serverLevel);
		// Removed before the state check, so each iron block pays out only once.
		if (!state.ironBlocks.remove(pos)) return;
		state.setDirty();

		// Already triggered
		if (state.eventTriggered) {
			// Later breaks of tracked blocks give both items again, plus a book showing the
			// current visits whenever sites exist.
			ItemHandlerHelper.giveItemToPlayer(serverPlayer,
					new ItemStack(HostileCivilizationModItems.RAPPO_BURROWERS.get()));
			ItemHandlerHelper.giveItemToPlayer(serverPlayer,
					new ItemStack(HostileCivilizationModItems.RAPPO_BURROWERS_TRANSLATED.get()));
			// Hand out a fresh copy of the sites book as well
			if (!state.activeCaveStructures.isEmpty()) {
				ItemHandlerHelper.giveItemToPlayer(serverPlayer,
						createCaveBook(state.activeCaveStructures, state.visitedStructures));
			}
			return;
		}

		// --- First time trigger ---
		state.eventTriggered = true;
		// The day time of the first break anchors the night count. eventTriggered stays true even
		// if the template lookup below fails, so in that case the player gets the items and the
		// message but no sites.
		state.eventTriggerGameTime = serverLevel.getDayTime();
		state.setDirty();
		ItemHandlerHelper.giveItemToPlayer(serverPlayer,
				new ItemStack(HostileCivilizationModItems.RAPPO_BURROWERS.get()));
		ItemHandlerHelper.giveItemToPlayer(serverPlayer,
				new ItemStack(HostileCivilizationModItems.RAPPO_BURROWERS_TRANSLATED.get()));

		serverPlayer.displayClientMessage(
				Component.literal("§d12 mysterious structures have appeared on the map! You should find them and see what Burrowers are planning before it's too late..."), false);

		// The template comes from the structure manager; if it is missing, a warning is logged and
		// the handler ends here.
		ResourceLocation structureId = ResourceLocation.fromNamespaceAndPath("hostile_civilization", "cave");
		Optional<StructureTemplate> templateOpt =
				serverLevel.getStructureManager().get(structureId);

		if (templateOpt.isEmpty()) {
			HostileCivilizationMod.LOGGER.warn("[HostileCivilization] Structure {} not found!", structureId);
			return;
		}

		// Earlier sites and visits are cleared before the new set is stored.
		state.activeCaveStructures.clear();
		state.visitedStructures.clear();
		state.setDirty();

		// Builds twelve X/Z points around the broken block. Each chunk is loaded first so the
		// WORLD_SURFACE height is valid before the placeholder Y is replaced.
		List<BlockPos> positions = generateStructurePositions(pos.getX(), pos.getZ(), 12);
		for (int i = 0; i < positions.size(); i++) {
			BlockPos p = positions.get(i);
			serverLevel.getChunkSource().getChunk(p.getX() >> 4, p.getZ() >> 4, true);
			positions.set(i, new BlockPos(p.getX(),
					serverLevel.getHeight(Heightmap.Types.WORLD_SURFACE, p.getX(), p.getZ()), p.getZ()));
		}
		state.activeCaveStructures.addAll(positions);
		state.setDirty();

		// This book is built before any structure is placed, with the surface Y resolved above.
		ItemHandlerHelper.giveItemToPlayer(serverPlayer,
				createCaveBook(state.activeCaveStructures, state.visitedStructures));

		// Placement starts at index 0 and goes on through chained queued calls, one structure per
		// call.
		spawnNextStructure(serverLevel, templateOpt.get(), positions, 0, state);
	}

	/**
	 * Picks count points on a ring 100 to 400 blocks from (px, pz). Each attempt adds one point,
	 * so the 300-attempt cap only matters for counts above 300. Example: angle 0 with distance 250
	 * gives (px+250, pz).
	 */
	private static List<BlockPos> generateStructurePositions(int px, int pz, int count) {
		List<BlockPos> positions = new ArrayList<>();
		Random rng = new Random();
		int attempts = 0;
		while (positions.size() < count && attempts < 300) {
			attempts++;
			double angle = rng.nextDouble() * 2 * Math.PI;
			double distance = 100 + rng.nextDouble() * 300;
			int sx = px + (int) Math.round(Math.cos(angle) * distance);
			int sz = pz + (int) Math.round(Math.sin(angle) * distance);
			// Use a placeholder Y for now; updated in spawnNextStructure once chunk is loaded.
			positions.add(new BlockPos(sx, 64, sz));
		}
		return positions;
	}

	private static void spawnNextStructure(ServerLevel level, StructureTemplate template,
										   List<BlockPos> positions, int index, BurrowerState state) {
		// Ends the chain once every index has been placed.
		if (index >= positions.size()) return;

		// Use X/Z from the pre-generated placeholder position
		BlockPos placeholder = positions.get(index);
		int sx = placeholder.getX();
		int sz = placeholder.getZ();

		// Force-load chunk so heightmap is valid before querying
		level.getChunkSource().getChunk(sx >> 4, sz >> 4, true);

		// Now getHeight works correctly
		int sy = level.getHeight(Heightmap.Types.WORLD_SURFACE, sx, sz);
		BlockPos structurePos = new BlockPos(sx, sy, sz);

		// Update the position list with the real surface Y for future tracking
		int listIndex = state.activeCaveStructures.indexOf(placeholder);
		// indexOf compares x, y and z, so the stored entry is replaced only if it still equals the
		// position passed in.
		if (listIndex >= 0) {
			state.activeCaveStructures.set(listIndex, structurePos);
			state.setDirty();
		}

		// Math.random()*4 lies in [0,4), so the cast gives 0 to 3 and picks one of the four
		// rotations with equal chance.
		Rotation rotation = Rotation.values()[(int) (Math.random() * 4)];
		StructurePlaceSettings settings = new StructurePlaceSettings()
				.setMirror(Mirror.NONE)
				.setRotation(rotation)
				.setIgnoreEntities(false);
		// Flag 3 makes placed blocks update their neighbours and notify clients; entities saved in
		// the template are placed as well, because entities are not ignored.
		template.placeInWorld(level, structurePos, structurePos, settings, level.random, 3);

		// Place the next structure on the following server tick
		HostileCivilizationMod.queueServerWork(1, () ->
				spawnNextStructure(level, template, positions, index + 1, state)
		);
	}

	// --- Player wakes from a bed ---
	@SubscribeEvent
	public static void onPlayerWakeUp(PlayerWakeUpEvent event) {
		// Only overworld sleepers count, and only while the event is running with at least one
		// site still unvisited.
		if (!MobConfigHandler.isBurrowerEventEnabled()) return;
		if (!(event.getEntity() instanceof ServerPlayer serverPlayer)) return;
		if (!(serverPlayer.level() instanceof ServerLevel serverLevel)) return;
		if (serverLevel.dimension() != Level.OVERWORLD) return;

		BurrowerState state = BurrowerState.get(serverLevel);
		if (!state.eventTriggered) return;
		if (state.activeCaveStructures.isEmpty()) return;

		boolean allVisited = state.visitedStructures.containsAll(state.activeCaveStructures);
		if (allVisited) return;

		long currentDay = serverLevel.getDayTime() / TICKS_PER_DAY;
		// Sends time to 20 ticks past NIGHT_END of the current day. Example: day time 50000 is day
		// 2, so time becomes 48000+22020=70020; on the next level tick a new anchor forms and time
		// is pulled back to 70000 for the hold.
		serverLevel.setDayTime(currentDay * TICKS_PER_DAY + NIGHT_END + 20L);

		// Clear the frozen-night accumulator so the night extension
		// re-anchors to this sleep cycle
		state.frozenNightDay = -1L;
		state.frozenTicksElapsed = 0L;
		state.frozenTicksTarget = 0L;
		state.setDirty();

		for (ServerPlayer p : serverLevel.players()) {
			p.displayClientMessage(Component.literal("§dStill dark?"), false);
		}
	}

	// --- Proximity check every second while any structure is pending ---
	@SubscribeEvent
	public static void onLevelTick(LevelTickEvent.Post event) {
		if (!MobConfigHandler.isBurrowerEventEnabled()) return;
		if (event.getLevel().isClientSide()) return;
		if (!(event.getLevel() instanceof ServerLevel serverLevel)) return;
		if (serverLevel.dimension() != Level.OVERWORLD) return;

		BurrowerState state = BurrowerState.get(serverLevel);

		// Proximity check — runs always, even before event is triggered
		if (!state.activeCaveStructures.isEmpty()) {
			// Visit detection needs only stored sites, not the trigger flag.
			proximityTick++;
			if (proximityTick >= 20) {
				proximityTick = 0;
				for (ServerPlayer player : serverLevel.players()) {
					boolean updated = false;
					// Loops over a copy of the site list; each unvisited site within 30 horizontal
					// blocks of this player gets marked. Example: 20 blocks east and 25 north
					// gives 400+625=1025, above 900, so that site stays unvisited.
					for (BlockPos structPos : new ArrayList<>(state.activeCaveStructures)) {
						if (state.visitedStructures.contains(structPos)) continue;
						double dx = player.getX() - structPos.getX();
						double dz = player.getZ() - structPos.getZ();
						if (dx * dx + dz * dz <= VISIT_RADIUS_SQ) {
							state.visitedStructures.add(structPos);
							updated = true;
						}
					}
					// The book is refreshed only for the player whose check marked a site.
					if (updated) {
						state.setDirty();
						updateBookInInventory(player, serverLevel, state);
					}
				}
			}
		}

		// Night extension only applies once the event has been triggered
		if (!state.eventTriggered) return;

		// False when there are no sites, so an event without sites still gets the night hold.
		boolean allVisitedNight = !state.activeCaveStructures.isEmpty() &&
				state.visitedStructures.containsAll(state.activeCaveStructures);
		if (!allVisitedNight) {
			long absoluteTime = serverLevel.getDayTime();
			long currentDay = absoluteTime / TICKS_PER_DAY;
			long timeOfDay = absoluteTime % TICKS_PER_DAY;

			// Anchoring happens once per day number; after that the same night is only held or
			// left alone.
			if (timeOfDay >= NIGHT_END) {
				if (currentDay != state.frozenNightDay) {
					// Hold length grows by one minute for each night since the trigger day, which
					// counts as night 1. Example: a trigger at 30000 is day 1, so on day 3 the
					// target is (3-1+1)*1200=3600 ticks.
					long triggerDay = Math.max(0L, state.eventTriggerGameTime / TICKS_PER_DAY);
					long nightsSinceTrigger = Math.max(1L, currentDay - triggerDay + 1L);
					long extraNightTicks = nightsSinceTrigger * TICKS_PER_EXTRA_NIGHT_MINUTE;
					state.frozenNightDay = currentDay;
					state.frozenTicksElapsed = 0L;
					state.frozenTicksTarget = extraNightTicks;
					state.setDirty();
					for (ServerPlayer p : serverLevel.players()) {
						p.displayClientMessage(
								Component.literal("§dSomething is happening in the sky. Probably because of these burrower structures..."),
								false);
					}
				}
				// Hold time at the end of night until this night has accumulated its full extra ticks,
				// then leave it alone (dawn proceeds by natural cycle). New night resets the counter.
				if (state.frozenTicksElapsed < state.frozenTicksTarget) {
					// Rewriting the time on every tick pins it at 22000 of the anchored day; each
					// pinned tick adds one toward the target.
					serverLevel.setDayTime(state.frozenNightDay * TICKS_PER_DAY + NIGHT_END);
					state.frozenTicksElapsed++;
					state.setDirty();
				}
			} else if (timeOfDay < NIGHT_START) {
				// Before 13000 the anchor is cleared only if it equals the current day number,
				// which needs time to have been moved back within that day.
				if (state.frozenNightDay == currentDay) {
					state.frozenNightDay = -1L;
					state.setDirty();
				}
			}
		}

		// Laser columns — at night, while structures remain unvisited
		if (allVisitedNight) return;
		long timeOfDayForLaser = serverLevel.getDayTime() % TICKS_PER_DAY;
		// Particle night runs from 13000 through 999 of the next day, a wider span than the hold
		// window.
		boolean isNight = timeOfDayForLaser >= NIGHT_START || timeOfDayForLaser < 1000L;
		if (!isNight) return;
		if (state.activeCaveStructures.isEmpty()) return;
		// Columns are drawn at most once per 20 ticks that pass the night check.
		laserTick++;
		if (laserTick < 20) return;
		laserTick = 0;

		for (BlockPos structPos : state.activeCaveStructures) {
			if (state.visitedStructures.contains(structPos)) continue;

			// Scan wider radius (8 blocks) to catch ore placed anywhere in the structure
			ResourceLocation oreId = ResourceLocation.fromNamespaceAndPath("hostile_civilization", "daeleryx_ore");
			boolean oreFound = false;

			// For each unvisited site, a 17x17x9 box around its position is scanned for the first
			// daeleryx_ore block; when no ore turns up, that is 2601 block reads per site on each
			// pass.
			outer:
			for (int dx = -8; dx <= 8; dx++)
				for (int dz = -8; dz <= 8; dz++)
					for (int dy = -4; dy <= 4; dy++) {
						BlockPos checkPos = structPos.offset(dx, dy, dz);
						Block blk = serverLevel.getBlockState(checkPos).getBlock();
						if (oreId.equals(BuiltInRegistries.BLOCK.getKey(blk))) {
							// Laser column goes UP from the ore block
							double bx = checkPos.getX() + 0.5;
							double by = checkPos.getY() + 1.0;
							double bz = checkPos.getZ() + 0.5;
							// Sends 65 particle bursts from 0 to 128 blocks above the ore to every
							// player in the level, with the long-distance flag set so that far
							// players see them too.
							for (int yOff = 0; yOff <= 128; yOff += 2) {
								for (ServerPlayer pl : serverLevel.players())
									serverLevel.sendParticles(pl, ParticleTypes.DRAGON_BREATH, true,
											bx, by + yOff, bz, 3, 0.15, 0.5, 0.15, 0.02);
							}
							oreFound = true;
							// The labelled break leaves all three loops at the first ore found.
							break outer;
						}
					}

			// Fallback: no ore found — use structure origin
			if (!oreFound) {
				double bx = structPos.getX() + 0.5;
				double bz = structPos.getZ() + 0.5;
				for (int yOff = 0; yOff <= 128; yOff += 2) {
					for (ServerPlayer pl : serverLevel.players())
						serverLevel.sendParticles(pl, ParticleTypes.DRAGON_BREATH, true,
								bx, structPos.getY() + yOff, bz, 3, 0.15, 0.5, 0.15, 0.02);
				}
			}
		}
	}

	/**
	 * Builds a written book that lists sites sorted by X, ten per page, with visited ones shown as
	 * FOUND!. Example: twelve sites give entries 1 to 10 on page one and 11 and 12 on page two;
	 * the numbering follows the sorted order, so it stays the same while the positions do.
	 */
	public static ItemStack createCaveBook(List<BlockPos> structures, Set<BlockPos> visited) {
		ItemStack book = new ItemStack(Items.WRITTEN_BOOK);

		List<BlockPos> sorted = new ArrayList<>(structures);
		sorted.sort(Comparator.comparingInt(Vec3i::getX));

		List<Filterable<Component>> pages = new ArrayList<>();
		int perPage = 10;

		for (int pageStart = 0; pageStart < sorted.size(); pageStart += perPage) {
			StringBuilder sb = new StringBuilder();
			if (pageStart == 0) {
				sb.append("12 locations:\n\n");
			}
			int pageEnd = Math.min(pageStart + perPage, sorted.size());
			
			for (int i = pageStart; i < pageEnd; i++) {
				BlockPos p = sorted.get(i);
				if (visited.contains(p)) {
					sb.append(i + 1).append(". FOUND!\n");
				} else {
					sb.append(i + 1).append(". [")
							.append(p.getX()).append(", ")
							.append(p.getY()).append(", ")
							.append(p.getZ()).append("]\n");
				}
			}
			
			pages.add(Filterable.passThrough(Component.literal(sb.toString())));
		}

		CompoundTag bookTag = new CompoundTag();
		// This marker, stored as custom data next to the written book content, is what
		// updateBookInInventory checks; a book without it is never refreshed.
		bookTag.putBoolean(BOOK_TAG, true);

		// Build the book with data components
		book.applyComponents(DataComponentPatch.builder()
				.set(DataComponents.WRITTEN_BOOK_CONTENT,
						new WrittenBookContent(
								Filterable.passThrough("Burrower Sites"),
								"Burrowers",
								0,
								pages,
								true))
				.set(DataComponents.CUSTOM_DATA, CustomData.of(bookTag))
				.build());

		return book;
	}

	/**
	 * Replaces the first marked book in slot order with a fresh copy, or removes it with a closing
	 * message once every site is visited; any later marked books are left as they are. A player
	 * without a marked book gets nothing.
	 */
	private static void updateBookInInventory(ServerPlayer player, ServerLevel level, BurrowerState state) {
		boolean allFound = !state.activeCaveStructures.isEmpty() &&
				state.visitedStructures.containsAll(state.activeCaveStructures);
		
		for (int i = 0; i < player.getInventory().getContainerSize(); i++) {
			ItemStack stack = player.getInventory().getItem(i);
			if (stack.getItem() == Items.WRITTEN_BOOK) {
				// Check the book's custom data marker
				net.minecraft.world.item.component.CustomData customData = 
					stack.get(DataComponents.CUSTOM_DATA);
				
				if (customData != null) {
					// copyTag reads the marker from a copy, leaving the stack's data unchanged.
					CompoundTag nbt = customData.copyTag();
					if (nbt.getBoolean(BOOK_TAG)) {
						if (allFound) {
							// All found, remove the book
							player.getInventory().setItem(i, ItemStack.EMPTY);
							player.displayClientMessage(
									Component.literal("§dLooks like the world is saved! These ores called Daeleryx were meant to release radiation that would remove the sun. By visiting the structures you disrupted their work. If you collected these ores maybe you can craft something from it? The Burrowers will not be happy..."), false);
						} else {
							// Update the book
							player.getInventory().setItem(i, createCaveBook(state.activeCaveStructures, state.visitedStructures));
							player.displayClientMessage(
									Component.literal("§dYour Burrower map has been updated."), true);
						}
						break;
					}
				}
			}
		}
	}

	/**
	 * Public entry point without an event; it delegates with a null event.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		execute(null, world, x, y, z, entity);
	}

	/**
	 * Does nothing for non-players, for players whose level is not a ServerLevel, or when the
	 * burrowers_chapter advancement does not exist.
	 */
	private static void execute(@Nullable Event event, LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null) return;

		if (!(entity instanceof Player)) return;

		if (entity instanceof ServerPlayer _serverPlayer) {
			if (_serverPlayer.level() instanceof ServerLevel _serverLevel) {
				AdvancementHolder _advHolder = _serverPlayer.server.getAdvancements()
						.get(ResourceLocation.fromNamespaceAndPath("hostile_civilization", "burrowers_chapter"));
				if (_advHolder == null) return;
				AdvancementProgress _ap = _serverPlayer.getAdvancements().getOrStartProgress(_advHolder);

				// Once the advancement is done, the digging roll below is never reached for this
				// player.
				if (_ap.isDone()) {
					if (entity instanceof Player _player) {
						final ItemStack _setstack = new ItemStack(Blocks.COARSE_DIRT).copy();
						_setstack.setCount(0);
						ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
					}

				} else if (Math.random() < 0.10) {
					// The nested rolls multiply to 0.10*0.10*0.34*0.40*0.05 = 0.000068 per player
					// tick, about one success per 14706 ticks, or roughly 12 minutes at 20 ticks
					// per second.
					if (Math.random() < 0.10) {
						if (Math.random() < 0.34) {
							if (Math.random() < 0.40) {
								if (Math.random() < 0.05) {

									if (world instanceof Level _level) {
										if (!_level.isClientSide()) {
											// The null player argument leaves no one out, so
											// everyone nearby hears the sound at the player's
											// position.
											_level.playSound(null, BlockPos.containing(x, y, z),
													BuiltInRegistries.SOUND_EVENT.get(
															ResourceLocation.fromNamespaceAndPath("hostile_civilization", "burrowersdigging")),
													SoundSource.NEUTRAL, 1, 1);
										}
									}

									// Iron block: random direction, 500-800 blocks away from the player
									double angle = Math.random() * 2 * Math.PI;
									double distance = 500 + Math.random() * 300; // 500–800 blocks
									// The target is measured from the player's X/Z, but the block
									// is later placed in the overworld whatever dimension the
									// player is in.
									final int chestX = (int) Math.floor(x) + (int) Math.round(Math.cos(angle) * distance);
									final int chestZ = (int) Math.floor(z) + (int) Math.round(Math.sin(angle) * distance);

									// Notify player that burrowers are digging — 2s (40 ticks) after sound
									HostileCivilizationMod.queueServerWork(40, () -> {
										if (!_serverPlayer.level().isClientSide()) {
											_serverPlayer.displayClientMessage(
													Component.literal("§dBurrowers are digging..."), false);
										}
										// Spawn block 10s (200 ticks) after the digging message
										HostileCivilizationMod.queueServerWork(200, () -> {
											// The position, progress and advancement holder are
											// captured when the roll succeeds; the overworld is
											// looked up only when the delayed work runs.
											Level levelTemp = _serverPlayer.server.overworld();
											if (levelTemp instanceof ServerLevel spawnLevel) {
												// Force chunk load so heightmap is valid
												spawnLevel.getChunkSource().getChunk(chestX >> 4, chestZ >> 4, true);
												int blockY = spawnLevel.getHeight(
														Heightmap.Types.WORLD_SURFACE, chestX, chestZ);
												BlockPos blockPos = new BlockPos(chestX, blockY, chestZ);
												// Flag 3 updates the neighbours and sends the change
												// to clients.
												spawnLevel.setBlock(blockPos,
														Blocks.IRON_BLOCK.defaultBlockState(),
														3);
												BurrowerState ironState = BurrowerState.get(spawnLevel);
												// Registering the position turns a later break of
												// this block into the trigger that onBlockBreak
												// handles.
												ironState.ironBlocks.add(blockPos);
												ironState.setDirty();
												// Award the advancement once the block is there
												for (String criteria : _ap.getRemainingCriteria()) {
													// Awarding every remaining criterion completes the
													// advancement, which sends this player's later ticks
													// to the first branch and stops further rolls.
													_serverPlayer.getAdvancements().award(_advHolder, criteria);
												}
												if (!_serverPlayer.level().isClientSide()) {
													_serverPlayer.displayClientMessage(
															Component.literal("§dBurrowers left something behind at §f[" + chestX + ", " + blockY + ", " + chestZ + "]§d..."), false);
												}
											}
										});
									});
								}
							}
						}
					}
				}
			}
		}
	}
}
