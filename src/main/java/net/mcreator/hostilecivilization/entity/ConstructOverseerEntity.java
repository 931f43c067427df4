/*
 * Defines a boss mob that ignores ordinary damage and loses health only through hurtByContainer,
 * which also reports its health in chat to nearby players. Its goal selector pairs vanilla melee,
 * movement and look goals with six ability goals. Each ability counts down its own cooldown in
 * canUse and fires once in start, and five of them carry on through chains of
 * HostileCivilizationMod.queueServerWork callbacks that check for removed entities before acting.
 * The abilities choose survival players by combining isSurvivalPlayer with the block ray test in
 * hasLineOfSight. On death the boss drops a harpoon, coin blocks and an experience orb, and its
 * spawn placement rule never passes.
 */
package net.mcreator.hostilecivilization.entity;

import java.util.EnumSet;
import java.util.List;

import net.mcreator.hostilecivilization.HostileCivilizationMod;
import net.mcreator.hostilecivilization.init.HostileCivilizationModEntities;
import net.mcreator.hostilecivilization.init.HostileCivilizationModItems;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.SpawnPlacementTypes;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MoveTowardsTargetGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.event.entity.RegisterSpawnPlacementsEvent;

public class ConstructOverseerEntity extends Monster {

    /**
     * xpReward stays 0 because the boss's experience comes from the 200 point orb spawned in
     * dropCustomDeathLoot.
     */
    public ConstructOverseerEntity(EntityType<ConstructOverseerEntity> type, Level world) {
        super(type, world);
        this.xpReward = 0;
        this.setNoAi(false);
        this.setPersistenceRequired();
        this.refreshDimensions();
    }

    /**
     * Lower numbers mean higher priority. The six ability goals at priority 7 set no control
     * flags, so they neither block nor get blocked by the melee and movement goals, and their
     * cooldowns tick whenever the selector evaluates them.
     */
    @Override
    protected void registerGoals() {
        this.goalSelector.addGoal(1, new FloatGoal(this));
        this.goalSelector.addGoal(2, new net.minecraft.world.entity.ai.goal.MeleeAttackGoal(this, 1.2, false) {
            @Override
            protected boolean canPerformAttack(net.minecraft.world.entity.LivingEntity entity) {
                // Reach is the boss width squared plus the target width, compared with the squared
                // distance. For example, a boss width of 1.4 and a player width of 0.6 give 1.96 +
                // 0.6 = 2.56, so hits land within 1.6 blocks, and only when the mob's sensing
                // reports line of sight.
                return this.isTimeToAttack() && this.mob.distanceToSqr(entity) <= (double) (this.mob.getBbWidth() * this.mob.getBbWidth() + entity.getBbWidth()) && this.mob.getSensing().hasLineOfSight(entity);
            }
        });
        // Walks toward the current target while it is within 32 blocks.
        this.goalSelector.addGoal(3, new MoveTowardsTargetGoal(this, 1.0, 32));
        this.goalSelector.addGoal(4, new WaterAvoidingRandomStrollGoal(this, 0.8));
        this.goalSelector.addGoal(5, new LookAtPlayerGoal(this, Player.class, 8));
        this.goalSelector.addGoal(6, new RandomLookAroundGoal(this));
        this.goalSelector.addGoal(7, new PullAttackGoal(this));
        this.goalSelector.addGoal(7, new ChainAttackGoal(this));
        this.goalSelector.addGoal(7, new LevitateContainerGoal(this));
        this.goalSelector.addGoal(7, new TeleportToPlayerGoal(this));
        this.goalSelector.addGoal(7, new MagicPoolGoal(this));
        this.goalSelector.addGoal(7, new ArrowRainGoal(this));

        // Only target survival players, with high priority
        this.targetSelector.addGoal(1, new HurtByTargetGoal(this));
        // Both target goals accept only server-side players who are not spectators and are in
        // survival mode, so creative players are never chosen by them. The priority 3 goal applies
        // the same test to the ServerPlayer class.
        this.targetSelector.addGoal(2, new net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal<>(this, Player.class, 10, true, false, entity -> {
            if (entity instanceof ServerPlayer serverPlayer) {
                return !serverPlayer.isSpectator() && serverPlayer.gameMode.isSurvival();
            }
            return false;
        }));
        this.targetSelector.addGoal(3, new net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal<>(this, ServerPlayer.class, 10, true, false, entity -> {
            if (entity instanceof ServerPlayer serverPlayer) {
                return !serverPlayer.isSpectator() && serverPlayer.gameMode.isSurvival();
            }
            return false;
        }));
    }

    /**
     * Casts a ray from the boss's eye point to the player's eye point against block collision
     * shapes, ignoring fluids. A MISS result means no block lies between them, so a null or
     * blocked player yields false.
     */
    public boolean hasLineOfSight(Player player) {
        if (player == null) return false;
        Vec3 bossEyes = new Vec3(this.getX(), this.getY() + this.getEyeHeight(), this.getZ());
        Vec3 playerEyes = new Vec3(player.getX(), player.getY() + player.getEyeHeight(), player.getZ());
        
        ClipContext ctx = new ClipContext(bossEyes, playerEyes, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, this);
        return this.level().clip(ctx).getType() == HitResult.Type.MISS;
    }

