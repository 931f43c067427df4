/*
 * Tracks player assaults on castaway structures as raids, makes the surviving members flee once
 * too many have died, and summons extra castaways when a player carrying a haunted effect enters a
 * base. Game-bus handlers feed the shared static maps: player damage or block breaking inside a
 * structure opens or refreshes a raid keyed by dimension and bounding box, and deaths count toward
 * the retreat threshold. A retreat goal added to every castaway reads those maps, steers the mob
 * away from the structure centre (walking, swimming or breaking blocks), and discards it once it
 * is far enough out. Player ticks detect entry into a base, queue reinforcements for 200 ticks
 * later by haunted tier, then spawn them and strip the effect. Retreat and entry state also go
 * into entity persistent data, so they outlive the static maps, which are emptied when the server
 * stops.
 */
package net.mcreator.hostilecivilization;

import java.util.EnumSet;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.mcreator.hostilecivilization.config.MobConfigHandler;
import net.mcreator.hostilecivilization.entity.Castaway10Entity;
import net.mcreator.hostilecivilization.entity.Castaway11Entity;
import net.mcreator.hostilecivilization.entity.Castaway12Entity;
import net.mcreator.hostilecivilization.entity.Castaway1Entity;
import net.mcreator.hostilecivilization.entity.Castaway2Entity;
import net.mcreator.hostilecivilization.entity.Castaway3Entity;
import net.mcreator.hostilecivilization.entity.Castaway4Entity;
import net.mcreator.hostilecivilization.entity.Castaway5Entity;
import net.mcreator.hostilecivilization.entity.Castaway6Entity;
import net.mcreator.hostilecivilization.entity.Castaway7Entity;
import net.mcreator.hostilecivilization.entity.Castaway8Entity;
import net.mcreator.hostilecivilization.entity.Castaway9Entity;
import net.mcreator.hostilecivilization.entity.CastawayLeaderLVL1Entity;
import net.mcreator.hostilecivilization.entity.CastawayLeaderLVL2Entity;
import net.mcreator.hostilecivilization.entity.CastawayLeaderLVL3Entity;
import net.mcreator.hostilecivilization.entity.Castawaylvl2Entity;
import net.mcreator.hostilecivilization.entity.Castawaylvl2model10Entity;
import net.mcreator.hostilecivilization.entity.Castawaylvl2model11Entity;
import net.mcreator.hostilecivilization.entity.Castawaylvl2model12Entity;
import net.mcreator.hostilecivilization.entity.Castawaylvl2model2Entity;
import net.mcreator.hostilecivilization.entity.Castawaylvl2model3Entity;
import net.mcreator.hostilecivilization.entity.Castawaylvl2model4Entity;
import net.mcreator.hostilecivilization.entity.Castawaylvl2model5Entity;
import net.mcreator.hostilecivilization.entity.Castawaylvl2model6Entity;
import net.mcreator.hostilecivilization.entity.Castawaylvl2model7Entity;
import net.mcreator.hostilecivilization.entity.Castawaylvl2model8Entity;
import net.mcreator.hostilecivilization.entity.Castawaylvl2model9Entity;
import net.mcreator.hostilecivilization.entity.Castawaylvl3Model6Entity;
import net.mcreator.hostilecivilization.entity.Castawaylvl3model1Entity;
import net.mcreator.hostilecivilization.entity.Castawaylvl3model2Entity;
import net.mcreator.hostilecivilization.entity.Castawaylvl3model3Entity;
import net.mcreator.hostilecivilization.entity.Castawaylvl3model4Entity;
import net.mcreator.hostilecivilization.entity.Castawaylvl3model5Entity;
import net.mcreator.hostilecivilization.entity.Castawaylvl3model7Entity;
import net.mcreator.hostilecivilization.init.HostileCivilizationModEntities;
import net.mcreator.hostilecivilization.init.HostileCivilizationModMobEffects;
import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.FluidTags;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.navigation.GroundPathNavigation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.structure.BoundingBox;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.StructureStart;
import net.minecraft.world.level.pathfinder.PathType;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.event.entity.EntityJoinLevelEvent;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;
import net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent;
import net.neoforged.neoforge.event.level.BlockEvent;
import net.neoforged.neoforge.event.server.ServerStartingEvent;
import net.neoforged.neoforge.event.server.ServerStoppingEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

@EventBusSubscriber(modid = "hostile_civilization", bus = EventBusSubscriber.Bus.MOD)
public class Factionsai3 {

	@SubscribeEvent
	public static void init(FMLCommonSetupEvent event) {
		new Factionsai3();
	}

	/**
	 * No bus is named here, so these handlers register on the game event bus rather than the mod
	 * bus used by the outer class.
	 */
	@EventBusSubscriber(modid = "hostile_civilization")
	private static class Factionsai3GameBusEvents {

		/**
		 * Runs for every entity joining a server level; only castaways that are PathfinderMobs get
		 * the retreat goal and, with complex AI on, water floating and any saved retreat state.
		 */
		@SubscribeEvent
		public static void onEntitySpawn(EntityJoinLevelEvent event) {
			if (event.getLevel().isClientSide())
				return;

			if (!(event.getEntity() instanceof PathfinderMob mob))
				return;

			if (!(isCastaway(mob)))
				return;

			// The goal is attached even when complex AI is off, because canUse re-reads the config
			// on every check; priority -10 sorts ahead of goals with higher numbers, so it takes
			// the move, look and jump flags from them.
			mob.goalSelector.addGoal(-10, new CastawayBaseRetreatGoal(mob));

			if (!MobConfigHandler.isComplexAIEnabled())
				return;

			// Floating lets the ground navigator keep pathing through water, which the retreat
			// relies on when the escape route crosses it.
			if (mob.getNavigation() instanceof GroundPathNavigation groundNavigation) {
				groundNavigation.setCanFloat(true);
			}

			// A mob saved mid-retreat carries its structure box in persistent data; restoring it
			// here re-links the mob to a raid that is already retreating.
			restoreRetreatState(mob, (ServerLevel) event.getLevel());
		}

