package net.mcreator.hostilecivilization.init;

import java.util.List;
import java.util.Map;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.crafting.Ingredient;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * The armour materials of the mod's worn items. The holders are passed to the armour items
 * unresolved; they resolve once this register is attached to the mod event bus.
 */
public class HostileCivilizationModArmorMaterials {
	public static final DeferredRegister<ArmorMaterial> REGISTRY = DeferredRegister.create(Registries.ARMOR_MATERIAL, "hostile_civilization");
	/**
	 * Diamond-like: 3/6/8/3 defence, toughness 2, repaired with irragnate. The layer id names the
	 * worn textures textures/models/armor/irragnate_armor_layer_1/2.png.
	 */
	public static final DeferredHolder<ArmorMaterial, ArmorMaterial> IRRAGNATE_ARMOR = REGISTRY.register("irragnate_armor",
			() -> new ArmorMaterial(Map.of(ArmorItem.Type.BOOTS, 3, ArmorItem.Type.LEGGINGS, 6, ArmorItem.Type.CHESTPLATE, 8, ArmorItem.Type.HELMET, 3, ArmorItem.Type.BODY, 11),
					10, SoundEvents.ARMOR_EQUIP_DIAMOND, () -> Ingredient.of(HostileCivilizationModItems.IRRAGNATE.get()),
					List.of(new ArmorMaterial.Layer(ResourceLocation.parse("hostile_civilization:irragnate_armor"))), 2f, 0f));
	/**
	 * The mask only: iron helmet defence, no repair material. It is drawn with its own model.
	 */
	public static final DeferredHolder<ArmorMaterial, ArmorMaterial> MASKED_MASK = REGISTRY.register("masked_mask",
			() -> new ArmorMaterial(Map.of(ArmorItem.Type.HELMET, 2), 9, SoundEvents.ARMOR_EQUIP_LEATHER, () -> Ingredient.EMPTY,
					List.of(new ArmorMaterial.Layer(ResourceLocation.parse("hostile_civilization:masked_mask"))), 0f, 0f));
}
