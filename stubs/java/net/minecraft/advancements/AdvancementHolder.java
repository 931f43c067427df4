// Part of the stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1); written from the mod's callers.
package net.minecraft.advancements;

import java.util.List;

import net.minecraft.resources.ResourceLocation;

/** An advancement by id, with the names of its criteria (from its JSON). */
public record AdvancementHolder(ResourceLocation id, List<String> criteria) {
	public Advancement value() {
		return new Advancement(criteria);
	}

	/** The advancement's data. */
	public record Advancement(List<String> criteria) {
	}
}
