// Part of the stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1); written from the mod's callers.
package net.minecraft.nbt;

/** A tag that holds one number; the typed tags below differ only in their id. */
public class NumericTag implements Tag {
	private final byte id;
	private final Number value;

	protected NumericTag(byte id, Number value) {
		this.id = id;
		this.value = value;
	}

	@Override
	public byte getId() {
		return id;
	}

	@Override
	public Tag copy() {
		return this;
	}

	public Number getAsNumber() {
		return value;
	}

	public int getAsInt() {
		return value.intValue();
	}

	public long getAsLong() {
		return value.longValue();
	}

	public double getAsDouble() {
		return value.doubleValue();
	}

	public float getAsFloat() {
		return value.floatValue();
	}

	public byte getAsByte() {
		return value.byteValue();
	}

	public short getAsShort() {
		return value.shortValue();
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof NumericTag n && n.id == id && n.value.equals(value);
	}

	@Override
	public int hashCode() {
		return value.hashCode() * 31 + id;
	}

	@Override
	public String toString() {
		return value.toString();
	}
}
