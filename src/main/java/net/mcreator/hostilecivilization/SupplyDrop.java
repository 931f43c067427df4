package net.mcreator.hostilecivilization;

import it.unimi.dsi.fastutil.ints.IntArrayList;
import it.unimi.dsi.fastutil.ints.IntList;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.mcreator.hostilecivilization.config.MobConfigHandler;
import net.mcreator.hostilecivilization.init.HostileCivilizationModBlocks;
import net.mcreator.hostilecivilization.init.HostileCivilizationModItems;
import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ChunkResult;
import net.minecraft.server.level.ServerBossEvent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.BossEvent;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.monster.Skeleton;
import net.minecraft.world.entity.projectile.FireworkRocketEntity;
import net.minecraft.world.inventory.ChestMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.component.FireworkExplosion;
import net.minecraft.world.item.component.Fireworks;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.status.ChunkStatus;
import net.minecraft.world.level.levelgen.Heightmap;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.player.PlayerContainerEvent;
import net.neoforged.neoforge.event.level.BlockEvent;
import net.neoforged.neoforge.event.level.ChunkWatchEvent;
import net.neoforged.neoforge.event.level.LevelEvent;
import net.neoforged.neoforge.event.server.ServerStartedEvent;
import net.neoforged.neoforge.event.tick.LevelTickEvent;

// This class manages the lifecycle of "Supply Drops" in the game:
// - Periodically spawns supply drops at random nearby locations during nighttime.
// - Tracks active supply drops and their timers.
// - Updates bossbars displaying time remaining to players near the drop.
// - Removes drops and their content after a timeout period.
// - Spawns skeletons near the drop location.
// - Populates the supply drop chest with a variety of loot.
// - Handles chest opening behavior including firework effects.
@EventBusSubscriber
public class SupplyDrop {

	// Time interval in ticks between supply drop spawn attempts (~55 seconds)
	private static final int TICKS_PER_SPAWN_CHECK = 1100;

	// Time interval in ticks between updates of active supply drops (~1 second)
	private static final int TICKS_PER_UPDATE_CHECK = 20;

	// Duration in ticks before a supply drop expires and despawns (~10 minutes)
	private static final int DESPAWN_TICKS = 12000;

	// Minimum distance from the player where a supply drop can spawn
	private static final int MIN_SPAWN_DISTANCE = 80;

	// Maximum distance from the player where a supply drop can spawn
	private static final int MAX_SPAWN_DISTANCE = 300;

	// Radius within which players see the supply drop bossbar
	private static final int BOSSBAR_RADIUS = 2000;

	// Nighttime start and end time in game ticks (used to spawn supply drops only at night)
	private static final long NIGHT_START = 13500L;
	private static final long NIGHT_END = 23500L;

	// Stores per-level tick counters for spawn and update timing
	private static final Map<ServerLevel, Integer> tickCountersSpawn = new HashMap<>();
	private static final Map<ServerLevel, Integer> tickCountersUpdate = new HashMap<>();

	// Map of currently active supply drops to their spawn times
	private static final Map<BlockPos, Long> activeSupplyDrops = new HashMap<>();

	// Map of bossbars for active supply drops (for displaying timers)
	private static final Map<BlockPos, ServerBossEvent> supplyDropBossBars = new HashMap<>();

	// Per-level deferred spawn tasks; only cleared on server start and level unload
	private static final Map<ServerLevel, List<Runnable>> deferredSpawnTasks = new HashMap<>();

	// Tags used to mark special supply drop chests in their persistent data
	private static final String SUPPLY_DROP_TAG = "SupplyDropChest";
	private static final String SPAWN_TICK_TAG = "SupplyDropSpawnTick";

	// Clear all active supply drop data when server starts
	@SubscribeEvent
	public static void onServerStarted(ServerStartedEvent event) {
		// These static maps outlive a single server run in the same process, so data from an
		// earlier world is dropped here.
		activeSupplyDrops.clear();
		supplyDropBossBars.clear();
		tickCountersSpawn.clear();
		tickCountersUpdate.clear();
		deferredSpawnTasks.clear();
	}

