// Part of the stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1); written from the mod's callers.
package net.minecraft.network.codec;

import java.util.function.Function;

/** Writes and reads a value of a payload. */
public interface StreamCodec<B, V> extends StreamDecoder<B, V>, StreamEncoder<B, V> {
	static <B, V> StreamCodec<B, V> of(StreamEncoder<B, V> encoder, StreamDecoder<B, V> decoder) {
		return new StreamCodec<>() {
			@Override
			public V decode(B buffer) {
				return decoder.decode(buffer);
			}

			@Override
			public void encode(B buffer, V value) {
				encoder.encode(buffer, value);
			}
		};
	}

	static <B, V> StreamCodec<B, V> ofMember(StreamMemberEncoder<B, V> encoder, StreamDecoder<B, V> decoder) {
		return of((b, v) -> encoder.encode(v, b), decoder);
	}

	static <B, V> StreamCodec<B, V> unit(V value) {
		// Encoding writes nothing and accepts any value; the game's unit codec throws when the
		// value is not equal to the one given.
		return of((b, v) -> {
		}, b -> value);
	}

	static <B, C, T1> StreamCodec<B, C> composite(StreamCodec<? super B, T1> c1, Function<C, T1> g1, Function<T1, C> f) {
		return of((b, v) -> c1.encode(b, g1.apply(v)), b -> f.apply(c1.decode(b)));
	}

	static <B, C, T1, T2> StreamCodec<B, C> composite(StreamCodec<? super B, T1> c1, Function<C, T1> g1, StreamCodec<? super B, T2> c2, Function<C, T2> g2,
			java.util.function.BiFunction<T1, T2, C> f) {
		return of((b, v) -> {
			c1.encode(b, g1.apply(v));
			c2.encode(b, g2.apply(v));
		}, b -> f.apply(c1.decode(b), c2.decode(b)));
	}

	static <B, C, T1, T2, T3> StreamCodec<B, C> composite(StreamCodec<? super B, T1> c1, Function<C, T1> g1, StreamCodec<? super B, T2> c2, Function<C, T2> g2, StreamCodec<? super B, T3> c3,
			Function<C, T3> g3, Function3<T1, T2, T3, C> f) {
		return of((b, v) -> {
			c1.encode(b, g1.apply(v));
			c2.encode(b, g2.apply(v));
			c3.encode(b, g3.apply(v));
		}, b -> f.apply(c1.decode(b), c2.decode(b), c3.decode(b)));
	}

	static <B, C, T1, T2, T3, T4> StreamCodec<B, C> composite(StreamCodec<? super B, T1> c1, Function<C, T1> g1, StreamCodec<? super B, T2> c2, Function<C, T2> g2, StreamCodec<? super B, T3> c3,
			Function<C, T3> g3, StreamCodec<? super B, T4> c4, Function<C, T4> g4, Function4<T1, T2, T3, T4, C> f) {
		return of((b, v) -> {
			c1.encode(b, g1.apply(v));
			c2.encode(b, g2.apply(v));
			c3.encode(b, g3.apply(v));
			c4.encode(b, g4.apply(v));
		}, b -> f.apply(c1.decode(b), c2.decode(b), c3.decode(b), c4.decode(b)));
	}

	default <O> StreamCodec<B, O> map(Function<? super V, ? extends O> to, Function<? super O, ? extends V> from) {
		StreamCodec<B, V> self = this;
		return of((b, o) -> self.encode(b, from.apply(o)), b -> to.apply(self.decode(b)));
	}

	@SuppressWarnings("unchecked")
	default <S extends B> StreamCodec<S, V> cast() {
		return (StreamCodec<S, V>) this;
	}

	/** A function of three arguments. */
	@FunctionalInterface
	interface Function3<A, B, C, R> {
		R apply(A a, B b, C c);
	}

	/** A function of four arguments. */
	@FunctionalInterface
	interface Function4<A, B, C, D, R> {
		R apply(A a, B b, C c, D d);
	}
}
