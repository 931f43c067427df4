/*
 * Runs at most one server-wide Masked raid at a time, with all raid state held in static fields. A
 * game-bus tick handler checks for a random raid start at a wall-clock interval, looking for a
 * player standing in a village. Once a raid runs, the same handler drives it wave by wave: it
 * recounts living Masked mobs around the center every tick, spawns the next wave once that count
 * reaches zero and a delay has passed, and after the last wave drops a reward and resets. The
 * defender's death or logout ends the raid early through the same resetRaid call, which also
 * starts a one-hour cooldown. In the shown code only startCustomRaid sets raidActive to true, and
 * most helpers read raidLevel and raidCenter, so those fields must be set before the helpers run.
 */
package net.mcreator.hostilecivilization;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.UUID;

import net.mcreator.hostilecivilization.config.MobConfigHandler;
import net.mcreator.hostilecivilization.entity.KidnappedVillagerEntity;
import net.mcreator.hostilecivilization.entity.Masked1Entity;
import net.mcreator.hostilecivilization.entity.Masked2Entity;
import net.mcreator.hostilecivilization.entity.Masked3Entity;
import net.mcreator.hostilecivilization.entity.Masked4Entity;
import net.mcreator.hostilecivilization.init.HostileCivilizationModEntities;
import net.mcreator.hostilecivilization.init.HostileCivilizationModItems;
import net.minecraft.ChatFormatting;
import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.advancements.AdvancementProgress;
import net.minecraft.core.BlockPos;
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
import net.minecraft.world.entity.ai.village.poi.PoiManager;
import net.minecraft.world.entity.ai.village.poi.PoiTypes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.server.ServerStartingEvent;
import net.neoforged.neoforge.event.tick.ServerTickEvent;

@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD)
public class RaidSimple {
    // Static variables for raid management
    private static boolean raidActive = false; // Flag indicating if a raid is currently active
    private static ServerLevel raidLevel; // The server level where the raid is taking place
    private static BlockPos raidCenter; // The center position of the raid
    private static int raidWave = 0; // Current wave number of the raid
    private static int raidMobsRemaining = 0; // Number of mobs remaining in the current wave
    /**
     * Holds System.currentTimeMillis() values, not ticks. startCustomRaid sets it so the
     * first-wave delay counts from raid start, and resetRaid zeroes it.
     */
    private static long lastWaveSpawnTime = 0; // Timestamp of the last wave spawn
    /**
     * Used to detect the defender's death or logout. giveRaidReward prefers this player when they
     * are in raidLevel.
     */
    private static UUID raidPlayerUUID = null; // UUID of the player defending the raid

    /**
     * onServerTick converts this to milliseconds by multiplying by 50, the length of one tick at
     * 20 ticks per second, so 1200 becomes 60000 ms.
     */
    private static final long TIME_BETWEEN_WAVES = 1200; // Time between raid waves in ticks (1 minute = 1200 ticks)
    private static final long TIME_BEFORE_FIRST_WAVE_IN_SECONDS = 20; // Time before the first wave spawns (20 seconds)
    /**
     * Also multiplied by 50, giving a 90000 ms (90 second) gap between random raid checks.
     */
    private static final long RAID_CHECK_INTERVAL = 1800; // Interval to check for random raids (every 1800 ticks)
    /**
     * Wall-clock milliseconds. It only advances while no raid is active, because the check runs in
     * the else branch of the tick handler.
     */
    private static long lastRaidCheckTime = 0; // Timestamp of the last raid check

    /**
     * checkAndStartRandomRaid continues only when nextInt(100) returns a value from 0 to 19.
     */
    private static final int RAID_CHANCE_PERCENT = 20; // Chance of a random raid occurring (20%)
    /**
     * Half-width of the cube searched for villagers, so the box spans 80 blocks on each axis,
     * height included.
     */
    private static final int RAID_PLAYER_SEARCH_RADIUS = 40; // Radius around the player to search for villagers

    /**
     * Counted only inside the RAID_PLAYER_SEARCH_RADIUS box, and KidnappedVillagerEntity instances
     * are left out of the count.
     */
    private static final int REQUIRED_VILLAGERS = 4; // Minimum number of villagers needed near a player to trigger a raid
    private static final int RAID_SPAWN_RADIUS = 20; // Radius around the raid center where mobs can spawn
    /**
     * Used as a half-width: spawn X and Z are each offset from the center by a value in [-35, 35).
     */
    private static final int RAID_SPAWN_SPREAD_RADIUS = 35; // Spread radius for spawning raid mobs
    /**
     * findGround scans this many blocks down, and then up, from the center's Y.
     */
    private static final int MAX_Y_SPAWN_DIFFERENCE = 5; // Maximum Y difference for mob spawning

