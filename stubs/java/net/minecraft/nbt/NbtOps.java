// Part of the stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1); written from the mod's callers.
package net.minecraft.nbt;

import java.util.Map;

import com.mojang.serialization.DynamicOps;

/** Builds NBT tags for codecs. */
public class NbtOps implements DynamicOps<Tag> {
	public static final NbtOps INSTANCE = new NbtOps();

	protected NbtOps() {
	}

	@Override
	public Tag createString(String value) {
		return StringTag.valueOf(value);
	}

	@Override
	public Tag createInt(int value) {
		return IntTag.valueOf(value);
	}

	@Override
	public Tag createMap(Map<String, Tag> entries) {
		CompoundTag tag = new CompoundTag();
		entries.forEach(tag::put);
		return tag;
	}
}
