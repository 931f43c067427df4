// Part of the stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1); written from the mod's callers.
package net.minecraft.world.level;

import net.minecraft.world.entity.Entity;

/** Decides whom an explosion damages; by default every entity in its reach. */
public class ExplosionDamageCalculator {
	public boolean shouldDamageEntity(Explosion explosion, Entity entity) {
		return true;
	}
}
