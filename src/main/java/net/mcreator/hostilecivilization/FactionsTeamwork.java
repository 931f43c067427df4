/*
 * Stops mobs of four factions from hurting or targeting members of their own faction, and rallies
 * nearby faction-mates against whoever damages one of them. Damage goes through onEntityHurt. It
 * cancels same-faction hits, gathers allies inside an 80-block cube around the victim, and turns
 * them onto the attacker while respecting a per-mob switch cooldown. onTargetChange applies the
 * same rules when the game itself picks targets. It reads the shared targetCooldowns map that
 * onEntityHurt and setNewTarget fill in. Faction membership comes only from instanceof checks
 * against fixed lists of entity classes.
 */
package net.mcreator.hostilecivilization;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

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
import net.mcreator.hostilecivilization.entity.DaxerasEntity;
import net.mcreator.hostilecivilization.entity.Masked1Entity;
import net.mcreator.hostilecivilization.entity.Masked2Entity;
import net.mcreator.hostilecivilization.entity.Masked3Entity;
import net.mcreator.hostilecivilization.entity.Masked4Entity;
import net.mcreator.hostilecivilization.entity.Masked6Entity;
import net.mcreator.hostilecivilization.entity.Masked7Entity;
import net.mcreator.hostilecivilization.entity.Masked8Entity;
import net.mcreator.hostilecivilization.entity.MutatedVillager1Entity;
import net.mcreator.hostilecivilization.entity.MutatedVillager2Entity;
import net.mcreator.hostilecivilization.entity.MutatedVillager3Entity;
import net.mcreator.hostilecivilization.entity.MutatedVillager4Entity;
import net.mcreator.hostilecivilization.entity.RaiderausEntity;
import net.mcreator.hostilecivilization.entity.SmasherausEntity;
import net.mcreator.hostilecivilization.entity.SmasherausSTAGE2Entity;
import net.mcreator.hostilecivilization.entity.TankPazerk1Entity;
import net.mcreator.hostilecivilization.entity.TankPazerk2Entity;
import net.mcreator.hostilecivilization.entity.VariarchEntity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.AABB;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.event.entity.living.LivingChangeTargetEvent;
import net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent;

/**
 * The outer class only listens for common setup on the mod bus; the gameplay handlers sit in the
 * nested class, which is registered on the default game bus.
 */
@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD)
public class FactionsTeamwork {
    
    @SubscribeEvent
    public static void init(FMLCommonSetupEvent event) {
        new FactionsTeamwork();
    }
    
    @EventBusSubscriber
    public static class FactionsTeamworkEvents {
        // Radius in blocks for calling for help
        private static final double ALERT_RANGE = 80.0;
        // Map to track entities and their current targets
        private static final Map<UUID, TargetInfo> targetCooldowns = new HashMap<>();
        // Minimum time between target switches (in game ticks)
        private static final long TARGET_SWITCH_COOLDOWN = 60; // 3 seconds
        
        @SubscribeEvent
        public static void onEntityHurt(LivingIncomingDamageEvent event) {
            LivingEntity victim = event.getEntity();
            
            // Check if the victim is in one of our factions
            if (!isFactionMember(victim)) {
                return;
            }
            
            // Get the attacker (who is hurting this entity)
            LivingEntity attacker = null;
            // Only the entity credited by the damage source counts, which for a projectile is
            // usually the shooter; damage with no credited entity, such as falling or fire, stops
            // here.
            if (event.getSource().getEntity() instanceof LivingEntity) {
                attacker = (LivingEntity) event.getSource().getEntity();
            }
            
            if (attacker == null) {
                return;
            }
            
            if (attacker instanceof Player player && (player.isCreative() || player.isSpectator())) {
                // Skip processing for creative/spectator players
                return;
            }
            
            // Prevent faction members from harming their own faction members
            FactionType victimFaction = getFactionType(victim);
            if (victimFaction == FactionType.NONE) {
                return;
            }
            
            FactionType attackerFaction = getFactionType(attacker);
            // A hit from another faction, a player or any outside mob passes through and starts
            // the rally below; for example, a Masked mob hitting a Castaway makes nearby Castaways
            // target the Masked mob.
            if (attackerFaction == victimFaction && attackerFaction != FactionType.NONE) {
                // Cancel the damage if attacker is from the same faction
                event.setCanceled(true);
                return;
            }
            
            // Create range for detection
            AABB searchBox = new AABB(
                victim.getX() - ALERT_RANGE, victim.getY() - ALERT_RANGE, victim.getZ() - ALERT_RANGE,
                victim.getX() + ALERT_RANGE, victim.getY() + ALERT_RANGE, victim.getZ() + ALERT_RANGE
            );
            
            // Get all mobs in the area that are of the same faction
            final FactionType finalVictimFaction = victimFaction;
            // Only Mob subclasses are gathered because only they can be given a target; the victim
            // itself and dead mobs are excluded.
            List<Mob> nearbyAllies = victim.level().getEntitiesOfClass(Mob.class, searchBox, mob -> 
                isSameFaction(mob, finalVictimFaction) && mob != victim && mob.isAlive()
            );
            
            LivingEntity finalAttacker = attacker;
            // Game time is read once, so every ally and the pruning step compare against the same
            // tick.
            long currentTime = victim.level().getGameTime();
            
            // Set all allies to target the person who hurt their ally
            for (Mob ally : nearbyAllies) {
                UUID allyId = ally.getUUID();
                LivingEntity currentTarget = ally.getTarget();
                
                // Smart targeting logic
                if (currentTarget != null && currentTarget.isAlive()) {
                    // If already targeting the attacker, update cooldown but don't change target
                    if (currentTarget == finalAttacker) {
                        // Refreshing the timestamp restarts the cooldown, so onTargetChange keeps
                        // an ally that is already fighting the attacker from being pulled off it
                        // for the next 60 ticks.
                        targetCooldowns.put(allyId, new TargetInfo(finalAttacker, currentTime));
                    } else {
                        // Check if we can change target based on cooldown
                        TargetInfo info = targetCooldowns.get(allyId);
                        // An ally with no entry, including one that chose its current target on
                        // its own, may switch at once; any other ally must wait until more than 60
                        // ticks have passed since this class last set its target.
                        if (info == null || currentTime - info.lastChangeTime > TARGET_SWITCH_COOLDOWN) {
                            // Calculate distances
                            double distToCurrent = ally.distanceToSqr(currentTarget);
                            double distToNew = ally.distanceToSqr(finalAttacker);
                            
                            // Only switch if the new target is significantly closer (squared distance below 70%)
                            if (distToNew < distToCurrent * 0.7) {
                                setNewTarget(ally, finalAttacker, currentTime);
                            }
                        }
                    }
                } else {
                    // No current target or target is dead, so set the new target
                    setNewTarget(ally, finalAttacker, currentTime);
                }
                
                // Always update hurt by information
                ally.setLastHurtByMob(finalAttacker);
            }
            
            // Clean up old entries in the map (older than 30 seconds)
            targetCooldowns.entrySet().removeIf(entry -> 
                currentTime - entry.getValue().lastChangeTime > 600 || currentTime < entry.getValue().lastChangeTime);
        }
        
