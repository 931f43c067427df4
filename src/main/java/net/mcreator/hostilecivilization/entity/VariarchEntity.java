/*
 * Defines a large hostile mob that hops at its target, circles it at close range, dodge-jumps when
 * struck, and runs one of two block-pulling area attacks against targets 10 to 30 blocks away.
 * Each attack is a phase number plus a tick timer that customServerAiStep advances once per server
 * tick. The block ball gathers up to 30 nearby blocks, spins them overhead and flies them at the
 * target. The stone rain gathers up to 60, lofts them and drops them as burning impacts around the
 * target. Every block taken from the world is recorded for undo, drawn in flight as temporary
 * blocks that are set back to air before each redraw, and put back by the reset methods or by
 * remove; entities whose type id, custom name or class name contains "burrower" are filtered from
 * targeting and, like other instances of this class, cannot damage it.
 */
package net.mcreator.hostilecivilization.entity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;

import net.mcreator.hostilecivilization.init.HostileCivilizationModBlocks;
import net.mcreator.hostilecivilization.init.HostileCivilizationModEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.BlockParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.SpawnPlacementTypes;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.FallingBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.event.entity.RegisterSpawnPlacementsEvent;

public class VariarchEntity extends Monster {
    
    // ===== BLOCK BALL ATTACK =====
    private int blockAttackCooldown = 0;
    /**
     * Block ball state: 0 idle, 1 collecting, 2 spinning overhead, 3 chasing the target. While it
     * is nonzero, melee, circling and starting either attack are held off; the cooldown above is
     * set to 200 ticks by resetBlockAttack and counted down once per AI step.
     */
    private int blockAttackPhase = 0;
    /**
     * Ticks since the current block ball phase began; each phase change resets it to 0, and
     * handleBlockAttack increments it before reading it, so the first tick of a phase sees 1.
     */
    private int blockAttackTimer = 0;
    /**
     * Blocks removed from the world for the ball, in collection order; the index of each entry
     * fixes its slot on the sphere in phases 2 and 3.
     */
    private final List<CollectedBlock> collectedBlocks = new ArrayList<>();
    /**
     * World cells where ball blocks were drawn this tick. removeTemporaryBlocks sets them to air
     * and empties the set before each redraw, and phase 3 uses membership to tell the ball's own
     * blocks from real terrain when checking for a collision.
     */
    private final Set<BlockPos> temporaryBlockPositions = new HashSet<>();
    /**
     * Centre of the ball: placed 8 blocks above the entity at the start and held there through
     * phase 1, following the entity in phase 2 and moving toward the target in phase 3; null when
     * no ball attack runs.
     */
    private Vec3 ballPosition = null;
    /**
     * Set by both attack starts and cleared by both resets; its only effect is that hurt drops
     * inWall and suffocation damage. Only one attack can run at a time because each starts only
     * when both phases are 0, so one reset never clears the flag under the other attack.
     */
    private boolean isInvulnerableDuringAttack = false;
    
    // ===== STONE RAIN ATTACK =====
    private int stoneRainCooldown = 0;
    /**
     * Stone rain state: 0 idle, 1 collecting, 2 launching upward, 3 homing fall, 4 final blast.
     * The cooldown above is set to 250 ticks by resetStoneRain.
     */
    private int stoneRainPhase = 0;
    /**
     * Ticks since the current stone rain phase began, reset to 0 on each phase change.
     */
    private int stoneRainTimer = 0;
    /**
     * One entry per collected block, created on the first launch tick; entries leave the list on
     * impact, when older than 200 ticks, or on reset.
     */
    private final List<FallingStone> fallingStones = new ArrayList<>();
    /**
     * Blocks taken for the stone rain, capped at 60; each starts at its original cell centre and
     * drifts toward launchPosition during phase 1.
     */
    private final List<CollectedBlock> stoneRainBlocks = new ArrayList<>();
    /**
     * Gathering point 15 blocks above the entity, recomputed every phase 1 tick so collected
     * blocks follow it as the entity moves; null when idle.
     */
    private Vec3 launchPosition = null;
    /**
     * Target captured when the rain starts. Later target changes do not redirect the stones; phase
     * 3 only re-aims at this entity while it is alive.
     */
    private LivingEntity stoneRainTarget = null;
    /**
     * Entities damaged by any impact during the current rain; being a set, each is pushed only
     * once by the phase 4 blast even if several stones hit it.
     */
    private final Set<LivingEntity> hitByStoneRain = new HashSet<>();
    
    // ===== JUMP PHYSICS =====
    private int jumpDelay = 0;
    /**
     * Smoothed deformation read by getScale; each tick it adds squishFactor and is then multiplied
     * by 0.6.
     */
    private float squishAmount = 0;
    /**
     * Per-tick squish impulse: set to -0.5 on landing and then stepped 0.2 toward zero each tick.
     */
    private float squishFactor = 0;
    /**
     * Copy of squishFactor from the previous tick, saved at the start of tick.
     */
    private float prevSquishFactor = 0;
    /**
     * Ground state from the previous tick, so tick can detect the air-to-ground transition that
     * marks a landing.
     */
    private boolean wasOnGround = false;
    
    // ===== DODGE JUMP MECHANICS =====
    private int dodgeJumpCooldown = 0;
    /**
     * True from a dodge or aggressive jump until tick sees a landing; while set, melee, circling,
     * hopping and a queued evasive dodge all wait. The cooldown above is 15 ticks after a dodge; a
     * grounded hit dodges only if it is the first of a streak or that cooldown has run out.
     */
    private boolean isDodgeJumping = false;
    
    // ===== DAMAGE REACTION =====
    private int consecutiveHits = 0;
    /**
     * Countdown of 60 ticks restarted by every damaging hit from a living source; when it reaches
     * 0 in tick the hit count above resets, so three hits form a streak only if each lands within
     * 60 ticks of the previous one.
     */
    private int hitTimer = 0;
    /**
     * Set to 20 by an aggressive jump; while positive, regular hops toward the target are skipped.
     */
    private int aggressiveJumpTimer = 0;
    
    // ===== MOVEMENT PATTERNS =====
    private int circleMovementTimer = 0;
    /**
     * Angle in radians of the orbit point around the target, raised 0.3 per push and never
     * wrapped, which is harmless since only its sine and cosine are read. The counter above counts
     * AI steps spent in circling range, and every third one applies a push.
     */
    private double circleAngle = 0;
    /**
     * Acts as a pending request rather than a cooldown: hurt sets it to 10 when the entity is hit
     * in the air, and the first AI step that finds it positive on the ground performs a dodge and
     * zeroes it; if about 10 steps pass in the air it expires and no dodge happens.
     */
    private int evasiveManeuverCooldown = 0;
    
    // Store original blocks for restoration
    private final List<BlockRestoreData> blocksToRestore = new ArrayList<>();
    
    /**
     * Drops no experience and is marked persistent, so it does not despawn. The blocksToRestore
     * list declared above is the undo log shared by both attacks: each collector appends a block's
     * cell and state before clearing it, and restoreBlocks empties the log.
     */
    public VariarchEntity(EntityType<VariarchEntity> type, Level world) {
        super(type, world);
        xpReward = 0;
        setNoAi(false);
        setPersistenceRequired();
        refreshDimensions();
    }
    
