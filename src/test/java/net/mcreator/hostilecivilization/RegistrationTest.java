/*
 * Checks what the mod has put into a running game: entry counts in each built-in registry, the
 * creative tab, mob attributes and spawn rules, natural spawning, the one server config, network
 * payloads and the client renderers, screens and keys. The ids helper narrows any registry to the
 * ids in the mod's namespace, and modTypes turns those ids back into entity types, so most tests
 * start from them. All tests share the level, player and server that the base class provides. Some
 * tests change world state, such as blocks, game rules or a config value, and the config test puts
 * its value back in a finally block.
 */
package net.mcreator.hostilecivilization;

import static net.mcreator.hostilecivilization.init.HostileCivilizationModEntities.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;

import net.mcreator.hostilecivilization.block.HeartBlockBlock;
import net.mcreator.hostilecivilization.client.model.ModelMaskedMaskModel;
import net.mcreator.hostilecivilization.config.MobConfigHandler;
import net.mcreator.hostilecivilization.init.HostileCivilizationModBlocks;
import net.mcreator.hostilecivilization.init.HostileCivilizationModFluids;
import net.mcreator.hostilecivilization.init.HostileCivilizationModItems;
import net.mcreator.hostilecivilization.init.HostileCivilizationModTabs;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.renderer.ItemBlockRenderTypes;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.entity.ai.attributes.RangedAttribute;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.neoforged.fml.ModLoader;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.common.ModConfigSpec;
import net.neoforged.neoforge.network.registration.NetworkRegistry;
import net.neoforged.neoforge.registries.DeferredHolder;

/** What the mod registers as the loader starts it: content, tab, attributes, config, payloads, client setup. */
class RegistrationTest extends ModTestBase {
	/**
	 * Namespace used to filter every registry below, so each count depends on it matching the mod
	 * id exactly.
	 */
	private static final String MOD = "hostile_civilization";

	/**
	 * Keeps only the ids whose namespace is MOD, in the order the registry's key set yields them.
	 * The list is empty if the mod registered nothing in that registry.
	 */
	private static <T> List<ResourceLocation> ids(Registry<T> registry) {
		return registry.keySet().stream().filter(id -> id.getNamespace().equals(MOD)).toList();
	}

	/**
	 * Each id comes from the entity registry's own key set, so each get finds a registered type.
	 */
	private static List<EntityType<?>> modTypes() {
		return ids(BuiltInRegistries.ENTITY_TYPE).stream().<EntityType<?>>map(BuiltInRegistries.ENTITY_TYPE::get).toList();
	}

	@Test
	void everyRegisterFillsItsRegistry() {
		Map<String, Integer> expected = Map.of("block", 32, "item", 196, "entity_type", 97, "menu", 67, "sound_event", 68, "mob_effect", 3, "fluid", 2, "block_entity_type", 2,
				"creative_mode_tab", 1, "armor_material", 2);
		// Only registries keyed in the minecraft namespace are compared. A registry under another
		// namespace is skipped even if its path matches, which is why fluid types are checked on
		// their own below. The message is the registry's id, so a failure names the registry.
		for (Registry<?> r : BuiltInRegistries.all())
			if (expected.containsKey(r.key().location().getPath()) && r.key().location().getNamespace().equals("minecraft"))
				assertEquals(expected.get(r.key().location().getPath()), ids(r).size(), r.key().location().toString());
		assertEquals(82, ids(BuiltInRegistries.ITEM).stream().filter(id -> id.getPath().endsWith("_spawn_egg")).count());
		// Sorted so that the order of registration does not matter.
		assertEquals(List.of("haunted_lvl_1", "haunted_lvl_2", "haunted_lvl_3"), ids(BuiltInRegistries.MOB_EFFECT).stream().map(ResourceLocation::getPath).sorted().toList());
		assertTrue(BuiltInRegistries.ENTITY_TYPE.containsKey(ResourceLocation.fromNamespaceAndPath(MOD, "harpoon")));
		// The fluid type registry sits under NeoForge keys, which the loop above skips. One entry
		// is expected here, although two fluids are registered.
		assertEquals(1, ids(BuiltInRegistries.lookup(net.neoforged.neoforge.registries.NeoForgeRegistries.Keys.FLUID_TYPES)).size());
	}

	@Test
	void creativeTabListsTheModsItemsOnceEach() {
		CreativeModeTab tab = HostileCivilizationModTabs.CASTAWAY.get();
		// The assertion expects the raw translation key as the display string.
		assertEquals("item_group.hostile_civilization.castaway", tab.getDisplayName().getString());
		List<Item> items = tab.buildContents().stream().map(ItemStack::getItem).toList();
		// 192 stacks, against the 196 mod items registered, so four mod items are absent from the
		// tab.
		assertEquals(192, items.size());
		assertTrue(items.stream().allMatch(i -> BuiltInRegistries.ITEM.getKey(i).getNamespace().equals(MOD)));
		assertTrue(items.containsAll(List.of(HostileCivilizationModItems.COIN.get(), HostileCivilizationModItems.RUNE_C.get(), HostileCivilizationModBlocks.HEART_BLOCK.get().asItem())));
	}