		/**
		 * Only damage whose causing entity is a player counts; the structure is looked up at the
		 * victim's block position, not the attacker's.
		 */
		@SubscribeEvent
		public static void onCastawayHurt(LivingIncomingDamageEvent event) {
			if (!MobConfigHandler.isComplexAIEnabled())
				return;

			if (!(event.getEntity().level() instanceof ServerLevel level))
				return;

			if (!(isCastaway(event.getEntity())))
				return;

			Entity attacker = event.getSource().getEntity();

			if (!(attacker instanceof Player))
				return;

			StructureStart structure = findStructureAt(level, event.getEntity().blockPosition());

			if (structure == null)
				return;

			startOrRefreshRaid(level, structure);
		}

		/**
		 * Breaking any block inside a structure starts or refreshes a raid there;
		 * startOrRefreshRaid still needs at least 30 castaways nearby before it creates anything.
		 */
		@SubscribeEvent
		public static void onStructureBlockBroken(BlockEvent.BreakEvent event) {
			if (!MobConfigHandler.isComplexAIEnabled())
				return;

			if (!(event.getLevel() instanceof ServerLevel level))
				return;

			if (event.getPlayer() == null)
				return;

			StructureStart structure = findStructureAt(level, event.getPos());

			if (structure == null)
				return;

			startOrRefreshRaid(level, structure);
		}

		/**
		 * Records a member's death against its raid and re-checks the retreat threshold; a
		 * castaway with no raid mapping only loses its saved retreat data.
		 */
		@SubscribeEvent
		public static void onCastawayDeath(LivingDeathEvent event) {
			if (!MobConfigHandler.isComplexAIEnabled())
				return;

			if (!(isCastaway(event.getEntity())))
				return;

			if (event.getEntity() instanceof PathfinderMob mob)
				clearRetreatState(mob);

			UUID mobId = event.getEntity().getUUID();
			RaidKey key = MOB_TO_RAID.get(mobId);

			if (key == null)
				return;

			RaidState raid = RAIDS.get(key);

			if (raid == null)
				return;

			// deadMembers is a set, so a second death event for the same UUID does not count
			// twice.
			raid.deadMembers.add(mobId);

			if (event.getEntity().level() instanceof ServerLevel level)
				raid.evaluateRetreat(level);

			// Once dead plus escaped members cover every original member, the raid and its member
			// mappings are dropped.
			removeRaidIfFinished(key, raid);
		}

		/**
		 * Drives base entry detection and reinforcement arrival for each server player.
		 */
		@SubscribeEvent
		public static void onPlayerTick(PlayerTickEvent.Post event) {
			if (!(event.getEntity() instanceof ServerPlayer player))
				return;

			// With complex AI off, all per-player base and reinforcement state is wiped on every
			// tick, so turning it back on starts from nothing.
			if (!MobConfigHandler.isComplexAIEnabled()) {
				UUID playerId = player.getUUID();
				PLAYERS_INSIDE_CASTAWAY_BASE.remove(playerId);
				PENDING_REINFORCEMENTS.remove(playerId);
				player.getPersistentData().remove(REINFORCEMENT_ENTRY_TAG);
				return;
			}

			// The rest runs on every tenth tick of the player's own tick counter.
			if (player.isSpectator() || player.tickCount % 10 != 0)
				return;

			ServerLevel level = player.serverLevel();
			// Pending reinforcements are handled before the structure lookup, so they still arrive
			// after the player has walked out of the base.
			processPendingReinforcement(level, player);

			StructureStart structure = findStructureAt(level, player.blockPosition());
			UUID playerId = player.getUUID();

			// Outside every structure the entry tag is cleared, which is what lets a later
			// re-entry trigger reinforcements again.
			if (structure == null) {
				PLAYERS_INSIDE_CASTAWAY_BASE.remove(playerId);
				player.getPersistentData().remove(REINFORCEMENT_ENTRY_TAG);
				return;
			}

			BoundingBox structureBox = structure.getBoundingBox();
			RaidKey structureKey = RaidKey.of(level, structureBox);
			// put returns the base recorded on the previous check; an unchanged key means the
			// player is still inside the same base, so only the first check after entering goes
			// further.
			RaidKey previousStructure = PLAYERS_INSIDE_CASTAWAY_BASE.put(playerId, structureKey);
			if (structureKey.equals(previousStructure))
				return;

			// The entry tag survives logout and reload, so a base that already sent reinforcements
			// is not triggered again until the player has left every structure.
			String persistentEntryKey = structureKey.persistentId();
			String previousPersistentEntry = player.getPersistentData().getString(REINFORCEMENT_ENTRY_TAG);
			if (persistentEntryKey.equals(previousPersistentEntry))
				return;

			player.getPersistentData().remove(REINFORCEMENT_ENTRY_TAG);

			int hauntedTier = getHauntedTier(player);
			if (hauntedTier == 0)
				return;

			// A base needs at least 30 living castaways within 32 blocks of its box to call
			// reinforcements.
			if (countCastawaysInBase(level, structureBox) < MIN_BASE_MEMBERS)
				return;

			// Only one reinforcement can be pending per player; entering another base meanwhile
			// queues nothing.
			if (PENDING_REINFORCEMENTS.containsKey(playerId))
				return;
			// Arrival is 200 game ticks ahead, the 10 seconds announced in the message at 20 ticks
			// per second.
			PENDING_REINFORCEMENTS.put(playerId, new PendingReinforcement(structureKey, hauntedTier, level.getGameTime() + REINFORCEMENT_DELAY_TICKS));
			player.sendSystemMessage(Component.literal("[Castaways] Haunted " + romanNumeral(hauntedTier) + " alerted the base! "
					+ "Reinforcements will arrive in 10 seconds!").withStyle(ChatFormatting.DARK_RED, ChatFormatting.BOLD));
		}

		@SubscribeEvent
		public static void serverLoad(ServerStartingEvent event) {
		}