    /**
     * Goal priorities run from 1, melee, to 7, float; target goals 3 to 5 first retaliate against
     * whoever hurt it and then seek the nearest player. The melee and retaliation goals are
     * subclassed so burrowers are skipped.
     */
    @Override
    protected void registerGoals() {
        super.registerGoals();
        
        this.goalSelector.addGoal(1, new MeleeAttackGoal(this, 1.3, false) {
            protected double getAttackReachSqr(LivingEntity entity) {
                // Reach is the squared own width plus the target's plain width, compared with
                // squared distance; for example a width of 2 against a 0.6-wide player allows a
                // squared distance of 4.6, about 2.1 blocks.
                return this.mob.getBbWidth() * this.mob.getBbWidth() + entity.getBbWidth();
            }
            
            @Override
            public boolean canUse() {
                // Melee cannot start during a dodge or aggressive jump or while either attack
                // runs, leaving movement in those moments to the velocity the jumps and attacks
                // set.
                if (isDodgeJumping || blockAttackPhase > 0 || stoneRainPhase > 0) {
                    return false;
                }
                return super.canUse();
            }
            
            @Override
            protected void checkAndPerformAttack(LivingEntity target) {
                // A burrower can still be the current target if it was set some other way; this
                // keeps the swing from landing on it.
                if (VariarchEntity.this.isBurrower(target)) {
                    return;
                }
                super.checkAndPerformAttack(target);
            }
        });
        
        this.goalSelector.addGoal(2, new RandomStrollGoal(this, 1.1));
        
        this.targetSelector.addGoal(3, new HurtByTargetGoal(this) {
            @Override
            public boolean canUse() {
                // Retaliation is refused when the last attacker is a burrower.
                LivingEntity attacker = this.mob.getLastHurtByMob();
                if (attacker != null && VariarchEntity.this.isBurrower(attacker)) {
                    return false;
                }
                return super.canUse();
            }
        });
        
        Predicate<LivingEntity> targetPredicate = (entity) -> !isBurrower(entity);
        // Scan interval 10, no line-of-sight or reachability requirement, and the burrower filter.
        // The ServerPlayer goal at lower priority matches a subset of the same players on the
        // server.
        this.targetSelector.addGoal(4, new NearestAttackableTargetGoal<>(this, Player.class, 10, false, false, targetPredicate));
        this.targetSelector.addGoal(5, new NearestAttackableTargetGoal<>(this, ServerPlayer.class, 10, false, false, targetPredicate));
        
        this.goalSelector.addGoal(6, new RandomLookAroundGoal(this));
        this.goalSelector.addGoal(7, new FloatGoal(this));
    }
    
    // ==================== HELPER METHODS ====================
    
    /**
     * Burrower detection by registry name, custom name or class name
     */
    private boolean isBurrower(Entity entity) {
        // Case-insensitive substring test on the registry id, the custom name and the simple class
        // name in turn; the first match returns true, so any entity given a custom name containing
        // "burrower" also counts.
        if (entity == null) return false;
        
        // Method 1: Check entity type registry name
        String entityTypeName = BuiltInRegistries.ENTITY_TYPE.getKey(entity.getType()).toString().toLowerCase();
        if (entityTypeName.contains("burrower")) return true;
        
        // Method 2: Check custom name
        if (entity.hasCustomName() && entity.getCustomName() != null) {
            String customName = entity.getCustomName().getString().toLowerCase();
            if (customName.contains("burrower")) return true;
        }
        
        // Method 3: Check class name
        String className = entity.getClass().getSimpleName().toLowerCase();
        if (className.contains("burrower")) return true;
        
        return false;
    }
    
    /**
     * Ally detection: itself, burrowers and other Variarchs
     */
    private boolean isAlly(Entity entity) {
        // Allies are this entity, burrowers and every other instance of this class; hurt ignores
        // their damage, impactStone spares them, and hitPlayer aborts on them.
        if (entity == null) return false;
        if (entity == this) return true;
        if (isBurrower(entity)) return true;
        if (entity instanceof VariarchEntity) return true;
        return false;
    }
    
    /**
     * Checks if entity is friendly (for damage reduction)
     */
    private boolean isFriendly(Entity entity) {
        // Same three-way substring test as isBurrower but for "friendly", and the type is read
        // through its toString text rather than the registry id. Only hurt uses it, to cut damage
        // by a quarter.
        if (entity == null) return false;
        
        // Check entity type
        String entityTypeName = entity.getType().toString().toLowerCase();
        if (entityTypeName.contains("friendly")) return true;
        
        // Check custom name
        if (entity.hasCustomName() && entity.getCustomName() != null) {
            String customName = entity.getCustomName().getString().toLowerCase();
            if (customName.contains("friendly")) return true;
        }
        
        // Check class name
        String className = entity.getClass().getSimpleName().toLowerCase();
        if (className.contains("friendly")) return true;
        
        return false;
    }
    
    /**
     * Squish and hit streak are updated before super.tick runs, so onGround here reflects the
     * previous tick's movement. Trace after a landing: factor -0.5 gives amount (0 - 0.5) * 0.6 =
     * -0.3; factor -0.3 gives (-0.3 - 0.3) * 0.6 = -0.36; factor -0.1 gives (-0.36 - 0.1) * 0.6 =
     * -0.276.
     */
    @Override
    public void tick() {
        // Squish calculation
        prevSquishFactor = squishFactor;
        if (onGround() && !wasOnGround) {
            squishFactor = -0.5f;
            // A landing ends any dodge or aggressive jump, which lets melee, circling and hopping
            // resume.
            isDodgeJumping = false;
        } else if (squishFactor > 0) {
            squishFactor -= 0.2f;
        } else if (squishFactor < 0) {
            squishFactor += 0.2f;
        }
        squishAmount += squishFactor;
        squishAmount *= 0.6f;
        wasOnGround = onGround();
        
        // Update hit timer
        if (hitTimer > 0) {
            hitTimer--;
            // The streak count is dropped only when the 60-tick window expires without a new hit.
            if (hitTimer == 0) {
                consecutiveHits = 0;
            }
        }
        
        super.tick();
    }
    
    /**
     * Paired with setPersistenceRequired in the constructor; distance from players never removes
     * it.
     */
    @Override
    public boolean removeWhenFarAway(double distanceToClosestPlayer) {
        return false;
    }
    
