/*
 * A large hostile ground mob that chases targets in melee and also fires a two-shot volley of
 * charged, homing fireballs. On the server, tick advances the logic on even ticks only. On those
 * steps it reads the target through a short cache, turns the body toward it and drives a
 * four-state machine: IDLE, CHARGE_1, PAUSE, CHARGE_2, then back to IDLE. It writes the state and
 * the charge counter into synced entity data so clients can draw charge particles. Each fireball
 * hurts nearby entities through customExplode, which spares anything that isCastaway or isAlly
 * matches by name.
 */
package net.mcreator.hostilecivilization.entity;

import net.mcreator.hostilecivilization.init.HostileCivilizationModEntities;
import net.mcreator.hostilecivilization.init.HostileCivilizationModItems;
import net.mcreator.hostilecivilization.procedures.TankPazerk2naturalspawnProcedure;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.Pose;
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
import net.minecraft.world.entity.projectile.LargeFireball;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.event.entity.RegisterSpawnPlacementsEvent;

/**
 * Because every server counter advances once per two game ticks, the step counts below double in
 * game ticks: 15 charge steps are 30 ticks and 40 cooldown steps are 80 ticks.
 */
public class TankPazerk2Entity extends Monster {

    /**
     * The ordinal of each constant is what goes through DATA_SHOOT_STATE, and the client maps it
     * back with values(), so the declaration order is part of the sync format.
     */
    private enum ShootState {
        IDLE,
        CHARGE_1,
        PAUSE,
        CHARGE_2
    }

    private static final EntityDataAccessor<Integer> DATA_SHOOT_STATE = SynchedEntityData.defineId(TankPazerk2Entity.class, EntityDataSerializers.INT);
    private static final EntityDataAccessor<Integer> DATA_CHARGE_TICK = SynchedEntityData.defineId(TankPazerk2Entity.class, EntityDataSerializers.INT);

    /**
     * These counters are server-authoritative; on the client shootState and chargeTick are
     * overwritten from synced data every tick.
     */
    private ShootState shootState = ShootState.IDLE;
    /**
     * Starts at 0 and keeps decreasing while idle, so a newly found target triggers a charge on
     * the first processed step.
     */
    private int fireballCooldown = 0;
    private int chargeTick = 0;
    private int pauseTick = 0;
    private LivingEntity cachedTarget = null;
    /**
     * Counts calls to getCachedTarget, not ticks, so each caller, in-flight fireballs included,
     * shortens the time until the next refresh.
     */
    private int targetCacheTimer = 0;

    private static final int CHARGE_TIME = 15;
    private static final int PAUSE_TIME = 40;
    private static final int COOLDOWN = 40;
    private static final float FIREBALL_POWER = 10f;
    private static final float FIREBALL_SPEED = 2.5f;

    public TankPazerk2Entity(EntityType<TankPazerk2Entity> type, Level world) {
        super(type, world);
        // No experience drop; persistence together with removeWhenFarAway returning false keeps
        // the tank from despawning.
        xpReward = 0;
        setNoAi(false);
        setPersistenceRequired();
        // Recomputes the bounding box so the 4x scale from getDefaultDimensions takes effect.
        refreshDimensions();
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        super.defineSynchedData(builder);
        // Defaults match the server fields' initial values, so a client that has not yet received
        // an update reads IDLE with charge 0.
        builder.define(DATA_SHOOT_STATE, ShootState.IDLE.ordinal());
        builder.define(DATA_CHARGE_TICK, 0);
    }

    @Override
    protected void registerGoals() {
        super.registerGoals();
        // Lower numbers win goal conflicts, so melee chasing outranks strolling, looking around
        // and swimming.
        this.goalSelector.addGoal(1, new MeleeAttackGoal(this, 1.2, false) {
            @Override
            protected boolean canPerformAttack(LivingEntity entity) {
                // Reach is the squared distance against the tank's squared width plus the target's
                // plain width; for example widths 2.4 and 0.6 give 5.76 + 0.6 = 6.36, about 2.52
                // blocks.
                return this.isTimeToAttack() && this.mob.distanceToSqr(entity) <= (double) (this.mob.getBbWidth() * this.mob.getBbWidth() + entity.getBbWidth()) && this.mob.getSensing().hasLineOfSight(entity);
            }
        });
        this.goalSelector.addGoal(2, new RandomStrollGoal(this, 1.0));
        this.targetSelector.addGoal(3, new HurtByTargetGoal(this));
        // Both target goals ignore line of sight, and FOLLOW_RANGE 64 bounds how far they search.
        this.targetSelector.addGoal(4, new NearestAttackableTargetGoal<>(this, Player.class, false, false));
        this.targetSelector.addGoal(5, new NearestAttackableTargetGoal<>(this, ServerPlayer.class, false, false));
        this.goalSelector.addGoal(6, new RandomLookAroundGoal(this));
        this.goalSelector.addGoal(7, new FloatGoal(this));
    }

