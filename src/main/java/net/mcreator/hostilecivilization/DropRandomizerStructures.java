/*
 * Replaces the contents of chests and barrels inside this mod's generated structures the first
 * time a player right-clicks them on the server, and gives special combat effects to two crafted
 * artifact items. The right-click handler finds the structure covering the clicked block and
 * collects both halves of a double chest. It unpacks any pending vanilla loot table, and then
 * randomizeContainer clears the slots and refills them through a chain of loot builders chosen by
 * the structure's tier and theme. Per-level saved data records the randomized positions so a
 * container is rerolled at most once. The damage handler reduces damage while the Aegis shield is
 * raised, and adds bonus damage plus lightning to the first hit of a thrown Zeus Trident.
 */
package net.mcreator.hostilecivilization;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

import net.mcreator.hostilecivilization.config.MobConfigHandler;
import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Container;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.ThrownTrident;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.SpawnEggItem;
import net.minecraft.world.item.alchemy.PotionContents;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.item.component.ItemLore;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.block.BarrelBlock;
import net.minecraft.world.level.block.ChestBlock;
import net.minecraft.world.level.block.entity.BarrelBlockEntity;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraft.world.level.block.entity.RandomizableContainerBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.ChestType;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.StructureStart;
import net.minecraft.world.level.saveddata.SavedData;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;

/**
 * Registered on the mod event bus, so only mod lifecycle events such as common setup reach the
 * handler below; game events are handled by the nested subscriber class.
 */
@EventBusSubscriber(modid = "hostile_civilization", bus = EventBusSubscriber.Bus.MOD)
public class DropRandomizerStructures {
   /**
    * Namespace of this mod; the same text appears as a literal in the namespace checks and
    * subscriber annotations throughout the class.
    */
   private static final String MOD_ID = "hostile_civilization";
   /**
    * Name of the saved-data entry holding randomized container positions; ProcessedChestData.get
    * passes the same text as a literal.
    */
   private static final String DATA_NAME = "hostile_civilization_randomized_structure_chests";
   /**
    * Custom-data key holding an artifact's id; markArtifact writes it and hasArtifact reads it,
    * both using the same literal text.
    */
   private static final String ARTIFACT_TAG = "HostileCivilizationArtifact";
   /**
    * Persistent-data flag on a thrown trident that caches a positive Zeus check, written and read
    * by isZeusTrident.
    */
   private static final String ZEUS_PROJECTILE_TAG = "HostileCivilizationZeusProjectile";
   /**
    * Persistent-data flag on a thrown trident recording that its bonus damage and lightning were
    * already applied.
    */
   private static final String ZEUS_HIT_TAG = "HostileCivilizationZeusHit";
   /**
    * How many rolls createDistinctRegularLoot makes while looking for an item id not yet placed in
    * the current container.
    */
   private static final int DISTINCT_LOOT_ATTEMPTS = 12;
   /**
    * Paths of this mod's own items that randomizeContainer may clear; any other item in the mod's
    * namespace keeps its slot.
    */
   private static final Set<String> REPLACEABLE_HOSTILE_ITEMS = Set.of("grenade_lvl_1", "grenade_lvl_2", "grenade_lvl_3", "grenade_lvl_4", "molotov");
   /**
    * Pool of items registered by other mods, filled once by buildExternalItemPool and sampled by
    * createExternalModLoot.
    */
   private static final List<Item> EXTERNAL_MOD_ITEMS = new ArrayList<>();
   /**
    * Becomes true at the start of the first scan, so the item registry is scanned at most once
    * even when the scan finds nothing.
    */
   private static boolean externalItemsBuilt;

   /**
    * Runs during common setup on the mod bus; the class keeps no instance state, since all of its
    * fields and methods are static.
    */
   @SubscribeEvent
   public static void init(FMLCommonSetupEvent event) {
      new DropRandomizerStructures();
   }

   /**
    * Walks every registered structure in this mod's namespace and returns the id of the first one
    * with a piece covering pos, in registry iteration order. Returns null when pos lies outside
    * all of them, and the caller then leaves the container alone.
    */
   private static ResourceLocation findHostileCivilizationStructure(ServerLevel level, BlockPos pos) {
      Registry<Structure> structures = level.registryAccess().registryOrThrow(Registries.STRUCTURE);

      for (Map.Entry<ResourceKey<Structure>, Structure> entry : structures.entrySet()) {
         ResourceLocation id = entry.getKey().location();
         if ("hostile_civilization".equals(id.getNamespace())) {
            // A start counts only when it is non-null and valid; the validity test rejects the
            // empty start that comes back when no piece of this structure contains pos.
            StructureStart start = level.structureManager().getStructureWithPieceAt(pos, entry.getValue());
            if (start != null && start.isValid()) {
               return id;
            }
         }
      }

      return null;
   }

   /**
    * Returns the clicked position first and, for one half of a double chest, also the position of
    * the other half. Both halves must be checked and recorded together, or opening the second half
    * later would reroll a container that is already randomized.
    */
   private static List<BlockPos> getContainerPositions(ServerLevel level, BlockPos pos, BlockState state) {
      List<BlockPos> positions = new ArrayList<>();
      positions.add(pos.immutable());
      // Single chests and barrels skip this block, so they yield a list with just one position.
      if (state.getBlock() instanceof ChestBlock && state.hasProperty(ChestBlock.TYPE) && state.getValue(ChestBlock.TYPE) != ChestType.SINGLE) {
         BlockPos connectedPos = pos.relative(ChestBlock.getConnectedDirection(state));
         BlockState connectedState = level.getBlockState(connectedPos);
         // The neighbour is added only when it is the same chest block, so a mismatched block next
         // to the chest is never treated as its partner.
         if (connectedState.getBlock() == state.getBlock()) {
            positions.add(connectedPos.immutable());
         }
      }

      return positions;
   }

   /**
    * For chests, the vanilla helper returns the combined container, so a double chest exposes all
    * 54 slots through one Container. Barrels use their block entity directly; any other block
    * yields null, which the caller treats as a signal to stop.
    */
   private static Container getContainer(ServerLevel level, BlockPos pos, BlockState state) {
      if (state.getBlock() instanceof ChestBlock chestBlock) {
         return ChestBlock.getContainer(chestBlock, state, level, pos, true);
      } else {
         BlockEntity blockEntity = level.getBlockEntity(pos);
         return state.getBlock() instanceof BarrelBlock && blockEntity instanceof Container container ? container : null;
      }
   }

   /**
    * Forces each position's pending loot table to generate its items now. The clearing pass then
    * removes them, while protected items from this mod keep their slots. Without this step, a
    * table still pending would be rolled when the chest is next opened and mixed into the new
    * contents.
    */
   private static void unpackExistingLoot(ServerLevel level, List<BlockPos> positions, Player player) {
      for (BlockPos pos : positions) {
         BlockEntity blockEntity = level.getBlockEntity(pos);
         if (blockEntity instanceof RandomizableContainerBlockEntity randomizable) {
            randomizable.unpackLootTable(player);
         }
      }
   }

