/*
 * Drives the faction mobs' added behaviours in a live level and checks their visible effects:
 * doors, fire, water clutches, swimming, sponges, pearls, cobwebs, boats, TNT, potions, base
 * retreat, war, ally calls, experience, loot, the epicfight-gated moves and the human-like AI.
 * Tests place blocks with set and read them with at, and they pin chance checks with rolls. Config
 * is changed only through config; the AfterEach method runs its queued restorers and marks
 * epicfight unloaded again, so later tests see it absent.
 */
package net.mcreator.hostilecivilization;

import static org.junit.jupiter.api.Assertions.*;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import net.mcreator.hostilecivilization.config.MobConfigHandler;
import net.mcreator.hostilecivilization.entity.Castaway3Entity;
import net.mcreator.hostilecivilization.entity.GrenadeLVL1MOBPROJECTILEEntity;
import net.mcreator.hostilecivilization.entity.GrenadeLVL2MOBEntity;
import net.mcreator.hostilecivilization.init.HostileCivilizationModEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.item.PrimedTnt;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.projectile.ThrownEnderpearl;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.FenceGateBlock;
import net.minecraft.world.level.block.TrapDoorBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraft.world.level.levelgen.structure.BoundingBox;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.neoforged.fml.ModList;
import net.neoforged.neoforge.common.ModConfigSpec;

/** The faction mobs' added AI: FactionsAI, FactionsAi2, Factionsai3, war, teamwork, XP, loot, combat AI, human AI. */
class FactionAiTest extends ModTestBase {
	/**
	 * Door and gate built from default properties; the door test places their default states as
	 * the wooden door and gate the castaway must open.
	 */
	private static final DoorBlock OAK_DOOR = new DoorBlock(BlockBehaviour.Properties.of());
	private static final FenceGateBlock OAK_GATE = new FenceGateBlock(BlockBehaviour.Properties.of());
	private final List<Runnable> undo = new ArrayList<>();

	@AfterEach
	void undo() {
		undo.forEach(Runnable::run);
		ModList.get().setLoaded("epicfight", false);
	}

	private <T> void config(ModConfigSpec.ConfigValue<T> value, T to) {
		T old = value.get();
		undo.add(() -> value.set(old));
		value.set(to);
	}

	/** Every float or double roll of this entity's random comes out as the given value. */
	static void rolls(Entity e, float roll) {
		// Swaps the entity's private random field for a source over a Random that answers every
		// nextFloat and nextDouble with the roll. Integer draws still come from that Random's own
		// seed. A roll of 0.1 passes a check like random < chance for any chance above 0.1, and
		// 0.9 fails any chance up to 0.9.
		try {
			Field f = Entity.class.getDeclaredField("random");
			f.setAccessible(true);
			f.set(e, new RandomSource.Source(new Random() {
				@Override
				public float nextFloat() {
					return roll;
				}

				@Override
				public double nextDouble() {
					return roll;
				}
			}));
		} catch (ReflectiveOperationException ex) {
			// A reflection failure becomes an AssertionError, so callers need no throws clause and
			// the test fails at once.
			throw new AssertionError(ex);
		}
	}

	private BlockState at(int x, int y, int z) {
		return level.getBlockState(new BlockPos(x, y, z));
	}

	private void set(int x, int y, int z, BlockState s) {
		// Flag 3 combines vanilla's neighbour update (1) and send-to-clients (2).
		level.setBlock(new BlockPos(x, y, z), s, 3);
	}

	// ---------- FactionsAI

