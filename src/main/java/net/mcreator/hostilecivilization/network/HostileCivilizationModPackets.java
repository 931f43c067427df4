/*
 * Binds the mod's network payloads to NeoForge during RegisterPayloadHandlersEvent. One registrar
 * is taken under version "1", and each payload type is tied to its stream codec, its handler and a
 * direction. Most entries are per-screen button messages sent from client to server. The chest
 * game response and glowing-chest sync go to the client, and the menu state message goes both
 * ways. sendToServer is the client-side way to send any of the server-bound payloads.
 */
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
	/**
	 * Runs as the handler of RegisterPayloadHandlersEvent. A payload type left out of this method
	 * has no codec or handler and cannot be sent or received over the network.
	 */
	public static void register(RegisterPayloadHandlersEvent event) {
		// "1" is the protocol version shared by every payload below. NeoForge compares it between
		// client and server when they connect, so changing it makes peers that still use the old
		// value incompatible.
		PayloadRegistrar registrar = event.registrar("1");
		// The chest game request goes client to server. Its response and the glowing-chest sync on
		// the next two lines use playToClient, so their handlers run on the client.
		registrar.playToServer(ChestsGamePacket.TYPE, ChestsGamePacket.STREAM_CODEC, ChestsGamePacket::handle);
		registrar.playToClient(ChestsGameResponsePacket.TYPE, ChestsGameResponsePacket.STREAM_CODEC, ChestsGameResponsePacket::handle);
		registrar.playToClient(SyncGlowingChestsPacket.TYPE, SyncGlowingChestsPacket.STREAM_CODEC, SyncGlowingChestsPacket::handle);
		// The ally hold and recall packets are nested types of StopAllies and TeleportAllies and
		// expose CODEC rather than STREAM_CODEC. They are still registered as server-bound
		// payloads like the rest.
		registrar.playToServer(StopAllies.ToggleAlliesHoldPacket.TYPE, StopAllies.ToggleAlliesHoldPacket.CODEC, StopAllies.ToggleAlliesHoldPacket::handle);
		registrar.playToServer(TeleportAllies.RecallAlliesPacket.TYPE, TeleportAllies.RecallAlliesPacket.CODEC, TeleportAllies.RecallAlliesPacket::handle);
		// playBidirectional lets MenuStateUpdateMessage travel either way with one handler, so
		// handleMenuState receives messages on both the client and the server.
		registrar.playBidirectional(MenuStateUpdateMessage.TYPE, MenuStateUpdateMessage.STREAM_CODEC, MenuStateUpdateMessage::handleMenuState);
		// From here to the end, every entry is a button message registered with playToServer and
		// its handleData. Each has its own TYPE, so adding a screen with buttons needs a matching
		// line here.
		registrar.playToServer(ShopGui1ButtonMessage.TYPE, ShopGui1ButtonMessage.STREAM_CODEC, ShopGui1ButtonMessage::handleData);
		// The defense pages follow, in order. The first two handlers open neighbouring pages and
		// call ShopTradeProcedure.buyForCoins, so registering them here is what lets those
		// purchase buttons work.
		registrar.playToServer(DefenseGuiButtonMessage.TYPE, DefenseGuiButtonMessage.STREAM_CODEC, DefenseGuiButtonMessage::handleData);
		registrar.playToServer(DefenseGui2ButtonMessage.TYPE, DefenseGui2ButtonMessage.STREAM_CODEC, DefenseGui2ButtonMessage::handleData);
		registrar.playToServer(DefenseGUI3ButtonMessage.TYPE, DefenseGUI3ButtonMessage.STREAM_CODEC, DefenseGUI3ButtonMessage::handleData);
		registrar.playToServer(DefenseGUI4ButtonMessage.TYPE, DefenseGUI4ButtonMessage.STREAM_CODEC, DefenseGUI4ButtonMessage::handleData);
		registrar.playToServer(DefenseGUI5ButtonMessage.TYPE, DefenseGUI5ButtonMessage.STREAM_CODEC, DefenseGUI5ButtonMessage::handleData);
		// The raid, combat, traps, alchemy, shop, alliance and trade block pages each register one
		// button message per page in the same form.
		registrar.playToServer(RaidGuiButtonMessage.TYPE, RaidGuiButtonMessage.STREAM_CODEC, RaidGuiButtonMessage::handleData);
		registrar.playToServer(RaidGui2ButtonMessage.TYPE, RaidGui2ButtonMessage.STREAM_CODEC, RaidGui2ButtonMessage::handleData);
		registrar.playToServer(RaidGui3ButtonMessage.TYPE, RaidGui3ButtonMessage.STREAM_CODEC, RaidGui3ButtonMessage::handleData);
		registrar.playToServer(RaidGui4ButtonMessage.TYPE, RaidGui4ButtonMessage.STREAM_CODEC, RaidGui4ButtonMessage::handleData);
		registrar.playToServer(RaidGui5ButtonMessage.TYPE, RaidGui5ButtonMessage.STREAM_CODEC, RaidGui5ButtonMessage::handleData);
		registrar.playToServer(CombatguiButtonMessage.TYPE, CombatguiButtonMessage.STREAM_CODEC, CombatguiButtonMessage::handleData);
		registrar.playToServer(CombatGui2ButtonMessage.TYPE, CombatGui2ButtonMessage.STREAM_CODEC, CombatGui2ButtonMessage::handleData);
		registrar.playToServer(CombatGui3ButtonMessage.TYPE, CombatGui3ButtonMessage.STREAM_CODEC, CombatGui3ButtonMessage::handleData);
		registrar.playToServer(CombatGui4ButtonMessage.TYPE, CombatGui4ButtonMessage.STREAM_CODEC, CombatGui4ButtonMessage::handleData);
		registrar.playToServer(TrapsguiButtonMessage.TYPE, TrapsguiButtonMessage.STREAM_CODEC, TrapsguiButtonMessage::handleData);
		registrar.playToServer(Trapsgui2ButtonMessage.TYPE, Trapsgui2ButtonMessage.STREAM_CODEC, Trapsgui2ButtonMessage::handleData);
		registrar.playToServer(Trapsgui3ButtonMessage.TYPE, Trapsgui3ButtonMessage.STREAM_CODEC, Trapsgui3ButtonMessage::handleData);
		registrar.playToServer(AlchemyGuiButtonMessage.TYPE, AlchemyGuiButtonMessage.STREAM_CODEC, AlchemyGuiButtonMessage::handleData);
		registrar.playToServer(AlchemyGui2ButtonMessage.TYPE, AlchemyGui2ButtonMessage.STREAM_CODEC, AlchemyGui2ButtonMessage::handleData);
		registrar.playToServer(ChestsOfSecretsGuiButtonMessage.TYPE, ChestsOfSecretsGuiButtonMessage.STREAM_CODEC, ChestsOfSecretsGuiButtonMessage::handleData);
		registrar.playToServer(ShopGui2ButtonMessage.TYPE, ShopGui2ButtonMessage.STREAM_CODEC, ShopGui2ButtonMessage::handleData);
		registrar.playToServer(ShopGui3ButtonMessage.TYPE, ShopGui3ButtonMessage.STREAM_CODEC, ShopGui3ButtonMessage::handleData);
		registrar.playToServer(ShopGui4ButtonMessage.TYPE, ShopGui4ButtonMessage.STREAM_CODEC, ShopGui4ButtonMessage::handleData);
		registrar.playToServer(AllianceGuiButtonMessage.TYPE, AllianceGuiButtonMessage.STREAM_CODEC, AllianceGuiButtonMessage::handleData);
		registrar.playToServer(AllianceShopGuiButtonMessage.TYPE, AllianceShopGuiButtonMessage.STREAM_CODEC, AllianceShopGuiButtonMessage::handleData);
		registrar.playToServer(AllianceShopGui2ButtonMessage.TYPE, AllianceShopGui2ButtonMessage.STREAM_CODEC, AllianceShopGui2ButtonMessage::handleData);
		registrar.playToServer(AllianceShopGui3ButtonMessage.TYPE, AllianceShopGui3ButtonMessage.STREAM_CODEC, AllianceShopGui3ButtonMessage::handleData);
		registrar.playToServer(TradeblockGuiButtonMessage.TYPE, TradeblockGuiButtonMessage.STREAM_CODEC, TradeblockGuiButtonMessage::handleData);
		registrar.playToServer(TradeblockGui2ButtonMessage.TYPE, TradeblockGui2ButtonMessage.STREAM_CODEC, TradeblockGui2ButtonMessage::handleData);
		registrar.playToServer(LiteOrNormalButtonMessage.TYPE, LiteOrNormalButtonMessage.STREAM_CODEC, LiteOrNormalButtonMessage::handleData);
		// Guide page messages. Their handlers move between Guidepage1Menu, GuidePage2Menu and
		// GuidePage3Menu, and the first page can also close the container.
		registrar.playToServer(Guidepage1ButtonMessage.TYPE, Guidepage1ButtonMessage.STREAM_CODEC, Guidepage1ButtonMessage::handleData);
		registrar.playToServer(GuidePage2ButtonMessage.TYPE, GuidePage2ButtonMessage.STREAM_CODEC, GuidePage2ButtonMessage::handleData);
		registrar.playToServer(GuidePage3ButtonMessage.TYPE, GuidePage3ButtonMessage.STREAM_CODEC, GuidePage3ButtonMessage::handleData);
		registrar.playToServer(BurrowerGuidePage1ButtonMessage.TYPE, BurrowerGuidePage1ButtonMessage.STREAM_CODEC, BurrowerGuidePage1ButtonMessage::handleData);
		registrar.playToServer(BurrowerGuidePage2ButtonMessage.TYPE, BurrowerGuidePage2ButtonMessage.STREAM_CODEC, BurrowerGuidePage2ButtonMessage::handleData);
		registrar.playToServer(WhatisRaiderausButtonMessage.TYPE, WhatisRaiderausButtonMessage.STREAM_CODEC, WhatisRaiderausButtonMessage::handleData);
		registrar.playToServer(AboutcurrencyButtonMessage.TYPE, AboutcurrencyButtonMessage.STREAM_CODEC, AboutcurrencyButtonMessage::handleData);
		registrar.playToServer(Aboutshop1ButtonMessage.TYPE, Aboutshop1ButtonMessage.STREAM_CODEC, Aboutshop1ButtonMessage::handleData);
		registrar.playToServer(WhatisblockremoverButtonMessage.TYPE, WhatisblockremoverButtonMessage.STREAM_CODEC, WhatisblockremoverButtonMessage::handleData);
		registrar.playToServer(WhatisSmasherausButtonMessage.TYPE, WhatisSmasherausButtonMessage.STREAM_CODEC, WhatisSmasherausButtonMessage::handleData);
		registrar.playToServer(WhatisCoinBoosterButtonMessage.TYPE, WhatisCoinBoosterButtonMessage.STREAM_CODEC, WhatisCoinBoosterButtonMessage::handleData);
		registrar.playToServer(WhatisContainerButtonMessage.TYPE, WhatisContainerButtonMessage.STREAM_CODEC, WhatisContainerButtonMessage::handleData);
		registrar.playToServer(WhatisTankPazerk2FriendlyButtonMessage.TYPE, WhatisTankPazerk2FriendlyButtonMessage.STREAM_CODEC, WhatisTankPazerk2FriendlyButtonMessage::handleData);
		// Each of these ten how-to page handlers acts only on button id 0, reopening the traps or
		// raid menu its page belongs to at the received position.
		registrar.playToServer(GuiHowtobuild1ButtonMessage.TYPE, GuiHowtobuild1ButtonMessage.STREAM_CODEC, GuiHowtobuild1ButtonMessage::handleData);
		registrar.playToServer(GuiHowtobuild3ButtonMessage.TYPE, GuiHowtobuild3ButtonMessage.STREAM_CODEC, GuiHowtobuild3ButtonMessage::handleData);
		registrar.playToServer(Howtobuild2ButtonMessage.TYPE, Howtobuild2ButtonMessage.STREAM_CODEC, Howtobuild2ButtonMessage::handleData);
		registrar.playToServer(Howtobuild4ButtonMessage.TYPE, Howtobuild4ButtonMessage.STREAM_CODEC, Howtobuild4ButtonMessage::handleData);
		registrar.playToServer(Guihowtobuild4ButtonMessage.TYPE, Guihowtobuild4ButtonMessage.STREAM_CODEC, Guihowtobuild4ButtonMessage::handleData);
		registrar.playToServer(GuiHowtobuild5ButtonMessage.TYPE, GuiHowtobuild5ButtonMessage.STREAM_CODEC, GuiHowtobuild5ButtonMessage::handleData);
		registrar.playToServer(GuiHowtobuild6ButtonMessage.TYPE, GuiHowtobuild6ButtonMessage.STREAM_CODEC, GuiHowtobuild6ButtonMessage::handleData);
		registrar.playToServer(GuiHowtobuild7ButtonMessage.TYPE, GuiHowtobuild7ButtonMessage.STREAM_CODEC, GuiHowtobuild7ButtonMessage::handleData);
		registrar.playToServer(GuiHowtobuild8ButtonMessage.TYPE, GuiHowtobuild8ButtonMessage.STREAM_CODEC, GuiHowtobuild8ButtonMessage::handleData);
		registrar.playToServer(GuiHowtobuild9ButtonMessage.TYPE, GuiHowtobuild9ButtonMessage.STREAM_CODEC, GuiHowtobuild9ButtonMessage::handleData);
		// The Rappo, Agnar and burrower pages come both with and without Translated in their
		// names. Each variant is its own payload type and needs its own line.
		registrar.playToServer(RappoBurrowerButtonMessage.TYPE, RappoBurrowerButtonMessage.STREAM_CODEC, RappoBurrowerButtonMessage::handleData);
		registrar.playToServer(RappoBurrower2ButtonMessage.TYPE, RappoBurrower2ButtonMessage.STREAM_CODEC, RappoBurrower2ButtonMessage::handleData);
		registrar.playToServer(RappoBurrowerTranslatedButtonMessage.TYPE, RappoBurrowerTranslatedButtonMessage.STREAM_CODEC, RappoBurrowerTranslatedButtonMessage::handleData);
		registrar.playToServer(RappoBurrowerTranslated2ButtonMessage.TYPE, RappoBurrowerTranslated2ButtonMessage.STREAM_CODEC, RappoBurrowerTranslated2ButtonMessage::handleData);
		registrar.playToServer(AgnarPage1ButtonMessage.TYPE, AgnarPage1ButtonMessage.STREAM_CODEC, AgnarPage1ButtonMessage::handleData);
		registrar.playToServer(AgnarPage1transButtonMessage.TYPE, AgnarPage1transButtonMessage.STREAM_CODEC, AgnarPage1transButtonMessage::handleData);
		registrar.playToServer(Rappo1PageButtonMessage.TYPE, Rappo1PageButtonMessage.STREAM_CODEC, Rappo1PageButtonMessage::handleData);
		registrar.playToServer(Rappo1PageTranslatedButtonMessage.TYPE, Rappo1PageTranslatedButtonMessage.STREAM_CODEC, Rappo1PageTranslatedButtonMessage::handleData);
		registrar.playToServer(Rappo2PageButtonMessage.TYPE, Rappo2PageButtonMessage.STREAM_CODEC, Rappo2PageButtonMessage::handleData);
		registrar.playToServer(Rappo2PageTranslatedButtonMessage.TYPE, Rappo2PageTranslatedButtonMessage.STREAM_CODEC, Rappo2PageTranslatedButtonMessage::handleData);
		registrar.playToServer(Rappo3PageButtonMessage.TYPE, Rappo3PageButtonMessage.STREAM_CODEC, Rappo3PageButtonMessage::handleData);
		registrar.playToServer(Rappo3TranslatedPageButtonMessage.TYPE, Rappo3TranslatedPageButtonMessage.STREAM_CODEC, Rappo3TranslatedPageButtonMessage::handleData);
	}

	/**
	 * Client-side helper that sends a payload to the server through PacketDistributor. The server
	 * handles it only if its type was registered above with playToServer or playBidirectional.
	 */
	public static void sendToServer(CustomPacketPayload payload) {
		PacketDistributor.sendToServer(payload);
	}
}
