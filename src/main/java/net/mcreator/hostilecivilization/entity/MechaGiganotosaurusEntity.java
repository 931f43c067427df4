/*
 * Runs a multipart mechanical boss monster whose server side picks timed actions, deals attack
 * damage and keeps a rage meter, while clients only replay the synced action as an animation. Each
 * tick first positions 32 part entities from model-space points. Then, on the server, it applies
 * queued explosion damage, regeneration and rage, refreshes its memory of entities that hurt it or
 * its faction, picks a target and runs serverCombat. serverCombat chooses an attack through
 * selectAttack and starts it with beginAction, which stamps the synced action, start tick and
 * sequence. attackEvents then fires each attack's hits on exact tick counts measured from that
 * start. hurt feeds back into rage, aggressor memory and targeting, and the death path pays out
 * rewards once.
 */
package net.mcreator.hostilecivilization.entity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.mcreator.hostilecivilization.init.HostileCivilizationModItems;
import net.minecraft.ChatFormatting;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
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
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.event.entity.RegisterSpawnPlacementsEvent;

/**
 * Incoming damage is cut to 15% in hurt and refused entirely from faction allies, so filling the
 * 2500 health pool takes about 2500 / 0.15 ≈ 16667 raw damage before armor.
 */
public class MechaGiganotosaurusEntity extends Monster {
    /**
     * Model pixels are 1/16 block, scaled by 1.5, so MODEL_UNIT is 0.09375 blocks per model unit;
     * modelPoint uses it for every hitbox and attack origin.
     */
    private static final double MODEL_SCALE = 1.5D;
    private static final double MODEL_UNIT = 0.0625D * MODEL_SCALE;
    /**
     * Model y that modelPoint maps to the entity's feet; a model y of 126 lands 102 × 0.09375 ≈
     * 9.56 blocks above them.
     */
    private static final double MODEL_ROOT_Y = 24.0D;

    /**
     * Rage runs from 0 to MAX_RAGE. Reaching the top starts overdrive for RAGE_DURATION ticks
     * (400, or 20 seconds), during which outgoing damage is multiplied by RAGE_DAMAGE_MULTIPLIER.
     */
    private static final float MAX_RAGE = 100.0F;
    /**
     * Rage gained per point of health actually lost, after the shield multiplier and armor: losing
     * 15 health adds 1.89 rage, so about 794 health lost fills an empty bar.
     */
    private static final float RAGE_PER_HEALTH_LOST = 0.126F;
    /**
     * Ticks after a hit before rage starts to decay; after that it drops by RAGE_DECAY_PER_TICK
     * each tick toward the health floor.
     */
    private static final int RAGE_DECAY_DELAY = 60;
    private static final float RAGE_DECAY_PER_TICK = 0.25F;
    private static final int RAGE_DURATION = 400;
    /**
     * Upper bound of the rage floor set by missing health: at half health the floor is 30, and
     * near death it approaches 60.
     */
    private static final float RAGE_MISSING_HEALTH_FLOOR_MAX = 60.0F;
    private static final float RAGE_DAMAGE_MULTIPLIER = 3.5F;
    /**
     * Applied to every damage amount that reaches hurt from a non-allied source, before the
     * explosion queue and before armor; a 40 damage hit enters super.hurt as 6.
     */
    private static final float SHIELD_DAMAGE_MULTIPLIER = 0.15F;

    /**
     * How long (600 ticks, or 30 seconds) an entity that hurt this mecha or an allied burrower
     * stays a valid victim.
     */
    private static final int FACTION_AGGRESSOR_MEMORY_TICKS = 600;
    /**
     * Horizontal half-width of the box scanned for faction allies; its vertical half-height is 96.
     */
    private static final double FACTION_DEFENSE_SCAN_RANGE = 192.0D;

    /**
     * Synced to clients: the current action ordinal, the game tick it started, and a counter
     * bumped on every beginAction so that a repeated action still restarts its animation.
     */
    private static final EntityDataAccessor<Integer> ACTION = SynchedEntityData.defineId(MechaGiganotosaurusEntity.class, EntityDataSerializers.INT);
    private static final EntityDataAccessor<Long> ACTION_START = SynchedEntityData.defineId(MechaGiganotosaurusEntity.class, EntityDataSerializers.LONG);
    private static final EntityDataAccessor<Integer> ACTION_SEQUENCE = SynchedEntityData.defineId(MechaGiganotosaurusEntity.class, EntityDataSerializers.INT);
    /**
     * Rage value and the game tick at which overdrive ends; an end of 0 means no overdrive has
     * been started.
     */
    private static final EntityDataAccessor<Float> RAGE = SynchedEntityData.defineId(MechaGiganotosaurusEntity.class, EntityDataSerializers.FLOAT);
    private static final EntityDataAccessor<Long> RAGE_END_TIME = SynchedEntityData.defineId(MechaGiganotosaurusEntity.class, EntityDataSerializers.LONG);

    /**
     * ticks is the length of a one-shot action, and loop marks the two locomotion states that run
     * until replaced. The ordinal is the synced ACTION value, so client and server depend on the
     * same order.
     */
    public enum MechaAction {
        IDLE_MACHINE(0, true),
        WALK_HEAVY(0, true),
        BITE(18, false),
        ROAR(52, false),
        HURT(12, false),
        DEATH(96, false),
        OMEGA_MAW_CANNON(60, false),
        TWIN_REACTOR_SWEEP(68, false),
        EXTINCTION_PROTOCOL(92, false),
        TITAN_KICK(26, false),
        PHASE_TWO_ROAR(52, false);

        public final int ticks;
        public final boolean loop;
        private static final MechaAction[] VALUES = values();

        MechaAction(int ticks, boolean loop) {
            this.ticks = ticks;
            this.loop = loop;
        }

        /**
         * Ids outside the table fall back to IDLE_MACHINE, so a stray synced value never throws.
         */
        public static MechaAction byId(int id) {
            return id >= 0 && id < VALUES.length ? VALUES[id] : IDLE_MACHINE;
        }
    }

    /**
     * Client-side animation clock, restarted by clientAnimationTick whenever the synced action or
     * sequence changes.
     */
    public final AnimationState actionAnimationState = new AnimationState();

    /**
     * 32 parts in the fixed order that updateMultipartHitboxes fills them; the two lists must stay
     * in step.
     */
    private final MechaGiganotosaurusPart[] parts;
    /**
     * Start values that match no real action or sequence, so the first client tick always starts
     * the animation.
     */
    private int lastClientAction = -1;
    private int lastClientSequence = Integer.MIN_VALUE;

    /**
     * Tick countdowns decremented once per server tick in tick; a value of 0 or less means ready.
     */
    private int attackCooldown;
    private int omegaCooldown;
    private int twinCooldown;
    private int extinctionCooldown;
    private int roarCooldown;
    private int targetScanCooldown;
    private int titanKickCooldown;
    private int hurtReactionCooldown;
    private int repathCooldown;
    /**
     * Grows while chasing without progress and drives both direct steering and target dropping in
     * chaseTarget.
     */
    private int failedPathTicks;
    private int rageDecayDelay;
    /**
     * Set when health falls to half and kept until health is full again, giving a hysteresis band
     * between 50% and 100%.
     */
    private boolean regenerationCycleActive;
    /**
     * Maps a projectile's entity id to the game tick it last damaged this mecha, so each
     * projectile counts once per tick.
     */
    private final Map<Integer, Long> projectileDamageTicks = new HashMap<>();
    /**
     * Maps an entity UUID to the game tick at which its aggressor status expires.
     */
    private final Map<UUID, Long> factionAggressors = new HashMap<>();

    /**
     * Strongest explosion hit seen in one tick, which flushQueuedExplosionDamage applies on a
     * later tick; Long.MIN_VALUE means nothing is queued.
     */
    private long queuedExplosionTick = Long.MIN_VALUE;
    private float queuedExplosionDamage = 0.0F;
    private DamageSource queuedExplosionSource;
    /**
     * True only while flushQueuedExplosionDamage is applying queued damage, so a hurt call in that
     * window does not queue it again.
     */
    private boolean applyingQueuedExplosion;

    /**
     * Set once the phase two roar or the extinction protocol begins, so the 40% health roar fires
     * only once; it is saved with the entity.
     */
    private boolean phaseTwoTriggered;
    /**
     * Guards deliverDeathRewards, which both die and dropCustomDeathLoot call.
     */
    private boolean deathRewardsDelivered;

    /**
     * Aim state captured in beginAction and used by the beam attacks when there is no target to
     * track.
     */
    private Vec3 omegaAim = Vec3.ZERO;
    private float twinBaseYaw;
    private double twinVerticalAim;

    public MechaGiganotosaurusEntity(EntityType<? extends MechaGiganotosaurusEntity> type, Level world) {
        super(type, world);
        this.xpReward = 5000;
        this.setNoAi(false);
        // Required persistence, together with removeWhenFarAway returning false, keeps the mecha
        // from despawning.
        this.setPersistenceRequired();
        // The tail reaches about 403 model units back, roughly 37.8 blocks, far outside the 5.5
        // block box, so culling by that box is turned off.
        this.noCulling = true;
        // Parts are created after super returns, so the setId call made inside the superclass
        // constructor still sees parts as null.
        this.parts = this.createParts();
        // Reserves one id for the body and one per part from the shared counter: getAndAdd(33)
        // returns the old value n, the body takes n + 1, and setId gives the parts n + 2 to n +
        // 33.
        this.setId(ENTITY_COUNTER.getAndAdd(this.parts.length + 1) + 1);
        // Stamps the initial IDLE_MACHINE as starting now rather than at tick 0, so actionTicks
        // starts near zero.
        this.entityData.set(ACTION_START, world.getGameTime());
    }

    private MechaGiganotosaurusPart[] createParts() {
        // The order here is the order updateMultipartHitboxes writes: eight body, neck, head and
        // jaw parts, then four arm, six leg, two cooling pod and twelve tail parts.
        return new MechaGiganotosaurusPart[]{
                this.part("body_front", 1.00F),
                this.part("body_mid", 1.00F),
                this.part("body_rear", 1.00F),
                this.part("neck", 1.05F),
                this.part("neck_upper", 1.08F),
                this.part("head_rear", 1.15F),
                this.part("head_front", 1.20F),
                this.part("jaw", 1.25F),
                this.part("arm_left_upper", 0.86F),
                this.part("arm_left_lower", 0.82F),
                this.part("arm_right_upper", 0.86F),
                this.part("arm_right_lower", 0.82F),
                this.part("leg_left_upper", 0.90F),
                this.part("leg_left_lower", 0.86F),
                this.part("leg_left_foot", 0.80F),
                this.part("leg_right_upper", 0.90F),
                this.part("leg_right_lower", 0.86F),
                this.part("leg_right_foot", 0.80F),
                this.part("cooling_pod_left", 1.18F),
                this.part("cooling_pod_right", 1.18F),
                this.part("tail_01", 0.90F),
                this.part("tail_02", 0.88F),
                this.part("tail_03", 0.86F),
                this.part("tail_04", 0.83F),
                this.part("tail_05", 0.80F),
                this.part("tail_06", 0.76F),
                this.part("tail_07", 0.72F),
                this.part("tail_08", 0.68F),
                this.part("tail_09", 0.63F),
                this.part("tail_10", 0.58F),
                this.part("tail_11", 0.52F),
                this.part("tail_12", 0.46F)
        };
    }

