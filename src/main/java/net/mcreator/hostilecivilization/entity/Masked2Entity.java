/*
 * A persistent hostile mob that spawns holding a wooden sword and named "Masked". It fights
 * players, villagers, golems and several friendly entity types, throwing molotovs from range and
 * closing in for melee. Allegiance is decided by MaskedHelper.isMasked, which reads the custom
 * name; every combat goal, tick and hurt consult it, so entities whose name contains "Masked"
 * neither target nor damage this mob. MolotovThrowGoal shares the molotovCooldown field with the
 * entity: the goal sets it after each throw, tick counts it down, and canUse keeps the goal from
 * starting until it reaches zero. Fire and explosion damage are ignored, and a spawn procedure
 * runs after the standard finalizeSpawn.
 */
package net.mcreator.hostilecivilization.entity;

import java.util.EnumSet;

import javax.annotation.Nullable;

import net.mcreator.hostilecivilization.init.HostileCivilizationModEntities;
import net.mcreator.hostilecivilization.init.HostileCivilizationModItems;
import net.mcreator.hostilecivilization.procedures.Masked2spawnProcedure;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerEntity;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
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
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.animal.AbstractGolem;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.animal.SnowGolem;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.levelgen.Heightmap;
import net.neoforged.neoforge.event.entity.RegisterSpawnPlacementsEvent;

public class Masked2Entity extends Monster {

    /**
     * Faction test based on the name: any living entity whose custom name contains "Masked" counts
     * as an ally, whatever its type, and null or unnamed entities do not. The match is
     * case-sensitive, so "Masked Raider" passes and "masked" does not.
     */
    public static class MaskedHelper {
        public static boolean isMasked(LivingEntity entity) {
            if (entity == null) return false;
            if (entity.hasCustomName() && entity.getCustomName() != null) {
                String name = entity.getCustomName().getString();
                return name.contains("Masked");
            }
            return false;
        }
    }

    /**
     * Ticks left before MolotovThrowGoal may start again; reset to 120 on each throw (six seconds
     * at 20 ticks per second) and decremented once per entity tick.
     */
    private int molotovCooldown = 0;
    private static final int MOLOTOV_COOLDOWN_TICKS = 120;