   /**
    * Clears every slot except protected mod items, then fills the freed slots with regular rolls,
    * an optional rare item and an optional artifact. Roll count is 6 + 2*tier + nextInt(4 +
    * 2*tier), plus 4 for large containers. For example, tier 1 gives 8 to 13 rolls, and tier 3
    * gives 12 to 21. A tier 2 double chest gives 10 to 17, then 14 to 21 after the bonus.
    */
   private static void randomizeContainer(Container container, ResourceLocation structureId, ServerLevel level) {
      // Indices freed by the clearing pass; each placement removes the index it uses, so no slot
      // receives two items.
      List<Integer> availableSlots = new ArrayList<>();
      // Item ids already placed in this container, shared across all regular rolls so that the
      // same item is rarely repeated.
      Set<ResourceLocation> selectedLoot = new HashSet<>();
      RandomSource random = level.random;
      RegistryAccess registries = level.registryAccess();

      // Clear everything except this mod's own items, which keep their slots
      for(int slot = 0; slot < container.getContainerSize(); ++slot) {
         ItemStack existing = container.getItem(slot);
         if (!isProtectedHostileCivilizationItem(existing)) {
            container.setItem(slot, ItemStack.EMPTY);
            availableSlots.add(slot);
         }
      }

      // When every slot holds a protected item, nothing is added and the container keeps exactly
      // those items.
      if (!availableSlots.isEmpty()) {
         int tier = getStructureTier(structureId.getPath());
         DropRandomizerStructures.LootTheme theme = getLootTheme(structureId.getPath());
         int rolls = 6 + tier * 2 + random.nextInt(4 + tier * 2);
         // A single chest or a barrel has 27 slots, so only the combined double-chest container
         // passes this test and gets 4 extra rolls.
         if (container.getContainerSize() > 27) {
            rolls += 4;
         }

         int i;
         // Stops early once slots run out, so a roll count above the number of free slots simply
         // fills the container.
         for(i = 0; i < rolls && !availableSlots.isEmpty(); ++i) {
            ItemStack loot = createDistinctRegularLoot(random, tier, theme, selectedLoot, registries);
            placeInRandomSlot(container, availableSlots, loot, random);
         }

         // Tier 3 always gets a bonus rare item when a slot is free, and tier 2 gets one 55% of
         // the time. Tier 1 never gets one here, although createVanillaLoot can still produce rare
         // items on its top rolls.
         if (!availableSlots.isEmpty() && (tier == 3 || tier == 2 && random.nextFloat() < 0.55F)) {
            placeInRandomSlot(container, availableSlots, createRareLoot(random, tier, registries), random);
         }

         // Chance of an epic artifact per container: 7% at tier 3, 4% at tier 2 and 2% at tier 1.
         float artifactChance = tier == 3 ? 0.07F : (tier == 2 ? 0.04F : 0.02F);
         if (!availableSlots.isEmpty() && random.nextFloat() < artifactChance) {
            placeInRandomSlot(container, availableSlots, createEpicArtifact(random, registries), random);
         }

      }
   }

   /**
    * Makes up to DISTINCT_LOOT_ATTEMPTS rolls and returns the first non-empty stack whose item id
    * is new to selectedLoot. If every roll repeats an earlier item, the last non-empty roll is
    * returned instead. The result is empty only when every attempt came back empty, and
    * placeInRandomSlot then skips it without using a slot.
    */
   private static ItemStack createDistinctRegularLoot(RandomSource random, int tier, DropRandomizerStructures.LootTheme theme, Set<ResourceLocation> selectedLoot, RegistryAccess registries) {
      ItemStack fallback = ItemStack.EMPTY;

      // Prefer an item not yet placed in this container; otherwise fall back to the last non-empty roll
      for(int attempt = 0; attempt < DISTINCT_LOOT_ATTEMPTS; ++attempt) {
         ItemStack loot;
         // About 18% of rolls try an item from another mod first, falling back to vanilla loot
         // when the external pool yields nothing.
         if (random.nextFloat() < 0.18F) {
            loot = createExternalModLoot(random, tier);
            if (loot.isEmpty()) {
               loot = createVanillaLoot(random, tier, theme, registries);
            }
         } else {
            loot = createVanillaLoot(random, tier, theme, registries);
         }

         if (!loot.isEmpty()) {
            fallback = loot;
            ResourceLocation itemId = BuiltInRegistries.ITEM.getKey(loot.getItem());
            // add both tests and records the id, so a returned item makes later duplicates of it
            // fall back; an item without a registry id is accepted without being recorded.
            if (itemId == null || selectedLoot.add(itemId)) {
               return loot;
            }
         }
      }

      return fallback;
   }

   /**
    * True only for a non-empty stack whose item is in this mod's namespace and is not one of the
    * replaceable paths. For example, grenade_lvl_2 is cleared like any vanilla item, while any
    * other item from this mod stays in its slot.
    */
   private static boolean isProtectedHostileCivilizationItem(ItemStack stack) {
      if (stack.isEmpty()) {
         return false;
      }

      ResourceLocation id = BuiltInRegistries.ITEM.getKey(stack.getItem());
      if (id != null && "hostile_civilization".equals(id.getNamespace())) {
         return !REPLACEABLE_HOSTILE_ITEMS.contains(id.getPath());
      }

      return false;
   }

   /**
    * Rolls themed loot 32% of the time, then falls back to a category roll out of 100. The odds
    * are 23 supplies, 23 materials, 17 tools, 14 exploration, 11 combat, 8 potions and 4 rare. The
    * GENERAL theme returns an empty stack from createThemedLoot, so for it every roll ends up in
    * the category table.
    */
   private static ItemStack createVanillaLoot(RandomSource random, int tier, DropRandomizerStructures.LootTheme theme, RegistryAccess registries) {
      if (random.nextFloat() < 0.32F) {
         ItemStack themed = createThemedLoot(random, tier, theme, registries);
         if (!themed.isEmpty()) {
            return themed;
         }
      }

      int roll = random.nextInt(100);
      if (roll < 23) {
         return createSupplies(random, tier);
      } else if (roll < 46) {
         return createMaterials(random, tier);
      } else if (roll < 63) {
         return createToolsAndUtility(random, tier, registries);
      } else if (roll < 77) {
         return createExplorationLoot(random, tier);
      } else if (roll < 88) {
         return createCombatLoot(random, tier, registries);
      } else {
         return roll < 96 ? createPotionLoot(random, tier) : createRareLoot(random, tier, registries);
      }
   }

