/*
 * Gives faction mobs random armor and a melee weapon drawn from the items of every loaded mod.
 * After the server starts, buildCache scans the item registry once into per-slot armor lists and
 * sword and axe lists, each also grouped by namespace, and sets cacheBuilt last. When a mob that
 * was not loaded from disk joins a server level, it is checked against the faction keywords and
 * the config switch, and equip then runs later on the server thread. equip rolls each armor slot
 * and then the weapon on its own, replacing the current item on success.
 */
package net.mcreator.hostilecivilization;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.mcreator.hostilecivilization.config.MobConfigHandler;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.BowItem;
import net.minecraft.world.item.CrossbowItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ShieldItem;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.TridentItem;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.EntityJoinLevelEvent;
import net.neoforged.neoforge.event.server.ServerStartedEvent;

@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD, modid = "hostile_civilization")
public class ArmorRandomizer {

    @SubscribeEvent
    public static void init(FMLCommonSetupEvent event) {
        // ForgeEvents has no bus annotation, so its static handlers are put on the game bus here
        // during common setup.
        NeoForge.EVENT_BUS.register(ForgeEvents.class);
    }

    // =========================================================================
    // ЯВНЫЙ СПИСОК МОБОВ — добавляй сюда классы фракционных мобов.
    private static final Set<Class<? extends Mob>> FACTION_CLASSES = new HashSet<>(Arrays.asList());

    /**
     * These are matched as substrings of the entity type's path in any namespace, so a path such
     * as masked_brute counts because it contains masked.
     */
    private static final Set<String> FACTION_TYPE_PATHS = Set.of(
            "castaway",
            "masked",
            "burrower"
    );

    private static boolean isFactionMember(Mob mob) {
        // This is an exact runtime class lookup: a subclass of a listed class does not match and
        // falls through to the keyword test.
        if (!FACTION_CLASSES.isEmpty() && FACTION_CLASSES.contains(mob.getClass())) {
            return true;
        }
        ResourceLocation type = BuiltInRegistries.ENTITY_TYPE.getKey(mob.getType());
        // A type whose registry key cannot be found is treated as not a member.
        if (type == null) return false;
        String path = type.getPath();
        for (String keyword : FACTION_TYPE_PATHS) {
            if (path.contains(keyword)) return true;
        }
        return false;
    }

    // =========================================================================
    // НАСТРОЙКИ ЭКИПИРОВКИ

    private static final Set<String> BLACKLISTED_NAMESPACES = Set.of();

    /**
     * Compared against the full namespace:path id built during the scan; a listed item is skipped
     * before any type check.
     */
    private static final Set<String> BLACKLISTED_ITEMS = Set.of(
            "minecraft:carved_pumpkin",
            "minecraft:dragon_head",
            "minecraft:creeper_head",
            "minecraft:skeleton_skull",
            "minecraft:wither_skeleton_skull",
            "minecraft:zombie_head",
            "minecraft:player_head"
    );

    private static final boolean RANDOMIZE_ARMOR    = true;
    private static final boolean RANDOMIZE_WEAPON   = true;

    /**
     * Each slot rolls on its own, so a mob replaces all four armor pieces with probability 0.85 ×
     * 0.85 × 0.75 × 0.75 ≈ 0.406.
     */
    private static final double CHANCE_HELMET     = 0.85;
    private static final double CHANCE_CHESTPLATE = 0.85;
    private static final double CHANCE_LEGGINGS   = 0.75;
    private static final double CHANCE_BOOTS      = 0.75;
    /**
     * The weapon roll is followed by a 70% sword choice, giving 0.90 × 0.70 = 0.63 for a
     * sword-pool pick and 0.90 × 0.30 = 0.27 for an axe-pool pick.
     */
    private static final double CHANCE_WEAPON     = 0.90;

    private static final boolean MIX_MODS = true;

    // =========================================================================
    // КЭШ

    private static final List<Item> ALL_HELMETS     = new ArrayList<>();
    /**
     * Filled only by buildCache. The ALL_ lists hold every accepted item of a kind, and the NS_
     * maps below hold the same items grouped by namespace.
     */
    private static final List<Item> ALL_CHESTPLATES = new ArrayList<>();
    private static final List<Item> ALL_LEGGINGS    = new ArrayList<>();
    private static final List<Item> ALL_BOOTS       = new ArrayList<>();
    private static final List<Item> ALL_SWORDS      = new ArrayList<>();
    private static final List<Item> ALL_AXES        = new ArrayList<>();

    private static final Map<String, List<Item>> NS_HELMETS     = new HashMap<>();
    private static final Map<String, List<Item>> NS_CHESTPLATES = new HashMap<>();
    private static final Map<String, List<Item>> NS_LEGGINGS    = new HashMap<>();
    private static final Map<String, List<Item>> NS_BOOTS       = new HashMap<>();
    private static final Map<String, List<Item>> NS_SWORDS      = new HashMap<>();
    private static final Map<String, List<Item>> NS_AXES        = new HashMap<>();

