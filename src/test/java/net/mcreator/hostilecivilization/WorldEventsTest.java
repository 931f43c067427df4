/*
 * Runs the mod's world events and checks what they leave in the world: blocks, entities, boss bars
 * and chat messages. Random handlers are called again and again through roll until one queues work
 * on the mod's work queue, and ticking the server then lets that work run. Private static state in
 * SupplyDrop, Cantsleep, the mod's work queue and DaeleryxEventProcedure is reached through the
 * get and set reflection helpers. quiet resets that state, and the saved burrower data, before and
 * after each test. Positions the events announce are read back from the player's received messages
 * with regular expressions.
 */
package net.mcreator.hostilecivilization;

import static net.mcreator.hostilecivilization.RaidsTest.*;
import static org.junit.jupiter.api.Assertions.*;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.IntStream;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import net.mcreator.hostilecivilization.entity.AgnarClassAEntity;
import net.mcreator.hostilecivilization.entity.Castaway8Entity;
import net.mcreator.hostilecivilization.entity.Castawaylvl2model4Entity;
import net.mcreator.hostilecivilization.entity.Castawaylvl2model7Entity;
import net.mcreator.hostilecivilization.entity.Castawaylvl3model2Entity;
import net.mcreator.hostilecivilization.entity.Castawaylvl3model7Entity;
import net.mcreator.hostilecivilization.init.HostileCivilizationModEntities;
import net.mcreator.hostilecivilization.init.HostileCivilizationModItems;
import net.mcreator.hostilecivilization.init.HostileCivilizationModMobEffects;
import net.mcreator.hostilecivilization.procedures.AttackLVL2BOOMBEDProcedure;
import net.mcreator.hostilecivilization.procedures.CastawayAttackLVL4Procedure;
import net.mcreator.hostilecivilization.procedures.Castawayattackre2Procedure;
import net.mcreator.hostilecivilization.procedures.Castawayattackrevengelvl1Procedure;
import net.mcreator.hostilecivilization.procedures.DaeleryxEventProcedure;
import net.mcreator.hostilecivilization.procedures.DaeleryxEventProcedure.BurrowerState;
import net.mcreator.hostilecivilization.procedures.Scarywhistlenight1Procedure;
import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerBossEvent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.Skeleton;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.FireworkRocketEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.structure.BoundingBox;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.server.ServerStartedEvent;
import net.neoforged.neoforge.event.tick.EntityTickEvent;

/** The world events: supply drops, night attacks, ambush, whistle, burrowers, sleep, reinforcements. */
class WorldEventsTest extends ModTestBase {
	/**
	 * Runs both before and after each test, so queued work, supply drop counters, the sleepless
	 * night flag and the saved burrower data cannot leak between tests. A fresh BurrowerState
	 * replaces the saved one.
	 */
	@BeforeEach
	@AfterEach
	void quiet() {
		queue().clear();
		((Map<?, ?>) get(SupplyDrop.class, "tickCountersSpawn")).clear();
		set(Cantsleep.class, "isSpecialNight", false);
		server.overworld().getDataStorage().set("burrower_event_state", new BurrowerState());
	}

	// --- supply drops ---

	@Test
	void supplyDropLandsAtNightFarAwayGuardedAndOpeningItRemovesIt() {
		// Distance is measured on the horizontal plane at the player's own height. It must fall
		// between 78 and 302, which matches the stone ring laid in supplyDrop.
		BlockPos drop = supplyDrop();
		double d = Math.sqrt(player.distanceToSqr(drop.getX(), player.getY(), drop.getZ()));
		assertTrue(d > 78 && d < 302, "distance " + d);
		assertTrue(level.getBlockEntity(drop) instanceof ChestBlockEntity chest && !chest.isEmpty());
		// A filled chest, seven skeletons within six blocks and a boss bar that already shows the
		// player.
		assertEquals(7, level.getEntitiesOfClass(Skeleton.class, new AABB(drop).inflate(6)).size());
		assertTrue(bar(drop).getPlayers().contains(player));
		// Opening the chest from two blocks away announces it, removes the chest and launches one
		// firework.
		player.teleportTo(drop.getX() + 0.5, drop.getY(), drop.getZ() + 2.5);
		player.gameMode.useItemOn(player, level, ItemStack.EMPTY, InteractionHand.MAIN_HAND, new BlockHitResult(Vec3.atCenterOf(drop), Direction.UP, drop, false));
		assertHeard(player, "Supply drop opened!");
		assertTrue(level.getBlockState(drop).isAir());
		assertEquals(1, level.getEntitiesOfClass(FireworkRocketEntity.class, new AABB(drop).inflate(3)).size());
	}

