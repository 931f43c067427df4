/*
 * Tests the beacon, End, village and wither raids by reaching into each raid class's private
 * static fields and methods through reflection. The tests tick the server and check chat messages,
 * entities, blocks, inventories and advancements. All raid state is static and so shared by every
 * test, which is why noRaid runs before and after each one. It clears the mod's work queue, resets
 * every raid, zeroes the cooldowns and puts fresh saved status records in the overworld data
 * store. Many tests skip the slow early stages by writing a wave number and timing fields
 * directly, so the next tick acts as if that wave were due or finished.
 */
package net.mcreator.hostilecivilization;

import static org.junit.jupiter.api.Assertions.*;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Collection;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import net.mcreator.hostilecivilization.entity.Castawaylvl2model12Entity;
import net.mcreator.hostilecivilization.entity.DrommerEntity;
import net.mcreator.hostilecivilization.init.HostileCivilizationModEntities;
import net.mcreator.hostilecivilization.init.HostileCivilizationModItems;
import net.mcreator.hostilecivilization.world.inventory.FlashbangguiMenu;
import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.boss.wither.WitherBoss;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.item.PrimedTnt;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.projectile.ThrownPotion;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

/** The raids: beacon, End, village and wither. */
class RaidsTest extends ModTestBase {
	/**
	 * Top centre of the four-layer iron pyramid that beaconArena builds.
	 */
	private static final BlockPos BEACON = new BlockPos(3, 64, 3);

	/**
	 * Running both before and after keeps one test's raid from leaking into the next test, or into
	 * other test classes that share the server.
	 */
	@BeforeEach
	@AfterEach
	void noRaid() {
		((Collection<?>) get(HostileCivilizationMod.class, "workQueue")).clear();
		call(BeaconRaid.class, "resetRaid");
		set(BeaconRaid.class, "raidGlobalCooldownEndTime", 0L);
		call(RaidEnd.class, "resetEndRaid");
		call(RaidSimple.class, "resetRaid");
		set(RaidSimple.class, "raidGlobalCooldownEndTime", 0L);
		set(RaidSimple.class, "lastRaidCheckTime", System.currentTimeMillis());
		call(WitherRaid.class, "resetRaid");
		var data = server.overworld().getDataStorage();
		// New status records clear any "raid has occurred" flag saved by an earlier test, since
		// that flag blocks later raids.
		data.set("hostile_civilization_beacon_raid_status", new BeaconRaid.BeaconRaidStatusData());
		data.set("hostile_civilization_raid_status", new RaidEnd.RaidStatusData());
		data.set("hostile_civilization_wither_raid_status", new WitherRaid.WitherRaidStatusData());
	}

	// --- beacon raid ---

	@Test
	void beaconRaidStartsForItsDefenderAndSendsTheFirstWave() {
		beaconArena();
		award(player, "minecraft:nether/create_beacon");
		assertTrue(raidAfterChecks(BeaconRaid.class, 40));
		assertEquals(BEACON, get(BeaconRaid.class, "beaconPos"));
		assertHeard(player, "Get ready for the raid!");
		// After 200 ticks the raid is announced but nothing has spawned yet. The first 10
		// Castaways arrive 200 ticks later.
		tick(200);
		assertHeard(player, "Castaways are attacking your beacon!");
		assertEquals(0, mobs(level, 60).size());
		tick(200);
		assertHeard(player, "10 Castaways incoming!");
		assertEquals(10, mobs(level, 60).size());
	}

	@Test
	void noBeaconRaidWithoutTheAdvancement() {
		beaconArena();
		assertFalse(raidAfterChecks(BeaconRaid.class, 20));
	}