        @SubscribeEvent
        public static void onTargetChange(LivingChangeTargetEvent event) {
            // Fires for every pending target change, including those made by setNewTarget and by
            // the setTarget(null) call below, so those changes pass through these same checks.
            if (!(event.getEntity() instanceof Mob)) {
                return;
            }
            
            Mob mob = (Mob) event.getEntity();
            if (!isFactionMember(mob)) {
                return;
            }
            
            // Check if trying to target a faction member of the same type
            LivingEntity newTarget = event.getNewAboutToBeSetTarget();
            // Only a target that belongs to a faction can be rejected here; players and outside
            // mobs go straight on to the cooldown check.
            if (newTarget != null && isFactionMember(newTarget)) {
                // Both sides are faction members here, so neither type is NONE; on a match the
                // mob's existing target is also cleared, so the mob ends up with no target instead
                // of keeping its old one.
                FactionType mobFaction = getFactionType(mob);
                FactionType targetFaction = getFactionType(newTarget);
                
                // Prevent same-faction targeting
                if (mobFaction == targetFaction && mobFaction != FactionType.NONE) {
                    // Always cancel targeting same faction
                    event.setCanceled(true);
                    // Clear current target
                    mob.setTarget(null);
                    return;
                }
            }
            
            UUID mobId = mob.getUUID();
            // Only mobs whose target this class has set have an entry, so target changes of any
            // other faction mob are never delayed.
            TargetInfo info = targetCooldowns.get(mobId);
            long currentTime = mob.level().getGameTime();
            
            // Handle targeting cooldown
            if (info != null && event.getNewAboutToBeSetTarget() != null) {
                // A change is cancelled only when all of these hold: the new target is non-null,
                // the current target is alive and differs from it, and fewer than 60 ticks have
                // passed. For example, with an entry at tick 1000, a switch at tick 1059 is
                // cancelled and one at 1060 passes. Dropping to no target, or replacing a dead
                // target, is always allowed.
                LivingEntity currentTarget = mob.getTarget();
                if (currentTarget != null && currentTarget.isAlive() && 
                    currentTarget != event.getNewAboutToBeSetTarget() && 
                    currentTime - info.lastChangeTime < TARGET_SWITCH_COOLDOWN) {
                    // Cancel target change if on cooldown
                    event.setCanceled(true);
                }
            }
        }
        
        /**
         * Because setTarget fires the change-target event before the map entry is replaced,
         * onTargetChange judges the switch against the previous entry. The new entry is written
         * even if that handler cancels the change.
         */
        private static void setNewTarget(Mob mob, LivingEntity target, long currentTime) {
            // We can never target the same faction
            if (isFactionMember(target)) {
                FactionType mobFaction = getFactionType(mob);
                FactionType targetFaction = getFactionType(target);
                
                // This should never happen with proper faction checks, but just in case
                if (mobFaction == targetFaction && mobFaction != FactionType.NONE) {
                    return; // Never attack allies
                }
            }
            
            mob.setTarget(target);
            targetCooldowns.put(mob.getUUID(), new TargetInfo(target, currentTime));
        }
        
