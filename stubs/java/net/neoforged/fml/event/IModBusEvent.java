// Part of the stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1); written from the mod's callers.
package net.neoforged.fml.event;

/** Marks the events posted on a mod's own bus. */
public interface IModBusEvent {
}
