// Part of the stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1); written from the mod's callers.
package net.minecraft.network.protocol.game;

import net.minecraft.network.protocol.Packet;
import net.minecraft.server.level.ServerEntity;
import net.minecraft.world.entity.Entity;

/** Tells clients an entity appeared (not sent over a wire in the stand-in). */
public record ClientboundAddEntityPacket(int id, java.util.UUID uuid, double x, double y, double z, net.minecraft.world.entity.EntityType<?> type) implements Packet<ClientGamePacketListener> {
	public ClientboundAddEntityPacket(Entity entity, ServerEntity serverEntity) {
		this(entity.getId(), entity.getUUID(), entity.getX(), entity.getY(), entity.getZ(), entity.getType());
	}
}
