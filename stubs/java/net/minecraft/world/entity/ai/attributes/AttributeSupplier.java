// Part of the stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1); written from the mod's callers.
package net.minecraft.world.entity.ai.attributes;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.Holder;

/** The attributes an entity type has, with their base values. */
public class AttributeSupplier {
	private final Map<Holder<Attribute>, Double> values;

	AttributeSupplier(Map<Holder<Attribute>, Double> values) {
		this.values = Map.copyOf(values);
	}

	public static Builder builder() {
		return new Builder();
	}

	public boolean hasAttribute(Holder<Attribute> attribute) {
		return values.containsKey(attribute);
	}

	public double getBaseValue(Holder<Attribute> attribute) {
		Double v = values.get(attribute);
		if (v == null)
			throw new IllegalArgumentException("Can't find attribute " + attribute.getRegisteredName());
		return v;
	}

	public Map<Holder<Attribute>, Double> values() {
		return values;
	}

	/** Collects attributes and base values. */
	public static class Builder {
		private final Map<Holder<Attribute>, Double> values = new LinkedHashMap<>();

		public Builder() {
		}

		public Builder(AttributeSupplier from) {
			values.putAll(from.values);
		}

		public Builder add(Holder<Attribute> attribute) {
			values.put(attribute, attribute.value().getDefaultValue());
			return this;
		}

		public Builder add(Holder<Attribute> attribute, double value) {
			values.put(attribute, value);
			return this;
		}

		public boolean hasAttribute(Holder<Attribute> attribute) {
			return values.containsKey(attribute);
		}

		/**
		 * Unlike vanilla, whose builder rejects further changes once built, this stub's builder
		 * can still be changed and built again.
		 */
		public AttributeSupplier build() {
			return new AttributeSupplier(values);
		}
	}
}
