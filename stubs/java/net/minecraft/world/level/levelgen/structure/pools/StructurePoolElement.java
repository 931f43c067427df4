// Part of the stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1); written from the mod's callers.
package net.minecraft.world.level.levelgen.structure.pools;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.annotation.Nullable;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;

import net.minecraft.resources.ResourceLocation;

/** An element of a template pool: a single template (by location) or nothing. */
public class StructurePoolElement {
	/** Encodes an element as {element_type, location?}. */
	public static final Codec<StructurePoolElement> CODEC = new Codec<>() {
		@Override
		public <T> DataResult<T> encodeStart(DynamicOps<T> ops, StructurePoolElement e) {
			Map<String, T> map = new LinkedHashMap<>();
			map.put("element_type", ops.createString(e.location == null ? "minecraft:empty_pool_element" : "minecraft:single_pool_element"));
			if (e.location != null)
				map.put("location", ops.createString(e.location.toString()));
			return DataResult.success(ops.createMap(map));
		}
	};
	@Nullable
	private final ResourceLocation location;

	public StructurePoolElement(@Nullable ResourceLocation location) {
		this.location = location;
	}
}
