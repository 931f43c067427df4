/*
 * Drives the ally hold and recall keys end to end: press simulates a real key stroke through the
 * GLFW window state and ticks once, so the client can notice the key and send it and the server
 * can act on it. Allies are spawned already tamed by ally. Results are read back from the owner's
 * persistent hold flag, the allies' sit state, positions and attribute modifiers, and the last
 * chat line the owner received. Each test starts with no screen open, because an open screen stops
 * the keys from being sent.
 */
package net.mcreator.hostilecivilization;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

import net.mcreator.hostilecivilization.entity.HarkoEntity;
import net.mcreator.hostilecivilization.entity.MechaGiganotosaurusFriendlyEntity;
import net.mcreator.hostilecivilization.entity.SmasherausFriendlyEntity;
import net.mcreator.hostilecivilization.init.HostileCivilizationModEntities;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.LevelLoadingScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

/** Ally hold (V) and ally recall (N): the key on the client, the payload, the server's handling. */
class AlliesNetworkTest extends ModTestBase {
	/**
	 * Key of the boolean the server keeps in the owner's persistent data while hold is on; it is
	 * also what carries the hold across a respawn.
	 */
	private static final String HOLD = "HostileCivilizationHoldAllies";

	@BeforeEach
	void noScreen() {
		Minecraft.getInstance().setScreen(null);
	}

	private static void press(int key) {
		long window = Minecraft.getInstance().getWindow().getWindow();
		// Releasing first makes the following press a fresh up-to-down change; releasing again
		// after the tick leaves the key up, so the next call counts as a new press rather than a
		// held key.
		GLFW.setKeyState(window, key, false);
		GLFW.setKeyState(window, key, true);
		tick(1);
		GLFW.setKeyState(window, key, false);
	}

	private <T extends TamableAnimal> T ally(EntityType<T> type, double x, double z, Player owner) {
		T e = type.create(level);
		e.moveTo(x, 64, z, 0, 0);
		// Tamed before it is added, so the entity is already owned by the player when it enters
		// the level.
		e.tame(owner);
		level.addFreshEntity(e);
		return e;
	}

	private SmasherausFriendlyEntity smasher(double x, double z, Player owner) {
		return ally(HostileCivilizationModEntities.SMASHERAUS_FRIENDLY.get(), x, z, owner);
	}

	private String lastMessage(Player p) {
		List<Component> m = p.getReceivedMessages();
		// Returns an empty string when nothing was received, so a missing message fails as an
		// unequal string rather than as an index error.
		return m.isEmpty() ? "" : m.get(m.size() - 1).getString();
	}

	@Test
	void holdKeyFreezesOwnedAlliesAndTheNextPressRestoresTheirOwnSitState() {
		SmasherausFriendlyEntity free = smasher(4, 0, player);
		SmasherausFriendlyEntity seated = smasher(-4, 0, player);
		seated.setOrderedToSit(true);
		// The stranger belongs to a second joined player, so it must be left alone and is not
		// counted: 2 allies means free and seated only.
		SmasherausFriendlyEntity stranger = smasher(0, 4, server.joinPlayer("Stranger"));
		free.setDeltaMovement(0.3, 0, 0.3);

		press(GLFW.GLFW_KEY_V);
		assertTrue(player.getPersistentData().getBoolean(HOLD));
		assertTrue(free.isOrderedToSit());
		// Hold also stops the ally where it stands: the 0.3 sideways speed set above is cut to
		// zero.
		assertEquals(0, free.getDeltaMovement().x);
		assertFalse(stranger.isOrderedToSit());
		assertEquals("2 allies ordered to hold position!", lastMessage(player));

		press(GLFW.GLFW_KEY_V);
		assertFalse(player.getPersistentData().getBoolean(HOLD));
		assertFalse(free.isOrderedToSit());
		// Release restores each ally's own state from before the hold: free stands up again, while
		// seated, which was sitting already, stays down.
		assertTrue(seated.isOrderedToSit());
		assertEquals("2 allies ordered to follow!", lastMessage(player));
	}

	@Test
	void releaseCountsOnlyTheAlliesThatWereHeld() {
		smasher(4, 0, player);
		press(GLFW.GLFW_KEY_V);
		// This ally joins after hold and is sat down by hand, not by the key, so release leaves it
		// seated and counts only the first one.
		SmasherausFriendlyEntity seatedByHand = HostileCivilizationModEntities.SMASHERAUS_FRIENDLY.get().create(level);
		seatedByHand.moveTo(-4, 64, 0, 0, 0);
		level.addFreshEntity(seatedByHand);
		seatedByHand.tame(player);
		seatedByHand.setOrderedToSit(true);

		press(GLFW.GLFW_KEY_V);
		assertEquals("1 allies ordered to follow!", lastMessage(player));
		assertTrue(seatedByHand.isOrderedToSit());
	}

