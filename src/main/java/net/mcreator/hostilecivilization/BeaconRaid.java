package net.mcreator.hostilecivilization;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.UUID;

import net.mcreator.hostilecivilization.config.MobConfigHandler;
import net.mcreator.hostilecivilization.entity.CastawayLeaderLVL3Entity;
import net.mcreator.hostilecivilization.entity.Castawaylvl2model12Entity;
import net.mcreator.hostilecivilization.entity.Castawaylvl3model1Entity;
import net.mcreator.hostilecivilization.entity.Castawaylvl3model2Entity;
import net.mcreator.hostilecivilization.entity.Castawaylvl3model3Entity;
import net.mcreator.hostilecivilization.entity.Castawaylvl3model7Entity;
import net.mcreator.hostilecivilization.entity.RaiderausEntity;
import net.mcreator.hostilecivilization.init.HostileCivilizationModEntities;
import net.minecraft.ChatFormatting;
import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.ThrownPotion;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.PotionContents;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.saveddata.SavedData;
import net.minecraft.world.level.storage.DimensionDataStorage;
import net.minecraft.world.phys.AABB;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.level.BlockEvent;
import net.neoforged.neoforge.event.level.ExplosionEvent;
import net.neoforged.neoforge.event.tick.ServerTickEvent;

@EventBusSubscriber
public class BeaconRaid {
	/**
	 * All raid state is static and lives only in memory, so only one raid can run on the server at
	 * a time and an active raid does not survive a restart; only the raidOccurred flag in
	 * BeaconRaidStatusData is saved.
	 */
	private static boolean raidActive = false;
	private static ServerLevel raidLevel;
	private static BlockPos raidCenter;
	private static BlockPos beaconPos;
	private static int raidWave = 0;
	private static int raidMobsRemaining = 0;
	private static long lastWaveSpawnTime = 0;
	private static UUID raidPlayerUUID = null;
	private static final long TIME_BETWEEN_WAVES = 1200L; // 60 seconds
	private static final long TIME_BEFORE_FIRST_WAVE_IN_SECONDS = 20L;
	private static final long RAID_CHECK_INTERVAL = 200L; // 10 seconds
	private static long lastRaidCheckTime = 0;
	private static final int RAID_CHANCE_PERCENT = 75;
	private static final int BEACON_SEARCH_RADIUS = 40;
	private static final int MAX_Y_SPAWN_DIFFERENCE = 5; // Maximum Y spawn difference from raid center
	private static long raidGlobalCooldownEndTime = 0;
	private static final long RAID_GLOBAL_COOLDOWN_MINUTES = 45;
	private static final long RAID_GLOBAL_COOLDOWN_TICKS = RAID_GLOBAL_COOLDOWN_MINUTES * 20 * 60;
	private static boolean beaconDestroyed = false; // Flag to track if beacon was destroyed
	private static boolean poisonRainTriggered = false; // Flag to track if poison rain was triggered
	private static boolean firstWaveSpawned = false; // Flag to track if first wave has spawned
	private static boolean waitingMessageShown = false; // Flag to track if "waiting for wave" message was shown
	private static final int MAX_DISTANCE_FROM_BEACON = 199; // Maximum distance from beacon

	/**
	 * A logout by the defender counts as desertion. The beacon is still destroyed even though the
	 * player is gone.
	 */
	@SubscribeEvent
	public static void onPlayerLogout(PlayerEvent.PlayerLoggedOutEvent event) {
		// Check if the player is the one defending the beacon
		if (raidActive && raidPlayerUUID != null && event.getEntity().getUUID().equals(raidPlayerUUID)) {
			Player player = event.getEntity();

			// Announcement of defeat for the player during attack
			if (raidLevel != null) {
				raidLevel.getServer().getPlayerList().broadcastSystemMessage(Component.literal(" ").append(Component.literal("DESERTION!").withStyle(ChatFormatting.RED, ChatFormatting.BOLD)).append(Component.literal("\n")).append(Component.literal("YOU FAILED TO DEFEND YOUR BEACON!").withStyle(ChatFormatting.DARK_RED, ChatFormatting.ITALIC)).append(Component.literal("\n")).append(Component.literal(player.getName().getString() + " fled from the battlefield!").withStyle(ChatFormatting.GRAY)).append(Component.literal("The Castaways have won!").withStyle(ChatFormatting.RED, ChatFormatting.ITALIC)).append(Component.literal("\n")), false);
			}

			// Must run before resetRaid, which nulls raidLevel and beaconPos; with either null the
			// beacon could not be found or destroyed.
			removeBeaconFromPlayer(player);
			// Store level reference before the reset clears it
			ServerLevel levelToSave = raidLevel;
			resetRaid();
			// Mark raid as completed (global)
			markRaidAsCompleted(levelToSave);
		}
	}

	@SubscribeEvent
	public static void onBlockBreak(BlockEvent.BreakEvent event) {
		// Prevent breaking the beacon or its pyramid during a raid
		if (raidActive && beaconPos != null) {
			// Check if the broken block is the beacon or part of the pyramid
			if (event.getPos().equals(beaconPos)) {
				// A break event can carry no player, so the message is skipped but the cancel
				// still applies.
				if (event.getPlayer() != null) {
					event.getPlayer().sendSystemMessage(Component.literal("You cannot break the beacon during the raid!").withStyle(ChatFormatting.RED, ChatFormatting.BOLD));
				}
				// Cancelling keeps the block in place. Any player, not only the defender, is
				// blocked.
				event.setCanceled(true);
				return;
			}

			// Check if the block is part of the beacon pyramid
			if (isPartOfBeaconPyramid(event.getPos())) {
				if (event.getPlayer() != null) {
					event.getPlayer().sendSystemMessage(Component.literal("You cannot break the beacon pyramid during the raid!").withStyle(ChatFormatting.RED, ChatFormatting.BOLD));
				}
				event.setCanceled(true);
			}
		}
	}

