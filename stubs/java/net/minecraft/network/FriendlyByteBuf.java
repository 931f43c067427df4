// Part of the stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1); written from the mod's callers.
package net.minecraft.network;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.UUID;
import java.util.function.BiConsumer;
import java.util.function.Function;

import io.netty.buffer.ByteBuf;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.phys.Vec3;

/** The game's packet buffer: a netty ByteBuf with the game's value encodings. */
public class FriendlyByteBuf {
	private final ByteBuf source;

	public FriendlyByteBuf(ByteBuf source) {
		this.source = source;
	}

	public ByteBuf unwrap() {
		return source;
	}

	public int readableBytes() {
		return source.readableBytes();
	}

	public boolean isReadable() {
		return source.isReadable();
	}

	public FriendlyByteBuf writeInt(int v) {
		source.writeInt(v);
		return this;
	}

	public int readInt() {
		return source.readInt();
	}

	public FriendlyByteBuf writeLong(long v) {
		source.writeLong(v);
		return this;
	}

	public long readLong() {
		return source.readLong();
	}

	public FriendlyByteBuf writeFloat(float v) {
		source.writeFloat(v);
		return this;
	}

	public float readFloat() {
		return source.readFloat();
	}

	public FriendlyByteBuf writeDouble(double v) {
		source.writeDouble(v);
		return this;
	}

	public double readDouble() {
		return source.readDouble();
	}

	public FriendlyByteBuf writeBoolean(boolean v) {
		source.writeBoolean(v);
		return this;
	}

	public boolean readBoolean() {
		return source.readBoolean();
	}

	public FriendlyByteBuf writeByte(int v) {
		source.writeByte(v);
		return this;
	}

	public byte readByte() {
		return source.readByte();
	}

	public FriendlyByteBuf writeShort(int v) {
		source.writeShort(v);
		return this;
	}

	public short readShort() {
		return source.readShort();
	}

	public FriendlyByteBuf writeVarInt(int v) {
		while ((v & -128) != 0) {
			source.writeByte(v & 127 | 128);
			v >>>= 7;
		}
		source.writeByte(v);
		return this;
	}

	public int readVarInt() {
		int value = 0, shift = 0;
		byte b;
		do {
			b = source.readByte();
			value |= (b & 127) << shift;
			shift += 7;
			if (shift > 35)
				throw new IllegalStateException("VarInt too big");
		} while ((b & 128) != 0);
		return value;
	}

	public FriendlyByteBuf writeVarLong(long v) {
		while ((v & -128L) != 0L) {
			source.writeByte((int) (v & 127L) | 128);
			v >>>= 7;
		}
		source.writeByte((int) v);
		return this;
	}

	/**
	 * There is no length limit; the game's reader throws once a VarLong runs past ten bytes, while
	 * this loop keeps reading.
	 */
	public long readVarLong() {
		long value = 0;
		int shift = 0;
		byte b;
		do {
			b = source.readByte();
			value |= (long) (b & 127) << shift;
			shift += 7;
		} while ((b & 128) != 0);
		return value;
	}

	public FriendlyByteBuf writeUtf(String s) {
		return writeUtf(s, 32767);
	}

	public FriendlyByteBuf writeUtf(String s, int maxLength) {
		if (s.length() > maxLength)
			throw new IllegalArgumentException("String too big (was " + s.length() + " characters, max " + maxLength + ")");
		byte[] bytes = s.getBytes(StandardCharsets.UTF_8);
		writeVarInt(bytes.length);
		source.writeBytes(bytes);
		return this;
	}

	public String readUtf() {
		return readUtf(32767);
	}

	public String readUtf(int maxLength) {
		// The byte count is not checked before the array is made; the game rejects a negative
		// count, or one above three times maxLength, before reading any bytes.
		int len = readVarInt();
		byte[] bytes = new byte[len];
		source.readBytes(bytes);
		String s = new String(bytes, StandardCharsets.UTF_8);
		if (s.length() > maxLength)
			throw new IllegalArgumentException("The received string is longer than allowed " + maxLength);
		return s;
	}

	public FriendlyByteBuf writeUUID(UUID id) {
		source.writeLong(id.getMostSignificantBits());
		source.writeLong(id.getLeastSignificantBits());
		return this;
	}

	public UUID readUUID() {
		return new UUID(source.readLong(), source.readLong());
	}

	public FriendlyByteBuf writeBlockPos(BlockPos pos) {
		source.writeLong(pos.asLong());
		return this;
	}

	public BlockPos readBlockPos() {
		return BlockPos.of(source.readLong());
	}

	public FriendlyByteBuf writeVec3(Vec3 v) {
		return writeDouble(v.x).writeDouble(v.y).writeDouble(v.z);
	}

	public Vec3 readVec3() {
		return new Vec3(readDouble(), readDouble(), readDouble());
	}

	public FriendlyByteBuf writeEnum(Enum<?> value) {
		return writeVarInt(value.ordinal());
	}

