package net.mcreator.hostilecivilization.network;

import net.mcreator.hostilecivilization.StopAllies;
import net.mcreator.hostilecivilization.TeleportAllies;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.neoforged.neoforge.network.PacketDistributor;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

/**
 * Registers the mod's payloads that no other class registers (the rider controls and the Rune B
 * sync have their own registrations; an id may be registered once only).
 */
public class HostileCivilizationModPackets {
	public static void register(RegisterPayloadHandlersEvent event) {
		PayloadRegistrar registrar = event.registrar("1");
		registrar.playToServer(ChestsGamePacket.TYPE, ChestsGamePacket.STREAM_CODEC, ChestsGamePacket::handle);
		registrar.playToClient(ChestsGameResponsePacket.TYPE, ChestsGameResponsePacket.STREAM_CODEC, ChestsGameResponsePacket::handle);
		registrar.playToClient(SyncGlowingChestsPacket.TYPE, SyncGlowingChestsPacket.STREAM_CODEC, SyncGlowingChestsPacket::handle);
		registrar.playToServer(StopAllies.ToggleAlliesHoldPacket.TYPE, StopAllies.ToggleAlliesHoldPacket.CODEC, StopAllies.ToggleAlliesHoldPacket::handle);
		registrar.playToServer(TeleportAllies.RecallAlliesPacket.TYPE, TeleportAllies.RecallAlliesPacket.CODEC, TeleportAllies.RecallAlliesPacket::handle);
		registrar.playBidirectional(MenuStateUpdateMessage.TYPE, MenuStateUpdateMessage.STREAM_CODEC, MenuStateUpdateMessage::handleMenuState);
	}

	public static void sendToServer(CustomPacketPayload payload) {
		PacketDistributor.sendToServer(payload);
	}
}
