// Part of the stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1); written from the mod's callers.
package com.mojang.serialization;

import java.util.Optional;
import java.util.function.Function;

/** A value or an error message. */
public final class DataResult<R> {
	private final R value;
	private final String error;

	private DataResult(R value, String error) {
		this.value = value;
		this.error = error;
	}

	public static <R> DataResult<R> success(R value) {
		return new DataResult<>(value, null);
	}

	public static <R> DataResult<R> error(java.util.function.Supplier<String> message) {
		// The supplier is called at once here; DataFixerUpper's DataResult stores it and calls it
		// only when the message is read.
		return new DataResult<>(null, message.get());
	}

	public Optional<R> result() {
		return error == null ? Optional.ofNullable(value) : Optional.empty();
	}

	public Optional<String> errorMessage() {
		return Optional.ofNullable(error);
	}

	public boolean isSuccess() {
		return error == null;
	}

	public boolean isError() {
		return error != null;
	}

	public <T> DataResult<T> map(Function<? super R, ? extends T> f) {
		return error == null ? success(f.apply(value)) : new DataResult<>(null, error);
	}

	public R getOrThrow() {
		if (error != null)
			throw new IllegalStateException(error);
		return value;
	}
}
