/*
 * Adds combat goals to the mod's faction mobs when they join a server level: a melee goal with a
 * flat reach, a line-of-sight check and strafing, a leap that briefly raises attack damage, and a
 * jump over one-block gaps toward the target. The join hook filters by side, entity class and the
 * config switch, then registers the three goals on the mob's goal selector. The leap and the melee
 * goal share the attack-damage modifier keyed by CRIT_MOD_ID. The leap adds it at launch and
 * removes it on landing or cleanup. A melee hit that still finds it removes it and plays the crit
 * sound and particles. Both jump goals claim the JUMP flag, so the selector runs at most one of
 * them at a time.
 */
package net.mcreator.hostilecivilization;

import java.util.EnumSet;

import net.mcreator.hostilecivilization.config.MobConfigHandler;
import net.mcreator.hostilecivilization.entity.Burrower1Entity;
import net.mcreator.hostilecivilization.entity.Burrower2Entity;
import net.mcreator.hostilecivilization.entity.Burrower3Entity;
import net.mcreator.hostilecivilization.entity.Burrower4Entity;
import net.mcreator.hostilecivilization.entity.Burrower5Entity;
import net.mcreator.hostilecivilization.entity.Burrower6Entity;
import net.mcreator.hostilecivilization.entity.Burrower7Entity;
import net.mcreator.hostilecivilization.entity.Castaway10Entity;
import net.mcreator.hostilecivilization.entity.Castaway11Entity;
import net.mcreator.hostilecivilization.entity.Castaway12Entity;
import net.mcreator.hostilecivilization.entity.Castaway1Entity;
import net.mcreator.hostilecivilization.entity.Castaway2Entity;
import net.mcreator.hostilecivilization.entity.Castaway3Entity;
import net.mcreator.hostilecivilization.entity.Castaway4Entity;
import net.mcreator.hostilecivilization.entity.Castaway5Entity;
import net.mcreator.hostilecivilization.entity.Castaway6Entity;
import net.mcreator.hostilecivilization.entity.Castaway7Entity;
import net.mcreator.hostilecivilization.entity.Castaway8Entity;
import net.mcreator.hostilecivilization.entity.Castaway9Entity;
import net.mcreator.hostilecivilization.entity.CastawayLeaderLVL1Entity;
import net.mcreator.hostilecivilization.entity.CastawayLeaderLVL2Entity;
import net.mcreator.hostilecivilization.entity.CastawayLeaderLVL3Entity;
import net.mcreator.hostilecivilization.entity.Castawaylvl2Entity;
import net.mcreator.hostilecivilization.entity.Castawaylvl2model10Entity;
import net.mcreator.hostilecivilization.entity.Castawaylvl2model11Entity;
import net.mcreator.hostilecivilization.entity.Castawaylvl2model12Entity;
import net.mcreator.hostilecivilization.entity.Castawaylvl2model2Entity;
import net.mcreator.hostilecivilization.entity.Castawaylvl2model3Entity;
import net.mcreator.hostilecivilization.entity.Castawaylvl2model4Entity;
import net.mcreator.hostilecivilization.entity.Castawaylvl2model5Entity;
import net.mcreator.hostilecivilization.entity.Castawaylvl2model6Entity;
import net.mcreator.hostilecivilization.entity.Castawaylvl2model7Entity;
import net.mcreator.hostilecivilization.entity.Castawaylvl2model8Entity;
import net.mcreator.hostilecivilization.entity.Castawaylvl2model9Entity;
import net.mcreator.hostilecivilization.entity.Castawaylvl3Model6Entity;
import net.mcreator.hostilecivilization.entity.Castawaylvl3model1Entity;
import net.mcreator.hostilecivilization.entity.Castawaylvl3model2Entity;
import net.mcreator.hostilecivilization.entity.Castawaylvl3model3Entity;
import net.mcreator.hostilecivilization.entity.Castawaylvl3model4Entity;
import net.mcreator.hostilecivilization.entity.Castawaylvl3model5Entity;
import net.mcreator.hostilecivilization.entity.Castawaylvl3model7Entity;
import net.mcreator.hostilecivilization.entity.Masked1Entity;
import net.mcreator.hostilecivilization.entity.Masked2Entity;
import net.mcreator.hostilecivilization.entity.Masked3Entity;
import net.mcreator.hostilecivilization.entity.Masked4Entity;
import net.mcreator.hostilecivilization.entity.Masked6Entity;
import net.mcreator.hostilecivilization.entity.Masked7Entity;
import net.mcreator.hostilecivilization.entity.Masked8Entity;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.event.entity.EntityJoinLevelEvent;