		/**
		 * Only the in-memory maps are cleared; retreat tags on mobs and entry tags on players stay
		 * in saved data.
		 */
		@SubscribeEvent
		public static void serverStopping(ServerStoppingEvent event) {
			RAIDS.clear();
			MOB_TO_RAID.clear();
			PLAYERS_INSIDE_CASTAWAY_BASE.clear();
			PENDING_REINFORCEMENTS.clear();
		}

		@OnlyIn(Dist.CLIENT)
		@SubscribeEvent
		public static void clientLoad(FMLClientSetupEvent event) {
		}
	}

	/**
	 * With several haunted effects active, the highest tier wins.
	 */
	private static int getHauntedTier(ServerPlayer player) {
		if (player.hasEffect(HostileCivilizationModMobEffects.HAUNTED_LVL_3))
			return 3;

		if (player.hasEffect(HostileCivilizationModMobEffects.HAUNTED_LVL_2))
			return 2;

		if (player.hasEffect(HostileCivilizationModMobEffects.HAUNTED_LVL_1))
			return 1;

		return 0;
	}

	/**
	 * Fires once game time reaches the arrival time; remove(key, value) consumes exactly this
	 * pending entry and returns early if it was already replaced or removed.
	 */
	private static void processPendingReinforcement(ServerLevel level, ServerPlayer player) {
		UUID playerId = player.getUUID();
		PendingReinforcement pending = PENDING_REINFORCEMENTS.get(playerId);
		if (pending == null || level.getGameTime() < pending.arrivalGameTime)
			return;

		if (!PENDING_REINFORCEMENTS.remove(playerId, pending))
			return;

		// If the player has changed dimension, the reinforcement is dropped and the base record
		// cleared, so coming back can trigger a new one.
		if (!pending.structureKey.dimension.equals(level.dimension())) {
			PLAYERS_INSIDE_CASTAWAY_BASE.remove(playerId);
			return;
		}

		int spawned = summonHauntedReinforcements(level, player, pending.hauntedTier);
		// Haunted effects are removed whenever spawning was attempted, even when nothing spawned.
		clearHauntedEffects(player);

		// A successful wave stamps the base into the player's persistent data so re-entry stays
		// quiet; a wave with no spawns forgets the base only if it is still the one recorded.
		if (spawned > 0) {
			player.getPersistentData().putString(REINFORCEMENT_ENTRY_TAG, pending.structureKey.persistentId());
		} else {
			PLAYERS_INSIDE_CASTAWAY_BASE.remove(playerId, pending.structureKey);
		}
	}

	private static int countCastawaysInBase(ServerLevel level, BoundingBox structureBox) {
		// The box is turned into an inclusive AABB and widened by 32 blocks on every side; only
		// living castaways are counted.
		AABB memberArea = toAabb(structureBox).inflate(REINFORCEMENT_MEMBER_MARGIN);
		return level.getEntitiesOfClass(PathfinderMob.class, memberArea, mob -> mob.isAlive() && isCastaway(mob)).size();
	}

	/**
	 * Tier 1 calls 15 units, tier 2 calls 30 plus one, and any other tier takes the tier 3 path of
	 * 45 plus two; each later wave's offset continues the spiral index where the previous wave
	 * ended.
	 */
	private static int summonHauntedReinforcements(ServerLevel level, ServerPlayer player, int hauntedTier) {
		int spawned = 0;
		int expected;

		if (hauntedTier == 1) {
			expected = 15;
			spawned += spawnWave(level, player, HostileCivilizationModEntities.CASTAWAYLVL_2MODEL_4.get(), 15, 0);
		} else if (hauntedTier == 2) {
			expected = 31;
			spawned += spawnWave(level, player, HostileCivilizationModEntities.CASTAWAYLVL_2MODEL_4.get(), 30, 0);
			spawned += spawnWave(level, player, HostileCivilizationModEntities.SMASHERAUS.get(), 1, 30);
		} else {
			expected = 47;
			spawned += spawnWave(level, player, HostileCivilizationModEntities.CASTAWAYLVL_3MODEL_1.get(), 45, 0);
			spawned += spawnWave(level, player, HostileCivilizationModEntities.SMASHERAUS_STAGE_2.get(), 1, 45);
			spawned += spawnWave(level, player, HostileCivilizationModEntities.TANK_PAZERK_1.get(), 1, 46);
		}

		player.sendSystemMessage(Component.literal("[Castaways] Haunted " + romanNumeral(hauntedTier)
				+ " called reinforcements! " + spawned + "/" + expected + " additional units arrived.")
				.withStyle(ChatFormatting.DARK_RED, ChatFormatting.BOLD));
		return spawned;
	}

	private static void clearHauntedEffects(ServerPlayer player) {
		player.removeEffect(HostileCivilizationModMobEffects.HAUNTED_LVL_1);
		player.removeEffect(HostileCivilizationModMobEffects.HAUNTED_LVL_2);
		player.removeEffect(HostileCivilizationModMobEffects.HAUNTED_LVL_3);
	}

	/**
	 * Gives each wave up to three attempts per unit, so 15 units get at most 45 tries, and returns
	 * how many entities were actually added to the level.
	 */
	private static <T extends Mob> int spawnWave(ServerLevel level, ServerPlayer target, EntityType<T> entityType, int count, int formationOffset) {
		int spawned = 0;
		int attempts = 0;
		int maxAttempts = Math.max(count * 3, count);

		while (spawned < count && attempts < maxAttempts) {
			T mob = null;
			try {
				mob = entityType.create(level);
				// The continue still passes through finally, so a failed create uses up an attempt
				// and the loop cannot spin forever.
				if (mob == null)
					continue;

				// The index includes failed attempts, so a retry moves to a fresh point on the
				// spiral instead of repeating a blocked spot.
				BlockPos spawnPos = findReinforcementSpawnNearPlayer(level, target, mob, formationOffset + attempts);
				mob.moveTo(spawnPos.getX() + 0.5D, spawnPos.getY(), spawnPos.getZ() + 0.5D, level.random.nextFloat() * 360.0F, 0.0F);
				// Persistence keeps the summoned unit from despawning, and both target and last
				// attacker are set to the player so it attacks straight away.
				mob.finalizeSpawn(level, level.getCurrentDifficultyAt(spawnPos), MobSpawnType.EVENT, null);
				mob.setPersistenceRequired();
				mob.setTarget(target);
				mob.setLastHurtByMob(target);
				mob.setAggressive(true);

				if (level.addFreshEntity(mob))
					spawned++;
			} catch (RuntimeException ignored) {
				if (mob != null)
					mob.discard();
			} finally {
				attempts++;
			}
		}

		return spawned;
	}

