/*
 * Drives the client side of a ridden friendly mecha through simulated key and wheel input and
 * rendered frames, and checks the results on the mecha entity. Each test starts with no screen
 * open. Each test ends in first person, so the third-person mode set by the zoom test does not
 * carry into the next one. A static render listener records the camera position of each rendered
 * level stage. frame() renders and measures that position from the rider's eyes, and press()
 * drives GLFW key states with a tick between each change.
 */
package net.mcreator.hostilecivilization;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

import net.mcreator.hostilecivilization.entity.MechaGiganotosaurusFriendlyEntity;
import net.mcreator.hostilecivilization.entity.MechaGiganotosaurusFriendlyEntity.FriendlyAction;
import net.mcreator.hostilecivilization.init.HostileCivilizationModEntities;
import net.minecraft.client.CameraType;
import net.minecraft.client.Minecraft;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.client.event.InputEvent;
import net.neoforged.neoforge.client.event.RenderLevelStageEvent;
import net.neoforged.neoforge.common.NeoForge;

/** The friendly mecha on the client: the rider's weapon keys, the cockpit camera and the HUD. */
class MechaClientTest extends ModTestBase {
	/**
	 * Holds the position from the last rendered frame until the next render replaces it, so
	 * frame() must render before reading it.
	 */
	private static Vec3 cameraPos;

	static {
		NeoForge.EVENT_BUS.addListener(RenderLevelStageEvent.class, e -> cameraPos = e.getCamera().getPosition());
	}

	@BeforeEach
	void noScreen() {
		// With no screen open, key presses go to in-game key handling and not to a GUI.
		Minecraft.getInstance().setScreen(null);
	}

	@AfterEach
	void firstPerson() {
		// Resets the camera mode that the zoom test switches to third person.
		Minecraft.getInstance().options.setCameraType(CameraType.FIRST_PERSON);
	}

	private static void press(int key) {
		long window = Minecraft.getInstance().getWindow().getWindow();
		// Setting the key up first makes the next call a fresh press; the ticks let the client see
		// the key down and then released.
		GLFW.setKeyState(window, key, false);
		GLFW.setKeyState(window, key, true);
		tick(1);
		GLFW.setKeyState(window, key, false);
		tick(1);
	}

	/** A mecha tamed and mounted by the player as the player does it: two empty-hand interactions. */
	private MechaGiganotosaurusFriendlyEntity mountedMecha() {
		MechaGiganotosaurusFriendlyEntity mecha = spawn(HostileCivilizationModEntities.MECHA_GIGANOTOSAURUS_FRIENDLY.get(), 0.5, 64, 6.5);
		player.interactOn(mecha, InteractionHand.MAIN_HAND);
		// The first empty-hand interaction tames the mecha and the second mounts it.
		player.interactOn(mecha, InteractionHand.MAIN_HAND);
		assertSame(mecha, player.getVehicle());
		return mecha;
	}

	/** Where one frame's camera sits, relative to the rider's eyes. */
	private static Vec3 frame() {
		Minecraft.getInstance().renderFrame(0);
		// Both positions use partial tick 0, so the result is a world-space offset; a camera 4
		// blocks behind the eyes gives a vector of length 4.
		return cameraPos.subtract(Minecraft.getInstance().player.getEyePosition(0));
	}

	private static boolean scroll(double delta) {
		// True when a handler cancelled the scroll, meaning the mecha camera took the wheel input.
		return NeoForge.EVENT_BUS.post(new InputEvent.MouseScrollingEvent(0, delta)).isCanceled();
	}

	@Test
	void riderKeysReachTheMechaOnTheServer() {
		MechaGiganotosaurusFriendlyEntity mecha = mountedMecha();
		press(GLFW.GLFW_KEY_G);
		assertEquals(FriendlyAction.OMEGA_MAW_CANNON, mecha.getAction());
		press(GLFW.GLFW_KEY_B);
		// B pressed while the cannon is still running leaves the action unchanged, because a new
		// weapon waits until the current action's ticks are spent.
		assertEquals(FriendlyAction.OMEGA_MAW_CANNON, mecha.getAction());
		press(GLFW.GLFW_KEY_V);
		assertTrue(mecha.isAutoAttackEnabled());
		press(GLFW.GLFW_KEY_H);
		assertTrue(mecha.isTerrainLevelingEnabled());
		// Waiting out the cannon's full duration frees the mecha for the bite.
		tick(FriendlyAction.OMEGA_MAW_CANNON.ticks);
		press(GLFW.GLFW_KEY_X);
		assertEquals(FriendlyAction.BITE, mecha.getAction());
		tick(FriendlyAction.BITE.ticks);
		press(GLFW.GLFW_KEY_B);
		assertEquals(FriendlyAction.TWIN_REACTOR_SWEEP, mecha.getAction());
	}

