/*
 * Caps how many castaway, masked and burrower mobs can gather around one structure. When one of
 * these mobs joins a level, onMobSpawn marks it in persistent data as either structure-born or
 * player-spawned. Every 600 server ticks, onServerTick scans each level for mobs that carry only
 * the structure mark. The scan groups those mobs into clusters, splits each cluster by family and
 * discards the mobs farthest from the cluster's seed once a family exceeds its configured cap.
 * MobConfigHandler supplies the on/off switch and the three caps, and the tick counter is the only
 * state kept between calls.
 */
package net.mcreator.hostilecivilization.config;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.mcreator.hostilecivilization.entity.Burrower1Entity;
import net.mcreator.hostilecivilization.entity.Burrower2Entity;
import net.mcreator.hostilecivilization.entity.Burrower3Entity;
import net.mcreator.hostilecivilization.entity.Burrower4Entity;
import net.mcreator.hostilecivilization.entity.Burrower5Entity;
import net.mcreator.hostilecivilization.entity.Burrower6Entity;
import net.mcreator.hostilecivilization.entity.Burrower7Entity;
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
import net.mcreator.hostilecivilization.entity.Masked1Entity;
import net.mcreator.hostilecivilization.entity.Masked2Entity;
import net.mcreator.hostilecivilization.entity.Masked3Entity;
import net.mcreator.hostilecivilization.entity.Masked4Entity;
import net.mcreator.hostilecivilization.entity.Masked6Entity;
import net.mcreator.hostilecivilization.entity.Masked7Entity;
import net.mcreator.hostilecivilization.entity.Masked8Entity;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.phys.AABB;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.EntityJoinLevelEvent;
import net.neoforged.neoforge.event.tick.ServerTickEvent;

@EventBusSubscriber(modid = "hostile_civilization", bus = EventBusSubscriber.Bus.GAME)
public class StructureMobLimiter {
	private static final int CHECK_INTERVAL_TICKS = 600; // 30 seconds
	/**
	 * createClusters doubles this value, so a mob joins a cluster when it is within 100 blocks of
	 * that cluster's seed mob.
	 */
	private static final int STRUCTURE_RADIUS = 50; // Radius to group hostile mobs together
	/**
	 * Both keys live in the mob's persistent data, and isFromStructure requires this one true and
	 * PLAYER_SPAWNED_TAG false.
	 */
	private static final String STRUCTURE_MOB_TAG = "FromStructure";
	private static final String PLAYER_SPAWNED_TAG = "PlayerSpawned";

	/**
	 * Static and shared by every level, and it only advances while limiting is enabled. Turning
	 * the feature off pauses the count rather than resetting it.
	 */
	private static int tickCounter = 0;

	@SubscribeEvent
	public static void onMobSpawn(EntityJoinLevelEvent event) {
		// Tags go into persistent data, so they stay with the mob and a later join can add the
		// structure tag to a player-spawned mob; isFromStructure excludes any mob carrying both.
		if (event.getEntity() instanceof Mob mob) {
			// Only track basic mobs (castaway, masked and burrower)
			if (isBasicStructureMob(mob)) {
				// Persistent data is saved with the entity, so marks survive unloading and
				// reloading, and this handler sees them again on every later join.
				CompoundTag data = mob.getPersistentData();

				// If the mob has "StructureSpawned" tag or was already tagged as a structure mob, it's from a structure generation
				if (data.contains("StructureSpawned") || data.getBoolean(STRUCTURE_MOB_TAG)) {
					// Mark it as structure mob for tracking if config enabled
					if (MobConfigHandler.isStructureLimitingEnabled()) {
						// When limiting is off, no FromStructure mark is written here. A join that
						// happens after the switch is turned on adds it then.
						data.putBoolean(STRUCTURE_MOB_TAG, true);
					}
					return; // Don't treat as player spawned
				}

				// Simple check: if the mob didn't have a structure tag and player is nearby
				boolean playerNearby = mob.level().players().stream().anyMatch(player -> player.distanceTo(mob) < 8.0 // Within 8 blocks
				);

				// The 8-block test only runs for mobs not already structure-marked. A mob that
				// gets PlayerSpawned keeps it whatever the config says, and that keeps it out of
				// every later scan.
				if (playerNearby) {
					data.putBoolean(PLAYER_SPAWNED_TAG, true);
				} else {
					// If no player nearby and no structure tag, assume it's from world generation/structure
					if (MobConfigHandler.isStructureLimitingEnabled()) {
						data.putBoolean(STRUCTURE_MOB_TAG, true);
					}
				}
			}
		}
	}

