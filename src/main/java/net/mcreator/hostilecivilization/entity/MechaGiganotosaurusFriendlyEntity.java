/*
 * Runs a tameable, rideable giant mechanical dinosaur as a server-side state machine of synced
 * actions. Each tick it first places 32 capsule hitbox parts from rotated model coordinates. On
 * the server it then settles queued explosion damage, rage and regeneration, counts down
 * cooldowns, and runs builder-mode block clearing, autonomous combat, mounted auto attack, timed
 * area hits and beam pulses, then ends expired one-shot actions. Rider key presses arrive through
 * handleRiderAttack and start the same actions as the autonomous logic, sharing its cooldowns and
 * currentWeaponTarget. Clients only read the synced action, start tick and sequence to restart one
 * animation state, and every real HP loss feeds a rage meter that multiplies outgoing damage.
 */
package net.mcreator.hostilecivilization.entity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.util.Mth;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.FollowOwnerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.SitWhenOrderedToGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.goal.target.OwnerHurtTargetGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.event.entity.RegisterSpawnPlacementsEvent;

/**
 * Breeding is shut off by isFood always returning false and getBreedOffspring returning null, so
 * the only ways to tame are the empty-hand click in mobInteract or a spawn egg in finalizeSpawn.
 */
public class MechaGiganotosaurusFriendlyEntity extends TamableAnimal
{
    // Fixed visual/hitbox size.
    public static final float VISUAL_SCALE = 1.5F;

    // Multipart hitboxes are box capsule segments placed along Blockbench-local model points.
    private static final double MODEL_SCALE = 1.5D;
    /**
     * Derived as 1.5 / 16: a Blockbench pixel is 1/16 block, scaled by 1.5. A point 32 pixels out
     * therefore lands 3 blocks from the entity origin.
     */
    private static final double MODEL_UNIT = 0.09375D; // world blocks per untransformed Blockbench pixel
    /**
     * modelPoint subtracts this before scaling, so a model point at Y 24 lands exactly at the
     * entity's feet and Y 130 lands (130 - 24) * 0.09375 = 9.94 blocks above them.
     */
    private static final double MODEL_ROOT_Y = 24.0D; // Blockbench-local Y of the machine root/body group

    // Rider seat, in Blockbench-local pixels.
    private static final double RIDER_SEAT_X = 0.0D;
    /**
     * With the root offset removed, the seat sits (194 - 24) * 0.09375 = 15.94 blocks above the
     * feet. RIDER_WORLD_Y_OFFSET and the extra 0.15 in positionRider lift it to about 17.15.
     */
    private static final double RIDER_SEAT_Y = 194.0D;
    /**
     * Positive model Z points away from the snout, so 22 pixels puts the seat 2.06 blocks behind
     * the entity origin along its facing.
     */
    private static final double RIDER_SEAT_Z = 22.0D;
    private static final double RIDER_WORLD_Y_OFFSET = 1.0625D;

    /**
     * Counted in game ticks at 20 per second: the mouth cannon waits 5 seconds between uses and
     * the twin reactors 6 seconds. Rider and automatic firing share these counters.
     */
    private static final int OMEGA_COOLDOWN_TICKS = 100;
    private static final int TWIN_COOLDOWN_TICKS = 120;

    // Builder Mode tuning.
    private static final int TERRAIN_LEVEL_INTERVAL = 2;
    /**
     * Half-width of the forward lane in blocks, so each lane row spans 13 columns across.
     */
    private static final int TERRAIN_LEVEL_RADIUS = 6;
    private static final int TERRAIN_LEVEL_FORWARD = 10;
    /**
     * Each cleared column runs from the feet block up through 12 blocks above it, 13 blocks tall
     * in all.
     */
    private static final int TERRAIN_CLEAR_ABOVE = 12;
    private static final int TERRAIN_BODY_CLEAR_RADIUS = 6;
    /**
     * Counts only blocks actually removed, not positions inspected. Once reached, the pass returns
     * at once and the rest waits for a later pass.
     */
    private static final int TERRAIN_MAX_CHANGES_PER_PASS = 2600;
    // Rage builds only from actual HP damage taken and does not change max health.
    private static final float MAX_RAGE = 100.0F;
    /**
     * Equals 0.126 rage per HP lost. Filling the meter from 0 to 100 takes about 794 HP of real
     * damage, about a quarter of the 3000 max health.
     */
    private static final float RAGE_PER_HEALTH_LOST = 12.6F / MAX_RAGE;
    /**
     * After any HP loss, rage holds for 60 ticks (3 seconds) before it starts to decay.
     */
    private static final int RAGE_DECAY_DELAY = 60;
    /**
     * A quarter point per tick is 5 points per second. Falling from 80 to a floor of 20 takes 240
     * ticks once the hold delay ends.
     */
    private static final float RAGE_DECAY_PER_TICK = 1.0F / 4.0F;
    // Missing HP sets a floor for the Rage pool. It is NOT a separate damage stat;
    // RAGE_DAMAGE_MULTIPLIER remains the only damage bonus.
    private static final float RAGE_MISSING_HEALTH_FLOOR_MAX = 60.0F;
    /**
     * Rage lasts 400 ticks (20 seconds) from the tick the meter reaches MAX_RAGE.
     */
    private static final int RAGE_DURATION = 400;
    private static final float RAGE_DAMAGE_MULTIPLIER = 3.5F;

    // Autonomous combat works independently of mounted Auto Attack Mode.
    private static final double AUTO_ATTACK_SCAN_RANGE = 96.0D;
    /**
     * Reset value for the mounted auto-attack scan counter. Because tickAutoAttackMode decrements
     * it itself, a scan runs every ninth tick.
     */
    private static final int AUTO_ATTACK_SCAN_INTERVAL = 8;
    private static final double AUTO_BITE_RANGE = 11.0D;
    private static final int AUTO_BITE_COOLDOWN_TICKS = 26;
    /**
     * The mounted auto-laser gap is 160 to 240 ticks: the minimum plus nextInt(81).
     */
    private static final int AUTO_LASER_MIN_GAP_TICKS = 160;
    private static final int AUTO_LASER_RANDOM_GAP_TICKS = 80;
    /**
     * The autonomous laser gap is 120 to 200 ticks. It uses the same automaticLaserDelay counter
     * as mounted auto attack.
     */
    private static final int AUTONOMOUS_LASER_MIN_GAP_TICKS = 120;
    private static final int AUTONOMOUS_LASER_RANDOM_GAP_TICKS = 80;
    private static final int AUTONOMOUS_COMBAT_DECISION_INTERVAL = 10;
    /**
     * Targets closer than this never trigger an autonomous laser. Bite, roar and extinction cover
     * that range.
     */
    private static final double AUTONOMOUS_LASER_MIN_RANGE = 14.0D;
    /**
     * A horizontal distance within this radius counts as "under the body" and makes the extinction
     * attack eligible even against a single enemy.
     */
    private static final double AUTONOMOUS_UNDERBODY_RADIUS = 9.5D;
    private static final int AUTONOMOUS_ROAR_COOLDOWN_TICKS = 180;
    private static final int AUTONOMOUS_EXTINCTION_COOLDOWN_TICKS = 360;

    // Passive recovery: natural regeneration starts once no real HP was lost for 5 seconds.
    private static final int REGEN_COMBAT_TIMEOUT_TICKS = 100;
    private static final int REGEN_INTERVAL_TICKS = 20;
    /**
     * Heals 12 HP per second, or 24 while below a quarter of max health.
     */
    private static final float REGEN_AMOUNT = 12.0F;

    /**
     * Holds FriendlyAction ordinals, so reordering the enum changes what every synced number
     * means.
     */
    private static final EntityDataAccessor<Integer> ACTION = SynchedEntityData.defineId(
        MechaGiganotosaurusFriendlyEntity.class,
        EntityDataSerializers.INT);
    /**
     * Game time at which the current action began. actionTicks and client animation offsets are
     * measured from it.
     */
    private static final EntityDataAccessor<Long> ACTION_START = SynchedEntityData.defineId(
        MechaGiganotosaurusFriendlyEntity.class,
        EntityDataSerializers.LONG);
    /**
     * Bumped by every beginAction. Clients use it to restart a one-shot that repeats with the same
     * action id.
     */
    private static final EntityDataAccessor<Integer> ACTION_SEQUENCE = SynchedEntityData.defineId(
        MechaGiganotosaurusFriendlyEntity.class,
        EntityDataSerializers.INT);
    private static final EntityDataAccessor<Boolean> AUTO_ATTACK = SynchedEntityData.defineId(
        MechaGiganotosaurusFriendlyEntity.class,
        EntityDataSerializers.BOOLEAN);
    private static final EntityDataAccessor<Boolean> TERRAIN_LEVELING = SynchedEntityData.defineId(
        MechaGiganotosaurusFriendlyEntity.class,
        EntityDataSerializers.BOOLEAN);
    /**
     * Meter value from 0 to MAX_RAGE, synced so clients can show it. It is written only on the
     * server.
     */
    private static final EntityDataAccessor<Float> RAGE = SynchedEntityData.defineId(
        MechaGiganotosaurusFriendlyEntity.class,
        EntityDataSerializers.FLOAT);
    /**
     * Absolute game tick when rage ends. Zero or any past tick means not raging.
     */
    private static final EntityDataAccessor<Long> RAGE_END_TIME = SynchedEntityData.defineId(
        MechaGiganotosaurusFriendlyEntity.class,
        EntityDataSerializers.LONG);

    /**
     * ticks is a one-shot's length. Actions marked loop never end on their own, and many gates in
     * this class allow new behaviour only while the current action loops.
     */
    public enum FriendlyAction
    {
        IDLE_MACHINE(0, true),
        WALK_HEAVY(0, true),
        BITE(18, false),
        ROAR(52, false),
        HURT(12, false),
        DEATH(96, false),
        OMEGA_MAW_CANNON(60, false), // Mouth cannon beam.
        TWIN_REACTOR_SWEEP(68, false), // Opens the reactor pods, then fires both reactors.
        EXTINCTION_PROTOCOL(92, false);

        public final int ticks;
        public final boolean loop;

        FriendlyAction(int ticks, boolean loop)
        {
            this.ticks = ticks;
            this.loop = loop;
        }

        public static FriendlyAction byId(int id)
        {
            FriendlyAction[] values = FriendlyAction.values();
            // Out-of-range ids, such as an unknown synced value, fall back to IDLE_MACHINE instead
            // of throwing.
            return id >= 0 && id < values.length ? values[id] : IDLE_MACHINE;
        }
    }

    /**
     * A single animation state shared by all actions. clientAnimationTick picks which action it
     * stands for and when it started.
     */
    public final AnimationState actionAnimationState = new AnimationState();
    /**
     * Client-only. It can differ from the synced action, for example walking versus idle while a
     * looping action is synced.
     */
    private FriendlyAction clientVisualAction = FriendlyAction.IDLE_MACHINE;
    private int lastClientVisualAction = -1;
    /**
     * Starts at MIN_VALUE so the first one-shot a client sees always counts as a new sequence.
     */
    private int lastClientSequence = Integer.MIN_VALUE;

    /**
     * One capsule per body segment. The indices must line up between createParts and
     * updateMultipartHitboxes.
     */
    private final MechaGiganotosaurusFriendlyPart[] parts;
    private int omegaCooldown;
    private int twinCooldown;
    private int terrainLevelTick;
    /**
     * Block the last leveling pass ran from. It throttles passes while the mech stands still and
     * is reset on toggle and dismount.
     */
    private BlockPos lastTerrainLevelPos;
    private int autoAttackScanCooldown;
    private int autonomousCombatDecisionCooldown;
    private int autonomousTargetScanCooldown;
    private int automaticMeleeCooldown;
    private int automaticLaserDelay;
    private int autonomousRoarCooldown;
    private int autonomousExtinctionCooldown;
    /**
     * Target that guided beams and area actions aim at. It is cleared when an action ends and on
     * most rider commands.
     */
    private LivingEntity currentWeaponTarget;
    private int rageDecayDelay;
    private int regenTimer;
    private int ticksSinceLastDamage;

    // Prevent double-hit exploits and make explosions funnel into one damage event.
    private final Map<Integer, Long> projectileDamageTicks = new HashMap<>();
    /**
     * MIN_VALUE means no explosion is queued. Any real game tick differs from it, so the first
     * blast of a tick always starts a new queue.
     */
    private long queuedExplosionTick = Long.MIN_VALUE;
    private float queuedExplosionDamage;
    private DamageSource queuedExplosionSource;
    /**
     * While set, hurt does not queue explosion damage, so the stored explosion can be applied
     * directly.
     */
    private boolean applyingQueuedExplosion;

    public MechaGiganotosaurusFriendlyEntity(EntityType<? extends MechaGiganotosaurusFriendlyEntity> type, Level world)
    {
        super(type, world);
        // No experience drops on death.
        this.xpReward = 0;
        this.setNoAi(false);
        // Keeps the mech from despiting like an ordinary mob. removeWhenFarAway also returns
        // false.
        this.setPersistenceRequired();
        // Disables frustum culling, so the mech still renders when its small main box is off
        // screen but the model or tail is visible.
        this.noCulling = true;

        this.parts = this.createParts();
        // Reserves one id for the body and one for each part. If the counter was n, getAndAdd(33)
        // returns n, the body gets n + 1, setId gives parts n + 2 to n + 33, and the counter ends
        // at n + 33, so no other entity reuses those ids.
        this.setId(ENTITY_COUNTER.getAndAdd(this.parts.length + 1) + 1);
        // Seeds the start time so actionTicks begins near zero instead of counting from game time
        // 0.
        this.entityData.set(ACTION_START, world.getGameTime());
    }