    private MechaGiganotosaurusPart part(String name, float multiplier) {
        return new MechaGiganotosaurusPart(this, name, multiplier);
    }

    @Override
    public void setId(int id) {
        super.setId(id);
        // Null during the superclass constructor, which assigns an id before the parts exist.
        if (this.parts == null)
            return;

        // Parts take the ids directly following the main entity's id
        for (int i = 0; i < this.parts.length; i++)
            this.parts[i].setId(id + i + 1);
    }

    @Override
    public boolean isMultipartEntity() {
        return true;
    }

    @Override
    public MechaGiganotosaurusPart[] getParts() {
        // Returns an empty array rather than null while the parts are not yet built.
        return this.parts == null ? new MechaGiganotosaurusPart[0] : this.parts;
    }

    @Override
    protected EntityDimensions getDefaultDimensions(Pose pose) {
        // The same fixed 5.5 by 11.5 block main box is used for every pose; the rest of the body
        // is covered by the parts placed in updateMultipartHitboxes.
        return EntityDimensions.fixed(5.50F, 11.50F);
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        super.defineSynchedData(builder);
        builder.define(ACTION, MechaAction.IDLE_MACHINE.ordinal());
        builder.define(ACTION_START, 0L);
        builder.define(ACTION_SEQUENCE, 0);
        builder.define(RAGE, 0.0F);
        builder.define(RAGE_END_TIME, 0L);
    }

    public MechaAction getAction() {
        return MechaAction.byId(this.entityData.get(ACTION));
    }

    public float getRage() {
        // Clamped on read so a synced value outside 0..100 never reaches callers or the action
        // bar.
        return Mth.clamp(this.entityData.get(RAGE), 0.0F, MAX_RAGE);
    }

    public float getRageFraction() {
        return this.getRage() / MAX_RAGE;
    }

    public boolean isRaging() {
        // Compares against the level's game time on either side, so clients see the same overdrive
        // window as the server without an extra synced flag.
        long end = this.entityData.get(RAGE_END_TIME);
        return end > this.level().getGameTime();
    }

    public int getRageTicksRemaining() {
        long remaining = this.entityData.get(RAGE_END_TIME) - this.level().getGameTime();
        // Clamped to 0..Integer.MAX_VALUE, so an expired or far-future end time never yields a
        // negative or overflowed count.
        return (int) Math.max(0L, Math.min((long) Integer.MAX_VALUE, remaining));
    }

    public float getRageDamageMultiplier() {
        return this.isRaging() ? RAGE_DAMAGE_MULTIPLIER : 1.0F;
    }

    public float actionTime(float partialTick) {
        // Seconds since the action started, with the partial tick added for smooth interpolation;
        // 30 ticks plus 0.5 gives 1.525.
        return Math.max(0.0F, (this.level().getGameTime() - this.entityData.get(ACTION_START)) + partialTick) / 20.0F;
    }

    private int actionTicks() {
        // Whole ticks since the current action began, never negative; the attack schedules key
        // their events to exact values of this.
        return Math.max(0, (int) (this.level().getGameTime() - this.entityData.get(ACTION_START)));
    }

    private void beginAction(MechaAction action) {
        // Server only; clients learn the new action through the synced fields.
        if (this.level().isClientSide())
            return;

        this.entityData.set(ACTION, action.ordinal());
        this.entityData.set(ACTION_START, this.level().getGameTime());
        // The sequence changes even when the same action is restarted, which clientAnimationTick
        // relies on to restart the animation.
        this.entityData.set(ACTION_SEQUENCE, this.entityData.get(ACTION_SEQUENCE) + 1);

        // One-shot actions hold position; serverCombat also damps horizontal motion while they
        // run.
        if (!action.loop)
            this.navigation.stop();

        LivingEntity target = this.getTarget();

        if (action == MechaAction.OMEGA_MAW_CANNON) {
            // Each attack's cooldown is set when the attack starts, not when it ends; nextInt(61)
            // adds 0 to 60, so the cannon waits 120 to 180 ticks.
            this.omegaCooldown = 120 + this.random.nextInt(61);
            if (target != null)
                this.omegaAim = this.targetPoint(target);
            else
                this.omegaAim = this.mouthPosition().add(this.flatLook().scale(40.0D));
        }

        if (action == MechaAction.TWIN_REACTOR_SWEEP) {
            this.twinCooldown = 150 + this.random.nextInt(71);
            // Without a target, the sweep pivots around the body yaw held at the moment it began.
            this.twinBaseYaw = this.yBodyRot;
            if (target != null) {
                Vec3 delta = this.targetPoint(target).subtract(this.bodyCenter());
                double horizontal = Math.sqrt(delta.x * delta.x + delta.z * delta.z);
                // Vertical component of the sweep direction, used as a slope clamped to ±0.30; a
                // target 5 blocks lower and 20 blocks away gives -0.25.
                this.twinVerticalAim = horizontal > 0.001D ? Mth.clamp(delta.y / horizontal, -0.30D, 0.30D) : 0.0D;
            } else {
                this.twinVerticalAim = -0.05D;
            }
        }

        if (action == MechaAction.EXTINCTION_PROTOCOL) {
            this.extinctionCooldown = 480 + this.random.nextInt(121);
            // Marking phase two here also stops the 40% roar from firing after an extinction
            // protocol.
            this.phaseTwoTriggered = true;
        }

        if (action == MechaAction.ROAR)
            this.roarCooldown = 180 + this.random.nextInt(81);

        if (action == MechaAction.TITAN_KICK)
            this.titanKickCooldown = 46 + this.random.nextInt(25);

        if (action == MechaAction.PHASE_TWO_ROAR) {
            this.phaseTwoTriggered = true;
            // Keeps any longer extinction cooldown already running, but makes the protocol wait at
            // least 180 to 260 ticks after the roar.
            this.extinctionCooldown = Math.max(this.extinctionCooldown, 180 + this.random.nextInt(81));
        }
    }

