// Part of the stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1); written from the mod's callers.
package net.minecraft.world.entity.ai.attributes;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.core.Holder;

/** The attribute instances of one entity, made from its type's supplier. */
public class AttributeMap {
	private final Map<Holder<Attribute>, AttributeInstance> instances = new LinkedHashMap<>();
	private final Runnable onDirty;

	public AttributeMap(AttributeSupplier supplier, Runnable onDirty) {
		this.onDirty = onDirty;
		supplier.values().forEach((attribute, base) -> {
			AttributeInstance i = new AttributeInstance(attribute, onDirty);
			i.setBaseValue(base);
			instances.put(attribute, i);
		});
	}

	@Nullable
	public AttributeInstance getInstance(Holder<Attribute> attribute) {
		return instances.get(attribute);
	}

	public boolean hasAttribute(Holder<Attribute> attribute) {
		return instances.containsKey(attribute);
	}

	public double getValue(Holder<Attribute> attribute) {
		AttributeInstance i = instances.get(attribute);
		if (i == null)
			throw new IllegalArgumentException("Can't find attribute " + attribute.getRegisteredName());
		return i.getValue();
	}

	public double getBaseValue(Holder<Attribute> attribute) {
		AttributeInstance i = instances.get(attribute);
		if (i == null)
			throw new IllegalArgumentException("Can't find attribute " + attribute.getRegisteredName());
		return i.getBaseValue();
	}

	public Collection<AttributeInstance> getInstances() {
		return instances.values();
	}
}