/**
 * Registered on the mod bus only for the empty setup handler; the goal wiring lives in the
 * game-bus Events class below.
 */
@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD)
public class HumanAi {

    @SubscribeEvent
    public static void init(FMLCommonSetupEvent event) {}

    /**
     * Shared id of the damage modifier that CritJumpGoal adds and removes and that HumanMeleeGoal
     * checks and removes after a hit.
     */
    static final ResourceLocation CRIT_MOD_ID =
            ResourceLocation.fromNamespaceAndPath("hostilecivilization", "crit_jump_bonus");

    @EventBusSubscriber(bus = EventBusSubscriber.Bus.GAME)
    private static class Events {

        /* ---------------- Spawn hook ------------------------------------- */
        @SubscribeEvent
        public static void onEntitySpawn(EntityJoinLevelEvent event) {
            // Goals are only added to the server copy of the entity; the client copy gets none.
            if (event.getLevel().isClientSide()) return;
            if (!(event.getEntity() instanceof PathfinderMob mob)) return;
            // Matches only the classes listed in isCastaway, isMasked and isBurrower, or their
            // subclasses.
            if (!isFactionMember(mob)) return;
            // The switch is read when the mob joins, so changing it affects only mobs that join
            // afterwards.
            if (!MobConfigHandler.isHumanLikeAIEnabled()) return;

            // Lower numbers win in the goal selector, so melee (1) outranks the leap (2), which
            // outranks the gap jump (3). The melee goal's flags differ from JUMP, so it can run
            // alongside either jump. 0.85 is the chase speed multiplier, and true keeps chasing a
            // target that is out of sight.
            mob.goalSelector.addGoal(1, new HumanMeleeGoal(mob, 0.85d, true));
            mob.goalSelector.addGoal(2, new CritJumpGoal(mob));
            mob.goalSelector.addGoal(3, new GapJumpGoal(mob));
        }

        /* ================================================================ */
        /*  Gap jump – jump over horizontal single-block gaps                */
        /*                                                                   */
        /*  Triggers when:                                                   */
        /*   • The immediate next block is not solid (gap)                  */
        /*   • The block one further is solid (landing)                     */
        /* ================================================================ */
        private static class GapJumpGoal extends Goal {
            /**
             * Counted down inside canUse, one step per poll, so the wait after a jump lasts 20
             * polls rather than a fixed 20 ticks.
             */
            private static final int COOLDOWN = 20; // short cooldown
            /**
             * Ends the goal after 25 ticks even if onGround never becomes true again.
             */
            private static final int MAX_AIR_TICKS = 25; // safety cutoff

            private final PathfinderMob mob;
            private int cooldown = 0;
            private int airTicks = 0;
            /**
             * Set by start and cleared by tick or stop; canContinueToUse returns it, so clearing
             * it ends the goal at the selector's next check.
             */
            private boolean active = false;

            // Direction cached in canUse and applied in start
            private double jumpDX = 0, jumpDZ = 0;

            public GapJumpGoal(PathfinderMob mob) {
                this.mob = mob;
                // Only JUMP is claimed, so the melee goal's movement and looking keep running
                // during the jump.
                this.setFlags(EnumSet.of(Goal.Flag.JUMP));
            }