   /**
    * Each theme draws one of 16 equally likely entries, with counts growing with tier through
    * stack(). GENERAL has no table and returns an empty stack, which tells createVanillaLoot to
    * use its category roll.
    */
   private static ItemStack createThemedLoot(RandomSource random, int tier, DropRandomizerStructures.LootTheme theme, RegistryAccess registries) {
      switch(theme) {
      case CASTAWAY:
         switch(random.nextInt(16)) {
         case 0:
            return stack(Items.COOKED_COD, 2, 6 + tier, random);
         case 1:
            return stack(Items.COOKED_SALMON, 2, 5 + tier, random);
         case 2:
            return stack(Items.PRISMARINE_SHARD, 2, 5 + tier * 2, random);
         case 3:
            return stack(Items.PRISMARINE_CRYSTALS, 1, 3 + tier, random);
         case 4:
            return stack(Items.INK_SAC, 2, 6, random);
         case 5:
            return new ItemStack(Items.FISHING_ROD);
         case 6:
            return stack(Items.NAUTILUS_SHELL, 1, tier >= 2 ? 2 : 1, random);
         case 7:
            return stack(Items.GUNPOWDER, 2, 5 + tier, random);
         case 8:
            return stack(Items.ARROW, 6, 12 + tier * 4, random);
         case 9:
            return PotionContents.createItemStack(Items.POTION, Potions.WATER_BREATHING);
         case 10:
            return new ItemStack(Items.OAK_BOAT);
         case 11:
            return new ItemStack(Items.SPYGLASS);
         case 12:
            return new ItemStack(Items.COMPASS);
         case 13:
            return stack(Items.KELP, 3, 9 + tier, random);
         case 14:
            return stack(Items.TURTLE_SCUTE, 1, 1 + tier, random);
         default:
            // A Heart of the Sea appears here only at tier 3, and then only 18% of the time;
            // otherwise the entry gives sea pickles.
            return tier >= 3 && random.nextFloat() < 0.18F ? new ItemStack(Items.HEART_OF_THE_SEA) : stack(Items.SEA_PICKLE, 1, 4 + tier, random);
         }
      case MASKED:
         switch(random.nextInt(16)) {
         case 0:
            return stack(Items.ARROW, 8, 16 + tier * 4, random);
         case 1:
            return stack(Items.GOLD_INGOT, 1, 3 + tier, random);
         case 2:
            return stack(Items.GLOWSTONE_DUST, 2, 6 + tier, random);
         case 3:
            return stack(Items.REDSTONE, 3, 8 + tier, random);
         case 4:
            return stack(Items.ENDER_PEARL, 1, 1 + tier, random);
         case 5:
            return new ItemStack(Items.CROSSBOW);
         case 6:
            return createPotionLoot(random, tier);
         case 7:
            return stack(Items.SPIDER_EYE, 1, 4, random);
         case 8:
            return stack(Items.EXPERIENCE_BOTTLE, 1, 2 + tier, random);
         case 9:
            return new ItemStack(Items.BOW);
         case 10:
            return new ItemStack(Items.SHIELD);
         case 11:
            return stack(Items.PHANTOM_MEMBRANE, 1, 2 + tier, random);
         case 12:
            return new ItemStack(Items.CLOCK);
         case 13:
            return new ItemStack(Items.SPYGLASS);
         case 14:
            return new ItemStack(Items.CHAINMAIL_HELMET);
         default:
            return stack(Items.FIREWORK_ROCKET, 2, 5 + tier, random);
         }
      case BURROWER:
         switch(random.nextInt(16)) {
         case 0:
            return stack(Items.COAL, 4, 10 + tier * 2, random);
         case 1:
            return stack(Items.RAW_IRON, 2, 6 + tier * 2, random);
         case 2:
            return stack(Items.RAW_GOLD, 1, 3 + tier, random);
         case 3:
            return stack(Items.REDSTONE, 3, 10 + tier * 2, random);
         case 4:
            return stack(Items.LAPIS_LAZULI, 3, 9 + tier * 2, random);
         case 5:
            return stack(Items.TORCH, 6, 14, random);
         case 6:
            return stack(Items.TNT, 1, 1 + tier, random);
         case 7:
            // Tool entries go through createTieredTool, so the material and a chance of
            // enchantment also depend on tier.
            return createTieredTool(random, tier, Items.STONE_PICKAXE, Items.IRON_PICKAXE, Items.DIAMOND_PICKAXE, registries);
         case 8:
            return tier >= 3 ? stack(Items.DIAMOND, 1, 3, random) : stack(Items.COPPER_INGOT, 2, 7, random);
         case 9:
            return stack(Items.RAIL, 4, 12 + tier, random);
         case 10:
            return stack(Items.POWERED_RAIL, 1, 4 + tier, random);
         case 11:
            return new ItemStack(Items.MINECART);
         case 12:
            return createTieredTool(random, tier, Items.STONE_SHOVEL, Items.IRON_SHOVEL, Items.DIAMOND_SHOVEL, registries);
         case 13:
            return stack(Items.FLINT, 2, 6 + tier, random);
         case 14:
            return stack(Items.AMETHYST_SHARD, 2, 7 + tier, random);
         default:
            return stack(Items.GLOW_BERRIES, 2, 6 + tier, random);
         }
      case MUTATED:
         switch(random.nextInt(16)) {
         case 0:
            return stack(Items.SLIME_BALL, 2, 6 + tier, random);
         case 1:
            return stack(Items.FERMENTED_SPIDER_EYE, 1, 3 + tier, random);
         case 2:
            return stack(Items.BLAZE_POWDER, 1, 4 + tier, random);
         case 3:
            return stack(Items.GLASS_BOTTLE, 2, 6, random);
         case 4:
            return stack(Items.GOLDEN_CARROT, 1, 3 + tier, random);
         case 5:
            return createPotionLoot(random, tier);
         case 6:
            return stack(Items.MAGMA_CREAM, 1, 3 + tier, random);
         case 7:
            return stack(Items.GHAST_TEAR, 1, tier >= 3 ? 2 : 1, random);
         case 8:
            return stack(Items.EXPERIENCE_BOTTLE, 2, 4 + tier, random);
         case 9:
            return stack(Items.POISONOUS_POTATO, 1, 4 + tier, random);
         case 10:
            return stack(Items.RABBIT_FOOT, 1, 2 + tier, random);
         case 11:
            return stack(Items.PUFFERFISH, 1, 3 + tier, random);
         case 12:
            return stack(Items.GLISTERING_MELON_SLICE, 1, 4 + tier, random);
         case 13:
            return stack(Items.NETHER_WART, 2, 6 + tier, random);
         case 14:
            return stack(Items.SPIDER_EYE, 2, 6 + tier, random);
         default:
            return stack(Items.PHANTOM_MEMBRANE, 1, 2 + tier, random);
         }
      case GENERAL:
         return ItemStack.EMPTY;
      default:
         throw new MatchException(null, null);
      }
   }

   /**
    * Picks one of 20 food and consumable entries with equal odds. Most counts run from a fixed
    * minimum to a maximum raised by tier; for example, torches give 4 to 12 at tier 1 and 4 to 16
    * at tier 3.
    */
   private static ItemStack createSupplies(RandomSource random, int tier) {
      switch(random.nextInt(20)) {
      case 0:
         return stack(Items.BREAD, 2, 5 + tier, random);
      case 1:
         return stack(Items.COOKED_BEEF, 2, 5 + tier, random);
      case 2:
         return stack(Items.COOKED_PORKCHOP, 2, 5 + tier, random);
      case 3:
         return stack(Items.COOKED_MUTTON, 2, 5 + tier, random);
      case 4:
         return stack(Items.COOKED_CHICKEN, 2, 6 + tier, random);
      case 5:
         return stack(Items.BAKED_POTATO, 2, 7 + tier, random);
      case 6:
         return stack(Items.CARROT, 2, 7 + tier, random);
      case 7:
         return stack(Items.GOLDEN_CARROT, 1, 2 + tier, random);
      case 8:
         return stack(Items.TORCH, 4, 10 + tier * 2, random);
      case 9:
         return stack(Items.LANTERN, 1, 3 + tier, random);
      case 10:
         return stack(Items.ARROW, 6, 14 + tier * 4, random);
      case 11:
         return stack(Items.LEATHER, 2, 6, random);
      case 12:
         return stack(Items.STRING, 2, 7, random);
      case 13:
         return stack(Items.GUNPOWDER, 1, 4 + tier, random);
      case 14:
         return stack(Items.PAPER, 3, 9, random);
      case 15:
         return stack(Items.HONEY_BOTTLE, 1, 2 + tier, random);
      case 16:
         return stack(Items.SCAFFOLDING, 3, 8 + tier, random);
      case 17:
         return stack(Items.OAK_PLANKS, 4, 12 + tier * 2, random);
      case 18:
         return stack(Items.EXPERIENCE_BOTTLE, 1, 2 + tier, random);
      default:
         return new ItemStack(Items.MILK_BUCKET);
      }
   }

