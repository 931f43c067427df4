/*
 * Runs a jumping boss monster on the server that cycles between a jumping attack state, a
 * vulnerable state guarded by orbiting shield armor stands, and a second phase that adds timed
 * explosion circles. Each server tick, tick() first frees the boss from walls, then resolves a
 * target through getNearestSurvivalPlayer, and handleBossLogic dispatches on currentState.
 * Landings count toward a sequence that ends in enterVulnerableState. Shield hits counted in
 * checkShieldHits fill destroyedShields, which triggers phase two at two and killBoss at four.
 * Timers, target, phase flags and shield hit counts live in shared fields, and part of this state
 * is kept in NBT.
 */
package net.mcreator.hostilecivilization.entity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import net.mcreator.hostilecivilization.init.HostileCivilizationModBlocks;
import net.mcreator.hostilecivilization.init.HostileCivilizationModEntities;
import net.mcreator.hostilecivilization.init.HostileCivilizationModItems;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.SpawnPlacementTypes;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.decoration.ArmorStand;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.event.entity.RegisterSpawnPlacementsEvent;

/**
 * Boss entity whose health only falls through direct super.hurt calls, because its own hurt
 * override refuses every source.
 */
public class SlammerEntity extends Monster {

    // ========== STATES ==========
    private enum BossState { JUMPING, VULNERABLE, PHASE_TWO }

    /**
     * Read every tick by the switch in handleBossLogic; handleVulnerableState moves it back to
     * PHASE_TWO or JUMPING depending on isPhaseTwo.
     */
    private BossState currentState = BossState.JUMPING;

    // ========== JUMPING STATE ==========
    private Vec3 nextJumpTarget = null;
    /**
     * Counts down the ground warning before a jump; when it reaches zero the boss starts rising
     * and preJumpTimer is set.
     */
    private int jumpWarningTicks = 0;
    private int jumpsInSequence = 0;
    /**
     * Base number of landings before shields appear; handleJumpingState adds 3 per destroyed
     * shield and enterPhaseTwo raises the base to 8, so with one shield down in phase one the
     * sequence is 5 + 3 = 8 landings.
     */
    private int maxJumpsPerSequence = 5;
    /**
     * True from performJump until handleJumpingState processes the landing on the ground.
     */
    private boolean isJumping = false;
    /**
     * While positive, handleJumpingState returns early, so no landing is checked during the hang.
     */
    private int preJumpTimer = 0;    // Time to rise and hang before diving
    private int jumpCooldown = 0;
    /**
     * Recomputed for each jump as max(10, 40 - totalJumps) and also read by
     * spawnJumpWarningParticles to scale the particle count; after 35 jumps it stays at 10 ticks.
     */
    private int warningTime = 40; // 2.0 seconds warning

    // ========== VULNERABLE STATE (SHIELDS) ==========
    private List<ShieldData> shieldDataList = new ArrayList<>();
    /**
     * Holds only the stands spawned in the current vulnerable window; each ShieldData.armorStand
     * points back to one of these by reference.
     */
    private List<ArmorStand> activeArmorStands = new ArrayList<>();
    private int vulnerableTimer = 0;
    /**
     * Length of a vulnerable window in ticks; vulnerableTimer counts down from it.
     */
    private int maxVulnerableTime = 400;
    /**
     * Drives the orbit angle of the shields and restarts at 0 whenever a vulnerable window ends.
     */
    private int shieldParticleTimer = 0;
    /**
     * Ids of destroyed ShieldData entries; its size is compared with 2 for phase two and with 4
     * for death, and the contains check keeps ids unique.
     */
    private List<Integer> destroyedShields = new ArrayList<>();

    // ========== PHASE TWO ==========
    private boolean isPhaseTwo = false;
    /**
     * Ticks since the last explosion circle in phase two; a new circle is created every 12 ticks.
     */
    private int explosionCircleTimer = 0;
    /**
     * Only grows during play; it shortens warnings and cooldowns and unlocks extra warning effects
     * above 10 and 15 jumps.
     */
    private int totalJumps = 0;
    /**
     * Pending circles, each counted down in updateExplosionCircles; they are not written to NBT,
     * so a reload starts with none.
     */
    private List<ExplosionCircle> explosionCircles = new ArrayList<>();

    // ========== PATHFINDING & TRACKING ==========
    private UUID trackedPlayerUUID = null;
    /**
     * Refreshed while a target is tracked, and tried first by findNearestSafePosition when phasing
     * is allowed.
     */
    private Vec3 lastKnownPlayerPosition = null;
    /**
     * Set to 60 after a teleport out of a wall; tryUnstuckBoss does not test for walls again until
     * it has counted down.
     */
    private int unstuckCooldown = 0;
    private int ticksSinceLastUnstuck = 0;
    /**
     * Set once a tracked player has been seen and kept until tracking is lost; it makes
     * isPositionSafe drop the solid-ground requirement.
     */
    private boolean canPhaseThrough = false;

    // ========== CONSTRUCTOR ==========
    public SlammerEntity(EntityType<SlammerEntity> type, Level world) {
        super(type, world);
        this.xpReward = 100;
        this.setNoAi(false);
        // Stops the boss from despawning when players move away.
        this.setPersistenceRequired();
        this.refreshDimensions(); // Applies the getDefaultDimensions scale override

        // Init 4 Shields
        for (int i = 0; i < 4; i++) {
            // Shield i needs (i + 1) * 100 hits, so ids 0 to 3 need 100, 200, 300 and 400; the id
            // also fixes the spawn slot angle in enterVulnerableState.
            shieldDataList.add(new ShieldData(i, (i + 1) * 100));
        }
    }

    // ========== HELPER METHOD ==========
    private boolean canAttackPlayer(Player p) {
        // Shared filter that leaves dead, creative and spectator players out of targeting, pushes,
        // landings and explosions.
        return p.isAlive() && !p.isCreative() && !p.isSpectator();
    }

    // ========== LINE OF SIGHT TRACKING ==========
    private boolean hasLineOfSight(Player player) {
        // Casts a ray from eye height to eye height that stops only on block collision shapes and
        // passes through fluids; a MISS result means nothing blocked it.
        if (player == null) return false;
        
        Vec3 bossEyePos = new Vec3(this.getX(), this.getY() + this.getEyeHeight(),
            this.getZ());
        
        Vec3 playerEyePos = new Vec3(player.getX(), player.getY() + player.getEyeHeight(),
            player.getZ());

        ClipContext context = new ClipContext(bossEyePos, playerEyePos,
            ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, this);

        var result = this.level().clip(context);
        return result.getType() == HitResult.Type.MISS;
    }

