/*
 * Runs a large hostile mob that stands still to charge a homing fireball at its target. The
 * server-side tick drives the attack every second tick: it counts down a cooldown, turns toward a
 * target read through a short shared cache, charges over 30 steps with sounds and particles, then
 * spawns a fireball whose own tick steers it using that same cache. The fireball's explosion does
 * custom area damage that skips entities matched by the castaway and ally name checks. Each state
 * change is broadcast as a byte entity event, which handleEntityEvent turns into client flags that
 * tickClientAnimations uses to pick one of five animation states.
 */
package net.mcreator.hostilecivilization.entity;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.LargeFireball;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.event.entity.RegisterSpawnPlacementsEvent;

/**
 * Persistent, fire-immune monster drawn at four times its type's base size, with no melee damage
 * and no experience reward.
 */
public class TankPazerk1Entity extends Monster {

    // -------------------------
    // Visual-only animations
    // -------------------------
    public final AnimationState animationState0 = new AnimationState(); // walk
    public final AnimationState animationState1 = new AnimationState(); // charge loop
    public final AnimationState animationState2 = new AnimationState(); // fire (one-shot)
    public final AnimationState animationState3 = new AnimationState(); // hit (one-shot)
    /**
     * The die animation is started by EVENT_DEATH and restarted if stopped on every client tick
     * while dying, so the walk animation never returns after death.
     */
    public final AnimationState animationState4 = new AnimationState(); // die (hold)

    // -------------------------
    // Sync values to clients (entity events)
    // -------------------------
    private static final byte EVENT_CHARGE_START = 90;
    /**
     * These ids are handled here and return before super.handleEntityEvent, so any vanilla event
     * sharing one of these values would no longer reach vanilla handling.
     */
    private static final byte EVENT_SHOOT = 91;
    private static final byte EVENT_HURT = 92;
    private static final byte EVENT_DEATH = 93;
    private static final byte EVENT_CHARGE_STOP = 94;

    // -------------------------
    // Client animation state
    // -------------------------
    private int clientOneShotTicks = 0;
    /**
     * Priority of the running one-shot: 0 idle, 1 hurt, 5 fire, 100 death; a new one-shot with
     * lower priority cannot replace a running one.
     */
    private int clientAnimationPriority = 0;
    /**
     * Set only by the charge start and stop events; while true, the client loops the charge
     * animation and ignores one-shots below priority 5.
     */
    private boolean clientChargingAnimation = false;
    /**
     * Once set it is never cleared, so every later event except charge stop and fire is ignored
     * for animation.
     */
    private boolean clientDeathAnimation = false;

    // -------------------------
    // Fireball settings
    // -------------------------
    private static final int FIREBALL_CHARGE_STEPS = 30; // ~3 seconds, one step every 2 ticks
    /**
     * Both counts are in steps, and a step runs only on even ticks: 30 steps is 60 ticks (3 s) and
     * 80 steps is 160 ticks (8 s) at 20 ticks per second.
     */
    private static final int FIREBALL_COOLDOWN_STEPS = 80; // ~8 seconds

    // -------------------------
    // State variables
    // -------------------------
    private int fireballCooldown = 0;
    /**
     * Counts charge steps from 1 up to FIREBALL_CHARGE_STEPS; reset to 0 on firing, on losing the
     * target and on death.
     */
    private int fireballChargeTick = 0;
    private boolean isChargingFireball = false;
    /**
     * Refreshed from getTarget only when targetCacheTimer reaches zero, so it can hold an entity
     * that has since died; callers check isAlive.
     */
    private LivingEntity cachedTarget = null;
    /**
     * Shared by the tank's tick and by every live fireball's tick, each call decrementing it, so
     * several fireballs in flight make refreshes come sooner.
     */
    private int targetCacheTimer = 0;