	/**
	 * Returns the first block in a scanned column that is inside the world border, holds no fluid,
	 * rests on a block with a sturdy top face and leaves the mob's hitbox free of collisions.
	 */
	private static BlockPos findReinforcementSpawnNearPlayer(ServerLevel level, ServerPlayer player, Mob mob, int formationIndex) {
		BlockPos playerPos = player.blockPosition();

		// Spread spawn points around the player on a golden-ratio spiral, falling back to the player's position
		for (int attempt = 0; attempt < 32; attempt++) {
			// Index 0 at attempt 0 gives angle 0 and radius 2, so two blocks east; index 1 turns
			// by about 222 degrees with radius 3.25; radii range from 2 to 9.25 blocks.
			double turn = formationIndex * 0.61803398875D + attempt * 0.137D;
			double angle = turn * Math.PI * 2.0D;
			double radius = 2.0D + (formationIndex % 5) * 1.25D + (attempt % 4) * 0.75D;
			int x = (int) Math.floor(player.getX() + Math.cos(angle) * radius);
			int z = (int) Math.floor(player.getZ() + Math.sin(angle) * radius);

			// Each column is checked from three blocks above the player down to four below, so
			// higher standing spots win.
			for (int yOffset = 3; yOffset >= -4; yOffset--) {
				BlockPos pos = new BlockPos(x, playerPos.getY() + yOffset, z);
				if (!level.getWorldBorder().isWithinBounds(pos))
					continue;
				if (!level.getFluidState(pos).isEmpty())
					continue;
				if (!level.getBlockState(pos.below()).isFaceSturdy(level, pos.below(), Direction.UP))
					continue;

				// This moveTo only places the mob so noCollision can test its hitbox; spawnWave
				// moves it again to the returned position.
				mob.moveTo(x + 0.5D, pos.getY(), z + 0.5D, 0.0F, 0.0F);
				if (level.noCollision(mob))
					return pos;
			}
		}

		return playerPos;
	}

	/**
	 * Any tier other than 2 or 3 is shown as I.
	 */
	private static String romanNumeral(int tier) {
		return tier == 3 ? "III" : tier == 2 ? "II" : "I";
	}

	/**
	 * An existing raid only gets its last attack time refreshed and its retreat re-checked; a new
	 * one is created only when the widened box holds at least 30 castaways, so small camps never
	 * form raids.
	 */
	private static void startOrRefreshRaid(ServerLevel level, StructureStart structure) {
		BoundingBox box = structure.getBoundingBox();
		RaidKey key = RaidKey.of(level, box);
		RaidState existing = RAIDS.get(key);

		if (existing != null) {
			existing.lastAttackGameTime = level.getGameTime();
			existing.evaluateRetreat(level);
			return;
		}

		AABB memberArea = toAabb(box).inflate(MEMBER_SEARCH_MARGIN);
		Set<UUID> members = new HashSet<>();

		// The member search filters only by castaway type, not by whether the mob is alive.
		for (PathfinderMob mob : level.getEntitiesOfClass(PathfinderMob.class, memberArea, Factionsai3::isCastaway))
			members.add(mob.getUUID());

		if (members.size() < MIN_BASE_MEMBERS)
			return;

		RaidState raid = new RaidState(box, members, level.getGameTime());
		RAIDS.put(key, raid);

		for (UUID member : members)
			MOB_TO_RAID.put(member, key);

		// A fresh raid cannot retreat yet, but this call stamps lastCountCheck, so deaths in the
		// next 20 ticks are not re-evaluated until a later call.
		raid.evaluateRetreat(level);
	}

	/**
	 * Prefers a structure start with a piece at the position and falls back to any start
	 * referenced there; the first valid start whose box contains the position is returned,
	 * otherwise null.
	 */
	private static StructureStart findStructureAt(ServerLevel level, BlockPos pos) {
		for (Structure structure : level.structureManager().getAllStructuresAt(pos).keySet()) {
			StructureStart start = level.structureManager().getStructureWithPieceAt(pos, structure);
			if (start == StructureStart.INVALID_START || !start.isValid())
				start = level.structureManager().getStructureAt(pos, structure);

			if (start != StructureStart.INVALID_START && start.isValid() && start.getBoundingBox().isInside(pos))
				return start;
		}

		return null;
	}

	/**
	 * BoundingBox maxima are inclusive block coordinates, so adding 1 reaches the far face: blocks
	 * 0 to 15 become 0.0 to 16.0.
	 */
	private static AABB toAabb(BoundingBox box) {
		return new AABB(box.minX(), box.minY(), box.minZ(), box.maxX() + 1.0D, box.maxY() + 1.0D, box.maxZ() + 1.0D);
	}

	/**
	 * Resolving takes both maps; a mob whose raid has been removed gets null even if its member
	 * mapping remains.
	 */
	private static RaidState getRaid(PathfinderMob mob) {
		RaidKey key = MOB_TO_RAID.get(mob.getUUID());
		return key == null ? null : RAIDS.get(key);
	}