   /**
    * Picks one of 20 material entries with equal odds; the rarest materials are swapped for common
    * ones at lower tiers.
    */
   private static ItemStack createMaterials(RandomSource random, int tier) {
      switch(random.nextInt(20)) {
      case 0:
         return stack(Items.IRON_INGOT, 2, 5 + tier, random);
      case 1:
         return stack(Items.GOLD_INGOT, 1, 3 + tier, random);
      case 2:
         return stack(Items.COPPER_INGOT, 3, 8 + tier, random);
      case 3:
         return stack(Items.REDSTONE, 3, 9 + tier, random);
      case 4:
         return stack(Items.LAPIS_LAZULI, 3, 8 + tier, random);
      case 5:
         return stack(Items.QUARTZ, 2, 6 + tier, random);
      case 6:
         return stack(Items.OBSIDIAN, 1, 2 + tier, random);
      case 7:
         return stack(Items.EMERALD, 1, 2 + tier, random);
      case 8:
         // Diamonds start at tier 2 with a count from 1 to tier (1 to 2 at tier 2, 1 to 3 at tier
         // 3); tier 1 gets amethyst shards instead.
         return tier >= 2 ? stack(Items.DIAMOND, 1, tier, random) : stack(Items.AMETHYST_SHARD, 2, 5, random);
      case 9:
         // Netherite scrap is reserved for tier 3; lower tiers receive iron nuggets.
         return tier >= 3 ? stack(Items.NETHERITE_SCRAP, 1, 2, random) : stack(Items.IRON_NUGGET, 4, 12, random);
      case 10:
         return stack(Items.BLAZE_ROD, 1, 1 + tier, random);
      case 11:
         return stack(Items.RAW_IRON, 2, 6 + tier, random);
      case 12:
         return stack(Items.RAW_GOLD, 1, 4 + tier, random);
      case 13:
         return stack(Items.RAW_COPPER, 3, 9 + tier, random);
      case 14:
         return stack(Items.COAL, 3, 9 + tier, random);
      case 15:
         return stack(Items.CHARCOAL, 2, 7 + tier, random);
      case 16:
         return stack(Items.PRISMARINE_SHARD, 2, 6 + tier, random);
      case 17:
         return stack(Items.GLOWSTONE_DUST, 2, 7 + tier, random);
      case 18:
         return stack(Items.CLAY_BALL, 3, 10 + tier, random);
      default:
         return stack(Items.FLINT, 2, 6 + tier, random);
      }
   }

   /**
    * Picks one of 24 tool and utility entries with equal odds; the lava bucket, recovery compass
    * and anvil only replace their plainer versions at higher tiers.
    */
   private static ItemStack createToolsAndUtility(RandomSource random, int tier, RegistryAccess registries) {
      switch(random.nextInt(24)) {
      case 0:
         return createTieredTool(random, tier, Items.STONE_PICKAXE, Items.IRON_PICKAXE, Items.DIAMOND_PICKAXE, registries);
      case 1:
         return createTieredTool(random, tier, Items.STONE_SHOVEL, Items.IRON_SHOVEL, Items.DIAMOND_SHOVEL, registries);
      case 2:
         return createTieredTool(random, tier, Items.STONE_HOE, Items.IRON_HOE, Items.DIAMOND_HOE, registries);
      case 3:
         return createTieredTool(random, tier, Items.STONE_AXE, Items.IRON_AXE, Items.DIAMOND_AXE, registries);
      case 4:
         return new ItemStack(Items.SHEARS);
      case 5:
         return new ItemStack(Items.FLINT_AND_STEEL);
      case 6:
         return new ItemStack(Items.FISHING_ROD);
      case 7:
         return new ItemStack(Items.COMPASS);
      case 8:
         return new ItemStack(Items.CLOCK);
      case 9:
         return new ItemStack(Items.SPYGLASS);
      case 10:
         return new ItemStack(Items.BUCKET);
      case 11:
         return new ItemStack(Items.WATER_BUCKET);
      case 12:
         return new ItemStack(tier >= 2 ? Items.LAVA_BUCKET : Items.BUCKET);
      case 13:
         return new ItemStack(Items.BRUSH);
      case 14:
         return stack(Items.LEAD, 1, 2 + tier, random);
      case 15:
         return new ItemStack(Items.NAME_TAG);
      case 16:
         return new ItemStack(Items.SADDLE);
      case 17:
         return new ItemStack(Items.CARROT_ON_A_STICK);
      case 18:
         return new ItemStack(Items.WARPED_FUNGUS_ON_A_STICK);
      case 19:
         return new ItemStack(tier >= 3 ? Items.RECOVERY_COMPASS : Items.COMPASS);
      case 20:
         return stack(Items.LANTERN, 1, 3 + tier, random);
      case 21:
         return new ItemStack(Items.CRAFTING_TABLE);
      case 22:
         return new ItemStack(tier >= 3 ? Items.ANVIL : Items.GRINDSTONE);
      default:
         return new ItemStack(Items.STONECUTTER);
      }
   }

   /**
    * Chooses the material by tier. Tier 3 gets diamond 38% of the time and iron otherwise, tier 2
    * always gets iron, and tier 1 gets iron 65% of the time and stone otherwise. The tool is then
    * enchanted 45% of the time with power 6 + 6*tier, which is 12, 18 or 24.
    */
   private static ItemStack createTieredTool(RandomSource random, int tier, Item stone, Item iron, Item diamond, RegistryAccess registries) {
      Item item;
      if (tier >= 3 && random.nextFloat() < 0.38F) {
         item = diamond;
      } else if (tier >= 2 || random.nextFloat() < 0.65F) {
         item = iron;
      } else {
         item = stone;
      }

      ItemStack tool = new ItemStack(item);
      if (random.nextFloat() < 0.45F) {
         tool = enchantedGear(tool, random, 6 + tier * 6, registries);
      }

      return tool;
   }

   /**
    * Picks one of 20 exploration and decoration entries with equal odds; none of them depend on
    * tier except through stack counts.
    */
   private static ItemStack createExplorationLoot(RandomSource random, int tier) {
      switch(random.nextInt(20)) {
      case 0:
         return new ItemStack(Items.MAP);
      case 1:
         return stack(Items.BOOK, 1, 3 + tier, random);
      case 2:
         return new ItemStack(Items.WRITABLE_BOOK);
      case 3:
         return stack(Items.FIREWORK_ROCKET, 2, 6 + tier, random);
      case 4:
         return stack(Items.ENDER_PEARL, 1, 2 + tier, random);
      case 5:
         return stack(Items.GLOW_BERRIES, 2, 6 + tier, random);
      case 6:
         return stack(Items.BAMBOO, 2, 7 + tier, random);
      case 7:
         return stack(Items.CACTUS, 1, 4 + tier, random);
      case 8:
         return stack(Items.LILY_PAD, 1, 4 + tier, random);
      case 9:
         return stack(Items.COCOA_BEANS, 2, 6 + tier, random);
      case 10:
         return stack(Items.SWEET_BERRIES, 2, 7 + tier, random);
      case 11:
         return stack(Items.TURTLE_SCUTE, 1, 2 + tier, random);
      case 12:
         return stack(Items.RABBIT_FOOT, 1, 2 + tier, random);
      case 13:
         return stack(Items.PHANTOM_MEMBRANE, 1, 2 + tier, random);
      case 14:
         return stack(Items.SLIME_BALL, 2, 6 + tier, random);
      case 15:
         return stack(Items.SNOWBALL, 3, 10 + tier, random);
      case 16:
         return stack(Items.BONE_MEAL, 2, 7 + tier, random);
      case 17:
         return new ItemStack(Items.FLOWER_POT);
      case 18:
         return new ItemStack(Items.PAINTING);
      default:
         return stack(Items.ITEM_FRAME, 1, 3 + tier, random);
      }
   }