    /**
     * Requiring persistence together with removeWhenFarAway returning false keeps the tank from
     * despawning.
     */
    public TankPazerk1Entity(EntityType<TankPazerk1Entity> type, Level world) {
        super(type, world);
        this.xpReward = 0;
        this.setNoAi(false);
        this.setPersistenceRequired();
    }

    @Override
    protected void registerGoals() {
        // Movement goals: lower numbers win when goals compete for the same control flags.
        super.registerGoals();
        this.goalSelector.addGoal(1, new LookAtPlayerGoal(this, Player.class, 64.0F));
        this.goalSelector.addGoal(2, new RandomStrollGoal(this, 0.8));
        this.goalSelector.addGoal(3, new RandomLookAroundGoal(this));
        this.goalSelector.addGoal(4, new FloatGoal(this));

        // Target selection
        this.targetSelector.addGoal(1, new HurtByTargetGoal(this));
        // mustSee and mustReach are false, so players are picked even without line of sight or a
        // reachable path.
        this.targetSelector.addGoal(2, new NearestAttackableTargetGoal<>(this, Player.class, false, false));
        this.targetSelector.addGoal(3, new NearestAttackableTargetGoal<>(this, ServerPlayer.class, false, false));

        // Attack friendly entities
        this.targetSelector.addGoal(4, new NearestAttackableTargetGoal<>(this, LivingEntity.class, 10, true, false,
                (entity) -> {
                    // Priority 4 goal, checked on about one tick in ten and needing line of sight:
                    // monsters are refused, then a match of "friendly" or "harko" in the type
                    // string, the custom name or the class name selects the entity; for example a
                    // class named HarkoGuardEntity lowercases to "harkoguardentity" and matches.
                    if (entity instanceof Monster)
                        return false;
                    String entityTypeName = entity.getType().toString().toLowerCase();
                    if (entityTypeName.contains("friendly") || entityTypeName.contains("harko"))
                        return true;
                    if (entity.hasCustomName() && entity.getCustomName() != null) {
                        String customName = entity.getCustomName().getString().toLowerCase();
                        if (customName.contains("friendly") || customName.contains("harko"))
                            return true;
                    }
                    String className = entity.getClass().getSimpleName().toLowerCase();
                    return className.contains("friendly") || className.contains("harko");
                }));
    }

    /**
     * Case-insensitive "castaway" match on the type string, then the custom name, then the simple
     * class name; the first hit returns true.
     */
    private boolean isCastaway(Entity entity) {
        String entityTypeName = entity.getType().toString().toLowerCase();
        if (entityTypeName.contains("castaway"))
            return true;
        if (entity.hasCustomName() && entity.getCustomName() != null) {
            String customName = entity.getCustomName().getString().toLowerCase();
            if (customName.contains("castaway"))
                return true;
        }
        String className = entity.getClass().getSimpleName().toLowerCase();
        if (className.contains("castaway"))
            return true;
        return false;
    }

    /**
     * Substring match of a fixed name list against the simple class name, then the type string;
     * the type list also covers the underscored forms, so TankPazerk1Entity ("tankpazerk1entity")
     * is an ally of itself and of other tanks.
     */
    private boolean isAlly(Entity entity) {
        String className = entity.getClass().getSimpleName().toLowerCase();
        if (className.contains("smasherausstage2") || className.contains("smasheraus") ||
                className.contains("gunneraus") || className.contains("tankpazerk2") ||
                className.contains("tankpazerk1") || className.contains("raideraus")) {
            return true;
        }
        String entityTypeName = entity.getType().toString().toLowerCase();
        return entityTypeName.contains("smasherausstage2") || entityTypeName.contains("smasheraus") ||
                entityTypeName.contains("gunneraus") || entityTypeName.contains("tankpazerk1") ||
                entityTypeName.contains("tank_pazerk_1") || entityTypeName.contains("tankpazerk2") ||
                entityTypeName.contains("tank_pazerk_2") || entityTypeName.contains("raideraus");
    }

