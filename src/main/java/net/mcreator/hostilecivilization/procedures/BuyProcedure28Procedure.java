/*
 * Sells a large bundle for 1700 coins: twenty redstone, a hundred obsidian, a button and seventy
 * TNT, plus two experience levels. execute confirms that some coin is present, then sums coin
 * counts over the entity's item handler slots. On the first slot where the total passes 1699, it
 * removes 1700 coins, hands over the goods, sends a chat confirmation from the server and closes
 * the open menu, at most once per call.
 */
package net.mcreator.hostilecivilization.procedures;

import net.mcreator.hostilecivilization.init.HostileCivilizationModItems;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;
import net.neoforged.neoforge.items.ItemHandlerHelper;

public class BuyProcedure28Procedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// Coin total so far; twenty-six stacks of 64 reach 1664, still short, and a twenty-seventh
		// makes 1728, so the sale fires on that slot.
		double Amount_Of_Item_Needed = 0;
		boolean ItemBought = false;
		if (hasEntityInInventory(entity, new ItemStack(HostileCivilizationModItems.COIN.get())))
			if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable cap) {
				for (int index = 0; index < cap.getSlots(); index++) {
					ItemStack itemstackiterator = cap.getStackInSlot(index).copy();
					if (HostileCivilizationModItems.COIN.get() == itemstackiterator.getItem())
						Amount_Of_Item_Needed += itemstackiterator.getCount();
					// Passing 1699 means at least 1700 coins, the amount taken next; ItemBought
					// blocks any repeat.
					if (Amount_Of_Item_Needed > 1699 && !ItemBought) {
						ItemBought = true;
						if (entity instanceof Player _player) {
							ItemStack _stktoremove = new ItemStack(HostileCivilizationModItems.COIN.get());
							// Takes up to 1700 coins from the inventory and the crafting grid,
							// matched only by item.
							_player.getInventory().clearOrCountMatchingItems(p -> _stktoremove.getItem() == p.getItem(), (int) (1700), _player.inventoryMenu.getCraftSlots());
						}
						if (entity instanceof Player _player)
							_player.giveExperienceLevels(2);
						if (entity instanceof Player _player) {
							ItemStack _setstack = new ItemStack(Items.REDSTONE).copy();
							_setstack.setCount(20);
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						}
						if (entity instanceof Player _player) {
							ItemStack _setstack = new ItemStack(Blocks.OBSIDIAN).copy();
							// This single stack asks for a hundred obsidian; giveItemToPlayer
							// places what fits and drops the rest near the player.
							_setstack.setCount(100);
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						}
						if (entity instanceof Player _player) {
							ItemStack _setstack = new ItemStack(Blocks.OAK_BUTTON).copy();
							_setstack.setCount(1);
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						}
						if (entity instanceof Player _player) {
							ItemStack _setstack = new ItemStack(Blocks.TNT).copy();
							_setstack.setCount(70);
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						}
						{
							Entity _ent = entity;
							// Sent only server-side, to chat.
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
	 * True only when a Player has a non-empty stack of the coin item.
	 */
	private static boolean hasEntityInInventory(Entity entity, ItemStack itemstack) {
		if (entity instanceof Player _plr)
			return _plr.getInventory().contains((ItemStack p) -> !p.isEmpty() && ItemStack.isSameItem(p, itemstack));
		return false;
	}
}