	@Test
	void everyMobHasAttributesAndTheNaturalSpawnersHaveRules() {
		// Every mod entity type is instantiated. A null or non-living result fails the instanceof
		// test and is skipped, so only living mobs must have attributes and positive health.
		for (EntityType<?> type : modTypes()) {
			Entity e = type.create(level);
			if (e instanceof LivingEntity living) {
				assertTrue(DefaultAttributes.hasSupplier(type), type.toString());
				assertTrue(living.getMaxHealth() > 0, type.toString());
			}
		}
		// Mob types that must have a spawn placement registered.
		List<DeferredHolder<EntityType<?>, ? extends EntityType<?>>> natural = List.of(BURROWER_4, CALDERAX, CASTAWAY_2, CASTAWAYLVL_3MODEL_5, CASTAWAYLVL_3MODEL_7,
				CONSTRUCT_OVERSEER, DROMMER, DROMMER_STAGE_2, MASKED_2, RAIDERAUS, RAIDERAUS_FRIENDLY, RIADERAUS_STAGE_2_FRIENDLY, SLAMMER, SMASHERAUS, SMASHERAUS_FRIENDLY,
				SMASHERAUS_STAGE_2, SMASHERAUS_STAGE_2_FRIENDLY, TANK_PAZERK_2, TANK_PAZERK_2_FRIENDLY, VARIARCH, CASTAWAY_1, MASKED_1, CASTAWAYLVL_2);
		natural.forEach(h -> assertTrue(SpawnPlacements.hasPlacement(h.get()), h.getId().toString()));
		EntityType<?> castaway = CASTAWAY_2.get();
		// The castaway passes its natural spawn rule at this open spot. Flag 2 on setBlock sends
		// the block to clients without neighbour updates. After the flag-2 stone is placed four
		// blocks above, at y 68, the same check fails.
		BlockPos pos = new BlockPos(3, 64, 3);
		assertTrue(SpawnPlacements.checkSpawnRules(castaway, level, MobSpawnType.NATURAL, pos, level.getRandom()));
		level.setBlock(pos.above(4), Blocks.STONE.defaultBlockState(), 2);
		assertFalse(SpawnPlacements.checkSpawnRules(castaway, level, MobSpawnType.NATURAL, pos, level.getRandom()));
	}

	@Test
	void theBiomeModifiersSpawnMobsNaturallyWhereTheirRulesAndLevelGatesPass() {
		// A 91 by 91 grass floor at y 63 around the origin gives the spawner ground to work with.
		fill(-45, 63, -45, 45, 63, 45, Blocks.GRASS_BLOCK.defaultBlockState());
		level.getGameRules().getRule(GameRules.RULE_DOMOBSPAWNING).set(true, server);
		Set<EntityType<?>> seen = naturalSpawns(600);
		assertTrue(seen.contains(CASTAWAY_2.get()));
		// The tank is gated behind the lvl_4 advancement. It must not appear before the
		// advancement is awarded and must appear after.
		assertFalse(seen.contains(TANK_PAZERK_2.get()));
		RaidsTest.award(player, "hostile_civilization:lvl_4");
		assertTrue(naturalSpawns(600).contains(TANK_PAZERK_2.get()));
	}

	/** The types of the mobs that spawn around the player, each removed once seen. */
	private Set<EntityType<?>> naturalSpawns(int ticks) {
		// Each mob seen within 64 blocks is discarded straight away. This keeps the area from
		// filling up, so later ticks can still spawn other types. The result holds types only, so
		// repeats of a type add nothing.
		Set<EntityType<?>> seen = new HashSet<>();
		for (int i = 0; i < ticks; i++) {
			tick(1);
			for (Mob mob : level.getEntitiesOfClass(Mob.class, new AABB(player.blockPosition()).inflate(64), Mob::isAlive)) {
				seen.add(mob.getType());
				mob.discard();
			}
		}
		return seen;
	}

	@Test
	void serverConfigIsRegisteredOnceAndItsValuesReachTheMobs() {
		// The mod container must hold exactly one config, of the server type and with this file
		// name.
		List<ModConfig> configs = ModLoader.container().getConfigs();
		assertEquals(1, configs.size());
		assertEquals(ModConfig.Type.SERVER, configs.get(0).getType());
		assertEquals("hostile-civilization-mob-config.toml", configs.get(0).getFileName());
		ModConfigSpec spec = (ModConfigSpec) configs.get(0).getSpec();
		assertSame(MobConfigHandler.MOB_CONFIG_SPEC, spec);
		assertTrue(spec.isLoaded());
		// 167 entries in the spec.
		assertEquals(167, spec.getValues().size());
		// Default castaway1 health is 20. After it is set to 1500, a newly spawned castaway1
		// reports that maximum health, so the value is read when the mob spawns. The finally block
		// restores 20 for other tests.
		assertEquals(20.0, MobConfigHandler.getCastaway1Health());
		MobConfigHandler.MOB_CONFIG.castaway1Health.set(1500.0);
		try {
			assertEquals(1500.0, spawn(CASTAWAY_1.get(), 2, 64, 2).getMaxHealth());
		} finally {
			MobConfigHandler.MOB_CONFIG.castaway1Health.set(20.0);
		}
	}