    private MechaGiganotosaurusFriendlyPart[] createParts()
    {
        // The order here must match the placement order in updateMultipartHitboxes: 8 body and
        // head parts, 10 limb parts, 2 pods and 12 tail parts, 32 in all.
        return new MechaGiganotosaurusFriendlyPart[]{
            this.part("body_front", 1.00F),
            this.part("body_mid", 1.00F),
            this.part("body_rear", 1.00F),
            this.part("neck", 1.00F),
            this.part("neck_upper", 1.00F),
            this.part("head_rear", 1.00F),
            this.part("head_front", 1.00F),
            this.part("jaw", 1.00F),
            this.part("arm_left_upper", 1.00F),
            this.part("arm_left_lower", 1.00F),
            this.part("arm_right_upper", 1.00F),
            this.part("arm_right_lower", 1.00F),
            this.part("leg_left_upper", 1.00F),
            this.part("leg_left_lower", 1.00F),
            this.part("leg_left_foot", 1.00F),
            this.part("leg_right_upper", 1.00F),
            this.part("leg_right_lower", 1.00F),
            this.part("leg_right_foot", 1.00F),
            this.part("cooling_pod_left", 1.00F),
            this.part("cooling_pod_right", 1.00F),
            this.part("tail_01", 1.00F),
            this.part("tail_02", 1.00F),
            this.part("tail_03", 1.00F),
            this.part("tail_04", 1.00F),
            this.part("tail_05", 1.00F),
            this.part("tail_06", 1.00F),
            this.part("tail_07", 1.00F),
            this.part("tail_08", 1.00F),
            this.part("tail_09", 1.00F),
            this.part("tail_10", 1.00F),
            this.part("tail_11", 1.00F),
            this.part("tail_12", 1.00F)
        };
    }

    private MechaGiganotosaurusFriendlyPart part(String name, float multiplier)
    {
        return new MechaGiganotosaurusFriendlyPart(this, name, multiplier);
    }

    @Override
    public void setId(int id)
    {
        super.setId(id);
        if (this.parts != null)
        {
            for (int i = 0; i < this.parts.length; ++i)
                this.parts[i].setId(id + i + 1);
        }
    }

