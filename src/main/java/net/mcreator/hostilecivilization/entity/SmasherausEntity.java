/*
 * Defines a hostile monster whose server side picks its attacks and whose client side plays
 * matching animations. Each server tick counts down cooldowns and an action lock. For a target it
 * can see within 16 blocks, it then fires a laser or a chain pull. Melee hits, lasers, chains,
 * hurts, repair and death each broadcast a byte event. On the client, handleEntityEvent turns each
 * byte into an animation state, using a priority to decide whether a new one-shot interrupts the
 * current one. When nothing else is playing, tickClientAnimations falls back to a looping
 * animation chosen by horizontal speed.
 */
package net.mcreator.hostilecivilization.entity;

import javax.annotation.Nullable;

import net.mcreator.hostilecivilization.init.HostileCivilizationModEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.SpawnPlacementTypes;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.event.entity.RegisterSpawnPlacementsEvent;

/**
 * Combat and animation state live in plain fields. The server fields (lock and cooldowns) and the
 * client fields (animation flags and timers) are never synced directly. The client rebuilds its
 * state only from the event bytes.
 */
public class SmasherausEntity extends Monster {

    /**
     * Index use, as the code shows it: 0 loops while standing and 1 while moving. 2, 3, 4, 5, 9,
     * 10 and 12 are the melee, laser, chain, trample, repair, rage and hurt one-shots. 6 and 7 are
     * the hyper charge and hyper beam loops, and 13 plays on death.
     */
    public final AnimationState animationState0 = new AnimationState();
    public final AnimationState animationState1 = new AnimationState();
    public final AnimationState animationState2 = new AnimationState();
    public final AnimationState animationState3 = new AnimationState();
    public final AnimationState animationState4 = new AnimationState();
    public final AnimationState animationState5 = new AnimationState();
    public final AnimationState animationState6 = new AnimationState();
    public final AnimationState animationState7 = new AnimationState();
    public final AnimationState animationState8 = new AnimationState();
    public final AnimationState animationState9 = new AnimationState();
    public final AnimationState animationState10 = new AnimationState();
    public final AnimationState animationState11 = new AnimationState();
    public final AnimationState animationState12 = new AnimationState();
    public final AnimationState animationState13 = new AnimationState();

    /**
     * Event ids sent through broadcastEntityEvent. Any id outside 90 to 100 falls through to the
     * superclass handler.
     */
    private static final byte EVENT_MELEE = 90;
    private static final byte EVENT_LASER = 91;
    private static final byte EVENT_CHAINS = 92;
    private static final byte EVENT_TRAMPLE = 93;
    private static final byte EVENT_HYPER_CHARGE = 94;
    private static final byte EVENT_HYPER_ON = 95;
    private static final byte EVENT_HYPER_OFF = 96;
    private static final byte EVENT_REPAIR = 97;
    private static final byte EVENT_HURT = 98;
    private static final byte EVENT_DEATH = 99;
    private static final byte EVENT_RAGE = 100;

    /**
     * Client-only bookkeeping. clientOneShotTicks counts down the running one-shot, and
     * clientAnimationPriority is that one-shot's rank. Once clientDeathAnimation is set, nothing
     * in this class clears it.
     */
    private int clientOneShotTicks = 0;
    private int clientAnimationPriority = 0;
    private boolean clientHyperCharge = false;
    private boolean clientHyperBeam = false;
    private boolean clientDeathAnimation = false;

    /**
     * Server-side lock. While it is positive, tick freezes horizontal motion, melee is refused and
     * neither ranged attack starts. Each setter uses Math.max, so a shorter action never cuts
     * short a longer lock already running.
     */
    private int actionLockTicks = 0;

    /**
     * laserCooldown and chainCooldown drop every server tick with no floor, and readiness is
     * tested with <= 0. Both start at 0, so both attacks are ready the first time a target
     * qualifies.
     */
    private int repairAnimationCooldown = 0;
    private int laserCooldown = 0;
    private int chainCooldown = 0;