    /**
     * Searches a box grown by 48 blocks on every side, so players up to 48 blocks away along each
     * axis qualify, and farther ones along the diagonals. Among players with an unblocked ray it
     * keeps the one with the smallest squared distance, and returns null when none qualify.
     */
    public Player getNearestVisibleSurvivalPlayer() {
        List<Player> players = this.level().getEntitiesOfClass(Player.class, this.getBoundingBox().inflate(48.0),
                p -> !p.isSpectator() && p.isAlive() && isSurvivalPlayer(p));
        
        Player best = null;
        double bestDist = Double.MAX_VALUE;
        for (Player p : players) {
            if (!this.hasLineOfSight(p)) continue;
            double dist = this.distanceToSqr(p);
            if (dist < bestDist) {
                bestDist = dist;
                best = p;
            }
        }
        return best;
    }

    // Applies damage routed through a container directly to the boss
    public void hurtByContainer(DamageSource source, float amount) {
        // The dead check stops a later hit from replaying the death sound, the chat message and
        // die once health has reached zero.
        if (this.isDeadOrDying()) return;
        
        // Apply damage to the boss directly
        float newHealth = Math.max(0, this.getHealth() - amount);
        // Health is clamped at zero. For example, with 3 health left, a hit of 4 leaves 0 rather
        // than -1, which then sends the method into the death branch below.
        this.setHealth(newHealth);
        
        // Sound and visual feedback
        SoundEvent hurtSound = this.getHurtSound(source);
        if (hurtSound != null) {
            this.level().playSound(null, this.getX(), this.getY(), this.getZ(), hurtSound, SoundSource.HOSTILE, 1.0f, 1.0f);
        }
        // These fields are set here because hurt is never run for this damage. hurtTime and
        // hurtDuration give a 20 tick hurt animation, and lastHurt records the amount.
        this.hurtTime = 20;
        this.hurtDuration = 20;
        this.lastHurt = amount;

        // Health feedback in chat
        int maxHp = (int) this.getAttributeValue(Attributes.MAX_HEALTH);
        String msg = "§6Overseer: §f" + (int) newHealth + "§7/§f" + maxHp + " §cHealth";
        for (Player p : this.level().getEntitiesOfClass(Player.class, this.getBoundingBox().inflate(64.0))) {
            p.sendSystemMessage(Component.literal(msg));
        }

        if (newHealth <= 0) {
            SoundEvent deathSound = this.getDeathSound();
            if (deathSound != null) {
                this.level().playSound(null, this.getX(), this.getY(), this.getZ(), deathSound, SoundSource.HOSTILE, 1.0f, 1.0f);
            }

            for (Player p : this.level().getEntitiesOfClass(Player.class, this.getBoundingBox().inflate(64.0))) {
                p.sendSystemMessage(Component.literal("§6Overseer defeated!"));
            }
            // die starts the vanilla death handling, which includes the loot drops from
            // dropCustomDeathLoot.
            this.die(source);
        }
    }

    /**
     * Drags every player in range with line of sight toward the boss for PULL_TICKS queued steps,
     * then hurts each one and flings them in a random horizontal direction.
     */
    private static class PullAttackGoal extends Goal {
        private static final double PULL_RANGE = 40.0;
        private static final float DAMAGE = 25.0f;
        private static final int PULL_TICKS = 6;
        private static final float PULL_SPEED = 1.4f;
        private static final float LAUNCH_SPEED = 1.6f;
        /**
         * reset draws the next cooldown as CD_MIN plus 0 to 99, giving 140 to 239 canUse calls
         * between pulls.
         */
        private static final int CD_MIN = 140, CD_MAX = 240;
        private final ConstructOverseerEntity boss;
        /**
         * Counts down once per canUse call, so the first pull can happen only after 200 calls.
         */
        private int cooldown = 200;

        PullAttackGoal(ConstructOverseerEntity boss) {
            this.boss = boss;
            // With no flags the goal never competes with movement or look goals for control.
            this.setFlags(EnumSet.noneOf(Flag.class));
        }

        @Override
        public boolean canUse() {
            if (boss.isDeadOrDying()) return false;
            // The pre-decrement keeps pushing the cooldown below zero while no target is present,
            // so the attack fires on the first call where a player is found.
            if (--cooldown > 0) return false;
            return !players().isEmpty();
        }

        @Override
        public boolean canContinueToUse() { return false; }

        @Override
        public void start() {
            // Targets are fetched again because players may have moved or lost sight since canUse.
            // An empty list still restarts the cooldown.
            List<Player> targets = players();
            if (targets.isEmpty()) {
                reset();
                return;
            }

            if (boss.level() instanceof ServerLevel serverLevel) {
                serverLevel.sendParticles(ParticleTypes.WITCH, 
                        boss.getX(), boss.getY() + boss.getBbHeight(), boss.getZ(), 
                        30, 1.0, 0.5, 1.0, 0.1);
            }
            boss.level().playSound(null, boss.getX(), boss.getY(), boss.getZ(), 
                    SoundEvents.ELDER_GUARDIAN_CURSE, SoundSource.HOSTILE, 1.5f, 0.7f);

            for (Player p : targets) {
                pull(p, PULL_TICKS);
            }
            reset();
        }

