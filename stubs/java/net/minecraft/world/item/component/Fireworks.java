// Part of the stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1); written from the mod's callers.
package net.minecraft.world.item.component;

import java.util.List;

/** A firework rocket's flight duration and bursts. */
public record Fireworks(int flightDuration, List<FireworkExplosion> explosions) {
}
