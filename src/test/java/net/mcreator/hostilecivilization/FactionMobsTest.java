/*
 * Spawns each faction mob, the Agnars, the atomic bomb, the kidnapped villager and the container
 * in a live level, then checks their gear, targeting, attacks, drops, explosions and config stats.
 * Explosions are captured by a static ExplosionEvent.Detonate listener registered once when the
 * class loads, and its list is cleared before each test. tickUntil polls a condition tick by tick;
 * around, coinsAround and lastMessage read nearby entities, coin counts and the last chat line.
 */
package net.mcreator.hostilecivilization;

import static net.mcreator.hostilecivilization.init.HostileCivilizationModEntities.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import net.mcreator.hostilecivilization.config.MobConfigHandler;
import net.mcreator.hostilecivilization.entity.*;
import net.mcreator.hostilecivilization.init.HostileCivilizationModItems;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.Sheep;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.level.ExplosionEvent;

/** Jobs 41-51: the faction mobs, the Agnars, the atomic bomb, the kidnapped villager and the container. */
class FactionMobsTest extends ModTestBase {
	/**
	 * Filled by the listener below for every detonation posted on the event bus, whichever test
	 * caused it, so it is cleared before each test.
	 */
	private static final List<Explosion> BLASTS = new ArrayList<>();
	static {
		// Registered in the static initializer so it is added once per class load; adding it per
		// test would record each blast once per earlier registration.
		NeoForge.EVENT_BUS.addListener(ExplosionEvent.Detonate.class, e -> BLASTS.add(e.getExplosion()));
	}

	@BeforeEach
	void clearBlasts() {
		BLASTS.clear();
	}

	/** Ticks until the condition holds, at most the given ticks; returns whether it did. */
	private static boolean tickUntil(int max, BooleanSupplier done) {
		// The condition is checked before each tick, so an already true condition costs no tick,
		// and max 0 runs none.
		for (int i = 0; i < max && !done.getAsBoolean(); i++)
			tick(1);
		// Checked again after the loop so the result covers the last tick.
		return done.getAsBoolean();
	}

	private <T extends Entity> List<T> around(Class<T> type, Entity at, double r) {
		return level.getEntitiesOfClass(type, at.getBoundingBox().inflate(r));
	}

	private int coinsAround(Entity at) {
		// Sums stack counts, so one item entity holding 3 coins counts as 3.
		return around(ItemEntity.class, at, 3).stream().filter(i -> i.getItem().is(HostileCivilizationModItems.COIN.get())).mapToInt(i -> i.getItem().getCount()).sum();
	}

	private String lastMessage() {
		List<Component> got = player.getReceivedMessages();
		// An empty string when nothing was received lets assertEquals report a mismatch instead of
		// indexing an empty list.
		return got.isEmpty() ? "" : got.get(got.size() - 1).getString();
	}

	/**
	 * One expected item per mob type and slot; a type may appear more than once to cover several
	 * slots.
	 */
	private record Gear(EntityType<? extends Mob> type, EquipmentSlot slot, Item item) {
	}