	@Test
	void unopenedSupplyDropExpiresAfterTenMinutes() {
		BlockPos drop = supplyDrop();
		ServerBossEvent bar = bar(drop);
		// 11900 ticks forward plus 20 ticked: the chest is still there. 100 more plus 20 ticked,
		// past the 12000 ticks of ten minutes, and it is gone, with the player off the bar.
		level.setGameTime(level.getGameTime() + 11900);
		tick(20);
		assertTrue(level.getBlockState(drop).is(Blocks.CHEST));
		level.setGameTime(level.getGameTime() + 100);
		tick(20);
		assertTrue(level.getBlockState(drop).isAir());
		assertFalse(bar.getPlayers().contains(player));
	}

	@Test
	void supplyDropSavedInTheWorldStillExpiresAfterARestart() {
		BlockPos drop = supplyDrop();
		// Posting ServerStartedEvent again stands for a restart. The drop's bar must be rebuilt
		// from the world, it must pick the player up once nearby, and the drop must still expire
		// after 12000 more ticks.
		NeoForge.EVENT_BUS.post(new ServerStartedEvent(server));
		player.teleportTo(drop.getX() + 0.5, drop.getY(), drop.getZ() + 2.5);
		tick(20);
		assertNotNull(bar(drop));
		assertTrue(bar(drop).getPlayers().contains(player));
		level.setGameTime(level.getGameTime() + 12000);
		tick(20);
		assertTrue(level.getBlockState(drop).isAir());
	}

	private BlockPos supplyDrop() {
		// Lays stone at y 63 in a ring between radius 77 and 301 around the origin, so a landing
		// spot has ground. For example, (100, 0) gets stone but (50, 0) does not.
		for (int x = -301; x <= 301; x++)
			for (int z = -301; z <= 301; z++)
				if (x * x + z * z <= 301 * 301 && x * x + z * z >= 77 * 77)
					level.setBlock(new BlockPos(x, 63, z), Blocks.STONE.defaultBlockState(), 2);
		// Day time 14000 is night.
		level.setDayTime(14000);
		@SuppressWarnings("unchecked")
		Map<ServerLevel, Integer> counters = (Map<ServerLevel, Integer>) get(SupplyDrop.class, "tickCountersSpawn");
		// Sets this level's spawn counter to 1099 before each tick, for at most 80 ticks, until
		// the landing message arrives.
		for (int i = 0; i < 80 && !heard(player, "Supply drop landed at"); i++) {
			counters.put(level, 1099);
			tick(1);
		}
		// The landing position is read from the X=, Y= and Z= parts of the message.
		Matcher m = find(Pattern.compile("X=(-?\\d+) Y=(-?\\d+) Z=(-?\\d+)"));
		return new BlockPos(Integer.parseInt(m.group(1)), Integer.parseInt(m.group(2)), Integer.parseInt(m.group(3)));
	}

	private static ServerBossEvent bar(BlockPos drop) {
		// The boss bar map is keyed by drop position, so this returns null when no bar exists for
		// that spot.
		return ((Map<?, ServerBossEvent>) get(SupplyDrop.class, "supplyDropBossBars")).get(drop);
	}

	// --- night attacks, ambush, whistle ---

