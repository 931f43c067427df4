/*
 * Lets the player toggle, with one key, whether all of their loaded allies of the supported types
 * hold position or follow again. The client polls the key mapping each tick and sends a packet,
 * and the server flips a flag on the player's persistent data. The server then orders every
 * matching loaded ally, saving each ally's earlier sitting state on its own persistent data so
 * that releasing restores it. Allies that load later pick up the owner's current flag when they
 * join a level, and the flag is copied to the new player object on clone.
 */
package net.mcreator.hostilecivilization;

import com.mojang.blaze3d.platform.InputConstants;

import java.util.UUID;

import net.mcreator.hostilecivilization.entity.HarkoEntity;
import net.mcreator.hostilecivilization.entity.HarkoStage2Entity;
import net.mcreator.hostilecivilization.entity.MechaGiganotosaurusFriendlyEntity;
import net.mcreator.hostilecivilization.entity.RaiderausFriendlyEntity;
import net.mcreator.hostilecivilization.entity.RiaderausStage2FriendlyEntity;
import net.mcreator.hostilecivilization.entity.SmasherausFriendlyEntity;
import net.mcreator.hostilecivilization.entity.SmasherausStage2FriendlyEntity;
import net.mcreator.hostilecivilization.entity.TankPazerk2FriendlyEntity;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.TamableAnimal;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.neoforged.neoforge.event.entity.EntityJoinLevelEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;
import net.neoforged.neoforge.network.PacketDistributor;
import net.neoforged.neoforge.network.handling.IPayloadContext;

import org.lwjgl.glfw.GLFW;

/**
 * Global ally hold toggle: the hold key orders all loaded allies of the player
 * to hold position or to follow again.
 */
public class StopAllies {

	// Persistent data tags
	private static final String OWNER_HOLD_TAG = "HostileCivilizationHoldAllies";
	/**
	 * Set on an ally only while the global hold applies to it, so release can tell a held ally
	 * from one the player sat manually.
	 */
	private static final String GLOBAL_HOLD_TAG = "HostileCivilizationGlobalHold";
	/**
	 * The ally's isOrderedToSit value from just before the global hold began, restored on release.
	 */
	private static final String PREVIOUS_SIT_TAG = "HostileCivilizationPreviousSit";
	/**
	 * Only these eight entity types take part; any other tamable animal is ignored by both the
	 * toggle and the join handler.
	 */
	private static boolean isSupportedAlly(Entity entity) {
		return entity instanceof SmasherausFriendlyEntity ||
			   entity instanceof SmasherausStage2FriendlyEntity ||
			   entity instanceof RaiderausFriendlyEntity ||
			   entity instanceof RiaderausStage2FriendlyEntity ||
			   entity instanceof HarkoEntity ||
			   entity instanceof HarkoStage2Entity ||
			   entity instanceof TankPazerk2FriendlyEntity ||
			   entity instanceof MechaGiganotosaurusFriendlyEntity;
	}

	/**
	 * Untamed or ownerless allies fail before the UUID comparison, so ownerUUID.equals never sees
	 * a null argument.
	 */
	private static boolean belongsTo(TamableAnimal ally, UUID ownerUUID) {
		return ally.isTame() && ally.getOwnerUUID() != null && ownerUUID.equals(ally.getOwnerUUID());
	}

	/**
	 * With holdPosition true this sits and halts the ally; with false it undoes only a hold that
	 * this class applied.
	 */
	private static void applyOrder(TamableAnimal ally, boolean holdPosition) {
		CompoundTag data = ally.getPersistentData();

		if (holdPosition) {
			// Save state only when no order is currently active. A repeated press must not overwrite it.
			if (!data.getBoolean(GLOBAL_HOLD_TAG)) {
				data.putBoolean(PREVIOUS_SIT_TAG, ally.isOrderedToSit());
			}

			data.putBoolean(GLOBAL_HOLD_TAG, true);
			ally.setOrderedToSit(true);
			ally.getNavigation().stop();
			// Only horizontal motion is cleared, so an ally held in mid-air still falls.
			ally.setDeltaMovement(0.0, ally.getDeltaMovement().y, 0.0);
			// Flags the entity so its changed velocity is sent to clients.
			ally.hurtMarked = true;
			return;
		}

		// Allies never held globally are left untouched, keeping a sit order the player gave by
		// hand.
		if (!data.getBoolean(GLOBAL_HOLD_TAG))
			return;

		// For example, an ally already sitting before the hold saved true, so it stays sitting
		// after release instead of starting to follow.
		boolean wasSittingBeforeGlobalOrder = data.getBoolean(PREVIOUS_SIT_TAG);
		ally.setOrderedToSit(wasSittingBeforeGlobalOrder);
		ally.getNavigation().stop();
		data.remove(GLOBAL_HOLD_TAG);
		data.remove(PREVIOUS_SIT_TAG);
	}

	/**
	 * Scans every loaded entity in every dimension; unloaded allies are handled in onEntityJoin
	 * when they load.
	 */
	private static int orderLoadedAllies(MinecraftServer server, UUID ownerUUID, boolean holdPosition) {
		int affected = 0;

		for (ServerLevel level : server.getAllLevels()) {
			for (Entity entity : level.getAllEntities()) {
				if (entity instanceof TamableAnimal ally && isSupportedAlly(ally) && belongsTo(ally, ownerUUID)
						&& !ally.isDeadOrDying()) {
					// Counted before applyOrder because release removes the tag; on hold every
					// matching ally counts, on release only those still tagged, so 3 allies with 1
					// held manually report 3 then 2.
					if (holdPosition || ally.getPersistentData().getBoolean(GLOBAL_HOLD_TAG))
						affected++;
					applyOrder(ally, holdPosition);
				}
			}
		}

		return affected;
	}

