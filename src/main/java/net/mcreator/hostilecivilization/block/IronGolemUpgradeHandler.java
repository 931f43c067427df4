/*
 * Lets a player right-click an iron golem while holding the upgrade block's item to raise its max
 * health by 40, armor by 2 and attack damage by 2, at most five times per golem. The count sits in
 * the golem's persistent data under a fixed tag, so it is saved with the golem. The handler acts
 * only on the server and cancels the interaction whenever the upgrade item is used.
 */
package net.mcreator.hostilecivilization.block;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;

@EventBusSubscriber
public class IronGolemUpgradeHandler {
    
    /**
     * getInt returns 0 when the tag is absent, so a golem that has never been upgraded starts at
     * 0.
     */
    private static final String UPGRADE_COUNT_TAG = "GolemUpgradeCount";
    /**
     * A vanilla golem's 100 max health reaches 300 after all five upgrades.
     */
    private static final int MAX_UPGRADES = 5;
    
    @SubscribeEvent
    public static void onEntityInteract(PlayerInteractEvent.EntityInteract event) {
        if (!(event.getTarget() instanceof IronGolem golem)) return;
        // Client-side events are ignored so the upgrade and item use happen once.
        if (event.getLevel().isClientSide) return;
        
        Player player = event.getEntity();
        ItemStack held = player.getItemInHand(event.getHand());
        
        // Проверяваме дали играча държи IronGolemUpgrade block item
        if (held.getItem() instanceof BlockItem blockItem &&
            blockItem.getBlock() instanceof IronGolemUpgradeBlock) {
            
            CompoundTag golemData = golem.getPersistentData();
            int currentUpgrades = golemData.getInt(UPGRADE_COUNT_TAG);
            
            // Проверяваме maximum лимита
            if (currentUpgrades >= MAX_UPGRADES) {
                player.displayClientMessage(
                    Component.literal("§cThis Iron Golem has reached his maximum upgrade level!  (" + MAX_UPGRADES + "/" + MAX_UPGRADES + ")"),
                    true);
                // Cancels even at the cap so the click does nothing else.
                event.setCanceled(true);
                return;
            }
            
            // Увеличаваме max HP с 40 HP = 20 heart-а на Golem-a
            AttributeInstance maxHealth = golem.getAttribute(Attributes.MAX_HEALTH);
            if (maxHealth != null) {
                // Current health rises by the same 40 so the new headroom is filled straight away.
                maxHealth.setBaseValue(maxHealth.getBaseValue() + 40.0);
                golem.setHealth(golem.getHealth() + 40.0f);
            }
            
            // Увеличаваме armor с 2 pts
            AttributeInstance armor = golem.getAttribute(Attributes.ARMOR);
            if (armor != null) {
                armor.setBaseValue(armor.getBaseValue() + 2.0);
            }
            
            // Увеличаваме дамаге с 2 pts
            AttributeInstance attackDamage = golem.getAttribute(Attributes.ATTACK_DAMAGE);
            if (attackDamage != null) {
                attackDamage.setBaseValue(attackDamage.getBaseValue() + 2.0);
            }
            
            // Увеличаваме брояча за upgrade-ове
            currentUpgrades++;
            // Written back only after all attribute changes have been made.
            golemData.putInt(UPGRADE_COUNT_TAG, currentUpgrades);
            
            // Feedback на player
            player.displayClientMessage(
                Component.literal("§aIron Golem upgraded! Level: " + currentUpgrades + "/" + MAX_UPGRADES),
                true);
            
            // Консумираме item от inventory
            if (!player.isCreative()) {
                // One item is consumed per upgrade, except in creative mode.
                player.getItemInHand(event.getHand()).shrink(1);
            }
            
            // Cancelling stops the default interaction from also running for this click.
            event.setCanceled(true);
        }
    }
}
