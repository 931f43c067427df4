// Part of the stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1); written from the mod's callers.
package net.minecraft.server.level;

import java.util.Comparator;

/** A kind of chunk ticket: a name, an order on its values and a lifespan in ticks (0 = until removed). */
public final class TicketType<T> {
	private final String name;
	private final Comparator<T> comparator;
	private final long timeout;

	private TicketType(String name, Comparator<T> comparator, long timeout) {
		this.name = name;
		this.comparator = comparator;
		this.timeout = timeout;
	}

	public static <T> TicketType<T> create(String name, Comparator<T> comparator) {
		return new TicketType<>(name, comparator, 0L);
	}

	public static <T> TicketType<T> create(String name, Comparator<T> comparator, int lifespan) {
		return new TicketType<>(name, comparator, lifespan);
	}

	public Comparator<T> getComparator() {
		return comparator;
	}

	public long timeout() {
		return timeout;
	}

	@Override
	public String toString() {
		return name;
	}
}
