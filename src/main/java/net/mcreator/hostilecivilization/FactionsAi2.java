/*
 * Adds survival behaviours to server-side mobs of three mob families when they join a level, but
 * only while the config flag for complex AI is on. Membership is decided by instanceof checks
 * against fixed lists of entity classes. Each mob gets its own new goal objects, so timers, phases
 * and saved items are held per mob and never shared. Each goal is a small state machine. Its
 * cooldown counts down inside canUse(), and the web and healing goals swap the main-hand item and
 * hand the saved copy back in stop().
 */
package net.mcreator.hostilecivilization;

import java.util.EnumSet;
import java.util.List;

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
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.item.PrimedTnt;
import net.minecraft.world.entity.vehicle.Boat;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.EntityJoinLevelEvent;

public class FactionsAi2 {

    /**
     * Registered on the game event bus, so the static handler below runs for every entity that
     * joins any level, on both logical sides.
     */
    @EventBusSubscriber(modid = "hostile_civilization", bus = EventBusSubscriber.Bus.GAME)
    private static class FactionsAi2ForgeBusEvents {

        // ─────────────────────────────────────────────────────────────────────
        //  EVENT HOOK
        // ─────────────────────────────────────────────────────────────────────
        @SubscribeEvent
        public static void onEntitySpawn(EntityJoinLevelEvent event) {
            // The client-side check keeps goals off client copies of the mob, where the goal
            // selector is not used for real behaviour.
            if (event.getEntity() instanceof Mob mob && !event.getLevel().isClientSide()) {
                // The config is read each time a mob joins, so turning it off only affects mobs
                // that join afterwards; mobs that already have the goals keep them.
                if (!MobConfigHandler.isComplexAIEnabled()) return;
                // Every member gets web breaking and boat exit at priority 0, the highest, so
                // these can preempt lower-priority goals that use the same MOVE or LOOK flags.
                if (isFactionMember(mob)) {
                    mob.goalSelector.addGoal(0, new WebBreakGoal(mob));
                    mob.goalSelector.addGoal(0, new BoatExitGoal(mob));
                }
                // Masked mobs are the only members left out of TNT fleeing.
                if (isFactionMember(mob) && !isMasked(mob)) {
                    mob.goalSelector.addGoal(0, new TntFleeGoal(mob));
                }
                // Leaders are also castaways, so they get the web, boat and TNT goals above but
                // never the healing retreat. It sits at priority 1, below the priority-0 goals.
                if (isFactionMember(mob) && !isLeader(mob)) {
                    mob.goalSelector.addGoal(1, new HealingRetreatGoal(mob));
                }
            }
        }

        /**
         * True if the entity belongs to any of the three families; leaders count through the
         * castaway list.
         */
        private static boolean isFactionMember(LivingEntity entity) {
            return isCastaway(entity) || isMasked(entity) || isBurrower(entity);
        }

        // ─────────────────────────────────────────────────────────────────────
        //  BOAT EXIT GOAL
        //
        //  Cooldown is decremented in canUse() so it counts down every new
        //  canUse() call. When the goal stops the cooldown starts again.
        // ─────────────────────────────────────────────────────────────────────
        private static class BoatExitGoal extends Goal {

            /**
             * The mob stays seated for this many of its own ticks before it is thrown out, 20
             * ticks or about one second.
             */
            private static final int DELAY_TICKS    = 20;
            private static final int COOLDOWN_TICKS = 80;

            private final Mob mob;
            /**
             * Counts ticks since start(). It is reset in both start() and stop(), so an
             * interrupted wait starts over.
             */
            private int waitTimer  = 0;
            /**
             * Counts canUse() polls, not game ticks. It is set to 80 only in stop(), so it applies
             * after each exit, whether or not the exit finished the wait.
             */
            private int cooldown   = 0;

