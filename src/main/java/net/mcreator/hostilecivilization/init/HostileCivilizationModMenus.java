/*
 * Registers the mod's menu types under the hostile_civilization namespace and defines how menus
 * share small pieces of named widget state between client and server. Each constant is a deferred
 * registration. Its supplier builds a MenuType from a menu constructor through
 * IMenuTypeExtension.create, so the constructor also receives an extra-data buffer when the menu
 * is opened. The nested MenuAccessor interface keeps a string-keyed state map per menu.
 * sendMenuStateUpdate writes to that map and then sends a MenuStateUpdateMessage to the other
 * side, and getMenuState reads the map back with a fallback. On the client, the screen currently
 * shown can also be told about a change through the screens class's ScreenAccessor, so the menu
 * and its screen are kept in step from one call.
 */
package net.mcreator.hostilecivilization.init;

import java.util.Map;

import net.mcreator.hostilecivilization.network.MenuStateUpdateMessage;
import net.mcreator.hostilecivilization.world.inventory.AboutcurrencyMenu;
import net.mcreator.hostilecivilization.world.inventory.Aboutshop1Menu;
import net.mcreator.hostilecivilization.world.inventory.AgnarPage1Menu;
import net.mcreator.hostilecivilization.world.inventory.AgnarPage1transMenu;
import net.mcreator.hostilecivilization.world.inventory.AlchemyGui2Menu;
import net.mcreator.hostilecivilization.world.inventory.AlchemyGuiMenu;
import net.mcreator.hostilecivilization.world.inventory.AllianceGuiMenu;
import net.mcreator.hostilecivilization.world.inventory.AllianceShopGui2Menu;
import net.mcreator.hostilecivilization.world.inventory.AllianceShopGui3Menu;
import net.mcreator.hostilecivilization.world.inventory.AllianceShopGuiMenu;
import net.mcreator.hostilecivilization.world.inventory.BurrowerGuidePage1Menu;
import net.mcreator.hostilecivilization.world.inventory.BurrowerGuidePage2Menu;
import net.mcreator.hostilecivilization.world.inventory.ChestsOfSecretsGuiMenu;
import net.mcreator.hostilecivilization.world.inventory.CombatGui2Menu;
import net.mcreator.hostilecivilization.world.inventory.CombatGui3Menu;
import net.mcreator.hostilecivilization.world.inventory.CombatGui4Menu;
import net.mcreator.hostilecivilization.world.inventory.CombatguiMenu;
import net.mcreator.hostilecivilization.world.inventory.DefenseGUI3Menu;
import net.mcreator.hostilecivilization.world.inventory.DefenseGUI4Menu;
import net.mcreator.hostilecivilization.world.inventory.DefenseGUI5Menu;
import net.mcreator.hostilecivilization.world.inventory.DefenseGui2Menu;
import net.mcreator.hostilecivilization.world.inventory.DefenseGuiMenu;
import net.mcreator.hostilecivilization.world.inventory.FlashbangguiMenu;
import net.mcreator.hostilecivilization.world.inventory.GuiHowtobuild1Menu;
import net.mcreator.hostilecivilization.world.inventory.GuiHowtobuild3Menu;
import net.mcreator.hostilecivilization.world.inventory.GuiHowtobuild5Menu;
import net.mcreator.hostilecivilization.world.inventory.GuiHowtobuild6Menu;
import net.mcreator.hostilecivilization.world.inventory.GuiHowtobuild7Menu;
import net.mcreator.hostilecivilization.world.inventory.GuiHowtobuild8Menu;
import net.mcreator.hostilecivilization.world.inventory.GuiHowtobuild9Menu;
import net.mcreator.hostilecivilization.world.inventory.GuidePage2Menu;
import net.mcreator.hostilecivilization.world.inventory.GuidePage3Menu;
import net.mcreator.hostilecivilization.world.inventory.Guidepage1Menu;
import net.mcreator.hostilecivilization.world.inventory.Guihowtobuild4Menu;
import net.mcreator.hostilecivilization.world.inventory.Howtobuild2Menu;
import net.mcreator.hostilecivilization.world.inventory.Howtobuild4Menu;
import net.mcreator.hostilecivilization.world.inventory.LiteOrNormalMenu;
import net.mcreator.hostilecivilization.world.inventory.RaidGui2Menu;
import net.mcreator.hostilecivilization.world.inventory.RaidGui3Menu;
import net.mcreator.hostilecivilization.world.inventory.RaidGui4Menu;
import net.mcreator.hostilecivilization.world.inventory.RaidGui5Menu;
import net.mcreator.hostilecivilization.world.inventory.RaidGuiMenu;
import net.mcreator.hostilecivilization.world.inventory.Rappo1PageMenu;
import net.mcreator.hostilecivilization.world.inventory.Rappo1PageTranslatedMenu;
import net.mcreator.hostilecivilization.world.inventory.Rappo2PageMenu;
import net.mcreator.hostilecivilization.world.inventory.Rappo2PageTranslatedMenu;
import net.mcreator.hostilecivilization.world.inventory.Rappo3PageMenu;
import net.mcreator.hostilecivilization.world.inventory.Rappo3TranslatedPageMenu;
import net.mcreator.hostilecivilization.world.inventory.RappoBurrower2Menu;
import net.mcreator.hostilecivilization.world.inventory.RappoBurrowerMenu;
import net.mcreator.hostilecivilization.world.inventory.RappoBurrowerTranslated2Menu;
import net.mcreator.hostilecivilization.world.inventory.RappoBurrowerTranslatedMenu;
import net.mcreator.hostilecivilization.world.inventory.ShopGui1Menu;
import net.mcreator.hostilecivilization.world.inventory.ShopGui2Menu;
import net.mcreator.hostilecivilization.world.inventory.ShopGui3Menu;
import net.mcreator.hostilecivilization.world.inventory.ShopGui4Menu;
import net.mcreator.hostilecivilization.world.inventory.TradeblockGui2Menu;
import net.mcreator.hostilecivilization.world.inventory.TradeblockGuiMenu;
import net.mcreator.hostilecivilization.world.inventory.Trapsgui2Menu;
import net.mcreator.hostilecivilization.world.inventory.Trapsgui3Menu;
import net.mcreator.hostilecivilization.world.inventory.TrapsguiMenu;
import net.mcreator.hostilecivilization.world.inventory.WhatisCoinBoosterMenu;
import net.mcreator.hostilecivilization.world.inventory.WhatisContainerMenu;
import net.mcreator.hostilecivilization.world.inventory.WhatisRaiderausMenu;
import net.mcreator.hostilecivilization.world.inventory.WhatisSmasherausMenu;
import net.mcreator.hostilecivilization.world.inventory.WhatisTankPazerk2FriendlyMenu;
import net.mcreator.hostilecivilization.world.inventory.WhatisblockremoverMenu;
import net.minecraft.client.Minecraft;
import net.minecraft.core.registries.Registries;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.inventory.Slot;
import net.neoforged.neoforge.common.extensions.IMenuTypeExtension;
import net.neoforged.neoforge.network.PacketDistributor;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Holds only static members: the deferred register, one holder per menu type, and the accessor
 * interface that menus implement. Nothing here needs an instance, and the holders are read
 * wherever a menu type is needed, such as when opening a menu or binding a screen to it.
 */
