// Part of the stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1); written from the mod's callers.
package net.minecraft.world.entity.ai.village.poi;

import java.util.HashSet;
import java.util.Optional;
import java.util.Set;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockState;

/** The village points of interest, registered under minecraft:<name>: beds are homes, job blocks are workplaces, the bell is the meeting point. */
public final class PoiTypes {
	private static final ResourceKey<Registry<PoiType>> KEY = ResourceKey.createRegistryKey(ResourceLocation.withDefaultNamespace("point_of_interest_type"));
	private static final Registry<PoiType> REGISTRY = BuiltInRegistries.lookup(KEY);
	public static final ResourceKey<PoiType> ARMORER = register("armorer", "blast_furnace");
	public static final ResourceKey<PoiType> BUTCHER = register("butcher", "smoker");
	public static final ResourceKey<PoiType> CARTOGRAPHER = register("cartographer", "cartography_table");
	public static final ResourceKey<PoiType> CLERIC = register("cleric", "brewing_stand");
	public static final ResourceKey<PoiType> FARMER = register("farmer", "composter");
	public static final ResourceKey<PoiType> FISHERMAN = register("fisherman", "barrel");
	public static final ResourceKey<PoiType> FLETCHER = register("fletcher", "fletching_table");
	public static final ResourceKey<PoiType> LEATHERWORKER = register("leatherworker", "cauldron", "water_cauldron", "lava_cauldron", "powder_snow_cauldron");
	public static final ResourceKey<PoiType> LIBRARIAN = register("librarian", "lectern");
	public static final ResourceKey<PoiType> MASON = register("mason", "stonecutter");
	public static final ResourceKey<PoiType> SHEPHERD = register("shepherd", "loom");
	public static final ResourceKey<PoiType> TOOLSMITH = register("toolsmith", "smithing_table");
	public static final ResourceKey<PoiType> WEAPONSMITH = register("weaponsmith", "grindstone");
	/**
	 * Vanilla counts only the head half of a bed as a home; this stub matches by block id, so both
	 * halves match.
	 */
	public static final ResourceKey<PoiType> HOME = register("home", "white_bed", "orange_bed", "magenta_bed", "light_blue_bed", "yellow_bed", "lime_bed", "pink_bed", "gray_bed",
			"light_gray_bed", "cyan_bed", "purple_bed", "blue_bed", "brown_bed", "green_bed", "red_bed", "black_bed");
	public static final ResourceKey<PoiType> MEETING = register("meeting", "bell");

	private PoiTypes() {
	}

	private static ResourceKey<PoiType> register(String name, String... blocks) {
		Set<ResourceLocation> ids = new HashSet<>();
		for (String b : blocks)
			ids.add(ResourceLocation.withDefaultNamespace(b));
		Registry.register(REGISTRY, name, new PoiType(ids));
		return ResourceKey.create(KEY, ResourceLocation.withDefaultNamespace(name));
	}

	/** The point of interest a block state is, if any. */
	public static Optional<Holder<PoiType>> forState(BlockState state) {
		// Only the types above are searched, so beehives, bee nests, nether portals, lodestones
		// and lightning rods, points of interest in vanilla, give empty here.
		for (Holder.Reference<PoiType> h : REGISTRY.holders().toList())
			if (h.value().is(state))
				return Optional.of(h);
		return Optional.empty();
	}
}