	// Clean up active supply drops and associated data when level unloads
	@SubscribeEvent
	public static void onLevelUnload(LevelEvent.Unload event) {
		if (!(event.getLevel() instanceof ServerLevel level))
			return; // Only process server-side levels

		// Clear tick counters and deferred tasks for this level
		tickCountersSpawn.remove(level);
		tickCountersUpdate.remove(level);
		deferredSpawnTasks.remove(level);

		// Iterate over active drops and clean them up
		Iterator<Map.Entry<BlockPos, Long>> it = activeSupplyDrops.entrySet().iterator();
		while (it.hasNext()) {
			var entry = it.next();
			BlockPos pos = entry.getKey();

			BlockEntity be = level.getBlockEntity(pos);
			// This literal must stay equal to SUPPLY_DROP_TAG, or drops are no longer recognised
			// on unload.
			if (be instanceof ChestBlockEntity chest && chest.getPersistentData().getBoolean("SupplyDropChest")) {
				// Clear chest contents and remove block
				chest.clearContent();
				level.setBlock(pos, Blocks.AIR.defaultBlockState(), 3);
			}

			// Remove bossbar and remove all players from it
			ServerBossEvent bossEvent = supplyDropBossBars.remove(pos);
			if (bossEvent != null) {
				for (ServerPlayer player : level.players()) {
					bossEvent.removePlayer(player);
				}
			}

			// Every tracked drop is dropped from the map here, including any the chest check did
			// not match.
			it.remove();
		}
	}

	// Main tick handler for spawn/update logic during level ticks
	@SubscribeEvent
	public static void onLevelTick(LevelTickEvent.Post event) {
		if (event.getLevel().isClientSide() || !(event.getLevel() instanceof ServerLevel level))
			return;

		// Counters are kept only for the overworld, so other dimensions never add map entries.
		if (level.dimension() != Level.OVERWORLD)
			return; // Only spawn/update drops in the overworld

		// Increment spawn check counter
		int spawnTick = tickCountersSpawn.getOrDefault(level, 0) + 1;
		if (spawnTick >= TICKS_PER_SPAWN_CHECK) {
			tickCountersSpawn.put(level, 0);
			// The counter resets before the attempt, so a failed attempt still waits a full
			// interval.
			trySpawnSupplyDrop(level);
		} else {
			tickCountersSpawn.put(level, spawnTick);
		}

		// Increment update tick counter
		int updateTick = tickCountersUpdate.getOrDefault(level, 0) + 1;
		if (updateTick >= TICKS_PER_UPDATE_CHECK) {
			tickCountersUpdate.put(level, 0);
			// An empty drop map skips the update, but the counter still resets.
			if (!activeSupplyDrops.isEmpty()) {
				updateSupplyDrops(level);
			}
		} else {
			tickCountersUpdate.put(level, updateTick);
		}
	}

	// Attempt to spawn a supply drop at night near the player
	private static void trySpawnSupplyDrop(ServerLevel level) {
		if (!MobConfigHandler.isSupplyDropsEnabled())
			return; // Check config

		// Only spawn at night
		long dayTime = level.getDayTime() % 24000L;
		if (dayTime < NIGHT_START || dayTime > NIGHT_END)
			return;

		RandomSource random = level.getRandom();
		// Only about one check in five passes. With checks every 1100 ticks, that averages roughly
		// one attempt per 5500 ticks of night.
		if (random.nextFloat() > 0.2f)
			return; // Random chance to spawn

		// Only players in this level are candidates.
		List<ServerPlayer> players = level.players();
		if (players.isEmpty())
			return;

		// Pick a random player to spawn near
		ServerPlayer targetPlayer = players.get(random.nextInt(players.size()));
		// Player coordinates are truncated toward zero before the offset is added.
		int playerX = (int) targetPlayer.getX();
		int playerZ = (int) targetPlayer.getZ();

		// Calculate random offset position using polar coordinates
		int distance = MIN_SPAWN_DISTANCE + random.nextInt(MAX_SPAWN_DISTANCE - MIN_SPAWN_DISTANCE);
		double angle = random.nextDouble() * 2 * Math.PI;
		// The cast truncates toward zero, so the offset can be up to one block shorter than
		// distance * cos.
		int x = playerX + (int) (distance * Math.cos(angle));
		int z = playerZ + (int) (distance * Math.sin(angle));

		// The shift divides by 16 rounding down, so negatives map correctly. Example: x = -1 gives
		// chunk -1, not 0.
		int chunkX = x >> 4;
		int chunkZ = z >> 4;

		// Load the chunk asynchronously, then on the main server thread run spawn logic
		var chunkFuture = level.getChunkSource().getChunkFuture(chunkX, chunkZ, ChunkStatus.FULL, true);
		chunkFuture.thenAccept(chunkResult -> {
			// A failed chunk load drops this attempt with no retry; the next try comes at the next
			// spawn check.
			if (chunkResult.isSuccess()) {
				// The chunk future can complete off the server thread, so every world read and
				// write is handed back to the server. The surface checks run only then, against
				// the chunk as it is at that moment.
				level.getServer().execute(() -> {
					BlockPos surface = level.getHeightmapPos(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, new BlockPos(x, 0, z));
					if (surface.getY() < 60)
						return; // Don't spawn underground/below ground surface

					if (!level.canSeeSky(surface))
						return; // Must be exposed to sky

					BlockState below = level.getBlockState(surface.below());
					if (!below.isSolid() || !below.getFluidState().isEmpty())
						return; // Must have solid ground, no fluid

					// Requiring air above the surface lets the chest move up one block when grass
					// fills the surface block.
					if (!level.getBlockState(surface.above(1)).isAir())
						return; // Air block needed above

					// Place the chest and spawn skeleton minions
					executeSpawn(level, surface);

					spawnSkeletons(level, surface, level.getRandom());
				});
			}
		});
	}

