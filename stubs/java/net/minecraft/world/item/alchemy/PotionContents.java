// Part of the stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1); written from the mod's callers.
package net.minecraft.world.item.alchemy;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

/** A stack's potion: the brew, a custom colour and extra effects. */
public record PotionContents(Optional<Holder<Potion>> potion, Optional<Integer> customColor, List<MobEffectInstance> customEffects) {
	public static final PotionContents EMPTY = new PotionContents(Optional.empty(), Optional.empty(), List.of());

	public PotionContents(Holder<Potion> potion) {
		this(Optional.of(potion), Optional.empty(), List.of());
	}

	public static ItemStack createItemStack(Item item, Holder<Potion> potion) {
		ItemStack stack = new ItemStack(item);
		stack.set(DataComponents.POTION_CONTENTS, new PotionContents(potion));
		return stack;
	}

	public boolean is(Holder<Potion> other) {
		return potion.isPresent() && potion.get().is(other);
	}

	public boolean hasEffects() {
		return !customEffects.isEmpty() || potion.isPresent() && !potion.get().value().getEffects().isEmpty();
	}

	/** Copies of the brew's effects followed by the custom ones. */
	public Iterable<MobEffectInstance> getAllEffects() {
		List<MobEffectInstance> out = new ArrayList<>();
		potion.ifPresent(p -> p.value().getEffects().forEach(e -> out.add(new MobEffectInstance(e))));
		customEffects.forEach(e -> out.add(new MobEffectInstance(e)));
		return out;
	}

	public PotionContents withEffectAdded(MobEffectInstance effect) {
		List<MobEffectInstance> l = new ArrayList<>(customEffects);
		l.add(effect);
		return new PotionContents(potion, customColor, List.copyOf(l));
	}
}