	@SubscribeEvent
	public static void onExplosion(ExplosionEvent.Detonate event) {
		// Prevent explosions from breaking the beacon or its pyramid
		if (raidActive && beaconPos != null) {
			// Remove beacon and pyramid blocks from the explosion list
			event.getAffectedBlocks().removeIf(pos -> {
				if (pos.equals(beaconPos)) {
					return true; // Prevent beacon destruction
				}
				// Removing positions from the affected list leaves the explosion itself intact and
				// only spares these blocks.
				return isPartOfBeaconPyramid(pos); // Prevent pyramid destruction
			});
		}
	}

	/**
	 * Check if a position is part of the beacon pyramid
	 */
	private static boolean isPartOfBeaconPyramid(BlockPos pos) {
		// The protected area is four layers below the beacon, layer n a square of half-width n:
		// 3x3, 5x5, 7x7, 9x9, or 9 + 25 + 49 + 81 = 164 positions. Any block there is protected,
		// whatever its material.
		if (beaconPos == null)
			return false;

		// Check if the position is part of the pyramid below the beacon
		for (int level = 1; level <= 4; level++) {
			BlockPos levelPos = beaconPos.below(level);
			for (int x = -level; x <= level; x++) {
				for (int z = -level; z <= level; z++) {
					if (pos.equals(levelPos.offset(x, 0, z))) {
						return true;
					}
				}
			}
		}
		return false;
	}

	/**
	 * Main method for checking and managing beacon raid
	 */
	@SubscribeEvent
	public static void onServerTick(ServerTickEvent.Post event) {
		// Check if a raid is active
		if (raidActive && raidLevel != null && raidCenter != null) {
			// Check beacon integrity
			checkBeaconIntegrity();

			// Check distance from beacon
			if (raidPlayerUUID != null && beaconPos != null) {
				// Null when the defender is offline; then the distance check is skipped for this
				// tick.
				ServerPlayer player = raidLevel.getServer().getPlayerList().getPlayer(raidPlayerUUID);

				if (player != null) {
					// Calculate distance from beacon
					double distanceSq = player.blockPosition().distSqr(beaconPos);
					// Straight-line 3D distance between block positions, so vertical movement
					// counts too. Anything over 199 blocks ends the raid. A defender in another
					// dimension counts as out of range.
					double distance = (player.level() == raidLevel) ? Math.sqrt(distanceSq) : Double.MAX_VALUE;

					// If player has moved too far from beacon, cancel raid
					if (distance > MAX_DISTANCE_FROM_BEACON) {

						raidLevel.getServer().getPlayerList().broadcastSystemMessage(Component.literal(" ").append(Component.literal("DESERTION!").withStyle(ChatFormatting.RED, ChatFormatting.BOLD)).append(Component.literal("\n")).append(Component.literal("YOU FAILED TO DEFEND YOUR BEACON!").withStyle(ChatFormatting.DARK_RED, ChatFormatting.ITALIC)).append(Component.literal("\n")).append(Component.literal(player.getName().getString() + " fled from the battlefield!").withStyle(ChatFormatting.GRAY)).append(Component.literal("The Castaways have won!").withStyle(ChatFormatting.RED, ChatFormatting.ITALIC)).append(Component.literal("\n")), false);

						removeBeaconFromPlayer(player);
						// Store level reference before the reset clears it
						ServerLevel levelToSave = raidLevel;
						resetRaid();
						// Mark raid as completed (global)
						markRaidAsCompleted(levelToSave);
						return;
					}
				}
			}

			// Update mob counter
			updateRaidMobsRemaining();

			// Wave 3 is the poison rain, triggered once the field is clear
			if (raidWave == 3 && raidMobsRemaining <= 0 && firstWaveSpawned && !poisonRainTriggered) {
				// Set before the delayed task is queued so the ticks during the 200-tick wait
				// don't trigger the rain again. raidWave stays 3 during that wait, and the check
				// below skips wave 3, so no wave advance happens meanwhile.
				poisonRainTriggered = true;

				raidLevel.getServer().getPlayerList().broadcastSystemMessage(Component.literal(" ").append(Component.literal("\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550").withStyle(ChatFormatting.DARK_GREEN, ChatFormatting.BOLD)).append(Component.literal("\n")).append(Component.literal(" WARNING! POISON RAIN! ").withStyle(ChatFormatting.DARK_PURPLE, ChatFormatting.BOLD, ChatFormatting.UNDERLINE)).append(Component.literal("\n")).append(Component.literal("250 poison potions falling from the sky!").withStyle(ChatFormatting.GREEN, ChatFormatting.ITALIC)).append(Component.literal("\n")).append(Component.literal("\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550").withStyle(ChatFormatting.DARK_GREEN, ChatFormatting.BOLD)), false);
				// Spawn poison potions first
				spawnPoisonPotionRain();

				// Wait 10 seconds then start wave 4
				HostileCivilizationMod.queueServerWork(200, () -> {
					// Checked again because the raid may have been reset during the 200-tick
					// delay.
					if (raidActive) {
						raidWave = 4;
						spawnRaidWave(4);
						lastWaveSpawnTime = System.currentTimeMillis();
						waitingMessageShown = false; // Reset flag for next wave
					}
				});
			}

			// If no mobs remain
			if (raidMobsRemaining <= 0 && firstWaveSpawned && raidWave != 3) {
				// Show "waiting for next wave" message (only once)
				if (!waitingMessageShown) {
					raidLevel.getServer().getPlayerList().broadcastSystemMessage(Component.literal(" ").append(Component.literal("\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550").withStyle(ChatFormatting.GREEN, ChatFormatting.BOLD)).append(Component.literal("\n")).append(Component.literal("All Castaways from current wave defeated!").withStyle(ChatFormatting.YELLOW, ChatFormatting.BOLD)).append(Component.literal("\n")).append(Component.literal("Waiting for next wave...").withStyle(ChatFormatting.GRAY, ChatFormatting.ITALIC)).append(Component.literal("\n")).append(Component.literal("\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550").withStyle(ChatFormatting.GREEN, ChatFormatting.BOLD)), false);
					waitingMessageShown = true;
				}

				// Check if next wave can be spawned
				// First wave has 20 seconds waiting, subsequent waves have 1 minute
				long requiredTime = (raidWave == 0) ? TIME_BEFORE_FIRST_WAVE_IN_SECONDS * 1000L : TIME_BETWEEN_WAVES * 50L;
				// The wait counts from the previous wave's spawn, not from when it was cleared, so
				// a wave that took longer than 60 s to clear is followed at once.
				// TIME_BETWEEN_WAVES is in ticks: 1200 * 50 ms = 60000 ms.
				if (System.currentTimeMillis() - lastWaveSpawnTime >= requiredTime) {
					raidWave++;
					// Wave 3 never spawns mobs here. When raidWave reaches 3 neither branch runs,
					// and on the next tick the poison rain branch above takes over because the
					// field is still clear.
					if (raidWave <= getMaxRaidWaves() && raidWave != 3) {
						spawnRaidWave(raidWave);
						lastWaveSpawnTime = System.currentTimeMillis();
						waitingMessageShown = false; // Reset flag for next wave
					} else if (raidWave > getMaxRaidWaves()) {
						// All waves defeated - VICTORY!

						raidLevel.getServer().getPlayerList().broadcastSystemMessage(Component.literal(" ").append(Component.literal("\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550").withStyle(ChatFormatting.GOLD, ChatFormatting.BOLD)).append(Component.literal("\n")).append(Component.literal("VICTORY!").withStyle(ChatFormatting.YELLOW, ChatFormatting.BOLD)).append(Component.literal("\n")).append(Component.literal("The Castaways have been defeated!").withStyle(ChatFormatting.GREEN, ChatFormatting.ITALIC)).append(Component.literal("\n")).append(Component.literal("Your beacon is safe!").withStyle(ChatFormatting.AQUA, ChatFormatting.BOLD)).append(Component.literal("\n")).append(Component.literal("\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550").withStyle(ChatFormatting.GOLD, ChatFormatting.BOLD)), false);

						// Mark raid as completed (global)
						ServerLevel levelToSave = raidLevel;
						// Both the completion mark and the reward must come before resetRaid,
						// because they read raidLevel and raidPlayerUUID, which resetRaid clears.
						markRaidAsCompleted(levelToSave);

						giveBeaconReward();
						resetRaid();
					}
				}
			}
		} else {
			// Check for possibility to start raid only every 10 seconds
			if (System.currentTimeMillis() - lastRaidCheckTime >= 10000L) {
				lastRaidCheckTime = System.currentTimeMillis();
				checkAndStartBeaconRaid(event.getServer().getAllLevels());
			}
		}
	}