    /**
     * Case-insensitive substring test for "castaway" against the entity type's string, the custom
     * name and the class's simple name; any single match is enough.
     */
    private boolean isCastaway(Entity entity) {
        String entityTypeName = entity.getType().toString().toLowerCase();
        if (entityTypeName.contains("castaway")) {
            return true;
        }
        if (entity.hasCustomName() && entity.getCustomName() != null
                && entity.getCustomName().getString().toLowerCase().contains("castaway")) {
            return true;
        }
        String className = entity.getClass().getSimpleName().toLowerCase();
        if (className.contains("castaway")) {
            return true;
        }
        return false;
    }

    /**
     * Name-based match against a fixed set of mod mobs. It also matches this tank's own class,
     * tankpazerk2entity, so the tank is never hurt by its own blast.
     */
    private boolean isAlly(Entity entity) {
        String className = entity.getClass().getSimpleName().toLowerCase();
        if (className.contains("smasherausstage2") || className.contains("smasheraus")
                || className.contains("gunneraus") || className.contains("raideraus")
                || className.contains("tankpazerk1") || className.contains("tankpazerk2")) {
            return true;
        }
        String entityTypeName = entity.getType().toString().toLowerCase();
        if (entityTypeName.contains("smasherausstage2") || entityTypeName.contains("smasheraus")
                || entityTypeName.contains("gunneraus") || entityTypeName.contains("raideraus")
                || entityTypeName.contains("tankpazerk1") || entityTypeName.contains("tank_pazerk_1")
                || entityTypeName.contains("tankpazerk2") || entityTypeName.contains("tank_pazerk_2")) {
            return true;
        }
        return false;
    }

    @Override
    public void die(DamageSource source) {
        super.die(source);
        // Runs after the vanilla death handling and drops two stacks of 64 coin blocks, 128 in
        // total.
        for (int i = 0; i < 2; i++) {
            this.spawnAtLocation(new ItemStack(HostileCivilizationModItems.COIN_BLOCK.get(), 64));
        }
    }

    /**
     * Refreshes from getTarget only when the timer has run out, then decrements on every call.
     * From 0 the first call reloads and leaves 9, the tenth call leaves 0, and the eleventh
     * reloads again.
     */
    private LivingEntity getCachedTarget() {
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

        if (!level().isClientSide) {
            // Server-side logic only runs every other tick
            if (this.tickCount % 2 != 0) return;

            // Decremented before the state machine runs, so after a volley sets 40, IDLE sees a
            // value of 0 or less after 40 more steps.
            fireballCooldown--;

            LivingEntity target = getCachedTarget();

            if (target != null) {
                this.getLookControl().setLookAt(target, 30f, 30f);

                double dx = target.getX() - this.getX();
                double dz = target.getZ() - this.getZ();
                // atan2 gives the angle from the +X axis, and subtracting 90 converts it to entity
                // yaw, where 0 faces +Z. A target straight along +Z gives atan2 = 90, so the yaw
                // is 0.
                float targetYaw = (float) (Mth.atan2(dz, dx) * (180 / Math.PI)) - 90;
                // rotLerp moves 10% of the shortest angular gap each step, so the turn eases in;
                // from 0 toward 90 the yaw becomes 9.
                this.setYRot(Mth.rotLerp(0.1f, this.getYRot(), targetYaw));
                this.yBodyRot = this.getYRot();

                handleShootingLogic();
            } else {
                // Losing the target abandons a charge in progress without starting the cooldown,
                // so the next target restarts from CHARGE_1.
                shootState = ShootState.IDLE;
                chargeTick = 0;
                pauseTick = 0;
            }
            // Written on every processed step so clients follow transitions and the rising charge
            // counter.
            this.entityData.set(DATA_SHOOT_STATE, shootState.ordinal());
            this.entityData.set(DATA_CHARGE_TICK, chargeTick);
        } else {
            // Rebuilds the enum from the synced ordinal so isCharging and getChargeProgress also
            // work on the client.
            shootState = ShootState.values()[this.entityData.get(DATA_SHOOT_STATE)];
            chargeTick = this.entityData.get(DATA_CHARGE_TICK);
            if (shootState == ShootState.CHARGE_1 || shootState == ShootState.CHARGE_2) {
                spawnChargingParticlesClient();
            }
        }
    }