public class HostileCivilizationModMenus {
	/**
	 * Collects every registration below without creating anything yet. The entries take effect
	 * only when REGISTRY.register(IEventBus) is called with the mod event bus. A holder cannot be
	 * resolved to its MenuType until the menu registry has been filled, so reading one during
	 * class loading or early setup fails.
	 */
	public static final DeferredRegister<MenuType<?>> REGISTRY = DeferredRegister.create(Registries.MENU, "hostile_civilization");
	/**
	 * Every line below has the same shape. The string is the registry path, so this entry's full
	 * id is hostile_civilization:guidepage_1. The lambda runs lazily when the registry is filled.
	 * The constructor reference must fit the factory IMenuTypeExtension.create expects: container
	 * id, player inventory and extra-data buffer. Paths must stay unique within this register,
	 * because a repeated path is rejected when it is registered.
	 */
	public static final DeferredHolder<MenuType<?>, MenuType<Guidepage1Menu>> GUIDEPAGE_1 = REGISTRY.register("guidepage_1", () -> IMenuTypeExtension.create(Guidepage1Menu::new));
	public static final DeferredHolder<MenuType<?>, MenuType<ShopGui1Menu>> SHOP_GUI_1 = REGISTRY.register("shop_gui_1", () -> IMenuTypeExtension.create(ShopGui1Menu::new));
	public static final DeferredHolder<MenuType<?>, MenuType<AboutcurrencyMenu>> ABOUTCURRENCY = REGISTRY.register("aboutcurrency", () -> IMenuTypeExtension.create(AboutcurrencyMenu::new));
	public static final DeferredHolder<MenuType<?>, MenuType<TrapsguiMenu>> TRAPSGUI = REGISTRY.register("trapsgui", () -> IMenuTypeExtension.create(TrapsguiMenu::new));
	public static final DeferredHolder<MenuType<?>, MenuType<GuiHowtobuild1Menu>> GUI_HOWTOBUILD_1 = REGISTRY.register("gui_howtobuild_1", () -> IMenuTypeExtension.create(GuiHowtobuild1Menu::new));
	public static final DeferredHolder<MenuType<?>, MenuType<RaidGuiMenu>> RAID_GUI = REGISTRY.register("raid_gui", () -> IMenuTypeExtension.create(RaidGuiMenu::new));
	public static final DeferredHolder<MenuType<?>, MenuType<Howtobuild2Menu>> HOWTOBUILD_2 = REGISTRY.register("howtobuild_2", () -> IMenuTypeExtension.create(Howtobuild2Menu::new));
	public static final DeferredHolder<MenuType<?>, MenuType<CombatguiMenu>> COMBATGUI = REGISTRY.register("combatgui", () -> IMenuTypeExtension.create(CombatguiMenu::new));
	public static final DeferredHolder<MenuType<?>, MenuType<AlchemyGuiMenu>> ALCHEMY_GUI = REGISTRY.register("alchemy_gui", () -> IMenuTypeExtension.create(AlchemyGuiMenu::new));
	public static final DeferredHolder<MenuType<?>, MenuType<GuidePage2Menu>> GUIDE_PAGE_2 = REGISTRY.register("guide_page_2", () -> IMenuTypeExtension.create(GuidePage2Menu::new));
	public static final DeferredHolder<MenuType<?>, MenuType<DefenseGuiMenu>> DEFENSE_GUI = REGISTRY.register("defense_gui", () -> IMenuTypeExtension.create(DefenseGuiMenu::new));
	public static final DeferredHolder<MenuType<?>, MenuType<GuiHowtobuild3Menu>> GUI_HOWTOBUILD_3 = REGISTRY.register("gui_howtobuild_3", () -> IMenuTypeExtension.create(GuiHowtobuild3Menu::new));
	public static final DeferredHolder<MenuType<?>, MenuType<WhatisblockremoverMenu>> WHATISBLOCKREMOVER = REGISTRY.register("whatisblockremover", () -> IMenuTypeExtension.create(WhatisblockremoverMenu::new));
	/**
	 * This entry and GUIHOWTOBUILD_4 below are two separate menu types with different paths
	 * (howtobuild_4 and guihowtobuild_4) and different menu classes. Changing or removing one
	 * leaves the other untouched.
	 */
	public static final DeferredHolder<MenuType<?>, MenuType<Howtobuild4Menu>> HOWTOBUILD_4 = REGISTRY.register("howtobuild_4", () -> IMenuTypeExtension.create(Howtobuild4Menu::new));
	public static final DeferredHolder<MenuType<?>, MenuType<GuidePage3Menu>> GUIDE_PAGE_3 = REGISTRY.register("guide_page_3", () -> IMenuTypeExtension.create(GuidePage3Menu::new));
	public static final DeferredHolder<MenuType<?>, MenuType<CombatGui2Menu>> COMBAT_GUI_2 = REGISTRY.register("combat_gui_2", () -> IMenuTypeExtension.create(CombatGui2Menu::new));
	public static final DeferredHolder<MenuType<?>, MenuType<RaidGui2Menu>> RAID_GUI_2 = REGISTRY.register("raid_gui_2", () -> IMenuTypeExtension.create(RaidGui2Menu::new));
	public static final DeferredHolder<MenuType<?>, MenuType<Guihowtobuild4Menu>> GUIHOWTOBUILD_4 = REGISTRY.register("guihowtobuild_4", () -> IMenuTypeExtension.create(Guihowtobuild4Menu::new));
	public static final DeferredHolder<MenuType<?>, MenuType<GuiHowtobuild5Menu>> GUI_HOWTOBUILD_5 = REGISTRY.register("gui_howtobuild_5", () -> IMenuTypeExtension.create(GuiHowtobuild5Menu::new));
	public static final DeferredHolder<MenuType<?>, MenuType<RaidGui3Menu>> RAID_GUI_3 = REGISTRY.register("raid_gui_3", () -> IMenuTypeExtension.create(RaidGui3Menu::new));
	public static final DeferredHolder<MenuType<?>, MenuType<GuiHowtobuild6Menu>> GUI_HOWTOBUILD_6 = REGISTRY.register("gui_howtobuild_6", () -> IMenuTypeExtension.create(GuiHowtobuild6Menu::new));
	public static final DeferredHolder<MenuType<?>, MenuType<GuiHowtobuild7Menu>> GUI_HOWTOBUILD_7 = REGISTRY.register("gui_howtobuild_7", () -> IMenuTypeExtension.create(GuiHowtobuild7Menu::new));
	public static final DeferredHolder<MenuType<?>, MenuType<RaidGui4Menu>> RAID_GUI_4 = REGISTRY.register("raid_gui_4", () -> IMenuTypeExtension.create(RaidGui4Menu::new));
	public static final DeferredHolder<MenuType<?>, MenuType<AlchemyGui2Menu>> ALCHEMY_GUI_2 = REGISTRY.register("alchemy_gui_2", () -> IMenuTypeExtension.create(AlchemyGui2Menu::new));
	public static final DeferredHolder<MenuType<?>, MenuType<DefenseGui2Menu>> DEFENSE_GUI_2 = REGISTRY.register("defense_gui_2", () -> IMenuTypeExtension.create(DefenseGui2Menu::new));
	public static final DeferredHolder<MenuType<?>, MenuType<DefenseGUI3Menu>> DEFENSE_GUI_3 = REGISTRY.register("defense_gui_3", () -> IMenuTypeExtension.create(DefenseGUI3Menu::new));
	public static final DeferredHolder<MenuType<?>, MenuType<WhatisSmasherausMenu>> WHATIS_SMASHERAUS = REGISTRY.register("whatis_smasheraus", () -> IMenuTypeExtension.create(WhatisSmasherausMenu::new));
	public static final DeferredHolder<MenuType<?>, MenuType<AgnarPage1Menu>> AGNAR_PAGE_1 = REGISTRY.register("agnar_page_1", () -> IMenuTypeExtension.create(AgnarPage1Menu::new));
	/**
	 * The id comes from the path string exactly as written, agnar_page_1trans, and not from the
	 * field name. Any code or data that refers to this menu by id must use that spelling.
	 */
	public static final DeferredHolder<MenuType<?>, MenuType<AgnarPage1transMenu>> AGNAR_PAGE_1TRANS = REGISTRY.register("agnar_page_1trans", () -> IMenuTypeExtension.create(AgnarPage1transMenu::new));
	public static final DeferredHolder<MenuType<?>, MenuType<LiteOrNormalMenu>> LITE_OR_NORMAL = REGISTRY.register("lite_or_normal", () -> IMenuTypeExtension.create(LiteOrNormalMenu::new));
	public static final DeferredHolder<MenuType<?>, MenuType<DefenseGUI4Menu>> DEFENSE_GUI_4 = REGISTRY.register("defense_gui_4", () -> IMenuTypeExtension.create(DefenseGUI4Menu::new));
	public static final DeferredHolder<MenuType<?>, MenuType<Trapsgui2Menu>> TRAPSGUI_2 = REGISTRY.register("trapsgui_2", () -> IMenuTypeExtension.create(Trapsgui2Menu::new));
	public static final DeferredHolder<MenuType<?>, MenuType<GuiHowtobuild8Menu>> GUI_HOWTOBUILD_8 = REGISTRY.register("gui_howtobuild_8", () -> IMenuTypeExtension.create(GuiHowtobuild8Menu::new));
	public static final DeferredHolder<MenuType<?>, MenuType<ShopGui2Menu>> SHOP_GUI_2 = REGISTRY.register("shop_gui_2", () -> IMenuTypeExtension.create(ShopGui2Menu::new));
	public static final DeferredHolder<MenuType<?>, MenuType<ShopGui3Menu>> SHOP_GUI_3 = REGISTRY.register("shop_gui_3", () -> IMenuTypeExtension.create(ShopGui3Menu::new));
	public static final DeferredHolder<MenuType<?>, MenuType<Aboutshop1Menu>> ABOUTSHOP_1 = REGISTRY.register("aboutshop_1", () -> IMenuTypeExtension.create(Aboutshop1Menu::new));
	public static final DeferredHolder<MenuType<?>, MenuType<RaidGui5Menu>> RAID_GUI_5 = REGISTRY.register("raid_gui_5", () -> IMenuTypeExtension.create(RaidGui5Menu::new));
	public static final DeferredHolder<MenuType<?>, MenuType<WhatisRaiderausMenu>> WHATIS_RAIDERAUS = REGISTRY.register("whatis_raideraus", () -> IMenuTypeExtension.create(WhatisRaiderausMenu::new));
	public static final DeferredHolder<MenuType<?>, MenuType<Trapsgui3Menu>> TRAPSGUI_3 = REGISTRY.register("trapsgui_3", () -> IMenuTypeExtension.create(Trapsgui3Menu::new));
	public static final DeferredHolder<MenuType<?>, MenuType<GuiHowtobuild9Menu>> GUI_HOWTOBUILD_9 = REGISTRY.register("gui_howtobuild_9", () -> IMenuTypeExtension.create(GuiHowtobuild9Menu::new));
	public static final DeferredHolder<MenuType<?>, MenuType<FlashbangguiMenu>> FLASHBANGGUI = REGISTRY.register("flashbanggui", () -> IMenuTypeExtension.create(FlashbangguiMenu::new));
	public static final DeferredHolder<MenuType<?>, MenuType<CombatGui3Menu>> COMBAT_GUI_3 = REGISTRY.register("combat_gui_3", () -> IMenuTypeExtension.create(CombatGui3Menu::new));
	public static final DeferredHolder<MenuType<?>, MenuType<TradeblockGuiMenu>> TRADEBLOCK_GUI = REGISTRY.register("tradeblock_gui", () -> IMenuTypeExtension.create(TradeblockGuiMenu::new));
	public static final DeferredHolder<MenuType<?>, MenuType<TradeblockGui2Menu>> TRADEBLOCK_GUI_2 = REGISTRY.register("tradeblock_gui_2", () -> IMenuTypeExtension.create(TradeblockGui2Menu::new));
	/**
	 * Each plain page and its translated counterpart are registered as two independent menu types.
	 * Switching between them means opening the other menu, not changing state inside one menu.
	 */
	public static final DeferredHolder<MenuType<?>, MenuType<Rappo1PageMenu>> RAPPO_1_PAGE = REGISTRY.register("rappo_1_page", () -> IMenuTypeExtension.create(Rappo1PageMenu::new));
	public static final DeferredHolder<MenuType<?>, MenuType<Rappo1PageTranslatedMenu>> RAPPO_1_PAGE_TRANSLATED = REGISTRY.register("rappo_1_page_translated", () -> IMenuTypeExtension.create(Rappo1PageTranslatedMenu::new));
	public static final DeferredHolder<MenuType<?>, MenuType<Rappo2PageMenu>> RAPPO_2_PAGE = REGISTRY.register("rappo_2_page", () -> IMenuTypeExtension.create(Rappo2PageMenu::new));
	public static final DeferredHolder<MenuType<?>, MenuType<Rappo2PageTranslatedMenu>> RAPPO_2_PAGE_TRANSLATED = REGISTRY.register("rappo_2_page_translated", () -> IMenuTypeExtension.create(Rappo2PageTranslatedMenu::new));
	public static final DeferredHolder<MenuType<?>, MenuType<ChestsOfSecretsGuiMenu>> CHESTS_OF_SECRETS_GUI = REGISTRY.register("chests_of_secrets_gui", () -> IMenuTypeExtension.create(ChestsOfSecretsGuiMenu::new));
	public static final DeferredHolder<MenuType<?>, MenuType<BurrowerGuidePage1Menu>> BURROWER_GUIDE_PAGE_1 = REGISTRY.register("burrower_guide_page_1", () -> IMenuTypeExtension.create(BurrowerGuidePage1Menu::new));
	public static final DeferredHolder<MenuType<?>, MenuType<CombatGui4Menu>> COMBAT_GUI_4 = REGISTRY.register("combat_gui_4", () -> IMenuTypeExtension.create(CombatGui4Menu::new));
	public static final DeferredHolder<MenuType<?>, MenuType<WhatisCoinBoosterMenu>> WHATIS_COIN_BOOSTER = REGISTRY.register("whatis_coin_booster", () -> IMenuTypeExtension.create(WhatisCoinBoosterMenu::new));
	public static final DeferredHolder<MenuType<?>, MenuType<BurrowerGuidePage2Menu>> BURROWER_GUIDE_PAGE_2 = REGISTRY.register("burrower_guide_page_2", () -> IMenuTypeExtension.create(BurrowerGuidePage2Menu::new));
	public static final DeferredHolder<MenuType<?>, MenuType<AllianceGuiMenu>> ALLIANCE_GUI = REGISTRY.register("alliance_gui", () -> IMenuTypeExtension.create(AllianceGuiMenu::new));
	public static final DeferredHolder<MenuType<?>, MenuType<AllianceShopGuiMenu>> ALLIANCE_SHOP_GUI = REGISTRY.register("alliance_shop_gui", () -> IMenuTypeExtension.create(AllianceShopGuiMenu::new));
	public static final DeferredHolder<MenuType<?>, MenuType<AllianceShopGui2Menu>> ALLIANCE_SHOP_GUI_2 = REGISTRY.register("alliance_shop_gui_2", () -> IMenuTypeExtension.create(AllianceShopGui2Menu::new));
	public static final DeferredHolder<MenuType<?>, MenuType<ShopGui4Menu>> SHOP_GUI_4 = REGISTRY.register("shop_gui_4", () -> IMenuTypeExtension.create(ShopGui4Menu::new));
	public static final DeferredHolder<MenuType<?>, MenuType<WhatisContainerMenu>> WHATIS_CONTAINER = REGISTRY.register("whatis_container", () -> IMenuTypeExtension.create(WhatisContainerMenu::new));
	public static final DeferredHolder<MenuType<?>, MenuType<WhatisTankPazerk2FriendlyMenu>> WHATIS_TANK_PAZERK_2_FRIENDLY = REGISTRY.register("whatis_tank_pazerk_2_friendly", () -> IMenuTypeExtension.create(WhatisTankPazerk2FriendlyMenu::new));
	public static final DeferredHolder<MenuType<?>, MenuType<DefenseGUI5Menu>> DEFENSE_GUI_5 = REGISTRY.register("defense_gui_5", () -> IMenuTypeExtension.create(DefenseGUI5Menu::new));
	/**
	 * The word order in this pair's translated path (rappo_3_translated_page) differs from the
	 * earlier pages (rappo_1_page_translated). Lookups by id must match each string exactly.
	 */
	public static final DeferredHolder<MenuType<?>, MenuType<Rappo3PageMenu>> RAPPO_3_PAGE = REGISTRY.register("rappo_3_page", () -> IMenuTypeExtension.create(Rappo3PageMenu::new));
	public static final DeferredHolder<MenuType<?>, MenuType<Rappo3TranslatedPageMenu>> RAPPO_3_TRANSLATED_PAGE = REGISTRY.register("rappo_3_translated_page", () -> IMenuTypeExtension.create(Rappo3TranslatedPageMenu::new));
	public static final DeferredHolder<MenuType<?>, MenuType<AllianceShopGui3Menu>> ALLIANCE_SHOP_GUI_3 = REGISTRY.register("alliance_shop_gui_3", () -> IMenuTypeExtension.create(AllianceShopGui3Menu::new));
	public static final DeferredHolder<MenuType<?>, MenuType<RappoBurrowerMenu>> RAPPO_BURROWER = REGISTRY.register("rappo_burrower", () -> IMenuTypeExtension.create(RappoBurrowerMenu::new));
	public static final DeferredHolder<MenuType<?>, MenuType<RappoBurrowerTranslatedMenu>> RAPPO_BURROWER_TRANSLATED = REGISTRY.register("rappo_burrower_translated", () -> IMenuTypeExtension.create(RappoBurrowerTranslatedMenu::new));
	public static final DeferredHolder<MenuType<?>, MenuType<RappoBurrower2Menu>> RAPPO_BURROWER_2 = REGISTRY.register("rappo_burrower_2", () -> IMenuTypeExtension.create(RappoBurrower2Menu::new));
	/**
	 * Last registration. A new menu needs its own holder here with a fresh path, plus a
	 * constructor that fits the same factory shape.
	 */
	public static final DeferredHolder<MenuType<?>, MenuType<RappoBurrowerTranslated2Menu>> RAPPO_BURROWER_TRANSLATED_2 = REGISTRY.register("rappo_burrower_translated_2", () -> IMenuTypeExtension.create(RappoBurrowerTranslated2Menu::new));