	// Loaded-only search for a drop position (unused)
	private static BlockPos findDropPositionLoadedOnly(ServerLevel level, RandomSource random, int playerX, int playerZ) {
		for (int attempts = 0; attempts < 50; attempts++) {
			int distance = MIN_SPAWN_DISTANCE + random.nextInt(MAX_SPAWN_DISTANCE - MIN_SPAWN_DISTANCE);
			double angle = random.nextDouble() * 2 * Math.PI;
			int x = playerX + (int) (distance * Math.cos(angle));
			int z = playerZ + (int) (distance * Math.sin(angle));

			int chunkX = x >> 4;
			int chunkZ = z >> 4;
			if (!level.hasChunk(chunkX, chunkZ))
				continue;

			BlockPos worldSurface = level.getHeightmapPos(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, new BlockPos(x, 0, z));
			if (worldSurface.getY() <= -64 || worldSurface.getY() < 60)
				continue;

			if (!level.canSeeSky(worldSurface))
				continue;

			BlockState belowState = level.getBlockState(worldSurface.below());
			if (!belowState.isSolid() || !belowState.getFluidState().isEmpty())
				continue;

			if (!level.getBlockState(worldSurface.above(1)).isAir() || !level.getBlockState(worldSurface.above(2)).isAir())
				continue;

			return worldSurface;
		}
		return null;
	}

	// Places the supply drop chest and fills it with loot, registers bossbars, notifies players
	private static void executeSpawn(ServerLevel level, BlockPos dropPos) {
		// The heightmap used here skips blocks that don't block motion, so the surface can hold
		// grass or flowers. In that case the chest goes one block up, which the air check above
		// the surface has already cleared.
		if (!level.getBlockState(dropPos).isAir())
			dropPos = dropPos.above();

		// Flag 3 both updates neighbours and sends the change to clients.
		level.setBlock(dropPos, Blocks.CHEST.defaultBlockState(), 3);
		RandomSource random = level.getRandom();

		BlockEntity be = level.getBlockEntity(dropPos);
		// If no chest block entity is present, nothing is tracked and no loot is added.
		if (!(be instanceof ChestBlockEntity chest))
			return;

		// Mark chest with persistent data for tracking
		chest.getPersistentData().putBoolean(SUPPLY_DROP_TAG, true);
		// The tag and tick mark this chest so the other handlers can tell it apart from ordinary
		// chests.
		chest.getPersistentData().putLong(SPAWN_TICK_TAG, level.getGameTime());

		// The timer uses game time, not the day time checked for night. The map is cleared on
		// server start; the tick stored in the chest is read back when a player watches its chunk.
		activeSupplyDrops.put(dropPos, level.getGameTime());

		// Create and store bossbar for this drop
		ServerBossEvent bossEvent = new ServerBossEvent(Component.literal("Supply Drop Timer"), BossEvent.BossBarColor.GREEN, BossEvent.BossBarOverlay.PROGRESS);
		supplyDropBossBars.put(dropPos, bossEvent);

		// Add nearby players to bossbar
		for (ServerPlayer player : level.players()) {
			double distSq = player.distanceToSqr(dropPos.getX() + 0.5, dropPos.getY() + 0.5, dropPos.getZ() + 0.5);
			// Squared distances avoid a square root. 2000 * 2000 = 4,000,000 fits in an int.
			if (distSq < BOSSBAR_RADIUS * BOSSBAR_RADIUS) {
				bossEvent.addPlayer(player);
			}
		}

		// Fill chest with loot from the weighted loot pool
		List<LootEntry> lootPool = buildLootPool(random);
		// Between 4 and 7 draws are made. Slots whose draw returns null stay empty.
		int itemCount = 4 + random.nextInt(4);
		Set<Integer> usedSlots = new HashSet<>();

		// Bounding the count by the container size keeps the slot loop from spinning. At most
		// size-1 slots are taken when a new one is drawn, so a free slot always exists.
		for (int i = 0; i < itemCount && i < chest.getContainerSize(); i++) {
			ItemStack selected = weightedRandomItem(lootPool, random);
			if (selected != null) {
				int slot;
				do {
					slot = random.nextInt(chest.getContainerSize());
				} while (usedSlots.contains(slot));

				usedSlots.add(slot);
				chest.setItem(slot, selected);
			}
		}

		// Announce spawn coordinates to all players
		for (ServerPlayer player : level.players()) {
			player.sendSystemMessage(Component.literal("📦 Supply drop landed at: X=" + dropPos.getX() + " Y=" + dropPos.getY() + " Z=" + dropPos.getZ()));
		}
	}

