// Part of the stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1); written from the mod's callers.
package net.minecraft.nbt;

/** A tag holding one double. */
public class DoubleTag extends NumericTag {
	private DoubleTag(double value) {
		super(Tag.TAG_DOUBLE, value);
	}

	public static DoubleTag valueOf(double value) {
		return new DoubleTag(value);
	}
}
