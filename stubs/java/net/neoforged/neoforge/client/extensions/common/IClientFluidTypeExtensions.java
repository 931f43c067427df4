// Part of the stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1); written from the mod's callers.
package net.neoforged.neoforge.client.extensions.common;

import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.fluids.FluidType;

/** Client-side extras of a fluid type: its still and flowing textures. */
public interface IClientFluidTypeExtensions {
	/** The extensions registered for a fluid type, or null. */
	static IClientFluidTypeExtensions of(FluidType type) {
		return RegisterClientExtensionsEvent.FLUID_TYPES.get(type);
	}

	/** The still texture; none unless the fluid's extensions give one. */
	default ResourceLocation getStillTexture() {
		return null;
	}

	default ResourceLocation getFlowingTexture() {
		return null;
	}
}