    /**
     * Compared against System.currentTimeMillis(), so it is in milliseconds. resetRaid sets it to
     * the current time plus 3600000 ms.
     */
    private static long raidGlobalCooldownEndTime = 0; // Global cooldown for raids
    private static final long RAID_GLOBAL_COOLDOWN_MINUTES = 60; // Cooldown duration in minutes
    private static final long RAID_GLOBAL_COOLDOWN_TICKS = RAID_GLOBAL_COOLDOWN_MINUTES * 60 * 20; // Cooldown duration in ticks

    /**
     * Serves as both the POI query radius and the distance filter in isPositionInVillage.
     */
    private static final int VILLAGE_POI_SEARCH_RADIUS = 40; // Constant for POI search radius

    /**
     * Half-width of the cube in which villagers are killed when the defender logs out.
     */
    private static final int VILLAGER_KILL_RADIUS = 60; // Constant for kill radius

    /**
     * Set on the defender's logout and cleared when that player next logs in. resetRaid does not
     * touch it, so the message survives the reset.
     */
    private static UUID abandonedRaidPlayerUUID = null; // UUID of the player who abandoned the village

    @SubscribeEvent
    public static void init(FMLCommonSetupEvent event) {
    }

    @OnlyIn(Dist.CLIENT)
    @SubscribeEvent
    public static void clientSetup(FMLClientSetupEvent event) {
    }

    /**
     * Listens on the game event bus, unlike the outer class, so it receives server tick, entity
     * death, and player login and logout events.
     */
    @EventBusSubscriber(bus = EventBusSubscriber.Bus.GAME)
    private static class RaidSimpleForgeBusEvents {
        @SubscribeEvent
        public static void serverLoad(ServerStartingEvent event) {
            // Event triggered when the server starts
        }

        /**
         * On each tick, while a raid is active, it recounts mobs and advances waves. Otherwise it
         * runs the random raid check at most once per 90 seconds of wall-clock time.
         */
        @SubscribeEvent
        public static void onServerTick(ServerTickEvent.Post event) {
            // Runs once per server tick; the raid keeps its own level in raidLevel.
            {
                // Needs the state written by startCustomRaid. resetRaid nulls the level and
                // center, so after a reset the else branch takes over on the next tick.
                if (raidActive && raidLevel != null && raidCenter != null) {

                    // --- Update the list of remaining raid mobs ---
                    updateRaidMobsRemaining();
                    // --- End Update ---

                    // --- Spawn new wave if conditions are met ---
                    if (raidMobsRemaining <= 0) {
                        // Wave 0 means no wave has spawned yet, so the handler waits 20*1000 =
                        // 20000 ms from startCustomRaid. Later waves wait 1200*50 = 60000 ms
                        // measured from the previous spawn, not from when that wave was cleared.
                        // For example, a wave that takes 70 s to clear is followed by the next
                        // wave at once.
                        long requiredTime = (raidWave == 0) ? (TIME_BEFORE_FIRST_WAVE_IN_SECONDS * 1000) : (TIME_BETWEEN_WAVES * 50);

                        if (System.currentTimeMillis() - lastWaveSpawnTime >= requiredTime) {
                            // Incremented before the limit check. After wave 5 is cleared and its
                            // delay passes, raidWave becomes 6 and the else branch ends the raid.
                            raidWave++;

                            if (raidWave <= getMaxRaidWaves()) {
                                spawnRaidWave(raidWave);
                                // The timestamp is taken after spawning, so the next delay counts
                                // from this spawn.
                                lastWaveSpawnTime = System.currentTimeMillis();
                            } else {
                                // The false argument sends the message to chat instead of the
                                // action bar. It goes to every player on the server, not only
                                // those in raidLevel.
                                raidLevel.getServer().getPlayerList().broadcastSystemMessage(
                                        Component.literal(" ").append(
                                                Component.literal("------------------------------------------")
                                                        .withStyle(ChatFormatting.DARK_GREEN)
                                        ).append(Component.literal("\n"))
                                                .append(Component.literal("The Masked retreated! The village is safe... for now.")
                                                        .withStyle(ChatFormatting.GREEN, ChatFormatting.BOLD, ChatFormatting.ITALIC)
                                                ).append(Component.literal("\n"))
                                                .append(Component.literal("------------------------------------------")
                                                        .withStyle(ChatFormatting.DARK_GREEN)),
                                        false);
                                // Must run before resetRaid, because giveRaidReward reads
                                // raidLevel, raidCenter and raidPlayerUUID, which resetRaid
                                // clears.
                                giveRaidReward();
                                resetRaid();
                            }
                        }
                    }
                    // --- End Spawning Logic ---

                } // End if (raidActive...)
                else if (System.currentTimeMillis() - lastRaidCheckTime >= (RAID_CHECK_INTERVAL * 50)) {
                     // The timestamp is updated before the check, so a failed 20% roll still waits
                     // the full 90 s before the next try.
                     lastRaidCheckTime = System.currentTimeMillis();

                    // All levels are passed in, but only the overworld is acted on.
                    checkAndStartRandomRaid(event.getServer().getAllLevels());
                }
            }
        } // End onServerTick

