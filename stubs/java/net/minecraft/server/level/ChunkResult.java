// Part of the stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1); written from the mod's callers.
package net.minecraft.server.level;

import javax.annotation.Nullable;

/** A loaded chunk, or why it could not be had. */
public final class ChunkResult<T> {
	@Nullable
	private final T value;
	@Nullable
	private final String error;

	private ChunkResult(@Nullable T value, @Nullable String error) {
		this.value = value;
		this.error = error;
	}

	public static <T> ChunkResult<T> of(T value) {
		return new ChunkResult<>(value, null);
	}

	public static <T> ChunkResult<T> error(String error) {
		return new ChunkResult<>(null, error);
	}

	public boolean isSuccess() {
		return error == null;
	}

	@Nullable
	public T orElse(@Nullable T other) {
		return isSuccess() ? value : other;
	}

	@Nullable
	public String getError() {
		return error;
	}
}