	@SubscribeEvent
	public static void onServerTick(ServerTickEvent.Post event) {
		// The switch is checked before the counter moves, so disabled ticks are not counted toward
		// the next scan.
		if (!MobConfigHandler.isStructureLimitingEnabled()) {
			return;
		}

		tickCounter++;

		// Run every 30 seconds (600 ticks)
		if (tickCounter % CHECK_INTERVAL_TICKS == 0) {
			// Each dimension is scanned and limited on its own, so a cluster never mixes mobs from
			// different levels.
			for (ServerLevel level : event.getServer().getAllLevels()) {
				scanLevelForHostileMobs(level);
			}
		}
	}

	private static void scanLevelForHostileMobs(ServerLevel level) {
		// Collect all hostile mobs that should be limited
		List<LivingEntity> allHostileMobs = new ArrayList<>();

		// Search across entire level bounds
		for (Mob mob : level.getEntitiesOfClass(Mob.class, new AABB(-30000000, -64, -30000000, 30000000, 320, 30000000))) {
			// Only mobs from the three families that carry the structure mark and lack the player
			// mark are kept. Everything else the box query returns is ignored.
			if (isBasicStructureMob(mob) && isFromStructure(mob)) {
				allHostileMobs.add(mob);
			}
		}

		// A level with no marked mobs stops here, before any clustering work.
		if (allHostileMobs.isEmpty()) {
			return;
		}

		// Group mobs by structure origin/proximity
		List<MobCluster> clusters = createClusters(allHostileMobs);

		// Limit each cluster
		for (MobCluster cluster : clusters) {
			limitCluster(cluster);
		}
	}

	private static boolean isFromStructure(Mob mob) {
		CompoundTag data = mob.getPersistentData();
		// Only consider mobs with structure tag and no player spawn tag
		return data.getBoolean(STRUCTURE_MOB_TAG) && !data.getBoolean(PLAYER_SPAWNED_TAG);
	}

	/**
	 * Makes a single greedy pass. Each unprocessed mob seeds a cluster and absorbs every
	 * unprocessed mob within 100 blocks of the seed itself, not of the other members. With A at
	 * x=0, B at x=90 and C at x=180 in that order, A takes B, while C is 180 from A and seeds its
	 * own cluster even though it is 90 from B. The processed set puts every mob in exactly one
	 * cluster, and the cost grows with the square of the mob count.
	 */
	private static List<MobCluster> createClusters(List<LivingEntity> allMobs) {
		List<MobCluster> clusters = new ArrayList<>();
		Set<LivingEntity> processed = new HashSet<>();

		for (LivingEntity mob : allMobs) {
			if (processed.contains(mob)) {
				continue;
			}

			// Create new cluster
			MobCluster cluster = new MobCluster(mob.blockPosition());
			cluster.mobs.add(mob);
			processed.add(mob);

			// Find all other mobs within radius
			for (LivingEntity otherMob : allMobs) {
				if (processed.contains(otherMob)) {
					continue;
				}

				double distance = mob.distanceTo(otherMob);
				// STRUCTURE_RADIUS * 2 is 100, and the comparison is inclusive, so a mob exactly
				// 100 blocks from the seed joins.
				if (distance <= STRUCTURE_RADIUS * 2) { // Use diameter for clustering
					cluster.mobs.add(otherMob);
					processed.add(otherMob);
				}
			}

			clusters.add(cluster);
		}

		return clusters;
	}

	/**
	 * Each mob goes into the first family list it matches. Every mob here already passed
	 * isBasicStructureMob, so each one lands in some list. Caps apply per family, so one cluster
	 * can keep up to the sum of the three caps.
	 */
	private static void limitCluster(MobCluster cluster) {
		// Sort mobs by type
		List<LivingEntity> castaways = new ArrayList<>();
		List<LivingEntity> masked = new ArrayList<>();
		List<LivingEntity> burrowers = new ArrayList<>();

		for (LivingEntity mob : cluster.mobs) {
			if (isBasicCastawayMob(mob)) {
				castaways.add(mob);
			} else if (isMaskedMob(mob)) {
				masked.add(mob);
			} else if (isBurrowerMob(mob)) {
				burrowers.add(mob);
			}
		}

		// Limit each mob type separately
		if (!castaways.isEmpty()) {
			limitMobList(castaways, MobConfigHandler.getMaxCastawayPerStructure(), cluster.center, "Castaway");
		}

		if (!masked.isEmpty()) {
			limitMobList(masked, MobConfigHandler.getMaxMaskedPerStructure(), cluster.center, "Masked");
		}

		if (!burrowers.isEmpty()) {
			limitMobList(burrowers, MobConfigHandler.getMaxBurrowerPerStructure(), cluster.center, "Burrower");
		}
	}

