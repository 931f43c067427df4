/*
 * Trades 389 coin blocks for one HARKO_SPAWN_EGG item. The player must hold a coin block and
 * expose a modifiable entity item handler, whose slots are then walked to sum coin block counts.
 * The first time the sum exceeds 388, it removes 389 coin blocks, grants two levels, sends a
 * confirmation, closes the container and gives the egg. ItemBought prevents a second trade in the
 * same call.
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

public class BuyProcedure84Procedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		double Amount_Of_Item_Needed = 0;
		boolean ItemBought = false;
		if (hasEntityInInventory(entity, new ItemStack(HostileCivilizationModBlocks.COIN_BLOCK.get())) && entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable entityInventory) {
			for (int slotIdx = 0; slotIdx < entityInventory.getSlots(); slotIdx++) {
				var itemstackiterator = entityInventory.getStackInSlot(slotIdx).copy();
				// The block is compared through its item form, since stacks hold items rather than
				// blocks.
				if (HostileCivilizationModBlocks.COIN_BLOCK.get().asItem() == itemstackiterator.getItem()) {
					Amount_Of_Item_Needed = Amount_Of_Item_Needed + itemstackiterator.getCount();
				}
				// Six slots of 64 give 384, five short. A seventh slot with five more brings the
				// total to 389 and triggers the trade.
				if (Amount_Of_Item_Needed > 388 && ItemBought == false) {
					ItemBought = true;
					if (entity instanceof Player player) {
						ItemStack _stktoremove = new ItemStack(HostileCivilizationModBlocks.COIN_BLOCK.get());
						// Removal matches by item across the inventory and crafting grid and stops
						// at 389.
						player.getInventory().clearOrCountMatchingItems(p -> _stktoremove.getItem() == p.getItem(), 389, player.inventoryMenu.getCraftSlots());
					}
					if (entity instanceof Player _player)
						_player.giveExperienceLevels(2);
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("The operation was completed successfully. You received your item."), false);
					if (entity instanceof Player _player)
						_player.closeContainer();
					if (entity instanceof Player player) {
						var itemToGive = new ItemStack(HostileCivilizationModItems.HARKO_SPAWN_EGG.get()).copy();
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
