/*
 * Binds menu types from HostileCivilizationModMenus to the client screen classes that draw them,
 * so that when one of those menus is opened on the client the game knows which screen to build.
 * The single static handler runs when NeoForge posts RegisterMenuScreensEvent. For each menu it
 * resolves the holder with get() and passes a constructor reference as the screen factory. A menu
 * type added to the holders class only gets a visible screen once a matching line is added here.
 * The nested ScreenAccessor interface declares a callback for pushing a named element's state into
 * whatever implements it.
 */
package net.mcreator.hostilecivilization.init;

import net.mcreator.hostilecivilization.client.gui.AboutcurrencyScreen;
import net.mcreator.hostilecivilization.client.gui.Aboutshop1Screen;
import net.mcreator.hostilecivilization.client.gui.AgnarPage1Screen;
import net.mcreator.hostilecivilization.client.gui.AgnarPage1transScreen;
import net.mcreator.hostilecivilization.client.gui.AlchemyGui2Screen;
import net.mcreator.hostilecivilization.client.gui.AlchemyGuiScreen;
import net.mcreator.hostilecivilization.client.gui.AllianceGuiScreen;
import net.mcreator.hostilecivilization.client.gui.AllianceShopGui2Screen;
import net.mcreator.hostilecivilization.client.gui.AllianceShopGui3Screen;
import net.mcreator.hostilecivilization.client.gui.AllianceShopGuiScreen;
import net.mcreator.hostilecivilization.client.gui.BurrowerGuidePage1Screen;
import net.mcreator.hostilecivilization.client.gui.BurrowerGuidePage2Screen;
import net.mcreator.hostilecivilization.client.gui.ChestsOfSecretsGuiScreen;
import net.mcreator.hostilecivilization.client.gui.CombatGui2Screen;
import net.mcreator.hostilecivilization.client.gui.CombatGui3Screen;
import net.mcreator.hostilecivilization.client.gui.CombatGui4Screen;
import net.mcreator.hostilecivilization.client.gui.CombatguiScreen;
import net.mcreator.hostilecivilization.client.gui.DefenseGUI3Screen;
import net.mcreator.hostilecivilization.client.gui.DefenseGUI4Screen;
import net.mcreator.hostilecivilization.client.gui.DefenseGUI5Screen;
import net.mcreator.hostilecivilization.client.gui.DefenseGui2Screen;
import net.mcreator.hostilecivilization.client.gui.DefenseGuiScreen;
import net.mcreator.hostilecivilization.client.gui.FlashbangguiScreen;
import net.mcreator.hostilecivilization.client.gui.GuiHowtobuild1Screen;
import net.mcreator.hostilecivilization.client.gui.GuiHowtobuild3Screen;
import net.mcreator.hostilecivilization.client.gui.GuiHowtobuild5Screen;
import net.mcreator.hostilecivilization.client.gui.GuiHowtobuild6Screen;
import net.mcreator.hostilecivilization.client.gui.GuiHowtobuild7Screen;
import net.mcreator.hostilecivilization.client.gui.GuiHowtobuild8Screen;
import net.mcreator.hostilecivilization.client.gui.GuiHowtobuild9Screen;
import net.mcreator.hostilecivilization.client.gui.GuidePage2Screen;
import net.mcreator.hostilecivilization.client.gui.GuidePage3Screen;
import net.mcreator.hostilecivilization.client.gui.Guidepage1Screen;
import net.mcreator.hostilecivilization.client.gui.Guihowtobuild4Screen;
import net.mcreator.hostilecivilization.client.gui.Howtobuild2Screen;
import net.mcreator.hostilecivilization.client.gui.Howtobuild4Screen;
import net.mcreator.hostilecivilization.client.gui.LiteOrNormalScreen;
import net.mcreator.hostilecivilization.client.gui.RaidGui2Screen;
import net.mcreator.hostilecivilization.client.gui.RaidGui3Screen;
import net.mcreator.hostilecivilization.client.gui.RaidGui4Screen;
import net.mcreator.hostilecivilization.client.gui.RaidGui5Screen;
import net.mcreator.hostilecivilization.client.gui.RaidGuiScreen;
import net.mcreator.hostilecivilization.client.gui.Rappo1PageScreen;
import net.mcreator.hostilecivilization.client.gui.Rappo1PageTranslatedScreen;
import net.mcreator.hostilecivilization.client.gui.Rappo2PageScreen;
import net.mcreator.hostilecivilization.client.gui.Rappo2PageTranslatedScreen;
import net.mcreator.hostilecivilization.client.gui.Rappo3PageScreen;
import net.mcreator.hostilecivilization.client.gui.Rappo3TranslatedPageScreen;
import net.mcreator.hostilecivilization.client.gui.RappoBurrower2Screen;
import net.mcreator.hostilecivilization.client.gui.RappoBurrowerScreen;
import net.mcreator.hostilecivilization.client.gui.RappoBurrowerTranslated2Screen;
import net.mcreator.hostilecivilization.client.gui.RappoBurrowerTranslatedScreen;
import net.mcreator.hostilecivilization.client.gui.ShopGui1Screen;
import net.mcreator.hostilecivilization.client.gui.ShopGui2Screen;
import net.mcreator.hostilecivilization.client.gui.ShopGui3Screen;
import net.mcreator.hostilecivilization.client.gui.ShopGui4Screen;
import net.mcreator.hostilecivilization.client.gui.TradeblockGui2Screen;
import net.mcreator.hostilecivilization.client.gui.TradeblockGuiScreen;
import net.mcreator.hostilecivilization.client.gui.Trapsgui2Screen;
import net.mcreator.hostilecivilization.client.gui.Trapsgui3Screen;
import net.mcreator.hostilecivilization.client.gui.TrapsguiScreen;
import net.mcreator.hostilecivilization.client.gui.WhatisCoinBoosterScreen;
import net.mcreator.hostilecivilization.client.gui.WhatisContainerScreen;
import net.mcreator.hostilecivilization.client.gui.WhatisRaiderausScreen;
import net.mcreator.hostilecivilization.client.gui.WhatisSmasherausScreen;
import net.mcreator.hostilecivilization.client.gui.WhatisTankPazerk2FriendlyScreen;
import net.mcreator.hostilecivilization.client.gui.WhatisblockremoverScreen;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;