	@Test
	void factionMobsSpawnInTheirGear() {
		List<Gear> gear = List.of(new Gear(CASTAWAY_7.get(), EquipmentSlot.HEAD, Items.LEATHER_HELMET), new Gear(CASTAWAY_7.get(), EquipmentSlot.FEET, Items.LEATHER_BOOTS),
				new Gear(CASTAWAY_8.get(), EquipmentSlot.MAINHAND, Items.STONE_SWORD), new Gear(CASTAWAY_9.get(), EquipmentSlot.MAINHAND, Items.IRON_SWORD),
				new Gear(CASTAWAYLVL_3MODEL_1.get(), EquipmentSlot.OFFHAND, Items.SHIELD), new Gear(CASTAWAYLVL_3MODEL_2.get(), EquipmentSlot.HEAD, Items.NETHERITE_HELMET),
				new Gear(CASTAWAYLVL_3MODEL_3.get(), EquipmentSlot.LEGS, Items.DIAMOND_LEGGINGS), new Gear(CASTAWAYLVL_3MODEL_4.get(), EquipmentSlot.FEET, Items.DIAMOND_BOOTS),
				new Gear(CASTAWAYLVL_3MODEL_5.get(), EquipmentSlot.OFFHAND, Items.DIAMOND_AXE), new Gear(CASTAWAYLVL_3MODEL_7.get(), EquipmentSlot.MAINHAND, Items.NETHERITE_SWORD),
				new Gear(MASKED_1.get(), EquipmentSlot.MAINHAND, Items.STICK), new Gear(MASKED_2.get(), EquipmentSlot.OFFHAND, HostileCivilizationModItems.MOLOTOV.get()),
				new Gear(MASKED_3.get(), EquipmentSlot.FEET, Items.LEATHER_BOOTS), new Gear(MASKED_6.get(), EquipmentSlot.MAINHAND, HostileCivilizationModItems.MACHETE.get()),
				new Gear(BURROWER_1.get(), EquipmentSlot.OFFHAND, Items.TORCH), new Gear(BURROWER_3.get(), EquipmentSlot.HEAD, Items.LEATHER_HELMET),
				new Gear(BURROWER_5.get(), EquipmentSlot.MAINHAND, Items.DIAMOND_SWORD), new Gear(BURROWER_7.get(), EquipmentSlot.MAINHAND, HostileCivilizationModItems.MOSSARITE_SWORD.get()),
				new Gear(CASTAWAY_LEADER_LVL_1.get(), EquipmentSlot.HEAD, Items.IRON_HELMET), new Gear(CASTAWAY_LEADER_LVL_2.get(), EquipmentSlot.HEAD, Items.DIAMOND_HELMET),
				new Gear(CASTAWAY_LEADER_LVL_3.get(), EquipmentSlot.HEAD, Items.NETHERITE_HELMET));
		for (Gear g : gear) {
			// Each mob is discarded after its check, so only one checked mob stands at this spot
			// at a time.
			Mob mob = spawn(g.type(), 4, 64, 4);
			assertSame(g.item(), mob.getItemBySlot(g.slot()).getItem(), BuiltInRegistries.ENTITY_TYPE.getKey(g.type()) + " " + g.slot());
			mob.discard();
		}
		// CASTAWAY_9's helmet may be either of two items, so only membership is checked.
		Item head = spawn(CASTAWAY_9.get(), 4, 64, 4).getItemBySlot(EquipmentSlot.HEAD).getItem();
		assertTrue(head == Items.IRON_HELMET || head == Items.LEATHER_HELMET);
	}

	@Test
	void castaway2HuntsFarmAnimalsAndDeletesTheirDrops() {
		Castaway2Entity castaway = spawn(CASTAWAY_2.get(), 4, 64, 4);
		Sheep sheep = spawn(EntityType.SHEEP, 5, 64, 4);
		// A stick and a beef lie beside the castaway. Within 2 ticks both must be gone; the sheep
		// must then die within 400 ticks and leave no mutton within 5 blocks.
		ItemEntity stick = new ItemEntity(level, 5, 64, 5, new ItemStack(Items.STICK));
		ItemEntity beef = new ItemEntity(level, 5, 64, 5, new ItemStack(Items.BEEF));
		level.addFreshEntity(stick);
		level.addFreshEntity(beef);
		tick(2);
		assertTrue(stick.isRemoved(), "a wanted item is taken");
		assertTrue(beef.isRemoved(), "an unwanted drop is deleted");
		assertTrue(tickUntil(400, () -> !sheep.isAlive()), "the sheep is hunted down");
		tick(5);
		assertTrue(around(ItemEntity.class, castaway, 5).stream().noneMatch(i -> i.getItem().is(Items.MUTTON)));
	}

