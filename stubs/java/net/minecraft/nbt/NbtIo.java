// Part of the stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1); written from the mod's callers.
package net.minecraft.nbt;

import java.io.BufferedInputStream;
import java.io.DataInput;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.GZIPInputStream;

/** Reads binary NBT (gzip-compressed, as structure files hold it) into tags. */
public final class NbtIo {
	private NbtIo() {
	}

	public static CompoundTag readCompressed(InputStream in) throws IOException {
		DataInputStream data = new DataInputStream(new BufferedInputStream(new GZIPInputStream(in)));
		if (data.readByte() != Tag.TAG_COMPOUND)
			throw new IOException("The root tag is not a compound");
		data.readUTF();
		return (CompoundTag) read(data, Tag.TAG_COMPOUND);
	}

	/**
	 * There is no size or depth accounting; the game's reader counts bytes and fails past 512
	 * levels of nesting.
	 */
	private static Tag read(DataInput in, byte type) throws IOException {
		switch (type) {
			case Tag.TAG_BYTE:
				return ByteTag.valueOf(in.readByte());
			case Tag.TAG_SHORT:
				return ShortTag.valueOf(in.readShort());
			case Tag.TAG_INT:
				return IntTag.valueOf(in.readInt());
			case Tag.TAG_LONG:
				return LongTag.valueOf(in.readLong());
			case Tag.TAG_FLOAT:
				return FloatTag.valueOf(in.readFloat());
			case Tag.TAG_DOUBLE:
				return DoubleTag.valueOf(in.readDouble());
			case Tag.TAG_STRING:
				return StringTag.valueOf(in.readUTF());
			case Tag.TAG_LIST: {
				byte elementType = in.readByte();
				ListTag list = new ListTag();
				for (int i = in.readInt(); i > 0; i--)
					list.add(read(in, elementType));
				return list;
			}
			case Tag.TAG_COMPOUND: {
				CompoundTag tag = new CompoundTag();
				for (byte t = in.readByte(); t != Tag.TAG_END; t = in.readByte()) {
					String name = in.readUTF();
					tag.put(name, read(in, t));
				}
				return tag;
			}
			case Tag.TAG_INT_ARRAY: {
				int[] values = new int[in.readInt()];
				for (int i = 0; i < values.length; i++)
					values[i] = in.readInt();
				return new IntArrayTag(values);
			}
			case Tag.TAG_LONG_ARRAY: {
				long[] values = new long[in.readInt()];
				for (int i = 0; i < values.length; i++)
					values[i] = in.readLong();
				return new LongArrayTag(values);
			}
			// Byte-array tags land here and throw, while the game's NbtIo reads them.
			default:
				throw new IOException("Tag type " + type + " is not read by the stand-in");
		}
	}
}
