// Part of the stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1); written from the mod's callers.
package net.minecraft.world.item.enchantment;

import java.util.function.Predicate;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.BowItem;
import net.minecraft.world.item.CrossbowItem;
import net.minecraft.world.item.DiggerItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.TridentItem;

/** The keys of the vanilla enchantments the mod names; their entries are registered with these keys when the class loads. */
public final class Enchantments {
	/**
	 * Supported items are tested by item class here, whereas vanilla enchantments name item tags.
	 * For example, efficiency does not accept shears in this stub.
	 */
	private static final Predicate<ItemStack> ARMOR = s -> s.getItem() instanceof ArmorItem;
	private static final Predicate<ItemStack> WEAPON = s -> s.getItem() instanceof SwordItem || s.getItem() instanceof AxeItem;
	private static final Predicate<ItemStack> DIGGER = s -> s.getItem() instanceof DiggerItem;
	private static final Predicate<ItemStack> BOW = s -> s.getItem() instanceof BowItem;
	private static final Predicate<ItemStack> CROSSBOW = s -> s.getItem() instanceof CrossbowItem;
	private static final Predicate<ItemStack> TRIDENT = s -> s.getItem() instanceof TridentItem;
	private static final Predicate<ItemStack> FISHING = s -> s.is(Items.FISHING_ROD);
	private static final Predicate<ItemStack> DURABLE = ItemStack::isDamageableItem;

	public static final ResourceKey<Enchantment> PROTECTION = register("protection", 4, ARMOR, "armor");
	public static final ResourceKey<Enchantment> FIRE_PROTECTION = register("fire_protection", 4, ARMOR, "armor");
	public static final ResourceKey<Enchantment> FEATHER_FALLING = register("feather_falling", 4, armor(ArmorItem.Type.BOOTS));
	public static final ResourceKey<Enchantment> BLAST_PROTECTION = register("blast_protection", 4, ARMOR, "armor");
	public static final ResourceKey<Enchantment> PROJECTILE_PROTECTION = register("projectile_protection", 4, ARMOR, "armor");
	public static final ResourceKey<Enchantment> RESPIRATION = register("respiration", 3, armor(ArmorItem.Type.HELMET));
	public static final ResourceKey<Enchantment> AQUA_AFFINITY = register("aqua_affinity", 1, armor(ArmorItem.Type.HELMET));
	public static final ResourceKey<Enchantment> DEPTH_STRIDER = register("depth_strider", 3, armor(ArmorItem.Type.BOOTS), "boots");
	public static final ResourceKey<Enchantment> FROST_WALKER = register("frost_walker", 2, armor(ArmorItem.Type.BOOTS), "boots");
	public static final ResourceKey<Enchantment> SOUL_SPEED = register("soul_speed", 3, armor(ArmorItem.Type.BOOTS));
	public static final ResourceKey<Enchantment> SHARPNESS = register("sharpness", 5, WEAPON, "damage");
	public static final ResourceKey<Enchantment> SMITE = register("smite", 5, WEAPON, "damage");
	public static final ResourceKey<Enchantment> BANE_OF_ARTHROPODS = register("bane_of_arthropods", 5, WEAPON, "damage");
	public static final ResourceKey<Enchantment> KNOCKBACK = register("knockback", 2, s -> s.getItem() instanceof SwordItem);
	public static final ResourceKey<Enchantment> FIRE_ASPECT = register("fire_aspect", 2, s -> s.getItem() instanceof SwordItem);
	public static final ResourceKey<Enchantment> LOOTING = register("looting", 3, s -> s.getItem() instanceof SwordItem);
	public static final ResourceKey<Enchantment> SWEEPING_EDGE = register("sweeping_edge", 3, s -> s.getItem() instanceof SwordItem);
	public static final ResourceKey<Enchantment> EFFICIENCY = register("efficiency", 5, DIGGER);
	public static final ResourceKey<Enchantment> SILK_TOUCH = register("silk_touch", 1, DIGGER, "mining");
	public static final ResourceKey<Enchantment> UNBREAKING = register("unbreaking", 3, DURABLE);
	public static final ResourceKey<Enchantment> FORTUNE = register("fortune", 3, DIGGER, "mining");
	public static final ResourceKey<Enchantment> POWER = register("power", 5, BOW);
	public static final ResourceKey<Enchantment> PUNCH = register("punch", 2, BOW);
	public static final ResourceKey<Enchantment> FLAME = register("flame", 1, BOW);
	public static final ResourceKey<Enchantment> INFINITY = register("infinity", 1, BOW, "bow");
	public static final ResourceKey<Enchantment> LUCK_OF_THE_SEA = register("luck_of_the_sea", 3, FISHING);
	public static final ResourceKey<Enchantment> LURE = register("lure", 3, FISHING);
	public static final ResourceKey<Enchantment> LOYALTY = register("loyalty", 3, TRIDENT);
	public static final ResourceKey<Enchantment> IMPALING = register("impaling", 5, TRIDENT);
	public static final ResourceKey<Enchantment> CHANNELING = register("channeling", 1, TRIDENT);
	public static final ResourceKey<Enchantment> MULTISHOT = register("multishot", 1, CROSSBOW, "crossbow");
	public static final ResourceKey<Enchantment> QUICK_CHARGE = register("quick_charge", 3, CROSSBOW);
	public static final ResourceKey<Enchantment> PIERCING = register("piercing", 4, CROSSBOW, "crossbow");
	public static final ResourceKey<Enchantment> MENDING = register("mending", 1, DURABLE, "bow");

	private Enchantments() {
	}

	private static Predicate<ItemStack> armor(ArmorItem.Type type) {
		return s -> s.getItem() instanceof ArmorItem a && a.getType() == type;
	}

	private static ResourceKey<Enchantment> register(String name, int maxLevel, Predicate<ItemStack> supported) {
		return register(name, maxLevel, supported, null);
	}

	/**
	 * Puts a fixed entry into the enchantment registry when this class loads. In vanilla, these
	 * keys only name entries that the data-driven registry loads from data packs, and this class
	 * registers nothing.
	 */
	private static ResourceKey<Enchantment> register(String name, int maxLevel, Predicate<ItemStack> supported, String exclusiveSet) {
		ResourceLocation id = ResourceLocation.withDefaultNamespace(name);
		Registry.register(BuiltInRegistries.lookup(Registries.ENCHANTMENT), id, new Enchantment(Component.translatable(id.toLanguageKey("enchantment")), maxLevel, supported, exclusiveSet));
		return ResourceKey.create(Registries.ENCHANTMENT, id);
	}
}