	@Test
	void beaconAndPyramidCannotBeBrokenOrBlownUpDuringTheRaid() {
		beaconArena();
		BeaconRaid.startBeaconRaid(level, BEACON, player.getUUID());
		// Both the beacon and the iron block under it and one step east refuse to break while the
		// raid runs.
		assertFalse(player.gameMode.destroyBlock(BEACON));
		assertFalse(player.gameMode.destroyBlock(BEACON.below().east()));
		assertHeard(player, "You cannot break the beacon pyramid during the raid!");
		// The defender is made invulnerable so the blast cannot kill him, because his death
		// destroys the beacon, as the next test shows.
		player.getAbilities().invulnerable = true;
		// The blast is two blocks north of the beacon. Stone at (3, 63, 1) lies just outside the
		// top iron layer and is destroyed, which proves the blast reached the protected blocks
		// nearby.
		level.explode(null, 3.5, 64.5, 1.5, 4, Level.ExplosionInteraction.TNT);
		assertTrue(level.getBlockState(BEACON).is(Blocks.BEACON));
		assertTrue(level.getBlockState(BEACON.below().north()).is(Blocks.IRON_BLOCK));
		assertTrue(level.getBlockState(new BlockPos(3, 63, 1)).isAir());
	}

	@Test
	void defenderDeathDestroysTheBeaconAndEndsTheRaidForGood() {
		beaconArena();
		BeaconRaid.startBeaconRaid(level, BEACON, player.getUUID());
		kill(player);
		assertTrue(level.getBlockState(BEACON).isAir());
		// BEACON.below(4).west(4) is (-1, 60, 3), on the west edge of the 9 by 9 bottom layer, so
		// the whole pyramid is gone and not only the beacon.
		assertTrue(level.getBlockState(BEACON.below(4).west(4)).isAir());
		assertHeard(player, "The Castaways destroyed your beacon!");
		// Starting the raid again at the same spot leaves it inactive.
		BeaconRaid.startBeaconRaid(level, BEACON, player.getUUID());
		assertFalse((boolean) get(BeaconRaid.class, "raidActive"));
	}

	@Test
	void secondWaveClearedBringsPoisonRainThenWaveFour() {
		beaconArena();
		BeaconRaid.startBeaconRaid(level, BEACON, player.getUUID());
		// Pretends wave 2 was sent long ago and no mob of it is alive, so the next ticks treat it
		// as cleared.
		beaconWave(2);
		tick(2);
		assertHeard(player, "WARNING! POISON RAIN!");
		// 250 potions are counted within 30 blocks across and 70 blocks up and down of the beacon.
		assertEquals(250, level.getEntitiesOfClass(ThrownPotion.class, new AABB(BEACON).inflate(30, 70, 30)).size());
		tick(200);
		assertHeard(player, "31 Castaways incoming!");
		assertEquals(31, level.getEntitiesOfClass(Castawaylvl2model12Entity.class, new AABB(BEACON).inflate(45)).size());
	}

	@Test
	void clearingTheSixthWaveDropsABeaconReward() {
		beaconArena();
		BeaconRaid.startBeaconRaid(level, BEACON, player.getUUID());
		beaconWave(6);
		tick(1);
		assertHeard(player, "Your beacon is safe!");
		// One beacon item lies within 10 blocks of (0, 64, 0).
		assertEquals(1, items(level, Items.BEACON));
		assertFalse((boolean) get(BeaconRaid.class, "raidActive"));
		// A raid that ended in victory cannot be started again.
		BeaconRaid.startBeaconRaid(level, BEACON, player.getUUID());
		assertFalse((boolean) get(BeaconRaid.class, "raidActive"));
	}

	private void beaconArena() {
		// A 91 by 91 stone floor at y = 63 gives the spawned waves room around the beacon.
		fill(-45, 63, -45, 45, 63, 45, Blocks.STONE.defaultBlockState());
		// Layer l sits at y = 64 - l and spans (2l + 1) blocks across. For example, l = 1 gives 3
		// by 3 at y = 63 and l = 4 gives 9 by 9 at y = 60.
		for (int l = 1; l <= 4; l++)
			fill(3 - l, 64 - l, 3 - l, 3 + l, 64 - l, 3 + l, Blocks.IRON_BLOCK.defaultBlockState());
		level.setBlock(BEACON, Blocks.BEACON.defaultBlockState(), 3);
	}

	/**
	 * A spawn time of 0 puts the last spawn far in the past, so the wait before the next wave is
	 * already over.
	 */
	private static void beaconWave(int wave) {
		set(BeaconRaid.class, "raidWave", wave);
		set(BeaconRaid.class, "firstWaveSpawned", true);
		set(BeaconRaid.class, "lastWaveSpawnTime", 0L);
	}