	@SubscribeEvent
	public static void onLivingDeath(LivingDeathEvent event) {
		// Check if active raid involves this player
		if (raidActive && raidLevel != null && raidCenter != null && event.getEntity() instanceof ServerPlayer && raidPlayerUUID != null && event.getEntity().getUUID().equals(raidPlayerUUID)) {
			ServerPlayer player = (ServerPlayer) event.getEntity();

			// Announcement of defeat
			raidLevel.getServer().getPlayerList().broadcastSystemMessage(Component.literal(" ").append(Component.literal("\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550").withStyle(ChatFormatting.DARK_RED, ChatFormatting.BOLD)).append(Component.literal("\n")).append(Component.literal("DEFEAT").withStyle(ChatFormatting.RED, ChatFormatting.BOLD)).append(Component.literal("\n")).append(Component.literal("YOU FAILED TO DEFEND YOUR BEACON!").withStyle(ChatFormatting.DARK_RED, ChatFormatting.ITALIC)).append(Component.literal("\n")).append(Component.literal("The Castaways have won!").withStyle(ChatFormatting.GRAY)).append(Component.literal("\n")).append(Component.literal("The Castaways are destroying your beacon!").withStyle(ChatFormatting.RED, ChatFormatting.ITALIC)).append(Component.literal("\n")).append(Component.literal("\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550").withStyle(ChatFormatting.DARK_RED, ChatFormatting.BOLD)), false);

			// Store level reference for marking raid as completed
			ServerLevel levelToSave = raidLevel;

			removeBeaconFromPlayer(player);
			resetRaid();
			// Mark raid as completed (global)
			markRaidAsCompleted(levelToSave);
		}
	}

	/**
	 * Remove beacon from player and destroy its pyramid
	 */
	private static void removeBeaconFromPlayer(Player player) {
		if (player == null || raidLevel == null)
			return;

		// If we have beacon position, destroy it and its pyramid
		if (beaconPos != null) {
			BlockState state = raidLevel.getBlockState(beaconPos);
			// Only destroys when the block is still a beacon; otherwise the player gets the
			// "couldn't find" message instead.
			if (state.getBlock() == Blocks.BEACON) {
				destroyBeaconAndPyramid(beaconPos, player);
				return;
			}
		}

		// Message if beacon not found
		player.sendSystemMessage(Component.literal("The Castaways couldn't find your beacon!").withStyle(ChatFormatting.YELLOW, ChatFormatting.ITALIC));
	}