            public BoatExitGoal(Mob mob) {
                this.mob = mob;
                this.setFlags(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
            }

            @Override
            public boolean canUse() {
                // Decrement cooldown every time canUse is called
                if (cooldown > 0) { cooldown--; return false; }

                // The cooldown is checked before the side check, so it keeps draining even where
                // the goal would never run.
                if (mob.level().isClientSide()) return false;
                return mob.getVehicle() instanceof Boat;
            }

            /**
             * The goal ends as soon as the mob has no boat under it, either because exitBoat() ran
             * or because something else dismounted it.
             */
            @Override
            public boolean canContinueToUse() {
                return mob.getVehicle() instanceof Boat;
            }

            @Override
            public void start() { waitTimer = 0; }

            @Override
            public boolean requiresUpdateEveryTick() { return true; }

            /**
             * Example: after start(), the twentieth tick makes waitTimer 20 and calls exitBoat().
             * Later ticks, if any come before the goal ends, find no boat and return early.
             */
            @Override
            public void tick() {
                waitTimer++;
                if (waitTimer >= DELAY_TICKS) exitBoat();
            }

            @Override
            public void stop() {
                waitTimer = 0;
                cooldown  = COOLDOWN_TICKS;
            }

            /**
             * The boat reference is captured before stopRiding(), because the vehicle is cleared
             * by the dismount and its position is still needed.
             */
            private void exitBoat() {
                if (!(mob.getVehicle() instanceof Boat boat)) return;
                mob.stopRiding();
                Vec3 boatPos = boat.position();
                // Random horizontal direction. Each component is in [-1, 1) and the vector is
                // normalised to length 1. If both components are near zero, Vec3.normalize() gives
                // the zero vector and the mob lands on the boat's own position.
                Vec3 ejectDir = new Vec3(
                    mob.getRandom().nextFloat() * 2.0 - 1.0, 0,
                    mob.getRandom().nextFloat() * 2.0 - 1.0).normalize();
                // Example: random values 0.5 and -0.5 give a direction of about (0.707, 0,
                // -0.707). That puts the mob about 1.06 blocks east and 1.06 blocks north of the
                // boat.
                double ejectX = boatPos.x + ejectDir.x * 1.5;
                double ejectZ = boatPos.z + ejectDir.z * 1.5;
                // The mob keeps the boat's Y, so it lands level with the boat rather than being
                // moved up onto a block.
                mob.teleportTo(ejectX, boatPos.y, ejectZ);
                // Small push in the same direction plus an upward kick of 0.25. For the example
                // above the velocity is about (0.21, 0.25, -0.21).
                mob.setDeltaMovement(ejectDir.x * 0.3, 0.25, ejectDir.z * 0.3);
            }
        }

        // ─────────────────────────────────────────────────────────────────────
        //  WEB BREAK GOAL
        // ─────────────────────────────────────────────────────────────────────
        private static class WebBreakGoal extends Goal {

            /**
             * With the tick counter rising before each check, the full cut takes 10 + 20 + 6 = 36
             * ticks. The cooldown then lasts 300 canUse() polls.
             */
            private static final int WIND_UP_TICKS   = 10;
            private static final int SLASH_TICKS      = 20;
            private static final int RESTORE_TICKS    = 6;
            private static final int COOLDOWN_TICKS   = 300;

            /**
             * Phase constants. PHASE_IDLE doubles as the signal to end the goal through
             * canContinueToUse().
             */
            private static final int PHASE_IDLE    = 0;
            private static final int PHASE_WIND_UP = 1;
            private static final int PHASE_SLASH   = 2;
            private static final int PHASE_RESTORE = 3;

            private final Mob mob;
            private int phase       = PHASE_IDLE;
            private int phaseTimer  = 0;
            private int cooldown    = 0;
            /**
             * A copy of the main-hand item taken at start(), so later changes to the mob's live
             * stack do not change what is given back.
             */
            private ItemStack savedItem = ItemStack.EMPTY;

            public WebBreakGoal(Mob mob) {
                this.mob = mob;
                this.setFlags(EnumSet.of(Flag.MOVE, Flag.LOOK));
            }

            /**
             * The cooldown only counts down while the goal is not running, because canUse() is not
             * polled for a running goal.
             */
            @Override
            public boolean canUse() {
                if (cooldown > 0) { cooldown--; return false; }
                if (mob.level().isClientSide()) return false;
                return isInCobweb();
            }