    /**
     * Sets the visible name and requires persistence, so the mob is not despawned by the usual
     * rules.
     */
    public SmasherausEntity(EntityType<SmasherausEntity> type, Level world) {
        super(type, world);
        xpReward = 100;
        setNoAi(false);
        setCustomName(Component.literal("SMASHERAUS"));
        setCustomNameVisible(true);
        setPersistenceRequired();
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        super.defineSynchedData(builder);
    }

    @Override
    protected void registerGoals() {
        super.registerGoals();
        // Reach is the attacker's width squared plus the target's width, which is not squared. For
        // example, a width of 2.0 against a 0.6-wide target gives 4.6, which is about 2.14 blocks
        // of distance.
        this.goalSelector.addGoal(1, new MeleeAttackGoal(this, 1.2, false) {
            protected double getAttackReachSqr(LivingEntity entity) {
                return (double) (this.mob.getBbWidth() * this.mob.getBbWidth() + entity.getBbWidth());
            }
        });
        this.goalSelector.addGoal(2, new RandomStrollGoal(this, 1));

        // The first target goal retaliates against whatever hurt it. The next two look for the
        // nearest Player or ServerPlayer, ignoring visibility.
        this.targetSelector.addGoal(3, new HurtByTargetGoal(this));
        this.targetSelector.addGoal(4, new NearestAttackableTargetGoal<>(this, Player.class, false, false));
        this.targetSelector.addGoal(5, new NearestAttackableTargetGoal<>(this, ServerPlayer.class, false, false));

        this.goalSelector.addGoal(6, new RandomLookAroundGoal(this));
        this.goalSelector.addGoal(7, new FloatGoal(this));
    }

    /**
     * Case-insensitive substring test on the type string, the custom name and the simple class
     * name; any one match is enough. A match only exempts the target from the laser and chains;
     * melee is not checked.
     */
    private boolean isCastaway(Entity entity) {
        String entityTypeName = entity.getType().toString().toLowerCase();
        if (entityTypeName.contains("castaway")) {
            return true;
        }

        if (entity.hasCustomName()) {
            if (entity.getCustomName() != null) {
                String customName = entity.getCustomName().getString().toLowerCase();
                if (customName.contains("castaway")) {
                    return true;
                }
            }
        }

        String className = entity.getClass().getSimpleName().toLowerCase();
        if (className.contains("castaway")) {
            return true;
        }

        return false;
    }

    /**
     * Same substring approach as isCastaway. Any name containing "smasheraus" matches, which
     * includes this class itself. The type-string list also accepts the underscored tank
     * spellings.
     */
    private boolean isAlly(Entity entity) {
        String className = entity.getClass().getSimpleName().toLowerCase();
        if (className.contains("smasherausstage2")
                || className.contains("smasheraus")
                || className.contains("gunneraus")
                || className.contains("raideraus")
                || className.contains("tankpazerk1")
                || className.contains("tankpazerk2")) {
            return true;
        }

        String entityTypeName = entity.getType().toString().toLowerCase();
        if (entityTypeName.contains("smasherausstage2")
                || entityTypeName.contains("smasheraus")
                || entityTypeName.contains("gunneraus")
                || entityTypeName.contains("raideraus")
                || entityTypeName.contains("tankpazerk1")
                || entityTypeName.contains("tank_pazerk_1")
                || entityTypeName.contains("tankpazerk2")
                || entityTypeName.contains("tank_pazerk_2")) {
            return true;
        }

        return false;
    }

    /**
     * Stops every one-shot state, plus index 8. The hyper loops (6, 7) and the death state (13)
     * are managed separately, so the hyper and death paths stop them explicitly.
     */
    private void stopClientOneShots() {
        animationState2.stop();
        animationState3.stop();
        animationState4.stop();
        animationState5.stop();
        animationState8.stop();
        animationState9.stop();
        animationState10.stop();
        animationState12.stop();
    }

    private void stopClientBaseStates() {
        animationState0.stop();
        animationState1.stop();
        animationState11.stop();
    }