	/**
	 * Destroy beacon and its pyramid
	 */
	private static void destroyBeaconAndPyramid(BlockPos beaconPosition, Player player) {
		// Destroy beacon block and set to air
		raidLevel.destroyBlock(beaconPosition, false);

		// Destroy pyramid blocks (4 levels)
		int blocksDestroyed = 0;
		for (int level = 1; level <= 4; level++) {
			BlockPos levelPos = beaconPosition.below(level);

			// Each level forms a square of different sizes
			// Level 1: 3x3, Level 2: 5x5, Level 3: 7x7, Level 4: 9x9
			for (int x = -level; x <= level; x++) {
				for (int z = -level; z <= level; z++) {
					BlockPos checkPos = levelPos.offset(x, 0, z);
					BlockState state = raidLevel.getBlockState(checkPos);

					// Destroy if it's one of the valid base materials
					if (state.getBlock() == Blocks.IRON_BLOCK || state.getBlock() == Blocks.GOLD_BLOCK || state.getBlock() == Blocks.DIAMOND_BLOCK || state.getBlock() == Blocks.EMERALD_BLOCK || state.getBlock() == Blocks.NETHERITE_BLOCK) {
						raidLevel.destroyBlock(checkPos, true); // Drop items
						blocksDestroyed++;
					}
				}
			}
		}

		player.sendSystemMessage(Component.literal("The Castaways destroyed your beacon!").withStyle(ChatFormatting.RED, ChatFormatting.BOLD));
	}

	/**
	 * Class for saving raid status - GLOBAL FOR THE ENTIRE SERVER
	 */
	public static class BeaconRaidStatusData extends SavedData {
		/**
		 * Raid status kept in the overworld's data storage under one key, so it is shared by every
		 * dimension. Every ending (victory, defeat, desertion, logout, destroyed beacon) sets it
		 * to true, and both checkAndStartBeaconRaid and startBeaconRaid refuse to start once it is
		 * true, so a world gets at most one beacon raid.
		 */
		private boolean raidOccurred = false;
		public static BeaconRaidStatusData load(CompoundTag tag, HolderLookup.Provider provider) {
			BeaconRaidStatusData data = new BeaconRaidStatusData();
			data.raidOccurred = tag.getBoolean("BeaconRaidOccurred");
			return data;
		}

		public CompoundTag save(CompoundTag tag, HolderLookup.Provider provider) {
			tag.putBoolean("BeaconRaidOccurred", raidOccurred);
			return tag;
		}

		public boolean hasRaidOccurred() {
			return raidOccurred;
		}

		public void setRaidOccurred(boolean occurred) {
			this.raidOccurred = occurred;
			this.setDirty();
		}
	}

	private static boolean hasRaidOccurred(ServerLevel level) {
		DimensionDataStorage storage = level.getServer().overworld().getDataStorage();
		// Passing null as the data fixer type means this saved data is not run through data
		// fixing.
		BeaconRaidStatusData data = storage.computeIfAbsent(new SavedData.Factory<>(BeaconRaidStatusData::new, BeaconRaidStatusData::load, null), "hostile_civilization_beacon_raid_status");
		return data.hasRaidOccurred();
	}

	/**
	 * Mark raid as completed - GLOBALLY FOR ENTIRE SERVER
	 */
	private static void markRaidAsCompleted(ServerLevel level) {
		if (level == null)
			return;
		DimensionDataStorage storage = level.getServer().overworld().getDataStorage();
		BeaconRaidStatusData data = storage.computeIfAbsent(new SavedData.Factory<>(BeaconRaidStatusData::new, BeaconRaidStatusData::load, null), "hostile_civilization_beacon_raid_status");
		data.setRaidOccurred(true);
		data.setDirty();

	}

	/**
	 * Runs every tick. Any change of the block at beaconPos away from a beacon, by any cause, ends
	 * the raid as a defeat.
	 */
	private static void checkBeaconIntegrity() {
		if (beaconPos != null && raidLevel != null) {
			BlockState beaconState = raidLevel.getBlockState(beaconPos);
			if (beaconState.getBlock() != Blocks.BEACON) {
				beaconDestroyed = true;

				// Store level reference for marking raid as completed
				ServerLevel levelToSave = raidLevel;

				// Show defeat message
				raidLevel.getServer().getPlayerList().broadcastSystemMessage(Component.literal(" ").append(Component.literal("\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550").withStyle(ChatFormatting.DARK_RED, ChatFormatting.BOLD)).append(Component.literal("\n")).append(Component.literal("DEFEAT - BEACON DESTROYED!").withStyle(ChatFormatting.RED, ChatFormatting.BOLD)).append(Component.literal("\n")).append(Component.literal("The Castaways destroyed the beacon!").withStyle(ChatFormatting.DARK_RED, ChatFormatting.ITALIC)).append(Component.literal("\n")).append(Component.literal("\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550").withStyle(ChatFormatting.DARK_RED, ChatFormatting.BOLD)), false);

				resetRaid();
				// Mark raid as completed (global)
				markRaidAsCompleted(levelToSave);
			}
		}
	}

