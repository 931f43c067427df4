// Part of the stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1); written from the mod's callers.
package net.minecraft.world.level;

/** Decides how much an explosion damages; the stand-in uses the defaults. */
public class ExplosionDamageCalculator {
}
