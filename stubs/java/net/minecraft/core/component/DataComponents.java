// Part of the stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1); written from the mod's callers.
package net.minecraft.core.component;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.minecraft.world.item.component.ItemLore;
import net.minecraft.world.item.enchantment.ItemEnchantments;

/** The vanilla item data components, registered under minecraft:<name>. */
public class DataComponents {
	public static final DataComponentType<CustomData> CUSTOM_DATA = register("custom_data");
	public static final DataComponentType<Integer> MAX_STACK_SIZE = register("max_stack_size");
	public static final DataComponentType<Integer> MAX_DAMAGE = register("max_damage");
	public static final DataComponentType<Integer> DAMAGE = register("damage");
	/**
	 * Typed as Unit here; in this game release the component holds an Unbreakable record, which
	 * also says whether the tooltip shows.
	 */
	public static final DataComponentType<net.minecraft.util.Unit> UNBREAKABLE = register("unbreakable");
	public static final DataComponentType<Component> CUSTOM_NAME = register("custom_name");
	public static final DataComponentType<Component> ITEM_NAME = register("item_name");
	public static final DataComponentType<ItemLore> LORE = register("lore");
	public static final DataComponentType<Rarity> RARITY = register("rarity");
	public static final DataComponentType<ItemEnchantments> ENCHANTMENTS = register("enchantments");
	public static final DataComponentType<ItemEnchantments> STORED_ENCHANTMENTS = register("stored_enchantments");
	public static final DataComponentType<ItemAttributeModifiers> ATTRIBUTE_MODIFIERS = register("attribute_modifiers");
	public static final DataComponentType<FoodProperties> FOOD = register("food");
	public static final DataComponentType<net.minecraft.world.item.alchemy.PotionContents> POTION_CONTENTS = register("potion_contents");
	public static final DataComponentType<net.minecraft.world.item.component.Fireworks> FIREWORKS = register("fireworks");
	public static final DataComponentType<net.minecraft.world.item.component.WrittenBookContent> WRITTEN_BOOK_CONTENT = register("written_book_content");

	/**
	 * These types carry only a name and no codec, so unlike the game's components they are neither
	 * saved nor synced.
	 */
	protected static <T> DataComponentType<T> register(String id) {
		return Registry.register(BuiltInRegistries.DATA_COMPONENT_TYPE, ResourceLocation.withDefaultNamespace(id), new DataComponentType<T>(id));
	}
}
