// Part of the stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1); written from the mod's callers.
package net.minecraft.nbt;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;

/** Block states to and from NBT ({Name, Properties}). */
public final class NbtUtils {
	private NbtUtils() {
	}

	public static BlockState readBlockState(HolderLookup<Block> blocks, CompoundTag tag) {
		if (!tag.contains("Name", Tag.TAG_STRING))
			return Blocks.AIR.defaultBlockState();
		ResourceLocation id = ResourceLocation.tryParse(tag.getString("Name"));
		// An unreadable name gives air here; Minecraft parses it with ResourceLocation.parse,
		// which throws instead.
		if (id == null)
			return Blocks.AIR.defaultBlockState();
		var holder = blocks.get(ResourceKey.create(Registries.BLOCK, id));
		if (holder.isEmpty())
			return Blocks.AIR.defaultBlockState();
		BlockState state = holder.get().value().defaultBlockState();
		CompoundTag props = tag.getCompound("Properties");
		for (String name : props.getAllKeys()) {
			Property<?> p = state.getBlock().getStateDefinition().getProperty(name);
			if (p != null)
				state = set(state, p, props.getString(name));
		}
		return state;
	}

	private static <T extends Comparable<T>> BlockState set(BlockState state, Property<T> p, String value) {
		// A value the property cannot parse leaves the state unchanged with no message; Minecraft
		// also keeps the state but logs a warning.
		return p.getValue(value).map(v -> state.setValue(p, v)).orElse(state);
	}

	public static CompoundTag writeBlockState(BlockState state) {
		CompoundTag tag = new CompoundTag();
		tag.putString("Name", BuiltInRegistries.BLOCK.getKey(state.getBlock()).toString());
		if (!state.getProperties().isEmpty()) {
			CompoundTag props = new CompoundTag();
			for (Property<?> p : state.getProperties())
				props.putString(p.getName(), name(state, p));
			tag.put("Properties", props);
		}
		return tag;
	}

	private static <T extends Comparable<T>> String name(BlockState state, Property<T> p) {
		return p.getName(state.getValue(p));
	}
}
