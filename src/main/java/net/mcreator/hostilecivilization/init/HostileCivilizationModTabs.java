/*
 * Registers one creative-mode inventory tab for the mod and fills it with the mod's items and
 * block items in a fixed order. A DeferredRegister queues the tab under the mod namespace. The
 * holder it returns only resolves to the built tab after that register has been attached to the
 * mod event bus and the creative-tab registry has fired. The tab's contents come from a lambda the
 * game calls when it builds tab contents, so every item and block holder is read at that time
 * rather than when this class loads.
 */
package net.mcreator.hostilecivilization.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Holds only static registration state and is never instantiated. The two fields must stay in this
 * declaration order, because Java initialises statics top to bottom and CASTAWAY is created by
 * calling register on REGISTRY.
 */
public class HostileCivilizationModTabs {
	/**
	 * Entries added here are queued, not live. They reach the game's creative-tab registry only
	 * once this register is attached to the mod event bus during startup, and NeoForge rejects
	 * register calls made after that registry event has fired.
	 */
	public static final DeferredRegister<CreativeModeTab> REGISTRY = DeferredRegister.create(Registries.CREATIVE_MODE_TAB, "hostile_civilization");
	/**
	 * The holder's id becomes hostile_civilization:castaway, and calling get() on it before
	 * registration has run throws. The supplier builds the tab once, when the registry event
	 * fires. The title is a translation key, so the shown name comes from the language files, and
	 * the raw key is shown if no entry exists. The icon is also a supplier, so the vanilla salmon
	 * spawn egg stack is only created when the tab is drawn.
	 */
	public static final DeferredHolder<CreativeModeTab, CreativeModeTab> CASTAWAY = REGISTRY.register("castaway",
			() -> CreativeModeTab.builder().title(Component.translatable("item_group.hostile_civilization.castaway")).icon(() -> new ItemStack(Items.SALMON_SPAWN_EGG)).displayItems((parameters, tabData) -> {
				tabData.accept(HostileCivilizationModItems.CASTAWAY_1_SPAWN_EGG.get());
				tabData.accept(HostileCivilizationModItems.CASTAWAY_2_SPAWN_EGG.get());
				tabData.accept(HostileCivilizationModItems.CASTAWAY_3_SPAWN_EGG.get());
				tabData.accept(HostileCivilizationModItems.CASTAWAY_4_SPAWN_EGG.get());
				tabData.accept(HostileCivilizationModItems.CASTAWAY_5_SPAWN_EGG.get());
				tabData.accept(HostileCivilizationModItems.CASTAWAY_6_SPAWN_EGG.get());
				tabData.accept(HostileCivilizationModItems.CASTAWAY_7_SPAWN_EGG.get());
				tabData.accept(HostileCivilizationModItems.CASTAWAY_8_SPAWN_EGG.get());
				// Other items are mixed in among the eggs rather than grouped, because tab
				// position follows call order alone. This dictionary is entry 9, directly after
				// the eighth castaway egg. A new item inserted above this line shifts everything
				// below it by one slot.
				tabData.accept(HostileCivilizationModItems.GRAKTESHDICTIONARY.get());
				tabData.accept(HostileCivilizationModItems.COIN.get());
				tabData.accept(HostileCivilizationModItems.CASTAWAY_LEADER_LVL_1_SPAWN_EGG.get());
				tabData.accept(HostileCivilizationModItems.SHOP_AMULET.get());
				// Blocks go in through asItem(), which returns the item registered for that block,
				// because the tab holds item stacks and the block holder cannot be passed
				// directly. The block holder's get() also runs here, and that is only valid once
				// block registration is complete, as it is whenever the game builds tab contents.
				tabData.accept(HostileCivilizationModBlocks.TNTX_3.get().asItem());
				// Castaway eggs 9 to 12 begin at entry 14, after the shop amulet and the block
				// above. With the creative grid nine slots wide, entry 14 lands in the second row,
				// fifth column (14 = 9 + 5).
				tabData.accept(HostileCivilizationModItems.CASTAWAY_9_SPAWN_EGG.get());
				tabData.accept(HostileCivilizationModItems.CASTAWAY_10_SPAWN_EGG.get());
				tabData.accept(HostileCivilizationModItems.CASTAWAY_11_SPAWN_EGG.get());
				tabData.accept(HostileCivilizationModItems.CASTAWAY_12_SPAWN_EGG.get());
				tabData.accept(HostileCivilizationModItems.CASTAWAYLVL_2_SPAWN_EGG.get());
				tabData.accept(HostileCivilizationModBlocks.BLOCK_REMOVER.get().asItem());
				tabData.accept(HostileCivilizationModItems.CASTAWAYLVL_2MODEL_2_SPAWN_EGG.get());
				tabData.accept(HostileCivilizationModBlocks.TNTX_8.get().asItem());
				tabData.accept(HostileCivilizationModItems.SCHEMAT_1.get());
				tabData.accept(HostileCivilizationModBlocks.SAFE.get().asItem());
				tabData.accept(HostileCivilizationModItems.CODE.get());
				tabData.accept(HostileCivilizationModItems.CASTAWAYLVL_2MODEL_3_SPAWN_EGG.get());
				tabData.accept(HostileCivilizationModItems.CASTAWAYLVL_2MODEL_4_SPAWN_EGG.get());
				tabData.accept(HostileCivilizationModItems.SCHEME_2.get());
				tabData.accept(HostileCivilizationModItems.CASTAWAYLVL_2MODEL_5_SPAWN_EGG.get());
				tabData.accept(HostileCivilizationModItems.CASTAWAYLVL_2MODEL_6_SPAWN_EGG.get());
				tabData.accept(HostileCivilizationModItems.CASTAWAY_LEADER_LVL_2_SPAWN_EGG.get());
				// The grenade levels are not adjacent. Levels 1 and 2 are entries 31 and 32, an
				// egg sits at 33, and level 3 follows at 34, while level 4 comes much later at
				// entry 82. The tab order therefore does not follow the level numbers.
				tabData.accept(HostileCivilizationModItems.GRENADE_LVL_1.get());
				tabData.accept(HostileCivilizationModItems.GRENADE_LVL_2.get());
				tabData.accept(HostileCivilizationModItems.CASTAWAYLVL_2MODEL_7_SPAWN_EGG.get());
				tabData.accept(HostileCivilizationModItems.GRENADE_LVL_3.get());
				tabData.accept(HostileCivilizationModItems.SCHEME_3.get());
				tabData.accept(HostileCivilizationModItems.CASTAWAYLVL_2MODEL_8_SPAWN_EGG.get());
				tabData.accept(HostileCivilizationModItems.CASTAWAYLVL_2MODEL_9_SPAWN_EGG.get());
				tabData.accept(HostileCivilizationModItems.TROTYL.get());
				tabData.accept(HostileCivilizationModItems.SMASHERAUS_SPAWN_EGG.get());
				tabData.accept(HostileCivilizationModBlocks.TNT_OBSIDIAN_DESTRUCTOR.get().asItem());
				tabData.accept(HostileCivilizationModItems.CASTAWAYLVL_3MODEL_1_SPAWN_EGG.get());
				tabData.accept(HostileCivilizationModItems.SMASHERAUS_FRIENDLY_SPAWN_EGG.get());
				tabData.accept(HostileCivilizationModItems.SMASHERAUS_STAGE_2_SPAWN_EGG.get());
				tabData.accept(HostileCivilizationModItems.SMASHERAUS_STAGE_2_FRIENDLY_SPAWN_EGG.get());
				tabData.accept(HostileCivilizationModItems.SCHEME_4.get());
				tabData.accept(HostileCivilizationModItems.SCHEME_5.get());
				tabData.accept(HostileCivilizationModBlocks.REINFORCED_NETHER_BRICK.get().asItem());
				tabData.accept(HostileCivilizationModItems.SCHEME_6.get());
				tabData.accept(HostileCivilizationModBlocks.TNTX_12.get().asItem());
				// These eight fragment items run in one unbroken stretch, entries 50 to 57, so
				// they fill consecutive slots. A related item added anywhere but inside this run
				// will appear apart from them on screen.
				tabData.accept(HostileCivilizationModItems.SMASHERAUS_FRAGMENT_1.get());
				tabData.accept(HostileCivilizationModItems.SMASHERAUS_FRAGMENT_2.get());
				tabData.accept(HostileCivilizationModItems.SMASHERAUS_FRAGMENT_3.get());
				tabData.accept(HostileCivilizationModItems.SMASHERAUS_FRAGMENT_4.get());
				tabData.accept(HostileCivilizationModItems.SMASHERAUS_FRAGMENT_5.get());
				tabData.accept(HostileCivilizationModItems.SMASHERAUS_FRAGMENT_6.get());
				tabData.accept(HostileCivilizationModItems.SMASHERAUS_FRAGMENT_7.get());
				tabData.accept(HostileCivilizationModItems.SMASHERAUS_FRAGMENT_8.get());
				// This block item is entry 58. The TNTX_ family is spread across the tab at
				// entries 13, 21, 49, 58, 65 and 84, one call each, rather than listed together.
				tabData.accept(HostileCivilizationModBlocks.TNTX_20.get().asItem());
				tabData.accept(HostileCivilizationModItems.CASTAWAYLVL_3MODEL_2_SPAWN_EGG.get());
				tabData.accept(HostileCivilizationModItems.AGNAR_CLASS_A_SPAWN_EGG.get());
				tabData.accept(HostileCivilizationModItems.AGNAR_BOOK.get());
				tabData.accept(HostileCivilizationModItems.AGNAR_BOOK_TRANSLATED.get());
				tabData.accept(HostileCivilizationModItems.CASTAWAYLVL_3MODEL_3_SPAWN_EGG.get());
				tabData.accept(HostileCivilizationModItems.CASTAWAYLVL_3MODEL_4_SPAWN_EGG.get());
				tabData.accept(HostileCivilizationModBlocks.TNTX_50.get().asItem());
				tabData.accept(HostileCivilizationModItems.MASKED_1_SPAWN_EGG.get());
				tabData.accept(HostileCivilizationModItems.MASKED_2_SPAWN_EGG.get());
				tabData.accept(HostileCivilizationModItems.MOLOTOV.get());
				tabData.accept(HostileCivilizationModItems.MASKED_3_SPAWN_EGG.get());
				tabData.accept(HostileCivilizationModItems.MASKED_4_SPAWN_EGG.get());
				tabData.accept(HostileCivilizationModItems.AGNAR_CLASS_B_SPAWN_EGG.get());
				tabData.accept(HostileCivilizationModItems.AGNAR_CLASS_C_SPAWN_EGG.get());
				tabData.accept(HostileCivilizationModItems.AGNAR_CLASS_D_SPAWN_EGG.get());
				tabData.accept(HostileCivilizationModItems.AGNAR_CLASS_E_SPAWN_EGG.get());
				tabData.accept(HostileCivilizationModItems.CASTAWAY_LEADER_LVL_3_SPAWN_EGG.get());
				tabData.accept(HostileCivilizationModItems.CODE_2.get());
				// Each safe block sits beside the code item with the same number, but the pair
				// order varies. CODE (24) follows SAFE (23), CODE_2 (76) precedes SAFE_2 (77), and
				// SAFE_3 (116) precedes CODE_3 (117).
				tabData.accept(HostileCivilizationModBlocks.SAFE_2.get().asItem());
				tabData.accept(HostileCivilizationModItems.CASTAWAYLVL_3MODEL_5_SPAWN_EGG.get());
				tabData.accept(HostileCivilizationModItems.KIDNAPPED_VILLAGER_SPAWN_EGG.get());
				tabData.accept(HostileCivilizationModBlocks.COIN_BLOCK.get().asItem());
				tabData.accept(HostileCivilizationModItems.SCHEME_7.get());
				tabData.accept(HostileCivilizationModItems.GRENADE_LVL_4.get());
				tabData.accept(HostileCivilizationModBlocks.REINFORCED_OMEGA_COBBLESTONE.get().asItem());
				tabData.accept(HostileCivilizationModBlocks.TNTX_100.get().asItem());
				tabData.accept(HostileCivilizationModItems.CASTAWAYLVL_3_MODEL_6_SPAWN_EGG.get());
				tabData.accept(HostileCivilizationModItems.BEDROCK_DESTRUCTOR.get());
				tabData.accept(HostileCivilizationModItems.CASTAWAYLVL_3MODEL_7_SPAWN_EGG.get());
				tabData.accept(HostileCivilizationModItems.END_SHOP_AMULET.get());
				tabData.accept(HostileCivilizationModItems.SCHEME_8.get());
				tabData.accept(HostileCivilizationModItems.ATOMIC_BOMB_SPAWN_EGG.get());
				tabData.accept(HostileCivilizationModItems.CLEAR_POTION.get());
				tabData.accept(HostileCivilizationModItems.RAIDERAUS_SPAWN_EGG.get());
				tabData.accept(HostileCivilizationModItems.RAIDERAUS_FRIENDLY_SPAWN_EGG.get());
				tabData.accept(HostileCivilizationModItems.RIADERAUS_STAGE_2_FRIENDLY_SPAWN_EGG.get());
				// The six raideraus fragments are a contiguous run, entries 95 to 100, placed
				// directly after the raideraus eggs.
				tabData.accept(HostileCivilizationModItems.RAIDERAUS_FRAGMENT_1.get());
				tabData.accept(HostileCivilizationModItems.RAIDERAUS_FRAGMENT_2.get());
				tabData.accept(HostileCivilizationModItems.RAIDERAUS_FRAGMENT_3.get());
				tabData.accept(HostileCivilizationModItems.RAIDERAUS_FRAGMENT_4.get());
				tabData.accept(HostileCivilizationModItems.RAIDERAUS_FRAGMENT_5.get());
				tabData.accept(HostileCivilizationModItems.RAIDERAUS_FRAGMENT_6.get());
				tabData.accept(HostileCivilizationModBlocks.TRAP_LEAVES.get().asItem());
				tabData.accept(HostileCivilizationModBlocks.TRAP_LEAVESS.get().asItem());
				tabData.accept(HostileCivilizationModItems.MASKED_6_SPAWN_EGG.get());
				tabData.accept(HostileCivilizationModItems.MACHETE.get());
				tabData.accept(HostileCivilizationModBlocks.LAND_MINE.get().asItem());
				tabData.accept(HostileCivilizationModBlocks.LAND_MINEE.get().asItem());
				tabData.accept(HostileCivilizationModItems.FLASHBANG.get());
				tabData.accept(HostileCivilizationModItems.MASKED_7_SPAWN_EGG.get());
				tabData.accept(HostileCivilizationModBlocks.TRADEBLOCK.get().asItem());
				tabData.accept(HostileCivilizationModItems.BURROWER_1_SPAWN_EGG.get());
				tabData.accept(HostileCivilizationModItems.BURROWER_2_SPAWN_EGG.get());
				tabData.accept(HostileCivilizationModItems.BURROWER_3_SPAWN_EGG.get());
				tabData.accept(HostileCivilizationModItems.BURROWER_4_SPAWN_EGG.get());
				tabData.accept(HostileCivilizationModItems.MOSSARITE.get());
				tabData.accept(HostileCivilizationModItems.SLAMMER_SPAWN_EGG.get());
				tabData.accept(HostileCivilizationModBlocks.SAFE_3.get().asItem());
				tabData.accept(HostileCivilizationModItems.CODE_3.get());
				// Each RAPPO_ item is followed directly by its _TRANSLATED item, at entries
				// 118/119 and 120/121 here and later at 177/178 and 187/188. This keeps both
				// versions in neighbouring slots.
				tabData.accept(HostileCivilizationModItems.RAPPO_1.get());
				tabData.accept(HostileCivilizationModItems.RAPPO_1_TRANSLATED.get());
				tabData.accept(HostileCivilizationModItems.RAPPO_2.get());
				tabData.accept(HostileCivilizationModItems.RAPPO_2_TRANSLATED.get());
				// The five mossarite tools are entries 122 to 126, and the mossarite block follows
				// at 127, kept after the raw mossarite item at 114.
				tabData.accept(HostileCivilizationModItems.MOSSARITE_SWORD.get());
				tabData.accept(HostileCivilizationModItems.MOSSARITE_PICKAXE.get());
				tabData.accept(HostileCivilizationModItems.MOSSARITE_AXE.get());
				tabData.accept(HostileCivilizationModItems.MOSSARITE_SHOVEL.get());
				tabData.accept(HostileCivilizationModItems.MOSSARITE_HOE.get());
				tabData.accept(HostileCivilizationModBlocks.MOSSARITE_BLOCK.get().asItem());
				tabData.accept(HostileCivilizationModItems.RADAR.get());
				tabData.accept(HostileCivilizationModItems.MASKED_8_SPAWN_EGG.get());
				tabData.accept(HostileCivilizationModItems.DROMMER_SPAWN_EGG.get());
				tabData.accept(HostileCivilizationModItems.CHESTS_OF_SECRETS_GAME.get());
				tabData.accept(HostileCivilizationModBlocks.HEART_BLOCK.get().asItem());
				tabData.accept(HostileCivilizationModItems.BURROWER_5_SPAWN_EGG.get());
				tabData.accept(HostileCivilizationModItems.BOLA.get());
				tabData.accept(HostileCivilizationModItems.BURROWER_6_SPAWN_EGG.get());
				tabData.accept(HostileCivilizationModItems.BURROWDICTIONARY.get());
				tabData.accept(HostileCivilizationModBlocks.IRON_GOLEM_UPGRADE.get().asItem());
				tabData.accept(HostileCivilizationModBlocks.MASKED_CASE.get().asItem());
				tabData.accept(HostileCivilizationModItems.DROMMER_STAGE_2_SPAWN_EGG.get());
				tabData.accept(HostileCivilizationModItems.CASTAWAYLVL_2MODEL_10_SPAWN_EGG.get());
				tabData.accept(HostileCivilizationModItems.GUNNERAUS_SPAWN_EGG.get());
				tabData.accept(HostileCivilizationModItems.CASTAWAYLVL_2MODEL_11_SPAWN_EGG.get());
				tabData.accept(HostileCivilizationModItems.CASTAWAYLVL_2MODEL_12_SPAWN_EGG.get());
				tabData.accept(HostileCivilizationModItems.COIN_BOOSTER.get());
				tabData.accept(HostileCivilizationModItems.VARIARCH_SPAWN_EGG.get());
				tabData.accept(HostileCivilizationModItems.BURROWER_7_SPAWN_EGG.get());
				// The irragnate material, its block and the four armor pieces occupy entries 147
				// to 152 in one run, helmet to boots.
				tabData.accept(HostileCivilizationModItems.IRRAGNATE.get());
				tabData.accept(HostileCivilizationModBlocks.IRRAGNATE_BLOCK.get().asItem());
				tabData.accept(HostileCivilizationModItems.IRRAGNATE_ARMOR_HELMET.get());
				tabData.accept(HostileCivilizationModItems.IRRAGNATE_ARMOR_CHESTPLATE.get());
				tabData.accept(HostileCivilizationModItems.IRRAGNATE_ARMOR_LEGGINGS.get());
				tabData.accept(HostileCivilizationModItems.IRRAGNATE_ARMOR_BOOTS.get());
				tabData.accept(HostileCivilizationModItems.HARKO_SPAWN_EGG.get());
				tabData.accept(HostileCivilizationModItems.ALLIANCE_PACT.get());
				tabData.accept(HostileCivilizationModItems.ALLIANCE_SHOP.get());
				tabData.accept(HostileCivilizationModItems.AREXOR_SPAWN_EGG.get());
				tabData.accept(HostileCivilizationModItems.TANK_PAZERK_1_SPAWN_EGG.get());
				tabData.accept(HostileCivilizationModItems.BAZOOKA.get());
				tabData.accept(HostileCivilizationModItems.ALLIES_BALL.get());
				tabData.accept(HostileCivilizationModItems.OVERSEER_HARPOON.get());
				tabData.accept(HostileCivilizationModItems.CONTAINER_SPAWN_EGG.get());
				tabData.accept(HostileCivilizationModItems.CONSTRUCT_OVERSEER_SPAWN_EGG.get());
				tabData.accept(HostileCivilizationModItems.TANK_TRANSFORMATION.get());
				tabData.accept(HostileCivilizationModItems.TANK_PAZERK_2_SPAWN_EGG.get());
				tabData.accept(HostileCivilizationModItems.TANK_PAZERK_2_FRIENDLY_SPAWN_EGG.get());
				tabData.accept(HostileCivilizationModBlocks.ALLYS_UPGRADE.get().asItem());
				tabData.accept(HostileCivilizationModBlocks.COBBLESTONECR_2.get().asItem());
				// The four mutated villager eggs are consecutive, entries 168 to 171.
				tabData.accept(HostileCivilizationModItems.MUTATED_VILLAGER_1_SPAWN_EGG.get());
				tabData.accept(HostileCivilizationModItems.MUTATED_VILLAGER_2_SPAWN_EGG.get());
				tabData.accept(HostileCivilizationModItems.MUTATED_VILLAGER_3_SPAWN_EGG.get());
				tabData.accept(HostileCivilizationModItems.MUTATED_VILLAGER_4_SPAWN_EGG.get());
				tabData.accept(HostileCivilizationModItems.EXCISOR.get());
				tabData.accept(HostileCivilizationModItems.PURCQUARE.get());
				tabData.accept(HostileCivilizationModItems.CARQERASLER.get());
				tabData.accept(HostileCivilizationModItems.TRACVEREZ.get());
				tabData.accept(HostileCivilizationModItems.TOXARIS.get());
				tabData.accept(HostileCivilizationModItems.RAPPO_3.get());
				tabData.accept(HostileCivilizationModItems.RAPPO_3_TRANSLATED.get());
				tabData.accept(HostileCivilizationModItems.HARKO_STAGE_2_SPAWN_EGG.get());
				tabData.accept(HostileCivilizationModBlocks.MUTANT_VILLAGER_SHIELD_BLOCK.get().asItem());
				tabData.accept(HostileCivilizationModItems.CALDERAX_SPAWN_EGG.get());
				tabData.accept(HostileCivilizationModItems.COLD_WATER.get());
				tabData.accept(HostileCivilizationModBlocks.REINFORCED_DIRT.get().asItem());
				tabData.accept(HostileCivilizationModItems.MASKED_MASK_HELMET.get());
				tabData.accept(HostileCivilizationModItems.DAELERYX.get());
				tabData.accept(HostileCivilizationModBlocks.DAELERYX_ORE.get().asItem());
				tabData.accept(HostileCivilizationModItems.RAPPO_BURROWERS.get());
				tabData.accept(HostileCivilizationModItems.RAPPO_BURROWERS_TRANSLATED.get());
				tabData.accept(HostileCivilizationModItems.DAXERAS_SPAWN_EGG.get());
				// The three rune items close the list as entries 190 to 192. Anything accepted
				// after this line lands at the end of the tab, and removing any earlier call pulls
				// every later slot back by one, since the builder keeps no fixed positions.
				tabData.accept(HostileCivilizationModItems.RUNE_A.get());
				tabData.accept(HostileCivilizationModItems.RUNE_B.get());
				tabData.accept(HostileCivilizationModItems.RUNE_C.get());
			}).build());
}