	// Spawn several skeleton entities near the supply drop location
	private static void spawnSkeletons(ServerLevel level, BlockPos dropPos, RandomSource random) {
		for (int i = 0; i < 7; i++) {
			int offsetX = random.nextInt(9) - 4; // random offset between -4 and 4
			int offsetZ = random.nextInt(9) - 4;
			// Each skeleton is placed on top of the tallest motion-blocking block in its column,
			// so it stands above the ground or the chest, not inside them.
			BlockPos spawnPos = level.getHeightmapPos(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, dropPos.offset(offsetX, 0, offsetZ));

			Skeleton skeleton = EntityType.SKELETON.create(level);
			if (skeleton != null) {
				skeleton.moveTo(spawnPos.getX() + 0.5, spawnPos.getY(), spawnPos.getZ() + 0.5, 0, 0);
				DifficultyInstance difficulty = level.getCurrentDifficultyAt(spawnPos);
				// finalizeSpawn runs before the skeleton is added, so its difficulty-based setup
				// is in place when it enters the world.
				skeleton.finalizeSpawn(level, difficulty, MobSpawnType.EVENT, null);
				skeleton.setPersistenceRequired(); // Prevent despawning
				level.addFreshEntity(skeleton);
			}
		}
	}

	// Periodically update active supply drops: despawn expired drops and update bossbars
	private static void updateSupplyDrops(ServerLevel level) {
		// Expired drops are removed through the iterator, so the map can shrink while it is being
		// walked.
		Iterator<Map.Entry<BlockPos, Long>> iterator = activeSupplyDrops.entrySet().iterator();

		while (iterator.hasNext()) {
			var entry = iterator.next();
			BlockPos pos = entry.getKey();
			long spawnTick = entry.getValue();

			// If drop is older than despawn time, remove chest and bossbar
			if (level.getGameTime() - spawnTick >= DESPAWN_TICKS) {
				var be = level.getBlockEntity(pos);
				if (be instanceof ChestBlockEntity chestBlock && chestBlock.getPersistentData().getBoolean(SUPPLY_DROP_TAG)) {
					// Contents are cleared before the block becomes air, so removing the chest
					// leaves no items in the world.
					chestBlock.clearContent();
					level.setBlock(pos, Blocks.AIR.defaultBlockState(), 3);
				}

				ServerBossEvent bossEvent = supplyDropBossBars.remove(pos);
				if (bossEvent != null) {
					for (ServerPlayer player : level.players()) {
						bossEvent.removePlayer(player);
					}
				}

				iterator.remove();
				continue;
			}

			// Update bossbar progress and name with remaining time
			ServerBossEvent bossEvent = supplyDropBossBars.get(pos);
			if (bossEvent != null) {
				long elapsedTicks = level.getGameTime() - spawnTick;
				long remainingTicks = DESPAWN_TICKS - elapsedTicks;
				// Progress falls from 1 to 0 over the despawn time. Example: 3000 ticks elapsed
				// gives 0.75, and 9000 ticks left is 450 s, shown as "07:30".
				float progress = 1.0f - (float) elapsedTicks / DESPAWN_TICKS;

				bossEvent.setProgress(progress);

				// Integer division drops partial seconds, so the display rounds down.
				long seconds = remainingTicks / 20;
				bossEvent.setName(Component.literal(String.format("Supply Drop Timer (%02d:%02d)", seconds / 60, seconds % 60)));

				// Update players in bossbar depending on proximity
				for (ServerPlayer player : level.players()) {
					double distSq = player.distanceToSqr(pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5);
					boolean inRange = distSq < BOSSBAR_RADIUS * BOSSBAR_RADIUS;
					// Players are added or removed only when they cross the radius, so each update
					// changes only those players.
					boolean inBar = bossEvent.getPlayers().contains(player);

					if (inRange && !inBar)
						bossEvent.addPlayer(player);
					else if (!inRange && inBar)
						bossEvent.removePlayer(player);
				}
			}
		}
	}

