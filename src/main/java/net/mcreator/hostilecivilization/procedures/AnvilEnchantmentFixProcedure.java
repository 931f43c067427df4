package net.mcreator.hostilecivilization.procedures;

import it.unimi.dsi.fastutil.objects.Object2IntMap;

import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.ItemEnchantments;
import net.neoforged.bus.api.EventPriority;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.AnvilUpdateEvent;

@EventBusSubscriber
public class AnvilEnchantmentFixProcedure {
	/**
	 * HIGHEST priority sets this output before lower-priority handlers run. Only an enchanted book
	 * with stored enchantments on the right takes effect.
	 */
	@SubscribeEvent(priority = EventPriority.HIGHEST)
	public static void onAnvilUpdate(AnvilUpdateEvent event) {
		ItemStack left = event.getLeft();
		ItemStack right = event.getRight();
		if (left.isEmpty() || right.isEmpty())
			return;
		if (right.getItem() != Items.ENCHANTED_BOOK)
			return;
		ItemEnchantments rightEnchantments = right.getOrDefault(DataComponents.STORED_ENCHANTMENTS, ItemEnchantments.EMPTY);
		if (rightEnchantments.isEmpty())
			return;
		ItemStack output = left.copy();
		boolean isLeftBook = left.getItem() == Items.ENCHANTED_BOOK;
		// Books hold enchantments in STORED_ENCHANTMENTS, other items in ENCHANTMENTS.
		DataComponentType<ItemEnchantments> component = isLeftBook ? DataComponents.STORED_ENCHANTMENTS : DataComponents.ENCHANTMENTS;
		ItemEnchantments existingEnchantments = output.getOrDefault(component, ItemEnchantments.EMPTY);
		ItemEnchantments.Mutable mutableEnchants = new ItemEnchantments.Mutable(existingEnchantments);
		int cost = 0;
		boolean applied = false;
		for (Object2IntMap.Entry<Holder<Enchantment>> entry : rightEnchantments.entrySet()) {
			Holder<Enchantment> enchantmentHolder = entry.getKey();
			// As at a plain anvil, an enchantment the item cannot take (outside creative) or one
			// exclusive with an enchantment already on it is left out.
			if (!isLeftBook && !event.getPlayer().hasInfiniteMaterials() && !enchantmentHolder.value().canEnchant(left)
					|| mutableEnchants.keySet().stream().anyMatch(other -> !other.equals(enchantmentHolder) && !Enchantment.areCompatible(other, enchantmentHolder)))
				continue;
			applied = true;
			int rightLevel = entry.getValue();
			int leftLevel = mutableEnchants.getLevel(enchantmentHolder);
			// Equal levels merge one higher, up to the enchantment's maximum: 3 + 3 gives 4, and a
			// pair already above the maximum keeps its level. Otherwise the higher level wins: 2 + 4
			// gives 4. An enchantment absent on the left copies over.
			if (leftLevel > 0) {
				if (rightLevel == leftLevel) {
					mutableEnchants.set(enchantmentHolder, Math.min(rightLevel + 1, Math.max(rightLevel, enchantmentHolder.value().getMaxLevel())));
				} else {
					mutableEnchants.set(enchantmentHolder, Math.max(rightLevel, leftLevel));
				}
			} else {
				mutableEnchants.set(enchantmentHolder, rightLevel);
			}
			// Each book entry adds the higher of the two levels to the cost.
			cost += Math.max(rightLevel, leftLevel > 0 ? leftLevel : rightLevel);
		}
		// With nothing applied, no output is set, and the anvil's own rules refuse the pair.
		if (!applied)
			return;
		output.set(component, mutableEnchants.toImmutable());
		event.setOutput(output);
		// For example, 3 + 3 costs 3 + 1 = 4. The cost never exceeds 39.
		event.setCost(Math.min(cost + 1, 39));
		event.setMaterialCost(1);
	}
}
