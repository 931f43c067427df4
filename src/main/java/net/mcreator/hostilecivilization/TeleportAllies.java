/*
 * Lets a player bring their tamed companions to their side with a key press, even when those
 * companions sit in unloaded chunks. The server keeps ownerToAllies, a map from owner UUID to each
 * ally's UUID and last known chunk. It is filled when a tamed ally joins a level, pruned when the
 * ally dies and refreshed on every tick of its owner. Pressing the recall key on the client sends
 * a RecallAlliesPacket, and the server handler force-loads the stored chunks, teleports every ally
 * it finds into a ring around the player, resends the allies' spawn, data and health packets, and
 * lets a nearby owned Harko reapply its buffs.
 */
package net.mcreator.hostilecivilization;

import com.mojang.blaze3d.platform.InputConstants;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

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
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.network.protocol.game.ClientboundRemoveEntitiesPacket;
import net.minecraft.network.protocol.game.ClientboundSetEntityDataPacket;
import net.minecraft.network.protocol.game.ClientboundUpdateAttributesPacket;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerEntity;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.level.TicketType;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.phys.AABB;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.neoforged.neoforge.event.entity.EntityJoinLevelEvent;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;
import net.neoforged.neoforge.network.PacketDistributor;
import net.neoforged.neoforge.network.handling.IPayloadContext;

public class TeleportAllies {
	/**
	 * Ring radius in blocks for placing recalled allies around the player.
	 */
	private static final double SPREAD_RADIUS = 3.0;
	/**
	 * The ticket is keyed by ChunkPos and ordered by its packed long value; its lifespan of 300
	 * ticks releases recall-forced chunks without any explicit removal.
	 */
	private static final TicketType<ChunkPos> RECALL_TICKET = TicketType.create("hostile_civ_recall",
			Comparator.comparingLong(ChunkPos::toLong), 300);
	/**
	 * Shared by the event handlers and the packet handler, with concurrent maps at both levels;
	 * entries are removed only on death, so they stay through chunk unloading.
	 */
	private static final Map<UUID, Map<UUID, ChunkPos>> ownerToAllies = new ConcurrentHashMap<>();

	// ============================================================
	//  SERVER-SIDE ALLY TRACKING
	// ============================================================
	@EventBusSubscriber(modid = "hostile_civilization", bus = EventBusSubscriber.Bus.GAME)
	public static class AllyTracker {
		@SubscribeEvent
		public static void onEntityJoin(EntityJoinLevelEvent event) {
			// Only the server tracks allies; the client copy of an entity is ignored.
			if (event.getLevel().isClientSide()) return;
			if (event.getEntity() instanceof LivingEntity living) {
				UUID ownerUUID = getOwnerUUID(living);
				if (ownerUUID == null) return;
				// An ally that joins again, for example after its chunk reloads, overwrites its
				// own key, so each ally appears once per owner.
				ownerToAllies.computeIfAbsent(ownerUUID, k -> new ConcurrentHashMap<>())
						.put(living.getUUID(), new ChunkPos(living.blockPosition()));
			}
		}

		@SubscribeEvent
		public static void onEntityDeath(LivingDeathEvent event) {
			if (event.getEntity().level().isClientSide()) return;
			// An untamed or ownerless entity yields null and is skipped; the owner's inner map is
			// kept even when it becomes empty.
			UUID ownerUUID = getOwnerUUID(event.getEntity());
			if (ownerUUID == null) return;
			Map<UUID, ChunkPos> allies = ownerToAllies.get(ownerUUID);
			if (allies != null) allies.remove(event.getEntity().getUUID());
		}

		@SubscribeEvent
		public static void onPlayerTick(PlayerTickEvent.Post event) {
			if (event.getEntity() instanceof ServerPlayer serverPlayer) {
				ServerLevel level = serverPlayer.serverLevel();
				Map<UUID, ChunkPos> allies = ownerToAllies.get(serverPlayer.getUUID());
				if (allies == null) return;

				// Iterates a snapshot of the ally keys; only allies loaded in the player's current
				// level get a fresh chunk, and the rest keep their last recorded one.
				for (UUID allyUUID : new HashSet<>(allies.keySet())) {
					Entity entity = level.getEntity(allyUUID);
					if (entity != null && !entity.isRemoved()) {
						allies.put(allyUUID, new ChunkPos(entity.blockPosition()));
					}
				}
			}
		}
	}