	// --- End raid ---

	@Test
	void elytraPickedUpHighInTheEndSpringsTheTrapAndTheMaskedArmy() {
		ServerLevel end = server.getLevel(Level.END);
		// A 41 by 41 End stone floor at y = 60, under where the player stands at y = 61.
		floor(end, 20, Blocks.END_STONE.defaultBlockState());
		// The elytra pickup is what triggers the trap: the player is blinded, sees the flash menu,
		// and loses the elytra.
		pickUpElytra(end);
		assertTrue(player.hasEffect(MobEffects.BLINDNESS));
		assertInstanceOf(FlashbangguiMenu.class, player.containerMenu);
		assertHeard(player, "TRAP! FLASHBANG!");
		assertEquals(0, player.getInventory().countItem(Items.ELYTRA));
		tick(100);
		assertHeard(player, "You have been summoned to the arena!");
		// After 100 ticks the player is moved to the arena and the flash menu has closed, leaving
		// the player's own inventory menu open.
		assertSame(player.inventoryMenu, player.containerMenu);
		tick(60);
		assertHeard(player, "20 Masked incoming!");
		assertEquals(20, mobs(end, 40).size());
	}

	@Test
	void anElytraIsKeptWhenNoEndRaidStarts() {
		ServerLevel end = server.getLevel(Level.END);
		// A lone End stone block gives the arena search nowhere to build, so the raid does not
		// start and the elytra stays with the player.
		end.setBlock(new BlockPos(0, 60, 0), Blocks.END_STONE.defaultBlockState(), 3);
		pickUpElytra(end);
		tick(100);
		assertHeard(player, "No safe place found for arena!");
		assertEquals(1, player.getInventory().countItem(Items.ELYTRA));
		set(RaidEnd.class, "endRaidActive", true);
		player.getReceivedMessages().clear();
		pickUpElytra(end);
		assertEquals(2, player.getInventory().countItem(Items.ELYTRA));
		assertFalse(heard(player, "TRAP! FLASHBANG!"));
	}

	@Test
	void aSecondQueuedEndRaidStartGivesItsElytraBack() {
		ServerLevel end = server.getLevel(Level.END);
		floor(end, 20, Blocks.END_STONE.defaultBlockState());
		pickUpElytra(end);
		// Two pickups on back-to-back ticks queue two starts, but only one raid runs and the
		// second elytra comes back, leaving one in the inventory.
		pickUpElytra(end);
		tick(100);
		assertTrue((boolean) get(RaidEnd.class, "endRaidActive"));
		assertEquals(1, player.getInventory().countItem(Items.ELYTRA));
	}

	@Test
	void fourthEndWaveIsALightningStormThenTheDrommersCome() {
		ServerLevel end = server.getLevel(Level.END);
		floor(end, 30, Blocks.END_STONE.defaultBlockState());
		endRaid(end, 4);
		// Invulnerable so the lightning cannot kill him before the Drommers come.
		player.getAbilities().invulnerable = true;
		// endRaid stamped the last spawn as now, so the storm waits for the wave delay.
		tick(200);
		assertHeard(player, "LIGHTNING STORM!");
		tick(30);
		assertFalse(end.getEntitiesOfClass(LightningBolt.class, new AABB(player.blockPosition()).inflate(80)).isEmpty());
		tick(40);
		assertHeard(player, "DROMMER IS COMING!");
		assertEquals(3, end.getEntitiesOfClass(DrommerEntity.class, new AABB(player.blockPosition()).inflate(40)).size());
	}

	@Test
	void thirdEndWaveRainsTntOnTheArena() {
		ServerLevel end = server.getLevel(Level.END);
		floor(end, 10, Blocks.END_STONE.defaultBlockState());
		endRaid(end, 3);
		tick(1);
		assertHeard(player, "200 TNT FALLING FROM THE SKY!");
		// The 200 TNT are counted within 60 blocks across and 80 blocks up and down of the arena
		// centre.
		assertEquals(200, end.getEntitiesOfClass(PrimedTnt.class, new AABB(0, 60, 0, 1, 61, 1).inflate(60, 80, 60)).size());
	}