   /**
    * Picks one of 24 weapon, armor and ammunition entries with equal odds. Only damageable results
    * are enchanted, 55% of the time with power 8 + 7*tier (15, 22 or 29), so stacks such as arrows
    * or TNT stay plain.
    */
   private static ItemStack createCombatLoot(RandomSource random, int tier, RegistryAccess registries) {
      ItemStack stack;
      switch(random.nextInt(24)) {
      case 0:
         stack = new ItemStack(Items.STONE_SWORD);
         break;
      case 1:
         stack = new ItemStack(Items.IRON_SWORD);
         break;
      case 2:
         stack = new ItemStack(Items.GOLDEN_SWORD);
         break;
      case 3:
         // Diamond weapons, armor and the trident below appear only at tier 3 and on a further
         // chance roll; otherwise the iron, chainmail or shield version is used.
         stack = new ItemStack(tier >= 3 && random.nextFloat() < 0.25F ? Items.DIAMOND_SWORD : Items.IRON_SWORD);
         break;
      case 4:
         stack = new ItemStack(Items.STONE_AXE);
         break;
      case 5:
         stack = new ItemStack(Items.IRON_AXE);
         break;
      case 6:
         stack = new ItemStack(Items.GOLDEN_AXE);
         break;
      case 7:
         stack = new ItemStack(tier >= 3 && random.nextFloat() < 0.2F ? Items.DIAMOND_AXE : Items.IRON_AXE);
         break;
      case 8:
         stack = new ItemStack(Items.BOW);
         break;
      case 9:
         stack = new ItemStack(Items.CROSSBOW);
         break;
      case 10:
         stack = new ItemStack(Items.SHIELD);
         break;
      case 11:
         stack = new ItemStack(Items.CHAINMAIL_HELMET);
         break;
      case 12:
         stack = new ItemStack(Items.CHAINMAIL_CHESTPLATE);
         break;
      case 13:
         stack = new ItemStack(Items.GOLDEN_HELMET);
         break;
      case 14:
         stack = new ItemStack(Items.GOLDEN_BOOTS);
         break;
      case 15:
         stack = new ItemStack(Items.IRON_LEGGINGS);
         break;
      case 16:
         stack = new ItemStack(Items.IRON_BOOTS);
         break;
      case 17:
         stack = new ItemStack(tier >= 3 && random.nextFloat() < 0.2F ? Items.DIAMOND_CHESTPLATE : Items.CHAINMAIL_CHESTPLATE);
         break;
      case 18:
         stack = stack(Items.SPECTRAL_ARROW, 3, 7 + tier, random);
         break;
      case 19:
         stack = stack(Items.TNT, 1, 1 + tier, random);
         break;
      case 20:
         stack = stack(Items.FIRE_CHARGE, 1, 3 + tier, random);
         break;
      case 21:
         stack = tier >= 3 && random.nextFloat() < 0.12F ? new ItemStack(Items.TRIDENT) : new ItemStack(Items.SHIELD);
         break;
      case 22:
         stack = stack(Items.ARROW, 6, 14 + tier * 3, random);
         break;
      default:
         stack = new ItemStack(Items.IRON_HELMET);
      }

      if (stack.isDamageableItem() && random.nextFloat() < 0.55F) {
         stack = enchantedGear(stack, random, 8 + tier * 7, registries);
      }

      return stack;
   }

   /**
    * Chooses drinkable or splash with equal odds, then an effect. Tier 1 rolls nextInt(5), so only
    * the first five basic potions can appear. Tier 2 and above roll nextInt(8), which adds strong
    * healing, strong strength and long regeneration.
    */
   private static ItemStack createPotionLoot(RandomSource random, int tier) {
      Item potionItem = random.nextBoolean() ? Items.POTION : Items.SPLASH_POTION;
      Holder potion;
      switch(random.nextInt(tier >= 2 ? 8 : 5)) {
      case 0:
         potion = Potions.HEALING;
         break;
      case 1:
         potion = Potions.REGENERATION;
         break;
      case 2:
         potion = Potions.STRENGTH;
         break;
      case 3:
         potion = Potions.SWIFTNESS;
         break;
      case 4:
         potion = Potions.FIRE_RESISTANCE;
         break;
      case 5:
         potion = Potions.STRONG_HEALING;
         break;
      case 6:
         potion = Potions.STRONG_STRENGTH;
         break;
      default:
         potion = Potions.LONG_REGENERATION;
      }

      return PotionContents.createItemStack(potionItem, potion);
   }

   /**
    * Picks one of 16 valuable entries with equal odds. Several entries upgrade at tier 2 or 3; for
    * example, entry 5 gives a Totem of Undying at tier 3 and emeralds below it.
    */
   private static ItemStack createRareLoot(RandomSource random, int tier, RegistryAccess registries) {
      ItemStack stack;
      switch(random.nextInt(16)) {
      case 0:
         stack = createEnchantedBook(random, tier, registries);
         break;
      case 1:
         stack = stack(Items.GOLDEN_APPLE, 1, tier >= 3 ? 2 : 1, random);
         break;
      case 2:
         stack = stack(Items.ENDER_PEARL, 1, 2 + tier, random);
         break;
      case 3:
         stack = stack(Items.DIAMOND, 1, 1 + tier, random);
         break;
      case 4:
         stack = stack(Items.EXPERIENCE_BOTTLE, 3, 6 + tier * 2, random);
         break;
      case 5:
         stack = tier >= 3 ? new ItemStack(Items.TOTEM_OF_UNDYING) : stack(Items.EMERALD, 2, 5, random);
         break;
      case 6:
         stack = tier >= 3 ? stack(Items.NETHERITE_SCRAP, 1, 2, random) : new ItemStack(Items.NAME_TAG);
         break;
      case 7:
         stack = tier >= 2 ? new ItemStack(Items.MUSIC_DISC_PIGSTEP) : new ItemStack(Items.SADDLE);
         break;
      case 8:
         stack = new ItemStack(Items.GOLDEN_HORSE_ARMOR);
         break;
      case 9:
         stack = new ItemStack(tier >= 3 ? Items.DIAMOND_HORSE_ARMOR : Items.IRON_HORSE_ARMOR);
         break;
      case 10:
         stack = new ItemStack(Items.HEART_OF_THE_SEA);
         break;
      case 11:
         stack = stack(Items.ECHO_SHARD, 1, 2 + tier, random);
         break;
      case 12:
         stack = tier >= 3 ? stack(Items.SHULKER_SHELL, 1, 2, random) : stack(Items.AMETHYST_SHARD, 3, 7, random);
         break;
      case 13:
         stack = tier >= 2 ? new ItemStack(Items.MUSIC_DISC_OTHERSIDE) : new ItemStack(Items.MUSIC_DISC_CAT);
         break;
      case 14:
         stack = tier >= 3 && random.nextFloat() < 0.25F ? new ItemStack(Items.ENCHANTED_GOLDEN_APPLE) : new ItemStack(Items.GOLDEN_APPLE);
         break;
      default:
         stack = new ItemStack(Items.RECOVERY_COMPASS);
      }

      return stack;
   }