            /**
             * Once started, the goal runs its whole sequence even if the web disappears. Only
             * reaching the idle phase ends it, or preemption by another goal.
             */
            @Override
            public boolean canContinueToUse() {
                return phase != PHASE_IDLE;
            }

            @Override
            public void start() {
                phase      = PHASE_WIND_UP;
                phaseTimer = 0;
                // The item must be saved before the sword replaces it, or the original would be
                // lost.
                savedItem  = mob.getMainHandItem().copy();
                // A fresh iron sword is placed in the hand. restoreItem() later uses the sword as
                // its marker that the swap is still in place.
                mob.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(Items.IRON_SWORD));
                mob.level().playSound(null, mob.getX(), mob.getY(), mob.getZ(),
                    SoundEvents.ITEM_PICKUP, mob.getSoundSource(), 0.8f, 1.4f);
            }

            @Override
            public boolean requiresUpdateEveryTick() { return true; }

            /**
             * The timer is raised before the phase checks. Each threshold is reached on the tick
             * where the count equals it, for example on the tenth wind-up tick.
             */
            @Override
            public void tick() {
                phaseTimer++;
                switch (phase) {
                    case PHASE_WIND_UP -> {
                        // The mob looks one block below its feet, where a web under it would be.
                        mob.getLookControl().setLookAt(mob.getX(), mob.getY() - 1, mob.getZ(), 30f, 90f);
                        if (phaseTimer >= WIND_UP_TICKS) { phase = PHASE_SLASH; phaseTimer = 0; }
                    }
                    case PHASE_SLASH -> {
                        // During the 20 slash ticks, sweep sounds play on ticks 5, 10, 15 and 20.
                        // Particle bursts fall on ticks 3, 6, 9, 12, 15 and 18.
                        if (phaseTimer % 5 == 0) {
                            mob.level().playSound(null, mob.getX(), mob.getY(), mob.getZ(),
                                SoundEvents.PLAYER_ATTACK_SWEEP, mob.getSoundSource(),
                                0.8f, 0.9f + mob.getRandom().nextFloat() * 0.2f);
                        }
                        if (mob.level() instanceof ServerLevel sl && phaseTimer % 3 == 0) {
                            sl.sendParticles(ParticleTypes.POOF,
                                mob.getX(), mob.getY() + 0.5, mob.getZ(), 4, 0.3, 0.2, 0.3, 0.05);
                        }
                        // Webs are removed only once, at the end of the slash. If the goal is
                        // stopped before this, no web is broken.
                        if (phaseTimer >= SLASH_TICKS) {
                            breakNearbyWebs();
                            mob.level().playSound(null, mob.getX(), mob.getY(), mob.getZ(),
                                SoundEvents.WOOL_BREAK, mob.getSoundSource(), 1.0f, 1.2f);
                            phase = PHASE_RESTORE; phaseTimer = 0;
                        }
                    }
                    // Short pause holding the sword before the goal ends and stop() puts the saved
                    // item back.
                    case PHASE_RESTORE -> {
                        if (phaseTimer >= RESTORE_TICKS) {
                            // The cooldown is set only when the sequence finishes. If another goal
                            // preempts this one, stop() runs without a cooldown and the goal may
                            // start again on the next poll. The idle phase ends the goal, and its
                            // stop() gives the item back (a second restore here would swap an
                            // original iron sword for nothing).
                            phase = PHASE_IDLE; cooldown = COOLDOWN_TICKS;
                        }
                    }
                    default -> {}
                }
            }

            /**
             * Runs both on normal completion and when the goal is preempted. Resetting the phase
             * here lets canUse() start a new sequence cleanly.
             */
            @Override
            public void stop() { restoreItem(); phase = PHASE_IDLE; }

            /**
             * Clears cobwebs in the 3×3×3 cube of 27 blocks centred on the block the mob occupies.
             * This reaches further than the three blocks isInCobweb() checks.
             */
            private void breakNearbyWebs() {
                BlockPos center = mob.blockPosition();
                for (int dx = -1; dx <= 1; dx++)
                    for (int dy = -1; dy <= 1; dy++)
                        for (int dz = -1; dz <= 1; dz++) {
                            BlockPos pos = center.offset(dx, dy, dz);
                            // Only cobweb blocks are touched. Any other block in the cube is left
                            // in place.
                            if (mob.level().getBlockState(pos).is(Blocks.COBWEB)) {
                                mob.level().removeBlock(pos, false);
                                if (mob.level() instanceof ServerLevel sl) {
                                    sl.sendParticles(ParticleTypes.POOF,
                                        pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5,
                                        6, 0.2, 0.2, 0.2, 0.03);
                                }
                            }
                        }
            }