	/**
	 * The six box coordinates are stored under the retreat tag so the retreat can be rebuilt by
	 * restoreRetreatState after the mob is unloaded and reloaded.
	 */
	private static void saveRetreatState(PathfinderMob mob, BoundingBox box) {
		CompoundTag retreatData = new CompoundTag();
		retreatData.putInt("MinX", box.minX());
		retreatData.putInt("MinY", box.minY());
		retreatData.putInt("MinZ", box.minZ());
		retreatData.putInt("MaxX", box.maxX());
		retreatData.putInt("MaxY", box.maxY());
		retreatData.putInt("MaxZ", box.maxZ());
		mob.getPersistentData().put(RETREAT_DATA_TAG, retreatData);
	}

	private static void clearRetreatState(PathfinderMob mob) {
		mob.getPersistentData().remove(RETREAT_DATA_TAG);
	}

	/**
	 * An inverted box is treated as corrupt and discarded; otherwise the mob joins, or creates, a
	 * raid for that box that is already retreating.
	 */
	private static void restoreRetreatState(PathfinderMob mob, ServerLevel level) {
		CompoundTag persistentData = mob.getPersistentData();
		if (!persistentData.contains(RETREAT_DATA_TAG))
			return;

		CompoundTag retreatData = persistentData.getCompound(RETREAT_DATA_TAG);
		int minX = retreatData.getInt("MinX");
		int minY = retreatData.getInt("MinY");
		int minZ = retreatData.getInt("MinZ");
		int maxX = retreatData.getInt("MaxX");
		int maxY = retreatData.getInt("MaxY");
		int maxZ = retreatData.getInt("MaxZ");

		if (maxX < minX || maxY < minY || maxZ < minZ) {
			clearRetreatState(mob);
			return;
		}

		BoundingBox box = new BoundingBox(minX, minY, minZ, maxX, maxY, maxZ);
		RaidKey key = RaidKey.of(level, box);
		// A restored raid begins with no members; each mob that reloads adds itself, so three
		// reloaded mobs make it finish once all three have died or escaped.
		RaidState raid = RAIDS.computeIfAbsent(key, ignored -> RaidState.restored(box, level.getGameTime()));
		raid.originalMembers.add(mob.getUUID());
		MOB_TO_RAID.put(mob.getUUID(), key);
		mob.setTarget(null);
		mob.setAggressive(false);
		mob.setPersistenceRequired();
	}

	/**
	 * The member mapping goes first, then the escape is recorded and the raid is checked for
	 * completion.
	 */
	private static void markEscaped(PathfinderMob mob, RaidState raid) {
		clearRetreatState(mob);
		RaidKey key = MOB_TO_RAID.remove(mob.getUUID());
		raid.escapedMembers.add(mob.getUUID());
		if (key != null)
			removeRaidIfFinished(key, raid);
	}

	/**
	 * Example: 40 original members with 35 dead and 5 escaped reach 40, so the raid ends.
	 */
	private static void removeRaidIfFinished(RaidKey key, RaidState raid) {
		if (raid.deadMembers.size() + raid.escapedMembers.size() < raid.originalMembers.size())
			return;

		// Conditional removes leave alone a newer raid stored under the same key and member
		// mappings that already point elsewhere.
		RAIDS.remove(key, raid);
		for (UUID member : raid.originalMembers)
			MOB_TO_RAID.remove(member, key);
	}

	/**
	 * Runs only while the mob's raid is retreating: it heads away from the structure centre, swims
	 * or jumps into water, breaks blocks when stuck, and discards the mob after it escapes.
	 */
	private static final class CastawayBaseRetreatGoal extends Goal {
		private static final int REPATH_INTERVAL = 10;
		private static final int MOVEMENT_CHECK_INTERVAL = 10;
		/**
		 * Movement is checked every 10 ticks; one failed check (moving under 0.55 blocks) reaches
		 * 10 stuck ticks, after which a block break is tried every 4 ticks.
		 */
		private static final int STUCK_BEFORE_BREAKING = 10;
		private static final int BREAK_INTERVAL = 4;
		private static final double PATH_STEP = 16.0D;
		private static final double MIN_PROGRESS = 0.55D;

		private final PathfinderMob mob;
		private RaidState raid;
		private Vec3 lastProgressPosition;
		private int tickTimer;
		private int stuckTicks;

		private CastawayBaseRetreatGoal(PathfinderMob mob) {
			this.mob = mob;
			this.setFlags(EnumSet.of(Flag.MOVE, Flag.LOOK, Flag.JUMP));
		}

		/**
		 * When no raid mapping exists, the mob's saved retreat tag is used to rebuild one;
		 * evaluating here can itself switch the raid into retreat.
		 */
		@Override
		public boolean canUse() {
			if (!MobConfigHandler.isComplexAIEnabled())
				return false;

			if (!(mob.level() instanceof ServerLevel level))
				return false;

			raid = getRaid(mob);
			if (raid == null) {
				restoreRetreatState(mob, level);
				raid = getRaid(mob);
			}

			if (raid == null)
				return false;

			raid.evaluateRetreat(level);
			return raid.retreating;
		}

		@Override
		public boolean canContinueToUse() {
			// Nothing in this class ever sets retreating back to false, so once running the goal
			// lasts until the mob dies, is removed or complex AI is turned off.
			return MobConfigHandler.isComplexAIEnabled() && raid != null && raid.retreating && mob.isAlive() && !mob.isRemoved();
		}

		/**
		 * Ticking every game tick keeps tickTimer counting real ticks for the 10 and 4 tick
		 * intervals.
		 */
		@Override
		public boolean requiresUpdateEveryTick() {
			return true;
		}

		@Override
		public void start() {
			tickTimer = 0;
			stuckTicks = 0;
			lastProgressPosition = mob.position();
			mob.setTarget(null);
			mob.setAggressive(false);
			mob.setPersistenceRequired();
			// Saving on start keeps the retreat going if the chunk unloads mid-flight.
			saveRetreatState(mob, raid.structureBox);
			// A zero water malus lets the pathfinder route straight through water instead of
			// around it.
			mob.setPathfindingMalus(PathType.WATER, 0.0F);
			mob.setPathfindingMalus(PathType.WATER_BORDER, 0.0F);
			if (mob.isPassenger())
				mob.stopRiding();
			moveAwayFromStructure();
		}

