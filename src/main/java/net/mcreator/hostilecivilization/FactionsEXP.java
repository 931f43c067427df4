/*
 * Fixes the experience dropped by the listed Castaway, Masked and Burrower entity classes at 5
 * points. The outer class is registered on the mod event bus, and its `init` handler only
 * constructs an instance during common setup; the outer class has no fields. The drop logic lives
 * in the nested `FactionsEXPEvents` class, which has its own `@EventBusSubscriber` annotation. Its
 * handler asks `isFactionMember`, which chains three `instanceof` groups, and overwrites the
 * event's experience only when one of them matches. Every other entity keeps whatever amount the
 * event already carried.
 */
package net.mcreator.hostilecivilization;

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
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.event.entity.living.LivingExperienceDropEvent;

/**
 * Mod-bus subscriber whose only handler runs once in the common setup phase; the drop logic does
 * not depend on that handler.
 */
@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD)
public class FactionsEXP {

    /**
     * Builds a `FactionsEXP` instance during common setup; the class declares no fields and no
     * constructor body, so the call stores nothing.
     */
    @SubscribeEvent
    public static void init(FMLCommonSetupEvent event) {
        new FactionsEXP();
    }

    @EventBusSubscriber
    public static class FactionsEXPEvents {

        /**
         * Runs for every living entity that drops experience. The handler leaves the event
         * untouched unless the entity matches one of the three groups.
         */
        @SubscribeEvent
        public static void onLivingExperienceDrop(LivingExperienceDropEvent event) {
            LivingEntity entity = event.getEntity();

            // Check if the entity is one of your factions
            if (isFactionMember(entity)) {
                // Replaces the computed amount instead of adding to it. A `Castaway1Entity` and a
                // `CastawayLeaderLVL3Entity` therefore both drop exactly 5, whatever their tier or
                // the game's usual formula would give.
                event.setDroppedExperience(5);
            }
        }

        /**
         * Checks the Castaway group first, then Masked, then Burrower. `||` short-circuits, so the
         * first group that matches ends the check.
         */
        private static boolean isFactionMember(LivingEntity entity) {
            return isCastaway(entity)
                    || isMasked(entity)
                    || isBurrower(entity);
        }

        /**
         * `instanceof` also accepts subclasses, so a subclass of any listed type counts too. The
         * list covers the numbered Castaways, the lvl2 and lvl3 model variants and the three
         * leader tiers. A Castaway type missing from this chain keeps its default experience.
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


        /**
         * Returns true only for the seven Masked classes named here or their subclasses. Any other
         * Masked type falls through to false and its experience is left unchanged.
         */
        private static boolean isMasked(LivingEntity entity) {
            return entity instanceof Masked1Entity
                    || entity instanceof Masked2Entity
                    || entity instanceof Masked3Entity
                    || entity instanceof Masked4Entity
                    || entity instanceof Masked6Entity
                    || entity instanceof Masked7Entity
                    || entity instanceof Masked8Entity;
        }

        /**
         * Returns true only for `Burrower1Entity` through `Burrower7Entity` or their subclasses.
         */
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