        /**
         * Each queued step re-aims the player at the boss's current position and queues the next
         * step with ticks - 1. At zero it queues the launch instead, so PULL_TICKS of 6 gives six
         * pulls and then one launch. A step that finds the player or the boss gone returns without
         * queuing anything, which ends the chain and skips the launch.
         */
        private void pull(Player player, int ticks) {
            if (ticks <= 0) {
                HostileCivilizationMod.queueServerWork(1, () -> launch(player));
                return;
            }
            HostileCivilizationMod.queueServerWork(1, () -> {
                if (player.isRemoved() || !player.isAlive() || boss.isRemoved() || boss.isDeadOrDying()) return;
                
                Vec3 dir = boss.position().subtract(player.position()).normalize();
                // The direction is a unit vector scaled to speed 1.4, with 0.15 added upward on
                // top of the scaled vertical part.
                player.setDeltaMovement(dir.x * PULL_SPEED, dir.y * PULL_SPEED + 0.15, dir.z * PULL_SPEED);
                // hurtMarked makes the server send the new velocity to the player's client.
                // Without it, the motion change on a player would not take effect on their side.
                player.hurtMarked = true;
                pull(player, ticks - 1);
            });
        }

        private void launch(Player player) {
            if (player.isRemoved() || !player.isAlive()) return;
            
            // Clearing invulnerableTime lets the 25 damage land even if the player was hit moments
            // earlier.
            player.invulnerableTime = 0;
            player.hurt(boss.level().damageSources().mobAttack(boss), DAMAGE);
            
            if (boss.level() instanceof ServerLevel serverLevel) {
                serverLevel.sendParticles(ParticleTypes.EXPLOSION, 
                        player.getX(), player.getY() + 1.0, player.getZ(), 
                        2, 0.3, 0.3, 0.3, 0.0);
                serverLevel.sendParticles(ParticleTypes.CRIT, 
                        player.getX(), player.getY() + 1.0, player.getZ(), 
                        15, 0.4, 0.4, 0.4, 0.2);
            }

            // The heading is a random angle from 0 to 2π radians. cos and sin split the 1.6
            // horizontal speed between x and z, and the vertical speed is 0.6 to 1.0.
            double angle = boss.level().getRandom().nextDouble() * 2 * Math.PI;
            player.setDeltaMovement(Math.cos(angle) * LAUNCH_SPEED, 0.6 + boss.level().getRandom().nextDouble() * 0.4, Math.sin(angle) * LAUNCH_SPEED);
            player.hurtMarked = true;
            
            boss.level().playSound(null, player.getX(), player.getY(), player.getZ(), 
                    SoundEvents.ANVIL_LAND, SoundSource.HOSTILE, 0.6f, 1.4f);
        }

        /**
         * Uses the same filter as getNearestVisibleSurvivalPlayer, but over a box grown by 40
         * blocks, and it returns every match rather than the nearest.
         */
        private List<Player> players() {
            return boss.level().getEntitiesOfClass(Player.class, boss.getBoundingBox().inflate(PULL_RANGE),
                    p -> !p.isSpectator() && p.isAlive() && isSurvivalPlayer(p) && boss.hasLineOfSight(p));
        }

        private void reset() {
            // nextInt(100) yields 0 to 99, so the wait is 140 to 239 calls.
            cooldown = CD_MIN + boss.level().getRandom().nextInt(100);
        }
    }

    /**
     * A heavier pull: ten steps at speed 1.8 with 0.2 added upward, then 30 damage plus weakness
     * and slowness, and a launch at 2.6 horizontal speed. The first use comes after 400 canUse
     * calls.
     */
    private static class ChainAttackGoal extends Goal {
        private static final double PULL_RANGE = 40.0;
        private static final float DAMAGE = 30.0f;
        private static final int PULL_TICKS = 10;
        private static final float PULL_SPEED = 1.8f;
        private static final float LAUNCH_SPEED = 2.6f;
        private static final int CD_MIN = 440, CD_MAX = 540;
        private final ConstructOverseerEntity boss;
        private int cooldown = 400;

        ChainAttackGoal(ConstructOverseerEntity boss) {
            this.boss = boss;
            this.setFlags(EnumSet.noneOf(Flag.class));
        }

        @Override
        public boolean canUse() {
            if (boss.isDeadOrDying()) return false;
            if (--cooldown > 0) return false;
            return !players().isEmpty();
        }

        @Override
        public boolean canContinueToUse() { return false; }

        @Override
        public void start() {
            List<Player> targets = players();
            if (targets.isEmpty()) {
                reset();
                return;
            }
            if (boss.level() instanceof ServerLevel serverLevel) {
                serverLevel.sendParticles(ParticleTypes.SOUL_FIRE_FLAME, boss.getX(), boss.getY() + boss.getBbHeight(), boss.getZ(), 50, 1.2, 0.5, 1.2, 0.12);
                serverLevel.sendParticles(ParticleTypes.LARGE_SMOKE, boss.getX(), boss.getY() + 1.0, boss.getZ(), 20, 0.8, 0.3, 0.8, 0.05);
            }
            boss.level().playSound(null, boss.getX(), boss.getY(), boss.getZ(), SoundEvents.CHAIN_BREAK, SoundSource.HOSTILE, 2.0f, 0.5f);
            for (Player p : targets) {
                pull(p, PULL_TICKS);
            }
            reset();
        }