	@Test
	void survivingTheEndRaidGivesTheElytraBackWithARewardOnce() {
		ServerLevel end = server.getLevel(Level.END);
		floor(end, 10, Blocks.END_STONE.defaultBlockState());
		endRaid(end, 5);
		set(RaidEnd.class, "lastWaveSpawnTime", 0L);
		tick(1);
		assertHeard(player, "The Elytra is yours!");
		assertEquals(1, player.getInventory().countItem(Items.ELYTRA));
		assertEquals(10, player.getInventory().countItem(Items.NETHERITE_INGOT));
		assertEquals(1, player.getInventory().countItem(Items.TOTEM_OF_UNDYING));
		// Once the raid is won, a new elytra is kept, so the inventory holds two.
		pickUpElytra(end);
		assertEquals(2, player.getInventory().countItem(Items.ELYTRA));
	}

	@Test
	void leavingTheEndLosesTheEndRaid() {
		ServerLevel end = server.getLevel(Level.END);
		floor(end, 10, Blocks.END_STONE.defaultBlockState());
		endRaid(end, 1);
		// Leaving the End mid-raid counts as an escape. The raid ends as a defeat and is recorded
		// as having occurred.
		player.teleportTo(level, 0.5, 64, 0.5, 0, 0);
		tick(1);
		assertHeard(player, "DEFEAT - ESCAPE!");
		assertFalse((boolean) get(RaidEnd.class, "endRaidActive"));
		assertTrue(((RaidEnd.RaidStatusData) server.overworld().getDataStorage().get(null, "hostile_civilization_raid_status")).hasRaidOccurred());
	}

	private void pickUpElytra(ServerLevel end) {
		// The player stands on the floor at y = 60, and the elytra is dropped at his feet so the
		// next tick picks it up.
		player.teleportTo(end, 0.5, 61, 0.5, 0, 0);
		ItemEntity elytra = new ItemEntity(end, 0.5, 61, 0.5, new ItemStack(Items.ELYTRA));
		end.addFreshEntity(elytra);
		tick(1);
	}

	private void endRaid(ServerLevel end, int wave) {
		// Builds a running End raid at a chosen wave directly in the static fields, skipping the
		// trap and the arena search.
		player.teleportTo(end, 0.5, 61, 0.5, 0, 0);
		set(RaidEnd.class, "endRaidActive", true);
		set(RaidEnd.class, "endRaidLevel", end);
		set(RaidEnd.class, "endRaidCenter", new BlockPos(0, 61, 0));
		set(RaidEnd.class, "endRaidPlayerUUID", player.getUUID());
		set(RaidEnd.class, "endRaidWave", wave);
		set(RaidEnd.class, "firstWaveSpawned", true);
		set(RaidEnd.class, "lastWaveSpawnTime", System.currentTimeMillis());
	}

	// --- village raid ---

	@Test
	void villageRaidStartsAroundThePlayerNearestSpawnAndSendsTheMasked() {
		village();
		// Allows up to 100 checks, since each check also rolls a chance.
		assertTrue(raidAfterChecks(RaidSimple.class, 100));
		assertHeard(player, "A shadow falls over the village!");
		set(RaidSimple.class, "lastWaveSpawnTime", 0L);
		tick(1);
		assertHeard(player, "Masked Raid: Wave 1 started!");
		// Villagers are left out so that only the eight raiders are counted.
		assertEquals(8, mobs(level, 60).stream().filter(m -> !(m instanceof Villager)).count());
	}

	@Test
	void noVillageRaidWithoutAVillageOrAfterBuyingTheStop() {
		// Four villagers with no beds are not enough for a raid to start.
		for (int i = 0; i < 4; i++)
			spawn(EntityType.VILLAGER, 4 + i, 64, 4);
		assertFalse(raidAfterChecks(RaidSimple.class, 40));
		village();
		// Holding this advancement stops the village raid even when a full village is present.
		award(player, "hostile_civilization:stop_masked_raid_village");
		assertFalse(raidAfterChecks(RaidSimple.class, 40));
	}

