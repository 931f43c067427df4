/*
 * Turns the first Wither that joins the Overworld into a six-wave siege by castaway mobs against
 * the nearest player, with one raid at a time and one per world. All raid state sits in static
 * fields: onEntitySpawn freezes the wither and, 40 ticks later, discards it and calls
 * startWitherRaid, which picks arena ground, teleports the owner and queues wave 1 for 200 ticks
 * later. onServerTick then recounts castaways every 20 ticks, checks the owner's range and moves
 * through waves, airdrops and grenade rains until onRaidVictory pays the reward. Owner death,
 * logout or straying past 200 blocks ends it in defeat and queues removal of tagged mobs. Either
 * outcome writes a flag to Overworld saved data that hasRaidOccurred checks, and resetRaid returns
 * the statics to idle.
 */
package net.mcreator.hostilecivilization;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.UUID;

import net.mcreator.hostilecivilization.config.MobConfigHandler;
import net.mcreator.hostilecivilization.entity.CastawayLeaderLVL3Entity;
import net.mcreator.hostilecivilization.entity.Castawaylvl2model12Entity;
import net.mcreator.hostilecivilization.entity.Castawaylvl3Model6Entity;
import net.mcreator.hostilecivilization.entity.Castawaylvl3model1Entity;
import net.mcreator.hostilecivilization.entity.Castawaylvl3model2Entity;
import net.mcreator.hostilecivilization.entity.Castawaylvl3model3Entity;
import net.mcreator.hostilecivilization.entity.Castawaylvl3model5Entity;
import net.mcreator.hostilecivilization.entity.Castawaylvl3model7Entity;
import net.mcreator.hostilecivilization.entity.GrenadeLVL2PROJECTILEEntity;
import net.mcreator.hostilecivilization.entity.GrenadeLVL3ProjectileEntity;
import net.mcreator.hostilecivilization.entity.RaiderausEntity;
import net.mcreator.hostilecivilization.entity.SmasherausSTAGE2Entity;
import net.mcreator.hostilecivilization.entity.TankPazerk1Entity;
import net.mcreator.hostilecivilization.init.HostileCivilizationModEntities;
import net.mcreator.hostilecivilization.init.HostileCivilizationModItems;
import net.minecraft.ChatFormatting;
import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.advancements.AdvancementProgress;
import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.boss.wither.WitherBoss;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.saveddata.SavedData;
import net.minecraft.world.level.storage.DimensionDataStorage;
import net.minecraft.world.phys.AABB;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.EntityJoinLevelEvent;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.level.ExplosionEvent;
import net.neoforged.neoforge.event.tick.ServerTickEvent;

/**
 * The handlers are static methods registered on the game event bus under the hostile_civilization
 * mod id.
 */
@EventBusSubscriber(modid = "hostile_civilization", bus = EventBusSubscriber.Bus.GAME)
public class WitherRaid {
   /**
    * Every handler checks this first: onEntitySpawn only starts a raid while it is false, and the
    * others only act while it is true; since the state is static, a single raid runs at a time.
    */
   private static boolean raidActive = false;
   /**
    * Level the raid runs in, null whenever no raid is active, which is why the defeat paths copy
    * it into a local before calling resetRaid.
    */
   private static ServerLevel raidLevel = null;
   /**
    * Ground position chosen for the arena; boss offsets, the grenade rain, the range check and the
    * mob recount all measure from it, and findGround reads its Y.
    */
   private static BlockPos raidCenter = null;
   /**
    * Owner of the raid, the nearest player within 30 blocks of the wither; null if none was that
    * close, in which case no death, logout or range check can end the raid, waves spawn around
    * raidCenter and no reward is given.
    */
   private static UUID raidPlayerUUID = null;
   /**
    * 0 until wave 1 spawns, then 1 to 6; the timer branch raises it to 7 after wave 6, which
    * triggers victory and a reset back to 0.
    */
   private static int raidWave = 0;
   /**
    * Set to the wave's castaway count by spawnWave, raised by 10 per airdrop and overwritten by
    * the recount every 20 ticks; bosses are never part of it.
    */
   private static int raidMobsRemaining = 0;
   /**
    * Wall-clock milliseconds from System.currentTimeMillis rather than game ticks, so the 60000 ms
    * waits in onServerTick run on real time even when the server lags.
    */
   private static long lastWaveSpawnTime = 0L;
   /**
    * Stays false until wave 1 spawns 200 ticks after the start; every wave branch in onServerTick
    * requires it, so the zero count before wave 1 is never taken as a cleared wave.
    */
   private static boolean firstWaveSpawned = false;
   /**
    * Lets the cleared message go out once per wait; it is cleared again whenever the next wave
    * spawns.
    */
   private static boolean waitingMessageShown = false;
   /**
    * Set when wave 2 is cleared and the first grenade rain begins; the second rain after wave 5
    * also requires it.
    */
   private static boolean grenadeBombardmentTriggered = false;
   /**
    * One-shot latch so wave 3 gets at most one airdrop.
    */
   private static boolean airdropWave3Triggered = false;
   /**
    * One-shot latch so wave 5 gets at most one airdrop.
    */
   private static boolean airdropWave5Triggered = false;
   /**
    * One-shot latch for the second grenade rain, which leads into wave 6.
    */
   private static boolean grenadeRain2Triggered = false;
   /**
    * Ticks since the last recount; reset to 0 each time it reaches MOB_COUNT_INTERVAL.
    */
   private static int tickCounter = 0;
   /**
    * Recount every 20 server ticks, once a second at the normal rate of 20 ticks per second.
    */
   private static final int MOB_COUNT_INTERVAL = 20;
   /**
    * An airdrop fires when the count is between 1 and this value inclusive.
    */
   private static final int REINFORCEMENT_THRESHOLD = 3;
   private static final long TIME_BETWEEN_WAVES = 1200L;
   /**
    * Once raidWave passes this value, the timer branch calls onRaidVictory instead of spawning.
    */
   private static final int MAX_WAVES = 6;
   /**
    * Sizes the recount box, which reaches this far plus 25 blocks; checkPlayerDistance applies the
    * same 200-block limit as a literal.
    */
   private static final int MAX_DISTANCE_FROM_RAID = 200;
   /**
    * Persistent-data key marking raid mobs; markAsRaidMob and scheduleRaidMobCleanup use the same
    * string written out.
    */
   private static final String RAID_MOB_TAG = "HostileCivRaidMob";

   /**
    * Completes the hostile_civilization:raid_death advancement by awarding each of its remaining
    * criteria; called on every defeat path before the raid is reset. A null player, an unknown id
    * or an advancement already done does nothing, and any exception is swallowed so the defeat
    * handling that follows still runs.
    */
   private static void grantRaidDeathAdvancement(ServerPlayer player) {
      if (player != null) {
         try {
            // When no advancement has this id, get returns null and nothing is awarded.
            AdvancementHolder adv = player.server.getAdvancements()
               .get(ResourceLocation.fromNamespaceAndPath("hostile_civilization", "raid_death"));
            if (adv != null) {
               AdvancementProgress ap = player.getAdvancements().getOrStartProgress(adv);
               if (!ap.isDone()) {
                  for (String criteria : ap.getRemainingCriteria()) {
                     player.getAdvancements().award(adv, criteria);
                  }
               }
            }
         } catch (Exception e) {
         }
      }
   }

   /**
    * Guard used before every spawn or entity lookup: false when the level or position is null,
    * otherwise whether the block at that position is loaded.
    */
   private static boolean isChunkLoaded(ServerLevel level, BlockPos pos) {
      return level != null && pos != null ? level.isLoaded(pos) : false;
   }

   /**
    * Queues a task that, after delayTicks, discards every living entity carrying the raid-mob tag
    * within 200 blocks of center. Callers pass the level and center they copied before resetRaid
    * nulled the statics, since the task runs after the reset; a null level or center queues
    * nothing.
    */
   private static void scheduleRaidMobCleanup(ServerLevel lvl, BlockPos center, int delayTicks) {
      if (lvl != null && center != null) {
         HostileCivilizationMod.queueServerWork(
            delayTicks,
            () -> {
               // A new raid may have started in the meantime; leave its mobs alone
               if (!raidActive) {
                  // If the area is unloaded when the task runs, it does nothing and is not
                  // retried, so tagged mobs there stay in the world.
                  if (isChunkLoaded(lvl, center)) {
                     // A one-block box grown by 200 on every side, so it spans 401 blocks on each
                     // axis.
                     AABB box = new AABB(center).inflate(200.0);
                     // Only entities tagged by markAsRaidMob match, bosses and airdrop mobs
                     // included; castaways of the same types spawned any other way are left alone.
                     lvl.getEntitiesOfClass(LivingEntity.class, box, e -> e.getPersistentData().getBoolean("HostileCivRaidMob"))
                        .forEach(e -> e.setRemoved(Entity.RemovalReason.DISCARDED));
                  }
               }
            }
         );
      }
   }