        private void pull(Player player, int ticks) {
            if (ticks <= 0) {
                HostileCivilizationMod.queueServerWork(1, () -> launch(player));
                return;
            }
            HostileCivilizationMod.queueServerWork(1, () -> {
                // Ends the chain, and with it the launch, when either entity is gone or the boss
                // is dying.
                if (player.isRemoved() || !player.isAlive() || boss.isRemoved() || boss.isDeadOrDying()) return;
                Vec3 dir = boss.position().subtract(player.position()).normalize();
                player.setDeltaMovement(dir.x * PULL_SPEED, dir.y * PULL_SPEED + 0.2, dir.z * PULL_SPEED);
                player.hurtMarked = true;
                pull(player, ticks - 1);
            });
        }

        private void launch(Player player) {
            if (player.isRemoved() || !player.isAlive()) return;
            player.invulnerableTime = 0;
            player.hurt(boss.level().damageSources().mobAttack(boss), DAMAGE);
            // Amplifiers start at zero, so weakness 1 is level II for 140 ticks and slowness 2 is
            // level III for 200 ticks.
            player.addEffect(new MobEffectInstance(MobEffects.WEAKNESS, 140, 1));
            player.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN, 200, 2));
            if (boss.level() instanceof ServerLevel serverLevel) {
                serverLevel.sendParticles(ParticleTypes.EXPLOSION, player.getX(), player.getY() + 1.0, player.getZ(), 4, 0.4, 0.4, 0.4, 0.0);
                serverLevel.sendParticles(ParticleTypes.SOUL_FIRE_FLAME, player.getX(), player.getY() + 1.0, player.getZ(), 20, 0.5, 0.5, 0.5, 0.2);
            }
            double angle = boss.level().getRandom().nextDouble() * 2 * Math.PI;
            // Vertical launch speed is 0.9 to 1.4, higher than the basic pull's 0.6 to 1.0.
            player.setDeltaMovement(Math.cos(angle) * LAUNCH_SPEED, 0.9 + boss.level().getRandom().nextDouble() * 0.5, Math.sin(angle) * LAUNCH_SPEED);
            player.hurtMarked = true;
            boss.level().playSound(null, player.getX(), player.getY(), player.getZ(), SoundEvents.IRON_GOLEM_ATTACK, SoundSource.HOSTILE, 1.0f, 0.8f);
        }

        private List<Player> players() {
            return boss.level().getEntitiesOfClass(Player.class, boss.getBoundingBox().inflate(PULL_RANGE),
                    p -> !p.isSpectator() && p.isAlive() && isSurvivalPlayer(p) && boss.hasLineOfSight(p));
        }

        private void reset() {
            // As in the basic pull, nextInt(100) gives a wait of 440 to 539 calls.
            cooldown = CD_MIN + boss.level().getRandom().nextInt(100);
        }
    }

    /**
     * Picks a random ContainerEntity within 50 blocks and raises it 25 blocks over a chain of up
     * to 500 queued steps. It holds the container in the air until the steps run out, then turns
     * its gravity back on.
     */
    private static class LevitateContainerGoal extends Goal {
        private static final double SEARCH_RANGE = 50.0;
        private static final double LIFT_HEIGHT = 25.0;
        private static final int LIFT_TICKS = 500;
        private static final int COOLDOWN_TICKS = 840;
        private final ConstructOverseerEntity boss;
        /**
         * The first lift needs 600 canUse calls, and each later one waits COOLDOWN_TICKS, 840.
         */
        private int cooldown = 600;

        LevitateContainerGoal(ConstructOverseerEntity boss) {
            this.boss = boss;
            this.setFlags(EnumSet.noneOf(Flag.class));
        }

        @Override
        public boolean canUse() {
            if (boss.isDeadOrDying()) return false;
            if (--cooldown > 0) return false;
            // canUse only checks that some container exists. start picks again at random, so the
            // lifted container may be a different one.
            ContainerEntity target = findContainer();
            return target != null;
        }

        @Override
        public boolean canContinueToUse() { return false; }

        @Override
        public void start() {
            ContainerEntity target = findContainer();
            if (target == null) {
                cooldown = COOLDOWN_TICKS;
                return;
            }

            boss.level().playSound(null, target.getX(), target.getY(), target.getZ(), SoundEvents.BEACON_ACTIVATE, SoundSource.HOSTILE, 1.5f, 0.6f);
            if (boss.level() instanceof ServerLevel serverLevel) {
                serverLevel.sendParticles(ParticleTypes.END_ROD, target.getX(), target.getY() + 1.0, target.getZ(), 20, 0.5, 0.5, 0.5, 0.05);
            }

            // The target height is fixed from the container's Y when start runs.
            lift(target, target.getY() + LIFT_HEIGHT, LIFT_TICKS);
            cooldown = COOLDOWN_TICKS;
        }

        /**
         * One queued callback runs per remaining tick count. Below targetY, the upward speed is
         * the remaining distance spread over the remaining steps, with a floor of 0.04. For
         * example, 25 blocks over 500 steps gives 0.05, and 1 block left with 100 steps gives
         * 0.01, which is raised to 0.04. Within 0.05 of targetY, the container is held still with
         * gravity off until ticks reach zero.
         */
        private void lift(ContainerEntity container, double targetY, int ticks) {
            if (ticks <= 0) {
                // The final step turns gravity back on and zeroes motion, so the container falls
                // from wherever it hovers. The step is skipped if the container is already
                // removed.
                HostileCivilizationMod.queueServerWork(1, () -> {
                    if (!container.isRemoved()) {
                        container.setNoGravity(false);
                        container.setDeltaMovement(0, 0, 0);
                    }
                });
                return;
            }
            HostileCivilizationMod.queueServerWork(1, () -> {
                if (container.isRemoved()) return;
                // If the boss is gone, gravity is turned back on and the chain ends early, so the
                // container does not keep floating after the boss.
                if (boss.isRemoved()) {
                    container.setNoGravity(false);
                    return;
                }
                
                double remaining = targetY - container.getY();
                if (remaining <= 0.05) {
                    container.setDeltaMovement(0, 0, 0);
                    container.setNoGravity(true);
                    lift(container, targetY, ticks - 1);
                    return;
                }

                double speed = Math.max(0.04, remaining / ticks);
                // Stabilize hover by dampening horizontal movement
                container.setDeltaMovement(container.getDeltaMovement().x * 0.5, speed, container.getDeltaMovement().z * 0.5);
                container.setNoGravity(true);
                // hasImpulse marks the velocity change for syncing to clients.
                container.hasImpulse = true;
                
                Level bossLevel = boss.level();
                if (bossLevel instanceof ServerLevel serverLevel) {
                    serverLevel.sendParticles(ParticleTypes.END_ROD, container.getX(), container.getY(), container.getZ(), 3, 0.3, 0.1, 0.3, 0.02);
                }
                
                lift(container, targetY, ticks - 1);
            });
        }

        private ContainerEntity findContainer() {
            List<ContainerEntity> list = boss.level().getEntitiesOfClass(
                    ContainerEntity.class,
                    boss.getBoundingBox().inflate(SEARCH_RANGE),
                    entity -> !entity.isRemoved());
            
            if (list.isEmpty()) return null;
            
            // nextInt(size) picks an index from 0 to size - 1, so each live container is equally
            // likely. The empty check comes first because nextInt(0) throws.
            return list.get(boss.level().getRandom().nextInt(list.size()));
        }
    }

    /**
     * Jumps the boss beside the nearest visible survival player once that player is more than 7
     * blocks away. The first jump comes after 300 canUse calls.
     */
    private static class TeleportToPlayerGoal extends Goal {
        private static final double MIN_DIST = 7.0;
        private static final int COOLDOWN_TICKS = 220;
        private final ConstructOverseerEntity boss;
        private int cooldown = 300;

        TeleportToPlayerGoal(ConstructOverseerEntity boss) {
            this.boss = boss;
            this.setFlags(EnumSet.noneOf(Flag.class));
        }

        @Override
        public boolean canUse() {
            if (boss.isDeadOrDying()) return false;
            if (--cooldown > 0) return false;
            Player p = boss.getNearestVisibleSurvivalPlayer();
            if (p == null || p.isSpectator() || !isSurvivalPlayer(p)) return false;
            double distSq = p.distanceToSqr(boss);
            // The distance is compared squared, against 7 × 7 = 49. A player 8 blocks away (64)
            // triggers the jump, while one 6 blocks away (36) does not.
            return distSq > (MIN_DIST * MIN_DIST);
        }

        @Override
        public boolean canContinueToUse() { return false; }

        @Override
        public void start() {
            Player nearest = boss.getNearestVisibleSurvivalPlayer();
            if (nearest == null) {
                cooldown = COOLDOWN_TICKS;
                return;
            }
            
            // The landing point lies on a circle 2 to 4 blocks from the player, at the player's Y.
            double angle = boss.level().getRandom().nextDouble() * 2 * Math.PI;
            double offset = 2.0 + boss.level().getRandom().nextDouble() * 2.0;
            double tx = nearest.getX() + Math.cos(angle) * offset;
            double ty = nearest.getY();
            double tz = nearest.getZ() + Math.sin(angle) * offset;

            if (boss.level() instanceof ServerLevel serverLevel) {
                serverLevel.sendParticles(ParticleTypes.PORTAL, boss.getX(), boss.getY() + 1.0, boss.getZ(), 40, 0.5, 1.0, 0.5, 0.3);
                serverLevel.sendParticles(ParticleTypes.LARGE_SMOKE, boss.getX(), boss.getY() + 1.0, boss.getZ(), 10, 0.3, 0.5, 0.3, 0.02);
            }
            boss.level().playSound(null, boss.getX(), boss.getY(), boss.getZ(), SoundEvents.ENDERMAN_TELEPORT, SoundSource.HOSTILE, 1.0f, 0.8f);

            // Effects play at both the old and the new position, so the departure particles and
            // sound have to come before teleportTo.
            boss.teleportTo(tx, ty, tz);

            if (boss.level() instanceof ServerLevel serverLevel) {
                serverLevel.sendParticles(ParticleTypes.PORTAL, tx, ty + 1.0, tz, 40, 0.5, 1.0, 0.5, 0.3);
            }
            boss.level().playSound(null, tx, ty, tz, SoundEvents.ENDERMAN_TELEPORT, SoundSource.HOSTILE, 1.0f, 1.2f);

            cooldown = COOLDOWN_TICKS;
        }
    }

    /**
     * Spawns 7 or 8 ground pools, one near the nearest visible player and the rest spread around
     * the boss. Each pool lives through a chain of queued steps that draws a ring, poisons and
     * weakens survival players inside, and tosses them upward from time to time.
     */
    private static class MagicPoolGoal extends Goal {
        private static final int POOL_COUNT_MIN = 7;
        private static final int POOL_COUNT_MAX = 8;
        private static final double SPAWN_RADIUS = 25.0;
        private static final double POOL_RADIUS = 2.5;
        private static final int DURATION_MIN = 100;
        private static final int DURATION_MAX = 200;
        private static final int CD_MIN = 340;
        private static final float LAUNCH_Y = 2.5f;
        private final ConstructOverseerEntity boss;
        private int cooldown = 500;

        MagicPoolGoal(ConstructOverseerEntity boss) {
            this.boss = boss;
            this.setFlags(EnumSet.noneOf(Flag.class));
        }

        @Override
        public boolean canUse() {
            if (boss.isDeadOrDying()) return false;
            if (--cooldown > 0) return false;
            Player p = boss.getNearestVisibleSurvivalPlayer();
            return p != null && !p.isSpectator() && isSurvivalPlayer(p);
        }

        @Override
        public boolean canContinueToUse() { return false; }

        @Override
        public void start() {
            Player nearest = boss.getNearestVisibleSurvivalPlayer();
            // nextInt(8 - 7 + 1) = nextInt(2) yields 0 or 1, so count is 7 or 8.
            int count = POOL_COUNT_MIN + boss.level().getRandom().nextInt(POOL_COUNT_MAX - POOL_COUNT_MIN + 1);
            
            if (nearest != null) {
                // 1. Guaranteed pool near player (2-5 blocks)
                double angle = boss.level().getRandom().nextDouble() * 2 * Math.PI;
                double offset = 2.0 + boss.level().getRandom().nextDouble() * 3.0;
                double px = nearest.getX() + Math.cos(angle) * offset;
                double py = nearest.getY();
                double pz = nearest.getZ() + Math.sin(angle) * offset;
                // nextInt(100) gives 0 to 99, so each pool lasts 100 to 199 steps.
                int duration = DURATION_MIN + boss.level().getRandom().nextInt(DURATION_MAX - DURATION_MIN);
                boss.level().playSound(null, px, py, pz, SoundEvents.EVOKER_CAST_SPELL, SoundSource.HOSTILE, 1.0f, 0.6f);
                spawnPool(px, py, pz, duration);
                // The player pool counts toward the total, so the loop places count - 1 more
                // pools. If no player is found, all count pools go around the boss.
                count--;
            }

            // 2. Remaining pools spread around the boss in sectors
            for (int i = 0; i < count; i++) {
                // Splits the circle into equal sectors and shifts each one by up to a quarter of a
                // sector either way. For example, 7 pools give sectors of about 0.898 radians,
                // each shifted by up to ±0.224. count is at least 6 here, so the division is never
                // by zero.
                double sectorAngle = (2 * Math.PI / count) * i;
                double randomOffset = (boss.level().getRandom().nextDouble() - 0.5) * (Math.PI / count);
                double angle = sectorAngle + randomOffset;
                double dist = 6.0 + boss.level().getRandom().nextDouble() * 19.0; // 6 to 25 blocks
                double px = boss.getX() + Math.cos(angle) * dist;
                double py = boss.getY();
                double pz = boss.getZ() + Math.sin(angle) * dist;
                int duration = DURATION_MIN + boss.level().getRandom().nextInt(DURATION_MAX - DURATION_MIN);
                boss.level().playSound(null, px, py, pz, SoundEvents.EVOKER_CAST_SPELL, SoundSource.HOSTILE, 1.0f, 0.6f);
                spawnPool(px, py, pz, duration);
            }

            cooldown = CD_MIN;
        }

        /**
         * Each step redraws the pool, applies its effects, then queues the next step with ticks -
         * 1 until ticks reaches zero. A step returns without requeuing if the boss has been
         * removed, so the pools end with the boss.
         */
        private void spawnPool(double px, double py, double pz, int ticks) {
            if (ticks <= 0) return;
            
            HostileCivilizationMod.queueServerWork(1, () -> {
                if (boss.isRemoved()) return;
                Level bossLevel = boss.level();
                if (bossLevel instanceof ServerLevel serverLevel) {
                    int steps = 24;
                    for (int s = 0; s < steps; s++) {
                        double a = (2 * Math.PI / steps) * s;
                        double cx = px + Math.cos(a) * POOL_RADIUS;
                        double cz = pz + Math.sin(a) * POOL_RADIUS;
                        serverLevel.sendParticles(ParticleTypes.DRAGON_BREATH, cx, py + 0.1, cz, 1, 0.0, 0.05, 0.0, 0.01);
                    }
                    serverLevel.sendParticles(ParticleTypes.WITCH, px, py + 0.2, pz, 3, POOL_RADIUS * 0.5, 0.05, POOL_RADIUS * 0.5, 0.01);
                }
                
                // The box is a prefilter, 5 by 5 blocks across and reaching from 0.5 below to 2
                // above the pool's Y. The distance test below trims it to the 2.5 block circle: a
                // player at dx 2, dz 2 is inside the box but outside the circle, since 8 > 6.25.
                AABB poolBox = new AABB(px - POOL_RADIUS, py - 0.5, pz - POOL_RADIUS, px + POOL_RADIUS, py + 2.0, pz + POOL_RADIUS);
                List<Player> inside = boss.level().getEntitiesOfClass(Player.class, poolBox,
                        p -> !p.isSpectator() && p.isAlive() && isSurvivalPlayer(p) && boss.hasLineOfSight(p));
                
                for (Player player : inside) {
                    double dx = player.getX() - px;
                    double dz = player.getZ() - pz;
                    if (dx * dx + dz * dz <= (POOL_RADIUS * POOL_RADIUS)) {
                        // Effects are added only when absent, so standing in the pool does not
                        // renew them each step. Poison lasts 200 ticks and weakness II 140 ticks
                        // from the moment they are applied.
                        if (!player.hasEffect(MobEffects.POISON)) {
                            player.addEffect(new MobEffectInstance(MobEffects.POISON, 200, 0));
                        }
                        if (!player.hasEffect(MobEffects.WEAKNESS)) {
                            player.addEffect(new MobEffectInstance(MobEffects.WEAKNESS, 140, 1));
                        }
                        // ticks counts down, so the player is pushed up at speed 2.5 whenever the
                        // remaining count is a multiple of 20, such as 180 or 160, as long as they
                        // stay inside.
                        if (ticks % 20 == 0) {
                            player.setDeltaMovement(player.getDeltaMovement().x, LAUNCH_Y, player.getDeltaMovement().z);
                            player.hurtMarked = true;
                        }
                    }
                }
                
                spawnPool(px, py, pz, ticks - 1);
            });
        }
    }

    /**
     * Fires 35 to 50 arrows from points 16 blocks above the boss, aimed at the player who was
     * nearest when start ran. The first volley comes after 700 canUse calls.
     */
    private static class ArrowRainGoal extends Goal {
        private static final int ARROW_MIN = 35;
        private static final int ARROW_MAX = 50;
        private static final int CD_MIN = 540, CD_MAX = 740;
        private static final int WEAKNESS_TICKS = 140;
        private final ConstructOverseerEntity boss;
        private int cooldown = 700;

        ArrowRainGoal(ConstructOverseerEntity boss) {
            this.boss = boss;
            this.setFlags(EnumSet.noneOf(Flag.class));
        }

        @Override
        public boolean canUse() {
            if (boss.isDeadOrDying()) return false;
            if (--cooldown > 0) return false;
            Player p = boss.getNearestVisibleSurvivalPlayer();
            return p != null && !p.isSpectator() && isSurvivalPlayer(p);
        }

        @Override
        public boolean canContinueToUse() { return false; }

        @Override
        public void start() {
            Player target = boss.getNearestVisibleSurvivalPlayer();
            if (target == null) {
                cooldown = CD_MIN;
                return;
            }

            // nextInt(16) gives 0 to 15, so count is 35 to 50.
            int count = ARROW_MIN + boss.level().getRandom().nextInt(ARROW_MAX - ARROW_MIN + 1);
            boss.level().playSound(null, boss.getX(), boss.getY(), boss.getZ(), SoundEvents.SKELETON_SHOOT, SoundSource.HOSTILE, 2.0f, 0.5f);

            for (int i = 0; i < count; i++) {
                // The queued delays are 1, 3, 5 and so on, so with 50 arrows the last one is
                // queued at 99.
                int delay = i * 2;
                int finalDelay = delay;
                HostileCivilizationMod.queueServerWork(finalDelay + 1, () -> {
                    fireArrow(target);
                });
            }
            // nextInt(200) sets the next cooldown to 540 to 739 calls.
            cooldown = CD_MIN + boss.level().getRandom().nextInt(CD_MAX - CD_MIN);
        }

        private void fireArrow(Player target) {
            if (boss.isRemoved() || boss.level().isClientSide()) return;
            // The target was captured at start, so each arrow re-checks that this same player is
            // still present and alive. It never switches to another player.
            if (target.isRemoved() || !target.isAlive()) return;
            
            double spread = 6.0;
            // The start point is shifted up to 3 blocks either way on x and z.
            double startX = boss.getX() + (boss.level().getRandom().nextDouble() - 0.5) * spread;
            double startY = boss.getY() + 16.0;
            double startZ = boss.getZ() + (boss.level().getRandom().nextDouble() - 0.5) * spread;
            
            double dx = target.getX() - startX;
            // Aims at the target's vertical middle. After normalising, the vector has unit length,
            // and a near-zero length returns early so the division never uses it.
            double dy = (target.getY() + target.getBbHeight() * 0.5) - startY;
            double dz = target.getZ() - startZ;
            
            double len = Math.sqrt(dx * dx + dy * dy + dz * dz);
            if (len < 0.001) return;
            dx /= len; dy /= len; dz /= len;

            var arrow = new net.minecraft.world.entity.projectile.Arrow(boss.level(), startX, startY, startZ, new ItemStack(Items.ARROW), null);
            arrow.setOwner(boss);
            // shoot takes the direction, a speed of 1.8 and an inaccuracy of 0.3. Gravity stays
            // on, so the arrows drop a little over the fall. Each hit also applies weakness II for
            // 140 ticks.
            arrow.shoot(dx, dy, dz, 1.8f, 0.3f);
            arrow.setBaseDamage(3.0);
            arrow.setNoGravity(false);
            arrow.addEffect(new MobEffectInstance(MobEffects.WEAKNESS, WEAKNESS_TICKS, 1));
            
            boss.level().addFreshEntity(arrow);
            
            if (boss.level() instanceof ServerLevel serverLevel) {
                serverLevel.sendParticles(ParticleTypes.CRIT, startX, startY, startZ, 3, 0.2, 0.2, 0.2, 0.05);
            }
        }
    }

    /**
     * Adds fixed drops after the vanilla ones: a glowing harpoon half a block up with the default
     * pickup delay, a stack of 64 coin blocks and a 200 point experience orb.
     */
    @Override
    protected void dropCustomDeathLoot(ServerLevel level, DamageSource source, boolean recentlyHit) {
        super.dropCustomDeathLoot(level, source, recentlyHit);
        
        ItemStack harpoon = new ItemStack(HostileCivilizationModItems.OVERSEER_HARPOON.get());
        ItemEntity harpoonEntity = new ItemEntity(this.level(), this.getX(), this.getY() + 0.5, this.getZ(), harpoon);
        harpoonEntity.setGlowingTag(true);
        harpoonEntity.setDefaultPickUpDelay();
        this.level().addFreshEntity(harpoonEntity);
        
        this.spawnAtLocation(new ItemStack(HostileCivilizationModItems.COIN_BLOCK.get(), 64));
        this.level().addFreshEntity(new ExperienceOrb(this.level(), this.getX(), this.getY(), this.getZ(), 200));
    }

    /**
     * Together with setPersistenceRequired in the constructor, this keeps the boss from despawning
     * at any distance.
     */
    @Override
    public boolean removeWhenFarAway(double distance) {
        return false;
    }

    @Override
    public SoundEvent getHurtSound(DamageSource damageSource) {
        // The sound is looked up by id on every call, and hurtByContainer checks the result for
        // null before playing it.
        return BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("hostile_civilization:overseerhurtsound"));
    }

    @Override
    public SoundEvent getDeathSound() {
        return BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("hostile_civilization:overseerdeathsound"));
    }

    // Direct damage is ignored; the boss only takes damage through hurtByContainer
    @Override
    public boolean hurt(DamageSource damageSource, float amount) {
        // Because super is never called, vanilla knockback, armor and hurt handling do not run for
        // these hits. hurtByContainer therefore sets the hurt fields and plays the sound itself.
        return false;
    }

    @Override
    public boolean ignoreExplosion(net.minecraft.world.level.Explosion explosion) {
        // Explosions neither damage nor push the boss.
        return true;
    }

    @Override
    public boolean fireImmune() {
        return true;
    }

    /**
     * Only ServerPlayer carries a game mode here, so any other Player passes as survival.
     */
    private static boolean isSurvivalPlayer(net.minecraft.world.entity.player.Player player) {
        if (player instanceof ServerPlayer serverPlayer) {
            return serverPlayer.gameMode.isSurvival();
        }
        return true;
    }

    /**
     * The placement predicate always returns false and is combined with AND, so spawn placement
     * checks for this type never pass.
     */
    public static void init(RegisterSpawnPlacementsEvent event) {
        event.register(HostileCivilizationModEntities.CONSTRUCT_OVERSEER.get(), SpawnPlacementTypes.ON_GROUND,
                Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, (entityType, world, reason, pos, random) -> false,
                RegisterSpawnPlacementsEvent.Operation.AND);
    }

    /**
     * Max health 5 is the whole pool that hurtByContainer counts down. Attack damage 15 is what
     * each melee hit deals, and follow range 48 matches the search box used by
     * getNearestVisibleSurvivalPlayer.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Mob.createMobAttributes()
                .add(Attributes.MOVEMENT_SPEED, 0.28)
                .add(Attributes.MAX_HEALTH, 5)
                .add(Attributes.ARMOR, 0)
                .add(Attributes.ATTACK_DAMAGE, 15)
                .add(Attributes.FOLLOW_RANGE, 48)
                .add(Attributes.STEP_HEIGHT, 0.6);
    }
}
