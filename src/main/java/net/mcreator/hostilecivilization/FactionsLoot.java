/*
 * Lets mobs whose entity type or class name contains "castaway", "masked" or "burrower" pick up
 * dropped armor and melee weapons that beat what they wear. `GameEvents` adds a `LootPickupGoal`
 * to such mobs when they join a server level. That goal scans nearby item entities, ranks them
 * using `getArmorScore` or `getWeaponScore`, walks to the best one and equips it, dropping the
 * item it replaces. Drops from every dying entity get their pickup delay cleared through
 * reflection, so `canPickUp` accepts them at once. Bows, crossbows, tridents and shields count as
 * protected: they never count as melee weapons, and while one is in the main hand the mob takes no
 * melee weapons.
 */
package net.mcreator.hostilecivilization;

import java.lang.reflect.Field;
import java.util.Comparator;
import java.util.EnumSet;
import java.util.List;

import net.minecraft.core.component.DataComponents;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.BowItem;
import net.minecraft.world.item.CrossbowItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ShieldItem;
import net.minecraft.world.item.TridentItem;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.ItemEnchantments;
import net.minecraft.world.phys.AABB;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.EntityJoinLevelEvent;
import net.neoforged.neoforge.event.entity.living.LivingDropsEvent;
import net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent;

public class FactionsLoot {
    /**
     * Starts from the `ArmorItem` defense and toughness, then lets attribute modifiers raise each
     * value through `Math.max`; modifiers are not summed. Example: defense 6, toughness 2 and
     * Protection IV give 6 + 2 × 0.5 + 4 × 0.8 = 10.2. Empty stacks score 0.
     */
    public static double getArmorScore(ItemStack stack, EquipmentSlot slot) {
        if (stack.isEmpty()) return 0;

        double armor = 0;
        double toughness = 0;

        if (stack.getItem() instanceof ArmorItem armorItem) {
            armor = armorItem.getDefense();
            toughness = armorItem.getToughness();
        }

        ItemAttributeModifiers attrs = stack.getAttributeModifiers();
        for (ItemAttributeModifiers.Entry entry : attrs.modifiers()) {
            String key = entry.attribute().value().getDescriptionId();
            double val = entry.modifier().amount();
            // The toughness test has to come first, because "armor_toughness" also contains
            // "armor" and would otherwise raise the armor value.
            if (key.contains("armor_toughness")) toughness = Math.max(toughness, val);
            else if (key.contains("armor")) armor = Math.max(armor, val);
        }

        int protLevel = getProtectionLevel(stack);
        double enchantBonus = protLevel * 0.8;

        return armor + (toughness * 0.5) + enchantBonus;
    }

    /**
     * Starts from damage 1.0 and speed 4.0 and adds only `ADD_VALUE` modifiers; multiplicative
     * modifiers are ignored. Example: +5 damage, −2.4 speed and Sharpness III give (6 + 1.5) × 1.6
     * = 12.0. Protected weapons always score 0.
     */
    public static double getWeaponScore(ItemStack stack) {
        if (stack.isEmpty()) return 0;
        if (isProtectedWeapon(stack)) return 0;

        double damage = 1.0;
        double speed = 4.0;

        ItemAttributeModifiers attrs = stack.getAttributeModifiers();
        for (ItemAttributeModifiers.Entry entry : attrs.modifiers()) {
            String key = entry.attribute().value().getDescriptionId();
            double val = entry.modifier().amount();
            if (key.contains("attack_damage")) {
                if (entry.modifier().operation() == AttributeModifier.Operation.ADD_VALUE)
                    damage += val;
            } else if (key.contains("attack_speed")) {
                if (entry.modifier().operation() == AttributeModifier.Operation.ADD_VALUE)
                    speed += val;
            }
        }

        int sharpness = getSharpnessEquivalent(stack);
        damage += sharpness * 0.5;

        // Floors speed at 0.5, so a speed modifier of −4 or lower still leaves a positive product
        // instead of 0 or a negative score.
        return damage * Math.max(speed, 0.5);
    }

