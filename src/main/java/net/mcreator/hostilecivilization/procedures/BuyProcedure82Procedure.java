/*
 * Trades 1000 coins for one coin booster. It first confirms that the player holds a coin and that
 * the entity exposes a modifiable item handler, then totals coins slot by slot. The first time the
 * total tops 999, it removes 1000 coins, grants two levels, messages the player, closes the menu
 * and gives the booster. The ItemBought flag stops a repeat while the threshold stays passed.
 */
package net.mcreator.hostilecivilization.procedures;

import net.mcreator.hostilecivilization.init.HostileCivilizationModItems;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;
import net.neoforged.neoforge.items.ItemHandlerHelper;

public class BuyProcedure82Procedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		double Amount_Of_Item_Needed = 0;
		boolean ItemBought = false;
		if (hasEntityInInventory(entity, new ItemStack(HostileCivilizationModItems.COIN.get())) && entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable entityInventory) {
			for (int slotIdx = 0; slotIdx < entityInventory.getSlots(); slotIdx++) {
				var itemstackiterator = entityInventory.getStackInSlot(slotIdx).copy();
				if (HostileCivilizationModItems.COIN.get() == itemstackiterator.getItem()) {
					Amount_Of_Item_Needed = Amount_Of_Item_Needed + itemstackiterator.getCount();
				}
				// The total counts only the coins in slots visited so far, so a player holding 600
				// and 400 coins in two slots buys on reaching the second slot.
				if (Amount_Of_Item_Needed > 999 && ItemBought == false) {
					ItemBought = true;
					if (entity instanceof Player player) {
						ItemStack _stktoremove = new ItemStack(HostileCivilizationModItems.COIN.get());
						player.getInventory().clearOrCountMatchingItems(p -> _stktoremove.getItem() == p.getItem(), 1000, player.inventoryMenu.getCraftSlots());
					}
					if (entity instanceof Player _player)
						_player.giveExperienceLevels(2);
					// The message is sent only from the server-side run, never from the client.
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("The operation was completed successfully. You received your item."), false);
					if (entity instanceof Player _player)
						_player.closeContainer();
					if (entity instanceof Player player) {
						var itemToGive = new ItemStack(HostileCivilizationModItems.COIN_BOOSTER.get()).copy();
						itemToGive.setCount(1);
						ItemHandlerHelper.giveItemToPlayer(player, itemToGive);
					}
				}
			}
		}
	}

	private static boolean hasEntityInInventory(Entity entity, ItemStack stack) {
		if (entity instanceof Player _playerHasItem)
			return _playerHasItem.getInventory().contains((p) -> !p.isEmpty() && ItemStack.isSameItem(p, stack));
		return false;
	}
}
