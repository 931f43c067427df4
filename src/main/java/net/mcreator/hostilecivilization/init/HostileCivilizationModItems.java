/*
 * Declares the mod's items through NeoForge deferred registration: each public static field queues
 * an entry in REGISTRY under the hostile_civilization namespace and keeps a DeferredItem handle
 * that other code uses to reach the item once registration has run. There are three kinds of
 * entry. Spawn eggs are built from entity holders in HostileCivilizationModEntities with two
 * colors. Block items are made by the two private block helpers from holders in
 * HostileCivilizationModBlocks. Standalone items are built by constructor reference. No item
 * object is created while the class initializes, because the suppliers run later when the item
 * registry is filled. For that to happen, REGISTRY must be attached to the mod event bus, and the
 * fields must stay below REGISTRY in source order.
 */
package net.mcreator.hostilecivilization.init;

import net.mcreator.hostilecivilization.item.AgnarBookItem;
import net.mcreator.hostilecivilization.item.AgnarBookTranslatedItem;
import net.mcreator.hostilecivilization.item.AlliancePactItem;
import net.mcreator.hostilecivilization.item.AllianceShopItem;
import net.mcreator.hostilecivilization.item.AlliesBallItem;
import net.mcreator.hostilecivilization.item.BazookaItem;
import net.mcreator.hostilecivilization.item.BedrockDestructorItem;
import net.mcreator.hostilecivilization.item.BolaItem;
import net.mcreator.hostilecivilization.item.BurrowdictionaryItem;
import net.mcreator.hostilecivilization.item.CarqeraslerItem;
import net.mcreator.hostilecivilization.item.ChangeSettingsItem;
import net.mcreator.hostilecivilization.item.ChestsOfSecretsGameItem;
import net.mcreator.hostilecivilization.item.ClearPotionItem;
import net.mcreator.hostilecivilization.item.Code2Item;
import net.mcreator.hostilecivilization.item.Code3Item;
import net.mcreator.hostilecivilization.item.CodeItem;
import net.mcreator.hostilecivilization.item.CoinBoosterItem;
import net.mcreator.hostilecivilization.item.CoinItem;
import net.mcreator.hostilecivilization.item.ColdWaterItem;
import net.mcreator.hostilecivilization.item.DaeleryxItem;
import net.mcreator.hostilecivilization.item.EXCISORItem;
import net.mcreator.hostilecivilization.item.EndShopAmuletItem;
import net.mcreator.hostilecivilization.item.FlashbangItem;
import net.mcreator.hostilecivilization.item.GrakteshdictionaryItem;
import net.mcreator.hostilecivilization.item.GrenadeLVL1Item;
import net.mcreator.hostilecivilization.item.GrenadeLVL2Item;
import net.mcreator.hostilecivilization.item.GrenadeLVL3Item;
import net.mcreator.hostilecivilization.item.GrenadeLVL4Item;
import net.mcreator.hostilecivilization.item.IrragnateArmorItem;
import net.mcreator.hostilecivilization.item.IrragnateItem;
import net.mcreator.hostilecivilization.item.MacheteItem;
import net.mcreator.hostilecivilization.item.MaskedMaskItem;
import net.mcreator.hostilecivilization.item.MolotovItem;
import net.mcreator.hostilecivilization.item.MossariteAxeItem;
import net.mcreator.hostilecivilization.item.MossariteHoeItem;
import net.mcreator.hostilecivilization.item.MossariteItem;
import net.mcreator.hostilecivilization.item.MossaritePickaxeItem;
import net.mcreator.hostilecivilization.item.MossariteShovelItem;
import net.mcreator.hostilecivilization.item.MossariteSwordItem;
import net.mcreator.hostilecivilization.item.OverseerHarpoonItem;
import net.mcreator.hostilecivilization.item.PurcquareItem;
import net.mcreator.hostilecivilization.item.RadarItem;
import net.mcreator.hostilecivilization.item.RaiderausFragment1Item;
import net.mcreator.hostilecivilization.item.RaiderausFragment2Item;
import net.mcreator.hostilecivilization.item.RaiderausFragment3Item;
import net.mcreator.hostilecivilization.item.RaiderausFragment4Item;
import net.mcreator.hostilecivilization.item.RaiderausFragment5Item;
import net.mcreator.hostilecivilization.item.RaiderausFragment6Item;
import net.mcreator.hostilecivilization.item.Rappo1Item;
import net.mcreator.hostilecivilization.item.Rappo1TranslatedItem;
import net.mcreator.hostilecivilization.item.Rappo2Item;
import net.mcreator.hostilecivilization.item.Rappo2TranslatedItem;
import net.mcreator.hostilecivilization.item.Rappo3Item;
import net.mcreator.hostilecivilization.item.Rappo3TranslatedItem;
import net.mcreator.hostilecivilization.item.RappoBurrowersItem;
import net.mcreator.hostilecivilization.item.RappoBurrowersTranslatedItem;
import net.mcreator.hostilecivilization.item.RuneAItem;
import net.mcreator.hostilecivilization.item.RuneBItem;
import net.mcreator.hostilecivilization.item.RuneCItem;
import net.mcreator.hostilecivilization.item.Schemat1Item;
import net.mcreator.hostilecivilization.item.Scheme2Item;
import net.mcreator.hostilecivilization.item.Scheme3Item;
import net.mcreator.hostilecivilization.item.Scheme4Item;
import net.mcreator.hostilecivilization.item.Scheme5Item;
import net.mcreator.hostilecivilization.item.Scheme6Item;
import net.mcreator.hostilecivilization.item.Scheme7Item;
import net.mcreator.hostilecivilization.item.Scheme8Item;
import net.mcreator.hostilecivilization.item.ShopAmuletItem;
import net.mcreator.hostilecivilization.item.SmasherausFragment1Item;
import net.mcreator.hostilecivilization.item.SmasherausFragment2Item;
import net.mcreator.hostilecivilization.item.SmasherausFragment3Item;
import net.mcreator.hostilecivilization.item.SmasherausFragment4Item;
import net.mcreator.hostilecivilization.item.SmasherausFragment5Item;
import net.mcreator.hostilecivilization.item.SmasherausFragment6Item;
import net.mcreator.hostilecivilization.item.SmasherausFragment7Item;
import net.mcreator.hostilecivilization.item.SmasherausFragment8Item;
import net.mcreator.hostilecivilization.item.SpaceB43dimensionItem;
import net.mcreator.hostilecivilization.item.TOXARISItem;
import net.mcreator.hostilecivilization.item.TankTransformationItem;
import net.mcreator.hostilecivilization.item.TracverezItem;
import net.mcreator.hostilecivilization.item.TrotylItem;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.level.block.Block;
import net.neoforged.neoforge.common.DeferredSpawnEggItem;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * A static holder with no instance members. Loading the class, for instance by reading REGISTRY,
 * runs the field initializers below from top to bottom, and that is what queues every entry.
 */
