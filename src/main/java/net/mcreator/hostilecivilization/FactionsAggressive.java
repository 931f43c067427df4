/*
 * Makes faction mobs fight players, other mobs and rival factions while faction war is enabled in
 * MobConfigHandler. When a PathfinderMob joins a server level, getFaction sorts it by instanceof
 * checks into castaway, masked or burrower. A mob with a faction then gets a melee goal and two
 * targeting goals. The nearest-target goal filters candidates through isValidTarget, and the
 * retaliation goal filters the last attacker by faction, so both use the same faction codes. The
 * war flag is read at join time and again on every target check.
 */
package net.mcreator.hostilecivilization;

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
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.RangedAttackMob;
import net.minecraft.world.entity.player.Player;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.EntityJoinLevelEvent;

/**
 * Uses the GAME bus because EntityJoinLevelEvent is a game event rather than a mod lifecycle
 * event.
 */
@EventBusSubscriber(modid = "hostile_civilization", bus = EventBusSubscriber.Bus.GAME)
public class FactionsAggressive {

    /**
     * Only equality matters; FACTION_NONE covers both entities outside this mod and mod entities
     * in none of the three factions.
     */
    private static final int FACTION_NONE = 0;
    private static final int FACTION_CASTAWAY = 1;
    private static final int FACTION_MASKED = 2;
    private static final int FACTION_BURROWER = 3;

    @SubscribeEvent
    public static void onEntitySpawn(EntityJoinLevelEvent event) {

        // Goals are added only on the server, where AI runs. A mob that joins while war is
        // disabled gets no extra goals, even if the flag is turned on later.
        if (event.getLevel().isClientSide()) return;
        if (!MobConfigHandler.isFactionWarEnabled()) return;
        if (!(event.getEntity() instanceof PathfinderMob mob)) return;

        final int attackerFaction = getFaction(mob);
        // Mobs outside the three factions leave here untouched, so only faction mobs receive the
        // goals below.
        if (attackerFaction == FACTION_NONE) return;

        // Melee support (skip RangedAttackMob)
        if (!(mob instanceof RangedAttackMob)) {
            // Ranged mobs are skipped and keep their own attack; others chase their target at 1.2
            // times base speed, at priority 2.
            mob.goalSelector.addGoal(2, new MeleeAttackGoal(mob, 1.2D, false));
        }

        // Targeting goals go in the targetSelector
        mob.targetSelector.addGoal(1, new NearestAttackableTargetGoal<>(
                mob,
                LivingEntity.class,
                0,
                true,
                false,
                target -> isValidTarget(attackerFaction, mob, target)
        ));

        // The nearest-target goal at priority 1 scans LivingEntity with randomInterval 0 and
        // mustSee true, keeping candidates that pass isValidTarget. This retaliation goal sits at
        // priority 2, and the lower number takes precedence in the targetSelector.
        mob.targetSelector.addGoal(2, new HurtByTargetGoal(mob) {

            @Override
            public boolean canUse() {

                LivingEntity attacker = this.mob.getLastHurtByMob();
                if (attacker == null) return false;

                // Attackers from this mod's package are filtered by faction. Any other attacker,
                // such as a player or a vanilla mob, goes straight to the standard
                // HurtByTargetGoal checks.
                if (attacker.getClass().getName()
                        .startsWith("net.mcreator.hostilecivilization")) {

                    int attackerFactionOfAttacker = getFaction(attacker);

                    // Non-faction mod entities are never retaliated against
                    if (attackerFactionOfAttacker == FACTION_NONE)
                        return false;

                    // attackerFaction is this mob's own faction, captured at join. A castaway hurt
                    // by another castaway does not retaliate, but one hurt by a masked mob does.
                    if (attackerFactionOfAttacker == attackerFaction)
                        return false;
                }

                return super.canUse();
            }
        });
    }

    // ==============================
    // VALID TARGET
    // ==============================

    private static boolean isValidTarget(
            int attackerFaction,
            PathfinderMob attacker,
            LivingEntity target) {

        // Null, self and dead candidates are rejected first, and creative or spectator players are
        // never chosen.
        if (target == null || target == attacker || !target.isAlive())
            return false;

        if (target instanceof Player player) {
            if (player.isCreative() || player.isSpectator())
                return false;
        }

        // Read again on every check, so turning war off stops new targets from being picked, even
        // for mobs that already have their goals.
        boolean warEnabled = MobConfigHandler.isFactionWarEnabled();

        // ==============================
        // FACTION VS FACTION
        // ==============================
        if (target.getClass().getName()
                .startsWith("net.mcreator.hostilecivilization")) {

            int targetFaction = getFaction(target);

            // Non-faction mod entities are never targeted
            if (targetFaction == FACTION_NONE)
                return false;

            // Factions can only attack others if war enabled
            if (!warEnabled)
                return false;

            return targetFaction != attackerFaction;
        }

        // ==============================
        // FACTION VS NORMAL MOB / PLAYER
        // ==============================
        return warEnabled;
    }

    // ==============================
    // FACTION DETECTION
    // ==============================

    private static int getFaction(LivingEntity entity) {

        // Checks run castaway, masked, burrower, and the first match wins; since instanceof is
        // used, subclasses of these classes take the same faction.
        if (isCastaway(entity)) return FACTION_CASTAWAY;
        if (isMasked(entity)) return FACTION_MASKED;
        if (isBurrower(entity)) return FACTION_BURROWER;

        return FACTION_NONE;
    }

    private static boolean isCastaway(LivingEntity entity) {
        // Covers the base, lvl2 and lvl3 castaway models and the three leader levels. A castaway
        // class missing from this list is FACTION_NONE, so it gets no goals and is neither
        // targeted nor retaliated against.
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
        // Only these classes count as masked; a masked entity class must be listed here to join
        // the faction.
        return entity instanceof Masked1Entity
                || entity instanceof Masked2Entity
                || entity instanceof Masked3Entity
                || entity instanceof Masked4Entity
                || entity instanceof Masked6Entity
                || entity instanceof Masked7Entity
                || entity instanceof Masked8Entity;
    }

    private static boolean isBurrower(LivingEntity entity) {
        // Burrower membership works the same way: a class absent from this list is FACTION_NONE.
        return entity instanceof Burrower1Entity
                || entity instanceof Burrower2Entity
                || entity instanceof Burrower3Entity
                || entity instanceof Burrower4Entity
                || entity instanceof Burrower5Entity
                || entity instanceof Burrower6Entity
                || entity instanceof Burrower7Entity;
    }
}
