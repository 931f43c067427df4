/*
 * Lets the rider of a friendly mecha tune the third-person camera: scrolling sets its distance,
 * the arrow keys raise, lower or slide it sideways, and each change is shown on the action bar.
 * The settings live in static fields shared by all the handlers. The detached-distance handler
 * applies the zoom and bumps a setup counter. The later FOV handler reads that counter, so it
 * shifts the camera by the height and side offsets once per distance calculation, stopping short
 * of blocks, and moves it through a reflected Camera.setPosition.
 */
package net.mcreator.hostilecivilization.client;

import java.lang.reflect.Method;
import java.util.Locale;

import net.mcreator.hostilecivilization.entity.MechaGiganotosaurusFriendlyEntity;
import net.minecraft.client.Camera;
import net.minecraft.client.CameraType;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.chat.Component;
import net.minecraft.util.Mth;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.CalculateDetachedCameraDistanceEvent;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.InputEvent;
import net.neoforged.neoforge.client.event.ViewportEvent;

import org.lwjgl.glfw.GLFW;

@EventBusSubscriber(modid = "hostile_civilization", value = Dist.CLIENT, bus = EventBusSubscriber.Bus.GAME)
public final class MechaGiganotosaurusFriendlyCamera {

	private static final double MIN_DISTANCE = 6.0;
	private static final double MAX_DISTANCE = 100.0;
	private static final double ZOOM_STEP = 3.0;

	private static final double MIN_HEIGHT = -12.0;
	private static final double MAX_HEIGHT = 32.0;
	private static final double SIDE_HEIGHT_LIMIT = 24.0;

	/**
	 * Kept in static fields for the whole session; this class never resets them between rides.
	 */
	private static double cameraDistance = 22.0;
	private static double cameraHeight = 5.0;
	private static double cameraSide = 0.0;
	private static boolean upHeld;
	private static boolean downHeld;
	private static boolean leftHeld;
	private static boolean rightHeld;
	/**
	 * lastCameraSetup counts distance calculations and lastOffsetApplied holds the count already
	 * shifted; they start unequal, so the first FOV pass applies an offset.
	 */
	private static long lastCameraSetup = 0L;
	private static long lastOffsetApplied = -1L;
	private static boolean cameraReflectionWarningShown;
	/**
	 * Looked up once at class load; either can be null, and placeCamera tries the Vec3 form first.
	 */
	private static final Method SET_POSITION_VEC = findSetPosition(Vec3.class);
	private static final Method SET_POSITION_COORDS = findSetPosition(double.class, double.class, double.class);

	private MechaGiganotosaurusFriendlyCamera() {
	}

	/**
	 * Any lookup or access failure yields null instead of an exception, so loading the class
	 * cannot fail here.
	 */
	private static Method findSetPosition(Class<?>... args) {
		try {
			Method method = Camera.class.getDeclaredMethod("setPosition", args);
			method.setAccessible(true);
			return method;
		} catch (ReflectiveOperationException | RuntimeException ignored) {
			return null;
		}
	}

	private static boolean active(Minecraft minecraft) {
		return minecraft.player != null && minecraft.player.getVehicle() instanceof MechaGiganotosaurusFriendlyEntity && minecraft.options.getCameraType() == CameraType.THIRD_PERSON_BACK;
	}

	/**
	 * Also requires the camera to follow the local player and be detached, which excludes first
	 * person and spectating another entity.
	 */
	private static boolean activeCamera(Minecraft minecraft, Camera camera) {
		return active(minecraft) && minecraft.player == camera.getEntity() && camera.isDetached();
	}

	@SubscribeEvent
	public static void clientTick(ClientTickEvent.Post event) {
		Minecraft minecraft = Minecraft.getInstance();
		// Clearing the held flags while a screen is open or the player is unmounted makes a key
		// still held on return count as a fresh press.
		if (minecraft.screen != null || minecraft.player == null || !(minecraft.player.getVehicle() instanceof MechaGiganotosaurusFriendlyEntity)) {
			resetArrowStates();
			return;
		}
		long window = minecraft.getWindow().getWindow();
		boolean up    = pressed(window, GLFW.GLFW_KEY_UP);
		boolean down  = pressed(window, GLFW.GLFW_KEY_DOWN);
		boolean left  = pressed(window, GLFW.GLFW_KEY_LEFT);
		boolean right = pressed(window, GLFW.GLFW_KEY_RIGHT);
		// Acts only on the tick a key goes down, so holding a key moves the camera 1.5 once; for
		// example, height 5.0 becomes 6.5.
		if (up && !upHeld) adjustHeight(1.5);
		if (down && !downHeld) adjustHeight(-1.5);
		if (left && !leftHeld) adjustSide(-1.5);
		if (right && !rightHeld) adjustSide(1.5);
		upHeld    = up;
		downHeld  = down;
		leftHeld  = left;
		rightHeld = right;
	}

	private static boolean pressed(long window, int key) {
		return GLFW.glfwGetKey(window, key) == GLFW.GLFW_PRESS;
	}

	private static void resetArrowStates() {
		upHeld = downHeld = leftHeld = rightHeld = false;
	}