            /**
             * Looks only at the mob's own block and the blocks directly above and below it, not at
             * blocks to the side.
             */
            private boolean isInCobweb() {
                BlockPos pos = mob.blockPosition();
                return mob.level().getBlockState(pos).is(Blocks.COBWEB)
                    || mob.level().getBlockState(pos.above()).is(Blocks.COBWEB)
                    || mob.level().getBlockState(pos.below()).is(Blocks.COBWEB);
            }

            /**
             * The saved item goes back only if the hand still holds an iron sword. If something
             * else replaced the sword during the sequence, that item is kept and the saved copy is
             * dropped. The saved item is cleared in either case.
             */
            private void restoreItem() {
                ItemStack cur = mob.getMainHandItem();
                if (cur.is(Items.IRON_SWORD))
                    mob.setItemSlot(EquipmentSlot.MAINHAND, savedItem.copy());
                savedItem = ItemStack.EMPTY;
            }
        }

        // ─────────────────────────────────────────────────────────────────────
        //  HEALING RETREAT GOAL
        // ─────────────────────────────────────────────────────────────────────
        private static class HealingRetreatGoal extends Goal {

            /**
             * Retreat starts at or below 30% of max health. The mob drinks once it is 12 blocks
             * from its target, over 40 ticks, then holds the bottle for 8 ticks. The cooldown is
             * 600 canUse() polls.
             */
            private static final float  HP_THRESHOLD  = 0.30f;
            private static final double SAFE_DIST      = 12.0;
            private static final double RETREAT_SPEED  = 1.0;
            private static final int    DRINK_TICKS    = 40;
            private static final int    RESTORE_TICKS  = 8;
            private static final int    COOLDOWN_TICKS = 600;

            private static final int PHASE_IDLE    = 0;
            private static final int PHASE_RETREAT = 1;
            private static final int PHASE_DRINK   = 2;
            private static final int PHASE_RESTORE = 3;

            private final Mob mob;
            private int phase      = PHASE_IDLE;
            private int phaseTimer = 0;
            private int cooldown   = 0;
            private ItemStack savedItem = ItemStack.EMPTY;

            public HealingRetreatGoal(Mob mob) {
                this.mob = mob;
                this.setFlags(EnumSet.of(Flag.MOVE, Flag.LOOK));
            }

            /**
             * As with the other goals, the cooldown drains only while the goal is idle and being
             * polled.
             */
            @Override
            public boolean canUse() {
                if (cooldown > 0) { cooldown--; return false; }
                if (mob.level().isClientSide()) return false;
                // A mob with no target never retreats, however low its health.
                if (mob.getTarget() == null) return false;
                // Example: max health 20 and health 6 give 6 / 20 = 0.30, which meets the
                // threshold. Health 6.5 gives 0.325 and does not.
                return (mob.getHealth() / mob.getMaxHealth()) <= HP_THRESHOLD;
            }

            /**
             * Like the web goal, it ends only through the idle phase or preemption. Health and
             * target are not checked again once it is running.
             */
            @Override
            public boolean canContinueToUse() {
                return phase != PHASE_IDLE;
            }

            @Override
            public void start() {
                phase      = PHASE_RETREAT;
                phaseTimer = 0;
                savedItem  = mob.getMainHandItem().copy();
                // Aggression is switched off for the retreat. stop() always sets it back to true,
                // whatever it was before start().
                mob.setAggressive(false);
            }

            @Override
            public boolean requiresUpdateEveryTick() { return true; }