	// Re-register supply drop chests saved in the world when a player starts watching their chunk
	@SubscribeEvent
	public static void onChunkWatch(ChunkWatchEvent.Watch event) {
		ServerLevel level = event.getLevel();
		if (level.dimension() != Level.OVERWORLD)
			return;

		for (BlockEntity be : event.getChunk().getBlockEntities().values()) {
			if (be instanceof ChestBlockEntity chest && chest.getPersistentData().getBoolean(SUPPLY_DROP_TAG) && !activeSupplyDrops.containsKey(chest.getBlockPos())) {
				BlockPos pos = chest.getBlockPos();
				activeSupplyDrops.put(pos, chest.getPersistentData().getLong(SPAWN_TICK_TAG));
				supplyDropBossBars.put(pos, new ServerBossEvent(Component.literal("Supply Drop Timer"), BossEvent.BossBarColor.GREEN, BossEvent.BossBarOverlay.PROGRESS));
			}
		}
	}

	// Remove supply drop data if chest is broken
	@SubscribeEvent
	public static void onBlockBreak(BlockEvent.BreakEvent event) {
		// The break event fires before the block is removed, so the chest's data can still be
		// read.
		if (event.getLevel().isClientSide() || !(event.getLevel() instanceof ServerLevel level))
			return;

		var pos = event.getPos();
		var be = level.getBlockEntity(pos);

		if (be instanceof ChestBlockEntity chest) {
			// If the chest is a supply drop, clean up data and bossbar
			if (chest.getPersistentData().getBoolean(SUPPLY_DROP_TAG)) {
				// The tag is cleared so later handlers no longer treat this chest as a drop.
				chest.getPersistentData().remove(SUPPLY_DROP_TAG);
				activeSupplyDrops.remove(pos);
				ServerBossEvent bossEvent = supplyDropBossBars.remove(pos);
				if (bossEvent != null) {
					for (ServerPlayer player : level.players()) {
						bossEvent.removePlayer(player);
					}
				}
			}
		}
	}

	// When player opens a supply drop chest, launch fireworks and remove chest and drop data
	@SubscribeEvent
	public static void onChestOpened(PlayerContainerEvent.Open event) {
		if (!(event.getEntity() instanceof ServerPlayer player))
			return;

		if (!(player.containerMenu instanceof ChestMenu chestMenu))
			return;

		// Try to get chest position from the menu
		BlockPos chestPos = null;
		// A position is found only when the menu is backed directly by one chest block entity. Any
		// other container returns here.
		if (chestMenu.getContainer() instanceof ChestBlockEntity) {
			ChestBlockEntity chestBlockEntity = (ChestBlockEntity) chestMenu.getContainer();
			chestPos = chestBlockEntity.getBlockPos();
		}

		if (chestPos == null)
			return;

		ServerLevel level = player.level() instanceof ServerLevel ? (ServerLevel) player.level() : null;
		if (level == null)
			return;

		BlockEntity be = level.getBlockEntity(chestPos);
		if (!(be instanceof ChestBlockEntity chest))
			return;

		// This literal must stay equal to SUPPLY_DROP_TAG, or opening a drop does nothing.
		if (!chest.getPersistentData().getBoolean("SupplyDropChest"))
			return; // Only process supply drop chests

		RandomSource random = level.getRandom();
		IntList colorList = new IntArrayList();
		IntList fadeColorList = new IntArrayList();

		// Random colors for firework explosion effect
		int[] colorOptions = {0xFF0000, 0x00FF00, 0x0000FF, 0xFFFF00, 0xFF00FF, 0x00FFFF, 0xFFFFFF, 0xFFA500};

		// Two or three explosion colors, drawn with repeats allowed.
		int numColors = random.nextInt(2) + 2;
		for (int i = 0; i < numColors; i++)
			colorList.add(colorOptions[random.nextInt(colorOptions.length)]);

		// One or two fade colors, drawn with repeats allowed.
		int numFadeColors = random.nextInt(2) + 1;
		for (int i = 0; i < numFadeColors; i++)
			fadeColorList.add(colorOptions[random.nextInt(colorOptions.length)]);

		// Create firework explosion effect
		FireworkExplosion explosion = new FireworkExplosion(FireworkExplosion.Shape.LARGE_BALL, colorList, fadeColorList, random.nextBoolean(), random.nextBoolean());

		ItemStack fireworkStack = new ItemStack(Items.FIREWORK_ROCKET);
		// A flight duration of 1 gives a short rise before the burst.
		fireworkStack.set(DataComponents.FIREWORKS, new Fireworks(1, List.of(explosion)));

		// Spawn firework entity at chest location
		FireworkRocketEntity firework = new FireworkRocketEntity(level, chestPos.getX() + 0.5, chestPos.getY() + 1, chestPos.getZ() + 0.5, fireworkStack);
		level.addFreshEntity(firework);

		// Remove chest and supply drop data
		level.setBlock(chestPos, Blocks.AIR.defaultBlockState(), 3);
		activeSupplyDrops.remove(chestPos);
		ServerBossEvent bossEvent = supplyDropBossBars.remove(chestPos);
		if (bossEvent != null) {
			for (ServerPlayer p : level.players()) {
				bossEvent.removePlayer(p);
			}
		}
		// This edits the chest object already fetched; the block at the position is air by now.
		chest.getPersistentData().remove("SupplyDropChest");

		player.sendSystemMessage(Component.literal("Supply drop opened!"));
	}

