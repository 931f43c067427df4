/*
 * Buffs a player's tamed allies of seven listed types with +150 max health and +10 armor while
 * that player carries the upgrade block, and removes the buff when they don't. On each server-side
 * player tick it collects living entities around the player, keeps only that player's owned
 * allies, and then applies or removes two attribute modifiers keyed by fixed ids. Because the ids
 * are fixed, both apply and remove can run every tick without stacking. Allies outside the scan
 * box are left as they are on that tick.
 */
package net.mcreator.hostilecivilization;

import java.util.List;

import net.mcreator.hostilecivilization.block.AllysUpgradeBlock;
import net.mcreator.hostilecivilization.entity.HarkoEntity;
import net.mcreator.hostilecivilization.entity.HarkoStage2Entity;
import net.mcreator.hostilecivilization.entity.RaiderausFriendlyEntity;
import net.mcreator.hostilecivilization.entity.RiaderausStage2FriendlyEntity;
import net.mcreator.hostilecivilization.entity.SmasherausFriendlyEntity;
import net.mcreator.hostilecivilization.entity.SmasherausStage2FriendlyEntity;
import net.mcreator.hostilecivilization.entity.TankPazerk2FriendlyEntity;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.AABB;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.event.server.ServerStartingEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

@EventBusSubscriber(modid = "hostile_civilization", bus = EventBusSubscriber.Bus.MOD)
public class AllyUpgrade {

    @SubscribeEvent
    public static void init(FMLCommonSetupEvent event) {
        new AllyUpgrade();
    }

    /**
     * Registered on the game bus by annotation; its handlers are static, so they run without any
     * instance of the outer class.
     */
    @EventBusSubscriber(modid = "hostile_civilization", bus = EventBusSubscriber.Bus.GAME)
    private static class AllyUpgradeForgeBusEvents {

        /**
         * Fixed modifier ids let applyBuff detect a buff that is already present and let
         * removeBuff remove exactly that modifier, leaving modifiers from other sources alone.
         */
        private static final ResourceLocation BUFF_HEALTH_ID =
                ResourceLocation.fromNamespaceAndPath("hostile_civilization", "ally_upgrade_health");
        private static final ResourceLocation BUFF_ARMOR_ID =
                ResourceLocation.fromNamespaceAndPath("hostile_civilization", "ally_upgrade_armor");

        /**
         * Both buffs use ADD_VALUE, so they add flat amounts: an ally with 40 max health and 4
         * armor ends up at 190 and 14.
         */
        private static final double BUFF_HEALTH = 150.0;
        private static final double BUFF_ARMOR  = 10.0;
        /**
         * Half-width of the scan box in blocks: the one-block box at the player's position grows
         * by 100 each way, giving a cube 201 blocks across.
         */
        private static final double RANGE       = 100.0;


        @SubscribeEvent
        public static void serverLoad(ServerStartingEvent event) {
        }

        @OnlyIn(Dist.CLIENT)
        @SubscribeEvent
        public static void clientLoad(FMLClientSetupEvent event) {
        }

        @SubscribeEvent
        public static void onPlayerTick(PlayerTickEvent.Post event) {
            Player player = event.getEntity();

            if (player.level().isClientSide()) return;

            // Computed once per tick, so all of this player's nearby allies get the same outcome.
            boolean hasUpgradeBlock = playerHasUpgradeBlock(player);

            AABB searchBox = new AABB(player.blockPosition()).inflate(RANGE);
            List<LivingEntity> nearby = player.level().getEntitiesOfClass(LivingEntity.class, searchBox);

            for (LivingEntity entity : nearby) {
                // Entities owned by other players are skipped, so one player's inventory never
                // changes another player's allies.
                if (!isPlayerAlly(entity, player)) continue;

                if (hasUpgradeBlock) {
                    applyBuff(entity);
                } else {
                    removeBuff(entity);
                }
            }
        }

        // Ищем блок апгрейда в любом слоте основного инвентаря игрока.
        private static boolean playerHasUpgradeBlock(Player player) {
            // Only the main inventory list is scanned, which leaves out the armor and offhand
            // slots; the first matching stack ends the search with true.
            for (ItemStack stack : player.getInventory().items) {
                if (stack.getItem() instanceof BlockItem blockItem &&
                        blockItem.getBlock() instanceof AllysUpgradeBlock) {
                    return true;
                }
            }
            return false;
        }

        private static boolean isPlayerAlly(LivingEntity entity, Player player) {
            // Only tamed animals can qualify. An untamed or ownerless one is rejected before the
            // type check, and the null check keeps equals from being called on a missing owner id.
            if (entity instanceof TamableAnimal tamed) {
                if (!tamed.isTame())                                return false;
                if (tamed.getOwnerUUID() == null)                   return false;
                if (!tamed.getOwnerUUID().equals(player.getUUID())) return false;

                // An owned tamed animal of any other type is not counted, so a player's tamed
                // wolf, for example, gets no buff.
                return entity instanceof RaiderausFriendlyEntity
                        || entity instanceof SmasherausFriendlyEntity
                        || entity instanceof SmasherausStage2FriendlyEntity
                        || entity instanceof RiaderausStage2FriendlyEntity
                        || entity instanceof HarkoEntity
                        || entity instanceof HarkoStage2Entity
                        || entity instanceof TankPazerk2FriendlyEntity;
            }
            return false;
        }

        private static void applyBuff(LivingEntity entity) {
            AttributeInstance maxHealth = entity.getAttribute(Attributes.MAX_HEALTH);
            // Skipping when the id is already present keeps repeated ticks from stacking the buff
            // or adding the same id twice.
            if (maxHealth != null && maxHealth.getModifier(BUFF_HEALTH_ID) == null) {
                maxHealth.addPermanentModifier(new AttributeModifier(
                        BUFF_HEALTH_ID, BUFF_HEALTH, AttributeModifier.Operation.ADD_VALUE));
                // Raising max health does not raise current health; this call only re-applies the
                // current value through setHealth, which clamps it to the new maximum.
                entity.setHealth(entity.getHealth());
            }

            AttributeInstance armor = entity.getAttribute(Attributes.ARMOR);
            if (armor != null && armor.getModifier(BUFF_ARMOR_ID) == null) {
                armor.addPermanentModifier(new AttributeModifier(
                        BUFF_ARMOR_ID, BUFF_ARMOR, AttributeModifier.Operation.ADD_VALUE));
            }
        }

        private static void removeBuff(LivingEntity entity) {
            AttributeInstance maxHealth = entity.getAttribute(Attributes.MAX_HEALTH);
            if (maxHealth != null && maxHealth.getModifier(BUFF_HEALTH_ID) != null) {
                maxHealth.removeModifier(BUFF_HEALTH_ID);
                // Current health is clamped after the maximum drops: at 120 of 170, removal leaves
                // a maximum of 20, so health is set to 20.
                if (entity.getHealth() > entity.getMaxHealth()) {
                    entity.setHealth(entity.getMaxHealth());
                }
            }

            AttributeInstance armor = entity.getAttribute(Attributes.ARMOR);
            if (armor != null && armor.getModifier(BUFF_ARMOR_ID) != null) {
                armor.removeModifier(BUFF_ARMOR_ID);
            }
        }
    }
}