	@Test
	void raidProgressIsReportedOncePerTick() {
		village();
		RaidSimple.startCustomRaid(level, new BlockPos(4, 64, 4), player.getUUID());
		set(RaidSimple.class, "raidWave", 1);
		// One living raider keeps the wave open, so the progress line is sent on this tick.
		spawn(HostileCivilizationModEntities.MASKED_1.get(), 6, 64, -6);
		player.getReceivedMessages().clear();
		tick(1);
		// Exactly one progress line arrives in a single tick.
		assertEquals(1, player.getReceivedMessages().stream().filter(m -> m.getString().startsWith("Remaining Masked")).count());
	}

	@Test
	void defendingTheVillageToTheEndRewardsTheDefender() {
		village();
		RaidSimple.startCustomRaid(level, new BlockPos(4, 64, 4), player.getUUID());
		set(RaidSimple.class, "raidWave", 5);
		set(RaidSimple.class, "lastWaveSpawnTime", 0L);
		tick(1);
		assertHeard(player, "For defending the village, you received:");
		// The reward is one item entity dropped within 2 blocks of the player.
		assertEquals(1, level.getEntitiesOfClass(ItemEntity.class, new AABB(player.blockPosition()).inflate(2)).size());
		assertTrue(done(player, "hostile_civilization:defender"));
		assertFalse((boolean) get(RaidSimple.class, "raidActive"));
	}

	@Test
	void defenderLoggingOutLetsTheMaskedKillTheVillagers() {
		List<Villager> villagers = village();
		RaidSimple.startCustomRaid(level, new BlockPos(4, 64, 4), player.getUUID());
		String name = player.getScoreboardName();
		server.disconnect(player);
		// Disconnecting the defender kills all four villagers at once and ends the raid.
		assertTrue(villagers.stream().noneMatch(Entity::isAlive));
		assertFalse((boolean) get(RaidSimple.class, "raidActive"));
		// Rejoining under the same name brings the message saved for the defender.
		ServerPlayer back = server.joinPlayer(name);
		assertHeard(back, "YOU ABANDONED THE VILLAGE!");
	}

	private List<Villager> village() {
		// Three beds in a row at z = -3 plus four villagers at z = 4 make up what the raid counts
		// as a village.
		for (int i = 0; i < 3; i++)
			level.setBlock(new BlockPos(2 + i, 64, -3), Blocks.RED_BED.defaultBlockState(), 3);
		return List.of(spawn(EntityType.VILLAGER, 4, 64, 4), spawn(EntityType.VILLAGER, 5, 64, 4), spawn(EntityType.VILLAGER, 6, 64, 4),
				spawn(EntityType.VILLAGER, 7, 64, 4));
	}

	// --- wither raid ---

	@Test
	void witherJoiningTheOverworldIsReplacedByTheCastawayRaid() {
		fill(-30, 63, -30, 30, 63, 30, Blocks.STONE.defaultBlockState());
		WitherBoss wither = spawnWither(level);
		// Slowness on the wither shows the raid has taken hold of it. Forty ticks later it is
		// removed and the raid runs in its place.
		assertTrue(wither.hasEffect(MobEffects.MOVEMENT_SLOWDOWN));
		tick(40);
		assertTrue(wither.isRemoved());
		assertHeard(player, "Something massive is approaching");
		tick(200);
		assertHeard(player, "15 Castaways charge to seize the Wither!");
		// Raid mobs carry the HostileCivRaidMob flag in their persistent data, and that flag is
		// what this count uses.
		assertEquals(15, mobs(level, 40).stream().filter(m -> m.getPersistentData().getBoolean("HostileCivRaidMob")).count());
	}

	@Test
	void noWitherRaidInTheNetherOrAfterTheFirst() {
		ServerLevel nether = server.getLevel(Level.NETHER);
		player.teleportTo(nether, 0.5, 64, 0.5, 0, 0);
		// A wither in the Nether gets no slowness, so no raid starts there.
		assertFalse(spawnWither(nether).hasEffect(MobEffects.MOVEMENT_SLOWDOWN));
		player.teleportTo(level, 0.5, 64, 0.5, 0, 0);
		((WitherRaid.WitherRaidStatusData) server.overworld().getDataStorage().get(null, "hostile_civilization_wither_raid_status")).setRaidOccurred(true);
		assertFalse(spawnWither(level).hasEffect(MobEffects.MOVEMENT_SLOWDOWN));
	}