        @SubscribeEvent
        public static void onLivingDeath(LivingDeathEvent event) {
            if (!raidActive || raidLevel == null || raidCenter == null) return;

            // Only the defender's death fails the raid. Other players dying leaves the raid state
            // unchanged.
            if (event.getEntity() instanceof Player && raidPlayerUUID != null && event.getEntity().getUUID().equals(raidPlayerUUID)) {
                raidLevel.getServer().getPlayerList().broadcastSystemMessage(
                        Component.literal(" ").append(
                                Component.literal("------------------------------------------")
                                        .withStyle(ChatFormatting.DARK_RED)
                        ).append(Component.literal("\n"))
                                .append(Component.literal("The village has fallen!")
                                        .withStyle(ChatFormatting.RED, ChatFormatting.BOLD, ChatFormatting.ITALIC)
                                ).append(Component.literal("\n"))
                                .append(Component.literal("You failed to defend the villagers!")
                                        .withStyle(ChatFormatting.RED)
                                ).append(Component.literal("\n"))
                                .append(Component.literal("------------------------------------------")
                                        .withStyle(ChatFormatting.DARK_RED)),
                        false);
                // A failure by death also starts the one-hour cooldown inside resetRaid.
                resetRaid();
            }
            else if (event.getEntity() instanceof Masked1Entity ||
                     event.getEntity() instanceof Masked2Entity ||
                     event.getEntity() instanceof Masked3Entity ||
                     event.getEntity() instanceof Masked4Entity) {
            }
        } // End onLivingDeath

        @SubscribeEvent
        public static void onPlayerLogout(PlayerEvent.PlayerLoggedOutEvent event) {
            if (!raidActive || raidLevel == null || raidCenter == null || raidPlayerUUID == null) {
                return;
            }

            // Only the defender's logout counts as abandonment.
            if (event.getEntity().getUUID().equals(raidPlayerUUID)) {
                // The player's level is used only to reach the server for scheduling. The queued
                // work uses raidLevel.
                ServerLevel level = (ServerLevel) event.getEntity().level();
                // Stored apart from the raid state so onPlayerLogin can still deliver its message
                // after resetRaid has run.
                abandonedRaidPlayerUUID = raidPlayerUUID;

                // Queues the kill, the announcement and the reset as one task on the server
                // thread.
                level.getServer().execute(() -> {
                    // Kills around the raid center, not around the player's last position.
                    killVillagersInRadius(raidLevel, raidCenter, VILLAGER_KILL_RADIUS);

                    // Announcement for abandoning the village
                    raidLevel.getServer().getPlayerList().broadcastSystemMessage(
                        Component.literal(" ").append(
                            Component.literal("------------------------------------------")
                                .withStyle(ChatFormatting.DARK_RED)
                        ).append(Component.literal("\n"))
                            .append(Component.literal("The defender has abandoned the village!")
                                .withStyle(ChatFormatting.RED, ChatFormatting.BOLD)
                            ).append(Component.literal("\n"))
                            .append(Component.literal("The Masked have slaughtered all villagers!")
                                .withStyle(ChatFormatting.DARK_RED, ChatFormatting.ITALIC)
                            ).append(Component.literal("\n"))
                            .append(Component.literal("------------------------------------------")
                                .withStyle(ChatFormatting.DARK_RED)),
                        true);

                    // resetRaid here also starts the global cooldown, the same as a victory does.
                    resetRaid();
                });
            }
        } // End onPlayerLogout

