/*
 * Sells six trap leaves, one lava bucket and 25 cobblestone for 110 coins. execute first requires
 * the entity to be a player holding at least one coin. It then walks the slots of the entity's
 * item-handler capability, adding up coin counts. Once the running total reaches 110 it takes the
 * coins, grants two experience levels, sends a confirmation from the server side, closes the open
 * menu and hands over the goods. If the total never reaches 110, nothing is taken or given.
 */
package net.mcreator.hostilecivilization.procedures;

import java.util.function.Predicate;

import net.mcreator.hostilecivilization.init.HostileCivilizationModBlocks;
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

public class BuyProcedure73Procedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// Running coin total over the slots scanned so far; only whole stack counts are ever added
		// to it.
		double Amount_Of_Item_Needed = 0;
		// Latches after the first purchase, because the loop keeps scanning later slots and would
		// otherwise charge again on each one.
		boolean ItemBought = false;
		// A non-player fails the first check, so the capability loop only runs for a player who
		// has at least one coin.
		if (hasEntityInInventory(entity, new ItemStack(HostileCivilizationModItems.COIN.get())) && entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _modHandlerEnt) {
			for (int _idx = 0; _idx < _modHandlerEnt.getSlots(); _idx++) {
				ItemStack itemstackiterator = _modHandlerEnt.getStackInSlot(_idx).copy();
				if (HostileCivilizationModItems.COIN.get() == itemstackiterator.getItem()) {
					Amount_Of_Item_Needed = Amount_Of_Item_Needed + itemstackiterator.getCount();
				}
				// Counts are integers, so > 109 means at least 110. Example: coin stacks of 64 and
				// 64 give totals of 64 and then 128, so the sale fires on the second coin slot.
				if (Amount_Of_Item_Needed > 109 && (!ItemBought)) {
					ItemBought = true;
					{
						final int _amount = 110;
						final Predicate<ItemStack> _creativeModeTabPreds = a -> ItemStack.isSameItem(new ItemStack(HostileCivilizationModItems.COIN.get()), a);
						if (entity instanceof Player _player) {
							// Removes up to 110 coins from the whole inventory and the crafting
							// grid, not only from the slots counted so far.
							_player.getInventory().clearOrCountMatchingItems(_creativeModeTabPreds, _amount, _player.inventoryMenu.getCraftSlots());
						}
					}
					if (entity instanceof Player _player)
						_player.giveExperienceLevels(2);
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("The operation was completed successfully. You received your items."), false);
					if (entity instanceof Player _player)
						_player.closeContainer();
					if (entity instanceof Player _entity) {
						ItemStack _setstack = new ItemStack(HostileCivilizationModBlocks.TRAP_LEAVES.get()).copy();
						_setstack.setCount(6);
						// giveItemToPlayer inserts the stack into the inventory and drops whatever
						// does not fit into the world at the player.
						ItemHandlerHelper.giveItemToPlayer(_entity, _setstack);
					}
					if (entity instanceof Player _entity) {
						ItemStack _setstack = new ItemStack(Items.LAVA_BUCKET).copy();
						_setstack.setCount(1);
						ItemHandlerHelper.giveItemToPlayer(_entity, _setstack);
					}
					if (entity instanceof Player _entity) {
						ItemStack _setstack = new ItemStack(Blocks.COBBLESTONE).copy();
						_setstack.setCount(25);
						ItemHandlerHelper.giveItemToPlayer(_entity, _setstack);
					}
				}
			}
		}
	}

	/**
	 * True only for a player whose inventory holds a non-empty stack of the same item; any other
	 * entity gets false.
	 */
	private static boolean hasEntityInInventory(Entity entity, ItemStack itemstack) {
		if (!(entity instanceof Player _plr))
			return false;
		return _plr.getInventory().contains((stackToCheck) -> !stackToCheck.isEmpty() && ItemStack.isSameItem(stackToCheck, itemstack));
	}
}
