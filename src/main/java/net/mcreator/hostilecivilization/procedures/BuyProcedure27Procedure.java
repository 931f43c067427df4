/*
 * Sells a bundle for 800 coins: twenty-four redstone, forty obsidian, two repeaters, a redstone
 * torch, nine dispensers, forty-five TNT and a water bucket, with two experience levels. After
 * confirming that a coin exists, execute totals coin counts slot by slot through the entity's item
 * handler. At the first slot where the total passes 799, it removes 800 coins, gives the rewards,
 * posts a server-side chat message and closes the menu. A flag keeps the rest of the loop from
 * buying again.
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

public class BuyProcedure27Procedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// Running total across slots; twelve stacks of 64 give 768, short of 800, and a thirteenth
		// brings it to 832, which triggers the sale.
		double Amount_Of_Item_Needed = 0;
		// Once true, later slots still add to the total but cannot repeat the sale.
		boolean ItemBought = false;
		if (hasEntityInInventory(entity, new ItemStack(HostileCivilizationModItems.COIN.get())))
			if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable cap) {
				for (int index = 0; index < cap.getSlots(); index++) {
					ItemStack itemstackiterator = cap.getStackInSlot(index).copy();
					if (HostileCivilizationModItems.COIN.get() == itemstackiterator.getItem())
						Amount_Of_Item_Needed += itemstackiterator.getCount();
					// Above 799 is equivalent to at least 800, matching the removal count.
					if (Amount_Of_Item_Needed > 799 && !ItemBought) {
						ItemBought = true;
						if (entity instanceof Player _player) {
							ItemStack _stktoremove = new ItemStack(HostileCivilizationModItems.COIN.get());
							// Removes up to 800 coins, matched by item, from the inventory and the
							// crafting grid, before any reward is given.
							_player.getInventory().clearOrCountMatchingItems(p -> _stktoremove.getItem() == p.getItem(), (int) (800), _player.inventoryMenu.getCraftSlots());
						}
						if (entity instanceof Player _player)
							_player.giveExperienceLevels(2);
						if (entity instanceof Player _player) {
							ItemStack _setstack = new ItemStack(Items.REDSTONE).copy();
							_setstack.setCount(24);
							// giveItemToPlayer puts the stack in the inventory and drops any
							// remainder near the player.
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						}
						if (entity instanceof Player _player) {
							ItemStack _setstack = new ItemStack(Blocks.OBSIDIAN).copy();
							_setstack.setCount(40);
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						}
						if (entity instanceof Player _player) {
							ItemStack _setstack = new ItemStack(Blocks.REPEATER).copy();
							_setstack.setCount(2);
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						}
						if (entity instanceof Player _player) {
							ItemStack _setstack = new ItemStack(Items.REDSTONE_TORCH).copy();
							_setstack.setCount(1);
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						}
						if (entity instanceof Player _player) {
							ItemStack _setstack = new ItemStack(Blocks.DISPENSER).copy();
							_setstack.setCount(9);
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						}
						if (entity instanceof Player _player) {
							ItemStack _setstack = new ItemStack(Blocks.TNT).copy();
							_setstack.setCount(45);
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						}
						if (entity instanceof Player _player) {
							ItemStack _setstack = new ItemStack(Items.WATER_BUCKET).copy();
							_setstack.setCount(1);
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						}
						{
							Entity _ent = entity;
							// The side check keeps the client from showing a second copy; false
							// routes the text to chat.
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
	 * Non-players always get false, which ends execute without effect.
	 */
	private static boolean hasEntityInInventory(Entity entity, ItemStack itemstack) {
		if (entity instanceof Player _plr)
			return _plr.getInventory().contains((ItemStack p) -> !p.isEmpty() && ItemStack.isSameItem(p, itemstack));
		return false;
	}
}
