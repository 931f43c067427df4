// Part of the stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1); written from the mod's callers.
package net.neoforged.neoforge.common;

/** A way an effect can be cured. */
public record EffectCure(String name) {
	public static EffectCure get(String name) {
		return new EffectCure(name);
	}
}
