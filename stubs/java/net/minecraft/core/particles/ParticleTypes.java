// Part of the stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1); written from the mod's callers.
package net.minecraft.core.particles;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;

/** The vanilla particles the mod names, registered under minecraft:<name>. */
public class ParticleTypes {
	public static final SimpleParticleType EXPLOSION = register("explosion");
	public static final SimpleParticleType SMOKE = register("smoke");

	protected static SimpleParticleType register(String id) {
		return Registry.register(BuiltInRegistries.PARTICLE_TYPE, id, new SimpleParticleType(false));
	}
}
