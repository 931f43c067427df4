/*
 * Sells one radar for 300 coins. For a player holding coins, coin stacks are totalled slot by slot
 * from the entity's item-handler capability. At the first slot where the total reaches 300, 300
 * coins are removed and two experience levels are added. A confirmation goes out from the server
 * side, the menu closes and the radar is given. If the player has fewer than 300 coins, no change
 * happens.
 */
package net.mcreator.hostilecivilization.procedures;

import java.util.function.Predicate;

import net.mcreator.hostilecivilization.init.HostileCivilizationModItems;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;
import net.neoforged.neoforge.items.ItemHandlerHelper;

public class BuyProcedure77Procedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		double Amount_Of_Item_Needed = 0;
		boolean ItemBought = false;
		if (hasEntityInInventory(entity, new ItemStack(HostileCivilizationModItems.COIN.get())) && entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _modHandlerEnt) {
			for (int _idx = 0; _idx < _modHandlerEnt.getSlots(); _idx++) {
				// Works on a copy, so the slot contents are only read.
				ItemStack itemstackiterator = _modHandlerEnt.getStackInSlot(_idx).copy();
				if (HostileCivilizationModItems.COIN.get() == itemstackiterator.getItem()) {
					Amount_Of_Item_Needed = Amount_Of_Item_Needed + itemstackiterator.getCount();
				}
				// At least 300 coins are needed. Example: stacks of 64 give 256 after four slots
				// and 320 after five, so the sale happens at the fifth coin slot.
				if (Amount_Of_Item_Needed > 299 && (!ItemBought)) {
					ItemBought = true;
					{
						final int _amount = 300;
						final Predicate<ItemStack> _creativeModeTabPreds = a -> ItemStack.isSameItem(new ItemStack(HostileCivilizationModItems.COIN.get()), a);
						if (entity instanceof Player _player) {
							// Removes up to 300 coins from anywhere in the inventory or crafting
							// grid.
							_player.getInventory().clearOrCountMatchingItems(_creativeModeTabPreds, _amount, _player.inventoryMenu.getCraftSlots());
						}
					}
					if (entity instanceof Player _player)
						_player.giveExperienceLevels(2);
					// Sent on the server side only; a client-side call skips the message.
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("The operation was completed successfully. You received your item."), false);
					if (entity instanceof Player _player)
						_player.closeContainer();
					if (entity instanceof Player _entity) {
						ItemStack _setstack = new ItemStack(HostileCivilizationModItems.RADAR.get()).copy();
						_setstack.setCount(1);
						// If there is no room, the radar is dropped at the player.
						ItemHandlerHelper.giveItemToPlayer(_entity, _setstack);
					}
				}
			}
		}
	}

	/**
	 * Requires a player and at least one non-empty coin stack; otherwise false.
	 */
	private static boolean hasEntityInInventory(Entity entity, ItemStack itemstack) {
		if (!(entity instanceof Player _plr))
			return false;
		return _plr.getInventory().contains((stackToCheck) -> !stackToCheck.isEmpty() && ItemStack.isSameItem(stackToCheck, itemstack));
	}
}