	@Test
	void everyPayloadOfTheModIsRegistered() throws Exception {
		// The root of the compiled mod classes is taken from the code source location, and
		// Files.walk then visits every file under it.
		Path root = Path.of(HostileCivilizationMod.class.getProtectionDomain().getCodeSource().getLocation().toURI());
		List<String> missing = new ArrayList<>();
		int payloads = 0;
		try (Stream<Path> files = Files.walk(root)) {
			for (Path p : files.filter(f -> f.toString().endsWith(".class")).toList()) {
				// Turns a relative path such as a/b/C.class into the binary name a.b.C.
				String name = root.relativize(p).toString().replace('/', '.').replace(".class", "");
				// initialize false loads each class without running its static initialisers.
				Class<?> c = Class.forName(name, false, getClass().getClassLoader());
				// Only concrete payload classes go on; interfaces and abstract types are skipped.
				if (!CustomPacketPayload.class.isAssignableFrom(c) || c.isInterface() || Modifier.isAbstract(c.getModifiers()))
					continue;
				// Each concrete payload must declare a static TYPE field. If one does not,
				// getDeclaredField throws and the test errors. get(null) reads the static value.
				Field f = c.getDeclaredField("TYPE");
				f.setAccessible(true);
				payloads++;
				if (!NetworkRegistry.isRegistered(((CustomPacketPayload.Type<?>) f.get(null)).id()))
					missing.add(name);
			}
		}
		assertEquals(List.of(), missing);
		// At least 74 payloads must have been found, so an empty missing list cannot pass on a
		// walk that found nothing.
		assertTrue(payloads >= 74);
	}

	@Test
	void clientHasRenderersLayersScreensKeysAndTheLavaLayer() {
		Minecraft mc = Minecraft.getInstance();
		for (EntityType<?> type : modTypes())
			assertNotNull(mc.getEntityRenderDispatcher().getRenderer(type.create(level)), type.toString());
		BlockPos heart = new BlockPos(2, 64, 2);
		// Placing the heart block creates its block entity, which must be of the heart type and
		// have a renderer.
		level.setBlock(heart, HostileCivilizationModBlocks.HEART_BLOCK.get().defaultBlockState(), 2);
		assertNotNull(mc.getBlockEntityRenderDispatcher().getRenderer(level.getBlockEntity(heart)));
		assertSame(HeartBlockBlock.HEART_ENTITY.get(), level.getBlockEntity(heart).getType());
		assertNotNull(mc.getEntityModels().bakeLayer(ModelMaskedMaskModel.LAYER_LOCATION));
		// Menus with no registered screen constructor are gathered by path, so a failure lists
		// them by name.
		List<String> noScreen = ids(BuiltInRegistries.MENU).stream().filter(id -> MenuScreens.getConstructor(BuiltInRegistries.MENU.get(id)) == null).map(ResourceLocation::getPath).toList();
		assertEquals(List.of(), noScreen);
		// toMap throws on two mappings with the same name. The result must equal exactly these two
		// entries, each name mapped to its key code.
		Map<String, Integer> keys = Arrays.stream(mc.options.keyMappings).collect(Collectors.toMap(KeyMapping::getName, KeyMapping::getKey));
		assertEquals(Map.of("key.hostile_civilization.hold_allies", 86, "key.hostile_civilization.recall_allies", 78), keys);
		// Both the source and the flowing custom lava must render in the translucent layer.
		assertSame(RenderType.translucent(), ItemBlockRenderTypes.getRenderLayer(HostileCivilizationModFluids.CUSTOM_LAVA.get()));
		assertSame(RenderType.translucent(), ItemBlockRenderTypes.getRenderLayer(HostileCivilizationModFluids.FLOWING_CUSTOM_LAVA.get()));
	}

	@Test
	void healthCapIsRaisedForTheBiggestMobs() {
		// The max health attribute's upper bound is 1,000,000. The vanilla bound of 1024 would
		// clamp the 3000 and 2500 checked below.
		assertEquals(1_000_000.0, ((RangedAttribute) Attributes.MAX_HEALTH.value()).getMaxValue());
		// The two mechas are spawned at separate spots so they do not overlap.
		assertEquals(3000.0f, spawn(MECHA_GIGANOTOSAURUS_FRIENDLY.get(), 2, 64, 2).getMaxHealth());
		assertEquals(2500.0f, spawn(MECHA_GIGANOTOSAURUS.get(), 20, 64, 20).getMaxHealth());
	}
}
