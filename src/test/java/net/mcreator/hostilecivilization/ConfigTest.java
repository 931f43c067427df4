/*
 * Checks the mod's server config effects in a live level: configured health and damage on join,
 * the boss-spawn switch, persistence and loot pickup for faction mobs, the per-structure castaway
 * cap, and structure set spacing. Each test changes config only through config, which queues a
 * restorer on undo. The AfterEach method runs those restorers, and each one sets its value back to
 * what it held when that call was made. Under JUnit's default per-method lifecycle the list starts
 * empty for each test.
 */
package net.mcreator.hostilecivilization;

import static org.junit.jupiter.api.Assertions.*;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import net.mcreator.hostilecivilization.config.MobConfigHandler;
import net.mcreator.hostilecivilization.config.StructureMobLimiter;
import net.mcreator.hostilecivilization.init.HostileCivilizationModEntities;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.levelgen.structure.StructureSet;
import net.minecraft.world.level.levelgen.structure.placement.RandomSpreadStructurePlacement;
import net.neoforged.neoforge.common.ModConfigSpec;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.EntityJoinLevelEvent;
import net.neoforged.neoforge.event.server.ServerAboutToStartEvent;

/** The server config handlers: stats on join, boss switch, persistence, per-structure caps, structure spacing. */
class ConfigTest extends ModTestBase {
	/**
	 * Restorers in the order the config calls were made; each sets one value back to what it held
	 * at that call.
	 */
	private final List<Runnable> undo = new ArrayList<>();

	@AfterEach
	void undo() {
		undo.forEach(Runnable::run);
	}

	private <T> void config(ModConfigSpec.ConfigValue<T> value, T to) {
		// The value is read before it is set, so the restorer captures the value in force at this
		// call, even if an earlier call in the same test changed it.
		T old = value.get();
		undo.add(() -> value.set(old));
		value.set(to);
	}

	@Test
	void configuredHealthAndDamageApplyOnJoinAndAReloadedMobKeepsItsWounds() {
		config(MobConfigHandler.MOB_CONFIG.castaway3Health, 40.0);
		config(MobConfigHandler.MOB_CONFIG.castaway3Damage, 9.0);
		var mob = spawn(HostileCivilizationModEntities.CASTAWAY_3.get(), 4.5, 64, 4.5);
		assertEquals(40, mob.getMaxHealth());
		assertEquals(40, mob.getHealth());
		assertEquals(9, mob.getAttribute(Attributes.ATTACK_DAMAGE).getBaseValue());
		// The mob is wounded to 12 and saved, then damage is changed, so the reload can tell a
		// re-applied config value (11) from the saved one (9).
		mob.setHealth(12);
		CompoundTag saved = new CompoundTag();
		mob.save(saved);
		config(MobConfigHandler.MOB_CONFIG.castaway3Damage, 11.0);
		// The identity callback loads the entity without adding it to the level, so the join event
		// is posted by hand with the loaded-from-disk flag set.
		var loaded = (LivingEntity) EntityType.loadEntityRecursive(saved, level, e -> e);
		NeoForge.EVENT_BUS.post(new EntityJoinLevelEvent(loaded, level, true));
		// Saved health 12 must survive the join while damage follows the current config value of
		// 11, so joining re-applies stats without healing a reloaded mob.
		assertEquals(12, loaded.getHealth());
		assertEquals(11, loaded.getAttribute(Attributes.ATTACK_DAMAGE).getBaseValue());
	}

	@Test
	void withBossSpawnOffABossNeverJoins() {
		config(MobConfigHandler.MOB_CONFIG.enableBossSpawn, false);
		Mob boss = HostileCivilizationModEntities.SMASHERAUS.get().create(level);
		boss.moveTo(4.5, 64, 4.5);
		// A refused addFreshEntity returns false and leaves the boss marked removed; the plain
		// troop after it shows ordinary mobs still join.
		assertFalse(level.addFreshEntity(boss));
		assertTrue(boss.isRemoved());
		Mob troop = HostileCivilizationModEntities.CASTAWAY_3.get().create(level);
		troop.moveTo(4.5, 64, 4.5);
		assertTrue(level.addFreshEntity(troop));
	}