    // -------------------------
    // Client animation helpers
    // -------------------------
    private void stopClientOneShots() {
        // Stops only the fire and hit one-shots; walk, charge and death are handled by their
        // callers.
        animationState2.stop();
        animationState3.stop();
    }

    /**
     * Client-only gate for hurt-style one-shots: death blocks all, charging blocks anything below
     * attack priority 5, and a running one-shot blocks lower priorities; for example a hurt (1)
     * arriving within the 12-tick fire (5) is dropped, while an equal priority restarts.
     */
    private void startClientOneShot(AnimationState state, int durationTicks, int priority) {
        if (clientDeathAnimation)
            return;
        if (clientChargingAnimation && priority < 5)
            return; // except attack
        if (clientOneShotTicks > 0 && priority < clientAnimationPriority)
            return;

        stopClientOneShots();
        animationState0.stop();
        // Stopping before start makes the animation restart from the current tick even if it was
        // already playing.
        state.stop();
        state.start(this.tickCount);

        clientOneShotTicks = durationTicks;
        clientAnimationPriority = priority;
    }

    /**
     * Runs on the client when the server broadcasts an entity event; ids not handled here go to
     * the vanilla handler.
     */
    @Override
    public void handleEntityEvent(byte id) {
        // Clearing the one-shot timer and priority lets tickClientAnimations take the charging
        // branch at once and drops any partly played hit or fire.
        if (id == EVENT_CHARGE_START) {
            if (!clientDeathAnimation) {
                clientChargingAnimation = true;
                clientOneShotTicks = 0;
                clientAnimationPriority = 0;
                stopClientOneShots();
                animationState0.stop();
                animationState1.stop();
                animationState1.start(this.tickCount);
            }
            return;
        }

        if (id == EVENT_CHARGE_STOP) {
            clientChargingAnimation = false;
            animationState1.stop();
            return;
        }

        // Sets the 12-tick fire one-shot directly rather than through startClientOneShot, so
        // neither a running hurt nor the charge gate can block it.
        if (id == EVENT_SHOOT) {
            clientChargingAnimation = false;
            animationState1.stop();

            // Fire animation holds for 12 ticks at attack priority
            animationState2.stop();
            animationState2.start(this.tickCount);
            clientOneShotTicks = 12;
            clientAnimationPriority = 5;

            animationState0.stop();
            return;
        }

        // Hurt plays for 8 ticks at the lowest one-shot priority, so it never cuts into fire or
        // death.
        if (id == EVENT_HURT) {
            startClientOneShot(animationState3, 8, 1);
            return;
        }

        // Priority 100 and a zero one-shot timer leave only the death branch of
        // tickClientAnimations to run from now on.
        if (id == EVENT_DEATH) {
            clientDeathAnimation = true;
            clientChargingAnimation = false;
            clientOneShotTicks = 0;
            clientAnimationPriority = 100;

            animationState0.stop();
            animationState1.stop();
            animationState2.stop();
            animationState3.stop();
            animationState4.stop();
            animationState4.start(this.tickCount);
            return;
        }

        super.handleEntityEvent(id);
    }

    // -------------------------
    // Client tick helper
    // -------------------------
    private void tickClientAnimations() {
        // If dead/dying, ensure death stays
        if (clientDeathAnimation || this.isDeadOrDying()) {
            // Order of choice each client tick: death, then charging, then the one-shot countdown,
            // then walk; isDeadOrDying holds the death pose even if the death flag was never set.
            animationState0.stop();
            animationState1.stop();
            animationState2.stop();
            animationState3.stop();
            animationState4.startIfStopped(this.tickCount);
            return;
        }

        if (clientChargingAnimation) {
            animationState0.stop();
            animationState1.startIfStopped(this.tickCount);
            return;
        }

        animationState1.stop();

        // Counts the one-shot down once per client tick; for fire, 12 ticks later the counter hits
        // 0, the one-shots are stopped, priority resets, and walk starts on the following tick.
        if (clientOneShotTicks > 0) {
            clientOneShotTicks--;
            animationState0.stop();
            if (clientOneShotTicks <= 0) {
                stopClientOneShots();
                clientAnimationPriority = 0;
            }
            return;
        }

        // Walk starts whenever nothing else plays, whether or not the mob is moving.
        animationState0.startIfStopped(this.tickCount);
    }