	@Test
	void bumpingCastawayOpensWoodenDoorsGatesAndTrapdoorsButNotIronDoors() {
		// Around the castaway at (3.5, 64, 0.5), both door halves stand one block east, the gate
		// to the south and the trapdoor at head height to the north.
		player.moveTo(0.5, 64, 12.5);
		set(4, 64, 0, OAK_DOOR.defaultBlockState());
		set(4, 65, 0, OAK_DOOR.defaultBlockState().setValue(DoorBlock.HALF, DoubleBlockHalf.UPPER));
		set(2, 64, 1, OAK_GATE.defaultBlockState());
		set(3, 65, -1, Blocks.OAK_TRAPDOOR.defaultBlockState());
		var mob = spawn(HostileCivilizationModEntities.CASTAWAY_3.get(), 3.5, 64, 0.5);
		var iron = spawn(HostileCivilizationModEntities.CASTAWAY_3.get(), -5.5, 64, 0.5);
		set(-5, 64, 0, Blocks.IRON_DOOR.defaultBlockState());
		// Collision flags are set by hand so that both mobs count as bumping into something; the
		// iron door beside the second one must stay shut.
		mob.horizontalCollision = iron.horizontalCollision = true;
		tick(4);
		assertTrue(at(4, 64, 0).getValue(DoorBlock.OPEN));
		assertTrue(at(4, 65, 0).getValue(DoorBlock.OPEN));
		assertTrue(at(2, 64, 1).getValue(FenceGateBlock.OPEN));
		assertTrue(at(3, 65, -1).getValue(TrapDoorBlock.OPEN));
		assertFalse(at(-5, 64, 0).getValue(DoorBlock.OPEN));
	}

