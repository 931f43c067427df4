// Part of the stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1); written from the mod's callers.
package net.minecraft.nbt;

/** A tag holding one int. */
public class IntTag extends NumericTag {
	private IntTag(int value) {
		super(Tag.TAG_INT, value);
	}

	public static IntTag valueOf(int value) {
		return new IntTag(value);
	}
}
