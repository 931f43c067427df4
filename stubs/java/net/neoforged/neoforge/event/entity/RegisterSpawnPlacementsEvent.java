// Part of the stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1); written from the mod's callers.
package net.neoforged.neoforge.event.entity;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.SpawnPlacementType;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.level.levelgen.Heightmap;
import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

/** Fired on the mod bus so mods give their mob types natural spawn rules. */
public class RegisterSpawnPlacementsEvent extends Event implements IModBusEvent {
	/**
	 * Sets a type's rule. REPLACE sets it; AND and OR combine it with a rule already there (with none
	 * there, it is set).
	 */
	@SuppressWarnings("unchecked")
	public <T extends Entity> void register(EntityType<T> type, SpawnPlacementType placement, Heightmap.Types heightmap, SpawnPlacements.SpawnPredicate<T> predicate, Operation operation) {
		SpawnPlacements.Data old = SpawnPlacements.get(type);
		SpawnPlacements.SpawnPredicate<T> combined = predicate;
		if (old != null && operation != Operation.REPLACE) {
			SpawnPlacements.SpawnPredicate<T> prev = (SpawnPlacements.SpawnPredicate<T>) old.predicate();
			combined = operation == Operation.AND ? (t, l, r, p, rnd) -> prev.test(t, l, r, p, rnd) && predicate.test(t, l, r, p, rnd)
					: (t, l, r, p, rnd) -> prev.test(t, l, r, p, rnd) || predicate.test(t, l, r, p, rnd);
		}
		SpawnPlacements.register(type, placement, heightmap, combined);
	}

	public enum Operation {
		REPLACE, OR, AND
	}
}
