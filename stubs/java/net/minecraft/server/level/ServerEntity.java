// Part of the stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1); written from the mod's callers.
package net.minecraft.server.level;

import java.util.function.Consumer;

import net.minecraft.network.protocol.Packet;
import net.minecraft.world.entity.Entity;

/** The server's tracking of one entity for the clients (the stand-in sends nothing on its own). */
public class ServerEntity {
	private final Entity entity;

	public ServerEntity(ServerLevel level, Entity entity, int updateInterval, boolean trackDelta, Consumer<Packet<?>> broadcast) {
		this.entity = entity;
	}

	public Entity getEntity() {
		return entity;
	}
}