        @SubscribeEvent
        public static void onPlayerLogin(PlayerEvent.PlayerLoggedInEvent event) {
            // Matches only the player recorded at the most recent abandoning logout.
            if (abandonedRaidPlayerUUID != null && event.getEntity().getUUID().equals(abandonedRaidPlayerUUID)) {
                ServerPlayer player = (ServerPlayer) event.getEntity();

                // The message is queued on the server thread instead of being sent inside the
                // login event itself.
                player.getServer().execute(() -> {
                    player.sendSystemMessage(
                        Component.literal(" ").append(
                            Component.literal("════════════════════════════════════════")
                                .withStyle(ChatFormatting.DARK_RED, ChatFormatting.BOLD)
                        ).append(Component.literal("\n"))
                            .append(Component.literal("YOU ABANDONED THE VILLAGE!")
                                .withStyle(ChatFormatting.RED, ChatFormatting.BOLD, ChatFormatting.UNDERLINE)
                            ).append(Component.literal("\n"))
                            .append(Component.literal("The Masked slaughtered all villagers!")
                                .withStyle(ChatFormatting.DARK_RED, ChatFormatting.ITALIC)
                            ).append(Component.literal("\n"))
                            .append(Component.literal("Their blood is on your hands...")
                                .withStyle(ChatFormatting.GRAY)
                            ).append(Component.literal("\n"))
                            .append(Component.literal("════════════════════════════════════════")
                                .withStyle(ChatFormatting.DARK_RED, ChatFormatting.BOLD))
                    );
                });

                // Cleared right away, outside the queued task, so the message is shown only once
                // per abandonment.
                abandonedRaidPlayerUUID = null;
            }
        } // End onPlayerLogin

    } // End private static class RaidSimpleForgeBusEvents

    /**
     * Kills each vanilla villager in an axis-aligned cube of half-width radius around center. With
     * radius 60, the cube spans 120 blocks on each side, height included.
     */
    private static void killVillagersInRadius(ServerLevel level, BlockPos center, int radius) {
        AABB searchBox = new AABB(
                center.getX() - radius, center.getY() - radius, center.getZ() - radius,
                center.getX() + radius, center.getY() + radius, center.getZ() + radius
        );

        // The type check matches only EntityType.VILLAGER, and the instanceof test also leaves out
        // KidnappedVillagerEntity instances.
        List<LivingEntity> villagersToKill = level.getEntitiesOfClass(LivingEntity.class, searchBox,
                entity -> entity.getType() == EntityType.VILLAGER &&
                         !(entity instanceof KidnappedVillagerEntity));

        for (LivingEntity villager : villagersToKill) {
            villager.kill();
        }
    }

    /**
     * Recounts living Masked1 to Masked4 entities in a cube of half-width 200 around raidCenter
     * and reports the count each tick. A mob more than 200 blocks away on any axis stops counting
     * toward the wave.
     */
    private static void updateRaidMobsRemaining() {
        if (!raidActive || raidLevel == null || raidCenter == null) {
            return;
        }

        AABB searchBox = new AABB(
                raidCenter.getX() - 200, raidCenter.getY() - 200, raidCenter.getZ() - 200,
                raidCenter.getX() + 200, raidCenter.getY() + 200, raidCenter.getZ() + 200
        );

        List<LivingEntity> currentRaidMobs = raidLevel.getEntitiesOfClass(LivingEntity.class, searchBox,
                entity -> (entity instanceof Masked1Entity ||
                                entity instanceof Masked2Entity ||
                                entity instanceof Masked3Entity ||
                                entity instanceof Masked4Entity) &&
                                entity.isAlive()
        );

        // Overwrites the count set by spawnRaidWave. onServerTick relies on this live recount to
        // decide when a wave is cleared.
        raidMobsRemaining = currentRaidMobs.size();

        // The raidWave > 0 test keeps both messages silent during the wait before wave 1.
        if (raidMobsRemaining > 0 && raidWave > 0) {
            raidLevel.getServer().getPlayerList().broadcastSystemMessage(
                    Component.literal("Remaining Masked in current wave: ").withStyle(ChatFormatting.GOLD)
                            .append(Component.literal(String.valueOf(raidMobsRemaining)).withStyle(ChatFormatting.YELLOW)),
                    true
            );
        } else if (raidMobsRemaining == 0 && raidWave > 0) {
                // Sent to the action bar every tick until the next wave spawns, because the count
                // stays at zero in the meantime.
                raidLevel.getServer().getPlayerList().broadcastSystemMessage(
                        Component.literal("All Masked from current wave defeated! Waiting for next wave...")
                                .withStyle(ChatFormatting.AQUA, ChatFormatting.ITALIC),
                        true
                );
        }
    }

