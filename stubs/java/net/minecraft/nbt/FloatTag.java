// Part of the stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1); written from the mod's callers.
package net.minecraft.nbt;

/** A tag holding one float. */
public class FloatTag extends NumericTag {
	private FloatTag(float value) {
		super(Tag.TAG_FLOAT, value);
	}

	public static FloatTag valueOf(float value) {
		return new FloatTag(value);
	}
}
