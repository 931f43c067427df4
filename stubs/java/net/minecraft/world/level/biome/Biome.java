// Part of the stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1); written from the mod's callers.
package net.minecraft.world.level.biome;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;

/** A biome; the stand-in has one per dimension and no climate. */
public class Biome {
	public static final ResourceKey<Biome> PLAINS = ResourceKey.create(Registries.BIOME, ResourceLocation.withDefaultNamespace("plains"));
	public static final ResourceKey<Biome> NETHER_WASTES = ResourceKey.create(Registries.BIOME, ResourceLocation.withDefaultNamespace("nether_wastes"));
	public static final ResourceKey<Biome> THE_END = ResourceKey.create(Registries.BIOME, ResourceLocation.withDefaultNamespace("the_end"));

	static {
		var registry = net.minecraft.core.registries.BuiltInRegistries.lookup(Registries.BIOME);
		for (ResourceKey<Biome> k : java.util.List.of(PLAINS, NETHER_WASTES, THE_END))
			net.minecraft.core.Registry.register(registry, k, new Biome());
		registry.addToTag(net.minecraft.tags.TagKey.create(Registries.BIOME, ResourceLocation.withDefaultNamespace("is_overworld")), PLAINS.location());
		registry.addToTag(net.minecraft.tags.TagKey.create(Registries.BIOME, ResourceLocation.withDefaultNamespace("is_nether")), NETHER_WASTES.location());
		registry.addToTag(net.minecraft.tags.TagKey.create(Registries.BIOME, ResourceLocation.withDefaultNamespace("is_end")), THE_END.location());
	}

	/** The biome the stand-in gives every position of a dimension. */
	public static ResourceKey<Biome> defaultFor(ResourceKey<Level> dimension) {
		return dimension == Level.NETHER ? NETHER_WASTES : dimension == Level.END ? THE_END : PLAINS;
	}
}