	/**
	 * Only these eight types can be tracked, and only while tamed with a non-null owner.
	 */
	private static UUID getOwnerUUID(LivingEntity entity) {
		if (entity instanceof SmasherausFriendlyEntity e && e.isTame() && e.getOwnerUUID() != null) return e.getOwnerUUID();
		if (entity instanceof SmasherausStage2FriendlyEntity e && e.isTame() && e.getOwnerUUID() != null) return e.getOwnerUUID();
		if (entity instanceof RaiderausFriendlyEntity e && e.isTame() && e.getOwnerUUID() != null) return e.getOwnerUUID();
		if (entity instanceof RiaderausStage2FriendlyEntity e && e.isTame() && e.getOwnerUUID() != null) return e.getOwnerUUID();
		if (entity instanceof HarkoEntity e && e.isTame() && e.getOwnerUUID() != null) return e.getOwnerUUID();
		if (entity instanceof TankPazerk2FriendlyEntity e && e.isTame() && e.getOwnerUUID() != null) return e.getOwnerUUID();
		if (entity instanceof HarkoStage2Entity e && e.isTame() && e.getOwnerUUID() != null) return e.getOwnerUUID();
		if (entity instanceof MechaGiganotosaurusFriendlyEntity e && e.isTame() && e.getOwnerUUID() != null) return e.getOwnerUUID();
		return null;
	}

	// ============================================================
	//  RECALL PACKET
	// ============================================================
	public record RecallAlliesPacket(UUID ownerUUID) implements CustomPacketPayload {
		/**
		 * Channel id hostile_civilization:recall_allies, under which this payload is registered
		 * and matched.
		 */
		public static final CustomPacketPayload.Type<RecallAlliesPacket> TYPE =
				new CustomPacketPayload.Type<>(ResourceLocation.fromNamespaceAndPath("hostile_civilization", "recall_allies"));

		/**
		 * The wire format is a single UUID, written and read in the same order.
		 */
		public static final StreamCodec<FriendlyByteBuf, RecallAlliesPacket> CODEC = StreamCodec.of(
				(buf, pkt) -> buf.writeUUID(pkt.ownerUUID()),
				buf -> new RecallAlliesPacket(buf.readUUID())
		);

		@Override
		public CustomPacketPayload.Type<? extends CustomPacketPayload> type() {
			return TYPE;
		}

