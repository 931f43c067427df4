// Part of the stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1); written from the mod's callers.
package com.mojang.serialization;

/** Turns a value into data of any format. */
public interface Codec<A> {
	<T> DataResult<T> encodeStart(DynamicOps<T> ops, A value);
}