    /**
     * Treats a position as inside a village when at least 3 POIs of the listed meeting, home or
     * job-site types lie within 40 blocks. Occupancy is ignored through ANY. For example, a bell
     * and two beds nearby are enough, but two job sites alone are not.
     */
    private static boolean isPositionInVillage(ServerLevel level, BlockPos pos) {
        PoiManager poiManager = level.getPoiManager();

        long villagePoiCount = poiManager.findAll(
                poiType -> poiType.is(PoiTypes.MEETING) || poiType.is(PoiTypes.HOME) || poiType.is(PoiTypes.ARMORER) ||
                poiType.is(PoiTypes.BUTCHER) || poiType.is(PoiTypes.CARTOGRAPHER) || poiType.is(PoiTypes.CLERIC) ||
                poiType.is(PoiTypes.FARMER) || poiType.is(PoiTypes.FISHERMAN) || poiType.is(PoiTypes.FLETCHER) ||
                poiType.is(PoiTypes.LEATHERWORKER) || poiType.is(PoiTypes.LIBRARIAN) || poiType.is(PoiTypes.MASON) ||
                poiType.is(PoiTypes.SHEPHERD) || poiType.is(PoiTypes.TOOLSMITH) || poiType.is(PoiTypes.WEAPONSMITH),
                poiPos -> poiPos.closerThan(pos, VILLAGE_POI_SEARCH_RADIUS),
                pos,
                VILLAGE_POI_SEARCH_RADIUS,
                PoiManager.Occupancy.ANY
        ).count();

        return villagePoiCount >= 3;
    }

    /**
     * The gates run in order: config flag, cooldown, the 20% roll, then per-level player checks.
     * Any failed gate returns or skips without changing state, so the tick handler simply tries
     * again after the next interval.
     */
    private static void checkAndStartRandomRaid(Iterable<ServerLevel> levels) {
        if (!MobConfigHandler.isMaskedRaidsEnabled()) {
            return;
        }

        // raidGlobalCooldownEndTime stays 0 until the first reset, so there is no cooldown before
        // the first raid.
        if (System.currentTimeMillis() < raidGlobalCooldownEndTime) {
            return;
        }

        Random random = new Random();
        // A single roll per interval decides for the whole server, not one roll per player.
        if (random.nextInt(100) >= RAID_CHANCE_PERCENT) {
            return;
        }

        for (ServerLevel level : levels) {
            // Levels other than the overworld are skipped entirely.
            if (level.dimension() == Level.OVERWORLD) {
                // Only one candidate is chosen: the player nearest the world spawn point. Players
                // farther from spawn are never considered in this check.
                Player targetPlayer = level.players().stream()
                        .min((p1, p2) -> Double.compare(
                                p1.distanceToSqr(Vec3.atCenterOf(level.getSharedSpawnPos())),
                                p2.distanceToSqr(Vec3.atCenterOf(level.getSharedSpawnPos()))
                        )).orElse(null);

                if (targetPlayer == null) continue;

                // --- Advancement check ---
                if (targetPlayer instanceof ServerPlayer serverPlayer) {
                    // A player who has completed the stop_masked_raid_village advancement is
                    // skipped. If that advancement is not found, no one is exempt.
                    AdvancementHolder advancementHolder = serverPlayer.getServer().getAdvancements()
                            .get(ResourceLocation.parse("hostile_civilization:stop_masked_raid_village"));
                    if (advancementHolder != null) {
                        AdvancementProgress progress = serverPlayer.getAdvancements().getOrStartProgress(advancementHolder);
                        if (progress.isDone()) {
                            continue; // Skip if the advancement is complete
                        }
                    }
                }
                // --- End advancement check ---

                BlockPos playerPos = targetPlayer.blockPosition();

                // The player's own block must pass the village test before any villagers are
                // counted.
                if (!isPositionInVillage(level, playerPos)) {
                    continue;
                }

                AABB searchBox = new AABB(
                        playerPos.getX() - RAID_PLAYER_SEARCH_RADIUS, playerPos.getY() - RAID_PLAYER_SEARCH_RADIUS, playerPos.getZ() - RAID_PLAYER_SEARCH_RADIUS,
                        playerPos.getX() + RAID_PLAYER_SEARCH_RADIUS, playerPos.getY() + RAID_PLAYER_SEARCH_RADIUS, playerPos.getZ() + RAID_PLAYER_SEARCH_RADIUS
                );

                List<LivingEntity> villagers = level.getEntitiesOfClass(LivingEntity.class, searchBox,
                        entity -> entity.getType() == EntityType.VILLAGER &&
                                 !(entity instanceof KidnappedVillagerEntity)
                );

                if (villagers.size() >= REQUIRED_VILLAGERS) {
                    // The raid centers on a random villager, not on the player. For example, with
                    // 6 villagers found, nextInt(6) picks an index from 0 to 5.
                    BlockPos raidSpawnPoint = villagers.get(random.nextInt(villagers.size())).blockPosition();

                    // The chosen villager's position must also pass the village test. If it fails,
                    // the loop moves on and no raid starts in this interval.
                    if (isPositionInVillage(level, raidSpawnPoint)) {
                        // On success the method returns at once, so at most one raid starts per
                        // check.
                        startCustomRaid(level, raidSpawnPoint, targetPlayer.getUUID());
                        return;
                    }
                }
            }
        }
    }