	@Test
	void factionMobsBecomePersistentAndStopPickingUpLoot() {
		Mob mob = HostileCivilizationModEntities.MASKED_3.get().create(level);
		mob.moveTo(4.5, 64, 4.5);
		// Loot pickup is switched on before the mob joins, so the assertion shows that joining
		// turns it off.
		mob.setCanPickUpLoot(true);
		level.addFreshEntity(mob);
		assertTrue(mob.isPersistenceRequired());
		assertFalse(mob.canPickUpLoot());
	}

	@Test
	void limiterDiscardsStructureCastawaysBeyondTheCapFarthestFirst() throws ReflectiveOperationException {
		config(MobConfigHandler.MOB_CONFIG.enableMobLimiting, true);
		config(MobConfigHandler.MOB_CONFIG.maxCastawayPerStructure, 2);
		// Three castaways on the x axis, 2 and 10 blocks from the first; with a cap of 2, the one
		// at x 50.5, farthest away, is the one expected to go, while the castaway at x 3.5 is
		// expected to stay.
		var seed = spawn(HostileCivilizationModEntities.CASTAWAY_3.get(), 40.5, 64, 0.5);
		var near = spawn(HostileCivilizationModEntities.CASTAWAY_3.get(), 42.5, 64, 0.5);
		var farthest = spawn(HostileCivilizationModEntities.CASTAWAY_3.get(), 50.5, 64, 0.5);
		var byPlayer = spawn(HostileCivilizationModEntities.CASTAWAY_3.get(), 3.5, 64, 0.5);
		// tickCounter is a private static field, hence setInt on null; setting it to 599 makes the
		// limiter's pass run on the single tick that follows, as the assertions right after
		// require.
		Field counter = StructureMobLimiter.class.getDeclaredField("tickCounter");
		counter.setAccessible(true);
		counter.setInt(null, 599);
		tick(1);
		assertFalse(seed.isRemoved());
		assertFalse(near.isRemoved());
		assertTrue(farthest.isRemoved());
		assertFalse(byPlayer.isRemoved());
	}

	@Test
	void customSpacingRescalesModStructureSetsAndKeepsSpacingAboveSeparation() {
		config(MobConfigHandler.MOB_CONFIG.enableCustomSpacing, true);
		config(MobConfigHandler.MOB_CONFIG.spacingMultiplier, 5.0);
		// Two test sets are registered under the mod namespace and one under minecraft; only the
		// mod's sets are expected to be rescaled.
		Registry<StructureSet> sets = BuiltInRegistries.lookup(Registries.STRUCTURE_SET);
		var wide = new RandomSpreadStructurePlacement(80, 30);
		var tight = new RandomSpreadStructurePlacement(6, 5);
		var foreign = new RandomSpreadStructurePlacement(80, 30);
		Registry.register(sets, ResourceLocation.fromNamespaceAndPath("hostile_civilization", "t7_wide"), new StructureSet(List.of(), wide));
		Registry.register(sets, ResourceLocation.fromNamespaceAndPath("hostile_civilization", "t7_tight"), new StructureSet(List.of(), tight));
		Registry.register(sets, ResourceLocation.fromNamespaceAndPath("minecraft", "t7_foreign"), new StructureSet(List.of(), foreign));
		// The spacing handler listens for server start, so the event is posted by hand after the
		// sets exist.
		NeoForge.EVENT_BUS.post(new ServerAboutToStartEvent(server));
		// With multiplier 5, the 80/30 set is expected to become spacing 13 and separation 5. The
		// tight 6/5 set only has to keep spacing above separation, which random spread placement
		// requires.
		assertEquals(List.of(13, 5), List.of(wide.spacing(), wide.separation()));
		assertTrue(tight.spacing() > tight.separation(), tight.spacing() + " / " + tight.separation());
		assertEquals(List.of(80, 30), List.of(foreign.spacing(), foreign.separation()));
	}
}