   /**
    * Picks one of the 27 listed enchantments uniformly and sets its level to tier plus 0 or 1,
    * clamped between its minimum and maximum level. For an enchantment with maximum 5, tier 3
    * gives level 3 or 4; for one with maximum 1, the level is always 1.
    */
   private static ItemStack createEnchantedBook(RandomSource random, int tier, RegistryAccess registries) {
      List<ResourceKey<Enchantment>> enchantments = List.of(Enchantments.PROTECTION, Enchantments.FIRE_PROTECTION, Enchantments.BLAST_PROTECTION, Enchantments.PROJECTILE_PROTECTION, Enchantments.SHARPNESS, Enchantments.SMITE, Enchantments.BANE_OF_ARTHROPODS, Enchantments.SWEEPING_EDGE, Enchantments.KNOCKBACK, Enchantments.FIRE_ASPECT, Enchantments.POWER, Enchantments.PUNCH, Enchantments.EFFICIENCY, Enchantments.UNBREAKING, Enchantments.SILK_TOUCH, Enchantments.FORTUNE, Enchantments.LOOTING, Enchantments.FEATHER_FALLING, Enchantments.RESPIRATION, Enchantments.AQUA_AFFINITY, Enchantments.DEPTH_STRIDER, Enchantments.FROST_WALKER, Enchantments.LUCK_OF_THE_SEA, Enchantments.LURE, Enchantments.QUICK_CHARGE, Enchantments.PIERCING, Enchantments.MULTISHOT);
      ResourceKey<Enchantment> enchantmentKey = enchantments.get(random.nextInt(enchantments.size()));
      // getHolderOrThrow throws if the key is absent from the level's enchantment registry.
      Holder<Enchantment> enchantment = registries.registryOrThrow(Registries.ENCHANTMENT).getHolderOrThrow(enchantmentKey);
      // Taking the larger of the minimum and maximum keeps the clamp below from producing a range
      // that is empty or inverted.
      int maximum = Math.max(enchantment.value().getMinLevel(), enchantment.value().getMaxLevel());
      int enchantmentLevel = Math.min(maximum, Math.max(enchantment.value().getMinLevel(), tier + random.nextInt(2)));
      ItemStack book = new ItemStack(Items.ENCHANTED_BOOK);
      book.enchant(enchantment, enchantmentLevel);
      return book;
   }

   /**
    * Hands the stack to the vanilla enchanting helper, where a higher power value allows stronger
    * enchantments. The empty optional leaves the choice of candidate enchantments to the helper.
    */
   private static ItemStack enchantedGear(ItemStack stack, RandomSource random, int power, RegistryAccess registries) {
      return EnchantmentHelper.enchantItem(random, stack, power, registries, Optional.empty());
   }

   /**
    * Draws up to 12 random items from the external pool. Block items are rejected 55% of the time,
    * so that other mods' items outweigh their blocks. A stackable item gets a count of 1 to
    * min(max stack, 2 + 2*tier); for a 64-stack item that is 1 to 4 at tier 1 and 1 to 8 at tier
    * 3. Returns empty when the pool is empty or every draw is rejected.
    */
   private static ItemStack createExternalModLoot(RandomSource random, int tier) {
      buildExternalItemPool();
      if (EXTERNAL_MOD_ITEMS.isEmpty()) {
         return ItemStack.EMPTY;
      } else {
         for(int attempt = 0; attempt < 12; ++attempt) {
            Item item = EXTERNAL_MOD_ITEMS.get(random.nextInt(EXTERNAL_MOD_ITEMS.size()));
            ItemStack stack = item.getDefaultInstance();
            if (!stack.isEmpty() && (!(item instanceof BlockItem) || random.nextFloat() >= 0.55F)) {
               if (stack.getMaxStackSize() > 1) {
                  int maximum = Math.min(stack.getMaxStackSize(), 2 + tier * 2);
                  // Math.max keeps the nextInt bound at least 1, as nextInt requires a positive
                  // bound.
                  stack.setCount(1 + random.nextInt(Math.max(1, maximum)));
               }

               return stack;
            }
         }

         return ItemStack.EMPTY;
      }
   }

   // Collects items registered by other mods once, skipping technical and spawn-egg items
   private static synchronized void buildExternalItemPool() {
      // synchronized plus this flag means a second caller waits for the first scan to finish and
      // then finds the pool already built.
      if (!externalItemsBuilt) {
         externalItemsBuilt = true;

         for (Item item : BuiltInRegistries.ITEM) {
            ResourceLocation id = BuiltInRegistries.ITEM.getKey(item);
            // Vanilla items are left out, because vanilla loot comes only from the hand-written
            // tables above.
            if (id == null || "minecraft".equals(id.getNamespace())) {
               continue;
            }

            // This mod's own items and spawn eggs are excluded by namespace and by item class.
            if (!"hostile_civilization".equals(id.getNamespace()) && item != Items.AIR && !(item instanceof SpawnEggItem)) {
               String path = id.getPath().toLowerCase(Locale.ROOT);
               // Paths are lowercased and then filtered by substring, so any path containing, for
               // example, "debug" or "jigsaw" is dropped as a technical item.
               if (!path.contains("spawn_egg") && !path.contains("creative_tab") && !path.contains("debug") && !path.contains("command_block") && !path.contains("structure_void") && !path.contains("jigsaw") && !path.equals("air")) {
                  EXTERNAL_MOD_ITEMS.add(item);
               }
            }
         }
      }
   }

   /**
    * Each of the five artifacts has a 1 in 5 chance; the default branch covers roll 4.
    */
   private static ItemStack createEpicArtifact(RandomSource random, RegistryAccess registries) {
      switch(random.nextInt(5)) {
      case 0:
         return createZeusTrident(registries);
      case 1:
         return createWorldsplitter(registries);
      case 2:
         return createHeliosBow(registries);
      case 3:
         return createAegis(registries);
      default:
         return createVoidwalkerBoots(registries);
      }
   }

   private static ItemStack createZeusTrident(RegistryAccess registries) {
      // Enchantment levels are applied exactly as listed through enchant(), without the level
      // clamping used by createEnchantedBook.
      ItemStack stack = new ItemStack(Items.TRIDENT);
      setCustomName(stack, Component.literal("Zeus Trident").withStyle(new ChatFormatting[]{ChatFormatting.GOLD, ChatFormatting.BOLD}));
      enchant(stack, registries, Enchantments.LOYALTY, 5);
      enchant(stack, registries, Enchantments.CHANNELING, 1);
      enchant(stack, registries, Enchantments.IMPALING, 8);
      enchant(stack, registries, Enchantments.UNBREAKING, 6);
      enchant(stack, registries, Enchantments.MENDING, 1);
      // The artifact id is how isZeusTrident recognises this weapon after it is thrown; the lore
      // text describes the effect added in onLivingIncomingDamage.
      markArtifact(stack, "zeus_trident");
      addLore(stack, Component.literal("Wrath of Zeus").withStyle(new ChatFormatting[]{ChatFormatting.YELLOW, ChatFormatting.BOLD}), Component.literal("Every direct hit calls lightning and deals +12 damage.").withStyle(ChatFormatting.GRAY));
      return stack;
   }

   private static ItemStack createWorldsplitter(RegistryAccess registries) {
      ItemStack stack = new ItemStack(Items.NETHERITE_AXE);
      setCustomName(stack, Component.literal("Worldsplitter").withStyle(new ChatFormatting[]{ChatFormatting.DARK_RED, ChatFormatting.BOLD}));
      enchant(stack, registries, Enchantments.SHARPNESS, 8);
      enchant(stack, registries, Enchantments.EFFICIENCY, 8);
      enchant(stack, registries, Enchantments.FORTUNE, 4);
      enchant(stack, registries, Enchantments.UNBREAKING, 7);
      enchant(stack, registries, Enchantments.MENDING, 1);
      markArtifact(stack, "worldsplitter");
      addLore(stack, Component.literal("An axe made to split fortresses, not wood.").withStyle(ChatFormatting.RED));
      return stack;
   }

   private static ItemStack createHeliosBow(RegistryAccess registries) {
      ItemStack stack = new ItemStack(Items.BOW);
      setCustomName(stack, Component.literal("Helios Bow").withStyle(new ChatFormatting[]{ChatFormatting.YELLOW, ChatFormatting.BOLD}));
      enchant(stack, registries, Enchantments.POWER, 8);
      enchant(stack, registries, Enchantments.PUNCH, 3);
      enchant(stack, registries, Enchantments.FLAME, 2);
      enchant(stack, registries, Enchantments.INFINITY, 1);
      enchant(stack, registries, Enchantments.UNBREAKING, 6);
      markArtifact(stack, "helios_bow");
      addLore(stack, Component.literal("Its arrows carry a fragment of the sun.").withStyle(ChatFormatting.GOLD));
      return stack;
   }