    private LivingEntity getCachedTarget() {
        // With the timer at 0 the target is refreshed and the timer set to 10, then decremented to
        // 9; the following nine calls return the same entity, so a refresh happens once per ten
        // calls from any caller.
        if (targetCacheTimer <= 0) {
            cachedTarget = this.getTarget();
            targetCacheTimer = 10;
        }
        targetCacheTimer--;
        return cachedTarget;
    }

    @Override
    public void tick() {
        super.tick();

        // On the client: just update animation state and exit.
        if (this.level().isClientSide()) {
            tickClientAnimations();
            return;
        }

        // Server-only from here
        if (this.isChargingFireball) {
            this.getNavigation().stop();
            Vec3 motion = this.getDeltaMovement();
            this.setDeltaMovement(0, motion.y, 0);
            this.hasImpulse = true;
        }

        // From here on everything advances once per two ticks, which is why the step constants are
        // half the tick counts.
        if (this.tickCount % 2 != 0)
            return;

        // Keeps falling below zero while idle; since it starts at 0, an attack can begin on the
        // first step that finds a live target.
        fireballCooldown--;

        LivingEntity target = getCachedTarget();
        // A null or dead target goes to the else branch, which cancels any charge in progress.
        if (target != null && target.isAlive()) {
            // Look at target (vanilla look)
            this.getLookControl().setLookAt(target, 30.0F, 30.0F);

            // Smooth rotation towards the target, interpolating from getYRot()
            double dx = target.getX() - this.getX();
            double dz = target.getZ() - this.getZ();
            // atan2 in degrees minus 90 gives the game's yaw, where 0 faces +Z; a target straight
            // ahead on +Z has dx 0 and dz 1, so atan2 gives 90 and the yaw is 0.
            float targetYaw = (float) (Mth.atan2(dz, dx) * (180 / Math.PI)) - 90.0F;
            float currentYaw = this.getYRot();

            // rotLerp moves 10 percent of the shortest angle between the two yaws each step:
            // turning from 0 toward 90 gives 9 on the first step.
            float newYaw = Mth.rotLerp(0.1F, currentYaw, targetYaw);
            this.setYRot(newYaw);
            // Keep body and head yaw in sync for client-side model rendering
            this.yBodyRot = this.getYRot();
            this.yHeadRot = this.getYRot();

            // Try to attack
            if (fireballCooldown <= 0 && !isChargingFireball) {
                // Starts a charge in the same step that finds the cooldown spent; that step
                // already counts as charge step 1 below.
                isChargingFireball = true;
                fireballChargeTick = 0;
                this.getNavigation().stop();
                level().broadcastEntityEvent(this, EVENT_CHARGE_START);
            }

            // Process attack
            if (isChargingFireball) {
                fireballChargeTick++;
                spawnChargingParticles();

                // Sounds mark the start (step 1) and the halfway point (step 15) of the 30-step
                // charge.
                if (fireballChargeTick == 1) {
                    level().playSound(null, this.getX(), this.getY(), this.getZ(),
                            SoundEvents.BLAZE_AMBIENT, SoundSource.HOSTILE, 1.0f, 0.5f);
                }

                if (fireballChargeTick == 15) {
                    level().playSound(null, this.getX(), this.getY(), this.getZ(),
                            SoundEvents.BEACON_ACTIVATE, SoundSource.HOSTILE, 1.0f, 1.5f);
                }

                // On step 30 the stop event is sent before the shot and the shoot event after it,
                // so clients drop the charge loop and then start the fire animation.
                if (fireballChargeTick >= FIREBALL_CHARGE_STEPS) {
                    isChargingFireball = false;
                    fireballChargeTick = 0;
                    level().broadcastEntityEvent(this, EVENT_CHARGE_STOP);
                    shootMegaFireball();
                    level().broadcastEntityEvent(this, EVENT_SHOOT); // Sync animation to clients
                    // The cooldown is measured from the shot, so with a target held throughout the
                    // cycle is about 80 cooldown steps plus 30 charge steps, roughly 11 seconds.
                    fireballCooldown = FIREBALL_COOLDOWN_STEPS;

                    level().playSound(null, this.getX(), this.getY(), this.getZ(),
                            SoundEvents.GHAST_SHOOT, SoundSource.HOSTILE, 2.0f, 0.8f);
                }
            }
        } else {
            // A lost target drops the charge back to zero; the cooldown is still spent, so
            // charging restarts at once when a target returns.
            if (isChargingFireball) {
                isChargingFireball = false;
                fireballChargeTick = 0;
                level().broadcastEntityEvent(this, EVENT_CHARGE_STOP);
            }
        }
    }

