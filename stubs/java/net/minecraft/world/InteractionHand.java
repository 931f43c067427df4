// Part of the stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1); written from the mod's callers.
package net.minecraft.world;

/** The hand that acts. */
public enum InteractionHand {
	MAIN_HAND, OFF_HAND
}
