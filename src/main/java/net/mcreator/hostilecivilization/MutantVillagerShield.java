/*
 * Cuts incoming damage by a quarter when the attacker is a mutant villager and the victim is
 * either a player carrying the shield block or one of the listed tamed allies whose nearby owner
 * carries it. onLivingHurt checks the attacker first, then splits into a player branch and a
 * tamed-ally branch. Both branches use playerHasShieldBlock and change the amount only on the
 * logical server.
 */
package net.mcreator.hostilecivilization;

import net.mcreator.hostilecivilization.block.MutantVillagerShieldBlockBlock;
import net.mcreator.hostilecivilization.entity.HarkoEntity;
import net.mcreator.hostilecivilization.entity.HarkoStage2Entity;
import net.mcreator.hostilecivilization.entity.RaiderausFriendlyEntity;
import net.mcreator.hostilecivilization.entity.RiaderausStage2FriendlyEntity;
import net.mcreator.hostilecivilization.entity.SmasherausFriendlyEntity;
import net.mcreator.hostilecivilization.entity.SmasherausStage2FriendlyEntity;
import net.mcreator.hostilecivilization.entity.TankPazerk2FriendlyEntity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.AABB;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent;

@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD)
public class MutantVillagerShield {

    @SubscribeEvent
    public static void init(FMLCommonSetupEvent event) {}

    @EventBusSubscriber(bus = EventBusSubscriber.Bus.GAME)
    private static class MutantVillagerShieldForgeBusEvents {

        private static final double RANGE = 100.0;
        private static final float DAMAGE_REDUCTION = 0.75f;

        @SubscribeEvent
        public static void onLivingHurt(LivingIncomingDamageEvent event) {
            LivingEntity victim = event.getEntity();
            // Damage without an entity source, such as falling or fire, is never reduced.
            if (event.getSource().getEntity() == null) return;
            // Attackers are recognised by their lowercased Java class name, so any entity class
            // whose simple name contains either substring counts, whatever its registry id.
            String attackerClass = event.getSource().getEntity().getClass().getSimpleName().toLowerCase();
            if (!attackerClass.contains("mutatedvillager") && !attackerClass.contains("mutantvillager")) return;

            if (victim instanceof Player player) {
                if (!player.level().isClientSide()) {
                    boolean hasBlock = playerHasShieldBlock(player);
                    // The 0.75 multiplier keeps three quarters of the hit: an 8-point hit becomes
                    // 6.
                    if (hasBlock) event.setAmount(event.getAmount() * DAMAGE_REDUCTION);
                }
                // Players always return here, so they never reach the tamed branch.
                return;
            }

            if (victim instanceof TamableAnimal tamed) {
                if (!tamed.isTame() || tamed.getOwnerUUID() == null) return;
                if (!isProtectedAlly(victim)) return;
                
                if (victim.level().isClientSide()) return;

                // The box starts as the victim's single block and grows by 100 blocks on every
                // side, giving a cube 201 blocks wide; the owner must be inside it.
                AABB searchBox = new AABB(victim.blockPosition()).inflate(RANGE);
                victim.level().getEntitiesOfClass(Player.class, searchBox)
                        .stream()
                        .filter(p -> p.getUUID().equals(tamed.getOwnerUUID()))
                        .filter(MutantVillagerShieldForgeBusEvents::playerHasShieldBlock)
                        .findFirst()
                        .ifPresent(p -> event.setAmount(event.getAmount() * DAMAGE_REDUCTION));
            }
        }

        /**
         * Scans only the player's main inventory list, not armor or the offhand; any stack whose
         * block is a MutantVillagerShieldBlockBlock qualifies.
         */
        private static boolean playerHasShieldBlock(Player player) {
            for (ItemStack stack : player.getInventory().items) {
                if (stack.getItem() instanceof BlockItem blockItem) {
                    if (blockItem.getBlock() instanceof MutantVillagerShieldBlockBlock) return true;
                }
            }
            return false;
        }

        private static boolean isProtectedAlly(LivingEntity entity) {
            return entity instanceof RaiderausFriendlyEntity
                    || entity instanceof SmasherausFriendlyEntity
                    || entity instanceof SmasherausStage2FriendlyEntity
                    || entity instanceof RiaderausStage2FriendlyEntity
                    || entity instanceof HarkoEntity
                    || entity instanceof TankPazerk2FriendlyEntity
                    || entity instanceof HarkoStage2Entity;
        }
    }
}
