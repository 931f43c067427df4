/*
 * Each nested class fixes one slot and passes it to the private constructor, which sets the shared
 * material and scales durability by that slot.
 */
package net.mcreator.hostilecivilization.item;

import net.mcreator.hostilecivilization.init.HostileCivilizationModArmorMaterials;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.Item;

/**
 * Irragnate armour: one nested class per slot, all of the irragnate_armor material, with the
 * durability of diamond armour.
 */
public abstract class IrragnateArmorItem extends ArmorItem {
	/**
	 * Private, so the four nested classes are the only way to make one.
	 */
	private IrragnateArmorItem(ArmorItem.Type type) {
		// getDurability multiplies the slot's base value by 33: a helmet gets 11 × 33 = 363, boots
		// 13 × 33 = 429.
		super(HostileCivilizationModArmorMaterials.IRRAGNATE_ARMOR, type, new Item.Properties().durability(type.getDurability(33)));
	}

	public static class Helmet extends IrragnateArmorItem {
		public Helmet() {
			super(ArmorItem.Type.HELMET);
		}
	}

	public static class Chestplate extends IrragnateArmorItem {
		public Chestplate() {
			super(ArmorItem.Type.CHESTPLATE);
		}
	}

	public static class Leggings extends IrragnateArmorItem {
		public Leggings() {
			super(ArmorItem.Type.LEGGINGS);
		}
	}

	public static class Boots extends IrragnateArmorItem {
		public Boots() {
			super(ArmorItem.Type.BOOTS);
		}
	}
}
