/*
 * Sells one trade block for 400 coins. execute returns early unless the entity is a player with a
 * coin. It then adds up the coin stacks across the entity's item-handler slots. When that sum
 * first reaches 400 it takes 400 coins, grants two levels, messages the player from the server,
 * closes the menu and gives the block. Any smaller sum leaves the player unchanged.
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

public class BuyProcedure76Procedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		double Amount_Of_Item_Needed = 0;
		boolean ItemBought = false;
		if (hasEntityInInventory(entity, new ItemStack(HostileCivilizationModItems.COIN.get())) && entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _modHandlerEnt) {
			for (int _idx = 0; _idx < _modHandlerEnt.getSlots(); _idx++) {
				// Copies the stack, so only counts are read here and no slot is touched.
				ItemStack itemstackiterator = _modHandlerEnt.getStackInSlot(_idx).copy();
				if (HostileCivilizationModItems.COIN.get() == itemstackiterator.getItem()) {
					Amount_Of_Item_Needed = Amount_Of_Item_Needed + itemstackiterator.getCount();
				}
				// Needs 400 or more coins. Example: with stacks of 64, the totals are 384 after
				// six slots and 448 after seven, so the purchase triggers at the seventh coin
				// slot.
				if (Amount_Of_Item_Needed > 399 && (!ItemBought)) {
					ItemBought = true;
					{
						final int _amount = 400;
						final Predicate<ItemStack> _creativeModeTabPreds = a -> ItemStack.isSameItem(new ItemStack(HostileCivilizationModItems.COIN.get()), a);
						if (entity instanceof Player _player) {
							// Clears up to 400 coins, searching the full inventory and crafting
							// grid.
							_player.getInventory().clearOrCountMatchingItems(_creativeModeTabPreds, _amount, _player.inventoryMenu.getCraftSlots());
						}
					}
					if (entity instanceof Player _player)
						_player.giveExperienceLevels(2);
					// The message is sent only when not running client-side.
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("The operation was completed successfully. You received your item."), false);
					if (entity instanceof Player _player)
						_player.closeContainer();
					if (entity instanceof Player _entity) {
						ItemStack _setstack = new ItemStack(HostileCivilizationModBlocks.TRADEBLOCK.get()).copy();
						_setstack.setCount(1);
						// Leftover items that do not fit into the inventory drop at the player's
						// position.
						ItemHandlerHelper.giveItemToPlayer(_entity, _setstack);
					}
				}
			}
		}
	}

	/**
	 * Reports whether a player holds any non-empty coin stack; other entities return false.
	 */
	private static boolean hasEntityInInventory(Entity entity, ItemStack itemstack) {
		if (!(entity instanceof Player _plr))
			return false;
		return _plr.getInventory().contains((stackToCheck) -> !stackToCheck.isEmpty() && ItemStack.isSameItem(stackToCheck, itemstack));
	}
}
