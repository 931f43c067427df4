// Part of the stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1); written from the mod's callers.
package net.neoforged.neoforge.network.handling;

/** Which thread runs a payload handler. */
public enum HandlerThread {
	MAIN, NETWORK
}