   /**
    * Ends the raid in defeat when its owner logs out, with the same sequence as the other defeat
    * paths: grant the advancement, copy level and center, reset, record the raid as done, queue
    * cleanup after 60 ticks, then broadcast a defeat message naming the player.
    */
   @SubscribeEvent
   public static void onPlayerLogout(PlayerEvent.PlayerLoggedOutEvent event) {
      if (raidActive && raidPlayerUUID != null) {
         if (event.getEntity().getUUID().equals(raidPlayerUUID)) {
            if (event.getEntity() instanceof ServerPlayer player) {
               try {
                  grantRaidDeathAdvancement(player);
               } catch (Exception e) {
               }
            }

            String playerName = event.getEntity().getName().getString();
            // Copied before resetRaid, which nulls raidLevel and raidCenter, because the steps
            // after it still need them.
            ServerLevel lvl = raidLevel;
            BlockPos centerSnapshot = raidCenter;
            resetRaid();
            // Sets the saved flag, so no later wither in this world starts a raid.
            markRaidAsCompleted(lvl);
            // The cleanup runs 60 ticks later and skips itself if a new raid has started by then.
            scheduleRaidMobCleanup(lvl, centerSnapshot, 60);
            if (lvl != null) {
               try {
                  lvl.getServer()
                     .getPlayerList()
                     .broadcastSystemMessage(
                        Component.literal("═══════════════════════════════════════\n")
                           .withStyle(new ChatFormatting[]{ChatFormatting.DARK_RED, ChatFormatting.BOLD})
                           .append(Component.literal("  DEFEAT\n").withStyle(new ChatFormatting[]{ChatFormatting.RED, ChatFormatting.BOLD}))
                           .append(
                              Component.literal("[" + playerName + " fled the world! The Castaways claimed the Wither!]\n")
                                 .withStyle(new ChatFormatting[]{ChatFormatting.DARK_RED, ChatFormatting.ITALIC})
                           )
                           .append(Component.literal("The Castaways seized the Wither...\n").withStyle(ChatFormatting.GRAY))
                           .append(Component.literal("═══════════════════════════════════════").withStyle(new ChatFormatting[]{ChatFormatting.DARK_RED, ChatFormatting.BOLD})),
                        false
                     );
               } catch (Exception e) {
               }
            }
         }
      }
   }