    private static int getProtectionLevel(ItemStack stack) {
        return sumEnchantmentLevels(stack, "protection");
    }

    private static int getSharpnessEquivalent(ItemStack stack) {
        return sumEnchantmentLevels(stack, "sharpness", "smite", "bane_of_arthropods");
    }

    /**
     * Matches keywords as substrings of each enchantment's path, so "protection" also counts
     * "fire_protection", "blast_protection" and "projectile_protection". The `break` adds each
     * enchantment's level at most once, even if it matches several keywords.
     */
    private static int sumEnchantmentLevels(ItemStack stack, String... keywords) {
        ItemEnchantments enchants = stack.getOrDefault(DataComponents.ENCHANTMENTS, ItemEnchantments.EMPTY);
        // Uses a one-element array because the lambda cannot assign a captured local variable.
        int[] total = {0};

        enchants.entrySet().forEach(entry -> {
            String id = entry.getKey().unwrapKey()
                    .map(k -> k.location().getPath())
                    .orElse("")
                    .toLowerCase();
            for (String kw : keywords) {
                if (id.contains(kw)) {
                    total[0] += entry.getIntValue();
                    break;
                }
            }
        });
        return total[0];
    }

    /**
     * Claims only the MOVE flag, so it competes with other movement goals but not with look or
     * target goals.
     */
    public static class LootPickupGoal extends Goal {

        private static final double SEARCH_RADIUS = 12.0;
        private static final double PICKUP_RADIUS = 1.5;
        private static final int SEARCH_INTERVAL = 20;
        private static final double MIN_IMPROVEMENT = 1.05;

        private final Mob mob;
        private ItemEntity targetItem = null;
        /**
         * Counts calls to `canUse`, so the item scan runs only on every 20th call.
         */
        private int searchTimer = 0;

        public LootPickupGoal(Mob mob) {
            this.mob = mob;
            setFlags(EnumSet.of(Goal.Flag.MOVE));
        }

        @Override
        public boolean canUse() {
            // Skips looting while the current target is closer than 8 blocks. This returns before
            // the timer is incremented, so the countdown pauses during close combat.
            if (mob.getTarget() != null && mob.distanceTo(mob.getTarget()) < 8.0) return false;
            if (++searchTimer < SEARCH_INTERVAL) return false;
            searchTimer = 0;
            targetItem = findBestNearbyItem();
            return targetItem != null;
        }

        @Override
        public boolean canContinueToUse() {
            // Ends the goal once the chosen item is gone, for example picked up by something else
            // or despawned, or once a target comes within 8 blocks.
            if (targetItem == null || !targetItem.isAlive()) return false;
            if (mob.getTarget() != null && mob.distanceTo(mob.getTarget()) < 8.0) return false;
            return true;
        }

        @Override
        public void start() {
            if (targetItem != null)
                mob.getNavigation().moveTo(targetItem, 1.3);
        }

        @Override
        public void tick() {
            if (targetItem == null || !targetItem.isAlive()) {
                stop();
                return;
            }
            // Sends the move order again on each tick, because the item entity can move after the
            // path was planned.
            mob.getNavigation().moveTo(targetItem, 1.3);
            if (mob.distanceTo(targetItem) <= PICKUP_RADIUS) {
                // Repeats the protected-weapon check because the main hand may have changed since
                // the item was chosen. In that case the item stays on the ground but the target is
                // still cleared.
                if (!(isMeleeWeapon(targetItem.getItem()) && isProtectedWeapon(mob.getMainHandItem()))) {
                    // Equips a copy of the stack and then removes the ground entity.
                    pickupItem(targetItem.getItem().copy());
                    targetItem.discard();
                }
                // Clearing the target makes `canContinueToUse` return false, which ends the goal.
                targetItem = null;
            }
        }

        @Override
        public void stop() {
            targetItem = null;
            mob.getNavigation().stop();
        }