   private static ItemStack createAegis(RegistryAccess registries) {
      ItemStack stack = new ItemStack(Items.SHIELD);
      setCustomName(stack, Component.literal("Aegis of the Fallen").withStyle(new ChatFormatting[]{ChatFormatting.AQUA, ChatFormatting.BOLD}));
      enchant(stack, registries, Enchantments.UNBREAKING, 8);
      enchant(stack, registries, Enchantments.MENDING, 1);
      // onLivingIncomingDamage checks for this id on the item a player is using, and the 0.45
      // damage multiplier there gives the 55% reduction named in the lore.
      markArtifact(stack, "aegis_of_the_fallen");
      addLore(stack, Component.literal("Last Bastion").withStyle(new ChatFormatting[]{ChatFormatting.AQUA, ChatFormatting.BOLD}), Component.literal("While actively raised, incoming damage is reduced by 55%.").withStyle(ChatFormatting.GRAY));
      return stack;
   }

   private static ItemStack createVoidwalkerBoots(RegistryAccess registries) {
      ItemStack stack = new ItemStack(Items.NETHERITE_BOOTS);
      setCustomName(stack, Component.literal("Voidwalker Boots").withStyle(new ChatFormatting[]{ChatFormatting.DARK_PURPLE, ChatFormatting.BOLD}));
      enchant(stack, registries, Enchantments.PROTECTION, 6);
      enchant(stack, registries, Enchantments.FEATHER_FALLING, 10);
      enchant(stack, registries, Enchantments.DEPTH_STRIDER, 5);
      enchant(stack, registries, Enchantments.SOUL_SPEED, 5);
      enchant(stack, registries, Enchantments.UNBREAKING, 7);
      enchant(stack, registries, Enchantments.MENDING, 1);
      markArtifact(stack, "voidwalker_boots");
      addLore(stack, Component.literal("No abyss is deep enough to claim their wearer.").withStyle(ChatFormatting.LIGHT_PURPLE));
      return stack;
   }

   /**
    * Looks up the enchantment in the level's registry, throwing if the key is missing, and adds it
    * to the stack at the given level.
    */
   private static void enchant(ItemStack stack, RegistryAccess registries, ResourceKey<Enchantment> enchantmentKey, int level) {
      Holder<Enchantment> enchantment = registries.registryOrThrow(Registries.ENCHANTMENT).getHolderOrThrow(enchantmentKey);
      stack.enchant(enchantment, level);
   }

   /**
    * True when the stack carries the enchantment at any level above zero; a missing key throws in
    * the lookup instead.
    */
   private static boolean hasEnchantment(ItemStack stack, RegistryAccess registries, ResourceKey<Enchantment> enchantmentKey) {
      Holder<Enchantment> enchantment = registries.registryOrThrow(Registries.ENCHANTMENT).getHolderOrThrow(enchantmentKey);
      return stack.getEnchantmentLevel(enchantment) > 0;
   }

   private static void setCustomName(ItemStack stack, Component name) {
      stack.set(DataComponents.CUSTOM_NAME, name);
   }

   /**
    * Reads the stack's current custom data, or an empty one if it has none, adds the artifact key
    * and stores the result, so other custom-data keys survive.
    */
   private static void markArtifact(ItemStack stack, String artifactId) {
      CompoundTag tag = stack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag();
      tag.putString("HostileCivilizationArtifact", artifactId);
      stack.set(DataComponents.CUSTOM_DATA, CustomData.of(tag));
   }

   /**
    * Compares the stored artifact id with the one requested; a stack without the key does not
    * match any of the artifact ids used in this class.
    */
   private static boolean hasArtifact(ItemStack stack, String artifactId) {
      if (stack.isEmpty()) {
         return false;
      } else {
         CompoundTag tag = stack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag();
         return artifactId.equals(tag.getString("HostileCivilizationArtifact"));
      }
   }

   // Caches the result on the projectile so the weapon item is inspected only once
   private static boolean isZeusTrident(ThrownTrident trident) {
      // The flag is written only on a positive result, so a trident that is not a Zeus Trident has
      // its weapon stack checked again on every hit.
      if (trident.getPersistentData().getBoolean("HostileCivilizationZeusProjectile")) {
         return true;
      } else {
         boolean zeus = hasArtifact(trident.getWeaponItem(), "zeus_trident");
         if (zeus) {
            trident.getPersistentData().putBoolean("HostileCivilizationZeusProjectile", true);
         }

         return zeus;
      }
   }

   /**
    * Replaces any existing lore with exactly these lines, in the order given.
    */
   private static void addLore(ItemStack stack, Component... lines) {
      stack.set(DataComponents.LORE, new ItemLore(List.of(lines)));
   }

   /**
    * Returns a stack whose count is chosen uniformly from minimum to maximum, with the maximum
    * first cut to the item's stack size. For example, a 16-stack item asked for 6 to 20 gets a
    * count from 6 to 16.
    */
   private static ItemStack stack(Item item, int minimum, int maximum, RandomSource random) {
      ItemStack stack = new ItemStack(item);
      int cappedMaximum = Math.max(minimum, Math.min(maximum, stack.getMaxStackSize()));
      stack.setCount(minimum + random.nextInt(cappedMaximum - minimum + 1));
      return stack;
   }

   /**
    * Puts the stack into a random free slot and removes that slot from the list. An empty stack is
    * skipped, so no slot is used up for it.
    */
   private static void placeInRandomSlot(Container container, List<Integer> slots, ItemStack stack, RandomSource random) {
      if (!stack.isEmpty() && !slots.isEmpty()) {
         int listIndex = random.nextInt(slots.size());
         // listIndex is an int, so remove takes the element at that position rather than searching
         // for an equal value, and returns the slot index stored there.
         int slot = slots.remove(listIndex);
         container.setItem(slot, stack);
      }
   }

   /**
    * Returns 3 when the path contains any top-tier marker, 2 when it contains a middle-tier
    * marker, and 1 otherwise. Order matters: a path containing "tank_structure_2" matches the
    * first test and becomes tier 3, while "tank_structure" alone is tier 2. Likewise "big_final"
    * is tier 3 but any other "big_" path is tier 2.
    */
   private static int getStructureTier(String path) {
      String id = path.toLowerCase(Locale.ROOT);
      if (!id.contains("big_final") && !id.contains("finalbase") && !id.contains("calderax") && !id.contains("mutated") && !id.contains("tank_structure_2") && !id.contains("bazalvl_3")) {
         return !id.contains("big_") && !id.contains("castle") && !id.contains("sea_port") && !id.contains("lvl_2") && !id.contains("burrowerbase_4") && !id.contains("tank_structure") ? 1 : 2;
      } else {
         return 3;
      }
   }

