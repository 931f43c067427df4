// Part of the stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1); written from the mod's callers.
package net.minecraft.resources;

import java.util.Map;

import com.mojang.serialization.DynamicOps;

import net.minecraft.core.HolderLookup;

/** A data format that can also reach the registries. */
public class RegistryOps<T> implements DynamicOps<T> {
	private final DynamicOps<T> delegate;
	private final HolderLookup.Provider registries;

	private RegistryOps(DynamicOps<T> delegate, HolderLookup.Provider registries) {
		this.delegate = delegate;
		this.registries = registries;
	}

	public static <T> RegistryOps<T> create(DynamicOps<T> delegate, HolderLookup.Provider registries) {
		return new RegistryOps<>(delegate, registries);
	}

	public HolderLookup.Provider registries() {
		return registries;
	}

	@Override
	public T createString(String value) {
		return delegate.createString(value);
	}

	@Override
	public T createInt(int value) {
		return delegate.createInt(value);
	}

	@Override
	public T createMap(Map<String, T> entries) {
		return delegate.createMap(entries);
	}
}