public class HostileCivilizationModItems {
	/**
	 * The namespace given here becomes the prefix of every id passed to register below, so "coin"
	 * becomes hostile_civilization:coin. Models, textures and translation keys for these ids are
	 * looked up under that namespace. This field is declared first because the block helpers read
	 * REGISTRY when field initializers call them; a field moved above this line would call
	 * register on a null reference and class loading would fail.
	 */
	public static final DeferredRegister.Items REGISTRY = DeferredRegister.createItems("hostile_civilization");
	/**
	 * DeferredSpawnEggItem receives the entity holder rather than a resolved EntityType, so the
	 * type is looked up later instead of when this supplier runs. The two ints are the egg's base
	 * and spot colors as packed ARGB. Worked example: -1 is 0xFFFFFFFF, opaque white, and -65536
	 * is 0xFFFF0000, opaque red.
	 */
	public static final DeferredItem<Item> CASTAWAY_1_SPAWN_EGG = REGISTRY.register("castaway_1_spawn_egg",
			() -> new DeferredSpawnEggItem(HostileCivilizationModEntities.CASTAWAY_1, -1, -65536, new Item.Properties()));
	/**
	 * Castaway eggs 1 through 12 all pass the same -1 / -65536 pair, so in an inventory they can
	 * be told apart only by name. Changing the pair on one line recolors only that egg.
	 */
	public static final DeferredItem<Item> CASTAWAY_2_SPAWN_EGG = REGISTRY.register("castaway_2_spawn_egg",
			() -> new DeferredSpawnEggItem(HostileCivilizationModEntities.CASTAWAY_2, -1, -65536, new Item.Properties()));
	/**
	 * The id string is the persistent key that saved worlds store for this item, as
	 * hostile_civilization:castaway_3_spawn_egg. If it is renamed, stacks of this egg in existing
	 * saves no longer map to this item.
	 */
	public static final DeferredItem<Item> CASTAWAY_3_SPAWN_EGG = REGISTRY.register("castaway_3_spawn_egg",
			() -> new DeferredSpawnEggItem(HostileCivilizationModEntities.CASTAWAY_3, -1, -65536, new Item.Properties()));
	/**
	 * block() takes the id from the block holder's path, so the field name plays no part in the
	 * saved id. Reading HostileCivilizationModBlocks here also forces that class to initialize
	 * first, which matters because block() calls getId() on the holder immediately.
	 */
	public static final DeferredItem<Item> CASTAWAY_3SPAWNBLOCK = block(HostileCivilizationModBlocks.CASTAWAY_3SPAWNBLOCK);
	/**
	 * Ids may contain only lowercase letters, digits and the characters _ - . /, because
	 * ResourceLocation rejects anything else. An invalid id throws while register builds the key,
	 * and that stops this whole class from loading.
	 */
	public static final DeferredItem<Item> CASTAWAY_4_SPAWN_EGG = REGISTRY.register("castaway_4_spawn_egg",
			() -> new DeferredSpawnEggItem(HostileCivilizationModEntities.CASTAWAY_4, -1, -65536, new Item.Properties()));
	public static final DeferredItem<Item> CASTAWAY_5_SPAWN_EGG = REGISTRY.register("castaway_5_spawn_egg",
			() -> new DeferredSpawnEggItem(HostileCivilizationModEntities.CASTAWAY_5, -1, -65536, new Item.Properties()));
	public static final DeferredItem<Item> CASTAWAY_6_SPAWN_EGG = REGISTRY.register("castaway_6_spawn_egg",
			() -> new DeferredSpawnEggItem(HostileCivilizationModEntities.CASTAWAY_6, -1, -65536, new Item.Properties()));
	public static final DeferredItem<Item> CASTAWAY_7_SPAWN_EGG = REGISTRY.register("castaway_7_spawn_egg",
			() -> new DeferredSpawnEggItem(HostileCivilizationModEntities.CASTAWAY_7, -1, -65536, new Item.Properties()));
	public static final DeferredItem<Item> CASTAWAY_8_SPAWN_EGG = REGISTRY.register("castaway_8_spawn_egg",
			() -> new DeferredSpawnEggItem(HostileCivilizationModEntities.CASTAWAY_8, -1, -65536, new Item.Properties()));
	/**
	 * A constructor reference can serve as the Supplier<Item> only because GrakteshdictionaryItem
	 * has a no-argument constructor. No Item.Properties is passed from here, so the class chooses
	 * its own.
	 */
	public static final DeferredItem<Item> GRAKTESHDICTIONARY = REGISTRY.register("grakteshdictionary",
			GrakteshdictionaryItem::new);
	/**
	 * The field's static type is DeferredItem<Item>, so get() returns a plain Item. Code that
	 * needs CoinItem's own methods must cast, and the cast holds because this supplier is the only
	 * one registered under the coin id.
	 */
	public static final DeferredItem<Item> COIN = REGISTRY.register("coin", CoinItem::new);
	/**
	 * Leader eggs change the base color to -16777216, which is 0xFF000000 (opaque black), while
	 * keeping the red -65536 spots of the ordinary castaway eggs.
	 */
	public static final DeferredItem<Item> CASTAWAY_LEADER_LVL_1_SPAWN_EGG = REGISTRY.register(
			"castaway_leader_lvl_1_spawn_egg",
			() -> new DeferredSpawnEggItem(HostileCivilizationModEntities.CASTAWAY_LEADER_LVL_1, -16777216, -65536,
					new Item.Properties()));
	/**
	 * DeferredItem.get() throws if it is called before the item registry has bound this entry.
	 * Read these fields through get() only after registration, for example in creative tab or
	 * gameplay handlers. Holding the DeferredItem object itself is fine at any time.
	 */
	public static final DeferredItem<Item> SHOP_AMULET = REGISTRY.register("shop_amulet", ShopAmuletItem::new);
	/**
	 * The one-argument block() supplies a fresh default Item.Properties, so this item gets the
	 * default stack size of 64 and common rarity.
	 */
	public static final DeferredItem<Item> TNTX_3 = block(HostileCivilizationModBlocks.TNTX_3);
	/**
	 * The lambda reads the static holder field from HostileCivilizationModEntities when it runs,
	 * not when it is created. That field is non-null once HostileCivilizationModEntities has
	 * initialized, which the registry event comes after.
	 */
	public static final DeferredItem<Item> CASTAWAY_9_SPAWN_EGG = REGISTRY.register("castaway_9_spawn_egg",
			() -> new DeferredSpawnEggItem(HostileCivilizationModEntities.CASTAWAY_9, -1, -65536, new Item.Properties()));
	public static final DeferredItem<Item> CASTAWAY_10_SPAWN_EGG = REGISTRY.register("castaway_10_spawn_egg",
			() -> new DeferredSpawnEggItem(HostileCivilizationModEntities.CASTAWAY_10, -1, -65536,
					new Item.Properties()));
	public static final DeferredItem<Item> CASTAWAY_11_SPAWN_EGG = REGISTRY.register("castaway_11_spawn_egg",
			() -> new DeferredSpawnEggItem(HostileCivilizationModEntities.CASTAWAY_11, -1, -65536,
					new Item.Properties()));
	public static final DeferredItem<Item> CASTAWAY_12_SPAWN_EGG = REGISTRY.register("castaway_12_spawn_egg",
			() -> new DeferredSpawnEggItem(HostileCivilizationModEntities.CASTAWAY_12, -1, -65536,
					new Item.Properties()));
	/**
	 * Level 2 castaway models share the base -256 (0xFFFFFF00, opaque yellow) and the spots
	 * -3355444 (0xFFCCCCCC, light grey). That pair marks the whole castawaylvl_2 family in the
	 * inventory.
	 */
	public static final DeferredItem<Item> CASTAWAYLVL_2_SPAWN_EGG = REGISTRY.register("castawaylvl_2_spawn_egg",
			() -> new DeferredSpawnEggItem(HostileCivilizationModEntities.CASTAWAYLVL_2, -256, -3355444,
					new Item.Properties()));
	/**
	 * block.get() sits inside the block helper's lambda rather than being called here. The block
	 * holder is bound only when the block registry runs, and NeoForge runs it before the item
	 * registry, so the BlockItem finds its block.
	 */
	public static final DeferredItem<Item> BLOCK_REMOVER = block(HostileCivilizationModBlocks.BLOCK_REMOVER);
	public static final DeferredItem<Item> CASTAWAYLVL_2MODEL_2_SPAWN_EGG = REGISTRY.register(
			"castawaylvl_2model_2_spawn_egg",
			() -> new DeferredSpawnEggItem(HostileCivilizationModEntities.CASTAWAYLVL_2MODEL_2, -256, -3355444,
					new Item.Properties()));
	/**
	 * The item id comes from the block holder's path. Renaming this field changes nothing that is
	 * saved, but renaming the block's id also renames this item and orphans stacks in existing
	 * worlds.
	 */
	public static final DeferredItem<Item> TNTX_8 = block(HostileCivilizationModBlocks.TNTX_8);
	/**
	 * The id is schemat_1, while the ids that follow are scheme_2 to scheme_8. Any lookup by
	 * string, and the item's asset files, must use this exact spelling.
	 */
	public static final DeferredItem<Item> SCHEMAT_1 = REGISTRY.register("schemat_1", Schemat1Item::new);
	public static final DeferredItem<Item> SAFE = block(HostileCivilizationModBlocks.SAFE);
	/**
	 * A standalone item tied to no block or entity. Its constructor runs once, when the item
	 * registry processes this entry, and not at class load.
	 */
	public static final DeferredItem<Item> CODE = REGISTRY.register("code", CodeItem::new);
	public static final DeferredItem<Item> CASTAWAYLVL_2MODEL_3_SPAWN_EGG = REGISTRY.register(
			"castawaylvl_2model_3_spawn_egg",
			() -> new DeferredSpawnEggItem(HostileCivilizationModEntities.CASTAWAYLVL_2MODEL_3, -256, -3355444,
					new Item.Properties()));
	public static final DeferredItem<Item> CASTAWAYLVL_2MODEL_4_SPAWN_EGG = REGISTRY.register(
			"castawaylvl_2model_4_spawn_egg",
			() -> new DeferredSpawnEggItem(HostileCivilizationModEntities.CASTAWAYLVL_2MODEL_4, -256, -3355444,
					new Item.Properties()));
	public static final DeferredItem<Item> SCHEME_2 = REGISTRY.register("scheme_2", Scheme2Item::new);
	public static final DeferredItem<Item> CASTAWAYLVL_2MODEL_5_SPAWN_EGG = REGISTRY.register(
			"castawaylvl_2model_5_spawn_egg",
			() -> new DeferredSpawnEggItem(HostileCivilizationModEntities.CASTAWAYLVL_2MODEL_5, -256, -3355444,
					new Item.Properties()));
	public static final DeferredItem<Item> CASTAWAYLVL_2MODEL_6_SPAWN_EGG = REGISTRY.register(
			"castawaylvl_2model_6_spawn_egg",
			() -> new DeferredSpawnEggItem(HostileCivilizationModEntities.CASTAWAYLVL_2MODEL_6, -256, -3355444,
					new Item.Properties()));
	/**
	 * The level 2 leader pairs the black base -16777216 with the yellow -256 as spots. The level 1
	 * leader uses red spots for the same base.
	 */
	public static final DeferredItem<Item> CASTAWAY_LEADER_LVL_2_SPAWN_EGG = REGISTRY.register(
			"castaway_leader_lvl_2_spawn_egg",
			() -> new DeferredSpawnEggItem(HostileCivilizationModEntities.CASTAWAY_LEADER_LVL_2, -16777216, -256,
					new Item.Properties()));
	/**
	 * The four grenade levels are separate items with separate ids rather than one item carrying a
	 * level. Each therefore has its own model and its own translation key, such as
	 * item.hostile_civilization.grenade_lvl_1.
	 */
	public static final DeferredItem<Item> GRENADE_LVL_1 = REGISTRY.register("grenade_lvl_1", GrenadeLVL1Item::new);
	public static final DeferredItem<Item> GRENADE_LVL_2 = REGISTRY.register("grenade_lvl_2", GrenadeLVL2Item::new);
	public static final DeferredItem<Item> CASTAWAYLVL_2MODEL_7_SPAWN_EGG = REGISTRY.register(
			"castawaylvl_2model_7_spawn_egg",
			() -> new DeferredSpawnEggItem(HostileCivilizationModEntities.CASTAWAYLVL_2MODEL_7, -256, -3355444,
					new Item.Properties()));
	public static final DeferredItem<Item> GRENADE_LVL_3 = REGISTRY.register("grenade_lvl_3", GrenadeLVL3Item::new);
	public static final DeferredItem<Item> SCHEME_3 = REGISTRY.register("scheme_3", Scheme3Item::new);
	public static final DeferredItem<Item> CASTAWAYLVL_2MODEL_8_SPAWN_EGG = REGISTRY.register(
			"castawaylvl_2model_8_spawn_egg",
			() -> new DeferredSpawnEggItem(HostileCivilizationModEntities.CASTAWAYLVL_2MODEL_8, -256, -3355444,
					new Item.Properties()));
	public static final DeferredItem<Item> CASTAWAYLVL_2MODEL_9_SPAWN_EGG = REGISTRY.register(
			"castawaylvl_2model_9_spawn_egg",
			() -> new DeferredSpawnEggItem(HostileCivilizationModEntities.CASTAWAYLVL_2MODEL_9, -256, -3355444,
					new Item.Properties()));
	/**
	 * The constructor reference is resolved at compile time, but TrotylItem is not instantiated
	 * until the registry asks for the supplier's value.
	 */
	public static final DeferredItem<Item> TROTYL = REGISTRY.register("trotyl", TrotylItem::new);
	/**
	 * Smasheraus and its friendly and stage 2 variants share -256 and -3407872. Converted,
	 * -3407872 is 0xFFCC0000, a darker red than the castaway spots (0xFFFF0000).
	 */
	public static final DeferredItem<Item> SMASHERAUS_SPAWN_EGG = REGISTRY.register("smasheraus_spawn_egg",
			() -> new DeferredSpawnEggItem(HostileCivilizationModEntities.SMASHERAUS, -256, -3407872,
					new Item.Properties()));
	public static final DeferredItem<Item> TNT_OBSIDIAN_DESTRUCTOR = block(
			HostileCivilizationModBlocks.TNT_OBSIDIAN_DESTRUCTOR);
	/**
	 * -16777012 is 0xFF0000CC, a dark blue base, paired with -1 (white) spots. This is the reverse
	 * of the castaway eggs, which use a white base.
	 */
	public static final DeferredItem<Item> CASTAWAYLVL_3MODEL_1_SPAWN_EGG = REGISTRY.register(
			"castawaylvl_3model_1_spawn_egg",
			() -> new DeferredSpawnEggItem(HostileCivilizationModEntities.CASTAWAYLVL_3MODEL_1, -16777012, -1,
					new Item.Properties()));
	/**
	 * The hostile and friendly variants are registered as separate eggs pointing at separate
	 * entity holders. They share colors, so the item name is the only visible difference.
	 */
	public static final DeferredItem<Item> SMASHERAUS_FRIENDLY_SPAWN_EGG = REGISTRY.register(
			"smasheraus_friendly_spawn_egg",
			() -> new DeferredSpawnEggItem(HostileCivilizationModEntities.SMASHERAUS_FRIENDLY, -256, -3407872,
					new Item.Properties()));
	public static final DeferredItem<Item> SMASHERAUS_STAGE_2_SPAWN_EGG = REGISTRY.register(
			"smasheraus_stage_2_spawn_egg",
			() -> new DeferredSpawnEggItem(HostileCivilizationModEntities.SMASHERAUS_STAGE_2, -256, -3407872,
					new Item.Properties()));
	public static final DeferredItem<Item> SMASHERAUS_STAGE_2_FRIENDLY_SPAWN_EGG = REGISTRY.register(
			"smasheraus_stage_2_friendly_spawn_egg",
			() -> new DeferredSpawnEggItem(HostileCivilizationModEntities.SMASHERAUS_STAGE_2_FRIENDLY, -256, -3407872,
					new Item.Properties()));
	public static final DeferredItem<Item> SCHEME_4 = REGISTRY.register("scheme_4", Scheme4Item::new);
	public static final DeferredItem<Item> SCHEME_5 = REGISTRY.register("scheme_5", Scheme5Item::new);
	public static final DeferredItem<Item> REINFORCED_NETHER_BRICK = block(
			HostileCivilizationModBlocks.REINFORCED_NETHER_BRICK);
	public static final DeferredItem<Item> SCHEME_6 = REGISTRY.register("scheme_6", Scheme6Item::new);
	/**
	 * Each TNTX entry is a block item for its own block holder. Nothing in this class links the
	 * sizes, so adding another means a new block holder and one more block() field.
	 */
	public static final DeferredItem<Item> TNTX_12 = block(HostileCivilizationModBlocks.TNTX_12);
	/**
	 * Fragments 1 to 8 are eight distinct classes and ids. A ninth would need a new class, a new
	 * field and asset files under its id, because nothing here generates them.
	 */
	public static final DeferredItem<Item> SMASHERAUS_FRAGMENT_1 = REGISTRY.register("smasheraus_fragment_1",
			SmasherausFragment1Item::new);
	public static final DeferredItem<Item> SMASHERAUS_FRAGMENT_2 = REGISTRY.register("smasheraus_fragment_2",
			SmasherausFragment2Item::new);
	public static final DeferredItem<Item> SMASHERAUS_FRAGMENT_3 = REGISTRY.register("smasheraus_fragment_3",
			SmasherausFragment3Item::new);
	public static final DeferredItem<Item> SMASHERAUS_FRAGMENT_4 = REGISTRY.register("smasheraus_fragment_4",
			SmasherausFragment4Item::new);
	public static final DeferredItem<Item> SMASHERAUS_FRAGMENT_5 = REGISTRY.register("smasheraus_fragment_5",
			SmasherausFragment5Item::new);
	public static final DeferredItem<Item> SMASHERAUS_FRAGMENT_6 = REGISTRY.register("smasheraus_fragment_6",
			SmasherausFragment6Item::new);
	public static final DeferredItem<Item> SMASHERAUS_FRAGMENT_7 = REGISTRY.register("smasheraus_fragment_7",
			SmasherausFragment7Item::new);
	public static final DeferredItem<Item> SMASHERAUS_FRAGMENT_8 = REGISTRY.register("smasheraus_fragment_8",
			SmasherausFragment8Item::new);
	/**
	 * The item's id matches its block's path, so the item model file has to use the same path as
	 * the block.
	 */
	public static final DeferredItem<Item> TNTX_20 = block(HostileCivilizationModBlocks.TNTX_20);
	public static final DeferredItem<Item> CASTAWAYLVL_3MODEL_2_SPAWN_EGG = REGISTRY.register(
			"castawaylvl_3model_2_spawn_egg",
			() -> new DeferredSpawnEggItem(HostileCivilizationModEntities.CASTAWAYLVL_3MODEL_2, -16777012, -1,
					new Item.Properties()));
	/**
	 * Agnar class A to E eggs all use the black base -16777216 with the red spots -3407872
	 * (0xFFCC0000).
	 */
	public static final DeferredItem<Item> AGNAR_CLASS_A_SPAWN_EGG = REGISTRY.register("agnar_class_a_spawn_egg",
			() -> new DeferredSpawnEggItem(HostileCivilizationModEntities.AGNAR_CLASS_A, -16777216, -3407872,
					new Item.Properties()));
	/**
	 * AGNAR_BOOK and AGNAR_BOOK_TRANSLATED are two independent registry entries with no shared
	 * state here, so each needs its own model and translation.
	 */
	public static final DeferredItem<Item> AGNAR_BOOK = REGISTRY.register("agnar_book", AgnarBookItem::new);
	public static final DeferredItem<Item> AGNAR_BOOK_TRANSLATED = REGISTRY.register("agnar_book_translated",
			AgnarBookTranslatedItem::new);
	public static final DeferredItem<Item> CASTAWAYLVL_3MODEL_3_SPAWN_EGG = REGISTRY.register(
			"castawaylvl_3model_3_spawn_egg",
			() -> new DeferredSpawnEggItem(HostileCivilizationModEntities.CASTAWAYLVL_3MODEL_3, -16777012, -1,
					new Item.Properties()));
	public static final DeferredItem<Item> CASTAWAYLVL_3MODEL_4_SPAWN_EGG = REGISTRY.register(
			"castawaylvl_3model_4_spawn_egg",
			() -> new DeferredSpawnEggItem(HostileCivilizationModEntities.CASTAWAYLVL_3MODEL_4, -16777012, -1,
					new Item.Properties()));
	public static final DeferredItem<Item> TNTX_50 = block(HostileCivilizationModBlocks.TNTX_50);
	/**
	 * Masked eggs use -16711681 (0xFF00FFFF, cyan) as base and -16724992 (0xFF00CC00, green) as
	 * spots.
	 */
	public static final DeferredItem<Item> MASKED_1_SPAWN_EGG = REGISTRY.register("masked_1_spawn_egg",
			() -> new DeferredSpawnEggItem(HostileCivilizationModEntities.MASKED_1, -16711681, -16724992,
					new Item.Properties()));
	public static final DeferredItem<Item> MASKED_2_SPAWN_EGG = REGISTRY.register("masked_2_spawn_egg",
			() -> new DeferredSpawnEggItem(HostileCivilizationModEntities.MASKED_2, -16711681, -16724992,
					new Item.Properties()));
	/**
	 * Like the other constructor-reference entries, the supplier returns a new MolotovItem, but
	 * the registry calls it only once for this id.
	 */
	public static final DeferredItem<Item> MOLOTOV = REGISTRY.register("molotov", MolotovItem::new);
	public static final DeferredItem<Item> MASKED_3_SPAWN_EGG = REGISTRY.register("masked_3_spawn_egg",
			() -> new DeferredSpawnEggItem(HostileCivilizationModEntities.MASKED_3, -16711681, -16724992,
					new Item.Properties()));
	public static final DeferredItem<Item> MASKED_4_SPAWN_EGG = REGISTRY.register("masked_4_spawn_egg",
			() -> new DeferredSpawnEggItem(HostileCivilizationModEntities.MASKED_4, -16711681, -16724992,
					new Item.Properties()));
	public static final DeferredItem<Item> AGNAR_CLASS_B_SPAWN_EGG = REGISTRY.register("agnar_class_b_spawn_egg",
			() -> new DeferredSpawnEggItem(HostileCivilizationModEntities.AGNAR_CLASS_B, -16777216, -3407872,
					new Item.Properties()));
	public static final DeferredItem<Item> AGNAR_CLASS_C_SPAWN_EGG = REGISTRY.register("agnar_class_c_spawn_egg",
			() -> new DeferredSpawnEggItem(HostileCivilizationModEntities.AGNAR_CLASS_C, -16777216, -3407872,
					new Item.Properties()));
	public static final DeferredItem<Item> AGNAR_CLASS_D_SPAWN_EGG = REGISTRY.register("agnar_class_d_spawn_egg",
			() -> new DeferredSpawnEggItem(HostileCivilizationModEntities.AGNAR_CLASS_D, -16777216, -3407872,
					new Item.Properties()));
	public static final DeferredItem<Item> AGNAR_CLASS_E_SPAWN_EGG = REGISTRY.register("agnar_class_e_spawn_egg",
			() -> new DeferredSpawnEggItem(HostileCivilizationModEntities.AGNAR_CLASS_E, -16777216, -3407872,
					new Item.Properties()));
	/**
	 * The level 3 leader pairs the black base with the blue spots -16777012 (0xFF0000CC), which is
	 * the base color of the level 3 castaway eggs.
	 */
	public static final DeferredItem<Item> CASTAWAY_LEADER_LVL_3_SPAWN_EGG = REGISTRY.register(
			"castaway_leader_lvl_3_spawn_egg",
			() -> new DeferredSpawnEggItem(HostileCivilizationModEntities.CASTAWAY_LEADER_LVL_3, -16777216, -16777012,
					new Item.Properties()));
	/**
	 * CODE_2 and SAFE_2 sit next to each other, but nothing in this class connects them. Each is
	 * its own entry with its own id.
	 */
	public static final DeferredItem<Item> CODE_2 = REGISTRY.register("code_2", Code2Item::new);
	public static final DeferredItem<Item> SAFE_2 = block(HostileCivilizationModBlocks.SAFE_2);
	public static final DeferredItem<Item> CASTAWAYLVL_3MODEL_5_SPAWN_EGG = REGISTRY.register(
			"castawaylvl_3model_5_spawn_egg",
			() -> new DeferredSpawnEggItem(HostileCivilizationModEntities.CASTAWAYLVL_3MODEL_5, -16777012, -1,
					new Item.Properties()));
	/**
	 * Converted, -6737152 is 0xFF993300 (a brown base) and -16711936 is 0xFF00FF00 (green spots).
	 */
	public static final DeferredItem<Item> KIDNAPPED_VILLAGER_SPAWN_EGG = REGISTRY.register(
			"kidnapped_villager_spawn_egg",
			() -> new DeferredSpawnEggItem(HostileCivilizationModEntities.KIDNAPPED_VILLAGER, -6737152, -16711936,
					new Item.Properties()));
	public static final DeferredItem<Item> COIN_BLOCK = block(HostileCivilizationModBlocks.COIN_BLOCK);
	public static final DeferredItem<Item> CHANGE_SETTINGS = REGISTRY.register("change_settings",
			ChangeSettingsItem::new);
	public static final DeferredItem<Item> SCHEME_7 = REGISTRY.register("scheme_7", Scheme7Item::new);
	/**
	 * This field sits far below grenade levels 1 to 3. Position in the class only decides the
	 * order in which DeferredRegister hands entries to the registry, not any relation between the
	 * grenade items.
	 */
	public static final DeferredItem<Item> GRENADE_LVL_4 = REGISTRY.register("grenade_lvl_4", GrenadeLVL4Item::new);
	public static final DeferredItem<Item> REINFORCED_OMEGA_COBBLESTONE = block(
			HostileCivilizationModBlocks.REINFORCED_OMEGA_COBBLESTONE);
	/**
	 * A single-argument block() call like the other TNTX entries, with default stack size and
	 * rarity.
	 */
	public static final DeferredItem<Item> TNTX_100 = block(HostileCivilizationModBlocks.TNTX_100);
	public static final DeferredItem<Item> CASTAWAYLVL_3_MODEL_6_SPAWN_EGG = REGISTRY.register(
			"castawaylvl_3_model_6_spawn_egg",
			() -> new DeferredSpawnEggItem(HostileCivilizationModEntities.CASTAWAYLVL_3_MODEL_6, -16777012, -1,
					new Item.Properties()));
	public static final DeferredItem<Item> BEDROCK_DESTRUCTOR = REGISTRY.register("bedrock_destructor",
			BedrockDestructorItem::new);
	public static final DeferredItem<Item> CASTAWAYLVL_3MODEL_7_SPAWN_EGG = REGISTRY.register(
			"castawaylvl_3model_7_spawn_egg",
			() -> new DeferredSpawnEggItem(HostileCivilizationModEntities.CASTAWAYLVL_3MODEL_7, -16777012, -1,
					new Item.Properties()));
	public static final DeferredItem<Item> END_SHOP_AMULET = REGISTRY.register("end_shop_amulet",
			EndShopAmuletItem::new);
	public static final DeferredItem<Item> SCHEME_8 = REGISTRY.register("scheme_8", Scheme8Item::new);
	/**
	 * The base -256 is the same yellow used by the level 2 castaways; the spots -6711040 convert
	 * to 0xFF999900.
	 */
	public static final DeferredItem<Item> ATOMIC_BOMB_SPAWN_EGG = REGISTRY.register("atomic_bomb_spawn_egg",
			() -> new DeferredSpawnEggItem(HostileCivilizationModEntities.ATOMIC_BOMB, -256, -6711040,
					new Item.Properties()));
	public static final DeferredItem<Item> CLEAR_POTION = REGISTRY.register("clear_potion", ClearPotionItem::new);
	/**
	 * The Raideraus eggs pair the yellow base -256 with the blue spots -16777012 (0xFF0000CC).
	 */
	public static final DeferredItem<Item> RAIDERAUS_SPAWN_EGG = REGISTRY.register("raideraus_spawn_egg",
			() -> new DeferredSpawnEggItem(HostileCivilizationModEntities.RAIDERAUS, -256, -16777012,
					new Item.Properties()));
	public static final DeferredItem<Item> RAIDERAUS_FRIENDLY_SPAWN_EGG = REGISTRY.register(
			"raideraus_friendly_spawn_egg",
			() -> new DeferredSpawnEggItem(HostileCivilizationModEntities.RAIDERAUS_FRIENDLY, -256, -16777012,
					new Item.Properties()));
	/**
	 * The id is spelled riaderaus_stage_2_friendly_spawn_egg, unlike the raideraus ids around it.
	 * Asset files and any lookup by string must use this exact spelling.
	 */
	public static final DeferredItem<Item> RIADERAUS_STAGE_2_FRIENDLY_SPAWN_EGG = REGISTRY.register(
			"riaderaus_stage_2_friendly_spawn_egg",
			() -> new DeferredSpawnEggItem(HostileCivilizationModEntities.RIADERAUS_STAGE_2_FRIENDLY, -256, -16777012,
					new Item.Properties()));
	/**
	 * Raideraus fragments 1 to 6 follow the same pattern as the Smasheraus fragments: one class
	 * and one id per fragment.
	 */
	public static final DeferredItem<Item> RAIDERAUS_FRAGMENT_1 = REGISTRY.register("raideraus_fragment_1",
			RaiderausFragment1Item::new);
	public static final DeferredItem<Item> RAIDERAUS_FRAGMENT_2 = REGISTRY.register("raideraus_fragment_2",
			RaiderausFragment2Item::new);
	public static final DeferredItem<Item> RAIDERAUS_FRAGMENT_3 = REGISTRY.register("raideraus_fragment_3",
			RaiderausFragment3Item::new);
	public static final DeferredItem<Item> RAIDERAUS_FRAGMENT_4 = REGISTRY.register("raideraus_fragment_4",
			RaiderausFragment4Item::new);
	public static final DeferredItem<Item> RAIDERAUS_FRAGMENT_5 = REGISTRY.register("raideraus_fragment_5",
			RaiderausFragment5Item::new);
	public static final DeferredItem<Item> RAIDERAUS_FRAGMENT_6 = REGISTRY.register("raideraus_fragment_6",
			RaiderausFragment6Item::new);
	/**
	 * TRAP_LEAVES and TRAP_LEAVESS wrap two distinct block holders, and their item ids come from
	 * each block's path. They stay distinct only while the block ids do; a repeated path would
	 * make block() register the same item id twice, and DeferredRegister would throw
	 * IllegalArgumentException.
	 */
	public static final DeferredItem<Item> TRAP_LEAVES = block(HostileCivilizationModBlocks.TRAP_LEAVES);
	public static final DeferredItem<Item> TRAP_LEAVESS = block(HostileCivilizationModBlocks.TRAP_LEAVESS);
	public static final DeferredItem<Item> MASKED_6_SPAWN_EGG = REGISTRY.register("masked_6_spawn_egg",
			() -> new DeferredSpawnEggItem(HostileCivilizationModEntities.MASKED_6, -16711681, -16724992,
					new Item.Properties()));
	public static final DeferredItem<Item> MACHETE = REGISTRY.register("machete", MacheteItem::new);
	/**
	 * LAND_MINE and LAND_MINEE follow the same rule as the trap leaves: two block holders, two
	 * items, and ids taken from their block paths.
	 */
	public static final DeferredItem<Item> LAND_MINE = block(HostileCivilizationModBlocks.LAND_MINE);
	public static final DeferredItem<Item> LAND_MINEE = block(HostileCivilizationModBlocks.LAND_MINEE);
	public static final DeferredItem<Item> FLASHBANG = REGISTRY.register("flashbang", FlashbangItem::new);
	public static final DeferredItem<Item> MASKED_7_SPAWN_EGG = REGISTRY.register("masked_7_spawn_egg",
			() -> new DeferredSpawnEggItem(HostileCivilizationModEntities.MASKED_7, -16711681, -16724992,
					new Item.Properties()));
	public static final DeferredItem<Item> TRADEBLOCK = block(HostileCivilizationModBlocks.TRADEBLOCK);
	/**
	 * Burrower eggs use -16738048 (0xFF009900, green) as base and -13108 (0xFFFFCCCC, pale pink)
	 * as spots.
	 */
	public static final DeferredItem<Item> BURROWER_1_SPAWN_EGG = REGISTRY.register("burrower_1_spawn_egg",
			() -> new DeferredSpawnEggItem(HostileCivilizationModEntities.BURROWER_1, -16738048, -13108,
					new Item.Properties()));
	public static final DeferredItem<Item> BURROWER_2_SPAWN_EGG = REGISTRY.register("burrower_2_spawn_egg",
			() -> new DeferredSpawnEggItem(HostileCivilizationModEntities.BURROWER_2, -16738048, -13108,
					new Item.Properties()));
	public static final DeferredItem<Item> BURROWER_3_SPAWN_EGG = REGISTRY.register("burrower_3_spawn_egg",
			() -> new DeferredSpawnEggItem(HostileCivilizationModEntities.BURROWER_3, -16738048, -13108,
					new Item.Properties()));
	public static final DeferredItem<Item> BURROWER_4_SPAWN_EGG = REGISTRY.register("burrower_4_spawn_egg",
			() -> new DeferredSpawnEggItem(HostileCivilizationModEntities.BURROWER_4, -16738048, -13108,
					new Item.Properties()));
	/**
	 * The material, its five tools and its storage block are separate entries below. Nothing in
	 * this class ties them together, so each needs its own model and translation under its own id.
	 */
	public static final DeferredItem<Item> MOSSARITE = REGISTRY.register("mossarite", MossariteItem::new);
	public static final DeferredItem<Item> SLAMMER_SPAWN_EGG = REGISTRY.register("slammer_spawn_egg",
			() -> new DeferredSpawnEggItem(HostileCivilizationModEntities.SLAMMER, -6710887, -3355648,
					new Item.Properties()));
	public static final DeferredItem<Item> SAFE_3 = block(HostileCivilizationModBlocks.SAFE_3);
	public static final DeferredItem<Item> CODE_3 = REGISTRY.register("code_3", Code3Item::new);
	public static final DeferredItem<Item> RAPPO_1 = REGISTRY.register("rappo_1", Rappo1Item::new);
	public static final DeferredItem<Item> RAPPO_1_TRANSLATED = REGISTRY.register("rappo_1_translated",
			Rappo1TranslatedItem::new);
	public static final DeferredItem<Item> RAPPO_2 = REGISTRY.register("rappo_2", Rappo2Item::new);
	public static final DeferredItem<Item> RAPPO_2_TRANSLATED = REGISTRY.register("rappo_2_translated",
			Rappo2TranslatedItem::new);
	public static final DeferredItem<Item> MOSSARITE_SWORD = REGISTRY.register("mossarite_sword",
			MossariteSwordItem::new);
	public static final DeferredItem<Item> MOSSARITE_PICKAXE = REGISTRY.register("mossarite_pickaxe",
			MossaritePickaxeItem::new);
	public static final DeferredItem<Item> MOSSARITE_AXE = REGISTRY.register("mossarite_axe", MossariteAxeItem::new);
	public static final DeferredItem<Item> MOSSARITE_SHOVEL = REGISTRY.register("mossarite_shovel",
			MossariteShovelItem::new);
	public static final DeferredItem<Item> MOSSARITE_HOE = REGISTRY.register("mossarite_hoe", MossariteHoeItem::new);
	public static final DeferredItem<Item> MOSSARITE_BLOCK = block(HostileCivilizationModBlocks.MOSSARITE_BLOCK);
	public static final DeferredItem<Item> RADAR = REGISTRY.register("radar", RadarItem::new);
	public static final DeferredItem<Item> MASKED_8_SPAWN_EGG = REGISTRY.register("masked_8_spawn_egg",
			() -> new DeferredSpawnEggItem(HostileCivilizationModEntities.MASKED_8, -16711681, -16724992,
					new Item.Properties()));
	/**
	 * -10066330 converts to 0xFF666666, a mid grey. The stage 2 egg further down reuses the same
	 * pair.
	 */
	public static final DeferredItem<Item> DROMMER_SPAWN_EGG = REGISTRY.register("drommer_spawn_egg",
			() -> new DeferredSpawnEggItem(HostileCivilizationModEntities.DROMMER, -10066330, -3407872,
					new Item.Properties()));
	public static final DeferredItem<Item> CHESTS_OF_SECRETS_GAME = REGISTRY.register("chests_of_secrets_game",
			ChestsOfSecretsGameItem::new);
	public static final DeferredItem<Item> HEART_BLOCK = block(HostileCivilizationModBlocks.HEART_BLOCK);
	public static final DeferredItem<Item> BURROWER_5_SPAWN_EGG = REGISTRY.register("burrower_5_spawn_egg",
			() -> new DeferredSpawnEggItem(HostileCivilizationModEntities.BURROWER_5, -16738048, -13108,
					new Item.Properties()));
	public static final DeferredItem<Item> BOLA = REGISTRY.register("bola", BolaItem::new);
	public static final DeferredItem<Item> BURROWER_6_SPAWN_EGG = REGISTRY.register("burrower_6_spawn_egg",
			() -> new DeferredSpawnEggItem(HostileCivilizationModEntities.BURROWER_6, -16738048, -13108,
					new Item.Properties()));
	public static final DeferredItem<Item> BURROWDICTIONARY = REGISTRY.register("burrowdictionary",
			BurrowdictionaryItem::new);
	public static final DeferredItem<Item> IRON_GOLEM_UPGRADE = block(HostileCivilizationModBlocks.IRON_GOLEM_UPGRADE);
	/**
	 * One of the two block items given Rarity.EPIC through the two-argument block(); DAELERYX_ORE
	 * is the other. Epic rarity changes the color of the item name in tooltips. The Properties
	 * object is created here at class load and captured by the helper's lambda.
	 */
	public static final DeferredItem<Item> MASKED_CASE = block(HostileCivilizationModBlocks.MASKED_CASE,
			new Item.Properties().rarity(Rarity.EPIC));
	public static final DeferredItem<Item> DROMMER_STAGE_2_SPAWN_EGG = REGISTRY.register(
			"drommer_stage_2_spawn_egg",
			() -> new DeferredSpawnEggItem(HostileCivilizationModEntities.DROMMER_STAGE_2, -10066330, -3407872,
					new Item.Properties()));
	public static final DeferredItem<Item> CASTAWAYLVL_2MODEL_10_SPAWN_EGG = REGISTRY.register(
			"castawaylvl_2model_10_spawn_egg",
			() -> new DeferredSpawnEggItem(HostileCivilizationModEntities.CASTAWAYLVL_2MODEL_10, -256, -3355444,
					new Item.Properties()));
	/**
	 * Gunneraus pairs the grey -6710887 (0xFF999999) with the light grey -3355444 (0xFFCCCCCC).
	 */
	public static final DeferredItem<Item> GUNNERAUS_SPAWN_EGG = REGISTRY.register("gunneraus_spawn_egg",
			() -> new DeferredSpawnEggItem(HostileCivilizationModEntities.GUNNERAUS, -6710887, -3355444,
					new Item.Properties()));
	public static final DeferredItem<Item> CASTAWAYLVL_2MODEL_11_SPAWN_EGG = REGISTRY.register(
			"castawaylvl_2model_11_spawn_egg",
			() -> new DeferredSpawnEggItem(HostileCivilizationModEntities.CASTAWAYLVL_2MODEL_11, -256, -3355444,
					new Item.Properties()));
	public static final DeferredItem<Item> CASTAWAYLVL_2MODEL_12_SPAWN_EGG = REGISTRY.register(
			"castawaylvl_2model_12_spawn_egg",
			() -> new DeferredSpawnEggItem(HostileCivilizationModEntities.CASTAWAYLVL_2MODEL_12, -256, -3355444,
					new Item.Properties()));
	/**
	 * A plain item entry; its id coin_booster is independent of the COIN item's id.
	 */
	public static final DeferredItem<Item> COIN_BOOSTER = REGISTRY.register("coin_booster", CoinBoosterItem::new);
	public static final DeferredItem<Item> VARIARCH_SPAWN_EGG = REGISTRY.register("variarch_spawn_egg",
			() -> new DeferredSpawnEggItem(HostileCivilizationModEntities.VARIARCH, -16724992, -13395712,
					new Item.Properties()));
	public static final DeferredItem<Item> BURROWER_7_SPAWN_EGG = REGISTRY.register("burrower_7_spawn_egg",
			() -> new DeferredSpawnEggItem(HostileCivilizationModEntities.BURROWER_7, -16738048, -13108,
					new Item.Properties()));
	public static final DeferredItem<Item> IRRAGNATE = REGISTRY.register("irragnate", IrragnateItem::new);
	public static final DeferredItem<Item> IRRAGNATE_BLOCK = block(HostileCivilizationModBlocks.IRRAGNATE_BLOCK);
	/**
	 * Each armor slot comes from a nested class of IrragnateArmorItem, and each constructor
	 * reference must match a no-argument constructor of that nested class. The four slots are
	 * registered as four separate ids.
	 */
	public static final DeferredItem<Item> IRRAGNATE_ARMOR_HELMET = REGISTRY.register("irragnate_armor_helmet",
			IrragnateArmorItem.Helmet::new);
	public static final DeferredItem<Item> IRRAGNATE_ARMOR_CHESTPLATE = REGISTRY.register(
			"irragnate_armor_chestplate", IrragnateArmorItem.Chestplate::new);
	public static final DeferredItem<Item> IRRAGNATE_ARMOR_LEGGINGS = REGISTRY.register("irragnate_armor_leggings",
			IrragnateArmorItem.Leggings::new);
	public static final DeferredItem<Item> IRRAGNATE_ARMOR_BOOTS = REGISTRY.register("irragnate_armor_boots",
			IrragnateArmorItem.Boots::new);
	/**
	 * -39373 is 0xFFFF6633 and -39322 is 0xFFFF6666. They differ only by 51 in the blue channel,
	 * so base and spots look almost the same.
	 */
	public static final DeferredItem<Item> HARKO_SPAWN_EGG = REGISTRY.register("harko_spawn_egg",
			() -> new DeferredSpawnEggItem(HostileCivilizationModEntities.HARKO, -39373, -39322, new Item.Properties()));
	public static final DeferredItem<Item> ALLIANCE_PACT = REGISTRY.register("alliance_pact", AlliancePactItem::new);
	public static final DeferredItem<Item> ALLIANCE_SHOP = REGISTRY.register("alliance_shop", AllianceShopItem::new);
	public static final DeferredItem<Item> AREXOR_SPAWN_EGG = REGISTRY.register("arexor_spawn_egg",
			() -> new DeferredSpawnEggItem(HostileCivilizationModEntities.AREXOR, -10066330, -16738048,
					new Item.Properties()));
	/**
	 * Converted, -16724992 is 0xFF00CC00 and -16751104 is 0xFF006600, so the base is a lighter
	 * green than the spots.
	 */
	public static final DeferredItem<Item> TANK_PAZERK_1_SPAWN_EGG = REGISTRY.register("tank_pazerk_1_spawn_egg",
			() -> new DeferredSpawnEggItem(HostileCivilizationModEntities.TANK_PAZERK_1, -16724992, -16751104,
					new Item.Properties()));
	public static final DeferredItem<Item> BAZOOKA = REGISTRY.register("bazooka", BazookaItem::new);
	public static final DeferredItem<Item> ALLIES_BALL = REGISTRY.register("allies_ball", AlliesBallItem::new);
	public static final DeferredItem<Item> OVERSEER_HARPOON = REGISTRY.register("overseer_harpoon",
			OverseerHarpoonItem::new);
	public static final DeferredItem<Item> CONTAINER_SPAWN_EGG = REGISTRY.register("container_spawn_egg",
			() -> new DeferredSpawnEggItem(HostileCivilizationModEntities.CONTAINER, -65536, -3407872,
					new Item.Properties()));
	public static final DeferredItem<Item> CONSTRUCT_OVERSEER_SPAWN_EGG = REGISTRY.register(
			"construct_overseer_spawn_egg",
			() -> new DeferredSpawnEggItem(HostileCivilizationModEntities.CONSTRUCT_OVERSEER, -6710887, -6750208,
					new Item.Properties()));
	public static final DeferredItem<Item> TANK_TRANSFORMATION = REGISTRY.register("tank_transformation",
			TankTransformationItem::new);
	/**
	 * Tank Pazerk stage 2 and its friendly egg share -16724788 (0xFF00CCCC) and -16737895
	 * (0xFF009999).
	 */
	public static final DeferredItem<Item> TANK_PAZERK_2_SPAWN_EGG = REGISTRY.register("tank_pazerk_2_spawn_egg",
			() -> new DeferredSpawnEggItem(HostileCivilizationModEntities.TANK_PAZERK_2, -16724788, -16737895,
					new Item.Properties()));
	public static final DeferredItem<Item> TANK_PAZERK_2_FRIENDLY_SPAWN_EGG = REGISTRY.register(
			"tank_pazerk_2_friendly_spawn_egg",
			() -> new DeferredSpawnEggItem(HostileCivilizationModEntities.TANK_PAZERK_2_FRIENDLY, -16724788, -16737895,
					new Item.Properties()));
	/**
	 * A block item with default properties; its id is whatever path the ALLYS_UPGRADE block holder
	 * carries.
	 */
	public static final DeferredItem<Item> ALLYS_UPGRADE = block(HostileCivilizationModBlocks.ALLYS_UPGRADE);
	public static final DeferredItem<Item> SPACE_B_43DIMENSION = REGISTRY.register("space_b_43dimension",
			SpaceB43dimensionItem::new);
	public static final DeferredItem<Item> COBBLESTONECR_2 = block(HostileCivilizationModBlocks.COBBLESTONECR_2);
	/**
	 * Mutated villager eggs 1 to 4 share -65434 (0xFFFF0066) as base and -13395712 (0xFF339900) as
	 * spots.
	 */
	public static final DeferredItem<Item> MUTATED_VILLAGER_1_SPAWN_EGG = REGISTRY.register(
			"mutated_villager_1_spawn_egg",
			() -> new DeferredSpawnEggItem(HostileCivilizationModEntities.MUTATED_VILLAGER_1, -65434, -13395712,
					new Item.Properties()));
	public static final DeferredItem<Item> MUTATED_VILLAGER_2_SPAWN_EGG = REGISTRY.register(
			"mutated_villager_2_spawn_egg",
			() -> new DeferredSpawnEggItem(HostileCivilizationModEntities.MUTATED_VILLAGER_2, -65434, -13395712,
					new Item.Properties()));
	public static final DeferredItem<Item> MUTATED_VILLAGER_3_SPAWN_EGG = REGISTRY.register(
			"mutated_villager_3_spawn_egg",
			() -> new DeferredSpawnEggItem(HostileCivilizationModEntities.MUTATED_VILLAGER_3, -65434, -13395712,
					new Item.Properties()));
	public static final DeferredItem<Item> MUTATED_VILLAGER_4_SPAWN_EGG = REGISTRY.register(
			"mutated_villager_4_spawn_egg",
			() -> new DeferredSpawnEggItem(HostileCivilizationModEntities.MUTATED_VILLAGER_4, -65434, -13395712,
					new Item.Properties()));
	/**
	 * The class is named EXCISORItem, but the id must be lowercase because ResourceLocation would
	 * reject "EXCISOR".
	 */
	public static final DeferredItem<Item> EXCISOR = REGISTRY.register("excisor", EXCISORItem::new);
	public static final DeferredItem<Item> PURCQUARE = REGISTRY.register("purcquare", PurcquareItem::new);
	public static final DeferredItem<Item> CARQERASLER = REGISTRY.register("carqerasler", CarqeraslerItem::new);
	public static final DeferredItem<Item> TRACVEREZ = REGISTRY.register("tracverez", TracverezItem::new);
	public static final DeferredItem<Item> TOXARIS = REGISTRY.register("toxaris", TOXARISItem::new);
	/**
	 * RAPPO_3 and RAPPO_3_TRANSLATED follow the same untranslated and translated pairing as the
	 * earlier rappo entries. The two are separate ids with no link in this class.
	 */
	public static final DeferredItem<Item> RAPPO_3 = REGISTRY.register("rappo_3", Rappo3Item::new);
	public static final DeferredItem<Item> RAPPO_3_TRANSLATED = REGISTRY.register("rappo_3_translated",
			Rappo3TranslatedItem::new);
	/**
	 * Stage 2 reuses Harko's near-identical color pair, so the two eggs differ only by name.
	 */
	public static final DeferredItem<Item> HARKO_STAGE_2_SPAWN_EGG = REGISTRY.register("harko_stage_2_spawn_egg",
			() -> new DeferredSpawnEggItem(HostileCivilizationModEntities.HARKO_STAGE_2, -39373, -39322,
					new Item.Properties()));
	public static final DeferredItem<Item> MUTANT_VILLAGER_SHIELD_BLOCK = block(
			HostileCivilizationModBlocks.MUTANT_VILLAGER_SHIELD_BLOCK);
	public static final DeferredItem<Item> CALDERAX_SPAWN_EGG = REGISTRY.register("calderax_spawn_egg",
			() -> new DeferredSpawnEggItem(HostileCivilizationModEntities.CALDERAX, -3355444, -10066330,
					new Item.Properties()));
	public static final DeferredItem<Item> COLD_WATER = REGISTRY.register("cold_water", ColdWaterItem::new);
	public static final DeferredItem<Item> REINFORCED_DIRT = block(HostileCivilizationModBlocks.REINFORCED_DIRT);
	/**
	 * Only the Helmet nested class of MaskedMaskItem is registered here, so this gives a single
	 * item with the id masked_mask_helmet.
	 */
	public static final DeferredItem<Item> MASKED_MASK_HELMET = REGISTRY.register("masked_mask_helmet",
			MaskedMaskItem.Helmet::new);
	public static final DeferredItem<Item> DAELERYX = REGISTRY.register("daeleryx", DaeleryxItem::new);
	/**
	 * The second Rarity.EPIC block item. Its own Item.Properties instance is passed in, so
	 * changing it does not touch MASKED_CASE.
	 */
	public static final DeferredItem<Item> DAELERYX_ORE = block(HostileCivilizationModBlocks.DAELERYX_ORE,
			new Item.Properties().rarity(Rarity.EPIC));
	public static final DeferredItem<Item> RAPPO_BURROWERS = REGISTRY.register("rappo_burrowers",
			RappoBurrowersItem::new);
	public static final DeferredItem<Item> RAPPO_BURROWERS_TRANSLATED = REGISTRY.register(
			"rappo_burrowers_translated", RappoBurrowersTranslatedItem::new);
	/**
	 * -13421773 converts to 0xFF333333 (dark grey) and -10092442 to 0xFF660066 (purple).
	 */
	public static final DeferredItem<Item> DAXERAS_SPAWN_EGG = REGISTRY.register("daxeras_spawn_egg",
			() -> new DeferredSpawnEggItem(HostileCivilizationModEntities.DAXERAS, -13421773, -10092442,
					new Item.Properties()));
	/** The friendly mecha's egg, the id MechaGiganotosaurusEntity gives its killer as a reward. */
	public static final DeferredItem<Item> MECHA_GIGANOTOSAURUS_FRIENDLY_SPAWN_EGG = REGISTRY.register("mecha_giganotosaurus_friendly_spawn_egg",
			() -> new DeferredSpawnEggItem(HostileCivilizationModEntities.MECHA_GIGANOTOSAURUS_FRIENDLY, -10066330, -3407872,
					new Item.Properties()));
	/**
	 * The last entries in the class, so they are the last ones queued. Appending new fields here
	 * leaves the earlier ids and their order unchanged.
	 */
	public static final DeferredItem<Item> RUNE_A = REGISTRY.register("rune_a", RuneAItem::new);
	public static final DeferredItem<Item> RUNE_B = REGISTRY.register("rune_b", RuneBItem::new);
	public static final DeferredItem<Item> RUNE_C = REGISTRY.register("rune_c", RuneCItem::new);

	/**
	 * Shorthand for block items with default properties. It delegates to the two-argument form
	 * with a new Item.Properties on each call, so no two block items share a Properties instance.
	 */
	private static DeferredItem<Item> block(DeferredHolder<Block, Block> block) {
		return block(block, new Item.Properties());
	}

	/**
	 * Registers a BlockItem whose id path is the block holder's path and whose namespace is
	 * REGISTRY's. Example: a holder whose id path is heart_block produces the item
	 * hostile_civilization:heart_block. getId() is read at once, during class loading, which works
	 * because a DeferredHolder knows its key before it is bound. Passing the same holder twice
	 * would repeat the id and make register throw IllegalArgumentException.
	 */
	private static DeferredItem<Item> block(DeferredHolder<Block, Block> block, Item.Properties properties) {
		// block.get() and properties are used only inside the supplier, which the registry calls
		// once for this id. So the block is resolved after the block registry has bound it, and
		// the captured Properties ends up in exactly one BlockItem.
		return REGISTRY.register(block.getId().getPath(), () -> new BlockItem(block.get(), properties));
	}
}