    /**
     * Keeps the current target while it stays attackable and within 52 blocks, even out of sight;
     * only when that fails does it pick the closest visible player in a 52-block cube. tick and
     * handleBossLogic both call it each tick, so the second call normally returns the same tracked
     * player.
     */
    private Player getNearestSurvivalPlayer() {
        // Try to sustain tracking if we have a target
        if (trackedPlayerUUID != null) {
            Player tracked = this.level().getPlayerByUUID(trackedPlayerUUID);
            // A true distance under 52 is required here, while a new target is searched in a cube,
            // so a player near a cube corner can be acquired and then dropped on the next call.
            if (tracked != null && canAttackPlayer(tracked) && tracked.distanceTo(this) < 52.0f) {
                // Continue tracking. Update position.
                lastKnownPlayerPosition = tracked.position();
                // Only sets the flag and never clears it, so phasing stays allowed while the
                // tracked player is out of sight.
                if (hasLineOfSight(tracked)) {
                    canPhaseThrough = true; 
                } 
                return tracked;
            } else {
                // Target lost or dead
                trackedPlayerUUID = null;
                lastKnownPlayerPosition = null;
                canPhaseThrough = false;
            }
        }

        // Acquire new target (closest visible player)
        List<Player> players = this.level().getEntitiesOfClass(Player.class,
            new net.minecraft.world.phys.AABB(this.getX() - 52.0, this.getY() - 52.0, this.getZ() - 52.0,
                this.getX() + 52.0, this.getY() + 52.0, this.getZ() + 52.0));

        Player nearest = null;
        double nearestDist = Double.MAX_VALUE;

        for (Player p : players) {
            if (canAttackPlayer(p)) {
                // Squared distances keep the same order as real distances without a square root.
                double dist = this.distanceToSqr(p);
                // The distance test comes first, so a ray is only cast for players closer than the
                // best one found so far.
                if (dist < nearestDist && hasLineOfSight(p)) {
                    nearestDist = dist;
                    nearest = p;
                }
            }
        }

        if (nearest != null) {
            trackedPlayerUUID = nearest.getUUID();
            lastKnownPlayerPosition = nearest.position();
            canPhaseThrough = true;
        }

        return nearest;
    }

    // ========== PROCEDURAL PATHFINDING (Smart Phasing & Anti-Suffocation) ==========
    private boolean isPositionSafe(Vec3 pos, boolean allowPhasing) {
        // containing floors each coordinate, so a position such as x = 3.7 tests the block column
        // at x = 3.
        BlockPos bp = BlockPos.containing(pos.x, pos.y, pos.z);
        BlockPos below = bp.below();
        BlockPos above = bp.above();
        BlockPos above2 = bp.above(2);

        // With phasing the spot only needs a three-block-tall air column from the feet upward;
        // without it, the block below must also be non-air.
        if (allowPhasing) {
            // Even when phasing, we must NOT spawn INSIDE a block (suffocation).
            // Feet and the two blocks above must be air; no ground required.
            return level().getBlockState(bp).isAir() 
                   && level().getBlockState(above).isAir()
                   && level().getBlockState(above2).isAir();
        }
        
        // Normal Mode: Valid ground, space above
        // Below must be SOLID, feet and two blocks above must be AIR
        return !level().getBlockState(below).isAir() 
               && level().getBlockState(bp).isAir()
               && level().getBlockState(above).isAir()
               && level().getBlockState(above2).isAir();
    }

    /**
     * Tests collision shapes rather than air, so a non-air block without a collision shape does
     * not count as stuck, unlike the stricter air test in isPositionSafe.
     */
    private boolean isBossStuckInWall() {
        BlockPos bp = this.blockPosition();
        // Only check if we are inside a block
        return !level().getBlockState(bp).getCollisionShape(level(), bp).isEmpty()
            || !level().getBlockState(bp.above()).getCollisionShape(level(), bp.above()).isEmpty();
    }

    /**
     * Runs first in every server tick; the cooldown is decremented before anything else, so no
     * wall test happens for 60 ticks after a teleport.
     */
    private void tryUnstuckBoss() {
        if (unstuckCooldown > 0) { unstuckCooldown--; return; }
        if (!isBossStuckInWall()) { ticksSinceLastUnstuck++; return; }

        // Stuck in a wall: teleport to the nearest safe spot
        Vec3 safeSpot = findNearestSafePosition(canPhaseThrough); // If phasing allowed, this finds air spots
        
        // If no safe spot exists within 15 blocks the boss stays where it is, no cooldown is set,
        // and the search repeats next tick.
        if (safeSpot != null) {
            teleportTo(safeSpot.x, safeSpot.y, safeSpot.z);
            
            if (this.level() instanceof ServerLevel serverLevel) {
                serverLevel.sendParticles(ParticleTypes.PORTAL, this.getX(), this.getY() + 1.0, this.getZ(), 30, 0.5, 1.0, 0.5, 0.3);
            }
            playSound("entity.enderman.teleport", 1.5f, 1.0f);
            
            // Clears the jump cycle so handleJumpingState picks a fresh target after a 20-tick
            // cooldown instead of finishing a dive from the old position.
            isJumping = false;
            jumpWarningTicks = 0;
            preJumpTimer = 0;
            nextJumpTarget = null;
            jumpCooldown = 20;
            unstuckCooldown = 60;
            ticksSinceLastUnstuck = 0;
        }
    }

    /**
     * Returns the last known player position when phasing allows it, otherwise the closest safe
     * spot in the first ring that has one, searching square rings from radius 1 to 15 and 5 blocks
     * up and down; returns null when no ring has a spot.
     */
    private Vec3 findNearestSafePosition(boolean allowPhasing) {
        int searchRadius = 15;
        
        // Priority 1: The Last Known Player Position (if we are phasing towards them)
        if (allowPhasing && lastKnownPlayerPosition != null) {
             // Copied into a new vector so the returned value is separate from the tracked field.
             Vec3 playerPos = new Vec3(lastKnownPlayerPosition.x, lastKnownPlayerPosition.y, lastKnownPlayerPosition.z);
             if (isPositionSafe(playerPos, true)) return playerPos;
        }

        // Priority 2: Closest spot to current position
        Vec3 bestPos = null;
        double closestDist = Double.MAX_VALUE;

        // Search outward ring by ring
        for (int r = 1; r <= searchRadius; r++) {
            for (int x = -r; x <= r; x++) {
                for (int z = -r; z <= r; z++) {
                    // Only check the outer shell of the current radius
                    if (Math.abs(x) != r && Math.abs(z) != r) continue; 
                    
                    for (int y = -5; y <= 5; y++) {
                        Vec3 testPos = new Vec3(this.getX() + x, this.getY() + y, this.getZ() + z);
                        if (isPositionSafe(testPos, allowPhasing)) {
                            // Distance includes height, so among spots in the same ring the one
                            // with the smallest vertical offset tends to win.
                            double d = this.position().distanceTo(testPos);
                            if (d < closestDist) {
                                closestDist = d;
                                bestPos = testPos;
                            }
                        }
                    }
                }
            }
            if (bestPos != null) return bestPos; // Return the first ring found
        }
        // Reached only when no ring had a safe spot, so the value here is null.
        return bestPos;
    }