	@Test
	void grenadiersKeepAboutAThirdOfSpawnsAndLobGrenadesAtTheirTarget() {
		fill(20, 63, -8, 30, 63, 8, Blocks.STONE.defaultBlockState());
		List<Castawaylvl2model8Entity> kept = new ArrayList<>();
		// Thirty grenadiers are spawned at one spot; some are removed on spawn, so the count kept
		// must fall strictly between 0 and 30, and each kept one must wear an iron helmet.
		for (int i = 0; i < 30; i++) {
			Castawaylvl2model8Entity g = spawn(CASTAWAYLVL_2MODEL_8.get(), 25, 64, 0);
			if (!g.isRemoved())
				kept.add(g);
		}
		assertTrue(kept.size() > 0 && kept.size() < 30, "kept " + kept.size());
		kept.forEach(g -> assertSame(Items.IRON_HELMET, g.getItemBySlot(EquipmentSlot.HEAD).getItem()));
		kept.forEach(Entity::discard);
		// 1000 health lets the player survive repeated grenade hits during the wait of up to 300
		// ticks.
		player.getAttribute(Attributes.MAX_HEALTH).setBaseValue(1000);
		player.setHealth(1000);
		Mob lvl2 = spawn(CASTAWAYLVL_2MODEL_8.get(), 0.5, 64, 7.5);
		// Respawns up to 40 times while the grenadier is removed at spawn.
		for (int i = 0; i < 40 && lvl2.isRemoved(); i++)
			lvl2 = spawn(CASTAWAYLVL_2MODEL_8.get(), 0.5, 64, 7.5);
		Mob lvl3 = spawn(CASTAWAYLVL_3MODEL_4.get(), 7.5, 64, 0.5);
		AABB area = new AABB(-20, 50, -20, 20, 90, 20);
		boolean[] seen = new boolean[2];
		// The non-short-circuit & evaluates both sightings every tick. With &&, the level 3 check
		// would be skipped until a level 2 grenade had been seen, and a grenade in flight at that
		// time could be missed; |= keeps earlier sightings.
		tickUntil(300, () -> (seen[0] |= !level.getEntitiesOfClass(GrenadeLVL1MOBPROJECTILEEntity.class, area).isEmpty())
				& (seen[1] |= !level.getEntitiesOfClass(GrenadeLVL2MOBEntity.class, area).isEmpty()));
		assertTrue(seen[0], "lvl 2 grenade");
		assertTrue(seen[1], "lvl 3 grenade");
		assertSame(player, lvl2.getTarget());
		assertSame(player, lvl3.getTarget());
	}

	@Test
	void raidTroopsChaseSurvivalPlayersWithin64Blocks() {
		fill(-2, 63, 38, 8, 63, 42, Blocks.STONE.defaultBlockState());
		// Creative players must be ignored for 20 ticks; after the switch to survival, all three
		// troops at z 40.5 must target the player within 2 ticks.
		player.setGameMode(GameType.CREATIVE);
		List<Mob> troops = List.of(spawn(CASTAWAYLVL_2MODEL_12.get(), 0.5, 64, 40.5), spawn(CASTAWAYLVL_3_MODEL_6.get(), 4.5, 64, 40.5),
				spawn(CASTAWAYLVL_3MODEL_1.get(), 6.5, 64, 40.5));
		tick(20);
		troops.forEach(t -> assertNull(t.getTarget(), "creative players are skipped"));
		player.setGameMode(GameType.SURVIVAL);
		tick(2);
		troops.forEach(t -> assertSame(player, t.getTarget(), "beyond the 32-block follow range"));
	}

	@Test
	void model5HooksAPlayerPullsHimOnHisClientAndSpinsAtHim() {
		Castawaylvl3model5Entity anchor = spawn(CASTAWAYLVL_3MODEL_5.get(), 0.5, 64, 7.5);
		// Slowness marks the hook. Within 3 more ticks the player must be over 0.3 closer, and the
		// client player's z must match the server's and exceed 0.8.
		assertTrue(tickUntil(200, () -> player.hasEffect(MobEffects.MOVEMENT_SLOWDOWN)), "hooked");
		double before = player.distanceTo(anchor);
		tick(3);
		assertTrue(player.distanceTo(anchor) < before - 0.3, "pulled toward the mob");
		assertEquals(player.getZ(), Minecraft.getInstance().player.getZ(), 1e-9);
		assertTrue(Minecraft.getInstance().player.getZ() > 0.8, "the client player moved");
		// Health below the default 20 shows that the spin hit.
		assertTrue(tickUntil(100, () -> player.getHealth() < 20), "the spin hurts him close up");
	}

