// Part of the stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1); written from the mod's callers.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.ClassPathData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.TagKey;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.AABB;

/**
 * Natural spawning, plainly: the neoforge:add_spawns biome modifiers on the class path give the
 * entries. Each tick, near each player, a spot 24 to 45 blocks away in a loaded chunk is picked and
 * an entry of the spot's biome by weight; while its category is under its cap around the player,
 * the mobs spawn there if the type's spawn rules pass for MobSpawnType.NATURAL.
 */
public final class NaturalSpawner {
	private static List<Entry> entries;

	private NaturalSpawner() {
	}

	/** One spawner of a biome modifier. */
	private record Entry(String biomes, EntityType<?> type, int weight, int minCount, int maxCount) {
	}

	public static void spawnAroundPlayers(ServerLevel level) {
		if (!level.getGameRules().getBoolean(GameRules.RULE_DOMOBSPAWNING))
			return;
		RandomSource random = level.getRandom();
		for (ServerPlayer player : level.players()) {
			int dx = random.nextInt(65) - 32, dz = random.nextInt(65) - 32;
			int x = player.blockPosition().getX() + dx, z = player.blockPosition().getZ() + dz;
			if (dx * dx + dz * dz < 24 * 24 || !level.hasChunk(x >> 4, z >> 4))
				continue;
			Entry entry = pick(level.getBiome(new BlockPos(x, player.blockPosition().getY(), z)), random);
			if (entry == null || level.getEntitiesOfClass(Mob.class, new AABB(player.blockPosition()).inflate(128), m -> m.getType().getCategory() == entry.type().getCategory())
					.size() >= entry.type().getCategory().getMaxInstancesPerChunk())
				continue;
			SpawnPlacements.Data placement = SpawnPlacements.get(entry.type());
			BlockPos pos = new BlockPos(x, level.getHeight(placement == null ? Heightmap.Types.MOTION_BLOCKING_NO_LEAVES : placement.heightmap(), x, z), z);
			for (int n = entry.minCount() + random.nextInt(entry.maxCount() - entry.minCount() + 1); n > 0; n--)
				if (SpawnPlacements.checkSpawnRules(entry.type(), level, MobSpawnType.NATURAL, pos, random))
					entry.type().spawn(level, pos, MobSpawnType.NATURAL);
		}
	}

	/** An entry of the biome, picked by weight; null when the biome has none. */
	private static Entry pick(Holder<Biome> biome, RandomSource random) {
		List<Entry> here = entries().stream().filter(e -> inBiomes(biome, e.biomes())).toList();
		int total = here.stream().mapToInt(Entry::weight).sum();
		int roll = total > 0 ? random.nextInt(total) : 0;
		for (Entry e : here) {
			roll -= e.weight();
			if (roll < 0)
				return e;
		}
		return null;
	}

	private static boolean inBiomes(Holder<Biome> biome, String biomes) {
		return biomes.startsWith("#") ? biome.is(TagKey.create(Registries.BIOME, ResourceLocation.parse(biomes.substring(1)))) : biome.is(ResourceLocation.parse(biomes));
	}

	private static synchronized List<Entry> entries() {
		if (entries == null) {
			entries = new ArrayList<>();
			for (String text : ClassPathData.read("neoforge/biome_modifier", ".json").values()) {
				JsonObject modifier = JsonParser.parseString(text).getAsJsonObject();
				if (!"neoforge:add_spawns".equals(modifier.get("type").getAsString()))
					continue;
				JsonElement spawners = modifier.get("spawners");
				for (JsonElement s : spawners.isJsonArray() ? spawners.getAsJsonArray().asList() : List.of(spawners)) {
					JsonObject spawner = s.getAsJsonObject();
					entries.add(new Entry(modifier.get("biomes").getAsString(), BuiltInRegistries.ENTITY_TYPE.get(ResourceLocation.parse(spawner.get("type").getAsString())),
							spawner.get("weight").getAsInt(), spawner.get("minCount").getAsInt(), spawner.get("maxCount").getAsInt()));
				}
			}
		}
		return entries;
	}
}
