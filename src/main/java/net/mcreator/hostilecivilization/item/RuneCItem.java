package net.mcreator.hostilecivilization.item;

import net.minecraft.world.item.Item;

/**
 * Third rune, a plain item; unlike runes A and B it does nothing when used.
 */
public class RuneCItem extends Item {
	public RuneCItem() {
		super(new Item.Properties().stacksTo(1));
	}
}