	public <T extends Enum<T>> T readEnum(Class<T> type) {
		return type.getEnumConstants()[readVarInt()];
	}

	public FriendlyByteBuf writeResourceLocation(ResourceLocation id) {
		return writeUtf(id.toString());
	}

	public ResourceLocation readResourceLocation() {
		return ResourceLocation.parse(readUtf());
	}

	public FriendlyByteBuf writeByteArray(byte[] bytes) {
		writeVarInt(bytes.length);
		source.writeBytes(bytes);
		return this;
	}

	public byte[] readByteArray() {
		// There is no size check; the game's readByteArray rejects a length above the readable
		// bytes.
		byte[] b = new byte[readVarInt()];
		source.readBytes(b);
		return b;
	}

	/** Writes a compound (or null) in a binary form readNbt reads back. */
	public FriendlyByteBuf writeNbt(@javax.annotation.Nullable Tag tag) {
		// Tags go out in this stub's own layout (varint counts, integer types as eight-byte longs,
		// an id before every entry), not the game's binary NBT, so only readTag here reads them
		// back.
		if (tag == null) {
			writeByte(Tag.TAG_END);
			return this;
		}
		writeByte(tag.getId());
		writeTag(tag);
		return this;
	}

	@javax.annotation.Nullable
	public CompoundTag readNbt() {
		byte id = readByte();
		// A root that is not a compound becomes an empty compound here; the game throws a
		// DecoderException instead and caps the read at 2 MiB.
		return id == Tag.TAG_END ? null : readTag(id) instanceof CompoundTag c ? c : new CompoundTag();
	}

	private void writeTag(Tag tag) {
		switch (tag) {
			case CompoundTag c -> {
				writeVarInt(c.size());
				for (String k : c.getAllKeys()) {
					writeUtf(k);
					writeNbt(c.get(k));
				}
			}
			case ListTag l -> {
				writeVarInt(l.size());
				for (Tag t : l)
					writeNbt(t);
			}
			case StringTag st -> writeUtf(st.value());
			case IntArrayTag a -> writeCollection(java.util.Arrays.stream(a.value()).boxed().toList(), FriendlyByteBuf::writeVarInt);
			case LongArrayTag a -> writeCollection(java.util.Arrays.stream(a.value()).boxed().toList(), FriendlyByteBuf::writeLong);
			case NumericTag n -> {
				switch (n.getId()) {
					case Tag.TAG_FLOAT -> writeFloat(n.getAsFloat());
					case Tag.TAG_DOUBLE -> writeDouble(n.getAsDouble());
					default -> writeLong(n.getAsLong());
				}
			}
			default -> throw new IllegalArgumentException("Cannot write tag " + tag);
		}
	}

	private Tag readTag(byte id) {
		return switch (id) {
			case Tag.TAG_COMPOUND -> {
				CompoundTag c = new CompoundTag();
				for (int i = readVarInt(); i > 0; i--) {
					String k = readUtf();
					c.put(k, readTag(readByte()));
				}
				yield c;
			}
			case Tag.TAG_LIST -> {
				ListTag l = new ListTag();
				for (int i = readVarInt(); i > 0; i--)
					l.add(readTag(readByte()));
				yield l;
			}
			case Tag.TAG_STRING -> StringTag.valueOf(readUtf());
			case Tag.TAG_INT_ARRAY -> new IntArrayTag(readList(FriendlyByteBuf::readVarInt).stream().mapToInt(Integer::intValue).toArray());
			case Tag.TAG_LONG_ARRAY -> new LongArrayTag(readList(FriendlyByteBuf::readLong).stream().mapToLong(Long::longValue).toArray());
			case Tag.TAG_FLOAT -> FloatTag.valueOf(readFloat());
			case Tag.TAG_DOUBLE -> DoubleTag.valueOf(readDouble());
			case Tag.TAG_BYTE -> ByteTag.valueOf((byte) readLong());
			case Tag.TAG_SHORT -> ShortTag.valueOf((short) readLong());
			case Tag.TAG_INT -> IntTag.valueOf((int) readLong());
			case Tag.TAG_LONG -> LongTag.valueOf(readLong());
			default -> throw new IllegalArgumentException("Cannot read tag type " + id);
		};
	}

	public <T> void writeCollection(Collection<T> values, BiConsumer<? super FriendlyByteBuf, T> writer) {
		writeVarInt(values.size());
		for (T v : values)
			writer.accept(this, v);
	}

	public <T, C extends Collection<T>> C readCollection(java.util.function.IntFunction<C> factory, Function<? super FriendlyByteBuf, T> reader) {
		int n = readVarInt();
		C out = factory.apply(n);
		for (int i = 0; i < n; i++)
			out.add(reader.apply(this));
		return out;
	}

	public <T> List<T> readList(Function<? super FriendlyByteBuf, T> reader) {
		return readCollection(ArrayList::new, reader);
	}
}