    private static final List<String> ALL_NAMESPACES = new ArrayList<>();
    /**
     * Built from a HashSet, so its order is unspecified. It lists each namespace that contributed
     * at least one armor piece or melee item, and it stays empty until the scan finishes.
     */
    private static String[] NAMESPACES_ARRAY = new String[0];

    /**
     * Set true only after every list is filled, and volatile, so a thread that reads true in
     * onEntityJoin also sees the filled lists. Once true it stays true, so later server starts
     * reuse the first scan.
     */
    private static volatile boolean cacheBuilt = false;

    // =========================================================================
    // СОБЫТИЯ

    public static class ForgeEvents {

        @SubscribeEvent
        public static void onServerStarted(ServerStartedEvent event) {
            buildCache();
        }

        @SubscribeEvent
        public static void onEntityJoin(EntityJoinLevelEvent event) {
            // Mobs that join before the scan has finished are skipped and keep their spawn gear.
            if (!cacheBuilt) return;
            if (event.getLevel().isClientSide()) return;
            // A mob loaded back from a saved chunk keeps the gear it was given when it spawned.
            if (event.loadedFromDisk()) return;
            if (!(event.getEntity() instanceof Mob)) return;

            Mob mob = (Mob) event.getEntity();
            if (!isFactionMember(mob)) return;
            // The config switch is read on every join, so changing it affects only later spawns.
            if (!MobConfigHandler.isArmorRandomizerEnabled()) return;

            // Equipping is queued onto the server thread rather than done inside the join event.
            // The mob may die or be removed before the task runs, and the isAlive check skips it
            // then.
            event.getLevel().getServer().execute(() -> {
                if (mob.isAlive()) {
                    equip(mob, mob.getRandom());
                }
            });
        }
    }

    // =========================================================================
    // СКАН РЕЕСТРА

    private static synchronized void buildCache() {
        // Checked under the class lock, so a second or concurrent call returns without rescanning.
        if (cacheBuilt) return;

        ALL_HELMETS.clear();
        ALL_CHESTPLATES.clear();
        ALL_LEGGINGS.clear();
        ALL_BOOTS.clear();
        ALL_SWORDS.clear();
        ALL_AXES.clear();

        NS_HELMETS.clear();
        NS_CHESTPLATES.clear();
        NS_LEGGINGS.clear();
        NS_BOOTS.clear();
        NS_SWORDS.clear();
        NS_AXES.clear();

        ALL_NAMESPACES.clear();
        Set<String> namespaceSet = new HashSet<>();

        for (Item item : BuiltInRegistries.ITEM) {
            ResourceLocation rl = BuiltInRegistries.ITEM.getKey(item);
            if (rl == null) continue;

            String namespace = rl.getNamespace();
            String fullId    = namespace + ":" + rl.getPath();

            if (BLACKLISTED_NAMESPACES.contains(namespace)
                    || BLACKLISTED_ITEMS.contains(fullId)) continue;

            if (item instanceof ArmorItem) {
                ArmorItem armor = (ArmorItem) item;
                // An armor item whose slot is none of these four goes into no list, but it still
                // registers its namespace below.
                switch (armor.getEquipmentSlot()) {
                    case HEAD:
                        ALL_HELMETS.add(item);
                        addToNs(NS_HELMETS, namespace, item);
                        break;
                    case CHEST:
                        ALL_CHESTPLATES.add(item);
                        addToNs(NS_CHESTPLATES, namespace, item);
                        break;
                    case LEGS:
                        ALL_LEGGINGS.add(item);
                        addToNs(NS_LEGGINGS, namespace, item);
                        break;
                    case FEET:
                        ALL_BOOTS.add(item);
                        addToNs(NS_BOOTS, namespace, item);
                        break;
                }
                namespaceSet.add(namespace);

            } else if (item instanceof BowItem
                    || item instanceof CrossbowItem
                    || item instanceof TridentItem
                    || item instanceof ShieldItem) {
                // НЕ трогаем

            } else if (item instanceof SwordItem) {
                // Reached only after the ranged-and-shield check above, which also keeps those
                // items out of the attack-damage fallback further down.
                ALL_SWORDS.add(item);
                addToNs(NS_SWORDS, namespace, item);
                namespaceSet.add(namespace);

            } else if (item instanceof AxeItem) {
                ALL_AXES.add(item);
                addToNs(NS_AXES, namespace, item);
                namespaceSet.add(namespace);

            } else if (hasMeleeDamage(item)) {
                // Any other item with positive attack damage joins both weapon pools, so either
                // the sword or the axe preference can pick it.
                ALL_SWORDS.add(item);
                ALL_AXES.add(item);
                addToNs(NS_SWORDS, namespace, item);
                addToNs(NS_AXES,   namespace, item);
                namespaceSet.add(namespace);
            }
        }

        // Предвыделяем массив неймспейсов
        ALL_NAMESPACES.addAll(namespaceSet);
        NAMESPACES_ARRAY = ALL_NAMESPACES.toArray(new String[0]);

        cacheBuilt = true;
    }