	@Test
	void model7SmashesBedsAtNightAndVanishesInDaylight() {
		player.setGameMode(GameType.CREATIVE);
		// Day time 18000 is night. The bed one block east must go within 200 ticks, while the
		// bedrock at (3, 64, 4), beside the brute, still stands 20 ticks later.
		level.setDayTime(18000);
		Mob brute = spawn(CASTAWAYLVL_3MODEL_7.get(), 4.5, 64, 4.5);
		BlockPos bed = new BlockPos(5, 64, 4);
		level.setBlock(bed, Blocks.WHITE_BED.defaultBlockState(), 3);
		level.setBlock(bed.west(2), Blocks.BEDROCK.defaultBlockState(), 3);
		assertTrue(tickUntil(200, () -> level.getBlockState(bed).isAir()), "bed smashed");
		tick(20);
		assertTrue(level.getBlockState(bed.west(2)).is(Blocks.BEDROCK), "bedrock left standing");
		assertFalse(brute.isRemoved());
		// Day time 1000 is daytime, and the brute must be removed on the next tick.
		level.setDayTime(1000);
		tick(1);
		assertTrue(brute.isRemoved());
	}

	@Test
	void lvl3NaturalSpawnNeedsAPlayerAtY50WithLvl3() {
		BlockPos pos = new BlockPos(4, 64, 4);
		level.setBlock(pos.below(), Blocks.GRASS_BLOCK.defaultBlockState(), 3);
		RandomSource random = RandomSource.create();
		// Natural spawn rules on grass fail at first, pass once the player holds the lvl_3
		// advancement, and fail again with the player moved down to y 40.
		BooleanSupplier allowed = () -> SpawnPlacements.checkSpawnRules(CASTAWAYLVL_3MODEL_1.get(), level, MobSpawnType.NATURAL, pos, random);
		assertFalse(allowed.getAsBoolean());
		var lvl3 = server.getAdvancements().get(ResourceLocation.fromNamespaceAndPath("hostile_civilization", "lvl_3"));
		player.getAdvancements().award(lvl3, "granted");
		assertTrue(allowed.getAsBoolean());
		player.moveTo(0.5, 40, 0.5);
		assertFalse(allowed.getAsBoolean());
	}

	@Test
	void everyFactionFighterHitsAPlayerBesideIt() {
		player.getAttribute(Attributes.MAX_HEALTH).setBaseValue(1000);
		List<EntityType<? extends Mob>> fighters = List.of(CASTAWAY_1.get(), CASTAWAY_3.get(), CASTAWAY_4.get(), CASTAWAY_5.get(), CASTAWAY_6.get(), CASTAWAY_7.get(),
				CASTAWAY_8.get(), CASTAWAY_9.get(), CASTAWAY_10.get(), CASTAWAY_11.get(), CASTAWAY_12.get(), CASTAWAYLVL_2.get(), CASTAWAYLVL_2MODEL_2.get(),
				CASTAWAYLVL_2MODEL_3.get(), CASTAWAYLVL_2MODEL_4.get(), CASTAWAYLVL_2MODEL_5.get(), CASTAWAYLVL_2MODEL_6.get(), CASTAWAYLVL_2MODEL_7.get(),
				CASTAWAYLVL_2MODEL_9.get(), CASTAWAYLVL_2MODEL_10.get(), CASTAWAYLVL_2MODEL_11.get(), CASTAWAYLVL_2MODEL_12.get(), CASTAWAYLVL_3MODEL_1.get(),
				CASTAWAYLVL_3MODEL_2.get(), CASTAWAYLVL_3MODEL_3.get(), CASTAWAYLVL_3_MODEL_6.get(), CASTAWAY_LEADER_LVL_1.get(), CASTAWAY_LEADER_LVL_2.get(),
				CASTAWAY_LEADER_LVL_3.get(), MASKED_1.get(), MASKED_3.get(), MASKED_4.get(), MASKED_6.get(), MASKED_7.get(), MASKED_8.get(), BURROWER_1.get(),
				BURROWER_2.get(), BURROWER_3.get(), BURROWER_5.get(), BURROWER_6.get(), BURROWER_7.get(), AGNAR_CLASS_A.get(), AGNAR_CLASS_B.get(),
				MUTATED_VILLAGER_1.get(), MUTATED_VILLAGER_2.get(), MUTATED_VILLAGER_3.get(), MUTATED_VILLAGER_4.get(), DAXERAS.get(), GUNNERAUS.get());
		for (EntityType<? extends Mob> type : fighters) {
			Mob mob = spawn(type, 1.5, 64, 0.5);
			// Health is reset to 1000 for each mob, so each one only has to deal some damage
			// within 100 ticks; a failure names the entity type.
			player.setHealth(1000);
			assertTrue(tickUntil(100, () -> player.getHealth() < 1000), BuiltInRegistries.ENTITY_TYPE.getKey(type) + " hits the player");
			mob.discard();
		}
	}

