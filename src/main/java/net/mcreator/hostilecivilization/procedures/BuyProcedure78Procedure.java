/*
 * Sells one chests-of-secrets game item for 350 coins. When the entity is a player with coins,
 * execute totals coin stacks across the entity's item-handler slots in order. The first time the
 * total reaches 350 it removes 350 coins, grants two levels, sends a server-side confirmation,
 * closes the menu and gives the item. Totals under 350 leave everything as it was.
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

public class BuyProcedure78Procedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		double Amount_Of_Item_Needed = 0;
		boolean ItemBought = false;
		if (hasEntityInInventory(entity, new ItemStack(HostileCivilizationModItems.COIN.get())) && entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _modHandlerEnt) {
			// Keeps scanning after a purchase; the ItemBought flag prevents a repeat charge.
			for (int _idx = 0; _idx < _modHandlerEnt.getSlots(); _idx++) {
				ItemStack itemstackiterator = _modHandlerEnt.getStackInSlot(_idx).copy();
				if (HostileCivilizationModItems.COIN.get() == itemstackiterator.getItem()) {
					Amount_Of_Item_Needed = Amount_Of_Item_Needed + itemstackiterator.getCount();
				}
				// Needs 350 or more coins. Example: stacks of 64 reach 320 after five slots and
				// 384 after six, so the sale fires at the sixth coin slot.
				if (Amount_Of_Item_Needed > 349 && (!ItemBought)) {
					ItemBought = true;
					{
						final int _amount = 350;
						final Predicate<ItemStack> _creativeModeTabPreds = a -> ItemStack.isSameItem(new ItemStack(HostileCivilizationModItems.COIN.get()), a);
						if (entity instanceof Player _player) {
							// Clears up to 350 coins from the inventory and the crafting grid
							// together.
							_player.getInventory().clearOrCountMatchingItems(_creativeModeTabPreds, _amount, _player.inventoryMenu.getCraftSlots());
						}
					}
					if (entity instanceof Player _player)
						_player.giveExperienceLevels(2);
					// Only the logical server sends this confirmation line.
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("The operation was completed successfully. You received your item."), false);
					if (entity instanceof Player _player)
						_player.closeContainer();
					if (entity instanceof Player _entity) {
						ItemStack _setstack = new ItemStack(HostileCivilizationModItems.CHESTS_OF_SECRETS_GAME.get()).copy();
						_setstack.setCount(1);
						// The item is dropped in the world when the inventory has no space for it.
						ItemHandlerHelper.giveItemToPlayer(_entity, _setstack);
					}
				}
			}
		}
	}

	/**
	 * False for non-players; for players, true only if a non-empty coin stack exists.
	 */
	private static boolean hasEntityInInventory(Entity entity, ItemStack itemstack) {
		if (!(entity instanceof Player _plr))
			return false;
		return _plr.getInventory().contains((stackToCheck) -> !stackToCheck.isEmpty() && ItemStack.isSameItem(stackToCheck, itemstack));
	}
}
