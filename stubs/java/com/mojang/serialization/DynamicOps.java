// Part of the stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1); written from the mod's callers.
package com.mojang.serialization;

import java.util.Map;

/** How to build values of one data format (NBT here). */
public interface DynamicOps<T> {
	T createString(String value);

	T createInt(int value);

	T createMap(Map<String, T> entries);
}