	@Test
	void maskedDropTheirCoinsAndNeverHurtEachOther() {
		Mob m1 = spawn(MASKED_1.get(), 4, 64, 4), m2 = spawn(MASKED_2.get(), -4, 64, 4), m4 = spawn(MASKED_4.get(), 4, 64, -4);
		// A masked's attack on another masked must be refused and deal no damage.
		assertFalse(m2.hurt(level.damageSources().mobAttack(m1), 5));
		assertEquals(m2.getMaxHealth(), m2.getHealth());
		// Coins expected from MASKED_1, MASKED_2 and MASKED_4 in that order, counted within 3
		// blocks of each body.
		int[] coins = {3, 3, 2};
		Mob[] masked = {m1, m2, m4};
		for (int i = 0; i < 3; i++) {
			masked[i].hurt(level.damageSources().playerAttack(player), 1000);
			assertTrue(masked[i].isDeadOrDying());
			assertEquals(coins[i], coinsAround(masked[i]));
		}
	}

	@Test
	void masked2ThrowsMolotovsAtItsTarget() {
		Masked2Entity masked = spawn(MASKED_2.get(), 0.5, 64, 8.5);
		// A molotov must appear within 10 blocks of the thrower within 200 ticks, with the player
		// as its target.
		assertTrue(tickUntil(200, () -> !around(MolotovProjectileEntity.class, masked, 10).isEmpty()));
		assertSame(player, masked.getTarget());
	}

	@Test
	void burrower4ShootsBurningArrowsAndBurrowersSpareEachOther() {
		Burrower4Entity archer = spawn(BURROWER_4.get(), 0.5, 64, 6.5);
		Mob ally = spawn(BURROWER_1.get(), 4.5, 64, 6.5);
		// A burrower's hit on another burrower must be refused; the archer must then set the
		// player alight within 300 ticks and wound him.
		assertFalse(archer.hurt(level.damageSources().mobAttack(ally), 5));
		assertTrue(tickUntil(300, () -> player.getRemainingFireTicks() > 0), "a burning arrow hit");
		assertTrue(player.getHealth() < 20);
	}