    // ========== SHIELD SYSTEM ==========
    private void checkShieldHits(Player player) {
        if (activeArmorStands.isEmpty()) return;

        Iterator<ArmorStand> iterator = activeArmorStands.iterator();
        while (iterator.hasNext()) {
            ArmorStand shield = iterator.next();
            // Dead or discarded stands are dropped from the list here so later ticks do not keep
            // testing them.
            if (shield == null || !shield.isAlive()) {
                iterator.remove();
                continue;
            }

            // Find corresponding ShieldData
            ShieldData targetData = null;
            for (ShieldData data : shieldDataList) {
                if (data.armorStand == shield) {
                    targetData = data;
                    break;
                }
            }
            // A stand without matching data is skipped but stays in the list.
            if (targetData == null) continue;

            double radius = 1.0;
            // A cube one block around the stand, inflated by one more below, so a stand at x = 10
            // registers swings from players whose boxes reach between x = 8 and x = 12.
            net.minecraft.world.phys.AABB shieldBox = new net.minecraft.world
                .phys.AABB(shield.getX() - radius, shield.getY() - radius,
                shield.getZ() - radius, shield.getX() + radius,
                shield.getY() + radius, shield.getZ() + radius);

            // attackAnim is positive while the swing animation runs; zeroing it right after a
            // counted hit means one swing adds only one hit.
            if (player.attackAnim > 0.0f && shieldBox.inflate(1.0).intersects(player.getBoundingBox())) {
                targetData.hits++;
                player.attackAnim = 0.0f; // Stop swing to prevent multi-hit per frame

                if (this.level() instanceof ServerLevel serverLevel) {
                    serverLevel.sendParticles(ParticleTypes.CRIT, shield.getX(), shield.getY(),
                        shield.getZ(), 15, 0.4, 0.4, 0.4, 0.15);
                    serverLevel.sendParticles(ParticleTypes.ENCHANTED_HIT, shield.getX(), shield.getY(),
                        shield.getZ(), 8, 0.3, 0.3, 0.3, 0.05);
                    serverLevel.sendParticles(ParticleTypes.FLASH, shield.getX(), shield.getY(),
                        shield.getZ(), 1, 0.0, 0.0, 0.0, 0.0);
                }

                // Pitch rises by 0.01 per hit, so the 50th hit on a shield plays at 2.0.
                playSound("block.anvil.land", 1.5f, 1.5f + (targetData.hits * 0.01f));

                if (player instanceof ServerPlayer serverPlayer) {
                    serverPlayer.displayClientMessage(Component.literal(
                        "§eHits: " + targetData.hits + "/" + targetData.maxHits),
                        true);
                }

                if (targetData.hits >= targetData.maxHits) {
                    shield.discard();
                    iterator.remove();
                    if (!destroyedShields.contains(targetData.id)) {
                        destroyedShields.add(targetData.id);
                    }

                    // Calls Monster.hurt directly, skipping this class's override that refuses
                    // every hit, so each destroyed shield takes 100 raw damage from the boss.
                    super.hurt(this.damageSources().playerAttack(player),
                        100.0f);

                    if (this.level() instanceof ServerLevel serverLevel) {
                        serverLevel.sendParticles(ParticleTypes.EXPLOSION, shield.getX(),
                            shield.getY(), shield.getZ(), 50, 1.0, 1.0, 1.0, 0.0);
                        serverLevel.sendParticles(ParticleTypes.FLASH, shield.getX(),
                            shield.getY(), shield.getZ(), 10, 0.0, 0.0, 0.0, 0.0);
                        serverLevel.sendParticles(ParticleTypes.END_ROD, shield.getX(),
                            shield.getY(), shield.getZ(), 40, 1.2, 1.2, 1.2, 0.25);
                    }

                    playSound("entity.generic.explode", 3.0f, 1.2f);
                    playSound("block.glass.break", 2.5f, 0.5f);

                    // The fourth destroyed shield ends the fight; the chat message below is still
                    // sent afterwards.
                    if (destroyedShields.size() >= 4) {
                        killBoss(player);
                    }

                    if (player instanceof ServerPlayer serverPlayer) {
                        serverPlayer.displayClientMessage(Component.literal("§6Shield destroyed! (" + destroyedShields.size() + "/4)"), false);
                    }
                }
            }
        }
    }

    /**
     * Plays the death effects, drops the loot on the server, removes shields and circles, then
     * applies lethal damage through super.hurt and removes the entity; callers are checkShieldHits
     * and enterVulnerableState.
     */
    private void killBoss(Player player) {
        // Absolute death of the boss
        if (this.level() instanceof ServerLevel serverLevel) {
            serverLevel.sendParticles(ParticleTypes.EXPLOSION_EMITTER,
                this.getX(), this.getY() + 2.0, this.getZ(), 20, 2.0, 2.0,
                2.0, 0.0);
            serverLevel.sendParticles(ParticleTypes.SOUL_FIRE_FLAME,
                this.getX(), this.getY() + 2.0, this.getZ(), 200, 3.0, 3.0,
                3.0, 0.3);
            serverLevel.sendParticles(ParticleTypes.END_ROD, this.getX(),
                this.getY() + 2.0, this.getZ(), 150, 2.5, 2.5, 2.5, 0.4);
            serverLevel.sendParticles(ParticleTypes.FLASH, this.getX(),
                this.getY() + 2.0, this.getZ(), 30, 0.5, 0.5, 0.5, 0.0);
        }

        playSound("entity.ender_dragon.death", 5.0f, 0.8f);
        playSound("entity.generic.explode", 5.0f, 0.5f);

        if (player instanceof ServerPlayer serverPlayer) {
            serverPlayer.displayClientMessage(Component.literal("§6§lSLAMMER DEFEATED!"),
                false);
        }

        // Loot spawns only on the server, so clients never create duplicate item entities.
        if (!this.level().isClientSide) {
            spawnItem(HostileCivilizationModItems.MOSSARITE.get(),
                20);
            spawnItem(HostileCivilizationModBlocks.COIN_BLOCK.get().asItem(),
                64);
            spawnItem(HostileCivilizationModItems.CLEAR_POTION.get(),
                3);
            spawnItem(Items.ENCHANTED_GOLDEN_APPLE, 10);
            spawnItem(Items.TOTEM_OF_UNDYING, 2);
            spawnItem(HostileCivilizationModItems.CODE_3.get(), 1);
        }

        activeArmorStands.forEach(as -> {
            if (as != null && as.isAlive()) as.discard();
        });
        activeArmorStands.clear();

        explosionCircles.clear();

        // super.hurt skips this class's override, which refuses every hit, so the boss dies.
        super.hurt(this.damageSources().genericKill(), Float.MAX_VALUE);
        this.remove(Entity.RemovalReason.KILLED);
    }

    /**
     * Drops one item entity holding the whole stack one block above the boss's feet.
     */
    private void spawnItem(ItemLike item, int count) {
        ItemEntity itemEntity = new ItemEntity(this.level(), this.getX(),
            this.getY() + 1.0, this.getZ(), new ItemStack(item, count));
        // Uses the standard pickup delay so the drop is not collected the same tick it appears.
        itemEntity.setDefaultPickUpDelay();
        this.level().addFreshEntity(itemEntity);
    }