            @Override
            public boolean canUse() {
                if (cooldown > 0) { cooldown--; return false; }
                // A jump can only be chosen while the mob stands on a block, which also blocks a
                // new choice in mid-air.
                if (!mob.onGround()) return false;

                LivingEntity target = mob.getTarget();
                if (target == null) return false;

                // Direction toward target
                double dx = target.getX() - mob.getX();
                double dz = target.getZ() - mob.getZ();
                double len = Math.sqrt(dx * dx + dz * dz);
                // A target straight above or below gives no horizontal direction, and dividing by
                // a near-zero length would give a huge vector, so the check bails out.
                if (len < 0.001) return false;
                dx /= len;  dz /= len;

                // Example: a mob at x=10.5, z=0.5 with the target due east gives dx=1, dz=0. The
                // samples then fall at x=11.7 and x=12.7, which are blocks 11 and 12 in the row
                // below the feet.
                double mobX = mob.getX();
                double mobZ = mob.getZ();
                // Both samples use the block row beneath the mob's feet, where a gap or a landing
                // floor shows.
                int mobY = mob.blockPosition().getY() - 1;

                // One block ahead: must not be solid  →  this is the gap
                BlockPos ahead1 = BlockPos.containing(mobX + dx * 1.2, mobY, mobZ + dz * 1.2);
                // Two blocks ahead: must be solid →  landing platform
                BlockPos ahead2 = BlockPos.containing(mobX + dx * 2.2, mobY, mobZ + dz * 2.2);

                // A non-solid block state, such as air, counts as a gap, and a solid one counts as
                // a landing.
                boolean gapAhead   = !mob.level().getBlockState(ahead1).isSolid();
                boolean floorAhead = mob.level().getBlockState(ahead2).isSolid();

                // Only both together start the jump, so a wider gap (landing sample also open) or
                // solid ground ahead returns false. The direction is stored because start() takes
                // no arguments and must reuse it.
                if (gapAhead && floorAhead) {
                    jumpDX = dx;
                    jumpDZ = dz;
                    return true;
                }
                return false;
            }

            @Override
            public boolean canContinueToUse() { return active; }

            @Override
            public void start() {
                active   = true;
                airTicks = 0;
                mob.setSprinting(true);
                // Replaces the current velocity instead of adding to it: 0.52 per tick along the
                // stored direction and 0.48 upward. hasImpulse marks the new velocity to be sent
                // to clients.
                mob.setDeltaMovement(jumpDX * 0.52, 0.48, jumpDZ * 0.52);
                mob.hasImpulse = true;
            }

            @Override
            public boolean requiresUpdateEveryTick() { return true; }

            @Override
            public void tick() {
                airTicks++;
                // The first tick runs right after start(), before the mob has left the ground.
                if ((airTicks > 1 && mob.onGround()) || airTicks >= MAX_AIR_TICKS) {
                    // Landing or the cutoff resets sprint and arms the cooldown here. stop() then
                    // repeats the same resets when the selector ends the goal, and both leave the
                    // same state.
                    active = false;
                    mob.setSprinting(false);
                    cooldown = COOLDOWN;
                }
            }

            @Override
            public void stop() {
                // Also reached when the leap, which has a higher priority and also uses JUMP,
                // takes over mid-jump, so sprint and cooldown are reset on every exit path.
                active = false;
                mob.setSprinting(false);
                cooldown = COOLDOWN;
            }
        }

        /* ================================================================ */
        /*  Smarter melee goal                                                 */
        /*  • Higher reach (4 blocks)                                         */
        /*  • Random-interval strafing while in combat                        */
        /*  • Only strafes when target is within engagement range             */
        /* ================================================================ */
        private static class HumanMeleeGoal extends MeleeAttackGoal {
            private static final double REACH = 4.0;
            private static final double REACH_SQ = REACH * REACH;
            private static final double STRAFE_IMPULSE = 0.18; // gentle nudge
            private static final int DIR_TICKS_MIN = 8;
            private static final int DIR_TICKS_MAX = 20;
            /**
             * Strafing only applies within 7 blocks (squared 49, compared against the squared
             * distance). Beyond that, only the superclass path-following moves the mob.
             */
            private static final double STRAFE_RANGE_SQ = 7.0 * 7.0; // only strafe within 7 blocks

            // Forward approach bias — pushes mob toward the target each tick
            private static final double FORWARD_BIAS = 0.04;

            private int strafeDir  = 1;
            private int strafeTicks = 0;
            /**
             * Current strafe side (+1 or -1), the ticks spent on it, and how long it lasts before
             * a new random pick. The first pick comes after 14 ticks in range.
             */
            private int dirDuration = 14;

            public HumanMeleeGoal(PathfinderMob mob, double speedModifier, boolean followingTargetEvenIfNotSeen) {
                super(mob, speedModifier, followingTargetEvenIfNotSeen);
            }

            /**
             * Returns 16 whatever the target. The reach test in checkAndPerformAttack uses
             * REACH_SQ directly.
             */
            protected double getAttackReachSqr(LivingEntity target) {
                // Flat 4-block reach regardless of entity size
                return REACH_SQ;
            }