            /**
             * The timer is raised before the phase checks. The retreat phase does not use it,
             * because that phase has no time limit and lasts until the distance test passes.
             */
            @Override
            public void tick() {
                phaseTimer++;
                switch (phase) {
                    case PHASE_RETREAT -> {
                        LivingEntity target    = mob.getTarget();
                        // Losing the target counts as far enough, so the mob drinks at once
                        // without moving.
                        boolean      farEnough = target == null || mob.distanceTo(target) >= SAFE_DIST;
                        if (farEnough) {
                            mob.getNavigation().stop();
                            mob.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(Items.POTION));
                            mob.level().playSound(null, mob.getX(), mob.getY(), mob.getZ(),
                                SoundEvents.GENERIC_DRINK, mob.getSoundSource(), 0.6f, 1.0f);
                            phase = PHASE_DRINK; phaseTimer = 0;
                        } else {
                            // The away vector is normalised in 3D. If the mob and target differ in
                            // height, its horizontal part is shorter than 1 and the flee point is
                            // less than 6 blocks away. The point is recomputed every tick.
                            Vec3 away  = mob.position().subtract(target.position()).normalize();
                            double fleeX = mob.getX() + away.x * 6;
                            double fleeZ = mob.getZ() + away.z * 6;
                            mob.getNavigation().moveTo(fleeX, mob.getY(), fleeZ, RETREAT_SPEED);
                            mob.getLookControl().setLookAt(target, 30f, 30f);
                        }
                    }
                    // The mob looks three blocks above its head while drinking. Drink sounds play
                    // on ticks 6, 12, …, 36, and heart bursts play every fourth tick.
                    case PHASE_DRINK -> {
                        mob.getLookControl().setLookAt(mob.getX(), mob.getY() + 3, mob.getZ(), 30f, 90f);
                        if (phaseTimer % 6 == 0) {
                            mob.level().playSound(null, mob.getX(), mob.getY(), mob.getZ(),
                                SoundEvents.GENERIC_DRINK, mob.getSoundSource(),
                                0.5f, 0.9f + mob.getRandom().nextFloat() * 0.1f);
                        }
                        if (mob.level() instanceof ServerLevel sl && phaseTimer % 4 == 0) {
                            sl.sendParticles(ParticleTypes.HEART,
                                mob.getX(), mob.getY() + mob.getEyeHeight(), mob.getZ(), 2, 0.3, 0.2, 0.3, 0.02);
                        }
                        // Healing happens only once, at the end of the drink phase. A goal stopped
                        // before this heals nothing.
                        if (phaseTimer >= DRINK_TICKS) {
                            // Heals half of max health in one step. Example: max 20 and health 6
                            // adds 10 for a total of 16; heal() limits the result to max health.
                            float healAmount = mob.getMaxHealth() * 0.50f;
                            mob.heal(healAmount);
                            mob.level().playSound(null, mob.getX(), mob.getY(), mob.getZ(),
                                SoundEvents.PLAYER_LEVELUP, mob.getSoundSource(), 0.5f, 1.8f);
                            if (mob.level() instanceof ServerLevel sl) {
                                sl.sendParticles(ParticleTypes.HAPPY_VILLAGER,
                                    mob.getX(), mob.getY() + 1.0, mob.getZ(), 16, 0.5, 0.6, 0.5, 0.1);
                            }
                            // The bottle marks a finished drink. restoreItem() treats both the
                            // potion and the bottle as signs that the swap is still in place.
                            mob.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(Items.GLASS_BOTTLE));
                            phase = PHASE_RESTORE; phaseTimer = 0;
                        }
                    }
                    case PHASE_RESTORE -> {
                        if (phaseTimer >= RESTORE_TICKS) {
                            // The idle phase ends the goal; stop() restores the item and the
                            // aggression once, so an original potion or bottle is not lost.
                            phase = PHASE_IDLE; cooldown = COOLDOWN_TICKS;
                        }
                    }
                    default -> {}
                }
            }

            /**
             * Runs on completion or preemption. It puts the item back and re-enables aggression,
             * but sets no cooldown, so a preempted retreat can start again on the next poll if
             * health is still low and a target remains.
             */
            @Override
            public void stop() {
                restoreItem(); mob.setAggressive(true); phase = PHASE_IDLE;
            }

