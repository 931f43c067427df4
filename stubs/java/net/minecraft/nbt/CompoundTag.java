// Part of the stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1); written from the mod's callers.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/** A map of named tags. */
public class CompoundTag implements Tag {
	/**
	 * Keys keep insertion order here, so getAllKeys and toString list them as they were put; the
	 * game backs this with a plain hash map whose order is not fixed.
	 */
	private final Map<String, Tag> tags = new LinkedHashMap<>();

	@Override
	public byte getId() {
		return TAG_COMPOUND;
	}

	@Override
	public CompoundTag copy() {
		CompoundTag out = new CompoundTag();
		tags.forEach((k, v) -> out.tags.put(k, v.copy()));
		return out;
	}

	public Set<String> getAllKeys() {
		return tags.keySet();
	}

	public int size() {
		return tags.size();
	}

	public boolean isEmpty() {
		return tags.isEmpty();
	}

	public Tag put(String key, Tag tag) {
		// A null tag is stored as given here, while the game's put throws IllegalArgumentException
		// on null.
		return tags.put(key, tag);
	}

	public Tag get(String key) {
		return tags.get(key);
	}

	public void remove(String key) {
		tags.remove(key);
	}

	public boolean contains(String key) {
		return tags.containsKey(key);
	}

	public boolean contains(String key, int type) {
		Tag t = tags.get(key);
		return t != null && (t.getId() == type || type == TAG_ANY_NUMERIC && t instanceof NumericTag);
	}

	public byte getTagType(String key) {
		Tag t = tags.get(key);
		return t == null ? TAG_END : t.getId();
	}

	public CompoundTag merge(CompoundTag other) {
		other.tags.forEach((k, v) -> {
			if (v instanceof CompoundTag c && tags.get(k) instanceof CompoundTag mine)
				mine.merge(c);
			else
				tags.put(k, v.copy());
		});
		return this;
	}

	public void putByte(String key, byte v) {
		tags.put(key, ByteTag.valueOf(v));
	}

	public void putShort(String key, short v) {
		tags.put(key, ShortTag.valueOf(v));
	}

	public void putInt(String key, int v) {
		tags.put(key, IntTag.valueOf(v));
	}

	public void putLong(String key, long v) {
		tags.put(key, LongTag.valueOf(v));
	}

	public void putFloat(String key, float v) {
		tags.put(key, FloatTag.valueOf(v));
	}

	public void putDouble(String key, double v) {
		tags.put(key, DoubleTag.valueOf(v));
	}

	public void putBoolean(String key, boolean v) {
		putByte(key, (byte) (v ? 1 : 0));
	}

	public void putString(String key, String v) {
		tags.put(key, StringTag.valueOf(v));
	}

	public void putIntArray(String key, int[] v) {
		tags.put(key, new IntArrayTag(v));
	}

	public void putIntArray(String key, java.util.List<Integer> v) {
		putIntArray(key, v.stream().mapToInt(Integer::intValue).toArray());
	}

	public void putLongArray(String key, long[] v) {
		tags.put(key, new LongArrayTag(v));
	}

	public void putUUID(String key, UUID id) {
		putIntArray(key, new int[] {(int) (id.getMostSignificantBits() >> 32), (int) id.getMostSignificantBits(), (int) (id.getLeastSignificantBits() >> 32), (int) id.getLeastSignificantBits()});
	}

	private NumericTag number(String key) {
		return tags.get(key) instanceof NumericTag n ? n : null;
	}

	public byte getByte(String key) {
		NumericTag n = number(key);
		return n == null ? 0 : n.getAsByte();
	}

	public short getShort(String key) {
		NumericTag n = number(key);
		return n == null ? 0 : n.getAsShort();
	}

	public int getInt(String key) {
		NumericTag n = number(key);
		return n == null ? 0 : n.getAsInt();
	}

	public long getLong(String key) {
		NumericTag n = number(key);
		return n == null ? 0 : n.getAsLong();
	}

	public float getFloat(String key) {
		NumericTag n = number(key);
		return n == null ? 0 : n.getAsFloat();
	}

	public double getDouble(String key) {
		NumericTag n = number(key);
		return n == null ? 0 : n.getAsDouble();
	}

	public boolean getBoolean(String key) {
		return getByte(key) != 0;
	}

	public String getString(String key) {
		return tags.get(key) instanceof StringTag s ? s.value() : "";
	}

	public int[] getIntArray(String key) {
		return tags.get(key) instanceof IntArrayTag a ? a.value() : new int[0];
	}

	public long[] getLongArray(String key) {
		return tags.get(key) instanceof LongArrayTag a ? a.value() : new long[0];
	}

	public CompoundTag getCompound(String key) {
		return tags.get(key) instanceof CompoundTag c ? c : new CompoundTag();
	}

	public ListTag getList(String key, int elementType) {
		return tags.get(key) instanceof ListTag l && (l.isEmpty() || l.getElementType() == elementType) ? l : new ListTag();
	}

	public boolean hasUUID(String key) {
		return getIntArray(key).length == 4;
	}

	public UUID getUUID(String key) {
		int[] a = getIntArray(key);
		if (a.length != 4)
			throw new IllegalArgumentException("Expected UUID-Array to be of length 4, but found " + a.length + ".");
		return new UUID((long) a[0] << 32 | a[1] & 0xFFFFFFFFL, (long) a[2] << 32 | a[3] & 0xFFFFFFFFL);
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof CompoundTag c && c.tags.equals(tags);
	}

	@Override
	public int hashCode() {
		return tags.hashCode();
	}

	@Override
	public String toString() {
		// Prints Java map form {key=value}, not the SNBT text the game's toString gives.
		return tags.toString();
	}
}