   /**
    * Tests the marker groups in a fixed order: masked, castle or tower first, then burrower, giant
    * hole or cave, then mutated, calderax or space, then castaway markers, and GENERAL otherwise.
    * The first match wins, so "burrowerbase_4" is BURROWER although it also contains "base", and
    * "bazalvl_3" falls through to CASTAWAY.
    */
   private static DropRandomizerStructures.LootTheme getLootTheme(String path) {
      String id = path.toLowerCase(Locale.ROOT);
      if (!id.contains("masked") && !id.contains("castle") && !id.contains("tower")) {
         if (!id.contains("burrower") && !id.contains("giant_hole") && !id.contains("cave")) {
            if (!id.contains("mutated") && !id.contains("calderax") && !id.contains("space")) {
               return !id.contains("ship") && !id.contains("sea_") && !id.contains("port") && !id.contains("castaway") && !id.contains("baza") && !id.contains("base") && !id.contains("lvl_") ? DropRandomizerStructures.LootTheme.GENERAL : DropRandomizerStructures.LootTheme.CASTAWAY;
            } else {
               return DropRandomizerStructures.LootTheme.MUTATED;
            }
         } else {
            return DropRandomizerStructures.LootTheme.BURROWER;
         }
      } else {
         return DropRandomizerStructures.LootTheme.MASKED;
      }
   }

   // Remembers which container positions were already randomized in this level
   private static class ProcessedChestData extends SavedData {
      /**
       * Positions are packed with BlockPos.asLong; each level has its own data storage, so the
       * same coordinates in another dimension are tracked separately.
       */
      private final Set<Long> positions = new HashSet<>();

      /**
       * Loads the saved entry for this level, or creates an empty one on first use, under the same
       * name as DATA_NAME.
       */
      private static DropRandomizerStructures.ProcessedChestData get(ServerLevel level) {
         return level.getDataStorage().computeIfAbsent(new SavedData.Factory<>(DropRandomizerStructures.ProcessedChestData::new, DropRandomizerStructures.ProcessedChestData::load), "hostile_civilization_randomized_structure_chests");
      }

      private static DropRandomizerStructures.ProcessedChestData load(CompoundTag tag, HolderLookup.Provider provider) {
         DropRandomizerStructures.ProcessedChestData data = new DropRandomizerStructures.ProcessedChestData();

         // A tag without "Positions" yields an empty array, leaving the set empty.
         for(long position : tag.getLongArray("Positions")) {
            data.positions.add(position);
         }

         return data;
      }

      private boolean contains(BlockPos pos) {
         return this.positions.contains(pos.asLong());
      }

      private void add(BlockPos pos) {
         // setDirty is called only for a new position, so the data is marked for saving only when
         // it actually changed.
         if (this.positions.add(pos.asLong())) {
            this.setDirty();
         }

      }

      /**
       * Copies the set into a long array in iteration order; load reads the same "Positions" key
       * back.
       */
      public CompoundTag save(CompoundTag tag, HolderLookup.Provider provider) {
         long[] savedPositions = new long[this.positions.size()];
         int index = 0;

         for(long position : this.positions) {
            savedPositions[index] = position;
            ++index;
         }

         tag.putLongArray("Positions", savedPositions);
         return tag;
      }
   }

   /**
    * Registered on the game event bus, where the right-click and incoming-damage events are
    * posted.
    */
   @EventBusSubscriber(modid = "hostile_civilization", bus = EventBusSubscriber.Bus.GAME)
   private static class DropRandomizerStructuresGameBusEvents {
      @SubscribeEvent
      public static void onRightClickBlock(PlayerInteractEvent.RightClickBlock event) {
         if (MobConfigHandler.isStructureLootRandomizerEnabled()) {
            // The right-click event is posted once for each hand, so acting only on the main hand
            // keeps the work from running twice per click.
            if (event.getHand() == InteractionHand.MAIN_HAND) {
               if (event.getLevel() instanceof ServerLevel) {
                  ServerLevel level = (ServerLevel)event.getLevel();
                  if (!event.getEntity().isSpectator()) {
                     BlockPos pos = event.getPos();
                     BlockState state = level.getBlockState(pos);
                     BlockEntity blockEntity = level.getBlockEntity(pos);
                     // Trapped chests also pass here, because their block entity is a subclass of
                     // the chest block entity.
                     if (blockEntity instanceof ChestBlockEntity || blockEntity instanceof BarrelBlockEntity) {
                        ResourceLocation structureId = findHostileCivilizationStructure(level, pos);
                        if (structureId != null) {
                           List<BlockPos> containerPositions = getContainerPositions(level, pos, state);
                           DropRandomizerStructures.ProcessedChestData processed = DropRandomizerStructures.ProcessedChestData.get(level);

                           // Each container (both halves of a double chest) is randomized only once
                           for (BlockPos containerPos : containerPositions) {
                              // If either half was randomized before, the whole container is
                              // skipped and its current contents are left untouched.
                              if (processed.contains(containerPos)) {
                                 return;
                              }
                           }

                           Container container = getContainer(level, pos, state);
                           if (container == null) {
                              return;
                           }

                           // Unpacking must come before randomizing, so that table loot is
                           // generated now and then cleared, instead of appearing on a later open.
                           unpackExistingLoot(level, containerPositions, event.getEntity());
                           randomizeContainer(container, structureId, level);

                           // Both halves are recorded only after a successful randomization, and
                           // each block entity is marked changed so its new contents are saved.
                           for (BlockPos containerPos : containerPositions) {
                              processed.add(containerPos);
                              BlockEntity part = level.getBlockEntity(containerPos);
                              if (part != null) {
                                 part.setChanged();
                              }
                           }

                           container.setChanged();
                        }
                     }
                  }
               }
            }
         }
      }

      @SubscribeEvent
      public static void onLivingIncomingDamage(LivingIncomingDamageEvent event) {
         if (!event.getEntity().level().isClientSide()) {
            if (event.getEntity() instanceof Player player && player.isUsingItem() && hasArtifact(player.getUseItem(), "aegis_of_the_fallen")) {
               event.setAmount(event.getAmount() * 0.45F);
            }

            // The trident branch runs only when the damage comes directly from a thrown trident
            // entity, not from a trident held in melee.
            if (event.getSource().getDirectEntity() instanceof ThrownTrident trident) {
               if (!isZeusTrident(trident)) {
                  return;
               }

               // The bonus damage and lightning apply only once per thrown trident
               if (trident.getPersistentData().getBoolean("HostileCivilizationZeusHit")) {
                  return;
               }

               // The flag is set before the bonus is applied, so any later hit by the same trident
               // entity gets neither the extra damage nor another bolt. For example, a first hit
               // of 8 becomes 20.
               trident.getPersistentData().putBoolean("HostileCivilizationZeusHit", true);
               event.setAmount(event.getAmount() + 12.0F);
               // The bolt needs a server level to spawn into; on any other level the bonus damage
               // still applies but no lightning is added.
               if (!(event.getEntity().level() instanceof ServerLevel serverLevel)) {
                  return;
               }

               BlockPos targetPos = event.getEntity().blockPosition();
               // Vanilla Channeling already strikes here, so no extra bolt is needed
               boolean vanillaChannelingStrike = hasEnchantment(trident.getWeaponItem(), serverLevel.registryAccess(), Enchantments.CHANNELING) && serverLevel.isThundering() && serverLevel.canSeeSky(targetPos);
               if (!vanillaChannelingStrike) {
                  // create can return null, and in that case no bolt is spawned.
                  LightningBolt lightning = EntityType.LIGHTNING_BOLT.create(serverLevel);
                  if (lightning != null) {
                     lightning.moveTo(event.getEntity().getX(), event.getEntity().getY(), event.getEntity().getZ());
                     // Setting the thrower as the cause links the strike to that player.
                     if (trident.getOwner() instanceof ServerPlayer owner) {
                        lightning.setCause(owner);
                     }

                     serverLevel.addFreshEntity(lightning);
                  }
               }
            }
         }
      }
   }

   /**
    * Themes chosen by getLootTheme from the structure path; each theme except GENERAL has its own
    * 16-entry table in createThemedLoot.
    */
   private static enum LootTheme {
      GENERAL,
      CASTAWAY,
      MASKED,
      BURROWER,
      MUTATED;
   }
}