	@Test
	void agnarBombersAnnounceAndBlowAfterFifteenSeconds() {
		player.setGameMode(GameType.CREATIVE);
		record Bomber(EntityType<? extends Mob> type, float power, String warning) {
		}
		for (Bomber b : List.of(new Bomber(AGNAR_CLASS_C.get(), 4, "AGNAR WILL EXPLODE WITHIN 15 SECONDS!"), new Bomber(AGNAR_CLASS_D.get(), 6, "AGNAR WILL EXPLODE WITHIN 15 SECONDS!"),
				new Bomber(AGNAR_CLASS_E.get(), 4, "AGNAR WILL OBLITERATE HARDENED BLOCKS IN 15 SECONDS!"))) {
			// The floor and obsidian are rebuilt each round because the previous blast may have
			// broken them.
			fill(-8, 63, -8, 8, 63, 8, Blocks.STONE.defaultBlockState());
			BlockPos obsidian = new BlockPos(6, 64, 4);
			level.setBlock(obsidian, Blocks.OBSIDIAN.defaultBlockState(), 3);
			Mob agnar = spawn(b.type(), 4.5, 64, 4.5);
			// AI is switched off only after spawning, so the warning sent at spawn is still
			// checked while the mob stays put.
			agnar.setNoAi(true);
			assertEquals(b.warning(), lastMessage());
			// Fifteen seconds is 300 ticks at 20 ticks a second: no blast after 299 ticks, and
			// exactly one of the given radius on the 300th.
			tick(299);
			assertTrue(BLASTS.isEmpty() && agnar.isAlive());
			tick(1);
			assertEquals(1, BLASTS.size());
			assertEquals(b.power(), BLASTS.get(0).radius());
			assertTrue(agnar.isRemoved());
			// Only class E may break the obsidian two blocks east.
			assertEquals(b.type() == AGNAR_CLASS_E.get(), level.getBlockState(obsidian).isAir(), "only E breaks hardened blocks");
			BLASTS.clear();
		}
	}

	@Test
	void agnarADroppedFromHighTakesNoFallDamage() {
		// Dropped from y 124, 60 blocks above y 64, it must reach the ground within 200 ticks at
		// full health.
		Mob agnar = spawn(AGNAR_CLASS_A.get(), 4.5, 124, 4.5);
		assertTrue(tickUntil(200, agnar::onGround));
		assertEquals(agnar.getMaxHealth(), agnar.getHealth());
	}

	@Test
	void atomicBombWarnsThenKillsAroundAndClearsItsSquareToTheBottom() {
		player.setGameMode(GameType.CREATIVE);
		Mob victim = spawn(CASTAWAY_1.get(), 6.5, 64, 6.5);
		victim.setNoAi(true);
		// Markers: dirt deep down at (20, -60, -25), bedrock at the bottom at (0, -64, 0), and
		// dirt at x 31.
		BlockPos deep = new BlockPos(20, -60, -25), bedrock = new BlockPos(0, -64, 0), outside = new BlockPos(31, 63, 0);
		level.setBlock(deep, Blocks.DIRT.defaultBlockState(), 3);
		level.setBlock(bedrock, Blocks.BEDROCK.defaultBlockState(), 3);
		level.setBlock(outside, Blocks.DIRT.defaultBlockState(), 3);
		Mob bomb = spawn(ATOMIC_BOMB.get(), 0.5, 64, 0.5);
		assertTrue(lastMessage().contains("WARNING! AN ATOMIC BOMB HAS BEEN PLANTED!"), lastMessage());
		// The bomb must still stand after 299 ticks with the victim alive, then go off on the
		// 300th and kill the victim about 8.5 blocks away.
		tick(299);
		assertTrue(victim.isAlive() && !bomb.isRemoved());
		tick(1);
		assertTrue(bomb.isRemoved());
		assertTrue(victim.isDeadOrDying(), "1000 damage within 60");
		// 140 ticks after the blast, the square must be cleared down to the deep marker, while the
		// bedrock and the dirt at x 31 remain.
		tick(140);
		assertTrue(level.getBlockState(new BlockPos(0, 63, 0)).isAir());
		assertTrue(level.getBlockState(deep).isAir());
		assertSame(Blocks.BEDROCK, level.getBlockState(bedrock).getBlock());
		assertSame(Blocks.DIRT, level.getBlockState(outside).getBlock());
		tick(200);
	}