    /**
     * Replaces the player's velocity with a horizontal push away from the boss and a lift of 0.5;
     * the unit direction is scaled by 5 and then by 0.6, giving a horizontal speed of 3.0.
     */
    private void knockbackPlayer(Player p) {
        if (!canAttackPlayer(p)) return;

        Vec3 dir = p.position().subtract(this.position()).normalize();
        Vec3 knockback = dir.multiply(5.0, 0.0, 5.0);

        p.setDeltaMovement(knockback.x * 0.6, 0.5, knockback.z * 0.6);
        // Marks the velocity change so the server sends it to the player's client.
        p.hurtMarked = true;

        if (this.level() instanceof ServerLevel serverLevel) {
            serverLevel.sendParticles(ParticleTypes.EXPLOSION,
                this.getX(), this.getY() + 1.0, this.getZ(), 30, 1.5, 1.5,
                1.5, 0.0);
            serverLevel.sendParticles(ParticleTypes.CLOUD, this.getX(),
                this.getY() + 1.0, this.getZ(), 50, 2.0, 1.0, 2.0, 0.3);
        }

        playSound("entity.iron_golem.damage", 3.0f, 0.6f);
    }

    // PUSH AWAY NEARBY PLAYERS - prevents standing on top of Slammer
    private void pushAwayNearbyPlayers() {
        double pushRadius = 3.0;
        net.minecraft.world.phys.AABB checkArea = new net.minecraft
            .world.phys.AABB(this.getX() - pushRadius, this.getY() - 2.0,
            this.getZ() - pushRadius, this.getX() + pushRadius,
            this.getY() + 3.0, this.getZ() + pushRadius);

        List<Player> nearbyPlayers = this.level().getEntitiesOfClass(Player.class, checkArea);

        for (Player p : nearbyPlayers) {
            if (!canAttackPlayer(p)) continue;

            double dist = p.position().distanceTo(this.position());
            // The box allows 2 blocks below and 3 above, but this distance test measures from feet
            // to feet in three dimensions, so only players within 3 blocks of the boss's feet are
            // pushed.
            if (dist < pushRadius) {
                Vec3 dir = p.position().subtract(this.position()).normalize();
                Vec3 push = dir.multiply(1.5, 0.0, 1.5);

                // Adds to the current velocity instead of replacing it, so repeated pushes build
                // up.
                p.setDeltaMovement(p.getDeltaMovement().add(push.x, 0.5, push.z));
                p.hurtMarked = true;

                p.hurt(this.damageSources().mobAttack(this), 5.0f);

                if (this.level() instanceof ServerLevel serverLevel) {
                    serverLevel.sendParticles(ParticleTypes.SWEEP_ATTACK,
                        p.getX(), p.getY() + 1.0, p.getZ(), 3, 0.3, 0.3, 0.3, 0.0);
                }

                playSound("entity.player.attack.strong", 1.0f, 0.8f);
            }
        }
    }

    @Override
    protected void registerGoals() {
        // No goals are added; all movement comes from setPos, teleportTo and velocity changes made
        // in tick.
        super.registerGoals();
    }

    public boolean requiresCustomPersistence() {
        return true;
    }

    /**
     * Both sounds are looked up in the registry by name on each call.
     */
    protected SoundEvent getHurtSound(DamageSource ds) {
        return
        BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.iron_golem.hurt"));
    }

    protected SoundEvent getDeathSound() {
        return
        BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.iron_golem.death"));
    }

    @Override
    public EntityDimensions getDefaultDimensions(Pose pose) {
        // Doubles width and height for every pose; the constructor calls refreshDimensions so this
        // size applies at once.
        return super.getDefaultDimensions(pose).scale(2.0f);
    }

    @Override
    public void tick() {
        // Vanilla movement and physics run before the boss logic, so onGround reflects this tick's
        // movement when landings are checked.
        super.tick();

        if (!this.level().isClientSide) {
            // Unstuck Logic first
            tryUnstuckBoss();

            Player nearestPlayer = getNearestSurvivalPlayer();

            if (nearestPlayer != null) {
                handleBossLogic();
                
                // Only push away when not vulnerable
                if (currentState != BossState.VULNERABLE) {
                    pushAwayNearbyPlayers();
                }
            } else {
                // NO VALID TARGET - Reset
                if (isJumping && onGround()) {
                    isJumping = false;
                    jumpWarningTicks = 0;
                    preJumpTimer = 0;
                    nextJumpTarget = null;
                    jumpCooldown = 20;
                }
            }
        }
    }

    private void handleBossLogic() {
        // Looked up again here; it is normally the same tracked player tick already found.
        Player player = getNearestSurvivalPlayer();
        if (player == null) return;

        // Phase Transition
        if (!isPhaseTwo && destroyedShields.size() == 2) {
            enterPhaseTwo();
        }

        switch (currentState) {
            case JUMPING -> handleJumpingState(player);
            case VULNERABLE -> handleVulnerableState(player);
            case PHASE_TWO -> handlePhaseTwoState(player);
        }
    }

    /**
     * Drives one jump cycle per target: cooldown, target choice and ground warning, a 15-tick rise
     * and hang, a warp above the target in performJump, the fall, and the landing strike. Phase
     * two reuses it each tick after its own circle logic.
     */
    private void handleJumpingState(Player player) {
        this.setInvulnerable(true);

        if (jumpCooldown > 0) {
            jumpCooldown--;
            return;
        }

        if (nextJumpTarget == null && !isJumping) {
            selectNextJumpTarget(player);
            // Example: with 12 jumps done the warning lasts max(10, 28) = 28 ticks.
            warningTime = Math.max(10, 40 - totalJumps);
            jumpWarningTicks = warningTime;
        }

        // On the tick a target is chosen this block also runs, so the first warning tick is spent
        // at once.
        if (jumpWarningTicks > 0) {
            jumpWarningTicks--;
            // Visual Warning
            spawnJumpWarningParticles(nextJumpTarget, jumpWarningTicks);

            // Start rising once the warning is done
            if (jumpWarningTicks == 0) {
                preJumpTimer = 15; // 0.75 seconds rising and hanging
                this.setDeltaMovement(0, 1.2, 0); // Strong rise for visual impact
                playSound("entity.iron_golem.step", 2.0f, 0.8f);
            }
        }

        if (preJumpTimer > 0) {
            preJumpTimer--;
            if (preJumpTimer == 0) {
                performJump(nextJumpTarget);
            }
            // Also returns on the tick performJump runs, so the landing check starts on the next
            // tick.
            return; // Wait in air while timer runs
        }

        if (isJumping && onGround()) {
            handleLanding(player);
            isJumping = false;
            jumpsInSequence++;
            totalJumps++;

            // Each destroyed shield adds three landings to the sequence.
            int bonus = destroyedShields.size() * 3;
            if (jumpsInSequence >= maxJumpsPerSequence + bonus) {
                enterVulnerableState();
                jumpsInSequence = 0;
                nextJumpTarget = null;
            } else {
                nextJumpTarget = null;
                // Example: after 20 jumps the pause is 10 ticks; from 25 jumps on it stays at the
                // floor of 5.
                jumpCooldown = Math.max(5, 30 - totalJumps);
            }
        }
    }