    /**
     * Rules in order. Death blocks everything. While hyper charge or beam is active, only priority
     * 80 or higher passes, and every event handled here is 30 or lower, so all of them are
     * dropped. A running one-shot is replaced only by equal or higher priority. For example, a
     * hurt (1) arriving during a laser (5) is ignored, while chains (6) replace the laser and
     * reset the timer to 27.
     */
    private void startClientOneShot(AnimationState state, int durationTicks, int priority) {
        if (clientDeathAnimation) {
            return;
        }

        if (clientHyperCharge || clientHyperBeam) {
            if (priority < 80) {
                return;
            }
        }

        if (clientOneShotTicks > 0 && priority < clientAnimationPriority) {
            return;
        }

        // Clears the other one-shots and base loops first, so only one of these animations is ever
        // running. Calling stop before start restarts the same state from the current tick.
        stopClientOneShots();
        stopClientBaseStates();
        state.stop();
        state.start(this.tickCount);
        clientOneShotTicks = durationTicks;
        clientAnimationPriority = priority;
    }

    /**
     * Runs on the client for each byte the server broadcasts. The duration numbers are tick counts
     * that tickClientAnimations counts down.
     */
    @Override
    public void handleEntityEvent(byte id) {
        if (id == EVENT_MELEE) {
            startClientOneShot(animationState2, 15, 2);
        } else if (id == EVENT_LASER) {
            startClientOneShot(animationState3, 22, 5);
        } else if (id == EVENT_CHAINS) {
            startClientOneShot(animationState4, 27, 6);
        } else if (id == EVENT_TRAMPLE) {
            startClientOneShot(animationState5, 56, 20);
        } else if (id == EVENT_HYPER_CHARGE) {
            // Entering charge zeroes the one-shot timer and priority. This keeps a leftover
            // countdown from running once the hyper state ends.
            if (!clientDeathAnimation) {
                clientHyperCharge = true;
                clientHyperBeam = false;
                clientOneShotTicks = 0;
                clientAnimationPriority = 0;

                stopClientOneShots();
                stopClientBaseStates();

                animationState7.stop();
                animationState6.stop();
                animationState6.start(this.tickCount);
            }
        } else if (id == EVENT_HYPER_ON) {
            if (!clientDeathAnimation) {
                clientHyperCharge = false;
                clientHyperBeam = true;

                animationState6.stop();
                stopClientOneShots();
                stopClientBaseStates();

                animationState7.stop();
                animationState7.start(this.tickCount);
            }
        } else if (id == EVENT_HYPER_OFF) {
            // This branch ignores the death flag, so it still clears the hyper loops after death.
            clientHyperCharge = false;
            clientHyperBeam = false;
            animationState6.stop();
            animationState7.stop();
        } else if (id == EVENT_REPAIR) {
            startClientOneShot(animationState9, 30, 4);
        } else if (id == EVENT_RAGE) {
            startClientOneShot(animationState10, 32, 30);
        } else if (id == EVENT_HURT) {
            startClientOneShot(animationState12, 7, 1);
        } else if (id == EVENT_DEATH) {
            // Priority 100 plus the death flag locks out all later one-shots and hyper starts.
            // Because no event resets the flag, the death animation stays in control.
            clientDeathAnimation = true;
            clientHyperCharge = false;
            clientHyperBeam = false;
            clientOneShotTicks = 0;
            clientAnimationPriority = 100;

            stopClientOneShots();
            stopClientBaseStates();

            animationState6.stop();
            animationState7.stop();
            animationState13.stop();
            animationState13.start(this.tickCount);
        } else {
            super.handleEntityEvent(id);
        }
    }