            /* ---------------------------------------------------------
             * LOS helper – ray-trace from mob eye to target eye.
             * Returns true when there is a clear line between them.
             * --------------------------------------------------------- */
            private boolean hasLineOfSight(LivingEntity target) {
                // COLLIDER stops the ray at any block with a collision shape. Fluids are ignored,
                // so water between the two does not block the swing.
                ClipContext ctx = new ClipContext(
                        mob.getEyePosition(),
                        target.getEyePosition(),
                        ClipContext.Block.COLLIDER,
                        ClipContext.Fluid.NONE,
                        mob);
                BlockHitResult hit = mob.level().clip(ctx);
                // Only blocks are clipped, so the result is either BLOCK or MISS, and MISS means a
                // clear line.
                return hit.getType() != HitResult.Type.BLOCK;
            }

            @Override
            public void tick() {
                // The superclass handles pathing and calls checkAndPerformAttack. The strafing
                // below then adds to whatever velocity that left.
                super.tick();

                LivingEntity target = mob.getTarget();
                if (target == null) return;

                double distSq = mob.distanceToSqr(target);
                if (distSq > STRAFE_RANGE_SQ) return; // too far to strafe

                /* Periodically pick a new strafe direction for circle-strafing */
                strafeTicks++;
                // Example: after a pick, dirDuration is 8 plus nextInt(12), so between 8 and 19
                // ticks. The side is a coin flip and may stay the same.
                if (strafeTicks >= dirDuration) {
                    strafeDir = mob.getRandom().nextBoolean() ? 1 : -1;
                    strafeTicks = 0;
                    dirDuration = DIR_TICKS_MIN + mob.getRandom().nextInt(DIR_TICKS_MAX - DIR_TICKS_MIN);
                }

                // Horizontal direction toward target
                double dx = target.getX() - mob.getX();
                double dz = target.getZ() - mob.getZ();
                double len = Math.sqrt(dx * dx + dz * dz);
                if (len < 0.001) return;
                dx /= len;
                dz /= len;

                // Perpendicular (left/right relative to facing)
                double sx = -dz * strafeDir;
                double sz =  dx * strafeDir;

                // Blend: mostly strafe sideways, tiny forward pull
                Vec3 motion = mob.getDeltaMovement();
                // Adds to the existing velocity each tick in range: 0.18 sideways plus 0.04 toward
                // the target. Vertical motion is left untouched, so falling and jumps still work.
                mob.setDeltaMovement(
                        motion.x + sx * STRAFE_IMPULSE + dx * FORWARD_BIAS,
                        motion.y,
                        motion.z + sz * STRAFE_IMPULSE + dz * FORWARD_BIAS);

                // Keep eyes on target
                mob.getLookControl().setLookAt(target, 30f, 30f);
            }

            @Override
            protected void checkAndPerformAttack(LivingEntity target) {
                double distSq = mob.distanceToSqr(target);
                // Distance is measured between entity positions against the flat reach. For
                // example, 3.9 blocks gives 15.21, which is within 16, while 4.1 gives 16.81 and
                // no swing.
                if (distSq > REACH_SQ) return;

                // Don't swing through walls
                if (!hasLineOfSight(target)) return;

                mob.level().getGameTime();
                // The cooldown is reset before the swing, so the next swing waits a full interval
                // whatever this hit does.
                if (this.getTicksUntilNextAttack() <= 0) {
                    this.resetAttackCooldown();
                    mob.swing(InteractionHand.MAIN_HAND);
                    mob.doHurtTarget(target);

                    // If crit modifier is active, remove it then play crit sound + particles
                    AttributeInstance dmg = mob.getAttribute(Attributes.ATTACK_DAMAGE);
                    // The modifier is present only between the leap's launch and its landing or
                    // cleanup, so only a hit in that window counts as a crit. doHurtTarget has
                    // already used the boosted damage by the time it is removed. After this
                    // removal, the leap's own later removal finds nothing.
                    if (dmg != null && dmg.getModifier(CRIT_MOD_ID) != null) {
                        dmg.removeModifier(CRIT_MOD_ID);
                        playCritFX(target);
                    }
                }
            }

            @Override
            public void stop() {
                super.stop();
                // Only the timer is reset; the strafe side and duration carry over into the next
                // fight.
                strafeTicks = 0;
            }

            private void playCritFX(LivingEntity target) {
                // A null player sends the sound to all nearby players, including a player target.
                mob.level().playSound(null,
                        mob.getX(), mob.getY(), mob.getZ(),
                        SoundEvents.PLAYER_ATTACK_CRIT,
                        mob.getSoundSource(), 1f, 1f);
                // sendParticles exists only on ServerLevel. The burst is 12 crit particles at the
                // target's mid-height, spread 0.4 on each axis.
                if (mob.level() instanceof ServerLevel sl) {
                    sl.sendParticles(ParticleTypes.CRIT,
                            target.getX(), target.getY() + target.getBbHeight() * 0.5, target.getZ(),
                            12, 0.4, 0.4, 0.4, 0.1);
                }
            }
        }

