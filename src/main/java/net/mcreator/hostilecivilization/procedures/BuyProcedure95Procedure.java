/*
 * Sells one wither skeleton skull for 250 coin blocks. A quick inventory check comes first, then
 * the player's item-handler slots are walked in order while coin blocks are summed. The first time
 * the running total reaches 250, the purchase runs once: the coins are taken, 2 levels are
 * granted, a message is shown, the open container is closed and the skull is given. With fewer
 * than 250 coin blocks nothing happens and no message is shown.
 */
package net.mcreator.hostilecivilization.procedures;

import java.util.function.Predicate;

import net.mcreator.hostilecivilization.init.HostileCivilizationModBlocks;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.items.IItemHandlerModifiable;
import net.neoforged.neoforge.items.ItemHandlerHelper;

public class BuyProcedure95Procedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// Running total of coin blocks seen so far. ItemBought stops the purchase from repeating
		// when later slots push the total higher.
		double Amount_Of_Item_Needed = 0;
		boolean ItemBought = false;
		if (hasEntityInInventory(entity, new ItemStack(HostileCivilizationModBlocks.COIN_BLOCK.get()))) {
			if (entity.getCapability(net.neoforged.neoforge.capabilities.Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _modHandlerIter) {
				for (int _idx = 0; _idx < _modHandlerIter.getSlots(); _idx++) {
					// The copy is only read for its item and count; the real slot is never
					// modified here.
					ItemStack itemstackiterator = _modHandlerIter.getStackInSlot(_idx).copy();
					if (HostileCivilizationModBlocks.COIN_BLOCK.get().asItem() == itemstackiterator.getItem()) {
						Amount_Of_Item_Needed = Amount_Of_Item_Needed + itemstackiterator.getCount();
					}
					// Checked after every slot: with four stacks of 64 the total goes 64, 128,
					// 192, 256, so the purchase fires at the fourth slot and later slots do
					// nothing.
					if (Amount_Of_Item_Needed > 249 && !ItemBought) {
						ItemBought = true;
						if (entity instanceof Player _player) {
							ItemStack _stktoremove = new ItemStack(HostileCivilizationModBlocks.COIN_BLOCK.get());
							// Takes exactly 250 matching items from anywhere in the inventory,
							// including the crafting grid, not only from the slots counted so far.
							_player.getInventory().clearOrCountMatchingItems(p -> _stktoremove.getItem() == p.getItem(), 250, _player.inventoryMenu.getCraftSlots());
						}
						if (entity instanceof Player _player)
							_player.giveExperienceLevels(2);
						// The message is sent only on the server side, so it is not shown twice.
						if (entity instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(Component.literal("The operation was completed successfully. You received your item."), false);
						if (entity instanceof Player _player)
							_player.closeContainer();
						{
							if (entity instanceof Player _player) {
								ItemStack _setstack = (new ItemStack(Blocks.WITHER_SKELETON_SKULL)).copy();
								_setstack.setCount(1);
								// Any part that does not fit in the inventory is dropped at the
								// player.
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