	// Class representing a loot entry with item stack and weighted drop chance
	private static class LootEntry {
		final ItemStack stack;
		final int weight;

		LootEntry(ItemStack stack, int weight) {
			this.stack = stack;
			this.weight = weight;
		}
	}

	// Build the pool of possible loot items with weighted chance for each
	private static List<LootEntry> buildLootPool(RandomSource random) {
		// Stack sizes are rolled once per pool, so one entry drawn twice in the same chest gives
		// equal counts.
		List<LootEntry> lootPool = new java.util.ArrayList<>();

		// Items with different weights to control rarity

		lootPool.add(new LootEntry(new ItemStack(HostileCivilizationModItems.COIN.get(), 3 + random.nextInt(5)), 10));

		lootPool.add(new LootEntry(new ItemStack(Items.BREAD, 3 + random.nextInt(3)), 25));
		lootPool.add(new LootEntry(new ItemStack(Items.COOKED_BEEF, 4 + random.nextInt(4)), 20));
		lootPool.add(new LootEntry(new ItemStack(Items.CARROT, 4 + random.nextInt(5)), 20));
		lootPool.add(new LootEntry(new ItemStack(Items.APPLE, 2 + random.nextInt(3)), 20));

		lootPool.add(new LootEntry(new ItemStack(Items.COAL, 4 + random.nextInt(5)), 18));
		lootPool.add(new LootEntry(new ItemStack(Items.IRON_NUGGET, 5 + random.nextInt(10)), 18));
		lootPool.add(new LootEntry(new ItemStack(Items.LEATHER, 3 + random.nextInt(4)), 20));
		lootPool.add(new LootEntry(new ItemStack(Items.STRING, 3 + random.nextInt(4)), 20));
		lootPool.add(new LootEntry(new ItemStack(Items.STICK, 5 + random.nextInt(5)), 25));
		lootPool.add(new LootEntry(new ItemStack(Items.ARROW, 6 + random.nextInt(6)), 20));
		lootPool.add(new LootEntry(new ItemStack(Items.WHEAT_SEEDS, 5 + random.nextInt(5)), 22));

		lootPool.add(new LootEntry(new ItemStack(Items.FEATHER, 3 + random.nextInt(4)), 18));
		lootPool.add(new LootEntry(new ItemStack(Items.SUGAR, 2 + random.nextInt(3)), 18));
		lootPool.add(new LootEntry(new ItemStack(Items.GOLD_INGOT, 3 + random.nextInt(5)), 15));
		lootPool.add(new LootEntry(new ItemStack(Items.DIAMOND), 10));
		lootPool.add(new LootEntry(new ItemStack(Items.ENDER_PEARL), 10));
		lootPool.add(new LootEntry(new ItemStack(Items.EXPERIENCE_BOTTLE, 6 + random.nextInt(5)), 10));
		lootPool.add(new LootEntry(new ItemStack(Items.SADDLE), 5));
		lootPool.add(new LootEntry(new ItemStack(Items.NAME_TAG), 5));
		lootPool.add(new LootEntry(new ItemStack(Items.FIRE_CHARGE, 2 + random.nextInt(3)), 8));
		lootPool.add(new LootEntry(new ItemStack(Items.SLIME_BALL, 2 + random.nextInt(3)), 8));
		lootPool.add(new LootEntry(new ItemStack(Items.IRON_INGOT, 2 + random.nextInt(4)), 12));
		lootPool.add(new LootEntry(new ItemStack(Items.LAPIS_LAZULI, 4 + random.nextInt(6)), 12));
		lootPool.add(new LootEntry(new ItemStack(Items.REDSTONE, 6 + random.nextInt(6)), 12));
		lootPool.add(new LootEntry(new ItemStack(Items.GLOWSTONE_DUST, 4 + random.nextInt(5)), 12));
		// Repeated entries add their weights. These five together weigh 12.
		lootPool.add(new LootEntry(new ItemStack(Items.ENCHANTED_BOOK), 3));
		lootPool.add(new LootEntry(new ItemStack(Items.ENCHANTED_BOOK), 3));
		lootPool.add(new LootEntry(new ItemStack(Items.ENCHANTED_BOOK), 2));
		lootPool.add(new LootEntry(new ItemStack(Items.ENCHANTED_BOOK), 2));
		lootPool.add(new LootEntry(new ItemStack(Items.ENCHANTED_BOOK), 2));
		lootPool.add(new LootEntry(new ItemStack(Items.GOLDEN_APPLE), 7));

		lootPool.add(new LootEntry(new ItemStack(Items.PRISMARINE_CRYSTALS, 2 + random.nextInt(3)), 5));
		lootPool.add(new LootEntry(new ItemStack(Items.MAGMA_CREAM, 2 + random.nextInt(2)), 5));
		lootPool.add(new LootEntry(new ItemStack(Items.PHANTOM_MEMBRANE), 5));
		lootPool.add(new LootEntry(new ItemStack(Items.HEART_OF_THE_SEA), 2));
		lootPool.add(new LootEntry(new ItemStack(Items.ENCHANTED_BOOK), 1));
		lootPool.add(new LootEntry(new ItemStack(Items.ENCHANTED_BOOK), 1));
		lootPool.add(new LootEntry(new ItemStack(Items.TOTEM_OF_UNDYING), 1));
		lootPool.add(new LootEntry(new ItemStack(Items.NETHER_STAR), 1));
		lootPool.add(new LootEntry(new ItemStack(Items.NETHERITE_SCRAP), 1));
		lootPool.add(new LootEntry(new ItemStack(Items.FLINT, 3 + random.nextInt(5)), 18));
		lootPool.add(new LootEntry(new ItemStack(Items.BONE, 4 + random.nextInt(4)), 20));
		lootPool.add(new LootEntry(new ItemStack(Items.SPIDER_EYE, 2 + random.nextInt(3)), 15));
		lootPool.add(new LootEntry(new ItemStack(Items.GUNPOWDER, 3 + random.nextInt(4)), 18));
		lootPool.add(new LootEntry(new ItemStack(Items.PRISMARINE_SHARD, 3 + random.nextInt(3)), 10));
		lootPool.add(new LootEntry(new ItemStack(Items.SEA_LANTERN), 1));
		lootPool.add(new LootEntry(new ItemStack(Items.NAUTILUS_SHELL), 1));
		lootPool.add(new LootEntry(new ItemStack(Items.TURTLE_HELMET), 1));
		lootPool.add(new LootEntry(new ItemStack(Items.COOKED_CHICKEN, 4 + random.nextInt(4)), 20));
		lootPool.add(new LootEntry(new ItemStack(Items.COOKED_PORKCHOP, 4 + random.nextInt(4)), 20));
		lootPool.add(new LootEntry(new ItemStack(Items.COOKED_MUTTON, 4 + random.nextInt(4)), 20));
		lootPool.add(new LootEntry(new ItemStack(Items.COOKED_COD, 4 + random.nextInt(4)), 20));
		lootPool.add(new LootEntry(new ItemStack(Items.COOKED_SALMON, 4 + random.nextInt(4)), 20));
		lootPool.add(new LootEntry(new ItemStack(Items.SHIELD), 3));
		lootPool.add(new LootEntry(new ItemStack(Items.BOW), 5));
		lootPool.add(new LootEntry(new ItemStack(Items.CROSSBOW), 5));
		lootPool.add(new LootEntry(new ItemStack(Items.FISHING_ROD), 5));

		// Tools
		lootPool.add(new LootEntry(new ItemStack(Items.IRON_SWORD), 4));
		lootPool.add(new LootEntry(new ItemStack(Items.IRON_PICKAXE), 4));
		lootPool.add(new LootEntry(new ItemStack(Items.IRON_AXE), 4));
		lootPool.add(new LootEntry(new ItemStack(Items.IRON_SHOVEL), 4));

		// Armor
		lootPool.add(new LootEntry(new ItemStack(Items.IRON_HELMET), 3));
		lootPool.add(new LootEntry(new ItemStack(Items.IRON_CHESTPLATE), 3));
		lootPool.add(new LootEntry(new ItemStack(Items.IRON_LEGGINGS), 3));
		lootPool.add(new LootEntry(new ItemStack(Items.IRON_BOOTS), 3));

		// Gold tools
		lootPool.add(new LootEntry(new ItemStack(Items.GOLDEN_SWORD), 3));
		lootPool.add(new LootEntry(new ItemStack(Items.GOLDEN_PICKAXE), 3));
		lootPool.add(new LootEntry(new ItemStack(Items.GOLDEN_AXE), 3));
		lootPool.add(new LootEntry(new ItemStack(Items.GOLDEN_SHOVEL), 3));

		lootPool.add(new LootEntry(new ItemStack(Items.DIAMOND_SWORD), 2));
		lootPool.add(new LootEntry(new ItemStack(Items.DIAMOND_PICKAXE), 2));
		lootPool.add(new LootEntry(new ItemStack(Items.DIAMOND_AXE), 2));
		lootPool.add(new LootEntry(new ItemStack(Items.DIAMOND_SHOVEL), 2));

		// Diamond armor
		lootPool.add(new LootEntry(new ItemStack(Items.DIAMOND_HELMET), 2));
		lootPool.add(new LootEntry(new ItemStack(Items.DIAMOND_CHESTPLATE), 2));
		lootPool.add(new LootEntry(new ItemStack(Items.DIAMOND_LEGGINGS), 2));
		lootPool.add(new LootEntry(new ItemStack(Items.DIAMOND_BOOTS), 2));

		// Building and cooking
		lootPool.add(new LootEntry(new ItemStack(Items.NETHER_BRICK), 10));
		lootPool.add(new LootEntry(new ItemStack(Items.NETHER_BRICK_FENCE), 8));
		lootPool.add(new LootEntry(new ItemStack(Items.QUARTZ), 12));
		lootPool.add(new LootEntry(new ItemStack(Items.OBSIDIAN), 6));
		lootPool.add(new LootEntry(new ItemStack(Items.CLAY_BALL), 15));
		lootPool.add(new LootEntry(new ItemStack(Items.GLASS_BOTTLE), 10));

		// Books and misc
		lootPool.add(new LootEntry(new ItemStack(Items.PAPER), 20));
		lootPool.add(new LootEntry(new ItemStack(Items.BOOK), 15));
		lootPool.add(new LootEntry(new ItemStack(Items.COMPASS), 5));
		lootPool.add(new LootEntry(new ItemStack(Items.CLOCK), 5));
		lootPool.add(new LootEntry(new ItemStack(Items.FLINT_AND_STEEL), 5));

		// seeds
		lootPool.add(new LootEntry(new ItemStack(Items.PUMPKIN_SEEDS, 5 + random.nextInt(5)), 15));
		lootPool.add(new LootEntry(new ItemStack(Items.MELON_SEEDS, 5 + random.nextInt(5)), 15));

		// Rare high-value items
		lootPool.add(new LootEntry(new ItemStack(Items.TNT), 2));
		lootPool.add(new LootEntry(new ItemStack(HostileCivilizationModBlocks.BLOCK_REMOVER.get()), 1));

		return lootPool;
	}

	// Pick a random item from the loot pool based on weighted chance
	private static ItemStack weightedRandomItem(List<LootEntry> lootPool, RandomSource random) {
		// The total is summed again on every call, so entries can be added without updating a
		// constant.
		int totalWeight = lootPool.stream().mapToInt(l -> l.weight).sum();
		if (totalWeight <= 0)
			return null;

		// r lies in [0, totalWeight), and the first entry whose running sum exceeds r wins.
		// Example: with weights 10 then 25, r = 12 passes 10 and stops at 35, picking the second
		// entry.
		int r = random.nextInt(totalWeight);
		int cumulative = 0;
		for (LootEntry entry : lootPool) {
			cumulative += entry.weight;
			if (r < cumulative) {
				// A copy is returned because one entry can be drawn twice for the same chest.
				// Without it, two slots would share one ItemStack, and a change to one would show
				// in the other.
				return entry.stack.copy();
			}
		}
		// This is reached only if weights change between summing and walking, since r is always
		// below the total.
		return null;
	}
}