    /**
     * Picks the player's own position 40% of the time, otherwise a point 4 to 12 blocks away at
     * the player's height; up to 10 candidates are tested with isPositionSafe, and the fallback is
     * the player's position without a test.
     */
    private void selectNextJumpTarget(Player player) {
        boolean targetPlayerNow = random.nextFloat() < 0.4f; // 40% chance to land on player now
        Vec3 target = null;
        int attempts = 0;
        while (attempts < 10) {
            if (targetPlayerNow) {
                target = player.position();
            } else {
                double angle = random.nextDouble() * Math.PI * 2;
                double dist = 4.0 + random.nextDouble() * 8;
                target = new Vec3(player.getX() + Math.cos(angle) * dist, player.getY(), player.getZ() + Math.sin(angle) * dist);
            }

            if (isPositionSafe(target, canPhaseThrough)) { // Use SafeCheck with permission to phase
                nextJumpTarget = target;
                return;
            }
            attempts++;
            // After the first failure every retry uses a random ring point, even when the first
            // pick was the player.
            targetPlayerNow = false; // Retry with random spot
        }
        nextJumpTarget = player.position(); // Fallback
    }

    /**
     * Draws a 5-block ring, the same as the landing kill radius, with more points as the countdown
     * runs; with warningTime 40, ticksLeft 39 gives 42 points and ticksLeft 0 gives 120.
     */
    private void spawnJumpWarningParticles(Vec3 target, int ticksLeft) {
        if (this.level() instanceof ServerLevel serverLevel) {
            double radius = 5.0;
            // We want particles to appear on the floor at 'target'
            int pointsCount = 40 + ((warningTime - ticksLeft) * 2); // More particles as it counts down

            for (int i = 0; i < pointsCount; i++) {
                double angle = 2 * Math.PI * i / pointsCount;
                double offsetX = Math.cos(angle) * radius;
                double offsetZ = Math.sin(angle) * radius;

                // Points switch from flame to lava for the last 10 ticks of the warning.
                serverLevel.sendParticles(
                    ticksLeft < 10 ? ParticleTypes.LAVA : ParticleTypes.FLAME,
                    target.x + offsetX, target.y + 0.1, target.z + offsetZ,
                    1, 0, 0, 0, 0.0
                );

                // Stable signal smoke
                serverLevel.sendParticles(ParticleTypes.SMOKE,
                    target.x + offsetX, target.y + 0.1, target.z + offsetZ,
                    1, 0, 0.05, 0, 0.0);
            }

            if (ticksLeft < 15) {
                serverLevel.sendParticles(ParticleTypes.LAVA,
                    target.x, target.y + 0.5, target.z,
                    5, 0.5, 0.3, 0.5, 0.0);
            }

            if (totalJumps > 10 && ticksLeft < 5) {
                // Final warning glow
                 serverLevel.sendParticles(ParticleTypes.SOUL_FIRE_FLAME, target.x, target.y + 1.0, target.z, 20, 1.0, 1.0, 1.0, 0.1);
            }

            // Fires once, ten ticks before the rise, as the audio cue for the dive.
            if (ticksLeft == 10) {
                playSound("block.note_block.bass",
                    2.0f, 0.5f);
            }
            
            // Late-fight sound cue
            if (totalJumps > 15 && ticksLeft == 5) {
                playSound("entity.wither.shoot", 3.0f, 2.0f); 
            }
        }
    }

    /**
     * Re-checks the target because blocks may change during the warning; if it is no longer safe
     * and no nearby spot exists, the original target is still used.
     */
    private void performJump(Vec3 target) {
        isJumping = true;

        // Instant warp up high then snap down
        double tx = target.x;
        double ty = target.y;
        double tz = target.z;

        // Validate target once more with phasing permission
        Vec3 finalTarget = new Vec3(tx, ty, tz);
        if (!isPositionSafe(finalTarget, canPhaseThrough)) {
             // Fallback: If target became unsafe, find a new one near boss
             Vec3 fallback = findNearestSafePosition(canPhaseThrough);
             if (fallback != null) {
                 tx = fallback.x;
                 ty = fallback.y;
                 tz = fallback.z;
             }
        }

        // Warp height
        this.setPos(tx, ty + 10.0, tz);
        this.setDeltaMovement(0, -1.0, 0);

        playSound("entity.enderman.teleport", 2.0f, 0.6f);
        playSound("entity.wither.shoot", 2.0f, 0.6f);
    }

    /**
     * Kills every attackable player within 5 blocks horizontally of the landing point, then plays
     * the dust effects; the search box is 7 blocks wide each way and 5 up and down, so height
     * limits who is hit.
     */
    private void handleLanding(Player player) {
        double landingRadius = 5.0;
        net.minecraft.world.phys.AABB rangeBox = new net.minecraft
            .world.phys.AABB(this.getX() - landingRadius - 2.0, this.getY() - 5.0,
            this.getZ() - landingRadius - 2.0, this.getX() + landingRadius + 2.0,
            this.getY() + 5.0, this.getZ() + landingRadius + 2.0);

        List<Player> playersInRange = this.level().getEntitiesOfClass(Player.class, rangeBox);

        for (Player p : playersInRange) {
            if (!canAttackPlayer(p)) continue;

            // Horizontal distance only, so a player directly above or below inside the box counts
            // as if level with the boss.
            double dist = Math.sqrt(Math.pow(p.getX()
                    - this.getX(), 2) + Math.pow(p.getZ()
                    - this.getZ(), 2));

            if (dist <= landingRadius) {
                // Maximum damage is followed by zero health and kill(), so the player dies even if
                // the damage call is blocked.
                p.hurt(this.damageSources().mobAttack(this), Float.MAX_VALUE);
                p.setHealth(0.0f);
                p.kill();
            }
        }

        if (this.level() instanceof ServerLevel serverLevel) {
            // 150 dust points spread over a 10 by 10 square centred on the boss.
            for (int i = 0; i < 150; i++) {
                double ox = (random.nextDouble() - 0.5) * 10.0;
                double oz = (random.nextDouble() - 0.5) * 10.0;
                serverLevel.sendParticles(ParticleTypes.CLOUD, this
                    .position().x + ox, this.position().y, this.position()
                    .z + oz, 5, 0.1, 0.1, 0.1, 0.15);
                serverLevel.sendParticles(ParticleTypes.POOF, this.position()
                    .x + ox, this.position().y, this.position().z + oz, 3,
                    0.1, 0.1, 0.1, 0.1);
            }
        }

        playSound("entity.iron_golem.damage", 3.0f, 0.5f);
    }