	@Test
	void hauntedOnePlayerGetsSkyTntAndCastawaysAtNight() {
		night(HostileCivilizationModMobEffects.HAUNTED_LVL_1);
		// Calls the level 1 handler up to two million times until it queues an attack. After 40
		// ticks a redstone block sits 26 above the player and 7 castaways are near. After 20 more
		// ticks there are 12.
		assertTrue(roll(() -> Castawayattackrevengelvl1Procedure.onEntityTick(new EntityTickEvent.Pre(player)), 2_000_000));
		tick(40);
		assertTrue(level.getBlockState(player.blockPosition().above(26)).is(Blocks.REDSTONE_BLOCK));
		assertEquals(7, around(Castaway8Entity.class));
		tick(20);
		assertEquals(12, around(Castaway8Entity.class));
	}

	@Test
	void hauntedTwoPlayerGetsSkyTntAndElevenCastawaysAtNight() {
		night(HostileCivilizationModMobEffects.HAUNTED_LVL_2);
		// Up to 20 rounds of rolling and 40 ticks each, until the redstone block appears above the
		// player. Then 11 level 2 castaways must be near.
		for (int i = 0; i < 20 && !level.getBlockState(player.blockPosition().above(26)).is(Blocks.REDSTONE_BLOCK); i++) {
			assertTrue(roll(() -> Castawayattackre2Procedure.onEntityTick(new EntityTickEvent.Pre(player)), 2_000_000));
			tick(40);
		}
		assertEquals(11, around(Castawaylvl2model7Entity.class));
	}

	@Test
	void lvl4PlayerGetsAnAgnarThenTwelveCastawaysAtNight() {
		// No haunted effect here: the lvl_4 advancement alone makes the attack roll pass. An Agnar
		// comes after 40 ticks, and 8 plus 4 castaways arrive 320 ticks later.
		night(null);
		award(player, "hostile_civilization:lvl_4");
		assertTrue(roll(() -> CastawayAttackLVL4Procedure.onEntityTick(new EntityTickEvent.Pre(player)), 5_000_000));
		tick(40);
		assertEquals(1, around(AgnarClassAEntity.class));
		tick(320);
		assertEquals(8, around(Castawaylvl3model7Entity.class));
		assertEquals(4, around(Castawaylvl3model2Entity.class));
	}

	@Test
	void optedOutPlayersAreNeverAttackedAtNight() {
		// Every attack's condition holds at once: haunted I, haunted II and lvl_4.
		night(HostileCivilizationModMobEffects.HAUNTED_LVL_1);
		player.addEffect(new MobEffectInstance(HostileCivilizationModMobEffects.HAUNTED_LVL_2, 100000));
		award(player, "hostile_civilization:lvl_4");
		Map<String, Consumer<EntityTickEvent.Pre>> attacks = Map.of("easy_click", Castawayattackrevengelvl1Procedure::onEntityTick, "stop_attack",
				Castawayattackre2Procedure::onEntityTick, "lite_version", CastawayAttackLVL4Procedure::onEntityTick);
		// Each opt-out advancement is awarded and its attack handler is rolled 60,000 times, or
		// 300,000 for lite_version, and must queue nothing. The advancement is then revoked, so
		// only one opt-out is active per check, whatever order the map yields.
		attacks.forEach((out, attack) -> {
			award(player, "hostile_civilization:" + out);
			assertFalse(roll(() -> attack.accept(new EntityTickEvent.Pre(player)), out.equals("lite_version") ? 300_000 : 60_000), out);
			AdvancementHolder adv = server.getAdvancements().get(ResourceLocation.parse("hostile_civilization:" + out));
			// The completed criteria are copied first, so revoking does not change the collection
			// being iterated.
			List<String> criteria = new ArrayList<>();
			player.getAdvancements().getOrStartProgress(adv).getCompletedCriteria().forEach(criteria::add);
			criteria.forEach(c -> player.getAdvancements().revoke(adv, c));
		});
	}

