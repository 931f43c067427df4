// Part of the stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1); written from the mod's callers.
package net.minecraft.nbt;

/** A tag holding an int array. */
public record IntArrayTag(int[] value) implements Tag {
	public int[] getAsIntArray() {
		return value;
	}

	@Override
	public byte getId() {
		return TAG_INT_ARRAY;
	}

	@Override
	public Tag copy() {
		return new IntArrayTag(value.clone());
	}
}
