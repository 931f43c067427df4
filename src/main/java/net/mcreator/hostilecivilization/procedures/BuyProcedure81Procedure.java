/*
 * Sells one iron golem upgrade for 800 coins to a player. The entity's item-handler slots are
 * scanned in order, adding up coin counts. When the running total first exceeds 799, the player
 * loses 800 coins, gains two experience levels, gets a confirmation message, has the open
 * container closed and receives one upgrade. A flag blocks any second sale within the same call.
 */
package net.mcreator.hostilecivilization.procedures;

import net.mcreator.hostilecivilization.init.HostileCivilizationModBlocks;
import net.mcreator.hostilecivilization.init.HostileCivilizationModItems;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;
import net.neoforged.neoforge.items.ItemHandlerHelper;

public class BuyProcedure81Procedure {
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
				// With 64 coins in each slot the running total is 768 after twelve slots and 832
				// after thirteen, so the thirteenth coin slot triggers the sale.
				if (Amount_Of_Item_Needed > 799 && ItemBought == false) {
					ItemBought = true;
					if (entity instanceof Player player) {
						ItemStack _stktoremove = new ItemStack(HostileCivilizationModItems.COIN.get());
						// Matching is by item only, across the main inventory and the crafting
						// grid, and stops once 800 coins are removed, whichever slots they sit in.
						player.getInventory().clearOrCountMatchingItems(p -> _stktoremove.getItem() == p.getItem(), 800, player.inventoryMenu.getCraftSlots());
					}
					if (entity instanceof Player _player)
						_player.giveExperienceLevels(2);
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("The operation was completed successfully. You received your item."), false);
					if (entity instanceof Player _player)
						_player.closeContainer();
					if (entity instanceof Player player) {
						var itemToGive = new ItemStack(HostileCivilizationModBlocks.IRON_GOLEM_UPGRADE.get()).copy();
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
