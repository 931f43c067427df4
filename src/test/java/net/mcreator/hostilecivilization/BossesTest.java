/*
 * Spawns each boss or hostile machine in the test level, ticks the game and checks the effects on
 * the player, other mobs, blocks and drops. Private state is reached by reflection: get and set
 * find a field by name anywhere up the class chain, and goal picks a mob's goal by its class's
 * simple name, so tests can shorten a cooldown or force one attack. Floors, a tougher player,
 * entity and item counts near the origin, message checks and a save-and-reload helper are shared
 * by the tests.
 */
package net.mcreator.hostilecivilization;

import static org.junit.jupiter.api.Assertions.*;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

import net.mcreator.hostilecivilization.entity.*;
import net.mcreator.hostilecivilization.init.HostileCivilizationModEntities;
import net.mcreator.hostilecivilization.init.HostileCivilizationModFluids;
import net.mcreator.hostilecivilization.init.HostileCivilizationModItems;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.WrappedGoal;
import net.minecraft.world.entity.decoration.ArmorStand;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.LargeFireball;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/** The bosses and the hostile war machines as the running game drives them. */
class BossesTest extends ModTestBase {
	/**
	 * Reads a possibly private field by name; reflection errors become an unchecked
	 * IllegalStateException, so a wrong name fails the test at once.
	 */
	static Object get(Object o, String name) {
		try {
			return field(o.getClass(), name).get(o);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * Writes the field the same way; a boxed value such as an Integer is unboxed by reflection
	 * into an int field.
	 */
	static void set(Object o, String name, Object value) {
		try {
			field(o.getClass(), name).set(o, value);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	private static Field field(Class<?> c, String name) throws NoSuchFieldException {
		// Walks from the runtime class up to Object; the first class that declares the name wins,
		// so a subclass field hides a superclass field of the same name.
		for (; c != null; c = c.getSuperclass())
			try {
				Field f = c.getDeclaredField(name);
				f.setAccessible(true);
				return f;
			} catch (NoSuchFieldException e) {
			}
		// Reached only when no class in the chain declares the name.
		throw new NoSuchFieldException(name);
	}

	/** The goal of a mob whose class has this simple name. */
	static Goal goal(Mob mob, String simpleName) {
		// First goal in the selector whose class simple name matches; for a nested goal class this
		// is just the inner name, and orElseThrow fails the test if none matches.
		return mob.goalSelector.getAvailableGoals().stream().map(WrappedGoal::getGoal).filter(g -> g.getClass().getSimpleName().equals(simpleName)).findFirst().orElseThrow();
	}

	/** A wider stone floor at y 63 for mobs that stand or land further out. */
	private void floor(int r) {
		// A square slab from -r to r on both axes, so r 16 gives 33 by 33 blocks.
		fill(-r, 63, -r, r, 63, r, Blocks.STONE.defaultBlockState());
	}

	/**
	 * A floor two blocks deep for the Variarch, which digs blocks out of it: the stand-in lands an
	 * entity on the block under its centre only, where the host would hold its wide box up.
	 */
	private void deepFloor(int r) {
		fill(-r, 62, -r, r, 63, r, Blocks.STONE.defaultBlockState());
	}

	private int holes(int r) {
		int n = 0;
		// Counts each position of the two-layer slab that is no longer stone; zero means all dug
		// blocks were put back. For r 30 that is 61 * 61 * 2 = 7442 positions.
		for (BlockPos p : BlockPos.betweenClosed(-r, 62, -r, r, 63, r))
			n += level.getBlockState(p).is(Blocks.STONE) ? 0 : 1;
		return n;
	}

	/** Gives the player a thousand health so a test can watch several hits land. */
	private void tough() {
		// Max health is raised first because setHealth does not go above the current maximum.
		player.getAttribute(Attributes.MAX_HEALTH).setBaseValue(1000);
		player.setHealth(1000);
	}

	private <T extends Entity> List<T> around(Class<T> c, double r) {
		// Box of the block at (0, 64, 0) grown by r on every side, so it spans -r to r + 1 on each
		// axis.
		return level.getEntitiesOfClass(c, new AABB(new BlockPos(0, 64, 0)).inflate(r));
	}

	private int dropped(Item item) {
		// Sums stack sizes, so one entity holding 64 counts as 64.
		return around(ItemEntity.class, 60).stream().filter(e -> e.getItem().is(item)).mapToInt(e -> e.getItem().getCount()).sum();
	}

	private int carried(Item item) {
		// Counts every inventory slot, not only the hotbar.
		int n = 0;
		for (int i = 0; i < player.getInventory().getContainerSize(); i++)
			if (player.getInventory().getItem(i).is(item))
				n += player.getInventory().getItem(i).getCount();
		return n;
	}

	private boolean told(String text) {
		// Searches every message received so far, not only the last one.
		return player.getReceivedMessages().stream().anyMatch(m -> m.getString().contains(text));
	}

	/** Saves a mob as its chunk would, drops it, and loads the save into a new one of its type. */
	private <T extends Mob> T reload(T mob) {
		CompoundTag tag = mob.saveWithoutId(new CompoundTag());
		// Removed as unloaded rather than killed, so the original does not die before its copy is
		// loaded.
		mob.remove(Entity.RemovalReason.UNLOADED_TO_CHUNK);
		@SuppressWarnings("unchecked")
		T copy = (T) mob.getType().create(level);
		// The copy is built fresh from the type and loaded before being added, as chunk loading
		// would.
		copy.load(tag);
		level.addFreshEntity(copy);
		return copy;
	}

	@Test
	void smasherausLasersThenChainsAPlayerInSight() {
		SmasherausEntity s = spawn(HostileCivilizationModEntities.SMASHERAUS.get(), 6.5, 64, 0.5);
		s.setTarget(player);
		// One tick in, the laser has taken the player from 20 to 6; the chains and their slowness
		// come only some 22 ticks later.
		tick(1);
		assertEquals(6, player.getHealth(), 0.01);
		assertFalse(player.hasEffect(MobEffects.MOVEMENT_SLOWDOWN));
		tick(22);
		assertTrue(player.hasEffect(MobEffects.MOVEMENT_SLOWDOWN));
		// The pull is toward the Smasheraus on x and smaller than the gap, so the player is not
		// thrown past it.
		assertTrue(player.getDeltaMovement().x > 0 && player.getDeltaMovement().x < s.getX() - player.getX(), "pulled toward it, less than the whole way each tick");
	}

	@Test
	void everySmasherausChainsPullTheTargetNextToItNotPastIt() throws Exception {
		floor(20);
		for (EntityType<? extends Mob> type : List.of(HostileCivilizationModEntities.SMASHERAUS.get(), HostileCivilizationModEntities.SMASHERAUS_STAGE_2.get(),
				HostileCivilizationModEntities.SMASHERAUS_FRIENDLY.get(), HostileCivilizationModEntities.SMASHERAUS_STAGE_2_FRIENDLY.get())) {
			Mob s = spawn(type, 8.5, 64, 0.5);
			Mob target = spawn(EntityType.IRON_GOLEM, 0.5, 64, 0.5);
			// getDeclaredMethod looks on the concrete class only, so each of the four types must
			// declare useHellbindChains itself.
			Method chains = s.getClass().getDeclaredMethod("useHellbindChains", LivingEntity.class);
			chains.setAccessible(true);
			chains.invoke(s, target);
			tick(40);
			// From 8 blocks away the golem must end beyond x 4, more than halfway in, yet short of
			// the Smasheraus at x 8.5.
			assertTrue(target.getX() > 4 && target.getX() < s.getX(), type + " left its target at x " + target.getX());
			// Both are discarded so the next type starts with an empty field.
			s.discard();
			target.discard();
		}
	}

	@Test
	void smasherausStage2ChargesItsHyperBeamThenBurnsAndRepairsCastaways() {
		floor(16);
		var castaway = spawn(HostileCivilizationModEntities.CASTAWAY_2.get(), 12.5, 64, 6.5);
		castaway.setHealth(10);
		SmasherausSTAGE2Entity s = spawn(HostileCivilizationModEntities.SMASHERAUS_STAGE_2.get(), 10.5, 64, 0.5);
		s.setTarget(player);
		tick(2);
		// Two ticks in, the nearby castaway has been repaired from 10 to 13.
		assertEquals(13, castaway.getHealth(), 0.01);
		tick(38);
		// The player is untouched through 40 ticks; two ticks later the beam has dealt 5 and set
		// him on fire.
		assertEquals(20, player.getHealth(), 0.01);
		tick(2);
		assertEquals(15, player.getHealth(), 0.01);
		assertTrue(player.isOnFire());
	}

	@Test
	void smasherausStage2SpikeJumpLaunchesWhatItLandsNear() {
		floor(40);
		player.setGameMode(GameType.CREATIVE);
		var golem = spawn(EntityType.IRON_GOLEM, 10.5, 64, 0.5);
		// The hyper beam cooldown is pushed far out so the spike jump is the attack under test.
		SmasherausSTAGE2Entity s = spawn(HostileCivilizationModEntities.SMASHERAUS_STAGE_2.get(), 0.5, 64, 0.5);
		set(s, "hyperBeamCooldown", 10000);
		s.setTarget(golem);
		tick(1);
		// The jump begins on the first tick with an upward speed above 0.5.
		assertTrue(s.getDeltaMovement().y > 0.5);
		float afterLaser = golem.getHealth();
		// Waits up to 60 ticks for the landing to throw the golem upward at 1.9 or more.
		for (int i = 0; i < 60 && golem.getDeltaMovement().y < 1.9; i++)
			tick(1);
		assertTrue(golem.getHealth() < afterLaser - 20, "spike hit: " + golem.getHealth());
	}

	@Test
	void raiderausRainsArrowsRingsThemAndSendsAHomingFireball() {
		floor(16);
		tough();
		RaiderausEntity r = spawn(HostileCivilizationModEntities.RAIDERAUS.get(), 8.5, 64, 0.5);
		r.setTarget(player);
		tick(2);
		// UUIDs of the 225 rain arrows tagged raideraus_arrow, so the later ring can be told apart
		// by UUID.
		Set<UUID> rain = around(AbstractArrow.class, 40).stream().filter(a -> a.getTags().contains("raideraus_arrow")).map(Entity::getUUID).collect(Collectors.toSet());
		assertEquals(225, rain.size());
		tick(2);
		LargeFireball fireball = around(LargeFireball.class, 20).stream().filter(f -> f.getTags().contains("raideraus_fireball")).findFirst().orElseThrow();
		// Moving the player to +z after the fireball exists checks that it steers; it is only
		// checked while still alive, since it may have hit already.
		player.teleportTo(0.5, 64, 8.5);
		tick(1);
		if (fireball.isAlive())
			assertTrue(fireball.getDeltaMovement().z > 0, "fireball turns after the player");
		long ring = 0;
		// Waits up to 30 ticks for 24 tagged arrows that were not part of the rain.
		for (int i = 0; i < 30 && ring < 24; i++) {
			tick(1);
			ring = around(AbstractArrow.class, 40).stream().filter(a -> a.getTags().contains("raideraus_arrow") && !rain.contains(a.getUUID())).count();
		}
		assertEquals(24, ring);
		assertTrue(player.getHealth() < 1000);
	}

	@Test
	void tankPazerk1ChargesThenFiresOneMegaFireball() {
		floor(16);
		TankPazerk1Entity t = spawn(HostileCivilizationModEntities.TANK_PAZERK_1.get(), 12.5, 64, 0.5);
		t.setTarget(player);
		tick(50);
		// Fifty ticks in it is charging and has not fired; the single tagged fireball must then
		// appear within 20 more ticks.
		assertTrue(t.isCharging());
		assertTrue(around(LargeFireball.class, 30).isEmpty());
		for (int i = 0; i < 20 && around(LargeFireball.class, 30).isEmpty(); i++)
			tick(1);
		assertEquals(1, around(LargeFireball.class, 30).stream().filter(f -> f.getTags().contains("tank_fireball")).count());
		tick(10);
		assertTrue(player.getHealth() < 20);
	}

	@Test
	void tankPazerk2FiresTwiceAndDropsTwoStacksOfCoinBlocks() {
		floor(16);
		tough();
		TankPazerk2Entity t = spawn(HostileCivilizationModEntities.TANK_PAZERK_2.get(), 12.5, 64, 0.5);
		t.setTarget(player);
		int shots = 0;
		// A shot is a tick in which the fireball count near the origin rose; up to 200 ticks for
		// two of them.
		for (int i = 0; i < 200 && shots < 2; i++) {
			int before = around(LargeFireball.class, 30).size();
			tick(1);
			if (around(LargeFireball.class, 30).size() > before)
				shots++;
		}
		assertEquals(2, shots);
		t.hurt(level.damageSources().playerAttack(player), 100000);
		// 128 coin blocks, two stacks of 64.
		assertEquals(128, dropped(HostileCivilizationModItems.COIN_BLOCK.get()));
	}

	@Test
	void tankPazerk2SpawnsNaturallyOnlyNearAPlayerWithLevel4() {
		var type = HostileCivilizationModEntities.TANK_PAZERK_2.get();
		BlockPos pos = new BlockPos(4, 64, 4);
		// Without the lvl_4 advancement the natural spawn check fails.
		assertFalse(SpawnPlacements.checkSpawnRules(type, level, MobSpawnType.NATURAL, pos, level.getRandom()));
		var lvl4 = server.getAdvancements().get(ResourceLocation.parse("hostile_civilization:lvl_4"));
		// Awarding every remaining criterion completes the advancement.
		for (String c : player.getAdvancements().getOrStartProgress(lvl4).getRemainingCriteria())
			player.getAdvancements().award(lvl4, c);
		assertTrue(SpawnPlacements.checkSpawnRules(type, level, MobSpawnType.NATURAL, pos, level.getRandom()));
		// The same player 24 blocks lower, at y 40, makes the check fail again.
		player.teleportTo(0.5, 40, 0.5);
		assertFalse(SpawnPlacements.checkSpawnRules(type, level, MobSpawnType.NATURAL, pos, level.getRandom()));
	}

	/** A Drommer hovering by a player with eight weapons, after its steal. */
	private DrommerEntity drommerThatStole() {
		// Hotbar slots 0 to 7 alternate iron swords and diamond pickaxes.
		for (int i = 0; i < 8; i++)
			player.getInventory().setItem(i, new ItemStack(i % 2 == 0 ? Items.IRON_SWORD : Items.DIAMOND_PICKAXE));
		DrommerEntity d = spawn(HostileCivilizationModEntities.DROMMER.get(), 3.5, 66, 0.5);
		// Ticks until the count of the eight changes, for at most 60 ticks.
		for (int i = 0; i < 60 && carried(Items.IRON_SWORD) + carried(Items.DIAMOND_PICKAXE) == 8; i++)
			tick(1);
		return d;
	}

	@Test
	void drommerStealsFiveToSevenWeaponsFleesAndGivesThemBackWhenKilled() {
		DrommerEntity d = drommerThatStole();
		int left = carried(Items.IRON_SWORD) + carried(Items.DIAMOND_PICKAXE);
		// Five to seven stolen leaves one to three; the private isEscaping flag must be set.
		assertTrue(left >= 1 && left <= 3, "left " + left);
		assertTrue((boolean) get(d, "isEscaping"));
		d.hurt(level.damageSources().playerAttack(player), 100);
		// A player kill returns all eight to the inventory.
		assertEquals(8, carried(Items.IRON_SWORD) + carried(Items.DIAMOND_PICKAXE));
	}

	@Test
	void drommerKeepsStolenItemsThroughASave() {
		DrommerEntity d = reload(drommerThatStole());
		// The stolen items survive the save and reload.
		d.hurt(level.damageSources().playerAttack(player), 100);
		assertEquals(8, carried(Items.IRON_SWORD) + carried(Items.DIAMOND_PICKAXE));
	}

	@Test
	void drommerReloadedGivesStolenItemsBackToTheRobbedPlayerWhenKilledByAnythingElse() {
		DrommerEntity d = reload(drommerThatStole());
		// Generic damage with no player behind it still returns the items to the robbed player.
		d.hurt(level.damageSources().generic(), 100);
		assertEquals(8, carried(Items.IRON_SWORD) + carried(Items.DIAMOND_PICKAXE));
	}

	@Test
	void drommerStage2LiftsAPlayerSixtyBlocksThenDropsHim() {
		DrommerStage2Entity d = spawn(HostileCivilizationModEntities.DROMMER_STAGE_2.get(), 3.5, 68, 0.5);
		// After 13 ticks the player hangs 3.5 below and the wanted flight height is 60 above the
		// Drommer, within 1.5.
		tick(13);
		assertTrue(told("KIDNAPPED"));
		assertEquals(d.getY() - 3.5, player.getY(), 0.01);
		assertEquals(d.getY() + 60, d.getMoveControl().getWantedY(), 1.5);
		set(d, "liftTimer", 200);
		// Forcing liftTimer to 200 ends the lift on the next tick, and the player is thrown down
		// at -1.5 per tick.
		tick(1);
		assertTrue(told("DROPPED"));
		assertEquals(-1.5, player.getDeltaMovement().y, 0.01);
	}

	@Test
	void drommerStage2ResumesTheLiftAfterASave() {
		DrommerStage2Entity d = spawn(HostileCivilizationModEntities.DROMMER_STAGE_2.get(), 3.5, 68, 0.5);
		tick(13);
		DrommerStage2Entity loaded = reload(d);
		// Three ticks after reloading, the copy still aims 60 above itself.
		tick(3);
		assertEquals(loaded.getY() + 60, loaded.getMoveControl().getWantedY(), 1.5);
	}

	@Test
	void arexorFreezesPetsInIceUntilItDies() {
		floor(16);
		var pet = spawn(HostileCivilizationModEntities.SMASHERAUS_FRIENDLY.get(), 6.5, 64, 0.5);
		ArexorEntity a = spawn(HostileCivilizationModEntities.AREXOR.get(), 0.5, 70, 0.5);
		// Forty ticks in, the pet has no AI and ice sits north of it.
		tick(40);
		assertTrue(pet.isNoAi());
		assertTrue(level.getBlockState(pet.blockPosition().north()).is(Blocks.ICE));
		assertTrue(told("Arexor has frozen your ally"));
		// Killing the Arexor frees the pet.
		a.hurt(level.damageSources().playerAttack(player), 1000);
		assertFalse(pet.isNoAi());
	}

	@Test
	void arexorFreezeEndsForAPetThatWasUnloadedWhileFrozen() throws Exception {
		floor(16);
		// Run twice: once with the static freeze maps intact and once with them emptied.
		for (boolean restart : new boolean[] { false, true }) {
			var pet = spawn(HostileCivilizationModEntities.SMASHERAUS_FRIENDLY.get(), 6.5, 64, 0.5);
			ArexorEntity a = spawn(HostileCivilizationModEntities.AREXOR.get(), 0.5, 70, 0.5);
			tick(40);
			CompoundTag saved = pet.saveWithoutId(new CompoundTag());
			// The frozen pet is saved and unloaded, so it is absent when the Arexor dies.
			pet.remove(Entity.RemovalReason.UNLOADED_TO_CHUNK);
			// A server restart empties the static freeze maps.
			for (String map : restart ? List.of("GLOBAL_FROZEN", "FREEZE_TIMESTAMPS") : List.<String>of()) {
				// Static fields, so get(null) reads them.
				Field f = ArexorEntity.class.getDeclaredField(map);
				f.setAccessible(true);
				((java.util.Map<?, ?>) f.get(null)).clear();
			}
			a.hurt(level.damageSources().playerAttack(player), 1000);
			var back = HostileCivilizationModEntities.SMASHERAUS_FRIENDLY.get().create(level);
			back.load(saved);
			// Loaded from the save the copy is still frozen; only adding it to the level releases
			// it, in both rounds.
			assertTrue(back.isNoAi());
			level.addFreshEntity(back);
			assertFalse(back.isNoAi(), "after a restart: " + restart);
		}
	}

	private CalderaxEntity calderax(String attack) {
		floor(16);
		CalderaxEntity c = spawn(HostileCivilizationModEntities.CALDERAX.get(), 6.5, 64, 0.5);
		// The chosen timer is set to 1 and the others to 100000, so only that attack comes soon;
		// none holds them all back.
		for (String timer : List.of("laserTimer", "trampleTimer", "lavaTimer", "magmaRainTimer"))
			set(c, timer, timer.equals(attack) ? 1 : 100000);
		return c;
	}

	@Test
	void calderaxTakesDamageOnlyFromColdWaterAndDropsItsLoot() {
		CalderaxEntity c = calderax("none");
		// A player hit is refused and health stays at 3.
		assertFalse(c.hurt(level.damageSources().playerAttack(player), 1000));
		assertEquals(3, c.getHealth(), 0.01);
		Item water = HostileCivilizationModItems.COLD_WATER.get();
		player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(water, 3));
		// Each cold water use takes one health, 3 to 2 to 1 to 0, and starts a cooldown that is
		// cleared so the next use works.
		for (int hp = 2; hp >= 0; hp--) {
			player.interactOn(c, InteractionHand.MAIN_HAND);
			assertEquals(hp, c.getHealth(), 0.01);
			assertTrue(player.getCooldowns().isOnCooldown(water));
			player.getCooldowns().removeCooldown(water);
		}
		assertTrue(c.isRemoved());
		// Dead, it leaves 64 coin blocks and one masked mask helmet.
		assertEquals(64, dropped(HostileCivilizationModItems.COIN_BLOCK.get()));
		assertEquals(1, dropped(HostileCivilizationModItems.MASKED_MASK_HELMET.get()));
	}

	@Test
	void calderaxLaserKillsUnlessThePlayerCrouchesInTime() {
		calderax("laserTimer");
		// Crouching from tick 106 until 121 dodges the laser and keeps full health.
		tick(106);
		player.setShiftKeyDown(true);
		tick(15);
		assertTrue(told("You dodged the laser!"));
		assertEquals(20, player.getHealth(), 0.01);
		player.setShiftKeyDown(false);
		// A fresh Calderax with no crouch kills the player within 121 ticks.
		CalderaxEntity c = calderax("laserTimer");
		tick(121);
		assertEquals(0, player.getHealth(), 0.01);
	}

	@Test
	void calderaxShockwaveThrowsTheGroundAndPutsItBack() {
		CalderaxEntity c = calderax("trampleTimer");
		tough();
		player.teleportTo(3.5, 64, 0.5);
		// Waits up to 80 ticks until pendingRestore is set, the point where ground blocks have
		// been lifted out.
		for (int i = 0; i < 80 && get(c, "pendingRestore") == null; i++)
			tick(1);
		// Three blocks from it the player has lost at least 22 health and burns, and the block
		// under the Calderax is gone.
		assertTrue(player.getHealth() <= 978);
		assertTrue(player.isOnFire());
		BlockPos under = c.blockPosition().below();
		assertTrue(level.getBlockState(under).isAir());
		// 61 ticks later the stone is back.
		tick(61);
		assertTrue(level.getBlockState(under).is(Blocks.STONE));
	}

	@Test
	void calderaxRemovedMidShockwavePutsTheGroundBack() {
		CalderaxEntity c = calderax("trampleTimer");
		tough();
		player.teleportTo(3.5, 64, 0.5);
		for (int i = 0; i < 80 && get(c, "pendingRestore") == null; i++)
			tick(1);
		BlockPos under = c.blockPosition().below();
		// Discarding it mid-attack puts the lifted block back at once.
		c.discard();
		assertTrue(level.getBlockState(under).is(Blocks.STONE));
	}

	@Test
	void calderaxSpitsLavaPoolsAndRainsBlindingMagma() {
		calderax("lavaTimer");
		tough();
		// After 120 ticks the player has been hurt and some custom lava stands at y 64 within 6
		// blocks of the origin.
		tick(120);
		assertTrue(player.getHealth() < 1000);
		BlockPos.MutableBlockPos p = new BlockPos.MutableBlockPos();
		boolean pool = false;
		for (int x = -6; x <= 6; x++)
			for (int z = -6; z <= 6; z++)
				pool |= level.getBlockState(p.set(x, 64, z)).getFluidState().getType() == HostileCivilizationModFluids.CUSTOM_LAVA.get();
		assertTrue(pool, "a custom lava pool by the player");
		// A second Calderax tests magma rain with its lava attack held back; blindness follows
		// within 110 ticks.
		CalderaxEntity c = calderax("magmaRainTimer");
		set(c, "lavaTimer", 100000);
		tick(110);
		assertTrue(player.hasEffect(MobEffects.BLINDNESS));
	}

	@Test
	void overseerIgnoresHitsAndDiesUnderTheContainerItLifted() {
		floor(16);
		player.setGameMode(GameType.CREATIVE);
		ConstructOverseerEntity o = spawn(HostileCivilizationModEntities.CONSTRUCT_OVERSEER.get(), 6.5, 64, 0.5);
		ContainerEntity box = spawn(HostileCivilizationModEntities.CONTAINER.get(), 6.5, 64, 0.5);
		// At 1 health the Overseer still refuses a 1000 damage player hit; the levitate goal's
		// cooldown is then cut to 1 tick so the lift starts at once.
		o.setHealth(1);
		assertFalse(o.hurt(level.damageSources().playerAttack(player), 1000));
		set(goal(o, "LevitateContainerGoal"), "cooldown", 1);
		tick(250);
		// After 250 ticks the container has risen above y 70; the Overseer then has up to 400
		// ticks to die under it.
		assertTrue(box.getY() > 70);
		for (int i = 0; i < 400 && o.isAlive(); i++)
			tick(1);
		assertTrue(o.isDeadOrDying());
		assertTrue(told("Overseer defeated!"));
		// The defeat message and one overseer harpoon follow.
		assertEquals(1, dropped(HostileCivilizationModItems.OVERSEER_HARPOON.get()));
	}

	@Test
	void overseerPullsTeleportsAndRainsArrows() {
		floor(30);
		tough();
		// Twenty blocks away, with the pull goal's cooldown cut to 1.
		ConstructOverseerEntity o = spawn(HostileCivilizationModEntities.CONSTRUCT_OVERSEER.get(), 20.5, 64, 0.5);
		set(goal(o, "PullAttackGoal"), "cooldown", 1);
		tick(2);
		// Two ticks in, the player moves toward the boss faster than one block per tick; eight
		// ticks later he has lost 25 health.
		assertTrue(player.getDeltaMovement().x > 1, "pulled toward the boss");
		tick(8);
		assertEquals(975, player.getHealth(), 0.01);
		// The player goes back to the origin and the teleport and arrow rain goals are both
		// readied.
		player.teleportTo(0.5, 64, 0.5);
		set(goal(o, "TeleportToPlayerGoal"), "cooldown", 1);
		set(goal(o, "ArrowRainGoal"), "cooldown", 1);
		tick(4);
		assertTrue(o.distanceTo(player) < 6, "teleported beside the player");
		// The rain's arrows are the ones whose owner is the Overseer.
		assertTrue(around(AbstractArrow.class, 40).stream().anyMatch(a -> a.getOwner() == o));
	}

	@Test
	void slammerJumpSlamKillsThePlayerItLandsOn() {
		floor(16);
		// A jump target on the player with a one tick warning starts the slam at once.
		SlammerEntity s = spawn(HostileCivilizationModEntities.SLAMMER.get(), 10.5, 64, 0.5);
		set(s, "nextJumpTarget", player.position());
		set(s, "jumpWarningTicks", 1);
		for (int i = 0; i < 40 && player.isAlive(); i++)
			tick(1);
		assertTrue(player.isDeadOrDying());
		// It lands within one block of x 0.5, where the player stood.
		assertEquals(0.5, s.getX(), 1.0);
	}

	@Test
	void slammerDiesWithItsLootWhenTheLastShieldBreaks() {
		floor(16);
		player.teleportTo(0.5, 64, 14.5);
		// Three of the shields are marked destroyed and the jump fields preset, so after two ticks
		// one shield armor stand remains.
		SlammerEntity s = spawn(HostileCivilizationModEntities.SLAMMER.get(), 0.5, 64, 0.5);
		set(s, "destroyedShields", new java.util.ArrayList<>(List.of(0, 1, 2)));
		set(s, "jumpsInSequence", 13);
		set(s, "isJumping", true);
		tick(2);
		List<ArmorStand> shields = around(ArmorStand.class, 20);
		assertEquals(1, shields.size());
		// Every shield is set one hit short of its maximum, so a single swing breaks the last one.
		for (Object data : (List<?>) get(s, "shieldDataList"))
			set(data, "hits", (int) get(data, "maxHits") - 1);
		ArmorStand shield = shields.get(0);
		// The player stands one block under the shield before swinging.
		player.teleportTo(shield.getX(), shield.getY() - 1, shield.getZ());
		player.swing(InteractionHand.MAIN_HAND);
		tick(3);
		assertTrue(told("SLAMMER DEFEATED!"));
		assertTrue(s.isDeadOrDying());
		assertEquals(1, dropped(HostileCivilizationModItems.CODE_3.get()));
		// It leaves one code 3, 64 coin blocks and experience orbs.
		assertEquals(64, dropped(HostileCivilizationModItems.COIN_BLOCK.get()));
		assertFalse(around(ExperienceOrb.class, 30).isEmpty());
	}

	@Test
	void variarchThrowsABallOfFloorBlocksAndPutsThemBack() {
		deepFloor(30);
		tough();
		// Stone rain is held back so the block ball is the attack under test.
		VariarchEntity v = spawn(HostileCivilizationModEntities.VARIARCH.get(), 15.5, 64, 0.5);
		set(v, "stoneRainCooldown", 100000);
		v.setTarget(player);
		tick(30);
		// Thirty ticks in, the ball phase is 1 and the floor has holes; then up to 250 ticks for
		// the phase to return to 0.
		assertEquals(1, (int) get(v, "blockAttackPhase"));
		assertTrue(holes(30) > 0);
		for (int i = 0; i < 250 && (int) get(v, "blockAttackPhase") > 0; i++)
			tick(1);
		assertTrue(player.getHealth() < 1000);
		// Every dug block is back.
		assertEquals(0, holes(30));
	}

	@Test
	void variarchRainsBurningStonesTornFromTheFloorAndPutsThemBack() {
		deepFloor(45);
		tough();
		// The block ball is held back so stone rain runs; the floor is 45 wide here, and every
		// position of it is checked for holes at the end.
		VariarchEntity v = spawn(HostileCivilizationModEntities.VARIARCH.get(), 12.5, 64, 0.5);
		set(v, "blockAttackCooldown", 100000);
		v.setTarget(player);
		tick(30);
		assertEquals(1, (int) get(v, "stoneRainPhase"));
		assertTrue(holes(30) > 0);
		for (int i = 0; i < 300 && (int) get(v, "stoneRainPhase") > 0; i++)
			tick(1);
		assertEquals(0, (int) get(v, "stoneRainPhase"));
		assertTrue(player.getHealth() < 1000);
		assertEquals(0, holes(45));
	}

	@Test
	void variarchDropsSixStacksOfCoinBlocks() {
		VariarchEntity v = spawn(HostileCivilizationModEntities.VARIARCH.get(), 4.5, 64, 0.5);
		v.hurt(level.damageSources().playerAttack(player), 100000);
		// 384 coin blocks, six stacks of 64.
		assertEquals(384, dropped(HostileCivilizationModItems.COIN_BLOCK.get()));
	}

	@Test
	void mechaFillsItsRageIntoOverdriveAndRegeneratesBelowHalf() {
		floor(30);
		MechaGiganotosaurusEntity m = spawn(HostileCivilizationModEntities.MECHA_GIGANOTOSAURUS.get(), 0.5, 64, 20.5);
		// Up to ten 3000 damage hits, with the hurt cooldown cleared each time, until rage starts.
		for (int i = 0; i < 10 && !m.isRaging(); i++) {
			m.invulnerableTime = 0;
			m.hurt(level.damageSources().playerAttack(player), 3000);
		}
		assertTrue(m.isRaging());
		// Raging, it is alive below 1750 health and multiplies its damage by 3.5.
		assertTrue(m.isAlive() && m.getHealth() < 1750);
		assertEquals(3.5F, m.getRageDamageMultiplier());
		// At 1200 health one tick is enough to give it regeneration.
		m.setHealth(1200);
		tick(1);
		assertTrue(m.hasEffect(MobEffects.REGENERATION));
	}

	@Test
	void mechaFiresItsMawCannonWithBeamEffectsAtAFarPlayer() {
		floor(40);
		tough();
		// The player and the Mecha are 32 blocks apart on z.
		player.teleportTo(0.5, 64, 16.5);
		MechaGiganotosaurusEntity m = spawn(HostileCivilizationModEntities.MECHA_GIGANOTOSAURUS.get(), 0.5, 64, -15.5);
		var beams = Set.of(MechaGiganotosaurusEntity.MechaAction.OMEGA_MAW_CANNON, MechaGiganotosaurusEntity.MechaAction.TWIN_REACTOR_SWEEP);
		// Up to 300 ticks for either beam attack to begin.
		for (int i = 0; i < 300 && !beams.contains(m.getAction()); i++)
			tick(1);
		assertTrue(beams.contains(m.getAction()), "a beam attack starts: " + m.getAction());
		tick(30);
		List<MechaGiganotosaurusVFXEntity> vfx = around(MechaGiganotosaurusVFXEntity.class, 60);
		// Thirty ticks later a VFX entity with mode 1 to 3 draws the beam line, and the player has
		// been hurt.
		assertTrue(vfx.stream().anyMatch(e -> e.mode() >= 1 && e.mode() <= 3), "a beam line is drawn");
		assertTrue(player.getHealth() < 1000);
	}

	@Test
	void mechaRewardsItsKillerWithCoinBlocksAndTheFriendlyEgg() {
		floor(30);
		MechaGiganotosaurusEntity m = spawn(HostileCivilizationModEntities.MECHA_GIGANOTOSAURUS.get(), 0.5, 64, 20.5);
		m.setHealth(1);
		m.hurt(level.damageSources().playerAttack(player), 1000);
		assertTrue(m.isDeadOrDying());
		// 1280 coin blocks, twenty stacks of 64, counted in the inventory and on the ground
		// together; the friendly spawn egg must be in the inventory.
		assertEquals(1280, carried(HostileCivilizationModItems.COIN_BLOCK.get()) + dropped(HostileCivilizationModItems.COIN_BLOCK.get()));
		assertEquals(1, carried(HostileCivilizationModItems.MECHA_GIGANOTOSAURUS_FRIENDLY_SPAWN_EGG.get()));
	}
}