    @Override public boolean isMultipartEntity() { return true; }
    /**
     * Returns an empty array instead of null so callers iterating parts never have to check for
     * null.
     */
    @Override public MechaGiganotosaurusFriendlyPart[] getParts() { return this.parts == null ? new MechaGiganotosaurusFriendlyPart[0] : this.parts; }
    /**
     * The main collision box stays fixed at 5.5 by 11.5 blocks in every pose. The head, tail and
     * limbs are covered only by the parts.
     */
    @Override protected EntityDimensions getDefaultDimensions(Pose pose) { return EntityDimensions.fixed(5.5F, 11.5F); }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder)
    {
        super.defineSynchedData(builder);
        builder.define(ACTION, FriendlyAction.IDLE_MACHINE.ordinal());
        builder.define(ACTION_START, 0L);
        builder.define(ACTION_SEQUENCE, 0);
        builder.define(AUTO_ATTACK, false);
        builder.define(TERRAIN_LEVELING, false);
        builder.define(RAGE, 0.0F);
        builder.define(RAGE_END_TIME, 0L);
    }

    @Override
    public boolean isFood(ItemStack stack) { return false; }

    @Nullable
    @Override
    public AgeableMob getBreedOffspring(ServerLevel level, AgeableMob partner) { return null; }

    public FriendlyAction getAction() { return FriendlyAction.byId(this.entityData.get(ACTION)); }

    public boolean isAutoAttackEnabled() { return this.entityData.get(AUTO_ATTACK); }
    public boolean isTerrainLevelingEnabled() { return this.entityData.get(TERRAIN_LEVELING); }

    public float getRage()
    {
        // Clamped on read, so a stored value outside 0 to 100 never reaches callers or the HUD
        // fraction.
        return Mth.clamp(this.entityData.get(RAGE), 0.0F, MAX_RAGE);
    }

    public float getRageFraction()
    {
        return this.getRage() / MAX_RAGE;
    }

    public boolean isRaging()
    {
        long end = this.entityData.get(RAGE_END_TIME);
        // Rage ends automatically once game time reaches the stored end tick, even before
        // tickRageSystem clears the field.
        return end > this.level().getGameTime();
    }

    public int getRageTicksRemaining()
    {
        long remaining = this.entityData.get(RAGE_END_TIME) - this.level().getGameTime();
        // Clamped between zero and Integer.MAX_VALUE so the long difference fits an int and never
        // goes negative.
        return (int)Math.max(0L, Math.min(Integer.MAX_VALUE, remaining));
    }

    public float getRageDamageMultiplier()
    {
        // Returns 3.5 only while the rage timer is active. A full meter without a timer gives no
        // bonus.
        return this.isRaging() ? RAGE_DAMAGE_MULTIPLIER : 1.0F;
    }

    public FriendlyAction getAnimationAction()
    {
        // Client-side view, which can be WALK_HEAVY even when the synced action is IDLE_MACHINE.
        return this.clientVisualAction;
    }

    /**
     * Clamped at zero, so a start time ahead of the local game time reads as tick 0 instead of a
     * negative count.
     */
    private int actionTicks() { return Math.max(0, (int)(this.level().getGameTime() - this.entityData.get(ACTION_START))); }

    private void beginAction(FriendlyAction action)
    {
        // Only the server starts actions. Clients learn about them through the three synced
        // fields.
        if (this.level().isClientSide()) return;
        this.entityData.set(ACTION, action.ordinal());
        this.entityData.set(ACTION_START, this.level().getGameTime());
        // The sequence increments even when the same action repeats, which is how a second bite
        // right after the first restarts its animation.
        this.entityData.set(ACTION_SEQUENCE, this.entityData.get(ACTION_SEQUENCE) + 1);
        // One-shots stop pathfinding so the mech does not slide while biting or firing. Idle and
        // walk keep their current path.
        if (!action.loop) this.getNavigation().stop();
    }

    private void finishActionIfNeeded()
    {
        FriendlyAction action = this.getAction();
        // DEATH is excluded, so the death action holds until tickDeath removes the entity.
        if (action.loop || action == FriendlyAction.DEATH) return;
        if (this.actionTicks() >= action.ticks)
        {
            // The weapon target is dropped at the same moment, so the next idle tick starts with
            // no guided target.
            this.currentWeaponTarget = null;
            this.beginAction(FriendlyAction.IDLE_MACHINE);
        }
    }

    @Override
    protected void registerGoals()
    {
        // Every movement and melee goal below is disabled while ridden or sitting. Goals that move
        // or attack also wait for a looping action, so they never interrupt a one-shot.
        super.registerGoals();

        this.goalSelector.addGoal(0, new SitWhenOrderedToGoal(this));
        // A speed modifier of 1.15 chases slightly faster than walking. The false flag means it
        // does not keep following a target it cannot see.
        this.goalSelector.addGoal(1, new MeleeAttackGoal(this, 1.15D, false)
        {
            @Override
            public boolean canUse()
            {
                return !MechaGiganotosaurusFriendlyEntity.this.isVehicle()
                    && !MechaGiganotosaurusFriendlyEntity.this.isOrderedToSit()
                    && MechaGiganotosaurusFriendlyEntity.this.getAction().loop
                    && super.canUse();
            }

            @Override
            public boolean canContinueToUse()
            {
                return !MechaGiganotosaurusFriendlyEntity.this.isVehicle()
                    && !MechaGiganotosaurusFriendlyEntity.this.isOrderedToSit()
                    && MechaGiganotosaurusFriendlyEntity.this.getAction().loop
                    && super.canContinueToUse();
            }

            @Override
            protected boolean canPerformAttack(LivingEntity target)
            {
                if (target == null || MechaGiganotosaurusFriendlyEntity.this.isAlliedTo(target)) return false;
                // Reach is checked as squared distance: for a target 0.6 wide, 110 + 0.36 =
                // 110.36, about 10.5 blocks. A successful check calls doHurtTarget, which starts a
                // bite instead of dealing damage directly.
                return this.mob.distanceToSqr(target) <= 110.0D + target.getBbWidth() * target.getBbWidth()
                    && this.mob.getSensing().hasLineOfSight(target);
            }
        });
        // Starts following when the owner is more than 14 blocks away and stops once within 5.
        this.goalSelector.addGoal(2, new FollowOwnerGoal(this, 1.0D, 14.0F, 5.0F)
        {
            @Override
            public boolean canUse()
            {
                return !MechaGiganotosaurusFriendlyEntity.this.isVehicle()
                    && !MechaGiganotosaurusFriendlyEntity.this.isOrderedToSit()
                    && super.canUse();
            }

            @Override
            public boolean canContinueToUse()
            {
                return !MechaGiganotosaurusFriendlyEntity.this.isVehicle()
                    && !MechaGiganotosaurusFriendlyEntity.this.isOrderedToSit()
                    && super.canContinueToUse();
            }
        });
        // Wanders at 0.55 speed with an average interval of 100 ticks between stroll attempts.
        this.goalSelector.addGoal(3, new RandomStrollGoal(this, 0.55D, 100)
        {
            @Override
            public boolean canUse()
            {
                return !MechaGiganotosaurusFriendlyEntity.this.isVehicle()
                    && !MechaGiganotosaurusFriendlyEntity.this.isOrderedToSit()
                    && MechaGiganotosaurusFriendlyEntity.this.getAction().loop
                    && super.canUse();
            }

            @Override
            public boolean canContinueToUse()
            {
                return !MechaGiganotosaurusFriendlyEntity.this.isVehicle()
                    && !MechaGiganotosaurusFriendlyEntity.this.isOrderedToSit()
                    && MechaGiganotosaurusFriendlyEntity.this.getAction().loop
                    && super.canContinueToUse();
            }
        });
        this.goalSelector.addGoal(4, new RandomLookAroundGoal(this)
        {
            @Override
            public boolean canUse()
            {
                return !MechaGiganotosaurusFriendlyEntity.this.isVehicle()
                    && !MechaGiganotosaurusFriendlyEntity.this.isOrderedToSit()
                    && super.canUse();
            }
        });
        this.goalSelector.addGoal(7, new FloatGoal(this));

        // Retaliation comes first, then the owner's victims, then proactive enemy selection.
        this.targetSelector.addGoal(1, new HurtByTargetGoal(this));
        this.targetSelector.addGoal(2, new OwnerHurtTargetGoal(this));
        // Matches on the entity type's toString text, while isRaiderausStyleEnemy checks the
        // registry key, custom name and class name. The two can disagree on the same entity.
        Predicate<LivingEntity> enemyPredicate = entity -> {
            String entityTypeName = entity.getType().toString().toLowerCase();
            return (entity instanceof MechaGiganotosaurusEntity
                || entityTypeName.contains("castaway")
                || entityTypeName.contains("masked")
                || entityTypeName.contains("burrower"))
                && !this.isAlliedTo(entity);
        };
        // Rolls for a new target about once per 10 ticks and requires line of sight.
        this.targetSelector.addGoal(3, new NearestAttackableTargetGoal<>(this, LivingEntity.class, 10, true, false, enemyPredicate));
    }

    @Override
    public void tick()
    {
        super.tick();
        // Runs on both sides so client-side hit tests and the server agree on part positions every
        // tick.
        this.updateMultipartHitboxes();

        if (this.level().isClientSide())
        {
            // Clients only update animation. All combat, rage, regeneration and building happen on
            // the server below.
            this.clientAnimationTick();
            return;
        }

        // Explosion damage queued on an earlier tick is applied first, so rage and regeneration
        // see the updated health in this tick.
        this.flushQueuedExplosionDamage();
        this.tickRageSystem();
        this.tickOutOfCombatRegeneration();

        // Each cooldown drops by one per server tick and stops at zero. autoAttackScanCooldown is
        // counted down inside tickAutoAttackMode instead.
        if (this.omegaCooldown > 0) this.omegaCooldown--;
        if (this.twinCooldown > 0) this.twinCooldown--;
        if (this.automaticMeleeCooldown > 0) this.automaticMeleeCooldown--;
        if (this.automaticLaserDelay > 0) this.automaticLaserDelay--;
        if (this.autonomousCombatDecisionCooldown > 0) this.autonomousCombatDecisionCooldown--;
        if (this.autonomousRoarCooldown > 0) this.autonomousRoarCooldown--;
        if (this.autonomousExtinctionCooldown > 0) this.autonomousExtinctionCooldown--;
        if (this.autonomousTargetScanCooldown > 0) this.autonomousTargetScanCooldown--;

        if (this.isVehicle())
        {
            // While ridden, AI navigation is halted and sitting is cancelled so the rider's input
            // in travel controls movement.
            this.getNavigation().stop();
            this.setOrderedToSit(false);
        }
        else
        {
            // Both rider modes turn off as soon as nobody is aboard, so autonomous combat and
            // mounted auto attack never run together.
            if (this.isAutoAttackEnabled()) this.entityData.set(AUTO_ATTACK, false);
            if (this.isTerrainLevelingEnabled()) this.entityData.set(TERRAIN_LEVELING, false);
            this.lastTerrainLevelPos = null;
            FriendlyAction currentAction = this.getAction();
            // Beams, roar, extinction and bite keep their target, while other actions drop it.
            if (currentAction != FriendlyAction.OMEGA_MAW_CANNON && currentAction != FriendlyAction.TWIN_REACTOR_SWEEP
                && currentAction != FriendlyAction.ROAR && currentAction != FriendlyAction.EXTINCTION_PROTOCOL
                && currentAction != FriendlyAction.BITE)
                this.currentWeaponTarget = null;
            if (this.isOrderedToSit())
            {
                // Sitting zeroes horizontal velocity but keeps vertical motion, so a sitting mech
                // still falls.
                this.getNavigation().stop();
                Vec3 motion = this.getDeltaMovement();
                this.setDeltaMovement(0.0D, motion.y, 0.0D);
            }
        }

        // Order matters: combat logic may start an action this tick, the event and beam handlers
        // then act on the current action's tick count, and finishActionIfNeeded runs last so a
        // one-shot's final tick still fires its effects.
        this.tickTerrainLevelingMode();
        this.tickAutonomousCombat();
        this.tickAutoAttackMode();
        this.tickCombatActionEvents();
        this.tickRiderWeaponAction();
        this.finishActionIfNeeded();
    }

    private void tickOutOfCombatRegeneration()
    {
        // Dead mechs never regenerate. The client-side check is redundant with tick's early return
        // but keeps the method safe to call alone.
        if (this.level().isClientSide() || !this.isAlive())
            return;

        // At full health both timers reset, so the 5-second wait restarts from zero after the next
        // hit.
        if (this.getHealth() >= this.getMaxHealth())
        {
            this.regenTimer = 0;
            this.ticksSinceLastDamage = 0;
            return;
        }

        // 5s passive start timer. Taking real HP damage resets it.
        if (this.ticksSinceLastDamage < REGEN_COMBAT_TIMEOUT_TICKS)
        {
            this.ticksSinceLastDamage++;
            this.regenTimer = 0;
            return;
        }

        // After the wait, healing happens once every 20 ticks: the timer counts to 20, heals, then
        // starts over.
        this.regenTimer++;
        if (this.regenTimer < REGEN_INTERVAL_TICKS)
            return;

        this.regenTimer = 0;
        // With 3000 max health the threshold is 750 HP, so a mech at 700 heals 24 per pulse and
        // one at 800 heals 12.
        float amount = this.getHealth() < this.getMaxHealth() * 0.25F ? REGEN_AMOUNT * 2.0F : REGEN_AMOUNT;
        this.heal(amount);

        if (this.level() instanceof ServerLevel serverLevel)
        {
            // Particles appear about 5 blocks above the feet, spread over roughly the body width,
            // as visible feedback for each heal pulse.
            serverLevel.sendParticles(ParticleTypes.HAPPY_VILLAGER,
                this.getX(), this.getY() + 5.0D, this.getZ(), 4, 1.2D, 1.8D, 1.2D, 0.05D);
        }
    }

    /**
     * Called only with HP actually lost after armour and absorption, so blocked or zero-damage
     * hits never reset regeneration or stand the mech up.
     */
    private void onActualDamageTaken(float healthLost)
    {
        if (healthLost <= 0.0F)
            return;

        this.ticksSinceLastDamage = 0;
        this.regenTimer = 0;

        // Taking damage pulls the pet out of sitting immediately.
        if (this.isOrderedToSit() && this.isAlive())
        {
            this.setOrderedToSit(false);
            this.getNavigation().stop();
        }
    }

    private void clientAnimationTick()
    {
        FriendlyAction synced = this.getAction();
        FriendlyAction desired;

        if (synced.loop)
        {
            // Squared horizontal speed above 0.0009 means faster than 0.03 blocks per tick, which
            // switches the looping pose from idle to walk.
            double horizontalSpeedSqr = this.getDeltaMovement().x * this.getDeltaMovement().x
                + this.getDeltaMovement().z * this.getDeltaMovement().z;
            desired = horizontalSpeedSqr > 0.0009D ? FriendlyAction.WALK_HEAVY : FriendlyAction.IDLE_MACHINE;
        }
        else
        {
            desired = synced;
        }

        int sequence = this.entityData.get(ACTION_SEQUENCE);
        int visualId = desired.ordinal();
        // Only one-shots compare sequence numbers. Looping poses restart only when the chosen
        // visual action changes.
        boolean specialRestart = !synced.loop && sequence != this.lastClientSequence;

        // Restart only when the visual action changes, or when a one-shot sends a new sequence;
        // restarting a looping pose every tick would make it jerk.
        if (visualId != this.lastClientVisualAction || specialRestart)
        {
            this.actionAnimationState.stop();
            // A client that sees a one-shot late starts the animation back in time. If the action
            // began 20 ticks ago, the state starts at tickCount - 20 and shows the pose one second
            // in. Looping poses always start fresh.
            int elapsedTicks = synced.loop ? 0 : Math.max(0, (int)(this.level().getGameTime() - this.entityData.get(ACTION_START)));
            this.actionAnimationState.start(Math.max(0, this.tickCount - elapsedTicks));
            this.clientVisualAction = desired;
            this.lastClientVisualAction = visualId;
            this.lastClientSequence = sequence;
        }
    }

    @Override
    public InteractionResult mobInteract(Player player, InteractionHand hand)
    {
        ItemStack held = player.getItemInHand(hand);
        // Off-hand clicks and clicks on a dead mech go to the vanilla handling untouched.
        if (hand != InteractionHand.MAIN_HAND || !this.isAlive())
            return super.mobInteract(player, hand);

        // Any player can tame an untamed mech with an empty main hand, with no item or chance
        // roll. The client returns success too so the hand swings at once.
        if (!this.isTame() && held.isEmpty())
        {
            if (!this.level().isClientSide())
            {
                this.setOwnerUUID(player.getUUID());
                this.setTame(true, true);
                this.setOrderedToSit(false);
                this.level().broadcastEntityEvent(this, (byte)7);
                if (this.level() instanceof ServerLevel serverLevel)
                {
                    serverLevel.sendParticles(ParticleTypes.HEART, this.getX(), this.getY() + 6.0D, this.getZ(), 8, 1.5D, 1.5D, 1.5D, 0.08D);
                }
            }
            return InteractionResult.sidedSuccess(this.level().isClientSide());
        }

        // Once tamed, non-owners get PASS and cannot sit, mount or otherwise command it.
        if (!this.isOwnedBy(player))
            return InteractionResult.PASS;

        // Sneaking with an empty hand toggles sitting and never mounts, because this branch
        // returns before the mount branch.
        if (player.isSecondaryUseActive() && held.isEmpty())
        {
            if (!this.level().isClientSide())
            {
                boolean sit = !this.isOrderedToSit();
                this.setOrderedToSit(sit);
                this.getNavigation().stop();
                player.displayClientMessage(Component.literal(sit ? "MECHA GIGA: HOLD POSITION" : "MECHA GIGA: FOLLOW"), true);
            }
            return InteractionResult.sidedSuccess(this.level().isClientSide());
        }

        // An empty hand mounts only when no one is already riding. canAddPassenger also limits the
        // mech to a single player.
        if (held.isEmpty() && !this.isVehicle())
        {
            if (!this.level().isClientSide())
            {
                this.setOrderedToSit(false);
                // Controls are printed only if mounting actually succeeded.
                boolean mounted = player.startRiding(this);
                if (mounted && player instanceof ServerPlayer serverPlayer)
                    this.sendMountControls(serverPlayer);
            }
            return InteractionResult.sidedSuccess(this.level().isClientSide());
        }

        // Held items other than empty fall through to the tamable defaults.
        return super.mobInteract(player, hand);
    }

    /**
     * Sends five chat lines listing the key bindings. Only the names are shown; the keys are
     * handled outside this class and reach the mech as attack ids in handleRiderAttack.
     */
    private void sendMountControls(ServerPlayer player)
    {
        player.sendSystemMessage(Component.literal("=== MECHA GIGANOTOSAURUS CONTROLS ==="));
        player.sendSystemMessage(Component.literal("W/A/S/D - MOVE | MOUSE - AIM"));
        player.sendSystemMessage(Component.literal("X - BITE | G - OMEGA | B - TWIN | V - AUTO ATTACK | H - BUILDER MODE"));
        player.sendSystemMessage(Component.literal("SHIFT - DISMOUNT | F5 - THIRD PERSON"));
        player.sendSystemMessage(Component.literal("CAMERA: MOUSE WHEEL = DISTANCE | ARROWS = HEIGHT / SIDE"));
    }

    @Override
    protected boolean canAddPassenger(Entity passenger)
    {
        // Only players can ride, and only one at a time.
        return passenger instanceof Player && this.getPassengers().isEmpty();
    }

    @Nullable
    public LivingEntity getControllingPassenger()
    {
        // The first passenger controls movement when it is a living entity. With no passenger this
        // returns null.
        Entity passenger = this.getFirstPassenger();
        return passenger instanceof LivingEntity living ? living : null;
    }

    @Override
    protected void positionRider(Entity passenger, Entity.MoveFunction moveFunction)
    {
        if (!this.hasPassenger(passenger))
            return;

        Vec3 seat = this.riderSeatPosition();
        // The rider is placed at the rotated seat plus the 1.0625 offset and a further 0.15, so
        // the seat height tracks the model point at every yaw.
        moveFunction.accept(passenger, seat.x, seat.y + RIDER_WORLD_Y_OFFSET + 0.15D, seat.z);

        if (passenger instanceof LivingEntity living)
        {
            // Copying the body yaw keeps the rider's body turned with the mech instead of lagging
            // behind.
            living.yBodyRotO = this.yBodyRotO;
            living.yBodyRot = this.yBodyRot;
        }
    }

    private Vec3 riderSeatPosition()
    {
        // Rotate the model-local seat point so the rider follows the facing yaw
        // instead of floating at a static world offset.
        double yaw = Math.toRadians(this.getYRot());
        double sin = Math.sin(yaw);
        double cos = Math.cos(yaw);
        double localX = RIDER_SEAT_X;
        double localY = RIDER_SEAT_Y - MODEL_ROOT_Y;
        double localZ = RIDER_SEAT_Z;
        double worldX = (-cos * localX + sin * localZ) * MODEL_UNIT;
        double worldZ = (-sin * localX - cos * localZ) * MODEL_UNIT;
        return this.position().add(worldX, localY * MODEL_UNIT, worldZ);
    }

    @Override
    public void travel(Vec3 travelVector)
    {
        LivingEntity rider = this.getControllingPassenger();
        // Without a living player in control, or once dead, vanilla AI movement applies.
        if (!this.isAlive() || !(rider instanceof Player player))
        {
            super.travel(travelVector);
            return;
        }

        // The mech snaps its body and head to the rider's yaw every tick, so steering comes
        // entirely from the mouse.
        this.setYRot(player.getYRot());
        this.yBodyRot = this.getYRot();
        this.yHeadRot = this.getYRot();

        // Sideways input is scaled to 55% and backward input to 45%; forward input keeps full
        // strength.
        float strafe = player.xxa * 0.55F;
        float forward = player.zza;
        if (forward < 0.0F) forward *= 0.45F;

        // Bite and laser one-shots keep mounted movement; every other one-shot locks it.
        FriendlyAction action = this.getAction();
        // Roar, hurt, extinction and death freeze mounted movement while they play; idle, walk,
        // bite and both beams allow it.
        boolean canMove = action.loop
            || action == FriendlyAction.BITE
            || action == FriendlyAction.OMEGA_MAW_CANNON
            || action == FriendlyAction.TWIN_REACTOR_SWEEP;
        if (!canMove)
        {
            strafe = 0.0F;
            forward = 0.0F;
        }

        // With the base 0.32 movement speed, mounted speed is 0.384 before any attribute
        // modifiers.
        this.setSpeed((float)this.getAttributeValue(Attributes.MOVEMENT_SPEED) * 1.2F);
        // Let vanilla mob riding handle gravity, terrain drop, Y collision and stepping.
        super.travel(new Vec3(strafe, travelVector.y, forward));
    }

    public void handleRiderAttack(ServerPlayer rider, int attackId)
    {
        // Ignores calls from clients, from players not riding this mech, from non-owners and when
        // dead, so a stray packet cannot fire weapons.
        if (this.level().isClientSide() || rider == null || rider.getVehicle() != this || !this.isAlive() || !this.isOwnedBy(rider))
            return;

        // Id 2 toggles mounted auto attack. Toggles run even during a one-shot because they come
        // before the looping-action gate.
        if (attackId == 2)
        {
            boolean enabled = !this.isAutoAttackEnabled();
            this.entityData.set(AUTO_ATTACK, enabled);
            this.currentWeaponTarget = null;
            this.autoAttackScanCooldown = 0;
            this.automaticMeleeCooldown = 0;
            // Turning auto attack on schedules the first automatic laser one second later instead
            // of instantly.
            if (enabled) this.automaticLaserDelay = 20;
            rider.displayClientMessage(Component.literal(enabled ? "AUTO ATTACK: ON" : "AUTO ATTACK: OFF"), true);
            if (enabled) this.playSound(resolveMechaSound("mechagiganotosaurusroar", SoundEvents.RAVAGER_ROAR), 4.5F, 0.95F);
            return;
        }

        // Id 3 toggles Builder Mode and resets its throttle so the first pass runs within two
        // ticks.
        if (attackId == 3)
        {
            boolean enabled = !this.isTerrainLevelingEnabled();
            this.entityData.set(TERRAIN_LEVELING, enabled);
            this.terrainLevelTick = 0;
            this.lastTerrainLevelPos = null;
            rider.displayClientMessage(Component.literal(enabled ? "BUILDER MODE: ON" : "BUILDER MODE: OFF"), true);
            return;
        }

        // The remaining commands are ignored while any one-shot plays, including the mech's own
        // bite.
        if (!this.getAction().loop)
            return;

        // Id 4 is a manual bite sharing the automatic bite cooldown. It clears the weapon target
        // so the bite lands where the rider faces, not on a guided target.
        if (attackId == 4)
        {
            if (this.automaticMeleeCooldown > 0)
            {
                this.sendCooldown(rider, "BITE", this.automaticMeleeCooldown);
                return;
            }
            this.automaticMeleeCooldown = AUTO_BITE_COOLDOWN_TICKS;
            this.setYRot(rider.getYRot());
            this.yBodyRot = this.getYRot();
            this.yHeadRot = this.getYRot();
            this.currentWeaponTarget = null;
            this.beginAction(FriendlyAction.BITE);
            return;
        }

        // Manual beams clear the weapon target so riderAimEnd follows the rider's look direction.
        // Any id besides 0 to 4 only clears the target and does nothing else.
        this.currentWeaponTarget = null;
        if (attackId == 0)
        {
            // On cooldown the rider gets a HUD message and nothing starts. Ready weapons reset
            // their cooldown before the action begins.
            if (this.omegaCooldown > 0) { this.sendCooldown(rider, "OMEGA", this.omegaCooldown); return; }
            this.omegaCooldown = OMEGA_COOLDOWN_TICKS;
            this.beginAction(FriendlyAction.OMEGA_MAW_CANNON);
        }
        else if (attackId == 1)
        {
            if (this.twinCooldown > 0) { this.sendCooldown(rider, "TWIN", this.twinCooldown); return; }
            this.twinCooldown = TWIN_COOLDOWN_TICKS;
            this.beginAction(FriendlyAction.TWIN_REACTOR_SWEEP);
        }
    }

    private void tickTerrainLevelingMode()
    {
        // Runs only on the server with a rider aboard and Builder Mode on. tick clears the mode on
        // dismount anyway.
        if (this.level().isClientSide() || !this.isVehicle() || !this.isTerrainLevelingEnabled())
            return;

        // Counts to TERRAIN_LEVEL_INTERVAL and resets, giving at most one pass every second tick.
        this.terrainLevelTick++;
        if (this.terrainLevelTick < TERRAIN_LEVEL_INTERVAL)
            return;
        this.terrainLevelTick = 0;
        BlockPos current = this.blockPosition();
        // While standing still, passes repeat only once in each run of 10 ticks.
        if (this.lastTerrainLevelPos != null && current.equals(this.lastTerrainLevelPos) && this.tickCount % 10 >= TERRAIN_LEVEL_INTERVAL)
            return;
        // An immutable copy is stored because blockPosition may hand back a mutable position.
        this.lastTerrainLevelPos = current.immutable();
        this.levelTerrainForPassage();
    }

    /**
     * Returns how many blocks it removed. The body square is cleared first so the mech always
     * frees its own footprint before the lane ahead uses up the change cap.
     */
    private int levelTerrainForPassage()
    {
        if (!(this.level() instanceof ServerLevel serverLevel))
            return 0;

        // Every column starts at the feet block, so the ground below the mech is never dug out.
        int feetY = Mth.floor(this.getY());
        int changed = 0;

        // 1) Clear the body footprint.
        int centerX = Mth.floor(this.getX());
        int centerZ = Mth.floor(this.getZ());
        // The body square is 13 by 13 columns, each 13 tall: 2197 positions, within the
        // 2600-change cap.
        for (int dx = -TERRAIN_BODY_CLEAR_RADIUS; dx <= TERRAIN_BODY_CLEAR_RADIUS; ++dx)
        {
            for (int dz = -TERRAIN_BODY_CLEAR_RADIUS; dz <= TERRAIN_BODY_CLEAR_RADIUS; ++dz)
            {
                for (int y = feetY; y <= feetY + TERRAIN_CLEAR_ABOVE; ++y)
                {
                    // The cap is checked before each block, so a pass removes at most 2600 blocks
                    // and leaves the rest for a later pass.
                    if (changed >= TERRAIN_MAX_CHANGES_PER_PASS) return changed;
                    BlockPos pos = new BlockPos(centerX + dx, y, centerZ + dz);
                    BlockState state = serverLevel.getBlockState(pos);
                    if (state.isAir() || !this.canTerrainLevelBlock(pos, state)) continue;
                    // Flag 3 both notifies neighbouring blocks and sends the change to clients.
                    serverLevel.setBlock(pos, Blocks.AIR.defaultBlockState(), 3);
                    changed++;
                }
            }
        }

        // 2) Clear a wide forward lane. This removes normal vegetation and terrain,
        // but never bedrock, protected technical blocks or blocks with block entities.
        Vec3 forward = this.flatLook();
        Vec3 right = this.flatRight();
        // Ten rows straight ahead along flatLook, each 13 columns wide across flatRight. Columns
        // are floored to block coordinates, so at diagonal yaws neighbouring samples can fall in
        // the same block.
        for (int f = 1; f <= TERRAIN_LEVEL_FORWARD; ++f)
        {
            Vec3 rowCenter = this.position().add(forward.scale(f));
            for (int side = -TERRAIN_LEVEL_RADIUS; side <= TERRAIN_LEVEL_RADIUS; ++side)
            {
                Vec3 column = rowCenter.add(right.scale(side));
                int x = Mth.floor(column.x);
                int z = Mth.floor(column.z);
                for (int y = feetY; y <= feetY + TERRAIN_CLEAR_ABOVE; ++y)
                {
                    if (changed >= TERRAIN_MAX_CHANGES_PER_PASS) return changed;
                    BlockPos pos = new BlockPos(x, y, z);
                    BlockState state = serverLevel.getBlockState(pos);
                    if (state.isAir() || !this.canTerrainLevelBlock(pos, state)) continue;
                    serverLevel.setBlock(pos, Blocks.AIR.defaultBlockState(), 3);
                    changed++;
                }
            }
        }

        return changed;
    }

    private boolean canTerrainLevelBlock(BlockPos pos, BlockState state)
    {
        // Air is refused here as well as by the callers, so the method stands alone as a full
        // check.
        if (state.isAir()) return false;
        if (state.is(Blocks.BEDROCK) || state.is(Blocks.BARRIER)
            || state.is(Blocks.END_PORTAL_FRAME) || state.is(Blocks.END_PORTAL) || state.is(Blocks.END_GATEWAY)
            || state.is(Blocks.COMMAND_BLOCK) || state.is(Blocks.CHAIN_COMMAND_BLOCK) || state.is(Blocks.REPEATING_COMMAND_BLOCK)
            || state.is(Blocks.STRUCTURE_BLOCK) || state.is(Blocks.JIGSAW))
            return false;
        // Any block with a block entity, such as chests or furnaces, is kept so its contents are
        // not destroyed.
        if (state.hasBlockEntity()) return false;
        // Blocks with a negative destroy speed cannot be broken by players and are kept. Every
        // other ordinary block, including stone and ore, is removed.
        return state.getDestroySpeed(this.level(), pos) >= 0.0F;
    }

    private void sendCooldown(ServerPlayer rider, String weapon, int ticks)
    {
        // Dividing ticks by 2 gives tenths of a second at 20 ticks per second. A 100-tick cooldown
        // shows as 50 tenths, "5.0s", and 35 ticks rounds up to 18 tenths, "1.8s".
        int tenths = (int)Math.ceil(ticks / 2.0D);
        rider.displayClientMessage(Component.literal(weapon + " cooldown: " + (tenths / 10.0D) + "s"), true);
    }

    private void tickAutonomousCombat()
    {
        // Autonomous fighting happens only when unridden and not sitting. Mounted combat is
        // handled by tickAutoAttackMode.
        if (this.level().isClientSide() || this.isVehicle() || this.isOrderedToSit())
            return;

        FriendlyAction action = this.getAction();
        // While a beam is firing at a guided target, the target is refreshed and faced every tick.
        // If neither muzzle of that weapon can see it, the beam is cancelled to idle at once.
        if (action == FriendlyAction.OMEGA_MAW_CANNON || action == FriendlyAction.TWIN_REACTOR_SWEEP)
        {
            // Once a beam has a clear line, it stays committed until the line is blocked
            // or the beam action finishes.
            if (this.validAutonomousCombatTarget(this.currentWeaponTarget))
            {
                LivingEntity weaponTarget = this.currentWeaponTarget;
                this.setTarget(weaponTarget);
                if (!this.hasClearAutomaticLaserLine(weaponTarget, action))
                {
                    this.currentWeaponTarget = null;
                    this.beginAction(FriendlyAction.IDLE_MACHINE);
                    return;
                }
                this.faceAutomaticWeaponTarget(weaponTarget);
            }
            return;
        }

        // Roar, extinction and bite only keep facing their target. They never cancel early, since
        // their hits are timed area checks.
        if (action == FriendlyAction.ROAR || action == FriendlyAction.EXTINCTION_PROTOCOL || action == FriendlyAction.BITE)
        {
            if (this.validAutonomousCombatTarget(this.currentWeaponTarget))
            {
                this.setTarget(this.currentWeaponTarget);
                this.faceAutomaticWeaponTarget(this.currentWeaponTarget);
            }
            return;
        }

        // Hurt and death end the method here, so no new decision is made until the mech returns to
        // a looping action.
        if (!action.loop)
            return;

        LivingEntity target = this.getTarget();
        if (!this.validAutonomousCombatTarget(target))
        {
            // When the current target is invalid, a new scan runs at most every 10 ticks, because
            // tick decrements this counter before this method runs.
            if (this.autonomousTargetScanCooldown > 0)
                return;
            this.autonomousTargetScanCooldown = 10;
            // No previous hurt-by/owner-hurt target is required: lock the nearest
            // hostile with a clear line of sight.
            target = this.acquireRaiderausStyleAutonomousTarget();
            if (target == null)
                return;
            this.setTarget(target);
        }

        // Even with a valid target, an attack is chosen at most every 10 ticks, so the random
        // rolls below happen about twice a second.
        if (this.autonomousCombatDecisionCooldown > 0)
            return;
        this.autonomousCombatDecisionCooldown = AUTONOMOUS_COMBAT_DECISION_INTERVAL;

        // distance is 3D and drives the roar and laser ranges. horizontalDistance ignores height
        // so a target directly beneath counts as under the body.
        double distance = this.distanceTo(target);
        double horizontalDistance = this.horizontalDistanceTo(target);
        int nearbyEnemies = this.countNearbyAutonomousEnemies(15.0D);

        // Area pressure first, then the line attacks.
        if (this.autonomousExtinctionCooldown <= 0
            && (horizontalDistance <= AUTONOMOUS_UNDERBODY_RADIUS || nearbyEnemies >= 3)
            && this.random.nextFloat() < 0.42F)
        {
            // Extinction needs its cooldown free, a target within 9.5 blocks horizontally or at
            // least 3 enemies within 15, and a 42% roll. When chosen it locks the target and takes
            // priority over roar and lasers.
            this.currentWeaponTarget = target;
            this.autonomousExtinctionCooldown = AUTONOMOUS_EXTINCTION_COOLDOWN_TICKS;
            this.beginAction(FriendlyAction.EXTINCTION_PROTOCOL);
            return;
        }

        // Roar fires within 20 blocks when at least 2 enemies are near, or otherwise on a 28%
        // roll, and then waits 180 ticks.
        if (this.autonomousRoarCooldown <= 0
            && distance <= 20.0D
            && (nearbyEnemies >= 2 || this.random.nextFloat() < 0.28F))
        {
            this.currentWeaponTarget = target;
            this.autonomousRoarCooldown = AUTONOMOUS_ROAR_COOLDOWN_TICKS;
            this.beginAction(FriendlyAction.ROAR);
            return;
        }

        // Lasers are skipped for targets closer than 14 blocks and while the shared laser delay
        // runs. The MeleeAttackGoal covers that close range.
        if (distance < AUTONOMOUS_LASER_MIN_RANGE || this.automaticLaserDelay > 0)
            return;

        // The delay is set only when a beam actually started, so a blocked line is retried on the
        // next decision tick.
        if (this.tryStartAutomaticLaser(target, false))
        {
            // Independent autonomous pacing.
            this.automaticLaserDelay = AUTONOMOUS_LASER_MIN_GAP_TICKS + this.random.nextInt(AUTONOMOUS_LASER_RANDOM_GAP_TICKS + 1);
        }
    }

    private LivingEntity acquireRaiderausStyleAutonomousTarget()
    {
        // The search box reaches 96 blocks sideways and 64 up and down from the mech's own box.
        AABB searchBox = this.getBoundingBox().inflate(AUTO_ATTACK_SCAN_RANGE, 64.0D, AUTO_ATTACK_SCAN_RANGE);
        LivingEntity best = null;
        double bestDistance = Double.MAX_VALUE;
        // Only entities passing isRaiderausStyleEnemy and having a clear mouth or body line are
        // kept, so a nearby enemy behind a wall is passed over for a farther visible one.
        List<LivingEntity> candidates = this.level().getEntitiesOfClass(LivingEntity.class, searchBox,
            candidate -> candidate != null
                && candidate.isAlive()
                && candidate != this
                && !this.isAlliedTo(candidate)
                && this.isRaiderausStyleEnemy(candidate)
                && this.hasClearAutonomousCombatLine(candidate));

        // Picks the smallest squared distance. Ties keep the first candidate the level returns. An
        // empty list gives null.
        for (LivingEntity candidate : candidates)
        {
            double distance = this.distanceToSqr(candidate);
            if (distance < bestDistance)
            {
                bestDistance = distance;
                best = candidate;
            }
        }
        return best;
    }

    private boolean validAutonomousCombatTarget(LivingEntity target)
    {
        if (target == null || !target.isAlive() || target == this || this.isAlliedTo(target))
            return false;
        // Players are valid only outside creative and spectator. The owner never reaches this
        // check because isAlliedTo rejects them first.
        if (target instanceof Player player)
            return !player.isCreative() && !player.isSpectator();
        return true;
    }

    private boolean tryStartAutomaticLaser(LivingEntity target, boolean mountedAuto)
    {
        // Only a looping action may start a laser, so this never interrupts a one-shot.
        if (target == null || !target.isAlive() || this.isAlliedTo(target) || !this.getAction().loop)
            return false;

        double distance = this.distanceTo(target);
        // The autonomous path turns the mech first so the pod and mouth positions used for the
        // line tests match the direction it will fire. Mounted auto attack leaves the rider's
        // heading alone.
        if (!mountedAuto)
        {
            // Line the dinosaur up with the target before checking the beam paths.
            this.faceAutomaticWeaponTarget(target);
        }

        // Reactor pods are preferred close, the mouth cannon at longer range. If the
        // preferred option is unavailable, use whichever weapon is ready with a clear line.
        boolean preferTwin = distance <= 46.0D;
        boolean twinClear = this.hasClearAutomaticLaserLine(target, FriendlyAction.TWIN_REACTOR_SWEEP);
        boolean omegaClear = this.hasClearAutomaticLaserLine(target, FriendlyAction.OMEGA_MAW_CANNON);

        if (preferTwin && twinClear && this.twinCooldown <= 0)
        {
            this.currentWeaponTarget = target;
            this.twinCooldown = TWIN_COOLDOWN_TICKS;
            this.beginAction(FriendlyAction.TWIN_REACTOR_SWEEP);
            return true;
        }

        if (!preferTwin && omegaClear && this.omegaCooldown <= 0)
        {
            this.currentWeaponTarget = target;
            this.omegaCooldown = OMEGA_COOLDOWN_TICKS;
            this.beginAction(FriendlyAction.OMEGA_MAW_CANNON);
            return true;
        }

        if (omegaClear && this.omegaCooldown <= 0)
        {
            this.currentWeaponTarget = target;
            this.omegaCooldown = OMEGA_COOLDOWN_TICKS;
            this.beginAction(FriendlyAction.OMEGA_MAW_CANNON);
            return true;
        }

        if (twinClear && this.twinCooldown <= 0)
        {
            this.currentWeaponTarget = target;
            this.twinCooldown = TWIN_COOLDOWN_TICKS;
            this.beginAction(FriendlyAction.TWIN_REACTOR_SWEEP);
            return true;
        }

        return false;
    }

    private boolean hasClearAutonomousCombatLine(LivingEntity target)
    {
        if (target == null || !target.isAlive())
            return false;
        // The body origin sits min(11.5 * 0.48, 5.5) = 5.5 blocks above the feet, giving a second
        // viewpoint when the snout is blocked.
        Vec3 bodyOrigin = this.position().add(0.0D, Math.min(this.getBbHeight() * 0.48D, 5.5D), 0.0D);
        // A target counts as visible when either the mouth or the body origin can see some body
        // point within 96 blocks.
        return this.findClearAimPoint(this.mouthPosition(), target, AUTO_ATTACK_SCAN_RANGE) != null
            || this.findClearAimPoint(bodyOrigin, target, AUTO_ATTACK_SCAN_RANGE) != null;
    }

    private boolean hasClearAutomaticLaserLine(LivingEntity target, FriendlyAction action)
    {
        if (target == null || !target.isAlive())
            return false;

        if (action == FriendlyAction.OMEGA_MAW_CANNON)
        {
            // The mouth cannon's range here matches its 96-block beam in tickOmegaMawCannon.
            return this.findClearAimPoint(this.mouthPosition(), target, AUTO_ATTACK_SCAN_RANGE) != null;
        }

        if (action == FriendlyAction.TWIN_REACTOR_SWEEP)
        {
            // The reactor pods can fire from either side, so a blocked first side does
            // not prevent a clean second side.
            return this.findClearAimPoint(this.leftPodPosition(), target, 86.0D) != null
                || this.findClearAimPoint(this.rightPodPosition(), target, 86.0D) != null;
        }

        // Actions that are not beams never have a laser line.
        return false;
    }

    @Nullable
    private Vec3 findClearAimPoint(Vec3 start, LivingEntity target, double range)
    {
        if (start == null || target == null || !target.isAlive())
            return null;

        AABB box = target.getBoundingBox();
        double cx = (box.minX + box.maxX) * 0.5D;
        double cz = (box.minZ + box.maxZ) * 0.5D;
        // Height is at least 0.1 so a flat or zero-height box still yields four distinct sample
        // points.
        double height = Math.max(0.1D, box.maxY - box.minY);
        // Sample points run chest, upper chest, head and legs, so the first visible one returned
        // prefers centre mass.
        Vec3[] points = new Vec3[]{
            new Vec3(cx, box.minY + height * 0.50D, cz),
            new Vec3(cx, box.minY + height * 0.68D, cz),
            new Vec3(cx, box.minY + height * 0.82D, cz),
            new Vec3(cx, box.minY + height * 0.28D, cz)
        };

        double rangeSqr = range * range;
        for (Vec3 point : points)
        {
            // Points beyond range are skipped, not clamped, so a target whose centre is out of
            // range gives null even if part of its box is close.
            if (start.distanceToSqr(point) > rangeSqr)
                continue;
            if (this.isBlockLineClear(start, point))
                return point;
        }
        return null;
    }

    private boolean isBlockLineClear(Vec3 start, Vec3 end)
    {
        // Only block collision shapes block the line; fluids and entities are ignored, so water
        // and other mobs never block a beam.
        BlockHitResult hit = this.level().clip(new ClipContext(start, end,
            ClipContext.Block.COLLIDER,
            ClipContext.Fluid.NONE,
            this));
        return hit.getType() == HitResult.Type.MISS;
    }

    private void faceAutomaticWeaponTarget(LivingEntity target)
    {
        if (target == null)
            return;
        double dx = target.getX() - this.getX();
        double dz = target.getZ() - this.getZ();
        // Closer than 0.01 blocks horizontally there is no stable direction, so the current
        // heading is kept.
        if (dx * dx + dz * dz < 0.0001D)
            return;

        // Converts a world direction to Minecraft yaw: a target straight along +Z gives atan2(1,
        // 0) = 90 degrees, minus 90 = yaw 0, which is the direction flatLook returns for yaw 0.
        float yaw = (float)(Math.toDegrees(Math.atan2(dz, dx)) - 90.0D);
        this.setYRot(yaw);
        this.yBodyRot = yaw;
        this.yHeadRot = yaw;
        // The previous-tick rotations are moved 35% of the way toward the new yaw instead of
        // snapped, so clients interpolate a quick turn rather than a one-frame jump.
        this.yBodyRotO = Mth.rotLerp(0.35F, this.yBodyRotO, yaw);
        this.yHeadRotO = Mth.rotLerp(0.35F, this.yHeadRotO, yaw);
        this.getLookControl().setLookAt(target, 90.0F, 90.0F);
    }

    private void tickAutoAttackMode()
    {
        // Runs only when ridden, enabled and in a looping action. An owner check on the rider
        // follows.
        if (this.level().isClientSide() || !this.isVehicle() || !this.isAutoAttackEnabled() || !this.getAction().loop)
            return;

        LivingEntity rider = this.getControllingPassenger();
        if (!(rider instanceof Player player) || !this.isOwnedBy(player))
            return;

        // The counter is reset to 8 and counted down here, so target scans and attack choices
        // happen every ninth tick.
        if (this.autoAttackScanCooldown > 0)
        {
            this.autoAttackScanCooldown--;
            return;
        }
        this.autoAttackScanCooldown = AUTO_ATTACK_SCAN_INTERVAL;

        LivingEntity target = this.acquireAutoAttackTarget();
        if (target == null)
            return;

        double distance = this.distanceTo(target);
        // Within 11 blocks only a bite is considered. If the bite cooldown runs or sight is
        // blocked, no laser is tried either.
        if (distance <= AUTO_BITE_RANGE)
        {
            if (this.automaticMeleeCooldown <= 0 && this.hasLineOfSight(target))
                this.performMountedAutoBite(target);
            return;
        }

        if (this.automaticLaserDelay > 0)
            return;

        // After a successful mounted laser the next one waits 160 to 240 ticks.
        if (this.tryStartAutomaticLaser(target, true))
            this.automaticLaserDelay = AUTO_LASER_MIN_GAP_TICKS + this.random.nextInt(AUTO_LASER_RANDOM_GAP_TICKS + 1);
    }

    private void performMountedAutoBite(LivingEntity target)
    {
        // The target is checked again because a bite started from here could otherwise begin
        // against an entity that moved out of reach.
        if (target == null || !target.isAlive() || this.isAlliedTo(target) || this.distanceTo(target) > AUTO_BITE_RANGE)
            return;

        this.automaticMeleeCooldown = AUTO_BITE_COOLDOWN_TICKS;
        this.currentWeaponTarget = target;
        this.beginAction(FriendlyAction.BITE);
    }

    @Nullable
    private LivingEntity acquireAutoAttackTarget()
    {
        LivingEntity current = this.getTarget();
        // The current target is kept while it stays valid, so auto attack does not switch between
        // enemies every scan.
        if (this.validAutoAttackTarget(current))
            return current;

        LivingEntity best = null;
        // The starting best distance equals the squared scan radius, so corner entities inside the
        // search box but beyond 96 blocks are never chosen.
        double bestDistance = AUTO_ATTACK_SCAN_RANGE * AUTO_ATTACK_SCAN_RANGE;
        AABB area = this.getBoundingBox().inflate(AUTO_ATTACK_SCAN_RANGE, 64.0D, AUTO_ATTACK_SCAN_RANGE);
        List<LivingEntity> candidates = this.level().getEntitiesOfClass(LivingEntity.class, area,
            candidate -> this.validAutoAttackTarget(candidate) && this.hasClearAutonomousCombatLine(candidate));
        for (LivingEntity candidate : candidates)
        {
            double distance = this.distanceToSqr(candidate);
            if (distance < bestDistance)
            {
                bestDistance = distance;
                best = candidate;
            }
        }

        // The chosen entity becomes the mob's target, which lets validAutoAttackTarget keep it on
        // later scans.
        if (best != null)
            this.setTarget(best);
        return best;
    }

    private boolean validAutoAttackTarget(LivingEntity target)
    {
        // The rider is excluded explicitly in addition to the owner check in isAlliedTo.
        if (target == null || !target.isAlive() || target == this || target == this.getControllingPassenger() || this.isAlliedTo(target))
            return false;
        // A player is attacked only once it is already the mob's target and not in creative or
        // spectator. Scans alone never pick a player.
        if (target instanceof Player player)
            return !player.isCreative() && !player.isSpectator() && this.getTarget() == target;
        // Non-players qualify as enemies by name or by being the current target, so a retaliation
        // target of any kind is kept.
        return this.isRaiderausStyleEnemy(target) || this.getTarget() == target;
    }

    private double horizontalDistanceTo(LivingEntity target)
    {
        // A null target reports the largest distance, so range checks against it always fail.
        if (target == null)
            return Double.MAX_VALUE;
        double dx = target.getX() - this.getX();
        double dz = target.getZ() - this.getZ();
        return Math.sqrt(dx * dx + dz * dz);
    }

    private int countNearbyAutonomousEnemies(double radius)
    {
        // The box reaches only 8 blocks vertically while the horizontal test uses the full radius
        // plus half the entity's width.
        AABB area = this.getBoundingBox().inflate(radius, 8.0D, radius);
        int count = 0;
        for (LivingEntity living : this.level().getEntitiesOfClass(LivingEntity.class, area, this::validAutonomousAreaVictim))
        {
            if (this.horizontalDistanceTo(living) <= radius + living.getBbWidth() * 0.5D)
                count++;
        }
        return count;
    }

    private boolean validAutonomousAreaVictim(LivingEntity entity)
    {
        if (entity == null || !entity.isAlive() || entity == this || entity == this.getControllingPassenger() || this.isAlliedTo(entity))
            return false;
        // Players are never area victims, so roar, extinction and unmounted bites do not hurt any
        // player.
        if (entity instanceof Player)
            return false;
        // Besides named enemies, the current AI target and weapon target count, so any mob the
        // mech is fighting is hit by its area attacks.
        return this.isRaiderausStyleEnemy(entity) || entity == this.getTarget() || entity == this.currentWeaponTarget;
    }

    private void tickCombatActionEvents()
    {
        if (this.level().isClientSide()) return;

        FriendlyAction action = this.getAction();
        // Hits happen on exact ticks of the action, so each fires once per action.
        int t = this.actionTicks();
        switch (action)
        {
            case BITE -> {
                if (t == 9)
                {
                    // With the base 26 attack damage the bite deals 32.5, or 113.75 while raging.
                    float damage = (float)this.getAttributeValue(Attributes.ATTACK_DAMAGE) * 1.25F;
                    this.hitBiteArc(22.0D, 0.30D, damage, 2.25D);
                }
            }
            case ROAR -> {
                // The roar sound plays at tick 4 and the 18-block shockwave lands at tick 16.
                if (t == 4) this.playSound(resolveMechaSound("mechagiganotosaurusroar", SoundEvents.RAVAGER_ROAR), 4.5F, 0.92F);
                if (t == 16) this.hitCombatSphere(this.combatBodyCenter(), 18.0D, 18.0F, 3.4D, 0.9D);
            }
            case EXTINCTION_PROTOCOL -> {
                Vec3 right = this.flatRight();
                // Two side stomps 2.6 blocks either side of centre at ticks 31 and 44, each
                // hitting 10.5 blocks for 55, then the full blast at tick 53.
                if (t == 31) this.hitCombatSphere(this.position().add(right.scale(-2.6D)).add(0.0D, 1.0D, 0.0D), 10.5D, 55.0F, 3.0D, 1.0D);
                if (t == 44) this.hitCombatSphere(this.position().add(right.scale(2.6D)).add(0.0D, 1.0D, 0.0D), 10.5D, 55.0F, 3.0D, 1.0D);
                if (t == 53) this.extinctionCombatBlast();
            }
            default -> {}
        }
    }

    private Vec3 combatBodyCenter()
    {
        // For the 11.5-tall box the centre is min(3.91, 4.0) = 3.91 blocks above the feet.
        return this.position().add(0.0D, Math.min(this.getBbHeight() * 0.34D, 4.0D), 0.0D);
    }

    private boolean validBiteVictim(LivingEntity entity)
    {
        // Mounted bites use beam rules, which include survival players that are not allied.
        // Unmounted bites use the area rules, which never include players.
        if (this.isVehicle())
            return this.validBeamVictim(entity);
        return this.validAutonomousAreaVictim(entity);
    }

    private void hitBiteArc(double range, double minimumDot, float damage, double force)
    {
        // Distances are measured horizontally from a point 3.5 blocks up. The query box spans 22
        // blocks sideways and 12 up or down.
        Vec3 origin = this.position().add(0.0D, 3.5D, 0.0D);
        Vec3 look = this.flatLook();
        AABB area = this.getBoundingBox().inflate(range, 12.0D, range);
        for (LivingEntity entity : this.level().getEntitiesOfClass(LivingEntity.class, area, this::validBiteVictim))
        {
            Vec3 center = entity.getBoundingBox().getCenter();
            Vec3 horizontal = new Vec3(center.x - origin.x, 0.0D, center.z - origin.z);
            double distance = horizontal.length();
            if (distance > range + entity.getBbWidth() * 0.5D)
                continue;

            // Very close targets are caught in all directions. Farther targets
            // still need to be roughly in front of the snout so this does not become a 360 AoE.
            if (distance > 9.5D)
            {
                if (distance < 0.001D)
                    continue;
                // A dot product of 0.30 allows roughly 72 degrees either side of the snout for
                // targets farther than 9.5 blocks.
                double dot = look.dot(horizontal.scale(1.0D / distance));
                if (dot < minimumDot)
                    continue;
            }

            // Knockback is applied only when hurt accepts the damage, so invulnerable or filtered
            // targets are not pushed.
            if (entity.hurt(this.damageSources().mobAttack(this), this.rageDamage(damage)))
            {
                // Pushes away horizontally from the mech with a fixed 0.45 upward lift. A target
                // right on the origin is pushed along the facing instead.
                Vec3 push = entity.position().subtract(this.position()).multiply(1.0D, 0.0D, 1.0D);
                if (push.lengthSqr() < 0.001D)
                    push = look;
                else
                    push = push.normalize();
                // hurtMarked makes the server send the new velocity to clients at once.
                entity.push(push.x * force, 0.45D, push.z * force);
                entity.hurtMarked = true;
            }
        }
    }

    private void hitCombatSphere(Vec3 center, double radius, float damage, double force, double verticalForce)
    {
        // A cube around the centre is queried, then trimmed to a sphere by the distance check
        // below, with half the entity width added as slack.
        AABB area = new AABB(center, center).inflate(radius);
        for (LivingEntity entity : this.level().getEntitiesOfClass(LivingEntity.class, area, this::validAutonomousAreaVictim))
        {
            Vec3 targetCenter = entity.getBoundingBox().getCenter();
            double distance = targetCenter.distanceTo(center);
            if (distance > radius + entity.getBbWidth() * 0.5D)
                continue;

            if (entity.hurt(this.damageSources().mobAttack(this), this.rageDamage(damage)))
            {
                Vec3 push = entity.position().subtract(center).multiply(1.0D, 0.0D, 1.0D);
                if (push.lengthSqr() < 0.001D) push = this.flatLook(); else push = push.normalize();
                entity.push(push.x * force, verticalForce, push.z * force);
                entity.hurtMarked = true;
            }
        }
    }

    private void extinctionCombatBlast()
    {
        // Damage and knockback fall off linearly with 3D distance from the body centre. At 13
        // blocks the fraction is 0.5, giving 66 damage and 3.15 force, before rage.
        Vec3 center = this.combatBodyCenter();
        AABB area = new AABB(center, center).inflate(26.0D);
        for (LivingEntity entity : this.level().getEntitiesOfClass(LivingEntity.class, area, this::validAutonomousAreaVictim))
        {
            Vec3 targetCenter = entity.getBoundingBox().getCenter();
            double distance = targetCenter.distanceTo(center);
            // Unlike the sphere helper, no width slack is added: only entities whose box centre is
            // within 26 blocks are hit.
            if (distance > 26.0D)
                continue;
            float damage = (float)Mth.lerp(Mth.clamp(distance / 26.0D, 0.0D, 1.0D), 90.0D, 42.0D);
            double force = Mth.lerp(Mth.clamp(distance / 26.0D, 0.0D, 1.0D), 4.5D, 1.8D);
            if (entity.hurt(this.damageSources().mobAttack(this), this.rageDamage(damage)))
            {
                Vec3 push = entity.position().subtract(center).multiply(1.0D, 0.0D, 1.0D);
                if (push.lengthSqr() < 0.001D) push = this.flatLook(); else push = push.normalize();
                entity.push(push.x * force, 1.15D, push.z * force);
                entity.hurtMarked = true;
            }
        }
    }

    private void tickRiderWeaponAction()
    {
        // Runs for every beam action whether started by the rider, autonomous combat or mounted
        // auto attack. Only the aim source differs, chosen in riderAimEnd.
        FriendlyAction action = this.getAction();
        if (action == FriendlyAction.OMEGA_MAW_CANNON)
        {
            this.tickOmegaMawCannon(this.actionTicks());
        }
        else if (action == FriendlyAction.TWIN_REACTOR_SWEEP)
        {
            this.tickTwinReactorSweep(this.actionTicks());
        }
    }

    private void tickOmegaMawCannon(int t)
    {
        Vec3 start = this.mouthPosition();

        // Warmup bursts before the beam.
        if (t == 10 || t == 17 || t == 24)
            MechaGiganotosaurusVFXEntity.spawn(this, 0, start, 18, 7.0F);

        if (t >= 29 && t <= 46)
        {
            // Pulses at ticks 29, 32, 35, 38, 41 and 44: six hits of 48 within 4.25 blocks of the
            // beam, 288 total before rage if all connect.
            if ((t - 29) % 3 != 0) return;
            Vec3 end = this.riderAimEnd(start, 96.0D);
            // A null end means the guided target has no visible point, so this pulse is skipped
            // entirely.
            if (end == null) return;
            MechaGiganotosaurusVFXEntity.spawnLine(this, 1, start, end, 7, 2.35F);
            this.damageBeam(start, end, 4.25D, 48.0F);
        }
    }

    private void tickTwinReactorSweep(int t)
    {
        Vec3 leftStart = this.leftPodPosition();
        Vec3 rightStart = this.rightPodPosition();

        // Pod charge effects at ticks 8 and 15, matching podDeployment finishing its opening at
        // tick 8.
        if (t == 8 || t == 15)
        {
            MechaGiganotosaurusVFXEntity.spawn(this, 6, leftStart, 18, 8.0F);
            MechaGiganotosaurusVFXEntity.spawn(this, 6, rightStart, 18, 8.0F);
        }

        if (t >= 21 && t <= 55)
        {
            // Pulses at ticks 21, 24 and so on up to 54, twelve per side, each dealing 36 within
            // 3.25 blocks. Each side checks its own line, so one blocked pod still fires the
            // other.
            if ((t - 21) % 3 != 0) return;
            Vec3 leftEnd = this.riderAimEnd(leftStart, 86.0D);
            Vec3 rightEnd = this.riderAimEnd(rightStart, 86.0D);
            if (leftEnd != null)
            {
                MechaGiganotosaurusVFXEntity.spawnLine(this, 2, leftStart, leftEnd, 5, 1.85F);
                this.damageBeam(leftStart, leftEnd, 3.25D, 36.0F);
            }
            if (rightEnd != null)
            {
                MechaGiganotosaurusVFXEntity.spawnLine(this, 3, rightStart, rightEnd, 5, 1.85F);
                this.damageBeam(rightStart, rightEnd, 3.25D, 36.0F);
            }
        }
    }

    @Nullable
    private Vec3 riderAimEnd(Vec3 start, double range)
    {
        LivingEntity rider = this.getControllingPassenger();

        Vec3 desired;
        // Aim priority is a live, non-allied weapon target, then the rider's eye direction, then
        // straight ahead along the body.
        if (this.currentWeaponTarget != null
            && this.currentWeaponTarget.isAlive()
            && !this.isAlliedTo(this.currentWeaponTarget))
        {
            // Guided beam: aim at a visible body point on the selected target;
            // skip this pulse if none is visible.
            Vec3 clearPoint = this.findClearAimPoint(start, this.currentWeaponTarget, range);
            if (clearPoint == null)
                return null;
            desired = clearPoint;
        }
        else if (rider != null)
        {
            Vec3 eye = rider.getEyePosition();
            Vec3 look = rider.getLookAngle();
            // The point is taken from the rider's eyes, not the muzzle, so the beam converges
            // where the rider is looking up to range blocks away.
            desired = eye.add(look.scale(range));
        }
        else
        {
            desired = start.add(this.flatLook().scale(range));
        }

        // The end is always clipped to the first solid block, so beams stop at walls.
        return this.clipBeam(start, desired);
    }

    private Vec3 clipBeam(Vec3 start, Vec3 desiredEnd)
    {
        BlockHitResult result = this.level().clip(new ClipContext(start, desiredEnd,
            ClipContext.Block.COLLIDER,
            ClipContext.Fluid.NONE,
            this));
        // With no block in the way the requested end is kept. Otherwise the beam stops at the hit
        // position.
        return result.getType() == HitResult.Type.MISS ? desiredEnd : result.getLocation();
    }

    private void damageBeam(Vec3 start, Vec3 end, double radius, float damage)
    {
        // The box around the segment is padded by the radius plus one block, so entities just
        // outside the line are still checked.
        AABB area = new AABB(start, end).inflate(radius + 1.0D);
        List<LivingEntity> victims = this.level().getEntitiesOfClass(LivingEntity.class, area, this::validBeamVictim);
        for (LivingEntity entity : victims)
        {
            Vec3 center = entity.getBoundingBox().getCenter();
            double distance = distanceToSegment(center, start, end);
            // Entities are hit when their box centre lies within the radius plus 35% of their
            // width of the beam segment.
            if (distance > radius + entity.getBbWidth() * 0.35D)
                continue;
            if (entity.hurt(this.damageSources().mobAttack(this), this.rageDamage(damage)))
            {
                // Knockback points away from the muzzle horizontally at a fixed 0.35. A target
                // exactly level with the muzzle horizontally gets damage without a push.
                Vec3 push = center.subtract(start).multiply(1.0D, 0.0D, 1.0D);
                if (push.lengthSqr() > 0.001D)
                {
                    push = push.normalize().scale(0.35D);
                    entity.push(push.x, 0.12D, push.z);
                    entity.hurtMarked = true;
                }
            }
        }
    }

    private boolean validBeamVictim(LivingEntity entity)
    {
        if (entity == null || !entity.isAlive() || entity == this || entity == this.getControllingPassenger() || this.isAlliedTo(entity))
            return false;
        if (entity instanceof Player player)
            return !player.isCreative() && !player.isSpectator();
        // Unlike the area victim rules, any non-allied living entity can be hit by a beam,
        // including survival players.
        return true;
    }

    private static double distanceToSegment(Vec3 p, Vec3 a, Vec3 b)
    {
        // Projects p onto segment a to b and clamps to the ends. For p = (0,1,5), a = origin and b
        // = (0,0,10), t is 0.5 and the distance is 1.
        Vec3 ab = b.subtract(a);
        double lengthSqr = ab.lengthSqr();
        // A zero-length segment is treated as the single point a.
        if (lengthSqr < 0.000001D) return p.distanceTo(a);
        double t = Mth.clamp(p.subtract(a).dot(ab) / lengthSqr, 0.0D, 1.0D);
        return p.distanceTo(a.add(ab.scale(t)));
    }

    private Vec3 flatLook()
    {
        // Uses body yaw, not head yaw: yaw 0 gives (0,0,1) and yaw 90 gives (-1,0,0).
        double yaw = Math.toRadians(this.yBodyRot);
        return new Vec3(-Math.sin(yaw), 0.0D, Math.cos(yaw)).normalize();
    }

    private Vec3 flatRight()
    {
        // A quarter turn of flatLook: for look (0,0,1) this returns (1,0,0). Pod offsets and
        // extinction stomps use it for the sideways axis.
        Vec3 look = this.flatLook();
        return new Vec3(look.z, 0.0D, -look.x);
    }

    private Vec3 modelPoint(double x, double y, double z)
    {
        // Model X mirrors to world X and model -Z points along the facing. At yaw 0 the snout
        // point (0, 157, -165) maps to 0, 12.47 and 15.47 blocks from the feet.
        double yaw = Math.toRadians(this.yBodyRot);
        double sin = Math.sin(yaw);
        double cos = Math.cos(yaw);
        // The root group's Blockbench Y is 24; subtract it so the point is relative to the entity position.
        double localY = y - MODEL_ROOT_Y;
        return this.position().add(
            (-cos * x + sin * z) * MODEL_UNIT,
            localY * MODEL_UNIT,
            (-sin * x - cos * z) * MODEL_UNIT
        );
    }

    private Vec3 rotateAroundY(Vec3 point, Vec3 pivot, double radians)
    {
        // Rotates only in the horizontal plane about the pivot's vertical axis. Height relative to
        // the pivot is unchanged.
        Vec3 d = point.subtract(pivot);
        double c = Math.cos(radians);
        double s = Math.sin(radians);
        double x = d.x * c - d.z * s;
        double z = d.x * s + d.z * c;
        return pivot.add(x, d.y, z);
    }

    private double podDeployment()
    {
        // Pods sit closed during every action other than the twin sweep.
        if (this.getAction() != FriendlyAction.TWIN_REACTOR_SWEEP)
            return 0.0D;
        int t = this.actionTicks();
        // Opens 0.70 blocks over ticks 0 to 8 (0.35 at tick 4), holds through tick 58, then closes
        // over ten ticks to reach zero at tick 68, the action's length.
        if (t < 8) return Mth.lerp(t / 8.0D, 0.0D, 0.70D);
        if (t <= 58) return 0.70D;
        return Mth.lerp(Mth.clamp((t - 58) / 10.0D, 0.0D, 1.0D), 0.70D, 0.0D);
    }

    private double tailSway(int index)
    {
        double horizontalSpeedSqr = this.getDeltaMovement().x * this.getDeltaMovement().x
            + this.getDeltaMovement().z * this.getDeltaMovement().z;
        // Walking sway: segment index i swings 1.3 + 0.72 * i degrees, about 9.9 degrees at the
        // tail tip, with a phase lag per segment that sends a wave down the tail.
        if (this.getAction().loop && horizontalSpeedSqr > 0.0009D)
            return Math.toRadians(Math.sin(this.tickCount * 0.25D - index * 0.48D) * (1.3D + index * 0.72D));
        // Idle sway is slower and smaller, up to 2.6 degrees at index 12. One-shot actions hold
        // the tail still.
        if (this.getAction().loop)
            return Math.toRadians(Math.sin(this.tickCount * 0.08D - index * 0.42D) * (0.45D + index * 0.18D));
        return 0.0D;
    }

    /**
     * Re-places the multipart hitboxes after a server-side recall teleport.
     */
    public void refreshMultipartAfterRecallTeleport()
    {
        // Recomputes all parts from the new position and yaw at once instead of waiting for the
        // next tick.
        this.updateMultipartHitboxes();
    }

    private void updateMultipartHitboxes()
    {
        // Needs all 32 parts, since placement below writes indices 0 to 31 unconditionally.
        if (this.parts == null || this.parts.length < 32) return;

        Vec3 bodyFront = this.modelPoint(0.0D, 126.0D, -34.0D);
        Vec3 bodyMidA = this.modelPoint(0.0D, 126.0D, 10.0D);
        Vec3 bodyMidB = this.modelPoint(0.0D, 126.0D, 55.0D);
        Vec3 bodyRear = this.modelPoint(0.0D, 126.0D, 96.0D);
        Vec3 neck = this.modelPoint(0.0D, 140.0D, -35.0D);
        Vec3 neckUpper = this.modelPoint(0.0D, 153.0D, -61.0D);
        Vec3 head = this.modelPoint(0.0D, 164.0D, -80.0D);
        Vec3 headMid = this.modelPoint(0.0D, 160.0D, -124.0D);
        Vec3 snout = this.modelPoint(0.0D, 157.0D, -165.0D);
        Vec3 jaw = this.modelPoint(0.0D, 150.0D, -162.0D);

        // i walks through parts in creation order, so each place call must stay in the same
        // position as its named part in createParts.
        int i = 0;
        this.parts[i++].place(bodyFront, bodyMidA, 4.05D);
        this.parts[i++].place(bodyMidA, bodyMidB, 4.15D);
        this.parts[i++].place(bodyMidB, bodyRear, 3.70D);
        this.parts[i++].place(neck, neckUpper, 2.65D);
        this.parts[i++].place(neckUpper, head, 2.35D);
        this.parts[i++].place(head, headMid, 2.75D);
        this.parts[i++].place(headMid, snout, 2.30D);
        this.parts[i++].place(this.modelPoint(0.0D, 153.0D, -82.0D), jaw, 2.00D);

        // Arms and legs.
        this.parts[i++].place(this.modelPoint(25.0D, 135.0D, -31.0D), this.modelPoint(34.0D, 114.0D, -48.0D), 1.12D);
        this.parts[i++].place(this.modelPoint(34.0D, 114.0D, -48.0D), this.modelPoint(34.0D, 107.0D, -68.0D), 0.92D);
        this.parts[i++].place(this.modelPoint(-25.0D, 135.0D, -31.0D), this.modelPoint(-34.0D, 114.0D, -48.0D), 1.12D);
        this.parts[i++].place(this.modelPoint(-34.0D, 114.0D, -48.0D), this.modelPoint(-34.0D, 107.0D, -68.0D), 0.92D);
        this.parts[i++].place(this.modelPoint(26.0D, 129.94921D, 72.0D), this.modelPoint(40.0D, 71.94921D, 35.0D), 1.85D);
        this.parts[i++].place(this.modelPoint(40.0D, 71.94921D, 35.0D), this.modelPoint(43.0D, 29.94921D, 70.0D), 1.55D);
        this.parts[i++].place(this.modelPoint(43.0D, 29.94921D, 70.0D), this.modelPoint(44.0D, 10.94921D, 44.0D), 1.30D);
        this.parts[i++].place(this.modelPoint(-26.0D, 129.94921D, 72.0D), this.modelPoint(-40.0D, 71.94921D, 35.0D), 1.85D);
        this.parts[i++].place(this.modelPoint(-40.0D, 71.94921D, 35.0D), this.modelPoint(-43.0D, 29.94921D, 70.0D), 1.55D);
        this.parts[i++].place(this.modelPoint(-43.0D, 29.94921D, 70.0D), this.modelPoint(-44.0D, 10.94921D, 44.0D), 1.30D);

        // Both pods shift sideways by podDeployment in opposite directions, so the reactor
        // hitboxes follow the opening pods during the sweep.
        Vec3 right = this.flatRight();
        double podOut = this.podDeployment();
        this.parts[i++].place(this.modelPoint(24.0D, 157.0D, -4.0D).add(right.scale(-podOut)), this.modelPoint(24.0D, 157.0D, 49.0D).add(right.scale(-podOut)), 1.35D);
        this.parts[i++].place(this.modelPoint(-24.0D, 157.0D, -4.0D).add(right.scale(podOut)), this.modelPoint(-24.0D, 157.0D, 49.0D).add(right.scale(podOut)), 1.35D);

        // Tail path: longer, thinner, with a natural S-curve and sway.
        double[][] coords = new double[][]{
            {0.0D, 127.0D, 96.0D},
            {0.0D, 127.0D, 127.0D},
            {0.0D, 125.0D, 159.0D},
            {1.0D, 121.0D, 193.0D},
            {4.0D, 116.0D, 226.0D},
            {10.0D, 112.0D, 258.0D},
            {20.0D, 111.0D, 289.0D},
            {33.0D, 113.0D, 317.0D},
            {49.0D, 118.0D, 341.0D},
            {65.0D, 124.0D, 361.0D},
            {80.0D, 131.0D, 378.0D},
            {93.0D, 138.0D, 392.0D},
            {103.4D, 143.6D, 403.2D}
        };
        Vec3[] tail = new Vec3[coords.length];
        // Tail points come from 13 model coordinates, giving 12 segments between consecutive
        // points.
        for (int c = 0; c < coords.length; c++) tail[c] = this.modelPoint(coords[c][0], coords[c][1], coords[c][2]);
        Vec3 tailBase = tail[0];
        // Each point swings about the tail base, scaled by c / 12, so the tip moves the full sway
        // angle and points near the base barely move.
        for (int c = 1; c < tail.length; c++)
            tail[c] = this.rotateAroundY(tail[c], tailBase, this.tailSway(c) * (c / 12.0D));

        // Radii shrink from 2.55 to 0.46 blocks toward the tip, one per tail segment.
        double[] radii = new double[]{2.55D,2.38D,2.20D,2.02D,1.82D,1.62D,1.42D,1.22D,1.02D,0.82D,0.64D,0.46D};
        for (int s = 0; s < 12; s++)
            this.parts[i++].place(tail[s], tail[s + 1], radii[s]);
    }

    public Vec3 mouthPosition()
    {
        // Same model point as the snout end of the head hitbox, so beams start at the tip of the
        // collision shape.
        return this.modelPoint(0.0D, 157.0D, -165.0D);
    }

    public Vec3 leftPodPosition()
    {
        // The muzzle is 7 pixels lower than the pod hitbox, and it moves with podDeployment so
        // beam starts track the opened pods.
        return this.modelPoint(24.0D, 150.0D, -8.0D).add(this.flatRight().scale(-this.podDeployment()));
    }

    public Vec3 rightPodPosition()
    {
        return this.modelPoint(-24.0D, 150.0D, -8.0D).add(this.flatRight().scale(this.podDeployment()));
    }


    private void tickRageSystem()
    {
        // Rage is server-owned. Clients only read the synced values.
        if (this.level().isClientSide()) return;

        float healthFloor = this.getMissingHealthRageFloor();
        long endTime = this.entityData.get(RAGE_END_TIME);
        // When the timer runs out, rage drops straight to the missing-health floor rather than
        // decaying, and the hold delay is cleared.
        if (endTime > 0L && this.level().getGameTime() >= endTime)
        {
            this.entityData.set(RAGE_END_TIME, 0L);
            this.entityData.set(RAGE, healthFloor);
            this.rageDecayDelay = 0;
            return;
        }

        // During rage the meter is pinned at 100, written only when it differs so the synced value
        // is not marked dirty every tick.
        if (this.isRaging())
        {
            if (this.entityData.get(RAGE).floatValue() != MAX_RAGE)
                this.entityData.set(RAGE, MAX_RAGE);
            return;
        }

        float rage = this.getRage();
        // The floor is enforced before decay, so healing lowers the floor while any higher rage
        // still decays slowly.
        if (rage < healthFloor)
        {
            rage = healthFloor;
            this.entityData.set(RAGE, rage);
        }

        if (this.rageDecayDelay > 0)
        {
            this.rageDecayDelay--;
            return;
        }

        // Decay never drops below the floor. At 60% health (floor 24) and rage 50, it reaches 24
        // after 104 ticks of decay.
        if (rage > healthFloor)
            this.entityData.set(RAGE, Math.max(healthFloor, rage - RAGE_DECAY_PER_TICK));
    }

    private float getMissingHealthRageFloor()
    {
        float maxHealth = this.getMaxHealth();
        // Zero or negative max health gives no floor, which also prevents a division by zero.
        if (maxHealth <= 0.0F) return 0.0F;
        float missingFraction = 1.0F - Mth.clamp(this.getHealth() / maxHealth, 0.0F, 1.0F);
        return Mth.clamp(missingFraction * RAGE_MISSING_HEALTH_FLOOR_MAX, 0.0F, RAGE_MISSING_HEALTH_FLOOR_MAX);
    }

    private void gainRageFromHealthLost(float healthLost)
    {
        // Gains are ignored during rage, so damage taken while raging neither extends nor restarts
        // it.
        if (this.level().isClientSide() || healthLost <= 0.0F || this.isRaging())
            return;

        this.rageDecayDelay = RAGE_DECAY_DELAY;
        // 100 HP lost adds 12.6 rage. From 90, a 100 HP hit reaches 102.6, is capped at 100, and
        // starts the 400-tick rage.
        float next = Math.min(MAX_RAGE, this.getRage() + healthLost * RAGE_PER_HEALTH_LOST);
        this.entityData.set(RAGE, next);
        if (next >= MAX_RAGE)
        {
            this.entityData.set(RAGE, MAX_RAGE);
            this.entityData.set(RAGE_END_TIME, this.level().getGameTime() + RAGE_DURATION);
            this.playSound(resolveMechaSound("mechagiganotosaurusroar", SoundEvents.RAVAGER_ROAR), 5.5F, 0.80F);
        }
    }

    private float rageDamage(float baseDamage)
    {
        // Zero or negative damage passes through unchanged, so the multiplier never turns a no-op
        // hit into damage.
        if (baseDamage <= 0.0F) return baseDamage;
        return baseDamage * this.getRageDamageMultiplier();
    }

    private boolean isRaiderausStyleEnemy(Entity entity)
    {
        // An entity counts as an enemy if it is the hostile mecha class or its registry id, custom
        // name or class simple name contains one of three substrings, case-insensitive.
        if (entity == null) return false;
        if (entity instanceof MechaGiganotosaurusEntity) return true;
        ResourceLocation id = BuiltInRegistries.ENTITY_TYPE.getKey(entity.getType());
        // A missing registry key becomes the empty text, which contains none of the substrings.
        String typeName = id == null ? "" : id.toString().toLowerCase();
        if (typeName.contains("castaway") || typeName.contains("masked") || typeName.contains("burrower"))
            return true;
        if (entity.hasCustomName() && entity.getCustomName() != null)
        {
            String customName = entity.getCustomName().getString().toLowerCase();
            if (customName.contains("castaway") || customName.contains("masked") || customName.contains("burrower"))
                return true;
        }
        String className = entity.getClass().getSimpleName().toLowerCase();
        return className.contains("castaway") || className.contains("masked") || className.contains("burrower");
    }

    private boolean sameTamedOwner(TamableAnimal other)
    {
        // True only when both are tamed and share a non-null owner UUID, so two wild animals are
        // never treated as sharing an owner.
        return other != null
            && this.isTame()
            && other.isTame()
            && this.getOwnerUUID() != null
            && this.getOwnerUUID().equals(other.getOwnerUUID());
    }

    @Override
    public boolean isAlliedTo(Entity entity)
    {
        if (entity == null) return false;
        // The mech's own VFX entities count as allies, so beam and area checks never hit them.
        if (entity == this || entity instanceof MechaGiganotosaurusVFXEntity) return true;
        if (entity instanceof LivingEntity living && this.isTame() && this.isOwnedBy(living)) return true;
        if (entity instanceof TamableAnimal other && this.sameTamedOwner(other)) return true;
        // Checked before the vanilla team check, so a hostile mecha is never an ally even on the
        // same scoreboard team.
        if (entity instanceof MechaGiganotosaurusEntity) return false;
        return super.isAlliedTo(entity);
    }

    private Entity damageOwner(DamageSource source)
    {
        // Resolves blame as the source's causing entity, then a projectile's owner, then the
        // direct entity, which may be null.
        Entity owner = source.getEntity();
        if (owner != null) return owner;
        Entity direct = source.getDirectEntity();
        if (direct instanceof Projectile p && p.getOwner() != null) return p.getOwner();
        return direct;
    }

    @Override
    public boolean doHurtTarget(Entity target)
    {
        // Vanilla melee only schedules a bite and only while unridden, not sitting and in a
        // looping action. Returning true without damage lets the melee goal reset its timer while
        // hitBiteArc deals the damage at tick 9.
        if (this.isVehicle() || this.isOrderedToSit() || !this.getAction().loop || this.isAlliedTo(target))
            return false;

        if (target instanceof LivingEntity living)
        {
            if (!this.level().isClientSide())
            {
                this.currentWeaponTarget = living;
                this.beginAction(FriendlyAction.BITE);
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hurt(DamageSource source, float amount)
    {
        // Fall damage is ignored here as well as in causeFallDamage.
        if (source.is(DamageTypes.FALL)) return false;

        Entity direct = source.getDirectEntity();
        Entity attacker = this.damageOwner(source);
        // Any damage traced to a player is refused, whether owner or not, so players cannot hurt
        // the mech directly or with their projectiles.
        if (attacker instanceof Player || attacker instanceof ServerPlayer) return false;
        if (attacker != null && (this.isAlliedTo(attacker) || attacker == this.getControllingPassenger())) return false;

        // Explosions are queued instead of applied. Hitting the body and several parts in one
        // blast would otherwise deal the damage many times.
        boolean explosion = source.is(DamageTypeTags.IS_EXPLOSION);
        if (!this.level().isClientSide() && explosion && !this.applyingQueuedExplosion)
        {
            long now = this.level().getGameTime();
            // Within one tick only the strongest explosion is kept. Two blasts of 40 and 60 in the
            // same tick result in a single 60-damage hit.
            if (this.queuedExplosionTick != now)
            {
                this.queuedExplosionTick = now;
                this.queuedExplosionDamage = Math.max(0.0F, amount);
                this.queuedExplosionSource = source;
            }
            else if (amount > this.queuedExplosionDamage)
            {
                this.queuedExplosionDamage = amount;
                this.queuedExplosionSource = source;
            }
            // Explosions can damage several body parts in one blast.
            // Queue once per tick and apply the strongest source on a later tick.
            return amount > 0.0F;
        }

        // The same projectile may report hits through several parts in one tick, so its second and
        // later hits that tick are refused.
        if (!this.level().isClientSide() && direct instanceof Projectile projectile)
        {
            long now = this.level().getGameTime();
            Long previous = this.projectileDamageTicks.get(projectile.getId());
            if (previous != null && previous == now) return false;
            this.projectileDamageTicks.put(projectile.getId(), now);
            // Entries older than two ticks are dropped once the map holds more than 64, keeping it
            // small during heavy fire.
            if (this.projectileDamageTicks.size() > 64)
                this.projectileDamageTicks.entrySet().removeIf(entry -> entry.getValue() < now - 2L);

            // Separate projectiles each register a hit.
            this.invulnerableTime = 0;
        }

        // Health is read before and after so only HP actually removed feeds regeneration and rage,
        // never the raw amount.
        float healthBefore = this.getHealth();
        boolean accepted = super.hurt(source, amount);
        if (accepted && !this.level().isClientSide())
        {
            float healthLost = Math.max(0.0F, healthBefore - this.getHealth());
            this.onActualDamageTaken(healthLost);
            this.gainRageFromHealthLost(healthLost);
        }
        // Arrows are discarded after hitting, whether or not the damage was accepted, so they do
        // not stick or bounce off the hitboxes.
        if (!this.level().isClientSide() && direct instanceof AbstractArrow arrow)
        {
            arrow.discard();
        }
        // An accepted hit has a 12% chance to play the hurt action, and only while a looping
        // action runs, so it never interrupts an attack.
        if (accepted && !this.level().isClientSide() && this.isAlive() && this.getAction().loop && this.random.nextFloat() < 0.12F)
            this.beginAction(FriendlyAction.HURT);
        return accepted;
    }

    private void flushQueuedExplosionDamage()
    {
        // Nothing happens without a stored source and positive damage.
        if (this.level().isClientSide() || this.queuedExplosionSource == null || this.queuedExplosionDamage <= 0.0F)
            return;
        // Waits until a later tick than the one recorded, so every blast from the same tick has
        // been merged first.
        if (this.queuedExplosionTick >= this.level().getGameTime())
            return;

        DamageSource source = this.queuedExplosionSource;
        float damage = this.queuedExplosionDamage;
        this.queuedExplosionSource = null;
        this.queuedExplosionDamage = 0.0F;
        this.queuedExplosionTick = Long.MIN_VALUE;
        // Invulnerability frames are cleared so earlier hits cannot swallow the merged explosion.
        this.invulnerableTime = 0;
        // The flag is set before calling the parent hurt directly and cleared in finally, so an
        // exception cannot leave explosions unqueued for good.
        this.applyingQueuedExplosion = true;
        float healthBefore = this.getHealth();
        boolean damaged = false;
        try { damaged = super.hurt(source, damage); }
        finally { this.applyingQueuedExplosion = false; }
        if (damaged)
        {
            float healthLost = Math.max(0.0F, healthBefore - this.getHealth());
            this.onActualDamageTaken(healthLost);
            this.gainRageFromHealthLost(healthLost);
        }
    }

    @Override public boolean causeFallDamage(float fallDistance, float damageMultiplier, DamageSource source) { return false; }
    /**
     * The fall distance is reset on every check, so no fall ever accumulates.
     */
    @Override protected void checkFallDamage(double yMotion, boolean onGround, BlockState landedState, BlockPos landedPos) { this.fallDistance = 0.0F; }
    /**
     * Harmful effects are refused outright. Beneficial and neutral ones follow the normal rules.
     */
    @Override public boolean canBeAffected(MobEffectInstance effect) { if (effect.getEffect().value().getCategory() == MobEffectCategory.HARMFUL) return false; return super.canBeAffected(effect); }
    /**
     * Armor reported is never below 50, whatever the attribute and equipment give.
     */
    @Override public int getArmorValue() { return Math.max(50, super.getArmorValue()); }

    @Override
    public void die(DamageSource source)
    {
        // Health is already 0 here, so the guard is on the dead flag, not isAlive().
        if (this.dead) return;
        // Server-side cleanup runs only after the parent death logic and only once, thanks to the
        // dead flag guard.
        super.die(source);
        if (!this.level().isClientSide())
        {
            this.entityData.set(AUTO_ATTACK, false);
            this.entityData.set(TERRAIN_LEVELING, false);
            this.lastTerrainLevelPos = null;
            this.currentWeaponTarget = null;
            // Riders are ejected so they do not stay seated on a dead mech.
            this.ejectPassengers();
            this.getNavigation().stop();
            // Force the death action/animation in all cases.
            this.beginAction(FriendlyAction.DEATH);
        }
    }

    @Override
    protected void tickDeath()
    {
        // Replaces the vanilla death timer: the body stays until deathTime reaches DEATH's 96
        // ticks so the full death animation can play, then the server removes it.
        this.deathTime++;
        if (this.deathTime >= FriendlyAction.DEATH.ticks && !this.level().isClientSide() && !this.isRemoved())
            this.remove(RemovalReason.KILLED);
    }

    /**
     * The mech cannot be pushed and pushes nothing, so crowds of mobs never shove a 3000-HP mech
     * and it never flings them.
     */
    @Override public boolean isPushable() { return false; }
    @Override protected void doPush(Entity entity) {}
    @Override protected void pushEntities() {}
    @Override public boolean removeWhenFarAway(double distanceToClosestPlayer) { return false; }

    @Override
    public SpawnGroupData finalizeSpawn(ServerLevelAccessor world, DifficultyInstance difficulty, MobSpawnType reason, @Nullable SpawnGroupData livingData)
    {
        SpawnGroupData result = super.finalizeSpawn(world, difficulty, reason, livingData);
        // A spawn egg tames the mech to the nearest player within 32 blocks. With no player that
        // close it spawns wild.
        if (reason == MobSpawnType.SPAWN_EGG && !world.isClientSide())
        {
            Player nearest = world.getNearestPlayer(this, 32.0D);
            if (nearest != null)
            {
                this.setOwnerUUID(nearest.getUUID());
                this.setTame(true, true);
                this.setOrderedToSit(false);
                this.level().broadcastEntityEvent(this, (byte)7);
            }
        }
        return result;
    }

    @Override public boolean canBeLeashed() { return true; }
    /**
     * Looks up a sound by path in the hostile_civilization namespace and returns the given vanilla
     * sound when it is not registered, so missing sound files fall back without errors.
     */
    private static SoundEvent resolveMechaSound(String path, SoundEvent fallback) { ResourceLocation id = ResourceLocation.fromNamespaceAndPath("hostile_civilization", path); if (BuiltInRegistries.SOUND_EVENT.containsKey(id)) { SoundEvent sound = BuiltInRegistries.SOUND_EVENT.get(id); if (sound != null) return sound; } return fallback; }
    @Override protected SoundEvent getHurtSound(DamageSource ds) { return resolveMechaSound("mechagiganotosaurushurt", SoundEvents.RAVAGER_HURT); }
    @Override protected SoundEvent getDeathSound() { return resolveMechaSound("mechagiganotosaurusdeath", SoundEvents.RAVAGER_DEATH); }

    public static void init() {}
    public static void init(RegisterSpawnPlacementsEvent event) {}

    /**
     * Large base stats: 3000 health, 26 attack damage, 30 armor with 20 toughness, full knockback
     * resistance and 2.2 step height so the mech walks over two-block rises.
     */
    public static AttributeSupplier.Builder createAttributes()
    {
        return Mob.createMobAttributes()
            .add(Attributes.MOVEMENT_SPEED, 0.32D)
            .add(Attributes.STEP_HEIGHT, 2.2D)
            .add(Attributes.MAX_HEALTH, 3000.0D)
            .add(Attributes.ARMOR, 30.0D)
            .add(Attributes.ARMOR_TOUGHNESS, 20.0D)
            .add(Attributes.ATTACK_DAMAGE, 26.0D)
            .add(Attributes.FOLLOW_RANGE, 128.0D)
            .add(Attributes.KNOCKBACK_RESISTANCE, 1.0D)
            .add(Attributes.ATTACK_KNOCKBACK, 2.5D);
    }
}