	@Test
	void riderKeysDoNothingForARiderWhoDoesNotOwnTheMecha() {
		MechaGiganotosaurusFriendlyEntity mecha = spawn(HostileCivilizationModEntities.MECHA_GIGANOTOSAURUS_FRIENDLY.get(), 0.5, 64, 6.5);
		mecha.tame(server.joinPlayer("Owner"));
		player.startRiding(mecha);
		press(GLFW.GLFW_KEY_G);
		press(GLFW.GLFW_KEY_V);
		// Action and auto attack stay at their defaults because this rider is not the owner.
		assertEquals(FriendlyAction.IDLE_MACHINE, mecha.getAction());
		assertFalse(mecha.isAutoAttackEnabled());
	}

	@Test
	void wheelZoomsTheThirdPersonCameraWithinLimitsAndArrowsShiftIt() {
		mountedMecha();
		// In first person the wheel is not cancelled.
		assertFalse(scroll(-1000));
		Minecraft.getInstance().options.setCameraType(CameraType.THIRD_PERSON_BACK);
		// A huge outward scroll clamps at the farthest zoom, so far is the camera at its maximum
		// distance.
		assertTrue(scroll(-1000));
		Vec3 far = frame();
		assertTrue(scroll(1));
		Vec3 near = frame();
		// One notch inward moves the camera 3 blocks closer.
		assertEquals(3.0, far.distanceTo(near), 1e-6);
		assertTrue(scroll(1000));
		Vec3 closest = frame();
		// A huge inward scroll clamps at the nearest zoom; the two clamps sit 94 apart, written as
		// 100 - 6.
		assertEquals(100 - 6, far.distanceTo(closest), 1e-6);

		press(GLFW.GLFW_KEY_UP);
		Vec3 raised = frame();
		// UP raises the camera by 1.5.
		assertEquals(1.5, raised.y - closest.y, 1e-6);
		press(GLFW.GLFW_KEY_RIGHT);
		Vec3 shifted = frame();
		assertEquals(1.5, shifted.distanceTo(raised), 1e-6);
		// RIGHT moves it 1.5 sideways at the same height.
		assertEquals(raised.y, shifted.y, 1e-6);
		press(GLFW.GLFW_KEY_LEFT);
		press(GLFW.GLFW_KEY_DOWN);
	}

	@Test
	void hudShowsTheRiddenMechasRageThenItsOverdrive() {
		// Joining the lines with "|" makes this a substring check over all drawn text, so no line
		// may contain RAGE at all.
		assertFalse(String.join("|", Minecraft.getInstance().renderFrame(0).drawnText()).contains("RAGE"));
		MechaGiganotosaurusFriendlyEntity mecha = mountedMecha();
		// List contains needs an exact line, so the HUD must draw "RAGE 0%" as one string.
		assertTrue(Minecraft.getInstance().renderFrame(0).drawnText().contains("RAGE 0%"));
		mecha.hurt(level.damageSources().magic(), 100);
		// 100 magic damage brings rage to 13%.
		assertTrue(Minecraft.getInstance().renderFrame(0).drawnText().contains("RAGE 13%"));
		// Clearing the hurt cooldown lets the second hit land at once and not be blocked.
		mecha.invulnerableTime = 0;
		mecha.hurt(level.damageSources().magic(), 1000);
		// Enough damage turns the rage line into the overdrive line with its multiplier and
		// remaining seconds.
		assertTrue(Minecraft.getInstance().renderFrame(0).drawnText().contains("OVERDRIVE  DMG x3.5  20s"));
	}
}