    /**
     * Count grows with charge: 3 + progress * 7 truncated gives 3 at step 1, 6 at step 15 and 10
     * at step 30; lava appears from step 16 (progress above 0.5) at half that count, smoke only on
     * steps 1 to 8 (below 0.3), crits on steps 26 to 30.
     */
    private void spawnChargingParticles() {
        if (!(level() instanceof ServerLevel serverLevel))
            return;

        Vec3 barrelPos = getBarrelPosition();
        float chargeProgress = (float) fireballChargeTick / FIREBALL_CHARGE_STEPS;
        int particleCount = (int) (3 + chargeProgress * 7);

        for (int i = 0; i < particleCount; i++) {
            double offsetX = (random.nextDouble() - 0.5) * 1.5;
            double offsetY = (random.nextDouble() - 0.5) * 1.5;
            double offsetZ = (random.nextDouble() - 0.5) * 1.5;

            serverLevel.sendParticles(ParticleTypes.FLAME,
                    barrelPos.x + offsetX,
                    barrelPos.y + offsetY,
                    barrelPos.z + offsetZ,
                    1, 0, 0.1, 0, 0.02);
        }

        if (chargeProgress > 0.5f) {
            for (int i = 0; i < particleCount / 2; i++) {
                double offsetX = (random.nextDouble() - 0.5) * 1.0;
                double offsetY = (random.nextDouble() - 0.5) * 1.0;
                double offsetZ = (random.nextDouble() - 0.5) * 1.0;

                serverLevel.sendParticles(ParticleTypes.LAVA,
                        barrelPos.x + offsetX,
                        barrelPos.y + offsetY,
                        barrelPos.z + offsetZ,
                        1, 0, 0, 0, 0);
            }
        }

        if (chargeProgress < 0.3f) {
            serverLevel.sendParticles(ParticleTypes.LARGE_SMOKE,
                    barrelPos.x, barrelPos.y, barrelPos.z,
                    2, 0.3, 0.3, 0.3, 0.01);
        }

        if (fireballChargeTick > 25) {
            for (int i = 0; i < 5; i++) {
                double offsetX = (random.nextDouble() - 0.5) * 0.5;
                double offsetY = (random.nextDouble() - 0.5) * 0.5;
                double offsetZ = (random.nextDouble() - 0.5) * 0.5;

                serverLevel.sendParticles(ParticleTypes.CRIT,
                        barrelPos.x + offsetX,
                        barrelPos.y + offsetY,
                        barrelPos.z + offsetZ,
                        1, 0, 0, 0, 0.1);
            }
        }
    }