	@Test
	void undergroundLvl2PlayerIsWarnedThenMinedWithThreeCharges() {
		// A stone platform at y 19 with the player standing on it at y 20 counts as underground
		// for the lvl_2 attack.
		fill(-3, 19, -3, 3, 19, 3, Blocks.STONE.defaultBlockState());
		player.teleportTo(0.5, 20, 0.5);
		award(player, "hostile_civilization:lvl_2");
		assertTrue(roll(() -> AttackLVL2BOOMBEDProcedure.onEntityTick(new EntityTickEvent.Pre(player)), 8_000_000));
		tick(40);
		assertHeard(player, "You are underground. The castaways have planted explosives near you, run!");
		// After the warning and 140 more ticks, three redstone charges sit at these fixed offsets
		// from the player's position.
		tick(140);
		BlockPos p = player.blockPosition();
		for (BlockPos charge : List.of(p.offset(8, -6, -8), p.offset(-8, 7, 10), p.offset(9, -8, 7)))
			assertTrue(level.getBlockState(charge).is(Blocks.REDSTONE_BLOCK), charge::toString);
	}

	@Test
	void whistleSoundsSixBlocksAwayAtNightOnly() {
		// In daytime, 300,000 calls must play no whistle.
		for (int i = 0; i < 300_000; i++)
			Scarywhistlenight1Procedure.onEntityTick(new EntityTickEvent.Pre(player));
		assertTrue(whistles().isEmpty());
		level.setDayTime(14000);
		// At night the handler is called in batches of 1000, checking between batches, for at most
		// 4,000,000 calls. The first whistle must play at exactly this position.
		for (int i = 0; i < 4000 && whistles().isEmpty(); i++)
			for (int j = 0; j < 1000; j++)
				Scarywhistlenight1Procedure.onEntityTick(new EntityTickEvent.Pre(player));
		assertEquals(new Vec3(6.5, 64.5, 0.5), whistles().get(0));
	}

	private List<Vec3> whistles() {
		// Sounds recorded by the test level, filtered by the whistle's sound path and mapped to
		// where they played.
		return level.playedSounds().stream().filter(s -> s.sound().getLocation().getPath().equals("scarywhistlenight1")).map(s -> s.pos()).toList();
	}

	private void night(Holder<MobEffect> haunted) {
		level.setDayTime(14000);
		// Invulnerable so the attacks being tested cannot kill the player. A null effect means no
		// haunted level is given.
		player.getAbilities().invulnerable = true;
		if (haunted != null)
			player.addEffect(new MobEffectInstance(haunted, 100000));
	}

	private <T extends LivingEntity> int around(Class<T> type) {
		// 45 blocks horizontally and 130 vertically around the player, so mobs placed well above
		// or below still count.
		return level.getEntitiesOfClass(type, new AABB(player.blockPosition()).inflate(45, 130, 45)).size();
	}

	// --- burrowers chapter ---

	@Test
	void burrowersLeaveAnIronBlockWhoseBreakingRevealsTwelveSites() {
		BlockPos iron = ironBlock();
		// The iron block lies between 498 and 802 blocks away on the horizontal plane.
		double d = Math.sqrt(player.distanceToSqr(iron.getX(), player.getY(), iron.getZ()));
		assertTrue(d > 498 && d < 802, "distance " + d);
		assertTrue(done(player, "hostile_civilization:burrowers_chapter"));
		// Breaking the block announces 12 structures and hands over both burrower scrolls and a
		// written book whose custom data carries the BurrowerSitesBook flag.
		assertTrue(player.gameMode.destroyBlock(iron));
		assertHeard(player, "12 mysterious structures have appeared on the map!");
		assertEquals(1, player.getInventory().countItem(HostileCivilizationModItems.RAPPO_BURROWERS.get()));
		assertEquals(1, player.getInventory().countItem(HostileCivilizationModItems.RAPPO_BURROWERS_TRANSLATED.get()));
		assertTrue(player.getInventory().contains(s -> s.is(Items.WRITTEN_BOOK) && s.get(DataComponents.CUSTOM_DATA).copyTag().getBoolean("BurrowerSitesBook")));
		tick(12);
		// 12 ticks later, 12 sites are saved, each at the world surface height of its column.
		List<BlockPos> sites = BurrowerState.get(level).activeCaveStructures;
		assertEquals(12, sites.size());
		assertTrue(sites.stream().allMatch(p -> p.getY() == level.getHeight(Heightmap.Types.WORLD_SURFACE, p.getX(), p.getZ())));
	}

