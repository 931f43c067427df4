// Part of the stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1); written from the mod's callers.
package net.minecraft.server;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.annotation.Nullable;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.resources.ResourceLocation;

/** The advancements of the game, read from data/<ns>/advancement/<path>.json on the class path. */
public class ServerAdvancementManager {
	private Map<ResourceLocation, AdvancementHolder> loaded;

	@Nullable
	public AdvancementHolder get(ResourceLocation id) {
		return all().get(id);
	}

	public Collection<AdvancementHolder> getAllAdvancements() {
		return all().values();
	}

	private synchronized Map<ResourceLocation, AdvancementHolder> all() {
		if (loaded == null) {
			loaded = new LinkedHashMap<>();
			ClassPathData.read("advancement", ".json").forEach((id, text) -> loaded.put(id, parse(id, JsonParser.parseString(text).getAsJsonObject())));
		}
		return loaded;
	}

	/**
	 * Only criterion names and the item ids in inventory_changed criteria are kept, unlike
	 * Minecraft, which also reads the parent, display, rewards, requirements and the other item
	 * predicate fields such as count.
	 */
	private static AdvancementHolder parse(ResourceLocation id, JsonObject json) {
		JsonObject criteria = json.getAsJsonObject("criteria");
		Map<String, List<Set<ResourceLocation>>> inventoryChanged = new LinkedHashMap<>();
		for (String name : criteria.keySet()) {
			JsonObject criterion = criteria.getAsJsonObject(name);
			if (!"minecraft:inventory_changed".equals(criterion.get("trigger").getAsString()))
				continue;
			List<Set<ResourceLocation>> tests = new ArrayList<>();
			JsonObject conditions = criterion.getAsJsonObject("conditions");
			if (conditions != null && conditions.has("items")) {
				for (JsonElement predicate : conditions.getAsJsonArray("items")) {
					JsonElement items = predicate.getAsJsonObject().get("items");
					Set<ResourceLocation> ids = new HashSet<>();
					for (JsonElement item : items.isJsonArray() ? items.getAsJsonArray().asList() : List.of(items))
						ids.add(ResourceLocation.parse(item.getAsString()));
					tests.add(ids);
				}
			}
			inventoryChanged.put(name, tests);
		}
		return new AdvancementHolder(id, new ArrayList<>(criteria.keySet()), inventoryChanged);
	}
}