    @Override
    protected void registerGoals() {
        super.registerGoals();

        this.goalSelector.addGoal(1, new FloatGoal(this));
        // Wandering runs only without a target and while in a looping action, so it never
        // overrides a one-shot attack.
        this.goalSelector.addGoal(6, new RandomStrollGoal(this, 0.65D, 80) {
            @Override
            public boolean canUse() {
                return MechaGiganotosaurusEntity.this.getTarget() == null && MechaGiganotosaurusEntity.this.getAction().loop && super.canUse();
            }

            @Override
            public boolean canContinueToUse() {
                return MechaGiganotosaurusEntity.this.getTarget() == null && MechaGiganotosaurusEntity.this.getAction().loop && super.canContinueToUse();
            }
        });
        this.goalSelector.addGoal(7, new RandomLookAroundGoal(this));

        // The class argument lists attacker types this goal ignores, and canUse also refuses any
        // attacker that isAlliedTo accepts.
        this.targetSelector.addGoal(1, new HurtByTargetGoal(this, MechaGiganotosaurusEntity.class) {
            @Override
            public boolean canUse() {
                LivingEntity attacker = this.mob.getLastHurtByMob();
                if (attacker != null && MechaGiganotosaurusEntity.this.isAlliedTo(attacker))
                    return false;

                return super.canUse();
            }
        });
        // acquireCombatTarget clears any target that fails validVictim, so a player picked here
        // stays only while outside creative and spectator mode.
        this.targetSelector.addGoal(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
    }

    @Override
    public void tick() {
        super.tick();
        // Runs on both sides, so client and server place the parts from the same state each tick.
        this.updateMultipartHitboxes();

        if (this.level().isClientSide()) {
            // Clients only follow the synced action; all decisions below run on the server.
            this.clientAnimationTick();
            return;
        }

        if (!this.isAlive())
            return;

        // Explosion damage queued on an earlier tick is applied first, so the regeneration and
        // rage updates below see the new health.
        this.flushQueuedExplosionDamage();
        this.tickRegenerationCycle();
        this.tickRageSystem();

        // The action bar every 5 ticks and the faction scan every 10 ticks keep these entity
        // searches off most ticks.
        if (this.tickCount % 5 == 0)
            this.sendRageActionBar();

        if (this.tickCount % 10 == 0)
            this.refreshFactionDefenseAggressors();

        if (this.attackCooldown > 0)
            this.attackCooldown--;

        if (this.omegaCooldown > 0)
            this.omegaCooldown--;

        if (this.twinCooldown > 0)
            this.twinCooldown--;

        if (this.extinctionCooldown > 0)
            this.extinctionCooldown--;

        if (this.roarCooldown > 0)
            this.roarCooldown--;

        if (this.targetScanCooldown > 0)
            this.targetScanCooldown--;

        if (this.titanKickCooldown > 0)
            this.titanKickCooldown--;

        if (this.hurtReactionCooldown > 0)
            this.hurtReactionCooldown--;

        if (!this.isNoAi()) {
            // Targeting runs before combat, so serverCombat sees a target picked this tick.
            this.acquireCombatTarget();
            this.serverCombat();
        }
    }

    private void tickRegenerationCycle() {
        if (this.level().isClientSide() || !this.isAlive())
            return;

        float maxHealth = this.getMaxHealth();
        if (maxHealth <= 0.0F)
            return;

        // Starts at or below 50% and stops only at full health, so a mecha healed back to 60%
        // keeps regenerating.
        if (!this.regenerationCycleActive && this.getHealth() <= maxHealth * 0.50F)
            this.regenerationCycleActive = true;

        if (!this.regenerationCycleActive)
            return;

        // The 0.01 tolerance stops float rounding just below maximum from keeping the cycle alive;
        // health is then snapped to maximum.
        if (this.getHealth() >= maxHealth - 0.01F) {
            this.setHealth(maxHealth);
            this.regenerationCycleActive = false;
            this.removeEffect(MobEffects.REGENERATION);
            return;
        }

        MobEffectInstance current = this.getEffect(MobEffects.REGENERATION);
        if (current == null || current.getAmplifier() != 0 || current.getDuration() < 30) {
            if (current != null && current.getAmplifier() != 0)
                this.removeEffect(MobEffects.REGENERATION);

            this.addEffect(new MobEffectInstance(MobEffects.REGENERATION, 80, 0, true, true, true));
        }
    }

    private void tickRageSystem() {
        if (this.level().isClientSide())
            return;

        // The order of steps matters. An expired overdrive first resets rage to the health floor,
        // and an active one pins rage at 100. Otherwise rage is raised to the floor and, once the
        // delay runs out, decays toward it.
        float healthFloor = this.getMissingHealthRageFloor();
        long endTime = this.entityData.get(RAGE_END_TIME);
        // An end time of 0 means no overdrive was started, so this expiry branch runs only once
        // per overdrive.
        if (endTime > 0L && this.level().getGameTime() >= endTime) {
            this.entityData.set(RAGE_END_TIME, 0L);
            this.entityData.set(RAGE, healthFloor);
            this.rageDecayDelay = 0;
            return;
        }

        if (this.isRaging()) {
            if (this.entityData.get(RAGE) != MAX_RAGE)
                this.entityData.set(RAGE, MAX_RAGE);
            return;
        }

        float rage = this.getRage();
        if (rage < healthFloor) {
            rage = healthFloor;
            this.entityData.set(RAGE, rage);
        }

        if (this.rageDecayDelay > 0) {
            this.rageDecayDelay--;
            return;
        }

        // Example: rage 50 with a floor of 20 decays by 0.25 per tick and reaches the floor after
        // 120 ticks.
        if (rage > healthFloor)
            this.entityData.set(RAGE, Math.max(healthFloor, rage - RAGE_DECAY_PER_TICK));
    }

    /**
     * Rage never sits below the fraction of health missing times 60: at 1000 of 2500 health, 60%
     * is missing and the floor is 36.
     */
    private float getMissingHealthRageFloor() {
        float maxHealth = this.getMaxHealth();
        if (maxHealth <= 0.0F)
            return 0.0F;

        float missingFraction = 1.0F - Mth.clamp(this.getHealth() / maxHealth, 0.0F, 1.0F);
        return Mth.clamp(missingFraction * RAGE_MISSING_HEALTH_FLOOR_MAX, 0.0F, RAGE_MISSING_HEALTH_FLOOR_MAX);
    }

    private void gainRageFromDamage(float healthLost) {
        // No rage is gained during overdrive, and each hit that counts restarts the decay delay.
        if (this.level().isClientSide() || healthLost <= 0.0F || this.isRaging())
            return;

        this.rageDecayDelay = RAGE_DECAY_DELAY;
        float next = Math.min(MAX_RAGE, this.getRage() + healthLost * RAGE_PER_HEALTH_LOST);
        this.entityData.set(RAGE, next);

        // Reaching 100 starts a 400 tick overdrive; tickRageSystem pins rage at 100 until it ends.
        if (next >= MAX_RAGE) {
            this.entityData.set(RAGE, MAX_RAGE);
            this.entityData.set(RAGE_END_TIME, this.level().getGameTime() + RAGE_DURATION);
        }
    }

    private float rageDamage(float baseDamage) {
        // Non-positive amounts pass through unchanged; all others are scaled by 3.5 during
        // overdrive.
        if (baseDamage <= 0.0F)
            return baseDamage;

        return baseDamage * this.getRageDamageMultiplier();
    }

    private DamageSource mechaPiercingDamageSource() {
        // Built from the MOB_ATTACK damage type, with this mecha as the entity argument and null
        // as the second.
        return new DamageSource(this.level().registryAccess()
                .registryOrThrow(Registries.DAMAGE_TYPE)
                .getHolderOrThrow(DamageTypes.MOB_ATTACK), this, null);
    }

    /**
     * Every attack's damage except titanKickBlast goes through here, so validVictim filtering and
     * the overdrive multiplier always apply; returns whether the hit landed.
     */
    private boolean dealMechaDamage(LivingEntity target, float baseDamage) {
        if (target == null || !this.validVictim(target) || baseDamage <= 0.0F)
            return false;

        return target.hurt(this.mechaPiercingDamageSource(), this.rageDamage(baseDamage));
    }

    private void sendRageActionBar() {
        Component message;
        if (this.isRaging()) {
            // Example with 399 ticks left: 399 / 20 = 19.95, which rounds up to 20s.
            int seconds = (int) Math.ceil(this.getRageTicksRemaining() / 20.0D);
            message = Component.literal("OVERDRIVE | DMG x" + RAGE_DAMAGE_MULTIPLIER + " | " + seconds + "s")
                    .withStyle(ChatFormatting.DARK_RED, ChatFormatting.BOLD);
        } else {
            message = Component.literal("RAGE: " + Math.round(this.getRage()) + "%")
                    .withStyle(ChatFormatting.RED, ChatFormatting.BOLD);
        }

        this.sendMessageToNearbyPlayers(message);
    }

    private void sendMessageToNearbyPlayers(Component message) {
        if (this.level().isClientSide())
            return;

        // A box query first, then a squared distance check, so only players within a 70 block
        // sphere get the message; the true flag shows it on the action bar.
        double range = 70.0D;
        double rangeSqr = range * range;

        List<Player> nearbyPlayers = this.level().getEntitiesOfClass(Player.class,
                new AABB(this.getX() - range, this.getY() - range, this.getZ() - range,
                        this.getX() + range, this.getY() + range, this.getZ() + range));

        for (Player player : nearbyPlayers) {
            if (player.distanceToSqr(this) <= rangeSqr)
                player.displayClientMessage(message, true);
        }
    }

    private void clientAnimationTick() {
        int action = this.entityData.get(ACTION);
        int sequence = this.entityData.get(ACTION_SEQUENCE);

        // The animation is restarted only when the action or its sequence changes.
        if (action == this.lastClientAction && sequence == this.lastClientSequence)
            return;

        this.actionAnimationState.stop();
        int elapsed = this.actionTicks();
        // Backdates the start by the ticks already elapsed on the shared game clock, so a client
        // that sees the action late still plays it from the right point.
        this.actionAnimationState.start(Math.max(0, this.tickCount - elapsed));
        this.lastClientAction = action;
        this.lastClientSequence = sequence;
    }

    private void acquireCombatTarget() {
        LivingEntity current = this.getTarget();
        // A valid current target is kept within 1.45 times the follow range, at least 371.2
        // blocks; otherwise the mecha rescans at most every 8 ticks.
        double followRange = Math.max(256.0D, this.getAttributeValue(Attributes.FOLLOW_RANGE));
        double retainRange = followRange * 1.45D;

        if (current != null && this.validVictim(current) && this.distanceToSqr(current) <= retainRange * retainRange)
            return;

        if (this.targetScanCooldown > 0)
            return;

        this.targetScanCooldown = 8;

        if (current != null) {
            // A lost target is cleared along with its path state before the new search.
            this.setTarget(null);
            this.navigation.stop();
            this.failedPathTicks = 0;
            this.repathCooldown = 0;
        }

        LivingEntity best = null;
        double bestScore = Double.MAX_VALUE;

        List<LivingEntity> candidates = this.level().getEntitiesOfClass(LivingEntity.class,
                this.getBoundingBox().inflate(followRange, 96.0D, followRange),
                this::validVictim);

        for (LivingEntity living : candidates) {
            // Players are favoured by scoring squared distance × 0.72 against × 1.10 for others: a
            // player at 20 blocks scores 288 and loses to a mob at 16 blocks, which scores 281.6.
            double score = this.distanceToSqr(living);

            if (living instanceof Player)
                score *= 0.72D;
            else
                score *= 1.10D;

            if (score < bestScore) {
                bestScore = score;
                best = living;
            }
        }

        if (best != null) {
            this.setTarget(best);
            this.failedPathTicks = 0;
            this.repathCooldown = 0;
        }
    }

    private void serverCombat() {
        // One-shot actions run their scheduled events to completion. Otherwise the mecha picks an
        // attack or moves, then sets the walk or idle action from its motion.
        MechaAction action = this.getAction();
        int t = this.actionTicks();
        LivingEntity target = this.getTarget();

        if (target != null && !this.validVictim(target)) {
            this.setTarget(null);
            this.navigation.stop();
            this.failedPathTicks = 0;
            this.repathCooldown = 0;
            target = null;
        }

        if (!action.loop) {
            // A hurt flinch can be cut short by a kick after 4 ticks when the target is underfoot.
            if (action == MechaAction.HURT && t >= 4 && target != null && this.isUnderfootTarget(target) && this.titanKickCooldown <= 0) {
                this.beginAction(MechaAction.TITAN_KICK);
                return;
            }

            // Turns toward the target until max(10, ticks - 8): a bite tracks until tick 10 and a
            // roar until tick 44, while the extinction protocol never turns.
            if (target != null && action != MechaAction.EXTINCTION_PROTOCOL && t < Math.max(10, action.ticks - 8))
                this.faceTarget(target);

            // Damps horizontal motion by 28% each tick while an action plays.
            this.setDeltaMovement(this.getDeltaMovement().x * 0.72D, this.getDeltaMovement().y, this.getDeltaMovement().z * 0.72D);
            this.attackEvents(action, t);

            // DEATH is excluded from this end check; tickDeath times it instead. After a hurt
            // flinch the mecha may attack at once, and after any other action it waits 8 to 16
            // ticks.
            if (action != MechaAction.DEATH && t >= action.ticks) {
                this.attackCooldown = action == MechaAction.HURT ? 0 : 8 + this.random.nextInt(9);
                this.beginAction(MechaAction.IDLE_MACHINE);
            }
            return;
        }

        if (target == null) {
            this.failedPathTicks = 0;
            this.repathCooldown = 0;
            double horizontalSpeedSqr = this.getDeltaMovement().x * this.getDeltaMovement().x + this.getDeltaMovement().z * this.getDeltaMovement().z;
            // Any running path, or horizontal speed above about 0.035 blocks per tick, counts as
            // walking.
            boolean walking = !this.navigation.isDone() || horizontalSpeedSqr > 0.0012D;
            MechaAction locomotion = walking ? MechaAction.WALK_HEAVY : MechaAction.IDLE_MACHINE;
            if (action != locomotion)
                this.beginAction(locomotion);
            return;
        }

        double bodyDistance = this.distanceTo(target);
        // Distance from the mouth point to the nearest point of the target's box, which is zero
        // when the mouth is inside it.
        double mouthDistance = Math.sqrt(distancePointToBoxSqr(this.mouthPosition(), target.getBoundingBox()));

        // Within 34 blocks the body turns; farther away only the head looks.
        if (bodyDistance <= 34.0D)
            this.faceTarget(target);
        else
            this.trackTargetVisually(target);

        double frontDot = this.targetFrontDot(target);

        // The phase two roar fires once, at or below 40% health, before any other choice is made.
        if (!this.phaseTwoTriggered && this.getHealth() <= this.getMaxHealth() * 0.40F) {
            this.beginAction(MechaAction.PHASE_TWO_ROAR);
            return;
        }

        if (this.isUnderfootTarget(target) && this.titanKickCooldown <= 0) {
            this.beginAction(MechaAction.TITAN_KICK);
            return;
        }

        // Attacks only when the target lies within about 74 degrees of the facing direction, since
        // acos(0.28) ≈ 73.7 degrees.
        if (this.attackCooldown <= 0 && frontDot > 0.28D) {
            MechaAction selected = this.selectAttack(bodyDistance, mouthDistance);
            if (selected != null) {
                this.beginAction(selected);
                return;
            }
        }

        // Chases when far or when the mouth cannot reach, backs off under 8 blocks, and otherwise
        // holds position, turning if the target is more than about 63 degrees off centre (acos
        // 0.45).
        if (bodyDistance > 23.0D || (mouthDistance > 12.5D && bodyDistance > 10.0D)) {
            this.chaseTarget(target, bodyDistance);
        } else if (bodyDistance < 8.0D) {
            this.navigation.stop();
            this.failedPathTicks = 0;
            this.repathCooldown = 0;
            this.retreatFrom(target, 0.18D);
        } else {
            this.navigation.stop();
            this.failedPathTicks = 0;
            this.repathCooldown = 0;
            if (frontDot < 0.45D)
                this.faceTarget(target);
        }

        double horizontalSpeedSqr = this.getDeltaMovement().x * this.getDeltaMovement().x + this.getDeltaMovement().z * this.getDeltaMovement().z;
        // This threshold is slightly lower than in the untargeted case: sqrt(0.001) ≈ 0.032 blocks
        // per tick.
        boolean walking = !this.navigation.isDone() || horizontalSpeedSqr > 0.001D;
        MechaAction locomotion = walking ? MechaAction.WALK_HEAVY : MechaAction.IDLE_MACHINE;
        if (action != locomotion)
            this.beginAction(locomotion);
    }

    private void chaseTarget(LivingEntity target, double bodyDistance) {
        // Repaths every 10 ticks after an accepted path and every 5 after a refused one, counting
        // each refusal as 5 failed ticks.
        if (this.repathCooldown > 0)
            this.repathCooldown--;

        // True when horizontal speed is below 0.05 blocks per tick.
        boolean barelyMoving = this.getDeltaMovement().x * this.getDeltaMovement().x + this.getDeltaMovement().z * this.getDeltaMovement().z < 0.0025D;

        if (this.repathCooldown <= 0 || this.navigation.isDone()) {
            boolean accepted = this.navigation.moveTo(target, 1.30D);
            this.repathCooldown = accepted ? 10 : 5;
            if (!accepted)
                this.failedPathTicks += 5;
        }

        // Failed ticks grow while the path is finished and the mecha is stuck, and shrink by 2 for
        // each tick of real movement.
        if (this.navigation.isDone() && barelyMoving)
            this.failedPathTicks++;
        else if (!barelyMoving)
            this.failedPathTicks = Math.max(0, this.failedPathTicks - 2);

        // Steer directly towards the target when pathfinding keeps failing
        if (this.failedPathTicks >= 24 && bodyDistance > 26.0D) {
            // Flattened so the steering never lifts or sinks the mecha.
            Vec3 direction = target.position().subtract(this.position()).multiply(1.0D, 0.0D, 1.0D);
            if (direction.lengthSqr() > 0.001D) {
                direction = direction.normalize();
                Vec3 current = this.getDeltaMovement();
                // Each tick, motion moves 35% of the way toward 0.085 blocks per tick along the
                // target direction, or toward 0.14 once 70 failed ticks have built up.
                double steering = this.failedPathTicks >= 70 ? 0.14D : 0.085D;
                this.setDeltaMovement(Mth.lerp(0.35D, current.x, direction.x * steering), current.y,
                        Mth.lerp(0.35D, current.z, direction.z * steering));
                this.hasImpulse = true;
            }
        }

        double followRange = Math.max(256.0D, this.getAttributeValue(Attributes.FOLLOW_RANGE));
        // Gives up only after more than 220 failed ticks, and only when the target is farther than
        // 1.25 times the follow range, which is at least 320 blocks.
        if (this.failedPathTicks > 220 && bodyDistance > followRange * 1.25D) {
            this.setTarget(null);
            this.navigation.stop();
            this.failedPathTicks = 0;
            this.repathCooldown = 0;
        }
    }

    private MechaAction selectAttack(double bodyDistance, double mouthDistance) {
        // One roll decides between attacks, checked in priority order. Null means no attack this
        // tick; attackCooldown stays at 0, so a new roll happens next tick.
        float roll = this.random.nextFloat();

        // Extinction protocol: a 30% chance when at or below 40% health, off cooldown and within
        // 38 blocks.
        if (this.getHealth() <= this.getMaxHealth() * 0.40F && this.extinctionCooldown <= 0 && bodyDistance <= 38.0D && roll < 0.30F)
            return MechaAction.EXTINCTION_PROTOCOL;

        // Close range: a roll under 0.58 bites. Rolls from 0.58 to 0.78 sweep, and from 0.78 to
        // 0.92 fire the cannon, when those are ready. A sweep roll that is still cooling down
        // falls through to the cannon check, and whatever remains bites.
        if (mouthDistance <= 15.5D || bodyDistance <= 20.0D) {
            if (roll < 0.58F)
                return MechaAction.BITE;

            if (roll < 0.78F && this.twinCooldown <= 0)
                return MechaAction.TWIN_REACTOR_SWEEP;

            if (roll < 0.92F && this.omegaCooldown <= 0)
                return MechaAction.OMEGA_MAW_CANNON;

            return MechaAction.BITE;
        }

        // The close branch already took distances up to 20, so this band effectively covers just
        // over 20 to 44 blocks when the mouth is farther than 15.5.
        if (bodyDistance >= 18.0D && bodyDistance <= 44.0D) {
            if (this.twinCooldown <= 0 && roll < 0.46F)
                return MechaAction.TWIN_REACTOR_SWEEP;

            if (this.omegaCooldown <= 0 && roll < 0.70F)
                return MechaAction.OMEGA_MAW_CANNON;

            if (this.roarCooldown <= 0 && roll < 0.84F)
                return MechaAction.ROAR;

            return null;
        }

        // Reached only for distances outside the bands above; the cannon fires with a 68% chance
        // up to 68 blocks.
        if (bodyDistance >= 30.0D && bodyDistance <= 68.0D && this.omegaCooldown <= 0 && roll < 0.68F)
            return MechaAction.OMEGA_MAW_CANNON;

        if (this.roarCooldown <= 0 && bodyDistance <= 32.0D && roll < 0.35F)
            return MechaAction.ROAR;

        return null;
    }

    private void attackEvents(MechaAction action, int t) {
        // Each attack fires its effects on exact values of t, the ticks elapsed since beginAction.
        switch (action) {
            case BITE -> {
                if (t == 9) {
                    // With the default attack damage of 26 this is 32.5, before overdrive.
                    float damage = (float) this.getAttributeValue(Attributes.ATTACK_DAMAGE) * 1.25F;
                    this.hitBiteArc(26.0D, 0.42D, damage, 1.65D);
                }
            }
            case ROAR -> {
                if (t == 4)
                    this.playSound(resolveMechaSound("mechagiganotosaurusroar", SoundEvents.RAVAGER_ROAR), 4.5F, 0.92F);

                // The roar's blast lands 12 ticks after its sound.
                if (t == 16)
                    this.hitSphere(this.bodyCenter(), 18.0D, 18.0F, 3.20D);
            }
            case OMEGA_MAW_CANNON -> this.tickOmegaMawCannon(t);
            case TWIN_REACTOR_SWEEP -> this.tickTwinReactorSweep(t);
            case EXTINCTION_PROTOCOL -> this.tickExtinctionProtocol(t);
            case TITAN_KICK -> {
                if (t == 11)
                    this.titanKickBlast();
            }
            case PHASE_TWO_ROAR -> this.tickPhaseTwoRoar(t);
            default -> {
            }
        }
    }

    /**
     * Charges from tick 10 to tick 24, then fires from tick 29 to tick 46.
     */
    private void tickOmegaMawCannon(int t) {
        LivingEntity target = this.getTarget();

        if (target != null && validVictim(target)) {
            Vec3 desired = this.targetPoint(target);

            // The aim follows the target exactly until tick 27, then closes 28% of the gap each
            // tick.
            if (t <= 27) {
                this.omegaAim = desired;
            } else {
                this.omegaAim = this.omegaAim.lerp(desired, 0.28D);
            }
        }

        Vec3 start = this.mouthPosition();

        if (t == 10 || t == 17 || t == 24) {
            MechaGiganotosaurusVFXEntity.spawn(this, 0, start, 18, 7.0F);
        }

        if (t >= 29 && t <= 46) {
            Vec3 end;

            // With a valid target the beam aims straight at the target's centre; omegaAim is used
            // only when there is none.
            if (target != null && validVictim(target)) {
                end = this.smartBeamEnd(start, target, 58.0D);
            } else {
                Vec3 direction = this.omegaAim.subtract(start);
                if (direction.lengthSqr() < 0.001D)
                    direction = this.flatLook();
                else
                    direction = direction.normalize();

                end = this.clipBeam(start, start.add(direction.scale(58.0D)));
            }

            // Pulses every 3 ticks from 29, so at ticks 29, 32, 35, 38, 41 and 44. Each is a 48
            // damage beam, plus 8 more when the beam ends within 3 blocks of the target's box and
            // a 14 damage burst at the end point.
            if ((t - 29) % 3 == 0) {
                MechaGiganotosaurusVFXEntity.spawnLine(this, 1,
                        start, end, 7, 2.35F);
            }

            if ((t - 29) % 3 == 0) {
                this.damageBeam(start, end, 4.25D, 48.0F);

                if (target != null && validVictim(target) && distancePointToBoxSqr(end, target.getBoundingBox()) < 9.0D) {
                    this.dealMechaDamage(target, 8.0F);
                }

                this.hitSphere(end, 3.60D, 14.0F, 1.10D);
            }
        }
    }

    private void tickTwinReactorSweep(int t) {
        // Vents at ticks 8 and 15, then fires two beams from the cooling pods from tick 21 to tick
        // 55.
        if (t == 8 || t == 15)
            MechaGiganotosaurusVFXEntity.spawn(this, 6,
                    this.bodyCenter().add(0.0D, 2.5D, 0.0D), 18, 16.0F);

        if (t < 21 || t > 55)
            return;

        LivingEntity target = this.getTarget();

        Vec3 leftStart = this.leftPodPosition();
        Vec3 rightStart = this.rightPodPosition();
        Vec3 leftEnd;
        Vec3 rightEnd;

        if (target != null && validVictim(target)) {
            Vec3 center = this.targetPoint(target);
            Vec3 side = this.flatRight();

            // The two beams swing sideways in opposite directions, up to 1.15 blocks around the
            // target's centre, with the left beam aimed slightly higher.
            double wobble = Math.sin((t - 21) * 0.30D) * 1.15D;
            Vec3 leftAim = center.add(side.scale(wobble)).add(0.0D, target.getBbHeight() * 0.08D, 0.0D);
            Vec3 rightAim = center.add(side.scale(-wobble)).add(0.0D, -target.getBbHeight() * 0.05D, 0.0D);

            leftEnd = this.smartBeamEnd(leftStart, leftAim, 52.0D);
            rightEnd = this.smartBeamEnd(rightStart, rightAim, 52.0D);
        } else {
            // Without a target, yaw sweeps linearly from -48 to +48 degrees over 34 ticks, with
            // the beams splayed 6 degrees apart each way; at tick 38, progress is 0.5 and sweep is
            // 0.
            double progress = (t - 21) / 34.0D;
            float sweep = (float) Mth.lerp(progress, -48.0D, 48.0D);

            Vec3 leftDirection = this.directionFromYaw(this.twinBaseYaw + sweep - 6.0F, this.twinVerticalAim);
            Vec3 rightDirection = this.directionFromYaw(this.twinBaseYaw + sweep + 6.0F, this.twinVerticalAim);

            leftEnd = this.clipBeam(leftStart, leftStart.add(leftDirection.scale(50.0D)));
            rightEnd = this.clipBeam(rightStart, rightStart.add(rightDirection.scale(50.0D)));
        }

        if ((t - 21) % 2 == 0) {
            MechaGiganotosaurusVFXEntity.spawnLine(this, 2,
                    leftStart, leftEnd, 5, 1.85F);
            MechaGiganotosaurusVFXEntity.spawnLine(this, 3,
                    rightStart, rightEnd, 5, 1.85F);
        }

        // Damage every 3 ticks from 21 through 54 gives twelve pulses of 36 per beam; the target
        // also takes 5 per pulse wherever the beams end.
        if ((t - 21) % 3 == 0) {
            this.damageBeam(leftStart, leftEnd, 3.25D, 36.0F);
            this.damageBeam(rightStart, rightEnd, 3.25D, 36.0F);

            if (target != null && validVictim(target))
                this.dealMechaDamage(target, 5.0F);
        }
    }

    private void tickPhaseTwoRoar(int t) {
        if (t == 4)
            this.playSound(resolveMechaSound("mechagiganotosaurusroar", SoundEvents.RAVAGER_ROAR), 5.5F, 0.82F);
    }

    private void tickExtinctionProtocol(int t) {
        // The left foot stomps at tick 31 and the right at 44, each dealing 55 damage within 9.5
        // blocks; the final blast comes at 53.
        if (t == 31) {
            Vec3 impact = this.leftFootPosition();
            this.hitSphere(impact, 9.5D, 55.0F, 2.80D);
        }

        if (t == 44) {
            Vec3 impact = this.rightFootPosition();
            this.hitSphere(impact, 9.5D, 55.0F, 2.80D);
        }

        if (t == 53)
            this.extinctionBlast();
    }

    private void extinctionBlast() {
        Vec3 center = this.bodyCenter();
        List<LivingEntity> victims = this.level().getEntitiesOfClass(LivingEntity.class, new AABB(center, center).inflate(28.0D), this::validVictim);

        for (LivingEntity victim : victims) {
            double distance = victim.getBoundingBox().getCenter().distanceTo(center);
            if (distance > 28.0D)
                continue;

            // Damage falls linearly from 120 at the centre to 52 at 28 blocks, so at 14 blocks it
            // is 86. Knockback falls from 4.6 to 1.8 in the same way.
            float damage = (float) Mth.lerp(Mth.clamp(distance / 28.0D, 0.0D, 1.0D), 120.0D, 52.0D);
            if (!this.dealMechaDamage(victim, damage))
                continue;

            Vec3 push = victim.position().subtract(center).multiply(1.0D, 0.0D, 1.0D);
            push = push.lengthSqr() < 0.001D ? this.flatLook() : push.normalize();
            double force = Mth.lerp(Mth.clamp(distance / 28.0D, 0.0D, 1.0D), 4.60D, 1.80D);
            victim.push(push.x * force, 1.15D, push.z * force);
            victim.hurtMarked = true;
            // Amplifier 2 is Slowness III for 5 seconds, and amplifier 1 is Weakness II for 6
            // seconds.
            victim.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN, 100, 2, false, true, true), this);
            victim.addEffect(new MobEffectInstance(MobEffects.WEAKNESS, 120, 1, false, true, true), this);
        }
    }

    private void hitBiteArc(double range, double minimumDot, float damage, double force) {
        // Measures from a point 4 blocks above the feet; entities beyond the range plus half their
        // width are skipped.
        Vec3 origin = this.position().add(0.0D, 4.0D, 0.0D);
        Vec3 look = this.flatLook();
        AABB area = this.getBoundingBox().inflate(range, 14.0D, range);

        for (LivingEntity entity : this.level().getEntitiesOfClass(LivingEntity.class, area, this::validVictim)) {
            Vec3 center = entity.getBoundingBox().getCenter();
            Vec3 horizontal = new Vec3(center.x - origin.x, 0.0D, center.z - origin.z);
            double distance = horizontal.length();

            if (distance > range + entity.getBbWidth() * 0.5D)
                continue;

            // Close targets are always hit; farther ones must be in front of the head
            if (distance > 9.5D) {
                if (distance < 0.001D)
                    continue;

                // The bite's minimumDot of 0.42 admits targets within about 65 degrees of the
                // facing direction.
                double dot = look.dot(horizontal.scale(1.0D / distance));
                if (dot < minimumDot)
                    continue;
            }

            if (!this.dealMechaDamage(entity, damage))
                continue;

            // Pushes victims horizontally away from the mecha's feet, with a fixed 0.35 upward
            // part; a victim standing on that exact spot is pushed along the look direction.
            Vec3 push = entity.position().subtract(this.position()).multiply(1.0D, 0.0D, 1.0D);
            push = push.lengthSqr() < 0.001D ? look : push.normalize();
            entity.push(push.x * force, 0.35D, push.z * force);
            entity.hurtMarked = true;
        }
    }

    private double targetFrontDot(LivingEntity target) {
        // Cosine between facing and target direction in the horizontal plane; a target at the same
        // spot counts as straight ahead.
        Vec3 delta = this.targetPoint(target).subtract(this.position()).multiply(1.0D, 0.0D, 1.0D);
        if (delta.lengthSqr() < 0.001D)
            return 1.0D;

        return this.flatLook().dot(delta.normalize());
    }

    private void retreatFrom(LivingEntity target, double speed) {
        // Eases horizontal motion 45% toward moving away at the given speed on each call; if both
        // share a spot, the mecha backs up along its look direction.
        Vec3 away = this.position().subtract(target.position()).multiply(1.0D, 0.0D, 1.0D);
        if (away.lengthSqr() < 0.001D)
            away = this.flatLook().scale(-1.0D);
        else
            away = away.normalize();

        Vec3 current = this.getDeltaMovement();
        this.setDeltaMovement(Mth.lerp(0.45D, current.x, away.x * speed), current.y,
                Mth.lerp(0.45D, current.z, away.z * speed));
        this.hasImpulse = true;
    }

    private static double distancePointToBoxSqr(Vec3 point, AABB box) {
        // Clamping each coordinate finds the box's nearest point, so the result is 0 for a point
        // inside the box.
        double x = Mth.clamp(point.x, box.minX, box.maxX);
        double y = Mth.clamp(point.y, box.minY, box.maxY);
        double z = Mth.clamp(point.z, box.minZ, box.maxZ);

        double dx = point.x - x;
        double dy = point.y - y;
        double dz = point.z - z;

        return dx * dx + dy * dy + dz * dz;
    }

    private boolean isUnderfootTarget(LivingEntity target) {
        if (target == null || !this.validVictim(target))
            return false;

        double dx = target.getX() - this.getX();
        double dz = target.getZ() - this.getZ();
        double horizontalSqr = dx * dx + dz * dz;

        // Underfoot means within 11.5 blocks horizontally of the mecha's origin, with the target's
        // top no more than 8.5 blocks above the mecha's feet.
        return horizontalSqr <= 11.5D * 11.5D
                && target.getBoundingBox().maxY <= this.getY() + 8.50D;
    }

    private void titanKickBlast() {
        Vec3 center = this.position().add(0.0D, 2.5D, 0.0D);
        // A 12.5 by 8 block box, trimmed below to a 13.5 block horizontal radius; this removes the
        // box corners, which reach about 17.7 blocks out.
        AABB area = new AABB(center, center).inflate(12.5D, 8.0D, 12.5D);
        // With the default attack damage of 26 this is 40.3, before overdrive.
        float damage = (float) this.getAttributeValue(Attributes.ATTACK_DAMAGE) * 1.55F;

        for (LivingEntity victim : this.level().getEntitiesOfClass(LivingEntity.class, area, this::validVictim)) {
            Vec3 victimCenter = victim.getBoundingBox().getCenter();
            Vec3 horizontal = new Vec3(victimCenter.x - this.getX(), 0.0D, victimCenter.z - this.getZ());
            if (horizontal.lengthSqr() > 13.5D * 13.5D)
                continue;

            // Uses the standard mob attack source rather than dealMechaDamage, but still applies
            // the overdrive multiplier; victims already passed validVictim in the query.
            if (victim.hurt(this.damageSources().mobAttack(this), this.rageDamage(damage))) {
                horizontal = horizontal.lengthSqr() < 0.001D ? this.flatLook() : horizontal.normalize();
                // Sets velocity outright: 5.2 horizontally away from the mecha and at least 1.65
                // upward.
                victim.setDeltaMovement(horizontal.x * 5.20D, Math.max(victim.getDeltaMovement().y, 1.65D), horizontal.z * 5.20D);
                victim.hurtMarked = true;
            }
        }
    }

    private Vec3 smartBeamEnd(Vec3 start, LivingEntity target, double maxRange) {
        return this.smartBeamEnd(start, this.targetPoint(target), maxRange);
    }

    private Vec3 smartBeamEnd(Vec3 start, Vec3 desiredAim, double maxRange) {
        // Shortens the aim to maxRange along the same direction, then stops at the first colliding
        // block, ignoring fluids; a 70 block aim with maxRange 58 ends 58 blocks out.
        Vec3 delta = desiredAim.subtract(start);
        // An aim on the start point yields a zero-length beam.
        if (delta.lengthSqr() < 0.001D)
            return start;

        double distance = Math.min(maxRange, delta.length());
        Vec3 aim = start.add(delta.normalize().scale(distance));

        BlockHitResult result = this.level().clip(new ClipContext(
                start,
                aim,
                ClipContext.Block.COLLIDER,
                ClipContext.Fluid.NONE,
                this
        ));

        return result.getType() == HitResult.Type.MISS ? aim : result.getLocation();
    }

    private Vec3 clipBeam(Vec3 start, Vec3 desiredEnd) {
        // The same block clip as smartBeamEnd, without the range limit.
        BlockHitResult result = this.level().clip(new ClipContext(
                start,
                desiredEnd,
                ClipContext.Block.COLLIDER,
                ClipContext.Fluid.NONE,
                this
        ));

        return result.getType() == HitResult.Type.MISS ? desiredEnd : result.getLocation();
    }

    private void damageBeam(Vec3 start, Vec3 end, double radius, float damage) {
        // The query box is the segment's bounds grown by radius + 1; a hit then needs the entity's
        // centre within radius plus 0.35 of its width from the segment.
        AABB area = new AABB(start, end).inflate(radius + 1.0D);

        for (LivingEntity entity : this.level().getEntitiesOfClass(LivingEntity.class, area, this::validVictim)) {
            Vec3 center = entity.getBoundingBox().getCenter();
            double distance = distanceToSegment(center, start, end);

            if (distance > radius + entity.getBbWidth() * 0.35D)
                continue;

            if (!this.dealMechaDamage(entity, damage))
                continue;

            // Pushes 0.45 horizontally away from the beam's start and 0.15 up; an entity directly
            // over the start is not pushed.
            Vec3 push = center.subtract(start).multiply(1.0D, 0.0D, 1.0D);
            if (push.lengthSqr() > 0.001D) {
                push = push.normalize().scale(0.45D);
                entity.push(push.x, 0.15D, push.z);
                entity.hurtMarked = true;
            }
        }
    }

    private static double distanceToSegment(Vec3 p, Vec3 a, Vec3 b) {
        Vec3 ab = b.subtract(a);
        double lengthSqr = ab.lengthSqr();

        if (lengthSqr < 0.000001D)
            return p.distanceTo(a);

        // Projects p onto the segment with the parameter clamped to 0..1, so points beyond either
        // end measure to that end; a degenerate segment measures to a.
        double t = Mth.clamp(p.subtract(a).dot(ab) / lengthSqr, 0.0D, 1.0D);
        return p.distanceTo(a.add(ab.scale(t)));
    }

    private void hitSphere(Vec3 center, double radius, float damage, double force) {
        AABB area = new AABB(center, center).inflate(radius);

        for (LivingEntity entity : this.level().getEntitiesOfClass(LivingEntity.class, area, this::validVictim)) {
            // Hits entities whose box centre lies within the radius plus half their width.
            if (entity.getBoundingBox().getCenter().distanceTo(center) > radius + entity.getBbWidth() * 0.5D)
                continue;

            if (!this.dealMechaDamage(entity, damage))
                continue;

            Vec3 push = entity.position().subtract(center).multiply(1.0D, 0.0D, 1.0D);
            push = push.lengthSqr() < 0.001D ? this.flatLook() : push.normalize();
            // The upward push grows with force but is capped: force 2.8 gives 0.684, force 3.2
            // gives 0.756, and only force above about 5.67 reaches the 1.2 cap.
            entity.push(push.x * force, Math.min(1.20D, 0.18D + force * 0.18D), push.z * force);
            entity.hurtMarked = true;
        }
    }

    private boolean isBurrower(Entity entity) {
        if (entity == null)
            return false;

        // Matches "burrower" case-insensitively in the registry id, then the custom name, then the
        // Java class name.
        ResourceLocation key = BuiltInRegistries.ENTITY_TYPE.getKey(entity.getType());
        if (key != null && key.toString().toLowerCase().contains("burrower"))
            return true;

        if (entity.hasCustomName() && entity.getCustomName() != null
                && entity.getCustomName().getString().toLowerCase().contains("burrower"))
            return true;

        return entity.getClass().getSimpleName().toLowerCase().contains("burrower");
    }

    private boolean isBurrowerFactionAlly(Entity entity) {
        if (entity == null)
            return false;

        // Faction allies are this mecha, any other mecha, its VFX entities, VariarchEntity, and
        // anything that isBurrower matches.
        if (entity == this
                || entity instanceof MechaGiganotosaurusEntity
                || entity instanceof MechaGiganotosaurusVFXEntity
                || entity instanceof VariarchEntity) {
            return true;
        }

        return this.isBurrower(entity);
    }

    @Override
    public boolean isAlliedTo(Entity entity) {
        // Extends team alliance with the faction; hurt, targeting and validVictim all consult it.
        if (this.isBurrowerFactionAlly(entity))
            return true;

        return super.isAlliedTo(entity);
    }

    private Entity damageOwner(DamageSource source) {
        // The responsible entity is the source's entity, else a projectile's owner, else the
        // direct entity, which may be null.
        Entity owner = source.getEntity();
        if (owner != null)
            return owner;

        Entity direct = source.getDirectEntity();
        if (direct instanceof Projectile projectile && projectile.getOwner() != null)
            return projectile.getOwner();

        return direct;
    }

    private void markFactionAggressor(LivingEntity aggressor) {
        if (aggressor == null || !aggressor.isAlive() || this.isAlliedTo(aggressor))
            return;

        // Every hit pushes the expiry to 600 ticks from now; allies and dead entities are never
        // recorded.
        this.factionAggressors.put(aggressor.getUUID(), this.level().getGameTime() + FACTION_AGGRESSOR_MEMORY_TICKS);
    }

    private boolean isFactionAggressor(LivingEntity entity) {
        if (entity == null || !entity.isAlive())
            return false;

        Long expiresAt = this.factionAggressors.get(entity.getUUID());
        if (expiresAt == null)
            return false;

        // Expired entries are removed on lookup as well as in the periodic sweep.
        if (expiresAt < this.level().getGameTime()) {
            this.factionAggressors.remove(entity.getUUID());
            return false;
        }

        return true;
    }

    private void refreshFactionDefenseAggressors() {
        if (this.level().isClientSide())
            return;

        long now = this.level().getGameTime();
        // Every 10 ticks, expired aggressors are dropped first. Then any non-allied attacker of a
        // living faction ally within 192 blocks that struck in the last 100 ticks is marked.
        this.factionAggressors.entrySet().removeIf(entry -> entry.getValue() < now);

        AABB defenseArea = this.getBoundingBox().inflate(FACTION_DEFENSE_SCAN_RANGE, 96.0D, FACTION_DEFENSE_SCAN_RANGE);
        List<LivingEntity> allies = this.level().getEntitiesOfClass(LivingEntity.class, defenseArea,
                candidate -> candidate != this
                        && candidate.isAlive()
                        && !(candidate instanceof MechaGiganotosaurusVFXEntity)
                        && this.isBurrowerFactionAlly(candidate));

        // Anything that recently hurt an allied burrower becomes a valid target
        for (LivingEntity ally : allies) {
            LivingEntity attacker = ally.getLastHurtByMob();
            if (attacker == null || !attacker.isAlive() || this.isAlliedTo(attacker))
                continue;

            // Age is measured on the ally's own tick counter; a negative value or one over 100
            // ticks is ignored.
            int age = ally.tickCount - ally.getLastHurtByMobTimestamp();
            if (age < 0 || age > 100)
                continue;

            this.markFactionAggressor(attacker);
        }
    }

    private boolean validVictim(LivingEntity entity) {
        if (entity == null
                || entity == this
                || !entity.isAlive()
                || this.isAlliedTo(entity)
                || entity instanceof MechaGiganotosaurusEntity
                || entity instanceof MechaGiganotosaurusVFXEntity)
            return false;

        // Players count only outside creative and spectator mode. Any other living non-ally counts
        // only if it is a MechaGiganotosaurusFriendlyEntity or a remembered aggressor.
        if (entity instanceof Player player)
            return !player.isCreative() && !player.isSpectator();

        return entity instanceof MechaGiganotosaurusFriendlyEntity
                || this.isFactionAggressor(entity);
    }

    private void faceTarget(LivingEntity target) {
        this.getLookControl().setLookAt(target, 24.0F, 24.0F);
        Vec3 delta = target.position().subtract(this.position());
        if (delta.x * delta.x + delta.z * delta.z > 0.001D) {
            // atan2 gives the angle from +X, and subtracting 90 converts it to this yaw
            // convention, where 0 faces +Z; body yaw then moves 22% of the way there on each call.
            float wanted = (float) (Mth.atan2(delta.z, delta.x) * (180.0D / Math.PI)) - 90.0F;
            this.setYRot(Mth.rotLerp(0.22F, this.getYRot(), wanted));
            this.yBodyRot = this.getYRot();
        }
    }

    private void trackTargetVisually(LivingEntity target) {
        this.getLookControl().setLookAt(target, 12.0F, 16.0F);
    }

    private Vec3 targetPoint(LivingEntity target) {
        return target.getBoundingBox().getCenter();
    }

    private Vec3 flatLook() {
        double yaw = Math.toRadians(this.getYRot());
        // Yaw 0 gives (0, 0, 1), and yaw 90 gives (-1, 0, 0).
        return new Vec3(-Math.sin(yaw), 0.0D, Math.cos(yaw)).normalize();
    }

    private Vec3 flatRight() {
        Vec3 look = this.flatLook();
        // Horizontal perpendicular of flatLook, which is (1, 0, 0) at yaw 0; the pods and the
        // sweep wobble use it as their sideways axis.
        return new Vec3(look.z, 0.0D, -look.x);
    }

    private Vec3 directionFromYaw(float yawDegrees, double vertical) {
        double yaw = Math.toRadians(yawDegrees);
        // Uses the same yaw convention as flatLook, with a vertical part added before normalising,
        // so vertical acts as a slope: 0.30 tilts about 16.7 degrees.
        return new Vec3(-Math.sin(yaw), vertical, Math.cos(yaw)).normalize();
    }

    // Converts a point in model pixel space to a world position, rotated by the body yaw
    private Vec3 modelPoint(double x, double y, double z) {
        // Model -z is forward: at yaw 0 the snout point (0, 157, -165) lands 15.47 blocks along +Z
        // and 12.47 blocks above the feet.
        double yaw = Math.toRadians(this.yBodyRot);
        double sin = Math.sin(yaw);
        double cos = Math.cos(yaw);
        double localY = y - MODEL_ROOT_Y;
        return this.position().add((-cos * x + sin * z) * MODEL_UNIT, localY * MODEL_UNIT, (-sin * x - cos * z) * MODEL_UNIT);
    }

    private Vec3 rotateAroundY(Vec3 point, Vec3 pivot, double radians) {
        // Rotates the point about a vertical axis through the pivot, keeping its height.
        Vec3 d = point.subtract(pivot);
        double c = Math.cos(radians);
        double s = Math.sin(radians);
        double x = d.x * c - d.z * s;
        double z = d.x * s + d.z * c;
        return pivot.add(x, d.y, z);
    }

    private double biteLunge() {
        // Forward offset of the head during a bite: it pulls back to -0.55 blocks by tick 4,
        // lunges out to 2.45 at tick 9 when the bite deals damage, and eases back to 0.35 by tick
        // 14 and 0 by tick 18.
        if (this.getAction() != MechaAction.BITE)
            return 0.0D;

        int t = this.actionTicks();
        if (t <= 4)
            return Mth.lerp(t / 4.0D, 0.0D, -0.55D);

        if (t <= 9)
            return Mth.lerp((t - 4) / 5.0D, -0.55D, 2.45D);

        if (t <= 14)
            return Mth.lerp((t - 9) / 5.0D, 2.45D, 0.35D);

        return Mth.lerp(Mth.clamp((t - 14) / 4.0D, 0.0D, 1.0D), 0.35D, 0.0D);
    }

    private double podDeployment() {
        // Sideways pod offset: slides out to 0.7 blocks over 8 ticks, holds until tick 58 for the
        // sweep or 70 for the protocol, then retracts over 10 ticks; the sweep's 68 ticks end just
        // as it finishes retracting.
        if (this.getAction() != MechaAction.TWIN_REACTOR_SWEEP && this.getAction() != MechaAction.EXTINCTION_PROTOCOL)
            return 0.0D;

        int t = this.actionTicks();
        if (t < 8)
            return Mth.lerp(t / 8.0D, 0.0D, 0.7D);

        int end = this.getAction() == MechaAction.TWIN_REACTOR_SWEEP ? 58 : 70;
        if (t <= end)
            return 0.7D;

        return Mth.lerp(Mth.clamp((t - end) / 10.0D, 0.0D, 1.0D), 0.7D, 0.0D);
    }

    private double tailSway(int index) {
        MechaAction action = this.getAction();
        // Swing in radians: the phase lags by index so the wave travels down the tail, and the
        // amplitude in degrees grows with index, walking giving 1.30 + 0.72 × index.
        if (action == MechaAction.WALK_HEAVY)
            return Math.toRadians(Math.sin((this.tickCount * 0.25D) - index * 0.48D) * (1.30D + index * 0.72D));

        if (action == MechaAction.IDLE_MACHINE)
            return Math.toRadians(Math.sin((this.tickCount * 0.08D) - index * 0.42D) * (0.45D + index * 0.18D));

        return 0.0D;
    }

    private void updateMultipartHitboxes() {
        // Places all 32 parts from model points; the order must match createParts.
        if (this.parts == null || this.parts.length < 32)
            return;

        // The head and jaw parts move by the full bite lunge, and the neck parts by a fraction of
        // it.
        Vec3 lunge = this.flatLook().scale(this.biteLunge());
        Vec3 bodyFront = this.modelPoint(0.00D, 126.00D, -34.00D);
        Vec3 bodyMidA = this.modelPoint(0.00D, 126.00D, 10.00D);
        Vec3 bodyMidB = this.modelPoint(0.00D, 126.00D, 55.00D);
        Vec3 bodyRear = this.modelPoint(0.00D, 126.00D, 96.00D);
        Vec3 neck = this.modelPoint(0.00D, 140.00D, -35.00D).add(lunge.scale(0.20D));
        Vec3 neckUpper = this.modelPoint(0.00D, 153.00D, -61.00D).add(lunge.scale(0.55D));
        Vec3 head = this.modelPoint(0.00D, 164.00D, -80.00D).add(lunge);
        Vec3 headMid = this.modelPoint(0.00D, 160.00D, -124.00D).add(lunge);
        Vec3 snout = this.modelPoint(0.00D, 157.00D, -165.00D).add(lunge);
        Vec3 jaw = this.modelPoint(0.00D, 150.00D, -162.00D).add(lunge);

        int n = 0;
        this.parts[n++].place(bodyFront, bodyMidA, 4.05D);
        this.parts[n++].place(bodyMidA, bodyMidB, 4.15D);
        this.parts[n++].place(bodyMidB, bodyRear, 3.70D);
        this.parts[n++].place(neck, neckUpper, 2.65D);
        this.parts[n++].place(neckUpper, head, 2.35D);
        this.parts[n++].place(head, headMid, 2.75D);
        this.parts[n++].place(headMid, snout, 2.30D);
        this.parts[n++].place(this.modelPoint(0.00D, 153.00D, -82.00D).add(lunge), jaw, 2.00D);
        this.parts[n++].place(this.modelPoint(25.00D, 135.00D, -31.00D), this.modelPoint(34.00D, 114.00D, -48.00D), 1.12D);
        this.parts[n++].place(this.modelPoint(34.00D, 114.00D, -48.00D), this.modelPoint(34.00D, 107.00D, -68.00D), 0.92D);
        this.parts[n++].place(this.modelPoint(-25.00D, 135.00D, -31.00D), this.modelPoint(-34.00D, 114.00D, -48.00D), 1.12D);
        this.parts[n++].place(this.modelPoint(-34.00D, 114.00D, -48.00D), this.modelPoint(-34.00D, 107.00D, -68.00D), 0.92D);
        this.parts[n++].place(this.modelPoint(26.00D, 129.94921D, 72.00D), this.modelPoint(40.00D, 71.94921D, 35.00D), 1.85D);
        this.parts[n++].place(this.modelPoint(40.00D, 71.94921D, 35.00D), this.modelPoint(43.00D, 29.94921D, 70.00D), 1.55D);
        this.parts[n++].place(this.modelPoint(43.00D, 29.94921D, 70.00D), this.modelPoint(44.00D, 10.94921D, 44.00D), 1.30D);
        this.parts[n++].place(this.modelPoint(-26.00D, 129.94921D, 72.00D), this.modelPoint(-40.00D, 71.94921D, 35.00D), 1.85D);
        this.parts[n++].place(this.modelPoint(-40.00D, 71.94921D, 35.00D), this.modelPoint(-43.00D, 29.94921D, 70.00D), 1.55D);
        this.parts[n++].place(this.modelPoint(-43.00D, 29.94921D, 70.00D), this.modelPoint(-44.00D, 10.94921D, 44.00D), 1.30D);

        Vec3 right = this.flatRight();
        // Negated so the left pod moves against flatRight and the right pod moves with it,
        // matching leftPodPosition and rightPodPosition.
        double podOut = -this.podDeployment();
        this.parts[n++].place(
                this.modelPoint(24.00D, 157.00D, -4.00D).add(right.scale(podOut)),
                this.modelPoint(24.00D, 157.00D, 49.00D).add(right.scale(podOut)),
                1.35D
        );
        this.parts[n++].place(
                this.modelPoint(-24.00D, 157.00D, -4.00D).add(right.scale(-podOut)),
                this.modelPoint(-24.00D, 157.00D, 49.00D).add(right.scale(-podOut)),
                1.35D
        );

        // 13 model points along the tail give 12 segments; the first point sits at the rear of the
        // body.
        double[][] coords = {
                {0.00D, 127.00D, 96.00D},
                {0.00D, 127.00D, 127.00D},
                {0.00D, 125.00D, 159.00D},
                {1.00D, 121.00D, 193.00D},
                {4.00D, 116.00D, 226.00D},
                {10.00D, 112.00D, 258.00D},
                {20.00D, 111.00D, 289.00D},
                {33.00D, 113.00D, 317.00D},
                {49.00D, 118.00D, 341.00D},
                {65.00D, 124.00D, 361.00D},
                {80.00D, 131.00D, 378.00D},
                {93.00D, 138.00D, 392.00D},
                {103.40D, 143.60D, 403.20D}
        };
        Vec3[] tail = new Vec3[coords.length];
        for (int i = 0; i < coords.length; i++)
            tail[i] = this.modelPoint(coords[i][0], coords[i][1], coords[i][2]);

        Vec3 tailBase = tail[0];
        // Each point is rotated about the tail base by its sway, scaled again by i/12; while
        // walking, point 12 swings about 9.9 degrees and point 6 about 2.8.
        for (int i = 1; i < tail.length; i++)
            tail[i] = this.rotateAroundY(tail[i], tailBase, this.tailSway(i) * (i / 12.0D));

        // One radius per segment, shrinking from 2.55 at the base to 0.46 at the tip.
        double[] radii = {2.55D, 2.38D, 2.20D, 2.02D, 1.82D, 1.62D, 1.42D, 1.22D, 1.02D, 0.82D, 0.64D, 0.46D};
        for (int i = 0; i < 12; i++)
            this.parts[n++].place(tail[i], tail[i + 1], radii[i]);
    }

    public Vec3 mouthPosition() {
        // The same snout point as the hitboxes, shifted by the bite lunge; the cannon and its
        // charge effects start here.
        return this.modelPoint(0.00D, 157.00D, -165.00D).add(this.flatLook().scale(this.biteLunge()));
    }

    public Vec3 bodyCenter() {
        // Centre of the torso at model (0, 126, 25), about 9.56 blocks up and 2.34 blocks behind
        // the origin.
        return this.modelPoint(0.00D, 126.00D, 25.00D);
    }

    public Vec3 leftPodPosition() {
        // The pod offsets follow the same rule as the pod hitboxes, at a point 7 model units
        // lower.
        return this.modelPoint(24.00D, 150.00D, -8.00D).add(this.flatRight().scale(-this.podDeployment()));
    }

    public Vec3 rightPodPosition() {
        return this.modelPoint(-24.00D, 150.00D, -8.00D).add(this.flatRight().scale(this.podDeployment()));
    }

    public Vec3 leftFootPosition() {
        // The foot points of the leg hitboxes, raised 1.15 blocks; the extinction protocol stomps
        // land here.
        return this.modelPoint(44.00D, 10.94921D, 44.00D).add(0.0D, 1.15D, 0.0D);
    }

    public Vec3 rightFootPosition() {
        return this.modelPoint(-44.00D, 10.94921D, 44.00D).add(0.0D, 1.15D, 0.0D);
    }

    @Override
    public boolean hurt(DamageSource source, float amount) {
        // Allies are refused and the rest is cut to 15%. Explosions are merged per tick, each
        // projectile counts once per tick, and a landed hit feeds rage, aggressor memory,
        // retaliation and a possible flinch.
        Entity directHit = source.getDirectEntity();
        Entity attacker = this.damageOwner(source);
        boolean explosion = source.is(DamageTypeTags.IS_EXPLOSION);

        // Ally damage is refused on both sides, and on the server the ally's projectile is
        // removed.
        if (attacker != null && this.isBurrowerFactionAlly(attacker)) {
            if (!this.level().isClientSide() && directHit instanceof Projectile projectile)
                projectile.discard();
            return false;
        }

        amount *= SHIELD_DAMAGE_MULTIPLIER;
        if (amount <= 0.0F)
            return false;

        // Explosions hitting several parts in one tick are merged; only the strongest is applied next tick
        if (!this.level().isClientSide() && explosion && !this.applyingQueuedExplosion) {
            long now = this.level().getGameTime();
            // The first explosion in a new tick replaces any older queue, and later ones that tick
            // only raise it; blasts of 10 and 12 in one tick queue 12 × 0.15 = 1.8.
            if (this.queuedExplosionTick != now) {
                this.queuedExplosionTick = now;
                this.queuedExplosionDamage = Math.max(0.0F, amount);
                this.queuedExplosionSource = source;
            } else if (amount > this.queuedExplosionDamage) {
                this.queuedExplosionDamage = amount;
                this.queuedExplosionSource = source;
            }
            // Reports success for a queued hit, although flushQueuedExplosionDamage applies the
            // damage later.
            return amount > 0.0F;
        }

        // A projectile damages the mecha at most once per tick, even when it hits several parts
        if (!this.level().isClientSide() && directHit instanceof Projectile projectile) {
            long now = this.level().getGameTime();
            // Keyed by projectile id; a second hit from the same projectile in the same tick is
            // refused.
            Long previousTick = this.projectileDamageTicks.get(projectile.getId());

            if (previousTick != null && previousTick == now)
                return false;

            this.projectileDamageTicks.put(projectile.getId(), now);
            // Trims entries older than 2 ticks once the map passes 64, so it stays bounded without
            // a sweep every tick.
            if (this.projectileDamageTicks.size() > 64)
                this.projectileDamageTicks.entrySet().removeIf(entry -> entry.getValue() < now - 2L);

            // Cleared so the invulnerability window left by an earlier hit does not reduce this
            // projectile's damage.
            this.invulnerableTime = 0;
        }

        float healthBeforeHit = this.getHealth();
        boolean result = super.hurt(source, amount);

        // Arrows are removed after any hit attempt, whether it landed or not.
        if (!this.level().isClientSide() && directHit instanceof AbstractArrow arrow)
            arrow.discard();

        if (result && !this.level().isClientSide() && this.isAlive()) {
            // Rage uses the health actually lost after armor, not the incoming amount.
            float healthLost = Math.max(0.0F, healthBeforeHit - this.getHealth());
            this.gainRageFromDamage(healthLost);

            if (attacker instanceof LivingEntity livingAttacker && !this.isAlliedTo(livingAttacker)) {
                // Marking comes first, so a non-player attacker becomes a valid victim in the
                // check below.
                this.markFactionAggressor(livingAttacker);

                if (this.validVictim(livingAttacker)) {
                    this.setTarget(livingAttacker);
                    this.targetScanCooldown = 0;
                    this.attackCooldown = Math.min(this.attackCooldown, 3);
                }
            }

            // A 14% chance of a flinch while walking or idle, at most once per 80 ticks.
            if (this.getAction().loop && this.hurtReactionCooldown <= 0 && this.random.nextFloat() < 0.14F) {
                this.hurtReactionCooldown = 80;
                this.beginAction(MechaAction.HURT);
            }
        }

        return result;
    }

    private void flushQueuedExplosionDamage() {
        // Applies the strongest explosion queued on an earlier tick, once, directly through
        // super.hurt, so the 15% cut is not applied a second time.
        if (this.level().isClientSide() || this.queuedExplosionSource == null || this.queuedExplosionDamage <= 0.0F)
            return;

        if (this.queuedExplosionTick >= this.level().getGameTime())
            return;

        DamageSource source = this.queuedExplosionSource;
        float damage = this.queuedExplosionDamage;

        this.queuedExplosionSource = null;
        this.queuedExplosionDamage = 0.0F;
        this.queuedExplosionTick = Long.MIN_VALUE;
        // Cleared so the invulnerability window left by an earlier hit does not reduce the queued
        // damage.
        this.invulnerableTime = 0;

        this.applyingQueuedExplosion = true;
        float healthBeforeExplosion = this.getHealth();
        boolean damaged;
        // try/finally clears the flag even if the damage call throws.
        try {
            damaged = super.hurt(source, damage);
        } finally {
            this.applyingQueuedExplosion = false;
        }

        if (damaged && this.isAlive()) {
            float healthLost = Math.max(0.0F, healthBeforeExplosion - this.getHealth());
            this.gainRageFromDamage(healthLost);

            Entity attackerEntity = this.damageOwner(source);
            // Allies get no aggressor mark and no retaliation.
            if (attackerEntity != null && this.isBurrowerFactionAlly(attackerEntity))
                return;

            if (attackerEntity instanceof LivingEntity attacker && !this.isAlliedTo(attacker)) {
                this.markFactionAggressor(attacker);

                if (this.validVictim(attacker)) {
                    this.setTarget(attacker);
                    this.targetScanCooldown = 0;
                    this.attackCooldown = Math.min(this.attackCooldown, 3);
                }
            }
        }
    }

    @Override
    public boolean canBeAffected(MobEffectInstance effect) {
        // Harmful effects are refused outright; all others go to the default check.
        if (effect.getEffect().value().getCategory() == MobEffectCategory.HARMFUL)
            return false;

        return super.canBeAffected(effect);
    }

    @Override
    protected void dropCustomDeathLoot(ServerLevel serverLevel, DamageSource source, boolean recentlyHit) {
        super.dropCustomDeathLoot(serverLevel, source, recentlyHit);
        this.deliverDeathRewards(source);
    }

    private void deliverDeathRewards(DamageSource source) {
        // Pays out at most once per entity: die and dropCustomDeathLoot both call it, and
        // whichever runs first sets the flag.
        if (this.deathRewardsDelivered || this.level().isClientSide())
            return;

        this.deathRewardsDelivered = true;

        // The reward goes to the player who dealt the killing damage, else to the player holding
        // kill credit; when both are absent everything drops in the world.
        Player rewardPlayer = null;
        if (source.getEntity() instanceof Player player)
            rewardPlayer = player;
        else if (this.getKillCredit() instanceof Player killCreditPlayer)
            rewardPlayer = killCreditPlayer;

        // Twenty stacks of 64 coin blocks, 1280 in all.
        for (int i = 0; i < 20; i++) {
            ItemStack stack = new ItemStack(HostileCivilizationModItems.COIN_BLOCK.get(), 64);
            this.giveToPlayerOrDrop(rewardPlayer, stack);
        }

        ResourceLocation eggId = ResourceLocation.fromNamespaceAndPath(
                "hostile_civilization",
                "mecha_giganotosaurus_friendly_spawn_egg"
        );

        // The spawn egg is given only when that item id is registered.
        if (BuiltInRegistries.ITEM.containsKey(eggId)) {
            this.giveToPlayerOrDrop(rewardPlayer, new ItemStack(BuiltInRegistries.ITEM.get(eggId)));
        }
    }

    private void giveToPlayerOrDrop(Player player, ItemStack stack) {
        if (stack.isEmpty())
            return;

        // Inventory.add takes what fits and shrinks the stack, so any remainder is dropped at the
        // mecha.
        if (player != null && player.isAlive())
            player.getInventory().add(stack);

        if (!stack.isEmpty())
            this.spawnAtLocation(stack);
    }

    @Override
    public void die(DamageSource source) {
        if (!this.level().isClientSide()) {
            this.navigation.stop();
            // Switches the synced action to DEATH and pays out before super.die runs.
            this.beginAction(MechaAction.DEATH);
            this.deliverDeathRewards(source);
        }

        super.die(source);
    }

    @Override
    protected void tickDeath() {
        // Replaces the default death countdown: the body stays for DEATH.ticks, 96 ticks or 4.8
        // seconds, before the server removes it.
        this.deathTime++;

        if (this.deathTime >= MechaAction.DEATH.ticks && !this.level().isClientSide() && !this.isRemoved())
            this.remove(Entity.RemovalReason.KILLED);
    }

    @Override
    public boolean isInvulnerableTo(DamageSource source) {
        // Explosions and projectile hits are never rejected by invulnerability checks here;
        // everything else defers to the default.
        if (source.is(DamageTypeTags.IS_EXPLOSION) || source.getDirectEntity() instanceof Projectile)
            return false;

        return super.isInvulnerableTo(source);
    }

    @Override
    public void addAdditionalSaveData(CompoundTag tag) {
        super.addAdditionalSaveData(tag);
        // Only the regeneration and phase two flags are written here; rage, cooldowns and
        // aggressor memory start fresh after a reload.
        tag.putBoolean("MechaRegenerationCycleActive", this.regenerationCycleActive);
        tag.putBoolean("MechaPhaseTwoTriggered", this.phaseTwoTriggered);
    }

    @Override
    public void readAdditionalSaveData(CompoundTag tag) {
        super.readAdditionalSaveData(tag);
        this.regenerationCycleActive = tag.getBoolean("MechaRegenerationCycleActive");
        this.phaseTwoTriggered = tag.getBoolean("MechaPhaseTwoTriggered");
    }

    @Override
    public boolean removeWhenFarAway(double distanceToClosestPlayer) {
        return false;
    }

    private static SoundEvent resolveMechaSound(String path, SoundEvent fallback) {
        // Looks up the sound in the hostile_civilization namespace and falls back to the given
        // vanilla sound when it is not registered.
        ResourceLocation id = ResourceLocation.fromNamespaceAndPath("hostile_civilization", path);
        if (BuiltInRegistries.SOUND_EVENT.containsKey(id)) {
            SoundEvent sound = BuiltInRegistries.SOUND_EVENT.get(id);
            if (sound != null)
                return sound;
        }
        return fallback;
    }

    @Override
    protected SoundEvent getHurtSound(DamageSource source) {
        return resolveMechaSound("mechagiganotosaurushurt", SoundEvents.RAVAGER_HURT);
    }

    @Override
    protected SoundEvent getDeathSound() {
        return resolveMechaSound("mechagiganotosaurusdeath", SoundEvents.RAVAGER_DEATH);
    }

    @Override
    public boolean isPushable() {
        // Along with the empty doPush and pushEntities below, the mecha neither gets pushed by nor
        // pushes other entities.
        return false;
    }

    @Override
    public int getArmorValue() {
        // Reports at least 50 armor, even when the attribute value is lower, as with the default
        // of 30.
        return Math.max(50, super.getArmorValue());
    }

    @Override
    protected void doPush(Entity entity) {
    }

    @Override
    protected void pushEntities() {
    }

    public static void init(RegisterSpawnPlacementsEvent event) {
    }

    public static AttributeSupplier.Builder createAttributes() {
        // Default attributes: 2500 health, 26 attack damage, and a 256 block follow range, which
        // acquireCombatTarget and chaseTarget also use as their minimum.
        return Mob.createMobAttributes()
                .add(Attributes.MOVEMENT_SPEED, 0.27D)
                .add(Attributes.STEP_HEIGHT, 2.20D)
                .add(Attributes.MAX_HEALTH, 2500.0D)
                .add(Attributes.ARMOR, 30.0D)
                .add(Attributes.ARMOR_TOUGHNESS, 20.0D)
                .add(Attributes.ATTACK_DAMAGE, 26.0D)
                .add(Attributes.FOLLOW_RANGE, 256.0D)
                .add(Attributes.KNOCKBACK_RESISTANCE, 1.0D)
                .add(Attributes.ATTACK_KNOCKBACK, 2.5D);
    }
}