    @SuppressWarnings("unused")
    private void spawnChargingParticlesClient() {
        Vec3 barrelPos = getBarrelPosition();
        // Spawn particles manually for smooth visuals
        for (int i = 0; i < 2; i++) {
            double offsetX = (random.nextDouble() - 0.5) * 1.5;
            double offsetY = (random.nextDouble() - 0.5) * 1.5;
            double offsetZ = (random.nextDouble() - 0.5) * 1.5;

            level().addParticle(ParticleTypes.FLAME,
                    barrelPos.x + offsetX,
                    barrelPos.y + offsetY,
                    barrelPos.z + offsetZ,
                    0, 0.05, 0);
        }
    }

    /**
     * 0.017453292 is pi/180; yaw 0 gives sin 0 and cos 1, so the barrel point is 2 blocks toward
     * +Z and 2.5 blocks above the feet.
     */
    private Vec3 getBarrelPosition() {
        // Calculate position based on yaw
        float yaw = this.getYRot();
        float yawRad = yaw * 0.017453292F;
        double offsetX = -Mth.sin(yawRad) * 2.0; // Forward is -Sin
        double offsetZ = Mth.cos(yawRad) * 2.0; // Forward is Cos
        double barrelY = this.getY() + 2.5; // Head/Barrel height

        return new Vec3(
                this.getX() + offsetX,
                barrelY,
                this.getZ() + offsetZ);
    }

    private void shootMegaFireball() {
        if (!(level() instanceof ServerLevel serverLevel))
            return;

        // Reads the cache again, which also ticks its timer; with no target nothing is spawned,
        // though tick still sends the shoot event, plays the sound and sets the cooldown.
        LivingEntity target = getCachedTarget();
        if (target == null)
            return;

        // Blocks per tick, used both for the launch and for each homing correction.
        float speed = 2.5f;

        // The anonymous subclass calls the tank's isCastaway, isAlly, customExplode and
        // getCachedTarget, so its homing follows whatever the tank currently targets.
        LargeFireball fireball = new LargeFireball(EntityType.FIREBALL, serverLevel) {
            @Override
            protected void onHit(HitResult result) {
                // Hitting a castaway, an ally or the tank itself discards the fireball with no
                // explosion; block hits and all other entities explode.
                boolean hitProtectedEntity = false;
                if (result.getType() == HitResult.Type.ENTITY) {
                    Entity hitEntity = ((EntityHitResult) result).getEntity();
                    if (isCastaway(hitEntity) || isAlly(hitEntity) || hitEntity == this.getOwner()) {
                        hitProtectedEntity = true;
                    }
                }

                if (!hitProtectedEntity) {
                    // Power 6.25 gives customExplode a radius of 15.625 blocks.
                    customExplode(level(), this.getX(), this.getY(), this.getZ(), 6.25f);
                }
                this.discard();
            }

            @Override
            public void tick() {
                super.tick();
                // Grows the box by 3 blocks on every side after each tick's movement.
                this.setBoundingBox(this.getBoundingBox().inflate(3.0));

                if (level() instanceof ServerLevel sLevel) {
                    sLevel.sendParticles(ParticleTypes.FLAME, this.getX(), this.getY(), this.getZ(),
                            5, 0.2, 0.2, 0.2, 0.02);
                    sLevel.sendParticles(ParticleTypes.LARGE_SMOKE, this.getX(), this.getY(), this.getZ(),
                            3, 0.15, 0.15, 0.15, 0.02);
                }

                LivingEntity currentTarget = getCachedTarget();
                if (currentTarget != null && currentTarget.isAlive()) {
                    // Aims at mid-height of the target and resets velocity to full speed toward it
                    // every tick, so the fireball homes; within 2 blocks it keeps its last
                    // velocity.
                    Vec3 targetPos = currentTarget.position().add(0, currentTarget.getBbHeight() / 2.0f, 0);
                    Vec3 currentPos = this.position();
                    Vec3 toTarget = targetPos.subtract(currentPos);

                    if (toTarget.length() > 2.0) {
                        Vec3 newDirection = toTarget.normalize();
                        this.setDeltaMovement(newDirection.scale(speed));
                    }
                }
            }
        };

        Vec3 barrelPos = getBarrelPosition();
        fireball.setPos(barrelPos.x, barrelPos.y, barrelPos.z);

        // Direction towards target
        Vec3 direction = target.getEyePosition().subtract(barrelPos).normalize();
        fireball.setDeltaMovement(direction.scale(speed));
        fireball.setOwner(this);
        fireball.addTag("tank_fireball");
        serverLevel.addFreshEntity(fireball);

        // Muzzle burst at the barrel in the same step the fireball spawns.
        serverLevel.sendParticles(ParticleTypes.EXPLOSION,
                barrelPos.x, barrelPos.y, barrelPos.z,
                10, 0.5, 0.5, 0.5, 0);
        serverLevel.sendParticles(ParticleTypes.LAVA,
                barrelPos.x, barrelPos.y, barrelPos.z,
                15, 0.3, 0.3, 0.3, 0);
    }

