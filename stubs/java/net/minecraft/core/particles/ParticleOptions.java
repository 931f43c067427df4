// Part of the stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1); written from the mod's callers.
package net.minecraft.core.particles;

/** A particle with its options. */
public interface ParticleOptions {
	ParticleType<?> getType();
}