	@EventBusSubscriber(modid = "hostile_civilization", bus = EventBusSubscriber.Bus.GAME)
	public static class ServerGameEvents {
		@SubscribeEvent
		public static void onEntityJoin(EntityJoinLevelEvent event) {
			if (event.getLevel().isClientSide())
				return;
			// Client-side joins, unsupported or untamed entities and ownerless allies are ignored.
			if (!(event.getEntity() instanceof TamableAnimal ally) || !isSupportedAlly(ally) || !ally.isTame()
					|| ally.getOwnerUUID() == null)
				return;
			if (!(event.getLevel() instanceof ServerLevel serverLevel))
				return;

			ServerPlayer owner = serverLevel.getServer().getPlayerList().getPlayer(ally.getOwnerUUID());
			// An owner who is offline leaves the ally in whatever state its tags record until a
			// later join.
			if (owner == null)
				return;

			boolean holdPosition = owner.getPersistentData().getBoolean(OWNER_HOLD_TAG);
			// Holds when the owner's flag is on, or releases an ally still tagged from a hold the
			// owner has since turned off.
			if (holdPosition || ally.getPersistentData().getBoolean(GLOBAL_HOLD_TAG))
				applyOrder(ally, holdPosition);
		}

		@SubscribeEvent
		public static void onPlayerClone(PlayerEvent.Clone event) {
			// Carries the toggle state to the new player object so the next press continues from
			// the same state.
			boolean holdPosition = event.getOriginal().getPersistentData().getBoolean(OWNER_HOLD_TAG);
			event.getEntity().getPersistentData().putBoolean(OWNER_HOLD_TAG, holdPosition);
		}
	}

	/**
	 * Network packet to toggle the owner-wide allies hold state.
	 */
	public record ToggleAlliesHoldPacket(boolean request) implements CustomPacketPayload {
		public static final Type<ToggleAlliesHoldPacket> TYPE = new Type<>(
				ResourceLocation.fromNamespaceAndPath("hostile_civilization", "toggle_allies_hold"));

		/**
		 * The payload is one boolean; the handler toggles from the player's stored flag and does
		 * not read it.
		 */
		public static final StreamCodec<FriendlyByteBuf, ToggleAlliesHoldPacket> CODEC = StreamCodec.of(
				(buf, pkt) -> buf.writeBoolean(pkt.request()),
				buf -> new ToggleAlliesHoldPacket(buf.readBoolean()));

		@Override
		public CustomPacketPayload.Type<? extends CustomPacketPayload> type() {
			return TYPE;
		}

		public static void handle(ToggleAlliesHoldPacket msg, IPayloadContext context) {
			// The work is queued onto the server thread, where entities and persistent data can be
			// changed.
			context.enqueueWork(() -> {
				if (context.player() instanceof ServerPlayer serverPlayer) {
					boolean holdPosition = !serverPlayer.getPersistentData().getBoolean(OWNER_HOLD_TAG);
					serverPlayer.getPersistentData().putBoolean(OWNER_HOLD_TAG, holdPosition);

					int affected = orderLoadedAllies(serverPlayer.getServer(), serverPlayer.getUUID(), holdPosition);
					String message = holdPosition
							? affected + " allies ordered to hold position!"
							: affected + " allies ordered to follow!";
					// The true argument shows the count above the hotbar rather than in chat.
					serverPlayer.displayClientMessage(Component.literal(message), true);
				}
			});
		}
	}

	// ==================== CLIENT EVENTS ====================

	@EventBusSubscriber(modid = "hostile_civilization", bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
	public static class ClientModEvents {
		@SubscribeEvent
		public static void onRegisterKeyMappings(RegisterKeyMappingsEvent event) {
			// Defaults to V; the assigned mapping is read each tick by ClientGameEvents.
			HOLD_ALLIES_KEY = new KeyMapping("key.hostile_civilization.hold_allies", InputConstants.Type.KEYSYM, GLFW.GLFW_KEY_V, "key.categories.hostile_civilization");
			event.register(HOLD_ALLIES_KEY);
		}
	}

	@EventBusSubscriber(modid = "hostile_civilization", bus = EventBusSubscriber.Bus.GAME, value = Dist.CLIENT)
	public static class ClientGameEvents {
		@SubscribeEvent
		@OnlyIn(Dist.CLIENT)
		public static void onPlayerTick(PlayerTickEvent.Pre event) {
			// The tick event can fire for other players on the client; only the local player
			// triggers a send.
			if (!(event.getEntity() instanceof LocalPlayer))
				return;

			Minecraft minecraft = Minecraft.getInstance();
			// No packet is sent while any screen is open, though presses already queued stay
			// queued.
			if (minecraft.player == null || minecraft.level == null || minecraft.screen != null)
				return;
			// consumeClick takes one queued press per tick, so each tap sends one toggle.
			if (HOLD_ALLIES_KEY != null && HOLD_ALLIES_KEY.consumeClick()) {
				// While riding the friendly Mecha Giganotosaurus the press is used up and nothing
				// is sent.
				if (minecraft.player.getVehicle() instanceof MechaGiganotosaurusFriendlyEntity)
					return;

				PacketDistributor.sendToServer(new ToggleAlliesHoldPacket(true));
			}
		}
	}

	/**
	 * Assigned during key registration, so it is null before then, hence the check in
	 * onPlayerTick.
	 */
	@OnlyIn(Dist.CLIENT)
	public static KeyMapping HOLD_ALLIES_KEY;
}