	private static void limitMobList(List<LivingEntity> mobs, int maxCount, BlockPos clusterCenter, String mobType) {
		// A list at or under its cap is left untouched and is not sorted.
		if (mobs.size() <= maxCount) {
			return;
		}

		// Sort by distance from cluster center (closest first)
		mobs.sort(Comparator.comparingDouble(mob -> mob.distanceToSqr(clusterCenter.getX(), clusterCenter.getY(), clusterCenter.getZ())));

		// Remove excess mobs (the farthest ones from center)
		int removed = 0;
		// After sorting nearest first, every index from maxCount onward is discarded. With a cap
		// of 3 and mobs at distances 2, 5, 9, 20 and 40, the mobs at 20 and 40 are removed; a cap
		// of 0 removes them all. Sorting by squared distance to the center block's corner keeps
		// the same order as true distance.
		for (int i = maxCount; i < mobs.size(); i++) {
			// discard removes the entity outright, without a death, so it drops no loot.
			mobs.get(i).discard();
			removed++;
		}

	}

	/**
	 * Holds one cluster: the seed's block position and the mobs grouped with it during a single
	 * scan.
	 */
	private static class MobCluster {
		BlockPos center;
		List<LivingEntity> mobs = new ArrayList<>();

		MobCluster(BlockPos center) {
			this.center = center;
		}
	}

	// Helper methods
	private static boolean isBasicStructureMob(LivingEntity entity) {
		// Used both when a mob joins and during the scan, so a mob class missing from these lists
		// is never tagged and never limited.
		return isBasicCastawayMob(entity) || isMaskedMob(entity) || isBurrowerMob(entity);
	}

	/**
	 * The instanceof checks also match subclasses of the listed entity classes.
	 */
	private static boolean isBasicCastawayMob(LivingEntity entity) {
		return entity instanceof Castaway1Entity || entity instanceof Castaway2Entity || entity instanceof Castaway3Entity || entity instanceof Castaway4Entity
				|| entity instanceof Castaway5Entity || entity instanceof Castaway6Entity || entity instanceof Castaway7Entity || entity instanceof Castaway8Entity
				|| entity instanceof Castaway9Entity || entity instanceof Castaway10Entity || entity instanceof Castaway11Entity
				|| entity instanceof Castaway12Entity || entity instanceof Castawaylvl2Entity || entity instanceof Castawaylvl2model2Entity
				|| entity instanceof Castawaylvl2model3Entity || entity instanceof Castawaylvl2model4Entity || entity instanceof Castawaylvl2model5Entity
				|| entity instanceof Castawaylvl2model6Entity || entity instanceof Castawaylvl2model7Entity || entity instanceof Castawaylvl2model8Entity
				|| entity instanceof Castawaylvl2model9Entity || entity instanceof Castawaylvl2model10Entity || entity instanceof Castawaylvl2model11Entity
				|| entity instanceof Castawaylvl2model12Entity || entity instanceof Castawaylvl3model1Entity || entity instanceof Castawaylvl3model2Entity
				|| entity instanceof Castawaylvl3model3Entity || entity instanceof Castawaylvl3model4Entity || entity instanceof Castawaylvl3model5Entity
				|| entity instanceof Castawaylvl3Model6Entity || entity instanceof Castawaylvl3model7Entity;
	}

	private static boolean isMaskedMob(LivingEntity entity) {
		return entity instanceof Masked1Entity || entity instanceof Masked2Entity || entity instanceof Masked3Entity || entity instanceof Masked4Entity
				|| entity instanceof Masked6Entity || entity instanceof Masked7Entity || entity instanceof Masked8Entity;
	}

	private static boolean isBurrowerMob(LivingEntity entity) {
		return entity instanceof Burrower1Entity || entity instanceof Burrower2Entity || entity instanceof Burrower3Entity || entity instanceof Burrower4Entity
				|| entity instanceof Burrower5Entity || entity instanceof Burrower6Entity || entity instanceof Burrower7Entity;
	}
}