		@Override
		public void tick() {
			if (!(mob.level() instanceof ServerLevel level) || raid == null)
				return;

			mob.setTarget(null);
			mob.setAggressive(false);
			if (mob.isPassenger())
				mob.stopRiding();

			// Distance is measured horizontally from the box edge, not its centre; at 50 blocks or
			// more the mob counts as escaped and is removed from the world.
			if (horizontalDistanceFromBox(mob.position(), raid.structureBox) >= ESCAPE_DISTANCE) {
				markEscaped(mob, raid);
				mob.discard();
				return;
			}

			tickTimer++;
			if (tickTimer % MOVEMENT_CHECK_INTERVAL == 0) {
				double progress = mob.position().distanceTo(lastProgressPosition);
				if (progress < MIN_PROGRESS)
					stuckTicks += MOVEMENT_CHECK_INTERVAL;
				else
					stuckTicks = 0;
				lastProgressPosition = mob.position();
			}

			// Order matters: swimming takes over in water, a reachable water drop ahead takes over
			// on land, and only otherwise is a path set, every 10 ticks or when the last path has
			// finished.
			boolean inWater = mob.isInWaterOrBubble();
			if (inWater) {
				swimAwayFromStructure();
			} else if (enterWaterAhead(level)) {
				mob.setSwimming(false);
			} else if (tickTimer % REPATH_INTERVAL == 0 || mob.getNavigation().isDone()) {
				mob.setSwimming(false);
				moveAwayFromStructure();
			}

			// After a successful break the stuck counter is held at the threshold, so breaking
			// continues every 4 ticks until a movement check shows real progress.
			if (stuckTicks >= STUCK_BEFORE_BREAKING && tickTimer % BREAK_INTERVAL == 0 && breakEscapeObstacle(level)) {
				stuckTicks = STUCK_BEFORE_BREAKING;
				moveAwayFromStructure();
			}
		}

		@Override
		public void stop() {
			mob.getNavigation().stop();
			mob.setSwimming(false);
			if (mob.isAlive() && !mob.isRemoved())
				mob.setAggressive(false);
			// Dropping the raid reference makes the next canUse look it up again.
			this.raid = null;
		}

		/**
		 * Paths toward a point 16 blocks further along the escape direction at the mob's current
		 * height.
		 */
		private void moveAwayFromStructure() {
			if (raid == null)
				return;

			Vec3 away = escapeVector();
			double targetX = mob.getX() + away.x * PATH_STEP;
			double targetZ = mob.getZ() + away.z * PATH_STEP;
			mob.getNavigation().moveTo(targetX, mob.getY(), targetZ, RETREAT_SPEED);
			mob.getLookControl().setLookAt(targetX, mob.getEyeY(), targetZ, 30.0F, 30.0F);
		}

		/**
		 * Aims slightly upward when submerged and slightly downward at the surface to keep the mob
		 * near the top while it swims away.
		 */
		private void swimAwayFromStructure() {
			Vec3 away = escapeVector();
			double targetX = mob.getX() + away.x * PATH_STEP;
			double targetZ = mob.getZ() + away.z * PATH_STEP;
			boolean underWater = mob.isUnderWater();
			double targetY = mob.getY() + (underWater ? 0.3D : -0.12D);
			mob.setSwimming(true);
			mob.getMoveControl().setWantedPosition(targetX, targetY, targetZ, 1.0D);
			Vec3 motion = mob.getDeltaMovement();
			// A small push of 0.028 is added each tick and horizontal speed is capped at 0.22
			// (0.0484 is 0.22 squared).
			Vec3 horizontal = new Vec3(motion.x, 0.0D, motion.z).add(away.scale(0.028D));
			if (horizontal.lengthSqr() > 0.0484D)
				horizontal = horizontal.normalize().scale(0.22D);
			// At the surface, vertical speed is clamped to between -0.04 and -0.012, so an upward
			// 0.1 becomes -0.012; underwater it is at least 0.025 upward.
			double vertical = underWater ? Math.max(motion.y, 0.025D) : Math.max(-0.04D, Math.min(motion.y, -0.012D));
			mob.setDeltaMovement(horizontal.x, vertical, horizontal.z);
			mob.getLookControl().setLookAt(targetX, targetY, targetZ, 30.0F, 30.0F);
		}

		/**
		 * When water lies within four blocks ahead, navigation is dropped and the mob is pushed
		 * directly toward it, hopping at least 0.10 if on the ground; returning true skips
		 * repathing in tick.
		 */
		private boolean enterWaterAhead(ServerLevel level) {
			Vec3 away = escapeVector();
			BlockPos waterPos = findWaterLandingAhead(level, away);
			if (waterPos == null)
				return false;

			Vec3 target = Vec3.atBottomCenterOf(waterPos).add(0.0D, 0.2D, 0.0D);
			Vec3 entryDirection = new Vec3(target.x - mob.getX(), 0.0D, target.z - mob.getZ()).normalize();
			mob.getNavigation().stop();
			mob.getMoveControl().setWantedPosition(target.x, target.y, target.z, 1.25D);
			Vec3 motion = mob.getDeltaMovement();
			Vec3 horizontal = new Vec3(motion.x, 0.0D, motion.z).add(entryDirection.scale(0.11D));
			// 0.09 is 0.30 squared, so horizontal entry speed never exceeds 0.30.
			if (horizontal.lengthSqr() > 0.09D)
				horizontal = horizontal.normalize().scale(0.30D);
			double vertical = mob.onGround() ? Math.max(motion.y, 0.10D) : motion.y;
			mob.setDeltaMovement(horizontal.x, vertical, horizontal.z);
			return true;
		}