        /* ================================================================ */
        /*  Crit jump goal – leap attack with random crit chance             */
        /* ================================================================ */
        private static class CritJumpGoal extends Goal {
            private static final double TRIGGER_DIST = 6.0;
            /**
             * A leap starts only when the target is 1.8 to 6 blocks away, measured between
             * positions.
             */
            private static final double MIN_DIST     = 1.8; // avoid firing basically on top of target
            /**
             * Rolled on each canUse poll that passes the other checks. Example: the chance of
             * three such polls in a row with no leap is 0.65^3, about 0.27.
             */
            private static final float  CRIT_CHANCE  = 0.35f;
            /**
             * Counted down per canUse poll, like the gap jump's. It is armed only when RECOVER
             * finishes, so a leap ended by stop() or a lost target sets no cooldown.
             */
            private static final int    COOLDOWN     = 80; // 4 seconds

            // Phases
            private static final int IDLE     = 0;
            private static final int SPRINT   = 1;
            private static final int AIRBORNE = 2;
            private static final int RECOVER  = 3;

            private final PathfinderMob mob;
            /**
             * Phases run SPRINT, then AIRBORNE, RECOVER and IDLE. phaseTimer counts ticks within
             * the current phase and is reset on each change.
             */
            private int phase = IDLE;
            private int phaseTimer = 0;
            private int cooldown = 0;
            /**
             * Fetched in start(). It is null if the mob has no attack-damage attribute, and then
             * the leap still happens without the boost.
             */
            private AttributeInstance dmgAttr = null;

            public CritJumpGoal(PathfinderMob mob) {
                this.mob = mob;
                this.setFlags(EnumSet.of(Goal.Flag.JUMP));
            }

            @Override
            public boolean canUse() {
                if (cooldown > 0) { cooldown--; return false; }
                // Also skips the client copy and mobs that are not standing on a block.
                if (mob.level().isClientSide() || !mob.onGround()) return false;
                LivingEntity t = mob.getTarget();
                if (t == null || !t.isAlive()) return false;
                double dist = mob.distanceTo(t);
                if (dist > TRIGGER_DIST || dist < MIN_DIST) return false;
                return mob.getRandom().nextFloat() < CRIT_CHANCE;
            }

            @Override
            public boolean canContinueToUse() { return phase != IDLE; }

            @Override
            public void start() {
                phase = SPRINT;
                phaseTimer = 0;
                dmgAttr = mob.getAttribute(Attributes.ATTACK_DAMAGE);
            }

            @Override
            public boolean requiresUpdateEveryTick() { return true; }

            @Override
            public void tick() {
                LivingEntity target = mob.getTarget();
                // Losing the target mid-leap ends it at once and removes any boost, with no
                // cooldown.
                if (target == null) { cleanUp(); return; }

                phaseTimer++;

                switch (phase) {
                    case SPRINT -> {
                        mob.setSprinting(true);
                        // Short 3-tick sprint before launching
                        if (phaseTimer >= 3) {
                            double dx = target.getX() - mob.getX();
                            double dz = target.getZ() - mob.getZ();
                            double len = Math.sqrt(dx * dx + dz * dz);
                            // With a zero-length direction the vector stays (0, 0) and the launch
                            // goes straight up.
                            if (len > 0.001) { dx /= len; dz /= len; }
                            // Horizontal + upward burst
                            applyBoost();
                            // Sets velocity: 0.45 per tick toward the target and 0.50 upward.
                            // Sprint, flight and recovery last at most 3 + 22 + 8 = 33 ticks in
                            // total.
                            mob.setDeltaMovement(dx * 0.45, 0.50, dz * 0.45);
                            mob.hasImpulse = true;
                            phase = AIRBORNE;
                            phaseTimer = 0;
                        }
                    }
                    case AIRBORNE -> {
                        // Give mob up to 22 ticks in the air, then recover
                        if (mob.onGround() || phaseTimer >= 22) {
                            // The boost is removed on landing, so if no melee hit connects in the
                            // air, no crit effects play.
                            removeBoostIfPresent();
                            phase = RECOVER;
                            phaseTimer = 0;
                        }
                    }
                    case RECOVER -> {
                        mob.setSprinting(false);
                        // Sprint stays off for 8 ticks after landing before the goal goes idle.
                        if (phaseTimer >= 8) {
                            cleanUp();
                            cooldown = COOLDOWN;
                        }
                    }
                }
            }