    /**
     * Spawns one invisible, invulnerable, gravity-free stand holding a shield for each shield not
     * yet destroyed, at 4.5 blocks from the boss and 2.5 above it; id 1 sits at 90 degrees, offset
     * 0 on x and 4.5 on z. Stands are tagged with the boss's UUID so they can be found after a
     * reload.
     */
    private void enterVulnerableState() {
        currentState = BossState.VULNERABLE;
        this.setInvulnerable(false);
        vulnerableTimer = maxVulnerableTime;

        // Clear old stands if any
        activeArmorStands.forEach(as -> {
            if(as != null && as.isAlive()) as.discard();
        });
        activeArmorStands.clear();

        // Spawn Shield Stands Immediately, high in air (Y + 2.5) at their orbit slot;
        // updateAndRenderShields moves them afterwards.

        for (int i = 0; i < shieldDataList.size(); i++) {
            ShieldData data = shieldDataList.get(i);
            if (destroyedShields.contains(data.id)) continue;

            double angle = (Math.PI * 2 * data.id) / 4;
            double radius = 4.5;

            double sx = this.getX() + Math.cos(angle) * radius;
            double sy = this.getY() + 2.5;
            double sz = this.getZ() + Math.sin(angle) * radius;

            ArmorStand shield = new ArmorStand(EntityType.ARMOR_STAND, level());
            shield.setPos(sx, sy, sz);
            shield.setInvulnerable(true);
            shield.addTag("slammer_shield_" + this.getStringUUID());
            shield.setNoGravity(true);
            shield.setInvisible(true); // Invisible stand
            shield.setNoBasePlate(true);
            shield.setShowArms(false);
            shield.setItemSlot(EquipmentSlot.MAINHAND,
                new ItemStack(Items.SHIELD));
            shield.setHealth(1000.0f);

            level().addFreshEntity(shield);
            data.armorStand = shield;
            data.x = sx;
            data.y = sy;
            data.z = sz;

            activeArmorStands.add(shield);
        }

        // Only happens when every shield is already destroyed; the boss then dies at once if a
        // target is present.
        if (activeArmorStands.isEmpty()) {
            // No shields left to spawn: finish the boss
            Player p = getNearestSurvivalPlayer();
            if (p != null) killBoss(p);
            return;
        }

        if (this.level() instanceof ServerLevel serverLevel) {
            serverLevel.sendParticles(ParticleTypes.ENCHANT,
                this.getX(), this.getY() + 1.0, this.getZ(), 100, 2.0, 2.0, 2.0, 1.0);
        }

        playSound("block.beacon.activate", 2.0f, 1.5f);

        Player player = getNearestSurvivalPlayer();
        if (player instanceof ServerPlayer serverPlayer) {
            serverPlayer.displayClientMessage(Component.literal("§cShields remaining: " + (4 - destroyedShields.size()) + "/4"), false);
        }
    }

    /**
     * Moves the stands before checking hits so the hit boxes use this tick's positions; the window
     * ends when its 400 ticks run out or no shield remains, then cleans up, knocks the player back
     * and returns to jumping or phase two.
     */
    private void handleVulnerableState(Player player) {
        vulnerableTimer--;
        shieldParticleTimer++;

        updateAndRenderShields(player);
        checkShieldHits(player);

        // Check if done
        int activeShields = 0;
        for (ShieldData d : shieldDataList) {
            // Counts shields from data rather than live stands, so a stand that vanished does not
            // end the window early.
            if (!destroyedShields.contains(d.id)) activeShields++;
        }

        if (vulnerableTimer <= 0 || activeShields == 0) {
            activeArmorStands.forEach(as -> {
                if(as != null && as.isAlive()) as.discard();
            });
            activeArmorStands.clear();
            // Clear references
            this.shieldDataList.forEach(d -> d.armorStand = null);
            // Stands spawned before a reload are not in the list, so they are found by tag.
            String shieldTag = "slammer_shield_" + this.getStringUUID();
            level().getEntitiesOfClass(ArmorStand.class, this.getBoundingBox().inflate(6.0),
                as -> as.getTags().contains(shieldTag)).forEach(Entity::discard);

            // Pushes the player away so the next jump cycle does not start with them beside the
            // boss.
            knockbackPlayer(player);
            
            // Longer cooldown once all shields are down
            jumpCooldown = (activeShields == 0) ? 40 : 10;
            
            shieldParticleTimer = 0;
            currentState = isPhaseTwo ? BossState.PHASE_TWO : BossState.JUMPING;
        }
    }
    
    // RENDER LOGIC: Moves existing stands instead of spawning new ones
    private void updateAndRenderShields(Player player) {
        if (!(this.level() instanceof ServerLevel serverLevel)) return;

        double time = shieldParticleTimer * 0.08;
        double radius = 4.5; // Orbit radius

        int loopCounter = 0;
        for (ArmorStand shield : activeArmorStands) {
            if (shield == null || !shield.isAlive()) continue;

            // Find data
            ShieldData data = null;
            for (ShieldData d : shieldDataList) if (d.armorStand == shield) { data = d; break; }
            if (data == null) continue;

            // --- Movement ---
            double angleBase = (Math.PI * 2 * loopCounter) / activeArmorStands.size();
            double animationAngle = time + angleBase;

            double ox = Math.cos(animationAngle) * radius;
            double oz = Math.sin(animationAngle) * radius;

            data.x = this.getX() + ox;
            data.z = this.getZ() + oz;

            // Bobbing
            double bob = Math.sin(time * 2.0 + loopCounter) * 0.15;
            // The stored height leaves out the bob, which only goes into the entity position and
            // particles, within 0.15 of a block.
            data.y = this.getY() + 2.5; // Keep Y relatively stable relative to boss

            // Set actual entity position
            shield.setPos(data.x, data.y + bob, data.z);
            shield.setYRot((float) Math.toDegrees(animationAngle) + 90.0f);

            // --- Particles (Server Side -> Client) ---
            // We spawn particles at the NEW calculated position
            int cPart = 12;
            double pRadius = 1.5;

            for (int i = 0; i < cPart; i++) {
                double pAngle = ((double) i / cPart * Math.PI * 2) + time;
                double ex = data.x + Math.cos(pAngle) * pRadius;
                double ez = data.z + Math.sin(pAngle) * pRadius;
                serverLevel.sendParticles(ParticleTypes.END_ROD, ex, data.y + bob, ez, 1, 0.0, 0.0, 0.0, 0.0);
            }

            // Core glow
            serverLevel.sendParticles(ParticleTypes.ENCHANT, data.x, data.y + bob, data.z, 3, 0.5, 0.5, 0.5, 0.3);
            serverLevel.sendParticles(ParticleTypes.GLOW, data.x, data.y + bob, data.z, 2, 0.4, 0.4, 0.4, 0.0);

            // Smoke if damaged
            double hp = 1.0 - ((double)data.hits / data.maxHits);
            if (hp < 0.5) serverLevel.sendParticles(ParticleTypes.SMOKE, data.x, data.y + bob, data.z, 2, 0.2, 0.2, 0.2, 0.02);
            if (hp < 0.25) serverLevel.sendParticles(ParticleTypes.FLAME, data.x, data.y + bob, data.z, 2, 0.2, 0.2, 0.2, 0.02);

            loopCounter++;
        }
    }

