// Part of the stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1); written from the mod's callers.
package net.neoforged.neoforge.capabilities;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiFunction;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

/** A capability entities can offer; the first registered provider that matches the entity answers. */
public final class EntityCapability<T, C> {
	private final ResourceLocation name;
	private final List<Provider<T, C>> providers = new ArrayList<>();

	private EntityCapability(ResourceLocation name) {
		this.name = name;
	}

	public static <T, C> EntityCapability<T, C> create(ResourceLocation name, Class<T> typeClass, Class<C> contextClass) {
		return new EntityCapability<>(name);
	}

	public static <T> EntityCapability<T, Void> createVoid(ResourceLocation name, Class<T> typeClass) {
		return new EntityCapability<>(name);
	}

	public ResourceLocation name() {
		return name;
	}

	/** Adds a provider for the entities the test accepts. */
	public void register(Predicate<Entity> applies, BiFunction<Entity, C, ? extends T> provider) {
		providers.add(new Provider<>(applies, provider));
	}

	@Nullable
	public T getCapability(Entity entity, @Nullable C context) {
		for (Provider<T, C> p : providers)
			if (p.applies.test(entity)) {
				T v = p.fn.apply(entity, context);
				if (v != null)
					return v;
			}
		return null;
	}

	private record Provider<T, C>(Predicate<Entity> applies, BiFunction<Entity, C, ? extends T> fn) {
	}
}
