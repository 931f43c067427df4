package net.mcreator.hostilecivilization.item;

import net.minecraft.tags.BlockTags;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.crafting.Ingredient;
import net.neoforged.neoforge.common.SimpleTier;

/**
 * Sword of the mossarite tier, which the pickaxe, axe and shovel share: the values of
 * MossariteHoeItem's tier (3000 uses, speed 16, damage bonus 1, netherite drop rules,
 * enchantability 24, no repair material). Damage and speed as a netherite sword's.
 */
public class MossariteSwordItem extends SwordItem {
	public static final Tier TIER = new SimpleTier(BlockTags.INCORRECT_FOR_NETHERITE_TOOL, 3000, 16f, 1f, 24, () -> Ingredient.EMPTY);

	public MossariteSwordItem() {
		super(TIER, new Item.Properties().attributes(SwordItem.createAttributes(TIER, 3, -2.4f)));
	}
}