    /**
     * Lightning and fire are refused without feedback, which also covers the boss's own lightning
     * rain; other hits outside the vulnerable window show smoke and a clang when a player caused
     * them.
     */
    @Override
    public boolean hurt(DamageSource src, float amt) {
        if (src.is(DamageTypeTags.IS_LIGHTNING)
                || src.is(DamageTypeTags.IS_FIRE)) return false;
        if (currentState != BossState.VULNERABLE) {
            if (this.level() instanceof ServerLevel serverLevel) {
                if (src.getEntity() instanceof Player) {
                    serverLevel.sendParticles(ParticleTypes.SMOKE,
                        this.getX(), this.getY() + 1.0, this.getZ(), 10, 0.5, 0.5, 0.5, 0.05);
                    playSound("block.anvil.land", 1.0f, 2.0f);
                }
            }
            return false;
        }
        // Every path returns false, so no ordinary damage reaches the boss. Health only drops
        // through the super.hurt calls in checkShieldHits and killBoss, which skip this override.
        return false;
    }

    /**
     * Sets the phase flag and raises the base sequence to 8 landings; the state enum changes only
     * when the current vulnerable window ends.
     */
    private void enterPhaseTwo() {
        isPhaseTwo = true;
        maxJumpsPerSequence = 8;

        if (this.level() instanceof ServerLevel serverLevel) {
            serverLevel.sendParticles(ParticleTypes.DRAGON_BREATH,
                this.getX(), this.getY() + 1.0, this.getZ(), 150, 1.5, 1.5, 1.5, 0.2);
            serverLevel.sendParticles(ParticleTypes.SOUL_FIRE_FLAME,
                this.getX(), this.getY() + 1.0, this.getZ(), 100, 1.0, 1.0, 1.0, 0.1);
        }

        playSound("entity.ender_dragon.growl", 3.0f, 0.7f);
    }

    /**
     * Adds a circle every 12 ticks, updates all circles, then runs the normal jumping cycle in the
     * same tick.
     */
    private void handlePhaseTwoState(Player player) {
        explosionCircleTimer++;

        if (explosionCircleTimer >= 12) {
            explosionCircleTimer = 0;
            createExplosionCircle(player);
        }

        updateExplosionCircles(player);
        handleJumpingState(player);
    }

    /**
     * Looks up to 10 times for a point 5 to 20 blocks from the player that has solid ground, and
     * falls back to the player's own position.
     */
    private void createExplosionCircle(Player player) {
        // Find safe position near player
        Vec3 pos = null;
        for(int i=0; i<10; i++) {
            double angle = random.nextDouble() * Math.PI * 2;
            double dist = 5.0 + random.nextDouble() * 15.0;
            Vec3 potentialPos = new Vec3(player.getX() + Math.cos(angle) * dist, player.getY(), player.getZ() + Math.sin(angle) * dist);

            if (isPositionSafe(potentialPos, false)) { // Needs solid ground, no phasing
                pos = potentialPos;
                break;
            }
        }

        if (pos == null) pos = player.position(); // Fallback

        // Each circle lasts 100 ticks before it resolves.
        explosionCircles.add(new ExplosionCircle(pos, 100)); // Lasts 5s
    }

    /**
     * Only the current target is tested against each circle; at expiry a player within 3 blocks is
     * blasted, and lightning falls on the circle either way.
     */
    private void updateExplosionCircles(Player player) {
        if (!(this.level() instanceof ServerLevel serverLevel)) return;

        Iterator<ExplosionCircle> iterator = explosionCircles.iterator();
        while (iterator.hasNext()) {
            ExplosionCircle circle = iterator.next();
            circle.timer--;

            renderExplosionCircle(serverLevel, circle);

            double dist = player.position().distanceTo(circle.position);

            if (circle.timer <= 0 && dist < 3.0) {
                explodePlayer(player, circle.position);
                spawnLightningRain(serverLevel, circle.position);
                iterator.remove();
            } else if (circle.timer <= 0) {
                // Timer expired, retract but spawn storm
                spawnLightningRain(serverLevel, circle.position);
                iterator.remove();
            }
        }
    }

