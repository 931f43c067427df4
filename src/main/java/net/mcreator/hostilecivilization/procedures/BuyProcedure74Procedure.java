/*
 * Sells one land mine block for 30 coins. execute checks that the entity is a player carrying
 * coins, then totals coin stacks slot by slot through the entity's item-handler capability. When
 * the total first reaches 30 it removes 30 coins, adds two experience levels, messages the player
 * from the server side, closes the open menu and gives the land mine. Below 30 coins, nothing is
 * taken or given.
 */
package net.mcreator.hostilecivilization.procedures;

import java.util.function.Predicate;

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

public class BuyProcedure74Procedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		double Amount_Of_Item_Needed = 0;
		boolean ItemBought = false;
		if (hasEntityInInventory(entity, new ItemStack(HostileCivilizationModItems.COIN.get())) && entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _modHandlerEnt) {
			for (int _idx = 0; _idx < _modHandlerEnt.getSlots(); _idx++) {
				// Reads a copy of the slot, so counting never changes the inventory.
				ItemStack itemstackiterator = _modHandlerEnt.getStackInSlot(_idx).copy();
				if (HostileCivilizationModItems.COIN.get() == itemstackiterator.getItem()) {
					Amount_Of_Item_Needed = Amount_Of_Item_Needed + itemstackiterator.getCount();
				}
				// With integer counts, > 29 means at least 30 coins. Example: stacks of 20 and 15
				// reach 35 at the second slot, and ItemBought keeps the sale to that one time.
				if (Amount_Of_Item_Needed > 29 && (!ItemBought)) {
					ItemBought = true;
					{
						final int _amount = 30;
						final Predicate<ItemStack> _creativeModeTabPreds = a -> ItemStack.isSameItem(new ItemStack(HostileCivilizationModItems.COIN.get()), a);
						if (entity instanceof Player _player) {
							// Takes at most 30 coins, drawing on any inventory slot or the
							// crafting grid.
							_player.getInventory().clearOrCountMatchingItems(_creativeModeTabPreds, _amount, _player.inventoryMenu.getCraftSlots());
						}
					}
					if (entity instanceof Player _player)
						_player.giveExperienceLevels(2);
					// Guarded to the logical server, so a client-side call sends no message.
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("The operation was completed successfully. You received your item."), false);
					if (entity instanceof Player _player)
						_player.closeContainer();
					if (entity instanceof Player _entity) {
						ItemStack _setstack = new ItemStack(HostileCivilizationModBlocks.LAND_MINE.get()).copy();
						_setstack.setCount(1);
						// If the inventory is full, the land mine is dropped at the player
						// instead.
						ItemHandlerHelper.giveItemToPlayer(_entity, _setstack);
					}
				}
			}
		}
	}

	/**
	 * Pre-check: any non-empty coin stack makes this true, and a non-player always gets false.
	 */
	private static boolean hasEntityInInventory(Entity entity, ItemStack itemstack) {
		if (!(entity instanceof Player _plr))
			return false;
		return _plr.getInventory().contains((stackToCheck) -> !stackToCheck.isEmpty() && ItemStack.isSameItem(stackToCheck, itemstack));
	}
}