    /**
     * A volley goes through 15 CHARGE_1 steps, 20 PAUSE steps and 15 CHARGE_2 steps, then IDLE
     * with a 40-step cooldown: about 30 + 40 + 30 + 80 game ticks from the first charge to the
     * next.
     */
    private void handleShootingLogic() {
        switch (shootState) {
            case IDLE:
                if (fireballCooldown <= 0) {
                    // chargeTick is reset here, but the first increment happens on the next step,
                    // so charging really begins a step after leaving IDLE.
                    shootState = ShootState.CHARGE_1;
                    chargeTick = 0;
                }
                break;

            case CHARGE_1:
                chargeTick++;
                spawnChargingParticles();

                // The charge sound plays once per charge, on the first counted step.
                if (chargeTick == 1) {
                    playChargeSound();
                }

                if (chargeTick >= CHARGE_TIME) {
                    // The state still moves to PAUSE if shootMegaFireball returns early without a
                    // target.
                    shootMegaFireball();
                    shootState = ShootState.PAUSE;
                    pauseTick = 0;
                    chargeTick = 0;
                }
                break;

            case PAUSE:
                pauseTick++;
                if (pauseTick >= 20) {
                    shootState = ShootState.CHARGE_2;
                    chargeTick = 0;
                }
                break;

            case CHARGE_2:
                chargeTick++;
                spawnChargingParticles();

                if (chargeTick == 1) {
                    playChargeSound();
                }

                if (chargeTick >= CHARGE_TIME) {
                    shootMegaFireball();
                    shootState = ShootState.IDLE;
                    chargeTick = 0;
                    fireballCooldown = COOLDOWN;
                    // This adds to the shoot sound already played inside shootMegaFireball, so the
                    // second shot is louder.
                    level().playSound(null, getX(), getY(), getZ(),
                            SoundEvents.GHAST_SHOOT, SoundSource.HOSTILE, 2.0f, 0.8f);
                }
                break;
        }
    }

    private void playChargeSound() {
        level().playSound(null, getX(), getY(), getZ(),
                SoundEvents.BLAZE_AMBIENT, SoundSource.HOSTILE, 1.0f, 0.5f);
    }

    /**
     * Particle count grows with progress as (int)(3 + p*7): chargeTick 1 gives 3 and chargeTick 15
     * gives 10.
     */
    private void spawnChargingParticles() {
        if (level() instanceof ServerLevel serverLevel) {
            Vec3 barrelPos = getBarrelPosition();
            float chargeProgress = chargeTick / (float) CHARGE_TIME;
            int count = (int) (3 + chargeProgress * 7);

            for (int i = 0; i < count; i++) {
                double ox = (random.nextDouble() - 0.5) * 1.5;
                double oy = (random.nextDouble() - 0.5) * 1.5;
                double oz = (random.nextDouble() - 0.5) * 1.5;
                serverLevel.sendParticles(ParticleTypes.FLAME, barrelPos.x + ox, barrelPos.y + oy, barrelPos.z + oz,
                        1, 0, 0.1, 0, 0.02);
            }

            // True from chargeTick 8 (8/15 ≈ 0.53), adding half as many lava particles.
            if (chargeProgress > 0.5f) {
                for (int i = 0; i < count / 2; i++) {
                    double ox = (random.nextDouble() - 0.5) * 1.0;
                    double oy = (random.nextDouble() - 0.5) * 1.0;
                    double oz = (random.nextDouble() - 0.5) * 1.0;
                    serverLevel.sendParticles(ParticleTypes.LAVA, barrelPos.x + ox, barrelPos.y + oy, barrelPos.z + oz,
                            1, 0, 0, 0, 0);
                }
            }

            // With CHARGE_TIME 15 this covers chargeTick 12 to 15, the last four steps before
            // firing.
            if (chargeTick > CHARGE_TIME - 4) {
                for (int i = 0; i < 5; i++) {
                    double ox = (random.nextDouble() - 0.5) * 0.5;
                    double oy = (random.nextDouble() - 0.5) * 0.5;
                    double oz = (random.nextDouble() - 0.5) * 0.5;
                    serverLevel.sendParticles(ParticleTypes.CRIT, barrelPos.x + ox, barrelPos.y + oy, barrelPos.z + oz,
                            1, 0, 0, 0, 0.1);
                }
            }
        }
    }