        /**
         * Requires the new score to exceed the current score by more than 5%. With a current armor
         * score of 10 the new piece must beat 10.5; an empty slot scores 0, so any positive score
         * qualifies. Items that are neither armor nor melee weapons are rejected.
         */
        private boolean isWorthPickingUp(ItemStack stack) {
            EquipmentSlot armorSlot = getArmorSlot(stack.getItem());
            if (armorSlot != null) {
                double newScore = getArmorScore(stack, armorSlot);
                double currScore = getArmorScore(mob.getItemBySlot(armorSlot), armorSlot);
                return newScore > currScore * MIN_IMPROVEMENT;
            }

            if (isMeleeWeapon(stack)) {
                if (isProtectedWeapon(mob.getMainHandItem())) return false;
                double newScore = getWeaponScore(stack);
                double currScore = getWeaponScore(mob.getMainHandItem());
                return newScore > currScore * MIN_IMPROVEMENT;
            }

            return false;
        }

        /**
         * Returns the raw score gain over the equipped item. This is used only to rank candidates
         * that already passed `isWorthPickingUp`.
         */
        private double itemScore(ItemStack stack) {
            EquipmentSlot armorSlot = getArmorSlot(stack.getItem());
            if (armorSlot != null) {
                double curr = getArmorScore(mob.getItemBySlot(armorSlot), armorSlot);
                return getArmorScore(stack, armorSlot) - curr;
            }
            if (isMeleeWeapon(stack)) {
                if (isProtectedWeapon(mob.getMainHandItem())) return 0;
                double curr = getWeaponScore(mob.getMainHandItem());
                return getWeaponScore(stack) - curr;
            }
            return 0;
        }

        /**
         * Searches a box grown by 12 blocks on each side, filters it to live, pickable and
         * worthwhile items, then sorts by highest gain first and nearest distance on ties.
         */
        private ItemEntity findBestNearbyItem() {
            AABB searchBox = mob.getBoundingBox().inflate(SEARCH_RADIUS);
            List<ItemEntity> items = mob.level().getEntitiesOfClass(
                    ItemEntity.class, searchBox,
                    ie -> ie.isAlive() && canPickUp(ie) && isWorthPickingUp(ie.getItem())
            );
            if (items.isEmpty()) return null;
            items.sort(Comparator
                    .comparingDouble((ItemEntity ie) -> itemScore(ie.getItem())).reversed()
                    .thenComparingDouble(ie -> mob.distanceTo(ie)));
            return items.get(0);
        }

        /**
         * Drops the replaced item at the mob's position and gives the new piece a 0.085 drop
         * chance.
         */
        private void pickupItem(ItemStack stack) {
            EquipmentSlot armorSlot = getArmorSlot(stack.getItem());
            if (armorSlot != null) {
                ItemStack current = mob.getItemBySlot(armorSlot);
                if (!current.isEmpty()) mob.spawnAtLocation(current);
                mob.setItemSlot(armorSlot, stack);
                mob.setDropChance(armorSlot, 0.085f);
                return;
            }

            if (isMeleeWeapon(stack)) {
                ItemStack current = mob.getMainHandItem();
                // A protected item in the main hand is kept and the melee weapon is not equipped.
                if (isProtectedWeapon(current)) return;
                if (!current.isEmpty()) {
                    mob.spawnAtLocation(current);
                }
                mob.setItemSlot(EquipmentSlot.MAINHAND, stack);
                mob.setDropChance(EquipmentSlot.MAINHAND, 0.085f);
            }
        }
    }

    /**
     * A null result means the item is not armor; `isWorthPickingUp`, `itemScore` and `pickupItem`
     * all rely on that.
     */
    public static EquipmentSlot getArmorSlot(Item item) {
        if (item instanceof ArmorItem armor) return armor.getEquipmentSlot();
        return null;
    }

    public static boolean isProtectedWeapon(ItemStack stack) {
        if (stack == null || stack.isEmpty()) return false;
        Item item = stack.getItem();
        return item instanceof BowItem
                || item instanceof CrossbowItem
                || item instanceof TridentItem
                || item instanceof ShieldItem;
    }