   /**
    * Takes over a Wither joining a server Overworld level when the config enables raids, no raid
    * is running and none is recorded for the world. The wither is frozen at once and, 40 ticks
    * later, discarded and replaced by startWitherRaid.
    */
   @SubscribeEvent
   public static void onEntitySpawn(EntityJoinLevelEvent event) {
      if (MobConfigHandler.isWitherRaidEnabled()) {
         if (!raidActive) {
            if (event.getEntity() instanceof WitherBoss wither) {
               if (event.getLevel() instanceof ServerLevel level) {
                  // Withers in other dimensions never start a raid.
                  if (level.dimension() == Level.OVERWORLD) {
                     // Read from saved data on each wither join; once any raid has ended, later
                     // withers in this world spawn normally.
                     if (!hasRaidOccurred(level)) {
                        // Only a player within 30 blocks becomes the owner; with none, the raid
                        // runs ownerless around the wither's position.
                        Player nearest = level.getNearestPlayer(wither, 30.0);
                        UUID playerUUID = nearest != null ? nearest.getUUID() : null;
                        UUID finalWitherUUID = wither.getUUID();
                        // The raid is placed at the owner's position when there is one, else at
                        // the wither's.
                        BlockPos playerSpawnPos = nearest != null ? nearest.blockPosition() : wither.blockPosition();
                        // Freeze the wither, then replace it with the raid shortly after
                        wither.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN, 999999, 10, true, false));
                        // Amplifier 10 above is Slowness XI; with the long invulnerable count and
                        // the emptied goal and target selectors below, the wither neither moves
                        // nor picks targets in the 40 ticks before it is discarded.
                        wither.setInvulnerableTicks(999999);
                        wither.goalSelector.removeAllGoals(g -> true);
                        wither.targetSelector.removeAllGoals(g -> true);
                        HostileCivilizationMod.queueServerWork(
                           40,
                           () -> {
                              // If that chunk is unloaded by then neither step runs: the wither
                              // stays frozen and no raid starts.
                              if (isChunkLoaded(level, playerSpawnPos)) {
                                 // Finds the frozen wither by UUID within 200 blocks of the raid
                                 // position; if it is gone, the raid still starts.
                                 level.getEntitiesOfClass(WitherBoss.class, new AABB(playerSpawnPos).inflate(200.0))
                                    .stream()
                                    .filter(w -> w.getUUID().equals(finalWitherUUID))
                                    .findFirst()
                                    .ifPresent(w -> w.setRemoved(Entity.RemovalReason.DISCARDED));
                                 // startWitherRaid repeats the raidActive and saved-flag checks,
                                 // since another raid could have begun during the 40 ticks.
                                 startWitherRaid(level, playerSpawnPos, playerUUID);
                              }
                           }
                        );
                     }
                  }
               }
            }
         }
      }
   }

   /**
    * Runs the raid as a state machine on each server tick. Waves 1, 4 and 6 move on through the
    * timer branch below. Clearing wave 2 sets off a grenade rain that starts wave 3 after 200
    * ticks. Wave 3 waits for the timer before wave 4. Clearing wave 5 sets
    * off a second rain that starts wave 6 after 300 ticks. Clearing wave 6 raises raidWave to 7,
    * which means victory.
    */
   @SubscribeEvent
   public static void onServerTick(ServerTickEvent.Post event) {
      // Nothing runs between raids; once any path calls resetRaid, this guard stops the tick logic
      // until a new raid starts.
      if (raidActive && raidLevel != null && raidCenter != null) {
         tickCounter++;
         // Each recount also refreshes the action-bar counter of remaining enemies.
         if (tickCounter >= MOB_COUNT_INTERVAL) {
            tickCounter = 0;
            updateMobsRemaining();
         }

         // May end the raid through resetRaid; firstWaveSpawned is then false, so none of the wave
         // branches below fire in this tick.
         checkPlayerDistance();
         // The count must be 1 to 3, so a wave already cleared never draws an airdrop. Example:
         // wave 3 spawns 42, a recount reads 3, the airdrop adds 10 and the count shows 13 until
         // the next recount replaces it.
         if (raidWave == 3 && firstWaveSpawned && !airdropWave3Triggered && raidMobsRemaining > 0 && raidMobsRemaining <= REINFORCEMENT_THRESHOLD) {
            airdropWave3Triggered = true;
            spawnReinforcementAirdrop(3);
         }

         // Same rule for wave 5, which spawns 68 castaways.
         if (raidWave == 5 && firstWaveSpawned && !airdropWave5Triggered && raidMobsRemaining > 0 && raidMobsRemaining <= REINFORCEMENT_THRESHOLD) {
            airdropWave5Triggered = true;
            spawnReinforcementAirdrop(5);
         }

         // Waves 3 and 6 are started by a grenade rain instead of the normal timer
         if (raidWave == 2 && firstWaveSpawned && raidMobsRemaining <= 0 && !grenadeBombardmentTriggered) {
            // The latch is set before the 200-tick wait so this branch does not refire each tick
            // while raidWave is still 2; the timer branch skips wave 2, so nothing else happens in
            // that gap.
            grenadeBombardmentTriggered = true;
            triggerGrenadeBombardment();
            // If the raid ends during the 200 ticks, raidActive is false and wave 3 never spawns.
            HostileCivilizationMod.queueServerWork(200, () -> {
               if (raidActive) {
                  raidWave = 3;
                  spawnWave(3);
                  // Starts the 60-second clock that the wave 3 branch below measures.
                  lastWaveSpawnTime = System.currentTimeMillis();
                  waitingMessageShown = false;
               }
            });
         }

         // grenadeBombardmentTriggered is always true by now, since wave 3, and through it waves 4
         // and 5, are reached only through the first rain.
         if (raidWave == 5 && firstWaveSpawned && raidMobsRemaining <= 0 && !grenadeRain2Triggered && grenadeBombardmentTriggered) {
            grenadeRain2Triggered = true;
            triggerGrenadeBombardment();
            // A longer 300-tick gap before the final wave; raidWave stays 5 meanwhile, and the
            // latch keeps this branch from refiring.
            HostileCivilizationMod.queueServerWork(300, () -> {
               if (raidActive) {
                  raidWave = 6;
                  spawnWave(6);
                  lastWaveSpawnTime = System.currentTimeMillis();
                  waitingMessageShown = false;
               }
            });
         }

         // raidWave here is 1, 4 or 6: waves 2, 3 and 5 have their own branches, and
         // firstWaveSpawned rules out 0.
         if (raidMobsRemaining <= 0 && firstWaveSpawned && raidWave != 2 && raidWave != 5 && raidWave != 3) {
            if (!waitingMessageShown) {
               // Sent once per wait; the same tick may also start the next wave if the minute has
               // already passed.
               broadcastWaveCleared();
               waitingMessageShown = true;
            }

            // Measured from the wave's spawn, not from its clearing: a wave spawned at 0 s and
            // cleared at 45 s waits until 60 s, while one cleared at 90 s moves on in the very
            // tick it is found cleared.
            if (System.currentTimeMillis() - lastWaveSpawnTime >= 60000L) {
               // Steps 1 to 2, 4 to 5 or 6 to 7.
               raidWave++;
               if (raidWave <= MAX_WAVES) {
                  // This check keeps waves 3 and 6 off the timer path; they spawn only from the
                  // grenade rain tasks.
                  if (raidWave != 3 && raidWave != 6) {
                     spawnWave(raidWave);
                     lastWaveSpawnTime = System.currentTimeMillis();
                     waitingMessageShown = false;
                  }
               } else {
                  // Victory resets the raid, so the wave 3 branch below sees raidWave 0 and does
                  // nothing.
                  onRaidVictory();
               }
            }
         }

         // Wave 3 moves on to wave 4 once cleared, its airdrop included if it fired; a count that
         // falls from over 3 straight to 0 between recounts skips the airdrop instead of stalling.
         if (raidWave == 3 && firstWaveSpawned && raidMobsRemaining <= 0) {
            if (!waitingMessageShown) {
               broadcastWaveCleared();
               waitingMessageShown = true;
            }

            // The same 60-second rule from wave 3's spawn; an airdrop adds mobs but does not
            // restart the clock.
            if (System.currentTimeMillis() - lastWaveSpawnTime >= 60000L) {
               raidWave = 4;
               spawnWave(4);
               lastWaveSpawnTime = System.currentTimeMillis();
               waitingMessageShown = false;
            }
         }
      }
   }

   /**
    * Ends the raid in defeat when its owner dies; any other death, other players' included, is
    * ignored.
    */
   @SubscribeEvent
   public static void onLivingDeath(LivingDeathEvent event) {
      if (raidActive && raidLevel != null) {
         if (event.getEntity() instanceof ServerPlayer player) {
            if (raidPlayerUUID != null && player.getUUID().equals(raidPlayerUUID)) {
               // Copied before resetRaid, which nulls the statics; the cleanup task and the
               // delayed message both use these copies.
               ServerLevel lvl = raidLevel;
               BlockPos centerSnapshot = raidCenter;
               grantRaidDeathAdvancement(player);
               resetRaid();
               markRaidAsCompleted(lvl);
               scheduleRaidMobCleanup(lvl, centerSnapshot, 60);
               // The defeat message goes out one tick later, and only if the server is still
               // running by then.
               HostileCivilizationMod.queueServerWork(1, () -> {
                  if (lvl.getServer() != null && lvl.getServer().isRunning()) {
                     lvl.getServer()
                        .getPlayerList()
                        .broadcastSystemMessage(
                           Component.literal("═══════════════════════════════════════\n")
                              .withStyle(new ChatFormatting[]{ChatFormatting.DARK_RED, ChatFormatting.BOLD})
                              .append(Component.literal("  DEFEAT\n").withStyle(new ChatFormatting[]{ChatFormatting.RED, ChatFormatting.BOLD}))
                              .append(
                                 Component.literal("You were slain! The Castaways claimed the Wither and its Nether Star!\n")
                                    .withStyle(new ChatFormatting[]{ChatFormatting.DARK_RED, ChatFormatting.ITALIC})
                              )
                              .append(Component.literal("The Castaways seized the Wither...\n").withStyle(ChatFormatting.GRAY))
                              .append(
                                 Component.literal("═══════════════════════════════════════")
                                    .withStyle(new ChatFormatting[]{ChatFormatting.DARK_RED, ChatFormatting.BOLD})
                              ),
                           false
                        );
                  }
               });
            }
         }
      }
   }

   /**
    * While a raid runs, removes the raid castaway and boss types from each detonation's list of
    * affected entities, so that blast leaves them out. The filter goes by type alone, so it also
    * covers untagged mobs of these types and explosions far from the raid.
    */
   @SubscribeEvent
   public static void onExplosion(ExplosionEvent.Detonate event) {
      if (raidActive) {
         // Raid mobs are immune to explosions (e.g. their own grenades)
         event.getAffectedEntities()
            .removeIf(
               entity -> entity instanceof Castawaylvl3model1Entity
                  || entity instanceof Castawaylvl3model2Entity
                  || entity instanceof Castawaylvl3model3Entity
                  || entity instanceof Castawaylvl3model7Entity
                  || entity instanceof Castawaylvl3model5Entity
                  || entity instanceof Castawaylvl3Model6Entity
                  || entity instanceof Castawaylvl2model12Entity
                  || entity instanceof RaiderausEntity
                  || entity instanceof TankPazerk1Entity
                  || entity instanceof SmasherausSTAGE2Entity
                  || entity instanceof CastawayLeaderLVL3Entity
            );
      }
   }

   /**
    * Sets up a raid after re-checking that none runs and none is recorded: picks arena ground near
    * the given position, fills every state field, teleports the owner there, broadcasts the
    * warning and queues wave 1 for 200 ticks later.
    */
   private static void startWitherRaid(ServerLevel level, BlockPos witherSpawnArea, UUID playerUUID) {
      if (!raidActive) {
         if (!hasRaidOccurred(level)) {
            BlockPos groundCenter = findSafeLandForArena(level, witherSpawnArea);
            // Falls back to the given position when no ground is returned.
            if (groundCenter == null) {
               groundCenter = witherSpawnArea;
            }

            // Every field is set here so no value from an earlier raid carries over.
            raidActive = true;
            raidLevel = level;
            raidCenter = groundCenter;
            raidPlayerUUID = playerUUID;
            raidWave = 0;
            raidMobsRemaining = 0;
            firstWaveSpawned = false;
            waitingMessageShown = false;
            grenadeBombardmentTriggered = false;
            airdropWave3Triggered = false;
            airdropWave5Triggered = false;
            grenadeRain2Triggered = false;
            tickCounter = 0;
            // Provisional; the wave 1 task sets it again when the wave actually spawns.
            lastWaveSpawnTime = System.currentTimeMillis();
            if (playerUUID != null) {
               // getPlayer finds only an online owner; an offline one is not moved.
               ServerPlayer player = level.getServer().getPlayerList().getPlayer(playerUUID);
               if (player != null) {
                  // Moves the owner to the middle of the chosen block, one block above it.
                  player.teleportTo(groundCenter.getX() + 0.5, groundCenter.getY() + 1, groundCenter.getZ() + 0.5);
               }
            }

            level.getServer()
               .getPlayerList()
               .broadcastSystemMessage(
                  Component.literal("═══════════════════════════════════════\n")
                     .withStyle(new ChatFormatting[]{ChatFormatting.DARK_RED, ChatFormatting.BOLD})
                     .append(
                        Component.literal("  Something massive is approaching...\n").withStyle(new ChatFormatting[]{ChatFormatting.DARK_GRAY, ChatFormatting.ITALIC})
                     )
                     .append(Component.literal("The Castaways have spotted an opportunity in the Wither!\n").withStyle(ChatFormatting.RED))
                     .append(Component.literal("Prepare yourself for the ULTRA RAID!\n").withStyle(new ChatFormatting[]{ChatFormatting.GOLD, ChatFormatting.BOLD}))
                     .append(
                        Component.literal("Two sides. One Nether Star. Fight for it.\n")
                           .withStyle(new ChatFormatting[]{ChatFormatting.YELLOW, ChatFormatting.ITALIC})
                     )
                     .append(
                        Component.literal("Death = Raid LOST and the consequences will be brutal.\n")
                           .withStyle(new ChatFormatting[]{ChatFormatting.DARK_RED, ChatFormatting.BOLD})
                     )
                     .append(Component.literal("═══════════════════════════════════════").withStyle(new ChatFormatting[]{ChatFormatting.DARK_RED, ChatFormatting.BOLD})),
                  false
               );
            // firstWaveSpawned is set only here, after wave 1 spawns, which arms every wave branch
            // in onServerTick; if the raid ended during the 200 ticks, the task does nothing.
            HostileCivilizationMod.queueServerWork(200, () -> {
               if (raidActive) {
                  raidWave = 1;
                  spawnWave(1);
                  firstWaveSpawned = true;
                  lastWaveSpawnTime = System.currentTimeMillis();
               }
            });
         }
      }
   }

   /**
    * Spawns one wave: builds a list of getMobsForWave random castaways, broadcasts the wave
    * banner, spawns the list around the owner, adds the bosses for waves 4 to 6 and sets the count
    * to the list length. If the center chunk is unloaded, nothing is spawned or announced and the
    * count keeps its value, though the caller has already moved raidWave on.
    */
   private static void spawnWave(int wave) {
      if (raidLevel != null && raidCenter != null) {
         if (isChunkLoaded(raidLevel, raidCenter)) {
            List<EntityType<? extends PathfinderMob>> mobsToSpawn = new ArrayList<>();
            Random random = new Random();
            int mobCount = getMobsForWave(wave);

            for (int i = 0; i < mobCount; i++) {
               // nextInt(6) yields 0 to 5, each picking one of six castaway types with equal
               // chance.
               addCastawayByType(mobsToSpawn, random.nextInt(6));
            }

            // Waves 4, 5 and 6 name their bosses in their banners; waves 1 to 3 share the generic
            // banner.
            if (wave == 6) {
               raidLevel.getServer()
                  .getPlayerList()
                  .broadcastSystemMessage(
                     Component.literal("════════════════════════════\n")
                        .withStyle(new ChatFormatting[]{ChatFormatting.DARK_PURPLE, ChatFormatting.BOLD})
                        .append(
                           Component.literal("  FINAL WAVE\n")
                              .withStyle(new ChatFormatting[]{ChatFormatting.RED, ChatFormatting.BOLD, ChatFormatting.UNDERLINE})
                        )
                        .append(
                           Component.literal("The Castaway Leader and whole army have arrived!\n")
                              .withStyle(new ChatFormatting[]{ChatFormatting.DARK_RED, ChatFormatting.ITALIC})
                        )
                        .append(Component.literal(mobCount + " Defend yourself!\n").withStyle(new ChatFormatting[]{ChatFormatting.YELLOW, ChatFormatting.BOLD}))
                        .append(Component.literal("════════════════════════════").withStyle(new ChatFormatting[]{ChatFormatting.DARK_PURPLE, ChatFormatting.BOLD})),
                     false
                  );
            } else if (wave == 4) {
               raidLevel.getServer()
                  .getPlayerList()
                  .broadcastSystemMessage(
                     Component.literal("════════════════════════════\n")
                        .withStyle(new ChatFormatting[]{ChatFormatting.GOLD, ChatFormatting.BOLD})
                        .append(Component.literal("  WAVE 4 / 6\n").withStyle(new ChatFormatting[]{ChatFormatting.YELLOW, ChatFormatting.BOLD}))
                        .append(Component.literal("A Raideraus leads the charge!\n").withStyle(new ChatFormatting[]{ChatFormatting.RED, ChatFormatting.ITALIC}))
                        .append(
                           Component.literal(mobCount + " Castaways + 1 Raideraus incoming!\n")
                              .withStyle(new ChatFormatting[]{ChatFormatting.DARK_RED, ChatFormatting.ITALIC})
                        )
                        .append(Component.literal("════════════════════════════").withStyle(new ChatFormatting[]{ChatFormatting.GOLD, ChatFormatting.BOLD})),
                     false
                  );
            } else if (wave == 5) {
               raidLevel.getServer()
                  .getPlayerList()
                  .broadcastSystemMessage(
                     Component.literal("════════════════════════════\n")
                        .withStyle(new ChatFormatting[]{ChatFormatting.GOLD, ChatFormatting.BOLD})
                        .append(Component.literal("  WAVE 5 / 6\n").withStyle(new ChatFormatting[]{ChatFormatting.YELLOW, ChatFormatting.BOLD}))
                        .append(Component.literal("Raideraus duo and a Tank are closing in!\n").withStyle(new ChatFormatting[]{ChatFormatting.RED, ChatFormatting.ITALIC}))
                        .append(
                           Component.literal(mobCount + " Castaways + 2 Raideraus + TankPazerk1 incoming!\n")
                              .withStyle(new ChatFormatting[]{ChatFormatting.DARK_RED, ChatFormatting.ITALIC})
                        )
                        .append(Component.literal("════════════════════════════").withStyle(new ChatFormatting[]{ChatFormatting.GOLD, ChatFormatting.BOLD})),
                     false
                  );
            } else {
               raidLevel.getServer()
                  .getPlayerList()
                  .broadcastSystemMessage(
                     Component.literal("════════════════════════════\n")
                        .withStyle(new ChatFormatting[]{ChatFormatting.GOLD, ChatFormatting.BOLD})
                        .append(Component.literal("  WAVE ").withStyle(new ChatFormatting[]{ChatFormatting.RED, ChatFormatting.BOLD}))
                        .append(Component.literal(wave + " / 6\n").withStyle(new ChatFormatting[]{ChatFormatting.YELLOW, ChatFormatting.BOLD}))
                        .append(
                           Component.literal(mobCount + " Castaways charge to seize the Wither!\n")
                              .withStyle(new ChatFormatting[]{ChatFormatting.DARK_RED, ChatFormatting.ITALIC})
                        )
                        .append(Component.literal("════════════════════════════").withStyle(new ChatFormatting[]{ChatFormatting.GOLD, ChatFormatting.BOLD})),
                     false
                  );
            }

            // Bosses come after the castaways and are placed at fixed offsets from raidCenter
            // rather than around the owner.
            spawnMobList(mobsToSpawn, wave);
            if (wave == 4) {
               spawnWave4Boss();
            } else if (wave == 5) {
               spawnWave5Bosses();
            } else if (wave == 6) {
               spawnWave6Bosses();
            }

            // The list length, not the number actually spawned: mobs skipped for an unloaded
            // anchor or a failed create still count until the next recount, at most 20 ticks
            // later.
            raidMobsRemaining = mobsToSpawn.size();
         }
      }
   }

   /**
    * Appends the castaway type numbered mobType, 0 to 5; any other value adds nothing.
    */
   private static void addCastawayByType(List<EntityType<? extends PathfinderMob>> list, int mobType) {
      switch (mobType) {
         case 0:
            list.add((EntityType)HostileCivilizationModEntities.CASTAWAYLVL_3MODEL_1.get());
            break;
         case 1:
            list.add((EntityType)HostileCivilizationModEntities.CASTAWAYLVL_3MODEL_2.get());
            break;
         case 2:
            list.add((EntityType)HostileCivilizationModEntities.CASTAWAYLVL_3MODEL_3.get());
            break;
         case 3:
            list.add((EntityType)HostileCivilizationModEntities.CASTAWAYLVL_3MODEL_7.get());
            break;
         case 4:
            list.add((EntityType)HostileCivilizationModEntities.CASTAWAYLVL_3MODEL_5.get());
            break;
         case 5:
            list.add((EntityType)HostileCivilizationModEntities.CASTAWAYLVL_3_MODEL_6.get());
      }
   }

   /**
    * Tags a mob for raid cleanup, stops it from despawning and makes sure its AI is on. The tag
    * sits in the entity's persistent data, which is saved with it, so cleanup still finds mobs
    * after a reload.
    */
   private static void markAsRaidMob(PathfinderMob mob) {
      mob.getPersistentData().putBoolean("HostileCivRaidMob", true);
      mob.setPersistenceRequired();
      mob.setNoAi(false);
   }

   private static void spawnMobList(List<EntityType<? extends PathfinderMob>> mobsToSpawn, int wave) {
      Random random = new Random();
      BlockPos spawnAnchor = getPlayerAnchor();
      if (!isChunkLoaded(raidLevel, spawnAnchor)) {
         spawnAnchor = raidCenter;
      }

      if (isChunkLoaded(raidLevel, spawnAnchor)) {
         for (EntityType<? extends PathfinderMob> mobType : mobsToSpawn) {
            BlockPos spawnPos = findSpawnPosNear(random, spawnAnchor, 8, 22);
            PathfinderMob mob = (PathfinderMob)mobType.create(raidLevel);
            if (mob != null) {
               mob.setPos(spawnPos.getX() + 0.5, spawnPos.getY(), spawnPos.getZ() + 0.5);
               mob.finalizeSpawn(raidLevel, raidLevel.getCurrentDifficultyAt(spawnPos), MobSpawnType.EVENT, null);
               markAsRaidMob(mob);
               mob.addEffect(new MobEffectInstance(MobEffects.GLOWING, 999999, 0, true, false));
               // Amplifier wave minus 1: wave 1 gets Strength I, wave 6 Strength VI.
               mob.addEffect(new MobEffectInstance(MobEffects.DAMAGE_BOOST, 999999, wave - 1, true, false));
               mob.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SPEED, 999999, 0, true, false));
               // All target goals are dropped and one is added, the nearest Player in line of
               // sight, so raid mobs pursue players and nothing else.
               mob.targetSelector.removeAllGoals(g -> true);
               mob.targetSelector.addGoal(1, new NearestAttackableTargetGoal(mob, Player.class, true));
               raidLevel.addFreshEntity(mob);
            }
         }
      }
   }

   /**
    * Returns the online owner's block position, else raidCenter; the owner's level is not checked
    * here, and callers test the position against raidLevel.
    */
   private static BlockPos getPlayerAnchor() {
      if (raidLevel != null && raidPlayerUUID != null) {
         ServerPlayer player = raidLevel.getServer().getPlayerList().getPlayer(raidPlayerUUID);
         if (player != null) {
            return player.blockPosition();
         }
      }

      return raidCenter;
   }

   /**
    * Wave 4 adds one Raideraus 20 blocks along +X from raidCenter, with Strength IV.
    */
   private static void spawnWave4Boss() {
      spawnBossEntity((EntityType) HostileCivilizationModEntities.RAIDERAUS.get(), 4, 20, 0);
   }

   /**
    * Wave 5 adds two Raideraus 20 blocks to either side along X and a tank 25 blocks along +Z, all
    * with Strength V.
    */
   private static void spawnWave5Bosses() {
      spawnBossEntity((EntityType) HostileCivilizationModEntities.RAIDERAUS.get(), 5, 20, 0);
      spawnBossEntity((EntityType) HostileCivilizationModEntities.RAIDERAUS.get(), 5, -20, 0);
      spawnBossEntity((EntityType) HostileCivilizationModEntities.TANK_PAZERK_1.get(), 5, 0, 25);
   }

   /**
    * Wave 6 places six bosses 22 to 35 blocks from raidCenter, then the leader at +15, +15. The
    * leader is built here rather than through spawnBossEntity, with a fixed amplifier of 5,
    * Strength VI, the same as wave 6 gives the others.
    */
   private static void spawnWave6Bosses() {
      spawnBossEntity((EntityType) HostileCivilizationModEntities.RAIDERAUS.get(), 6, 22, 0);
      spawnBossEntity((EntityType) HostileCivilizationModEntities.RAIDERAUS.get(), 6, -22, 0);
      spawnBossEntity((EntityType) HostileCivilizationModEntities.RAIDERAUS.get(), 6, 0, -30);
      spawnBossEntity((EntityType) HostileCivilizationModEntities.TANK_PAZERK_1.get(), 6, 30, 15);
      spawnBossEntity((EntityType) HostileCivilizationModEntities.TANK_PAZERK_1.get(), 6, -30, 15);
      spawnBossEntity((EntityType) HostileCivilizationModEntities.SMASHERAUS_STAGE_2.get(), 6, 0, 35);
      BlockPos bossPos = raidCenter.offset(15, 0, 15);
      BlockPos groundPos = findGround(raidLevel, bossPos, 10);
      if (groundPos == null) {
         groundPos = bossPos;
      }

      if (isChunkLoaded(raidLevel, groundPos)) {
         CastawayLeaderLVL3Entity boss = (CastawayLeaderLVL3Entity)((EntityType) HostileCivilizationModEntities.CASTAWAY_LEADER_LVL_3.get()).create(raidLevel);
         if (boss != null) {
            boss.setPos(groundPos.getX() + 0.5, groundPos.getY(), groundPos.getZ() + 0.5);
            boss.finalizeSpawn(raidLevel, raidLevel.getCurrentDifficultyAt(groundPos), MobSpawnType.EVENT, null);
            markAsRaidMob(boss);
            boss.addEffect(new MobEffectInstance(MobEffects.GLOWING, 999999, 0, true, false));
            boss.addEffect(new MobEffectInstance(MobEffects.DAMAGE_BOOST, 999999, 5, true, false));
            boss.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SPEED, 999999, 0, true, false));
            boss.targetSelector.removeAllGoals(g -> true);
            boss.targetSelector.addGoal(1, new NearestAttackableTargetGoal(boss, Player.class, true));
            raidLevel.addFreshEntity(boss);
         }
      }
   }

   /**
    * Spawns one boss at raidCenter plus the X/Z offset, on ground found within 10 blocks of
    * raidCenter's height, or at the raw offset position if none is found. It gets the tag, the
    * same effects as wave mobs and the nearest-player target goal, but is never added to
    * raidMobsRemaining.
    */
   private static <T extends PathfinderMob> void spawnBossEntity(EntityType<T> entityType, int wave, int offsetX, int offsetZ) {
      if (raidLevel != null && raidCenter != null) {
         BlockPos bossPos = raidCenter.offset(offsetX, 0, offsetZ);
         BlockPos groundPos = findGround(raidLevel, bossPos, 10);
         if (groundPos == null) {
            groundPos = bossPos;
         }

         if (isChunkLoaded(raidLevel, groundPos)) {
            T boss = (T)entityType.create(raidLevel);
            // A null from create skips this boss without any message.
            if (boss != null) {
               boss.setPos(groundPos.getX() + 0.5, groundPos.getY(), groundPos.getZ() + 0.5);
               boss.finalizeSpawn(raidLevel, raidLevel.getCurrentDifficultyAt(groundPos), MobSpawnType.EVENT, null);
               markAsRaidMob(boss);
               boss.addEffect(new MobEffectInstance(MobEffects.GLOWING, 999999, 0, true, false));
               boss.addEffect(new MobEffectInstance(MobEffects.DAMAGE_BOOST, 999999, wave - 1, true, false));
               boss.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SPEED, 999999, 0, true, false));
               boss.targetSelector.removeAllGoals(g -> true);
               boss.targetSelector.addGoal(1, new NearestAttackableTargetGoal(boss, Player.class, true));
               raidLevel.addFreshEntity(boss);
            }
         }
      }
   }

   /**
    * Drops 10 random castaways from 20 blocks above a ring 10 to 24 blocks around the owner, or
    * raidCenter, with the wave's effects plus Resistance V for their first 60 ticks, and adds 10
    * to the count. The message goes out before the anchor check, so if neither anchor is loaded it
    * is announced but nothing spawns.
    */
   private static void spawnReinforcementAirdrop(int wave) {
      if (raidLevel != null && raidCenter != null) {
         raidLevel.getServer()
            .getPlayerList()
            .broadcastSystemMessage(
               Component.literal("════════════════════════════\n")
                  .withStyle(new ChatFormatting[]{ChatFormatting.DARK_RED, ChatFormatting.BOLD})
                  .append(
                     Component.literal("  CASTAWAY AIRDROP!\n")
                        .withStyle(new ChatFormatting[]{ChatFormatting.RED, ChatFormatting.BOLD, ChatFormatting.UNDERLINE})
                  )
                  .append(
                     Component.literal("10 reinforcements dropping to claim the Wither!\n")
                        .withStyle(new ChatFormatting[]{ChatFormatting.DARK_RED, ChatFormatting.ITALIC})
                  )
                  .append(Component.literal("════════════════════════════").withStyle(new ChatFormatting[]{ChatFormatting.DARK_RED, ChatFormatting.BOLD})),
               false
            );
         Random random = new Random();
         List<EntityType<? extends PathfinderMob>> reinforcements = new ArrayList<>();

         for (int i = 0; i < 10; i++) {
            addCastawayByType(reinforcements, random.nextInt(6));
         }

         BlockPos anchor = getPlayerAnchor();
         if (!isChunkLoaded(raidLevel, anchor)) {
            anchor = raidCenter;
         }

         if (isChunkLoaded(raidLevel, anchor)) {
            for (EntityType<? extends PathfinderMob> mobType : reinforcements) {
               // Drop from 20 blocks above, in a ring around the anchor
               double angle = random.nextDouble() * Math.PI * 2.0;
               // 10 plus up to 14, so each mob lands between 10 and 24 blocks out at a uniformly
               // random angle.
               double distance = 10.0 + random.nextDouble() * 14.0;
               double spawnX = anchor.getX() + Math.cos(angle) * distance;
               double spawnZ = anchor.getZ() + Math.sin(angle) * distance;
               // The int casts truncate toward zero, so -3.7 becomes -3; no ground is searched,
               // and the mob falls from the anchor's height plus 20.
               BlockPos dropPos = new BlockPos((int)spawnX, anchor.getY() + 20, (int)spawnZ);
               PathfinderMob mob = (PathfinderMob)mobType.create(raidLevel);
               if (mob != null) {
                  mob.setPos(dropPos.getX() + 0.5, dropPos.getY(), dropPos.getZ() + 0.5);
                  mob.finalizeSpawn(raidLevel, raidLevel.getCurrentDifficultyAt(dropPos), MobSpawnType.EVENT, null);
                  markAsRaidMob(mob);
                  mob.addEffect(new MobEffectInstance(MobEffects.GLOWING, 999999, 0, true, false));
                  mob.addEffect(new MobEffectInstance(MobEffects.DAMAGE_BOOST, 999999, wave - 1, true, false));
                  mob.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SPEED, 999999, 0, true, false));
                  // Amplifier 4 is Resistance V, lasting 60 ticks, 3 seconds, from spawn while the
                  // mob drops.
                  mob.addEffect(new MobEffectInstance(MobEffects.DAMAGE_RESISTANCE, 60, 4, true, false));
                  mob.targetSelector.removeAllGoals(g -> true);
                  mob.targetSelector.addGoal(1, new NearestAttackableTargetGoal(mob, Player.class, true));
                  raidLevel.addFreshEntity(mob);
               }
            }

            // Assumes all 10 spawned; the next recount replaces the figure.
            raidMobsRemaining += 10;
         }
      }
   }

   /**
    * Announces and queues 20 grenades that fall from 45 to 59 blocks above random points in a
    * 60-by-60 square around raidCenter, each after a random delay of 0 to 59 ticks. Nothing
    * happens if the center chunk is unloaded, though the caller still queues the next wave.
    */
   private static void triggerGrenadeBombardment() {
      if (raidLevel != null && raidCenter != null) {
         if (isChunkLoaded(raidLevel, raidCenter)) {
            raidLevel.getServer()
               .getPlayerList()
               .broadcastSystemMessage(
                  Component.literal("════════════════════════════\n")
                     .withStyle(new ChatFormatting[]{ChatFormatting.DARK_RED, ChatFormatting.BOLD})
                     .append(Component.literal("  GRENADE RAIN!\n").withStyle(new ChatFormatting[]{ChatFormatting.RED, ChatFormatting.BOLD, ChatFormatting.UNDERLINE}))
                     .append(Component.literal("20 grenades raining from above!\n").withStyle(new ChatFormatting[]{ChatFormatting.DARK_RED, ChatFormatting.ITALIC}))
                     .append(Component.literal("TAKE COVER!\n").withStyle(new ChatFormatting[]{ChatFormatting.YELLOW, ChatFormatting.BOLD}))
                     .append(Component.literal("════════════════════════════").withStyle(new ChatFormatting[]{ChatFormatting.DARK_RED, ChatFormatting.BOLD})),
                  false
               );
            Random random = new Random();

            for (int i = 0; i < 20; i++) {
               // (nextDouble - 0.5) * 60 lies in [-30, 30), so points spread up to 30 blocks each
               // way from the center.
               double spawnX = raidCenter.getX() + (random.nextDouble() - 0.5) * 60.0;
               double spawnZ = raidCenter.getZ() + (random.nextDouble() - 0.5) * 60.0;
               // nextInt(15) adds 0 to 14, giving heights 45 to 59 above the center.
               double spawnY = raidCenter.getY() + 45 + random.nextInt(15);
               int delayTicks = random.nextInt(60);
               // The last five grenades are the stronger level 3 ones
               final boolean isLvl3 = i >= 15;
               // Positions are fixed now, when the task is queued, not when it runs.
               final double finalX = spawnX;
               final double finalY = spawnY;
               final double finalZ = spawnZ;
               final BlockPos checkPos = raidCenter;
               // Each task checks that a raid is active and the captured center is loaded before
               // spawning, so a rain whose raid has ended drops nothing more.
               HostileCivilizationMod.queueServerWork(delayTicks, () -> {
                  if (raidActive && raidLevel != null) {
                     if (isChunkLoaded(raidLevel, checkPos)) {
                        if (isLvl3) {
                           GrenadeLVL3ProjectileEntity grenade = new GrenadeLVL3ProjectileEntity(
                              (EntityType<? extends GrenadeLVL3ProjectileEntity>) HostileCivilizationModEntities.GRENADE_LVL_3_PROJECTILE.get(), raidLevel
                           );
                           grenade.setPos(finalX, finalY, finalZ);
                           // Fired straight down at speed 1.5 with no spread.
                           grenade.shoot(0.0, -1.0, 0.0, 1.5F, 0.0F);
                           raidLevel.addFreshEntity(grenade);
                        } else {
                           GrenadeLVL2PROJECTILEEntity grenade = new GrenadeLVL2PROJECTILEEntity(
                              (EntityType<? extends GrenadeLVL2PROJECTILEEntity>) HostileCivilizationModEntities.GRENADE_LVL_2_PROJECTILE.get(), raidLevel
                           );
                           grenade.setPos(finalX, finalY, finalZ);
                           grenade.shoot(0.0, -1.0, 0.0, 1.5F, 0.0F);
                           raidLevel.addFreshEntity(grenade);
                        }
                     }
                  }
               });
            }
         }
      }
   }

   /**
    * Announces victory, gives the owner the reward, records the raid in saved data and resets.
    * giveReward and markRaidAsCompleted read raidLevel and raidPlayerUUID, so both must run before
    * resetRaid nulls them. No cleanup is queued here, so tagged mobs still alive, bosses among
    * them, stay in the world.
    */
   private static void onRaidVictory() {
      if (raidLevel != null) {
         raidLevel.getServer()
            .getPlayerList()
            .broadcastSystemMessage(
               Component.literal("═══════════════════════════════════════\n")
                  .withStyle(new ChatFormatting[]{ChatFormatting.GOLD, ChatFormatting.BOLD})
                  .append(Component.literal("  VICTORY!\n").withStyle(new ChatFormatting[]{ChatFormatting.YELLOW, ChatFormatting.BOLD}))
                  .append(Component.literal("The Castaways have been defeated!\n").withStyle(new ChatFormatting[]{ChatFormatting.GREEN, ChatFormatting.ITALIC}))
                  .append(Component.literal("You claimed your reward!\n").withStyle(new ChatFormatting[]{ChatFormatting.AQUA, ChatFormatting.BOLD}))
                  .append(Component.literal("═══════════════════════════════════════").withStyle(new ChatFormatting[]{ChatFormatting.GOLD, ChatFormatting.BOLD})),
               false
            );
         giveReward();
         markRaidAsCompleted(raidLevel);
         resetRaid();
      }
   }

   /**
    * Tells everyone the wave is done; onServerTick sends it once per wait through
    * waitingMessageShown.
    */
   private static void broadcastWaveCleared() {
      if (raidLevel != null) {
         raidLevel.getServer()
            .getPlayerList()
            .broadcastSystemMessage(
               Component.literal("════════════════════════════\n")
                  .withStyle(new ChatFormatting[]{ChatFormatting.GREEN, ChatFormatting.BOLD})
                  .append(
                     Component.literal("Wave cleared! Wait for the next wave...\n").withStyle(new ChatFormatting[]{ChatFormatting.YELLOW, ChatFormatting.BOLD})
                  )
                  .append(Component.literal("════════════════════════════").withStyle(new ChatFormatting[]{ChatFormatting.GREEN, ChatFormatting.BOLD})),
               false
            );
      }
   }

   /**
    * Gives the online owner a fixed list of items; an offline or absent owner gets nothing, though
    * the raid is still recorded as done.
    */
   private static void giveReward() {
      if (raidLevel != null && raidPlayerUUID != null) {
         ServerPlayer player = raidLevel.getServer().getPlayerList().getPlayer(raidPlayerUUID);
         if (player != null) {
            List<ItemStack> rewards = List.of(
               new ItemStack(Items.NETHER_STAR, 1),
               new ItemStack(Items.NETHERITE_INGOT, 5),
               new ItemStack(Items.TOTEM_OF_UNDYING, 2),
               new ItemStack(Items.GOLDEN_APPLE, 30),
               new ItemStack((ItemLike)HostileCivilizationModItems.COIN_BLOCK.get(), 512),
               new ItemStack((ItemLike)HostileCivilizationModItems.HEART_BLOCK.get(), 10),
               new ItemStack((ItemLike)HostileCivilizationModItems.TANK_TRANSFORMATION.get(), 2)
            );

            for (ItemStack stack : rewards) {
               // Drop what doesn't fit into the inventory at the player's feet
               if (!player.addItem(stack)) {
                  ItemEntity dropped = new ItemEntity(raidLevel, player.getX(), player.getY(), player.getZ(), stack);
                  dropped.setPickUpDelay(0);
                  dropped.setGlowingTag(true);
                  dropped.setInvulnerable(true);
                  raidLevel.addFreshEntity(dropped);
               }
            }
         }
      }
   }

   /**
    * Ends the raid in defeat, as onLivingDeath does, once the online owner is more than 200 blocks
    * from raidCenter. Distance is straight-line between block positions, height included: an owner
    * 150 blocks out on both X and Z is about 212 blocks away and loses. An offline owner is left
    * to onPlayerLogout.
    */
   private static void checkPlayerDistance() {
      if (raidLevel != null && raidPlayerUUID != null && raidCenter != null) {
         ServerPlayer player = raidLevel.getServer().getPlayerList().getPlayer(raidPlayerUUID);
         if (player != null) {
            // An owner in another dimension counts as out of range.
            double distance = player.level() == raidLevel ? Math.sqrt(player.blockPosition().distSqr(raidCenter)) : Double.MAX_VALUE;
            if (distance > 200.0) {
               // Copied before resetRaid, which nulls them, for the cleanup task and the delayed
               // message.
               ServerLevel lvl = raidLevel;
               BlockPos centerSnapshot = raidCenter;
               grantRaidDeathAdvancement(player);
               resetRaid();
               markRaidAsCompleted(lvl);
               scheduleRaidMobCleanup(lvl, centerSnapshot, 60);
               // The defeat message goes out one tick later, and only if the server is still
               // running then.
               HostileCivilizationMod.queueServerWork(1, () -> {
                  if (lvl.getServer() != null && lvl.getServer().isRunning()) {
                     lvl.getServer()
                        .getPlayerList()
                        .broadcastSystemMessage(
                           Component.literal("═══════════════════════════════════════\n")
                              .withStyle(new ChatFormatting[]{ChatFormatting.DARK_RED, ChatFormatting.BOLD})
                              .append(Component.literal("  DEFEAT\n").withStyle(new ChatFormatting[]{ChatFormatting.RED, ChatFormatting.BOLD}))
                              .append(
                                 Component.literal("You fled the battlefield! The Castaways claimed the Wither!\n")
                                    .withStyle(new ChatFormatting[]{ChatFormatting.DARK_RED, ChatFormatting.ITALIC})
                              )
                              .append(Component.literal("The Castaways seized the Wither...\n").withStyle(ChatFormatting.GRAY))
                              .append(
                                 Component.literal("═══════════════════════════════════════")
                                    .withStyle(new ChatFormatting[]{ChatFormatting.DARK_RED, ChatFormatting.BOLD})
                              ),
                           false
                        );
                  }
               });
            }
         }
      }
   }

   /**
    * Counts live castaways of the seven listed types within reach of the owner's spawn area around
    * the center, whether the raid spawned them or not. Bosses are not counted, so a wave counts as
    * cleared once its
    * castaways are dead even while bosses still live. If the center chunk is unloaded, the count
    * keeps its last value.
    */
   private static void updateMobsRemaining() {
      if (raidLevel != null && raidCenter != null) {
         if (isChunkLoaded(raidLevel, raidCenter)) {
            // The owner may stand up to MAX_DISTANCE_FROM_RAID from the center, and waves and
            // airdrops spawn up to 24 blocks around him.
            AABB box = new AABB(raidCenter).inflate(MAX_DISTANCE_FROM_RAID + 25.0);
            List<LivingEntity> mobs = raidLevel.getEntitiesOfClass(
               LivingEntity.class,
               box,
               e -> e.isAlive()
                  && (
                     e instanceof Castawaylvl3model1Entity
                        || e instanceof Castawaylvl3model2Entity
                        || e instanceof Castawaylvl3model3Entity
                        || e instanceof Castawaylvl3model7Entity
                        || e instanceof Castawaylvl3model5Entity
                        || e instanceof Castawaylvl3Model6Entity
                        || e instanceof Castawaylvl2model12Entity
                  )
            );
            // Overwrites whatever spawnWave or an airdrop set, so those estimates last at most one
            // interval.
            raidMobsRemaining = mobs.size();
            // Sent to the action bar (overlay flag true) at each recount while castaways remain
            // and a wave has started.
            if (raidMobsRemaining > 0 && raidWave > 0) {
               raidLevel
                  .getServer()
                  .getPlayerList()
                  .broadcastSystemMessage(
                     Component.literal("Enemies remaining: ")
                        .withStyle(new ChatFormatting[]{ChatFormatting.RED, ChatFormatting.BOLD})
                        .append(Component.literal(String.valueOf(raidMobsRemaining)).withStyle(new ChatFormatting[]{ChatFormatting.YELLOW, ChatFormatting.BOLD})),
                     true
                  );
            }
         }
      }
   }

   /**
    * Picks a random point minDist to maxDist from anchor and returns ground found there, trying up
    * to 30 times. findGround searches near raidCenter's height, not the anchor's, within 8 blocks.
    * If every try fails, it returns an unchecked point: the anchor plus a random X and Z offset
    * from -maxDist to maxDist - 1, at the anchor's height.
    */
   private static BlockPos findSpawnPosNear(Random random, BlockPos anchor, int minDist, int maxDist) {
      for (int attempt = 0; attempt < 30; attempt++) {
         double angle = random.nextDouble() * Math.PI * 2.0;
         // With 8 and 22, this is 8 plus up to 14, so from 8 to just under 22 blocks.
         double distance = minDist + random.nextDouble() * (maxDist - minDist);
         int x = (int)(anchor.getX() + Math.cos(angle) * distance);
         int z = (int)(anchor.getZ() + Math.sin(angle) * distance);
         BlockPos candidate = new BlockPos(x, anchor.getY(), z);
         if (isChunkLoaded(raidLevel, candidate)) {
            BlockPos pos = findGround(raidLevel, candidate, 8);
            if (pos != null) {
               return pos;
            }
         }
      }

      // For maxDist 22, nextInt(44) - 22 gives -22 to 21 on each axis, so this point may fall
      // closer than minDist, even on the anchor itself.
      return anchor.offset(random.nextInt(maxDist * 2) - maxDist, 0, random.nextInt(maxDist * 2) - maxDist);
   }

   // Searches down, then up, from the raid center's height for a solid block with air above it
   private static BlockPos findGround(ServerLevel level, BlockPos pos, int maxYDiff) {
      // Uses raidCenter's height whatever pos.getY() is, so raidCenter must be set; pos supplies
      // only X and Z.
      int baseY = raidCenter.getY();

      // With center height 64 and maxYDiff 10, Y 64 down to 54 is tried first, then 65 up to 74;
      // the first solid block with air above wins, and the air block is returned.
      for (int dy = 0; dy <= maxYDiff; dy++) {
         BlockPos check = new BlockPos(pos.getX(), baseY - dy, pos.getZ());
         // The isLoaded test keeps the search from reading blocks in unloaded chunks; only blocks
         // that render as full solid cubes count as ground.
         if (level.isLoaded(check) && level.getBlockState(check).isSolidRender(level, check) && level.isEmptyBlock(check.above())) {
            return check.above();
         }
      }

      for (int dy = 1; dy <= maxYDiff; dy++) {
         BlockPos check = new BlockPos(pos.getX(), baseY + dy, pos.getZ());
         if (level.isLoaded(check) && level.getBlockState(check).isSolidRender(level, check) && level.isEmptyBlock(check.above())) {
            return check.above();
         }
      }

      return null;
   }

   /**
    * Searches rings around nearPos for the arena: radii 0, 8 and so on up to 48, each with 24
    * points 15 degrees apart. Each column is scanned from 20 above to 10 below nearPos for its
    * first solid block, and the air block above it is kept if isPlatformSafe passes. When no ring
    * yields a spot, nearPos itself is returned.
    */
   private static BlockPos findSafeLandForArena(ServerLevel level, BlockPos nearPos) {
      int searchRadius = 50;
      List<BlockPos> validPositions = new ArrayList<>();

      for (int radius = 0; radius <= searchRadius; radius += 8) {
         for (int angle = 0; angle < 360; angle += 15) {
            double rad = Math.toRadians(angle);
            // At radius 0 every angle gives nearPos's own column, so that column is scanned 24
            // times.
            int searchX = (int)(nearPos.getX() + Math.cos(rad) * radius);
            int searchZ = (int)(nearPos.getZ() + Math.sin(rad) * radius);
            // Columns in unloaded chunks are skipped entirely.
            if (level.hasChunkAt(new BlockPos(searchX, nearPos.getY(), searchZ))) {
               for (int y = nearPos.getY() + 20; y >= nearPos.getY() - 10; y--) {
                  BlockPos checkPos = new BlockPos(searchX, y, searchZ);
                  if (!level.hasChunkAt(checkPos)) {
                     break;
                  }

                  if (level.getBlockState(checkPos).isSolidRender(level, checkPos)) {
                     BlockPos spawnPos = checkPos.above();
                     if (isPlatformSafe(level, spawnPos, 3)) {
                        validPositions.add(spawnPos);
                        // On radii 0, 8 and 16 the first accepted spot is returned at once; from
                        // 24 on, the whole ring is collected and its closest spot wins.
                        if (radius < 20) {
                           return spawnPos;
                        }
                     }
                     // Only the topmost solid block in the scanned range counts; if its platform
                     // fails, the column is dropped rather than searched lower.
                     break;
                  }
               }
            }
         }

         // The list only ever holds spots from the current ring, since each earlier ring either
         // returned or found nothing.
         if (!validPositions.isEmpty()) {
            return validPositions.stream().min((p1, p2) -> Double.compare(p1.distSqr(nearPos), p2.distSqr(nearPos))).orElse(null);
         }
      }

      return nearPos;
   }

   // Safe if at least half of the blocks below the square are solid and there is room to stand
   private static boolean isPlatformSafe(ServerLevel level, BlockPos centerPos, int radius) {
      int solidBlockCount = 0;
      // For radius 3 the square is 7 by 7, 49 blocks, and integer division sets the bar at 24
      // solid ones; blocks in unloaded chunks count as not solid.
      int requiredBlocks = (radius * 2 + 1) * (radius * 2 + 1) / 2;

      for (int x = -radius; x <= radius; x++) {
         for (int z = -radius; z <= radius; z++) {
            BlockPos checkPos = centerPos.offset(x, -1, z);
            if (level.hasChunkAt(checkPos) && level.getBlockState(checkPos).isSolidRender(level, checkPos)) {
               solidBlockCount++;
            }
         }
      }

      // Standing room means the spot and the block above it are both empty.
      return solidBlockCount < requiredBlocks ? false : level.isEmptyBlock(centerPos) && level.isEmptyBlock(centerPos.above());
   }

   /**
    * Reads the once-per-world flag. It always uses the Overworld's data storage, whatever level is
    * passed, and computeIfAbsent creates a fresh record reading false when none exists, so a new
    * world allows one raid.
    */
   private static boolean hasRaidOccurred(ServerLevel level) {
      DimensionDataStorage storage = level.getServer().overworld().getDataStorage();
      WitherRaidStatusData data = storage.computeIfAbsent(
         new SavedData.Factory<>(WitherRaidStatusData::new, WitherRaidStatusData::load), "hostile_civilization_wither_raid_status"
      );
      return data.hasRaidOccurred();
   }

   /**
    * Sets and saves the flag that blocks further raids. Defeat paths pass the level copied before
    * reset, and a null level records nothing; nothing in this file clears the flag again.
    */
   private static void markRaidAsCompleted(ServerLevel level) {
      if (level != null) {
         DimensionDataStorage storage = level.getServer().overworld().getDataStorage();
         WitherRaidStatusData data = storage.computeIfAbsent(
            new SavedData.Factory<>(WitherRaidStatusData::new, WitherRaidStatusData::load), "hostile_civilization_wither_raid_status"
         );
         data.setRaidOccurred(true);
         data.setDirty();
      }
   }

   /**
    * Returns every raid field to its idle value; it touches neither saved data nor spawned mobs,
    * so callers copy raidLevel and raidCenter first when they still need them.
    */
   private static void resetRaid() {
      raidActive = false;
      raidLevel = null;
      raidCenter = null;
      raidPlayerUUID = null;
      raidWave = 0;
      raidMobsRemaining = 0;
      lastWaveSpawnTime = 0L;
      firstWaveSpawned = false;
      waitingMessageShown = false;
      grenadeBombardmentTriggered = false;
      airdropWave3Triggered = false;
      airdropWave5Triggered = false;
      grenadeRain2Triggered = false;
      tickCounter = 0;
   }

   /**
    * Castaways per wave, not counting bosses or airdrops. Waves 1 to 6 use the table; any other
    * number falls to 15 plus 5 times the wave, so 7 would give 50. The callers here pass only 1 to
    * 6.
    */
   private static int getMobsForWave(int wave) {
      return switch (wave) {
         case 1 -> 15;
         case 2 -> 30;
         case 3 -> 42;
         case 4 -> 55;
         case 5 -> 68;
         case 6 -> 80;
         default -> 15 + wave * 5;
      };
   }

   /**
    * Saved-data record holding the single once-per-world flag under the tag key
    * WitherRaidOccurred.
    */
   public static class WitherRaidStatusData extends SavedData {
      private boolean raidOccurred = false;

      /**
       * Rebuilds the record from its saved tag; a missing key reads as false, which leaves the
       * raid available.
       */
      public static WitherRaidStatusData load(CompoundTag tag, HolderLookup.Provider provider) {
         WitherRaidStatusData data = new WitherRaidStatusData();
         data.raidOccurred = tag.getBoolean("WitherRaidOccurred");
         return data;
      }

      /**
       * Writes the flag into the tag the game stores.
       */
      public CompoundTag save(CompoundTag tag, HolderLookup.Provider provider) {
         tag.putBoolean("WitherRaidOccurred", this.raidOccurred);
         return tag;
      }

      public boolean hasRaidOccurred() {
         return this.raidOccurred;
      }

      /**
       * Marks the record dirty so the change is written at the next save.
       */
      public void setRaidOccurred(boolean occurred) {
         this.raidOccurred = occurred;
         this.setDirty();
      }
   }
}