	@SubscribeEvent
	public static void mouseScroll(InputEvent.MouseScrollingEvent event) {
		Minecraft minecraft = Minecraft.getInstance();
		if (!active(minecraft) || minecraft.screen != null) return;
		double scroll = event.getScrollDeltaY();
		if (scroll == 0.0) return;
		// A positive delta zooms in: from 22, a delta of 1 gives 19 and -1 gives 25, clamped to
		// 6..100. The event is then cancelled so the game does not also handle the scroll.
		cameraDistance = Mth.clamp(cameraDistance - scroll * ZOOM_STEP, MIN_DISTANCE, MAX_DISTANCE);
		event.setCanceled(true);
		showCameraState();
	}

	@SubscribeEvent
	public static void distance(CalculateDetachedCameraDistanceEvent event) {
		Minecraft minecraft = Minecraft.getInstance();
		if (!activeCamera(minecraft, event.getCamera()) || event.isCameraFlipped()) return;
		// The scaling factor is floored at 0.01 to avoid dividing by zero; with a factor of 2, a
		// setting of 22 is passed as 11.
		float scale = Math.max(0.01F, event.getEntityScalingFactor());
		event.setDistance((float) (cameraDistance / scale));
		lastCameraSetup += 1L;
	}

	// Fires after the camera has been set up; shifts it once per setup by the height/side offsets, stopping short of blocks.
	@SubscribeEvent
	public static void cameraAfterSetup(ViewportEvent.ComputeFov event) {
		Minecraft minecraft = Minecraft.getInstance();
		Camera camera = event.getCamera();
		if (!activeCamera(minecraft, camera)) return;
		// An equal count means this setup was already shifted, and shifting again would stack the
		// offset.
		if (lastCameraSetup == lastOffsetApplied) return;
		lastOffsetApplied = lastCameraSetup;
		if (Math.abs(cameraHeight) < 0.0001 && Math.abs(cameraSide) < 0.0001) return;
		Vec3 forward = Vec3.directionFromRotation(camera.getXRot(), camera.getYRot()).normalize();
		// Horizontal vector to the right of the view: facing +z gives (-1, 0, 0). When pitched
		// straight up or down it is near zero and stays unnormalized, so the side offset barely
		// moves the camera.
		Vec3 right = new Vec3(-forward.z, 0.0, forward.x);
		if (right.lengthSqr() > 0.0001) right = right.normalize();
		Vec3 base = camera.getPosition();
		Vec3 target = base.add(right.scale(cameraSide)).add(0.0, cameraHeight, 0.0);
		LocalPlayer player = minecraft.player;
		BlockHitResult hit = player.level().clip(new ClipContext(base, target, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, player));
		if (hit.getType() != HitResult.Type.MISS) {
			Vec3 step = target.subtract(base);
			Vec3 direction = step.lengthSqr() > 0.0001 ? step.normalize() : Vec3.ZERO;
			// On a block hit the camera stops 0.35 short along the offset path; a height of 5 that
			// meets a ceiling 3 above ends at 2.65.
			target = hit.getLocation().subtract(direction.scale(0.35));
		}
		if (!placeCamera(camera, target) && !cameraReflectionWarningShown) {
			cameraReflectionWarningShown = true;
			System.err.println("[Hostile Civilization] Friendly Mecha camera: Camera.setPosition reflection unavailable.");
			player.displayClientMessage(Component.literal("MECHA CAMERA: cannot access Camera.setPosition - check log"), false);
		}
	}

	/**
	 * Returns false when neither overload was found or the call throws; the stack trace prints
	 * only until the caller sets the warning flag.
	 */
	private static boolean placeCamera(Camera camera, Vec3 position) {
		try {
			if (SET_POSITION_VEC != null) {
				SET_POSITION_VEC.invoke(camera, position);
				return true;
			}
			if (SET_POSITION_COORDS == null) return false;
			SET_POSITION_COORDS.invoke(camera, position.x, position.y, position.z);
			return true;
		} catch (ReflectiveOperationException | RuntimeException exception) {
			if (!cameraReflectionWarningShown) {
				System.err.println("[Hostile Civilization] Friendly Mecha camera setPosition failed:");
				exception.printStackTrace();
			}
			return false;
		}
	}

	public static void adjustHeight(double delta) {
		cameraHeight = Mth.clamp(cameraHeight + delta, MIN_HEIGHT, MAX_HEIGHT);
		showCameraState();
	}

	public static void adjustSide(double delta) {
		cameraSide = Mth.clamp(cameraSide + delta, -SIDE_HEIGHT_LIMIT, SIDE_HEIGHT_LIMIT);
		showCameraState();
	}

	public static double getCameraDistance() {
		return cameraDistance;
	}

	public static double getCameraHeight() {
		return cameraHeight;
	}

	public static double getCameraSide() {
		return cameraSide;
	}

	/**
	 * Uses the action bar, with offsets formatted under Locale.ROOT so a period is used in every
	 * locale. It adds a hint outside third-person back, where the offsets do not apply.
	 */
	private static void showCameraState() {
		Minecraft minecraft = Minecraft.getInstance();
		if (minecraft.player == null) return;
		minecraft.player.displayClientMessage(
				Component.literal("MECHA CAMERA  DIST " + Math.round(cameraDistance)
						+ "  HEIGHT " + String.format(Locale.ROOT, "%.1f", cameraHeight)
						+ "  SIDE " + String.format(Locale.ROOT, "%.1f", cameraSide)
						+ (minecraft.options.getCameraType() == CameraType.THIRD_PERSON_BACK ? "" : "  (F5: third-person back)")),
				true);
	}
}