    /**
     * Both sounds are looked up by id in the mod's namespace on every call rather than held in a
     * field.
     */
    @Override
    public SoundEvent getHurtSound(DamageSource ds) {
        return BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.fromNamespaceAndPath("hostile_civilization", "vahurtsound"));
    }
    
    @Override
    public SoundEvent getDeathSound() {
        return BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.fromNamespaceAndPath("hostile_civilization", "vadeathsound"));
    }
    
    public boolean canChangeDimensions() {
        return false;
    }
    
    /**
     * Filters run in order: suffocation during attacks, explosions, falls, ally sources, then the
     * friendly reduction, before the vanilla hurt. Explosion immunity also covers the explosions
     * impactStone and explodeBlockBall create with this entity as source, and fall immunity covers
     * landings from its high jumps.
     */
    @Override
    public boolean hurt(DamageSource source, float amount) {
        // Ignore suffocation during attacks
        if (isInvulnerableDuringAttack) {
            // getMsgId is the damage type's message id; only these two ids are dropped, so all
            // other damage still applies during attacks.
            String msgId = source.getMsgId();
            if (msgId != null && (msgId.equals("inWall") || msgId.equals("suffocation"))) {
                return false;
            }
        }
        
        // Immune to explosions and falls
        if (source.is(DamageTypeTags.IS_EXPLOSION)) return false;
        if (source.is(DamageTypeTags.IS_FALL)) return false;
        
        // Allies deal no damage
        if (source.getEntity() != null && isAlly(source.getEntity())) {
            return false;
        }
        
        // Reduce damage by 25% for friendly entities
        if (source.getEntity() != null && isFriendly(source.getEntity())) {
            // For example an 8-point hit from a friendly-named source arrives as 6.
            amount *= 0.75f;
        }
        
        boolean wasHurt = super.hurt(source, amount);
        
        // Reaction to damage from living attackers
        if (wasHurt && source.getEntity() instanceof LivingEntity) {
            // Only a successful hit with a living source counts toward the streak; projectiles
            // count too, since getEntity is the shooter.
            consecutiveHits++;
            hitTimer = 60;
            
            if (onGround()) {
                // On the ground the first hit of a streak always dodges, and later hits dodge only
                // once the 15-tick dodge cooldown has run out.
                if (consecutiveHits == 1 || dodgeJumpCooldown <= 0) {
                    performDodgeJump();
                }
            } else {
                // Hits taken in the air queue a dodge for the next grounded AI step instead of
                // jumping mid-air.
                if (evasiveManeuverCooldown <= 0) {
                    evasiveManeuverCooldown = 10;
                }
            }
            
            // Reaching three hits within the window while grounded adds a sideways leap; it runs
            // after any dodge from the same hit and overwrites that velocity. The streak restarts
            // at 0 even when there is no target and the leap is skipped.
            if (consecutiveHits >= 3 && onGround()) {
                performAggressiveJump();
                consecutiveHits = 0;
            }
        }
        
        return wasHurt;
    }
    
    // ==================== JUMP MECHANICS ====================
    
    private void performDodgeJump() {
        // Movement and particles are only produced on the server side.
        if (!(this.level() instanceof ServerLevel serverLevel)) return;
        
        isDodgeJumping = true;
        dodgeJumpCooldown = 15;
        
        // Flees from the current target, which need not be the entity that dealt the hit; with no
        // target a random horizontal direction is used.
        LivingEntity attacker = this.getTarget();
        Vec3 escapeDirection;
        
        if (attacker != null) {
            // The direction keeps the vertical part of the offset, so a target far above or below
            // shortens the horizontal push; if both stand at the same spot normalize yields a zero
            // vector and the jump goes straight up.
            Vec3 awayFromAttacker = this.position().subtract(attacker.position()).normalize();
            escapeDirection = awayFromAttacker;
        } else {
            double angle = random.nextDouble() * Math.PI * 2;
            escapeDirection = new Vec3(Math.cos(angle), 0, Math.sin(angle));
        }
        
        // Horizontal speed is a quarter of a 12 to 16 distance, so 3.0 to 4.0 blocks per tick; for
        // example 14 gives 3.5, paired with 1.3 upward.
        double jumpDistance = 12.0 + random.nextDouble() * 4.0;
        double jumpX = escapeDirection.x * jumpDistance * 0.25;
        double jumpZ = escapeDirection.z * jumpDistance * 0.25;
        double jumpY = 1.3;
        
        this.setDeltaMovement(jumpX, jumpY, jumpZ);
        
        // 🔥 СУПЕР ЭПИЧНЫЕ ЧАСТИЦЫ
        serverLevel.sendParticles(ParticleTypes.CLOUD, this.getX(), this.getY(), this.getZ(), 50, 1.5, 0.5, 1.5, 0.2);
        serverLevel.sendParticles(ParticleTypes.POOF, this.getX(), this.getY(), this.getZ(), 30, 1.2, 0.3, 1.2, 0.1);
        serverLevel.sendParticles(ParticleTypes.EXPLOSION, this.getX(), this.getY(), this.getZ(), 8, 0.5, 0.2, 0.5, 0.0);
        
        // 🔊 СУПЕР ЭПИЧНЫЕ ЗВУКИ
        this.playSound(SoundEvents.ENDER_DRAGON_FLAP, 2.2F, 1.3F);
        this.playSound(SoundEvents.IRON_GOLEM_STEP, 1.8F, 0.9F);
        
        // Clears any current path so walking does not continue from the jump.
        this.getNavigation().stop();
    }
    
    private void performAggressiveJump() {
        // Needs a target; without one nothing happens and aggressiveJumpTimer is not set.
        if (!(this.level() instanceof ServerLevel serverLevel)) return;
        
        LivingEntity target = this.getTarget();
        if (target == null) return;
        
        isDodgeJumping = true;
        aggressiveJumpTimer = 20;
        
        Vec3 toTarget = target.position().subtract(this.position()).normalize();
        // Rotates the target direction 90 degrees in the horizontal plane: a target due +x,
        // (1,0,0), gives (0,0,1), and the coin flip below picks left or right. Its length shrinks
        // when the target is above or below, since toTarget includes height.
        Vec3 perpendicular = new Vec3(-toTarget.z, 0, toTarget.x);

        if (random.nextBoolean()) perpendicular = perpendicular.scale(-1);
        
        // A sideways speed of 4.0 with 1.5 upward; aggressiveJumpTimer keeps regular hops from
        // cutting in for 20 ticks.
        double jumpX = perpendicular.x * 4.0;
        double jumpZ = perpendicular.z * 4.0;
        double jumpY = 1.5;
        
        this.setDeltaMovement(jumpX, jumpY, jumpZ);
        
        // 🔥 СУПЕР ЭПИЧНЫЕ ЧАСТИЦЫ
        serverLevel.sendParticles(ParticleTypes.CLOUD, this.getX(), this.getY(), this.getZ(), 60, 2.0, 0.5, 2.0, 0.3);
        serverLevel.sendParticles(ParticleTypes.LARGE_SMOKE, this.getX(), this.getY(), this.getZ(), 30, 1.2, 0.3, 1.2, 0.1);
        
        // 🔊 СУПЕР ЭПИЧНЫЕ ЗВУКИ
        this.playSound(SoundEvents.WITHER_SHOOT, 2.5F, 0.7F);
        this.playSound(SoundEvents.GENERIC_EXPLODE.value(), 1.5F, 1.2F);
        
        this.getNavigation().stop();
    }
    
    @Override
    public void customServerAiStep() {
        // Runs once per server tick in this order: cooldowns, dropping a burrower target,
        // circling, a queued evasive dodge, hopping, attack triggering and finally the active
        // attack's handler, so an attack started here is first handled in the same step.
        super.customServerAiStep();
        
        // Update cooldowns
        if (dodgeJumpCooldown > 0) dodgeJumpCooldown--;
        // These counters tick down here rather than in tick, so they only advance while the AI
        // runs.
        if (aggressiveJumpTimer > 0) aggressiveJumpTimer--;
        if (evasiveManeuverCooldown > 0) evasiveManeuverCooldown--;
        
        LivingEntity target = this.getTarget();
        
        // Never target burrowers
        if (target != null && isBurrower(target)) {
            // Clearing the local copy as well keeps the rest of this step from acting on the
            // burrower.
            this.setTarget(null);
            target = null;
        }
        
        // Circling is only tried when no jump or attack is in progress.
        if (target != null && !isDodgeJumping && blockAttackPhase == 0 && stoneRainPhase == 0) {
            double distance = this.distanceTo(target);
            
            // Within 8 blocks on the ground, every third step adds 0.15 of velocity toward a point
            // 10 blocks from the target at circleAngle; at angle 0 that point sits 10 blocks along
            // +x from the target.
            if (distance < 8.0 && onGround()) {
                circleMovementTimer++;
                if (circleMovementTimer % 3 == 0) {
                    circleAngle += 0.3;
                    Vec3 circleDirection = new Vec3(Math.cos(circleAngle), 0, Math.sin(circleAngle));
                    Vec3 targetPos = target.position().add(circleDirection.scale(10));
                    Vec3 moveDirection = targetPos.subtract(this.position()).normalize();
                    this.setDeltaMovement(this.getDeltaMovement().add(moveDirection.x * 0.15, 0, moveDirection.z * 0.15));
                }
            }
        }
        
        // Fires the dodge queued by an in-air hit once the entity is back on the ground; zeroing
        // the counter stops a repeat.
        if (evasiveManeuverCooldown > 0 && onGround() && !isDodgeJumping) {
            performDodgeJump();
            evasiveManeuverCooldown = 0;
        }
        
        // Because of the short-circuit the post-decrement runs only while grounded, and it keeps
        // counting below zero while there is no target, so a hop fires on the first grounded step
        // once a target appears.
        if (onGround() && jumpDelay-- <= 0 && target != null && !isDodgeJumping && aggressiveJumpTimer <= 0) {
            // The next hop waits 3 to 14 grounded steps.
            jumpDelay = random.nextInt(12) + 3;
            
            double dx = target.getX() - this.getX();
            double dz = target.getZ() - this.getZ();
            double distance = Math.sqrt(dx * dx + dz * dz);
            
            // Hops only between 3 and 25 horizontal blocks away: the offset is normalized and
            // scaled by 0.7, or 0.85 past 15 blocks, with 0.8 upward, all added to the existing
            // velocity; a target 20 blocks due +z adds (0, 0.8, 0.85).
            if (distance > 3.0 && distance < 25.0) {
                dx /= distance;
                dz /= distance;
                
                double jumpStrength = 0.7;
                if (distance > 15.0) jumpStrength = 0.85;
                
                this.setDeltaMovement(this.getDeltaMovement().add(dx * jumpStrength, 0.8, dz * jumpStrength));
            }
        }
        
        // Update cooldowns
        if (blockAttackCooldown > 0) blockAttackCooldown--;
        // Both attack cooldowns keep falling while the other attack runs, so both can be ready
        // when it finishes.
        if (stoneRainCooldown > 0) stoneRainCooldown--;
        
        // Trigger attacks
        if (target != null && blockAttackPhase == 0 && stoneRainPhase == 0) {
            double distance = this.distanceTo(target);
            
            // Both attacks need the target 10 to 30 blocks away; when both are ready a coin flip
            // chooses, otherwise whichever is ready starts.
            if (distance > 10.0 && distance < 30.0) {
                if (blockAttackCooldown <= 0 && stoneRainCooldown <= 0) {
                    if (random.nextBoolean()) {
                        startBlockAttack();
                    } else {
                        startStoneRain();
                    }
                } else if (blockAttackCooldown <= 0) {
                    startBlockAttack();
                } else if (stoneRainCooldown <= 0) {
                    startStoneRain();
                }
            }
        }
        
        // Handle attacks
        if (blockAttackPhase > 0) {
            handleBlockAttack();
        }
        
        if (stoneRainPhase > 0) {
            handleStoneRain();
        }
    }
    
    // ==================== STONE RAIN ATTACK ====================
    
    private void startStoneRain() {
        // The phase starts even with no target; collection then still runs for 50 ticks before
        // handleStoneRain resets everything on its first launch tick.
        if (!(this.level() instanceof ServerLevel serverLevel)) return;
        
        stoneRainPhase = 1;
        stoneRainTimer = 0;
        stoneRainBlocks.clear();
        fallingStones.clear();
        hitByStoneRain.clear();
        // Initial gathering point; phase 1 recomputes it every tick.
        launchPosition = new Vec3(this.getX(), this.getY() + 15, this.getZ());
        stoneRainTarget = this.getTarget();
        isInvulnerableDuringAttack = true;
        
        if (stoneRainTarget != null) {
            // Leaps away from the target at 1.5 horizontally and 1.5 up before the stones come
            // down.
            Vec3 awayDirection = this.position().subtract(stoneRainTarget.position()).normalize();
            this.setDeltaMovement(awayDirection.x * 1.5, 1.5, awayDirection.z * 1.5);
            
            // 🔥 ЭПИЧНЫЙ ПРЫЖОК
            serverLevel.sendParticles(ParticleTypes.CLOUD, this.getX(), this.getY(), this.getZ(), 30, 0.8, 0.3, 0.8, 0.1);
            this.playSound(SoundEvents.IRON_GOLEM_STEP, 2.0F, 0.7F);
        }
        
        // 🔊 ЭПИЧНЫЙ РЁВ
        this.playSound(SoundEvents.ENDER_DRAGON_GROWL, 2.5F, 0.6F);
        this.getNavigation().stop();
    }
    
    /**
     * Four timed phases: collect for 50 ticks, launch upward for 20, fall and impact for up to
     * 100, then a 10-tick finale ending in resetStoneRain. The timer is incremented first, so the
     * first tick of each phase sees 1.
     */
    private void handleStoneRain() {
        if (!(this.level() instanceof ServerLevel serverLevel)) return;
        
        stoneRainTimer++;
        
        // PHASE 1: Collection
        if (stoneRainPhase == 1) {
            // A modulo of 1 holds every tick, so up to three blocks are gathered per tick until 60
            // are held; a collect call that finds nothing in its 50 tries adds none.
            if (stoneRainTimer % 1 == 0 && stoneRainBlocks.size() < 60) {
                collectStoneRainBlock(serverLevel);
                if (stoneRainBlocks.size() < 60) collectStoneRainBlock(serverLevel);
                if (stoneRainBlocks.size() < 60) collectStoneRainBlock(serverLevel);
            }
            
            launchPosition = new Vec3(this.getX(), this.getY() + 15.0, this.getZ());
            
            // Collected blocks move only as particles here, 0.7 blocks per tick until within 0.5
            // of the gathering point; a block 20 blocks from a still point arrives in 28 ticks.
            for (CollectedBlock block : stoneRainBlocks) {
                Vec3 from = block.currentPos;
                Vec3 to = launchPosition;
                Vec3 direction = to.subtract(from).normalize();
                double distance = from.distanceTo(to);
                
                if (distance > 0.5) {
                    block.currentPos = from.add(direction.scale(0.7));
                    
                    // 🔥 ЭПИЧНЫЕ ЧАСТИЦЫ ПРИ ЛЕТЕНИИ
                    serverLevel.sendParticles(
                        new BlockParticleOption(ParticleTypes.BLOCK, block.state),
                        block.currentPos.x, block.currentPos.y, block.currentPos.z,
                        3, 0.1, 0.1, 0.1, 0.0
                    );
                }
            }
            
            if (stoneRainTimer >= 50) {
                stoneRainPhase = 2;
                stoneRainTimer = 0;
                this.playSound(SoundEvents.BEACON_ACTIVATE, 1.5F, 1.5F);
            }
        }
        // PHASE 2: Launch
        else if (stoneRainPhase == 2) {
            // Stones are created once, on the first launch tick; a lost target aborts the rain and
            // restores the blocks.
            if (stoneRainTimer == 1) {
                if (stoneRainTarget == null) {
                    resetStoneRain(serverLevel);
                    return;
                }
                
                for (CollectedBlock block : stoneRainBlocks) {
                    // Each stone aims at a point within 4 blocks on each horizontal axis of where
                    // the target stood at launch.
                    Vec3 targetArea = stoneRainTarget.position().add(
                        (random.nextDouble() - 0.5) * 8.0,
                        0,
                        (random.nextDouble() - 0.5) * 8.0
                    );
                    FallingStone stone = new FallingStone(block.state, block.currentPos, targetArea);
                    fallingStones.add(stone);
                }
                
                // 🔊 ЭПИЧНЫЙ ЗВУК ЗАПУСКА
                this.playSound(SoundEvents.WITHER_SHOOT, 3.0F, 0.5F);
                this.playSound(SoundEvents.IRON_GOLEM_ATTACK, 2.5F, 0.6F);
            }
            
            for (FallingStone stone : fallingStones) {
                stone.age++;
                // Each launch tick a stone climbs 1.5 and moves 0.4 times the horizontal part of
                // its direction, which lifts it 30 blocks over 20 ticks; the horizontal share
                // shrinks as it rises because the normalized direction includes the growing height
                // gap.
                if (stone.age < 25) {
                    Vec3 toTarget = stone.targetPos.subtract(stone.position).normalize();
                    stone.position = stone.position.add(toTarget.x * 0.4, 1.5, toTarget.z * 0.4);
                    
                    // A stone is drawn by placing its block in its current cell only when that
                    // cell is air, and the cell is remembered so it can be cleared later.
                    BlockPos displayPos = BlockPos.containing(stone.position);
                    BlockState currentState = serverLevel.getBlockState(displayPos);
                    
                    if (currentState.isAir()) {
                        BlockState stateToPlace = stone.blockState;
                        // Any FallingBlock state is drawn as a barrier instead of itself.
                        if (stone.blockState.getBlock() instanceof FallingBlock) {
                            stateToPlace = Blocks.BARRIER.defaultBlockState();
                        }
                        serverLevel.setBlock(displayPos, stateToPlace, 18);
                        stone.placedPositions.add(displayPos);
                    }
                    
                    // Only the last three drawn cells are kept as a short trail; the oldest is set
                    // to air.
                    if (stone.placedPositions.size() > 3) {
                        BlockPos oldPos = stone.placedPositions.remove(0);
                        serverLevel.setBlock(oldPos, Blocks.AIR.defaultBlockState(), 18);
                    }
                    
                    // 🔥 ЭПИЧНЫЙ СЛЕД ОТ КАМНЕЙ
                    serverLevel.sendParticles(
                        new BlockParticleOption(ParticleTypes.BLOCK, stone.blockState),
                        stone.position.x, stone.position.y, stone.position.z,
                        2, 0.2, 0.2, 0.2, 0.0
                    );
                }
            }
            
            // After 20 launch ticks the stones switch to falling; the phase timer resets but each
            // stone's age carries on.
            if (stoneRainTimer >= 20) {
                stoneRainPhase = 3;
                stoneRainTimer = 0;
            }
        }
        // PHASE 3: Falling rapidly
        else if (stoneRainPhase == 3) {
            // Iterates backward so remove(i) does not shift entries still to be visited.
            for (int i = fallingStones.size() - 1; i >= 0; i--) {
                FallingStone stone = fallingStones.get(i);
                stone.age++;
                
                // Phase 2 ends at age 20, so during the first four fall ticks, ages 21 to 24,
                // stones neither move nor land.
                if (stone.age >= 25) {
                    // Measured before any re-aim below and in three dimensions, so height above
                    // the aim point counts toward the 3-block threshold.
                    double distanceToTarget = stone.position.distanceTo(stone.targetPos);
                    
                    // Every fifth age the aim point moves to within 1.5 blocks per axis of the
                    // live target, so stones home in as it moves.
                    if (stoneRainTarget != null && stoneRainTarget.isAlive() && stone.age % 5 == 0) {
                        stone.targetPos = stoneRainTarget.position().add(
                            (random.nextDouble() - 0.5) * 3.0,
                            0,
                            (random.nextDouble() - 0.5) * 3.0
                        );
                    }
                    
                    Vec3 direction = stone.targetPos.subtract(stone.position).normalize();
                    // Far stones drop 1.3 and slide 1.8 times the normalized direction per tick;
                    // within 3 blocks they drop faster, 2.0, and slide 1.4.
                    if (distanceToTarget > 3.0) {
                        stone.position = stone.position.add(direction.x * 1.8, -1.3, direction.z * 1.8);
                    } else {
                        stone.position = stone.position.add(direction.x * 1.4, -2.0, direction.z * 1.4);
                    }
                    
                    BlockPos displayPos = BlockPos.containing(stone.position);
                    BlockState currentState = serverLevel.getBlockState(displayPos);
                    
                    if (currentState.isAir()) {
                        BlockState stateToPlace = stone.blockState;
                        if (stone.blockState.getBlock() instanceof FallingBlock) {
                            stateToPlace = Blocks.BARRIER.defaultBlockState();
                        }
                        serverLevel.setBlock(displayPos, stateToPlace, 18);
                        stone.placedPositions.add(displayPos);
                    }
                    
                    // Falling stones keep a longer five-cell trail.
                    if (stone.placedPositions.size() > 5) {
                        BlockPos oldPos = stone.placedPositions.remove(0);
                        serverLevel.setBlock(oldPos, Blocks.AIR.defaultBlockState(), 18);
                    }
                    
                    // 🔥 СУПЕР ЭПИЧНЫЕ ЧАСТИЦЫ СВИСТЯ
                    serverLevel.sendParticles(
                        new BlockParticleOption(ParticleTypes.FALLING_DUST, stone.blockState),
                        stone.position.x, stone.position.y, stone.position.z,
                        5, 0.2, 0.2, 0.2, 0.0
                    );
                    serverLevel.sendParticles(ParticleTypes.SMOKE, stone.position.x, stone.position.y, stone.position.z, 2, 0.1, 0.1, 0.1, 0.01);
                    
                    // 🔊 ЗВУК СВИСТЯ
                    if (stone.age % 10 == 0) {
                        serverLevel.playSound(null, BlockPos.containing(stone.position), SoundEvents.ARROW_SHOOT, SoundSource.HOSTILE, 0.5F, 0.7F);
                    }
                }
                
                // Landing test: the cell under the stone's cell is not air. It is evaluated for
                // every stone each tick but only counts from age 25.
                BlockPos stonePos = BlockPos.containing(stone.position);
                BlockState groundState = serverLevel.getBlockState(stonePos.below());
                
                if (stone.age >= 25 && !groundState.isAir()) {
                    for (BlockPos pos : stone.placedPositions) {
                        serverLevel.setBlock(pos, Blocks.AIR.defaultBlockState(), 18);
                    }
                    stone.placedPositions.clear();
                    
                    impactStone(serverLevel, stone);
                    fallingStones.remove(i);
                }
                
                // Stones still falling past age 200 are cleared without an impact.
                if (stone.age > 200) {
                    for (BlockPos pos : stone.placedPositions) {
                        serverLevel.setBlock(pos, Blocks.AIR.defaultBlockState(), 18);
                    }
                    fallingStones.remove(i);
                }
            }
            
            // The fall ends after 100 ticks, or earlier once no stones remain and more than 40
            // ticks have passed.
            if (stoneRainTimer >= 100 || (fallingStones.isEmpty() && stoneRainTimer > 40)) {
                stoneRainPhase = 4;
                stoneRainTimer = 0;
            }
        }
        // PHASE 4: Cleanup
        else if (stoneRainPhase == 4) {
            // Blast effects and the upward push happen once, on the first finale tick; each entity
            // struck during this rain that is still alive gets 0.5 of upward velocity.
            if (stoneRainTimer == 1) {
                Vec3 epicenter = this.position();
                // 🔥 ЭПИЧНЫЙ ФИНАЛЬНЫЙ ВЗРЫВ
                serverLevel.sendParticles(ParticleTypes.EXPLOSION_EMITTER, epicenter.x, epicenter.y, epicenter.z, 5, 2.0, 0.5, 2.0, 0.0);
                serverLevel.sendParticles(ParticleTypes.SMOKE, epicenter.x, epicenter.y, epicenter.z, 100, 5.0, 1.0, 5.0, 0.3);
                // 🔊 СУПЕР ЭПИЧНЫЙ ВЗРЫВ
                this.playSound(SoundEvents.GENERIC_EXPLODE.value(), 4.0F, 0.5F);
                
                for (LivingEntity entity : hitByStoneRain) {
                    if (entity.isAlive()) {
                        entity.setDeltaMovement(entity.getDeltaMovement().add(0, 0.5, 0));
                        serverLevel.sendParticles(ParticleTypes.CLOUD, entity.getX(), entity.getY(), entity.getZ(), 30, 0.5, 0.5, 0.5, 0.2);
                    }
                }
            }
            
            // After 10 finale ticks everything is reset and the 250-tick cooldown starts.
            if (stoneRainTimer >= 10) {
                resetStoneRain(serverLevel);
            }
        }
    }
    
    @Override
    protected void dropCustomDeathLoot(ServerLevel level, DamageSource source, boolean recentlyHit) {
        // Adds six stacks of 64 coin blocks, 384 in all, half a block above the body, on top of
        // the vanilla drops.
        super.dropCustomDeathLoot(level, source, recentlyHit);
        for (int i = 0; i < 6; i++) {
            ItemStack coinBlockStack = new ItemStack(HostileCivilizationModBlocks.COIN_BLOCK.get(), 64);
            ItemEntity itemEntity = new ItemEntity(level, this.getX(), this.getY() + 0.5, this.getZ(), coinBlockStack);
            level.addFreshEntity(itemEntity);
        }
    }

    
    private void collectStoneRainBlock(ServerLevel level) {
        // Tries up to 50 random cells in a 40 by 40 square around the entity (offsets -20 to 19)
        // and from 2 below to 5 above, taking only the first acceptable one, so each call removes
        // at most one block.
        int radius = 20;
        for (int attempt = 0; attempt < 50; attempt++) {
            int offsetX = random.nextInt(radius * 2) - radius;
            int offsetY = random.nextInt(8) - 2;
            int offsetZ = random.nextInt(radius * 2) - radius;
            
            BlockPos pos = blockPosition().offset(offsetX, offsetY, offsetZ);
            BlockState state = level.getBlockState(pos);
            
            // Rejects air, unbreakable blocks (negative destroy speed) and blocks with hardness 50
            // or more.
            if (state.isAir() || state.getDestroySpeed(level, pos) < 0 || state.getDestroySpeed(level, pos) >= 50) continue;
            if (state.is(Blocks.BEDROCK) || state.is(Blocks.END_PORTAL_FRAME) || state.is(Blocks.BARRIER)) continue;
            // Blocks with block entities are skipped; only the block state is stored for
            // restoring.
            if (state.hasBlockEntity()) continue;
            // Duplicate check against this rain's own blocks.
            if (isStoneRainBlockCollected(pos)) continue;
            
            Vec3 startPos = new Vec3(pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5);
            // The undo entry is added before the cell is cleared, with the same flag 18 as the
            // ball collector.
            blocksToRestore.add(new BlockRestoreData(pos, state));
            level.setBlock(pos, Blocks.AIR.defaultBlockState(), 18);
            stoneRainBlocks.add(new CollectedBlock(pos, state, startPos));
            
            // 🔥 ЭПИЧНЫЕ ЧАСТИЦЫ ПРИ СБОРЕ
            level.sendParticles(new BlockParticleOption(ParticleTypes.BLOCK, state), pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5, 20, 0.3, 0.3, 0.3, 0.1);
            level.playSound(null, pos, SoundEvents.STONE_BREAK, SoundSource.BLOCKS, 0.8F, 0.9F);
            break;
        }
    }
    
    /**
     * Linear scan over this rain's collected blocks, comparing original cells.
     */
    private boolean isStoneRainBlockCollected(BlockPos pos) {
        for (CollectedBlock block : stoneRainBlocks) {
            if (block.originalPos.equals(pos)) return true;
        }
        return false;
    }
    
    /**
     * Effects, then area damage, then a 1.5-power explosion at the landing point with
     * ExplosionInteraction.NONE, which leaves terrain intact.
     */
    private void impactStone(ServerLevel level, FallingStone stone) {
        Vec3 pos = stone.position;
        
        // 🔥 СУПЕР ЭПИЧНЫЕ ЧАСТИЦЫ УДАРА
        level.sendParticles(new BlockParticleOption(ParticleTypes.BLOCK, stone.blockState), pos.x, pos.y, pos.z, 40, 1.5, 0.5, 1.5, 0.3);
        level.sendParticles(ParticleTypes.EXPLOSION, pos.x, pos.y, pos.z, 3, 0.5, 0.5, 0.5, 0.0);
        level.sendParticles(ParticleTypes.SMOKE, pos.x, pos.y, pos.z, 20, 1.0, 0.5, 1.0, 0.1);
        
        // 🔊 ЭПИЧНЫЙ ЗВУК
        level.playSound(null, BlockPos.containing(pos), SoundEvents.GENERIC_EXPLODE.value(), SoundSource.HOSTILE, 1.5F, 1.2F);
        
        // Entities are found in a 5-block cube around the landing point and then limited to a
        // 2.5-block sphere; this entity and allies are excluded.
        AABB damageBox = new AABB(pos.x - 2.5, pos.y - 2.5, pos.z - 2.5, pos.x + 2.5, pos.y + 2.5, pos.z + 2.5);
        List<LivingEntity> nearbyEntities = level.getEntitiesOfClass(
            LivingEntity.class, 
            damageBox,
            (entity) -> entity != this && entity.isAlive() && !isAlly(entity)
        );
        
        for (LivingEntity entity : nearbyEntities) {
            double distance = entity.position().distanceTo(pos);
            if (distance < 2.5) {
                // Damage falls linearly from 5 at the centre to 3 at the edge before the 1.35
                // bonus; at 1.25 blocks it is 5 - 0.5 * 2 = 4, then 5.4.
                float baseDamage = (float) (5.0 - (distance / 2.5) * 2.0);
                // +35% УРОН!
                float damage = baseDamage * 1.35F;
                entity.hurt(damageSources().mobAttack(this), damage);
                
                // Fire resistance is stripped first so it cannot block the 8-second burn and the
                // 2.7 fire damage that follow.
                if (entity.hasEffect(MobEffects.FIRE_RESISTANCE)) {
                    entity.removeEffect(MobEffects.FIRE_RESISTANCE);
                }
                entity.igniteForSeconds(8);
                entity.hurt(damageSources().onFire(), 2.7F);
                hitByStoneRain.add(entity);
                
                // Pushes 0.5 horizontally away from the impact plus 0.3 up; an entity exactly at
                // the centre gets only the upward part.
                Vec3 knockback = entity.position().subtract(pos).normalize().scale(0.5);
                entity.setDeltaMovement(entity.getDeltaMovement().add(knockback.x, 0.3, knockback.z));
            }
        }
        
        level.explode(this, pos.x, pos.y, pos.z, 1.5F, Level.ExplosionInteraction.NONE);
    }
    
    private void resetStoneRain(ServerLevel level) {
        // Clears the trail blocks of stones still in flight, then restoreBlocks returns every
        // recorded cell that is still air or barrier, including every cell this rain emptied.
        stoneRainPhase = 0;
        stoneRainTimer = 0;
        // 250 ticks is 12.5 seconds at 20 ticks per second.
        stoneRainCooldown = 250;
        isInvulnerableDuringAttack = false;
        
        for (FallingStone stone : fallingStones) {
            for (BlockPos pos : stone.placedPositions) {
                level.setBlock(pos, Blocks.AIR.defaultBlockState(), 18);
            }
        }
        
        restoreBlocks(level);
        stoneRainBlocks.clear();
        fallingStones.clear();
        hitByStoneRain.clear();
        stoneRainTarget = null;
        launchPosition = null;
    }
    
    // ==================== BLOCK ATTACK ====================
    
    private void startBlockAttack() {
        // Starts the ball 8 blocks above the entity; unlike the stone rain it neither captures a
        // target nor leaps away, and phase 3 follows whatever getTarget returns each tick.
        if (!(this.level() instanceof ServerLevel)) return;
        
        blockAttackPhase = 1;
        blockAttackTimer = 0;
        collectedBlocks.clear();
        temporaryBlockPositions.clear();
        ballPosition = new Vec3(this.getX(), this.getY() + 8, this.getZ());
        isInvulnerableDuringAttack = true;
        
        // 🔊 ЭПИЧНЫЙ РЁВ ПЕРЕД АТАКОЙ
        this.playSound(SoundEvents.ENDER_DRAGON_GROWL, 2.0F, 0.8F);
        this.getNavigation().stop();
    }
    
    /**
     * Three phases: collect for 60 ticks, spin overhead for 40, then chase the target for up to
     * 100 ticks until it hits, strikes terrain or times out.
     */
    private void handleBlockAttack() {
        if (!(this.level() instanceof ServerLevel serverLevel)) return;
        
        blockAttackTimer++;
        
        // PHASE 1: Collection
        if (blockAttackPhase == 1) {
            // On every even tick up to two blocks are collected until 30 are held.
            if (blockAttackTimer % 2 == 0 && collectedBlocks.size() < 30) {
                collectRandomBlock(serverLevel);
                if (collectedBlocks.size() < 30) collectRandomBlock(serverLevel);
            }
            
            // The ball centre does not move in phase 1, so blocks fly 0.5 per tick toward where
            // the entity's head was when the attack started.
            for (CollectedBlock block : collectedBlocks) {
                Vec3 from = block.currentPos;
                Vec3 to = ballPosition;
                Vec3 direction = to.subtract(from).normalize();
                double distance = from.distanceTo(to);
                
                if (distance > 0.5) {
                    block.currentPos = from.add(direction.scale(0.5));
                    
                    // 🔥 ЭПИЧНЫЕ ЧАСТИЦЫ
                    serverLevel.sendParticles(
                        new BlockParticleOption(ParticleTypes.BLOCK, block.state),
                        block.currentPos.x, block.currentPos.y, block.currentPos.z,
                        3, 0.1, 0.1, 0.1, 0.0
                    );
                }
            }
            
            if (blockAttackTimer >= 60) {
                blockAttackPhase = 2;
                blockAttackTimer = 0;
                this.playSound(SoundEvents.BEACON_ACTIVATE, 1.5F, 1.5F);
            }
        }
        // PHASE 2: Idle spinning
        else if (blockAttackPhase == 2) {
            // From phase 2 on the ball sits 8 above the entity wherever it moves; the previous
            // tick's drawn blocks are cleared before redrawing.
            ballPosition = new Vec3(this.getX(), this.getY() + 8, this.getZ());
            removeTemporaryBlocks(serverLevel);
            
            // theta advances time * 3, which is 0.9 radians per tick, at radius 3.
            double time = blockAttackTimer * 0.3;
            double radius = 3.0;
            
            for (int i = 0; i < collectedBlocks.size(); i++) {
                CollectedBlock block = collectedBlocks.get(i);
                
                // Fibonacci sphere layout: phi spreads the n blocks evenly in height, and theta
                // steps each index by π(1 + √5), which modulo 2π is the golden angle taken the
                // other way. For n = 30 and i = 0, phi = acos(1 - 1/30) ≈ 0.26, so the first block
                // sits about 2.9 above the centre.
                double phi = Math.acos(1 - 2 * (i + 0.5) / collectedBlocks.size());
                double theta = Math.PI * (1 + Math.sqrt(5)) * i + time * 3;
                
                double x = ballPosition.x + radius * Math.sin(phi) * Math.cos(theta);
                double y = ballPosition.y + radius * Math.cos(phi);
                double z = ballPosition.z + radius * Math.sin(phi) * Math.sin(theta);
                
                block.currentPos = new Vec3(x, y, z);
                
                BlockPos displayPos = BlockPos.containing(x, y, z);
                BlockState currentState = serverLevel.getBlockState(displayPos);
                
                // A block is drawn only in air and not within 2 blocks of the entity's own box,
                // which keeps the entity from being enclosed.
                if (currentState.isAir() && !isPositionNearBoss(new Vec3(x, y, z), 2.0)) {
                    BlockState stateToPlace = block.state;
                    if (block.state.getBlock() instanceof FallingBlock) {
                        stateToPlace = Blocks.BARRIER.defaultBlockState();
                    }
                    serverLevel.setBlock(displayPos, stateToPlace, 18);
                    temporaryBlockPositions.add(displayPos);
                }
            }
            
            if (blockAttackTimer % 10 == 0) {
                serverLevel.playSound(null, this.blockPosition(), SoundEvents.STONE_PLACE, SoundSource.HOSTILE, 1.0f, 1.5f);
            }
            
            // At 40 ticks the ball is launched; launchBlockBall resets the attack instead if no
            // target is left.
            if (blockAttackTimer >= 40) {
                blockAttackPhase = 3;
                blockAttackTimer = 0;
                launchBlockBall(serverLevel);
            }
        }
        // PHASE 3: Launched and chasing
        else if (blockAttackPhase == 3) {
            // Ends without damage when the target is lost or after 100 chasing ticks.
            LivingEntity target = this.getTarget();
            if (target == null || blockAttackTimer > 100) {
                resetBlockAttack(serverLevel);
                return;
            }
            
            removeTemporaryBlocks(serverLevel);
            
            // Aims 1.5 above the target's feet and moves exactly 1 block per tick; the spin rises
            // to 6.4 radians per tick at radius 2.5.
            Vec3 targetPos = target.position().add(0, 1.5, 0);
            Vec3 direction = targetPos.subtract(ballPosition).normalize();
            ballPosition = ballPosition.add(direction.scale(1.0));
            
            double time = blockAttackTimer * 0.8;
            double radius = 2.5;
            
            for (int i = 0; i < collectedBlocks.size(); i++) {
                CollectedBlock block = collectedBlocks.get(i);
                
                double phi = Math.acos(1 - 2 * (i + 0.5) / collectedBlocks.size());
                double theta = Math.PI * (1 + Math.sqrt(5)) * i + time * 8;
                
                double x = ballPosition.x + radius * Math.sin(phi) * Math.cos(theta);
                double y = ballPosition.y + radius * Math.cos(phi);
                double z = ballPosition.z + radius * Math.sin(phi) * Math.sin(theta);
                
                block.currentPos = new Vec3(x, y, z);
                
                BlockPos displayPos = BlockPos.containing(x, y, z);
                BlockState currentState = serverLevel.getBlockState(displayPos);
                
                if (currentState.isAir()) {
                    BlockState stateToPlace = block.state;
                    if (block.state.getBlock() instanceof FallingBlock) {
                        stateToPlace = Blocks.BARRIER.defaultBlockState();
                    }
                    serverLevel.setBlock(displayPos, stateToPlace, 18);
                    temporaryBlockPositions.add(displayPos);
                }
            }
            
            // The hit test uses the target's feet, not the aimed point, so the ball counts as
            // arriving within 3 blocks of position().
            if (ballPosition.distanceTo(target.position()) < 3.0) {
                hitPlayer(serverLevel, target);
                return;
            }
            
            BlockPos ballBlockPos = BlockPos.containing(ballPosition);
            BlockState stateAtBall = serverLevel.getBlockState(ballBlockPos);
            
            // Any non-air cell at the centre that the ball did not draw itself counts as terrain
            // and detonates the ball there.
            if (!stateAtBall.isAir() && !temporaryBlockPositions.contains(ballBlockPos)) {
                explodeBlockBall(serverLevel, ballPosition);
                resetBlockAttack(serverLevel);
            }
        }
    }
    
    private boolean isPositionNearBoss(Vec3 pos, double margin) {
        // Inflates the bounding box by the margin on every side; phase 2 uses 2 blocks.
        AABB bossBox = this.getBoundingBox().inflate(margin);
        return bossBox.contains(pos);
    }
    
    private void removeTemporaryBlocks(ServerLevel level) {
        // Sets each recorded cell back to air unconditionally; cells are recorded only when they
        // were air at drawing time.
        for (BlockPos pos : temporaryBlockPositions) {
            level.setBlock(pos, Blocks.AIR.defaultBlockState(), 18);
        }
        temporaryBlockPositions.clear();
    }
    
    private void collectRandomBlock(ServerLevel level) {
        // Same selection as collectStoneRainBlock but wider: 60 tries over a 50 by 50 square
        // (offsets -25 to 24) and from 3 below to 6 above.
        int radius = 25;
        for (int attempt = 0; attempt < 60; attempt++) {
            int offsetX = random.nextInt(radius * 2) - radius;
            int offsetY = random.nextInt(10) - 3;
            int offsetZ = random.nextInt(radius * 2) - radius;
            
            BlockPos pos = blockPosition().offset(offsetX, offsetY, offsetZ);
            BlockState state = level.getBlockState(pos);
            
            if (state.isAir() || state.getDestroySpeed(level, pos) < 0 || state.getDestroySpeed(level, pos) >= 50) continue;
            if (state.is(Blocks.BEDROCK) || state.is(Blocks.END_PORTAL_FRAME) || state.is(Blocks.BARRIER)) continue;
            if (state.hasBlockEntity()) continue;
            // Duplicate check against the ball's own list only.
            if (isBlockAlreadyCollected(pos)) continue;
            
            BlockState collectedState = state;
            Vec3 startPos = new Vec3(pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5);
            
            // The block is recorded before removal so restoreBlocks can put it back. Flag 18
            // updates clients without notifying neighbours.
            blocksToRestore.add(new BlockRestoreData(pos, collectedState));
            level.setBlock(pos, Blocks.AIR.defaultBlockState(), 18);
            collectedBlocks.add(new CollectedBlock(pos, collectedState, startPos));
            
            // 🔥 ЭПИЧНЫЕ ЧАСТИЦЫ
            level.sendParticles(new BlockParticleOption(ParticleTypes.BLOCK, collectedState), pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5, 30, 0.4, 0.4, 0.4, 0.1);
            level.sendParticles(ParticleTypes.POOF, pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5, 10, 0.3, 0.3, 0.3, 0.05);
            
            level.playSound(null, pos, SoundEvents.STONE_BREAK, SoundSource.BLOCKS, 1.0f, 0.8f);
            // Stops after the first accepted block, so each call removes at most one.
            break;
        }
    }
    
    private boolean isBlockAlreadyCollected(BlockPos pos) {
        for (CollectedBlock block : collectedBlocks) {
            if (block.originalPos.equals(pos)) return true;
        }
        return false;
    }
    
    private void launchBlockBall(ServerLevel level) {
        // Launching only plays sounds; movement toward the target starts in phase 3. With no
        // target the attack is reset, which sets the phase back to 0 right after handleBlockAttack
        // set it to 3.
        LivingEntity target = this.getTarget();
        if (target == null) {
            resetBlockAttack(level);
            return;
        }
        
        // 🔊 ЭПИЧНЫЙ ЗАПУСК
        this.playSound(SoundEvents.IRON_GOLEM_ATTACK, 3.0F, 0.5F);
        this.playSound(SoundEvents.WITHER_SHOOT, 2.0F, 0.8F);
    }
    
    private void hitPlayer(ServerLevel level, LivingEntity target) {
        // An ally reached by the ball resets the attack without damage or explosion.
        if (isAlly(target)) {
            resetBlockAttack(level);
            return;
        }
        
        // A direct hit deals 40.5 as a mob attack, then the ball explodes at its centre and the
        // attack resets, restoring the blocks.
        float damage = 40.5f;
        target.hurt(this.damageSources().mobAttack(this), damage);
        
        // 🔊 УДАР
        level.playSound(null, target.blockPosition(), SoundEvents.PLAYER_HURT, SoundSource.PLAYERS, 2.0F, 0.5F);
        
        explodeBlockBall(level, ballPosition);
        resetBlockAttack(level);
    }
    
    private void explodeBlockBall(ServerLevel level, Vec3 position) {
        // Drawn blocks are removed first; then one 50-particle burst per collected block follows,
        // 1500 particles for a full ball of 30.
        removeTemporaryBlocks(level);
        
        for (CollectedBlock block : collectedBlocks) {
            // 🔥 ЭПИЧНЫЙ ВЗРЫВ ЧАСТИЦ
            level.sendParticles(new BlockParticleOption(ParticleTypes.BLOCK, block.state), position.x, position.y, position.z, 50, 2.5, 2.5, 2.5, 0.3);
        }
        
        level.sendParticles(ParticleTypes.EXPLOSION_EMITTER, position.x, position.y, position.z, 3, 0.5, 0.5, 0.5, 0.0);
        level.sendParticles(ParticleTypes.LARGE_SMOKE, position.x, position.y, position.z, 50, 2.0, 2.0, 2.0, 0.1);
        
        // 🔊 ЭПИЧНЫЙ ВЗРЫВ
        level.playSound(null, BlockPos.containing(position), SoundEvents.GENERIC_EXPLODE.value(), SoundSource.HOSTILE, 3.0F, 0.8F);
        
        // Power 3 with ExplosionInteraction.NONE hurts and pushes entities but breaks no blocks.
        level.explode(this, position.x, position.y, position.z, 3.0F, Level.ExplosionInteraction.NONE);
    }
    
    private void resetBlockAttack(ServerLevel level) {
        // Drawn blocks are cleared before restoring, and a 200-tick cooldown is set.
        removeTemporaryBlocks(level);
        
        blockAttackPhase = 0;
        blockAttackTimer = 0;
        blockAttackCooldown = 200;
        isInvulnerableDuringAttack = false;
        
        restoreBlocks(level);
        collectedBlocks.clear();
        ballPosition = null;
    }
    
    private void restoreBlocks(ServerLevel level) {
        // A cell is restored only if it is still air or a barrier; anything placed there in the
        // meantime is kept.
        for (BlockRestoreData data : blocksToRestore) {
            BlockState currentState = level.getBlockState(data.pos);
            if (currentState.isAir() || currentState.is(Blocks.BARRIER)) {
                // Flag 3 both notifies neighbours and updates clients, unlike the 18 used while
                // collecting and drawing.
                level.setBlock(data.pos, data.originalState, 3);
                
                // 🔥 ЧАСТИЦЫ ПРИ ВОССТАНОВЛЕНИИ
                level.sendParticles(ParticleTypes.POOF, data.pos.getX() + 0.5, data.pos.getY() + 0.5, data.pos.getZ() + 0.5, 5, 0.2, 0.2, 0.2, 0.02);
            }
        }
        // The log is emptied even for cells that were not restored, so they are never retried.
        blocksToRestore.clear();
    }
    
    @Override
    public void remove(Entity.RemovalReason reason) {
        // Whenever remove is called on the server, drawn ball blocks, stone trails and all logged
        // cells are handled first, so an attack cut short still returns its blocks.
        if (this.level() instanceof ServerLevel serverLevel) {
            removeTemporaryBlocks(serverLevel);
            for (FallingStone stone : fallingStones) {
                for (BlockPos pos : stone.placedPositions) {
                    serverLevel.setBlock(pos, Blocks.AIR.defaultBlockState(), 18);
                }
            }
            restoreBlocks(serverLevel);
        }
        super.remove(reason);
    }
    
    // ==================== SQUISH EFFECTS ====================
    
    public float getScale() {
        // Base scale 3.5 grows by a fifth of half the squish magnitude; for squishAmount -0.36,
        // squish is -0.18 and the scale is 3.5 * 1.036 = 3.626. The absolute value means it never
        // drops below 3.5.
        float squish = squishAmount * 0.5f;
        return 3.5f * (1 + Math.abs(squish) * 0.2f);
    }
    
    public static void init(RegisterSpawnPlacementsEvent event) {
        // The placement predicate always returns false and is combined with AND, so any spawn that
        // goes through placement checks is refused.
        event.register(HostileCivilizationModEntities.VARIARCH.get(), SpawnPlacementTypes.ON_GROUND, 
            Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, 
            (entityType, world, reason, pos, random) -> false, 
            RegisterSpawnPlacementsEvent.Operation.AND);
    }
    
    public static AttributeSupplier.Builder createAttributes() {
        AttributeSupplier.Builder builder = Mob.createMobAttributes();
        builder = builder.add(Attributes.MOVEMENT_SPEED, 0.30);
        // 500 health and 15 armor; the 64-block follow range covers the 10-to-30-block window the
        // attacks need.
        builder = builder.add(Attributes.MAX_HEALTH, 500);
        builder = builder.add(Attributes.ARMOR, 15);
        builder = builder.add(Attributes.ATTACK_DAMAGE, 11);
        builder = builder.add(Attributes.FOLLOW_RANGE, 64);
        builder = builder.add(Attributes.KNOCKBACK_RESISTANCE, 2.0);
        return builder;
    }
    
    // ==================== DATA CLASSES ====================
    
    private static class CollectedBlock {
        /**
         * Original cell, state to draw, and current flight or orbit position of one collected
         * block.
         */
        BlockPos originalPos;
        BlockState state;
        Vec3 currentPos;
        
        CollectedBlock(BlockPos pos, BlockState state, Vec3 startPos) {
            this.originalPos = pos;
            this.state = state;
            this.currentPos = startPos;
        }
    }
    
    private static class FallingStone {
        /**
         * One thrown block: state to draw, current position, aim point, age in ticks since launch,
         * and the drawn trail cells, oldest first.
         */
        BlockState blockState;
        Vec3 position;
        Vec3 targetPos;
        int age;
        List<BlockPos> placedPositions;
        
        FallingStone(BlockState state, Vec3 startPos, Vec3 target) {
            this.blockState = state;
            this.position = startPos;
            this.targetPos = target;
            this.age = 0;
            this.placedPositions = new ArrayList<>();
        }
    }
    
    private static class BlockRestoreData {
        /**
         * Undo record: the cell and the state it held before collection.
         */
        BlockPos pos;
        BlockState originalState;
        
        BlockRestoreData(BlockPos pos, BlockState state) {
            this.pos = pos;
            this.originalState = state;
        }
    }
}
