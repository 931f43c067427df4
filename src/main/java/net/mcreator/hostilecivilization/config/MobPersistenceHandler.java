/*
 * Makes the listed hostile_civilization mob types persistent and unable to pick up loot as they
 * join a level. onMobSpawn receives every entity-join event, drops anything that isn't a Mob, and
 * passes the rest to isHostileCivMob. isHostileCivMob ORs three predicates grouped into castaway,
 * masked and burrower families. Matching is by instanceof, so subclasses of a listed type get the
 * same treatment, and no state is kept between calls.
 */
package net.mcreator.hostilecivilization.config;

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
import net.mcreator.hostilecivilization.entity.GunnerausEntity;
import net.mcreator.hostilecivilization.entity.Masked1Entity;
import net.mcreator.hostilecivilization.entity.Masked2Entity;
import net.mcreator.hostilecivilization.entity.Masked3Entity;
import net.mcreator.hostilecivilization.entity.Masked4Entity;
import net.mcreator.hostilecivilization.entity.Masked6Entity;
import net.mcreator.hostilecivilization.entity.Masked7Entity;
import net.mcreator.hostilecivilization.entity.Masked8Entity;
import net.mcreator.hostilecivilization.entity.RaiderausEntity;
import net.mcreator.hostilecivilization.entity.SmasherausEntity;
import net.mcreator.hostilecivilization.entity.SmasherausSTAGE2Entity;
import net.mcreator.hostilecivilization.entity.TankPazerk1Entity;
import net.mcreator.hostilecivilization.entity.TankPazerk2Entity;
import net.mcreator.hostilecivilization.entity.VariarchEntity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.EntityJoinLevelEvent;

/**
 * Puts the static SubscribeEvent methods on the game event bus, where EntityJoinLevelEvent is
 * posted, rather than on the mod bus.
 */
@EventBusSubscriber(modid = "hostile_civilization", bus = EventBusSubscriber.Bus.GAME)
public class MobPersistenceHandler {

    /**
     * EntityJoinLevelEvent is posted whenever an entity is added to a level, including entities
     * loaded back from saved chunks, not only fresh spawns. Both calls just set flags, so
     * repeating them on each join leaves the mob in the same state.
     */
    @SubscribeEvent
    public static void onMobSpawn(EntityJoinLevelEvent event) {
        // The Mob pattern does two things: it turns away players, items and other non-mob
        // entities, and it gives a typed variable for setPersistenceRequired and setCanPickUpLoot,
        // which are Mob methods.
        if (!(event.getEntity() instanceof Mob mob)) return;

        // Only the listed types are changed; vanilla mobs and mobs from other mods keep their
        // default despawn and loot behaviour.
        if (isHostileCivMob(mob)) {
            // Ensure mobs don't despawn
            mob.setPersistenceRequired();

            // Prevent picking up items
            mob.setCanPickUpLoot(false);
        }
    }

    /**
     * The short-circuit OR tries the castaway group first, then masked, then burrower, and stops
     * at the first match. The order changes only how many instanceof tests run, never the result.
     */
    private static boolean isHostileCivMob(LivingEntity entity) {
        return isCastawayMob(entity) || isMaskedMob(entity) || isBurrowerMob(entity);
    }

    /**
     * Covers 40 types: the numbered Castaway classes, the level 2 and level 3 model variants, the
     * Smasheraus, Raideraus, Gunneraus and TankPazerk classes, and the three leader levels.
     */
    private static boolean isCastawayMob(LivingEntity entity) {
        // Each test is evaluated in order until one is true, so a CastawayLeaderLVL3Entity that
        // extends none of the earlier types matches only after the 39 tests before it fail.
        return entity instanceof Castaway1Entity ||
                entity instanceof Castaway2Entity ||
                entity instanceof Castaway3Entity ||
                entity instanceof Castaway4Entity ||
                entity instanceof Castaway5Entity ||
                entity instanceof Castaway6Entity ||
                entity instanceof Castaway7Entity ||
                entity instanceof Castaway8Entity ||
                entity instanceof Castaway9Entity ||
                entity instanceof Castaway10Entity ||
                entity instanceof Castaway11Entity ||
                entity instanceof Castaway12Entity ||
                entity instanceof Castawaylvl2Entity ||
                entity instanceof Castawaylvl2model2Entity ||
                entity instanceof Castawaylvl2model3Entity ||
                entity instanceof Castawaylvl2model4Entity ||
                entity instanceof Castawaylvl2model5Entity ||
                entity instanceof Castawaylvl2model6Entity ||
                entity instanceof Castawaylvl2model7Entity ||
                entity instanceof Castawaylvl2model8Entity ||
                entity instanceof Castawaylvl2model9Entity ||
                entity instanceof Castawaylvl2model10Entity ||
                entity instanceof Castawaylvl2model11Entity ||
                entity instanceof Castawaylvl2model12Entity ||
                entity instanceof Castawaylvl3model1Entity ||
                entity instanceof Castawaylvl3model2Entity ||
                entity instanceof Castawaylvl3model3Entity ||
                entity instanceof Castawaylvl3model4Entity ||
                entity instanceof Castawaylvl3model5Entity ||
                entity instanceof Castawaylvl3Model6Entity ||
                entity instanceof Castawaylvl3model7Entity ||
                entity instanceof SmasherausEntity ||
                entity instanceof SmasherausSTAGE2Entity ||
                entity instanceof RaiderausEntity ||
                entity instanceof GunnerausEntity ||
                entity instanceof TankPazerk1Entity ||
                entity instanceof TankPazerk2Entity ||
                entity instanceof CastawayLeaderLVL1Entity ||
                entity instanceof CastawayLeaderLVL2Entity ||
                entity instanceof CastawayLeaderLVL3Entity;
    }

    /**
     * Seven Masked types; as in the other predicates, an instance of a subclass of any of them
     * also returns true.
     */
    private static boolean isMaskedMob(LivingEntity entity) {
        return entity instanceof Masked1Entity ||
                entity instanceof Masked2Entity ||
                entity instanceof Masked3Entity ||
                entity instanceof Masked4Entity ||
                entity instanceof Masked6Entity ||
                entity instanceof Masked7Entity ||
                entity instanceof Masked8Entity;
    }

    /**
     * Besides the seven numbered Burrower classes, VariarchEntity and DaxerasEntity belong to this
     * group, so they get the same persistence and loot settings.
     */
    private static boolean isBurrowerMob(LivingEntity entity) {
        return entity instanceof Burrower1Entity ||
                entity instanceof Burrower2Entity ||
                entity instanceof Burrower3Entity ||
                entity instanceof Burrower4Entity ||
                entity instanceof Burrower5Entity ||
                entity instanceof Burrower6Entity ||
                entity instanceof Burrower7Entity ||
                entity instanceof VariarchEntity ||
                entity instanceof DaxerasEntity;
    }
}
