/*
 * Turns mecha weapon keys into server packets. Each client tick while the player is mounted and no
 * screen is open, it polls G, B, V, H and X. On the tick a key goes down it sends a
 * RiderWeaponPacket with ids 0 to 4 in that order. The previous-tick flags are shared static
 * state, and they are cleared when the player dismounts or opens a screen.
 */
package net.mcreator.hostilecivilization.client;

import net.mcreator.hostilecivilization.entity.MechaGiganotosaurusFriendlyEntity;
import net.mcreator.hostilecivilization.network.MechaGiganotosaurusFriendlyNetwork;
import net.minecraft.client.Minecraft;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.network.PacketDistributor;

import org.lwjgl.glfw.GLFW;

public final class MechaGiganotosaurusFriendlyKeys {

	/**
	 * Key states from the previous tick, used to fire only once per press.
	 */
	private static boolean omegaDown;
	private static boolean twinDown;
	private static boolean autoDown;
	private static boolean clearPathDown;
	private static boolean biteDown;

	private MechaGiganotosaurusFriendlyKeys() {
	}

	@EventBusSubscriber(modid = "hostile_civilization", value = Dist.CLIENT, bus = EventBusSubscriber.Bus.GAME)
	public static final class GameEvents {

		@SubscribeEvent
		public static void clientTick(ClientTickEvent.Post event) {
			Minecraft minecraft = Minecraft.getInstance();
			boolean mounted = minecraft.player != null && minecraft.player.getVehicle() instanceof MechaGiganotosaurusFriendlyEntity;
			if (!mounted || minecraft.screen != null) {
				resetKeyStates();
				return;
			}
			long window = minecraft.getWindow().getWindow();
			boolean omegaNow = isDown(window, GLFW.GLFW_KEY_G);
			boolean twinNow = isDown(window, GLFW.GLFW_KEY_B);
			boolean autoNow = isDown(window, GLFW.GLFW_KEY_V);
			boolean clearPathNow = isDown(window, GLFW.GLFW_KEY_H);
			boolean biteNow = isDown(window, GLFW.GLFW_KEY_X);
			// Holding a key sends a single packet; it must be released and pressed again to send
			// another.
			if (omegaNow && !omegaDown) sendWeapon(0);
			if (twinNow && !twinDown) sendWeapon(1);
			if (autoNow && !autoDown) sendWeapon(2);
			if (clearPathNow && !clearPathDown) sendWeapon(3);
			if (biteNow && !biteDown) sendWeapon(4);
			omegaDown     = omegaNow;
			twinDown      = twinNow;
			autoDown      = autoNow;
			clearPathDown = clearPathNow;
			biteDown      = biteNow;
		}

		private static boolean isDown(long window, int key) {
			return GLFW.glfwGetKey(window, key) == GLFW.GLFW_PRESS;
		}

		private static void resetKeyStates() {
			omegaDown = twinDown = autoDown = clearPathDown = biteDown = false;
		}

		private static void sendWeapon(int attackId) {
			// The empty array adds no extra payloads, so exactly one packet is sent per press.
			PacketDistributor.sendToServer(new MechaGiganotosaurusFriendlyNetwork.RiderWeaponPacket(attackId), new CustomPacketPayload[0]);
		}
	}
}