	@Test
	void holdReachesAlliesThatJoinLaterAndSurvivesRespawn() {
		press(GLFW.GLFW_KEY_V);
		// An ally that appears while hold is on is seated at once, without another key press.
		SmasherausFriendlyEntity late = smasher(5, 5, player);
		assertTrue(late.isOrderedToSit());

		ServerPlayer fresh = server.getPlayerList().respawn(player, false, Entity.RemovalReason.KILLED);
		// The client is connected to the respawned player object, so the next key press reaches
		// the new player, whose persistent data still carries the flag.
		Minecraft.getInstance().connect(fresh);
		assertTrue(fresh.getPersistentData().getBoolean(HOLD));
		press(GLFW.GLFW_KEY_V);
		assertFalse(late.isOrderedToSit());
	}

	@Test
	void keysAreNotSentWhileAScreenIsOpenOrTheMechaIsRidden() {
		// The far seated ally is a witness for N: had the recall been sent, it would have been
		// moved next to the player.
		SmasherausFriendlyEntity far = smasher(60.5, 0, player);
		far.setOrderedToSit(true);
		Minecraft.getInstance().setScreen(new LevelLoadingScreen());
		press(GLFW.GLFW_KEY_V);
		press(GLFW.GLFW_KEY_N);
		Minecraft.getInstance().setScreen(null);
		// One tick with the screen closed gives anything the presses sent time to arrive, so the
		// checks below are meaningful.
		tick(1);
		assertFalse(player.getPersistentData().getBoolean(HOLD));
		assertEquals(60.5, far.getX(), 0.01);

		MechaGiganotosaurusFriendlyEntity mecha = ally(HostileCivilizationModEntities.MECHA_GIGANOTOSAURUS_FRIENDLY.get(), 10, 10, player);
		// Riding the friendly mecha also keeps the hold key from being sent.
		player.startRiding(mecha);
		press(GLFW.GLFW_KEY_V);
		assertFalse(player.getPersistentData().getBoolean(HOLD));
	}

	@Test
	void recallKeyBringsOwnedAlliesAndTheMechaAroundThePlayerAndHarkoReappliesItsBuff() {
		SmasherausFriendlyEntity far = smasher(60.5, 0.5, player);
		SmasherausFriendlyEntity stranger = smasher(-60, 0, server.joinPlayer("Stranger"));
		stranger.setOrderedToSit(true);
		HarkoEntity harko = ally(HostileCivilizationModEntities.HARKO.get(), 2, 2, player);
		// A seated mecha and a seated stranger: recall still brings the owned mecha, while the
		// stranger's ally stays at x -60.
		MechaGiganotosaurusFriendlyEntity mecha = ally(HostileCivilizationModEntities.MECHA_GIGANOTOSAURUS_FRIENDLY.get(), 0.5, 90, player);
		mecha.setOrderedToSit(true);
		ResourceLocation buff = ResourceLocation.fromNamespaceAndPath("hostilecivilization", "harko_ally_buff");
		assertNull(far.getAttribute(Attributes.MAX_HEALTH).getModifier(buff));

		tick(1);
		press(GLFW.GLFW_KEY_N);
		// Each recalled ally lands on a ring of radius 3 around the player, measured flat at the
		// ally's own height, and at the player's Y.
		assertEquals(3.0, Math.sqrt(far.distanceToSqr(player.getX(), far.getY(), player.getZ())), 0.01);
		assertEquals(player.getY(), far.getY(), 0.01);
		assertEquals(3.0, Math.sqrt(harko.distanceToSqr(player.getX(), harko.getY(), player.getZ())), 0.01);
		assertEquals(3.0, Math.sqrt(mecha.distanceToSqr(player.getX(), mecha.getY(), player.getZ())), 0.01);
		// The mecha's first part entity moves with it, staying within 20 blocks of the body
		// instead of being left 90 blocks away.
		assertTrue(mecha.getParts()[0].distanceTo(mecha) < 20);
		assertEquals(-60, stranger.getX(), 0.01);
		// The Harko buff, absent before, is on the far ally after recall; 3 allies counts far,
		// harko and mecha but not the stranger.
		assertNotNull(far.getAttribute(Attributes.MAX_HEALTH).getModifier(buff));
		assertEquals("3 allies recalled!", lastMessage(player));
	}

	@Test
	void recallSkipsDeadAlliesAndOnesInAnotherDimension() {
		SmasherausFriendlyEntity dead = smasher(30, 0, player);
		SmasherausFriendlyEntity away = ally(HostileCivilizationModEntities.SMASHERAUS_FRIENDLY.get(), 0, 30, player);
		tick(1);
		// One ally is killed with maximal damage and the other is moved into the Nether, so recall
		// finds nothing to count.
		dead.hurt(level.damageSources().genericKill(), Float.MAX_VALUE);
		away.teleportTo(server.getLevel(Level.NETHER), 0, 64, 30, Set.of(), 0, 0);
		press(GLFW.GLFW_KEY_N);
		assertEquals("0 allies recalled!", lastMessage(player));
	}
}
