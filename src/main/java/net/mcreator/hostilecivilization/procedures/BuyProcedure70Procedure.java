/*
 * Trades 750 COIN items for one RAIDERAUS_FRAGMENT_4. execute requires hasEntityInInventory to
 * find a coin on a player, then sums coin counts across the item-handler slots. On the first total
 * above 749, it takes 750 coins, gives two experience levels, sends a server-side chat message,
 * closes the open container and adds the fragment.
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

public class BuyProcedure70Procedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// Never decremented after payment, so only ItemBought blocks a second trade in later
		// slots.
		double Amount_Of_Item_Needed = 0;
		boolean ItemBought = false;
		if (hasEntityInInventory(entity, new ItemStack(HostileCivilizationModItems.COIN.get()))) {
			if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable inventory) {
				for (int idx = 0; idx < inventory.getSlots(); idx++) {
					// Reads a copy of the slot so that counting has no side effects.
					ItemStack itemstackiterator = inventory.getStackInSlot(idx).copy();
					if (HostileCivilizationModItems.COIN.get() == itemstackiterator.getItem())
						Amount_Of_Item_Needed = Amount_Of_Item_Needed + itemstackiterator.getCount();
					// buy once as soon as the coins counted so far cover the price
					if (Amount_Of_Item_Needed > 749 && ItemBought == false) {
						// Example: at 64 coins per slot the total is 704 after eleven slots and
						// 768 after twelve, so the trade happens once, at the twelfth.
						ItemBought = true;
						if (entity instanceof Player _player) {
							ItemStack _stktoremove = new ItemStack(HostileCivilizationModItems.COIN.get());
							// Removes up to 750 coins from the whole inventory and crafting grid.
							_player.getInventory().clearOrCountMatchingItems(p -> _stktoremove.getItem() == p.getItem(), 750, _player.inventoryMenu.getCraftSlots());
						}
						if (entity instanceof Player _player)
							_player.giveExperienceLevels(2);
						// Only the server side sends the message, so the player does not get it
						// twice.
						if (entity instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(Component.literal("The operation was completed successfully. You received your item."), false);
						if (entity instanceof Player _player)
							_player.closeContainer();
						if (entity instanceof Player player) {
							ItemStack _setstack = new ItemStack(HostileCivilizationModItems.RAIDERAUS_FRAGMENT_4.get()).copy();
							_setstack.setCount(1);
							// Falls back to dropping the fragment at the player when the inventory
							// is full.
							ItemHandlerHelper.giveItemToPlayer(player, _setstack);
						}
					}
				}
			}
		}
	}

	/**
	 * Non-player entities yield false, and execute then does nothing.
	 */
	private static boolean hasEntityInInventory(Entity entity, ItemStack stack) {
		if (entity instanceof Player player)
			return player.getInventory().contains(p -> !p.isEmpty() && ItemStack.isSameItem(p, stack));
		return false;
	}
}