	@Test
	void thirdWitherWaveClearedAtOnceStillLeadsToWaveFour() {
		fill(-30, 63, -30, 30, 63, 30, Blocks.STONE.defaultBlockState());
		witherRaid(3);
		set(WitherRaid.class, "raidMobsRemaining", 42);
		tick(21);
		assertHeard(player, "WAVE 4 / 6");
		assertEquals(4, get(WitherRaid.class, "raidWave"));
	}

	@Test
	void castawaysAroundAnOwnerFarFromTheWitherRaidCentreStillCount() {
		fill(120, 63, -10, 170, 63, 10, Blocks.STONE.defaultBlockState());
		witherRaid(1);
		// A second player stands at the raid centre while the defender, who owns the raid, stands
		// 150 blocks away.
		server.joinPlayer("Keeper").moveTo(0.5, 64, 0.5, 0, 0);
		player.teleportTo(150.5, 64, 0.5);
		// The Castaway is 15 blocks from the defender and 165 from the centre. Without gravity it
		// stays where it was placed.
		spawn(HostileCivilizationModEntities.CASTAWAYLVL_3MODEL_1.get(), 165.5, 64, 0.5).setNoGravity(true);
		set(WitherRaid.class, "raidMobsRemaining", 1);
		tick(21);
		// The one raider near the defender is still counted, so the wave is not treated as
		// cleared.
		assertEquals(1, get(WitherRaid.class, "raidMobsRemaining"));
		assertEquals(1, get(WitherRaid.class, "raidWave"));
	}

	@Test
	void witherRaidDefenderDeathAwardsRaidDeathAndClearsTheCastaways() {
		fill(-30, 63, -30, 30, 63, 30, Blocks.STONE.defaultBlockState());
		witherRaid(1);
		Mob castaway = spawn(HostileCivilizationModEntities.CASTAWAYLVL_3MODEL_1.get(), 8, 64, 8);
		// Only mobs flagged this way are removed when the defender dies.
		castaway.getPersistentData().putBoolean("HostileCivRaidMob", true);
		kill(player);
		assertTrue(done(player, "hostile_civilization:raid_death"));
		tick(60);
		assertHeard(player, "You were slain!");
		assertTrue(castaway.isRemoved());
		// A defeat also marks the raid as having occurred, so a new wither starts no raid.
		assertFalse(spawnWither(level).hasEffect(MobEffects.MOVEMENT_SLOWDOWN));
	}

	@Test
	void raidCastawaysAroundAnUnloadedRaidCentreStay() {
		witherRaid(1);
		set(WitherRaid.class, "raidCenter", new BlockPos(320, 64, 320));
		Mob castaway = spawn(HostileCivilizationModEntities.CASTAWAYLVL_3MODEL_1.get(), 330, 64, 330);
		castaway.setNoGravity(true);
		castaway.getPersistentData().putBoolean("HostileCivRaidMob", true);
		level.unloadChunk(20, 20);
		kill(player);
		tick(60);
		assertFalse(castaway.isRemoved());
	}

	@Test
	void clearingTheLastWitherWaveGivesTheBigReward() {
		fill(-30, 63, -30, 30, 63, 30, Blocks.STONE.defaultBlockState());
		witherRaid(6);
		tick(1);
		assertEquals(1, player.getInventory().countItem(Items.NETHER_STAR));
		assertEquals(5, player.getInventory().countItem(Items.NETHERITE_INGOT));
		// Coin blocks are summed over the inventory and the items dropped near the origin, since a
		// full inventory can spill part of the 512.
		assertEquals(512, player.getInventory().countItem(HostileCivilizationModItems.COIN_BLOCK.get()) + items(level, HostileCivilizationModItems.COIN_BLOCK.get()));
		assertFalse((boolean) get(WitherRaid.class, "raidActive"));
	}

	private WitherBoss spawnWither(ServerLevel l) {
		// Creating the wither and then adding it makes it join the level as a newly spawned
		// entity, which is the point the raid watches.
		WitherBoss wither = EntityType.WITHER.create(l);
		wither.moveTo(5, 64, 5);
		l.addFreshEntity(wither);
		return wither;
	}

