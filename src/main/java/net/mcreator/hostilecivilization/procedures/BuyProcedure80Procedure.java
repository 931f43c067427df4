/*
 * Sells one bola for 200 coins to a player. Coin counts are summed slot by slot from the entity's
 * item handler. Once the running total passes 199, the code removes 200 coins, grants two
 * experience levels, sends a confirmation, closes the open container and gives one bola. A flag
 * limits this to one sale per call.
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

public class BuyProcedure80Procedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		double Amount_Of_Item_Needed = 0;
		boolean ItemBought = false;
		// Does nothing unless the player holds at least one coin and the entity's item handler is
		// modifiable; a non-player fails the first check.
		if (hasEntityInInventory(entity, new ItemStack(HostileCivilizationModItems.COIN.get())) && entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable entityInventory) {
			for (int slotIdx = 0; slotIdx < entityInventory.getSlots(); slotIdx++) {
				var itemstackiterator = entityInventory.getStackInSlot(slotIdx).copy();
				if (HostileCivilizationModItems.COIN.get() == itemstackiterator.getItem()) {
					Amount_Of_Item_Needed = Amount_Of_Item_Needed + itemstackiterator.getCount();
				}
				// Tested after every slot on the running total. For slots holding 64, 64, 64 and 8
				// coins the totals are 64, 128, 192 and 200, so the fourth slot triggers the sale.
				if (Amount_Of_Item_Needed > 199 && ItemBought == false) {
					ItemBought = true;
					if (entity instanceof Player player) {
						ItemStack _stktoremove = new ItemStack(HostileCivilizationModItems.COIN.get());
						player.getInventory().clearOrCountMatchingItems(p -> _stktoremove.getItem() == p.getItem(), 200, player.inventoryMenu.getCraftSlots());
					}
					if (entity instanceof Player _player)
						_player.giveExperienceLevels(2);
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("The operation was completed successfully. You received your item."), false);
					if (entity instanceof Player _player)
						_player.closeContainer();
					if (entity instanceof Player player) {
						var itemToGive = new ItemStack(HostileCivilizationModItems.BOLA.get()).copy();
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
