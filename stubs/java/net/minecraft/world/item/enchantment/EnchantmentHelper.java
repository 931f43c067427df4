// Part of the stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1); written from the mod's callers.
package net.minecraft.world.item.enchantment;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.stream.Stream;

import net.minecraft.core.Holder;
import net.minecraft.core.HolderSet;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.Registries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

/** Reading and applying enchantments. */
public final class EnchantmentHelper {
	private EnchantmentHelper() {
	}

	/** Enchanted books keep theirs as stored enchantments, other items as enchantments. */
	public static DataComponentType<ItemEnchantments> getComponentType(ItemStack stack) {
		return stack.is(Items.ENCHANTED_BOOK) ? DataComponents.STORED_ENCHANTMENTS : DataComponents.ENCHANTMENTS;
	}

	public static int getItemEnchantmentLevel(Holder<Enchantment> enchantment, ItemStack stack) {
		return stack.getOrDefault(DataComponents.ENCHANTMENTS, ItemEnchantments.EMPTY).getLevel(enchantment);
	}

	/**
	 * Enchants a copy of the stack as an enchanting table at the given level would (simplified costs):
	 * one to four enchantments the item supports, levels growing with the level. A book becomes an
	 * enchanted book; an item with no enchantability is returned unchanged.
	 */
	public static ItemStack enchantItem(RandomSource random, ItemStack stack, int level, RegistryAccess registries, Optional<? extends HolderSet<Enchantment>> options) {
		boolean book = stack.is(Items.BOOK);
		ItemStack out = book ? stack.transmuteCopy(Items.ENCHANTED_BOOK) : stack.copy();
		if (!book && stack.getItem().getEnchantmentValue() <= 0 || level <= 0)
			return stack;
		Stream<Holder<Enchantment>> pool = options.isPresent() ? options.get().stream()
				: registries.registryOrThrow(Registries.ENCHANTMENT).holders().map(h -> (Holder<Enchantment>) h);
		List<Holder<Enchantment>> candidates = new ArrayList<>(pool.filter(h -> book || h.value().canEnchant(stack)).toList());
		if (candidates.isEmpty())
			return stack;
		ItemEnchantments.Mutable m = new ItemEnchantments.Mutable(out.getOrDefault(getComponentType(out), ItemEnchantments.EMPTY));
		int power = level;
		do {
			Holder<Enchantment> e = candidates.remove(random.nextInt(candidates.size()));
			int max = e.value().getMaxLevel();
			int lvl = Math.max(1, Math.min(max, (int) Math.ceil(max * Math.min(1.0, (power + random.nextInt(power + 1)) / 60.0))));
			m.upgrade(e, lvl);
			power /= 2;
		} while (!candidates.isEmpty() && m.keySet().size() < 4 && random.nextInt(50) <= power);
		out.set(getComponentType(out), m.toImmutable());
		return out;
	}

	/** After an attack: the attacker's main-hand fire aspect sets the target on fire (4 s per level). */
	public static void doPostAttackEffects(ServerLevel level, Entity target, DamageSource source) {
		if (source.getEntity() instanceof LivingEntity attacker) {
			int fire = attacker.getMainHandItem().getEnchantments().entrySet().stream()
					.filter(e -> e.getKey().is(Enchantments.FIRE_ASPECT)).mapToInt(e -> e.getIntValue()).max().orElse(0);
			if (fire > 0)
				target.igniteForSeconds(4.0F * fire);
		}
	}
}