		// Packet handler — called when server receives this packet
		public static void handle(RecallAlliesPacket packet, IPayloadContext context) {
			// Payload handlers may run off the main thread; enqueueWork moves all world access
			// onto the server thread.
			context.enqueueWork(() -> {
				Player player = context.player();
				if (!(player instanceof ServerPlayer serverPlayer)) return;

				ServerLevel level = serverPlayer.serverLevel();
				double px = serverPlayer.getX(), py = serverPlayer.getY(), pz = serverPlayer.getZ();

				// 1. Retrieve owner's allies map
				Map<UUID, ChunkPos> allyMap = ownerToAllies.getOrDefault(serverPlayer.getUUID(), Collections.emptyMap());
				// Allies are looked up by the sending player's own UUID, not the UUID carried in
				// the packet; with no tracked allies nothing is loaded and no message is shown.
				if (allyMap.isEmpty()) return;

				// 2. Add chunk tickets at the last known ally positions so they get loaded
				for (ChunkPos chunkPos : allyMap.values()) {
					// A region ticket at distance 2 around each last known chunk, using the chunk
					// itself as the ticket value.
					level.getChunkSource().addRegionTicket(RECALL_TICKET, chunkPos, 2, chunkPos);
				}
				// Ticks the chunk source at once so the new tickets are processed within this task
				// rather than on the next server tick.
				level.getChunkSource().tick(() -> false, false);

				// 3. Gather all ally entities now in memory
				List<LivingEntity> found = new ArrayList<>();
				for (var entry : allyMap.entrySet()) {
					Entity entity = level.getEntity(entry.getKey());
					// Allies still not in memory, or dying, are left out of the count and keep
					// their stored chunk; found allies get their chunk updated.
					if (entity instanceof LivingEntity living && !living.isDeadOrDying()) {
						found.add(living);
						entry.setValue(new ChunkPos(living.blockPosition()));
					}
				}

				// 4. Teleport and refresh each ally
				int count = 0;
				for (LivingEntity ally : found) {
					// Spaces allies evenly on a circle. With 4 found the step is pi/2, so the
					// second ally (count 1) gets angle pi/2 and offsets x 0, z 3 from the player;
					// Math.max keeps the divisor at least 1.
					double angle = count * (2 * Math.PI / Math.max(found.size(), 1));
					double ox = Math.cos(angle) * SPREAD_RADIUS, oz = Math.sin(angle) * SPREAD_RADIUS;
					// Every ally lands at the player's Y, whatever the terrain at the offset
					// point.
					ally.teleportTo(px + ox, py, pz + oz);
					if (ally instanceof MechaGiganotosaurusFriendlyEntity mecha) mecha.refreshMultipartAfterRecallTeleport();

					// Remove old entity stub clientside
					level.getChunkSource().broadcastAndSend(ally, new ClientboundRemoveEntitiesPacket(ally.getId()));

					// Send full AddEntityPacket
					ServerEntity serverEntity = new ServerEntity(level, ally, 0, false, p -> {});
					// The ServerEntity exists only to build the add-entity packet, and its no-op
					// consumer means it sends nothing itself; removing first and then adding gives
					// clients a fresh copy of the entity at its new position.
					level.getChunkSource().broadcastAndSend(ally, ally.getAddEntityPacket(serverEntity));

					// Sync all synced entity data (full non-default entity state)
					List<SynchedEntityData.DataValue<?>> nonDefault = ally.getEntityData().getNonDefaultValues();
					// Only non-default values are sent; a null or empty list skips the packet.
					if (nonDefault != null && !nonDefault.isEmpty()) {
						level.getChunkSource().broadcastAndSend(ally, new ClientboundSetEntityDataPacket(ally.getId(), nonDefault));
					}

					// Sync health attributes
					AttributeInstance maxHealthAttr = ally.getAttribute(Attributes.MAX_HEALTH);
					if (maxHealthAttr != null) {
						// Only max health is resent, so clients hold the server's current
						// max-health value.
						level.getChunkSource().broadcastAndSend(ally, new ClientboundUpdateAttributesPacket(ally.getId(), List.of(maxHealthAttr)));
					}

					count++;
				}

				// 5. Let the first owned Harko nearby reapply its buffs to the recalled allies
				AABB searchBox = new AABB(serverPlayer.blockPosition()).inflate(60);
				// The search box is the player's block grown by 60 in each direction, 121 blocks
				// per side.
				List<HarkoEntity> harkos = level.getEntitiesOfClass(HarkoEntity.class, searchBox);
				for (HarkoEntity harko : harkos) {
					// Only a tamed Harko owned by the sender qualifies, and the break after the
					// first match means at most one Harko reapplies buffs.
					if (harko.isTame() && serverPlayer.getUUID().equals(harko.getOwnerUUID())) {
						harko.forceReapplyBuffs(found);

						// Re-sync health attributes changed by Harko's buffs
						for (LivingEntity ally : found) {
							// Sent again after the buffs so clients receive any max-health change
							// they made.
							AttributeInstance ma = ally.getAttribute(Attributes.MAX_HEALTH);
							if (ma != null) level.getChunkSource().broadcastAndSend(ally, new ClientboundUpdateAttributesPacket(ally.getId(), List.of(ma)));
						}
						break;
					}
				}

				// count equals the number of teleported allies; the true flag puts the message on
				// the action bar rather than in chat.
				serverPlayer.displayClientMessage(Component.literal(count + " allies recalled!"), true);
			});
		}
	}

	// ============================================================
	//  KEYBINDING
	// ============================================================
	@EventBusSubscriber(modid = "hostile_civilization", bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
	public static class ClientModEvents {
		@SubscribeEvent
		public static void onRegisterKeyMappings(RegisterKeyMappingsEvent event) {
			// Default binding is N; the two strings are translation keys for the key name and its
			// category.
			RECALL_KEY = new KeyMapping(
					"key.hostile_civilization.recall_allies",           // translation key
					InputConstants.Type.KEYSYM,                         // input type constant
					InputConstants.KEY_N,                               // default key code
					"key.categories.hostile_civilization"               // category translation key
			);
			event.register(RECALL_KEY);
		}
	}

	/**
	 * Stays null until key mappings are registered, which is why the tick handler checks it.
	 */
	@OnlyIn(Dist.CLIENT)
	public static KeyMapping RECALL_KEY;

	@EventBusSubscriber(modid = "hostile_civilization", bus = EventBusSubscriber.Bus.GAME, value = Dist.CLIENT)
	public static class ClientGameEvents {
		@SubscribeEvent
		@OnlyIn(Dist.CLIENT)
		public static void onPlayerTick(PlayerTickEvent.Pre event) {
			// Only the local player's tick acts here, not other players the client sees.
			if (!(event.getEntity() instanceof LocalPlayer)) return;
			Minecraft mc = Minecraft.getInstance();
			if (mc.player == null || mc.level == null || mc.screen != null) return;

			// consumeClick takes one queued press per call, so each tick sends at most one recall
			// packet.
			if (RECALL_KEY != null && RECALL_KEY.consumeClick()) {
				PacketDistributor.sendToServer(new RecallAlliesPacket(mc.player.getUUID()));
			}
		}
	}
}