	@Test
	void rescuedKidnappedVillagerPaysThanksAndLeaves() {
		KidnappedVillagerEntity villager = spawn(KIDNAPPED_VILLAGER.get(), 2.5, 64, 0.5);
		// Interacting must remove the villager and leave 12 coins, one golden apple and a
		// thank-you message.
		player.interactOn(villager, InteractionHand.MAIN_HAND);
		assertTrue(villager.isRemoved());
		assertEquals(12, coinsAround(villager));
		assertEquals(1, around(ItemEntity.class, villager, 3).stream().filter(i -> i.getItem().is(Items.GOLDEN_APPLE)).count());
		assertTrue(lastMessage().contains("Thanks for saving me"));
	}

	@Test
	void mutatedVillagersDaxerasAndGunnerausTakeTheirConfigStats() {
		MobConfigHandler.MobConfig config = MobConfigHandler.MOB_CONFIG;
		// Config values are set directly and given fixed values in finally, so these writes happen
		// even if an assertion fails.
		try {
			config.mutatedVillager3Health.set(77.0);
			config.mutatedVillager3Damage.set(13.0);
			config.daxerasHealth.set(44.0);
			Mob mutant = spawn(MUTATED_VILLAGER_3.get(), 3, 64, 3), daxeras = spawn(DAXERAS.get(), -3, 64, 3);
			assertEquals(77, mutant.getMaxHealth());
			assertEquals(77, mutant.getHealth());
			assertEquals(13, mutant.getAttributeValue(Attributes.ATTACK_DAMAGE));
			assertEquals(44, daxeras.getMaxHealth());
			// GUNNERAUS is spawned with no config change and is expected to have 550 max health.
			assertEquals(550, spawn(GUNNERAUS.get(), 3, 64, -3).getMaxHealth());
			config.enableBossSpawn.set(false);
			Mob boss = GUNNERAUS.get().create(level);
			boss.moveTo(-3, 64, -3);
			level.addFreshEntity(boss);
			assertTrue(boss.isRemoved(), "no boss while boss spawning is off");
			// The search box x and z -5..-1 covers the refused boss's spot at (-3, -3) but not the
			// Gunneraus spawned earlier at (3, -3).
			assertTrue(level.getEntitiesOfClass(GunnerausEntity.class, new AABB(-5, 60, -5, -1, 70, -1)).isEmpty());
		} finally {
			config.mutatedVillager3Health.set(50.0);
			config.mutatedVillager3Damage.set(26.0);
			config.daxerasHealth.set(30.0);
			config.enableBossSpawn.set(true);
		}
	}

	@Test
	void fallingContainerCrushesFactionMobsAndHurtsTheOverseerBelow() {
		player.setGameMode(GameType.CREATIVE);
		// Faction mobs, a sheep and the overseer stand at or beside (3.5, 64, 3.5) with AI off,
		// under a container dropped from y 74, ten blocks up.
		Mob castaway = spawn(CASTAWAY_1.get(), 3.5, 64, 3.5), burrower = spawn(BURROWER_4.get(), 5, 64, 3.5), sheep = spawn(EntityType.SHEEP, 3.5, 64, 5);
		ConstructOverseerEntity overseer = spawn(CONSTRUCT_OVERSEER.get(), 3.5, 64, 3.5);
		for (Mob m : List.of(castaway, burrower, sheep, overseer))
			m.setNoAi(true);
		// A second container only two blocks up, over its own castaway, checks the short-drop
		// case.
		Mob low = spawn(CONTAINER.get(), -4.5, 66, -4.5);
		Mob victimOfLow = spawn(CASTAWAY_2.get(), -4.5, 64, -3.5);
		victimOfLow.setNoAi(true);
		float overseerHealth = overseer.getHealth();
		spawn(CONTAINER.get(), 3.5, 74, 3.5);
		tick(40);
		assertTrue(castaway.isDeadOrDying());
		assertTrue(burrower.isDeadOrDying());
		assertEquals(sheep.getMaxHealth(), sheep.getHealth(), "not a faction mob");
		// The overseer must lose exactly 1 health while the castaway and burrower die and the
		// sheep stays untouched.
		assertEquals(overseerHealth - 1, overseer.getHealth());
		assertTrue(low.onGround());
		assertEquals(victimOfLow.getMaxHealth(), victimOfLow.getHealth(), "a short drop crushes nothing");
	}
}