    /**
     * Public entry point that arms a raid at center for the given player. It spawns nothing itself
     * and leaves the first wave to onServerTick after 20 seconds. If a raid is already running, it
     * only broadcasts a refusal and leaves the current raid untouched.
     */
    public static void startCustomRaid(ServerLevel level, BlockPos center, UUID playerUUID) {
        if (raidActive) {
            level.getServer().getPlayerList().broadcastSystemMessage(
                    Component.literal("Raid is already active!").withStyle(ChatFormatting.RED),
                    false
            );
            return;
        }

        raidActive = true;
        raidLevel = level;
        raidCenter = center;
        raidWave = 0;
        raidMobsRemaining = 0;
        raidPlayerUUID = playerUUID;
        // Starting the clock here makes the wave 0 delay in onServerTick count from raid start.
        lastWaveSpawnTime = System.currentTimeMillis();

        raidLevel.getServer().getPlayerList().broadcastSystemMessage(
                Component.literal(" ").append(
                        Component.literal("------------------------------------------")
                                .withStyle(ChatFormatting.DARK_RED)
                ).append(Component.literal("\n"))
                        .append(Component.literal("A shadow falls over the village!")
                                .withStyle(ChatFormatting.RED, ChatFormatting.BOLD)
                        ).append(Component.literal("\n"))
                        .append(Component.literal("Masked forces are approaching!")
                                .withStyle(ChatFormatting.DARK_RED, ChatFormatting.ITALIC)
                        ).append(Component.literal("\n"))
                        .append(Component.literal("Defend the villagers!")
                                .withStyle(ChatFormatting.YELLOW, ChatFormatting.BOLD)
                        ).append(Component.literal("\n"))
                        .append(Component.literal("Location: ").withStyle(ChatFormatting.GRAY))
                        .append(Component.literal(center.toShortString()).withStyle(ChatFormatting.WHITE))
                        .append(Component.literal("\n"))
                        .append(Component.literal("------------------------------------------")
                                .withStyle(ChatFormatting.DARK_RED)),
                false);
    }