        /**
         * True exactly when getFactionType would return something other than NONE.
         */
        private static boolean isFactionMember(LivingEntity entity) {
            return isCastaway(entity) || isMasked(entity) || isBurrower(entity) || isMutatedVillager(entity);
        }
        
        /**
         * NONE covers every entity outside the four groups, players included.
         */
        private enum FactionType {
            NONE, CASTAWAY, MASKED, BURROWER, MUTATED_VILLAGER
        }
        
        /**
         * Groups are tested in a fixed order and the first match wins, so a class listed in two
         * groups would count as the earlier one.
         */
        private static FactionType getFactionType(LivingEntity entity) {
            if (isCastaway(entity)) return FactionType.CASTAWAY;
            if (isMasked(entity)) return FactionType.MASKED;
            if (isBurrower(entity)) return FactionType.BURROWER;
            if (isMutatedVillager(entity)) return FactionType.MUTATED_VILLAGER;
            return FactionType.NONE;
        }
        
        /**
         * Only called with the victim's faction, which is never NONE, so outside entities never
         * match.
         */
        private static boolean isSameFaction(LivingEntity entity, FactionType faction) {
            return getFactionType(entity) == faction;
        }
        
        /**
         * Besides the numbered and level variants, this group also counts the leader, Smasheraus,
         * TankPazerk and Raideraus classes.
         */
        private static boolean isCastaway(LivingEntity entity) {
            return entity instanceof Castaway1Entity || entity instanceof Castaway2Entity || 
                   entity instanceof Castaway3Entity || entity instanceof Castaway4Entity || 
                   entity instanceof Castaway5Entity || entity instanceof Castaway6Entity || 
                   entity instanceof Castaway7Entity || entity instanceof Castaway8Entity || 
                   entity instanceof Castaway9Entity || entity instanceof Castaway10Entity || 
                   entity instanceof Castaway11Entity || entity instanceof Castaway12Entity || 
                   entity instanceof Castawaylvl2Entity || entity instanceof Castawaylvl2model2Entity || 
                   entity instanceof Castawaylvl2model3Entity || entity instanceof Castawaylvl2model4Entity || 
                   entity instanceof Castawaylvl2model5Entity || entity instanceof Castawaylvl2model6Entity || 
                   entity instanceof Castawaylvl2model7Entity || entity instanceof Castawaylvl2model8Entity || 
                   entity instanceof Castawaylvl2model9Entity || entity instanceof Castawaylvl2model10Entity || 
                   entity instanceof Castawaylvl2model11Entity || entity instanceof Castawaylvl2model12Entity || 
                   entity instanceof Castawaylvl3model1Entity || entity instanceof Castawaylvl3model2Entity || 
                   entity instanceof Castawaylvl3model3Entity || entity instanceof Castawaylvl3model4Entity || 
                   entity instanceof Castawaylvl3model5Entity || entity instanceof Castawaylvl3Model6Entity || 
                   entity instanceof Castawaylvl3model7Entity || entity instanceof CastawayLeaderLVL1Entity || 
                   entity instanceof CastawayLeaderLVL2Entity || entity instanceof CastawayLeaderLVL3Entity || 
                   entity instanceof SmasherausEntity || entity instanceof SmasherausSTAGE2Entity || 
                   entity instanceof TankPazerk1Entity || entity instanceof TankPazerk2Entity || 
                   entity instanceof RaiderausEntity;
        }
        
        private static boolean isMasked(LivingEntity entity) {
            return entity instanceof Masked1Entity || entity instanceof Masked2Entity || 
                   entity instanceof Masked3Entity || entity instanceof Masked4Entity || 
                   entity instanceof Masked6Entity || entity instanceof Masked7Entity || 
                   entity instanceof Masked8Entity;
        }
        
        /**
         * This group also counts VariarchEntity and DaxerasEntity alongside the numbered
         * burrowers.
         */
        private static boolean isBurrower(LivingEntity entity) {
            return entity instanceof Burrower1Entity || entity instanceof Burrower2Entity || 
                   entity instanceof Burrower3Entity || entity instanceof Burrower4Entity || 
                   entity instanceof Burrower5Entity || entity instanceof Burrower6Entity || 
                   entity instanceof Burrower7Entity || entity instanceof VariarchEntity || 
                   entity instanceof DaxerasEntity;
        }
        
        private static boolean isMutatedVillager(LivingEntity entity) {
            return entity instanceof MutatedVillager1Entity || entity instanceof MutatedVillager2Entity || 
                   entity instanceof MutatedVillager3Entity || entity instanceof MutatedVillager4Entity;
        }
        
        // Helper class to track target information
        private static class TargetInfo {
            final LivingEntity target;
            /**
             * This is the level game time of the last set or refresh. Pruning drops an entry once
             * it is more than 600 ticks old, or if it carries a later tick than the current one.
             */
            final long lastChangeTime;
            
            TargetInfo(LivingEntity target, long time) {
                this.target = target;
                this.lastChangeTime = time;
            }
        }
    }
}
