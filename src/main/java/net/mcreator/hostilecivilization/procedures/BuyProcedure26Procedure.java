/*
 * Sells a redstone and TNT bundle for 260 coins: three redstone, a button, a sea pickle, a
 * redstone torch, five dispensers, twenty TNT and a water bucket, plus two experience levels.
 * execute checks that some coin is present, sums coin counts slot by slot through the entity's
 * item handler, and at the first slot where the total reaches 260 it removes the coins, hands out
 * the goods, sends a chat confirmation and closes the menu. ItemBought keeps this to one sale per
 * call.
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

public class BuyProcedure26Procedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// Sum of coin counts so far; four stacks of 64 make 256, which does not pass 259, and a
		// fifth slot holding 10 brings it to 266, so the sale fires on that slot.
		double Amount_Of_Item_Needed = 0;
		boolean ItemBought = false;
		if (hasEntityInInventory(entity, new ItemStack(HostileCivilizationModItems.COIN.get())))
			if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable cap) {
				for (int index = 0; index < cap.getSlots(); index++) {
					// Empty slots yield an empty copy whose item is not a coin, so they add
					// nothing.
					ItemStack itemstackiterator = cap.getStackInSlot(index).copy();
					if (HostileCivilizationModItems.COIN.get() == itemstackiterator.getItem())
						Amount_Of_Item_Needed += itemstackiterator.getCount();
					// Passing 259 is the same as having at least 260, the amount removed below.
					if (Amount_Of_Item_Needed > 259 && !ItemBought) {
						ItemBought = true;
						if (entity instanceof Player _player) {
							ItemStack _stktoremove = new ItemStack(HostileCivilizationModItems.COIN.get());
							// Coins go first, up to 260, searched across the inventory and the
							// crafting grid.
							_player.getInventory().clearOrCountMatchingItems(p -> _stktoremove.getItem() == p.getItem(), (int) (260), _player.inventoryMenu.getCraftSlots());
						}
						if (entity instanceof Player _player)
							_player.giveExperienceLevels(2);
						// entity is known to be a Player here, because hasEntityInInventory
						// returns false otherwise, so each of these grants runs.
						if (entity instanceof Player _player) {
							ItemStack _setstack = new ItemStack(Items.REDSTONE).copy();
							_setstack.setCount(3);
							// Items that do not fit in the inventory are dropped by
							// giveItemToPlayer.
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						}
						if (entity instanceof Player _player) {
							ItemStack _setstack = new ItemStack(Blocks.OAK_BUTTON).copy();
							_setstack.setCount(1);
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						}
						if (entity instanceof Player _player) {
							ItemStack _setstack = new ItemStack(Blocks.SEA_PICKLE).copy();
							_setstack.setCount(1);
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						}
						if (entity instanceof Player _player) {
							ItemStack _setstack = new ItemStack(Items.REDSTONE_TORCH).copy();
							_setstack.setCount(1);
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						}
						if (entity instanceof Player _player) {
							ItemStack _setstack = new ItemStack(Blocks.DISPENSER).copy();
							_setstack.setCount(5);
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						}
						if (entity instanceof Player _player) {
							ItemStack _setstack = new ItemStack(Blocks.TNT).copy();
							_setstack.setCount(20);
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						}
						if (entity instanceof Player _player) {
							ItemStack _setstack = new ItemStack(Items.WATER_BUCKET).copy();
							_setstack.setCount(1);
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						}
						{
							Entity _ent = entity;
							// Sent only on the server, as a chat line rather than an action-bar
							// message.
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
	 * Matches by item alone, ignoring stack size and data.
	 */
	private static boolean hasEntityInInventory(Entity entity, ItemStack itemstack) {
		if (entity instanceof Player _plr)
			return _plr.getInventory().contains((ItemStack p) -> !p.isEmpty() && ItemStack.isSameItem(p, itemstack));
		return false;
	}
}
