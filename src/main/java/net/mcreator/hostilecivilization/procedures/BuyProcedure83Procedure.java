/*
 * Sells an enchanted book carrying Protection at level 5 for 400 coins. The coin test uses the
 * inventory's own contains, and any non-null entity item handler is accepted. Coins are summed per
 * slot until the total exceeds 399. Then 400 coins are removed, two levels given, a message sent
 * and the container closed, and the book is built and handed over, once per call.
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

public class BuyProcedure83Procedure {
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
					// With 200 coins in each of two slots, the total reaches 400 at the second
					// slot and the sale fires there.
					if (Amount_Of_Item_Needed > 399 && ItemBought == false) {
						ItemBought = true;
						if (entity instanceof Player player) {
							ItemStack _stktoremove = new ItemStack(HostileCivilizationModItems.COIN.get());
							player.getInventory().clearOrCountMatchingItems(p -> _stktoremove.getItem() == p.getItem(), 400, player.inventoryMenu.getCraftSlots());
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
								// The enchantment is looked up through the level's registry
								// access; registryOrThrow and getHolderOrThrow throw if the
								// registry or the Protection entry cannot be found.
								var registry = player.level().registryAccess()
										.registryOrThrow(Registries.ENCHANTMENT);
								var holder = registry.getHolderOrThrow(Enchantments.PROTECTION);
								var mutable = new ItemEnchantments.Mutable(ItemEnchantments.EMPTY);
								mutable.set(holder, 5);
								// Set as stored enchantments, the component an enchanted book
								// carries, rather than as applied ones; the mutable starts empty,
								// so Protection 5 is the only entry.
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