	@Test
	void burrowerNightIsHeldUntilTheSitesAreVisited() {
		BurrowerState state = BurrowerState.get(level);
		// One site at (300, 64, 0) with the event started, and the player holds the cave book
		// built from the saved lists.
		state.eventTriggered = true;
		state.activeCaveStructures.add(new BlockPos(300, 64, 0));
		player.getInventory().add(DaeleryxEventProcedure.createCaveBook(state.activeCaveStructures, state.visitedStructures));
		// From 21999, 100 ticks bring the time to 22000 and no further, so the night is held while
		// a site is unvisited.
		level.setDayTime(21999);
		tick(100);
		assertEquals(22000, level.getDayTime());
		assertHeard(player, "Something is happening in the sky");
		// Standing on the site ends the event with a message and takes the book away. Five ticks
		// later the time moves past 22000 again.
		level.setBlock(new BlockPos(300, 63, 0), Blocks.STONE.defaultBlockState(), 2);
		player.teleportTo(300.5, 64, 0.5);
		tick(20);
		assertHeard(player, "Looks like the world is saved!");
		assertEquals(0, player.getInventory().countItem(Items.WRITTEN_BOOK));
		tick(5);
		assertTrue(level.getDayTime() > 22000);
	}

	@Test
	void restartsDoNotLoseTheBurrowersChapter() {
		// The first roll queues work, but the chapter advancement is not yet granted. restart then
		// drops that queued work.
		assertTrue(roll(this::playerTickPost, 2_000_000));
		assertFalse(done(player, "hostile_civilization:burrowers_chapter"));
		restart();
		BlockPos iron = ironBlock();
		// A second restart between finding the block and breaking it: breaking must still reveal
		// the sites from saved data alone.
		restart();
		assertTrue(player.gameMode.destroyBlock(iron));
		assertHeard(player, "12 mysterious structures have appeared on the map!");
	}

	private BlockPos ironBlock() {
		// Rolls the post-tick handler until it queues work. The digging message comes after 40
		// ticks and the block's position after 200 more, inside brackets after a white colour
		// code.
		assertTrue(roll(this::playerTickPost, 2_000_000));
		tick(40);
		assertHeard(player, "Burrowers are digging...");
		tick(200);
		Matcher m = find(Pattern.compile("left something behind at §f\\[(-?\\d+), (-?\\d+), (-?\\d+)\\]"));
		BlockPos iron = new BlockPos(Integer.parseInt(m.group(1)), Integer.parseInt(m.group(2)), Integer.parseInt(m.group(3)));
		assertTrue(level.getBlockState(iron).is(Blocks.IRON_BLOCK));
		return iron;
	}

	private void playerTickPost() {
		// The burrower handler listens to the post-tick event, unlike the attack handlers, which
		// take Pre.
		DaeleryxEventProcedure.onEntityTick(new EntityTickEvent.Post(player));
	}

	/** What a server restart keeps: saved data (through save and load); queued work and the class's memory are lost. */
	private void restart() {
		// Clears the work queue and every static collection field of the burrower procedure. It
		// then saves the burrower state to NBT and loads it back, so only what save and load carry
		// survives.
		queue().clear();
		for (Field f : DaeleryxEventProcedure.class.getDeclaredFields())
			if (Modifier.isStatic(f.getModifiers()) && Collection.class.isAssignableFrom(f.getType()))
				((Collection<?>) get(DaeleryxEventProcedure.class, f.getName())).clear();
		CompoundTag saved = BurrowerState.get(level).save(new CompoundTag(), level.registryAccess());
		level.getDataStorage().set("burrower_event_state", BurrowerState.load(saved, level.registryAccess()));
	}

	// --- can't sleep ---

