// Part of the stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1); written from the mod's callers.
package net.minecraft.nbt;

/** A tag holding one long. */
public class LongTag extends NumericTag {
	private LongTag(long value) {
		super(Tag.TAG_LONG, value);
	}

	public static LongTag valueOf(long value) {
		return new LongTag(value);
	}
}