		/**
		 * Samples one to four blocks ahead on a centre lane and two lanes offset 0.85 sideways,
		 * scanning down up to six blocks; the nearest forward distance is checked first and the
		 * centre lane before the side lanes.
		 */
		private BlockPos findWaterLandingAhead(ServerLevel level, Vec3 away) {
			Vec3 side = new Vec3(-away.z, 0.0D, away.x);
			double[] sideOffsets = {0.0D, -0.85D, 0.85D};

			for (int forward = 1; forward <= 4; forward++) {
				for (double sideOffset : sideOffsets) {
					double sampleX = mob.getX() + away.x * forward + side.x * sideOffset;
					double sampleZ = mob.getZ() + away.z * forward + side.z * sideOffset;

					for (int drop = 0; drop <= 6; drop++) {
						BlockPos sample = BlockPos.containing(sampleX, mob.getY() - drop, sampleZ);
						if (level.getFluidState(sample).is(FluidTags.WATER))
							return sample;
						// A solid block ends that column's downward scan, since the mob cannot
						// drop through it.
						if (level.getBlockState(sample).blocksMotion())
							break;
					}
				}
			}

			return null;
		}

		/**
		 * Gives a horizontal unit vector from the structure centre to the mob; within 0.1 blocks
		 * of the centre it picks a random direction, which can change on each call.
		 */
		private Vec3 escapeVector() {
			Vec3 center = structureCenter(raid.structureBox);
			Vec3 away = new Vec3(mob.getX() - center.x, 0.0D, mob.getZ() - center.z);
			if (away.lengthSqr() < 0.01D) {
				double angle = mob.getRandom().nextDouble() * Math.PI * 2.0D;
				return new Vec3(Math.cos(angle), 0.0D, Math.sin(angle));
			}

			return away.normalize();
		}

		/**
		 * Needs the mobGriefing rule; tries the candidates in order and stops at the first block
		 * actually destroyed, which is destroyed without drops.
		 */
		private boolean breakEscapeObstacle(ServerLevel level) {
			if (!level.getGameRules().getBoolean(GameRules.RULE_MOBGRIEFING))
				return false;

			Direction direction = escapeDirection();
			Direction left = direction.getCounterClockWise();
			Direction right = direction.getClockWise();
			BlockPos feet = mob.blockPosition();
			BlockPos front = feet.relative(direction);
			BlockPos frontTwo = front.relative(direction);

			// Candidates go from the two-high space in front, to the sides of that space, to two
			// blocks ahead, then the mob's own feet and head space and the block three above the
			// front.
			BlockPos[] candidates = {
				front,
				front.above(),
				front.relative(left),
				front.relative(left).above(),
				front.relative(right),
				front.relative(right).above(),
				frontTwo,
				frontTwo.above(),
				feet,
				feet.above(),
				front.above(2)
			};

			for (BlockPos pos : candidates) {
				if (canBreak(level, pos)) {
					mob.swing(InteractionHand.MAIN_HAND);
					if (level.destroyBlock(pos, false, mob))
						return true;
				}
			}

			return false;
		}

		/**
		 * Snaps the escape direction to the dominant axis; equal offsets pick the Z axis, and zero
		 * offsets give SOUTH.
		 */
		private Direction escapeDirection() {
			Vec3 center = structureCenter(raid.structureBox);
			double dx = mob.getX() - center.x;
			double dz = mob.getZ() - center.z;
			if (Math.abs(dx) > Math.abs(dz))
				return dx >= 0.0D ? Direction.EAST : Direction.WEST;
			return dz >= 0.0D ? Direction.SOUTH : Direction.NORTH;
		}

		/**
		 * Skips air, blocks holding any fluid, blocks with negative destroy speed and any block
		 * with a block entity.
		 */
		private boolean canBreak(ServerLevel level, BlockPos pos) {
			BlockState state = level.getBlockState(pos);
			if (state.isAir() || !state.getFluidState().isEmpty())
				return false;

			if (state.getDestroySpeed(level, pos) < 0.0F)
				return false;

			return level.getBlockEntity(pos) == null;
		}
	}

	/**
	 * The +1 accounts for inclusive maxima: x from 0 to 15 gives a centre of 8.0.
	 */
	private static Vec3 structureCenter(BoundingBox box) {
		return new Vec3((box.minX() + box.maxX() + 1.0D) * 0.5D, (box.minY() + box.maxY() + 1.0D) * 0.5D, (box.minZ() + box.maxZ() + 1.0D) * 0.5D);
	}

	/**
	 * Zero inside the box footprint; for a box spanning x 0 to 15 and a mob at x 70 within its z
	 * range, dx is 70 - 16 = 54, which passes the 50-block escape distance.
	 */
	private static double horizontalDistanceFromBox(Vec3 position, BoundingBox box) {
		double dx = Math.max(Math.max(box.minX() - position.x, 0.0D), position.x - (box.maxX() + 1.0D));
		double dz = Math.max(Math.max(box.minZ() - position.z, 0.0D), position.z - (box.maxZ() + 1.0D));
		return Math.sqrt(dx * dx + dz * dz);
	}

	/**
	 * Castaway membership is this explicit class list; a castaway class missing here is ignored by
	 * every handler and goal in this class.
	 */
	private static boolean isCastaway(LivingEntity entity) {
		return entity instanceof Castaway1Entity || entity instanceof Castaway2Entity || entity instanceof Castaway3Entity || entity instanceof Castaway4Entity
			|| entity instanceof Castaway5Entity || entity instanceof Castaway6Entity || entity instanceof Castaway7Entity
			|| entity instanceof Castaway8Entity || entity instanceof Castaway9Entity || entity instanceof Castaway10Entity
			|| entity instanceof Castaway11Entity || entity instanceof Castaway12Entity || entity instanceof Castawaylvl2Entity
			|| entity instanceof Castawaylvl2model2Entity || entity instanceof Castawaylvl2model3Entity || entity instanceof Castawaylvl2model4Entity
			|| entity instanceof Castawaylvl2model5Entity || entity instanceof Castawaylvl2model6Entity || entity instanceof Castawaylvl2model7Entity
			|| entity instanceof Castawaylvl2model8Entity || entity instanceof Castawaylvl2model9Entity || entity instanceof Castawaylvl2model10Entity
			|| entity instanceof Castawaylvl2model11Entity || entity instanceof Castawaylvl2model12Entity || entity instanceof Castawaylvl3model1Entity
			|| entity instanceof Castawaylvl3model2Entity || entity instanceof Castawaylvl3model3Entity || entity instanceof Castawaylvl3model4Entity
			|| entity instanceof Castawaylvl3model5Entity || entity instanceof Castawaylvl3Model6Entity || entity instanceof Castawaylvl3model7Entity
			|| entity instanceof CastawayLeaderLVL1Entity || entity instanceof CastawayLeaderLVL2Entity || entity instanceof CastawayLeaderLVL3Entity;
	}