	private void witherRaid(int wave) {
		set(WitherRaid.class, "raidActive", true);
		set(WitherRaid.class, "raidLevel", level);
		set(WitherRaid.class, "raidCenter", new BlockPos(0, 64, 0));
		set(WitherRaid.class, "raidPlayerUUID", player.getUUID());
		set(WitherRaid.class, "raidWave", wave);
		set(WitherRaid.class, "firstWaveSpawned", true);
		set(WitherRaid.class, "lastWaveSpawnTime", 0L);
	}

	// --- helpers ---

	/** Lets the raid's periodic check (and its chance roll) run up to n times, one per tick; whether a raid runs. */
	private static boolean raidAfterChecks(Class<?> raid, int n) {
		// Each pass zeroes the check time so the raid's periodic check is due on the next tick.
		// The loop stops as soon as a raid is active.
		for (int i = 0; i < n && !(boolean) get(raid, "raidActive"); i++) {
			set(raid, "lastRaidCheckTime", 0L);
			tick(1);
		}
		return (boolean) get(raid, "raidActive");
	}

	private static List<Mob> mobs(Level l, double radius) {
		// Only living mobs are counted, within radius of the block at (0, 64, 0).
		return l.getEntitiesOfClass(Mob.class, new AABB(0, 64, 0, 1, 65, 1).inflate(radius), Entity::isAlive);
	}

	private static int items(Level l, Item item) {
		// Adds up the stack sizes of matching dropped items, so one stack of 3 counts as 3.
		return l.getEntitiesOfClass(ItemEntity.class, new AABB(0, 64, 0, 1, 65, 1).inflate(10), e -> e.getItem().is(item)).stream().mapToInt(e -> e.getItem().getCount()).sum();
	}

	private static void floor(ServerLevel l, int r, BlockState state) {
		// Places the blocks with flag 2, which sends the change to clients without updating
		// neighbouring blocks.
		for (BlockPos p : BlockPos.betweenClosed(-r, 60, -r, r, 60, r))
			l.setBlock(p, state, 2);
	}

	static void kill(ServerPlayer p) {
		// The generic kill source with the largest float value is enough to kill the player in one
		// hit.
		p.hurt(p.damageSources().genericKill(), Float.MAX_VALUE);
	}

	static boolean heard(ServerPlayer p, String text) {
		return p.getReceivedMessages().stream().anyMatch(m -> m.getString().contains(text));
	}

	static void assertHeard(ServerPlayer p, String text) {
		// On failure the message lists every chat line the player received.
		assertTrue(heard(p, text), () -> text + " not in " + p.getReceivedMessages().stream().map(m -> m.getString()).toList());
	}

	static void award(ServerPlayer p, String id) {
		AdvancementHolder adv = server.getAdvancements().get(ResourceLocation.parse(id));
		// Awards every criterion still missing, which completes the advancement.
		for (String c : p.getAdvancements().getOrStartProgress(adv).getRemainingCriteria())
			p.getAdvancements().award(adv, c);
	}

	static boolean done(ServerPlayer p, String id) {
		return p.getAdvancements().getOrStartProgress(server.getAdvancements().get(ResourceLocation.parse(id))).isDone();
	}

	/**
	 * The field is read with a null receiver, so only static fields work. A missing field or
	 * denied access fails the test with an AssertionError.
	 */
	static Object get(Class<?> c, String name) {
		try {
			Field f = c.getDeclaredField(name);
			f.setAccessible(true);
			return f.get(null);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	static void set(Class<?> c, String name, Object value) {
		try {
			Field f = c.getDeclaredField(name);
			f.setAccessible(true);
			// Writes the static field. A value of the wrong type fails with an
			// IllegalArgumentException, not an AssertionError.
			f.set(null, value);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	/**
	 * Calls a static method that takes no arguments, with the same failure handling as get.
	 */
	static Object call(Class<?> c, String name) {
		try {
			Method m = c.getDeclaredMethod(name);
			m.setAccessible(true);
			return m.invoke(null);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}
}
