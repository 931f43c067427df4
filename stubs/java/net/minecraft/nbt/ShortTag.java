// Part of the stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1); written from the mod's callers.
package net.minecraft.nbt;

/** A tag holding one short. */
public class ShortTag extends NumericTag {
	private ShortTag(short value) {
		super(Tag.TAG_SHORT, value);
	}

	public static ShortTag valueOf(short value) {
		return new ShortTag(value);
	}
}