    public Masked2Entity(EntityType<Masked2Entity> type, Level world) {
        super(type, world);
        xpReward = 0;
        setNoAi(false);
        // This name is what makes isMasked treat the mob as an ally, so changing or removing it
        // removes the protection from fellow Masked.
        setCustomName(Component.literal("Masked"));
        setCustomNameVisible(true);
        setPersistenceRequired();
        this.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Items.WOODEN_SWORD));
    }

    @Override
    public Packet<ClientGamePacketListener> getAddEntityPacket(ServerEntity serverEntity) {
        return super.getAddEntityPacket(serverEntity);
    }

    @Override
    public boolean causeFallDamage(float fallDistance, float multiplier, DamageSource source) {
        return false;
    }

    @Override
    protected void registerGoals() {
        super.registerGoals();

        // ── MOLOTOV THROWING ────────────────────────────────────
        // High priority (0) so it takes priority over melee
        this.goalSelector.addGoal(0, new MolotovThrowGoal(this, 1.0D, 15.0F, 10));

        // Melee at 1.2 times speed; the overrides refuse to start or continue while the current
        // target is an ally.
        this.goalSelector.addGoal(1, new MeleeAttackGoal(this, 1.2, false) {
            protected double getAttackReachSqr(LivingEntity entity) {
                // Squared reach is the mob's width squared plus the target's width; for example,
                // with both widths at 0.6 this gives 0.36 + 0.6 = 0.96.
                return this.mob.getBbWidth() * this.mob.getBbWidth() + entity.getBbWidth();
            }
            @Override
            public boolean canUse() {
                if (!super.canUse()) return false;
                LivingEntity target = this.mob.getTarget();
                return !MaskedHelper.isMasked(target);
            }
            @Override
            public boolean canContinueToUse() {
                if (!super.canContinueToUse()) return false;
                LivingEntity target = this.mob.getTarget();
                return !MaskedHelper.isMasked(target);
            }
        });

        this.goalSelector.addGoal(2, new RandomStrollGoal(this, 1.0));

        // Retaliation skips allies twice: canUse rejects an allied attacker, and start re-checks
        // before the target is set.
        this.targetSelector.addGoal(3, new HurtByTargetGoal(this) {
            @Override
            public boolean canUse() {
                if (!super.canUse()) return false;
                LivingEntity attacker = this.mob.getLastHurtByMob();
                return !MaskedHelper.isMasked(attacker);
            }
            @Override
            public void start() {
                LivingEntity attacker = this.mob.getLastHurtByMob();
                if (MaskedHelper.isMasked(attacker)) return;
                super.start();
            }
        });

        // Target goals 4 to 13 each search for one entity type with a random interval of 10,
        // require line of sight but not reachability, and filter out allies; the lower number wins
        // when several could fire.
        this.targetSelector.addGoal(4, new NearestAttackableTargetGoal<>(
            this, Player.class, 10, true, false,
            target -> !MaskedHelper.isMasked(target)));

        this.targetSelector.addGoal(5, new NearestAttackableTargetGoal<>(
            this, net.minecraft.server.level.ServerPlayer.class, 10, true, false,
            target -> !MaskedHelper.isMasked(target)));

        this.targetSelector.addGoal(6, new NearestAttackableTargetGoal<>(
            this, Villager.class, 10, true, false,
            target -> !MaskedHelper.isMasked(target)));

        this.targetSelector.addGoal(7, new NearestAttackableTargetGoal<>(
            this, IronGolem.class, 10, true, false,
            target -> !MaskedHelper.isMasked(target)));

        this.targetSelector.addGoal(8, new NearestAttackableTargetGoal<>(
            this, AbstractGolem.class, 10, true, false,
            target -> !MaskedHelper.isMasked(target)));

        this.targetSelector.addGoal(9, new NearestAttackableTargetGoal<>(
            this, SnowGolem.class, 10, true, false,
            target -> !MaskedHelper.isMasked(target)));

        this.targetSelector.addGoal(10, new NearestAttackableTargetGoal<>(
            this, RaiderausFriendlyEntity.class, 10, true, false,
            target -> !MaskedHelper.isMasked(target)));
        this.targetSelector.addGoal(11, new NearestAttackableTargetGoal<>(
            this, SmasherausFriendlyEntity.class, 10, true, false,
            target -> !MaskedHelper.isMasked(target)));
        this.targetSelector.addGoal(12, new NearestAttackableTargetGoal<>(
            this, RiaderausStage2FriendlyEntity.class, 10, true, false,
            target -> !MaskedHelper.isMasked(target)));
        this.targetSelector.addGoal(13, new NearestAttackableTargetGoal<>(
            this, SmasherausStage2FriendlyEntity.class, 10, true, false,
            target -> !MaskedHelper.isMasked(target)));

        // Floating and looking around are the lowest-priority goals.
        this.goalSelector.addGoal(14, new FloatGoal(this));
        this.goalSelector.addGoal(15, new RandomLookAroundGoal(this));
    }

    @Override
    public void tick() {
        super.tick();
        // Clears an allied target every tick, which also covers a target that was set without
        // passing through the filtered goals.
        if (this.getTarget() != null && MaskedHelper.isMasked(this.getTarget())) {
            this.setTarget(null);
        }
        if (molotovCooldown > 0) molotovCooldown--;
    }

    // ── MOLOTOV THROW GOAL ──────────────────────────────────────
    public class MolotovThrowGoal extends Goal {
        private final Masked2Entity mob;
        private final double speedModifier;
        /**
         * Stored squared so that tick can compare against distanceToSqr without a square root; a
         * radius of 15 becomes 225.
         */
        private final float attackRadiusSqr;
        /**
         * Ticks spent in range and in sight before each throw.
         */
        private final int attackIntervalTicks;
        private LivingEntity target;
        /**
         * Consecutive ticks with line of sight; it drops back to 0 as soon as sight is lost.
         */
        private int seeTime;
        /**
         * Progress toward the next throw, counted only on ticks spent in range after 10 ticks of
         * sight.
         */
        private int attackTime;

        public MolotovThrowGoal(Masked2Entity mob, double speedModifier, float attackRadius, int attackIntervalTicks) {
            this.mob = mob;
            this.speedModifier = speedModifier;
            this.attackRadiusSqr = attackRadius * attackRadius;
            this.attackIntervalTicks = attackIntervalTicks;
            // The MOVE and LOOK flags keep goals that need the same controls, such as melee at
            // priority 1, from running alongside this one.
            this.setFlags(EnumSet.of(Flag.MOVE, Flag.LOOK));
        }

        @Override
        public boolean canUse() {
            LivingEntity target = this.mob.getTarget();
            if (MaskedHelper.isMasked(target)) return false;
            // Starts only against a living, non-allied target once the shared cooldown has reached
            // zero.
            return target != null && target.isAlive() && mob.molotovCooldown <= 0;
        }

        @Override
        public boolean canContinueToUse() {
            LivingEntity target = this.mob.getTarget();
            if (MaskedHelper.isMasked(target)) return false;
            // A change of target ends the goal, so the next start captures the new one.
            if (target != this.target) return false;
            // Keeps running while the start conditions hold or navigation is still moving. A throw
            // sets the cooldown while navigation is stopped, so the goal ends right after each
            // throw, and melee can then take over during the cooldown.
            return this.canUse() || !this.mob.getNavigation().isDone();
        }

        @Override
        public void start() {
            this.target = this.mob.getTarget();
            this.seeTime = 0;
            this.attackTime = 0;
        }

        @Override
        public void stop() {
            this.target = null;
            this.seeTime = 0;
            this.attackTime = 0;
            this.mob.getNavigation().stop();
        }

        @Override
        public void tick() {
            if (target == null || MaskedHelper.isMasked(target)) { this.stop(); return; }

            double distanceSqr = this.mob.distanceToSqr(target);
            boolean canSee = this.mob.getSensing().hasLineOfSight(target);

            if (canSee) this.seeTime++;
            else this.seeTime = 0;

            // Keep distance — stop and throw
            if (distanceSqr <= this.attackRadiusSqr && this.seeTime >= 10) {
                this.mob.getNavigation().stop();
                this.mob.getLookControl().setLookAt(target, 30.0F, 30.0F);

                this.attackTime++;
                if (this.attackTime >= this.attackIntervalTicks) {
                    // Setting the cooldown here makes canUse false until tick has counted the 120
                    // ticks back down.
                    this.mob.molotovCooldown = MOLOTOV_COOLDOWN_TICKS;
                    this.attackTime = 0;
                    MolotovProjectileEntity.shoot(this.mob.level(), this.mob, this.mob.getRandom(), 1.0F);
                }
            } else {
                this.mob.getNavigation().moveTo(target, this.speedModifier);
            }

            super.tick();
        }
    }

    public MobCategory getClassification(boolean forSpawnCount) {
        return MobCategory.MONSTER;
    }

    /**
     * Together with setPersistenceRequired, this stops the mob from despawning at any distance
     * from players.
     */
    @Override
    public boolean removeWhenFarAway(double distanceToClosestPlayer) {
        return false;
    }

    public double getMyRidingOffset() {
        return -0.35D;
    }

    @Override
    protected void dropCustomDeathLoot(ServerLevel world, DamageSource source, boolean recentlyHitIn) {
        super.dropCustomDeathLoot(world, source, recentlyHitIn);
        // Three coins are dropped on each death in addition to the inherited drops.
        this.spawnAtLocation(new ItemStack(HostileCivilizationModItems.COIN.get(), 3));
    }

    @Override
    protected SoundEvent getHurtSound(DamageSource damageSource) {
        // The sound is looked up by its id in the registry on each call.
        return (SoundEvent) BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.fromNamespaceAndPath("hostile_civilization", "menhurtsound2"));
    }

    @Override
    protected SoundEvent getDeathSound() {
        return (SoundEvent) BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.fromNamespaceAndPath("hostile_civilization", "castawaydeathsound5"));
    }

    @Override
    public boolean hurt(DamageSource damagesource, float amount) {
        if (damagesource.getEntity() != null && damagesource.getEntity() instanceof LivingEntity) {
            LivingEntity attacker = (LivingEntity) damagesource.getEntity();
            if (MaskedHelper.isMasked(attacker)) return false;
        }
        if (damagesource.is(DamageTypes.IN_FIRE)) return false;
        if (damagesource.is(DamageTypes.EXPLOSION) || damagesource.is(DamageTypes.PLAYER_EXPLOSION)) return false;
        return super.hurt(damagesource, amount);
    }

    @Override
    public boolean ignoreExplosion(net.minecraft.world.level.Explosion explosion) { return true; }

    @Override
    public boolean fireImmune() { return true; }

    @Override
    public SpawnGroupData finalizeSpawn(ServerLevelAccessor world, DifficultyInstance difficulty, MobSpawnType reason, @Nullable SpawnGroupData livingdata) {
        SpawnGroupData retval = super.finalizeSpawn(world, difficulty, reason, livingdata);
        // Runs after the inherited spawn setup; the spawn data from the inherited call is returned
        // unchanged.
        Masked2spawnProcedure.execute(this);
        return retval;
    }

    public static void init(RegisterSpawnPlacementsEvent event) {
        // Natural spawns need the basic mob spawn rules, an open view of the sky, and a block
        // tagged as a valid spawn underneath; AND combines this check with any other registered
        // predicates.
        event.register(HostileCivilizationModEntities.MASKED_2.get(), SpawnPlacementTypes.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
            (entityType, world, reason, pos, random) -> (checkMobSpawnRules(entityType, world, reason, pos, random) && world.canSeeSky(pos) && world.getBlockState(pos.below()).is(BlockTags.VALID_SPAWN)),
            RegisterSpawnPlacementsEvent.Operation.AND);
    }

    public static AttributeSupplier.Builder createAttributes() {
        // Base stats: 25 health, 3 armor, 5 attack damage and 0.3 speed; a follow range of 64 lets
        // the target goals search up to 64 blocks away.
        AttributeSupplier.Builder builder = Mob.createMobAttributes();
        builder = builder.add(Attributes.MOVEMENT_SPEED, 0.3);
        builder = builder.add(Attributes.MAX_HEALTH, 25);
        builder = builder.add(Attributes.ARMOR, 3);
        builder = builder.add(Attributes.ATTACK_DAMAGE, 5);
        builder = builder.add(Attributes.FOLLOW_RANGE, 64);
        builder = builder.add(Attributes.STEP_HEIGHT, 0.6);
        return builder;
    }
}
