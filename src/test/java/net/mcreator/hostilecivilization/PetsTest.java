/*
 * Tests each tameable pet through the actions a player performs on the server. Spawn eggs are used
 * on the stone floor and pets are handled by hand. Results are read from entity state, from
 * messages sent to players and from entities found near the origin. The helpers egg, floor, told
 * and around share the base's level and player, and several tests widen the floor first so ranged
 * pets have ground. Combat checks tick until a condition holds or a tick cap passes, then assert,
 * so a slow pet fails instead of hanging. The mecha tests reuse one tame-and-mount helper and a
 * one-tick key press.
 */
package net.mcreator.hostilecivilization;

import static net.mcreator.hostilecivilization.BossesTest.set;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

import net.mcreator.hostilecivilization.client.HarkoClientChests;
import net.mcreator.hostilecivilization.entity.*;
import net.mcreator.hostilecivilization.entity.MechaGiganotosaurusFriendlyEntity.FriendlyAction;
import net.mcreator.hostilecivilization.init.HostileCivilizationModEntities;
import net.mcreator.hostilecivilization.init.HostileCivilizationModItems;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.LargeFireball;
import net.minecraft.world.entity.projectile.ThrownPotion;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.registries.DeferredItem;

/** The tameable pets: eggs, orders, buffs, support and the friendly war machines. */
class PetsTest extends ModTestBase {
	/** The player uses a spawn egg on the floor at x, z and the pet it hatches is returned. */
	private <T extends Entity> T egg(DeferredItem<Item> egg, Class<T> type, int x, int z) {
		// The egg goes in the main hand, so useItemOn uses it up from there.
		player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(egg.get()));
		BlockPos on = new BlockPos(x, 63, z);
		// Clicks the top face of the floor block at y 63, as a player's click would.
		player.gameMode.useItemOn(player, level, player.getMainHandItem(), InteractionHand.MAIN_HAND, new BlockHitResult(Vec3.atCenterOf(on), Direction.UP, on, false));
		// Takes the first match within 2 blocks of that block and throws if none hatched.
		return level.getEntitiesOfClass(type, new AABB(on).inflate(2)).get(0);
	}

	private void floor(int r) {
		// Stone square of side 2r + 1 at y 63 around the origin; r = 20 gives 41 by 41.
		fill(-r, 63, -r, r, 63, r, Blocks.STONE.defaultBlockState());
	}

	private boolean told(ServerPlayer p, String text) {
		// Substring match against every message the player has received.
		return p.getReceivedMessages().stream().anyMatch(m -> m.getString().contains(text));
	}

	private <T extends Entity> List<T> around(Class<T> c, double r) {
		// The block at (0, 64, 0) grown by r on each side; r = 30 spans x from -30 to 31.
		return level.getEntitiesOfClass(c, new AABB(new BlockPos(0, 64, 0)).inflate(r));
	}

	@Test
	void smasherausFriendlyHatchesTamedAndSitsOnAnEmptyHand() {
		var pet = egg(HostileCivilizationModItems.SMASHERAUS_FRIENDLY_SPAWN_EGG, SmasherausFriendlyEntity.class, 3, 0);
		assertTrue(pet.isTame() && pet.isOwnedBy(player));
		// The egg stack is used up, so the next interactions are made with an empty hand.
		assertTrue(player.getMainHandItem().isEmpty());
		player.interactOn(pet, InteractionHand.MAIN_HAND);
		assertTrue(pet.isOrderedToSit());
		assertTrue(told(player, "I stay where I am"));
		// A second empty-hand interaction toggles sitting off.
		player.interactOn(pet, InteractionHand.MAIN_HAND);
		assertFalse(pet.isOrderedToSit());
	}

	@Test
	void smasherausFriendlyLasersWhateverItsOwnerAttacks() {
		var pet = egg(HostileCivilizationModItems.SMASHERAUS_FRIENDLY_SPAWN_EGG, SmasherausFriendlyEntity.class, 3, 0);
		var golem = spawn(EntityType.IRON_GOLEM, 6.5, 64, 4.5);
		tick(2);
		// Damage from playerAttack(player) counts as the owner attacking the golem, which the pet
		// then targets.
		golem.hurt(level.damageSources().playerAttack(player), 1);
		for (int i = 0; i < 200 && pet.getTarget() != golem; i++)
			tick(1);
		assertSame(golem, pet.getTarget());
		tick(1);
		// An iron golem has 100 health, so this needs at least 14 damage within one tick of
		// targeting.
		assertTrue(golem.getHealth() <= 100 - 14, "lasered: " + golem.getHealth());
		assertTrue(golem.hasEffect(MobEffects.MOVEMENT_SLOWDOWN));
	}

	@Test
	void smasherausStage2FriendlyRepairsItsOwner() {
		player.setHealth(10);
		egg(HostileCivilizationModItems.SMASHERAUS_STAGE_2_FRIENDLY_SPAWN_EGG, SmasherausStage2FriendlyEntity.class, 3, 0);
		tick(1);
		// Healing from 10 to 15 within one tick means 5 health per heal.
		assertEquals(15, player.getHealth(), 0.01);
	}

	@Test
	void raiderausFriendlyRainsArrowsOnACastaway() {
		floor(20);
		var pet = egg(HostileCivilizationModItems.RAIDERAUS_FRIENDLY_SPAWN_EGG, RaiderausFriendlyEntity.class, 0, 0);
		var castaway = spawn(HostileCivilizationModEntities.CASTAWAY_2.get(), 8.5, 64, 0.5);
		// Waits until 225 arrows are within 30 blocks or 200 ticks have passed.
		for (int i = 0; i < 200 && around(AbstractArrow.class, 30).size() < 225; i++)
			tick(1);
		assertSame(castaway, pet.getTarget());
		// Every arrow nearby must be the pet's own and carry its tag.
		assertTrue(around(AbstractArrow.class, 30).stream().allMatch(a -> a.getOwner() == pet && a.getTags().contains("raideraus_arrow")));
		tick(20);
		// Twenty more ticks let the volley land.
		assertTrue(castaway.getHealth() < castaway.getMaxHealth() || castaway.isDeadOrDying());
	}

	@Test
	void raiderausFriendlyFireballBlastSparesItsOwnerButHurtsACastaway() throws Exception {
		var pet = egg(HostileCivilizationModItems.RAIDERAUS_FRIENDLY_SPAWN_EGG, RaiderausFriendlyEntity.class, 4, 0);
		var castaway = spawn(HostileCivilizationModEntities.CASTAWAY_2.get(), 0.5, 64, 2.5);
		// Reflection reaches the pet's declared blast method; the arguments are level, x, y, z and
		// power.
		var explode = RaiderausFriendlyEntity.class.getDeclaredMethod("customExplode", Level.class, double.class, double.class, double.class, float.class);
		explode.setAccessible(true);
		// Power-2 blast at z 1.5, between the player at z 0.5 and the castaway at z 2.5.
		explode.invoke(pet, level, 0.5, 64.5, 1.5, 2.0F);
		// The owner keeps its full 20 health.
		assertEquals(20, player.getHealth(), 0.01);
		assertTrue(castaway.getHealth() < castaway.getMaxHealth());
	}

	@Test
	void riaderausStage2ThrowsWeaknessCallsLightningAndRagesWhenLow() {
		floor(20);
		var pet = egg(HostileCivilizationModItems.RIADERAUS_STAGE_2_FRIENDLY_SPAWN_EGG, RiaderausStage2FriendlyEntity.class, 0, 0);
		var castaway = spawn(HostileCivilizationModEntities.CASTAWAY_2.get(), 6.5, 64, 0.5);
		// 1000 health keeps the castaway alive through the whole loop.
		castaway.getAttribute(Attributes.MAX_HEALTH).setBaseValue(1000);
		castaway.setHealth(1000);
		boolean potion = false, bolt = false;
		// Each flag stays true once seen, and the loop stops when both are set or after 200 ticks.
		for (int i = 0; i < 200 && !(potion && bolt); i++) {
			tick(1);
			potion |= !around(ThrownPotion.class, 30).isEmpty();
			bolt |= !around(LightningBolt.class, 30).isEmpty();
		}
		assertTrue(potion, "weakness potions thrown");
		assertTrue(bolt, "lightning called down");
		// At 20% health the pet should trigger its rage buffs and its owner warning.
		pet.setHealth(pet.getMaxHealth() * 0.2F);
		tick(1);
		assertTrue(pet.hasEffect(MobEffects.DAMAGE_BOOST) && pet.hasEffect(MobEffects.REGENERATION));
		assertTrue(told(player, "has lost 25% of his health"));
	}

	@Test
	void tankPazerk2FriendlyShellsFactionsButSparesItsOwner() {
		floor(30);
		var tank = egg(HostileCivilizationModItems.TANK_PAZERK_2_FRIENDLY_SPAWN_EGG, TankPazerk2FriendlyEntity.class, 0, 0);
		var castaway = spawn(HostileCivilizationModEntities.CASTAWAY_2.get(), 14.5, 64, 0.5);
		for (int i = 0; i < 120 && castaway.isAlive(); i++)
			tick(1);
		assertTrue(castaway.isDeadOrDying(), "the castaway was shelled");
		// Every fireball within 40 blocks belongs to the tank.
		assertTrue(around(LargeFireball.class, 40).stream().allMatch(f -> f.getOwner() == tank));
		assertEquals(20, player.getHealth(), 0.01);
	}

	@Test
	void harkoRaisesMaxHealthOfItsOwnerAndPetsAndTakesItBack() {
		var smasher = egg(HostileCivilizationModItems.SMASHERAUS_FRIENDLY_SPAWN_EGG, SmasherausFriendlyEntity.class, 3, 3);
		var harko = egg(HostileCivilizationModItems.HARKO_SPAWN_EGG, HarkoEntity.class, -3, 0);
		double pet = smasher.getMaxHealth();
		tick(20);
		// The owner gains 10 over the default 20, and the pet gains 80.
		assertEquals(30, player.getMaxHealth(), 0.01);
		assertEquals(pet + 80, smasher.getMaxHealth(), 0.01);
		// Discarding alone, with no tick, already takes the bonuses back.
		harko.discard();
		assertEquals(20, player.getMaxHealth(), 0.01);
		assertEquals(pet, smasher.getMaxHealth(), 0.01);
	}

	@Test
	void harkoScansForChestsWhenItsOwnerSneaksAndUsesIt() {
		var harko = egg(HostileCivilizationModItems.HARKO_SPAWN_EGG, HarkoEntity.class, 3, 0);
		BlockPos chest = new BlockPos(5, 64, 5);
		level.setBlock(chest, Blocks.CHEST.defaultBlockState(), 3);
		player.setShiftKeyDown(true);
		player.interactOn(harko, InteractionHand.MAIN_HAND);
		tick(1);
		assertTrue(told(player, "Found 1 chests"));
		assertTrue(HarkoClientChests.getGlowingChests().contains(chest));
		player.interactOn(harko, InteractionHand.MAIN_HAND);
		// A second use at once gets the cooldown reply and does not make Harko sit.
		assertTrue(told(player, "Scanner cooling down"));
		assertFalse(harko.isOrderedToSit());
	}

	@Test
	void harkoStage2HealsItsOwnerAndPetsButNotAStranger() {
		// The name differs from the Tester names the base uses.
		ServerPlayer stranger = server.joinPlayer("Stranger" + System.nanoTime() % 100000);
		stranger.moveTo(4.5, 64, 4.5, 0, 0);
		stranger.setHealth(4);
		var smasher = egg(HostileCivilizationModItems.SMASHERAUS_FRIENDLY_SPAWN_EGG, SmasherausFriendlyEntity.class, 3, -3);
		egg(HostileCivilizationModItems.HARKO_STAGE_2_SPAWN_EGG, HarkoStage2Entity.class, -3, 0);
		// After 40 ticks the stranger is still at 4 health and no low-health shout has been sent.
		tick(40);
		assertEquals(4, stranger.getHealth(), 0.01);
		assertFalse(told(player, "CAN YOU IDIOTS STOP DYING"));
		// The stage 2 raises the owner to 35, which is 15 over the default 20.
		assertEquals(35, player.getMaxHealth(), 0.01);
		// Drops the pet to 20% to trigger healing.
		smasher.setHealth(smasher.getMaxHealth() * 0.2F);
		float low = smasher.getHealth();
		tick(25);
		assertTrue(told(player, "CAN YOU IDIOTS STOP DYING"));
		// Exactly 5 health is restored over 25 ticks.
		assertEquals(low + 5, smasher.getHealth(), 0.01);
		assertEquals(4, stranger.getHealth(), 0.01);
		server.disconnect(stranger);
	}

	/** An untamed friendly mecha tamed by the player's empty hand, then mounted. */
	private MechaGiganotosaurusFriendlyEntity mountedMecha() {
		floor(30);
		// Spawned directly and not from an egg, so it starts untamed.
		var mecha = spawn(HostileCivilizationModEntities.MECHA_GIGANOTOSAURUS_FRIENDLY.get(), 0.5, 64, -5.5);
		assertFalse(mecha.isTame());
		player.interactOn(mecha, InteractionHand.MAIN_HAND);
		assertTrue(mecha.isOwnedBy(player));
		player.interactOn(mecha, InteractionHand.MAIN_HAND);
		assertSame(mecha, player.getVehicle());
		return mecha;
	}

	/** The rider presses a key for one client tick and lets go. */
	private void press(int key) {
		long window = Minecraft.getInstance().getWindow().getWindow();
		// This press does not force the key up first, unlike the one in the client test.
		GLFW.setKeyState(window, key, true);
		tick(1);
		GLFW.setKeyState(window, key, false);
		tick(1);
	}

	@Test
	void friendlyMechaIsTamedByHandRiddenAndFiresItsRiderWeapons() {
		var mecha = mountedMecha();
		// Mounting sends the controls summary to the rider.
		assertTrue(told(player, "MECHA GIGANOTOSAURUS CONTROLS"));
		press(GLFW.GLFW_KEY_G);
		assertEquals(FriendlyAction.OMEGA_MAW_CANNON, mecha.getAction());
		tick(30);
		// A VFX entity in mode 1 shows the cannon fired within 30 ticks.
		assertTrue(around(MechaGiganotosaurusVFXEntity.class, 60).stream().anyMatch(v -> v.mode() == 1));
		press(GLFW.GLFW_KEY_V);
		assertTrue(mecha.isAutoAttackEnabled());
		assertTrue(told(player, "AUTO ATTACK: ON"));
	}

	@Test
	void friendlyMechaBuilderModeClearsTheWayAhead() {
		var mecha = mountedMecha();
		// A stone wall 3 high across x -2 to 2 at z 4, in the mecha's path.
		fill(-2, 64, 4, 2, 66, 4, Blocks.STONE.defaultBlockState());
		press(GLFW.GLFW_KEY_H);
		assertTrue(mecha.isTerrainLevelingEnabled());
		tick(12);
		assertTrue(level.getBlockState(new BlockPos(0, 65, 4)).isAir());
		// Leveling clears above the floor and keeps the floor itself.
		assertTrue(level.getBlockState(new BlockPos(0, 63, 4)).is(Blocks.STONE));
		player.stopRiding();
		// Dismounting turns builder mode off.
		tick(1);
		assertFalse(mecha.isTerrainLevelingEnabled());
	}

	@Test
	void friendlyMechaFightsFactionsOnItsOwn() {
		floor(40);
		var mecha = spawn(HostileCivilizationModEntities.MECHA_GIGANOTOSAURUS_FRIENDLY.get(), 0.5, 64, -15.5);
		// Yaw 0 faces +z, toward the castaway at z 15.5.
		mecha.setYRot(0);
		var castaway = spawn(HostileCivilizationModEntities.CASTAWAY_2.get(), 0.5, 64, 15.5);
		castaway.getAttribute(Attributes.MAX_HEALTH).setBaseValue(1000);
		castaway.setHealth(1000);
		for (int i = 0; i < 200 && castaway.getHealth() == 1000; i++)
			tick(1);
		assertSame(castaway, mecha.getTarget());
		assertTrue(castaway.getHealth() < 1000);
	}

	@Test
	void friendlyMechaDeathThrowsOffItsRiderAndPlaysTheDeathAction() {
		var mecha = mountedMecha();
		List<LivingEntity> died = new java.util.ArrayList<>();
		// Collects every entity whose death event is posted.
		net.neoforged.neoforge.common.NeoForge.EVENT_BUS.addListener((net.neoforged.neoforge.event.entity.living.LivingDeathEvent e) -> died.add(e.getEntity()));
		// Damage far beyond any health kills the mecha in one hit.
		mecha.hurt(level.damageSources().generic(), 1000000);
		assertTrue(mecha.isDeadOrDying());
		assertTrue(died.contains(mecha));
		assertNull(player.getVehicle());
		assertEquals(FriendlyAction.DEATH, mecha.getAction());
	}
}
