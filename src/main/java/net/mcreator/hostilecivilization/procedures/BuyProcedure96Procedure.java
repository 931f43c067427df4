/*
 * Trades 200 coins for a stack of 64 arrows. The player must hold at least one coin, and then each
 * inventory slot is visited while coin counts are totalled. When the total first passes 199, the
 * trade runs a single time: 200 coins are removed, 2 experience levels are added, a message is
 * shown on the server, the open container is closed and the arrows are given. Inventories with
 * fewer than 200 coins get no trade and no message.
 */
package net.mcreator.hostilecivilization.procedures;

import java.util.function.Predicate;

import net.mcreator.hostilecivilization.init.HostileCivilizationModItems;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.LevelAccessor;
import net.neoforged.neoforge.items.IItemHandlerModifiable;
import net.neoforged.neoforge.items.ItemHandlerHelper;

public class BuyProcedure96Procedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		double Amount_Of_Item_Needed = 0;
		// Set on the first trade so that later slots, which only raise the total, cannot trigger a
		// second trade in the same call.
		boolean ItemBought = false;
		if (hasEntityInInventory(entity, new ItemStack(HostileCivilizationModItems.COIN.get()))) {
			if (entity.getCapability(net.neoforged.neoforge.capabilities.Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _modHandlerIter) {
				for (int _idx = 0; _idx < _modHandlerIter.getSlots(); _idx++) {
					ItemStack itemstackiterator = _modHandlerIter.getStackInSlot(_idx).copy();
					if (HostileCivilizationModItems.COIN.get() == itemstackiterator.getItem()) {
						Amount_Of_Item_Needed = Amount_Of_Item_Needed + itemstackiterator.getCount();
					}
					// For example, stacks of 64, 64, 64 and 10 give totals of 64, 128, 192 and
					// 202, so the trade happens at the fourth slot.
					if (Amount_Of_Item_Needed > 199 && !ItemBought) {
						ItemBought = true;
						if (entity instanceof Player _player) {
							ItemStack _stktoremove = new ItemStack(HostileCivilizationModItems.COIN.get());
							// Removes 200 coins from across the whole inventory and crafting grid,
							// wherever they are, not in the order they were counted.
							_player.getInventory().clearOrCountMatchingItems(p -> _stktoremove.getItem() == p.getItem(), 200, _player.inventoryMenu.getCraftSlots());
						}
						if (entity instanceof Player _player)
							_player.giveExperienceLevels(2);
						// Shown only on the logical server, so the chat line is not duplicated.
						if (entity instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(Component.literal("The operation was completed successfully. You received your items."), false);
						if (entity instanceof Player _player)
							_player.closeContainer();
						{
							if (entity instanceof Player _player) {
								ItemStack _setstack = (new ItemStack(Items.ARROW)).copy();
								_setstack.setCount(64);
								// The arrows are inserted where there is room, and any overflow is
								// dropped near the player.
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
						}
					}
				}
			}
		}
	}

	private static boolean hasEntityInInventory(Entity entity, ItemStack itemstack) {
		if (entity instanceof Player _player)
			return _player.getInventory().contains((Predicate<ItemStack>) stack -> !stack.isEmpty() && ItemStack.isSameItem(stack, itemstack));
		return false;
	}
}