    /**
     * Treats any non-protected item with a positive attack-damage modifier as a melee weapon,
     * whatever the modifier's operation.
     */
    public static boolean isMeleeWeapon(ItemStack stack) {
        if (stack.isEmpty()) return false;
        if (isProtectedWeapon(stack)) return false;
        ItemAttributeModifiers attrs = stack.getAttributeModifiers();
        for (ItemAttributeModifiers.Entry entry : attrs.modifiers()) {
            if (entry.attribute().value().getDescriptionId().contains("attack_damage")
                    && entry.modifier().amount() > 0) return true;
        }
        return false;
    }

    /**
     * Matches names by substring on the entity type's string form and the simple class name, so
     * any mob whose class name contains "masked" qualifies. Entities that are not mobs never
     * match.
     */
    public static boolean isFactionMember(LivingEntity entity) {
        if (!(entity instanceof Mob)) return false;
        String type = entity.getType().toString().toLowerCase();
        String cls = entity.getClass().getSimpleName().toLowerCase();
        return type.contains("castaway") || type.contains("masked")
                || type.contains("burrower") || cls.contains("castaway")
                || cls.contains("masked") || cls.contains("burrower");
    }

    /**
     * Reads `ItemEntity`'s private pickup-delay field by reflection, trying a second field name if
     * the first is not found. If neither lookup works, the item counts as pickable.
     */
    private static boolean canPickUp(ItemEntity ie) {
        try {
            Field f = ItemEntity.class.getDeclaredField("pickupDelay");
            f.setAccessible(true);
            return f.getInt(ie) <= 0;
        } catch (Exception e) {
            try {
                Field f = ItemEntity.class.getDeclaredField("f_19816_");
                f.setAccessible(true);
                return f.getInt(ie) <= 0;
            } catch (Exception ex) {
                return true;
            }
        }
    }

    /**
     * Uses the same two-name lookup as `canPickUp`; if neither works, the delay is left as it is
     * and no error is raised.
     */
    private static void zeroPickupDelay(ItemEntity ie) {
        try {
            Field f = ItemEntity.class.getDeclaredField("pickupDelay");
            f.setAccessible(true);
            f.setInt(ie, 0);
        } catch (Exception e) {
            try {
                Field f = ItemEntity.class.getDeclaredField("f_19816_");
                f.setAccessible(true);
                f.setInt(ie, 0);
            } catch (Exception ignored) {}
        }
    }
    /**
     * Game-bus handlers that connect the scoring and pickup goal to entity events.
     */
    @EventBusSubscriber(bus = EventBusSubscriber.Bus.GAME, modid = "hostile_civilization")
    static class GameEvents {

        /**
         * Applies to the drops of every dying living entity, not only faction members, so any loot
         * can be grabbed at once.
         */
        @SubscribeEvent
        public static void onLivingDrops(LivingDropsEvent event) {
            for (ItemEntity drop : event.getDrops()) {
                FactionsLoot.zeroPickupDelay(drop);
            }
        }

        /**
         * Runs only on the server side. Priority 0 is the lowest number, so the looting goal
         * outranks the mob's other goals of higher number whenever their flags conflict.
         */
        @SubscribeEvent
        public static void onEntityJoin(EntityJoinLevelEvent event) {
            if (event.getLevel().isClientSide()) return;
            if (!(event.getEntity() instanceof Mob mob)) return;
            if (!FactionsLoot.isFactionMember(mob)) return;
            mob.goalSelector.addGoal(0, new FactionsLoot.LootPickupGoal(mob));
        }

        /**
         * When a faction mob with a non-empty main hand deals damage, runs the enchantment
         * post-attack effects for that victim and damage source.
         */
        @SubscribeEvent
        public static void onLivingHurt(LivingIncomingDamageEvent event) {
            if (!(event.getSource().getEntity() instanceof Mob attacker)) return;
            if (!FactionsLoot.isFactionMember(attacker)) return;

            ItemStack weapon = attacker.getMainHandItem();
            if (weapon.isEmpty()) return;

            EnchantmentHelper.doPostAttackEffects((ServerLevel) attacker.level(), event.getEntity(), event.getSource());
        }
    }
}
