// Part of the stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1); written from the mod's callers.
package net.minecraft.world.effect;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.function.BiConsumer;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;

import net.minecraft.world.entity.LivingEntity;
import net.neoforged.neoforge.common.EffectCure;
import net.neoforged.neoforge.common.EffectCures;

/** A status effect type; its attribute modifiers (amount per level) apply while it is active. */
public class MobEffect {
	private final MobEffectCategory category;
	private final int color;
	private final Map<Holder<Attribute>, AttributeModifier> attributeModifiers = new LinkedHashMap<>();

	protected MobEffect(MobEffectCategory category, int color) {
		this.category = category;
		this.color = color;
	}

	public MobEffect addAttributeModifier(Holder<Attribute> attribute, ResourceLocation id, double amount, AttributeModifier.Operation operation) {
		attributeModifiers.put(attribute, new AttributeModifier(id, amount, operation));
		return this;
	}

	/** The modifiers at an amplifier: each amount times (amplifier + 1). */
	public void createModifiers(int amplifier, BiConsumer<Holder<Attribute>, AttributeModifier> out) {
		attributeModifiers.forEach((a, m) -> out.accept(a, new AttributeModifier(m.id(), m.amount() * (amplifier + 1), m.operation())));
	}

	/** An instant effect acts once when added and is not kept. */
	public boolean isInstantenous() {
		return false;
	}

	public void applyInstantenousEffect(@javax.annotation.Nullable net.minecraft.world.entity.Entity source, @javax.annotation.Nullable net.minecraft.world.entity.Entity indirectSource, LivingEntity entity,
			int amplifier, double health) {
		applyEffectTick(entity, amplifier);
	}

	public MobEffectCategory getCategory() {
		return category;
	}

	public int getColor() {
		return color;
	}

	public boolean isBeneficial() {
		return category == MobEffectCategory.BENEFICIAL;
	}

	/** Whether applyEffectTick runs on this tick of the effect. */
	public boolean shouldApplyEffectTickThisTick(int remainingDuration, int amplifier) {
		return false;
	}

	/** Runs on the ticks shouldApplyEffectTickThisTick allows; false removes the effect. */
	public boolean applyEffectTick(LivingEntity entity, int amplifier) {
		return true;
	}

	public void onEffectStarted(LivingEntity entity, int amplifier) {
	}

	/** The cures that remove this effect; milk and the totem by default. */
	public void fillEffectCures(Set<EffectCure> cures, MobEffectInstance instance) {
		cures.add(EffectCures.MILK);
		cures.add(EffectCures.PROTECTED_BY_TOTEM);
	}
}