    private void customExplode(Level level, double x, double y, double z, float power) {
        // The explosion breaks no blocks: it is only sound, particles and the damage loop below.
        if (level.isClientSide)
            return;

        // Pitch is (1 + (a - b) * 0.2) * 0.7 with a and b in [0, 1), so it falls between 0.56 and
        // 0.84.
        level.playSound(null, x, y, z,
                SoundEvents.GENERIC_EXPLODE,
                SoundSource.HOSTILE,
                4.0f,
                (1.0f + (level.random.nextFloat() - level.random.nextFloat()) * 0.2f) * 0.7f);

        if (level instanceof ServerLevel serverLevel) {
            serverLevel.sendParticles(ParticleTypes.EXPLOSION_EMITTER,
                    x, y, z, 5, 0, 0, 0, 0);
            serverLevel.sendParticles(ParticleTypes.EXPLOSION,
                    x, y, z, 20, 3.0, 3.0, 3.0, 0);
            serverLevel.sendParticles(ParticleTypes.LAVA,
                    x, y, z, 50, 3.0, 3.0, 3.0, 0);
            serverLevel.sendParticles(ParticleTypes.LARGE_SMOKE,
                    x, y, z, 30, 3.0, 3.0, 3.0, 0.1);
            serverLevel.sendParticles(ParticleTypes.FLAME,
                    x, y, z, 60, 3.5, 3.5, 3.5, 0.2);
            serverLevel.sendParticles(ParticleTypes.CRIT,
                    x, y, z, 40, 3.0, 3.0, 3.0, 0.3);
        }

        // With power 6.25 the radius is 15.625; the query box is a cube, and the distance checks
        // below trim it to a sphere.
        float radius = power * 2.5f;

        level.getEntitiesOfClass(LivingEntity.class,
                new AABB(x - radius, y - radius, z - radius,
                        x + radius, y + radius, z + radius))
                .forEach(entity -> {
                    // Castaways and allies are skipped before any damage, so a name matching both
                    // lists is never hurt.
                    if (isCastaway(entity) || isAlly(entity)) {
                        return;
                    }

                    // Damage falls linearly with distance: (1 - d / r) * power * 6.25 gives about
                    // 39.06 at the centre and about 19.53 at d = 7.8125, half the radius; the tank
                    // is both the direct and the causing entity of the explosion source.
                    if (entity instanceof Player || entity instanceof ServerPlayer) {
                        double distance = Math.sqrt(entity.distanceToSqr(x, y, z));
                        if (distance <= radius) {
                            float damage = (1.0f - (float) (distance / radius)) * power * 6.25f;
                            entity.hurt(this.damageSources().explosion(this, this), damage);
                        }
                    }
                    String entityTypeName = entity.getType().toString().toLowerCase();
                    String customName = entity.hasCustomName() && entity.getCustomName() != null
                            ? entity.getCustomName().getString().toLowerCase()
                            : "";
                    String className = entity.getClass().getSimpleName().toLowerCase();

                    // Only players and entities matching "friendly" or "harko" take damage; any
                    // other living entity in range is left unhurt.
                    if (entityTypeName.contains("friendly") || entityTypeName.contains("harko") ||
                            customName.contains("friendly") || customName.contains("harko") ||
                            className.contains("friendly") || className.contains("harko")) {
                        double distance = Math.sqrt(entity.distanceToSqr(x, y, z));
                        if (distance <= radius) {
                            float damage = (1.0f - (float) (distance / radius)) * power * 6.25f;
                            entity.hurt(this.damageSources().explosion(this, this), damage);
                        }
                        // Castaways are NEVER damaged, and neither are allies
                    }
                });
    }