    /**
     * Precedence runs death first, then hyper charge, hyper beam, the running one-shot, and
     * finally the standing or moving loops. Each branch returns early, so lower tiers are skipped
     * that tick. isDeadOrDying covers the case where the death event has not yet arrived.
     */
    private void tickClientAnimations() {
        if (clientDeathAnimation || this.isDeadOrDying()) {
            stopClientOneShots();
            stopClientBaseStates();
            animationState6.stop();
            animationState7.stop();
            animationState13.startIfStopped(this.tickCount);
            return;
        }

        if (clientHyperCharge) {
            stopClientOneShots();
            animationState0.stop();
            animationState1.stop();
            animationState7.stop();
            animationState6.startIfStopped(this.tickCount);
            return;
        }
        animationState6.stop();

        if (clientHyperBeam) {
            stopClientOneShots();
            animationState0.stop();
            animationState1.stop();
            animationState7.startIfStopped(this.tickCount);
            return;
        }
        animationState7.stop();

        // The one-shot keeps the base loops off for its whole countdown. For example, melee sets
        // 15, so it holds for 15 ticks. On the tick the counter reaches 0, the one-shots stop and
        // priority resets, and the loops resume the following tick.
        if (clientOneShotTicks > 0) {
            clientOneShotTicks--;
            animationState0.stop();
            animationState1.stop();

            if (clientOneShotTicks <= 0) {
                stopClientOneShots();
                clientAnimationPriority = 0;
            }
            return;
        }

        // 0.0004 is the squared horizontal speed, so the mob counts as moving above 0.02 blocks
        // per tick.
        boolean moving = this.getDeltaMovement().horizontalDistanceSqr() > 0.0004;
        if (moving) {
            animationState0.stop();
            animationState1.startIfStopped(this.tickCount);
        } else {
            animationState1.stop();
            animationState0.startIfStopped(this.tickCount);
        }
    }

    /**
     * Server only. A 30-tick cooldown limits how often the event is sent, and a 20-tick lock holds
     * the mob still while it plays.
     */
    private void triggerRepairAnimation() {
        if (this.level().isClientSide || repairAnimationCooldown > 0) {
            return;
        }

        repairAnimationCooldown = 30;
        actionLockTicks = Math.max(actionLockTicks, 20);

        this.level().broadcastEntityEvent(this, EVENT_REPAIR);
    }

    @Override
    public boolean doHurtTarget(Entity entity) {
        // Refusing the hit during a lock keeps melee from landing while the laser, chain or repair
        // animation is playing. The melee event is sent only when the hit actually lands.
        if (!this.level().isClientSide && actionLockTicks > 0) {
            return false;
        }

        boolean hit = super.doHurtTarget(entity);
        if (hit && !this.level().isClientSide) {
            this.level().broadcastEntityEvent(this, EVENT_MELEE);
        }
        return hit;
    }

    @Override
    public void die(DamageSource source) {
        // Broadcast before super.die, so clients start the death animation while the entity still
        // exists.
        if (!this.level().isClientSide) {
            this.level().broadcastEntityEvent(this, EVENT_DEATH);
        }
        super.die(source);
    }

    @Override
    public void tick() {
        super.tick();

        // The client only animates; all combat decisions below are server-side.
        if (this.level().isClientSide) {
            tickClientAnimations();
            return;
        }

        if (repairAnimationCooldown > 0) {
            repairAnimationCooldown--;
        }

        // Stopping navigation and zeroing X and Z each locked tick keeps the mob planted, while
        // gravity still acts through the kept Y.
        if (actionLockTicks > 0) {
            actionLockTicks--;
            this.getNavigation().stop();

            Vec3 motion = this.getDeltaMovement();
            this.setDeltaMovement(0.0, motion.y, 0.0);

            this.hasImpulse = true;
        }

        laserCooldown--;
        chainCooldown--;

        LivingEntity target = this.getTarget();

        // The laser wins whenever it is ready, and its return stops both attacks firing in one
        // tick. For example, on first contact the laser fires at tick 0 and locks for 22 ticks. On
        // tick 22 the lock reaches 0 and the chains fire. The laser's 100-tick cooldown runs out
        // at tick 100.
        if (target != null && !this.isDeadOrDying() && this.distanceTo(target) < 16.0F && hasLineOfSight(target)) {
            // Returning here leaves both cooldowns untouched, so the attacks stay ready for the
            // next valid target.
            if (isCastaway(target) || isAlly(target)) {
                return;
            }

            if (laserCooldown <= 0 && actionLockTicks <= 0) {
                fireLaserAt(target);
                laserCooldown = 100;
                return;
            }

            if (chainCooldown <= 0 && actionLockTicks <= 0) {
                useHellbindChains(target);
                chainCooldown = 200;
            }
        }
    }

