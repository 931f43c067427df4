// Part of the stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1); written from the mod's callers.
package net.minecraft.network.syncher;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The synced values of one entity, by accessor id. */
public class SynchedEntityData {
	private static final Map<Class<?>, Integer> NEXT_ID = new ConcurrentHashMap<>();
	private final Object owner;
	private final Map<Integer, Object> values;
	private final Map<Integer, EntityDataAccessor<?>> accessors;
	private final Map<Integer, Object> defaults;

	private SynchedEntityData(Object owner, Map<Integer, Object> values, Map<Integer, EntityDataAccessor<?>> accessors) {
		this.owner = owner;
		this.values = values;
		this.accessors = accessors;
		this.defaults = new HashMap<>(values);
	}

	/** The values that differ from their defaults, or null when none do. */
	@javax.annotation.Nullable
	public java.util.List<DataValue<?>> getNonDefaultValues() {
		java.util.List<DataValue<?>> out = new java.util.ArrayList<>();
		values.forEach((id, v) -> {
			if (!java.util.Objects.equals(v, defaults.get(id)))
				out.add(DataValue.of(accessors.get(id), v));
		});
		return out.isEmpty() ? null : out;
	}

	/** One synced value with its id and serializer. */
	public record DataValue<T>(int id, EntityDataSerializer<T> serializer, T value) {
		@SuppressWarnings("unchecked")
		static <T> DataValue<T> of(EntityDataAccessor<T> accessor, Object value) {
			return new DataValue<>(accessor.getId(), accessor.getSerializer(), (T) value);
		}
	}

	/** Gives the next free id of a class, counting on from the ids its superclasses took. */
	public static <T> EntityDataAccessor<T> defineId(Class<?> clazz, EntityDataSerializer<T> serializer) {
		// Ids have no upper limit here, unlike Minecraft, which throws once an id for a class
		// would pass 254.
		synchronized (NEXT_ID) {
			int id = NEXT_ID.computeIfAbsent(clazz, c -> {
				int start = 0;
				for (Class<?> s = c.getSuperclass(); s != null; s = s.getSuperclass())
					if (NEXT_ID.containsKey(s)) {
						start = NEXT_ID.get(s);
						break;
					}
				return start;
			});
			NEXT_ID.put(clazz, id + 1);
			return serializer.createAccessor(id);
		}
	}

	public <T> boolean hasItem(EntityDataAccessor<T> accessor) {
		return values.containsKey(accessor.id());
	}

	@SuppressWarnings("unchecked")
	public <T> T get(EntityDataAccessor<T> accessor) {
		if (!values.containsKey(accessor.id()))
			throw new IllegalArgumentException("Data value id " + accessor.id() + " not defined for " + owner.getClass().getName());
		return (T) values.get(accessor.id());
	}

	public <T> void set(EntityDataAccessor<T> accessor, T value) {
		set(accessor, value, false);
	}

	public <T> void set(EntityDataAccessor<T> accessor, T value, boolean force) {
		if (!values.containsKey(accessor.id()))
			throw new IllegalArgumentException("Data value id " + accessor.id() + " not defined for " + owner.getClass().getName());
		Object old = values.put(accessor.id(), value);
		if ((force || !java.util.Objects.equals(old, value)) && owner instanceof net.minecraft.world.entity.Entity e)
			e.onSyncedDataUpdated(accessor);
	}

	/**
	 * Always false in this stub, unlike Minecraft, where a set that changes a value makes the data
	 * dirty until its dirty values are packed for sending.
	 */
	public boolean isDirty() {
		return false;
	}

	/** Collects the defaults while the entity defines its data. */
	public static class Builder {
		private final Object owner;
		private final Map<Integer, Object> values = new HashMap<>();
		private final Map<Integer, EntityDataAccessor<?>> accessors = new HashMap<>();

		public Builder(Object owner) {
			this.owner = owner;
		}

		public <T> Builder define(EntityDataAccessor<T> accessor, T value) {
			if (values.containsKey(accessor.id()))
				throw new IllegalArgumentException("Duplicate id value for " + accessor.id() + "!");
			values.put(accessor.id(), value);
			accessors.put(accessor.id(), accessor);
			return this;
		}

		public SynchedEntityData build() {
			return new SynchedEntityData(owner, values, accessors);
		}
	}
}