    /**
     * A light client-side flame effect, two particles per client tick while the synced state shows
     * charging, on top of the server-sent particles.
     */
    private void spawnChargingParticlesClient() {
        Vec3 barrelPos = getBarrelPosition();
        for (int i = 0; i < 2; i++) {
            double ox = (random.nextDouble() - 0.5) * 1.5;
            double oy = (random.nextDouble() - 0.5) * 1.5;
            double oz = (random.nextDouble() - 0.5) * 1.5;
            level().addParticle(ParticleTypes.FLAME, barrelPos.x + ox, barrelPos.y + oy, barrelPos.z + oz,
                    0, 0.05, 0);
        }
    }

    /**
     * A point 2 blocks ahead along the facing and 2.5 blocks up; yaw 0 gives (x, y + 2.5, z + 2).
     */
    private Vec3 getBarrelPosition() {
        float yawRad = this.getYRot() * ((float) Math.PI / 180F);
        double offsetX = -Mth.sin(yawRad) * 2.0;
        double offsetZ = Mth.cos(yawRad) * 2.0;
        return new Vec3(this.getX() + offsetX, this.getY() + 2.5, this.getZ() + offsetZ);
    }

    private void shootMegaFireball() {
        if (!(level() instanceof ServerLevel serverLevel)) return;

        // This also uses the shared cache, so the aim follows whatever target the cache currently
        // holds.
        LivingEntity target = getCachedTarget();
        if (target == null) return;

        LargeFireball fireball = new LargeFireball(EntityType.FIREBALL, serverLevel) {
            // Overrides the vanilla handler without calling super, so impact effects come only
            // from customExplode, which hurts entities and changes no blocks.
            @Override
            protected void onHit(HitResult result) {
                boolean hitProtected = false;
                if (result.getType() == HitResult.Type.ENTITY) {
                    Entity hit = ((EntityHitResult) result).getEntity();
                    // Hitting the owner, a castaway or an ally removes the fireball without any
                    // blast.
                    if (isCastaway(hit) || isAlly(hit) || hit == this.getOwner()) {
                        hitProtected = true;
                    }
                }
                if (!hitProtected) {
                    customExplode(this.level(), this.getX(), this.getY(), this.getZ(), FIREBALL_POWER);
                }
                this.discard();
            }

            @Override
            public void tick() {
                super.tick();

                // Enlarged hitbox so the fireball connects more easily
                this.setBoundingBox(this.getBoundingBox().inflate(3.0));

                if (level() instanceof ServerLevel sLevel) {
                    sLevel.sendParticles(ParticleTypes.FLAME, this.getX(), this.getY(), this.getZ(), 5, 0.2, 0.2, 0.2, 0.02);
                    sLevel.sendParticles(ParticleTypes.LARGE_SMOKE, this.getX(), this.getY(), this.getZ(), 3, 0.15, 0.15, 0.15, 0.02);
                }

                // Home in on the tank's current target
                LivingEntity currentTarget = TankPazerk2Entity.this.getCachedTarget();
                // The fireball is steered toward the tank's current cached target at its
                // mid-height, at speed 2.5. If the tank switches targets, fireballs already in
                // flight turn toward the new one.
                if (currentTarget != null && currentTarget.isAlive()) {
                    Vec3 toTarget = currentTarget.position()
                            .add(0, currentTarget.getBbHeight() / 2, 0)
                            .subtract(this.position());
                    // Within 2 blocks the last velocity is kept, so the fireball doesn't turn
                    // sharply at close range.
                    if (toTarget.length() > 2.0) {
                        Vec3 direction = toTarget.normalize();
                        this.setDeltaMovement(direction.scale(2.5));
                    }
                }
            }
        };

        Vec3 barrelPos = getBarrelPosition();
        fireball.setPos(barrelPos.x, barrelPos.y, barrelPos.z);

        // The first heading aims at the target's eye position from the barrel, scaled to
        // FIREBALL_SPEED.
        Vec3 direction = target.getEyePosition().subtract(barrelPos).normalize();
        fireball.setDeltaMovement(direction.scale(FIREBALL_SPEED));
        // The owner is what the onHit check compares against, so the tank cannot trigger a blast
        // on itself.
        fireball.setOwner(this);
        fireball.addTag("tank_fireball");

        serverLevel.addFreshEntity(fireball);

        serverLevel.sendParticles(ParticleTypes.EXPLOSION, barrelPos.x, barrelPos.y, barrelPos.z,
                10, 0.5, 0.5, 0.5, 0);
        serverLevel.sendParticles(ParticleTypes.LAVA, barrelPos.x, barrelPos.y, barrelPos.z,
                15, 0.3, 0.3, 0.3, 0);

        level().playSound(null, getX(), getY(), getZ(),
                SoundEvents.GHAST_SHOOT, SoundSource.HOSTILE, 2.0f, 0.8f);
    }