	private static void updateRaidMobsRemaining() {
		if (!raidActive || raidLevel == null || raidCenter == null)
			return;
		// Search a wide area around the raid center
		AABB searchBox = new AABB(raidCenter.getX() - 150, raidCenter.getY() - 50, raidCenter.getZ() - 150, raidCenter.getX() + 150, raidCenter.getY() + 50, raidCenter.getZ() + 150);

		// The search box spans ±150 blocks horizontally and ±50 vertically around the beacon.
		List<LivingEntity> currentRaidMobs = raidLevel.getEntitiesOfClass(LivingEntity.class, searchBox, entity -> (entity instanceof Castawaylvl3model1Entity || entity instanceof Castawaylvl3model2Entity || entity instanceof Castawaylvl3model3Entity || entity instanceof Castawaylvl3model7Entity || entity instanceof Castawaylvl2model12Entity || entity instanceof RaiderausEntity || entity instanceof CastawayLeaderLVL3Entity) && entity.isAlive());

		raidMobsRemaining = currentRaidMobs.size();

		if (raidMobsRemaining > 0 && raidWave > 0) {
			// The true flag sends this to the action bar rather than chat. It is refreshed every
			// tick while mobs remain.
			raidLevel.getServer().getPlayerList().broadcastSystemMessage(Component.literal("Enemies remaining: ").withStyle(ChatFormatting.RED, ChatFormatting.BOLD).append(Component.literal(String.valueOf(raidMobsRemaining)).withStyle(ChatFormatting.YELLOW, ChatFormatting.BOLD)), true);
		}
	}

	private static void checkAndStartBeaconRaid(Iterable<ServerLevel> levels) {
		// Check if beacon raid is enabled
		if (!MobConfigHandler.isBeaconRaidEnabled()) {
			return;
		}

		// Check global raid cooldown
		if (System.currentTimeMillis() < raidGlobalCooldownEndTime) {
			return;
		}
		// 75% chance per check. With about one check every 10 s, an eligible player near a beacon
		// is usually picked up within a few checks.
		Random random = new Random();
		// Roll to determine if raid should happen at all
		if (random.nextInt(100) >= RAID_CHANCE_PERCENT) {
			return;
		}
		for (ServerLevel level : levels) {
			// Check only overworld
			if (level.dimension() == Level.OVERWORLD) {
				// Check if raid has already occurred (GLOBALLY)
				if (hasRaidOccurred(level)) {
					continue;
				}
				// The first player in iteration order who has the beacon advancement and a beacon
				// within range becomes the defender. Only that player's death, logout or distance
				// ends the raid.
				for (ServerPlayer player : level.players()) {
					// Check advancement
					AdvancementHolder beaconatorAdvancement = player.getServer().getAdvancements().get(ResourceLocation.parse("minecraft:nether/create_beacon"));

					if (beaconatorAdvancement == null || !player.getAdvancements().getOrStartProgress(beaconatorAdvancement).isDone()) {
						continue;
					}
					// Search for beacon in vicinity
					BlockPos playerPos = player.blockPosition();
					// Scans a full cube, (2*40+1)^3 = 531441 block lookups per qualifying player
					// per check. It returns the first beacon in x, y, z loop order, not the
					// nearest one.
					BlockPos foundBeacon = findNearbyBeacon(level, playerPos, BEACON_SEARCH_RADIUS);
					if (foundBeacon != null) {
						// Beacon and advancement found! Start raid
						startBeaconRaid(level, foundBeacon, player.getUUID());
						return;
					}
				}
			}
		}
	}

	private static BlockPos findNearbyBeacon(ServerLevel level, BlockPos playerPos, int radius) {
		// Search for beacons in limited radius around player
		for (int x = -radius; x <= radius; x++) {
			for (int y = -radius; y <= radius; y++) {
				for (int z = -radius; z <= radius; z++) {
					BlockPos checkPos = playerPos.offset(x, y, z);
					if (level.getBlockState(checkPos).getBlock() == Blocks.BEACON) {
						return checkPos;
					}
				}
			}
		}
		return null;
	}

	public static void startBeaconRaid(ServerLevel level, BlockPos beacon, UUID playerUUID) {
		// Public entry point, so it repeats the guards: no second concurrent raid and none after
		// one has occurred.
		if (raidActive || hasRaidOccurred(level)) {
			return;
		}

		raidActive = true;
		raidLevel = level;
		beaconPos = beacon;
		// Mob spawning, the mob search box and the poison rain are all centered on the beacon
		// itself.
		raidCenter = beacon; // Use beacon position directly
		raidWave = 0;
		raidMobsRemaining = 0;
		raidPlayerUUID = playerUUID;
		beaconDestroyed = false; // Reset flag
		poisonRainTriggered = false; // Reset flag
		firstWaveSpawned = false; // Reset flag
		waitingMessageShown = false; // Reset flag
		// Set here, but the tick loop only uses it after wave 1, whose spawn resets it.
		lastWaveSpawnTime = System.currentTimeMillis(); // Start preparation countdown

		// First message - tension
		raidLevel.getServer().getPlayerList().broadcastSystemMessage(Component.literal(" ").append(Component.literal("\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550").withStyle(ChatFormatting.GOLD, ChatFormatting.BOLD)).append(Component.literal("\n")).append(Component.literal(" WARNING ").withStyle(ChatFormatting.YELLOW, ChatFormatting.BOLD, ChatFormatting.UNDERLINE)).append(Component.literal("\n")).append(Component.literal("The beacon's light has caught the attention of the Castaways!").withStyle(ChatFormatting.WHITE, ChatFormatting.ITALIC)).append(Component.literal("\n")).append(Component.literal("Get ready for the raid!").withStyle(ChatFormatting.RED, ChatFormatting.BOLD)).append(Component.literal("\n")).append(Component.literal("\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550").withStyle(ChatFormatting.GOLD, ChatFormatting.BOLD)), false);
		// Second message - active raid after 10 seconds
		HostileCivilizationMod.queueServerWork(200, () -> {
			if (raidActive) {

				raidLevel.getServer().getPlayerList().broadcastSystemMessage(Component.literal(" ").append(Component.literal("\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550").withStyle(ChatFormatting.DARK_RED, ChatFormatting.BOLD)).append(Component.literal("\n")).append(Component.literal(" BEACON RAID! ").withStyle(ChatFormatting.RED, ChatFormatting.BOLD, ChatFormatting.UNDERLINE)).append(Component.literal("\n")).append(Component.literal("Castaways are attacking your beacon!").withStyle(ChatFormatting.DARK_RED, ChatFormatting.ITALIC)).append(Component.literal("\n")).append(Component.literal("DEFEND IT AT ALL COSTS!").withStyle(ChatFormatting.YELLOW, ChatFormatting.BOLD)).append(Component.literal("\n")).append(Component.literal("Location: ").withStyle(ChatFormatting.GRAY)).append(Component.literal(beacon.toShortString()).withStyle(ChatFormatting.WHITE)).append(Component.literal("\n")).append(Component.literal("\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550").withStyle(ChatFormatting.DARK_RED, ChatFormatting.BOLD)), false);

				// Wait 10 more seconds then start first wave
				HostileCivilizationMod.queueServerWork(200, () -> {
					if (raidActive) {
						raidWave = 1;
						spawnRaidWave(1);
						firstWaveSpawned = true;
						lastWaveSpawnTime = System.currentTimeMillis(); // Record time for first wave spawn
					}
				});
			}
		});
	}

