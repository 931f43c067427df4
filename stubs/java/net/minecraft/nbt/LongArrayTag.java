// Part of the stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1); written from the mod's callers.
package net.minecraft.nbt;

/** A tag holding a long array. */
public record LongArrayTag(long[] value) implements Tag {
	public long[] getAsLongArray() {
		return value;
	}

	@Override
	public byte getId() {
		return TAG_LONG_ARRAY;
	}

	@Override
	public Tag copy() {
		return new LongArrayTag(value.clone());
	}
}