	@Test
	void burningCastawayDousesItselfWithABucketAndGetsItsWeaponBack() {
		var mob = spawn(HostileCivilizationModEntities.CASTAWAY_3.get(), 4.5, 64, 4.5);
		mob.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(Items.IRON_SWORD));
		mob.setRemainingFireTicks(200);
		// After 32 burning ticks, water is expected in the mob's own block (4.5 floors to 4) with
		// the bucket in hand; 25 ticks later the water is gone and the sword is back.
		tick(32);
		assertTrue(at(4, 64, 4).is(Blocks.WATER));
		assertFalse(mob.isOnFire());
		assertTrue(mob.getMainHandItem().is(Items.BUCKET));
		tick(25);
		assertTrue(at(4, 64, 4).isAir());
		assertTrue(mob.getMainHandItem().is(Items.IRON_SWORD));
	}

	@Test
	void fallingCastawayClutchesWaterOnlyWhenItsRollWins() {
		set(0, 63, 60, Blocks.STONE.defaultBlockState());
		player.moveTo(0.5, 64, 60.5);
		var lucky = spawn(HostileCivilizationModEntities.CASTAWAY_3.get(), 4.5, 72, 4.5);
		var unlucky = spawn(HostileCivilizationModEntities.CASTAWAY_3.get(), -4.5, 72, 4.5);
		// Rolls of 0.1 and 0.9 make the chance check pass for one mob and fail for the other; the
		// unlucky mob at x -4.5 is in block -5, hence the -5 below.
		rolls(lucky, 0.1F);
		rolls(unlucky, 0.9F);
		boolean luckyWater = false, unluckyWater = false;
		// Water is polled every tick because it may be placed and removed again within the 40
		// ticks; the flags keep any sighting.
		for (int i = 0; i < 40; i++) {
			tick(1);
			luckyWater |= at(4, 64, 4).is(Blocks.WATER);
			unluckyWater |= at(-5, 64, 4).is(Blocks.WATER);
		}
		assertTrue(luckyWater);
		// The lucky mob must land unhurt and the unlucky one must take fall damage.
		assertEquals(lucky.getMaxHealth(), lucky.getHealth());
		assertFalse(unluckyWater);
		assertTrue(unlucky.getHealth() < unlucky.getMaxHealth());
	}

	@Test
	void castawaySwimsStraightTowardItsTarget() {
		// Water fills x 2..6, y 64..65, z 2..6 around the mob, and the player stands due west at
		// the same z of 4.5.
		fill(2, 64, 2, 6, 65, 6, Blocks.WATER.defaultBlockState());
		player.moveTo(-7.5, 64, 4.5);
		var mob = spawn(HostileCivilizationModEntities.CASTAWAY_3.get(), 4.5, 64, 4.5);
		mob.setTarget(player);
		tick(4);
		// Moving west past x 4.3 with z held at 4.5 within 0.01 shows a straight path toward the
		// target.
		assertTrue(mob.getX() < 4.3, "at " + mob.position());
		assertEquals(4.5, mob.getZ(), 0.01);
	}

	@Test
	void castawayStuckUnderWaterPlacesASpongeForAWhile() {
		// The mob stands in a two-block water column at (4, 64..65, 4), with its target below at y
		// 58 on stone at y 57.
		fill(4, 64, 4, 4, 65, 4, Blocks.WATER.defaultBlockState());
		set(4, 57, 4, Blocks.STONE.defaultBlockState());
		player.moveTo(4.5, 58, 4.5);
		var mob = spawn(HostileCivilizationModEntities.CASTAWAY_3.get(), 4.5, 64, 4.5);
		mob.setTarget(player);
		// Within 40 ticks a sponge must fill one of the two water cells; 50 ticks later neither
		// cell may hold a dry or wet sponge.
		tick(40);
		assertTrue(at(4, 64, 4).is(Blocks.SPONGE) || at(4, 65, 4).is(Blocks.SPONGE));
		tick(50);
		for (int y : new int[] { 64, 65 })
			assertFalse(at(4, y, 4).is(Blocks.SPONGE) || at(4, y, 4).is(Blocks.WET_SPONGE));
	}

	@Test
	void castawayThrowsAPearlAtATargetAboveAndLandsBesideIt() {
		// A stone pillar at x 10..12, y 64..68, with the player on top at y 69, 17 blocks east of
		// the mob.
		fill(10, 64, -1, 12, 68, 1, Blocks.STONE.defaultBlockState());
		player.moveTo(11.5, 69, 0.5);
		var mob = spawn(HostileCivilizationModEntities.CASTAWAY_3.get(), -5.5, 64, 0.5);
		rolls(mob, 0.1F);
		mob.setTarget(player);
		// Exactly one pearl must be in flight two ticks after targeting; within 40 more ticks it
		// must have landed and left the mob at the player's exact position.
		tick(2);
		assertEquals(1, level.getEntitiesOfClass(ThrownEnderpearl.class, new AABB(-40, 0, -40, 40, 120, 40)).size());
		tick(40);
		assertTrue(level.getEntitiesOfClass(ThrownEnderpearl.class, new AABB(-40, 0, -40, 40, 120, 40)).isEmpty());
		assertEquals(new Vec3(11.5, 69, 0.5), mob.position());
	}

	// ---------- FactionsAi2

	@Test
	void castawayInACobwebCutsItFreeAndKeepsItsOwnIronSword() {
		var mob = spawn(HostileCivilizationModEntities.CASTAWAY_3.get(), 4.5, 64, 4.5);
		mob.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(Items.IRON_SWORD));
		set(4, 64, 4, Blocks.COBWEB.defaultBlockState());
		set(5, 65, 4, Blocks.COBWEB.defaultBlockState());
		tick(45);
		assertTrue(at(4, 64, 4).isAir());
		assertTrue(at(5, 65, 4).isAir());
		assertTrue(mob.getMainHandItem().is(Items.IRON_SWORD));
	}

	@Test
	void castawayLeavesABoatItSitsIn() {
		var mob = spawn(HostileCivilizationModEntities.CASTAWAY_3.get(), 4.5, 64, 4.5);
		var boat = EntityType.BOAT.create(level);
		boat.moveTo(4.5, 64, 4.5);
		level.addFreshEntity(boat);
		// Forced riding seats the mob without the usual mount checks; it must still ride after 10
		// ticks, then be off and more than a block from the boat 20 ticks later.
		mob.startRiding(boat, true);
		tick(10);
		assertTrue(mob.isPassenger());
		tick(20);
		assertFalse(mob.isPassenger());
		assertTrue(mob.distanceTo(boat) > 1);
	}

	@Test
	void castawayRunsFromLitTnt() {
		var mob = spawn(HostileCivilizationModEntities.CASTAWAY_3.get(), 4.5, 64, 4.5);
		rolls(mob, 0.1F);
		// TNT three blocks east of the mob; the 200-tick fuse keeps it from going off during the
		// test.
		var tnt = new PrimedTnt(level, 7.5, 64, 4.5, null);
		tnt.setFuse(200);
		level.addFreshEntity(tnt);
		tick(2);
		// The flee point is expected at block (-4, 64, 4), eight blocks due west of the mob's
		// block x 4, straight away from the TNT on the same z.
		assertEquals(new BlockPos(-4, 64, 4), mob.getNavigation().getTargetPos());
	}

	@Test
	void woundedCastawayDrinksAtADistanceHealsAndGetsItsOwnPotionBack() {
		player.moveTo(-7.5, 64, -7.5);
		// Potion in hand, wounded to 5 health, with the target about 21 blocks away diagonally.
		var mob = spawn(HostileCivilizationModEntities.CASTAWAYLVL_3MODEL_5.get(), 7.5, 64, 7.5);
		mob.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(Items.POTION));
		mob.setHealth(5);
		mob.setTarget(player);
		// For the first 30 ticks health must stay at 5 with the potion still in hand. By 60 ticks
		// half the max health is added (a max of 40 would give 25) and the potion is back.
		tick(30);
		assertTrue(mob.getMainHandItem().is(Items.POTION));
		assertEquals(5, mob.getHealth());
		tick(30);
		assertEquals(5 + mob.getMaxHealth() / 2, mob.getHealth(), 0.01);
		assertTrue(mob.getMainHandItem().is(Items.POTION));
	}

	// ---------- Factionsai3: castaway base defence

	private List<Castaway3Entity> raidedBase(String id, int members, int x0) {
		// Stone floor and a structure start with the given id, covering x x0..x0+20, y 60..80, z
		// -10..10.
		fill(x0, 63, -10, x0 + 20, 63, 10, Blocks.STONE.defaultBlockState());
		level.structureManager().addStart(ResourceLocation.fromNamespaceAndPath("hostile_civilization", id), new BoundingBox(x0, 60, -10, x0 + 20, 80, 10), List.of());
		List<Castaway3Entity> crew = new ArrayList<>();
		for (int i = 0; i < members; i++)
			crew.add(spawn(HostileCivilizationModEntities.CASTAWAY_3.get(), x0 + 1.5 + i % 6 * 3, 64, -8.5 + i / 6 * 3));
		// The first member takes a player hit, then all but the last four are killed outright.
		crew.get(0).hurt(player.damageSources().playerAttack(player), 1);
		for (int i = 0; i < members - 4; i++)
			crew.get(i).hurt(level.damageSources().genericKill(), 1000);
		tick(22);
		// The survivors are the last four members, returned as a view of crew.
		return crew.subList(members - 4, members);
	}

	@Test
	void raidedBaseOfThirtyFallsBackBelowFifteenPercentAndItsSurvivorsVanish() {
		// Base at x 30..50; 4 survivors of 30 is about 13 percent, below the fifteen of the test
		// name, so each must carry the retreat tag and have no target.
		List<Castaway3Entity> survivors = raidedBase("t7_base_thirty", 30, 30);
		for (Castaway3Entity mob : survivors) {
			assertTrue(mob.getPersistentData().contains("HostileCivilizationFactionsai3Retreat"));
			assertNull(mob.getTarget());
		}
		Castaway3Entity runner = survivors.get(0);
		// Moved to x 110.5, far beyond the base box that ends at x 50; it must be gone within 2
		// ticks while a survivor still inside stays.
		runner.teleportTo(110.5, 64, 0.5);
		tick(2);
		assertTrue(runner.isRemoved());
		assertFalse(survivors.get(1).isRemoved());
	}

	@Test
	void baseOfTwentyNineIsNoRaidAndFightsToTheEnd() {
		// The same four survivors out of 29 is about 14 percent, still under fifteen, yet none may
		// be tagged; the base at x -60..-40 stays clear of the other base.
		for (Castaway3Entity mob : raidedBase("t7_base_small", 29, -60))
			assertFalse(mob.getPersistentData().contains("HostileCivilizationFactionsai3Retreat"));
	}

	// ---------- war, teamwork, experience, loot

	@Test
	void inFactionWarCastawaysTargetMaskedButNeverTheirOwn() {
		config(MobConfigHandler.MOB_CONFIG.enableFactionWar, true);
		var castaway = spawn(HostileCivilizationModEntities.CASTAWAY_3.get(), 4.5, 64, 4.5);
		// This second castaway is nearer than the masked at 6.5, yet the first castaway must still
		// pick the masked.
		spawn(HostileCivilizationModEntities.CASTAWAY_3.get(), 5.5, 64, 4.5);
		var masked = spawn(HostileCivilizationModEntities.MASKED_1.get(), 6.5, 64, 4.5);
		tick(4);
		assertSame(masked, castaway.getTarget());
		config(MobConfigHandler.MOB_CONFIG.enableFactionWar, false);
		// With war off, a fresh castaway placed right beside the masked must not target it.
		var peaceful = spawn(HostileCivilizationModEntities.CASTAWAY_3.get(), 6.5, 64, 3.5);
		tick(4);
		assertNotSame(masked, peaceful.getTarget());
	}

	@Test
	void castawaysNeverHurtEachOtherAndAHitCallsInAlliesWithinEightyBlocks() {
		var victim = spawn(HostileCivilizationModEntities.CASTAWAY_3.get(), 4.5, 64, 4.5);
		var mate = spawn(HostileCivilizationModEntities.CASTAWAY_3.get(), 5.5, 64, 4.5);
		var near = spawn(HostileCivilizationModEntities.CASTAWAY_3.get(), 80.5, 64, 4.5);
		var far = spawn(HostileCivilizationModEntities.CASTAWAY_3.get(), 88.5, 64, 4.5);
		var masked = spawn(HostileCivilizationModEntities.MASKED_1.get(), 40.5, 64, 4.5);
		// One castaway's attack on another must fail and deal no damage.
		assertFalse(mate.doHurtTarget(victim));
		assertEquals(victim.getMaxHealth(), victim.getHealth());
		// From the victim at x 4.5, the castaway at 80.5 is 76 blocks away and must join in; the
		// one at 88.5 is 84 blocks away and must not; the masked at 40.5 stays uninvolved.
		victim.hurt(player.damageSources().playerAttack(player), 2);
		assertSame(player, near.getTarget());
		assertSame(player, mate.getTarget());
		assertNull(far.getTarget());
		assertNull(masked.getTarget());
	}

	@Test
	void factionMobsDropFiveExperience() {
		var mob = spawn(HostileCivilizationModEntities.CASTAWAY_3.get(), 4.5, 64, 4.5);
		mob.hurt(player.damageSources().playerAttack(player), 1000);
		int xp = 0;
		// The experience may be split across several orbs, so their values are summed over the
		// area.
		for (ExperienceOrb orb : level.getEntitiesOfClass(ExperienceOrb.class, new AABB(-8, 60, -8, 8, 70, 8)))
			xp += orb.getValue();
		assertEquals(5, xp);
	}

	@Test
	void factionMobPicksUpBetterGearLyingBesideIt() {
		player.moveTo(-7.5, 64, -7.5);
		var mob = spawn(HostileCivilizationModEntities.CASTAWAY_3.get(), 4.5, 64, 4.5);
		// A diamond sword and helmet half a block either side of the mob; after 90 ticks the only
		// item left lying nearby must be a wooden axe.
		level.addFreshEntity(new ItemEntity(level, 5.0, 64, 4.5, new ItemStack(Items.DIAMOND_SWORD)));
		level.addFreshEntity(new ItemEntity(level, 4.0, 64, 4.5, new ItemStack(Items.DIAMOND_HELMET)));
		tick(90);
		assertTrue(mob.getMainHandItem().is(Items.DIAMOND_SWORD));
		assertTrue(mob.getItemBySlot(EquipmentSlot.HEAD).is(Items.DIAMOND_HELMET));
		assertEquals(List.of(Items.WOODEN_AXE), level.getEntitiesOfClass(ItemEntity.class, new AABB(0, 60, 0, 8, 70, 8)).stream().map(i -> i.getItem().getItem()).toList());
	}

	@Test
	void castawayHoldingABowLeavesAMeleeWeaponItReachesLying() throws ReflectiveOperationException {
		var mob = spawn(HostileCivilizationModEntities.CASTAWAY_3.get(), 4.5, 64, 4.5);
		var sword = new ItemEntity(level, 5.0, 64, 4.5, new ItemStack(Items.DIAMOND_SWORD));
		level.addFreshEntity(sword);
		// The goal is built directly and its private targetItem set by reflection, so one goal
		// tick runs with the sword chosen while the mob already holds a bow.
		var goal = new FactionsLoot.LootPickupGoal(mob);
		Field target = FactionsLoot.LootPickupGoal.class.getDeclaredField("targetItem");
		target.setAccessible(true);
		target.set(goal, sword);
		mob.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(Items.BOW));
		goal.tick();
		assertTrue(sword.isAlive());
		assertTrue(mob.getMainHandItem().is(Items.BOW));
	}

	@Test
	void deathDropsCanBePickedUpAtOnce() {
		var mob = spawn(HostileCivilizationModEntities.CASTAWAY_3.get(), 4.5, 64, 4.5);
		// A drop chance above 1 makes the main-hand drop certain; exactly one drop is expected,
		// with no pickup delay.
		mob.setDropChance(EquipmentSlot.MAINHAND, 2);
		mob.hurt(level.damageSources().genericKill(), 1000);
		var drops = level.getEntitiesOfClass(ItemEntity.class, new AABB(0, 60, 0, 8, 70, 8));
		assertEquals(1, drops.size());
		assertFalse(drops.get(0).hasPickUpDelay());
	}

	// ---------- with mod id epicfight loaded: combo actions, skills, animation cues, grenadiers

	@Test
	void onlyWithEpicFightLoadedABurrowersComboHitsBeyondMeleeReachAndCuesItsAnimation() {
		// The burrower stands three blocks from the player. For 40 ticks without epicfight the
		// player must stay unhurt; once the mod is marked loaded, the combo must land from the
		// same spot.
		player.moveTo(7.5, 64, 4.5);
		var burrower = spawn(HostileCivilizationModEntities.BURROWER_1.get(), 4.5, 64, 4.5);
		rolls(burrower, 0.1F);
		burrower.setTarget(player);
		tick(40);
		assertEquals(player.getMaxHealth(), player.getHealth());
		ModList.get().setLoaded("epicfight", true);
		boolean swung = false;
		// tick(1) sits in the loop's update clause, so swinging is read before each tick, and any
		// true reading sticks.
		for (int i = 0; i < 40; i++, tick(1))
			swung |= burrower.swinging;
		assertTrue(player.getHealth() < player.getMaxHealth());
		var data = burrower.getPersistentData();
		// The animation serial must be above zero and equal to the played serial.
		assertTrue(data.getInt("HCEpicAnimationSerial") > 0);
		assertEquals(data.getInt("HCEpicAnimationSerial"), data.getInt("HCEpicPlayedAnimationSerial"));
		assertTrue(swung);
	}

	@Test
	void withEpicFightLoadedAMaskedParriesAHitAndRipostes() {
		ModList.get().setLoaded("epicfight", true);
		var masked = spawn(HostileCivilizationModEntities.MASKED_1.get(), 2.5, 64, 0.5);
		// A roll of 0.05 passes the chance checks. After one tick, the 4-damage hit must be
		// refused, skill 104 recorded, and the player hurt within 20 ticks.
		rolls(masked, 0.05F);
		tick(1);
		assertFalse(masked.hurt(player.damageSources().playerAttack(player), 4));
		assertEquals(masked.getMaxHealth(), masked.getHealth());
		assertEquals(104, masked.getPersistentData().getInt("HCAdvancedSkill"));
		tick(20);
		assertTrue(player.getHealth() < player.getMaxHealth());
	}

	@Test
	void withEpicFightLoadedAShieldBreakerDashBreaksARaisedShieldOnly() {
		ModList.get().setLoaded("epicfight", true);
		player.setItemInHand(InteractionHand.OFF_HAND, new ItemStack(Items.SHIELD));
		// Vanilla counts shield use as blocking only after 5 ticks of use, so the shield is still
		// down after 4 ticks and gets one more tick.
		player.getOffhandItem().use(level, player, InteractionHand.OFF_HAND);
		tick(4);
		assertFalse(player.isBlocking());
		tick(1);
		var burrower = spawn(HostileCivilizationModEntities.BURROWER_1.get(), 2.5, 64, 0.5);
		burrower.setTarget(player);
		// Skill 202 is written into the burrower's persistent data by hand; within 15 ticks the
		// raised shield must be down and on cooldown.
		burrower.getPersistentData().putInt("HCAdvancedSkill", 202);
		tick(15);
		assertFalse(player.isUsingItem());
		assertTrue(player.getCooldowns().isOnCooldown(Items.SHIELD));
	}

	@Test
	void withEpicFightLoadedBothGrenadiersThrowTheirGrenades() {
		ModList.get().setLoaded("epicfight", true);
		// Both grenadiers are created and added by hand, then targeted. Over 40 ticks the classes
		// of grenades in the area are gathered, and both kinds must appear.
		Mob lvl2 = HostileCivilizationModEntities.CASTAWAYLVL_2MODEL_8.get().create(level);
		Mob lvl3 = HostileCivilizationModEntities.CASTAWAYLVL_3MODEL_4.get().create(level);
		lvl2.moveTo(-6.5, 64, 0.5);
		lvl3.moveTo(6.5, 64, 6.5);
		for (Mob mob : List.of(lvl2, lvl3)) {
			level.addFreshEntity(mob);
			mob.setTarget(player);
		}
		java.util.Set<Class<?>> thrown = new java.util.HashSet<>();
		for (int i = 0; i < 40; i++) {
			tick(1);
			level.getEntitiesOfClass(Entity.class, new AABB(-20, 40, -20, 20, 90, 20), e -> e instanceof GrenadeLVL1MOBPROJECTILEEntity || e instanceof GrenadeLVL2MOBEntity)
					.forEach(e -> thrown.add(e.getClass()));
		}
		assertEquals(java.util.Set.of(GrenadeLVL1MOBPROJECTILEEntity.class, GrenadeLVL2MOBEntity.class), thrown);
	}

	// ---------- HumanAi

	@Test
	void humanLikeCastawayStrikesFromFourBlocks() {
		config(MobConfigHandler.MOB_CONFIG.enableHumanLikeAI, true);
		// Spawned at x 3.8, the mob must hurt the player within 6 ticks.
		var mob = spawn(HostileCivilizationModEntities.CASTAWAYLVL_3MODEL_5.get(), 3.8, 64, 0.5);
		mob.setTarget(player);
		tick(6);
		assertTrue(player.getHealth() < player.getMaxHealth());
	}

	@Test
	void humanLikeCastawayLeapsAOneBlockGapTowardItsTarget() {
		config(MobConfigHandler.MOB_CONFIG.enableHumanLikeAI, true);
		player.moveTo(8.5, 64, 0.5);
		set(-2, 63, 0, Blocks.AIR.defaultBlockState());
		var mob = spawn(HostileCivilizationModEntities.CASTAWAYLVL_3MODEL_5.get(), -2.5, 64, 0.5);
		mob.setTarget(player);
		double top = 64;
		for (int i = 0; i < 8; i++) {
			tick(1);
			top = Math.max(top, mob.getY());
		}
		assertTrue(top > 64.3, "highest " + top);
	}
}