    private void spawnLightningRain(ServerLevel sl, Vec3 pos) {
        // 6 bolts in the radius
        for (int i=0; i<6; i++) {
             double ox = (random.nextDouble() - 0.5) * 10.0;
             double oz = (random.nextDouble() - 0.5) * 10.0;
             LightningBolt bolt = EntityType.LIGHTNING_BOLT.create(sl);
             if (bolt != null) {
                 bolt.moveTo(pos.x+ox, pos.y, pos.z+oz);
                 bolt.setVisualOnly(false);
                 sl.addFreshEntity(bolt);
             }
        }

        // Slowness to anyone close
        List<Player> near = level().getEntitiesOfClass(Player.class, new net.minecraft.world.phys.AABB(pos.x-5, pos.y-3, pos.z-5, pos.x+5, pos.y+3, pos.z+5));
        for (Player p : near) {
            if(canAttackPlayer(p)) p.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN, 200, 0, false, true, true)); // 10s slow I
        }

        playSound("entity.lightning_bolt.thunder", 10.0f, 1.0f);
    }

    /**
     * The ring turns critical in its final 20 ticks, with denser flames, lava and sparks; the
     * impact sound plays once at timer 15.
     */
    private void renderExplosionCircle(ServerLevel sl, ExplosionCircle circle) {
        double radius = 3.0;
        int pCount = 30;
        boolean isCritical = circle.timer < 20; // Last second

        for (int i = 0; i < pCount; i++) {
            double angle = (2 * Math.PI * i / pCount);
            double ox = Math.cos(angle) * radius;
            double oz = Math.sin(angle) * radius;

            sl.sendParticles(
                isCritical ? ParticleTypes.SOUL_FIRE_FLAME : ParticleTypes.SOUL,
                circle.position.x + ox, circle.position.y + 0.1, circle.position.z + oz,
                isCritical ? 2 : 1, 0.0, 0.0, 0.0, 0.0
            );

            // Add extra 'angry' particles if critical
            if(isCritical) {
                sl.sendParticles(ParticleTypes.LAVA, circle.position.x + ox, circle.position.y + 0.3, circle.position.z + oz, 1, 0, 0.1, 0, 0.0);
            }
        }

        // Center warning pillar
        sl.sendParticles(isCritical ? ParticleTypes.FLAME : ParticleTypes.ENCHANTED_HIT,
            circle.position.x, circle.position.y + 0.5, circle.position.z, isCritical?5:2, 0.2, 0.2, 0.2, 0.0);

        if (isCritical) {
            // Lightning threat visuals
            sl.sendParticles(ParticleTypes.ELECTRIC_SPARK, circle.position.x, circle.position.y + 5.0, circle.position.z, 10, 2.0, 3.0, 2.0, 0.1);

            if(circle.timer == 15) {
                playSound("entity.lightning_bolt.impact", 2.0f, 0.8f);
            }
        }
    }

    /**
     * Deals 1000 explosion damage, plays the blast effects at the circle centre, then sets the
     * player's velocity to 4 horizontally away from it and 1.8 upward.
     */
    private void explodePlayer(Player p, Vec3 ePos) {
        if (!canAttackPlayer(p)) return;

        // Huge explosion damage and visual
        p.hurt(damageSources().explosion(this, this), 1000.0f);

        if (this.level() instanceof ServerLevel serverLevel) {
            serverLevel.sendParticles(ParticleTypes.EXPLOSION_EMITTER,
                ePos.x, ePos.y + 1.0, ePos.z, 5, 0.5, 0.5, 0.5, 0.0);
            serverLevel.sendParticles(ParticleTypes.FLAME,
                ePos.x, ePos.y + 1.0, ePos.z, 150, 2.5, 2.5, 2.5, 0.3);
            serverLevel.sendParticles(ParticleTypes.LAVA,
                ePos.x, ePos.y + 1.0, ePos.z, 80, 2.0, 2.0, 2.0, 0.0);
            serverLevel.sendParticles(ParticleTypes.SOUL_FIRE_FLAME, ePos.x, ePos.y + 1.0, ePos.z, 100, 2.0, 2.0, 2.0, 0.2);
        }

        playSound("entity.generic.explode", 5.0f, 0.5f);

        Vec3 knockback = p.position().subtract(ePos).normalize().scale(4.0);
        p.setDeltaMovement(knockback.x, 1.8, knockback.z);
    }

    // Persistence
    @Override
    public void addAdditionalSaveData(CompoundTag nbt) {
        // Saves the state, phase, jump counters, hang timer, phasing flag, target and shield
        // progress; other fields start from their defaults after a load.
        super.addAdditionalSaveData(nbt);
        nbt.putString("BossState", currentState.name());
        nbt.putBoolean("IsPhaseTwo", isPhaseTwo);
        nbt.putInt("JumpsInSequence", jumpsInSequence);
        nbt.putInt("TotalJumps", totalJumps);
        nbt.putInt("PreJumpTimer", preJumpTimer);
        nbt.putBoolean("CanPhaseThrough", canPhaseThrough);
        if (trackedPlayerUUID != null) nbt.putUUID("TrackedPlayerUUID", trackedPlayerUUID);

        // Save destroyed shields
        int[] destroyed = new int[destroyedShields.size()];
        for (int i = 0; i < destroyedShields.size(); i++) destroyed[i] = destroyedShields.get(i);
        nbt.putIntArray("DestroyedShields", destroyed);

        // Save shield HP
        int[] hits = new int[4];
        for(ShieldData d : shieldDataList) {
            if(d.id >= 0 && d.id < 4) hits[d.id] = d.hits;
        }
        nbt.putIntArray("ShieldHits", hits);
    }

    @Override
    public void readAdditionalSaveData(CompoundTag nbt) {
        super.readAdditionalSaveData(nbt);
        // Enum valueOf throws on a name that matches no state.
        if (nbt.contains("BossState")) currentState = BossState.valueOf(nbt.getString("BossState"));
        isPhaseTwo = nbt.getBoolean("IsPhaseTwo");
        // Restores the phase-two sequence length, which is not stored itself.
        if (isPhaseTwo) maxJumpsPerSequence = 8;
        jumpsInSequence = nbt.getInt("JumpsInSequence");
        totalJumps = nbt.getInt("TotalJumps");
        preJumpTimer = nbt.getInt("PreJumpTimer");
        canPhaseThrough = nbt.getBoolean("CanPhaseThrough");
        if (nbt.hasUUID("TrackedPlayerUUID")) trackedPlayerUUID = nbt.getUUID("TrackedPlayerUUID");

        destroyedShields.clear();
        if(nbt.contains("DestroyedShields")) {
            int[] destroyed = nbt.getIntArray("DestroyedShields");
            for (int id : destroyed) destroyedShields.add(id);
        }

        if (nbt.contains("ShieldHits")) {
             int[] hits = nbt.getIntArray("ShieldHits");
             // Hit counts are only applied when exactly four are stored; the shield list is
             // rebuilt with its default hit limits if it does not hold four entries.
             if(hits.length == 4) {
                 if (shieldDataList.size() != 4) {
                     shieldDataList.clear();
                     for(int i=0; i<4; i++) shieldDataList.add(new ShieldData(i, (i+1)*100));
                 }
                 for(int i=0; i<4; i++) {
                     for(ShieldData d : shieldDataList) {
                         if (d.id == i) { d.hits = hits[i]; break; }
                     }
                 }
             }
        }
    }

    /**
     * Looks the sound up by name and plays it at the boss's block in the hostile category; passing
     * null as the player means no player is left out of hearing it.
     */
    private void playSound(String sound, float vol, float pitch) {
        this.level()
            .playSound(null, this.blockPosition(),
                      BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse(sound)),
                      SoundSource.HOSTILE, vol, pitch);
    }

    // Inner classes
    private static class ShieldData {
        /**
         * Fixed slot number 0 to 3, used for the spawn angle, the hit limit and the NBT index.
         */
        int id;
        /**
         * Last computed orbit position, without the bob offset.
         */
        double x, y, z;
        int hits = 0;
        int maxHits;
        /**
         * Link to this shield's live stand during a vulnerable window; set to null when the window
         * ends.
         */
        ArmorStand armorStand = null;

        ShieldData(int id, int maxHits) {
            this.id = id;
            this.maxHits = maxHits;
        }
    }

    /**
     * A pending explosion circle with its centre and the ticks left before it resolves.
     */
    private static class ExplosionCircle {
        Vec3 position;
        int timer;

        ExplosionCircle(Vec3 pos, int timer) {
            this.position = pos;
            this.timer = timer;
        }
    }

    public static void init() {
    }

    /**
     * Adds a ground spawn rule combined with any others by AND: normal mob rules must pass, the
     * spot must see the sky, and the block below must be tagged as animal-spawnable.
     */
    public static void init(RegisterSpawnPlacementsEvent event) {
        event.register(HostileCivilizationModEntities.SLAMMER.get(),
            SpawnPlacementTypes.ON_GROUND,
            Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
            (entityType, world, reason, pos, random) -> Mob
                .checkMobSpawnRules(entityType, world, reason, pos, random)
                && world.canSeeSky(pos)
                && world.getBlockState(pos.below()).is(BlockTags.ANIMALS_SPAWNABLE_ON),
            RegisterSpawnPlacementsEvent.Operation.AND);
    }

    /**
     * Base attributes: 400 health, full knockback resistance and a 52-block follow range, the same
     * range the boss uses to track players.
     */
    public static AttributeSupplier.Builder createAttributes() {
        AttributeSupplier.Builder builder = Mob.createMobAttributes();
        builder = builder.add(Attributes.MOVEMENT_SPEED, 0.15);
        builder = builder.add(Attributes.MAX_HEALTH, 400.0);
        builder = builder.add(Attributes.ARMOR, 10.0);
        builder = builder.add(Attributes.ATTACK_DAMAGE, 3.0);
        builder = builder.add(Attributes.FOLLOW_RANGE, 52.0);
        builder = builder.add(Attributes.KNOCKBACK_RESISTANCE,
            1.0);
        builder = builder.add(Attributes.STEP_HEIGHT, 0.6);
        return builder;
    }
}
