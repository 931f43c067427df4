/*
 * Sells 64 cobblestone for 35 coins. execute requires a player with at least one coin and sums
 * coin stacks slot by slot through the entity's item-handler capability. When the sum first
 * reaches 35 it takes 35 coins and grants two levels. Unlike the other sales shown, it gives the
 * cobblestone before sending the server-side message and closing the menu. Fewer than 35 coins
 * means no change.
 */
package net.mcreator.hostilecivilization.procedures;

import java.util.function.Predicate;

import net.mcreator.hostilecivilization.init.HostileCivilizationModItems;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;
import net.neoforged.neoforge.items.ItemHandlerHelper;

public class BuyProcedure7Procedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		double Amount_Of_Item_Needed = 0;
		boolean ItemBought = false;
		if (hasEntityInInventory(entity, new ItemStack(HostileCivilizationModItems.COIN.get())) && entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _modHandlerEnt) {
			for (int _idx = 0; _idx < _modHandlerEnt.getSlots(); _idx++) {
				// Reads a copy, so the count check leaves the slot as it is.
				ItemStack itemstackiterator = _modHandlerEnt.getStackInSlot(_idx).copy();
				if (HostileCivilizationModItems.COIN.get() == itemstackiterator.getItem()) {
					Amount_Of_Item_Needed = Amount_Of_Item_Needed + itemstackiterator.getCount();
				}
				// At least 35 coins are needed. Example: stacks of 20 and 20 total 40 at the
				// second coin slot, which triggers the one purchase.
				if (Amount_Of_Item_Needed > 34 && (!ItemBought)) {
					ItemBought = true;
					{
						final int _amount = 35;
						final Predicate<ItemStack> _creativeModeTabPreds = a -> ItemStack.isSameItem(new ItemStack(HostileCivilizationModItems.COIN.get()), a);
						if (entity instanceof Player _player) {
							// Takes up to 35 coins from the full inventory and the crafting grid.
							_player.getInventory().clearOrCountMatchingItems(_creativeModeTabPreds, _amount, _player.inventoryMenu.getCraftSlots());
						}
					}
					if (entity instanceof Player _player)
						_player.giveExperienceLevels(2);
					if (entity instanceof Player _entity) {
						ItemStack _setstack = new ItemStack(Blocks.COBBLESTONE).copy();
						_setstack.setCount(64);
						// Cobblestone that does not fit into the inventory is dropped at the
						// player.
						ItemHandlerHelper.giveItemToPlayer(_entity, _setstack);
					}
					// The confirmation is sent only from the server side.
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("The operation was completed successfully. You received your items."), false);
					if (entity instanceof Player _player)
						_player.closeContainer();
				}
			}
		}
	}

	/**
	 * Quick coin check: only a player holding a non-empty coin stack passes.
	 */
	private static boolean hasEntityInInventory(Entity entity, ItemStack itemstack) {
		if (!(entity instanceof Player _plr))
			return false;
		return _plr.getInventory().contains((stackToCheck) -> !stackToCheck.isEmpty() && ItemStack.isSameItem(stackToCheck, itemstack));
	}
}