    /**
     * Read from server state; on the client this field is never set, so this returns false there.
     */
    public boolean isCharging() {
        return isChargingFireball;
    }

    /**
     * Charge as a 0 to 1 fraction, 0 when not charging; on the client it is always 0 for the same
     * reason.
     */
    public float getChargeProgress() {
        return isChargingFireball ? (float) fireballChargeTick / FIREBALL_CHARGE_STEPS : 0f;
    }

    @Override
    public boolean hurt(DamageSource source, float amount) {
        boolean wasHurt = super.hurt(source, amount);
        // Sent only when damage was applied, on the server and while still alive; a killing blow
        // is shown by die through the death event instead.
        if (wasHurt && !level().isClientSide() && !isDeadOrDying()) {
            level().broadcastEntityEvent(this, EVENT_HURT);
        }
        return wasHurt;
    }

    @Override
    public void die(DamageSource source) {
        // Sync death pose and stop charging state if applicable
        if (!level().isClientSide()) {
            // Cancels a charge first so clients drop the charge loop before the death event
            // arrives.
            if (isChargingFireball) {
                isChargingFireball = false;
                fireballChargeTick = 0;
                level().broadcastEntityEvent(this, EVENT_CHARGE_STOP);
            }
            level().broadcastEntityEvent(this, EVENT_DEATH);
        }
        super.die(source);
    }

    @Override
    public boolean removeWhenFarAway(double distanceToClosestPlayer) {
        // Never despawns with distance, whatever the nearest player's range.
        return false;
    }

    @Override
    protected SoundEvent getHurtSound(DamageSource ds) {
        // Looks up the iron golem damage sound by its id in the sound registry.
        return BuiltInRegistries.SOUND_EVENT
                .get(ResourceLocation.parse("entity.iron_golem.damage"));
    }

    @Override
    protected SoundEvent getDeathSound() {
        return BuiltInRegistries.SOUND_EVENT
                .get(ResourceLocation.parse("entity.iron_golem.death"));
    }

    @Override
    public boolean fireImmune() {
        // Fire and lava do not harm it.
        return true;
    }

    @Override
    public EntityDimensions getDefaultDimensions(Pose pose) {
        // Width and height are four times the entity type's base size, for every pose.
        return super.getDefaultDimensions(pose).scale(4f, 4f);
    }

    public static void init(RegisterSpawnPlacementsEvent event) {
    }

    public static AttributeSupplier.Builder createAttributes() {
        AttributeSupplier.Builder builder = Mob.createMobAttributes();
        // Follow range 64 matches the look-at-player range, armor 25 and full knockback resistance
        // make it hard to push, and attack damage is 0 because it has no melee.
        builder = builder.add(Attributes.MOVEMENT_SPEED, 0.25);
        builder = builder.add(Attributes.MAX_HEALTH, 200);
        builder = builder.add(Attributes.ARMOR, 25);
        builder = builder.add(Attributes.ATTACK_DAMAGE, 0);
        builder = builder.add(Attributes.FOLLOW_RANGE, 64);
        builder = builder.add(Attributes.KNOCKBACK_RESISTANCE, 1);
        builder = builder.add(Attributes.STEP_HEIGHT, 0.6);
        return builder;
    }
}
