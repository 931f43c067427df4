/*
 * Defines a single-stack booster item and a death-event listener that adds coin drops while the
 * booster is carried. When a living entity whose type string names a castaway, burrower or masked
 * mob is killed by a player, the listener scans that player's inventory for any CoinBoosterItem.
 * If it finds one, it drops four coins where the entity died, on the server only. The item has no
 * behaviour itself; the listener only checks whether it is in the inventory.
 */
package net.mcreator.hostilecivilization.item;

import net.mcreator.hostilecivilization.init.HostileCivilizationModItems;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;

public class CoinBoosterItem extends Item {

    public CoinBoosterItem() {
        super(new Item.Properties()
                .stacksTo(1)
                .rarity(Rarity.EPIC));
    }

    /**
     * Registered for the hostile_civilization mod through the annotation, so no manual
     * registration call is needed.
     */
    @EventBusSubscriber(modid = "hostile_civilization")
    public static class CoinDropHandler {

        @SubscribeEvent
        public static void onEntityDeath(LivingDeathEvent event) {
            var entity = event.getEntity();
            // The three-word filter below is a case-insensitive substring test on this string, so
            // any entity type whose string contains one of the words qualifies.
            var entityName = entity.getType().toString();

            // Vérifier si c'est un Castaway, Burrower ou Masked
            if ((!entityName.toLowerCase().contains("castaway")
                    && !entityName.toLowerCase().contains("burrower")
                    && !entityName.toLowerCase().contains("masked"))) {
                return;
            }

            // Check if killed by player
            if (event.getSource().getEntity() instanceof Player player) {
                // Check if player has the booster in inventory
                var hasBooster = false;
                // Stops at the first booster found, so carrying several still drops only four
                // coins.
                for (int i = 0; i < player.getInventory().getContainerSize(); i++) {
                    var stack = player.getInventory().getItem(i);
                    if (stack.getItem() instanceof CoinBoosterItem) {
                        hasBooster = true;
                        break;
                    }
                }

                if (hasBooster && !entity.level().isClientSide) {
                    // Drop 4 coins at entity's location
                    var coins = new ItemStack(HostileCivilizationModItems.COIN.get(), 4);
                    var itemEntity = new ItemEntity(
                            entity.level(),
                            entity.getX(),
                            entity.getY(),
                            entity.getZ(),
                            coins);
                    entity.level().addFreshEntity(itemEntity);
                }
            }
        }
    }
}
