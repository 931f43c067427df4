// Part of the stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1); written from the mod's callers.
package net.minecraft.world.item.component;

import java.util.function.Consumer;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;

/** Free-form data on a stack; copied in and out so the stack's copy is never shared. */
public final class CustomData {
	public static final CustomData EMPTY = new CustomData(new CompoundTag());
	private final CompoundTag tag;

	private CustomData(CompoundTag tag) {
		this.tag = tag;
	}

	public static CustomData of(CompoundTag tag) {
		return new CustomData(tag.copy());
	}

	public CompoundTag copyTag() {
		return tag.copy();
	}

	/** The stored tag itself, for reads; changing it changes the stack. */
	public CompoundTag getUnsafe() {
		return tag;
	}

	public boolean isEmpty() {
		return tag.isEmpty();
	}

	public boolean contains(String key) {
		return tag.contains(key);
	}

	public CustomData update(Consumer<CompoundTag> updater) {
		CompoundTag t = tag.copy();
		updater.accept(t);
		return new CustomData(t);
	}

	public static void update(DataComponentType<CustomData> type, ItemStack stack, Consumer<CompoundTag> updater) {
		CustomData data = stack.getOrDefault(type, EMPTY).update(updater);
		if (data.tag.isEmpty())
			stack.remove(type);
		else
			stack.set(type, data);
	}

	public static void set(DataComponentType<CustomData> type, ItemStack stack, CompoundTag tag) {
		if (tag.isEmpty())
			stack.remove(type);
		else
			stack.set(type, of(tag));
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof CustomData c && c.tag.equals(tag);
	}

	@Override
	public int hashCode() {
		return tag.hashCode();
	}

	@Override
	public String toString() {
		return tag.toString();
	}
}