	/**
	 * The same 30-member minimum gates raid creation and reinforcement calls.
	 */
	private static final int MIN_BASE_MEMBERS = 30;
	private static final double MEMBER_SEARCH_MARGIN = 32.0D;
	/**
	 * Retreat starts when alive * 100 < initial * 15: with 40 members, 6 alive (600) is not
	 * enough, 5 alive (500) is.
	 */
	private static final int RETREAT_PERCENT = 15;
	private static final double ESCAPE_DISTANCE = 50.0D;
	private static final double RETREAT_SPEED = 1.25D;
	/**
	 * These tag names are written into saved entity data; renaming them orphans data already
	 * stored under the old names.
	 */
	private static final String RETREAT_DATA_TAG = "HostileCivilizationFactionsai3Retreat";
	private static final String REINFORCEMENT_ENTRY_TAG = "HostileCivilizationFactionsai3ReinforcementEntryV2";
	private static final double REINFORCEMENT_MEMBER_MARGIN = 32.0D;
	private static final long REINFORCEMENT_DELAY_TICKS = 200L;

	/**
	 * Shared by the event handlers and every retreat goal and emptied on server stop; RAIDS and
	 * MOB_TO_RAID must be changed together so each member mapping points at a live raid.
	 */
	private static final Map<RaidKey, RaidState> RAIDS = new ConcurrentHashMap<>();
	private static final Map<UUID, RaidKey> MOB_TO_RAID = new ConcurrentHashMap<>();
	private static final Map<UUID, RaidKey> PLAYERS_INSIDE_CASTAWAY_BASE = new ConcurrentHashMap<>();
	private static final Map<UUID, PendingReinforcement> PENDING_REINFORCEMENTS = new ConcurrentHashMap<>();

	/**
	 * Per-structure raid bookkeeping; initialMemberCount is fixed at creation, so later additions
	 * to originalMembers do not move the retreat threshold.
	 */
	private static final class RaidState {
		private final BoundingBox structureBox;
		private final Set<UUID> originalMembers;
		private final Set<UUID> deadMembers = new HashSet<>();
		private final Set<UUID> escapedMembers = new HashSet<>();
		private final int initialMemberCount;

		private long lastAttackGameTime;
		/**
		 * Long.MIN_VALUE marks that no count check has run yet.
		 */
		private long lastCountCheck = Long.MIN_VALUE;
		private boolean retreating;

		private RaidState(BoundingBox structureBox, Set<UUID> members, long gameTime) {
			this.structureBox = structureBox;
			this.originalMembers = new HashSet<>(members);
			this.initialMemberCount = members.size();
			this.lastAttackGameTime = gameTime;
		}

		private static RaidState restored(BoundingBox structureBox, long gameTime) {
			RaidState restored = new RaidState(structureBox, Set.of(), gameTime);
			restored.retreating = true;
			return restored;
		}

		/**
		 * Checks at most once per 20 game ticks and never again once retreating; escaped members
		 * do not reduce the alive count.
		 */
		private void evaluateRetreat(ServerLevel level) {
			if (retreating)
				return;

			long gameTime = level.getGameTime();
			if (lastCountCheck != Long.MIN_VALUE && gameTime - lastCountCheck < 20L)
				return;
			lastCountCheck = gameTime;

			int alive = initialMemberCount - deadMembers.size();
			if (alive * 100 < initialMemberCount * RETREAT_PERCENT) {
				retreating = true;
				orderLoadedSurvivorsToRetreat(level);
			}
		}

		/**
		 * Only members currently loaded in this level are stopped and tagged here; the retreat
		 * itself starts when each mob's goal next passes canUse.
		 */
		private void orderLoadedSurvivorsToRetreat(ServerLevel level) {
			for (UUID memberId : originalMembers) {
				if (deadMembers.contains(memberId) || escapedMembers.contains(memberId))
					continue;

				Entity entity = level.getEntity(memberId);
				if (!(entity instanceof PathfinderMob mob))
					continue;

				mob.setTarget(null);
				mob.setAggressive(false);
				mob.getNavigation().stop();
				mob.setPersistenceRequired();
				saveRetreatState(mob, structureBox);
			}
		}
	}

	/**
	 * Holds the base a reinforcement was queued for, the haunted tier captured at entry and the
	 * game time it is due.
	 */
	private record PendingReinforcement(RaidKey structureKey, int hauntedTier, long arrivalGameTime) {
	}

	/**
	 * Equality over dimension and all six coordinates lets separate structure lookups of the same
	 * base resolve to the same raid.
	 */
	private record RaidKey(ResourceKey<Level> dimension, int minX, int minY, int minZ, int maxX, int maxY, int maxZ) {
		private static RaidKey of(ServerLevel level, BoundingBox box) {
			return new RaidKey(level.dimension(), box.minX(), box.minY(), box.minZ(), box.maxX(), box.maxY(), box.maxZ());
		}

		/**
		 * A string form stored in player persistent data so entry can be compared across reloads,
		 * e.g. minecraft:overworld|0|60|0|15|80|15.
		 */
		private String persistentId() {
			return dimension.location() + "|" + minX + "|" + minY + "|" + minZ + "|" + maxX + "|" + maxY + "|" + maxZ;
		}
	}
}