    /**
     * Damage is applied at once as indirect magic from this entity. The particles only draw the
     * beam.
     */
    private void fireLaserAt(LivingEntity target) {
        if (isCastaway(target) || isAlly(target)) {
            return;
        }

        actionLockTicks = Math.max(actionLockTicks, 22);
        this.getNavigation().stop();

        this.level().broadcastEntityEvent(this, EVENT_LASER);

        target.hurt(target.damageSources().indirectMagic(this, this), 14.0F);

        // The beam runs from this entity's top (getY(1.0)) to the target's mid-height. Points use
        // i/24 for i from 0 to 23, so the last one sits at 23/24 of the way, and the explosion
        // marks the target itself.
        double dx = target.getX() - this.getX();
        double dy = target.getY(0.5) - this.getY(1.0);
        double dz = target.getZ() - this.getZ();
        int steps = 24;

        if (this.level() instanceof ServerLevel serverLevel) {
            for (int i = 0; i < steps; i++) {
                double px = this.getX() + dx * i / steps;
                double py = this.getY(1.0) + dy * i / steps;
                double pz = this.getZ() + dz * i / steps;
                serverLevel.sendParticles(ParticleTypes.CRIT, px, py, pz, 1, 0, 0, 0, 0);
                serverLevel.sendParticles(ParticleTypes.SMOKE, px, py, pz, 1, 0, 0, 0, 0);
                serverLevel.sendParticles(ParticleTypes.FLAME, px, py, pz, 1, 0, 0, 0, 0);
            }

            serverLevel.sendParticles(
                    ParticleTypes.EXPLOSION,
                    target.getX(),
                    target.getY() + 1.0,
                    target.getZ(),
                    1,
                    0,
                    0,
                    0,
                    0
            );
        }

        this.level().playSound(
                null,
                this.blockPosition(),
                SoundEvents.WITHER_SHOOT,
                this.getSoundSource(),
                1.5F,
                1.0F
        );
    }

    /**
     * Everything here, including the lock and event, happens only on a ServerLevel. On any other
     * level the call does nothing.
     */
    private void useHellbindChains(LivingEntity target) {
        if (isCastaway(target) || isAlly(target)) {
            return;
        }

        if (this.level() instanceof ServerLevel serverLevel) {
            actionLockTicks = Math.max(actionLockTicks, 27);
            this.getNavigation().stop();

            this.level().broadcastEntityEvent(this, EVENT_CHAINS);

            // Same line sampling as the laser, with 16 points from the top of this entity toward
            // the target.
            double dx = target.getX() - this.getX();
            double dy = target.getY(0.5) - this.getY(1.0);
            double dz = target.getZ() - this.getZ();
            int steps = 16;

            for (int i = 0; i < steps; i++) {
                double px = this.getX() + dx * i / steps;
                double py = this.getY(1.0) + dy * i / steps;
                double pz = this.getZ() + dz * i / steps;
                serverLevel.sendParticles(ParticleTypes.SCRAPE, px, py, pz, 1, 0, 0, 0, 0);
                serverLevel.sendParticles(ParticleTypes.SMOKE, px, py, pz, 1, 0, 0, 0, 0);
            }

            // The pull sets the target's velocity to its offset times 0.4 and replaces its current
            // motion. Ground friction keeps about 55% of the speed each tick, so the target slides
            // about 2.2 times that first step and stops next to this entity.
            // The vertical pull is only a tenth of the height offset.
            double pullStrength = 0.4;
            double motionX = (this.getX() - target.getX()) * pullStrength;
            double motionY = (this.getY() - target.getY()) * 0.1;
            double motionZ = (this.getZ() - target.getZ()) * pullStrength;
            target.setDeltaMovement(motionX, motionY, motionZ);
            // hurtMarked makes the server send the new velocity to the target's client, which
            // matters for players.
            target.hurtMarked = true;

            // Amplifier 4 is Slowness V, and 40 ticks is two seconds.
            target.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN, 40, 4));

