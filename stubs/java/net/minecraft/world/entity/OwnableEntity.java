// Part of the stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1); written from the mod's callers.
package net.minecraft.world.entity;

import java.util.UUID;

import javax.annotation.Nullable;

/** An entity that has an owner. */
public interface OwnableEntity {
	@Nullable
	UUID getOwnerUUID();

	@Nullable
	Entity getOwner();
}