/**
 * Dist.CLIENT keeps this subscriber from being registered on a dedicated server, where the client
 * screen classes it references are not present.
 */
@EventBusSubscriber(Dist.CLIENT)
public class HostileCivilizationModScreens {
	/**
	 * Found through the class-level annotation, which registers static methods, so this handler
	 * must stay public and static or it will not be called.
	 */
	@SubscribeEvent
	public static void clientLoad(RegisterMenuScreensEvent event) {
		// Each call stores a factory keyed by menu type. Screen::new has to match the (menu,
		// player inventory, title) constructor shape the event expects, so every screen class
		// named here needs a constructor taking its menu class, an Inventory and a Component.
		// get() resolves the deferred holder, which only succeeds once the menu registry has been
		// filled; this event is posted after registration has finished.
		event.register(HostileCivilizationModMenus.GUIDEPAGE_1.get(), Guidepage1Screen::new);
		event.register(HostileCivilizationModMenus.SHOP_GUI_1.get(), ShopGui1Screen::new);
		event.register(HostileCivilizationModMenus.ABOUTCURRENCY.get(), AboutcurrencyScreen::new);
		event.register(HostileCivilizationModMenus.TRAPSGUI.get(), TrapsguiScreen::new);
		event.register(HostileCivilizationModMenus.GUI_HOWTOBUILD_1.get(), GuiHowtobuild1Screen::new);
		event.register(HostileCivilizationModMenus.RAID_GUI.get(), RaidGuiScreen::new);
		event.register(HostileCivilizationModMenus.HOWTOBUILD_2.get(), Howtobuild2Screen::new);
		event.register(HostileCivilizationModMenus.COMBATGUI.get(), CombatguiScreen::new);
		event.register(HostileCivilizationModMenus.ALCHEMY_GUI.get(), AlchemyGuiScreen::new);
		event.register(HostileCivilizationModMenus.GUIDE_PAGE_2.get(), GuidePage2Screen::new);
		event.register(HostileCivilizationModMenus.DEFENSE_GUI.get(), DefenseGuiScreen::new);
		event.register(HostileCivilizationModMenus.GUI_HOWTOBUILD_3.get(), GuiHowtobuild3Screen::new);
		event.register(HostileCivilizationModMenus.WHATISBLOCKREMOVER.get(), WhatisblockremoverScreen::new);
		event.register(HostileCivilizationModMenus.HOWTOBUILD_4.get(), Howtobuild4Screen::new);
		event.register(HostileCivilizationModMenus.GUIDE_PAGE_3.get(), GuidePage3Screen::new);
		event.register(HostileCivilizationModMenus.COMBAT_GUI_2.get(), CombatGui2Screen::new);
		event.register(HostileCivilizationModMenus.RAID_GUI_2.get(), RaidGui2Screen::new);
		// GUIHOWTOBUILD_4 here and HOWTOBUILD_4 above are separate constants mapped to separate
		// screen classes. A menu type may be registered only once, since a second registration for
		// the same type throws an IllegalStateException and stops client loading.
		event.register(HostileCivilizationModMenus.GUIHOWTOBUILD_4.get(), Guihowtobuild4Screen::new);
		event.register(HostileCivilizationModMenus.GUI_HOWTOBUILD_5.get(), GuiHowtobuild5Screen::new);
		event.register(HostileCivilizationModMenus.RAID_GUI_3.get(), RaidGui3Screen::new);
		event.register(HostileCivilizationModMenus.GUI_HOWTOBUILD_6.get(), GuiHowtobuild6Screen::new);
		event.register(HostileCivilizationModMenus.GUI_HOWTOBUILD_7.get(), GuiHowtobuild7Screen::new);
		event.register(HostileCivilizationModMenus.RAID_GUI_4.get(), RaidGui4Screen::new);
		event.register(HostileCivilizationModMenus.ALCHEMY_GUI_2.get(), AlchemyGui2Screen::new);
		event.register(HostileCivilizationModMenus.DEFENSE_GUI_2.get(), DefenseGui2Screen::new);
		event.register(HostileCivilizationModMenus.DEFENSE_GUI_3.get(), DefenseGUI3Screen::new);
		event.register(HostileCivilizationModMenus.WHATIS_SMASHERAUS.get(), WhatisSmasherausScreen::new);
		// The plain and TRANS entries are two distinct menu types, each with its own screen class,
		// so opening one never reuses the other's screen. The same holds for the later Rappo and
		// RappoBurrower pairs and their translated counterparts.
		event.register(HostileCivilizationModMenus.AGNAR_PAGE_1.get(), AgnarPage1Screen::new);
		event.register(HostileCivilizationModMenus.AGNAR_PAGE_1TRANS.get(), AgnarPage1transScreen::new);
		event.register(HostileCivilizationModMenus.LITE_OR_NORMAL.get(), LiteOrNormalScreen::new);
		event.register(HostileCivilizationModMenus.DEFENSE_GUI_4.get(), DefenseGUI4Screen::new);
		event.register(HostileCivilizationModMenus.TRAPSGUI_2.get(), Trapsgui2Screen::new);
		event.register(HostileCivilizationModMenus.GUI_HOWTOBUILD_8.get(), GuiHowtobuild8Screen::new);
		event.register(HostileCivilizationModMenus.SHOP_GUI_2.get(), ShopGui2Screen::new);
		event.register(HostileCivilizationModMenus.SHOP_GUI_3.get(), ShopGui3Screen::new);
		event.register(HostileCivilizationModMenus.ABOUTSHOP_1.get(), Aboutshop1Screen::new);
		event.register(HostileCivilizationModMenus.RAID_GUI_5.get(), RaidGui5Screen::new);
		event.register(HostileCivilizationModMenus.WHATIS_RAIDERAUS.get(), WhatisRaiderausScreen::new);
		event.register(HostileCivilizationModMenus.TRAPSGUI_3.get(), Trapsgui3Screen::new);
		event.register(HostileCivilizationModMenus.GUI_HOWTOBUILD_9.get(), GuiHowtobuild9Screen::new);
		event.register(HostileCivilizationModMenus.FLASHBANGGUI.get(), FlashbangguiScreen::new);
		event.register(HostileCivilizationModMenus.COMBAT_GUI_3.get(), CombatGui3Screen::new);
		event.register(HostileCivilizationModMenus.TRADEBLOCK_GUI.get(), TradeblockGuiScreen::new);
		event.register(HostileCivilizationModMenus.TRADEBLOCK_GUI_2.get(), TradeblockGui2Screen::new);
		// Registration order has no effect because the factories land in a lookup keyed by menu
		// type, so new entries can be inserted anywhere in the list.
		event.register(HostileCivilizationModMenus.RAPPO_1_PAGE.get(), Rappo1PageScreen::new);
		event.register(HostileCivilizationModMenus.RAPPO_1_PAGE_TRANSLATED.get(), Rappo1PageTranslatedScreen::new);
		event.register(HostileCivilizationModMenus.RAPPO_2_PAGE.get(), Rappo2PageScreen::new);
		event.register(HostileCivilizationModMenus.RAPPO_2_PAGE_TRANSLATED.get(), Rappo2PageTranslatedScreen::new);
		event.register(HostileCivilizationModMenus.CHESTS_OF_SECRETS_GUI.get(), ChestsOfSecretsGuiScreen::new);
		event.register(HostileCivilizationModMenus.BURROWER_GUIDE_PAGE_1.get(), BurrowerGuidePage1Screen::new);
		event.register(HostileCivilizationModMenus.COMBAT_GUI_4.get(), CombatGui4Screen::new);
		event.register(HostileCivilizationModMenus.WHATIS_COIN_BOOSTER.get(), WhatisCoinBoosterScreen::new);
		event.register(HostileCivilizationModMenus.BURROWER_GUIDE_PAGE_2.get(), BurrowerGuidePage2Screen::new);
		// If a menu type from the holders class is left out of this list, the client has no
		// factory for it and the menu cannot be shown when it is opened.
		event.register(HostileCivilizationModMenus.ALLIANCE_GUI.get(), AllianceGuiScreen::new);
		event.register(HostileCivilizationModMenus.ALLIANCE_SHOP_GUI.get(), AllianceShopGuiScreen::new);
		event.register(HostileCivilizationModMenus.ALLIANCE_SHOP_GUI_2.get(), AllianceShopGui2Screen::new);
		event.register(HostileCivilizationModMenus.SHOP_GUI_4.get(), ShopGui4Screen::new);
		event.register(HostileCivilizationModMenus.WHATIS_CONTAINER.get(), WhatisContainerScreen::new);
		event.register(HostileCivilizationModMenus.WHATIS_TANK_PAZERK_2_FRIENDLY.get(), WhatisTankPazerk2FriendlyScreen::new);
		event.register(HostileCivilizationModMenus.DEFENSE_GUI_5.get(), DefenseGUI5Screen::new);
		event.register(HostileCivilizationModMenus.RAPPO_3_PAGE.get(), Rappo3PageScreen::new);
		event.register(HostileCivilizationModMenus.RAPPO_3_TRANSLATED_PAGE.get(), Rappo3TranslatedPageScreen::new);
		event.register(HostileCivilizationModMenus.ALLIANCE_SHOP_GUI_3.get(), AllianceShopGui3Screen::new);
		event.register(HostileCivilizationModMenus.RAPPO_BURROWER.get(), RappoBurrowerScreen::new);
		event.register(HostileCivilizationModMenus.RAPPO_BURROWER_TRANSLATED.get(), RappoBurrowerTranslatedScreen::new);
		event.register(HostileCivilizationModMenus.RAPPO_BURROWER_2.get(), RappoBurrower2Screen::new);
		// Every entry calls get() eagerly in sequence. If any holder fails to resolve, the
		// exception leaves the handler at that point, and every registration after it, down to
		// this one, never runs.
		event.register(HostileCivilizationModMenus.RAPPO_BURROWER_TRANSLATED_2.get(), RappoBurrowerTranslated2Screen::new);
	}

	/**
	 * Lets code hand a state change for one named GUI element to a screen without knowing the
	 * screen's concrete class. The state arrives as Object, so each implementer has to check and
	 * cast it according to elementType.
	 */
	public interface ScreenAccessor {
		/**
		 * elementType and name together identify the element, and elementState carries its new
		 * value. Nothing in the signature restricts the type of elementState, so a mismatch only
		 * shows up as a failed cast inside the implementer.
		 */
		void updateMenuState(int elementType, String name, Object elementState);
	}
}