    private void customExplode(Level level, double x, double y, double z, float power) {
        if (level.isClientSide) return;

        level.playSound(null, x, y, z, SoundEvents.GENERIC_EXPLODE.value(),
                SoundSource.HOSTILE, 4.0f,
                (1.0f + (level.random.nextFloat() - level.random.nextFloat()) * 0.2f) * 0.7f);

        if (level instanceof ServerLevel serverLevel) {
            serverLevel.sendParticles(ParticleTypes.EXPLOSION_EMITTER,
                    x, y, z, 5, 0, 0, 0, 0);
            serverLevel.sendParticles(ParticleTypes.EXPLOSION,
                    x, y, z, 20, 3, 3, 3, 0);
            serverLevel.sendParticles(ParticleTypes.LAVA,
                    x, y, z, 50, 3, 3, 3, 0);
            serverLevel.sendParticles(ParticleTypes.LARGE_SMOKE,
                    x, y, z, 30, 3, 3, 3, 0.1);
            serverLevel.sendParticles(ParticleTypes.FLAME,
                    x, y, z, 60, 3.5, 3.5, 3.5, 0.2);
            serverLevel.sendParticles(ParticleTypes.CRIT,
                    x, y, z, 40, 3, 3, 3, 0.3);
        }

        // With power 10 the radius is 25. The box query finds candidates, and the distance check
        // below keeps only those inside the sphere.
        float radius = power * 2.5f;
        level.getEntitiesOfClass(LivingEntity.class,
                new AABB(x - radius, y - radius, z - radius, x + radius, y + radius, z + radius))
            .forEach(entity -> {
                if (isCastaway(entity)) return;
                if (isAlly(entity)) return;

                double distance = Math.sqrt(entity.distanceToSqr(x, y, z));
                if (distance <= radius) {
                    // Damage falls off linearly: 62.5 at the centre, (1 - 10/25) * 62.5 = 37.5 at
                    // 10 blocks, and 0 at 25 blocks.
                    float damage = (1 - (float) (distance / radius)) * power * 6.25f;
                    // The tank is both the direct and the causing entity of the explosion damage.
                    entity.hurt(this.damageSources().explosion(this, this), damage);
                }
            });
    }

    public boolean isCharging() {
        return shootState == ShootState.CHARGE_1 || shootState == ShootState.CHARGE_2;
    }

    /**
     * Returns 0 to 1 while charging and 0 otherwise; chargeTick 6 gives 0.4.
     */
    public float getChargeProgress() {
        if (!isCharging()) return 0;
        return chargeTick / (float) CHARGE_TIME;
    }

    @Override
    public boolean removeWhenFarAway(double distanceToClosestPlayer) {
        return false;
    }

    @Override
    public SoundEvent getHurtSound(DamageSource ds) {
        // The sound is looked up by its registry id at each call instead of through a held
        // reference.
        return (SoundEvent) BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.iron_golem.hurt"));
    }

    @Override
    public SoundEvent getDeathSound() {
        return (SoundEvent) BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.iron_golem.death"));
    }

    @Override
    public EntityDimensions getDefaultDimensions(Pose pose) {
        // Scales the base dimensions of the entity type by 4 for every pose.
        return super.getDefaultDimensions(pose).scale(4f);
    }

    public static void init(RegisterSpawnPlacementsEvent event) {
        // The procedure's result is combined with AND with the existing placement checks, so both
        // must pass for a natural spawn on ground under the MOTION_BLOCKING_NO_LEAVES heightmap.
        event.register(HostileCivilizationModEntities.TANK_PAZERK_2.get(), SpawnPlacementTypes.ON_GROUND,
                Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, (entityType, world, reason, pos, random) -> {
                    return TankPazerk2naturalspawnProcedure.execute(world);
                }, RegisterSpawnPlacementsEvent.Operation.AND);
    }

    public static AttributeSupplier.Builder createAttributes() {
        AttributeSupplier.Builder builder = Mob.createMobAttributes();
        builder = builder.add(Attributes.MOVEMENT_SPEED, 0.28);
        builder = builder.add(Attributes.MAX_HEALTH, 400);
        builder = builder.add(Attributes.ARMOR, 45);
        builder = builder.add(Attributes.ATTACK_DAMAGE, 8);
        builder = builder.add(Attributes.FOLLOW_RANGE, 64);
        // Knockback resistance 1 means the tank is never knocked back.
        builder = builder.add(Attributes.KNOCKBACK_RESISTANCE, 1);
        builder = builder.add(Attributes.STEP_HEIGHT, 0.6);
        return builder;
    }
}