	/**
	 * Spawn rain of poison potions for wave 3 at raid location
	 */
	private static void spawnPoisonPotionRain() {
		Random random = new Random();

		// Spawn exactly 250 poison potions
		for (int i = 0; i < 250; i++) {
			// Random position within 25 blocks of raid center
			double offsetX = (random.nextDouble() - 0.5) * 50; // -25 to +25 blocks
			double offsetZ = (random.nextDouble() - 0.5) * 50;

			// Start position: 50 blocks above raid center
			BlockPos spawnPos = new BlockPos((int) (raidCenter.getX() + offsetX), raidCenter.getY() + 50 + random.nextInt(10), (int) (raidCenter.getZ() + offsetZ));

			// Create ThrownPotion entity
			ThrownPotion potion = new ThrownPotion(raidLevel, spawnPos.getX() + 0.5, spawnPos.getY(), spawnPos.getZ() + 0.5);

			// Set poison potion
			ItemStack potionStack = new ItemStack(Items.SPLASH_POTION);
			potionStack.set(DataComponents.POTION_CONTENTS, new PotionContents(Potions.POISON));
			potion.setItem(potionStack);

			// Set downward velocity
			potion.setDeltaMovement((random.nextDouble() - 0.5) * 0.2, -0.5, (random.nextDouble() - 0.5) * 0.2);

			// Add to world
			raidLevel.addFreshEntity(potion);
		}
	}

