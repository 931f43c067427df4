// Part of the stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1); written from the mod's callers.
package net.minecraft.world.entity.ai.attributes;

import net.minecraft.resources.ResourceLocation;

/** A change to an attribute's value, kept under an id. */
public record AttributeModifier(ResourceLocation id, double amount, Operation operation) {
	public boolean is(ResourceLocation other) {
		return id.equals(other);
	}

	/** How the amount is applied: added, then base-multiplied, then total-multiplied. */
	public enum Operation {
		ADD_VALUE, ADD_MULTIPLIED_BASE, ADD_MULTIPLIED_TOTAL
	}
}