	@Test
	void onASleeplessNightBedsAreRefusedExceptForLitePlayers() {
		level.setDayTime(14000);
		set(Cantsleep.class, "isSpecialNight", true);
		BlockPos bed = new BlockPos(2, 64, 0);
		level.setBlock(bed, Blocks.RED_BED.defaultBlockState(), 3);
		assertEquals(Player.BedSleepingProblem.OTHER_PROBLEM, player.trySleep(bed));
		assertHeard(player, "I can't sleep. Something is wrong.");
		player.getReceivedMessages().clear();
		assertEquals(Player.BedSleepingProblem.OTHER_PROBLEM, player.trySleep(bed));
		assertTrue(player.getReceivedMessages().isEmpty());
		award(player, "hostile_civilization:lite_version");
		assertNull(player.trySleep(bed));
	}

	@Test
	void theSleeplessNightIsRolledOnceANightInTheOverworld() {
		// Every level is set just before 12000. The overworld gets a seed that fails its rolls and
		// the others get one that passes, so a flag still false after the tick shows that only the
		// overworld rolls.
		for (ServerLevel l : server.getAllLevels()) {
			l.setDayTime(11999);
			l.random.setSeed(seed(l != level));
		}
		tick(1);
		assertFalse((boolean) get(Cantsleep.class, "isSpecialNight"));
		// Rolled again with a passing seed, the overworld sets the flag.
		level.setDayTime(11999);
		level.random.setSeed(seed(true));
		tick(1);
		assertTrue((boolean) get(Cantsleep.class, "isSpecialNight"));
	}

	/** A seed whose first roll passes the 7 % test, or whose first 32 rolls all fail it. */
	private static long seed(boolean passes) {
		// Returns the smallest seed from 0 up that matches. passes needs the first float to be at
		// most 0.07, and failing needs each of the first 32 floats to be above 0.07.
		for (long s = 0;; s++) {
			RandomSource r = RandomSource.create(s);
			if (passes ? r.nextFloat() <= 0.07f : IntStream.range(0, 32).allMatch(i -> r.nextFloat() > 0.07f))
				return s;
		}
	}

	// --- Haunted reinforcements ---

	@Test
	void hauntedPlayerEnteringACastawayBaseBringsReinforcements() {
		// Registers a castaway_base structure start covering 3990 to 4010 on x and z, with a stone
		// floor under it.
		fill(3980, 63, 3980, 4020, 63, 4020, Blocks.STONE.defaultBlockState());
		level.structureManager().addStart(ResourceLocation.parse("hostile_civilization:castaway_base"), new BoundingBox(3990, 60, 3990, 4010, 75, 4010), List.of());
		for (int i = 0; i < 30; i++)
			spawn(HostileCivilizationModEntities.CASTAWAY_2.get(), 3991.5 + i % 6 * 3, 64, 3991.5 + i / 6 * 3);
		player.getAbilities().invulnerable = true;
		player.addEffect(new MobEffectInstance(HostileCivilizationModMobEffects.HAUNTED_LVL_1, 100000));
		player.teleportTo(4000.5, 64, 4000.5);
		tick(10);
		assertHeard(player, "Haunted I alerted the base!");
		tick(210);
		assertHeard(player, "15/15 additional units arrived.");
		assertFalse(player.hasEffect(HostileCivilizationModMobEffects.HAUNTED_LVL_1));
		assertEquals(15, around(Castawaylvl2model4Entity.class));
	}

	// --- helpers ---

	private static Collection<?> queue() {
		// The mod's private work queue, which the event handlers fill and server ticks drain.
		return (Collection<?>) get(HostileCivilizationMod.class, "workQueue");
	}

	/** Hands the player's tick to a handler until one of its rolls passes (work is queued), at most n times. */
	private static boolean roll(Runnable handler, int n) {
		// The queue is cleared first, so only work queued by this handler counts. Nothing is run
		// here: the queued work runs on a later tick.
		Collection<?> queue = queue();
		queue.clear();
		for (int i = 0; i < n && queue.isEmpty(); i++)
			handler.run();
		return !queue.isEmpty();
	}

	private Matcher find(Pattern p) {
		// Returns the first received message that matches. Otherwise the error lists every message
		// received.
		for (var msg : player.getReceivedMessages()) {
			Matcher m = p.matcher(msg.getString());
			if (m.find())
				return m;
		}
		throw new AssertionError(p + " not in " + player.getReceivedMessages().stream().map(c -> c.getString()).toList());
	}
}
