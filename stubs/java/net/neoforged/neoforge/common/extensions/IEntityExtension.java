// Part of the stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1); written from the mod's callers.
package net.neoforged.neoforge.common.extensions;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Entity;
import net.neoforged.neoforge.capabilities.EntityCapability;

/** NeoForge's additions to Entity: capability lookups. */
public interface IEntityExtension {
	@Nullable
	default <T, C> T getCapability(EntityCapability<T, C> capability, @Nullable C context) {
		return capability.getCapability((Entity) this, context);
	}

	@Nullable
	default <T> T getCapability(EntityCapability<T, Void> capability) {
		return capability.getCapability((Entity) this, null);
	}
}