    /**
     * Builds the wave's mob list first so the announcement can state its size, then spawns each
     * entry around raidCenter. For wave 3, getMobsForWave gives 15 mobs, and each mob's type has
     * an equal 1 in 4 chance.
     */
    private static void spawnRaidWave(int wave) {
        List<EntityType<? extends PathfinderMob>> mobsToSpawn = new ArrayList<>();
        Random random = new Random();
        int mobsInWave = getMobsForWave(wave);

        for (int i = 0; i < mobsInWave; i++) {
            int mobType = random.nextInt(4);
            switch (mobType) {
                case 0:
                    mobsToSpawn.add(HostileCivilizationModEntities.MASKED_1.get());
                    break;
                case 1:
                    mobsToSpawn.add(HostileCivilizationModEntities.MASKED_2.get());
                    break;
                case 2:
                    mobsToSpawn.add(HostileCivilizationModEntities.MASKED_3.get());
                    break;
                case 3:
                    mobsToSpawn.add(HostileCivilizationModEntities.MASKED_4.get());
                    break;
            }
        }

        raidLevel.getServer().getPlayerList().broadcastSystemMessage(
                        Component.literal(" ").append(
                                        Component.literal("------------------------------------------").withStyle(ChatFormatting.GOLD)
                                ).append(Component.literal("\n"))
                                .append(Component.literal("Masked Raid: Wave ").withStyle(ChatFormatting.GOLD, ChatFormatting.BOLD))
                                .append(Component.literal(String.valueOf(wave)).withStyle(ChatFormatting.YELLOW, ChatFormatting.BOLD))
                                .append(Component.literal(" started! ").withStyle(ChatFormatting.GOLD, ChatFormatting.BOLD))
                                .append(Component.literal("(" + mobsInWave + " Masked incoming!)").withStyle(ChatFormatting.GRAY, ChatFormatting.ITALIC))
                                .append(Component.literal("\n"))
                                .append(Component.literal("------------------------------------------").withStyle(ChatFormatting.GOLD)),
                false);

        for (EntityType<? extends PathfinderMob> mobType : mobsToSpawn) {
            // nextDouble() - 0.5 lies in [-0.5, 0.5), and multiplying by 70 gives an offset in
            // [-35, 35). For example, a draw of 0.8 gives +21.
            double spawnX = raidCenter.getX() + (random.nextDouble() - 0.5) * RAID_SPAWN_SPREAD_RADIUS * 2;
            double spawnZ = raidCenter.getZ() + (random.nextDouble() - 0.5) * RAID_SPAWN_SPREAD_RADIUS * 2;
            // The int cast truncates toward zero. findGround ignores the Y passed here and
            // searches from raidCenter's Y instead.
            BlockPos spawnPos = findGround(raidLevel, new BlockPos((int) spawnX, raidCenter.getY(), (int) spawnZ), MAX_Y_SPAWN_DIFFERENCE);

            if (spawnPos != null) {
                PathfinderMob mob = mobType.create(raidLevel);
                if (mob != null) {
                    // Adding 0.5 centers the mob horizontally in its block.
                    mob.setPos(spawnPos.getX() + 0.5, spawnPos.getY(), spawnPos.getZ() + 0.5);
                    mob.finalizeSpawn(raidLevel, raidLevel.getCurrentDifficultyAt(spawnPos), MobSpawnType.EVENT, null);
                    // 420*20 = 8400 ticks, which is seven minutes at 20 ticks per second. The last
                    // two arguments mark the effect as ambient and hide its particles.
                    mob.addEffect(new MobEffectInstance(MobEffects.GLOWING, 420 * 20, 0, true, false));

                    // Clears every existing target goal, so the mob pursues only the two targets
                    // added next.
                    mob.targetSelector.removeAllGoals(goal -> true);
                    // Priority 1 outranks priority 2, so villagers other than
                    // KidnappedVillagerEntity are preferred over players.
                    mob.targetSelector.addGoal(1, new NearestAttackableTargetGoal<>(mob, Villager.class, true, entity -> !(entity instanceof KidnappedVillagerEntity)));
                    mob.targetSelector.addGoal(2, new NearestAttackableTargetGoal<>(mob, Player.class, true));

                    raidLevel.addFreshEntity(mob);
                }
            }
        }
        // Set to the planned count, not to the number of mobs actually added.
        // updateRaidMobsRemaining replaces it with a live count on the next tick.
        raidMobsRemaining = mobsToSpawn.size();
    }

    /**
     * Returns all raid state to idle and starts the global cooldown of 60*60*1000 = 3600000 ms,
     * one hour of wall-clock time. Every raid ending in the shown code goes through here, whether
     * by victory, defender death or logout.
     */
    private static void resetRaid() {
        raidActive = false;
        raidLevel = null;
        raidCenter = null;
        raidWave = 0;
        raidMobsRemaining = 0;
        lastWaveSpawnTime = 0;
        raidPlayerUUID = null;
        raidGlobalCooldownEndTime = System.currentTimeMillis() + (RAID_GLOBAL_COOLDOWN_MINUTES * 60 * 1000);
    }