	/**
	 * Implemented by menus that keep named widget state. Both default methods work only through
	 * getMenuState(), so an implementer supplies the backing map and inherits the writing, syncing
	 * and typed reading.
	 */
	public interface MenuAccessor {
		/**
		 * Must return the same mutable map on every call. sendMenuStateUpdate puts entries into it
		 * and getMenuState reads from it, so a fresh or read-only map would lose or reject
		 * updates. Keys have the form elementType:name.
		 */
		public Map<String, Object> getMenuState();

		public Map<Integer, Slot> getSlots();

		/**
		 * Records a widget's new state locally, then forwards it across the network to the side
		 * that did not make the change. elementType and name together pick the entry, and
		 * elementState is both stored and sent. needClientUpdate is read only on the client path,
		 * where it decides whether the open screen is refreshed as well.
		 */
		public default void sendMenuStateUpdate(Player player, int elementType, String name, Object elementState, boolean needClientUpdate) {
			// The local write comes first and happens on both sides, so a later getMenuState on
			// the same side sees the new value at once. For example, elementType 0 and name
			// "search" store under "0:search", replacing any earlier value for that pair.
			getMenuState().put(elementType + ":" + name, elementState);
			// On the server, the message goes only to this player's connection. needClientUpdate
			// is not consulted on this branch.
			if (player instanceof ServerPlayer serverPlayer) {
				PacketDistributor.sendToPlayer(serverPlayer, new MenuStateUpdateMessage(elementType, name, elementState));
			} else if (player.level().isClientSide) {
				// The screen is refreshed only when the currently displayed screen implements
				// ScreenAccessor and needClientUpdate is true. With no screen open, or a screen of
				// another kind, this step is skipped but the server is still told below.
				if (Minecraft.getInstance().screen instanceof HostileCivilizationModScreens.ScreenAccessor accessor && needClientUpdate)
					accessor.updateMenuState(elementType, name, elementState);
				// Sent regardless of needClientUpdate or of whether a screen was refreshed, so
				// every client-side change is reported to the server.
				PacketDistributor.sendToServer(new MenuStateUpdateMessage(elementType, name, elementState));
			}
		}

		/**
		 * Typed read of one entry. It builds the same elementType:name key as sendMenuStateUpdate
		 * and returns the stored value, or defaultValue when that key is absent. For example,
		 * after sendMenuStateUpdate(player, 0, "search", "abc", true), getMenuState(0, "search",
		 * "") gives "abc", while getMenuState(1, "search", "") gives "" because "1:search" was
		 * never written.
		 */
		public default <T> T getMenuState(int elementType, String name, T defaultValue) {
			try {
				// T is inferred from the caller's defaultValue and target type, so callers should
				// pass a default of the same type they store under that key. A mismatch is not
				// caught by the key alone.
				return (T) getMenuState().getOrDefault(elementType + ":" + name, defaultValue);
			} catch (ClassCastException e) {
				// Returns the caller's default instead of passing the exception on, so a read with
				// the wrong type behaves like a missing entry.
				return defaultValue;
			}
		}
	}
}
