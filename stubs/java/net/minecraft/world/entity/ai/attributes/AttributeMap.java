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
		// Unlike vanilla, which creates an instance only when it is first asked for, this stub
		// creates an instance for every supplier attribute up front. As a result, save writes all
		// of them, not just the ones that were touched.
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

	/** The base values and permanent modifiers, as a saved list. */
	public net.minecraft.nbt.ListTag save() {
		net.minecraft.nbt.ListTag list = new net.minecraft.nbt.ListTag();
		for (AttributeInstance i : instances.values()) {
			net.minecraft.nbt.CompoundTag t = new net.minecraft.nbt.CompoundTag();
			t.putString("id", i.getAttribute().getRegisteredName());
			t.putDouble("base", i.getBaseValue());
			net.minecraft.nbt.ListTag mods = new net.minecraft.nbt.ListTag();
			for (AttributeModifier m : i.getPermanentModifiers()) {
				net.minecraft.nbt.CompoundTag mt = new net.minecraft.nbt.CompoundTag();
				mt.putString("id", m.id().toString());
				mt.putDouble("amount", m.amount());
				// Unlike vanilla, which stores the operation under its name (such as add_value),
				// this stub stores its ordinal. Saves from the two do not load into each other.
				mt.putInt("operation", m.operation().ordinal());
				mods.add(mt);
			}
			t.put("modifiers", mods);
			list.add(t);
		}
		return list;
	}

	public void load(net.minecraft.nbt.ListTag list) {
		for (int n = 0; n < list.size(); n++) {
			net.minecraft.nbt.CompoundTag t = list.getCompound(n);
			String id = t.getString("id");
			for (AttributeInstance i : instances.values()) {
				if (!i.getAttribute().getRegisteredName().equals(id))
					continue;
				i.setBaseValue(t.getDouble("base"));
				net.minecraft.nbt.ListTag mods = t.getList("modifiers", 10);
				for (int k = 0; k < mods.size(); k++) {
					net.minecraft.nbt.CompoundTag mt = mods.getCompound(k);
					i.addOrReplacePermanentModifier(new AttributeModifier(net.minecraft.resources.ResourceLocation.parse(mt.getString("id")), mt.getDouble("amount"),
							AttributeModifier.Operation.values()[mt.getInt("operation")]));
				}
			}
		}
	}
}
