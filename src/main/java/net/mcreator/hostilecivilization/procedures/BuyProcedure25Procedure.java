/*
 * Sells one block for 500 coins. Once the summed coin count across the entity's item handler slots
 * reaches 500, it takes 500 coins, grants two experience levels, gives a single block, sends a
 * confirmation message from the server side and closes the current menu. A latch keeps the sale to
 * one per call even though the slot loop runs to the end.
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

public class BuyProcedure25Procedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// Cumulative coin count; with stacks of 64, seven slots give 448 and an eighth gives 512,
		// which passes 499 and triggers the sale.
		double Amount_Of_Item_Needed = 0;
		boolean ItemBought = false;
		if (hasEntityInInventory(entity, new ItemStack(HostileCivilizationModItems.COIN.get())))
			if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable cap) {
				for (int index = 0; index < cap.getSlots(); index++) {
					ItemStack itemstackiterator = cap.getStackInSlot(index).copy();
					if (HostileCivilizationModItems.COIN.get() == itemstackiterator.getItem())
						Amount_Of_Item_Needed += itemstackiterator.getCount();
					// The flag stops a second sale in the same call once the total keeps growing
					// past the price.
					if (Amount_Of_Item_Needed > 499 && !ItemBought) {
						ItemBought = true;
						if (entity instanceof Player _player) {
							ItemStack _stktoremove = new ItemStack(HostileCivilizationModItems.COIN.get());
							// Takes up to 500 coins from the inventory and the crafting grid
							// before the block is handed over.
							_player.getInventory().clearOrCountMatchingItems(p -> _stktoremove.getItem() == p.getItem(), (int) (500), _player.inventoryMenu.getCraftSlots());
						}
						if (entity instanceof Player _player)
							_player.giveExperienceLevels(2);
						if (entity instanceof Player _player) {
							ItemStack _setstack = new ItemStack(HostileCivilizationModBlocks.TNT_OBSIDIAN_DESTRUCTOR.get()).copy();
							_setstack.setCount(1);
							// If the inventory is full, giveItemToPlayer drops the block near the
							// player instead.
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						}
						{
							Entity _ent = entity;
							if (_ent instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("The operation was completed successfully. You received your items."), false);
						}
						if (entity instanceof Player _player)
							_player.closeContainer();
					}
				}
			}
	}

	/**
	 * Returns false for every non-player, so execute does nothing for other entities.
	 */
	private static boolean hasEntityInInventory(Entity entity, ItemStack itemstack) {
		if (entity instanceof Player _plr)
			return _plr.getInventory().contains((ItemStack p) -> !p.isEmpty() && ItemStack.isSameItem(p, itemstack));
		return false;
	}
}
