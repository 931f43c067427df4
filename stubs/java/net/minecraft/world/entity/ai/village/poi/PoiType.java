// Part of the stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1); written from the mod's callers.
package net.minecraft.world.entity.ai.village.poi;

import java.util.Set;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockState;

/** A kind of point of interest: the blocks (by id) that are one. */
public record PoiType(Set<ResourceLocation> blocks) {
	public boolean is(BlockState state) {
		return blocks.contains(BuiltInRegistries.BLOCK.getKey(state.getBlock()));
	}
}
