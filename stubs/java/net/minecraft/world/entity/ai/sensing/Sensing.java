// Part of the stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1); written from the mod's callers.
package net.minecraft.world.entity.ai.sensing;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;

/** Caches, per tick, which entities a mob can see. */
public class Sensing {
	private final Mob mob;
	private final Map<Integer, Boolean> seen = new HashMap<>();

	public Sensing(Mob mob) {
		this.mob = mob;
	}

	public void tick() {
		seen.clear();
	}

	public boolean hasLineOfSight(Entity e) {
		return seen.computeIfAbsent(e.getId(), id -> mob.hasLineOfSight(e));
	}
}