    /**
     * The defender gets the reward if in the raid level. Otherwise it goes to the player in the raid level
     * nearest the center. Nobody gets it if no player is in that level.
     */
    private static void giveRaidReward() {
        // With no players in raidLevel, nobody can receive the drop, so the method also stops
        // before the advancement grant.
        if (raidLevel == null || raidLevel.players().isEmpty()) {
            return;
        }

        Player rewardPlayer = null;
        if (raidPlayerUUID != null) {
            // Returns null when the defender is offline or in another level, which triggers the
            // nearest-player fallback below.
            rewardPlayer = raidLevel.getPlayerByUUID(raidPlayerUUID);
        }

        if (rewardPlayer == null) {
            rewardPlayer = raidLevel.players().stream()
                    .min((p1, p2) -> Double.compare(
                            p1.distanceToSqr(Vec3.atCenterOf(raidCenter)),
                            p2.distanceToSqr(Vec3.atCenterOf(raidCenter))
                    )).orElse(null);
        }

        if (rewardPlayer == null) return;

        List<ItemStack> potentialRewards = new ArrayList<>();
        potentialRewards.add(new ItemStack(Items.TOTEM_OF_UNDYING, 2));
        ItemStack enchantedGoldenApple = new ItemStack(Items.ENCHANTED_GOLDEN_APPLE, 3);
        potentialRewards.add(enchantedGoldenApple);
        potentialRewards.add(new ItemStack(HostileCivilizationModItems.COIN.get(), 48));
        potentialRewards.add(new ItemStack(Items.NETHERITE_INGOT, 10));
        potentialRewards.add(new ItemStack(Items.EMERALD, 64));

        Random random = new Random();
        // Each of the five stacks has a 1 in 5 chance of being chosen.
        ItemStack chosenReward = potentialRewards.get(random.nextInt(potentialRewards.size()));

        // The item is dropped into the world half a block above the player's feet, not placed in
        // the inventory.
        ItemEntity itemEntity = new ItemEntity(raidLevel, rewardPlayer.getX(), rewardPlayer.getY() + 0.5, rewardPlayer.getZ(), chosenReward);
        raidLevel.addFreshEntity(itemEntity);

        // --- Advancement grant for nearby players ---
        final double advancementRadius = 100.0;
        // Squared once so the loop compares against 10000 without square roots. A player 60 blocks
        // east and 80 north of the center, at the same height, is at exactly 100 and qualifies.
        final double advancementRadiusSq = advancementRadius * advancementRadius;
        for (ServerPlayer player : raidLevel.players()) {
            if (player.blockPosition().distSqr(raidCenter) <= advancementRadiusSq) {
                AdvancementHolder advancementHolder = player.getServer().getAdvancements()
                        .get(ResourceLocation.parse("hostile_civilization:defender"));
                if (advancementHolder != null) {
                    AdvancementProgress progress = player.getAdvancements().getOrStartProgress(advancementHolder);
                    if (!progress.isDone()) {
                        // Awarding every remaining criterion completes the advancement no matter
                        // how many criteria it defines.
                        for (String criterion : progress.getRemainingCriteria()) {
                            player.getAdvancements().award(advancementHolder, criterion);
                        }
                    }
                }
            }
        }
        // --- End advancement grant ---

        rewardPlayer.sendSystemMessage(
                Component.literal("For defending the village, you received: ")
                        .withStyle(ChatFormatting.GOLD, ChatFormatting.BOLD)
                        .append(Component.literal(chosenReward.getCount() + " ").append(chosenReward.getDisplayName())
                                .withStyle(ChatFormatting.YELLOW))
        );
    }

    /**
     * Waves 1 to 5 have fixed sizes. Any other value falls through to 8 + 3 * wave, so wave 6
     * would give 26 and wave 0 gives 8.
     */
    private static int getMobsForWave(int wave) {
        switch (wave) {
            case 1: return 8;
            case 2: return 12;
            case 3: return 15;
            case 4: return 18;
            case 5: return 22;
            default: return 8 + wave * 3;
        }
    }

    /**
     * onServerTick compares the incremented raidWave against this, so waves 1 to 5 spawn and the
     * sixth increment ends the raid.
     */
    private static int getMaxRaidWaves() {
        return 5;
    }

    /**
     * Looks for a standing spot in the column at pos's X and Z, near raidCenter's Y, which it
     * reads directly, so a raid must be active. It checks downward first, from the center's Y to 5
     * below, then upward from 1 to 5 above. It returns the block above the first solid-render
     * block whose upper neighbor is empty.
     */
    private static BlockPos findGround(Level level, BlockPos pos, int maxYDifference) {
        int initialY = raidCenter.getY();

        for (int yOffset = 0; yOffset <= maxYDifference; yOffset++) {
            BlockPos checkPos = new BlockPos(pos.getX(), initialY - yOffset, pos.getZ());
            
            // For example, with the center at Y 64, a solid block at 62 and air at 63, the search
            // matches at offset 2 and returns Y 63.
            if (level.getBlockState(checkPos).isSolidRender(level, checkPos) && level.isEmptyBlock(checkPos.above())) {
                return checkPos.above();
            }
        }

        for (int yOffset = 1; yOffset <= maxYDifference; yOffset++) {
            BlockPos checkPos = new BlockPos(pos.getX(), initialY + yOffset, pos.getZ());
            
            if (level.getBlockState(checkPos).isSolidRender(level, checkPos) && level.isEmptyBlock(checkPos.above())) {
                return checkPos.above();
            }
        }

        // If nothing matches in the 11-block range, it falls back to the center's Y, so the result
        // is never null.
        return new BlockPos(pos.getX(), raidCenter.getY(), pos.getZ());
    }
}
