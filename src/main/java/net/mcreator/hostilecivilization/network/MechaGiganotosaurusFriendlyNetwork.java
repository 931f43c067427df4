/*
 * Sends a rider's attack choice from the client to the server for the friendly mecha
 * giganotosaurus. The payload is registered once during mod loading and sent as a single varint.
 * When it arrives, the handler finds what the sender is riding and passes the attack id to that
 * mount, but only if it is a MechaGiganotosaurusFriendlyEntity.
 */
package net.mcreator.hostilecivilization.network;

import net.mcreator.hostilecivilization.entity.MechaGiganotosaurusFriendlyEntity;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

/**
 * Static subscriber on the mod event bus, so registerPayloads runs while payload handlers are
 * being collected at startup.
 */
@EventBusSubscriber(modid = "hostile_civilization", bus = EventBusSubscriber.Bus.MOD)
public final class MechaGiganotosaurusFriendlyNetwork {
	private MechaGiganotosaurusFriendlyNetwork() {
	}

	@SubscribeEvent
	public static void registerPayloads(RegisterPayloadHandlersEvent event) {
		PayloadRegistrar registrar = event.registrar("1");
		registrar.playToServer(RiderWeaponPacket.TYPE, RiderWeaponPacket.STREAM_CODEC, (payload, context) -> RiderWeaponPacket.handle(payload, context));
	}

	public record RiderWeaponPacket(int attackId) implements CustomPacketPayload {
		public static final CustomPacketPayload.Type<RiderWeaponPacket> TYPE = new CustomPacketPayload.Type(ResourceLocation.fromNamespaceAndPath("hostile_civilization", "mecha_giga_friendly_controls"));
		/**
		 * The wire format is only attackId as a varint, so small ids such as 0 or 1 take one byte;
		 * the writer and reader must stay symmetric.
		 */
		public static final StreamCodec<FriendlyByteBuf, RiderWeaponPacket> STREAM_CODEC = StreamCodec.of((buffer, packet) -> buffer.writeVarInt(packet.attackId()), buffer -> new RiderWeaponPacket(buffer.readVarInt()));

		public CustomPacketPayload.Type<? extends CustomPacketPayload> type() {
			return TYPE;
		}

		private static void handle(RiderWeaponPacket packet, IPayloadContext context) {
			// Moves the work onto the main server thread, because reading the vehicle and making
			// the mount attack both touch world state.
			context.enqueueWork(() -> {
				Player player = context.player();
				if (player instanceof ServerPlayer sender) {
					Entity vehicle = sender.getVehicle();
					// Packets from players who are not mounted, or who ride some other entity, are
					// dropped without any reply.
					if (vehicle instanceof MechaGiganotosaurusFriendlyEntity mount)
						mount.handleRiderAttack(sender, packet.attackId());
				}
			});
		}
	}
}