            @Override
            public void stop() { cleanUp(); }

            private void applyBoost() {
                if (dmgAttr == null) return;
                // Removing first keeps the add from failing on a duplicate id if a previous
                // modifier is still attached.
                dmgAttr.removeModifier(CRIT_MOD_ID);
                // ADD_MULTIPLIED_TOTAL with 0.5 multiplies the final damage by 1.5, so a base of 4
                // becomes 6. As a transient modifier it is not saved with the entity.
                dmgAttr.addTransientModifier(new AttributeModifier(
                        CRIT_MOD_ID, 0.5, AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL));
            }

            private void removeBoostIfPresent() {
                if (dmgAttr != null) dmgAttr.removeModifier(CRIT_MOD_ID);
            }

            private void cleanUp() {
                removeBoostIfPresent();
                mob.setSprinting(false);
                // IDLE makes canContinueToUse false, so the selector stops the goal. stop() then
                // calls cleanUp again, repeating the same resets.
                phase = IDLE;
            }
        }

        /* ---------------- Faction membership ----------------------------- */
        private static boolean isFactionMember(LivingEntity e) {
            // Matches by class, and instanceof also accepts subclasses. A mob class not in these
            // lists gets no extra goals.
            return isCastaway(e) || isMasked(e) || isBurrower(e);
        }

        /**
         * Covers the numbered Castaway classes, the lvl2 and lvl3 model variants and the three
         * leader levels, exactly as imported above.
         */
        private static boolean isCastaway(LivingEntity entity) {
            return entity instanceof Castaway1Entity
                    || entity instanceof Castaway2Entity
                    || entity instanceof Castaway3Entity
                    || entity instanceof Castaway4Entity
                    || entity instanceof Castaway5Entity
                    || entity instanceof Castaway6Entity
                    || entity instanceof Castaway7Entity
                    || entity instanceof Castaway8Entity
                    || entity instanceof Castaway9Entity
                    || entity instanceof Castaway10Entity
                    || entity instanceof Castaway11Entity
                    || entity instanceof Castaway12Entity

                    || entity instanceof Castawaylvl2Entity
                    || entity instanceof Castawaylvl2model2Entity
                    || entity instanceof Castawaylvl2model3Entity
                    || entity instanceof Castawaylvl2model4Entity
                    || entity instanceof Castawaylvl2model5Entity
                    || entity instanceof Castawaylvl2model6Entity
                    || entity instanceof Castawaylvl2model7Entity
                    || entity instanceof Castawaylvl2model8Entity
                    || entity instanceof Castawaylvl2model9Entity
                    || entity instanceof Castawaylvl2model10Entity
                    || entity instanceof Castawaylvl2model11Entity
                    || entity instanceof Castawaylvl2model12Entity

                    || entity instanceof Castawaylvl3model1Entity
                    || entity instanceof Castawaylvl3model2Entity
                    || entity instanceof Castawaylvl3model3Entity
                    || entity instanceof Castawaylvl3model4Entity
                    || entity instanceof Castawaylvl3model5Entity
                    || entity instanceof Castawaylvl3Model6Entity
                    || entity instanceof Castawaylvl3model7Entity

                    || entity instanceof CastawayLeaderLVL1Entity
                    || entity instanceof CastawayLeaderLVL2Entity
                    || entity instanceof CastawayLeaderLVL3Entity;
        }

        private static boolean isMasked(LivingEntity entity) {
            return entity instanceof Masked1Entity
                    || entity instanceof Masked2Entity
                    || entity instanceof Masked3Entity
                    || entity instanceof Masked4Entity
                    || entity instanceof Masked6Entity
                    || entity instanceof Masked7Entity
                    || entity instanceof Masked8Entity;
        }

        private static boolean isBurrower(LivingEntity entity) {
            return entity instanceof Burrower1Entity
                    || entity instanceof Burrower2Entity
                    || entity instanceof Burrower3Entity
                    || entity instanceof Burrower4Entity
                    || entity instanceof Burrower5Entity
                    || entity instanceof Burrower6Entity
                    || entity instanceof Burrower7Entity;
        }
    }
}