            /**
             * The saved item goes back only while the hand still holds a potion or glass bottle.
             * Any other item placed there in the meantime is kept, and the saved copy is
             * discarded.
             */
            private void restoreItem() {
                ItemStack cur = mob.getMainHandItem();
                if (cur.is(Items.POTION) || cur.is(Items.GLASS_BOTTLE))
                    mob.setItemSlot(EquipmentSlot.MAINHAND, savedItem.copy());
                savedItem = ItemStack.EMPTY;
            }
        }

        // ─────────────────────────────────────────────────────────────────────
        //  TNT FLEE GOAL
        // ─────────────────────────────────────────────────────────────────────
        private static class TntFleeGoal extends Goal {

            /**
             * TNT is detected inside the mob's bounding box grown by 10 in each direction, so a
             * box corner can reach further than 10 blocks. The goal lasts until the TNT is 12 or
             * more blocks away.
             */
            private static final double DETECT_RADIUS  = 10.0;
            private static final double SAFE_RADIUS    = 12.0;
            private static final double FLEE_SPEED     = 0.7;
            private static final int    UPDATE_EVERY   = 5;

            /**
             * Chance per activation that the mob actually runs. It is rolled once in canUse() and
             * kept for the whole run.
             */
            private static final float  FLEE_CHANCE    = 0.55f;

            private final Mob mob;
            /**
             * The TNT currently fled from. It is refreshed every fifth tick, so a closer TNT can
             * take over mid-flight.
             */
            private PrimedTnt nearestTnt = null;
            private int tickTimer  = 0;
            /**
             * When the roll fails, the goal still starts and holds the MOVE flag, but flee()
             * returns before setting any path.
             */
            private boolean willFlee = false;

            public TntFleeGoal(Mob mob) {
                this.mob = mob;
                this.setFlags(EnumSet.of(Flag.MOVE));
            }

            /**
             * No cooldown here. The nearby area is scanned on every poll while the goal is idle.
             */
            @Override
            public boolean canUse() {
                if (mob.level().isClientSide()) return false;
                nearestTnt = findNearestTnt();
                if (nearestTnt == null) return false;
                // nextFloat() is in [0, 1), so values 0.00 to 0.549… flee and 0.55 and above stand
                // still. That is about 55 in 100.
                willFlee = mob.getRandom().nextFloat() < FLEE_CHANCE;
                return true;
            }

            /**
             * Measured from the mob's position to the TNT's position, not box to box. Once the TNT
             * has exploded or been removed, isAlive() is false and the goal ends.
             */
            @Override
            public boolean canContinueToUse() {
                if (nearestTnt == null || !nearestTnt.isAlive()) return false;
                return mob.distanceTo(nearestTnt) < SAFE_RADIUS;
            }

            /**
             * The first path is set right away rather than waiting five ticks for the first
             * refresh.
             */
            @Override
            public void start() { tickTimer = 0; flee(); }

            @Override
            public boolean requiresUpdateEveryTick() { return true; }

            @Override
            public void tick() {
                tickTimer++;
                // The nearest-TNT search and repathing run only on every fifth tick (5, 10, 15, …)
                // to limit entity scans.
                if (tickTimer % UPDATE_EVERY != 0) return;
                nearestTnt = findNearestTnt();
                // If no TNT is found, the field stays null and canContinueToUse() ends the goal at
                // its next check.
                if (nearestTnt == null) return;
                flee();
            }

            /**
             * The path is cleared so the mob does not keep walking to a flee point that no longer
             * matters.
             */
            @Override
            public void stop() {
                nearestTnt = null;
                mob.getNavigation().stop();
            }

            private void flee() {
                if (nearestTnt == null) return;

                Vec3 tntPos    = nearestTnt.position();
                Vec3 mobPos    = mob.position();
                Vec3 away      = mobPos.subtract(tntPos).normalize();

                // The away vector is computed before this check but is only used when the mob
                // flees.
                if (!willFlee) return;

                // Target point 8 blocks from the mob, straight away from the TNT on the horizontal
                // plane at the mob's current Y. As with the retreat goal, height differences
                // shorten the horizontal step.
                double fleeX = mobPos.x + away.x * 8;
                double fleeZ = mobPos.z + away.z * 8;

                mob.getNavigation().moveTo(fleeX, mobPos.y, fleeZ, FLEE_SPEED);
                mob.getLookControl().setLookAt(fleeX, mobPos.y, fleeZ, 30f, 30f);
            }

            /**
             * Returns the primed TNT closest to the mob within the inflated box, or null when
             * there is none. On equal distances the first entity found wins, because the
             * comparison is strict.
             */
            private PrimedTnt findNearestTnt() {
                List<PrimedTnt> tnts = mob.level().getEntitiesOfClass(
                    PrimedTnt.class,
                    mob.getBoundingBox().inflate(DETECT_RADIUS)
                );
                // Starting at Double.MAX_VALUE means the first TNT in the list always becomes the
                // current closest.
                PrimedTnt closest = null;
                double    closestDist = Double.MAX_VALUE;
                for (PrimedTnt tnt : tnts) {
                    double d = mob.distanceTo(tnt);
                    if (d < closestDist) { closestDist = d; closest = tnt; }
                }
                return closest;
            }
        }

        /**
         * Castaway family test covering the base, level 2, level 3 and leader classes. Any
         * subclass of these also matches.
         */
        private static boolean isCastaway(LivingEntity entity) {
            return entity instanceof Castaway1Entity || entity instanceof Castaway2Entity
                || entity instanceof Castaway3Entity || entity instanceof Castaway4Entity
                || entity instanceof Castaway5Entity || entity instanceof Castaway6Entity
                || entity instanceof Castaway7Entity || entity instanceof Castaway8Entity
                || entity instanceof Castaway9Entity || entity instanceof Castaway10Entity
                || entity instanceof Castaway11Entity || entity instanceof Castaway12Entity
                || entity instanceof Castawaylvl2Entity || entity instanceof Castawaylvl2model2Entity
                || entity instanceof Castawaylvl2model3Entity || entity instanceof Castawaylvl2model4Entity
                || entity instanceof Castawaylvl2model5Entity || entity instanceof Castawaylvl2model6Entity
                || entity instanceof Castawaylvl2model7Entity || entity instanceof Castawaylvl2model8Entity
                || entity instanceof Castawaylvl2model9Entity || entity instanceof Castawaylvl2model10Entity
                || entity instanceof Castawaylvl2model11Entity || entity instanceof Castawaylvl2model12Entity
                || entity instanceof Castawaylvl3model1Entity || entity instanceof Castawaylvl3model2Entity
                || entity instanceof Castawaylvl3model3Entity || entity instanceof Castawaylvl3model4Entity
                || entity instanceof Castawaylvl3model5Entity || entity instanceof Castawaylvl3Model6Entity
                || entity instanceof Castawaylvl3model7Entity || entity instanceof CastawayLeaderLVL1Entity
                || entity instanceof CastawayLeaderLVL2Entity || entity instanceof CastawayLeaderLVL3Entity;
        }

        /**
         * Masked family test. These mobs are the ones left out of the TNT flee goal.
         */
        private static boolean isMasked(LivingEntity entity) {
            return entity instanceof Masked1Entity || entity instanceof Masked2Entity
                || entity instanceof Masked3Entity || entity instanceof Masked4Entity
                || entity instanceof Masked6Entity || entity instanceof Masked7Entity
                || entity instanceof Masked8Entity;
        }

        /**
         * Leader test. All three leader classes also appear in the castaway list.
         */
        private static boolean isLeader(LivingEntity entity) {
            return entity instanceof CastawayLeaderLVL1Entity
                || entity instanceof CastawayLeaderLVL2Entity
                || entity instanceof CastawayLeaderLVL3Entity;
        }
        
        /**
         * Burrower family test. Burrowers get every goal, including TNT fleeing and healing
         * retreat.
         */
        private static boolean isBurrower(LivingEntity entity) {
    return entity instanceof Burrower1Entity || entity instanceof Burrower2Entity
        || entity instanceof Burrower3Entity || entity instanceof Burrower4Entity
        || entity instanceof Burrower5Entity || entity instanceof Burrower6Entity
        || entity instanceof Burrower7Entity;
    }

    }
}
