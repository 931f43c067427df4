// Part of the stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1); written from the mod's callers.
package net.minecraft.advancements;

import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.resources.ResourceLocation;

/**
 * An advancement by id, with the names of its criteria (from its JSON) and, for each
 * minecraft:inventory_changed criterion, its item tests: each a set of item ids, any of which passes
 * it, and all of which the inventory must pass.
 */
public record AdvancementHolder(ResourceLocation id, List<String> criteria, Map<String, List<Set<ResourceLocation>>> inventoryChanged) {
	public Advancement value() {
		return new Advancement(criteria);
	}

	/** The advancement's data. */
	public record Advancement(List<String> criteria) {
	}
}
