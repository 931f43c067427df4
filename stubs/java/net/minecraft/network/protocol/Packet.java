// Part of the stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1); written from the mod's callers.
package net.minecraft.network.protocol;

/** A vanilla packet; the stand-in sends none over a wire. */
public interface Packet<T> {
}