    @SuppressWarnings("DataFlowIssue")
    private static boolean hasMeleeDamage(Item item) {
        try {
            // Reads the attribute modifiers of the item's default stack. An entry matches when its
            // attribute's description id contains attack_damage and its amount is positive.
            ItemAttributeModifiers attrs = item.getDefaultInstance().getAttributeModifiers();
            return attrs.modifiers().stream().anyMatch(entry ->
                    ((Attribute) entry.attribute().value()).getDescriptionId().contains("attack_damage") &&
                            entry.modifier().amount() > 0.0
            );
        } catch (Exception ignored) {
            // Any failure while building or reading the default stack counts as no melee damage,
            // so the item is left out of the pools instead of stopping the scan.
            return false;
        }
    }

    private static void addToNs(Map<String, List<Item>> map, String ns, Item item) {
        // Creates the namespace's list when its first item arrives.
        map.computeIfAbsent(ns, k -> new ArrayList<>()).add(item);
    }

    // =========================================================================
    // РАНТАЙМ

    private static void equip(Mob mob, RandomSource rand) {
        // lockedNs stays null, so every pickFromNs call below draws from the full pool, and the
        // slots may mix items from different namespaces.
        String lockedNs = null;

        replaceArmorSlot(mob, rand, EquipmentSlot.HEAD,  ALL_HELMETS,     NS_HELMETS,     CHANCE_HELMET,     lockedNs);
        replaceArmorSlot(mob, rand, EquipmentSlot.CHEST, ALL_CHESTPLATES, NS_CHESTPLATES, CHANCE_CHESTPLATE, lockedNs);
        replaceArmorSlot(mob, rand, EquipmentSlot.LEGS,  ALL_LEGGINGS,    NS_LEGGINGS,    CHANCE_LEGGINGS,   lockedNs);
        replaceArmorSlot(mob, rand, EquipmentSlot.FEET,  ALL_BOOTS,       NS_BOOTS,       CHANCE_BOOTS,      lockedNs);
// ⚔️ Оружие
        if (rand.nextDouble() < CHANCE_WEAPON) {

            // An empty hand or any item other than the four protected kinds gets replaced.
            var current = mob.getItemBySlot(EquipmentSlot.MAINHAND); //проверяем текущее оружие
            // Если в руке дальнобойное оружие или щит — не трогаем.
            if (isProtectedWeapon(current)) {
                // The armor slots have already been rolled by now, so this return skips only the
                // weapon.
                return;
            }

            boolean preferSword = rand.nextDouble() < 0.70; //шанс меча вместо топора
            List<Item> pool      = preferSword ? ALL_SWORDS : ALL_AXES;
            Map<String, List<Item>> nsPool = preferSword ? NS_SWORDS : NS_AXES;

            Item weapon = pickFromNs(pool, nsPool, lockedNs, rand);
            if (weapon != null) {
                mob.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(weapon));
                mob.setDropChance(EquipmentSlot.MAINHAND, 0.085F);
            }
        }
    }

    private static void replaceArmorSlot(
            Mob mob, RandomSource rand,
            EquipmentSlot slot,
            List<Item> allPool,
            Map<String, List<Item>> nsPool,
            double chance,
            String lockedNs
    ) {
        // nextDouble lies in [0, 1), so skipping when the roll is at least chance replaces the
        // slot with probability chance. A skipped slot or an empty pool leaves the mob's existing
        // item in place.
        if (rand.nextDouble() >= chance) return;
        Item chosen = pickFromNs(allPool, nsPool, lockedNs, rand);
        if (chosen == null) return;
        mob.setItemSlot(slot, new ItemStack(chosen));
        mob.setDropChance(slot, 0.085F);
    }

    private static boolean isProtectedWeapon(ItemStack stack) {
        if (stack.isEmpty()) return false;
        Item item = stack.getItem();
        return item instanceof BowItem
                || item instanceof CrossbowItem
                || item instanceof TridentItem
                || item instanceof ShieldItem;
    }

    private static Item pickFromNs(
            List<Item> allPool,
            Map<String, List<Item>> nsPool,
            String lockedNs,
            RandomSource rand
    ) {
        // A null result tells callers to leave the slot unchanged.
        if (allPool.isEmpty()) return null;

        if (lockedNs == null) {
            // Полностью микшированный режим
            return allPool.get(rand.nextInt(allPool.size()));
        }

        // With a locked namespace, items come only from that namespace; if it has none in this
        // pool, the pick falls back to the full pool.
        List<Item> nsItems = nsPool.get(lockedNs);
        if (nsItems != null && !nsItems.isEmpty()) {
            return nsItems.get(rand.nextInt(nsItems.size()));
        }
        // Фоллбек — полностью случайно, если в неймспейсе нет предметов
        return allPool.get(rand.nextInt(allPool.size()));
    }

    private static String pickRandomNamespace(RandomSource rand) {
        // Returns null when the scan found no namespace; otherwise every namespace is equally
        // likely, for example 1/3 each when there are three.
        if (NAMESPACES_ARRAY.length == 0) return null;
        return NAMESPACES_ARRAY[rand.nextInt(NAMESPACES_ARRAY.length)];
    }
}
