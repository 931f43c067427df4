// Part of the stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1); written from the mod's callers.
package net.minecraft.world.level.block.state.properties;

/** Whether a chest is single or one half of a double chest. */
public enum ChestType {
	SINGLE, LEFT, RIGHT
}
