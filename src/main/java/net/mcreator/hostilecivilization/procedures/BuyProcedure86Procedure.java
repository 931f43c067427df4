/*
 * Sells an enchanted book holding Mending at level 1 for 650 coins. It first checks that the
 * player has a coin and the entity has an item handler, then adds coin counts slot by slot. The
 * first time the total exceeds 649, it removes 650 coins, grants two levels, sends a confirmation,
 * closes the container and gives the book. ItemBought keeps it to one sale per call.
 */
package net.mcreator.hostilecivilization.procedures;

import net.mcreator.hostilecivilization.init.HostileCivilizationModItems;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.item.enchantment.ItemEnchantments;
import net.minecraft.world.level.LevelAccessor;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandler;
import net.neoforged.neoforge.items.ItemHandlerHelper;

public class BuyProcedure86Procedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		double Amount_Of_Item_Needed = 0;
		boolean ItemBought = false;
		if (entity instanceof Player _player ? _player.getInventory().contains(new ItemStack(HostileCivilizationModItems.COIN.get())) : false) {
			IItemHandler _ihForEntity = entity.getCapability(Capabilities.ItemHandler.ENTITY);
			if (_ihForEntity != null) {
				for (int slotIdx = 0; slotIdx < _ihForEntity.getSlots(); slotIdx++) {
					var itemstackiterator = _ihForEntity.getStackInSlot(slotIdx).copy();
					if (HostileCivilizationModItems.COIN.get() == itemstackiterator.getItem()) {
						Amount_Of_Item_Needed = Amount_Of_Item_Needed + itemstackiterator.getCount();
					}
					// With 64 coins per slot the total is 640 after ten slots and 704 after
					// eleven, so the eleventh slot triggers the sale.
					if (Amount_Of_Item_Needed > 649 && ItemBought == false) {
						ItemBought = true;
						if (entity instanceof Player player) {
							ItemStack _stktoremove = new ItemStack(HostileCivilizationModItems.COIN.get());
							// Removes coins by item match from the inventory and crafting grid, up
							// to 650.
							player.getInventory().clearOrCountMatchingItems(p -> _stktoremove.getItem() == p.getItem(), 650, player.inventoryMenu.getCraftSlots());
						}
						if (entity instanceof Player _player)
							_player.giveExperienceLevels(2);
						if (entity instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(Component.literal("The operation was completed successfully. You received your item."), false);
						if (entity instanceof Player _player)
							_player.closeContainer();
						if (entity instanceof Player player) {
							var itemToGive = new ItemStack(Items.ENCHANTED_BOOK).copy();
							itemToGive.setCount(1);
							{
								var registry = player.level().registryAccess()
										.registryOrThrow(Registries.ENCHANTMENT);
								// Mending is resolved from the level's enchantment registry; both
								// lookups throw if the entry cannot be found.
								var holder = registry.getHolderOrThrow(Enchantments.MENDING);
								var mutable = new ItemEnchantments.Mutable(ItemEnchantments.EMPTY);
								mutable.set(holder, 1);
								// Mending at level 1 becomes the book's only stored enchantment,
								// since the mutable started from an empty set.
								itemToGive.set(DataComponents.STORED_ENCHANTMENTS, mutable.toImmutable());
							}
							ItemHandlerHelper.giveItemToPlayer(player, itemToGive);
						}
					}
				}
			}
		}
	}
}