	private static void spawnRaidWave(int wave) {
		List<EntityType<? extends PathfinderMob>> mobsToSpawn = new ArrayList<>();
		Random random = new Random();

		int mobsInWave = getMobsForWave(wave);
		int raiderausCount = 0;

		// Final wave additionally spawns the Castaway Leader
		if (wave == 6) {
			// Get player position to spawn boss near the player defending the beacon
			ServerPlayer player = raidLevel.getServer().getPlayerList().getPlayer(raidPlayerUUID);
			// Falls back to the beacon position when the defender is offline.
			BlockPos playerPos = (player != null) ? player.blockPosition() : raidCenter;

			// Spawn boss at player position + (15, 0, 15)
			BlockPos bossSpawnPos = findGround(raidLevel, playerPos.offset(15, 0, 15), 5);
			if (bossSpawnPos == null) {
				bossSpawnPos = playerPos.offset(15, 0, 15);
			}

			CastawayLeaderLVL3Entity boss = HostileCivilizationModEntities.CASTAWAY_LEADER_LVL_3.get().create(raidLevel);
			if (boss != null) {
				boss.setPos(bossSpawnPos.getX() + 0.5, bossSpawnPos.getY(), bossSpawnPos.getZ() + 0.5);
				boss.finalizeSpawn(raidLevel, raidLevel.getCurrentDifficultyAt(bossSpawnPos), MobSpawnType.EVENT, null);
				boss.setPersistenceRequired();
				// 999999 ticks is about 13.9 hours. Ambient true and visible false mean no effect
				// particles.
				boss.addEffect(new MobEffectInstance(MobEffects.GLOWING, 999999, 0, true, false));

				// All existing target goals are cleared so the only target is the nearest player,
				// with the line-of-sight requirement enabled by the true argument.
				boss.targetSelector.removeAllGoals(goal -> true);
				boss.targetSelector.addGoal(1, new NearestAttackableTargetGoal<>(boss, Player.class, true));

				raidLevel.addFreshEntity(boss);
			}

			// Special message for boss wave
			raidLevel.getServer().getPlayerList().broadcastSystemMessage(Component.literal(" ").append(Component.literal("\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550").withStyle(ChatFormatting.DARK_PURPLE, ChatFormatting.BOLD)).append(Component.literal("\n")).append(Component.literal("FINAL WAVE!").withStyle(ChatFormatting.RED, ChatFormatting.BOLD, ChatFormatting.UNDERLINE)).append(Component.literal("\n")).append(Component.literal("CASTAWAY LEADER IS HERE!").withStyle(ChatFormatting.DARK_RED, ChatFormatting.ITALIC)).append(Component.literal("\n")).append(Component.literal(mobsInWave + " enemies to defeat!").withStyle(ChatFormatting.YELLOW, ChatFormatting.BOLD)).append(Component.literal("\n")).append(Component.literal("\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550").withStyle(ChatFormatting.DARK_PURPLE, ChatFormatting.BOLD)), false);
		} else {
			// Normal waves
			raidLevel.getServer().getPlayerList().broadcastSystemMessage(Component.literal(" ").append(Component.literal("\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550").withStyle(ChatFormatting.GOLD, ChatFormatting.BOLD)).append(Component.literal("\n")).append(Component.literal("WAVE ").withStyle(ChatFormatting.RED, ChatFormatting.BOLD)).append(Component.literal(String.valueOf(wave)).withStyle(ChatFormatting.YELLOW, ChatFormatting.BOLD)).append(Component.literal("\n")).append(Component.literal(mobsInWave + " Castaways incoming!").withStyle(ChatFormatting.DARK_RED, ChatFormatting.ITALIC)).append(Component.literal("\n")).append(Component.literal("\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550").withStyle(ChatFormatting.GOLD, ChatFormatting.BOLD)), false);
		}

		for (int i = 0; i < mobsInWave; i++) {
			// Wave 4 spawns only the lvl2 model 12 type. Waves 5 and 6 spawn exactly one Raideraus
			// and then pick from five types. Every other wave picks from the four lvl3 types.
			if (wave == 4) {
				// WAVE 4: ONLY Castawaylvl2model12 mobs
				mobsToSpawn.add(HostileCivilizationModEntities.CASTAWAYLVL_2MODEL_12.get());
			} else if (wave == 5) {
				// WAVE 5: Castaways with ONE Raideraus included
				if (raiderausCount < 1) {
					mobsToSpawn.add(HostileCivilizationModEntities.RAIDERAUS.get());
					raiderausCount++;
				} else {
					int mobType = random.nextInt(5);
					switch (mobType) {
					case 0:
						mobsToSpawn.add(HostileCivilizationModEntities.CASTAWAYLVL_3MODEL_1.get());
						break;
					case 1:
						mobsToSpawn.add(HostileCivilizationModEntities.CASTAWAYLVL_3MODEL_2.get());
						break;
					case 2:
						mobsToSpawn.add(HostileCivilizationModEntities.CASTAWAYLVL_3MODEL_3.get());
						break;
					case 3:
						mobsToSpawn.add(HostileCivilizationModEntities.CASTAWAYLVL_3MODEL_7.get());
						break;
					case 4:
						mobsToSpawn.add(HostileCivilizationModEntities.CASTAWAYLVL_2MODEL_12.get());
						break;
					}
				}
			} else if (wave == 6) {
				// WAVE 6: same mix as wave 5, alongside the Castaway Leader
				if (raiderausCount < 1) {
					mobsToSpawn.add(HostileCivilizationModEntities.RAIDERAUS.get());
					raiderausCount++;
				} else {
					int mobType = random.nextInt(5);
					switch (mobType) {
					case 0:
						mobsToSpawn.add(HostileCivilizationModEntities.CASTAWAYLVL_3MODEL_1.get());
						break;
					case 1:
						mobsToSpawn.add(HostileCivilizationModEntities.CASTAWAYLVL_3MODEL_2.get());
						break;
					case 2:
						mobsToSpawn.add(HostileCivilizationModEntities.CASTAWAYLVL_3MODEL_3.get());
						break;
					case 3:
						mobsToSpawn.add(HostileCivilizationModEntities.CASTAWAYLVL_3MODEL_7.get());
						break;
					case 4:
						mobsToSpawn.add(HostileCivilizationModEntities.CASTAWAYLVL_2MODEL_12.get());
						break;
					}
				}
			} else {
				// Random mobs from available types for other waves
				int mobType = random.nextInt(4);
				switch (mobType) {
				case 0:
					mobsToSpawn.add(HostileCivilizationModEntities.CASTAWAYLVL_3MODEL_1.get());
					break;
				case 1:
					mobsToSpawn.add(HostileCivilizationModEntities.CASTAWAYLVL_3MODEL_2.get());
					break;
				case 2:
					mobsToSpawn.add(HostileCivilizationModEntities.CASTAWAYLVL_3MODEL_3.get());
					break;
				case 3:
					mobsToSpawn.add(HostileCivilizationModEntities.CASTAWAYLVL_3MODEL_7.get());
					break;
				}
			}
		}
		// Spawn mobs in valid positions near raid center
		for (EntityType<? extends PathfinderMob> mobType : mobsToSpawn) {
			BlockPos spawnPos = null;
			int attempts = 0;
			int maxAttempts = 30;
			while (spawnPos == null && attempts < maxAttempts) {
				// Random position within 15-40 blocks radius around beacon
				double angle = random.nextDouble() * 2 * Math.PI;
				// Distance is uniform in radius between 15 and 40, so spawns are denser per area
				// toward the inner ring.
				double distance = 15 + random.nextDouble() * 25; // From 15 to 40 blocks
				double spawnX = raidCenter.getX() + Math.cos(angle) * distance;
				double spawnZ = raidCenter.getZ() + Math.sin(angle) * distance;
				// Try to find Y with limitations (max 5 blocks from beacon)
				BlockPos testPos = findGround(raidLevel, new BlockPos((int) spawnX, raidCenter.getY(), (int) spawnZ), MAX_Y_SPAWN_DIFFERENCE);
				// Accept position only if it's valid
				if (testPos != null) {
					spawnPos = testPos;
				}
				attempts++;
			}
			// If didn't find position, use random position near beacon
			if (spawnPos == null) {
				// nextInt(10) - 5 gives offsets -5 to 4, so this fallback is slightly biased
				// toward negative X and Z.
				spawnPos = raidCenter.offset(random.nextInt(10) - 5, 0, random.nextInt(10) - 5);
			}
			PathfinderMob mob = mobType.create(raidLevel);
			if (mob != null) {
				mob.setPos(spawnPos.getX() + 0.5, spawnPos.getY(), spawnPos.getZ() + 0.5);
				mob.finalizeSpawn(raidLevel, raidLevel.getCurrentDifficultyAt(spawnPos), MobSpawnType.EVENT, null);
				mob.setPersistenceRequired(); // Set to never despawn
				mob.addEffect(new MobEffectInstance(MobEffects.GLOWING, 999999, 0, true, false)); // Glowing effect
				// Effects of mobs depending on wave
				mob.addEffect(new MobEffectInstance(MobEffects.DAMAGE_BOOST, 999999, wave - 1, true, false)); // Strength increases with each wave
				mob.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SPEED, 999999, 0, true, false)); // Speed
				// Simple AI goals
				mob.targetSelector.removeAllGoals(goal -> true);
				mob.targetSelector.addGoal(1, new NearestAttackableTargetGoal<>(mob, Player.class, true));
				raidLevel.addFreshEntity(mob);
			}
		}
		// Set mob count - spawned list, plus the boss on the final wave
		raidMobsRemaining = mobsToSpawn.size() + (wave == 6 ? 1 : 0);
	}

	/**
	 * Also starts the global cooldown on wall-clock time: 45 * 20 * 60 = 54000 ticks, * 50 ms =
	 * 2700000 ms (45 minutes). This applies after every ending, including victory.
	 */
	private static void resetRaid() {
		raidActive = false;
		raidLevel = null;
		raidCenter = null;
		beaconPos = null;
		raidWave = 0;
		raidMobsRemaining = 0;
		lastWaveSpawnTime = 0;
		raidPlayerUUID = null;
		beaconDestroyed = false;
		poisonRainTriggered = false;
		firstWaveSpawned = false;
		waitingMessageShown = false;
		// Set global cooldown of 45 minutes
		raidGlobalCooldownEndTime = System.currentTimeMillis() + (RAID_GLOBAL_COOLDOWN_TICKS * 50);
	}

	/**
	 * The reward is dropped at the player's position rather than put into the inventory. If the
	 * defender is offline, no reward is given, yet the raid is still marked as completed.
	 */
	private static void giveBeaconReward() {
		if (raidLevel == null || raidPlayerUUID == null)
			return;
		// Find player by UUID
		Player rewardPlayer = raidLevel.getServer().getPlayerList().getPlayer(raidPlayerUUID);
		// If player not online, cancel operation
		if (rewardPlayer == null) {
			return;
		}
		ItemStack beaconReward = new ItemStack(Items.BEACON, 1);
		// Create item entity and drop it at player position
		ItemEntity itemEntity = new ItemEntity(raidLevel, rewardPlayer.getX(), rewardPlayer.getY() + 0.5, rewardPlayer.getZ(), beaconReward);
		raidLevel.addFreshEntity(itemEntity);
		rewardPlayer.sendSystemMessage(Component.literal("For defending your beacon, you received: ").withStyle(ChatFormatting.GOLD, ChatFormatting.BOLD).append(Component.literal("BEACON!").withStyle(ChatFormatting.AQUA, ChatFormatting.BOLD)));
	}

	/**
	 * Waves 1 to 6 use the fixed counts. The default of 10 + 5 * wave applies only outside that
	 * range, for example wave 7 gives 45.
	 */
	private static int getMobsForWave(int wave) {
		switch (wave) {
		case 1:
			return 10;
		case 2:
			return 18;
		case 3:
			return 25;
		case 4:
			return 31;
		case 5:
			return 38;
		case 6:
			return 42; // Last wave
		default:
			return 10 + (wave * 5);
		}
	}

	/**
	 * The tick loop declares victory once raidWave passes this value.
	 */
	private static int getMaxRaidWaves() {
		return 6; // Raid ends after 6 waves
	}

	/**
	 * Finds a standable spot at the column of pos. It ignores pos's own Y and searches from the
	 * raid center's Y, first downward (Y, Y-1 … Y-5 for maxYDifference 5), then upward (Y+1 …
	 * Y+5). It returns the empty block above the first solid-render block. It never returns null:
	 * with no match it returns the raid center's Y. raidCenter must be set, or this throws.
	 */
	private static BlockPos findGround(Level level, BlockPos pos, int maxYDifference) {
		// Start looking from Y level of beacon (raidCenter.getY())
		int initialY = raidCenter.getY();

		// First try from beacon level and downwards
		for (int yOffset = 0; yOffset <= maxYDifference; yOffset++) {
			BlockPos checkPos = new BlockPos(pos.getX(), initialY - yOffset, pos.getZ());

			if (level.getBlockState(checkPos).isSolidRender(level, checkPos) && level.isEmptyBlock(checkPos.above())) {
				return checkPos.above();
			}
		}

		// If didn't find position - try from beacon level and upwards
		for (int yOffset = 1; yOffset <= maxYDifference; yOffset++) {
			BlockPos checkPos = new BlockPos(pos.getX(), initialY + yOffset, pos.getZ());

			if (level.getBlockState(checkPos).isSolidRender(level, checkPos) && level.isEmptyBlock(checkPos.above())) {
				return checkPos.above();
			}
		}

		// If didn't find position even within limitations, return position at beacon level
		return new BlockPos(pos.getX(), raidCenter.getY(), pos.getZ());
	}
}
