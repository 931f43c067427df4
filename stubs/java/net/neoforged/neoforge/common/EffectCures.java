// Part of the stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1); written from the mod's callers.
package net.neoforged.neoforge.common;

/** The cures the game applies. */
public final class EffectCures {
	public static final EffectCure MILK = EffectCure.get("milk");
	public static final EffectCure HONEY = EffectCure.get("honey");
	public static final EffectCure PROTECTED_BY_TOTEM = EffectCure.get("protected_by_totem");

	private EffectCures() {
	}
}
