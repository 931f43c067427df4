// Part of the stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1); written from the mod's callers.
package net.minecraft.world.item;

import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.item.crafting.Ingredient;

/** The vanilla armour materials, registered under minecraft:<name>. */
public final class ArmorMaterials {
	/**
	 * Leather gets one texture layer here. Vanilla gives it a dyeable base layer plus an overlay
	 * layer.
	 */
	public static final Holder<ArmorMaterial> LEATHER = register("leather", 1, 2, 3, 1, 3, 15, SoundEvents.ARMOR_EQUIP_LEATHER, 0, 0, () -> Ingredient.of(Items.LEATHER));
	/**
	 * Chainmail, iron, gold, turtle and netherite all use the diamond equip sound here, while
	 * vanilla gives each of them its own sound.
	 */
	public static final Holder<ArmorMaterial> CHAIN = register("chainmail", 1, 4, 5, 2, 4, 12, SoundEvents.ARMOR_EQUIP_DIAMOND, 0, 0, () -> Ingredient.of(Items.IRON_INGOT));
	public static final Holder<ArmorMaterial> IRON = register("iron", 2, 5, 6, 2, 5, 9, SoundEvents.ARMOR_EQUIP_DIAMOND, 0, 0, () -> Ingredient.of(Items.IRON_INGOT));
	public static final Holder<ArmorMaterial> GOLD = register("gold", 1, 3, 5, 2, 7, 25, SoundEvents.ARMOR_EQUIP_DIAMOND, 0, 0, () -> Ingredient.of(Items.GOLD_INGOT));
	public static final Holder<ArmorMaterial> DIAMOND = register("diamond", 3, 6, 8, 3, 11, 10, SoundEvents.ARMOR_EQUIP_DIAMOND, 2, 0, () -> Ingredient.of(Items.DIAMOND));
	public static final Holder<ArmorMaterial> TURTLE = register("turtle", 2, 5, 6, 2, 5, 9, SoundEvents.ARMOR_EQUIP_DIAMOND, 0, 0, () -> Ingredient.of(Items.TURTLE_SCUTE));
	public static final Holder<ArmorMaterial> NETHERITE = register("netherite", 3, 6, 8, 3, 11, 15, SoundEvents.ARMOR_EQUIP_DIAMOND, 3, 0.1F, () -> Ingredient.of(Items.NETHERITE_INGOT));

	private ArmorMaterials() {
	}

	private static Holder<ArmorMaterial> register(String name, int boots, int legs, int chest, int helmet, int body, int enchantability, Holder<SoundEvent> sound, float toughness,
			float knockback, Supplier<Ingredient> repair) {
		Map<ArmorItem.Type, Integer> defense = new EnumMap<>(ArmorItem.Type.class);
		defense.put(ArmorItem.Type.BOOTS, boots);
		defense.put(ArmorItem.Type.LEGGINGS, legs);
		defense.put(ArmorItem.Type.CHESTPLATE, chest);
		defense.put(ArmorItem.Type.HELMET, helmet);
		defense.put(ArmorItem.Type.BODY, body);
		ResourceLocation id = ResourceLocation.withDefaultNamespace(name);
		return Registry.registerForHolder(BuiltInRegistries.ARMOR_MATERIAL, id,
				new ArmorMaterial(defense, enchantability, sound, repair, List.of(new ArmorMaterial.Layer(id)), toughness, knockback));
	}
}