            this.level().playSound(
                    null,
                    this.blockPosition(),
                    SoundEvents.BLAZE_SHOOT,
                    this.getSoundSource(),
                    1.0F,
                    0.5F
            );
        }
    }

    /**
     * Casts eye to eye against visual block shapes, ignoring fluids. MISS means no block lies
     * between them, and entities are not tested.
     */
    private boolean hasLineOfSight(LivingEntity target) {
        HitResult hitResult = level().clip(new ClipContext(
                this.getEyePosition(),
                target.getEyePosition(),
                ClipContext.Block.VISUAL,
                ClipContext.Fluid.NONE,
                this
        ));
        return hitResult.getType() == HitResult.Type.MISS;
    }

    /**
     * Reports the monster category whatever the argument.
     */
    public MobCategory getClassification(boolean forSpawnCount) {
        return MobCategory.MONSTER;
    }

    /**
     * Together with setPersistenceRequired, this keeps the mob from despawning at any distance.
     */
    public boolean removeWhenFarAway(double distanceToClosestPlayer) {
        return false;
    }

    @Override
    public SpawnGroupData finalizeSpawn(
            ServerLevelAccessor world,
            DifficultyInstance difficulty,
            MobSpawnType reason,
            @Nullable SpawnGroupData livingdata
    ) {
        // Adds nothing to the default spawn setup and passes the group data through.
        SpawnGroupData retval = super.finalizeSpawn(world, difficulty, reason, livingdata);
        return retval;
    }

    @Override
    protected SoundEvent getAmbientSound() {
        return SoundEvents.IRON_GOLEM_STEP;
    }

    @Override
    protected SoundEvent getHurtSound(DamageSource source) {
        return SoundEvents.IRON_GOLEM_HURT;
    }

    @Override
    protected SoundEvent getDeathSound() {
        return SoundEvents.IRON_GOLEM_DEATH;
    }

    @Override
    protected void playStepSound(BlockPos pos, BlockState blockIn) {
        this.playSound(SoundEvents.IRON_GOLEM_STEP, 1.0F, 1.0F);
    }

    @Override
    public boolean hurt(DamageSource damagesource, float amount) {
        // Fall damage is rejected before any other handling, so the mob takes no fall damage and
        // no hurt event is sent.
        if (damagesource.is(DamageTypes.FALL)) {
            return false;
        }

        boolean wasHurt = super.hurt(damagesource, amount);

        // Skipping the event on a killing blow leaves the death animation free to play.
        if (wasHurt && !this.level().isClientSide && !this.isDeadOrDying()) {
            this.level().broadcastEntityEvent(this, EVENT_HURT);
        }

        return wasHurt;
    }

    /**
     * Other entities cannot push this mob, and the empty overrides below stop it pushing them or
     * running its push pass.
     */
    public boolean isPushable() {
        return false;
    }

    @Override
    protected void doPush(Entity entityIn) {
    }

    @Override
    protected void pushEntities() {
    }

    /**
     * Spawns on the ground only where the sky is visible and the block below is in the valid-spawn
     * tag. Operation.AND combines this check with any other registered predicate.
     */
    public static void init(RegisterSpawnPlacementsEvent event) {
        event.register(
                HostileCivilizationModEntities.SMASHERAUS.get(),
                SpawnPlacementTypes.ON_GROUND,
                Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
                (entityType, world, reason, pos, random) ->
                        (checkMobSpawnRules(entityType, world, reason, pos, random)
                                && world.canSeeSky(pos)
                                && world.getBlockState(pos.below()).is(BlockTags.VALID_SPAWN)),
                RegisterSpawnPlacementsEvent.Operation.AND
        );
    }

    /**
     * Base mob attributes with these values added on top: 300 health, 15 armor, 11 attack damage,
     * and a 64-block follow range.
     */
    public static AttributeSupplier.Builder createAttributes() {
        AttributeSupplier.Builder builder = Mob.createMobAttributes();
        builder = builder.add(Attributes.MOVEMENT_SPEED, 0.35);
        builder = builder.add(Attributes.MAX_HEALTH, 300);
        builder = builder.add(Attributes.ARMOR, 15);
        builder = builder.add(Attributes.ATTACK_DAMAGE, 11);
        builder = builder.add(Attributes.FOLLOW_RANGE, 64);
        builder = builder.add(Attributes.KNOCKBACK_RESISTANCE, 10);
        builder = builder.add(Attributes.ATTACK_KNOCKBACK, 8);
        return builder;
    }
}
