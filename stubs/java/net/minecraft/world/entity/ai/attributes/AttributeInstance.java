// Part of the stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1); written from the mod's callers.
package net.minecraft.world.entity.ai.attributes;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;

/** The base value and modifiers of one attribute on one entity. */
public class AttributeInstance {
	private final Holder<Attribute> attribute;
	private final Map<ResourceLocation, AttributeModifier> permanent = new LinkedHashMap<>();
	private final Map<ResourceLocation, AttributeModifier> all = new LinkedHashMap<>();
	private double baseValue;
	private final Runnable onDirty;

	public AttributeInstance(Holder<Attribute> attribute, Runnable onDirty) {
		this.attribute = attribute;
		this.baseValue = attribute.value().getDefaultValue();
		this.onDirty = onDirty;
	}

	public Holder<Attribute> getAttribute() {
		return attribute;
	}

	public double getBaseValue() {
		return baseValue;
	}

	public void setBaseValue(double value) {
		if (value != baseValue) {
			baseValue = value;
			onDirty.run();
		}
	}

	public Collection<AttributeModifier> getModifiers() {
		return all.values();
	}

	@Nullable
	public AttributeModifier getModifier(ResourceLocation id) {
		return all.get(id);
	}

	public boolean hasModifier(ResourceLocation id) {
		return all.containsKey(id);
	}

	public void addTransientModifier(AttributeModifier modifier) {
		if (all.putIfAbsent(modifier.id(), modifier) != null)
			throw new IllegalArgumentException("Modifier is already applied on this attribute!");
		onDirty.run();
	}

	public void addOrUpdateTransientModifier(AttributeModifier modifier) {
		all.put(modifier.id(), modifier);
		onDirty.run();
	}

	public void addPermanentModifier(AttributeModifier modifier) {
		addTransientModifier(modifier);
		permanent.put(modifier.id(), modifier);
	}

	public void addOrReplacePermanentModifier(AttributeModifier modifier) {
		removeModifier(modifier.id());
		addPermanentModifier(modifier);
	}

	public boolean removeModifier(ResourceLocation id) {
		permanent.remove(id);
		boolean removed = all.remove(id) != null;
		if (removed)
			onDirty.run();
		return removed;
	}

	public void removeModifier(AttributeModifier modifier) {
		removeModifier(modifier.id());
	}

	public void removeModifiers() {
		all.clear();
		permanent.clear();
		onDirty.run();
	}

	public Collection<AttributeModifier> getPermanentModifiers() {
		return permanent.values();
	}

	/** Base plus ADD_VALUE, times (1 + the ADD_MULTIPLIED_BASE sum), times each (1 + ADD_MULTIPLIED_TOTAL); clamped by the attribute. */
	public double getValue() {
		// Unlike vanilla, which caches the value and recomputes it only after a change marks it
		// dirty, this stub sums every modifier again on each call.
		double v = baseValue;
		for (AttributeModifier m : all.values())
			if (m.operation() == AttributeModifier.Operation.ADD_VALUE)
				v += m.amount();
		double r = v;
		for (AttributeModifier m : all.values())
			if (m.operation() == AttributeModifier.Operation.ADD_MULTIPLIED_BASE)
				r += v * m.amount();
		for (AttributeModifier m : all.values())
			if (m.operation() == AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL)
				r *= 1.0 + m.amount();
		return attribute.value().sanitizeValue(r);
	}
}
