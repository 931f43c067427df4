/*
 * Sells a fixed bundle for 540 coins: once the player's slots hold at least 540 coin items, it
 * removes 540, grants two experience levels, hands over redstone, a button, dispensers, TNT, a
 * slab, obsidian, repeaters and a water bucket, then posts a chat line and closes the open menu.
 * execute first asks hasEntityInInventory whether any coin is present, then walks the entity's
 * item handler slots adding up coin counts. The purchase fires at most once, at the first slot
 * where the running total passes the price.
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

public class BuyProcedure24Procedure {
	/**
	 * A null entity returns at once, and any non-player stops at the coin check, because
	 * hasEntityInInventory returns false for anything that is not a Player.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// Running coin total over the slots seen so far, not a requirement. With stacks of 64,
		// eight slots give 512, which does not pass 539, and a ninth gives 576, so the purchase
		// fires on that slot.
		double Amount_Of_Item_Needed = 0;
		// Latch set on the first purchase so later iterations, which keep adding to the total,
		// cannot buy a second time in the same call.
		boolean ItemBought = false;
		if (hasEntityInInventory(entity, new ItemStack(HostileCivilizationModItems.COIN.get())))
			if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable cap) {
				for (int index = 0; index < cap.getSlots(); index++) {
					// The copy is only read; the inventory is changed solely through
					// clearOrCountMatchingItems below.
					ItemStack itemstackiterator = cap.getStackInSlot(index).copy();
					if (HostileCivilizationModItems.COIN.get() == itemstackiterator.getItem())
						Amount_Of_Item_Needed += itemstackiterator.getCount();
					// Above 539 means at least 540, exactly the amount removed next.
					if (Amount_Of_Item_Needed > 539 && !ItemBought) {
						ItemBought = true;
						if (entity instanceof Player _player) {
							ItemStack _stktoremove = new ItemStack(HostileCivilizationModItems.COIN.get());
							// Removes up to 540 coins, matched by item alone, from the inventory
							// and the player's crafting grid.
							_player.getInventory().clearOrCountMatchingItems(p -> _stktoremove.getItem() == p.getItem(), (int) (540), _player.inventoryMenu.getCraftSlots());
						}
						if (entity instanceof Player _player)
							_player.giveExperienceLevels(2);
						if (entity instanceof Player _player) {
							// giveItemToPlayer inserts the stack into the inventory and drops
							// whatever does not fit near the player.
							ItemStack _setstack = new ItemStack(Items.REDSTONE).copy();
							_setstack.setCount(31);
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						}
						if (entity instanceof Player _player) {
							ItemStack _setstack = new ItemStack(Blocks.OAK_BUTTON).copy();
							_setstack.setCount(1);
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						}
						if (entity instanceof Player _player) {
							ItemStack _setstack = new ItemStack(Blocks.DISPENSER).copy();
							_setstack.setCount(15);
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						}
						if (entity instanceof Player _player) {
							ItemStack _setstack = new ItemStack(Blocks.TNT).copy();
							_setstack.setCount(30);
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						}
						if (entity instanceof Player _player) {
							ItemStack _setstack = new ItemStack(Blocks.SMOOTH_STONE_SLAB).copy();
							_setstack.setCount(1);
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						}
						if (entity instanceof Player _player) {
							ItemStack _setstack = new ItemStack(Blocks.OBSIDIAN).copy();
							_setstack.setCount(30);
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						}
						if (entity instanceof Player _player) {
							ItemStack _setstack = new ItemStack(Blocks.REPEATER).copy();
							_setstack.setCount(6);
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						}
						if (entity instanceof Player _player) {
							ItemStack _setstack = new ItemStack(Items.WATER_BUCKET).copy();
							_setstack.setCount(1);
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						}
						{
							Entity _ent = entity;
							// Only the server sends the line, so it is not duplicated; false puts
							// it in chat rather than the action bar.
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
	 * True only for a Player holding a non-empty stack of the same item as itemstack; count and
	 * other stack data are ignored.
	 */
	private static boolean hasEntityInInventory(Entity entity, ItemStack itemstack) {
		if (entity instanceof Player _plr)
			return _plr.getInventory().contains((ItemStack p) -> !p.isEmpty() && ItemStack.isSameItem(p, itemstack));
		return false;
	}
}
