// Part of the stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1); written from the mod's callers.
package net.minecraft.world.phys.shapes;

import net.minecraft.world.entity.Entity;

/** Who asks for a collision shape. */
public interface CollisionContext {
	static CollisionContext empty() {
		return new CollisionContext() {
		};
	}

	static CollisionContext of(Entity entity) {
		return empty();
	}
}
